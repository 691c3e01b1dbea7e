package com.ixlera.sdk.injector.inapp.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.utils.IxleraLh;
import com.ixlera.sdk.event.Tracker;
import com.ixlera.sdk.event.TrackerParams;
import com.ixlera.sdk.event.UiStateListener;
import com.ixlera.sdk.event.UiStateNotifier;
import com.ixlera.sdk.event.UiStateNotifierProvider;
import com.ixlera.sdk.event.model.CustomEvent;
import com.ixlera.sdk.injector.inapp.IInAppListener;
import com.ixlera.sdk.injector.inapp.InAppMessageData;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.inapp.net.model.options.Options;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;
import com.ixlera.sdk.injector.inapp.persistence.IInAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.InAppStorageManager;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * An in-app messaging's ui engine, responsible for rendering messages and handling interaction with them.
 */
public class InAppRenderingManager implements IInAppRenderingManager {

    private static IInAppRenderingManager instance;
    IInAppListener inAppListener;
    PopupWindow popupWindow;

    boolean campaignShown = false;
    final UiStateNotifier uiStateNotifier;
    final IInAppStorageManager storageManager;

    public InAppRenderingManager() {
        campaignShown = false;
        uiStateNotifier = UiStateNotifierProvider.getNotifier();
        storageManager = InAppStorageManager.getInstance();
        inAppListener = OnInAppListener.NULL;
    }

    /**
     * Fetches engine instance.
     *
     * @return a new instance of rendering manager. If instance already exists, returns instance.
     */
    public static IInAppRenderingManager getInstance() {
        if (instance == null) {
            instance = new InAppRenderingManager();
        }

        return instance;
    }

    @Override
    public boolean isCampaignCurrentlyShown() {
        return campaignShown;
    }

    @Override
    public void registerUiStateListener(UiStateListener uiStateListener) {
        uiStateNotifier.registerUiStateListener(uiStateListener);
    }

    @Override
    public void setInAppListener(IInAppListener inAppListener) {
        this.inAppListener = inAppListener;
    }

    @Override
    public void setIsCampaignCurrentlyShown(boolean value){
        this.campaignShown = value;
    }

    @Override
    @SuppressLint({"JavascriptInterface"})
    public void show(Variant variant, String inAppCode, Options options, Boolean isTest) {
        InAppMessageData inAppMessageData = new InAppMessageData(inAppCode, variant.getId(),
                options.getAdditionalParameters(), isTest);
        boolean shouldShowInApp = inAppListener.shouldShow(inAppMessageData);

        if (!shouldShowInApp) return;
        IxleraLh.logUserDebug("Start rendering inApp");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(
                new PopupPresenter(this, variant, inAppMessageData , options, isTest, inAppCode),
                0
        );
    }
    @Override
    public void showTestingInApp(Variant variant, String inAppCode){

        //dismiss current in-app
        if (campaignShown && popupWindow != null)
        {
            Handler endHandler = new Handler(Looper.getMainLooper());
            endHandler.postDelayed(new Runnable() {
                @SuppressLint("ResourceType")
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            }, 0);
        }

        //show new in-app message
        Options testingOptions = new Options();
        testingOptions.setPriority(1);
        testingOptions.setDelay(0);
        testingOptions.setUtm(new HashMap<>());
        testingOptions.setAdditionalParameters(new HashMap<>());
        this.show(variant, inAppCode, testingOptions, true);
    }

    /**
     * Sends custom hook event.
     *
     * @param isTest     true if in-app message is a test message
     * @param variant    in-app message variant returned by the API
     * @param inAppCode  ID of the in-app message
     * @param parameters additional parameters
     */
    final void sendCustomHookEvent(Boolean isTest, Variant variant, String inAppCode, HashMap<String, Object> parameters) {
        TrackerParams builder = new TrackerParams.Builder()
                .add("id", inAppCode)
                .add("variantId", variant.getId())
                .add("uuid", Client.getUuid())
                .add(isTest ? "test_message" : null, isTest ? Boolean.TRUE : null)
                .addAll(parameters)
                .build();

        Tracker.send(new CustomEvent("inApp.customHook", "Custom action was executed from in-app message", builder));
    }

