package com.zenreren.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store (keys such as "UserId", "Mobile", "Tokens"). Values are kept as text
 * and read back as the type of the default given. init(Context) is called once by the application.
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "shopingphone_data";
    private static SharedPreferencesHelper sInstance;
    private final SharedPreferences mPrefs;

    private SharedPreferencesHelper(Context context) {
        mPrefs = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        AppUtils.init(context);
        sInstance = new SharedPreferencesHelper(context.getApplicationContext());
    }

    public static SharedPreferencesHelper getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SharedPreferencesHelper.init(Context) was not called");
        }
        return sInstance;
    }

    /** Saves a value; null removes the key. */
    public void saveData(String key, Object value) {
        if (value == null) {
            mPrefs.edit().remove(key).apply();
        } else {
            mPrefs.edit().putString(key, String.valueOf(value)).apply();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(String key, T defValue) {
        String value = mPrefs.getString(key, null);
        if (value == null || defValue == null || defValue instanceof String) {
            return value == null ? defValue : (T) value;
        }
        try {
            if (defValue instanceof Integer) {
                return (T) Integer.valueOf(value);
            } else if (defValue instanceof Long) {
                return (T) Long.valueOf(value);
            } else if (defValue instanceof Float) {
                return (T) Float.valueOf(value);
            } else if (defValue instanceof Boolean) {
                return (T) Boolean.valueOf(value);
            }
        } catch (NumberFormatException e) {
            return defValue;
        }
        return defValue;
    }

    /** Clears everything (log out). */
    public void deliteData() {
        mPrefs.edit().clear().apply();
    }
}
