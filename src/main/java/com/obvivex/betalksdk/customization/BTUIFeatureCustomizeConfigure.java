package com.obvivex.betalksdk.customization;

import com.moxtra.binder.sdk.MXUIFeatureCustomizeConfigure;

/**
 * Facade over MXUIFeatureCustomizeConfigure. It keeps no flag values of its own: every setter
 * writes straight into the SDK configuration, and there are no getters to read a value back.
 */
public class BTUIFeatureCustomizeConfigure {

    /**
     * Returns the same MeetFlags object for the life of this instance, because it is created once
     * in the constructor.
     */
    public MeetFlags getMeetFlags() {
        return meetFlags;
    }

    public BinderSettingFlags getBinderSettingFlags() {
        return binderSettingFlags;
    }

    private MeetFlags meetFlags;
    private BinderSettingFlags binderSettingFlags;
    /**
     * Filled lazily by getInstance. The public constructor still allows other instances, but they
     * all write to the same SDK configuration.
     */
    private static BTUIFeatureCustomizeConfigure INSTANCE;

    /**
     * Meet related customized flags
     */
    public static class MeetFlags {
        /**
         * Indicate if support telephony.
         */
        public void setTelephonyEnabled(boolean telephonyEnabled) {
            // Each setter looks up the SDK singleton on every call instead of holding a reference.
            // The value therefore lands in whatever instance getInstance returns at that moment,
            // and nothing here records it.
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().telephonyEnabled = telephonyEnabled;
        }

        /**
         * Indicate if support VoIP.
         */
        public void setVoiceIPEnabled(boolean voiceIPEnabled) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().voiceIPEnabled = voiceIPEnabled;
        }

