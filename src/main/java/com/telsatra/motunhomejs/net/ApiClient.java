/*
 * Sends every request to the server as a POST to UrlAddress.BASE_URL plus a path. The body is
 * either a form or a multipart upload. post and upload build the body with the stored userId, and
 * execute sends it. execute reads the JSON answer, throws ApiException when "code" is not 0, and
 * otherwise returns "data". The OkHttp client and the Gson instance are shared by all calls.
 */
package com.telsatra.motunhomejs.net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telsatra.motunhomejs.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls the server. Every call carries the signed-in user's id as "userId" and gives the answer's
 * data, or fails with the server's code and message.
 */
public class ApiClient {
    /**
     * Shared by the presenters to parse each answer's data into their bean types.
     */
    public static final Gson GSON = new Gson();
    /**
     * A connection attempt gives up after 10 seconds, and a read that stalls for 20 seconds fails
     * the call.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    /**
     * keyValues are pairs: name, value, name, value...
     */
    public static Observable<JsonElement> post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        // userId goes first on every form, before the caller's pairs.
        form.add("userId", userId());
        // Reads the pairs two at a time, so a trailing name without a value is dropped. For
        // example ("orderId", "7") adds orderId=7.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A null value is sent as an empty string rather than left out.
            form.add(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return execute(path, form.build());
    }

    /**
     * Sends the files as parts named "file", in order.
     */
    public static Observable<JsonElement> upload(String path, List<String> files) {
        // The multipart body starts with the same userId field as post.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userId", userId());
        for (String name : files) {
            File file = new File(name);
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        return execute(path, body.build());
    }

    /**
     * The data of an answer that is a list of strings, such as uploaded image names.
     */
    public static List<String> strings(JsonElement data) {
        // The TypeToken makes Gson return an ArrayList of String rather than a list of JSON
        // elements.
        return GSON.fromJson(data, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    private static String userId() {
        // Reads the id saved in shared preferences; with none saved, the default "" is sent.
        return BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
    }

    private static Observable<JsonElement> execute(final String path, final RequestBody body) {
        // fromCallable waits until subscription before building and sending the request, so each
        // subscription makes a new call.
        return Observable.fromCallable(new Callable<JsonElement>() {
            @Override
            public JsonElement call() throws Exception {
                Request request = new Request.Builder().url(UrlAddress.BASE_URL + path).post(body).build();
                // try-with-resources closes the response and its body on every path, including
                // when ApiException is thrown.
                try (Response response = CLIENT.newCall(request).execute()) {
                    JsonObject answer = GSON.fromJson(response.body().string(), JsonObject.class);
                    // Any code other than 0 becomes an ApiException carrying the server's code and
                    // msg, which the failure callbacks read.
                    if (answer.get("code").getAsInt() != 0) {
                        throw new ApiException(answer.get("code").getAsInt(), answer.get("msg").getAsString());
                    }
                    JsonElement data = answer.get("data");
                    // An answer without data yields JsonNull, because RxJava 2 does not allow a
                    // callable to return null.
                    return data == null ? JsonNull.INSTANCE : data;
                }
            }
        });
    }
}
