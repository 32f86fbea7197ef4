// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner): makes the page holders from a layout.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
