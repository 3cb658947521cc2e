/*
 * Converts HTTP bodies for Retrofit by wrapping Retrofit's Gson converter factory. Request bodies
 * always go through Gson. Response bodies also go through Gson unless the declared type is String,
 * which is checked first. create() with no argument uses a default Gson.
 */
package com.cydetec.httpservice.converter;

import com.google.gson.Gson;
import com.cydetec.httpservice.utils.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * JSON bodies through Gson (Retrofit's converter-gson). A response declared as String is handed
 * over as the body's text, JSON or not.
 */
public final class GsonConverterFactory extends Converter.Factory {

    private final retrofit2.converter.gson.GsonConverterFactory mDelegate;

    private GsonConverterFactory(Gson gson) {
        mDelegate = retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }

    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        // A null Gson is rejected here, at setup, rather than at the first conversion.
        return new GsonConverterFactory(Util.checkNotNull(gson, "gson == null"));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This is an identity check, so only exactly String matches. Call<String> gets the raw
        // text, while Call<Object> or Call<CharSequence> still go to Gson.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody value) throws IOException {
                    try {
                        // string() reads the whole body into memory using the body's charset. The
                        // finally block closes the body even when reading throws.
                        return value.string();
                    } finally {
                        value.close();
                    }
                }
            };
        }
        return mDelegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return mDelegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
