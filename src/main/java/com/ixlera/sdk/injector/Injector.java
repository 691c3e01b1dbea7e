/*
 * A static facade over a single InjectorSDK instance. init creates that instance once, and every
 * other method forwards to it. Calling any forwarding method before init dereferences a null
 * delegate and throws NullPointerException, and calling init a second time throws
 * ExceptionInInitializerError. Only getSilentCommand adds logic of its own, checking
 * isSilentCommand first, and getWalkthrough passes a fixed false.
 */
package com.ixlera.sdk.injector;

import android.os.Bundle;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.types.exceptions.DecryptionException;
import com.ixlera.sdk.injector.callback.OnBannerListener;
import com.ixlera.sdk.injector.callback.OnNotificationListener;
import com.ixlera.sdk.injector.callback.OnWalkthroughListener;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;

import java.util.List;
import java.util.Map;

public abstract class Injector {

    /**
     * Assigned only by init and never reset. Listeners registered through this facade live on this
     * instance.
     */
    private static InjectorSDK delegate;

    /**
     * A DecryptionException from the delegate propagates unchanged to the caller.
     */
    public static Map<String, String> decryptPushPayload(Map<String, String> data) throws DecryptionException {
        return delegate.decryptPushPayload(data);
    }

    /**
     *
     * Retrieves all Pushes.
     * @return Instance IDataApiCall class that contains list of IxleraPushResponse objects.
     */
    public static IDataApiCall<List<IxleraPushResponse>> getPushes() {
        return delegate.getPushes();
    }

    /**
     * Returns the silent command from the payload, or null if the payload is not a silent command.
     */
    @Nullable
    public static SilentCommand getSilentCommand(Map<String, String> data) throws ValidationException {
        // A payload that is not a silent command returns null without reaching the decoding step.
        // ValidationException can still come from the delegate for a silent payload.
        if (isSilentCommand(data)) {
            return delegate.getSilentCommand(data);
        }
        return null;
    }

    public static void getWalkthrough() {
        // Always passes false for the delegate's flag.
        delegate.getWalkthrough(false);
    }

    public static boolean handlePushPayload(Bundle message) {
        return delegate.handlePushPayload(message);
    }

    public static void init(boolean injectorAutomatic, OnLocationUpdateListener onLocationUpdateListener, @DrawableRes int notificationIconResource, String notificationChannelName) {
        // A second call throws instead of replacing the delegate, so listeners and settings on the
        // first instance are kept.
        if (delegate == null) {
            delegate = new InjectorSDK(injectorAutomatic, onLocationUpdateListener, notificationIconResource, notificationChannelName);
        } else {
            throw new ExceptionInInitializerError("Init method can be called only once");
        }
    }

    public static boolean isLoadedWalkthroughUnique() {
        return delegate.isLoadedWalkthroughUnique();
    }

    public static boolean isPushEncrypted(Map<String, String> data) {
        return delegate.isPushEncrypted(data);
    }

    public static boolean isSilentCommand(Map<String, String> data) {
        return delegate.isSilentCommand(data);
    }

    /**
     * Forwards to the delegate's isSilentSdkCommand, which is separate from the isSilentCommand
     * check that getSilentCommand uses.
     */
    public static boolean isSilentCommandSdk(Map<String, String> data) {
        return delegate.isSilentSdkCommand(data);
    }

    public static boolean isIxleraBanner(Map<String, String> data) {
        return delegate.isIxleraBanner(data);
    }

    public static boolean isIxleraPush(Map<String, String> data) {
        return delegate.isIxleraPush(data);
    }

    public static boolean isIxleraSimplePush(Map<String, String> data) {
        return delegate.isIxleraSimplePush(data);
    }

    public static boolean isWalkthroughLoaded() {
        return delegate.isWalkthroughLoaded();
    }

    public static void removeBannerListener() {
        delegate.removeBannerListener();
    }

    public static void removeInAppListener() {
        delegate.removeInAppListener();
    }

    public static void removeNotificationListener() {
        delegate.removeNotificationListener();
    }

    public static void removeWalkthroughListener() {
        delegate.removeWalkthroughListener();
    }

    /**
     * Before init, this throws, so listeners can only be registered after the delegate exists.
     */
    public static void setOnBannerListener(OnBannerListener onBannerListener) {
        delegate.setOnBannerListener(onBannerListener);
    }

    public static void setOnInAppListener(OnInAppListener onInAppListener) {
        delegate.setOnInAppListener(onInAppListener);
    }

    public static void setOnNotificationListener(OnNotificationListener onNotificationListener) {
        delegate.setOnNotificationListener(onNotificationListener);
    }

    public static void setOnWalkthroughListener(OnWalkthroughListener onWalkthroughListener) {
        delegate.setOnWalkthroughListener(onWalkthroughListener);
    }


    /**
     * Fetches the client's banners; a banner with a trigger is kept until an event's label names it.
     */
    public static void fetchBanners() {
        delegate.fetchBanners();
    }

    /**
     * Shows a fetched banner unless it was displayed; unique marks it as displayed.
     */
    public static void showBanner(TemplateBanner banner, boolean unique) {
        delegate.showBanner(banner, unique);
    }

    public static boolean showWalkthrough() {
        return delegate.showWalkthrough();
    }

    /**
     *
     * Handles a parsed push payload.
     * @param payload Parsed push message
     */
    public static boolean handlePushPayload(Map<String, String> payload) {
        // This overload takes an already parsed map, while the Bundle overload above takes the raw
        // message. Both return the delegate's result.
        return delegate.handlePushPayload(payload);
    }
}
