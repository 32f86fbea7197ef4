/*
 * Binds a layout whose root is itself a CategorySectionLayout and has no child lookups, so the
 * binding holds that one view twice, as root and as sectionLayout.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.CategorySectionLayout;

public final class FragmentCategorySectionBinding implements ViewBinding {
  @NonNull
  private final CategorySectionLayout rootView;

  @NonNull
  public final CategorySectionLayout sectionLayout;

  private FragmentCategorySectionBinding(@NonNull CategorySectionLayout rootView,
      @NonNull CategorySectionLayout sectionLayout) {
    this.rootView = rootView;
    this.sectionLayout = sectionLayout;
  }

  @Override
  @NonNull
  public CategorySectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySectionBinding bind(@NonNull View rootView) {
    // With no child ids to search, the only check is on the argument itself; a null view fails
    // here with a message naming the parameter instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails this cast with ClassCastException.
    CategorySectionLayout sectionLayout = (CategorySectionLayout) rootView;

    return new FragmentCategorySectionBinding((CategorySectionLayout) rootView, sectionLayout);
  }
}
