/*
 * Turns a content type and its JSON into an Intent that opens the matching screen. Only the
 * template banner type is handled; any other type, or JSON for which TemplateBanner.fromJson
 * returns null, yields a null Intent.
 */
package com.ixlera.sdk.injector.resolver.push;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.ixlera.sdk.injector.net.model.ContentType;
import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;
import com.ixlera.sdk.injector.ui.push.BannerActivity;

public class DynamicContentResolver {

  /**
   * Shared parser handed to TemplateBanner.fromJson for each payload.
   */
  private final Gson gson;

  public DynamicContentResolver(Gson gson) {
    this.gson = gson;
  }

  @Nullable
  public Intent resolve(Context context, ContentType contentType, @NonNull String contentJson) {
    Intent intent = null;
    switch (contentType) {
      case TEMPLATE_BANNER:
        TemplateBanner banner = TemplateBanner.fromJson(contentJson, gson);
        if (banner != null) {
          intent = BannerActivity.createNewTaskIntent(context, banner);
        }
        break;
    }
    return intent;
  }
}
