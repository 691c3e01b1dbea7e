/*
 * Tests the Profile API against the ServerTestBase server: client create, read, update and delete,
 * registration by email and phone, input validation before any request, password reset, push
 * registration, the business token, promotions and vouchers. As used here, run gives null on
 * success and the ApiError on failure, while data and error unwrap a result or an error. Mailed
 * links, SMS codes and tokens come from server.lastLog with replaceAll(".* ", ""), which keeps
 * only the text after the last space; for example, a line ending " 123456" yields "123456".
 */
package com.ixlera.sdk.profile;

import static com.ixlera.sdk.SdkTestSupport.data;
import static com.ixlera.sdk.SdkTestSupport.error;
import static com.ixlera.sdk.SdkTestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ixlera.sdk.SdkTestSupport;
import com.ixlera.sdk.ServerTestBase;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.error.HttpErrorCategory;
import com.ixlera.sdk.injector.net.exception.InvalidEmailException;
import com.ixlera.sdk.injector.net.exception.InvalidPhoneNumberException;
import com.ixlera.sdk.profile.model.client.ClientProfile;
import com.ixlera.sdk.profile.model.client.CreateClient;
import com.ixlera.sdk.profile.model.client.RegisterClient;
import com.ixlera.sdk.profile.model.client.UpdateClient;
import com.ixlera.sdk.profile.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.profile.model.password.PasswordResetRequest;
import com.ixlera.sdk.profile.model.promotion.ProfilePromotion;
import com.ixlera.sdk.profile.persistence.ProfileAccountManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ServerTestBase {

    private static final String EMAIL = "anna@example.com";

    @Before
    public void initProfile() {
        // The init id "seed-client-1" is later treated as the client uuid for push registration
        // and vouchers.
        Profile.init(SdkTestSupport.app(), SdkTestSupport.PUSH, "seed-client-1");
    }

    @Test
    public void createsReadsUpdatesAndDeletesAClient() throws Exception {
        assertNull(run(Profile.createClient(new CreateClient().setEmail("jan@example.com").setFirstName("Jan"))));
        ClientProfile client = data(Profile.getClient("jan@example.com"));
        assertEquals("Jan", client.getFirstName());

        assertNull(run(Profile.updateClient(client.getId(), new UpdateClient().setCity("Sopot"))));
        assertEquals("Sopot", data(Profile.getClient("jan@example.com")).getCity());

        assertNull(run(Profile.deleteClient(client.getId())));
        // Once the client is deleted, reading it gives NOT_FOUND.
        assertEquals(HttpErrorCategory.NOT_FOUND, error(Profile.getClient("jan@example.com")).getHttpErrorCategory());
        // "jan" is not an email address, so the call throws InvalidEmailException at once instead
        // of returning an error.
        assertThrows(InvalidEmailException.class, () -> Profile.getClient("jan"));
    }

    @Test
    public void registersByEmailAndPhoneUntilActivatedOrConfirmed() throws Exception {
        assertNull(run(Profile.registerClientByEmail(new RegisterClient().setEmail("ola@example.com").setPassword("Pass-1"))));
        // A client registered by email cannot sign in until activated, so the attempt gets
        // UNAUTHORIZED.
        assertEquals(HttpErrorCategory.UNAUTHORIZED, run(Client.signIn("ola@example.com", "Pass-1")).getHttpErrorCategory());
        assertNull(run(Profile.activateClient("ola@example.com")));
        // Opens the activation link from the mailed message; reading it completes the activation
        // that allows the next sign-in.
        try (InputStream link = new URL(server.lastLog("E-mail to ola@example.com").replaceAll(".* ", "")).openStream()) {
            link.readAllBytes();
        }
        assertNull(run(Client.signIn("ola@example.com", "Pass-1")));

        assertNull(run(Profile.registerClientByPhone(new RegisterClient().setPhone("+48500600700").setPassword("Pass-2"))));
        String code = server.lastLog("SMS to +48500600700").replaceAll(".* ", "");
        // A wrong code gives BAD_REQUEST, and only the code sent by SMS confirms the phone.
        assertEquals(HttpErrorCategory.BAD_REQUEST, run(Profile.confirmPhoneRegistration("+48500600700", "x")).getHttpErrorCategory());
        assertNull(run(Profile.confirmPhoneRegistration("+48500600700", code)));
        assertNull(run(Client.signIn("+48500600700", "Pass-2")));

        // Registration without activation can sign in immediately.
        assertNull(run(Profile.registerClientByEmailWithoutActivation(new RegisterClient().setEmail("ela@example.com").setPassword("Pass-3"))));
        assertNull(run(Client.signIn("ela@example.com", "Pass-3")));
    }

    @Test
    public void rejectsAnInvalidEmailOrPhoneBeforeAnyRequest() {
        // Clears the request log, so the empty check at the end proves that none of the invalid
        // inputs sent a request.
        server.requests.clear();
        assertThrows(InvalidPhoneNumberException.class, () -> Profile.confirmPhoneRegistration("12", "123456"));
        assertThrows(InvalidEmailException.class, () -> Profile.activateClient("ola.example.com"));
        // Validation already happens in the setter, before any Profile call.
        assertThrows(InvalidEmailException.class, () -> new RegisterClient().setEmail("ola@"));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void resetsThePasswordWithTheMailedToken() throws Exception {
        assertNull(run(Profile.requestPasswordReset(new PasswordResetRequest(EMAIL))));
        String token = server.lastLog("E-mail to " + EMAIL).replaceAll(".* ", "");
        // A wrong token gives BAD_REQUEST; the mailed token sets the new password, which then
        // works for sign-in.
        assertEquals(HttpErrorCategory.BAD_REQUEST,
                run(Profile.confirmPasswordReset(new PasswordResetConfirmation("New-3", "wrong"))).getHttpErrorCategory());
        assertNull(run(Profile.confirmPasswordReset(new PasswordResetConfirmation("New-3", token))));

        assertNull(run(Client.signIn(EMAIL, "New-3")));
    }

    @Test
    public void registersThePushTokenForTheInitId() throws Exception {
        // The registration counter is already 1 after init, before registerForPush is called.
        assertEquals(1, SdkTestSupport.pushRegistrations.get());
        assertNull(run(Profile.registerForPush("fcm-token-1")));
        // The linked-device request is addressed by the init id used as the client uuid.
        assertTrue(server.requests.contains("POST v4/clients/by-uuid/seed-client-1/linked-devices"));
    }

    @Test
    public void getTokenGivesTheBusinessToken() throws Exception {
        String token = data(Profile.getToken());
        // The token has three dot-separated parts, like a JWT, and equals the raw token held by
        // ProfileAccountManager.
        assertEquals(3, token.split("\\.").length);
        assertEquals(ProfileAccountManager.getInstance().getToken().getRawJwt(), token);
    }

    @Test
    public void listsFindsAndRedeemsPromotionsWithinTheirLimit() throws Exception {
        assertEquals(3, data(Profile.getPromotions()).getData().getItems().size());
        // Passing 1 returns one item out of the three.
        assertEquals(1, data(Profile.getPromotions(1)).getData().getItems().size());
        assertEquals(2, data(Profile.getPromotionsByEmail(EMAIL)).getData().getItems().size());
        assertEquals(2, data(Profile.getPromotionsByPhone("+48600100200")).getData().getItems().size());
        assertEquals("promo-1", data(Profile.getPromotionByCode("SPRING10")).getData().getItems().get(0).getUuid());

        assertNull(run(Profile.redeemPromotionByEmail("SPRING10", EMAIL)));
        assertNull(run(Profile.redeemPromotionByCustomId("SPRING10", "ext-1")));
        // The third redemption of the code is refused with BAD_REQUEST; after the email and
        // custom-id redemptions succeeded, the quantity reads 2.
        assertEquals(HttpErrorCategory.BAD_REQUEST, run(Profile.redeemPromotionByPhone("SPRING10", "+48600100200")).getHttpErrorCategory());
        List<ProfilePromotion> promotions = data(Profile.getPromotionsByClientId("1")).getData().getItems();
        assertEquals(2, promotions.get(0).getCurrentRedeemedQuantity());
    }

    @Test
    public void assignsVouchersToAClient() throws Exception {
        String first = data(Profile.getOrAssignVoucher("pool-1", "seed-client-1")).getData().getCode();
        // A second getOrAssignVoucher call for the same pool and client returns the same code.
        assertEquals(first, data(Profile.getOrAssignVoucher("pool-1", "seed-client-1")).getData().getCode());
        // Without a client uuid the init id is the client.
        assertNotEquals(first, data(Profile.assignVoucherCode("pool-1", null)).getData().getCode());

        // Two codes: the one from getOrAssignVoucher and the one assigned with a null uuid, which
        // went to the init id, that is the same client.
        assertEquals(2, data(Profile.getClientVoucherCodes("seed-client-1")).getData().size());
    }
}
