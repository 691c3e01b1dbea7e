/*
 * Reads a banner from a push's string data map by turning the map into a JSON tree and binding it
 * with Gson; the content entry holds the banner itself as JSON text. fromJson returns a banner
 * only after validate passes: the content type must name the template banner, and the content must
 * parse into a banner whose page maps to a valid kind.
 */
package com.ixlera.sdk.injector.net.model.push.banner;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.injector.net.exception.Validable;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.ContentType;

import java.util.Map;

/**
 * A banner in the shape of a push's data map: the banner itself is the JSON content.
 */
public class IxleraBanner implements Validable {

    @SerializedName("issuer")
    private String issuer;
    @SerializedName("content_type")
    private String contentType;
    @SerializedName("message_type")
    private String messageType;
    @SerializedName("content")
    private String content;

    /**
     * Transient, so Gson neither reads nor writes it; it caches the banner parsed from content on
     * first access, and a failed parse stays null and is retried on the next call.
     */
    private transient TemplateBanner templateBanner;

    @Nullable
    public static IxleraBanner fromJson(Map<String, String> data, Gson gson) {
        try {
            IxleraBanner banner = gson.fromJson(gson.toJsonTree(data), IxleraBanner.class);
            banner.validate();
            return banner;
        } catch (RuntimeException | ValidationException e) {
            return null;
        }
    }

    @Override
    public void validate() throws ValidationException {
        if (ContentType.getByApiName(contentType) != ContentType.TEMPLATE_BANNER) {
            throw new ValidationException("\"" + contentType + "\" is not a banner content type.");
        }
        if (getTemplateBanner() == null || templateBanner.getPage() == null) {
            throw ValidationException.createEmptyFieldException("content");
        }
    }

    public TemplateBanner getTemplateBanner() {
        if (templateBanner == null && content != null) {
            templateBanner = TemplateBanner.fromJson(content, ServiceConfig.getInstance().getGson());
        }
        return templateBanner;
    }
}
