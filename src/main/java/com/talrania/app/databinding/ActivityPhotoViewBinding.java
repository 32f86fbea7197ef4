/*
 * Binds the activity_photo_view layout: two text views and a PhotoViewPager under a RelativeLayout
 * root. inflate builds the tree from the resource and hands the root to bind. bind looks up each
 * id in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.msg.adapter.PhotoViewPager;

public final class ActivityPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed as the app's PhotoViewPager, so the view declared under id viewPager must be that class
   * or a subclass. A view of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final PhotoViewPager viewPager;

  private ActivityPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIndex,
      @NonNull TextView tvSave, @NonNull PhotoViewPager viewPager) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewPager;
      PhotoViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityPhotoViewBinding((RelativeLayout) rootView, tvIndex, tvSave, viewPager);
    }
    // Uses the id left by the failed lookup, so the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
