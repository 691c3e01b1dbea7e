/*
 * Static entry point for the profile module: init stores the application context and creates one
 * ProfileSDK, and every other method hands its arguments to that instance and returns its API call
 * object. init must run first, because any other method called before it dereferences a null
 * profileSDK. A second call to init throws. Phone confirmation and activation validate their input
 * before any call is built, and push registration assembles a device description from the stored
 * context.
 */
package com.ixlera.sdk.profile;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.utils.DeviceInfoUtils;
import com.ixlera.sdk.core.utils.ValidationUtils;
import com.ixlera.sdk.injector.net.exception.InvalidEmailException;
import com.ixlera.sdk.injector.net.exception.InvalidPhoneNumberException;
import com.ixlera.sdk.profile.model.client.ActivateClient;
import com.ixlera.sdk.profile.model.client.AssignVoucherResponse;
import com.ixlera.sdk.profile.model.client.ClientProfile;
import com.ixlera.sdk.profile.model.client.ConfirmPhoneRegistrationPayload;
import com.ixlera.sdk.profile.model.client.CreateClient;
import com.ixlera.sdk.profile.model.client.ProfileVoucherCodesResponse;
import com.ixlera.sdk.profile.model.client.RegisterClient;
import com.ixlera.sdk.profile.model.client.UpdateClient;
import com.ixlera.sdk.profile.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.profile.model.password.PasswordResetRequest;
import com.ixlera.sdk.profile.model.promotion.ProfilePromotionResponse;
import com.ixlera.sdk.profile.model.push.RegisterForPushRequest;

public abstract class Profile {

  /**
   * Set once by init and never cleared; its non-null value is the only guard against a second
   * init.
   */
  private static ProfileSDK profileSDK;
  private static Context appContext;

  /**
   * Initialization of the Profile module
   */
  public static void init(Application application, OnRegisterForPushListener listener,
      String id) {
    if (profileSDK != null) {
      // ExceptionInInitializerError is an Error, not an Exception, so ordinary catch (Exception)
      // blocks do not catch a repeated init.
      throw new ExceptionInInitializerError("Init method can be called only once");
    }
    // The application context is kept, rather than the Application, for the device lookups in
    // getPushRequest.
    appContext = application.getApplicationContext();
    profileSDK = new ProfileSDK(listener, id);
  }

  public static IDataApiCall<ClientProfile> getClient(@NonNull String userId)
      throws InvalidEmailException {
    return profileSDK.getClient(userId);
  }

  public static IApiCall createClient(@NonNull CreateClient client) {
    return profileSDK.createClient(client);
  }

  public static IApiCall registerClientByEmail(@NonNull RegisterClient client) {
    // Email and phone registration share ProfileSDK.registerClient and differ only in the
    // LoginType passed.
    return profileSDK.registerClient(client, LoginType.EMAIL);
  }

  public static IApiCall registerClientByEmailWithoutActivation(@NonNull RegisterClient client) {
    return profileSDK.registerClientByEmailWithoutActivation(client);
  }

  public static IApiCall registerClientByPhone(@NonNull RegisterClient client) {
    return profileSDK.registerClient(client, LoginType.PHONE);
  }

  public static IApiCall confirmPhoneRegistration(@NonNull String phoneNumber,
      @NonNull String confirmationCode)
      throws InvalidPhoneNumberException {
    // Validation throws InvalidPhoneNumberException before the payload is built, so no request is
    // created for a bad number.
    ValidationUtils.validatePhoneNumber(phoneNumber);
    return profileSDK.confirmPhoneRegistration(
        new ConfirmPhoneRegistrationPayload(phoneNumber,
            confirmationCode));
  }

  /**
   * Update and delete address the client by numeric id, unlike getClient, which takes a userId
   * string.
   */
  public static IApiCall updateClient(long id, @NonNull UpdateClient client) {
    return profileSDK.updateClient(id, client);
  }

  public static IApiCall deleteClient(long id) {
    return profileSDK.deleteClient(id);
  }

  public static IApiCall activateClient(String email) throws InvalidEmailException {
    // The email is checked first, and an invalid one throws before any ActivateClient exists.
    ValidationUtils.validateEmail(email);
    return profileSDK.activateClient(new ActivateClient(email));
  }

