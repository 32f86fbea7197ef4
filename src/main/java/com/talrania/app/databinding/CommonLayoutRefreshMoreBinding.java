/*
 * Gives typed access to the common_layout_refresh_more layout: a SmartRefreshLayout root wrapping
 * a RecyclerView. inflate builds the tree and passes it to bind. bind resolves the RecyclerView by
 * id and reuses the cast root as smartRefreshLayout, so that field and getRoot() return the same
 * instance.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonLayoutRefreshMoreBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private CommonLayoutRefreshMoreBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonLayoutRefreshMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonLayoutRefreshMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the returned view is the layout root itself. Attachment, when
        // requested, is done by addView and then requires a non-null parent.
        View root = inflater.inflate(R.layout.common_layout_refresh_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLayoutRefreshMoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the single required lookup. On a null result, control leaves the block with
            // id still set to R.id.recyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root doubles as the refresh layout, so this cast and the one passed to the
            // constructor both fail with ClassCastException if the root is another type.
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

            return new CommonLayoutRefreshMoreBinding((SmartRefreshLayout) rootView, recyclerView, smartRefreshLayout);
        }
        // Turns the failing id into its resource name, so the exception says which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
