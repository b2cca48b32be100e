/*
 * Reads and writes typed values in one SharedPreferences file. put chooses the editor method from
 * the value's runtime type and falls back to a Gson JSON string. get mirrors this using the
 * requested Class, so a value is read back with the type it was stored as.
 */
package app.prefs;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Typed values over one SharedPreferences file: booleans, numbers and strings are stored as
 * themselves, any other object as its JSON.
 */
public final class PreferenceStore {
    public final SharedPreferences sharedPreferences;
    private final Gson gson;

    public PreferenceStore(SharedPreferences sharedPreferences, Gson gson) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
    }

    /**
     * The value stored under key, or defaultValue when there is none.
     */
    @SuppressWarnings("unchecked")
    public final <T> T get(Class<T> type, T defaultValue, String key) {
        // This check comes first, so the 0 and false fallbacks below are never returned for a
        // missing key. A stored false or 0 is still returned as itself.
        if (!this.sharedPreferences.contains(key)) {
            return defaultValue;
        }
        if (type == Boolean.class) {
            return (T) Boolean.valueOf(this.sharedPreferences.getBoolean(key, false));
        }
        if (type == Integer.class) {
            return (T) Integer.valueOf(this.sharedPreferences.getInt(key, 0));
        }
        if (type == Long.class) {
            return (T) Long.valueOf(this.sharedPreferences.getLong(key, 0L));
        }
        if (type == Float.class) {
            return (T) Float.valueOf(this.sharedPreferences.getFloat(key, 0f));
        }
        // Reached for String and for every other class. A String type gets the raw text, and any
        // other type parses it as JSON.
        String text = this.sharedPreferences.getString(key, null);
        if (type == String.class || text == null) {
            return text == null ? defaultValue : (T) text;
        }
        return this.gson.fromJson(text, type);
    }

    /**
     * Stores value under key; null removes the key.
     */
    public final void put(Object value, String key) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // Removing the key makes a later get return its defaultValue.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, this.gson.toJson(value));
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after this sees the new value.
        editor.apply();
    }
}
