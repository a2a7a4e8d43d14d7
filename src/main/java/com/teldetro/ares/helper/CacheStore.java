package com.teldetro.ares.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The SharedPreferences file behind CacheManager ("ares_cache"), with the getters callers read as
 * properties (staticKeys, isUserPremium, context) and the static texts of the user's language.
 */
public abstract class CacheStore {
    public static final String PREFERENCES = "ares_cache";
    public static final String STATIC_KEYS = "ares_static_keys";
    public static final String LANGUAGE = "ares_language";
    public static final String LANG_FILE_UPDATED_DATE = "lang_file_updated_date";
    public static final String IS_PREMIUM = "is_premium";
    /** The raw JSON of the last ares init response. */
    public static final String INIT_RESPONSE = "ares_init_response";

    protected static final Gson GSON = new Gson();

    private final Context context;
    protected final SharedPreferences preferences;

    /** The stored JSON last parsed and its map, so repeated reads parse only after a change. */
    private String parsedJson;
    private Map<String, String> parsedKeys = Collections.emptyMap();

    protected CacheStore(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
        this.preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    /** The static texts by key, in the user's language; empty until the ares server sent some. */
    public synchronized Map<String, String> getStaticKeys() {
        String json = preferences.getString(STATIC_KEYS, null);
        if (json == null) {
            return Collections.emptyMap();
        }
        if (!json.equals(parsedJson)) {
            Map<String, String> keys = GSON.fromJson(json, new TypeToken<HashMap<String, String>>() {}.getType());
            parsedKeys = Collections.unmodifiableMap(keys != null ? keys : new HashMap<>());
            parsedJson = json;
        }
        return parsedKeys;
    }

    /** The static text of key, or the key itself when there is no text for it. */
    public String getStaticKey(String key) {
        String text = getStaticKeys().get(key);
        return text != null ? text : key;
    }

    public boolean isUserPremium() {
        return preferences.getBoolean(IS_PREMIUM, false);
    }

    /** The language code of the stored static texts, else the device's language. */
    public String getLanguage() {
        String language = preferences.getString(LANGUAGE, null);
        return language != null && !language.isEmpty() ? language : Locale.getDefault().getLanguage();
    }

    /**
     * Stores static texts of language. replace drops the texts stored before (a new language);
     * otherwise keys are merged, new texts winning. A null language keeps the stored one.
     */
    public synchronized void storeStaticKeys(String language, Map<String, String> keys, boolean replace) {
        Map<String, String> merged = new HashMap<>();
        if (!replace) {
            merged.putAll(getStaticKeys());
        }
        if (keys != null) {
            merged.putAll(keys);
        }
        SharedPreferences.Editor editor = preferences.edit().putString(STATIC_KEYS, GSON.toJson(merged));
        if (language != null && !language.isEmpty()) {
            editor.putString(LANGUAGE, language);
        }
        editor.apply();
    }
}
