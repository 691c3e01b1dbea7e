/*
 * Holds one client's identity (UUID, optional custom identifier and email, login) and its
 * password, which is stored only in encrypted form. The password is encrypted and decrypted with a
 * 32-byte key that is generated once per install, written to a file in the app's no-backup
 * directory and Base64-encoded before use. setPassword and setEncryptedPassword change nothing
 * unless Ixlera.getClientRefresh() is true. copy duplicates every field into a new instance.
 */
package com.ixlera.sdk.client.persistence;

import android.support.annotation.Nullable;
import android.util.Base64;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.EncryptionUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

public final class Client {
    // The password key is made at random for this install and kept out of backups.
    private static final String SECRET_KEY_FILE = "ixlera_password_key";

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

    /**
     * When client refresh is off, the call is ignored and the previously encrypted value is kept,
     * so getPassword still returns the old password.
     */
    public void setPassword(final String password) {
        if(Ixlera.getClientRefresh()) {
            encryptedPassword = EncryptionUtils.encrypt(password, getSecretKey());
        }
    }

    /**
     * null when no password is kept, or when it was kept under another install's key, as after a
     * restore from backup.
     */
    @Nullable
    public String getPassword() {
        try {
            return EncryptionUtils.decrypt(encryptedPassword, getSecretKey());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void setEncryptedPassword(final String encryptedPassword) {
        if (Ixlera.getClientRefresh()) {
            this.encryptedPassword = encryptedPassword;
        }
    }

    @Nullable
    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    /**
     * Synchronized so two first-time callers cannot each generate and write a different key. An
     * existing file must hold at least 32 bytes: readFully throws EOFException on a shorter file,
     * and that becomes an IllegalStateException. The 32 bytes encode to 44 Base64 characters (11
     * groups of 4), and NO_WRAP leaves out the trailing newline.
     */
    private static synchronized String getSecretKey() {
        File file = new File(Ixlera.getApplicationContext().getNoBackupFilesDir(), SECRET_KEY_FILE);
        byte[] key = new byte[32];
        try {
            if (file.exists()) {
                try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                    in.readFully(key);
                }
            } else {
                new SecureRandom().nextBytes(key);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(key);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(key, Base64.NO_WRAP);
    }

    /**
     * Assigns encryptedPassword directly, so the copy keeps the ciphertext even when client
     * refresh is off, unlike setEncryptedPassword.
     */
    Client copy() {
        Client copy = new Client(uuid);
        copy.customIdentifier = customIdentifier;
        copy.customEmail = customEmail;
        copy.login = login;
        copy.encryptedPassword = encryptedPassword;
        return copy;
    }
}
