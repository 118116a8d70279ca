/*
 * Wraps one shared Gson instance for serializing objects and for parsing JSON into a class or into
 * a generic Type built with getParameterizedType.
 */
package com.zalrino.edu.teacher.utils;

import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class JsonUtils {

    private static Gson gson = null;

    static {
        // The static initializer runs once when the class loads, so gson is set before any method
        // here can run.
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static String toJson(Object obj) {
        return gson != null ? gson.toJson(obj) : null;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson != null ? gson.fromJson(json, clazz) : null;
    }

    /**
     * Use this overload with getParameterizedType when the target is generic, since a Class cannot
     * carry type arguments.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson != null ? gson.fromJson(json, type) : null;
    }

    /**
     * Builds a generic type for fromJson. For example, (List.class, GetEducationBean.class)
     * stands for List<GetEducationBean>. A null owner marks a top-level type.
     */
    public static ParameterizedType getParameterizedType(final Class raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }

}
