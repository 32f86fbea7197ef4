/*
 * Gives typed access to the views of the item_brand_recommend layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the result to bind, and
 * callers can also call bind on a tree they inflated themselves. bind looks up every required
 * child by resource ID in a fixed order and throws on the first one that is absent, so a binding
 * only ever exists with all fields non-null. The private constructor sets each field once, so one
 * binding describes one inflated view tree for its whole life.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.X5WebView;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing the concrete layout;
 * here the root type is narrowed to LinearLayout.
 */
public final class ItemBrandRecommendBinding implements ViewBinding {
  /**
   * Not found by ID like the public fields: it is the very view handed to bind, cast to
   * LinearLayout, and is only exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandStoryText;

  @NonNull
  public final TextView brandStoryTitle;

  /**
   * The lin1 to lin13 and text1 to text13 fields follow their layout IDs one for one (R.id.lin5
   * becomes lin5), so renaming an ID in the layout renames the field and breaks every caller that
   * uses it.
   */
  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin10;

  @NonNull
  public final LinearLayout lin11;

  @NonNull
  public final LinearLayout lin12;

  @NonNull
  public final LinearLayout lin13;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lin4;

  @NonNull
  public final LinearLayout lin5;

  @NonNull
  public final LinearLayout lin6;

  @NonNull
  public final LinearLayout lin7;

  @NonNull
  public final LinearLayout lin8;

  @NonNull
  public final LinearLayout lin9;

  /**
   * The custom web view widget from the app's widget package; the assignment in bind casts the
   * found view to this class, so a view of another class under this ID throws ClassCastException.
   */
  @NonNull
  public final X5WebView qualifications;

