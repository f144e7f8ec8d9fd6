/*
 * Wraps one shared Gson so callers parse JSON into a given class with a single static call.
 */
package com.valtabex.android.main.app.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Reads JSON text into the app's entities; the keys are the entities' field names.
 */
public class JsonUtils {

    /**
     * Created once with Gson's default settings and reused for every call.
     */
    private static final Gson GSON = new Gson();

    /**
     * Throws JsonSyntaxException when the text is not JSON of that shape.
     */
    public static <T> T fromJson(String json, Class<T> type) throws JsonSyntaxException {
        return GSON.fromJson(json, type);
    }
}
