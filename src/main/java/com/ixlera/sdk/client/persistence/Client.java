package com.ixlera.sdk.client.persistence;

import android.support.annotation.Nullable;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.EncryptionUtils;

public final class Client {
    private static final String SECRET_KEY = "password_secret_key";

    private String uuid;

    private String customIdentifier;

    private String customEmail;

    private String login;

    private String encryptedPassword;

    public Client(final String uuid) {
        this.uuid = uuid;
    }

    public boolean hasCustomIdentifier() {
        return getCustomIdentifier() != null;
    }

    public void setCustomIdentifier(final String customIdentifier) {
        this.customIdentifier = customIdentifier;
    }

    public String getCustomIdentifier() {
        return customIdentifier;
    }

    public boolean hasCustomEmail() {
        return getCustomEmail() != null;
    }

    public void setCustomEmail(final String customEmail) {
        this.customEmail = customEmail;
    }

    public String getCustomEmail() {
        return customEmail;
    }

    public void setUuid(final String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setLogin(final String login) {
        this.login = login;
    }

    @Nullable
    public String getLogin() {
        return login;
    }

    public void setPassword(final String password) {
        if(Ixlera.getClientRefresh()) {
            encryptedPassword = EncryptionUtils.encrypt(password, SECRET_KEY);
        }
    }

    @Nullable
    public String getPassword() {
        return EncryptionUtils.decrypt(encryptedPassword, SECRET_KEY);
    }

    Client copy() {
        Client copy = new Client(uuid);
        copy.customIdentifier = customIdentifier;
        copy.customEmail = customEmail;
        copy.login = login;
        copy.encryptedPassword = encryptedPassword;
        return copy;
    }
}
