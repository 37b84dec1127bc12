/*
 * Parses JSON text into objects with Gson, turning syntax and argument errors into a null result
 * instead of an exception. Both overloads synchronize on the class and build a fresh Gson on every
 * call.
 */
package com.jalneria.mydaily.tool.Util;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;

import java.io.StringReader;
import java.lang.reflect.Type;

public class GsonUtil {
    public static synchronized <T> T fromJson(String json, Class<T> classOfT) {
        T t = null;
        Gson g = new Gson();
        try {
            Object object = g.fromJson(json, classOfT);
            // Primitives.wrap maps a primitive class such as int.class to Integer, so the cast
            // accepts the boxed value Gson returns.
            t = Primitives.wrap(classOfT).cast(object);
        } catch (JsonSyntaxException e) {

        } catch(IllegalArgumentException e) {

        }
        return t;
    }
    public static synchronized <T> T fromJson(String json, Type typeOfT) {
        T t = null;
        Gson g = new Gson();
        try {
            StringReader reader = new StringReader(json);
            t =g.fromJson(reader,typeOfT);
        } catch (JsonSyntaxException e) {

        } catch(IllegalArgumentException e) {

        }
        return t;
    }
}
