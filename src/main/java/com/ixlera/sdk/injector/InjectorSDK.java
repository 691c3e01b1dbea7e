/*
 * Coordinates in-app messaging on top of a web service singleton, an account store singleton and
 * local broadcasts. Construction registers three local broadcast receivers whose proxies forward
 * to the current listener fields, so listeners set later still receive events; it then starts a
 * banner fetch and, in automatic mode, a walkthrough fetch. Push data flows through
 * handlePushPayload, which checks issuer, content type, message type and content before routing to
 * banner display or storage, a notification, or a silent command. Network requests run on the io
 * scheduler and deliver results on the main thread, where they update the stored banners and the
 * cached walkthrough that showBanner and showWalkthrough later use.
 */
package com.ixlera.sdk.injector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.listeners.DataActionListener;
import com.ixlera.sdk.core.listeners.OnLocationUpdateListener;
import com.ixlera.sdk.core.net.BasicDataApiCall;
import com.ixlera.sdk.core.net.IDataApiCall;
import com.ixlera.sdk.core.utils.DisposableUtils;
import com.ixlera.sdk.core.utils.EncryptionUtils;
import com.ixlera.sdk.core.utils.IxleraLh;
import com.ixlera.sdk.core.types.exceptions.DecryptionException;
import com.ixlera.sdk.error.ApiError;
import com.ixlera.sdk.error.HttpErrorCategory;
import com.ixlera.sdk.injector.callback.BannerBroadcastReceiver;
import com.ixlera.sdk.injector.callback.NotificationBroadcastReceiver;
import com.ixlera.sdk.injector.callback.OnNotificationListener;
import com.ixlera.sdk.injector.callback.model.NotificationInfo;
import com.ixlera.sdk.injector.callback.OnBannerListener;
import com.ixlera.sdk.injector.callback.OnWalkthroughListener;
import com.ixlera.sdk.injector.callback.WalkthroughBroadcastReceiver;
import com.ixlera.sdk.injector.inapp.OnInAppListener;
import com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager;
import com.ixlera.sdk.injector.net.exception.ValidationException;
import com.ixlera.sdk.injector.net.model.ContentType;
import com.ixlera.sdk.injector.net.model.MessageType;
import com.ixlera.sdk.injector.net.model.inject.page.BasePage;
import com.ixlera.sdk.injector.net.model.inject.page.PageItem;
import com.ixlera.sdk.injector.net.model.inject.page.pages.ImageBasePage;
import com.ixlera.sdk.injector.net.model.inject.walkthrough.WalkthroughResponse;
import com.ixlera.sdk.injector.net.model.push.banner.IxleraBanner;
import com.ixlera.sdk.injector.net.model.push.banner.IxleraBannerResponse;
import com.ixlera.sdk.injector.net.model.push.banner.TemplateBanner;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraNotification;
import com.ixlera.sdk.injector.net.model.push.notification.IxleraPushResponse;
import com.ixlera.sdk.injector.net.service.IInjectorWebService;
import com.ixlera.sdk.injector.net.service.InjectorWebService;
import com.ixlera.sdk.injector.persistence.IInjectorAccountManager;
import com.ixlera.sdk.injector.persistence.InjectorAccountManager;
import com.ixlera.sdk.injector.ui.push.BannerActivity;
import com.ixlera.sdk.injector.ui.walkthrough.WalkthroughActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Handles Ixlera push payloads and fetches and shows banners and walkthroughs. Both listener
 * fields always hold an object, falling back to the NULL listeners.
 */
class InjectorSDK {

    /**
     * Drawable handed to notification building for simple pushes.
     */
    @DrawableRes
    private final int notificationIconResource;
    private final String notificationChannelName;
    /**
     * Called only for the GET_LOCATION silent SDK command.
     */
    private final OnLocationUpdateListener locationListener;
    private final Gson gson = ServiceConfig.getInstance().getGson();
    private final IInjectorWebService webService = InjectorWebService.getInstance();
    private final IInjectorAccountManager accountManager = InjectorAccountManager.getInstance();
    /**
     * Walkthrough models.
     */
    private WalkthroughResponse localWalkthrough;
    @NonNull
    private OnWalkthroughListener walkthroughListener = OnWalkthroughListener.NULL;
    @NonNull
    private OnBannerListener bannerListener = OnBannerListener.NULL;
    @NonNull
    private OnNotificationListener notificationListener = OnNotificationListener.NULL;
    /**
     * Application context.
     */
    private final Context appContext = Ixlera.getApplicationContext();
    /**
     * Disposables
     */
    private Disposable walkthroughDisposable;
    /**
     * Each fetch method disposes its previous subscription before storing the new one, so
     * overlapping calls deliver only the latest response.
     */
    private Disposable bannersDisposable;

