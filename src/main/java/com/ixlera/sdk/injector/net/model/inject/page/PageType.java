/*
 * Page kinds, spelled exactly as a page's type field must name them.
 */
package com.ixlera.sdk.injector.net.model.inject.page;

public enum PageType {
    IMAGE_AS_BACKGROUND,
    COLOR_AS_BACKGROUND,
    IMAGE_TEXT_ATOP,
    IMAGE_TEXT_BELOW,
    UNKNOWN
}
