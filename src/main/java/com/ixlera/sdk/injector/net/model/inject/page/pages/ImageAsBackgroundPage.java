/*
 * Page kind with an image as background; it needs the image, its URL and the base parts, and,
 * unlike the other image kinds, no title.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;

public class ImageAsBackgroundPage extends ImageBasePage {

    private ImageAsBackgroundPage(NetGenericPageData data) throws ValidationException {
        super(data);
    }

    public static ImageAsBackgroundPage from(NetGenericPageData data) throws ValidationException {
        return new ImageAsBackgroundPage(data);
    }
}
