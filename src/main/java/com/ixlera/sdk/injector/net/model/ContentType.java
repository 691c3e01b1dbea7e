/*
 * Maps the content type names that pushes carry to constants.
 */
package com.ixlera.sdk.injector.net.model;

public enum ContentType {
    UNKNOWN(null),
    SIMPLE_PUSH("simple-push"),
    TEMPLATE_BANNER("template-banner"),
    SILENT_COMMAND("silent-command"),
    SILENT_SDK_COMMAND("silent-sdk-command");

    private final String apiName;

    ContentType(String apiName) {
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    /**
     * UNKNOWN for null or an unknown name.
     */
    public static ContentType getByApiName(String apiName) {
        for (ContentType type : values()) {
            // UNKNOWN has a null name and is skipped here, so it is reached only as the fallback;
            // a null argument matches no named constant.
            if (type.apiName != null && type.apiName.equals(apiName)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