    /**
     * Constructor
     *
     * @param injectorAutomatic - if true, walkthrough is loaded and shown automatically
     */
    InjectorSDK(boolean injectorAutomatic, OnLocationUpdateListener locationListener, @DrawableRes int notificationIconResource, String notificationChannelName) {
        this.notificationIconResource = notificationIconResource;
        this.notificationChannelName = notificationChannelName;
        this.locationListener = locationListener;
        registerBannerBroadcastReceiver();
        registerWalkthroughBroadcastReceiver();
        registerNotificationBroadcastReceiver();
        if (injectorAutomatic) {
            getWalkthrough(true);
        }
        fetchBanners();
    }

    /**
     * The receiver gets a forwarding proxy rather than bannerListener itself, so replacing the
     * listener later takes effect without re-registering; the same receiver instance is registered
     * once for each of the two actions.
     */
    private void registerBannerBroadcastReceiver() {
        BannerBroadcastReceiver bannerBroadcastReceiver = new BannerBroadcastReceiver();
        bannerBroadcastReceiver.setListener(new OnBannerListener() {
            @Override
            public boolean shouldPresent(TemplateBanner templateBanner) {
                return bannerListener.shouldPresent(templateBanner);
            }

            @Override
            public void onPresented() {
                bannerListener.onPresented();
            }

            @Override
            public void onClosed() {
                bannerListener.onClosed();
            }
        });
        IntentFilter presentIntentFilter = new IntentFilter(BannerBroadcastReceiver.ACTION_BANNER_PRESENTED);
        LocalBroadcastManager.getInstance(appContext).registerReceiver(bannerBroadcastReceiver, presentIntentFilter);
        IntentFilter closedIntentFilter = new IntentFilter(BannerBroadcastReceiver.ACTION_BANNER_CLOSED);
        LocalBroadcastManager.getInstance(appContext).registerReceiver(bannerBroadcastReceiver, closedIntentFilter);
    }

    /**
     * Load results reach walkthroughListener directly from getWalkthrough, so this proxy ignores
     * load callbacks and forwards only presented and closed broadcasts.
     */
    private void registerWalkthroughBroadcastReceiver() {
        WalkthroughBroadcastReceiver walkthroughBroadcastReceiver = new WalkthroughBroadcastReceiver();
        walkthroughBroadcastReceiver.setListener(new OnWalkthroughListener() {
            @Override
            public void onLoaded() {
                // Empty body.
            }

            @Override
            public void onLoadingError(ApiError apiError) {
                // Empty body.
            }

            @Override
            public void onPresented() {
                walkthroughListener.onPresented();
            }

            @Override
            public void onClosed() {
                walkthroughListener.onClosed();
            }
        });
        IntentFilter presentIntentFilter = new IntentFilter(WalkthroughBroadcastReceiver.ACTION_WALKTHROUGH_PRESENTED);
        LocalBroadcastManager.getInstance(appContext).registerReceiver(walkthroughBroadcastReceiver, presentIntentFilter);
        IntentFilter closedIntentFilter = new IntentFilter(WalkthroughBroadcastReceiver.ACTION_WALKTHROUGH_CLOSED);
        LocalBroadcastManager.getInstance(appContext).registerReceiver(walkthroughBroadcastReceiver, closedIntentFilter);
    }

