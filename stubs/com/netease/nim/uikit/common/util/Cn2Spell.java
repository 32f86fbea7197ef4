// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.common.util;

import android.icu.text.Transliterator;

public class Cn2Spell {
    private static Transliterator transliterator;

    /** Pinyin of the Chinese characters, without tones or spaces; other characters kept. */
    public static synchronized String getPinYin(String text) {
        if (text == null) return "";
        if (transliterator == null) transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        return transliterator.transliterate(text).replace(" ", "");
    }
}
