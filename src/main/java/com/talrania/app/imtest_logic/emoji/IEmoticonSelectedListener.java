package com.talrania.app.imtest_logic.emoji;

/**
 * Told which emoji ("/DEL" for the delete key) or which sticker the user picked.
 */
public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
