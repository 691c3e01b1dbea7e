/*
 * Base of the page kinds that show an image, adding the image and its URL to the required parts.
 */
package com.ixlera.sdk.injector.net.model.inject.page.pages;

import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.model.Image;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;

public abstract class ImageBasePage extends BasePage {

    private final Image image;

    protected ImageBasePage(NetGenericPageData data) throws ValidationException {
        super(data);
        image = required(data.getImage(), "image");
        // The URL check follows the image check, so a null image fails as "image" and not as
        // "image url".
        required(image.getUrl(), "image url");
    }

    public Image getImage() {
        return image;
    }
}
