/*
 * Contract for the client account manager: client identity (UUID, custom identifier, email, login,
 * password) plus a two-step sign-in flow.
 */
package com.ixlera.sdk.client.persistence;

import com.ixlera.sdk.core.persistence.IAuthAccountManager;

public interface IClientAccountManager extends IAuthAccountManager {

    void setNewAnonymousClient();

    boolean hasCustomIdentifier();

    void setCustomIdentifier(final String customIdentifier);

    String getCustomIdentifier();

    boolean hasCustomEmail();

    void setCustomEmail(final String customEmail);

    String getCustomEmail();

    String getUuid();

    String getLogin();

    String getPassword();

    /**
     * Call this before onSigningSuccess. It returns the UUID that the sign-in should use.
     */
    String onSigningAttempt(String login, String password);

    void onSigningSuccess();

    void onPasswordUpdate(String password);
}
