package stubs;

import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.billing.PlayStore;

/**
 * The app backend's routes for premium (view.activity.LandingActivity, helper.InAppPurchaseHelper),
 * from data/premium.json; AppBackend hands it each request it does not answer itself. Every route
 * needs the device's bearer api_token and stores what the device sent.
 *   POST devices/deeplink          {deeplink} or {adjust_attributes} -> Deeplink: the landing
 *                                  configuration of the campaign named (success false: the default)
 *   POST devices/deeplink/decline  {deeplink} -> Deeplink; success when the campaign offers gift days
 *                                  the device has neither hidden nor asked for yet (the rate gift)
 *   GET  devices/makepremium       ?deeplink -> RateUs; success is always false: premium comes only
 *                                  from a purchase, so a gift claim is stored and refused
 *   GET  devices/hidepremiumgift   ?deeplink: the device hides that campaign's gift
 *   POST devices/rate/feedback     {feedback, star_rating 1..5}
 *   POST api/subscriptions         Receipt {receipt_code (base64 of the store's purchase JSON array),
 *                                  product_id, platform} -> {is_premium, expire_date}; is_premium only
 *                                  for a purchase the Play Store (stubs.billing.PlayStore) completed
 *                                  and reports in its history, and only until its product's period ends
 */
final class BackendPremium implements StubServer.Host {
    /** What one device sent about premium. */
    static final class Sent {
        final List<String> deeplinks = new CopyOnWriteArrayList<>();
        final List<String> declined = new CopyOnWriteArrayList<>();
        final List<String> hidden = new CopyOnWriteArrayList<>();
        final List<String> giftClaims = new CopyOnWriteArrayList<>();
        final List<JsonObject> feedback = new CopyOnWriteArrayList<>();
        final List<JsonObject> receipts = new CopyOnWriteArrayList<>();
    }

    private static final Pattern ADJUST_CAMPAIGN = Pattern.compile("(?:^|\\s)cam:(\\S+)");

    private final AppBackend backend;
    /** By device id. */
    final Map<String, Sent> sent = new ConcurrentHashMap<>();

    BackendPremium(AppBackend backend) {
        this.backend = backend;
    }

    @Override
    public void handle(Exchange ex) throws Exception {
        boolean ours = ex.is("POST", "devices/deeplink") || ex.is("POST", "devices/deeplink/decline")
                || ex.is("GET", "devices/makepremium") || ex.is("GET", "devices/hidepremiumgift")
                || ex.is("POST", "devices/rate/feedback") || ex.is("POST", "api/subscriptions");
        if (!ours) return;
        AppBackend.Device device = backend.caller(ex);
        if (device == null) {
            ex.send(401, "{\"message\":\"unknown api token\"}");
            return;
        }
        Sent from = sent.computeIfAbsent(device.deviceId, k -> new Sent());
        JsonObject data = JsonParser.parseString(Exchange.data("premium.json")).getAsJsonObject();
        if (ex.is("POST", "devices/deeplink")) {
            String link = ex.param("deeplink"), attribution = ex.param("adjust_attributes");
            from.deeplinks.add(link != null ? link : "adjust:" + attribution);
            String campaign = campaign(link, attribution);
            JsonObject config = config(data, campaign);
            ex.sendJson(deeplink(config != null, link, config != null ? known(campaign, data) : null, config, data));
        } else if (ex.is("POST", "devices/deeplink/decline")) {
            String campaign = ex.param("deeplink");
            from.declined.add(String.valueOf(campaign));
            JsonObject config = config(data, campaign);
            boolean gift = config != null && config.get("premium_gift_days").getAsInt() > 0
                    && !containsIgnoreCase(from.hidden, campaign) && !containsIgnoreCase(from.giftClaims, campaign);
            ex.sendJson(deeplink(gift, campaign, config != null ? known(campaign, data) : null, config, data));
        } else if (ex.is("GET", "devices/makepremium")) {
            from.giftClaims.add(String.valueOf(ex.param("deeplink")));
            JsonObject out = new JsonObject();
            out.addProperty("success", false);
            out.addProperty("expire_date", "");
            out.addProperty("message", "premium comes only from a purchase");
            ex.sendJson(out);
        } else if (ex.is("GET", "devices/hidepremiumgift")) {
            from.hidden.add(String.valueOf(ex.param("deeplink")));
            ex.send(200, "{\"success\":true}");
        } else if (ex.is("POST", "devices/rate/feedback")) {
            JsonElement body = ex.json();
            JsonElement stars = body.isJsonObject() ? body.getAsJsonObject().get("star_rating") : null;
            if (stars == null || !stars.isJsonPrimitive() || stars.getAsInt() < 1 || stars.getAsInt() > 5) {
                ex.send(422, "{\"message\":\"star_rating must be 1 to 5\"}");
                return;
            }
            from.feedback.add(body.getAsJsonObject());
            ex.send(200, "{\"success\":true}");
        } else {
            subscription(ex, device, from, data);
        }
    }

