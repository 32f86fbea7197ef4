package com.talrania.app.home.my;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.backend.BackendServer;
import com.talrania.app.MzdkApplication;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Test support for the Me tab tests: a signed-in seed account, direct calls to the stand-in, waiting and finding texts. */
public final class Me {
    public static String token;

    private Me() {
    }

    /** Signs in 13800000001 (a PASS account) and gives the app its token and status. */
    public static void signIn() throws Exception {
        BackendServer.start();
        token = null;
        token = call("app/unify/login", "userName=13800000001&password=abc12345").getJSONObject("model").getString("token");
        MzdkApplication.getInstance().saveToken(token);
        MzdkApplication.getInstance().saveStatus("PASS");
    }

    /** A form POST to the stand-in as the signed-in user. */
    public static JSONObject call(String path, String form) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL("https://api.shop.example/" + path
                + (token == null ? "" : "?token=" + token)).openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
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

    /** Native graphics: the first decode must happen here, on the main thread (on an image loader's thread it aborts the JVM). */
    public static void nativeGraphics() {
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }

    /** The text of the QR code in the picture (ZXing), or null. */
    public static String qr(android.graphics.Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            return null;
        }
    }

    /** The nearest view above v (or v) that carries a tag: the row of a list. */
    public static View row(View v) {
        while (v.getTag() == null) v = (View) v.getParent();
        return v;
    }

    /** The first TextView under v whose text contains s, or null. */
    public static TextView find(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }
}
