/*
 * Builds the popup for one message on the main thread and starts loading its HTML, but does not
 * show it. RenderWebViewClient shows it once the page finishes, after the configured delay. The
 * code shares the manager's campaignShown flag and popupWindow with the listeners, bridge and
 * runnables it creates. It also shares a one-element loading flag between the web view client and
 * the timeout thread that client starts. The appended script defines SRInApp, whose methods
 * forward to JavascriptBridge under the name IxleraAndroidSdk.
 */
package com.ixlera.sdk.injector.inapp.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.ixlera.sdk.R;
import com.ixlera.sdk.core.utils.IxleraLh;
import com.ixlera.sdk.injector.inapp.InAppMessageData;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;

class PopupPresenter implements Runnable{

/**
 * Shared rendering manager holding the shown flag, the popup window, the listener and the tracking
 * helpers.
 */
final  InAppRenderingManager manager;
/**
 * Listener payload built in show; dismissal, shown and custom-action callbacks receive this same
 * object.
 */
final  InAppMessageData data;
final Variant variant;
final Options options;
final Boolean isTest;
/**
 * The in-app code, used as the message id in tracking and storage.
 */
final String id;

    PopupPresenter(InAppRenderingManager manager, Variant variant, InAppMessageData data, Options options, Boolean isTest, String inAppCode) {
        this.manager = manager;
        this.variant = variant;
        this.data = data;
        this.options = options;
        this.isTest = isTest;
        this.id = inAppCode;
    }

