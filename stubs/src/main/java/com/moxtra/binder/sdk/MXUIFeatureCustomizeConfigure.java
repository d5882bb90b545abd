// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.binder.sdk;

/** The feature flags that the chat and meet screens read. */
public class MXUIFeatureCustomizeConfigure {
    private static final MXUIFeatureCustomizeConfigure INSTANCE = new MXUIFeatureCustomizeConfigure();

    public static class MeetFlags {
        public boolean telephonyEnabled;
        public boolean voiceIPEnabled;
        public boolean videoEnabled;
        public boolean shareScreenEnabled;
        public boolean shareDocumentEnabled;
        public boolean meetRecordingEnabled;
        public boolean autoJoinVOIP;
        public boolean autoStartVideo;
        public boolean inviteParticipants;
        public boolean inviteForAttendee;
        public boolean inviteViaSMS;
        public boolean meetLinkEnabled;
        public boolean hideMeetLinkPanel;
        public boolean enableAnnotateOfPartcipants;
        public boolean hasParticipantsList;
        public boolean attendeeJoinMeetMuted;
        public boolean hasUnmuteForAttendee;
        public boolean hasVideoForAttendee;
        public boolean unMuteAttendeeForHostEnabled;
        public boolean unMuteAttendeeForPresenter;
        public boolean supportMeetFloatMode;
    }

    public static class BinderSettingFlags {
        public boolean binderEmailAddressEnabled;
        public boolean binderDuplicateEnabled;
    }

    private final MeetFlags meetFlags = new MeetFlags();
    private final BinderSettingFlags binderSettingFlags = new BinderSettingFlags();
    /** The local meet flags: auto join audio, auto start desktop sharing, auto recording. */
    public boolean localAutoJoinAudio;
    public boolean localAutoStartDS;
    public boolean localAutoRecording;

    public static MXUIFeatureCustomizeConfigure getInstance() {
        return INSTANCE;
    }

    public MeetFlags getMeetFlags() {
        return meetFlags;
    }

    public BinderSettingFlags getBinderSettingFlags() {
        return binderSettingFlags;
    }

    public void setLocalMeetFlags(boolean autoJoinAudio, boolean autoStartDS, boolean autoRecording) {
        localAutoJoinAudio = autoJoinAudio;
        localAutoStartDS = autoStartDS;
        localAutoRecording = autoRecording;
    }

    public void resetLocalMeetFlags() {
        setLocalMeetFlags(false, false, false);
    }
}
