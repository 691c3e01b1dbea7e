package com.ixlera.sdk.injector.net.model.push.banner;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.resolver.api.BasePageMapper;

/**
 * A banner: its campaign, its page and the event label that triggers it (none: shown at once).
 * The page is kept as the server sent it, so that the banner can be stored as JSON and read back.
 */
public class TemplateBanner extends BasePageMapper {

    @SerializedName("campaign")
    private Campaign campaign;
    @SerializedName("trigger")
    private String trigger;
    @SerializedName("page")
    private NetGenericPageData page;

    /**
     * null when the JSON is not a banner.
     */
    @Nullable
    public static TemplateBanner fromJson(String json, Gson gson) {
        try {
            TemplateBanner banner = gson.fromJson(json, TemplateBanner.class);
            return banner != null && banner.campaign != null && banner.page != null ? banner : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public String getTrigger() {
        return trigger;
    }

    /**
     * The page mapped to its kind, or null when it is not valid.
     */
    @Nullable
    public PageItem getPage() {
        try {
            return getPageItem(page);
        } catch (ValidationException e) {
            return null;
        }
    }
}