    @SuppressLint("ResourceType")
    @Override
    public void run() {
        try {
            IxleraLh.logUserDebug("InApp campaign is currently shown: " + manager.campaignShown);
            // If a campaign is already shown, this run does nothing and no listener is called. The
            // flag is set before building, so a second presenter posted meanwhile also skips.
            if (!manager.campaignShown) {
                manager.campaignShown = true;
                Activity activity = manager.uiStateNotifier.getCurrentActivity();
                // A null current activity throws here, and the catch below clears the flag again.
                IxleraLh.logUserDebug("Activity that is showing inapp: " + activity.toString());

                // Inflates the popup layout
                View activityView = activity.getWindow().getDecorView();
                LayoutInflater inflater = (LayoutInflater) activityView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.ixlera_popup, null);

                //set animation for the popup
                Animation hyperspaceJump = AnimationUtils.loadAnimation(activity, R.animator.inapp_anim);
                popupView.setAnimation(hyperspaceJump);

                //Process variant data
                final InAppTemplate template = InAppTemplate.getInAppTemplateByString(variant.getValue().getTemplate());

                //Gets web view
                final IxleraInAppWebView webView = popupView.findViewById(R.id.webview);
                // This cast requires the web view's parent to be a FrameLayout. The params are
                // edited below and reapplied before loading.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();

                //set web view size for desired templates
                if(template.equals(InAppTemplate.FULLSCREEN) || template.equals(InAppTemplate.MODAL)){
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }else if(template.equals(InAppTemplate.TOP_BAR) || template.equals(InAppTemplate.BOTTOM_BAR)){
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }

                //Gets dimensions for the in-app container
                int popupWidth = ViewGroup.LayoutParams.MATCH_PARENT;
                int popupHeight = ViewGroup.LayoutParams.MATCH_PARENT;
                // The window itself fills the screen except for bars, whose height wraps the
                // content.
                if(template.equals(InAppTemplate.TOP_BAR) || template.equals(InAppTemplate.BOTTOM_BAR)  ){
                    popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                }


                // Creates the popup window
                manager.popupWindow = new PopupWindow(popupView, popupWidth, popupHeight, true);
                // Clears touch modality through the reflective helper. A reflection failure is
                // only printed, so setup continues.
                InAppRenderingManager.setPopupWindowTouchModal(manager.popupWindow, false);
                manager.popupWindow.setFocusable(true);

                //loading flag, used to detect a loading timeout
                final boolean[] loading = {true};

                //set dismiss listener on window
                webView.setOnWindowDetachListener(new WindowDetachListener(this));
                // Any dismissal path ends in DismissListener, which resets the shown flag.
                manager.popupWindow.setOnDismissListener(new DismissListener(this));

                //Delay popup and show it after content is ready
                webView.setWebViewClient(new RenderWebViewClient(this, loading, webView, template, activityView));
                webView.setLayoutParams(layoutParams);
                webView.setBackgroundColor(Color.TRANSPARENT);
                // JavaScript must be enabled for the appended SRInApp script and the page's calls
                // into it to run.
                webView.getSettings().setJavaScriptEnabled(true);
                // Registered before the load, because WebView exposes an added interface only to
                // pages loaded after it is added. The name must match the one the script calls.
                webView.addJavascriptInterface(new JavascriptBridge(this, activity), "IxleraAndroidSdk");
                // The HTML is built from a margin reset, the variant's markup and a script
                // defining SRInApp. SRInApp is declared after the variant markup, so only code
                // running after parsing, such as click handlers, can call it. Its
                // trackCustomEvent, closeAndTrigger and handleCustomAction methods pass params as
                // JSON strings, because the bridge takes strings.
                webView.loadDataWithBaseURL("",
                "<style>body { margin: 0; padding: 0; }</style>" + variant.getValue().getHtml() + "<script>\n" +
                        "const SRInApp = {\n" +
                        "\n" +
                        "    close() {\n" +
                        "\n" +
                        "      console.log(\"close\")\n" +
                        "      IxleraAndroidSdk.close()\n" +
                        "        return false;\n" +
                        "\n" +
                        "    },\n" +
                        "\n" +
                        "    openUrl(url) { \n" +
                        "      IxleraAndroidSdk.openUrl(url)\n" +
                        "      console.log(\"url\")\n" +
                        "        return false; \n" +
                        "\n" +
                        "    }, \n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "    openDeeplink(deeplink) { \n" +
                        "\n" +
                        "      IxleraAndroidSdk.openDeepLink(deeplink)\n" +
                        "      console.log(\"deep link\")\n" +
                        "      \n" +
                        "\n" +
                        "        return false; \n" +
                        "\n" +
                        "    }, \n" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "    trackCustomEvent(action, params, label) { \n" +
                        "\n" +
                        "      const hashMapAsString = JSON.stringify(params)\n" +
                        "      IxleraAndroidSdk.trackCustomEvent(action, hashMapAsString, label)\n" +
                        "      console.log(\"track custom event\")\n" +
                        "        \n" +
                        "        return false; \n" +
                        "\n" +
                        "    },\n" +
                        "    closeAndTrigger(action, params, label) { \n" +
                        "\n" +
                        "      const hashMapAsString = JSON.stringify(params)\n" +
                        "      IxleraAndroidSdk.closeAndTrigger(action, hashMapAsString, label)\n" +
                        "      console.log(\"close and trigger\")\n" +
                        "        \n" +
                        "        return false; \n" +
                        "\n" +
                        "    },\n" +
                        "\n" +
                        "\n" +
                        "    handleCustomAction(name, params) { \n" +
                        "\n" +
                        "      const hashMapAsString = JSON.stringify(params)\n" +
                        "      IxleraAndroidSdk.handleCustomAction(name, hashMapAsString)\n" +
                        "      console.log(\"handle custom action\")\n" +
                        "    \n" +
                        "\n" +
                        "        return false;\n" +
                        "\n" +
                        "    }\n" +
                        "\n" +
                        "}; </script>\n", "text/html", "UTF-8",""
                );
            }
        } catch (Exception e) {
            // Any setup failure clears the flag so later campaigns are not blocked.
            IxleraLh.logUserError("Error while whole showing process: " + e.getMessage());
            manager.campaignShown = false;
        }
    }
}
