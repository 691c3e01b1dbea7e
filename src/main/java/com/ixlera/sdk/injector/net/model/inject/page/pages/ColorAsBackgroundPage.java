/*
 * Page kind that keeps no image and adds a required title to the checks of BasePage.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;

public class ColorAsBackgroundPage extends BasePage {

    private ColorAsBackgroundPage(NetGenericPageData data) throws ValidationException {
        super(data);
        // Runs after the base checks, so a page missing both its action and its title fails on the
        // action.
        required(getTitle(), "title");
    }

    public static ColorAsBackgroundPage from(NetGenericPageData data) throws ValidationException {
        return new ColorAsBackgroundPage(data);
    }
}
