/*
 * Inflates the fragment_guide layout and exposes a TextView and a ResizableImageView under a
 * RelativeLayout root. bind looks up guide_go, then guide_imageview, and throws with the resource
 * name of the first id that is missing.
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
import com.talrania.app.widget.ResizableImageView;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView guideGo;

  @NonNull
  public final ResizableImageView guideImageview;

  private FragmentGuideBinding(@NonNull RelativeLayout rootView, @NonNull TextView guideGo,
      @NonNull ResizableImageView guideImageview) {
    this.rootView = rootView;
    this.guideGo = guideGo;
    this.guideImageview = guideImageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose XML layout attributes get no params until a parent adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added by addView, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guide_go;
      TextView guideGo = rootView.findViewById(id);
      if (guideGo == null) {
        break missingId;
      }

      id = R.id.guide_imageview;
      ResizableImageView guideImageview = rootView.findViewById(id);
      if (guideImageview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type fails this cast after both lookups.
      return new FragmentGuideBinding((RelativeLayout) rootView, guideGo, guideImageview);
    }
    // id still holds whichever lookup broke out, and guide_go takes precedence when both are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