    final void sendRenderFailEvent(Boolean isTest, Variant variant, String inAppCode, HashMap<String, Object> parameters) {
        TrackerParams builder = new TrackerParams.Builder()
                .add("id", inAppCode)
                .add("variantId", variant.getId())
                .add("uuid", Client.getUuid())
                .add("error", "Html render timeout")
                .add(isTest ? "test_message" : null, isTest ? Boolean.TRUE : null)
                .addAll(parameters)
                .build();

        Tracker.send(new CustomEvent("inApp.renderFail", "In-app message render failed", builder));
    }

    /**
     * Sends show event.
     *
     * @param isTest     true if in-app message is a test message
     * @param variant    in-app message variant returned by the API
     * @param inAppCode  ID of the in-app message
     * @param parameters additional parameters
     */
    final void sendShowEvent(Boolean isTest, Variant variant, String inAppCode, HashMap<String, Object> parameters) {
        TrackerParams builder = new TrackerParams.Builder()
                .add("id", inAppCode)
                .add("variantId", variant.getId())
                .add("uuid", Client.getUuid())
                .add(isTest ? "test_message" : null, isTest ? Boolean.TRUE : null)
                .addAll(parameters)
                .build();

        Tracker.send(new CustomEvent("inApp.show", "In-app message was displayed in mobile app", builder));
    }

    /**
     * Sends discard event.
     *
     * @param isTest     true if in-app message is a test message
     * @param variant    in-app message variant returned by the API
     * @param inAppCode  ID of the in-app message
     * @param parameters additional parameters
     */
    final void sendDiscardEvent(Boolean isTest, Variant variant, String inAppCode, HashMap<String, Object> parameters) {
        TrackerParams builder = new TrackerParams.Builder()
                .add("id", inAppCode)
                .add("variantId", variant.getId())
                .add("uuid", Client.getUuid())
                .add(isTest ? "test_message" : null, isTest ? Boolean.TRUE : null)
                .addAll(parameters)
                .build();

        Tracker.send(new CustomEvent("inApp.discard", "In-app message was discarded", builder));
    }

    /**
     * Sends click event.
     *
     * @param isTest     true if in-app message is a test message
     * @param uri        url or deep link of the event
     * @param type       type of the event, either "deepLink" or "url"
     * @param variant    in-app message variant returned by the API
     * @param inAppCode  ID of the in-app message
     * @param parameters additional parameters
     */
    final void sendClickEvent(Boolean isTest, String uri, String type, Variant variant, String inAppCode, HashMap<String, Object> parameters) {
        TrackerParams builder = new TrackerParams.Builder()
                .add("id", inAppCode)
                .add("variantId", variant.getId())
                .add("uuid", Client.getUuid())
                .add("type", type)
                .add("url", uri)
                .add(isTest ? "test_message" : null, isTest ? Boolean.TRUE : null)
                .addAll(parameters)
                .build();

        Tracker.send(new CustomEvent("inApp.click", "Profile interacted with in-app message", builder));

    }

    /**
     * Sends custom event.
     *
     * @param eventName       name of the custom event
     * @param label           label of the custom event
     * @param eventParameters additional parameters
     */
    final void sendCustomEvent(Boolean isTest, String eventName, String label, HashMap<String, Object> eventParameters, HashMap<String, Object> parameters) {

        TrackerParams builder = new TrackerParams.Builder()
                .addAll(eventParameters)
                .addAll(parameters)
                .build();

        Tracker.send(new CustomEvent(eventName, label, builder));
    }
    /**
     * Sets popup window touch modal status via reflection.
     *
     * @param popupWindow popup window
     * @param touchable   true to make the window touch modal
     */
    public static void setPopupWindowTouchModal(PopupWindow popupWindow, final boolean touchable) {
        if (null == popupWindow) {
            return;
        }
        try {
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
