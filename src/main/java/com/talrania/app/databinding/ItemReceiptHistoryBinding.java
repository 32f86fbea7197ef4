/*
 * Gives callers typed references to the views of the item_receipt_history layout. Either inflate
 * overload inflates the layout and hands its root to bind, and bind can also be used on a view
 * that already exists. bind looks up each required view in field order and throws a
 * NullPointerException naming the first missing ID. It checks the root's type last, when it builds
 * the binding, so the root must be a LinearLayout. Once built, the binding keeps its references
 * for good.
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

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * lookups succeed.
 */
public final class ItemReceiptHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final ConstraintLayout logisticLayout;

  /**
   * Typed as LinearLayout, so bind requires a LinearLayout under order_container, and callers can
   * add child views to it through this field.
   */
  @NonNull
  public final LinearLayout orderContainer;

  /**
   * Declared as plain View, so any widget type under this ID satisfies the lookup, but only View
   * methods are usable without a cast.
   */
  @NonNull
  public final View receiptHeaderPosition;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView textview2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView textview5;

  @NonNull
  public final TextView textview6;

  @NonNull
  public final TextView textview7;

  @NonNull
  public final TextView textview8;

  @NonNull
  public final TextView textview9;

  private ItemReceiptHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView apply,
      @NonNull ConstraintLayout logisticLayout, @NonNull LinearLayout orderContainer,
      @NonNull View receiptHeaderPosition, @NonNull TextView textview1, @NonNull TextView textview2,
      @NonNull TextView textview3, @NonNull TextView textview5, @NonNull TextView textview6,
      @NonNull TextView textview7, @NonNull TextView textview8, @NonNull TextView textview9) {
    this.rootView = rootView;
    this.apply = apply;
    this.logisticLayout = logisticLayout;
    this.orderContainer = orderContainer;
    this.receiptHeaderPosition = receiptHeaderPosition;
    this.textview1 = textview1;
    this.textview2 = textview2;
    this.textview3 = textview3;
    this.textview5 = textview5;
    this.textview6 = textview6;
    this.textview7 = textview7;
    this.textview8 = textview8;
    this.textview9 = textview9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the call returns the layout root, which bind needs; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_receipt_history, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first missing view in field order decides which ID the NullPointerException names, and a
   * root that is not a LinearLayout fails with ClassCastException only after every lookup has
   * passed.
   */
  @NonNull
  public static ItemReceiptHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break skips construction and goes to the error path, with id still set to the ID that was
    // just tried.
    missingId: {
      // id is assigned before each lookup so the failing ID can be reported; if logistic_layout is
      // absent, for example, id holds R.id.logistic_layout at the break.
      id = R.id.apply;
      TextView apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.logistic_layout;
      ConstraintLayout logisticLayout = rootView.findViewById(id);
      if (logisticLayout == null) {
        break missingId;
      }

      id = R.id.order_container;
      LinearLayout orderContainer = rootView.findViewById(id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.receipt_header_position;
      View receiptHeaderPosition = rootView.findViewById(id);
      if (receiptHeaderPosition == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.textview2;
      TextView textview2 = rootView.findViewById(id);
      if (textview2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = rootView.findViewById(id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.textview5;
      TextView textview5 = rootView.findViewById(id);
      if (textview5 == null) {
        break missingId;
      }

      id = R.id.textview6;
      TextView textview6 = rootView.findViewById(id);
      if (textview6 == null) {
        break missingId;
      }

      id = R.id.textview7;
      TextView textview7 = rootView.findViewById(id);
      if (textview7 == null) {
        break missingId;
      }

      id = R.id.textview8;
      TextView textview8 = rootView.findViewById(id);
      if (textview8 == null) {
        break missingId;
      }

      id = R.id.textview9;
      TextView textview9 = rootView.findViewById(id);
      if (textview9 == null) {
        break missingId;
      }

      // Each argument was non-null-checked above; the root is cast here, so its type is verified
      // only at this point.
      return new ItemReceiptHistoryBinding((LinearLayout) rootView, apply, logisticLayout,
          orderContainer, receiptHeaderPosition, textview1, textview2, textview3, textview5,
          textview6, textview7, textview8, textview9);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
