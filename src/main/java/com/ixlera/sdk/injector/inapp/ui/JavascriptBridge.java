/*
 * Receives calls from the message's page script through the interface registered in
 * PopupPresenter. It turns them into popup dismissal, tracking events, external navigation and
 * listener callbacks. Each method reads the presenter's message id, variant, test flag and
 * options, and reports through the shared rendering manager. WebView runs these methods on a
 * background thread, so dismissal is posted to the activity through DismissPopupRunnable, while
 * the shown flag and tracking are updated directly. Every method catches and only logs its own
 * exceptions, so a failure never reaches the page script.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.utils.SystemUtils;
import com.ixlera.sdk.core.utils.IxleraLh;
import com.ixlera.sdk.injector.inapp.InAppMessageData;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

class JavascriptBridge implements InAppJavascript{

    final PopupPresenter presenter;
    final Activity activity;

    JavascriptBridge(PopupPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @JavascriptInterface
    @Override
    public void close() {

        try {

            Runnable runnable =
                    new DismissPopupRunnable(this);

            // Dismissal is only queued here, so the discard event and flag reset below can run
            // before the window actually closes. DismissListener clears the flag again once it
            // does.
            activity.runOnUiThread(runnable);

            presenter.manager.sendDiscardEvent(presenter.isTest, presenter.variant, presenter.id, presenter.options.getAdditionalParameters());
            presenter.manager.campaignShown = false;

        } catch (Exception e) {
            // Clearing the flag in the catch keeps a failed close from blocking later campaigns.
            presenter.manager.campaignShown = false;
            IxleraLh.logUserError("Error inside close callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void openUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            // Each UTM entry is appended as a query parameter and the URL's existing parameters
            // are kept. For example, a URL with no query and a map {source=app} ends with
            // ?source=app.
            for (Map.Entry<String, String> entry : presenter.options.getUtm().entrySet() ) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.build().toString();
            Intent openBrowserIntent = SystemUtils.createOpenUrlIntent(url);
            // The click is tracked with the tagged URL before the activity starts. If
            // startActivity throws, the click has still been sent, but the listener call below is
            // skipped.
            presenter.manager.sendClickEvent(presenter.isTest, url, "url", presenter.variant, presenter.id, presenter.options.getAdditionalParameters());
            Ixlera.getApplicationContext().startActivity(openBrowserIntent);

            // A fresh InAppMessageData carries the final URL to the listener and leaves
            // presenter.data untouched.
            InAppMessageData inAppMessageData = new InAppMessageData(presenter.id, presenter.variant.getId(),
                    presenter.options.getAdditionalParameters(), presenter.isTest);
            inAppMessageData.setUrl(url);
            presenter.manager.inAppListener.onHandledOpenUrl(inAppMessageData);

        } catch (Exception e) {
            IxleraLh.logUserError("Error inside openUrl callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void openDeepLink(String deepLink) {

        try {
            // Deep links are used as given, without UTM parameters.
            Intent openDeepLink = SystemUtils.createDeepLinkIntent(deepLink);
            presenter.manager.sendClickEvent(presenter.isTest, deepLink, "deepLink", presenter.variant, presenter.id, presenter.options.getAdditionalParameters());
            Ixlera.getApplicationContext().startActivity(openDeepLink);

            InAppMessageData inAppMessageData = new InAppMessageData(presenter.id, presenter.variant.getId(),
                    presenter.options.getAdditionalParameters(), presenter.isTest);
            inAppMessageData.setDeepLink(deepLink);
            presenter.manager.inAppListener.onHandledOpenDeepLink(inAppMessageData);

        } catch (Exception e) {
            IxleraLh.logUserError("Error inside openDeepLink callback: " + e.getMessage());
        }

    }

    @Override
    @JavascriptInterface
    public void trackCustomEvent(String name, String params, String label) {
        try {

            Type type = new TrackCustomEventType(this).getType();
            // params is the JSON.stringify output of the page script. Gson reads JSON numbers into
            // this Object-valued map as Double, and malformed JSON throws and is only logged.
            HashMap<String,Object> hashMapEvent = new Gson().fromJson( params, type);
            // No message id or variant is added here. The event carries only the parsed parameters
            // plus the options' additional parameters, under the name and label the page supplied.
            presenter.manager.sendCustomEvent(presenter.isTest, name, label, hashMapEvent, presenter.options.getAdditionalParameters());

        } catch (Exception e) {
            IxleraLh.logUserError("Error inside trackCustomEvent callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void closeAndTrigger(String name, String params, String label) {
        try {

            Type type = new CloseAndTriggerType(this).getType();
            // Parsing comes first, so malformed params leave the popup open and send no events.
            HashMap<String,Object> hashMapEvent = new Gson().fromJson( params, type);

            Runnable runnable = new DismissPopupRunnable(this);

            activity.runOnUiThread(runnable);

            presenter.manager.campaignShown = false;

            // The discard is tracked before the page's own custom event.
            presenter.manager.sendDiscardEvent(presenter.isTest, presenter.variant, presenter.id, presenter.options.getAdditionalParameters());
            presenter.manager.sendCustomEvent(presenter.isTest, name, label, hashMapEvent, presenter.options.getAdditionalParameters());
        } catch (Exception e) {
            presenter.manager.campaignShown = false;
            IxleraLh.logUserError("Error inside close callback: " + e.getMessage());
        }
    }

    @Override
    @JavascriptInterface
    public void handleCustomAction(String name, String params) {
        try {
            Type type = new HandleCustomActionType(this).getType();

            HashMap<String,Object> hashMapEvent = new Gson().fromJson( params, type);

            // The hook event carries the message's identifiers and additional parameters. The
            // parsed params go only to the listener below.
            presenter.manager.sendCustomHookEvent(presenter.isTest, presenter.variant, presenter.id, presenter.options.getAdditionalParameters());

            // The listener gets presenter.data, the object built in show, together with the action
            // name and parsed map.
            presenter.manager.inAppListener.onCustomAction(name, hashMapEvent, presenter.data);

        } catch (Exception e) {
            IxleraLh.logUserError("Error inside handleCustomAction callback: " + e.getMessage());
        }
    }


}
