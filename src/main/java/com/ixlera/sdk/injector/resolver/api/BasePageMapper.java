/*
 * Converts a generic page description into a typed page wrapped in a PageItem, picking the page
 * class from the description's type. Each of the four known types is parsed by its own page
 * class's from method, and any ValidationException it raises passes straight to the caller. An
 * unrecognized type is logged with its raw value and returns null, so callers must be ready for a
 * null item.
 */
package com.ixlera.sdk.injector.resolver.api;

import com.ixlera.sdk.core.utils.IxleraLh;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.inject.page.NetGenericPageData;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ColorAsBackgroundPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageAsBackgroundPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextAtopPage;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageTextBelowPage;

public abstract class BasePageMapper {

  protected PageItem getPageItem(NetGenericPageData genericPageData)
      throws ValidationException {
    PageItem pageItem;
    switch (genericPageData.getType()) {
      case IMAGE_AS_BACKGROUND:
        ImageAsBackgroundPage imageAsBackgroundPage = ImageAsBackgroundPage
            .from(genericPageData);
        // PageItem is built with the diamond, so its type argument follows the concrete page
        // class, while the local pageItem is raw so that all four branches can assign to it.
        pageItem = new PageItem<>(imageAsBackgroundPage);
        break;
      case COLOR_AS_BACKGROUND:
        ColorAsBackgroundPage colorAsBackgroundPage = ColorAsBackgroundPage
            .from(genericPageData);
        pageItem = new PageItem<>(colorAsBackgroundPage);
        break;
      case IMAGE_TEXT_ATOP:
        ImageTextAtopPage imageTextAtopPage = ImageTextAtopPage
            .from(genericPageData);
        pageItem = new PageItem<>(imageTextAtopPage);
        break;
      case IMAGE_TEXT_BELOW:
        ImageTextBelowPage imageTextBelowPage = ImageTextBelowPage
            .from(genericPageData);
        pageItem = new PageItem<>(imageTextBelowPage);
        break;
      default:
        // The raw type string is logged because the parsed type fell outside the four handled
        // cases and carries no useful name.
        IxleraLh.logUserError("Unknown page type: " + genericPageData.getRawType());
        pageItem = null;
        break;
    }
    return pageItem;
  }
}
