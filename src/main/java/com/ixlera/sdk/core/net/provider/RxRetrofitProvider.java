/*
 * Builds Retrofit instances for two audiences, profile and client. Each audience has its own
 * lazily created provider, whose interceptor list binds HeaderInterceptor to the matching account
 * manager. The interceptor list is built once per provider. createNewRetrofitInstance builds a new
 * OkHttpClient and Retrofit on every call, and these share the provider's interceptor objects.
 * Replies are converted with the Gson from ServiceConfig, and calls are adapted to RxJava 2 types.
 */
package com.ixlera.sdk.core.net.provider;

import com.ixlera.sdk.client.persistence.ClientAccountManager;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.IServiceConfig;
import com.ixlera.sdk.core.config.ServiceConfig;
import com.ixlera.sdk.core.net.interceptor.HeaderInterceptor;
import com.ixlera.sdk.core.net.interceptor.MobileInfoInterceptor;
import com.ixlera.sdk.core.persistence.IAuthAccountManager;
import com.ixlera.sdk.profile.persistence.ProfileAccountManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RxRetrofitProvider implements RetrofitProvider {

    /**
     * Built once in the factory method and reused by every OkHttpClient this provider creates.
     */
    private final List<Interceptor> interceptors;

    /**
     * Each is created on the first call to its getter. The debug mode, app id and API version read
     * at that moment are kept for the provider's lifetime.
     */
    private static RetrofitProvider profileInstance;
    private static RetrofitProvider clientInstance;

    private RxRetrofitProvider(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    public static RetrofitProvider getProfileInstance() {
        if (profileInstance == null) {
            profileInstance = new RxRetrofitProvider(buildInterceptors(ProfileAccountManager.getInstance()));
        }
        return profileInstance;
    }

    public static RetrofitProvider getClientInstance() {
        if (clientInstance == null) {
            clientInstance = new RxRetrofitProvider(buildInterceptors(ClientAccountManager.getInstance()));
        }
        return clientInstance;
    }

    /**
     * OkHttp runs application interceptors in insertion order. The logger, added last, therefore
     * records each request with all headers already set.
     */
    private static List<Interceptor> buildInterceptors(IAuthAccountManager accountManager) {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new HeaderInterceptor(accountManager, ServiceConfig.getInstance().getApiVersion(),
                Ixlera.getAppId()));
        interceptors.add(new MobileInfoInterceptor());

        if (Ixlera.getIxleraDebugMode()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs headers and full bodies, including the Authorization header.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            interceptors.add(loggingInterceptor);
        }
        return interceptors;
    }

    @Override
    public Retrofit createNewRetrofitInstance(IServiceConfig serviceConfig) {
        OkHttpClient okHttpClient = createOkHttpClient(serviceConfig);
        // The base URL comes from the passed config, but the Gson instance always comes from the
        // ServiceConfig singleton.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(serviceConfig.getBaseURL())
                .addConverterFactory(GsonConverterFactory.create(ServiceConfig.getInstance().getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private OkHttpClient createOkHttpClient(IServiceConfig serviceConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // addInterceptor registers application interceptors, which run once per call even when
        // OkHttp follows redirects.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }

        // All timeouts are read as seconds. For example, a config read timeout of 30 gives a
        // 30-second read timeout.
        return builder
                .connectTimeout(serviceConfig.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(serviceConfig.getReadTimeout(), TimeUnit.SECONDS)
                .connectTimeout(serviceConfig.getConnectTimeout(), TimeUnit.SECONDS)
                .writeTimeout(serviceConfig.getWriteTimeout(), TimeUnit.SECONDS)
                .build();
    }
}
