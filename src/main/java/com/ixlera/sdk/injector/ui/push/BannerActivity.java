/*
 * Host for one banner page. The banner travels in the intent as JSON, is parsed back in onCreate,
 * and its page is shown in a PageFragment. The activity tracks view, click and close events for
 * the banner's campaign, and sends local broadcasts when the banner is presented and when the
 * finishing activity is destroyed.
 */
package com.ixlera.sdk.injector.ui.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.ixlera.sdk.R;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.injector.callback.BannerBroadcastReceiver;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;
import com.ixlera.sdk.injector.ui.BaseInjectorActivity;
import com.ixlera.sdk.injector.ui.page.PageFragment;

/**
 * Shows one banner page; tells InjectorSDK when the banner is presented and closed.
 */
public class BannerActivity extends BaseInjectorActivity {

  private TemplateBanner banner;

  public static Intent createNewTaskIntent(Context context, TemplateBanner banner) {
    Intent intent = new Intent(context, BannerActivity.class);
    // Lets the intent be started from a context that is not an activity, which Android otherwise
    // refuses.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(Args.CONTENT, ServiceConfig.getInstance().getGson().toJson(banner));
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ixlera_activity_injector);
    banner = TemplateBanner.fromJson(getIntent().getStringExtra(Args.CONTENT),
        ServiceConfig.getInstance().getGson());
    PageItem page = banner == null ? null : banner.getPage();
    // A missing or unreadable banner, or a page that fails validation, closes the activity before
    // anything is shown or tracked.
    if (page == null) {
      finish();
      return;
    }
    // Only on first creation: after recreation the fragment manager restores the fragment, and the
    // presented broadcast and view event are not sent again.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.container, PageFragment.newInstance(page.getItem())).commit();
      LocalBroadcastManager.getInstance(this)
          .sendBroadcast(new Intent(BannerBroadcastReceiver.ACTION_BANNER_PRESENTED));
      trackCampaign(banner.getCampaign(), CampaignKey.VIEW);
    }
  }

  @Override
  public void onOpenUrl(String url) {
    trackCampaign(banner.getCampaign(), CampaignKey.CLICKED);
    super.onOpenUrl(url);
  }

  @Override
  public void onDeepLink(String deepLink) {
    trackCampaign(banner.getCampaign(), CampaignKey.CLICKED);
    super.onDeepLink(deepLink);
  }

  @Override
  public void onCloseButtonClicked() {
    trackCampaign(banner.getCampaign(), CampaignKey.CLOSED);
    finish();
  }

  @Override
  protected void onDestroy() {
    // isFinishing tells a real close apart from a configuration change, so a rotation sends no
    // closed broadcast; when no banner was parsed, nothing is sent.
    if (isFinishing() && banner != null) {
      LocalBroadcastManager.getInstance(this)
          .sendBroadcast(new Intent(BannerBroadcastReceiver.ACTION_BANNER_CLOSED));
    }
    super.onDestroy();
  }

  @Override
  protected InjectorSource getSource() {
    return InjectorSource.BANNER;
  }
}
