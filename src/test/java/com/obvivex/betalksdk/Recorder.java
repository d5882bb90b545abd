/*
 * Implements every chat, meet, session, message and open-chat callback the SDK offers and turns
 * each call into a named event. Each callback passes its name and some of its arguments to on,
 * which appends the name to events and stores the arguments under that name. A test reads the call
 * order from events and the values from arg. Some failure callbacks keep only the error code, and
 * intentToOpenBinder drops its Bundle.
 */
package com.obvivex.betalksdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvivex.betalksdk.customization.BTOnEndMeetListener;
import com.obvivex.betalksdk.customization.BTOnMessageReceivedCallback;
import com.obvivex.betalksdk.customization.BTOnSendMessageCallback;
import com.obvivex.betalksdk.customization.BTOnStartMeetListener;
import com.obvivex.betalksdk.customization.BTOpenChatEventListener;
import com.obvivex.betalksdk.customization.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hears what the SDK calls back, in order, and keeps each event's last arguments. */
class Recorder implements BTChatManager.OnCreateChatListener, BTChatManager.OnOpenChatListener, BTChatManager.OnInviteListener,
        BTChatManager.OnCreateChatForFragmentListener, BTChatManager.OnOpenChatForFragmentListener,
        BTChatManager.OnGetChatMembersListener, BTChatManager.OnStartMeetListener, BTChatManager.OnJoinMeetListener,
        BTChatManager.OnGetMeetMembersListener, BTGroupChatSessionCallback, BTOnSendMessageCallback,
        BTOnMessageReceivedCallback, BTOnStartMeetListener, BTOnEndMeetListener, BTOpenChatEventListener {
    /**
     * Every event name in arrival order; a callback that fires twice appears twice.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Newest argument array per event name; a repeated event overwrites the earlier entry, so only
     * its latest values can be read.
     */
    private final Map<String, Object[]> args = new HashMap<>();

    /**
     * Both writes happen together, so any name in events has an entry in args; values is the
     * varargs array itself, empty for callbacks that record no arguments.
     */
    private void on(String event, Object... values) {
        events.add(event);
        args.put(event, values);
    }

    /**
     * Returns the value at index in the newest arguments of event, cast to whatever type the
     * caller assigns it to. An event never recorded gives a NullPointerException, and an index
     * past the recorded values gives an ArrayIndexOutOfBoundsException. For example, after
     * onStartMeetDone("m1", "u"), arg("meetStarted", 1) is "u", but arg("meetStartFailed", 1)
     * fails even after that failure, since only the code is kept.
     */
    @SuppressWarnings("unchecked")
    <T> T arg(String event, int index) {
        return (T) args.get(event)[index];
    }

    public void onCreateChatSuccess(String binderID) { on("created", binderID); }
    public void onCreateChatFailed(int errCode, String reason) { on("createFailed", errCode); }
    public void onOpenChatSuccess() { on("opened"); }
    public void onOpenChatFailed(int errorCode, String errorMsg) { on("openFailed", errorCode, errorMsg); }
    public void onInviteSuccess() { on("invited"); }
    public void onInviteFailed(int errorCode, String errorMsg) { on("inviteFailed", errorCode, errorMsg); }
    public void onCreateChatForFragmentSuccess(String binderId, Fragment fragment) { on("createdFragment", binderId, fragment); }
    public void onCreateChatForFragmentFailed(int errorCode, String errorMsg) { on("createFragmentFailed", errorCode); }
    public void onOpenChatForFragmentSuccess(String binderId, Fragment fragment) { on("openedFragment", binderId, fragment); }
    public void onOpenChatForFragmentFailed(int errorCode, String errorMsg) { on("openFragmentFailed", errorCode, errorMsg); }
    public void onGetChatMembersDone(ArrayList<BTGroupChatMember> members) { on("chatMembers", members); }
    public void onGetChatMembersFailed(int errCode, String errStr) { on("chatMembersFailed", errCode, errStr); }
    public void onStartMeetDone(String meetId, String meetUrl) { on("meetStarted", meetId, meetUrl); }
    public void onStartMeetFailed(int errCode, String errStr) { on("meetStartFailed", errCode); }
    public void onJoinMeetDone(String meetId, String meetUrl) { on("meetJoined", meetId, meetUrl); }
    public void onJoinMeetFailed() { on("meetJoinFailed"); }
    public void onGetMeetMembersDone(List<BTChatMeetMemeber> members) { on("meetMembers", members); }
    public void onGetMeetMembersFailed(int errCode, String errStr) { on("meetMembersFailed", errCode, errStr); }
    public void onGroupChatSessionCreated(BTGroupChatSession session) { on("sessionCreated", session); }
    public void onGroupChatSessionUpdated(BTGroupChatSession session) { on("sessionUpdated", session); }
    public void onGroupChatSessionDeleted(BTGroupChatSession session) { on("sessionDeleted", session); }
    public void sendMessageSuccess() { on("sent"); }
    public void sendMessageFailed(int errorCode, String errorMsg) { on("sendFailed", errorCode, errorMsg); }
    public void onMessageReceived(Message message) { on("received", message); }
    public void onMeetEnded(String meetId) { on("meetEnded", meetId); }
    public void onMeetEndFailed(int errorCode, String errorMsg) { on("meetEndFailed", errorCode, errorMsg); }
    public void intentToOpenBinder(String binderID, Bundle extra) { on("handedChat", binderID); }
}