    private void registerNotificationBroadcastReceiver() {
        NotificationBroadcastReceiver notificationBroadcastReceiver = new NotificationBroadcastReceiver();
        // Forwards to whatever notificationListener holds when the broadcast arrives.
        notificationBroadcastReceiver.setListener(new OnNotificationListener() {
            @Override
            public void onNotificationClicked(NotificationInfo notificationInfo) {
                notificationListener.onNotificationClicked(notificationInfo);
            }

            @Override
            public void onNotificationDismissed(NotificationInfo notificationInfo) {
                notificationListener.onNotificationDismissed(notificationInfo);
            }
        });
        // One filter carries both actions, whereas the banner and walkthrough receivers are
        // registered once per action.
        IntentFilter intentFilter = new IntentFilter(NotificationBroadcastReceiver.ACTION_NOTIFICATION_CLICKED);
        intentFilter.addAction(NotificationBroadcastReceiver.ACTION_NOTIFICATION_DISMISSED);
        LocalBroadcastManager.getInstance(appContext).registerReceiver(notificationBroadcastReceiver, intentFilter);
    }

    /**
     * @param payload - push message payload to be handled. Can be checked by isIxleraBanner() method.
     * @return - true if payload is a Ixlera push
     */
    boolean handlePushPayload(Bundle payload) {
        // Only the four keys the map overload reads are copied; a null payload gives an empty map,
        // which fails the issuer check and returns false. A present value that is not a String
        // makes the cast throw ClassCastException.
        Map<String, String> data = new HashMap<>();
        if (payload != null) {
            data.put(IxleraPushKeys.ISSUER.getApiKey(), (String) payload.get(IxleraPushKeys.ISSUER.getApiKey()));
            data.put(IxleraPushKeys.CONTENT_TYPE.getApiKey(), (String) payload.get(IxleraPushKeys.CONTENT_TYPE.getApiKey()));
            data.put(IxleraPushKeys.MESSAGE_TYPE.getApiKey(), (String) payload.get(IxleraPushKeys.MESSAGE_TYPE.getApiKey()));
            data.put(IxleraPushKeys.CONTENT.getApiKey(), (String) payload.get(IxleraPushKeys.CONTENT.getApiKey()));
        }
        return handlePushPayload(data);
    }

    /**
     * @param data - push message data to be handled. Silent Command (non-SDK) is ignored. Can be checked by isIxleraBanner() method.
     * @return - true if data is a Ixlera push
     */
    boolean handlePushPayload(Map<String, String> data) {
        // The return value reports only the issuer match, so a payload from the Ixlera issuer
        // returns true even when later checks fail and nothing is done.
        boolean isIxleraPush = isIxleraPush(data);
        boolean contentValid = IxleraPushKeys.IXLERA_ISSUER.getApiKey().equals(data.get(IxleraPushKeys.ISSUER.getApiKey()));
        ContentType contentType = ContentType.getByApiName(data.get(IxleraPushKeys.CONTENT_TYPE.getApiKey()));
        MessageType messageType = MessageType.getByApiName(data.get(IxleraPushKeys.MESSAGE_TYPE.getApiKey()));
        String content = data.get(IxleraPushKeys.CONTENT.getApiKey());
        // All four checks must pass before any routing; for example a payload with the right
        // issuer but an unknown message type is dropped silently.
        contentValid = contentValid && (contentType != ContentType.UNKNOWN);
        contentValid = contentValid && (messageType != MessageType.UNKNOWN);
        contentValid = contentValid && (content != null);
        if (contentValid) {
            // Routing is by content type: TEMPLATE_BANNER, SIMPLE_PUSH and SILENT_SDK_COMMAND each
            // have a branch, while SILENT_COMMAND and any other known type pass validation but
            // take no action here.
            if (isIxleraBanner(data)) {
                TemplateBanner templateBanner = TemplateBanner.fromJson(content, gson);
                // Content that does not parse into a TemplateBanner is ignored.
                if (templateBanner != null) {
                    String trigger = templateBanner.getTrigger();
                    // ixlera trigger based banner should be presented within Ixlera.Tracker
                    if (TextUtils.isEmpty(trigger)) {
                        Intent intent = BannerActivity.createNewTaskIntent(appContext, templateBanner);
                        // Unlike showBanner, this path neither checks nor records the campaign as
                        // displayed and does not prefetch images; the current bannerListener can
                        // veto the launch.
                        if (intent.resolveActivity(appContext.getPackageManager()) != null && bannerListener.shouldPresent(templateBanner)) {
                            appContext.startActivity(intent);
                        }
                    } else {
                        // Trigger banners are kept for later only if the whole payload also parses
                        // as a IxleraBanner. The TemplateBanner is what gets stored.
                        IxleraBanner ixleraBanner = IxleraBanner.fromJson(data, gson);
                        if (ixleraBanner != null) {
                            accountManager.addIxleraBanner(templateBanner);
                        }
                    }
                }
            } else if (isIxleraSimplePush(data)) {
                NotificationInfo notificationInfo = IxleraNotification.createNotification(content, data, gson, appContext, notificationIconResource, notificationChannelName);
                // A null NotificationInfo skips the listener callback.
                if (notificationInfo != null) {
                    notificationListener.onNotificationReceived(notificationInfo);
                }
            } else if (isSilentSdkCommand(data)) {
                try {
                    SilentCommand silentCommand = getSilentCommand(data);
                    handleSilentSdkCommand(silentCommand);
                } catch (ValidationException e) {
                    // A command that fails validation is only logged; no listener is told.
                    e.printStackTrace();
                }
            }
        }
        return isIxleraPush;
    }

