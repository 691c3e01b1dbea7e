/*
 * Wraps a raw JWT with a signing key and the expiry time read from its payload. Outside this class
 * the fields are set only by decodeFromJWT, which stores both strings and then parses the middle
 * segment as JSON to take its exp claim.
 */
package com.ixlera.sdk.core.model;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

public class Token {
    private String rawJwt;
    private long expirationUnixTime;
    private String signKey;

    public static Token decodeFromJWT(String rawJwt, String signKey) throws Exception {
        Token token = new Token();
        token.signKey = signKey;
        token.rawJwt = rawJwt;
        // exp is read with getInt, so it must fit in an int before it is widened to long. A
        // missing or non-numeric claim throws JSONException.
        token.expirationUnixTime = decodeJwt(rawJwt).getInt("exp");
        return token;
    }

    private static JSONObject decodeJwt(String rawJwt) throws JSONException {
        // split takes a regex, hence the escaped dot. Input with fewer than three segments throws
        // ArrayIndexOutOfBoundsException at the reads below.
        String[] splitted_string = rawJwt.split("\\.");

        String base64EncodedHeader = splitted_string[0];
        String base64EncodedBody = splitted_string[1];
        String base64EncodedSignature = splitted_string[2];

        String header = new String(Base64.decode(base64EncodedHeader, Base64.URL_SAFE));
        // Only this payload segment is parsed into JSON.
        String body = new String(Base64.decode(base64EncodedBody, Base64.URL_SAFE));

        return new JSONObject(body);
    }

    public String getRawJwt() {
        return rawJwt;
    }

    public long getExpirationUnixTime() {
        return expirationUnixTime;
    }

    public String getSignKey() {
        return signKey;
    }
}
