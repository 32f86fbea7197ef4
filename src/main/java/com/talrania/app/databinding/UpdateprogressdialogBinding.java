/*
 * Binds the updateprogressdialog layout: a ConstraintLayout root holding six text views, namely a
 * title, two content texts and three action-labelled ones. inflate builds the tree and passes its
 * root to bind. bind looks them up in a fixed order: content_add, content_textView, ensure_button,
 * jump_update, next_update, title. The first missing one ends the search with a
 * NullPointerException naming its resource id, so a binding is returned only when all six exist.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class UpdateprogressdialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentAdd;

  @NonNull
  public final TextView contentTextView;

  /**
   * Typed as a TextView. Whatever view carries ensure_button must be a TextView or a subclass, or
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView ensureButton;

  @NonNull
  public final TextView jumpUpdate;

  @NonNull
  public final TextView nextUpdate;

  @NonNull
  public final TextView title;

  private UpdateprogressdialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentAdd, @NonNull TextView contentTextView,
      @NonNull TextView ensureButton, @NonNull TextView jumpUpdate, @NonNull TextView nextUpdate,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentAdd = contentAdd;
    this.contentTextView = contentTextView;
    this.ensureButton = ensureButton;
    this.jumpUpdate = jumpUpdate;
    this.nextUpdate = nextUpdate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateprogressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateprogressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the addView below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.updateprogressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateprogressdialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before searching, so the message reflects the first failure only.
    // For example, if title is missing, the five earlier lookups succeeded and the error names
    // title.
    missingId: {
      id = R.id.content_add;
      TextView contentAdd = rootView.findViewById(id);
      if (contentAdd == null) {
        break missingId;
      }

      // This id mixes snake and camel case. The lookup uses it exactly as declared in R.
      id = R.id.content_textView;
      TextView contentTextView = rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.ensure_button;
      TextView ensureButton = rootView.findViewById(id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.jump_update;
      TextView jumpUpdate = rootView.findViewById(id);
      if (jumpUpdate == null) {
        break missingId;
      }

      id = R.id.next_update;
      TextView nextUpdate = rootView.findViewById(id);
      if (nextUpdate == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all six children are found.
      return new UpdateprogressdialogBinding((ConstraintLayout) rootView, contentAdd,
          contentTextView, ensureButton, jumpUpdate, nextUpdate, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