    /**
     * Only GET_LOCATION has an action; any other method name falls through the switch and is
     * ignored.
     */
    private void handleSilentSdkCommand(SilentCommand command) {
        String methodName = command.getMethodName();
        switch (methodName) {
            case "GET_LOCATION": {
                this.locationListener.onLocationUpdateRequired();
                break;
            }
        }
    }

    /**
     * Callers get either a validated command or a ValidationException; handlePushPayload has
     * already ensured content is not null.
     */
    SilentCommand getSilentCommand(Map<String, String> data) throws ValidationException {
        String content = data.get(IxleraPushKeys.CONTENT.getApiKey());
        SilentCommand silentCommand = gson.fromJson(content, SilentCommand.class);
        silentCommand.validate();
        return silentCommand;
    }

    /**
     * Checks whether the data is Ixlera push.
     *
     * @return - true if given data is Ixlera push.
     */
    boolean isIxleraPush(Map<String, String> data) {
        // Only the issuer value is compared; calling equals on the constant side means a missing
        // issuer gives false instead of a NullPointerException.
        return IxleraPushKeys.IXLERA_ISSUER.getApiKey().equals(data.get(IxleraPushKeys.ISSUER.getApiKey()));
    }

    /**
     * Each of these predicates rechecks the issuer before comparing the parsed content type, so
     * they can be called on any data map.
     */
    boolean isSilentCommand(Map<String, String> data) {
        return isIxleraPush(data) && (ContentType.getByApiName(data.get(IxleraPushKeys.CONTENT_TYPE.getApiKey())) == ContentType.SILENT_COMMAND);
    }

    boolean isSilentSdkCommand(Map<String, String> data) {
        return isIxleraPush(data) && (ContentType.getByApiName(data.get(IxleraPushKeys.CONTENT_TYPE.getApiKey())) == ContentType.SILENT_SDK_COMMAND);
    }

    boolean isIxleraSimplePush(Map<String, String> data) {
        return isIxleraPush(data) && (ContentType.getByApiName(data.get(IxleraPushKeys.CONTENT_TYPE.getApiKey())) == ContentType.SIMPLE_PUSH);
    }

    /**
     * Checks whether the data contains Ixlera banner.
     *
     * @return - true if given data is Ixlera banner push.
     */
    boolean isIxleraBanner(Map<String, String> data) {
        return isIxleraPush(data) && (ContentType.getByApiName(data.get(IxleraPushKeys.CONTENT_TYPE.getApiKey())) == ContentType.TEMPLATE_BANNER);
    }

    /**
     * Fetches banners from REST Injector service.
     */
    void fetchBanners() {
        // Uses the NULL listeners; the constructor relies on this to refresh stored banners with
        // no caller waiting.
        fetchBanners(DataActionListener.NULL, DataActionListener.NULL);
    }

