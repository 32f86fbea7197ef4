/*
 * Builds two Retrofit clients on one OkHttp client, so every call made through either one runs
 * through publicIntercept. A subclass passes its host URL to the constructor and overrides
 * publicIntercept to change requests. Request bodies go through two converters in turn: a String
 * is sent as raw JSON text, and any other type falls through to Gson. Responses are decoded by
 * Gson, and calls can be returned as RxJava 2 types.
 */
package com.talrania.app.msg.http;

import android.content.Context;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances of an API host. Every request passes through {@link #publicIntercept}, where the
 * subclass adds its headers. A String body is sent as JSON text as it is; everything else goes through Gson.
 */
public abstract class BaseApiManager {

    protected final Context context;
    protected final Retrofit retrofit;
    protected final Retrofit retrofit2_2;

    protected BaseApiManager(String baseUrl, Context context) {
        this.context = context;
        // Both Retrofit instances share this one client, along with its interceptor and timeouts:
        // 15 s to connect and 30 s to read.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(this::publicIntercept)
                .build();
        retrofit = build(baseUrl, client);
        retrofit2_2 = build(baseUrl, client);
    }

    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
                        if (type != String.class) {
                            // Returning null tells Retrofit this factory does not handle the type,
                            // so Retrofit asks the next factory, Gson.
                            return null;
                        }
                        // The text is sent exactly as given, so "{\"a\":1}" goes out as that
                        // object and not as a string literal. It is encoded as UTF-8.
                        return (Converter<String, RequestBody>) value ->
                                RequestBody.create(value, MediaType.get("application/json; charset=UTF-8"));
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * By default the request is forwarded unchanged.
     */
    protected Response publicIntercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
