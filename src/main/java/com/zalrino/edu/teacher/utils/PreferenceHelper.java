/*
 * Wraps the private SharedPreferences file "MyData" in one lazily created instance. put picks the
 * typed setter from the runtime class of the value, and get picks the typed getter from the class
 * of the default. Reading a key therefore needs a default of the same type the value was stored
 * with.
 */
package com.zalrino.edu.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.zalrino.edu.teacher.MyApplication;

import java.util.Set;

public class PreferenceHelper {

    private SharedPreferences preferences;
    private static PreferenceHelper instance = null;

    private PreferenceHelper() {
        preferences = MyApplication.instance.getSharedPreferences("MyData", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper();
        }
        return instance;
    }

    /**
     * Values of any other type, null included, write nothing, but the commit still runs. The
     * result is the synchronous commit() outcome, which is false when the write to storage fails.
     */
    public boolean put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                editor.putStringSet(key, (Set<String>) value);
            }
        }
        boolean committed = editor.commit();
        editor.clear();
        return committed;
    }

    /**
     * A null default, or one of an unsupported type, is returned as is without reading. A default
     * whose type differs from the stored value makes SharedPreferences throw ClassCastException.
     */
    public Object get(String key, Object defaultObject) {
        Object value = defaultObject;
        if (defaultObject instanceof String) {
            value = preferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            value = preferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = preferences.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = preferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Set) {
            value = preferences.getStringSet(key, (Set<String>) defaultObject);
        }
        return value;
    }

}
