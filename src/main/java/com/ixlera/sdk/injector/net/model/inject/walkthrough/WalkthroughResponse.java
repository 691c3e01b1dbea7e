/*
 * A walkthrough as read from JSON: an id, a campaign and raw pages. getPages maps each raw page to
 * its page kind through BasePageMapper and builds a new list on every call, while the raw pages
 * stay as they were read.
 */
package com.ixlera.sdk.injector.net.model.inject.walkthrough;

import com.google.gson.annotations.SerializedName;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.Campaign;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.resolver.api.BasePageMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A walkthrough: its id, campaign and pages. Pages that are not valid are left out.
 */
public class WalkthroughResponse extends BasePageMapper {

    @SerializedName("id")
    private String id;
    @SerializedName("campaign")
    private Campaign campaign;
    @SerializedName("pages")
    private List<NetGenericPageData> pages;

    public String getId() {
        return id;
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public List<PageItem> getPages() {
        List<PageItem> pageItems = new ArrayList<>();
        // A null pages list gives an empty list rather than null.
        if (pages != null) {
            for (NetGenericPageData page : pages) {
                try {
                    // A page that fails validation or maps to null is dropped, and the remaining
                    // pages keep their order.
                    PageItem pageItem = getPageItem(page);
                    if (pageItem != null) {
                        pageItems.add(pageItem);
                    }
                } catch (ValidationException ignored) {
                }
            }
        }
        return pageItems;
    }
}
