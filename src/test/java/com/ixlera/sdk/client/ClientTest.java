/*
 * Runs the client account API end to end against the test server that ServerTestBase starts for
 * each test, with the SDK already initialised against it. Each call goes through SdkTestSupport's
 * run, data or error helpers, which idle the main looper until a callback fires, so the asserts
 * see settled results. The tests check both the SDK's local state (isSignedIn, the stored
 * password, listener callbacks) and what the server recorded in its request list and log. Tests
 * that pass true for client refresh call init again; that resets the SDK's static state and starts
 * it again against the same server.
 */
package com.ixlera.sdk.client;

import static com.ixlera.sdk.SdkTestSupport.data;
import static com.ixlera.sdk.SdkTestSupport.error;
import static com.ixlera.sdk.SdkTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.ixlera.sdk.SdkTestSupport;
import com.ixlera.sdk.ServerTestBase;
import com.ixlera.sdk.client.model.Promotion;
import com.ixlera.sdk.client.model.PromotionStatus;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.VoucherCodesData;
import com.ixlera.sdk.client.model.listener.IClientStateChangeListener;
import com.ixlera.sdk.core.persistence.sqllite.CoreDbHelper;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.error.HttpErrorCategory;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.net.exception.EmptyStoredPasswordException;
import com.ixlera.sdk.injector.net.exception.InvalidStoredPasswordException;
import com.ixlera.stub.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Robolectric gives the SDK an Application and a shadowed main looper, which waitFor idles to let
 * results arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class ClientTest extends ServerTestBase {

    /**
     * This email and password are asserted to sign in, so the seed file the server loads must hold
     * a matching account.
     */
    private static final String EMAIL = "anna@example.com";
    private static final String PASSWORD = "Secret-1";

    @Test
    public void signsInByEmailAndByPhoneAndRefusesAWrongPassword() throws Exception {
        // run returns null on success, and the push counter, zeroed by reset(), shows that sign-in
        // called the push listener exactly once.
        assertNull(run(Client.signIn(EMAIL, PASSWORD)));
        assertTrue(Client.isSignedIn());
        assertEquals(1, SdkTestSupport.pushRegistrations.get());

        Client.signOut();
        assertFalse(Client.isSignedIn());
        // The same password works with a phone number, and the request list shows the SDK used the
        // by-phone login for this input.
        assertNull(run(Client.signIn("+48600100200", PASSWORD)));
        assertTrue(server.requests.contains("POST v4/auth/login/client/by-phone"));

        Client.signOut();
        // A wrong password comes back as an ApiError in the UNAUTHORIZED category and leaves the
        // client signed out.
        assertEquals(HttpErrorCategory.UNAUTHORIZED, run(Client.signIn(EMAIL, "wrong")).getHttpErrorCategory());
        assertFalse(Client.isSignedIn());
    }

    @Test
    public void signsInByExternalTokenAndByFacebook() throws Exception {
        assertNull(run(Client.createAuthToken("loyaltyCard", "123")));
        assertTrue(Client.isSignedIn());
        assertNull(run(Client.updateAccount(new UpdateAccountInformation().set("firstName", "Card"))));

        Client.signOut();
        assertNull(run(Client.authenticateByFacebook("fb-user-7")));
        assertTrue(Client.isSignedIn());
        // The Facebook identity is a different client, whose seed account has no first name.
        assertNull(data(Client.getAccount()).getFirstName());

        // The same external identity is the same client again.
        Client.signOut();
        assertNull(run(Client.createAuthToken("loyaltyCard", "123")));
        assertEquals("Card", data(Client.getAccount()).getFirstName());
    }

    @Test
    public void tellsTheStateListenerOfSignInSignOutAndDeletion() throws Exception {
        // Sign-in markers and end reasons go into one list, so the order of both kinds of callback
        // is checked at once.
        List<Object> states = new ArrayList<>();
        Client.setOnClientStateChangeListener(new IClientStateChangeListener() {
            @Override
            public void onClientSignedIn() {
                states.add("in");
            }

            @Override
            public void onClientSignedOut(ClientSessionEndReason reason) {
                states.add(reason);
            }
        });
        run(Client.signIn(EMAIL, PASSWORD));
        Client.signOut();
        run(Client.signIn(EMAIL, PASSWORD));
        assertNull(run(Client.deleteAccount()));

        // Exactly four callbacks are expected, in call order; the deletion reports its own reason,
        // not USER_SIGN_OUT.
        assertEquals(Arrays.asList("in", ClientSessionEndReason.USER_SIGN_OUT, "in",
                ClientSessionEndReason.USER_ACCOUNT_DELETED), states);
        assertFalse(Client.isSignedIn());
        // The deleted account can't sign in any more.
        assertEquals(HttpErrorCategory.UNAUTHORIZED, run(Client.signIn(EMAIL, PASSWORD)).getHttpErrorCategory());
    }

    @Test
    public void readsTheAccountAfterAnUpdate() throws Exception {
        run(Client.signIn(EMAIL, PASSWORD));
        assertNull(run(Client.updateAccount(new UpdateAccountInformation().set("city", "Gdańsk"))));

        assertEquals("Gdańsk", data(Client.getAccount()).getCity());
        // The first name from the seed is kept, so updating one field leaves the others as they
        // were.
        assertEquals("Anna", data(Client.getAccount()).getFirstName());
    }

    @Test
    public void updatesThePhoneWithTheCodeItWasSent() throws Exception {
        run(Client.signIn(EMAIL, PASSWORD));
        assertNull(run(Client.requestPhoneUpdate("+48600999888")));
        // The server logs each SMS it sends; the greedy ".* " removes everything up to the last
        // space, which leaves the last word of the line, the code.
        String code = server.lastLog("SMS to +48600999888").replaceAll(".* ", "");

        // A code other than the one sent is refused as BAD_REQUEST and does not change the phone.
        assertEquals(HttpErrorCategory.BAD_REQUEST, run(Client.confirmPhoneUpdate("+48600999888", "000000x")).getHttpErrorCategory());
        assertNull(run(Client.confirmPhoneUpdate("+48600999888", code)));
        Client.signOut();
        // Once confirmed, the new number signs in with the unchanged password.
        assertNull(run(Client.signIn("+48600999888", PASSWORD)));
    }

    @Test
    public void changesThePasswordAfterCheckingTheStoredOne() throws Exception {
        // With client refresh on and no sign-in yet, no password is stored, so changePassword
        // throws when it is called, before any request, not through the error callback.
        SdkTestSupport.init(server.getBaseUrl(), true, null);
        assertThrows(EmptyStoredPasswordException.class, () -> Client.changePassword("New-2", PASSWORD));

        run(Client.signIn(EMAIL, PASSWORD));
        // The stored password from the sign-in is compared with the given current one; a mismatch
        // throws at once.
        assertThrows(InvalidStoredPasswordException.class, () -> Client.changePassword("New-2", "wrong"));
        assertNull(run(Client.changePassword("New-2", PASSWORD)));

        Client.signOut();
        // After the change the server refuses the old password.
        assertEquals(HttpErrorCategory.UNAUTHORIZED, run(Client.signIn(EMAIL, PASSWORD)).getHttpErrorCategory());
        assertNull(run(Client.signIn(EMAIL, "New-2")));
    }

    @Test
    public void keepsThePasswordOfTheLatestSignInEncrypted() throws Exception {
        // Client refresh is on, so this sign-in stores the password.
        SdkTestSupport.init(server.getBaseUrl(), true, null);
        run(Client.signIn(EMAIL, PASSWORD));
        // Without client refresh the change is not stored
        SdkTestSupport.init(server.getBaseUrl(), false, null);
        // The one-argument change needs no stored password and succeeds on the server.
        assertNull(run(Client.changePassword("New-2")));
        SdkTestSupport.init(server.getBaseUrl(), true, null);
        // The server accepts New-2, and because refresh is on again this sign-in stores it.
        assertNull(run(Client.signIn(EMAIL, "New-2")));

        try (Cursor cursor = CoreDbHelper.getInstance().getReadableDatabase().rawQuery("SELECT Password FROM Client", null)) {
            assertTrue(cursor.moveToFirst());
            // The Password column holds something other than the plain text.
            assertNotEquals("New-2", cursor.getString(0));
        }
        // Another init resets the SDK's static fields, so the check below can only pass if the
        // stored value read back from the database matches New-2.
        SdkTestSupport.init(server.getBaseUrl(), true, null);
        assertNull(run(Client.changePassword("New-3", "New-2")));
    }

    @Test
    public void countsTheClientsEventsInItsAnalytics() throws Exception {
        run(Client.signIn(EMAIL, PASSWORD));
        Tracker.send(new CustomEvent("screen.click", "Buy", null));
        Tracker.flush();
        // Two events reach the server: the application-started event queued at init, and the one
        // sent here.
        SdkTestSupport.waitFor(() -> server.events().size() == 2);

        // The events analytic equals those two events; with no name, the seed offers three
        // analytics; an unknown name fails, and its message names it.
        assertEquals(2f, data(Client.getAnalytics("events")).getResult(), 0f);
        assertEquals(3, data(Client.getAnalytics()).size());
        assertTrue(error(Client.getAnalytics("visits")).getMessage().contains("visits"));
    }

    @Test
    public void listsPromotionsByExpiryAndStatus() throws Exception {
        run(Client.signIn(EMAIL, PASSWORD));
        // With true the seed gives one promotion, with false two; neither is active yet, so the
        // ACTIVE filter gives none.
        assertEquals(1, data(Client.getPromotions(true)).getPromotions().size());
        assertEquals(2, data(Client.getPromotions(false)).getPromotions().size());
        List<PromotionStatus> active = Collections.singletonList(PromotionStatus.ACTIVE);
        assertTrue(data(Client.getPromotions(true, active)).getPromotions().isEmpty());

        // Activating by code makes promo-1 active; deactivating it empties the filter again, and
        // deactivating it a second time is refused as BAD_REQUEST.
        assertNull(run(Client.activatePromotionByCode("SPRING10")));
        Promotion promotion = data(Client.getPromotions(true, active)).getPromotions().get(0);
        assertEquals("promo-1", promotion.getUuid());
        assertNull(run(Client.deactivatePromotionByUuid("promo-1")));
        assertTrue(data(Client.getPromotions(true, active)).getPromotions().isEmpty());
        assertEquals(HttpErrorCategory.BAD_REQUEST, run(Client.deactivatePromotionByUuid("promo-1")).getHttpErrorCategory());
    }

    @Test
    public void assignsVouchersFromAPool() throws Exception {
        run(Client.signIn(EMAIL, PASSWORD));
        String first = data(Client.getOrAssignVoucher("pool-1")).getData().getCode();
        // getOrAssignVoucher returns the code already held for the pool, while assignVoucherCode
        // always takes a new one.
        assertEquals(first, data(Client.getOrAssignVoucher("pool-1")).getData().getCode());
        String second = data(Client.assignVoucherCode("pool-1")).getData().getCode();
        assertNotEquals(first, second);

        List<VoucherCodesData> assigned = data(Client.getAssignedVoucherCodes()).getData();
        // Assigned codes come back in the order they were given, and each belongs to the signed-in
        // client's uuid.
        assertEquals(Arrays.asList(first, second), Arrays.asList(assigned.get(0).getCode(), assigned.get(1).getCode()));
        assertEquals(Client.getUuid(), assigned.get(0).getClientUuid());
    }

    @Test
    public void getTokenRefreshesAnExpiringToken() throws Exception {
        // The shorter lifetime makes the token from this sign-in one that getToken refreshes;
        // tokens issued after it get the longer one.
        server.tokenLifetime = 600;
        run(Client.signIn(EMAIL, PASSWORD));
        server.tokenLifetime = 3600;
        String token = data(Client.getToken());

        assertTrue(server.requests.contains("GET v4/auth/refresh/client"));
        // After the refresh, a second call returns the same token.
        assertEquals(token, data(Client.getToken()));
    }

    @Test
    public void withClientRefreshALapsedSessionSignsInAgain() throws Exception {
        SdkTestSupport.init(server.getBaseUrl(), true, null);
        // A negative lifetime gives a token that has already lapsed, so the successful sign-in
        // still leaves isSignedIn false.
        server.tokenLifetime = -10;
        run(Client.signIn(EMAIL, PASSWORD));
        assertFalse(Client.isSignedIn());
        server.tokenLifetime = 3600;

        assertEquals("Anna", data(Client.getAccount()).getFirstName());
        // With client refresh, getAccount signed in again with the stored credentials, which makes
        // two login requests in all.
        assertEquals(2, Collections.frequency(server.requests, "POST v4/auth/login/client/"));
    }

    @Test
    public void signsInAtTheCustomAuthUrl() throws Exception {
        // ServerTestBase stops only its own server, so this second one is stopped in finally.
        StandInServer authServer = SdkTestSupport.startServer();
        try {
            SdkTestSupport.init(server.getBaseUrl(), false, new CustomClientAuthConfig(authServer.getBaseUrl()), null);
            // Clearing the log after init keeps only the sign-in traffic, so the next asserts
            // compare that alone.
            server.requests.clear();
            assertNull(run(Client.signIn(EMAIL, PASSWORD)));

            assertTrue(authServer.requests.contains("POST v4/auth/login/client/"));
            assertFalse(server.requests.contains("POST v4/auth/login/client/"));
        } finally {
            authServer.stop();
        }
    }
}
