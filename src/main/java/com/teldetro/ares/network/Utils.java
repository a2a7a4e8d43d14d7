package com.teldetro.ares.network;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldetro.ares.data.model.AresModelWrapper;
import com.teldetro.ares.helper.AresLocalization;
import com.teldetro.ares.helper.CacheManager;
import com.teldetro.ares.helper.CacheStore;
import com.teldetro.aresbus.AresBus;

import java.util.Map;
import java.util.UUID;

/**
 * What the ares network calls store and send about this install: device id, the install's secret,
 * first-run flag, API token, premium state, the init response and its static texts, the texts'
 * date, ad placements, and the operator codes. Kept in CacheManager's preferences. It also stores
 * the static texts a language change (NetworkFactory.getNewLanguage) brings back.
 */
public class Utils {
    public static final Gson gson = new Gson();

    private static final String DEVICE_ID = "deviceUdID";
    private static final String SECRET = "ares_secret";
    private static final String IS_FIRST = "ares_is_first";
    private static final String USER_TOKEN = "ares_user_token";
    private static final String AD_PLACEMENTS = "ares_ad_placements";

    private final Context context;
    private final NetworkFactory networkFactory;
    private final CacheManager cache;

    public Utils(Context context, NetworkFactory networkFactory) {
        this.context = context;
        this.networkFactory = networkFactory;
        this.cache = new CacheManager(context);
        // Subscribed without a scheduler, so the texts are stored on the network thread before
        // main-thread listeners hear STATIC_KEYS_CALLBACK.
        AresBus.INSTANCE.getPublisher().ofType(AresModelWrapper.class).subscribe(
                this::storeStaticKeysCallback,
                error -> Log.e("ARES_NETWORK", "static keys listener stopped", error));
    }

    private void storeStaticKeysCallback(AresModelWrapper event) {
        if (!"STATIC_KEYS_CALLBACK".equals(event.getName()) || !(event.getModel() instanceof Map)) {
            return;
        }
        Map<?, ?> value = (Map<?, ?>) event.getModel();
        try {
            AresLocalization localization = gson.fromJson((String) value.get("static_keys"), AresLocalization.class);
            if (localization == null || localization.getStatic_keys() == null) {
                return;
            }
            String language = localization.getCode() != null ? localization.getCode() : (String) value.get("language");
            cache.storeStaticKeys(language, localization.getStatic_keys(), true);
            if (localization.getLang_file_updated_date() != null) {
                storeLangFileLastUpdate(localization.getLang_file_updated_date());
            }
            storeUserLanguage(language, localization.getName());
        } catch (RuntimeException e) {
            Log.e("ARES_NETWORK", "static keys not stored: " + e.getMessage());
        }
    }

    /** The cached init response names the new language as the user's, as the server now does. */
    private void storeUserLanguage(String code, String name) {
        String json = cache.read(CacheStore.INIT_RESPONSE, "");
        if (json.isEmpty() || code == null) {
            return;
        }
        JsonObject init = JsonParser.parseString(json).getAsJsonObject();
        JsonObject language = new JsonObject();
        language.addProperty("code", code);
        language.addProperty("name", name);
        if (init.has("meta") && init.get("meta").isJsonObject()) {
            init.getAsJsonObject("meta").add("user_language", language);
            cache.write(CacheStore.INIT_RESPONSE, gson.toJson(init));
        }
    }

    /** Keeps the given device id; with none, the one stored before or a new random one. */
    public void storeDeviceUDID(String deviceId) {
        if (deviceId != null && !deviceId.trim().isEmpty()) {
            cache.write(DEVICE_ID, deviceId);
        } else {
            readDeviceUDID();
        }
    }

    public String readDeviceUDID() {
        String deviceId = cache.read(DEVICE_ID, "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            cache.write(DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /** A random secret made once per install; register hands it to the server, init proves it. */
    public String secret() {
        String secret = cache.read(SECRET, "");
        if (secret.isEmpty()) {
            secret = UUID.randomUUID().toString().replace("-", "");
            cache.write(SECRET, secret);
        }
        return secret;
    }

    /** True until a register succeeded. */
    public boolean readIsFirst() {
        return cache.read(IS_FIRST, true);
    }

    public void storeIsFirst(boolean isFirst) {
        cache.write(IS_FIRST, isFirst);
    }

    public String readUserToken() {
        return cache.read(USER_TOKEN, "");
    }

    public void storeUserToken(String token) {
        cache.write(USER_TOKEN, token);
    }

    public void storeIsPremium(int isPremium) {
        cache.write(CacheStore.IS_PREMIUM, isPremium == 1);
    }

    public String getLangFileLastUpdate() {
        return cache.read(CacheStore.LANG_FILE_UPDATED_DATE, "");
    }

    public void storeLangFileLastUpdate(String date) {
        cache.write(CacheStore.LANG_FILE_UPDATED_DATE, date);
    }

    public void storeAdPlacements(Object adPlacements) {
        cache.write(AD_PLACEMENTS, adPlacements == null ? null : gson.toJson(adPlacements));
    }

    /**
     * Keeps the init response as sent, for readObject of the app's init model, and its static
     * texts: a language other than the stored one replaces the texts, the same language updates them.
     */
    public void storeInitResponseAsString(String json) {
        cache.write(CacheStore.INIT_RESPONSE, json);
        InitResponse response = gson.fromJson(json, InitResponse.class);
        if (response == null || response.getMeta() == null) {
            return;
        }
        InitResponse.Language language = response.getMeta().getUser_language();
        String code = language != null ? language.getCode() : null;
        Map<String, String> keys = response.getMeta().getUpdated_static_keys();
        if (keys != null && !keys.isEmpty()) {
            cache.storeStaticKeys(code, keys, code != null && !code.equals(cache.getLanguage()));
        }
    }

    /** The mobile country code (MCC) of the network operator, "" without one. */
    public String mobileCountryCode() {
        String operator = networkOperator();
        return operator.length() >= 3 ? operator.substring(0, 3) : "";
    }

    /** The mobile network code (MNC) of the network operator, "" without one. */
    public String mobileNetworkCode() {
        String operator = networkOperator();
        return operator.length() > 3 ? operator.substring(3) : "";
    }

    private String networkOperator() {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephony != null ? telephony.getNetworkOperator() : null;
            return operator != null ? operator : "";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
