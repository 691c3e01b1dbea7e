/*
 * Pairs a Client with its database row id. Apart from the id, every accessor forwards to the
 * wrapped Client, so setters change that object only, not the stored row.
 */
package com.ixlera.sdk.core.persistence.sqllite;

import android.support.annotation.NonNull;

import com.ixlera.sdk.client.persistence.Client;

public class DbClient {

    /**
     * Row id read from the _id column; it cannot change after construction.
     */
    private final long id;
    private final Client client;

    public DbClient(long id, Client client) {
        this.id = id;
        this.client = client;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public Client getClient() {
        return client;
    }

    public boolean hasCustomIdentifier() {
        return client.hasCustomIdentifier();
    }

    public String getCustomIdentifier() {
        return client.getCustomIdentifier();
    }

    public void setCustomIdentifier(String customIdentifier) {
        client.setCustomIdentifier(customIdentifier);
    }

    public boolean hasCustomEmail() {
        return client.hasCustomEmail();
    }

    public String getCustomEmail() {
        return client.getCustomEmail();
    }

    public void setCustomEmail(String customEmail) {
        client.setCustomEmail(customEmail);
    }

    public void setLogin(String login) {
        client.setLogin(login);
    }

    public String getLogin() {
        return client.getLogin();
    }

    /**
     * Forwards to Client.setPassword, while ClientTable writes the value of getEncryptedPassword
     * to the table.
     */
    public void setPassword(String password) {
        client.setPassword(password);
    }

    public String getPassword() {
        return client.getPassword();
    }

    public void setUuid(String uuid) {
        client.setUuid(uuid);
    }

    public String getUuid() {
        return client.getUuid();
    }
}
