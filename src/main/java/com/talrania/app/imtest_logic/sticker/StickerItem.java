/*
 * Names one sticker by the folder (its category) and the file name that StickerManager found it
 * under.
 */
package com.talrania.app.imtest_logic.sticker;

/**
 * One sticker: the file name inside its category.
 */
public class StickerItem {
    private final String category;
    private final String name;

    public StickerItem(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }
}
