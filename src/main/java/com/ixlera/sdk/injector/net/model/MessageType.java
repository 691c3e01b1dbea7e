/*
 * Maps the message type names that pushes carry to constants.
 */
package com.ixlera.sdk.injector.net.model;

public enum MessageType {
    UNKNOWN(null),
    NOTIFICATION("notification"),
    SILENT("silent");

    private final String apiName;

    MessageType(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    /**
     * UNKNOWN for null or an unknown name.
     */
    public static MessageType getByApiName(String apiName) {
        for (MessageType type : values()) {
            // The null check keeps UNKNOWN out of the comparison, so "silent" returns SILENT and
            // null returns UNKNOWN.
            if (type.apiName != null && type.apiName.equals(apiName)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