        /**
         * Indicate if support video.
         */
        public void setVideoEnabled(boolean videoEnabled) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().videoEnabled = videoEnabled;
        }

        /**
         * Indicate if support screen sharing.
         */
        public void setShareScreenEnabled(boolean shareScreenEnabled) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().shareScreenEnabled = shareScreenEnabled;
        }

        /**
         * Indicate if support document sharing.
         */
        public void setShareDocumentEnabled(boolean shareDocumentEnabled) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().shareDocumentEnabled = shareDocumentEnabled;
        }

        /**
         * Indicate if support Meet recording.
         */
        public void setMeetRecordingEnabled(boolean meetRecordingEnabled) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().meetRecordingEnabled = meetRecordingEnabled;
        }

        /**
         * Indicate if auto join VoIP when start or join meet.
         */
        public void setAutoJoinVOIP(boolean autoJoinVOIP) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().autoJoinVOIP = autoJoinVOIP;
        }

        /**
         * Indicate if auto video stream sharing when start or join meet.
         */
        public void setAutoStartVideo(boolean autoStartVideo) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().autoStartVideo = autoStartVideo;
        }

        /**
         * Indicate if support inviting more participants.
         */
        public void setInviteParticipants(boolean inviteParticipants) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().inviteParticipants = inviteParticipants;
        }

        /**
         * Indicate if attendees may invite others to join meet.
         */
        public void setInviteForAttendee(boolean inviteForAttendee) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().inviteForAttendee = inviteForAttendee;
        }

        /**
         * Indicate if allow invite people to meet via SMS.
         */
        public void setInviteViaSMS(boolean inviteViaSMS) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().inviteViaSMS = inviteViaSMS;
        }

        /**
         * Indicate if support Meet Link.
         */
        public void setMeetLinkEnabled(boolean meetLinkEnabled) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().meetLinkEnabled = meetLinkEnabled;
        }

        /**
         * Indicate if hide the Meet Link panel.
         */
        public void setHideMeetLinkPanel(boolean hideMeetLinkPanel) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().hideMeetLinkPanel = hideMeetLinkPanel;
        }

        /**
         * Indicate if participants may annotate
         */
        public void setEnableAnnotateOfPartcipants(boolean enableAnnotateOfPartcipants) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().enableAnnotateOfPartcipants = enableAnnotateOfPartcipants;
        }

        /**
         * Indicate if can see participants list.
         */
        public void setHasParticipantsList(boolean hasParticipantsList) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().hasParticipantsList = hasParticipantsList;
        }

        /**
         * Indicate if attendee auto joins meet as muted.
         */
        public void setAttendeeJoinMeetMuted(boolean attendeeJoinMeetMuted) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().attendeeJoinMeetMuted = attendeeJoinMeetMuted;
        }

        /**
         * Indicate if the attendee has permission to unmute.
         */
        public void setHasUnmuteForAttendee(boolean hasUnmuteForAttendee) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().hasUnmuteForAttendee = hasUnmuteForAttendee;
        }

        /**
         * Indicate if the attendee has permission to use video.
         */
        public void setHasVideoForAttendee(boolean hasVideoForAttendee) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().hasVideoForAttendee = hasVideoForAttendee;
        }

        /**
         * Indicate if support mute/unmute attendee for host
         */
        public void setUnMuteAttendeeForHostEnabled(boolean unMuteAttendeeForHostEnabled) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().unMuteAttendeeForHostEnabled = unMuteAttendeeForHostEnabled;
        }

        /**
         * Indicate if support mute/unmute attendee for presenter
         */
        public void setUnMuteAttendeeForPresenter(boolean unMuteAttendeeForPresenter) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().unMuteAttendeeForPresenter = unMuteAttendeeForPresenter;
        }

        /**
         * Indicate if support meet floating window mode
         */
        public void setSupportMeetFloatMode(boolean supportMeetFloatMode) {
            MXUIFeatureCustomizeConfigure.getInstance().getMeetFlags().supportMeetFloatMode = supportMeetFloatMode;
        }
    }

    /**
     * Binder Setting customized flags
     */
    public class BinderSettingFlags {
        /**
         * Indicate if support displaying binder email address
         */
        public void setBinderEmailAddressEnabled(boolean binderEmailAddressEnabled) {
            // Binder setting flags work like the meet flags and write directly into the SDK's
            // binder setting flags.
            MXUIFeatureCustomizeConfigure.getInstance().getBinderSettingFlags().binderEmailAddressEnabled = binderEmailAddressEnabled;
        }

        /**
         * Indicate if support duplicating binder
         */
        public void setBinderDuplicateEnabled(boolean binderDuplicateEnabled) {
            MXUIFeatureCustomizeConfigure.getInstance().getBinderSettingFlags().binderDuplicateEnabled = binderDuplicateEnabled;
        }
    }

    /**
     * Set local meet related customized flags
     *
     * @param autoJoinAudio  Indicate if auto join audio when the meet is created locally
     * @param autoStartDS    Indicate if auto start desktop sharing when the meet is created locally
     * @param autoRecording  Indicate if auto recording the meet when the meet is created locally
     */
    public void setLocalMeetFlags(boolean autoJoinAudio, boolean autoStartDS, boolean autoRecording) {
        // All three local-meet values go to the SDK in one call, and there is no setter for just
        // one of them.
        MXUIFeatureCustomizeConfigure.getInstance().setLocalMeetFlags(autoJoinAudio, autoStartDS, autoRecording);
    }

    /**
     * Reset local meet related flags
     */
    public void resetLocalMeetFlags() {
        // Reverses setLocalMeetFlags by delegating to the SDK, which decides what the reset values
        // are.
        MXUIFeatureCustomizeConfigure.getInstance().resetLocalMeetFlags();
    }

    public BTUIFeatureCustomizeConfigure() {
        meetFlags = new MeetFlags();
        // BinderSettingFlags is a non-static inner class, so it must be built from an outer
        // instance such as this one. MeetFlags is static and needs none.
        binderSettingFlags = new BinderSettingFlags();
    }

    public static BTUIFeatureCustomizeConfigure getInstance() {
        // Creates the instance on the first call, and later calls return that same object.
        if (INSTANCE == null) {
            INSTANCE = new BTUIFeatureCustomizeConfigure();
        }
        return INSTANCE;
    }
}
