package com.talrania.app.imtest_logic.sticker;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The sticker sets shipped in the app's assets: each folder under assets/sticker is a category and
 * each file in it a sticker.
 */
public class StickerManager {
    private static final String ROOT = "sticker";
    private static StickerManager instance;

    /**
     * This stays null until the first getCategories call, and after that it never changes.
     */
    private List<StickerCategory> categories;

    public static synchronized StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }

    public synchronized List<StickerCategory> getCategories(Context context) {
        if (categories == null) {
            categories = new ArrayList<>();
            try {
                String[] dirs = context.getAssets().list(ROOT);
                // A null listing is treated as empty, so a missing folder gives no categories
                // instead of failing.
                for (String dir : dirs == null ? new String[0] : dirs) {
                    String[] files = context.getAssets().list(ROOT + "/" + dir);
                    List<StickerItem> items = new ArrayList<>();
                    for (String file : files == null ? new String[0] : files) {
                        items.add(new StickerItem(dir, file));
                    }
                    // Folders with no files are left out, so every category has at least one
                    // sticker and the picker never builds a tab with no pages.
                    if (!items.isEmpty()) {
                        categories.add(new StickerCategory(dir, items));
                    }
                }
            } catch (IOException e) {
                // no stickers shipped
            }
        }
        return categories;
    }

    public String getStickerUri(String categoryName, String stickerName) {
        // The URI is built from the names alone, without checking that the asset exists.
        return "file:///android_asset/" + ROOT + "/" + categoryName + "/" + stickerName;
    }
}
