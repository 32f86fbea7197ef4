/*
 * Holds typed references to the views of the dialog_brand_detail layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated tree to bind. Both paths end in bind, which looks up every
 * required view by id and hands them to the private constructor. The resulting object only stores
 * references: each field is final and set once, and getRoot exposes the tree's root LinearLayout
 * for use as dialog content. A layout lacking any of the looked-up ids makes bind throw rather
 * than return a partly filled binding.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class DialogBrandDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private so it is reached only through getRoot, whose return
   * type narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandDescriptionText;

  @NonNull
  public final TextView brandDescriptionTitle;

  @NonNull
  public final TextView brandStoryText;

  @NonNull
  public final TextView brandStoryTitle;

  /**
   * Containers for the story and description sections. Nothing in this class changes their
   * visibility or content; callers do that through these fields.
   */
  @NonNull
  public final ConstraintLayout clBrandStory;

  @NonNull
  public final ConstraintLayout clDescription;

  @NonNull
  public final View dialogDivider;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final LinearLayout lin12;

  @NonNull
  public final LinearLayout lin13;

  @NonNull
  public final LinearLayout lin14;

  @NonNull
  public final LinearLayout lin15;

  @NonNull
  public final LinearLayout lin16;

  @NonNull
  public final LinearLayout lin2;

  @NonNull
  public final LinearLayout lin3;

  @NonNull
  public final LinearLayout lin5;

  @NonNull
  public final LinearLayout lin6;

  @NonNull
  public final LinearLayout lin7;

  @NonNull
  public final LinearLayout lin8;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text15;

  @NonNull
  public final TextView text16;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  /**
   * The prefix does not reflect the type: this is bound as an ImageView, matching the lookup in
   * bind, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every argument is
   * non-null. Many parameters share a type, so a swapped argument here or in bind would still
   * compile and silently bind the wrong view; the order must stay matched to the call in bind.
   */
  private DialogBrandDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandDescriptionText, @NonNull TextView brandDescriptionTitle,
      @NonNull TextView brandStoryText, @NonNull TextView brandStoryTitle,
      @NonNull ConstraintLayout clBrandStory, @NonNull ConstraintLayout clDescription,
      @NonNull View dialogDivider, @NonNull LinearLayout lin1, @NonNull LinearLayout lin12,
      @NonNull LinearLayout lin13, @NonNull LinearLayout lin14, @NonNull LinearLayout lin15,
      @NonNull LinearLayout lin16, @NonNull LinearLayout lin2, @NonNull LinearLayout lin3,
      @NonNull LinearLayout lin5, @NonNull LinearLayout lin6, @NonNull LinearLayout lin7,
      @NonNull LinearLayout lin8, @NonNull TextView text1, @NonNull TextView text12,
      @NonNull TextView text13, @NonNull TextView text14, @NonNull TextView text15,
      @NonNull TextView text16, @NonNull TextView text2, @NonNull TextView text3,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull ImageView tvCancel, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.brandDescriptionText = brandDescriptionText;
    this.brandDescriptionTitle = brandDescriptionTitle;
    this.brandStoryText = brandStoryText;
    this.brandStoryTitle = brandStoryTitle;
    this.clBrandStory = clBrandStory;
    this.clDescription = clDescription;
    this.dialogDivider = dialogDivider;
    this.lin1 = lin1;
    this.lin12 = lin12;
    this.lin13 = lin13;
    this.lin14 = lin14;
    this.lin15 = lin15;
    this.lin16 = lin16;
    this.lin2 = lin2;
    this.lin3 = lin3;
    this.lin5 = lin5;
    this.lin6 = lin6;
    this.lin7 = lin7;
    this.lin8 = lin8;
    this.text1 = text1;
    this.text12 = text12;
    this.text13 = text13;
    this.text14 = text14;
    this.text15 = text15;
    this.text16 = text16;
    this.text2 = text2;
    this.text3 = text3;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind on every call; no view is created
    // here.
    return rootView;
  }

  @NonNull
  public static DialogBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes yield no LayoutParams until the
    // caller adds the tree somewhere, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets it build LayoutParams for the
    // root from parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.dialog_brand_detail, parent, false);
    // Attaching is done by hand after inflation, using those LayoutParams. parent must be non-null
    // whenever attachToParent is true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same tree whichever way the flag was
    // set.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a LinearLayout containing views with all the
   * ids below; it neither inflates nor attaches anything.
   */
  @NonNull
  public static DialogBrandDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first view
    // not found. Any failed lookup leaves this labeled block at once, skipping the remaining
    // lookups and the constructor call.
    missingId: {
      id = R.id.brand_description_text;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // Assigning the result to TextView casts it, so a view with this id but an unrelated class
      // throws ClassCastException rather than breaking out.
      TextView brandDescriptionText = rootView.findViewById(id);
      if (brandDescriptionText == null) {
        break missingId;
      }

      id = R.id.brand_description_title;
      TextView brandDescriptionTitle = rootView.findViewById(id);
      if (brandDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.brand_story_text;
      TextView brandStoryText = rootView.findViewById(id);
      // Example: if brand_story_text is absent, the two description lookups above succeed, this
      // break leaves id at R.id.brand_story_text, and the message below names that id.
      if (brandStoryText == null) {
        break missingId;
      }

      id = R.id.brand_story_title;
      TextView brandStoryTitle = rootView.findViewById(id);
      if (brandStoryTitle == null) {
        break missingId;
      }

      id = R.id.cl_brand_story;
      ConstraintLayout clBrandStory = rootView.findViewById(id);
      if (clBrandStory == null) {
        break missingId;
      }

      id = R.id.cl_description;
      ConstraintLayout clDescription = rootView.findViewById(id);
      if (clDescription == null) {
        break missingId;
      }

      id = R.id.dialog_divider;
      // Held as a plain View, so any view class under dialog_divider passes the lookup.
      View dialogDivider = rootView.findViewById(id);
      if (dialogDivider == null) {
        break missingId;
      }

      id = R.id.lin1;
      LinearLayout lin1 = rootView.findViewById(id);
      if (lin1 == null) {
        break missingId;
      }

      id = R.id.lin12;
      LinearLayout lin12 = rootView.findViewById(id);
      if (lin12 == null) {
        break missingId;
      }

      id = R.id.lin13;
      LinearLayout lin13 = rootView.findViewById(id);
      if (lin13 == null) {
        break missingId;
      }

      id = R.id.lin14;
      LinearLayout lin14 = rootView.findViewById(id);
      if (lin14 == null) {
        break missingId;
      }

      id = R.id.lin15;
      LinearLayout lin15 = rootView.findViewById(id);
      if (lin15 == null) {
        break missingId;
      }

      id = R.id.lin16;
      LinearLayout lin16 = rootView.findViewById(id);
      if (lin16 == null) {
        break missingId;
      }

      id = R.id.lin2;
      LinearLayout lin2 = rootView.findViewById(id);
      if (lin2 == null) {
        break missingId;
      }

      id = R.id.lin3;
      LinearLayout lin3 = rootView.findViewById(id);
      if (lin3 == null) {
        break missingId;
      }

      id = R.id.lin5;
      LinearLayout lin5 = rootView.findViewById(id);
      if (lin5 == null) {
        break missingId;
      }

      id = R.id.lin6;
      LinearLayout lin6 = rootView.findViewById(id);
      if (lin6 == null) {
        break missingId;
      }

      id = R.id.lin7;
      LinearLayout lin7 = rootView.findViewById(id);
      if (lin7 == null) {
        break missingId;
      }

      id = R.id.lin8;
      LinearLayout lin8 = rootView.findViewById(id);
      if (lin8 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text12;
      TextView text12 = rootView.findViewById(id);
      if (text12 == null) {
        break missingId;
      }

      id = R.id.text13;
      TextView text13 = rootView.findViewById(id);
      if (text13 == null) {
        break missingId;
      }

      id = R.id.text14;
      TextView text14 = rootView.findViewById(id);
      if (text14 == null) {
        break missingId;
      }

      id = R.id.text15;
      TextView text15 = rootView.findViewById(id);
      if (text15 == null) {
        break missingId;
      }

      id = R.id.text16;
      TextView text16 = rootView.findViewById(id);
      if (text16 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = rootView.findViewById(id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = rootView.findViewById(id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = rootView.findViewById(id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // Looked up as ImageView, so the layout's tv_cancel must be an ImageView or a subclass of
      // it.
      ImageView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root cast is checked only at runtime. A root that is not a LinearLayout throws
      // ClassCastException here, even after every lookup has passed.
      return new DialogBrandDetailBinding((LinearLayout) rootView, brandDescriptionText,
          brandDescriptionTitle, brandStoryText, brandStoryTitle, clBrandStory, clDescription,
          dialogDivider, lin1, lin12, lin13, lin14, lin15, lin16, lin2, lin3, lin5, lin6, lin7, lin8,
          text1, text12, text13, text14, text15, text16, text2, text3, text5, text6, text7, text8,
          tvCancel, tvDialogTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tv_dialog_title gives a message ending in
    // id/tv_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it, and a layout edit that
    // drops an id fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
