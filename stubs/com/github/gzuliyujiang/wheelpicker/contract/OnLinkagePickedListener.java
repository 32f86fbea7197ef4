// Stand-in for AndroidPicker (com.github.gzuliyujiang): the items picked on the linked wheels.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkagePickedListener {
    void onLinkagePicked(Object first, Object second, Object third);
}