    private void subscription(Exchange ex, AppBackend.Device device, Sent from, JsonObject data) throws Exception {
        JsonElement body = ex.json();
        if (!body.isJsonObject() || !body.getAsJsonObject().has("receipt_code")) {
            ex.send(422, "{\"is_premium\":false,\"message\":\"receipt_code required\"}");
            return;
        }
        JsonObject receipt = body.getAsJsonObject();
        from.receipts.add(receipt);
        JsonArray purchases;
        try {
            String json = new String(Base64.getMimeDecoder().decode(receipt.get("receipt_code").getAsString()), StandardCharsets.UTF_8);
            purchases = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            ex.send(422, "{\"is_premium\":false,\"message\":\"receipt_code is not a base64 purchase list\"}");
            return;
        }
        int productId = receipt.has("product_id") && !receipt.get("product_id").isJsonNull() ? receipt.get("product_id").getAsInt() : 0;
        long end = 0;
        for (JsonElement each : purchases) {
            if (!each.isJsonObject()) continue;
            JsonObject purchase = each.getAsJsonObject();
            JsonObject product = product(data, text(purchase, "productId"));
            // A restore sends product id 0; otherwise the product bought must be the one named.
            if (product == null || (productId != 0 && productId != product.get("id").getAsInt())) continue;
            if (!completedByStore(purchase)) continue;
            end = Math.max(end, purchase.get("purchaseTime").getAsLong() + product.get("period_days").getAsLong() * 24L * 3600L * 1000L);
        }
        boolean premium = end > System.currentTimeMillis();
        if (premium) device.premium = true;
        JsonObject out = new JsonObject();
        out.addProperty("is_premium", premium);
        if (premium) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            out.addProperty("expire_date", format.format(new Date(end)));
        }
        ex.sendJson(out);
    }

    /**
     * Asks the Play Store, as a real backend asks Google Play, whether it completed this purchase:
     * one of its purchases of that package and kind has the same token, order and product. Outside
     * tests there is no store, so nothing is ever confirmed.
     */
    private static boolean completedByStore(JsonObject purchase) {
        PlayStore.Store store = PlayStore.connect(null);
        String pkg = text(purchase, "packageName"), type = text(purchase, "type");
        if (store == null || pkg == null || type == null || purchase.get("purchaseTime") == null) return false;
        if (purchase.has("purchaseState") && purchase.get("purchaseState").getAsInt() != 0) return false;
        for (Purchase bought : store.history(pkg, type)) {
            if (bought.getPurchaseToken().equals(text(purchase, "purchaseToken"))
                    && bought.getOrderId().equals(text(purchase, "orderId"))
                    && bought.getSku().equals(text(purchase, "productId"))) {
                return true;
            }
        }
        return false;
    }

    /** The campaign a deep link (query campaign or landing, else its last path part) or an Adjust attribution (cam:) names. */
    static String campaign(String link, String attribution) {
        if (attribution != null) {
            Matcher m = ADJUST_CAMPAIGN.matcher(attribution);
            if (m.find()) return m.group(1);
        }
        if (link == null || link.trim().isEmpty()) return null;
        try {
            URI uri = URI.create(link.trim());
            Map<String, String> query = Exchange.parseForm(uri.getRawQuery());
            if (query.containsKey("campaign")) return query.get("campaign");
            if (query.containsKey("landing")) return query.get("landing");
            List<String> parts = new ArrayList<>();
            if (uri.getPath() != null) for (String part : uri.getPath().split("/")) if (!part.isEmpty()) parts.add(part);
            if (!parts.isEmpty()) return parts.get(parts.size() - 1);
            return uri.getHost();
        } catch (IllegalArgumentException e) {
            return link.trim();
        }
    }

    private static JsonObject config(JsonObject data, String campaign) {
        String key = known(campaign, data);
        return key == null ? null : data.getAsJsonObject("deeplinks").getAsJsonObject(key);
    }

    /** The campaign's name as data/premium.json spells it, or null. */
    private static String known(String campaign, JsonObject data) {
        if (campaign == null) return null;
        for (String key : data.getAsJsonObject("deeplinks").keySet()) if (key.equalsIgnoreCase(campaign)) return key;
        return null;
    }

    /** The Deeplink model: success, the link sent, and the landing configuration in message. */
    private static JsonObject deeplink(boolean success, String sentLink, String campaign, JsonObject config, JsonObject data) {
        JsonObject message = new JsonObject();
        JsonObject from = config != null ? config : data.getAsJsonObject("default");
        message.addProperty("deeplink", campaign != null ? campaign : data.getAsJsonObject("default").get("deeplink").getAsString());
        message.add("premium_gift_days", from.get("premium_gift_days"));
        message.add("close_delay_button", from.get("close_delay_button"));
        JsonObject out = new JsonObject();
        out.addProperty("success", success);
        out.addProperty("deeplink", sentLink);
        out.add("message", message);
        return out;
    }

    private static JsonObject product(JsonObject data, String code) {
        if (code == null) return null;
        for (JsonElement each : data.getAsJsonArray("products")) {
            if (code.equals(text(each.getAsJsonObject(), "code"))) return each.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    private static boolean containsIgnoreCase(List<String> list, String value) {
        for (String each : list) if (each.equalsIgnoreCase(String.valueOf(value))) return true;
        return false;
    }
}
