/*
 * Declares the sign-in, sign-up and token-refresh calls of the authentication layer. In
 * AuthApiImpl each returns an Observable that sends one request per subscription and emits the
 * server's answer, either wrapped in an AuthResult or as returned. Nothing is sent until a caller
 * subscribes.
 */
package com.ixlera.sdk.core.net.api.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.core.net.auth.response.TokenInfo;

import io.reactivex.Observable;

public interface AuthApi {
    /**
     * AuthApiImpl sends every argument, with provider.getProvider() in place of the provider
     * object, as one IdentityLoginRequest to loginWithIdentity; nullable values are passed through
     * as given.
     */
    Observable<AuthResult> signInWithProvider(@Nullable String email,
                                                        @NonNull ClientIdentityProvider provider,
                                                        @NonNull String identityProvider,
                                                        @NonNull String apiKey,
                                                        @NonNull String uuid,
                                                        @Nullable String password,
                                                        @Nullable String deviceId,
                                                        @Nullable Agreements agreements,
                                                        @Nullable Attributes attributes,
                                                        @Nullable String customId);

  /**
   * Takes the same arguments as signInWithProvider, but AuthApiImpl sends them to
   * loginWithIdentityConditional and emits its ConditionalAuthResponse unchanged instead of an
   * AuthResult.
   */
  Observable<ConditionalAuthResponse> signInConditionally(
          @NonNull String identityProvider,
          @Nullable String email,
          @NonNull ClientIdentityProvider provider,
          @NonNull String apiKey,
          @NonNull String uuid,
          @Nullable String password,
          @Nullable String deviceId,
          @Nullable Agreements agreements,
          @Nullable Attributes attributes, @Nullable String customId);

    /**
     * AuthApiImpl forwards these to loginWithFacebook, including agreements and attributes.
     */
    Observable<AuthResult> signUpWithAgreements(@NonNull String facebookToken,
                                                         @NonNull String apiKey,
                                                         @NonNull String uuid,
                                                         @NonNull String deviceId,
                                                         @Nullable Agreements agreements,
                                                         @Nullable Attributes attributes
    );

    /**
     * AuthApiImpl forwards the last argument into an OAuthLoginRequest and calls
     * loginWithOAuthNoRegistration with null agreements and attributes.
     */
    Observable<AuthResult> signUp(@NonNull String facebookToken,
                                           @NonNull String apiKey,
                                           @NonNull String uuid,
                                           @NonNull String deviceId,
                                           @Nullable String customId
    );

    /**
     * AuthApiImpl calls loginWithOAuth, passing agreements and attributes along.
     */
    Observable<AuthResult> signUpWithDetails(@NonNull String facebookToken,
                                           @NonNull String apiKey,
                                           @NonNull String uuid,
                                           @NonNull String deviceId,
                                           @Nullable String customId,
                                           @Nullable Agreements agreements,
                                           @Nullable Attributes attributes
    );

    /**
     * AuthApiImpl calls loginWithFacebookNoRegistration with null agreements and attributes.
     */
    Observable<AuthResult> signIn(@NonNull String facebookToken,
                                           @NonNull String apiKey,
                                           @NonNull String uuid,
                                           @NonNull String deviceId
    );

    /**
     * Needs no credential; AuthApiImpl sends only these three values to loginAnonymously.
     */
    Observable<AuthResult> signInWithToken(@NonNull String apiKey, @NonNull String uuid, String deviceID);

    /**
     * Emits the TokenInfo from refreshSession as is, without an AuthResult wrapper.
     */
    Observable<TokenInfo> refreshToken(String token);

}
