/*
 * Lets the user choose the album or the camera, then turns the returned picture into a JPEG in the
 * cache directory. The buttons start the picker or the camera with a request code.
 * onActivityResult reads the bitmap for that code, crops it if asked, writes the file and returns
 * it, and it finishes on every path. The caller gets RESULT_OK with the file, RESULT_CANCELED when
 * the user backed out, or RESULT_FIRST_USER when no picture could be read or written.
 */
package com.talrania.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.talrania.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Picks a photo from the album or the camera and returns it as a JPEG file under "imageResult".
 * With "isCropImage" the picture is cut to the centred "AspectX":"AspectY" ratio.
 */
public class PhotoPickActivity extends BaseActivity {

    /**
     * These request codes tell onActivityResult how to read the picture.
     */
    private static final int CODE_ALBUM = 1;
    private static final int CODE_CAMERA = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pick);
        // Tapping the outer layout closes the screen without setting a result.
        findViewById(R.id.share_layout).setOnClickListener(v -> finish());
        findViewById(R.id.use_album).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, CODE_ALBUM);
        });
        findViewById(R.id.use_camera).setOnClickListener(v ->
                startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), CODE_CAMERA));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing data intent is treated as a cancel too.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Bitmap bitmap = null;
        try {
            if (requestCode == CODE_ALBUM && data.getData() != null) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else if (requestCode == CODE_CAMERA && data.getExtras() != null) {
                // The camera intent carries no output uri, so the picture comes back as a small
                // bitmap in the "data" extra.
                bitmap = (Bitmap) data.getExtras().get("data");
            }
            if (bitmap == null) {
                setResult(RESULT_FIRST_USER);
            } else {
                if (getIntent().getBooleanExtra("isCropImage", false)) {
                    // Missing ratio extras default to 1:1, a centred square.
                    bitmap = crop(bitmap, getIntent().getIntExtra("AspectX", 1), getIntent().getIntExtra("AspectY", 1));
                }
                // The timestamped name keeps earlier picks from being overwritten.
                File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                setResult(RESULT_OK, new Intent().putExtra("imageResult", file));
            }
        } catch (Exception e) {
            // Any failure to open, decode, crop or write ends as RESULT_FIRST_USER.
            setResult(RESULT_FIRST_USER);
        }
        finish();
    }

    /** The largest centred part of the picture with the ratio x:y. */
    static Bitmap crop(Bitmap src, int x, int y) {
        int w = src.getWidth(), h = src.getHeight();
        // Integer arithmetic. For 4000x3000 at 16:9, cw = min(4000, 5333) = 4000 and ch =
        // min(3000, 2250) = 2250, so the crop starts at (0, 375). A ratio part of 0 throws
        // ArithmeticException, which onActivityResult catches.
        int cw = Math.min(w, h * x / y), ch = Math.min(h, w * y / x);
        return Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
    }
}
