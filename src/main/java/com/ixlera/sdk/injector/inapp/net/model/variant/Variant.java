/*
 * Holds one in-app message variant as Gson binds it from JSON: an id plus a nested value with the
 * template name and the HTML to render.
 */
package com.ixlera.sdk.injector.inapp.net.model.variant;

import com.google.gson.annotations.SerializedName;

/**
 * One variant of an in-app message: its template and its HTML.
 */
public class Variant {

    @SerializedName("id")
    private String id;
    @SerializedName("value")
    private Value value;

    public String getId() {
        return id;
    }

    public Value getValue() {
        return value;
    }

    /**
     * Any key missing from the JSON leaves its field null, and the getters return it as is.
     */
    public static class Value {
        @SerializedName("template")
        private String template;
        @SerializedName("html")
        private String html;

        public String getTemplate() {
            return template;
        }

        public String getHtml() {
            return html;
        }
    }
}
