// Stand-in for the NetEase IM UIKit (in-process).
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

import com.netease.nim.uikit.common.util.Cn2Spell;

public class PinYin {
    /** Loads the Han-to-Latin table ahead of the first lookup. */
    public static void init(Context context) {
        Cn2Spell.getPinYin("");
    }
}
