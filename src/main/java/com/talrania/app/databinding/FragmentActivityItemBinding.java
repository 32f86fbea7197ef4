/*
 * Wraps the fragment_activity_item layout, a NestedScrollView root holding one RecyclerView, and
 * exposes the RecyclerView as a final field. inflate builds the view tree and delegates to bind.
 * bind finds the RecyclerView by ID, and a missing one results in a NullPointerException naming
 * that ID.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class FragmentActivityItemBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentActivityItemBinding(@NonNull NestedScrollView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the return value is always the NestedScrollView
        // root. Attaching is done below only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_activity_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentActivityItemBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before the lookup, so if the block is left through a break, id holds
        // R.id.recycler_view.
        missingId: {
            id = R.id.recycler_view;
            // findViewById searches rootView and its descendants. null means the layout has no
            // view with this ID.
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a NestedScrollView, or this cast throws ClassCastException.
            return new FragmentActivityItemBinding((NestedScrollView) rootView, recyclerView);
        }
        // The only possible message here ends in id/recycler_view, since that is the single ID
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