    /**
     * Fetches banners from REST Injector service.
     *
     * @param successListener - listener will be called on success
     * @param errorListener   - listener will be call on error
     */
    void fetchBanners(@NonNull final DataActionListener<List<TemplateBanner>> successListener,
                      @NonNull final DataActionListener<ApiError> errorListener) {
        // Disposing the earlier request means its success and error listeners are never called
        // once a newer fetch starts.
        DisposableUtils.dispose(bannersDisposable);

        bannersDisposable = webService.getBanners().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<List<IxleraBannerResponse>>() {
                            @Override
                            public void accept(List<IxleraBannerResponse> ixleraBannerResponses) throws Exception {
                                List<TemplateBanner> banners = new ArrayList<>();
                                // Banners whose validation or template extraction throws are
                                // skipped without notice; three responses with one invalid yield a
                                // two-item list.
                                for (IxleraBannerResponse bannerResponse : ixleraBannerResponses) {
                                    IxleraBanner ixleraBanner = bannerResponse.getData();
                                    try {
                                        ixleraBanner.validate();
                                        banners.add(ixleraBanner.getTemplateBanner());
                                    } catch (Exception ignored) {
                                    }
                                }
                                // Banners are handed to the account manager before the success
                                // listener runs.
                                accountManager.saveIxleraBanners(banners);
                                // notify listeners
                                successListener.onDataAction(banners);
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors are logged and passed to errorListener; stored banners
                                // are not touched on this path.
                                IxleraLh.logUserError(throwable.getMessage());
                                // notify listeners
                                errorListener.onDataAction(new ApiError(throwable));
                            }
                        });
    }

    /**
     * @return - list of banners
     */
    List<TemplateBanner> getBanners() {
        // Served from the account manager rather than a network call.
        return accountManager.getIxleraBanners();
    }

    /**
     * Shows already fetched banner if it hasn't been displayed yet.
     *
     * @param banner - Banner to show
     * @param unique - mark the banner as displayed so it won't be shown again
     */
    void showBanner(@NonNull TemplateBanner banner, boolean unique) {
        // The campaign hash id is the key for displayed tracking; with unique false nothing is
        // recorded, so the same banner can show again on later calls.
        String campaignHashId = banner.getCampaign().getHashId();

        if (!accountManager.isBannerDisplayed(campaignHashId)) {
            Intent intent = BannerActivity.createNewTaskIntent(appContext, banner);
            // validate if the intent can be executed
            if (intent.resolveActivity(appContext.getPackageManager()) != null) {
                // mark banner with campaignHashId as displayed if unique
                if (unique) {
                    accountManager.saveDisplayedBanner(campaignHashId);
                }
                showPrefetchedBanner(banner, intent);
            }
        }
    }

    /**
     * Fetch images and show banner activity when fetching finished.
     *
     * @param intent - banner activity intent
     */
    private void showPrefetchedBanner(final TemplateBanner banner, final Intent intent) {
        // Only an ImageBasePage is prefetched; with an image the activity starts after the image
        // is cached and does not start if the fetch fails, while any other page type or no page
        // starts it at once.
        PageItem pageItem = banner.getPage();
        BasePage basePage = null;
        if (pageItem != null) {
            basePage = pageItem.getItem();
        }

        if (basePage instanceof ImageBasePage) {
            fetchImage((ImageBasePage) basePage, new Callback() {
                @Override
                public void onSuccess() {
                    appContext.startActivity(intent);
                }

                @Override
                public void onError() {
                    // Empty body.
                }
            });
        } else {
            // launch banner without waiting for images
            appContext.startActivity(intent);
        }
    }

    /**
     * Picasso's fetch downloads into its cache without a target, so the banner or walkthrough
     * screen can load the same URL from cache.
     */
    private void fetchImage(ImageBasePage imagePage, Callback callback) {
        Picasso.with(appContext).load(imagePage.getImage().getUrl()).fetch(callback);
    }

    /**
     * Get Ixlera push list from service.
     *
     * @return - list of pushes
     */
    IDataApiCall<List<IxleraPushResponse>> getPushes() {
        // The Observable is scheduled but not subscribed here, so the caller of the returned
        // BasicDataApiCall decides when it runs.
        Observable<List<IxleraPushResponse>> pushList
                = webService.getPushes().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        return new BasicDataApiCall<>(pushList);
    }

    /**
     * Gets walkthrough and optionally shows walkthrough after getting a response.
     *
     * @param automatically - if true, the walkthrough is shown when it differs from the previously shown one.
     */
    void getWalkthrough(final boolean automatically) {
        // dispose
        DisposableUtils.dispose(walkthroughDisposable);
        // load walkthrough
        walkthroughDisposable = webService.getWalkthrough().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<WalkthroughResponse>() {
                            @Override
                            public void accept(WalkthroughResponse walkthroughResponse) throws Exception {
                                // Replaces the cached walkthrough before listeners run, so an
                                // onLoaded observer can already call showWalkthrough; a later
                                // failed fetch leaves this value in place.
                                localWalkthrough = walkthroughResponse;

                                walkthroughListener.onLoaded();

                                // show walkthrough automatically if allowed
                                if (automatically && isLoadedWalkthroughUnique()) {
                                    // A manual showWalkthrough call skips this uniqueness check
                                    // and shows the walkthrough regardless.
                                    showWalkthrough();
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ApiError apiError = new ApiError(throwable);
                                // Listeners are told of the error before the NOT_FOUND check runs.
                                walkthroughListener.onLoadingError(apiError);

                                IxleraLh.logUserError(throwable.getMessage());

                                // Clearing the saved id means any walkthrough the service returns
                                // later, even one with the earlier id, is treated as new by
                                // isLoadedWalkthroughUnique.
                                if (apiError.getHttpErrorCategory() == HttpErrorCategory.NOT_FOUND) {
                                    // Injector service currently doesn't provide walkthrough, delete the previously saved walkthroughId
                                    accountManager.saveWalkthroughId(null);
                                }
                            }
                        }
                );

    }

    boolean isWalkthroughLoaded() {
        return localWalkthrough != null;
    }

    /**
     * Compares the loaded id with the id saved at the last launch: loaded a vs saved b gives true,
     * a vs a false, a vs none true, a null loaded id counts only when an id is saved, and nothing
     * loaded gives false.
     */
    boolean isLoadedWalkthroughUnique() {
        boolean loadedWalkthroughUnique = false;
        // show walkthrough if the one load is other than previous one
        if (isWalkthroughLoaded()) {
            String receivedWalkthroughId = localWalkthrough.getId();
            String cachedWalkthroughId = accountManager.getWalkthroughId();
            if (receivedWalkthroughId == null) {
                loadedWalkthroughUnique = cachedWalkthroughId != null;
            } else {
                loadedWalkthroughUnique = cachedWalkthroughId == null || !cachedWalkthroughId.equals(receivedWalkthroughId);
            }
        }
        return loadedWalkthroughUnique;
    }

    /**
     * Start previously fetched walkthrough.
     */
    boolean showWalkthrough() {
        // Returns true once the start is requested, even though image pages may still be
        // prefetching and a failed prefetch then never opens the screen.
        boolean walkthroughStarted = false;
        if (isWalkthroughLoaded()) {
            startWalkthrough();
            walkthroughStarted = true;
        } else {
            IxleraLh.logUserWarning("There is no Walkthrough available.");
        }
        return walkthroughStarted;
    }

    /**
     * The walkthrough id is saved just before the activity starts on both paths, so the uniqueness
     * check tracks actual launches rather than loads.
     */
    private void startWalkthrough() {
        List<PageItem> imagePages = getImagePages(localWalkthrough.getPages());
        if (!imagePages.isEmpty()) {
            startPrefetchedWalkthrough(imagePages);
        } else {
            accountManager.saveWalkthroughId(localWalkthrough.getId());
            appContext.startActivity(WalkthroughActivity.createIntent(appContext, localWalkthrough));
        }
    }

    private void startPrefetchedWalkthrough(List<PageItem> imagePages) {
        // Starts at the image page count and each successful fetch decrements it; with three pages
        // the third success launches, and any error keeps it above zero so this call never
        // launches.
        final AtomicInteger counter = new AtomicInteger(imagePages.size());

        for (int i = 0; i < imagePages.size(); i++) {
            // The cast holds because getImagePages kept only items whose page is an ImageBasePage.
            ImageBasePage imageBasePage = (ImageBasePage) imagePages.get(i).getItem();
            fetchImage(imageBasePage, new Callback() {
                @Override
                public void onSuccess() {
                    // localWalkthrough is read when the last fetch completes, so a newer response
                    // loaded in the meantime is the one launched and saved.
                    if (counter.decrementAndGet() == 0) {
                        accountManager.saveWalkthroughId(localWalkthrough.getId());
                        appContext.startActivity(WalkthroughActivity.createIntent(appContext, localWalkthrough));
                    }
                }

                @Override
                public void onError() {
                    // Empty body.
                }
            });
        }
    }

    /**
     * Works on a new list so the walkthrough's own page list is untouched; an empty result sends
     * startWalkthrough down the direct launch path.
     */
    private List<PageItem> getImagePages(List<PageItem> pageItems) {
        List<PageItem> imagePages = new ArrayList<>(pageItems);
        Iterator<PageItem> pageItemIterator = imagePages.iterator();
        while (pageItemIterator.hasNext()) {
            BasePage page = pageItemIterator.next().getItem();
            if (!(page instanceof ImageBasePage)) {
                pageItemIterator.remove();
            }
        }
        return imagePages;
    }

    /**
     * Sets walkthrough listeners to be notified when walkthrough is presented and closed.
     *
     * @param listener - listener to set
     */
    void setOnWalkthroughListener(@Nullable OnWalkthroughListener listener) {
        if (listener != null) {
            this.walkthroughListener = listener;
        } else {
            this.walkthroughListener = OnWalkthroughListener.NULL;
        }
    }

    /**
     * Removes listener
     */
    void removeWalkthroughListener() {
        this.walkthroughListener = OnWalkthroughListener.NULL;
    }

    /**
     * Sets listener to be notified when banner is presented and closed.
     *
     * @param listener - listener to set
     */
    void setOnBannerListener(@Nullable OnBannerListener listener) {
        if (listener != null) {
            this.bannerListener = listener;
        } else {
            this.bannerListener = OnBannerListener.NULL;
        }
    }

    /**
     * Removes listener
     */
    void removeBannerListener() {
        this.bannerListener = OnBannerListener.NULL;
    }

    /**
     * Sets listener to be notified of the notifications the SDK posts.
     *
     * @param listener - listener to set
     */
    void setOnNotificationListener(@Nullable OnNotificationListener listener) {
        this.notificationListener = listener != null ? listener : OnNotificationListener.NULL;
    }

    /**
     * Removes listener
     */
    void removeNotificationListener() {
        this.notificationListener = OnNotificationListener.NULL;
    }

    /**
     * The in-app listener lives in the InAppRenderingManager singleton rather than in this object,
     * with null replaced by OnInAppListener.NULL.
     */
    void setOnInAppListener(@Nullable OnInAppListener listener) {
        InAppRenderingManager.getInstance().setInAppListener(listener != null ? listener : OnInAppListener.NULL);
    }

    void removeInAppListener() {
        InAppRenderingManager.getInstance().setInAppListener(OnInAppListener.NULL);
    }

    /**
     * A payload marks its content as encrypted with the ENCRYPTED key set to "true".
     */
    boolean isPushEncrypted(Map<String, String> data) {
        // Requires the Ixlera issuer as well, and the flag must be exactly the string true.
        return isIxleraPush(data) && "true".equals(data.get(IxleraPushKeys.ENCRYPTED.getApiKey()));
    }

    /**
     * Returns the payload with its content decrypted under the business API key; a payload that is
     * not encrypted is returned as it is.
     */
    Map<String, String> decryptPushPayload(Map<String, String> data) throws DecryptionException {
        // Data that is not encrypted comes back as the same map instance; encrypted data gets a
        // new map, so the caller's map is not modified.
        if (!isPushEncrypted(data)) {
            return data;
        }
        Map<String, String> decrypted = new HashMap<>(data);
        try {
            decrypted.put(IxleraPushKeys.CONTENT.getApiKey(),
                    EncryptionUtils.decrypt(data.get(IxleraPushKeys.CONTENT.getApiKey()), Ixlera.getBusinessApiKey()));
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from decryption becomes the checked DecryptionException
            // with the cause kept; other exceptions pass through unchanged.
            throw new DecryptionException("Push content can't be decrypted", e);
        }
        // Removing the flag makes the result read as not encrypted, so passing it through
        // decryptPushPayload again returns it unchanged.
        decrypted.remove(IxleraPushKeys.ENCRYPTED.getApiKey());
        return decrypted;
    }
}
