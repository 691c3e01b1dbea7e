/*
 * Page kind with an image and text atop it; construction needs the image, its URL and a title
 * besides the base parts, and from is the only way to build one.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;

public class ImageTextAtopPage extends ImageBasePage {

    private ImageTextAtopPage(NetGenericPageData data) throws ValidationException {
        super(data);
        required(getTitle(), "title");
    }

    public static ImageTextAtopPage from(NetGenericPageData data) throws ValidationException {
        return new ImageTextAtopPage(data);
    }
}
