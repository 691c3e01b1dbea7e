/*
 * Manages a client's account and session for the SDK: signing in and up, account, password and
 * email changes, push registration, access tokens and event queries, each returned as a deferred
 * call object. Almost every public operation builds an RxJava Observable from a service singleton,
 * subscribes it on the io scheduler and observes on the Android main thread, then wraps it in an
 * IApiCall or IDataApiCall. Auth flows store the token in a map step before their success listener
 * runs. Flows that end a session clear stored session data, replace the stored UUID and call
 * notifySignedIn. Session events from the dispatcher singletons are routed back into the same
 * storage and the state listener.
 */
package com.ixlera.sdk.client;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlera.sdk.client.api.ClientSessionApi;
import com.ixlera.sdk.client.api.service.ClientApi;
import com.ixlera.sdk.client.api.service.ClientApiFactory;
import com.ixlera.sdk.client.model.AuthConditions;
import com.ixlera.sdk.client.model.ClientIdentityProvider;
import com.ixlera.sdk.client.model.ConditionalAuthResponse;
import com.ixlera.sdk.client.model.ConditionalAuthenticationStatus;
import com.ixlera.sdk.client.model.DeleteAccountRequestBody;
import com.ixlera.sdk.client.model.EmailChangeRequestBody;
import com.ixlera.sdk.client.model.GetAccountInformation;
import com.ixlera.sdk.client.model.NoTokenException;
import com.ixlera.sdk.client.model.UpdateAccountInformation;
import com.ixlera.sdk.client.model.client.ActivateClient;
import com.ixlera.sdk.client.model.client.Agreements;
import com.ixlera.sdk.client.model.client.Attributes;
import com.ixlera.sdk.client.model.client.ClientEventsQuery;
import com.ixlera.sdk.client.model.client.RegisterClient;
import com.ixlera.sdk.client.model.events.ClientEventData;
import com.ixlera.sdk.client.model.listener.OnClientStateChangeListener;
import com.ixlera.sdk.client.model.password.PasswordResetConfirmation;
import com.ixlera.sdk.client.model.password.PasswordResetRequest;
import com.ixlera.sdk.client.model.push.RegisterForPushRequest;
import com.ixlera.sdk.client.persistence.ClientContext;
import com.ixlera.sdk.client.persistence.ClientStorage;
import com.ixlera.sdk.client.persistence.account.ClientAccountManager;
import com.ixlera.sdk.core.listeners.ActionListener;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.core.listeners.OnRegisterForPushListener;
import com.ixlera.sdk.core.net.ApiErrorListener;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.DataListener;
import com.ixlera.sdk.core.net.DataSuccessApiCall;
import com.ixlera.sdk.core.net.ErrorApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.net.SuccessApiCall;
import com.ixlera.sdk.core.net.SuccessErrorApiCall;
import com.ixlera.sdk.core.net.SuccessListener;
import com.ixlera.sdk.core.net.api.auth.AuthApi;
import com.ixlera.sdk.core.net.api.auth.AuthApiImpl;
import com.ixlera.sdk.core.net.api.auth.AuthResult;
import com.ixlera.sdk.core.persistence.manager.CacheManager;
import com.ixlera.sdk.core.preferences.PushPreferences;
import com.ixlera.sdk.core.session.event.PushRequiredEvent;
import com.ixlera.sdk.core.session.event.SessionEvent;
import com.ixlera.sdk.core.session.event.SessionEventDispatcher;
import com.ixlera.sdk.core.session.event.SessionEventListener;
import com.ixlera.sdk.core.session.event.SessionRevokedEvent;
import com.ixlera.sdk.core.session.event.SessionStartedEvent;
import com.ixlera.sdk.core.session.lifecycle.SessionLifecycle;
import com.ixlera.sdk.core.session.lifecycle.SessionStore;
import com.ixlera.sdk.core.session.uuid.UuidGenerator;
import com.ixlera.sdk.core.types.enums.ClientSessionEndReason;
import com.ixlera.sdk.core.types.enums.ClientSignOutMode;
import com.ixlera.sdk.core.types.model.Token;
import com.ixlera.sdk.core.utils.AppInfo;
import com.ixlera.sdk.core.utils.DateFormatter;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.RecognizeClientEvent;
import com.ixlera.sdk.injector.inapp.IInAppOperationsManager;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Registers itself with four session event sources in the constructor, so one instance receives
 * push-required, sign-out, session-started and session-revoked events for its whole lifetime.
 */
class ClientAuthManager implements SessionEventListener {

