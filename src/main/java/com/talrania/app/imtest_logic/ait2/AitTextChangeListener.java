package com.talrania.app.imtest_logic.ait2;

/**
 * Told when the @ manager inserts a mention into, or removes a whole mention from, the input text.
 */
public interface AitTextChangeListener {
    void onTextAdd(String content, int start, int length);

    void onTextDelete(int start, int length);
}
