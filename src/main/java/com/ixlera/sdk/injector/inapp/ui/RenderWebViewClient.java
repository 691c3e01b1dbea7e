/*
 * Controls when a loaded message appears and what happens to links inside it. Each page start
 * launches a LoadingTimeoutRunnable thread that waits for the rendering timeout and then checks
 * the shared loading flag. Page finish clears that flag and schedules ShowPopupRunnable. Ordinary
 * link navigations are tagged with UTM parameters and opened outside the popup, with the same
 * tracking and listener call as the bridge's openUrl.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.core.utils.IxleraLh;
import com.ixlera.sdk.injector.inapp.InAppMessageData;

import java.util.Map;

class RenderWebViewClient extends WebViewClient{

    final PopupPresenter presenter;
    /**
     * Shared with PopupPresenter and read by the timeout thread. True means the page has not
     * finished yet.
     */
    final boolean[] loading;
    final IxleraInAppWebView webView;
    final InAppTemplate template;
    final View decorView;

    RenderWebViewClient(PopupPresenter presenter, boolean[] loading, IxleraInAppWebView webView, InAppTemplate template, View decorView) {
        super();
        this.presenter = presenter;
        this.loading = loading;
        this.webView = webView;
        this.template = template;
        this.decorView = decorView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        IxleraLh.logUserDebug("On webview loading finished");
        // Clears the flag before scheduling the show, so the timeout thread sees a finished page.
        loading[0] = false;
        Handler showHandler = new Handler(Looper.getMainLooper());
        // The delay is in seconds and is converted to milliseconds. A delay of 3 posts after 3000
        // ms, and the testing options' 0 posts at once.
        showHandler.postDelayed(new ShowPopupRunnable(this), presenter.options.getDelay() * 1000);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        IxleraLh.logUserDebug("On webview started loading");
        // A new thread is started for each page start. Each one sleeps for the configured
        // rendering timeout and then reports a render failure only if the flag is still true.
        new Thread(new LoadingTimeoutRunnable(this)).start();
        super.onPageStarted(view, url, favicon);
    }


    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            for (Map.Entry<String, String> entry : presenter.options.getUtm().entrySet() ) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.build().toString();
            Intent openBrowserIntent = SystemUtils.createOpenUrlIntent(url);
            presenter.manager.sendClickEvent(presenter.isTest, url, "url", presenter.variant, presenter.id, presenter.options.getAdditionalParameters());
            Ixlera.getApplicationContext().startActivity(openBrowserIntent);

            InAppMessageData inAppMessageData = new InAppMessageData(presenter.id, presenter.variant.getId(),
                    presenter.options.getAdditionalParameters(), presenter.isTest);
            inAppMessageData.setUrl(url);
            presenter.manager.inAppListener.onHandledOpenUrl(inAppMessageData);
            return true;

        } catch (Exception e) {
            IxleraLh.logUserError("Error inside openUrl callback: " + e.getMessage());
        }
        return false;
    }


}
