/*
 * Binds the photo-upload layout by inflating it straight into a caller-supplied parent and then
 * looking up twenty views inside that parent. The views come in four sets of five, numbered 1 to
 * 5: delete and photo ImageViews, plus right-line and top-line plain Views. Unlike layouts that
 * return their own root, the binding's root is the parent itself. For that reason only a
 * parent-taking inflate exists.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

import java.util.Objects;

public final class LayoutPhotoUploadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView delete1;

  @NonNull
  public final ImageView delete2;

  @NonNull
  public final ImageView delete3;

  @NonNull
  public final ImageView delete4;

  @NonNull
  public final ImageView delete5;

  @NonNull
  public final ImageView photo1;

  @NonNull
  public final ImageView photo2;

  @NonNull
  public final ImageView photo3;

  @NonNull
  public final ImageView photo4;

  @NonNull
  public final ImageView photo5;

  /**
   * The line fields are typed as View, so a view of any class carrying one of these IDs is
   * accepted.
   */
  @NonNull
  public final View rightLine1;

  @NonNull
  public final View rightLine2;

  @NonNull
  public final View rightLine3;

  @NonNull
  public final View rightLine4;

  @NonNull
  public final View rightLine5;

  @NonNull
  public final View topLine1;

  @NonNull
  public final View topLine2;

  @NonNull
  public final View topLine3;

  @NonNull
  public final View topLine4;

  @NonNull
  public final View topLine5;

  private LayoutPhotoUploadBinding(@NonNull View rootView, @NonNull ImageView delete1,
      @NonNull ImageView delete2, @NonNull ImageView delete3, @NonNull ImageView delete4,
      @NonNull ImageView delete5, @NonNull ImageView photo1, @NonNull ImageView photo2,
      @NonNull ImageView photo3, @NonNull ImageView photo4, @NonNull ImageView photo5,
      @NonNull View rightLine1, @NonNull View rightLine2, @NonNull View rightLine3,
      @NonNull View rightLine4, @NonNull View rightLine5, @NonNull View topLine1,
      @NonNull View topLine2, @NonNull View topLine3, @NonNull View topLine4,
      @NonNull View topLine5) {
    this.rootView = rootView;
    this.delete1 = delete1;
    this.delete2 = delete2;
    this.delete3 = delete3;
    this.delete4 = delete4;
    this.delete5 = delete5;
    this.photo1 = photo1;
    this.photo2 = photo2;
    this.photo3 = photo3;
    this.photo4 = photo4;
    this.photo5 = photo5;
    this.rightLine1 = rightLine1;
    this.rightLine2 = rightLine2;
    this.rightLine3 = rightLine3;
    this.rightLine4 = rightLine4;
    this.rightLine5 = rightLine5;
    this.topLine1 = topLine1;
    this.topLine2 = topLine2;
    this.topLine3 = topLine3;
    this.topLine4 = topLine4;
    this.topLine5 = topLine5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent-less overload is offered, because the inflated content is added directly to the
   * parent and has no root of its own to return.
   */
  @NonNull
  public static LayoutPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a NullPointerException whose message is "parent", before any inflation
    // takes place.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the new views to the parent and
    // returns the parent. The return value is therefore ignored, and the parent is bound next.
    inflater.inflate(R.layout.layout_photo_upload, parent);
    // The lookups run over the whole parent, including any children it held before this call. A
    // pre-existing view with one of these IDs can be found before the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static LayoutPhotoUploadBinding bind(@NonNull View rootView) {
    // id records the ID being looked up at each step. After a break out of the labelled block it
    // identifies the missing view for the error message.
    int id;
    missingId: {
      // Lookups run in the order delete, photo, right line, top line, each set 1 to 5. If both
      // photo_2 and top_line_4 are absent, the exception names photo_2, since that check comes
      // first.
      id = R.id.delete_1;
      ImageView delete1 = rootView.findViewById(id);
      if (delete1 == null) {
        break missingId;
      }

      id = R.id.delete_2;
      ImageView delete2 = rootView.findViewById(id);
      if (delete2 == null) {
        break missingId;
      }

      id = R.id.delete_3;
      ImageView delete3 = rootView.findViewById(id);
      if (delete3 == null) {
        break missingId;
      }

      id = R.id.delete_4;
      ImageView delete4 = rootView.findViewById(id);
      if (delete4 == null) {
        break missingId;
      }

      id = R.id.delete_5;
      ImageView delete5 = rootView.findViewById(id);
      if (delete5 == null) {
        break missingId;
      }

      id = R.id.photo_1;
      ImageView photo1 = rootView.findViewById(id);
      if (photo1 == null) {
        break missingId;
      }

      id = R.id.photo_2;
      ImageView photo2 = rootView.findViewById(id);
      if (photo2 == null) {
        break missingId;
      }

      id = R.id.photo_3;
      ImageView photo3 = rootView.findViewById(id);
      if (photo3 == null) {
        break missingId;
      }

      id = R.id.photo_4;
      ImageView photo4 = rootView.findViewById(id);
      if (photo4 == null) {
        break missingId;
      }

      id = R.id.photo_5;
      ImageView photo5 = rootView.findViewById(id);
      if (photo5 == null) {
        break missingId;
      }

      id = R.id.right_line_1;
      View rightLine1 = rootView.findViewById(id);
      if (rightLine1 == null) {
        break missingId;
      }

      id = R.id.right_line_2;
      View rightLine2 = rootView.findViewById(id);
      if (rightLine2 == null) {
        break missingId;
      }

      id = R.id.right_line_3;
      View rightLine3 = rootView.findViewById(id);
      if (rightLine3 == null) {
        break missingId;
      }

      id = R.id.right_line_4;
      View rightLine4 = rootView.findViewById(id);
      if (rightLine4 == null) {
        break missingId;
      }

      id = R.id.right_line_5;
      View rightLine5 = rootView.findViewById(id);
      if (rightLine5 == null) {
        break missingId;
      }

      id = R.id.top_line_1;
      View topLine1 = rootView.findViewById(id);
      if (topLine1 == null) {
        break missingId;
      }

      id = R.id.top_line_2;
      View topLine2 = rootView.findViewById(id);
      if (topLine2 == null) {
        break missingId;
      }

      id = R.id.top_line_3;
      View topLine3 = rootView.findViewById(id);
      if (topLine3 == null) {
        break missingId;
      }

      id = R.id.top_line_4;
      View topLine4 = rootView.findViewById(id);
      if (topLine4 == null) {
        break missingId;
      }

      id = R.id.top_line_5;
      View topLine5 = rootView.findViewById(id);
      if (topLine5 == null) {
        break missingId;
      }

      // No cast is applied to the root here, so any parent container type is accepted.
      return new LayoutPhotoUploadBinding(rootView, delete1, delete2, delete3, delete4, delete5,
          photo1, photo2, photo3, photo4, photo5, rightLine1, rightLine2, rightLine3, rightLine4,
          rightLine5, topLine1, topLine2, topLine3, topLine4, topLine5);
    }
    // getResourceName expands the integer ID into its full resource name so the message points at
    // the exact missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
