/*
 * Runs a swipeable walkthrough: createIntent packs the response as JSON, onCreate unpacks it and
 * feeds its pages to a ViewPager, and each page shown is reported through trackCampaign. Local
 * broadcasts mark the start, on first creation only, and the end, when the activity is really
 * finishing, so a rotation sends neither. Link, deep-link and close actions record their own
 * campaign keys before the base class or finish() acts.
 */
package com.ixlera.sdk.injector.ui.walkthrough;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;

import com.ixlera.sdk.R;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.callback.WalkthroughBroadcastReceiver;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.ui.BaseInjectorActivity;
import com.ixlera.sdk.injector.ui.page.PageFragment;

import java.util.List;

/**
 * Shows the walkthrough's pages to swipe through; tells InjectorSDK when it is presented and
 * closed. Each page seen is tracked, the last one as finished.
 */
public class WalkthroughActivity extends BaseInjectorActivity {

  private WalkthroughResponse walkthrough;
  private List<PageItem> pages;

  public static Intent createIntent(Context context, WalkthroughResponse walkthrough) {
    Intent intent = new Intent(context, WalkthroughActivity.class);
    // Lets the intent start from a context that is not an activity, such as the application
    // context.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra(Args.CONTENT, ServiceConfig.getInstance().getGson().toJson(walkthrough));
    return intent;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ixlera_activity_walkthrough);
    // Rebuilt from the intent extra on every creation, including after recreation, so these fields
    // never depend on saved state.
    walkthrough = ServiceConfig.getInstance().getGson()
        .fromJson(getIntent().getStringExtra(Args.CONTENT), WalkthroughResponse.class);
    pages = walkthrough.getPages();
    ViewPager pager = findViewById(R.id.pager);
    pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return PageFragment.newInstance(pages.get(position).getItem());
      }

      @Override
      public int getCount() {
        return pages.size();
      }
    });
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        trackPage(position);
      }
    });
    if (savedInstanceState == null) {
      LocalBroadcastManager.getInstance(this)
          .sendBroadcast(new Intent(WalkthroughBroadcastReceiver.ACTION_WALKTHROUGH_PRESENTED));
      // ViewPager does not call onPageSelected for the initial page, so page 0 is tracked here by
      // hand.
      trackPage(0);
    }
  }

  private void trackPage(int index) {
    // The last index counts as FINISHED and any other as VIEW: with 3 pages, index 2 is FINISHED;
    // with a single page, index 0 is FINISHED at once.
    trackCampaign(walkthrough.getCampaign(),
        index == pages.size() - 1 ? CampaignKey.FINISHED : CampaignKey.VIEW, index);
  }

  @Override
  public void onOpenUrl(String url) {
    trackCampaign(walkthrough.getCampaign(), CampaignKey.CLICKED);
    super.onOpenUrl(url);
  }

  @Override
  public void onDeepLink(String deepLink) {
    trackCampaign(walkthrough.getCampaign(), CampaignKey.CLICKED);
    super.onDeepLink(deepLink);
  }

  @Override
  public void onCloseButtonClicked() {
    trackCampaign(walkthrough.getCampaign(), CampaignKey.CLOSED);
    finish();
  }

  @Override
  protected void onDestroy() {
    // False on a configuration change, so the closed broadcast goes out once, when the screen
    // really goes away, whether through the close button or by other means.
    if (isFinishing()) {
      LocalBroadcastManager.getInstance(this)
          .sendBroadcast(new Intent(WalkthroughBroadcastReceiver.ACTION_WALKTHROUGH_CLOSED));
    }
    super.onDestroy();
  }

  @Override
  protected InjectorSource getSource() {
    return InjectorSource.WALKTHROUGH;
  }
}
