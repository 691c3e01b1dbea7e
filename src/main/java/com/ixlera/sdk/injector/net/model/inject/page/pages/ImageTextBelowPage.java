/*
 * Page kind with an image and text below it; construction needs the image, its URL and a title
 * besides the base parts, and from is the only way to build one.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;

public class ImageTextBelowPage extends ImageBasePage {

    private ImageTextBelowPage(NetGenericPageData data) throws ValidationException {
        super(data);
        required(getTitle(), "title");
    }

    public static ImageTextBelowPage from(NetGenericPageData data) throws ValidationException {
        return new ImageTextBelowPage(data);
    }
}
