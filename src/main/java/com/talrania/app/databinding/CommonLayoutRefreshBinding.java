/*
 * Gives typed access to the common_layout_refresh layout, whose root is a SwipeRefreshLayout
 * holding a SwipeRecyclerView. bind looks up only the list by id. The refresh layout field is the
 * root itself, cast once, so getRoot() and baseRefreshLayout refer to the same object.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class CommonLayoutRefreshBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final SwipeRecyclerView baseRecyclerView;

    @NonNull
    public final SwipeRefreshLayout baseRefreshLayout;

    private CommonLayoutRefreshBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull SwipeRecyclerView baseRecyclerView, @NonNull SwipeRefreshLayout baseRefreshLayout) {
        this.rootView = rootView;
        this.baseRecyclerView = baseRecyclerView;
        this.baseRefreshLayout = baseRefreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach is passed as false so the call returns the layout root. When attachToParent is
        // true, the root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.common_layout_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutRefreshBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only base_recycler_view is looked up; if it is absent, the break leaves id at its
            // value for the error message.
            id = R.id.base_recycler_view;
            SwipeRecyclerView baseRecyclerView = rootView.findViewById(id);
            if (baseRecyclerView == null) {
                break missingId;
            }

            // No lookup is needed here because the refresh layout is the root. A root of any other
            // type throws ClassCastException at this cast.
            SwipeRefreshLayout baseRefreshLayout = (SwipeRefreshLayout) rootView;

            return new CommonLayoutRefreshBinding((SwipeRefreshLayout) rootView, baseRecyclerView, baseRefreshLayout);
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