  public static IApiCall requestPasswordReset(@NonNull PasswordResetRequest request) {
    return profileSDK.resetPassword(request);
  }

  public static IApiCall confirmPasswordReset(@NonNull PasswordResetConfirmation confirm) {
    return profileSDK.confirmResetPassword(confirm);
  }

  public static IApiCall registerForPush(@NonNull String token) {
    return profileSDK.registerForPush(getPushRequest(token));
  }

  public static IDataApiCall<String> getToken() {
    return profileSDK.getToken();
  }

  public static IDataApiCall<ProfilePromotionResponse> getPromotions() {
    return getPromotions(100);
  }

  public static IDataApiCall<ProfilePromotionResponse> getPromotions(int limit) {
    return profileSDK.getPromotions(limit);
  }

  public static IDataApiCall<ProfilePromotionResponse> getPromotionsByExternalId(String externalId) {
    // The by-field lookups pass a field name with its value; for example, getPromotionsByPhone(n)
    // sends "phone" and n. getPromotionByCode and getPromotionByUuid call getPromotion rather than
    // getPromotions.
    return profileSDK.getPromotions("externalId", externalId);
  }

  public static IDataApiCall<ProfilePromotionResponse> getPromotionsByPhone(String phoneNumber) {
    return profileSDK.getPromotions("phone", phoneNumber);
  }

  public static IDataApiCall<ProfilePromotionResponse> getPromotionsByClientId(String clientId) {
    return profileSDK.getPromotions("clientId", clientId);
  }

  public static IDataApiCall<ProfilePromotionResponse> getPromotionsByEmail(String email) {
    return profileSDK.getPromotions("email", email);
  }

  public static IDataApiCall<ProfilePromotionResponse> getPromotionByCode(String code) {
    return profileSDK.getPromotion("code", code);
  }

  public static IDataApiCall<ProfilePromotionResponse> getPromotionByUuid(String uuid) {
    return profileSDK.getPromotion("uuid", uuid);
  }

  public static IApiCall redeemPromotionByPhone(String code, String phoneNumber) {
    return profileSDK.redeemPromotion(code, "phone", phoneNumber);
  }

  public static IApiCall redeemPromotionByClientId(String code, String clientId) {
    return profileSDK.redeemPromotion(code, "clientId", clientId);
  }

  /**
   * The custom id method sends its value under the externalId field, the same field that
   * getPromotionsByExternalId uses.
   */
  public static IApiCall redeemPromotionByCustomId(String code, String externalId) {
    return profileSDK.redeemPromotion(code, "externalId", externalId);
  }

  public static IApiCall redeemPromotionByEmail(String code, String email) {
    return profileSDK.redeemPromotion(code, "email", email);
  }

  /**
   * clientUuid may be null, and is passed on to ProfileSDK as is.
   */
  public static IDataApiCall<AssignVoucherResponse> getOrAssignVoucher(@NonNull String poolUuid, @Nullable String clientUuid) {
    return profileSDK.getOrAssignVoucher(poolUuid, clientUuid);
  }

  public static IDataApiCall<ProfileVoucherCodesResponse> getClientVoucherCodes(@Nullable String uuid) {
    return profileSDK.getClientVoucherCodes(uuid);
  }

  public static IDataApiCall<AssignVoucherResponse> assignVoucherCode(@NonNull String poolUuid, @Nullable String clientUuid) {
    return profileSDK.assignVoucherCode(poolUuid, clientUuid);
  }

  /**
   * Helper method to prepare the push registration request
   */
  @SuppressLint("HardwareIds")
  private static RegisterForPushRequest getPushRequest(@NonNull String token) {
    // The Point's x and y fill the last two request arguments as screen width and height.
    Point screenSize = DeviceInfoUtils.getScreenSize(appContext);
    // Besides the device id and the token, the request carries a fixed platform name, the
    // manufacturer and model from DeviceInfo, a fixed string literal, a null argument and the
    // screen size.
    return new RegisterForPushRequest(DeviceInfoUtils.getDeviceId(appContext), token,
        "android", DeviceInfoUtils.DeviceInfo.MANUFACTURER,
        DeviceInfoUtils.DeviceInfo.MODEL, "3.2.11", null, screenSize.x, screenSize.y);
  }
}
