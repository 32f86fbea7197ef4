package com.talrania.app.imtest_logic.sticker;

import java.util.List;

/**
 * A sticker set: its name (its folder) and its stickers.
 */
public class StickerCategory {
    private final String name;
    private final List<StickerItem> stickers;

    public StickerCategory(String name, List<StickerItem> stickers) {
        this.name = name;
        this.stickers = stickers;
    }

    public String getName() {
        return name;
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }
}
