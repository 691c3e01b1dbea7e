package com.ixlera.sdk.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open a URL or a deep link. They carry FLAG_ACTIVITY_NEW_TASK, since they are
 * started from the application context.
 */
public class SystemUtils {

    public static void openURL(Context context, String url) {
        context.startActivity(createOpenUrlIntent(url));
    }

    public static void openDeepLink(Context context, String deepLink) {
        context.startActivity(createDeepLinkIntent(deepLink));
    }

    public static Intent createOpenUrlIntent(String url) {
        return createViewIntent(url);
    }

    public static Intent createDeepLinkIntent(String deepLink) {
        return createViewIntent(deepLink);
    }

    private static Intent createViewIntent(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
