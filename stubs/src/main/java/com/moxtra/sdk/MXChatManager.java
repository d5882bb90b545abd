// Stand-in for the wrapped chat SDK (stubs/, no registry serves it): only the members that BeTalk calls.
package com.moxtra.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.moxtra.binder.sdk.MXException;
import com.moxtra.binder.sdk.MXMessage;
import com.moxtra.binder.sdk.MXUICustomizer;
import com.moxtra.binder.sdk.OnEndMeetListener;
import com.moxtra.binder.sdk.OnMessageReceivedCallback;
import com.moxtra.binder.sdk.OnSendMessageCallback;
import com.moxtra.binder.sdk.OpenChatEventListener;
import com.moxtra.binder.ui.app.ApplicationDelegate;
import com.moxtra.binder.ui.common.Navigator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One in-memory chat and meet service for every user linked in this process: a chat that one user
 * creates with another shows in the other's sessions once that user links. Callbacks come back before
 * the call returns.
 */
public class MXChatManager {
    public static final int ERR_NOT_FOUND = 404;
    public static final int ERR_NO_MEET = 410;
    private static final String VERSION = "1.0-stand-in";
    private static final int TYPE_CHAT = 0;
    private static final int TYPE_MEET = 1;
    private static final MXGroupChatSession.SessionCategoryInfo DEFAULT_CATEGORY = new MXGroupChatSession.SessionCategoryInfo("Default", true);
    private static final MXChatManager INSTANCE = new MXChatManager();
    private static int sSequence;

    /** A chat or meet with everything that the service keeps of it. */
    static class Binder {
        final String id = "binder-" + (++sSequence);
        final String sessionKey = "session-" + sSequence;
        final String topic;
        final String owner;
        final boolean individual;
        final int type;
        final MXGroupChatSession.SessionCategoryInfo category = DEFAULT_CATEGORY;
        final Set<String> members = new LinkedHashSet<>();
        final List<Feed> feeds = new ArrayList<>();
        final Map<String, Integer> readMarks = new HashMap<>();
        final Set<String> mutedBy = new HashSet<>();
        final Map<String, String> tags = new LinkedHashMap<>();
        final Map<String, MXGroupMeetMember.MeetMemberStatus> meetMembers = new LinkedHashMap<>();
        String meetId;
        String meetUrl;
        boolean ended;

        Binder(String topic, String owner, boolean individual, int type, List<String> invitees) {
            this.topic = topic;
            this.owner = owner;
            this.individual = individual;
            this.type = type;
            members.add(owner);
            members.addAll(invitees);
        }

        /** Messages from others after the user's read mark. */
        int unread(String user) {
            int count = 0;
            for (Feed feed : feeds.subList(readMarks.getOrDefault(user, 0), feeds.size())) {
                count += feed.sender.equals(user) ? 0 : 1;
            }
            return count;
        }

        Feed add(String sender, String text) {
            Feed feed = new Feed(sender, text);
            feeds.add(feed);
            return feed;
        }

        Feed feed(String feedId) {
            for (Feed feed : feeds) {
                if (feed.id.equals(feedId)) {
                    return feed;
                }
            }
            return null;
        }
    }

    static class Feed {
        final String id = "msg-" + (++sSequence);
        final String sender;
        final String text;
        final long time = System.currentTimeMillis();

        Feed(String sender, String text) {
            this.sender = sender;
            this.text = text;
        }
    }

    public interface OnInviteListener {
        void onInviteSuccess();

        void onInviteFailed(int errCode, String errStr);
    }

    public interface OnCreateChatListener {
        void onCreateChatSuccess(String binderID);

        void onCreateChatFailed(int errCode, String errStr);
    }

    public interface OnOpenChatListener {
        void onOpenChatSuccess();

        void onOpenChatFailed(int errCode, String errStr);
    }

    public interface OnStartMeetListener {
        void onStartMeetDone(String meetId, String meetUrl);

        void onStartMeetFailed(int errCode, String errStr);
    }

    public interface OnJoinMeetListener {
        void onJoinMeetDone(String meetId, String meetUrl);

        void onJoinMeetFailed();
    }

    public interface OnGetChatMembersListener {
        void onGetChatMembersDone(ArrayList<MXGroupChatMember> groupChatMembers);

        void onGetChatMembersFailed(int errCode, String errStr);
    }

    public interface OnGetMeetMembersListener {
        void onGetMeetMembersDone(ArrayList<MXGroupMeetMember> groupMeetMembers);

