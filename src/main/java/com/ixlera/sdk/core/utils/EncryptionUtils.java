/*
 * encrypt and decrypt invert each other when given the same key text. encryptBytes draws a fresh
 * IV on every call and puts it in front of the cipher text; decrypt splits it off again. Both
 * build the AES key through createKey, so the same text always gives the same key.
 */
package com.ixlera.sdk.core.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/GCM with a key derived from the given text by SHA-256. The result is base64 of a random
 * 12-byte IV followed by the cipher text. null stays null; a value that can't be decrypted under
 * the key throws IllegalArgumentException.
 */
public class EncryptionUtils {

    /**
     * decrypt uses the same constant to split the IV from the cipher text, so changing it breaks
     * values already stored.
     */
    private static final int IV_LENGTH = 12;

    public static String encrypt(String value, String key) {
        if (value == null) {
            return null;
        }
        try {
            return Base64.encodeToString(encryptBytes(value, key), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto failures become IllegalStateException, so callers handle no checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String value, String key) {
        if (value == null) {
            return null;
        }
        try {
            byte[] data = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 decoded bytes are the IV, and the 128-bit tag sits at the end of the
            // cipher text. For example, "abc" becomes 3 cipher bytes plus a 16-byte tag plus the
            // 12-byte IV, which is 31 bytes or 44 base64 characters.
            cipher.init(Cipher.DECRYPT_MODE, createKey(key), new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new IllegalArgumentException("Value can't be decrypted", e);
        }
    }

    private static byte[] encryptBytes(String value, String key) throws GeneralSecurityException {
        byte[] iv = new byte[IV_LENGTH];
        // Because the IV is random, one value encrypted twice gives two different strings.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, createKey(key), new GCMParameterSpec(128, iv));
        byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        // copyOf makes the full-length array with the IV in front, and arraycopy fills in the
        // cipher text after it.
        byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
        System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
        return result;
    }

    private static SecretKeySpec createKey(String key) throws GeneralSecurityException {
        // SHA-256 yields 32 bytes, so the key is AES-256. A null key throws NullPointerException
        // here, which decrypt turns into IllegalArgumentException and encrypt lets through.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
