/*
 * Holds typed references to the root LinearLayout and three child views of the fragment_my_session
 * layout. Both inflate overloads build the view tree and pass it to bind. bind finds each child by
 * ID and throws on the first one that is absent; otherwise the private constructor stores them in
 * final fields.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class FragmentMySessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyBg;

  @NonNull
  public final LinearLayout imselfFragment;

  @NonNull
  public final LinearLayout messagesFragment;

  private FragmentMySessionBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyBg,
      @NonNull LinearLayout imselfFragment, @NonNull LinearLayout messagesFragment) {
    this.rootView = rootView;
    this.emptyBg = emptyBg;
    this.imselfFragment = imselfFragment;
    this.messagesFragment = messagesFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that a given parent only supplies layout parameters for the root. The
    // addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_my_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySessionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup leaves this labeled block with the ID of the first view not found, so the throw
    // after the block runs only on failure. For example, if emptyBg exists but imself_fragment
    // does not, the message names imself_fragment.
    missingId: {
      TextView emptyBg = rootView.findViewById(R.id.emptyBg);
      if (emptyBg == null) {
        id = R.id.emptyBg;
        break missingId;
      }

      LinearLayout imselfFragment = rootView.findViewById(R.id.imself_fragment);
      if (imselfFragment == null) {
        id = R.id.imself_fragment;
        break missingId;
      }

      LinearLayout messagesFragment = rootView.findViewById(R.id.messages_fragment);
      if (messagesFragment == null) {
        id = R.id.messages_fragment;
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException.
      return new FragmentMySessionBinding((LinearLayout) rootView, emptyBg, imselfFragment,
          messagesFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
