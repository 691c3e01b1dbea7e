/*
 * Singleton that implements IClientAccountManager by forwarding identity and sign-in calls to
 * ClientManager, while it handles the client token and API key itself. On first construction it
 * loads the saved token from prefs storage and takes the API key from Ixlera. If a different key
 * was saved on an earlier run, it clears the token, and then it saves the current key. setToken
 * updates the in-memory token and also persists it, so a later process reads it back.
 */
package com.ixlera.sdk.client.persistence;

import android.support.annotation.Nullable;

import com.ixlera.sdk.client.persistence.prefs.ClientSharedPrefsStorage;
import com.ixlera.sdk.client.persistence.prefs.IClientPrefsStorage;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.model.Token;
import com.ixlera.sdk.core.persistence.AuthAccountManager;

public class ClientAccountManager extends AuthAccountManager implements IClientAccountManager {

    private static IClientAccountManager instance;

    private final String clientApiKey;

    private Token clientToken;

    private final ClientManager clientManager;

    private final IClientPrefsStorage prefsStorage;

    private ClientAccountManager() {
        prefsStorage = ClientSharedPrefsStorage.getInstance();

        clientToken = prefsStorage.readClientToken();
        clientApiKey = Ixlera.getClientApiKey();
        clientManager = ClientManager.getInstance();

        // Runs after the token is loaded, so a changed API key can discard the token that was just
        // read.
        manageApiKey(clientApiKey);
    }

    /**
     * Created on the first call; every later call returns the same object.
     */
    public static IClientAccountManager getInstance() {
        if (instance == null) {
            instance = new ClientAccountManager();
        }
        return instance;
    }

    private void manageApiKey(String clientApiKey) {
        String savedClientApiKey = prefsStorage.readClientApiKey();
        // Example: saved key "A" and current key "B" lead to clearToken. On a first run nothing is
        // saved, so nothing is cleared. A null current key with a saved key also counts as a
        // change. The current key is always saved afterwards.
        if ((savedClientApiKey != null) && !savedClientApiKey.equals(clientApiKey)) {
            clearToken();
        }
        prefsStorage.saveClientApiKey(clientApiKey);
    }

    @Override
    public void setNewAnonymousClient() {
        clientManager.setNewAnonymousClient();
    }

    @Override
    public boolean hasCustomIdentifier() {
        return clientManager.hasCustomIdentifier();
    }

    @Override
    public void setCustomIdentifier(String customIdentifier) {
        clientManager.setCustomIdentifier(customIdentifier);
    }

    @Override
    public String getCustomIdentifier() {
        return clientManager.getCustomIdentifier();
    }

    @Override
    public boolean hasCustomEmail() {
        return clientManager.hasCustomEmail();
    }

    @Override
    public void setCustomEmail(final String customEmail) {
        clientManager.setCustomEmail(customEmail);
    }

    @Override
    public String getCustomEmail() {
        return clientManager.getCustomEmail();
    }

    @Override
    public String getUuid() {
        return clientManager.getUuid();
    }

    @Override
    public String getLogin() {
        return clientManager.getLogin();
    }

    @Override
    public String getPassword() {
        return clientManager.getPassword();
    }

    /**
     * Returns the UUID the sign-in request should use; the staging rules are in
     * ClientManager.onSigningAttempt.
     */
    @Override
    public String onSigningAttempt(String login, String password) {
        return clientManager.onSigningAttempt(login, password);
    }

    @Override
    public void onSigningSuccess() {
        clientManager.onSigningSuccess();
    }

    @Override
    public void onPasswordUpdate(String password) {
        clientManager.onPasswordUpdate(password);
    }

    @Override
    public void setToken(Token token) {
        // Memory is updated first, so getToken reflects the new token at once, whatever the
        // storage write does.
        clientToken = token;
        prefsStorage.saveClientToken(token);
    }

    @Nullable
    @Override
    public Token getToken() {
        return clientToken;
    }

    @Override
    public String getApiKey() {
        return clientApiKey;
    }
}
