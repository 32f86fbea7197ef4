/*
 * Turns the home fragment's layout into an object holding typed references to twelve of its views
 * plus the root. Either inflate overload builds the view tree and passes it to bind. bind looks up
 * each required id in a fixed order and stops with a NullPointerException at the first one that is
 * absent. bind can also be called directly on a tree inflated elsewhere. All fields are final and
 * set once by the private constructor, so a binding always points at one tree and must be rebuilt
 * if that tree is replaced.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.SensitiveHorizontalScrollView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Root of the tree this binding was made from. bind casts whatever view it receives to
     * LinearLayout, so a root of any other type fails with a ClassCastException, but only after
     * every lookup has already succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView applyActivityClose;

    @NonNull
    public final ConstraintLayout applyActivityRel;

    @NonNull
    public final LinearLayout floorTabBarFloat;

    @NonNull
    public final LinearLayout floorTabContainerFloat;

    /**
     * Declared as the app's own scroll view class. If the layout puts some other view type under
     * this id, the assignment in bind fails with a ClassCastException rather than yielding null.
     */
    @NonNull
    public final SensitiveHorizontalScrollView floorTabScrollFloat;

    @NonNull
    public final ConstraintLayout headViewLin;

    @NonNull
    public final ImageView homeApplyActivity;

    @NonNull
    public final LinearLayout homeErrorLayout;

    @NonNull
    public final ImageView ivSearchBg;

    @NonNull
    public final LinearLayout searchFloat;

    @NonNull
    public final ConstraintLayout toolbarBehaviorFloat;

    /**
     * Held as a plain View, so only View methods are available on it without a further cast.
     */
    @NonNull
    public final View toolbarBehaviorFloatView;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field is ever
     * null once an instance exists.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView applyActivityClose,
            @NonNull ConstraintLayout applyActivityRel,
            @NonNull LinearLayout floorTabBarFloat,
            @NonNull LinearLayout floorTabContainerFloat,
            @NonNull SensitiveHorizontalScrollView floorTabScrollFloat,
            @NonNull ConstraintLayout headViewLin,
            @NonNull ImageView homeApplyActivity,
            @NonNull LinearLayout homeErrorLayout,
            @NonNull ImageView ivSearchBg,
            @NonNull LinearLayout searchFloat,
            @NonNull ConstraintLayout toolbarBehaviorFloat,
            @NonNull View toolbarBehaviorFloatView) {
        this.rootView = rootView;
        this.applyActivityClose = applyActivityClose;
        this.applyActivityRel = applyActivityRel;
        this.floorTabBarFloat = floorTabBarFloat;
        this.floorTabContainerFloat = floorTabContainerFloat;
        this.floorTabScrollFloat = floorTabScrollFloat;
        this.headViewLin = headViewLin;
        this.homeApplyActivity = homeApplyActivity;
        this.homeErrorLayout = homeErrorLayout;
        this.ivSearchBg = ivSearchBg;
        this.searchFloat = searchFloat;
        this.toolbarBehaviorFloat = toolbarBehaviorFloat;
        this.toolbarBehaviorFloatView = toolbarBehaviorFloatView;
    }

    /**
     * Returns the tree's root typed as LinearLayout; it is the same object on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a container the inflater cannot build
     * layout params for the root, so the root's layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes attach as false even when the caller asked to attach. With attach true the
        // inflater would return the parent rather than the layout's own root, and bind needs the
        // layout root for its lookups and its cast. The parent is still passed so the root gets
        // layout params generated from it.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id. The tree passed in must contain every id
     * below, each with a view of the matching type.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Every lookup below follows the same pattern: a null result throws at once with the id's
        // resource name, so later ids are never searched. For example, if apply_activity_close is
        // found but apply_activity_rel is not, the message names apply_activity_rel and the three
        // floor tab lookups never run.
        ImageView applyActivityClose = rootView.findViewById(R.id.apply_activity_close);
        if (applyActivityClose == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.apply_activity_close));
        }

        // 活动容器
        ConstraintLayout applyActivityRel = rootView.findViewById(R.id.apply_activity_rel);
        if (applyActivityRel == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.apply_activity_rel));
        }

        LinearLayout floorTabBarFloat = rootView.findViewById(R.id.floor_tab_bar_float);
        if (floorTabBarFloat == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.floor_tab_bar_float));
        }

        LinearLayout floorTabContainerFloat = rootView.findViewById(R.id.floor_tab_container_float);
        if (floorTabContainerFloat == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.floor_tab_container_float));
        }

        // A view of the wrong type under this id fails here with a ClassCastException, before the
        // null check is reached.
        SensitiveHorizontalScrollView floorTabScrollFloat = rootView.findViewById(R.id.floor_tab_scroll_float);
        if (floorTabScrollFloat == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.floor_tab_scroll_float));
        }

        // 头部区域
        ConstraintLayout headViewLin = rootView.findViewById(R.id.head_view_lin);
        if (headViewLin == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.head_view_lin));
        }

        // 活动入口
        ImageView homeApplyActivity = rootView.findViewById(R.id.home_apply_activity);
        if (homeApplyActivity == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.home_apply_activity));
        }

        // 错误布局
        LinearLayout homeErrorLayout = rootView.findViewById(R.id.home_error_layout);
        if (homeErrorLayout == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.home_error_layout));
        }

        // 搜索背景
        ImageView ivSearchBg = rootView.findViewById(R.id.iv_search_bg);
        if (ivSearchBg == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.iv_search_bg));
        }

        // 搜索区域
        LinearLayout searchFloat = rootView.findViewById(R.id.search_float);
        if (searchFloat == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.search_float));
        }

        // Toolbar行为
        ConstraintLayout toolbarBehaviorFloat = rootView.findViewById(R.id.toolbar_behavior_float);
        if (toolbarBehaviorFloat == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.toolbar_behavior_float));
        }

        // The last required lookup; the binding is built only after it passes.
        View toolbarBehaviorFloatView = rootView.findViewById(R.id.toolbar_behavior_float_view);
        if (toolbarBehaviorFloatView == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    rootView.getResources().getResourceName(R.id.toolbar_behavior_float_view));
        }

        // The root cast comes after all lookups, so a missing id is reported before a wrong root
        // type would be.
        return new FragmentHomeBinding((LinearLayout) rootView, applyActivityClose, applyActivityRel,
                floorTabBarFloat, floorTabContainerFloat, floorTabScrollFloat,
                headViewLin, homeApplyActivity, homeErrorLayout,
                ivSearchBg, searchFloat, toolbarBehaviorFloat, toolbarBehaviorFloatView);
    }
}
