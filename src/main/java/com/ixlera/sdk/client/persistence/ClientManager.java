/*
 * Keeps the current client record (a DbClient) and writes every change through IClientStorage. On
 * construction it loads the stored client, or creates and saves an anonymous one with a random
 * UUID if none exists. Sign-in has two steps. onSigningAttempt stages the login, the password and
 * possibly a new UUID in the tmp fields and returns the UUID to use. onSigningSuccess then writes
 * the staged values to the client.
 */
package com.ixlera.sdk.client.persistence;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ixlera.sdk.core.persistence.IClientStorage;
import com.ixlera.sdk.core.persistence.sqllite.CoreStorage;
import com.ixlera.sdk.core.persistence.sqllite.DbClient;

import java.util.UUID;

public final class ClientManager {

    @Nullable
    private String tmpLogin;
    @Nullable
    private String tmpPassword;
    @Nullable
    private String tmpUuid;

    @NonNull
    private final IClientStorage clientStorage;
    @NonNull
    private volatile DbClient currentClient;

    private static volatile ClientManager clientManager;

    private ClientManager(@NonNull final IClientStorage clientStorage) {
        this.clientStorage = clientStorage;
        final DbClient client = this.clientStorage.getClient();
        if (client == null) {
            setNewAnonymousClient();
        } else {
            currentClient = client;
        }
    }

    /**
     * Synchronized, so concurrent first calls build only one instance and read the client from
     * storage once.
     */
    static synchronized ClientManager getInstance() {
        if (clientManager == null) {
            clientManager = new ClientManager(new CoreStorage());
        }
        return clientManager;
    }

    /**
     * Stored login "a", attempt "a": only the password is staged and the current UUID is returned.
     * Attempt "b": the login, the password and a fresh UUID are staged and the fresh UUID is
     * returned, so a different user gets a new identity. No stored login: the login and password
     * are staged and the current UUID is kept, so the anonymous client takes on the login.
     */
    String onSigningAttempt(final String login, final String password) {
        if (hasLogin()) {
            if (compareLogin(login)) {
                tmpLogin = null;
                tmpPassword = password;
                tmpUuid = null;
            } else {
                tmpLogin = login;
                tmpPassword = password;
                tmpUuid = UUID.randomUUID().toString();
            }
        } else {
            tmpLogin = login;
            tmpPassword = password;
            tmpUuid = null;
        }
        return tmpUuid == null ? getUuid() : tmpUuid;
    }

    /**
     * Only non-null staged values are applied, in the order login, password, UUID, and each one is
     * saved separately. The tmp fields are not cleared, so a second call applies the same values
     * again.
     */
    void onSigningSuccess() {
        if (tmpLogin != null) {
            setLogin(tmpLogin);
        }
        if (tmpPassword != null) {
            setPassword(tmpPassword);
        }
        if (tmpUuid != null) {
            setUuid(tmpUuid);
        }
    }

    void onPasswordUpdate(final String password) {
        setPassword(password);
    }

    private boolean hasLogin() {
        return getLogin() != null;
    }

    private boolean compareLogin(final String newLogin) {
        // Exact, case-sensitive match; "A" and "a" count as different users.
        return hasLogin() && getLogin().equals(newLogin);
    }

    private void setUuid(@NonNull final String uuid) {
        currentClient.setUuid(uuid);
        clientStorage.saveClient(currentClient.getClient());
    }

    private void setLogin(final String login) {
        currentClient.setLogin(login);
        clientStorage.saveClient(currentClient.getClient());
    }

    private void setPassword(final String password) {
        currentClient.setPassword(password);
        clientStorage.saveClient(currentClient.getClient());
    }

    /**
     * The record returned by saveClient becomes current, replacing any earlier login and password.
     */
    void setNewAnonymousClient() {
        Client client = new Client(UUID.randomUUID().toString());
        this.currentClient = clientStorage.saveClient(client);
    }

    void setCustomIdentifier(final String customIdentifier) {
        currentClient.setCustomIdentifier(customIdentifier);
        clientStorage.saveClient(currentClient.getClient());
    }

    void setCustomEmail(final String customEmail) {
        currentClient.setCustomEmail(customEmail);
        clientStorage.saveClient(currentClient.getClient());
    }

    boolean hasCustomIdentifier() {
        return currentClient.hasCustomIdentifier();
    }

    String getCustomIdentifier() {
        return currentClient.getCustomIdentifier();
    }

    boolean hasCustomEmail() {
        return currentClient.hasCustomEmail();
    }

    String getCustomEmail() {
        return currentClient.getCustomEmail();
    }

    String getUuid() {
        return currentClient.getUuid();
    }

    String getLogin() {
        return currentClient.getLogin();
    }

    String getPassword() {
        return currentClient.getPassword();
    }

}
