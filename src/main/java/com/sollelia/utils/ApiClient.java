/*
 * Blocking HTTP helper: execute posts the body to url through one shared OkHttpClient and returns
 * the response text, so on Android it has to run off the main thread.
 */
package com.sollelia.utils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a request body to the API and returns the reply text; "" when the request fails, which the
 * calling task reports as "0".
 */
public class ApiClient {

    private static final OkHttpClient client = new OkHttpClient();

    public static String execute(String url, RequestBody body) {
        // try-with-resources closes the response even when reading the body throws.
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
