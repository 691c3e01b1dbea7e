/*
 * Groups HTTP status codes into the categories that ApiError reports.
 */
package com.ixlera.sdk.error;

public enum HttpErrorCategory {
    BAD_REQUEST,
    UNAUTHORIZED,
    FORBIDDEN,
    NOT_FOUND,
    CLIENT_ERROR,
    SERVER_ERROR,
    /** No HTTP answer: a connection failure or another error. */
    UNKNOWN;

    /**
     * Only 400, 401, 403 and 404 get their own category. Other codes go by range: 409 gives
     * CLIENT_ERROR, 503 gives SERVER_ERROR, and 0 or 302 gives UNKNOWN.
     */
    static HttpErrorCategory fromCode(int code) {
        switch (code) {
            case 400:
                return BAD_REQUEST;
            case 401:
                return UNAUTHORIZED;
            case 403:
                return FORBIDDEN;
            case 404:
                return NOT_FOUND;
            default:
                if (code >= 500) {
                    return SERVER_ERROR;
                }
                return code >= 400 ? CLIENT_ERROR : UNKNOWN;
        }
    }
}
