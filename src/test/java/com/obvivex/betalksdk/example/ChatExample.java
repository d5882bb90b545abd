/*
 * Walks an app through one session against the SDK. It creates the account manager and links a
 * user, then creates and opens a chat, registers message callbacks and sends to all. It then
 * switches to another user, lists that user's chat sessions and marks the chat read, and finally
 * starts, inspects and ends a meet. Steps that use chatId depend on the create callback having run
 * before createChat returned.
 */
package com.obvivex.betalksdk.example;

import com.obvivex.betalksdk.BTAccountManager;
import com.obvivex.betalksdk.BTChatManager;
import com.obvivex.betalksdk.BTChatMeetMemeber;
import com.obvivex.betalksdk.BTGroupChatMember;
import com.obvivex.betalksdk.BTGroupChatSession;
import com.obvivex.betalksdk.BTSDKConfig;
import com.obvivex.betalksdk.customization.BTChatCustomizer;
import com.obvivex.betalksdk.customization.BTOnSendMessageCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's part, with Robolectric as the Android host and the stand-in as the chat service:
 * mvn -q test -Dtest=ChatExample (after the stubs are installed). It prints each result and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatExample {
    /**
     * A field rather than a local so the anonymous create listener can assign it; it stays null if
     * createChat reports failure or has not called back yet.
     */
    private String chatId;

    /**
     * Links uniqueId with a profile built from the names and an avatar path derived from the id,
     * then prints the result with the manager's current user info.
     */
    private static void link(BTAccountManager accounts, String uniqueId, String firstName, String lastName) {
        accounts.setupUser(new BTSDKConfig.UserInfo(uniqueId, BTSDKConfig.UserIdentityType.IdentityUniqueId),
                new BTSDKConfig.ProfileInfo(firstName, lastName, "/avatars/" + uniqueId + ".png"), null, null,
                linked -> System.out.println("link " + uniqueId + ": " + linked + ", user " + accounts.getUserInfo()));
    }

    @Test
    public void run() throws Exception {
        BTAccountManager accounts = BTAccountManager.createInstance(RuntimeEnvironment.getApplication(), "example-client", "example-secret", true);
        System.out.println("instance created, initialized: " + accounts.isInitialized());
        link(accounts, "alice", "Alice", "Smith");

        BTChatManager chats = BTChatManager.getInstance();
        // Invites bob and carol to a chat with this topic; the success callback records the new
        // binder id for the calls below.
        chats.createChat("Weekend trip", List.of("bob", "carol"), new BTChatManager.OnCreateChatListener() {
            public void onCreateChatSuccess(String binderID) { chatId = binderID; System.out.println("chat created: " + binderID); }
            public void onCreateChatFailed(int errCode, String reason) { System.out.println("chat not created: " + reason); }
        });
        // Reads chatId right after createChat, so it holds the created id only if the create
        // callback ran before createChat returned.
        chats.openChat(chatId, new BTChatManager.OnOpenChatListener() {
            public void onOpenChatSuccess() { System.out.println("chat opened: " + chatId); }
            public void onOpenChatFailed(int errorCode, String errorMsg) { System.out.println("chat not opened: " + errorMsg); }
        });
        // Both message callbacks are registered before sendMsgAll, so the send result and any
        // delivered message get printed.
        BTChatCustomizer.setOnMessageReceivedCallback(message -> System.out.println(
                "message " + message.getMessageId() + " from " + message.getSenderUniqueId() + ": " + message.getMessageBody()));
        BTChatCustomizer.setOnSendMessageCallback(new BTOnSendMessageCallback() {
            public void sendMessageSuccess() { System.out.println("message sent"); }
            public void sendMessageFailed(int errorCode, String errorMsg) { System.out.println("message not sent: " + errorMsg); }
        });
        chats.sendMsgAll("Who brings the tent?");

        // Unlinks alice before linking bob, so the sessions listed next are those seen by bob.
        accounts.unlinkAccount(user -> System.out.println("unlinked " + user));
        link(accounts, "bob", "Bob", "Jones");
        for (BTGroupChatSession session : chats.getGroupChatSessions()) {
            List<String> members = new ArrayList<>();
            for (BTGroupChatMember member : session.getMembers()) {
                members.add(member.getUniqueId());
            }
            System.out.println("session " + session.getTopic() + ", members " + members + ", unread " + session.getUnreadFeedCount());
        }
        // Marks the chat created under alice as read, then prints the unread total across all
        // chats.
        chats.markAsRead(chatId);
        System.out.println("marked read, unread in all: " + chats.getTotalNumberOfUnreadMessages());

        chats.startMeet("Trip call", null, List.of("alice", "carol"), new BTChatManager.OnStartMeetListener() {
            public void onStartMeetDone(String meetId, String meetUrl) { System.out.println("meet started: " + meetId + " at " + meetUrl); }
            public void onStartMeetFailed(int errCode, String errStr) { System.out.println("meet not started: " + errStr); }
        });
        // Asks for the members of the meet just started and prints each one's unique id and
        // status.
        chats.getMeetMembers(new BTChatManager.OnGetMeetMembersListener() {
            public void onGetMeetMembersDone(List<BTChatMeetMemeber> members) {
                for (BTChatMeetMemeber member : members) {
                    System.out.println("meet member " + member.getUniqueId() + ": " + member.getStatus());
                }
            }
            public void onGetMeetMembersFailed(int errCode, String errStr) { System.out.println("no meet members: " + errStr); }
        });
        // Ends the meet, then prints whether one is still reported in progress.
        chats.endMeet();
        System.out.println("meet ended, in progress: " + chats.isAMeetingInProgress());
    }
}