    /**
     * Shared client store that the auth, sign-out, UUID and recognize methods all read or write:
     * token, UUID, user id and session data.
     */
    private final ClientStorage clientStorage = ClientContext.getClientStorage();
    private final ClientApi clientService = ClientApiFactory.getInstance();
    private final AuthApi authService = AuthApiImpl.getInstance();
    private final ClientSessionApi sessionService = ClientSessionApi.getInstance();
    private final PushPreferences pushPreferences = PushPreferences.getInstance();
    /**
     * Used only by notifySignedIn, which asks it to check for available in-app messages.
     */
    private final IInAppOperationsManager inAppManager = InAppOperationsManager.getInstance();

    /**
     * Created per instance and started once in the constructor.
     */
    private final SessionLifecycle sessionLifecycle = new SessionLifecycle();
    /**
     * Asked for push registration by notifySignedIn, by handlePendingPushRegistration and on every
     * PushRequiredEvent.
     */
    private final OnRegisterForPushListener pushListener;
    /**
     * Never null: it starts as the NULL listener and setStateListener and clearStateListener put
     * NULL back in place of a missing listener.
     */
    @NonNull
    private OnClientStateChangeListener stateListener = OnClientStateChangeListener.NULL;

    /**
     * Listeners are registered before the lifecycle starts, so any session event dispatched once
     * it is running already reaches this instance. The pending push check runs last, when
     * pushListener is already set.
     */
    ClientAuthManager(OnRegisterForPushListener pushListener) {
        this.pushListener = pushListener;
        registerEventListeners();
        sessionLifecycle.start();
        handlePendingPushRegistration();
    }

    /**
     * One instance is registered with all four sources; onSessionEvent tells the events apart by
     * their exact runtime class.
     */
    private void registerEventListeners() {
        SessionEventDispatcher.getInstance().register(this);
        SessionStartedEvent.getInstance().register(this);
        PushRequiredEvent.getInstance().register(this);
        SessionRevokedEvent.getInstance().register(this);
    }

    /**
     * The pending flag is set by registerForPush when its call fails. The flag is cleared right
     * after the listener is asked, so each failure leads to a single retry request on the next
     * construction, unless the retried registration fails and sets it again.
     */
    private void handlePendingPushRegistration() {
        if (pushPreferences.isPushRegistrationPending()) {
            pushListener.onRegisterForPushRequired();
            pushPreferences.setPushRegistrationPending(false);
        }
    }

