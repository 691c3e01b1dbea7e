/*
 * Base screen for injector content that sends campaign tracking events and carries out URL and
 * deep link requests from its views. In onCreate it locks the orientation to portrait below
 * Android O, and it adopts the Application as an OnInjectorListener when the Application
 * implements one. When that listener exists, it decides how each link is handled and whether the
 * screen closes. Otherwise the SDK opens the link itself and closes the screen unless the subclass
 * reports the walkthrough source.
 */
package com.ixlera.sdk.injector.ui;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.callback.InjectorSource;
import com.ixlera.sdk.injector.callback.OnInjectorListener;
import com.ixlera.sdk.injector.net.model.Campaign;

/**
 * Base activity for injector add ons (Push banner, walkthrough)
 */
public abstract class BaseInjectorActivity extends AppCompatActivity implements IInjectorContext {

  /**
   * Intent args for subclasses
   */
  protected interface Args {

    String CONTENT = "content";
  }

  protected interface CampaignKey {

    /**
     * Event names passed as the eventName or key argument of trackCampaign.
     */
    String VIEW = "mobileCampaign.view";
    String CLICKED = "mobileCampaign.clicked";
    String CLOSED = "mobileCampaign.closed";
    String FINISHED = "mobileCampaign.finished";
  }

  private OnInjectorListener injectorListener;

  /**
   * Send tracking event with default parameters
   */
  protected void trackCampaign(Campaign campaign, String eventName) {
    // The campaign title becomes the event's label, so a missing campaign or title sends nothing.
    if (campaign != null && campaign.getTitle() != null) {
      Tracker.send(new CustomEvent(eventName, campaign.getTitle(), campaign.buildParams()));
    }
  }

  /**
   * Send tracking event with additional index parameter
   */
  protected void trackCampaign(Campaign campaign, String key, int index) {
    if (campaign != null && campaign.getTitle() != null) {
      Tracker.send(new CustomEvent(key, campaign.getTitle(), campaign.buildParams(index)));
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Portrait is requested only before Android O; from O onward no orientation is set here.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    if (getApplication() instanceof OnInjectorListener) {
      injectorListener = (OnInjectorListener) getApplication();
    }
  }

  @Override
  @CallSuper
  public void onOpenUrl(String url) {
    if (injectorListener != null) {
      // The listener's return value decides whether the screen closes, and a null url is still
      // passed to it, while the fallback branch below ignores null.
      boolean closeActivity = injectorListener.onOpenUrl(getSource(), url);
      if (closeActivity) {
        onBackPressed();
      }
    } else if (url != null) {
      SystemUtils.openURL(getApplicationContext(), url);
      // Walkthrough screens stay open after the link is opened; every other source is closed
      // through onBackPressed.
      if (getSource() != InjectorSource.WALKTHROUGH) {
        this.onBackPressed();
      }
    }
  }


  @Override
  @CallSuper
  public void onDeepLink(String deepLink) {
    if (injectorListener != null) {
      boolean closeActivity = injectorListener.onDeepLink(getSource(), deepLink);
      if (closeActivity) {
        onBackPressed();
      }
    } else if (deepLink != null) {
      SystemUtils.openDeepLink(getApplicationContext(), deepLink);
      if (getSource() != InjectorSource.WALKTHROUGH) {
        this.onBackPressed();
      }
    }
  }

  protected abstract InjectorSource getSource();
}
