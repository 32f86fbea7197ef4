/*
 * Binds the apply-receipt layout, whose root is a ConstraintLayout, to typed fields for its image,
 * text, edit, container and plain-view children. Both inflate methods build the tree from
 * R.layout.activity_apply_receipt, and bind does the lookups. bind finds each child by ID in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find. It does not
 * look up receiptRoot by ID; it takes that value from the root itself, so two fields share one
 * object. Once every lookup passes, the private constructor stores the views in final fields, and
 * getRoot returns the ConstraintLayout root.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;

public final class ActivityApplyReceiptBinding implements ViewBinding {
  /**
   * Refers to the same object as receiptRoot, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accountSelect;

  @NonNull
  public final TextView addressTextview;

  @NonNull
  public final TextView applyReceiptBtn;

  @NonNull
  public final ConstraintLayout applyTypeLayout;

  /**
   * Typed EditText, so the layout must use EditText or a subclass under this ID, or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText content3;

  @NonNull
  public final EditText content4;

  @NonNull
  public final EditText content5;

  @NonNull
  public final EditText content7;

  @NonNull
  public final EditText content8;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ConstraintLayout layout7;

  @NonNull
  public final ConstraintLayout layout8;

  /**
   * Typed as plain View, so bind accepts any view class under the line IDs and these lookups can
   * fail only when the ID is absent.
   */
  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  /**
   * bind fills this field with the root itself rather than a child found by ID, so it always
   * equals rootView.
   */
  @NonNull
  public final ConstraintLayout receiptRoot;

  @NonNull
  public final TextView receiptTotalMoney;

  @NonNull
  public final TextView receiptTypeTv;

  @NonNull
  public final LinearLayout suborderContainer;

  @NonNull
  public final TextView supplierName;

  @NonNull
  public final TextView supplierOrderDate;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView title7;

  @NonNull
  public final TextView title8;

  /**
   * Arguments are positional and many share a type, such as the TextView titles and the View
   * lines. Reordering them here or in the call in bind would still compile but would wire views to
   * the wrong fields.
   */
  private ActivityApplyReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accountSelect, @NonNull TextView addressTextview,
      @NonNull TextView applyReceiptBtn, @NonNull ConstraintLayout applyTypeLayout,
      @NonNull EditText content3, @NonNull EditText content4, @NonNull EditText content5,
      @NonNull EditText content7, @NonNull EditText content8, @NonNull ConstraintLayout layout5,
      @NonNull ConstraintLayout layout6, @NonNull ConstraintLayout layout7,
      @NonNull ConstraintLayout layout8, @NonNull View line5, @NonNull View line6,
      @NonNull View line7, @NonNull View line8, @NonNull ConstraintLayout receiptRoot,
      @NonNull TextView receiptTotalMoney, @NonNull TextView receiptTypeTv,
      @NonNull LinearLayout suborderContainer, @NonNull TextView supplierName,
      @NonNull TextView supplierOrderDate, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
      @NonNull TextView title6, @NonNull TextView title7, @NonNull TextView title8) {
    this.rootView = rootView;
    this.accountSelect = accountSelect;
    this.addressTextview = addressTextview;
    this.applyReceiptBtn = applyReceiptBtn;
    this.applyTypeLayout = applyTypeLayout;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content7 = content7;
    this.content8 = content8;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.receiptRoot = receiptRoot;
    this.receiptTotalMoney = receiptTotalMoney;
    this.receiptTypeTv = receiptTypeTv;
    this.suborderContainer = suborderContainer;
    this.supplierName = supplierName;
    this.supplierOrderDate = supplierOrderDate;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.title6 = title6;
    this.title7 = title7;
    this.title8 = title8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachment happens below so the value given to
    // bind is the inflated root rather than the parent. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_apply_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyReceiptBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this labeled block to the throw after it, and only a run
    // with no nulls reaches the return.
    missingId: {
      id = R.id.account_select;
      // findViewById checks rootView and its descendants, and a view under this ID that is not an
      // ImageView throws ClassCastException at the assignment.
      ImageView accountSelect = rootView.findViewById(id);
      if (accountSelect == null) {
        break missingId;
      }

      id = R.id.address_textview;
      TextView addressTextview = rootView.findViewById(id);
      if (addressTextview == null) {
        break missingId;
      }

      id = R.id.apply_receipt_btn;
      TextView applyReceiptBtn = rootView.findViewById(id);
      if (applyReceiptBtn == null) {
        break missingId;
      }

      id = R.id.apply_type_layout;
      ConstraintLayout applyTypeLayout = rootView.findViewById(id);
      if (applyTypeLayout == null) {
        break missingId;
      }

      id = R.id.content3;
      EditText content3 = rootView.findViewById(id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      EditText content4 = rootView.findViewById(id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content5;
      EditText content5 = rootView.findViewById(id);
      if (content5 == null) {
        break missingId;
      }

      id = R.id.content7;
      EditText content7 = rootView.findViewById(id);
      if (content7 == null) {
        break missingId;
      }

      id = R.id.content8;
      EditText content8 = rootView.findViewById(id);
      if (content8 == null) {
        break missingId;
      }

      id = R.id.layout5;
      ConstraintLayout layout5 = rootView.findViewById(id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      ConstraintLayout layout6 = rootView.findViewById(id);
      if (layout6 == null) {
        break missingId;
      }

      id = R.id.layout7;
      ConstraintLayout layout7 = rootView.findViewById(id);
      if (layout7 == null) {
        break missingId;
      }

      id = R.id.layout8;
      ConstraintLayout layout8 = rootView.findViewById(id);
      if (layout8 == null) {
        break missingId;
      }

      // A View-typed lookup, so only absence of the ID can make it fail.
      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = rootView.findViewById(id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = rootView.findViewById(id);
      if (line8 == null) {
        break missingId;
      }

      // This step does not assign id and cannot break to the error path. It runs before the later
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException here before
      // receipt_total_money is searched.
      ConstraintLayout receiptRoot = (ConstraintLayout) rootView;

      id = R.id.receipt_total_money;
      TextView receiptTotalMoney = rootView.findViewById(id);
      if (receiptTotalMoney == null) {
        break missingId;
      }

      id = R.id.receipt_type_tv;
      TextView receiptTypeTv = rootView.findViewById(id);
      if (receiptTypeTv == null) {
        break missingId;
      }

      id = R.id.suborder_container;
      // Any LinearLayout or subclass satisfies this lookup.
      LinearLayout suborderContainer = rootView.findViewById(id);
      if (suborderContainer == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      TextView supplierName = rootView.findViewById(id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.supplier_order_date;
      TextView supplierOrderDate = rootView.findViewById(id);
      if (supplierOrderDate == null) {
        break missingId;
      }

      // The titles are searched from title1 up to title8, so a layout missing several of them
      // reports the lowest-numbered one.
      id = R.id.title1;
      TextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = rootView.findViewById(id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = rootView.findViewById(id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = rootView.findViewById(id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.title7;
      TextView title7 = rootView.findViewById(id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.title8;
      TextView title8 = rootView.findViewById(id);
      if (title8 == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and receiptRoot, which is why the two fields
      // never differ.
      return new ActivityApplyReceiptBinding((ConstraintLayout) rootView, accountSelect,
          addressTextview, applyReceiptBtn, applyTypeLayout, content3, content4, content5, content7,
          content8, layout5, layout6, layout7, layout8, line5, line6, line7, line8, receiptRoot,
          receiptTotalMoney, receiptTypeTv, suborderContainer, supplierName, supplierOrderDate,
          title1, title2, title3, title4, title5, title6, title7, title8);
    }
    // id holds the ID of the lookup that broke out. For example, if content5 is absent, the
    // content3 and content4 checks pass, content5 breaks, and the message ends with content5's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