  /**
   * A ConstraintLayout somewhere below the LinearLayout root; it cannot be the root itself because
   * the types differ.
   */
  @NonNull
  public final ConstraintLayout storyLin;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * Private so that instances only come from bind, which has already proven every argument
   * non-null. Parameters run in string order of the names, not numeric order: lin1, lin10, lin11,
   * lin12, lin13, then lin2, so passing arguments by counting is easy to get wrong.
   */
  private ItemBrandRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandStoryText, @NonNull TextView brandStoryTitle,
      @NonNull LinearLayout lin1, @NonNull LinearLayout lin10, @NonNull LinearLayout lin11,
      @NonNull LinearLayout lin12, @NonNull LinearLayout lin13, @NonNull LinearLayout lin2,
      @NonNull LinearLayout lin3, @NonNull LinearLayout lin4, @NonNull LinearLayout lin5,
      @NonNull LinearLayout lin6, @NonNull LinearLayout lin7, @NonNull LinearLayout lin8,
      @NonNull LinearLayout lin9, @NonNull X5WebView qualifications,
      @NonNull ConstraintLayout storyLin, @NonNull TextView text1, @NonNull TextView text10,
      @NonNull TextView text11, @NonNull TextView text12, @NonNull TextView text13,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull TextView text9) {
    this.rootView = rootView;
    this.brandStoryText = brandStoryText;
    this.brandStoryTitle = brandStoryTitle;
    this.lin1 = lin1;
    this.lin10 = lin10;
    this.lin11 = lin11;
    this.lin12 = lin12;
    this.lin13 = lin13;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin4 = lin4;
    this.lin5 = lin5;
    this.lin6 = lin6;
    this.lin7 = lin7;
    this.lin8 = lin8;
    this.lin9 = lin9;
    this.qualifications = qualifications;
    this.storyLin = storyLin;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  /**
   * Returns the same LinearLayout that bind received; after inflate with attachToParent true this
   * view is already a child of that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's own
   * layout_ attributes in the XML are not applied and the view stays detached.
   */
  @NonNull
  public static ItemBrandRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the inflater returns the item root rather than the
   * parent, which is what bind needs; passing parent still lets the inflater build matching
   * LayoutParams.
   */
  @NonNull
  public static ItemBrandRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand_recommend, parent, false);
    // Attaching by hand afterwards; if attachToParent is true while parent is null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first records its ID in id and then breaks out of the labeled block on null. The
   * final statement inside the block returns, so reaching the code after the block always means a
   * lookup failed.
   */
  @NonNull
  public static ItemBrandRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before the lookup is what lets the error report exactly the ID whose
      // findViewById returned null, not the one before it.
      id = R.id.brand_story_text;
      // findViewById searches rootView and all its descendants, so the view may sit at any depth
      // inside the item.
      TextView brandStoryText = rootView.findViewById(R.id.brand_story_text);
      if (brandStoryText == null) {
        break missingId;
      }

      id = R.id.brand_story_title;
      TextView brandStoryTitle = rootView.findViewById(R.id.brand_story_title);
      if (brandStoryTitle == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(R.id.lin1);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin10;
      LinearLayout lin10 = rootView.findViewById(R.id.lin10);
      if (lin10 == null) {
        break missingId;
      }

      id = R.id.lin11;
      LinearLayout lin11 = rootView.findViewById(R.id.lin11);
      if (lin11 == null) {
        break missingId;
      }

      id = R.id.lin12;
      LinearLayout lin12 = rootView.findViewById(R.id.lin12);
      if (lin12 == null) {
        break missingId;
      }

      id = R.id.lin13;
      LinearLayout lin13 = rootView.findViewById(R.id.lin13);
      if (lin13 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(R.id.lin2);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = rootView.findViewById(R.id.lin3);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin4;
      LinearLayout lin4 = rootView.findViewById(R.id.lin4);
      if (lin4 == null) {
        break missingId;
      }

      id = R.id.lin5;
      LinearLayout lin5 = rootView.findViewById(R.id.lin5);
      if (lin5 == null) {
        break missingId;
      }

      id = R.id.lin6;
      LinearLayout lin6 = rootView.findViewById(R.id.lin6);
      if (lin6 == null) {
        break missingId;
      }

      id = R.id.lin7;
      LinearLayout lin7 = rootView.findViewById(R.id.lin7);
      if (lin7 == null) {
        break missingId;
      }

      id = R.id.lin8;
      LinearLayout lin8 = rootView.findViewById(R.id.lin8);
      if (lin8 == null) {
        break missingId;
      }

      id = R.id.lin9;
      LinearLayout lin9 = rootView.findViewById(R.id.lin9);
      if (lin9 == null) {
        break missingId;
      }

      id = R.id.qualifications;
      X5WebView qualifications = rootView.findViewById(R.id.qualifications);
      if (qualifications == null) {
        break missingId;
      }

      id = R.id.story_lin;
      ConstraintLayout storyLin = rootView.findViewById(R.id.story_lin);
      if (storyLin == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text10;
      TextView text10 = rootView.findViewById(R.id.text10);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.text11;
      TextView text11 = rootView.findViewById(R.id.text11);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = rootView.findViewById(R.id.text12);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text13;
      TextView text13 = rootView.findViewById(R.id.text13);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(R.id.text3);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = rootView.findViewById(R.id.text4);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(R.id.text5);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = rootView.findViewById(R.id.text6);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = rootView.findViewById(R.id.text7);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = rootView.findViewById(R.id.text8);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.text9;
      TextView text9 = rootView.findViewById(R.id.text9);
      if (text9 == null) {
        break missingId;
      }

      // The root is cast without a check; a layout whose root is not a LinearLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemBrandRecommendBinding((LinearLayout) rootView, brandStoryText, brandStoryTitle,
          lin1, lin10, lin11, lin12, lin13, lin2, lin3, lin4, lin5, lin6, lin7, lin8, lin9,
          qualifications, storyLin, text1, text10, text11, text12, text13, text2, text3, text4,
          text5, text6, text7, text8, text9);
    }
    // getResourceName turns the int ID into its package:type/entry form, so a missing lin5 is
    // reported as something like com.talrania.app:id/lin5 rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind keeps the @NonNull promise of every field: a broken layout stops at
    // binding time instead of at some later use of a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
