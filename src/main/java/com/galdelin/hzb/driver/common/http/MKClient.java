/*
 * Builds the Retrofit service lazily, and builds it again whenever the stored server_url differs
 * from the address it was built for. The method is synchronized, so two threads cannot build it at
 * once. Every request gets a driverId header read from the store at the moment it is sent, and
 * answers are delivered on the main thread.
 */
package com.galdelin.hzb.driver.common.http;

import android.os.Handler;
import android.os.Looper;

import com.galdelin.hzb.driver.common.util.MMKVManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MKClient {
    /** The backend's address is the stored setting server_url, else this default. */
    private static final String DEFAULT_URL = "http://localhost:8080/";

    private static DownloadService sService;
    private static String sUrl;

    public static synchronized DownloadService getDownloadService() {
        String url = MMKVManager.get().decodeString("server_url");
        if (url == null) url = DEFAULT_URL;
        if (sService == null || !url.equals(sUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("driverId", String.valueOf(MMKVManager.get().decodeInt("driver_id"))).build()))
                    .build();
            // Posting to the main looper lets MKCallback subclasses touch views directly.
            Handler main = new Handler(Looper.getMainLooper());
            sService = new Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build().create(DownloadService.class);
            sUrl = url;
        }
        return sService;
    }
}
