/*
 * Robolectric tests for the meet side of BTChatManager: starting, joining and ending meets,
 * whether each form opens LiveMeetActivity, member statuses, and the exceptions raised when no
 * user is linked or a meet is already running. Before each test a new host is linked and ui is set
 * as the start and end listener, while heard is passed directly to the calls. Tests compare the
 * events list and arg lookups of these recorders, and each test ends its own meet.
 */
package com.obvivex.betalksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.moxtra.binder.ui.common.Navigator;
import com.obvivex.betalksdk.activity.LiveMeetActivity;
import com.obvivex.betalksdk.customization.BTChatCustomizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BTChatManagerMeetTest {
    private final BTChatManager chats = BTChatManager.getInstance();
    private final Recorder heard = new Recorder();
    private final Recorder ui = new Recorder();
    private String me;

    @Before
    public void linkAUserWithNoMeet() throws Exception {
        me = TestSdk.newId("host");
        TestSdk.link(me);
        BTChatCustomizer.setOnStartMeetListener(ui);
        BTChatCustomizer.setOnMeetEndListener(ui);
    }

    /**
     * Fetches the current meet's members and turns each into "uniqueId STATUS", in the order the
     * manager reports them, so a whole list can be checked in one assertion.
     */
    private List<String> meetMembers() {
        Recorder members = new Recorder();
        chats.getMeetMembers(members);
        List<String> statuses = new ArrayList<>();
        for (BTChatMeetMemeber member : members.<List<BTChatMeetMemeber>>arg("meetMembers", 0)) {
            statuses.add(member.getUniqueId() + " " + member.getStatus());
        }
        return statuses;
    }

    /**
     * Takes the next activity the app started, checks that it is LiveMeetActivity and returns its
     * meet id extra. A null result means no screen was started, which the fragment forms expect.
     */
    private String startedScreen() {
        Intent screen = shadowOf(TestSdk.app()).getNextStartedActivity();
        if (screen == null) {
            return null;
        }
        assertEquals(LiveMeetActivity.class.getName(), screen.getComponent().getClassName());
        return screen.getStringExtra(Navigator.EXTRA_MEET_ID);
    }

    @Test
    public void startMeetMakesTheUserHostAndInvitesTheOthers() throws Exception {
        String bob = TestSdk.newId("bob"), cat = TestSdk.newId("cat");
        chats.setGroupChatSessionCallback(heard);
        // Invitees come as emails, unique ids and org-keyed unique ids. The session callback is
        // removed right after this call, so heard holds only the events of this start.
        chats.startMeet("Standup", List.of("dan@example.com"), List.of(bob), Map.of("org", List.of(cat)), new Bundle(), heard);
        chats.setGroupChatSessionCallback(null);
        String meetId = chats.getMeetId();
        assertEquals(List.of("sessionCreated", "meetStarted"), heard.events);
        assertEquals(meetId, heard.arg("meetStarted", 0));
        assertEquals(chats.getMeetUrl(), heard.arg("meetStarted", 1));
        assertTrue(chats.getMeetUrl().endsWith(meetId));
        assertEquals(meetId, ui.arg("meetStarted", 0));
        assertTrue(chats.isAMeetingInProgress());
        assertTrue(chats.isHost());
        assertEquals(meetId, startedScreen());
        // The host is joined at once and each invitee waits for a response. The order is host,
        // unique ids, emails, then org ids, although the emails were passed first.
        assertEquals(List.of(me + " JOINED", bob + " WAIT_FOR_RESPONSE", "dan@example.com WAIT_FOR_RESPONSE",
                cat + " WAIT_FOR_RESPONSE"), meetMembers());
        assertEquals(meetId, chats.createMeetFragment().getArguments().getString(Navigator.EXTRA_MEET_ID));

        BTGroupChatSession session = heard.arg("sessionCreated", 0);
        assertTrue(session.isAMeet());
        assertEquals(meetId, session.getMeetID());
        assertEquals(me + "-first " + me + "-last", session.getHostName());
        chats.endMeet();
    }

    @Test
    public void onlyTheFormsWithoutFragmentOpenTheLiveMeetScreen() throws Throwable {
        List<String> ids = List.of(TestSdk.newId("bob"));
        Map<String, List<String>> org = Map.of("org", ids);
        // Each of the three startMeet overloads must open LiveMeetActivity; the matching
        // startMeetForFragment overloads open no screen.
        ThrowingRunnable[] screenForms = {
                () -> chats.startMeet("t", null, ids, heard),
                () -> chats.startMeet("t", org, heard),
                () -> chats.startMeet("t", null, ids, org, null, heard)};
        ThrowingRunnable[] fragmentForms = {
                () -> chats.startMeetForFragment("t", null, ids, heard),
                () -> chats.startMeetForFragment("t", org, heard),
                () -> chats.startMeetForFragment("t", null, ids, org, null, heard)};
        for (ThrowingRunnable form : screenForms) {
            form.run();
            assertEquals(chats.getMeetId(), startedScreen());
            chats.endMeet();
        }
        for (ThrowingRunnable form : fragmentForms) {
            form.run();
            assertNull(startedScreen());
            // Index 1 is the invitee, because the host is always listed first.
            assertEquals(ids.get(0) + " WAIT_FOR_RESPONSE", meetMembers().get(1));
            chats.endMeet();
        }
        // Six starts and six ends reach ui, 12 events in all, and the first start is followed by
        // its end.
        assertEquals(12, ui.events.size());
        assertEquals(List.of("meetStarted", "meetEnded"), ui.events.subList(0, 2));
    }

    @Test
    public void startAndJoinAreRefusedWithoutAUserOrDuringAMeet() throws Exception {
        // While a meet is running, every start and join throws MeetIsInProgress. After unlinking,
        // the same starts throw Unauthorized instead.
        chats.startMeetForFragment("first", null, null, heard);
        String meetId = chats.getMeetId();
        ThrowingRunnable[] starts = {
                () -> chats.startMeet("t", null, null, heard),
                () -> chats.startMeet("t", Map.of(), heard),
                () -> chats.startMeet("t", null, null, null, null, heard),
                () -> chats.startMeetForFragment("t", null, null, heard),
                () -> chats.startMeetForFragment("t", Map.of(), heard),
                () -> chats.startMeetForFragment("t", null, null, null, null, heard)};
        for (ThrowingRunnable start : starts) {
            assertThrows(BTSDKException.MeetIsInProgress.class, start);
        }
        assertThrows(BTSDKException.MeetIsInProgress.class, () -> chats.joinMeet(meetId, null, heard));
        assertThrows(BTSDKException.MeetIsInProgress.class, () -> chats.joinMeetForFragment(meetId, null, heard));
        BTAccountManager.getInstance().unlinkAccount(null);
        for (ThrowingRunnable start : starts) {
            assertThrows(BTSDKException.Unauthorized.class, start);
        }
        // None of the refused calls produced an event, so only the first start was heard.
        assertEquals(List.of("meetStarted"), heard.events);
        // The host is linked again so that endMeet can end the meet that is still running.
        TestSdk.link(me);
        chats.endMeet();
    }

    @Test
    public void joinMeetAddsTheUserOrTheGuestEmail() throws Exception {
        chats.startMeetForFragment("Review", null, null, heard);
        String meetId = chats.getMeetId();
        String bob = TestSdk.newId("bob");
        // Linking bob makes him the current user, so no meet is in progress for him although the
        // host's meet is still running.
        TestSdk.link(bob);
        assertFalse(chats.isAMeetingInProgress());
        // The unknown id gives meetJoinFailed before the real join succeeds.
        chats.joinMeet("unknown", null, heard);
        chats.joinMeet(meetId, null, heard);
        assertEquals(List.of("meetStarted", "meetJoinFailed", "meetJoined"), heard.events);
        assertEquals(meetId, heard.arg("meetJoined", 0));
        assertEquals(meetId, startedScreen());
        assertFalse(chats.isHost());
        assertEquals(List.of(me + " JOINED", bob + " JOINED"), meetMembers());
        // An endMeet from a member who is not the host only takes that member out; the host still
        // sees itself as joined.
        chats.endMeet();
        assertEquals(List.of(me + " JOINED"), meetMembersOf(me));

        BTAccountManager.getInstance().unlinkAccount(null);
        // With no user linked, the guest email joins instead, and the fragment form opens no
        // screen.
        chats.joinMeetForFragment(meetId, "guest@example.com", heard);
        assertNull(startedScreen());
        assertEquals(List.of(me + " JOINED", "guest@example.com JOINED"), meetMembers());
        chats.endMeet();
        // The guest's endMeet only removed the guest, so the host is linked again to end the meet.
        TestSdk.link(me);
        chats.endMeet();
    }

    private List<String> meetMembersOf(String user) throws Exception {
        TestSdk.link(user);
        return meetMembers();
    }

    @Test
    public void endMeetEndsTheHostsMeetForAll() throws Exception {
        // With no meet running, endMeet reports code 410 to the end listener, and getMeetMembers
        // fails with the same code.
        chats.endMeet();
        assertEquals(410, (int) ui.arg("meetEndFailed", 0));
        chats.getMeetMembers(heard);
        assertEquals(410, (int) heard.arg("meetMembersFailed", 0));

        chats.startMeetForFragment("Sync", null, null, heard);
        String meetId = chats.getMeetId();
        // The host's end clears the meet id and makes the old id fail to join, while a new meet
        // can start straight away.
        chats.endMeet();
        assertEquals(meetId, ui.arg("meetEnded", 0));
        assertFalse(chats.isAMeetingInProgress());
        assertNull(chats.getMeetId());
        chats.joinMeet(meetId, null, heard);
        assertEquals("meetJoinFailed", heard.events.get(heard.events.size() - 1));
        chats.startMeetForFragment("Next", null, null, heard);
        assertTrue(chats.isAMeetingInProgress());
        chats.endMeet();
    }
}
