/*
 * Keeps one Retrofit-built ApiService, with Gson to parse answers and RxJava 2 to return
 * Observables, bound to the main host read from DoMainManager.
 */
package com.velrilix.xunban.net;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {
    private static ApiService apiService;
    private static String baseUrl;

    /**
     * The API service on the main host, built anew when the host has changed.
     */
    public static synchronized ApiService getApiService() {
        String host = DoMainManager.get().MAIN_HOST;
        // Comparing the host on each call means a changed "xunban.host" property replaces the
        // service; callers holding the old one keep the old host.
        if (apiService == null || !host.equals(baseUrl)) {
            baseUrl = host;
            apiService = new Retrofit.Builder()
                    .baseUrl(host)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
