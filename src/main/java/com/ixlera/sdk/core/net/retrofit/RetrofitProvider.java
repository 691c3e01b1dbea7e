/*
 * Builds Retrofit instances for the API wrappers. A lazily created singleton holds one interceptor
 * list. Each create call builds a fresh OkHttpClient with those interceptors, the config's cache
 * and timeouts and a certificate pinner, then wraps it in Retrofit with Gson conversion and RxJava
 * 2 call adapters.
 */
package com.ixlera.sdk.core.net.retrofit;

import com.ixlera.sdk.client.storage.ClientContext;
import com.ixlera.sdk.client.storage.ClientStorage;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.config.ApiConfig;
import com.ixlera.sdk.core.config.ConfigProvider;
import com.ixlera.sdk.core.net.interceptor.AuthInterceptor;
import com.ixlera.sdk.core.net.interceptor.DeviceInfoInterceptor;
import com.ixlera.sdk.core.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider implements RetrofitFactory {

    /**
     * Set once by getInstance; the interceptor list, and with it the storage, API version and app
     * id it captured, stays fixed afterwards.
     */
    private static RetrofitFactory instance;
    private final List<Interceptor> interceptors;

    private RetrofitProvider(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    /**
     * Order matters: application interceptors run in the order added, so the logging interceptor,
     * added last, logs requests after the auth and Mobile-Info headers are in place.
     */
    private static List<Interceptor> createInterceptors(ClientStorage clientStorage) {
        List<Interceptor> interceptors = new ArrayList<>();
        interceptors.add(new AuthInterceptor(clientStorage, ConfigProvider.getInstance().getApiVersion(), Ixlera.getAppId()));
        interceptors.add(new DeviceInfoInterceptor());

        // Logging at BODY level, which prints headers and bodies, is added only in debug mode.
        if (Ixlera.getIxleraDebugMode()) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            interceptors.add(logging);
        }

        return interceptors;
    }

    public static RetrofitFactory getInstance() {
        if (instance == null)
            instance = new RetrofitProvider(createInterceptors(ClientContext.getClientStorage()));
        return instance;
    }


    /**
     * Called on every create, so each API wrapper gets its own OkHttpClient rather than a shared
     * one; timeouts are read as seconds.
     */
    private OkHttpClient createHttpClient(ApiConfig config) {
        CertificatePinner certificatePinner = createCertificatePinner();
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        return clientBuilder
                .cache(config.getCache())
                .connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(config.getReadTimeout(), TimeUnit.SECONDS)
                .connectTimeout(config.getConnectTimeout(), TimeUnit.SECONDS)
                .writeTimeout(config.getWriteTimeout(), TimeUnit.SECONDS)
                .certificatePinner(certificatePinner)
                .build();
    }

    @Override
    public Retrofit create(ApiConfig config) {
        final OkHttpClient client = createHttpClient(config);

        // GsonConverterFactory uses ConfigProvider's Gson to map JSON to types such as TokenInfo;
        // the RxJava 2 adapter lets service methods return Observables.
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client)
                .baseUrl(config.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(ConfigProvider.getInstance().getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        return builder.build();
    }

    // Default hosts use built-in pins; any other base URL uses the pins from the SDK settings
    private CertificatePinner createCertificatePinner() {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        List<String> ssl = Ixlera.settings.sdk.getSSLPinningPin();

        // The whole base URL string must equal one of the two literals exactly, so the same host
        // written without its trailing slash takes the else branch; either match adds pins for
        // both hosts.
        if (ConfigProvider.getInstance().getBaseUrl().equals("https://api.snrapi.com/") || ConfigProvider.getInstance().getBaseUrl().equals("https://api.ixlera.com/")) {
            // OkHttp accepts a connection when any one pin for the host matches a certificate in
            // the chain, so several pins per host can coexist.
            builder.add("api.snrapi.com", "sha256/MyerC+GCAGg/R7Fi9zpAItZ/JI9ZDHWH2IZvxnZGS1Y=");
            builder.add("api.snrapi.com", "sha256/T0nc5C6ln/VeABpATkq5Kem7+6oUP6z7/vzBV2L9nHs=");
            builder.add("api.snrapi.com", "sha256/poB6UDJ96dQZPltRFqcJPwbMmNXHWUQok7ems6bv20A=");
            builder.add("api.snrapi.com", "sha256/07oiLyivM7OtcJ+h0Bln7AvCLVSTUK6TnImv4U+/7MI=");
            builder.add("api.snrapi.com", "sha256/nWD1NnlRezS0Aqu4QIjblBYaxhtYS+SucQrZD7O97B0=");
            builder.add("api.snrapi.com", "sha256/lriOyu9WY2pZOhiv3ShAIGJDigKdS+nKI6f/1clsAec=");

            builder.add("api.ixlera.com", "sha256/T0nc5C6ln/VeABpATkq5Kem7+6oUP6z7/vzBV2L9nHs=");
            builder.add("api.ixlera.com", "sha256/nWD1NnlRezS0Aqu4QIjblBYaxhtYS+SucQrZD7O97B0=");
            builder.add("api.ixlera.com", "sha256/lriOyu9WY2pZOhiv3ShAIGJDigKdS+nKI6f/1clsAec=");
        } else {
            // Every configured pin is bound to the host text SystemUtils.cutUrl derives from the
            // base URL.
            for (String pin : ssl) {
                builder.add(SystemUtils.cutUrl(ConfigProvider.getInstance().getBaseUrl()), pin);
            }
        }


        return builder.build();
    }

}
