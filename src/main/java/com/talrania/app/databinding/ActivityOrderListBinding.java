/*
 * Binds the activity_order_list layout, whose root is a LinearLayout, to seven typed child views,
 * including a ViewPager and the app's PagerSlidingTabStrip. inflate creates the tree and passes it
 * to bind. bind finds each child by ID in a fixed order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrania.app.R;
import com.talrania.app.widget.PagerSlidingTabStrip;

public final class ActivityOrderListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView close;

    @NonNull
    public final PagerSlidingTabStrip indicator;

    @NonNull
    public final ImageView ivOrderSearch;

    @NonNull
    public final ViewPager orderPager;

    @NonNull
    public final View positionView;

    @NonNull
    public final RelativeLayout toolbarBehavior;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and positional, so the order must match the constructor call in bind; only bind
     * creates instances.
     */
    private ActivityOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
            @NonNull PagerSlidingTabStrip indicator, @NonNull ImageView ivOrderSearch,
            @NonNull ViewPager orderPager, @NonNull View positionView,
            @NonNull RelativeLayout toolbarBehavior, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.close = close;
        this.indicator = indicator;
        this.ivOrderSearch = ivOrderSearch;
        this.orderPager = orderPager;
        this.positionView = positionView;
        this.toolbarBehavior = toolbarBehavior;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params, then attaches
        // explicitly; passing attachToParent true with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.activity_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and survives the break, so the error path below knows which
        // lookup returned null.
        missingId: {
            id = R.id.close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.indicator;
            // A view with this ID that is not a PagerSlidingTabStrip makes the cast throw
            // ClassCastException rather than reaching the missing-view path.
            PagerSlidingTabStrip indicator = (PagerSlidingTabStrip) rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.iv_order_search;
            ImageView ivOrderSearch = (ImageView) rootView.findViewById(id);
            if (ivOrderSearch == null) {
                break missingId;
            }

            id = R.id.order_pager;
            ViewPager orderPager = (ViewPager) rootView.findViewById(id);
            if (orderPager == null) {
                break missingId;
            }

            id = R.id.position_view;
            // Stored without a cast, so any view class is accepted for this ID.
            View positionView = rootView.findViewById(id);
            if (positionView == null) {
                break missingId;
            }

            id = R.id.toolbar_behavior;
            RelativeLayout toolbarBehavior = (RelativeLayout) rootView.findViewById(id);
            if (toolbarBehavior == null) {
                break missingId;
            }

            // This ID is read from a different R class than the others. The lookup still just
            // searches rootView's tree for a view carrying that int value, and a miss is reported
            // under that resource's name.
            id = com.lxj.xpopupext.R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityOrderListBinding((LinearLayout) rootView, close, indicator,
                    ivOrderSearch, orderPager, positionView, toolbarBehavior, tvTitle);
        }
        // Resolves the failing int ID to a readable resource name; for example, a missing
        // order_pager yields a message ending in id/order_pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
