// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.common.util.string;

import java.util.UUID;

public class StringUtil {
    /** Length counting each character outside ASCII as two. */
    public static int counterChars(String text) {
        int n = 0;
        for (int i = 0; i < text.length(); i++) n += text.charAt(i) > 127 ? 2 : 1;
        return n;
    }

    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** text without whitespace. */
    public static String removeBlanks(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }
}
