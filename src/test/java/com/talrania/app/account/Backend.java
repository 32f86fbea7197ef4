package com.talrania.app.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.backend.BackendServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** Test support: the backend stand-in, direct calls to it, and waiting for the app's answers. */
public final class Backend {

    private Backend() {
    }

    /** Posts a form to the stand-in and returns its envelope. */
    public static JSONObject post(String path, String form) throws Exception {
        BackendServer.start();
        HttpURLConnection con = (HttpURLConnection) new URL("https://api.shop.example/" + path).openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = con.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A new account that has registered but not yet submitted its shop data. */
    public static String registerNewPhone() throws Exception {
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
        post("sm/user/getVerifyCode", "phone=" + phone + "&type=REGISTER&captchaVerifyParam=ok");
        post("api/user/mobileRegLogin", "userName=" + phone + "&password=abc12345&code=" + BackendServer.smsCode(phone));
        return phone;
    }

    /** Idles the main looper until the condition holds (at most about 10 s); false if it never did. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** The text of the latest toast, plain or in the app's own toast layout (toast_tv). */
    public static String toastText() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null && t.getView().findViewById(com.talrania.app.R.id.toast_tv) != null) {
            return ((android.widget.TextView) t.getView().findViewById(com.talrania.app.R.id.toast_tv)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the activity to start another one and returns that intent (null if none came). */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).peekNextStartedActivity()) != null || activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }
}
