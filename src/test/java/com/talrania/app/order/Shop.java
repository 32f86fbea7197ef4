package com.talrania.app.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.backend.BackendServer;
import com.talrania.app.MzdkApplication;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test support for the cart and order tests: a signed-in seed account and direct calls to the stand-in. */
public final class Shop {
    public static String token;

    private Shop() {
    }

    /** Signs in 13800000001 (a PASS account) and gives the app its token; the cart starts empty. */
    public static void signIn() throws Exception {
        signIn("13800000001");
    }

    /** Signs in a seed account (password abc12345) and gives the app its token; the cart starts empty. */
    public static void signIn(String phone) throws Exception {
        BackendServer.start();
        token = call("app/unify/login", "application/x-www-form-urlencoded", "userName=" + phone + "&password=abc12345")
                .getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(token);
        JSONObject cart = call("api/cart/index", "application/json", "{\"orderType\":\"normal\"}").getJSONObject("model");
        StringBuilder ids = new StringBuilder();
        for (int s = 0; s < cart.getJSONArray("supplierList").length(); s++) {
            org.json.JSONArray skus = cart.getJSONArray("supplierList").getJSONObject(s).getJSONArray("skuList");
            for (int k = 0; k < skus.length(); k++) {
                ids.append(ids.length() == 0 ? "\"" : ",\"").append(skus.getJSONObject(k).getString("cartDetailId")).append('"');
            }
        }
        call("api/cart/delete", "application/json", "{\"orderType\":\"normal\",\"ids\":[" + ids + "]}");
    }

    /** Adds count pieces of one SKU to the normal cart, as the goods detail screen does. */
    public static void buy(String itemId, String skuId, int count) throws Exception {
        buy("normal", itemId, skuId, count);
    }

    /** Adds count pieces of one SKU to the cart of that type ("normal" or "reserve"), as the goods detail's tabs do. */
    public static void buy(String type, String itemId, String skuId, int count) throws Exception {
        call("api/cart/buy", "application/json", "{\"orderType\":\"" + type + "\",\"itemReq\":{\"itemId\":\"" + itemId
                + "\",\"skuList\":[{\"skuId\":\"" + skuId + "\",\"count\":" + count + ",\"isBox\":false}]}}");
    }

    /** Buys count pieces of one SKU and orders that cart line at once; returns the order number. */
    public static String order(String itemId, String skuId, int count) throws Exception {
        return order("normal", itemId, skuId, count);
    }

    /** Reserves count pieces of one SKU and orders them; returns the order number (waiting for review). */
    public static String reserveOrder(String itemId, String skuId, int count) throws Exception {
        return order("reserve", itemId, skuId, count);
    }

    private static String order(String type, String itemId, String skuId, int count) throws Exception {
        buy(type, itemId, skuId, count);
        JSONObject cart = call("api/cart/index", "application/json", "{\"orderType\":\"" + type + "\"}").getJSONObject("model");
        String line = "";
        for (int s = 0; s < cart.getJSONArray("supplierList").length(); s++) {
            org.json.JSONArray skus = cart.getJSONArray("supplierList").getJSONObject(s).getJSONArray("skuList");
            for (int k = 0; k < skus.length(); k++) {
                if (skuId.equals(skus.getJSONObject(k).getString("skuId"))) line = skus.getJSONObject(k).getString("cartDetailId");
            }
        }
        JSONObject co = call("api/cart/checkout", "application/json", "{\"orderType\":\"" + type + "\",\"ids\":[\"" + line + "\"]}").getJSONObject("model");
        String idempotentToken = call("form/token", "application/json", "{}").getJSONObject("model").getString("idempotentToken");
        return call("api/order/createV2", "application/json", "{\"addressId\":\"" + co.getJSONArray("addressList").getJSONObject(0)
                .getString("id") + "\",\"randomNum\":\"" + co.getString("randomNum") + "\",\"remark\":\"[]\",\"type\":\"" + type + "\",\"idempotent-token\":\""
                + idempotentToken + "\"}").getJSONObject("model").getString("orderNums");
    }

    public static JSONObject call(String path, String type, String body) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL("https://api.shop.example/" + path
                + (token == null ? "" : "?token=" + token)).openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", type);
        try (OutputStream out = con.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = con.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Idles the main looper until the condition holds (at most about 10 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** True if a TextView under v shows text containing s. */
    public static boolean hasText(android.view.View v, String s) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText().toString().contains(s);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) v).getChildAt(i), s)) return true;
            }
        }
        return false;
    }

    /** The text of the latest toast: the app's own (CustomizedToast's toast_tv) or a plain one. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        android.view.View v = t == null ? null : t.getView();
        android.widget.TextView tv = v == null ? null : v.findViewById(com.talrania.app.R.id.toast_tv);
        return tv != null ? tv.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