        void onGetMeetMembersFailed(int errCode, String errStr);
    }

    public interface OnOpenChatForFragmentListener {
        void onOpenChatForFragmentSuccess(String binderId, Fragment fragment);

        void onOpenChatForFragmentFailed(int errorCode, String errorMsg);
    }

    public interface OnCreateChatForFragmentListener {
        void onCreateChatForFragmentSuccess(String binderId, Fragment fragment);

        void onCreateChatForFragmentFailed(int errorCode, String errorMsg);
    }

    private final Map<String, Binder> mBinders = new LinkedHashMap<>();
    private MXGroupChatSessionCallback mSessionCallback;
    private OnInviteListener mInviteListener;
    private String mCurrentChat;
    private Fragment mChatFragment;
    /** Each participant's current meet; a guest joins by email while nobody is linked. */
    private final Map<String, Binder> mMeets = new HashMap<>();
    private String mGuest;

    public static MXChatManager getInstance() {
        return INSTANCE;
    }

    // ---- helpers

    private static String me() {
        return MXAccountManager.linkedUser();
    }

    private static String requireMe() throws MXException.AccountManagerIsNotValid {
        String me = me();
        if (me == null) {
            throw new MXException.AccountManagerIsNotValid();
        }
        return me;
    }

    /** The linked user's chat with that id, or null. */
    private Binder mine(String binderId) {
        Binder binder = mBinders.get(binderId);
        return binder != null && binder.members.contains(me()) ? binder : null;
    }

    @SafeVarargs
    private static List<String> ids(Map<String, List<String>> map, List<String>... lists) {
        List<String> all = new ArrayList<>();
        for (List<String> list : lists) {
            if (list != null) {
                all.addAll(list);
            }
        }
        if (map != null) {
            for (List<String> list : map.values()) {
                if (list != null) {
                    all.addAll(list);
                }
            }
        }
        return all;
    }

    private Binder add(Binder binder) {
        mBinders.put(binder.id, binder);
        return binder;
    }

    private static final int CREATED = 0;
    private static final int UPDATED = 1;
    private static final int DELETED = 2;

    /** Tells the session callback, for the linked user's chats (a deleted one may have just lost the user). */
    private void fire(int event, Binder binder) {
        String me = me();
        if (mSessionCallback == null || me == null || (event != DELETED && !binder.members.contains(me))) {
            return;
        }
        MXGroupChatSession session = new MXGroupChatSession(binder, me);
        if (event == CREATED) {
            mSessionCallback.onGroupChatSessionCreated(session);
        } else if (event == UPDATED) {
            mSessionCallback.onGroupChatSessionUpdated(session);
        } else {
            mSessionCallback.onGroupChatSessionDeleted(session);
        }
    }