    /**
     * Once the server confirms the deletion, the success listener clears session data with reason
     * USER_ACCOUNT_DELETED, stores a fresh random UUID and triggers push and in-app checks. If the
     * call fails, local state is left as it was.
     */
    IApiCall deleteAccount(String email, String password, String deviceId) {
        Observable<Void> observable = clientService.deleteAccount(email, password, deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return new SuccessApiCall<>(observable, new SuccessListener() {
            @Override public void onSuccess() {
                clearSessionData(ClientSessionEndReason.USER_ACCOUNT_DELETED);
                resetSession();
                notifySignedIn();
            }
        });
    }

    /**
     * Plain pass-through: the call has no success or error side effects on local state.
     */
    IApiCall updatePassword(String email, String currentPassword, String newPassword) {
        Observable<Void> observable = clientService.updatePassword(email, currentPassword, newPassword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return new BasicApiCall<>(observable);
    }

    /**
     * The client UUID comes from resolveUuid(email), which may clear the stored UUID first when
     * the email maps to a different client. Email and password take the sixth and seventh slots of
     * authenticate; the first slot is null here, while the provider flows pass the email there.
     */
    IApiCall signIn(@NonNull String email, @NonNull String password, @Nullable String deviceId) {
        Observable<AuthResult> authIdentityObservable = authService
                .authenticate(null,
                        ClientIdentityProvider.IXLERA,
                        clientStorage.clientId(),
                        resolveUuid(email),
                        deviceId,
                        email,
                        password,
                        null,
                        null,
                        null);

        // map runs after observeOn, so saveToken runs on the main thread. An exception thrown
        // there reaches the call as an error, and the success listener is not run.
        Observable identityObservable = authIdentityObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override public AuthResult apply(AuthResult authResult) throws Exception {
                        clientStorage.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        // The success listener runs after the map step has stored the token. It then calls
        // clientStorage.clear and asks for push registration and in-app checks.
        return new SuccessApiCall<>(identityObservable, new SuccessListener() {
            @Override public void onSuccess() {
                clientStorage.clear();
                notifySignedIn();
            }
        });
    }

    /**
     * The UUID is resolved once, up front, so the possible clearing of the stored UUID happens
     * when the call is built, not when it is executed.
     */
    IDataApiCall<AuthConditions> signInConditionally(@NonNull String email, @NonNull String password, @Nullable String deviceId) {
        String clientUuid = resolveUuid(email);
        Observable<ConditionalAuthResponse> authIdentityObservable = authService
                .authenticateConditionally(
                        clientStorage.clientId(),
                        null,
                        ClientIdentityProvider.IXLERA,
                        clientUuid,
                        deviceId,
                        email,
                        password,
                        null,
                        null,
                        null);

        Observable<AuthConditions> identityObservable = authIdentityObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ConditionalAuthResponse, AuthConditions>() {
                    @Override
                    public AuthConditions apply(@io.reactivex.annotations.NonNull ConditionalAuthResponse conditionalAuthResponse) throws Exception {
                        // A token is stored only when one is present and the status is SUCCESS.
                        // Any other status is still passed on with its conditions, so the caller
                        // can act on it without a token being saved.
                        if (conditionalAuthResponse.getToken() != null && ConditionalAuthenticationStatus.valueOf(conditionalAuthResponse.getStatus()) == ConditionalAuthenticationStatus.SUCCESS) {
                            clientStorage.saveToken(conditionalAuthResponse.getToken(), conditionalAuthResponse.getExpiration(), conditionalAuthResponse.getRealm(), conditionalAuthResponse.getOrigin(), conditionalAuthResponse.getCustomId());
                        }
                        // valueOf needs the status string to match a constant name exactly. A null
                        // status or an unknown name throws inside map, and the call then ends with
                        // an error instead of data.
                        return new AuthConditions(ConditionalAuthenticationStatus.valueOf(conditionalAuthResponse.getStatus()), conditionalAuthResponse.getConditions());
                    }
                });

        // The data listener runs for any AuthConditions emitted, whatever the status, not only for
        // SUCCESS.
        return new DataSuccessApiCall<>(identityObservable, new DataListener<AuthConditions>() {
            @Override
            public void onData(AuthConditions data) {
                clientStorage.clear();
                notifySignedIn();
            }
        });
    }

    /**
     * The UUID sent is the one in storage, unlike the sign-in flows, which use resolveUuid.
     */
    IApiCall recoverPassword(String email) {
        Observable<Void> observable = clientService.recoverPassword(getUuid(), email, AppInfo.getDeviceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return new BasicApiCall<>(observable);
    }

    /**
     * Restores the NULL listener, so later session events still call a listener without a null
     * check.
     */
    public void clearStateListener() {
        stateListener = OnClientStateChangeListener.NULL;
    }

    /**
     * IXLERA is rejected with an error observable and no request is sent. The UUID is keyed by
     * customId when given, otherwise by email.
     */
    IDataApiCall<AuthConditions> signInWithProvider(@NonNull String email, @NonNull ClientIdentityProvider provider, @NonNull String token, @Nullable Agreements agreements, @Nullable Attributes attributes, @Nullable String customId) {
        if (provider == ClientIdentityProvider.IXLERA) {
            Observable<AuthConditions> errorObservable = Observable.error(new Throwable("Please use signIn method to log in with Ixlera"));
            return new BasicDataApiCall<>(errorObservable);
        }
        String clientUuid = resolveUuid(customId == null ? email : customId);
        // The provider token takes the fifth slot, which signIn and signInConditionally fill with
        // deviceId, and agreements, attributes and customId fill the last three slots.
        Observable<ConditionalAuthResponse> authIdentityObservable = authService
                .authenticateConditionally(
                        clientStorage.clientId(),
                        email,
                        provider,
                        clientUuid,
                        token,
                        null,
                        null,
                        agreements,
                        attributes,
                        customId);

        Observable<AuthConditions> identityObservable = authIdentityObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ConditionalAuthResponse, AuthConditions>() {
                    @Override
                    public AuthConditions apply(@io.reactivex.annotations.NonNull ConditionalAuthResponse conditionalAuthResponse) throws Exception {
                        // Same rule as signInConditionally: only a present token with status
                        // SUCCESS is stored; any status is passed on with its conditions.
                        if (conditionalAuthResponse.getToken() != null && ConditionalAuthenticationStatus.valueOf(conditionalAuthResponse.getStatus()) == ConditionalAuthenticationStatus.SUCCESS) {
                            clientStorage.saveToken(conditionalAuthResponse.getToken(), conditionalAuthResponse.getExpiration(), conditionalAuthResponse.getRealm(), conditionalAuthResponse.getOrigin(), conditionalAuthResponse.getCustomId());
                        }
                        return new AuthConditions(ConditionalAuthenticationStatus.valueOf(conditionalAuthResponse.getStatus()), conditionalAuthResponse.getConditions());
                    }
                });

        return new DataSuccessApiCall<>(identityObservable, new DataListener<AuthConditions>() {
            @Override
            public void onData(AuthConditions data) {
                clientStorage.clear();
                notifySignedIn();
            }
        });
    }

    /**
     * Same local cleanup as deleteAccount once the server confirms the deletion.
     */
    IApiCall deleteAccountByPassword(String email, String password, String deviceId) {
        Observable<Void> observable = clientService.deleteAccountByPassword(email, password, deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return new SuccessApiCall<>(observable, new SuccessListener() {
            @Override public void onSuccess() {
                clearSessionData(ClientSessionEndReason.USER_ACCOUNT_DELETED);
                resetSession();
                notifySignedIn();
            }
        });
    }

    /**
     * Same IXLERA rejection and UUID keying as signInWithProvider, but this flow uses
     * authenticate and stores the token unconditionally.
     */
    IApiCall signUpWithProvider(@NonNull String email, @NonNull ClientIdentityProvider provider, @NonNull String token, @Nullable Agreements agreements, @Nullable Attributes attributes, @Nullable String customId) {
        if (provider == ClientIdentityProvider.IXLERA) {
            Observable<Void> errorObservable = Observable.error(new Throwable("Please use signIn method to log in with Ixlera"));
            return new BasicApiCall<>(errorObservable);
        }
        // Keys the UUID by customId when given, otherwise by email, matching signInWithProvider so
        // both flows resolve the same identity to the same UUID.
        String clientUuid = resolveUuid(customId == null ? email : customId);
        Observable<AuthResult> authIdentityObservable = authService
                .authenticate(
                        email,
                        provider,
                        clientStorage.clientId(),
                        clientUuid,
                        token,
                        null,
                        null,
                        agreements,
                        attributes,
                        customId);

        // Unlike signInWithProvider, no status is checked: any AuthResult emitted has its token
        // saved before the success listener runs.
        Observable identityObservable = authIdentityObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override public AuthResult apply(AuthResult authResult) throws Exception {
                        clientStorage.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        return new SuccessApiCall<>(identityObservable, new SuccessListener() {
            @Override public void onSuccess() {
                clientStorage.clear();
                notifySignedIn();
            }
        });
    }

    /**
     * The argument is passed straight to revokeSession as the identifier. onSessionEvent supplies
     * it from SessionRevokedEvent.EXTRA_SESSION_ID.
     */
    private void clearClientDataFor(final String clientUuid) {
        Observable<Void> observable = sessionService.revokeSession(clientUuid);
        // A successful revoke changes nothing locally. Only when the revoke fails is local session
        // data cleared, with reason SYSTEM_SIGN_OUT.
        new BasicApiCall<>(observable).execute(new ActionListener() {
            @Override public void onAction() {
                /* DOES NOTHING */
            }
        }, new DataActionListener<ApiError>() {
            @Override public void onDataAction(ApiError data) {
                clearSessionData(ClientSessionEndReason.SYSTEM_SIGN_OUT);
            }
        });
    }

    /**
     * Answers from local storage only; no request is made.
     */
    boolean isSignedIn() {
        return clientStorage.isSignedIn();
    }

    /**
     * Clears the stored UUID and stores a new random one, with no link to any identity. The
     * account deletion and changeEmailSimple flows call it after clearing session data.
     */
    void resetSession() {
        clientStorage.clearUuid();
        String clientUuid = UuidGenerator.generate();
        clientStorage.setUuid(clientUuid);
    }

    // Drops the stored UUID when the identity resolves to a different client
    private String resolveUuid(String identity) {
        // getUuidFor maps the identity to a UUID. When that UUID differs from the one
        // Client.getUuid reports, the stored UUID is cleared, but the identity's UUID is still
        // returned for use in the request.
        String identityUuid = clientStorage.getUuidFor(identity);
        if (!identityUuid.equals(Client.getUuid())) {
            clientStorage.clearUuid();
        }
        return identityUuid;
    }

    /**
     * On success this ends the local session with reason USER_ACCOUNT_DELETED and stores a fresh
     * random UUID, the same cleanup as the deletion flows.
     */
    IApiCall changeEmailSimple(String email) {
        Observable<Void> observable = clientService.changeEmail(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        return new SuccessApiCall<>(observable, new SuccessListener() {
            @Override public void onSuccess() {
                clearSessionData(ClientSessionEndReason.USER_ACCOUNT_DELETED);
                resetSession();
                notifySignedIn();
            }
        });
    }

    /**
     * Shared by every flow that signs in, signs up, deletes an account or ends a session: it asks
     * for push registration and forces an in-app availability check (argument true).
     */
    private void notifySignedIn() {
        pushListener.onRegisterForPushRequired();
        inAppManager.checkAvailableInApps(true);
    }

    /**
     * Reads the UUID from storage. Used by recoverPassword, linkAccount and
     * buildDeleteAccountBody.
     */
    String getUuid() {
        return clientStorage.getUuid();
    }

    /**
     * With a clientId the new UUID comes from UuidGenerator.generateFor(clientId); with null it is
     * random.
     */
    void startSession(String clientId) {
        clientStorage.clearUuid();
        String clientUuid = clientId != null ? UuidGenerator.generateFor(clientId) : UuidGenerator.generate();
        clientStorage.setUuid(clientUuid);
    }

    IApiCall sendEmailChange(String email) {
        Observable<Void> observable = clientService.sendEmailChange(email, AppInfo.getDeviceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    /**
     * Resets a fresh SessionStore after notifying, whereas endSessionWithReason calls clear on
     * one.
     */
    private void endSession() {
        notifySignedIn();
        new SessionStore().reset();
    }

    /**
     * sessionService emits the client store itself, and map pulls the token from it. A missing
     * token is thrown as NoTokenException, so the call fails rather than passing null on.
     */
    IApiCall requestAccessToken() {
        Observable<Token> observable = sessionService.requestAccessToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ClientStorage, Token>() {
                    @Override public Token apply(ClientStorage clientStorage) throws Exception {
                        Token token = clientStorage.getToken();
                        if (token == null) {
                            throw new NoTokenException();
                        }
                        return token;
                    }
                });

        return new BasicApiCall<>(observable);
    }

    /**
     * The UUID is keyed by customId when given, otherwise by username. customId is used only for
     * that keying and is not passed to authService.signUp.
     */
    IApiCall signUp(@NonNull String username, @NonNull String pass, @Nullable Agreements agreements, @Nullable Attributes attributes, @Nullable String customId) {
        String clientUuid = resolveUuid(customId == null ? username : customId);
        Observable<AuthResult> authObservable = authService
                .signUp(
                        username,
                        clientStorage.clientId(),
                        clientUuid,
                        pass,
                        agreements,
                        attributes);

        Observable identityObservable = authObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override public AuthResult apply(AuthResult authResult) throws Exception {
                        clientStorage.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        return new SuccessApiCall<>(identityObservable, new SuccessListener() {
            @Override public void onSuccess() {
                clientStorage.clear();
                notifySignedIn();
            }
        });
    }

    /**
     * Same token handling as signUp, but customId is also sent to the server here.
     */
    IApiCall registerWithEmail(@NonNull String username, @NonNull String pass, @Nullable Agreements agreements, @Nullable Attributes attributes, @Nullable String customId) {
        String clientUuid = resolveUuid(customId == null ? username : customId);
        Observable<AuthResult> authObservable = authService
                .registerWithEmail(
                        username,
                        clientStorage.clientId(),
                        clientUuid,
                        pass,
                        customId,
                        agreements,
                        attributes);

        Observable identityObservable = authObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override public AuthResult apply(AuthResult authResult) throws Exception {
                        clientStorage.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        return new SuccessApiCall<>(identityObservable, new SuccessListener() {
            @Override public void onSuccess() {
                clientStorage.clear();
                notifySignedIn();
            }
        });
    }

    /**
     * customId only affects UUID keying; the request gets username, clientId, the resolved UUID
     * and password.
     */
    IApiCall signInSilently(@NonNull String username, @NonNull String pass, @Nullable String customId) {
        String clientUuid = resolveUuid(customId == null ? username : customId);
        Observable<AuthResult> authObservable = authService
                .signInSilently(
                        username,
                        clientStorage.clientId(),
                        clientUuid,
                        pass);

        Observable identityObservable = authObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override public AuthResult apply(AuthResult authResult) throws Exception {
                        clientStorage.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        return new SuccessApiCall<>(identityObservable, new SuccessListener() {
            @Override public void onSuccess() {
                clientStorage.clear();
                notifySignedIn();
            }
        });
    }

    /**
     * Same UUID keying as signInSilently. customId is also passed on to signUpSilently.
     */
    IApiCall signUpSilently(@NonNull String username, @NonNull String pass, @Nullable String customId) {
        String clientUuid = resolveUuid(customId == null ? username : customId);
        Observable<AuthResult> authObservable = authService
                .signUpSilently(
                        username,
                        clientStorage.clientId(),
                        clientUuid,
                        pass,
                        customId);

        Observable identityObservable = authObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<AuthResult, AuthResult>() {
                    @Override public AuthResult apply(AuthResult authResult) throws Exception {
                        clientStorage.saveToken(authResult.getToken(), authResult.getExpiration(), authResult.getRealm(), authResult.getOrigin(), authResult.getCustomId());
                        return authResult;
                    }
                });

        return new SuccessApiCall<>(identityObservable, new SuccessListener() {
            @Override public void onSuccess() {
                clientStorage.clear();
                notifySignedIn();
            }
        });
    }

    /**
     * Changes the caller's RegisterClient object: its UUID is overwritten with the one resolved
     * from its email, and its device id with the current device id.
     */
    IApiCall registerClient(@NonNull RegisterClient registerClient) {
        registerClient.setUuid(resolveUuid(registerClient.getEmail()));
        registerClient.setDeviceId(AppInfo.getDeviceId());
        Observable<Void> observable = clientService.registerClient(registerClient).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // On success this calls resetClientData, not the clear used by the auth flows, before the
        // push and in-app checks.
        return new SuccessApiCall<>(observable, new SuccessListener() {
            @Override public void onSuccess() {
                clientStorage.resetClientData();
                notifySignedIn();
            }
        });
    }

    /**
     * Local sign-out runs from both the success and the error listener, so local state is cleared
     * even when the server call fails.
     */
    IApiCall signOut(final ClientSignOutMode mode) {
        Observable<Void> observable = clientService.signOut(mode.getMode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new SuccessErrorApiCall<>(observable, new SuccessListener() {
            @Override public void onSuccess() {
                performSignOut(mode);
            }
        }, new ApiErrorListener() {
            @Override public void onApiError(ApiError error) {
                performSignOut(mode);
            }
        });
    }

    void clearSessionData(ClientSessionEndReason reason) {
        clientStorage.clearSession(reason);
    }

    /**
     * Clears the session store, clears session data with the given reason and stores a new random
     * UUID. performSignOut uses it for SIGN_OUT_WITH_SESSION_DESTROY.
     */
    void endSessionWithReason(ClientSessionEndReason withReason) {
        new SessionStore().clear();
        clearSessionData(withReason);
        String uuid = UuidGenerator.generate();
        clientStorage.setUuid(uuid);
    }

    IApiCall recoverPasswordRequest(@NonNull String newPassword) {
        Observable<Void> observable = clientService.recoverPasswordRequest(newPassword).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    /**
     * The caller supplies uuid and deviceId here, unlike most methods, which read them from
     * storage or AppInfo.
     */
    IApiCall changeEmailAddress(String email, String password, String uuid, String deviceId, @Nullable String externalToken, @Nullable String customId) {
        EmailChangeRequestBody emailChangeBody = buildEmailChangeBody(email, password, uuid, deviceId, externalToken, customId);

        Observable<Void> observable = clientService.changeEmailAddress(emailChangeBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IApiCall activateClient(@NonNull ActivateClient activateClient) {
        Observable<Void> observable = clientService.activateClient(activateClient).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<Void>(observable);
    }

    IApiCall requestPasswordReset(@NonNull PasswordResetRequest passwordResetRequest) {
        Observable<Void> observable = clientService.requestPasswordReset(passwordResetRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<Void>(observable);
    }

    /**
     * Links using the UUID in storage and the current device id. The call has no local side
     * effects.
     */
    IApiCall linkAccount(String email, String password) {
        Observable<Void> observable = clientService.linkAccount(email, getUuid(), password, AppInfo.getDeviceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<Void>(observable);
    }

    IApiCall confirmPasswordReset(@NonNull PasswordResetConfirmation passwordResetConfirmation) {
        Observable<Void> observable = clientService.confirmPasswordReset(passwordResetConfirmation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<Void>(observable);
    }

    /**
     * The body is built before the request, so the UUID and device id are the values current when
     * the call is created. On success the cleanup matches deleteAccount.
     */
    IApiCall deleteAccountWithProvider(String token, ClientIdentityProvider clientIdentityProvider, final String customId) {
        DeleteAccountRequestBody deleteAccountBody = buildDeleteAccountBody(token, clientIdentityProvider, customId);
        Observable<Void> observable = clientService.deleteAccountWithProvider(deleteAccountBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new SuccessApiCall<>(observable, new SuccessListener() {
            @Override public void onSuccess() {
                clearSessionData(ClientSessionEndReason.USER_ACCOUNT_DELETED);
                resetSession();
                notifySignedIn();
            }
        });
    }

    /**
     * The UUID comes from Client.getUuid, not from getUuid.
     */
    IApiCall registerForPush(RegisterForPushRequest registerForPushRequest) {
        Observable<Void> observable = clientService.registerForPush(Client.getUuid(), registerForPushRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // A failure only sets the pending flag. The next constructor run then calls
        // handlePendingPushRegistration, which asks the push listener to try again.
        return new ErrorApiCall<>(observable, new ApiErrorListener() {
            @Override public void onApiError(ApiError error) {
                pushPreferences.setPushRegistrationPending(true);
            }
        });
    }

    /**
     * Same token extraction as requestAccessToken, but the Token is returned as data through an
     * IDataApiCall.
     */
    IDataApiCall<Token> getAccessToken() {
        Observable<Token> observable = sessionService.getAccessToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<ClientStorage, Token>() {
                    @Override public Token apply(ClientStorage clientStorage) throws Exception {
                        Token token = clientStorage.getToken();
                        if (token == null) {
                            throw new NoTokenException();
                        }
                        return token;
                    }
                });

        return new BasicDataApiCall<>(observable);
    }

    IApiCall updateAccountInformation(@NonNull UpdateAccountInformation updateAccountInformation) {
        Observable<Void> observable = clientService.updateAccountInformation(updateAccountInformation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IDataApiCall<GetAccountInformation> getAccountInformation() {
        Observable<GetAccountInformation> observable = clientService.getAccountInformation().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new DataSuccessApiCall<>(observable, new DataListener<GetAccountInformation>() {
            // Each response received is saved to the CacheManager singleton before the caller
            // receives it.
            @Override public void onData(GetAccountInformation data) {
                CacheManager.getInstance().save(data);
            }
        });
    }

    IApiCall updateConsents(String email, String customIdentity, @Nullable Boolean clientTermsAccepted) {
        Observable<Void> observable = clientService.updateConsents(email, customIdentity, AppInfo.getDeviceId(), clientTermsAccepted).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IApiCall changePasswordWithToken(String oldPassword, String newPassword, String externalToken, String customId) {
        Observable<Void> observable = clientService.changePasswordWithToken(oldPassword, newPassword, externalToken, customId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IApiCall setMarketingAgreement(String email, boolean marketingAgreement) {
        Observable<Void> observable = clientService.setMarketingAgreement(email, marketingAgreement).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    IApiCall updateProfile(String oldEmail, String newEmail) {
        Observable<Void> observable = clientService.updateProfile(oldEmail, newEmail, AppInfo.getDeviceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return new BasicApiCall<>(observable);
    }

    /**
     * An empty or null action list sends null. Each given time is formatted in the device's
     * default time zone, and a null time is sent as null.
     */
    IDataApiCall<List<ClientEventData>> getClientEvents(ClientEventsQuery query) {
        String actions = joinActions(query.actions);
        String timeFrom = query.timeFrom != null ? new DateFormatter(query.timeFrom).format(TimeZone.getDefault()) : null;
        String timeTo = query.timeTo != null ? new DateFormatter(query.timeTo).format(TimeZone.getDefault()) : null;

        // timeTo is passed before timeFrom, in the order getClientEvents declares its parameters.
        Observable<List<ClientEventData>> observable = clientService.getClientEvents(actions, timeTo, timeFrom, query.limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new BasicDataApiCall<>(observable);
    }

    /**
     * Adds to the caller's params map, then stores a UUID derived from the email, or from the id
     * when no email is given, and sends a RecognizeClientEvent.
     */
    void recognizeClient(@Nullable String email, @Nullable String id, @NonNull HashMap<String, Object> params) {
        // At least one identifier is required. Both null throws at once, before params or storage
        // are touched.
        if (email == null && id == null) {
            throw new NullPointerException("recognizeAnonymous method. Both arguments are null. At least one parameter is needed.");
        } else {
            // Example: email null, id "c42" gives params customIdentify "c42" and no email key.
            // email becomes "c42", so the UUID comes from generateFor("c42").
            if (id != null) {
                params.put("customIdentify", id);
            } else {
                id = email;
            }

            if (email != null) {
                params.put("email", email);
            } else {
                email = id;
            }
        }
        // Replaces the stored UUID with one derived from the identity, so later calls act for the
        // recognized client.
        clientStorage.clearUuid();
        String recognizeUuid = UuidGenerator.generateFor(email);
        clientStorage.setUuid(recognizeUuid);

        Tracker.send(new RecognizeClientEvent(params));
    }

    /**
     * Drops the current account, stores clientId as the user id, stores a new random UUID and ends
     * the session.
     */
    void clearClientData(String clientId) {
        ClientAccountManager.getInstance().setCurrentAccount(null);
        clientStorage.setUserId(clientId);
        clientStorage.clearUuid();
        String clientUuid = UuidGenerator.generate();
        clientStorage.setUuid(clientUuid);
        endSession();
    }

    /**
     * Uses exact class comparison, so a subclass of an event type matches none of the branches.
     * The checks are independent ifs, and each event runs the branch for its own class.
     */
    @Override
    public void onSessionEvent(SessionEvent event, HashMap<String, Object> data) {
        if (event.getClass() == PushRequiredEvent.class) {
            pushListener.onRegisterForPushRequired();
        }
        // The end reason is read from data and cast. A value of another type throws
        // ClassCastException, and a missing one passes null to the listener.
        if (event.getClass() == SessionEventDispatcher.class) {
            ClientSessionEndReason endReason = (ClientSessionEndReason) data.get(SessionEventDispatcher.EXTRA_END_REASON);
            stateListener.onClientSignedOut(endReason);
        }
        if (event.getClass() == SessionStartedEvent.class) {
            stateListener.onClientSignedIn();
        }
        // The session id is cast to String and used as the identifier for the revoke request in
        // clearClientDataFor.
        if (event.getClass() == SessionRevokedEvent.class) {
            String customId = (String) data.get(SessionRevokedEvent.EXTRA_SESSION_ID);
            clearClientDataFor(customId);
        }
    }

    /**
     * A null argument is replaced with the NULL listener, which keeps the field non-null.
     */
    public void setStateListener(OnClientStateChangeListener stateListener) {
        if (stateListener == null) {
            this.stateListener = OnClientStateChangeListener.NULL;
        } else {
            this.stateListener = stateListener;
        }
    }

    /**
     * Returns null for a null or empty list, otherwise the comma-separated actions.
     */
    private String joinActions(List<String> actions) {
        String joinedActions = null;
        if (actions != null && !actions.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String action : actions) {
                sb.append(action + ",");
            }
            String temp = sb.toString();
            // Drops the trailing comma. Example: ["open","buy"] builds "open,buy," and returns
            // "open,buy".
            joinedActions = temp.substring(0, temp.length() - 1);
        }
        return joinedActions;
    }

    /**
     * For IXLERA the token argument is sent as the password. For other providers it is sent as
     * the provider token together with customId. clientIdentityProvider must not be null on the
     * non-IXLERA path.
     */
    private DeleteAccountRequestBody buildDeleteAccountBody(String token, ClientIdentityProvider clientIdentityProvider, String customId) {
        DeleteAccountRequestBody deleteAccountBody = new DeleteAccountRequestBody();
        // The UUID and device id are read when the body is built, from storage and AppInfo.
        deleteAccountBody.setUuid(getUuid());
        deleteAccountBody.setDeviceId(AppInfo.getDeviceId());

        // Any provider other than IXLERA takes the else branch and calls getProvider on it, so a
        // null provider throws NullPointerException there.
        if (clientIdentityProvider == ClientIdentityProvider.IXLERA) {
            deleteAccountBody.setIdentityProvider(ClientIdentityProvider.IXLERA.getProvider());
            deleteAccountBody.setPassword(token);
        } else {
            deleteAccountBody.setIdentityProvider(clientIdentityProvider.getProvider());
            deleteAccountBody.setIdentityProviderToken(token);
            deleteAccountBody.setCustomId(customId);
        }

        return deleteAccountBody;
    }

    /**
     * Copies each argument into the body unchanged; nullable externalToken and customId stay null
     * when not given.
     */
    private EmailChangeRequestBody buildEmailChangeBody(String email, String password, String uuid, String deviceId, @Nullable String externalToken, @Nullable String customId) {
        EmailChangeRequestBody emailChangeBody = new EmailChangeRequestBody();
        emailChangeBody.setEmail(email);
        emailChangeBody.setPassword(password);
        emailChangeBody.setExternalToken(externalToken);
        emailChangeBody.setUuid(uuid);
        emailChangeBody.setDeviceId(deviceId);
        emailChangeBody.setCustomId(customId);
        return emailChangeBody;
    }

    /**
     * The reason is always USER_SIGN_OUT. SIGN_OUT clears session data only;
     * SIGN_OUT_WITH_SESSION_DESTROY also clears the session store and stores a new UUID; any other
     * mode leaves local state unchanged.
     */
    private void performSignOut(ClientSignOutMode mode) {
        ClientSessionEndReason reason = ClientSessionEndReason.USER_SIGN_OUT;
        if (mode.equals(ClientSignOutMode.SIGN_OUT)) {
            clearSessionData(reason);
        }
        if (mode.equals(ClientSignOutMode.SIGN_OUT_WITH_SESSION_DESTROY)) {
            endSessionWithReason(reason);
        }
    }
}
