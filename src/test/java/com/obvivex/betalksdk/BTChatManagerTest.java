/*
 * Robolectric tests for the chat side of BTChatManager: creating group and individual chats,
 * opening them as screens or fragments, sessions with unread counts, tags and mute, invites,
 * members, messages, deletion and file import. Before each test a new owner is linked, and heard
 * is installed as the session callback and as both message callbacks, so the order of its events
 * shows how the calls interleave. TestSdk.link switches the current user, which is how a test sees
 * a chat as another member does. After each test the session callback is cleared and tablet mode
 * is turned off.
 */
package com.obvivex.betalksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.moxtra.binder.ui.common.Navigator;
import com.obvivex.betalksdk.activity.BinderActivity;
import com.obvivex.betalksdk.activity.BinderSearchActivity;
import com.obvivex.betalksdk.customization.BTChatCustomizer;
import com.obvivex.betalksdk.customization.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BTChatManagerTest {
    private final BTChatManager chats = BTChatManager.getInstance();
    private final Recorder heard = new Recorder();
    private String me;

    @Before
    public void linkAUser() throws Exception {
        me = TestSdk.newId("owner");
        assertTrue(TestSdk.link(me));
        // Installing heard before any call puts session and message events into one ordered list
        // that the tests compare.
        chats.setGroupChatSessionCallback(heard);
        BTChatCustomizer.setOnSendMessageCallback(heard);
        BTChatCustomizer.setOnMessageReceivedCallback(heard);
    }

    @After
    public void leaveTabletMode() throws Exception {
        chats.setGroupChatSessionCallback(null);
        // Tablet mode changes what openChat does, so it is reset here and each test starts from
        // the screen form.
        BTChatCustomizer.setForceTablet(false);
    }

    /**
     * Creates a chat titled Topic with the given unique ids and returns the id from its created
     * event. It uses its own recorder, so heard receives only the session events.
     */
    private String createChat(String... uniqueIds) throws Exception {
        Recorder created = new Recorder();
        chats.createChat("Topic", Arrays.asList(uniqueIds), created);
        return created.arg("created", 0);
    }

    /**
     * Scans the current user's sessions for the binder id and returns null if that user has none
     * with it; tests use the null to confirm a chat was deleted or left.
     */
    private BTGroupChatSession session(String binderId) {
        for (BTGroupChatSession session : chats.getGroupChatSessions()) {
            if (session.getSessionID().equals(binderId)) {
                return session;
            }
        }
        return null;
    }

    /**
     * Reduces members to their unique ids in order, so member lists can be compared as strings.
     */
    private static List<String> ids(List<BTGroupChatMember> members) {
        List<String> ids = new ArrayList<>();
        for (BTGroupChatMember member : members) {
            ids.add(member.getUniqueId());
        }
        return ids;
    }

    @Test
    public void createChatAddsEveryMemberAndShowsInTheirSessions() throws Exception {
        String bob = TestSdk.newId("bob"), cat = TestSdk.newId("cat"), dan = TestSdk.newId("dan");
        chats.createChat("Plans", List.of(bob), Map.of("org", List.of(cat, dan)), heard);
        // sessionCreated reaches the session callback before the create callback receives created.
        assertEquals(List.of("sessionCreated", "created"), heard.events);
        String binderId = heard.arg("created", 0);
        assertEquals(binderId, heard.<BTGroupChatSession>arg("sessionCreated", 0).getSessionID());
        // The owner comes first, then the plain unique ids, then the org ids in the order given.
        assertEquals(List.of(me, bob, cat, dan), ids(session(binderId).getMembers()));
        assertTrue(session(binderId).isOwner());

        // As cat, the chat shows up with the same topic but cat does not own it.
        TestSdk.link(cat);
        BTGroupChatSession seenByCat = session(binderId);
        assertEquals("Plans", seenByCat.getTopic());
        assertFalse(seenByCat.isOwner());
    }

    @Test
    public void chatCallsNeedALinkedUser() throws Exception {
        BTAccountManager.getInstance().unlinkAccount(null);
        // The listener is set so that the fragment forms fail because no account is linked, not
        // because a listener is missing.
        BTChatCustomizer.setOpenChatEventListener(heard);
        Class<BTSDKException.AccountManagerIsNotValid> notValid = BTSDKException.AccountManagerIsNotValid.class;
        assertThrows(notValid, () -> chats.createChat("t", List.of("x"), heard));
        assertThrows(notValid, () -> chats.createChat("t", List.of("x"), Map.of(), heard));
        assertThrows(notValid, () -> chats.createIndividualChat("x", heard));
        assertThrows(notValid, () -> chats.createIndividualChat("x", "org", heard));
        assertThrows(notValid, () -> chats.openChat("binder", heard));
        assertThrows(notValid, () -> chats.openChatForFragment("binder", null, heard));
        assertThrows(notValid, () -> chats.createChatForFragment("t", heard));
        assertThrows(notValid, () -> chats.createChatForFragment("t", List.of("x"), Map.of(), heard));
        assertThrows(notValid, () -> chats.createIndividualChatForFragment("x", heard));
        assertThrows(notValid, () -> chats.createIndividualChatForFragment("x", "org", heard));
        // None of the refused calls reached a callback.
        assertTrue(heard.events.isEmpty());
    }

    @Test
    public void createIndividualChatReusesTheChatWithThatUser() throws Exception {
        String bob = TestSdk.newId("bob");
        chats.createIndividualChat(bob, heard);
        String binderId = heard.arg("created", 0);
        // A second individual chat with the same user, even with an org id, returns the first
        // binder id and creates no new session.
        chats.createIndividualChat(bob, "org", heard);
        assertEquals(binderId, heard.arg("created", 0));
        assertEquals(List.of("sessionCreated", "created", "created"), heard.events);
        assertTrue(chats.isIndividualChat(binderId));
        // A group chat whose only other member is that user still does not count as an individual
        // chat.
        assertFalse(chats.isIndividualChat(createChat(bob)));
    }

    @Test
    public void openChatStartsTheChatScreenOrHandsTheChatOverInTabletMode() throws Exception {
        String binderId = createChat(TestSdk.newId("bob"));
        // Without tablet mode, openChat starts BinderActivity with the binder id as an extra.
        chats.openChat(binderId, heard);
        Intent screen = shadowOf(TestSdk.app()).getNextStartedActivity();
        assertEquals(BinderActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals(binderId, screen.getStringExtra(Navigator.EXTRA_BINDER_ID));

        // An unknown binder fails with code 404.
        chats.openChat("unknown", heard);
        assertEquals(404, (int) heard.arg("openFailed", 0));

        BTChatCustomizer.setOpenChatEventListener(heard);
        BTChatCustomizer.setForceTablet(true);
        // In tablet mode with a listener set, the chat goes to the listener and no activity
        // starts, but opened is still reported after handedChat.
        chats.openChat(binderId, heard);
        assertEquals(binderId, heard.arg("handedChat", 0));
        assertNull(shadowOf(TestSdk.app()).getNextStartedActivity());
        // Index 0 holds createChat's sessionCreated, so the sublist starts at 1.
        assertEquals(List.of("opened", "openFailed", "handedChat", "opened"), heard.events.subList(1, 5));
    }

    @Test
    public void chatsOpenInFragmentsOnlyWithAnOpenChatListener() throws Exception {
        String bob = TestSdk.newId("bob");
        Class<BTSDKException.OpenChatEventListenerMissed> missed = BTSDKException.OpenChatEventListenerMissed.class;
        // With no open-chat listener, each create-for-fragment form throws
        // OpenChatEventListenerMissed.
        assertThrows(missed, () -> chats.createChatForFragment("t", heard));
        assertThrows(missed, () -> chats.createChatForFragment("t", List.of(bob), Map.of(), heard));
        assertThrows(missed, () -> chats.createIndividualChatForFragment(bob, heard));
        assertThrows(missed, () -> chats.createIndividualChatForFragment(bob, "org", heard));

        BTChatCustomizer.setOpenChatEventListener(heard);
        chats.createIndividualChatForFragment(bob, "org", heard);
        String binderId = heard.arg("createdFragment", 0);
        assertTrue(chats.isIndividualChat(binderId));
        // createdFragment carries the binder id and a fragment whose arguments hold the same id.
        assertEquals(binderId, heard.<Fragment>arg("createdFragment", 1).getArguments().getString(Navigator.EXTRA_BINDER_ID));
        chats.createIndividualChatForFragment(bob, heard);
        assertEquals(binderId, heard.arg("createdFragment", 0));
        chats.createChatForFragment("Group", heard);
        assertFalse(chats.isIndividualChat(heard.arg("createdFragment", 0)));

        Bundle extra = new Bundle();
        extra.putString("from", "app");
        // The extras passed in appear in the fragment's arguments next to the binder id.
        chats.openChatForFragment(binderId, extra, heard);
        Fragment fragment = heard.arg("openedFragment", 1);
        assertEquals(binderId, fragment.getArguments().getString(Navigator.EXTRA_BINDER_ID));
        assertEquals("app", fragment.getArguments().getString("from"));
        chats.openChatForFragment("unknown", null, heard);
        assertEquals(404, (int) heard.arg("openFragmentFailed", 0));

        // onBackPressed returns true only for a fragment that the manager opened and that is still
        // open, so the second call for the same fragment returns false.
        assertFalse(chats.onBackPressed(new Fragment()));
        assertTrue(chats.onBackPressed(fragment));
        assertFalse("closed already", chats.onBackPressed(fragment));
    }

    @Test
    public void sessionsCountUnreadMessagesAndKeepTagsAndMute() throws Exception {
        String bob = TestSdk.newId("bob");
        String binderId = createChat(bob);
        // Opening the chat makes it the one sendMsgAll posts to.
        chats.openChat(binderId, null);
        chats.sendMsgAll("one");
        chats.sendMsgAll("two");
        // The sender's own messages are not unread for the sender.
        assertEquals(0, session(binderId).getUnreadFeedCount());

        // As bob, both messages count as unread, and the session reports the last content and a
        // positive timestamp.
        TestSdk.link(bob);
        assertEquals(2, chats.getTotalNumberOfUnreadMessages());
        BTGroupChatSession session = session(binderId);
        assertEquals(2, session.getUnreadFeedCount());
        assertEquals("two", session.getLastFeedContent());
        assertTrue(session.getLastFeedTimeStamp() > 0);
        assertTrue("a chat with unread messages is still a chat", session.isAChat());
        assertFalse(session.isAMeet());
        assertEquals(me + "-first " + me + "-last", session.getHostName());
        assertTrue(session.getCategoryInfo().isDefault());

        chats.markAsRead(binderId);
        assertEquals(0, chats.getTotalNumberOfUnreadMessages());
        chats.setTags(binderId, Map.of("team", "red"));
        chats.setBinderNotificationEnabled(binderId, false);
        session = session(binderId);
        assertEquals("empty/team:red", session.getBoardTagString());
        assertTrue(session.isMuted());
        assertEquals(0, session.getUnreadFeedCount());
        // A session built with no arguments has no category info, and its toString says so.
        assertTrue(new BTGroupChatSession().toString().contains("Category info = none"));
    }

    @Test
    public void sessionEventsReachTheCallback() throws Exception {
        String binderId = createChat(TestSdk.newId("bob"));
        chats.openChat(binderId, null);
        chats.sendMsgAll("hello");
        chats.inviteByUniqueIds(binderId, List.of(TestSdk.newId("cat")), null);
        chats.setTags(binderId, Map.of("k", "v"));
        chats.setBinderNotificationEnabled(binderId, false);
        chats.markAsRead(binderId);
        assertEquals(chats.deleteChat(binderId), 0);
        // The message gives sent, received and one sessionUpdated. The invite, setTags, the mute
        // change and markAsRead each add one more, five updates in all.
        assertEquals(List.of("sessionCreated", "sent", "received", "sessionUpdated", "sessionUpdated", "sessionUpdated",
                "sessionUpdated", "sessionUpdated", "sessionDeleted"), heard.events);
        assertEquals(binderId, heard.<BTGroupChatSession>arg("sessionDeleted", 0).getSessionID());
    }

    @Test
    public void deleteChatRemovesTheOwnersChatForAllAndAMemberLeaves() throws Exception {
        String bob = TestSdk.newId("bob");
        String owned = createChat(bob);
        // deleteChat returns 0 on success; deleting the same chat again returns a nonzero value.
        assertEquals(0, chats.deleteChat(owned));
        assertNotEquals(0, chats.deleteChat(owned));

        // The owner's deletion removes the chat for bob as well.
        TestSdk.link(bob);
        assertNull(session(owned));
        String bobs = createChat(me);
        TestSdk.link(me);
        // Here the owner is bob, so the deleting member only leaves: the chat disappears from this
        // user's sessions while bob keeps it with himself as the only member.
        assertEquals(0, chats.deleteChat(bobs));
        assertNull(session(bobs));
        TestSdk.link(bob);
        assertEquals(List.of(bob), ids(session(bobs).getMembers()));
    }

    @Test
    public void invitesAddMembersAndReportTheResult() throws Exception {
        String cat = TestSdk.newId("cat"), dan = TestSdk.newId("dan"), eve = TestSdk.newId("eve"), fay = TestSdk.newId("fay");
        chats.setOnInviteListener(heard);
        // With no chat open, inviteParticipants reports inviteFailed to the invite listener.
        chats.inviteParticipants(List.of(), List.of(eve), "no chat is open");
        // With no ids, createChat gives a chat with the owner as its only member.
        String binderId = createChat();
        chats.inviteByUniqueIds(binderId, List.of(cat), heard);
        chats.inviteByUniqueIdsWithOrgId(binderId, Map.of("org", List.of(dan)), heard);
        // An unknown binder reports inviteFailed without a sessionUpdated.
        chats.inviteByUniqueIds("unknown", List.of(cat), heard);
        chats.openChat(binderId, null);
        // inviteParticipants targets the opened chat; emails are added before unique ids, which
        // gives the member order checked below.
        chats.inviteParticipants(List.of("eve@example.com"), List.of(eve), "join us");
        chats.inviteParticipants(Map.of("org", List.of(fay)), "join us");
        assertEquals(List.of("inviteFailed", "sessionCreated", "sessionUpdated", "invited", "sessionUpdated", "invited",
                "inviteFailed", "sessionUpdated", "invited", "sessionUpdated", "invited"), heard.events);
        assertEquals(List.of(me, cat, dan, "eve@example.com", eve, fay), ids(session(binderId).getMembers()));
    }

    @Test
    public void getChatMembersGivesTheNamesOfLinkedUsers() throws Exception {
        String stranger = TestSdk.newId("stranger");
        String binderId = createChat(stranger);
        // Members who have ever been linked carry their names and avatar path; a never-linked id
        // comes back with only its unique id.
        chats.getChatMembers(binderId, heard);
        List<BTGroupChatMember> members = heard.arg("chatMembers", 0);
        assertEquals(me + "-first", members.get(0).getFirstName());
        assertEquals(me + "-last", members.get(0).getLastName());
        assertEquals("/avatars/" + me + ".png", members.get(0).getAvatarPath());
        assertEquals(stranger, members.get(1).getUniqueId());
        assertNull(members.get(1).getFirstName());
        // An unknown binder fails with 404.
        chats.getChatMembers("unknown", heard);
        assertEquals(404, (int) heard.arg("chatMembersFailed", 0));
    }

    @Test
    public void messagesGoToTheOpenChatAndReachTheApp() throws Exception {
        // No chat is open yet, so this send fails and gives the leading sendFailed below.
        chats.sendMsgAll("no chat is open");
        String binderId = createChat(TestSdk.newId("bob"));
        chats.openChat(binderId, null);
        chats.sendMsgAll("hello");
        Message message = heard.arg("received", 0);
        assertEquals("hello", message.getMessageBody());
        assertEquals(binderId, message.getBinderId());
        assertEquals(me, message.getSenderUniqueId());
        assertEquals(BTAccountManager.getInstance().getMyUserID(), message.getSenderId());
        assertNotNull(message.getSessionKey());
        assertNotEquals(binderId, message.getSessionKey());
        // replyMsgTo posts into the chat that holds the given message. The check that the received
        // id now differs assumes arg returns the newest event with that name.
        chats.replyMsgTo(message.getMessageId(), "again");
        assertNotEquals(message.getMessageId(), heard.<Message>arg("received", 0).getMessageId());
        // An unknown message id gives sendFailed and no session event.
        chats.replyMsgTo("unknown", "lost");
        assertEquals(List.of("sendFailed", "sessionCreated", "sent", "received", "sessionUpdated", "sent", "received",
                "sessionUpdated", "sendFailed"), heard.events);
        assertEquals("again", session(binderId).getLastFeedContent());
    }

    @Test
    public void importLocalFilesMakesAChatOfTheFilesThatExist() throws Exception {
        File first = File.createTempFile("report", ".pdf");
        File second = File.createTempFile("photo", ".png");
        // The missing path is skipped. The new chat takes the first file's name as its topic, and
        // the last file that exists becomes its latest feed.
        chats.importLocalFiles(List.of(first.getPath(), "/no/such/file.txt", second.getPath()));
        // The import creates one session and fires no message callbacks.
        assertEquals(List.of("sessionCreated"), heard.events);
        BTGroupChatSession session = session(heard.<BTGroupChatSession>arg("sessionCreated", 0).getSessionID());
        assertEquals(first.getName(), session.getTopic());
        assertEquals(second.getName(), session.getLastFeedContent());
    }

    @Test
    public void searchIntentContextAndVersionComeFromTheSdk() throws Exception {
        Intent search = chats.getGlobalSearchActivityIntent();
        assertEquals(BinderSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(TestSdk.app(), chats.getContext());
        assertFalse(chats.getSDKVersion().isEmpty());
    }
}