    private void startScreen(int index, String key, String value) {
        Context context = ApplicationDelegate.getContext();
        context.startActivity(Navigator.intentFor(context, index).putExtra(key, value).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static Fragment fragment(String key, String value, Bundle extra) {
        Bundle args = extra == null ? new Bundle() : new Bundle(extra);
        args.putString(key, value);
        Fragment fragment = new Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Fragment chatFragment(Binder binder, Bundle extra) {
        mCurrentChat = binder.id;
        mChatFragment = fragment(Navigator.EXTRA_BINDER_ID, binder.id, extra);
        return mChatFragment;
    }

    private static void requireOpenChatListener() throws MXException.OpenChatEventListenerMissed {
        if (MXUICustomizer.getOpenChatEventListener() == null) {
            throw new MXException.OpenChatEventListenerMissed();
        }
    }

    // ---- chats

    private Binder createGroup(String topic, List<String> invitees) throws MXException.AccountManagerIsNotValid {
        Binder binder = add(new Binder(topic, requireMe(), false, TYPE_CHAT, invitees));
        fire(CREATED, binder);
        return binder;
    }

    /** The 1:1 chat of the linked user with that user: the existing one, or a new one. */
    private Binder individual(String uniqueId) throws MXException.AccountManagerIsNotValid {
        String me = requireMe();
        Set<String> pair = new HashSet<>(Arrays.asList(me, uniqueId));
        for (Binder binder : mBinders.values()) {
            if (binder.individual && binder.members.equals(pair)) {
                return binder;
            }
        }
        Binder binder = add(new Binder(null, me, true, TYPE_CHAT, Arrays.asList(uniqueId)));
        fire(CREATED, binder);
        return binder;
    }

    public void createChat(String topic, List<String> uniqueIDs, OnCreateChatListener listener) throws MXException.AccountManagerIsNotValid {
        createChat(topic, uniqueIDs, null, listener);
    }

    public void createChat(String topic, List<String> uniqueIds, Map<String, List<String>> orgUniqueIdMap, OnCreateChatListener listener)
            throws MXException.AccountManagerIsNotValid {
        Binder binder = createGroup(topic, ids(orgUniqueIdMap, uniqueIds));
        if (listener != null) {
            listener.onCreateChatSuccess(binder.id);
        }
    }

    public void createIndividualChat(String calleeUniqueID, OnCreateChatListener listener) throws MXException.AccountManagerIsNotValid {
        createIndividualChat(calleeUniqueID, null, listener);
    }

    public void createIndividualChat(String uniqueID, String orgId, OnCreateChatListener listener) throws MXException.AccountManagerIsNotValid {
        Binder binder = individual(uniqueID);
        if (listener != null) {
            listener.onCreateChatSuccess(binder.id);
        }
    }

    public boolean isIndividualChat(String binderId) {
        Binder binder = mBinders.get(binderId);
        return binder != null && binder.individual;
    }

    /** Opens the chat screen, or hands the chat to the OpenChatEventListener in tablet mode. */
    public void openChat(String binderID, OnOpenChatListener listener) throws MXException.AccountManagerIsNotValid {
        requireMe();
        Binder binder = mine(binderID);
        if (binder == null) {
            if (listener != null) {
                listener.onOpenChatFailed(ERR_NOT_FOUND, "No chat " + binderID);
            }
            return;
        }
        mCurrentChat = binder.id;
        OpenChatEventListener openChatEventListener = MXUICustomizer.getOpenChatEventListener();
        if (MXUICustomizer.isForceTablet() && openChatEventListener != null) {
            openChatEventListener.intentToOpenBinder(binder.id, new Bundle());
        } else {
            startScreen(0, Navigator.EXTRA_BINDER_ID, binder.id);
        }
        if (listener != null) {
            listener.onOpenChatSuccess();
        }
    }

    public void openChatForFragment(String binderID, Bundle bundle, OnOpenChatForFragmentListener listener)
            throws MXException.AccountManagerIsNotValid {
        requireMe();
        Binder binder = mine(binderID);
        if (listener == null) {
            return;
        }
        if (binder == null) {
            listener.onOpenChatForFragmentFailed(ERR_NOT_FOUND, "No chat " + binderID);
        } else {
            listener.onOpenChatForFragmentSuccess(binder.id, chatFragment(binder, bundle));
        }
    }

    public void createChatForFragment(String topic, OnCreateChatForFragmentListener listener)
            throws MXException.AccountManagerIsNotValid, MXException.OpenChatEventListenerMissed {
        createChatForFragment(topic, null, null, listener);
    }

    public void createChatForFragment(String topic, List<String> uniqueIds, Map<String, List<String>> orgUniqueIdMap,
                                      OnCreateChatForFragmentListener listener)
            throws MXException.AccountManagerIsNotValid, MXException.OpenChatEventListenerMissed {
        requireMe();
        requireOpenChatListener();
        Binder binder = createGroup(topic, ids(orgUniqueIdMap, uniqueIds));
        if (listener != null) {
            listener.onCreateChatForFragmentSuccess(binder.id, chatFragment(binder, null));
        }
    }

    public void createIndividualChatForFragment(String calleeUniqueID, OnCreateChatForFragmentListener listener)
            throws MXException.AccountManagerIsNotValid, MXException.OpenChatEventListenerMissed {
        createIndividualChatForFragment(calleeUniqueID, null, listener);
    }

    public void createIndividualChatForFragment(String calleeUniqueID, String binderOrgId, OnCreateChatForFragmentListener listener)
            throws MXException.AccountManagerIsNotValid, MXException.OpenChatEventListenerMissed {
        requireMe();
        requireOpenChatListener();
        Binder binder = individual(calleeUniqueID);
        if (listener != null) {
            listener.onCreateChatForFragmentSuccess(binder.id, chatFragment(binder, null));
        }
    }

    /** Closes the open chat's fragment; any other fragment is not this service's. */
    public boolean onBackPressed(Fragment fragment) {
        if (fragment == null || fragment != mChatFragment) {
            return false;
        }
        mChatFragment = null;
        mCurrentChat = null;
        return true;
    }

    /** The owner deletes the chat for all; a member leaves it. */
    public int deleteChat(String binderID) {
        Binder binder = mine(binderID);
        if (binder == null) {
            return ERR_NOT_FOUND;
        }
        if (binder.owner.equals(me())) {
            mBinders.remove(binder.id);
        } else {
            binder.members.remove(me());
        }
        if (binder.id.equals(mCurrentChat)) {
            mCurrentChat = null;
        }
        fire(DELETED, binder);
        return 0;
    }

    public void setOnInviteListener(OnInviteListener listener) {
        mInviteListener = listener;
    }

    private void invite(Binder binder, List<String> uniqueIds, OnInviteListener listener) {
        if (binder == null) {
            if (listener != null) {
                listener.onInviteFailed(ERR_NOT_FOUND, "No such chat");
            }
            return;
        }
        binder.members.addAll(uniqueIds);
        fire(UPDATED, binder);
        if (listener != null) {
            listener.onInviteSuccess();
        }
    }

    public void inviteByUniqueIds(String binderID, List<String> uniqueIDs, OnInviteListener listener) {
        invite(mine(binderID), ids(null, uniqueIDs), listener);
    }

    public void inviteByUniqueIdsWithOrgId(String binderID, Map<String, List<String>> uniqueIDMap, OnInviteListener listener) {
        invite(mine(binderID), ids(uniqueIDMap), listener);
    }

    /** Invites into the current chat; the listener set with setOnInviteListener hears the result. */
    public void inviteParticipants(List<String> emails, List<String> uniqueIDs, String freeText) {
        invite(mine(mCurrentChat), ids(null, emails, uniqueIDs), mInviteListener);
    }

    public void inviteParticipants(Map<String, List<String>> uniqueIDMap, String message) {
        invite(mine(mCurrentChat), ids(uniqueIDMap), mInviteListener);
    }

    /** A new chat of the linked user holding the files that exist, a message each with the file's name. */
    public void importLocalFiles(List<String> filesPath) {
        String me = me();
        if (me == null || filesPath == null) {
            return;
        }
        List<String> names = new ArrayList<>();
        for (String path : filesPath) {
            File file = new File(path);
            if (file.isFile()) {
                names.add(file.getName());
            }
        }
        Binder binder = add(new Binder(names.isEmpty() ? null : names.get(0), me, false, TYPE_CHAT, new ArrayList<>()));
        for (String name : names) {
            binder.add(me, name);
        }
        fire(CREATED, binder);
    }

    public List<MXGroupChatSession> getGroupChatSessions() {
        List<MXGroupChatSession> sessions = new ArrayList<>();
        String me = me();
        for (Binder binder : mBinders.values()) {
            if (binder.members.contains(me)) {
                sessions.add(new MXGroupChatSession(binder, me));
            }
        }
        return sessions;
    }

    public int getTotalNumberOfUnreadMessages() {
        int count = 0;
        for (MXGroupChatSession session : getGroupChatSessions()) {
            count += session.getUnreadFeedCount();
        }
        return count;
    }

    public void markAsRead(String binderId) {
        Binder binder = mine(binderId);
        if (binder != null) {
            binder.readMarks.put(me(), binder.feeds.size());
            fire(UPDATED, binder);
        }
    }

    public void setTags(String binderId, Map<String, String> tagsMap) {
        Binder binder = mine(binderId);
        if (binder != null) {
            binder.tags.clear();
            if (tagsMap != null) {
                binder.tags.putAll(tagsMap);
            }
            fire(UPDATED, binder);
        }
    }

    public void setBinderNotificationEnabled(String binderID, boolean enable) {
        Binder binder = mine(binderID);
        if (binder != null) {
            if (enable) {
                binder.mutedBy.remove(me());
            } else {
                binder.mutedBy.add(me());
            }
            fire(UPDATED, binder);
        }
    }

    /** Whether the linked user muted that chat. */
    boolean isMuted(String binderId) {
        Binder binder = mine(binderId);
        return binder != null && binder.mutedBy.contains(me());
    }

    public void setGroupChatSessionCallback(MXGroupChatSessionCallback callback) {
        mSessionCallback = callback;
    }

    public void getChatMembers(String binderId, OnGetChatMembersListener listener) {
        Binder binder = mine(binderId);
        if (listener == null) {
            return;
        }
        if (binder == null) {
            listener.onGetChatMembersFailed(ERR_NOT_FOUND, "No chat " + binderId);
        } else {
            listener.onGetChatMembersDone(new ArrayList<>(new MXGroupChatSession(binder, me()).getMembers()));
        }
    }

    // ---- messages

    public void sendMsgAll(String msg) {
        post(msg, null);
    }

    public void replyMsgTo(String msgId, String msg) {
        post(msg, msgId);
    }

    /** Posts to the current chat, a reply only to one of its messages. */
    private void post(String text, String replyTo) {
        Binder binder = mine(mCurrentChat);
        OnSendMessageCallback sendCallback = MXUICustomizer.getOnSendMessageCallback();
        if (binder == null || (replyTo != null && binder.feed(replyTo) == null)) {
            if (sendCallback != null) {
                sendCallback.sendMessageFailed(ERR_NOT_FOUND, binder == null ? "No chat is open" : "No message " + replyTo);
            }
            return;
        }
        Feed feed = binder.add(me(), text);
        if (sendCallback != null) {
            sendCallback.sendMessageSuccess();
        }
        OnMessageReceivedCallback receivedCallback = MXUICustomizer.getOnMessageReceivedCallback();
        if (receivedCallback != null) {
            receivedCallback.onMessageReceived(new MXMessage(feed.id, feed.text, binder.id, binder.sessionKey,
                    MXAccountManager.userIdOf(feed.sender), feed.sender));
        }
        fire(UPDATED, binder);
    }

    // ---- meets

    private Binder begin(String topic, List<String> invitees, OnStartMeetListener listener)
            throws MXSDKException.Unauthorized, MXSDKException.MeetIsInProgress {
        String me = me();
        if (me == null) {
            throw new MXSDKException.Unauthorized();
        }
        if (mMeets.containsKey(me)) {
            throw new MXSDKException.MeetIsInProgress();
        }
        Binder meet = add(new Binder(topic, me, false, TYPE_MEET, invitees));
        meet.meetId = String.valueOf(100000000 + sSequence);
        meet.meetUrl = "https://meet.invalid/" + meet.meetId;
        meet.meetMembers.put(me, MXGroupMeetMember.MeetMemberStatus.JOINED);
        for (String invitee : invitees) {
            meet.meetMembers.putIfAbsent(invitee, MXGroupMeetMember.MeetMemberStatus.WAIT_FOR_RESPONSE);
        }
        mMeets.put(me, meet);
        fire(CREATED, meet);
        if (listener != null) {
            listener.onStartMeetDone(meet.meetId, meet.meetUrl);
        }
        com.moxtra.binder.sdk.OnStartMeetListener uiListener = MXUICustomizer.getOnStartMeetListener();
        if (uiListener != null) {
            uiListener.onStartMeetDone(meet.meetId, meet.meetUrl);
        }
        return meet;
    }

    public void startMeet(String topic, List<String> emails, List<String> uniqueIDList, OnStartMeetListener listener)
            throws MXSDKException.Unauthorized, MXSDKException.MeetIsInProgress {
        startMeet(topic, emails, uniqueIDList, null, null, listener);
    }

    public void startMeet(String topic, Map<String, List<String>> orgUniqueIdMap, OnStartMeetListener listener)
            throws MXSDKException.Unauthorized, MXSDKException.MeetIsInProgress {
        startMeet(topic, null, null, orgUniqueIdMap, null, listener);
    }

    public void startMeet(String topic, List<String> emails, List<String> uniqueIds, Map<String, List<String>> orgUniqueIdMap,
                          Bundle options, OnStartMeetListener listener)
            throws MXSDKException.Unauthorized, MXSDKException.MeetIsInProgress {
        Binder meet = begin(topic, ids(orgUniqueIdMap, uniqueIds, emails), listener);
        startScreen(4, Navigator.EXTRA_MEET_ID, meet.meetId);
    }

    public void startMeetForFragment(String topic, List<String> emails, List<String> uniqueIDList, OnStartMeetListener listener)
            throws MXSDKException.Unauthorized, MXSDKException.MeetIsInProgress {
        startMeetForFragment(topic, emails, uniqueIDList, null, null, listener);
    }

    public void startMeetForFragment(String topic, Map<String, List<String>> orgUniqueIdMap, OnStartMeetListener listener)
            throws MXSDKException.Unauthorized, MXSDKException.MeetIsInProgress {
        startMeetForFragment(topic, null, null, orgUniqueIdMap, null, listener);
    }

    public void startMeetForFragment(String topic, List<String> emails, List<String> uniqueIds, Map<String, List<String>> orgUniqueIdMap,
                                     Bundle options, OnStartMeetListener listener)
            throws MXSDKException.Unauthorized, MXSDKException.MeetIsInProgress {
        begin(topic, ids(orgUniqueIdMap, uniqueIds, emails), listener);
    }

    /** Joins as the linked user, or as the email when nobody is linked. */
    private boolean enter(String meetID, String userEmail, OnJoinMeetListener listener) throws MXSDKException.MeetIsInProgress {
        String who = me() != null ? me() : userEmail;
        if (mMeets.containsKey(who)) {
            throw new MXSDKException.MeetIsInProgress();
        }
        Binder meet = null;
        for (Binder binder : mBinders.values()) {
            if (binder.type == TYPE_MEET && !binder.ended && binder.meetId.equals(meetID)) {
                meet = binder;
            }
        }
        if (meet == null || who == null) {
            if (listener != null) {
                listener.onJoinMeetFailed();
            }
            return false;
        }
        meet.members.add(who);
        meet.meetMembers.put(who, MXGroupMeetMember.MeetMemberStatus.JOINED);
        mMeets.put(who, meet);
        mGuest = me() == null ? who : mGuest;
        fire(UPDATED, meet);
        if (listener != null) {
            listener.onJoinMeetDone(meet.meetId, meet.meetUrl);
        }
        return true;
    }

    public void joinMeet(String meetID, String userEmail, OnJoinMeetListener listener) throws MXSDKException.MeetIsInProgress {
        if (enter(meetID, userEmail, listener)) {
            startScreen(4, Navigator.EXTRA_MEET_ID, meetID);
        }
    }

    public void joinMeetForFragment(String meetID, String userEmail, OnJoinMeetListener listener) throws MXSDKException.MeetIsInProgress {
        enter(meetID, userEmail, listener);
    }

    /** The linked user, or the guest that joined while nobody is linked. */
    private String self() {
        return me() != null ? me() : mGuest;
    }

    private Binder meet() {
        return mMeets.get(self());
    }

    public boolean isAMeetingInProgress() {
        return meet() != null;
    }

    public String getMeetId() {
        return meet() == null ? null : meet().meetId;
    }

    public String getMeetUrl() {
        return meet() == null ? null : meet().meetUrl;
    }

    public boolean isHost() {
        return meet() != null && meet().owner.equals(self());
    }

    /** The current meet's view; null when there is no meet. */
    public Fragment createMeetFragment() {
        return meet() == null ? null : fragment(Navigator.EXTRA_MEET_ID, meet().meetId, null);
    }

    public void getMeetMembers(OnGetMeetMembersListener listener) {
        if (listener == null) {
            return;
        }
        if (meet() == null) {
            listener.onGetMeetMembersFailed(ERR_NO_MEET, "No meet in progress");
            return;
        }
        ArrayList<MXGroupMeetMember> members = new ArrayList<>();
        for (Map.Entry<String, MXGroupMeetMember.MeetMemberStatus> member : meet().meetMembers.entrySet()) {
            members.add(new MXGroupMeetMember(member.getKey(), member.getValue()));
        }
        listener.onGetMeetMembersDone(members);
    }

    /** The host ends the current meet for all; an attendee leaves it. */
    public void endMeet() {
        OnEndMeetListener listener = MXUICustomizer.getOnMeetEndListener();
        Binder meet = meet();
        if (meet == null) {
            if (listener != null) {
                listener.onMeetEndFailed(ERR_NO_MEET, "No meet in progress");
            }
            return;
        }
        if (isHost()) {
            meet.ended = true;
            mMeets.values().removeIf(joined -> joined == meet);
        } else {
            meet.meetMembers.remove(self());
            mMeets.remove(self());
        }
        fire(UPDATED, meet);
        if (listener != null) {
            listener.onMeetEnded(meet.meetId);
        }
    }

    // ---- the rest

    public Context getContext() {
        return ApplicationDelegate.getContext();
    }

    /** The stand-in sends no email, so it keeps no email host. */
    public void setBinderEmailHost(String emailHost) {
    }

    public String getSDKVersion() {
        return VERSION;
    }

    public Intent getGlobalSearchActivityIntent() {
        return Navigator.intentFor(ApplicationDelegate.getContext(), 1);
    }
}
