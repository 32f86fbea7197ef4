/*
 * Static helpers that work through the application instance, so most of them need no caller
 * context. They cover toasts, the soft keyboard, dp conversion, window dimming, the clipboard,
 * rendering a view to a bitmap, saving to the gallery, reading the sensitive-word asset and build
 * facts. The keyboard helpers call one another: showKeyboard picks either showKeyBoard or
 * hindKeyBoard.
 */
package com.talrania.app.msg.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.talrania.app.BuildConfig;
import com.talrania.app.MzdkApplication;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers of the IM screens: toasts, keyboard, sizes, bitmaps and device facts.
 */
public class XUtils {

    private static Context app() {
        return MzdkApplication.getInstance();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example, 3
        // dp at density 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8.
        return (int) (dp * app().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getString(int resId) {
        return app().getString(resId);
    }

    public static void showToast(String text) {
        // A null text shows nothing, and this includes the resource overload below.
        if (text != null) {
            Toast.makeText(app(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * The success and failure variants show the same plain short toast as showToast.
     */
    public static void showSuccessToast(String text) {
        showToast(text);
    }

    public static void showSuccessToast(int resId) {
        showToast(resId);
    }

    public static void showFailureToast(String text) {
        showToast(text);
    }

    public static void showFailureToast(int resId) {
        showToast(resId);
    }

    public static void hindKeyBoard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when no view has focus, because the keyboard is hidden through the focused
        // view's window token.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showKeyBoard(View view) {
        // The view takes focus first, because the input method shows the keyboard for the focused
        // view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Shows the keyboard on the focused view, or hides it. */
    public static void showKeyboard(boolean show, Activity activity) {
        View focus = activity.getCurrentFocus();
        // Asking to show the keyboard while no view has focus falls through to hiding it.
        if (show && focus != null) {
            showKeyBoard(focus);
        } else {
            hindKeyBoard(activity);
        }
    }

    /** Dims (alpha below 1) or restores the window behind a popup. */
    public static void changeWindowAlpha(float alpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // An alpha of 1 restores the window to fully opaque.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public static void clipboardCopyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** Draws the view (measured and laid out) into a bitmap of its size. */
    public static Bitmap convertViewToBitmap(View view) {
        // A view that has never been laid out has zero size. It is measured without limits, so it
        // takes the size it asks for.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // A size of at least 1 keeps createBitmap from rejecting a view that still measures zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean saveImageToGallery(Bitmap bitmap) {
        return saveImageToGallery(bitmap, app());
    }

    /** Stores the bitmap as a JPEG in the shared pictures; true when it was written. */
    public static boolean saveImageToGallery(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The file name carries the current milliseconds, so each save gets a new name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            android.net.Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null Uri means the MediaStore entry was not created.
            if (uri == null) {
                return false;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // Quality 100 asks for the highest JPEG quality. The result is false when no
                // stream opens or when compress reports failure.
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value for it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            // Recycling is only allowed here because the bytes have already been written to the
            // buffer.
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** The sensitive words of assets/sensitive_words.txt, one a line (none when the file is missing). */
    public static List<String> getAssetRes(Context context) {
        List<String> words = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getAssets().open("sensitive_words.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Each line is trimmed, and blank lines are skipped.
                if (!line.trim().isEmpty()) {
                    words.add(line.trim());
                }
            }
        } catch (IOException ignored) {
        }
        return words;
    }

    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getBuildBrandModel() {
        // The brand and model are joined by one space.
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
