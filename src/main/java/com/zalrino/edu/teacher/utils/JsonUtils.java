package com.zalrino.edu.teacher.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class JsonUtils {

    private static com.a.a.e gson = null;

    static {
        if (gson == null) {
            gson = new com.a.a.e();
        }
    }

    public static String toJson(Object obj) {
        return gson != null ? gson.a(obj) : null;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson != null ? gson.a(json, clazz) : null;
    }

    public static <T> T fromJsonType(String json, Type type) {
        return gson != null ? gson.a(json, type) : null;
    }

    /**
     * Builds a generic type for fromJsonType. For example, (List.class, GetEducationBean.class)
     * stands for List<GetEducationBean>. A null owner marks a top-level type.
     */
    public static ParameterizedType parameterizedType(final Class raw, final Type... args) {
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
