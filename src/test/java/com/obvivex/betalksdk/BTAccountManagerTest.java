/*
 * Robolectric tests for BTAccountManager: creating the singleton, linking users through setupUser
 * or TestSdk, updating and unlinking the profile, starting the push service and registering
 * screens with the Navigator. Each test works on the instance TestSdk.init or createInstance
 * returns, so the linked user carries from one call to the next inside a test. Results come back
 * through callbacks, which the tests gather into lists and compare afterwards.
 */
package com.obvivex.betalksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.moxtra.binder.sdk.MXUICustomizer;
import com.moxtra.binder.ui.common.Navigator;
import com.obvivex.betalksdk.activity.BinderActivity;
import com.obvivex.betalksdk.activity.BinderSearchActivity;
import com.obvivex.betalksdk.activity.LiveMeetActivity;
import com.obvivex.betalksdk.customization.BTChatCustomizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BTAccountManagerTest {

    @Test
    public void createInstanceKeepsTheEarlierInstanceWhenParametersAreInvalid() throws Exception {
        // The five-argument form succeeds here. The loop below uses the four-argument form and
        // checks that each refused call leaves this same singleton in place.
        BTAccountManager manager = BTAccountManager.createInstance(TestSdk.app(), "id", "secret", true, true);
        assertSame(manager, BTAccountManager.getInstance());
        assertTrue(manager.isInitialized());
        // Each row is an id/secret pair: an empty id, an empty secret and a null id must each
        // throw InvalidParameter.
        String[][] invalid = {{"", "secret"}, {"id", ""}, {null, "secret"}};
        for (String[] credentials : invalid) {
            try {
                BTAccountManager.createInstance(TestSdk.app(), credentials[0], credentials[1], false);
                fail("accepted " + credentials[0] + "/" + credentials[1]);
            } catch (BTSDKException.InvalidParameter expected) {
                assertSame(manager, BTAccountManager.getInstance());
            }
        }
        try {
            // A null context is refused the same way as bad credentials.
            BTAccountManager.createInstance(null, "id", "secret", false);
            fail("accepted a null context");
        } catch (BTSDKException.InvalidParameter expected) {
            assertSame(manager, BTAccountManager.getInstance());
        }
        // The chat manager still holds the context from the accepted call, so the refused calls
        // did not replace it.
        assertSame(TestSdk.app(), BTChatManager.getInstance().getContext());
    }

    @Test
    public void setupUserLinksTheUserWithItsProfile() throws Exception {
        BTAccountManager manager = TestSdk.init();
        // A listener is set first so that the assertion after setupUser can show that setupUser
        // clears it.
        BTChatCustomizer.setOpenChatEventListener((binderID, extra) -> { });
        String id = TestSdk.newId("ann");
        final List<Boolean> results = new ArrayList<>();
        // results gathers each Boolean that setupUser hands back; exactly one true is expected.
        manager.setupUser(new BTSDKConfig.UserInfo(id, BTSDKConfig.UserIdentityType.IdentityTypeSSOAccessToken),
                new BTSDKConfig.ProfileInfo("Ann", "Lee", "/a.png"), null, "device", results::add, 30);
        assertEquals(List.of(true), results);
        assertTrue(manager.isLinked());
        assertNull("setupUser clears the open-chat listener", MXUICustomizer.getOpenChatEventListener());
        BTSDKConfig.Account account = manager.getUserInfo();
        assertEquals(id, account.userIdentity);
        assertEquals(BTSDKConfig.UserIdentityType.IdentityTypeSSOAccessToken, account.identityType);
        assertEquals("Ann", account.firstName);
        assertEquals("Lee", account.lastName);
        assertEquals("/a.png", account.userAvatarPath);
        assertTrue(account.isLinked);
        String userId = manager.getMyUserID();
        String token = manager.getMyToken();
        assertNotNull(userId);
        assertNotNull(token);

        // Linking the same identity again keeps the user id but issues a new token, while linking
        // a different identity changes the id.
        assertTrue(TestSdk.link(id));
        assertEquals("the same user keeps its id", userId, manager.getMyUserID());
        assertNotEquals("each link has its own token", token, manager.getMyToken());
        assertTrue(TestSdk.link(TestSdk.newId("bob")));
        assertNotEquals(userId, manager.getMyUserID());
    }

    @Test
    public void setupUserRefusesAnEmptyIdentityOrAMissingType() throws Exception {
        BTAccountManager manager = TestSdk.init();
        // Unlinking first means the assertions below see the refusals, not a user left linked by
        // an earlier call.
        manager.unlinkAccount(null);
        final List<Boolean> results = new ArrayList<>();
        // An empty identity, and in the next call a null identity type, must each report false
        // without linking anyone.
        manager.setupUser(new BTSDKConfig.UserInfo("", BTSDKConfig.UserIdentityType.IdentityUniqueId),
                new BTSDKConfig.ProfileInfo("A", "B", "/ab.png"), null, null, results::add);
        manager.setupUser(new BTSDKConfig.UserInfo(TestSdk.newId("nobody"), null),
                new BTSDKConfig.ProfileInfo("A", "B", "/ab.png"), null, null, results::add);
        assertEquals(List.of(false, false), results);
        assertFalse(manager.isLinked());
        assertFalse(manager.getUserInfo().isLinked);
        assertNull(manager.getMyUserID());
    }

    @Test
    public void longConnectionPushStartsTheNamedService() throws Exception {
        TestSdk.init();
        // A service starts only for LONG_CONNECTION together with a service class name. This call
        // lacks the name and the next one uses GCM, so no service starts until the third call.
        BTChatManager.getInstance().setRemoteNotificationType(BTChatManager.PushNotificationType.LONG_CONNECTION);
        BTChatManager.getInstance().setRemoteNotificationType(BTChatManager.PushNotificationType.GCM, BTPushIntentService.class.getName());
        assertNull(shadowOf(TestSdk.app()).getNextStartedService());
        BTChatManager.getInstance().setRemoteNotificationType(BTChatManager.PushNotificationType.LONG_CONNECTION, BTPushIntentService.class.getName());
        Intent started = shadowOf(TestSdk.app()).getNextStartedService();
        assertEquals(BTPushIntentService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void updateUserProfileReplacesTheLinkedUsersProfile() throws Exception {
        BTAccountManager manager = TestSdk.init();
        TestSdk.link(TestSdk.newId("cat"));
        assertTrue(manager.updateUserProfile(new BTSDKConfig.ProfileInfo("Cathy", "Ng", "/c.png")));
        assertEquals("Cathy", manager.getUserInfo().firstName);
        assertEquals("Ng", manager.getUserInfo().lastName);
        assertEquals("/c.png", manager.getUserInfo().userAvatarPath);
        // Once no user is linked, updateUserProfile returns false instead of changing the stored
        // profile.
        manager.unlinkAccount(null);
        assertFalse(manager.updateUserProfile(new BTSDKConfig.ProfileInfo("X", "Y", "/xy.png")));
    }

    @Test
    public void unlinkAccountHandsOnTheUnlinkedUser() throws Exception {
        BTAccountManager manager = TestSdk.init();
        String id = TestSdk.newId("dan");
        TestSdk.link(id);
        final List<BTSDKConfig.UserInfo> unlinked = new ArrayList<>();
        // The callback receives the user that was just unlinked, with its identity and the
        // IdentityUniqueId type that TestSdk.link gave it.
        manager.unlinkAccount(unlinked::add);
        assertFalse(manager.isLinked());
        assertEquals(id, unlinked.get(0).userIdentity);
        assertEquals(BTSDKConfig.UserIdentityType.IdentityUniqueId, unlinked.get(0).identityType);

        // A second unlink with no user linked still calls back, but with a null identity and a
        // null type.
        manager.unlinkAccount(unlinked::add);
        assertNull(unlinked.get(1).userIdentity);
        assertNull(unlinked.get(1).identityType);
    }

    @Test
    public void theScreensAreRegisteredWithTheNavigator() throws Exception {
        TestSdk.init();
        // After init the Navigator holds these screens at indexes 0, 1 and 4.
        assertEquals(BinderActivity.class, Navigator.getActivity(0));
        assertEquals(BinderSearchActivity.class, Navigator.getActivity(1));
        assertEquals(LiveMeetActivity.class, Navigator.getActivity(4));
    }
}
