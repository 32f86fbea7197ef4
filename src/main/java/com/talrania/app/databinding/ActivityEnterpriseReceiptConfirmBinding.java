/*
 * Binds the activity_enterprise_receipt_confirm layout to typed final fields. These cover an
 * address text, bottomBtn, numbered edit fields, description rows with their buttons, four image
 * slots each with a content and a close image, numbered row layouts, dividers and titles. The
 * inflate overloads build the view tree and pass its root to bind, which looks up all 48 views by
 * id in a fixed order and hands them to the private constructor. Any missing id makes bind throw a
 * NullPointerException naming the first one it missed, so a built instance holds every view.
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

public final class ActivityEnterpriseReceiptConfirmBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to ConstraintLayout before it lands here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextview;

  @NonNull
  public final TextView bottomBtn;

  /**
   * Editable fields run 2, 3, 4, 5, 7, 8 with no 6; each is looked up as an EditText, so a view
   * with one of these ids that is not an EditText fails the typed assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final EditText content2;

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

  /**
   * describe1 to describe4 are LinearLayout containers; only describe2 and describe4 have a
   * companion button field, and only describe2 has a text field.
   */
  @NonNull
  public final LinearLayout describe1;

  @NonNull
  public final LinearLayout describe2;

  @NonNull
  public final TextView describe2Btn;

  @NonNull
  public final TextView describe2Tv;

  @NonNull
  public final LinearLayout describe3;

  @NonNull
  public final LinearLayout describe4;

  @NonNull
  public final TextView describe4Btn;

  /**
   * The four image slots are ConstraintLayouts; slot n pairs with imageContentN and imageCloseN by
   * number only, since nothing in this class links them.
   */
  @NonNull
  public final ConstraintLayout image1;

  @NonNull
  public final ConstraintLayout image2;

  @NonNull
  public final ConstraintLayout image3;

  @NonNull
  public final ConstraintLayout image4;

  @NonNull
  public final ImageView imageClose1;

  @NonNull
  public final ImageView imageClose2;

  @NonNull
  public final ImageView imageClose3;

  @NonNull
  public final ImageView imageClose4;

  @NonNull
  public final ImageView imageContent1;

  @NonNull
  public final ImageView imageContent2;

  @NonNull
  public final ImageView imageContent3;

  @NonNull
  public final ImageView imageContent4;

  /**
   * layout, line and title fields each cover 2 to 8, seven of each, while the content fields skip
   * 6, so layout6, line6 and title6 have no matching content field.
   */
  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ConstraintLayout layout7;

  @NonNull
  public final ConstraintLayout layout8;

  /**
   * Dividers are typed as plain View, so any widget carrying these ids satisfies the lookup; only
   * absence can fail them.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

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
   * Private, so instances come only from bind; parameter order must match the argument order of
   * the single call in bind, because many neighbours share a type and a swapped pair would still
   * compile.
   */
  private ActivityEnterpriseReceiptConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextview, @NonNull TextView bottomBtn, @NonNull EditText content2,
      @NonNull EditText content3, @NonNull EditText content4, @NonNull EditText content5,
      @NonNull EditText content7, @NonNull EditText content8, @NonNull LinearLayout describe1,
      @NonNull LinearLayout describe2, @NonNull TextView describe2Btn, @NonNull TextView describe2Tv,
      @NonNull LinearLayout describe3, @NonNull LinearLayout describe4,
      @NonNull TextView describe4Btn, @NonNull ConstraintLayout image1,
      @NonNull ConstraintLayout image2, @NonNull ConstraintLayout image3,
      @NonNull ConstraintLayout image4, @NonNull ImageView imageClose1,
      @NonNull ImageView imageClose2, @NonNull ImageView imageClose3, @NonNull ImageView imageClose4,
      @NonNull ImageView imageContent1, @NonNull ImageView imageContent2,
      @NonNull ImageView imageContent3, @NonNull ImageView imageContent4,
      @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
      @NonNull ConstraintLayout layout4, @NonNull ConstraintLayout layout5,
      @NonNull ConstraintLayout layout6, @NonNull ConstraintLayout layout7,
      @NonNull ConstraintLayout layout8, @NonNull View line2, @NonNull View line3,
      @NonNull View line4, @NonNull View line5, @NonNull View line6, @NonNull View line7,
      @NonNull View line8, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView title4, @NonNull TextView title5, @NonNull TextView title6,
      @NonNull TextView title7, @NonNull TextView title8) {
    this.rootView = rootView;
    this.addressTextview = addressTextview;
    this.bottomBtn = bottomBtn;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.content5 = content5;
    this.content7 = content7;
    this.content8 = content8;
    this.describe1 = describe1;
    this.describe2 = describe2;
    this.describe2Btn = describe2Btn;
    this.describe2Tv = describe2Tv;
    this.describe3 = describe3;
    this.describe4 = describe4;
    this.describe4Btn = describe4Btn;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imageClose1 = imageClose1;
    this.imageClose2 = imageClose2;
    this.imageClose3 = imageClose3;
    this.imageClose4 = imageClose4;
    this.imageContent1 = imageContent1;
    this.imageContent2 = imageContent2;
    this.imageContent3 = imageContent3;
    this.imageContent4 = imageContent4;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.layout7 = layout7;
    this.layout8 = layout8;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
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
  public static ActivityEnterpriseReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so a parent only
    // supplies layout params; attaching is done next by hand, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enterprise_receipt_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseReceiptConfirmBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // Lookups follow field order, so the error names the earliest missing id: if both content5 and
    // title3 are absent, id still holds R.id.content5 when the block is left and title3 is never
    // looked up.
    missingId: {
      id = R.id.address_textview;
      TextView addressTextview = rootView.findViewById(id);
      if (addressTextview == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      TextView bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.content2;
      EditText content2 = rootView.findViewById(id);
      if (content2 == null) {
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

      // content7 directly follows content5; there is no content6 lookup to keep in step with the
      // layout.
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

      id = R.id.describe1;
      LinearLayout describe1 = rootView.findViewById(id);
      if (describe1 == null) {
        break missingId;
      }

      id = R.id.describe2;
      LinearLayout describe2 = rootView.findViewById(id);
      if (describe2 == null) {
        break missingId;
      }

      // describe2_btn and describe2_tv are looked up right after their describe2 container, but
      // each is searched from the root, not from inside describe2.
      id = R.id.describe2_btn;
      TextView describe2Btn = rootView.findViewById(id);
      if (describe2Btn == null) {
        break missingId;
      }

      id = R.id.describe2_tv;
      TextView describe2Tv = rootView.findViewById(id);
      if (describe2Tv == null) {
        break missingId;
      }

      id = R.id.describe3;
      LinearLayout describe3 = rootView.findViewById(id);
      if (describe3 == null) {
        break missingId;
      }

      id = R.id.describe4;
      LinearLayout describe4 = rootView.findViewById(id);
      if (describe4 == null) {
        break missingId;
      }

      id = R.id.describe4_btn;
      TextView describe4Btn = rootView.findViewById(id);
      if (describe4Btn == null) {
        break missingId;
      }

      // Image slots are checked as four containers first, then four close images, then four
      // content images, so a slot with only its content image missing passes ten later-ordered
      // checks before failing.
      id = R.id.image1;
      ConstraintLayout image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ConstraintLayout image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ConstraintLayout image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ConstraintLayout image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_close1;
      ImageView imageClose1 = rootView.findViewById(id);
      if (imageClose1 == null) {
        break missingId;
      }

      id = R.id.image_close2;
      ImageView imageClose2 = rootView.findViewById(id);
      if (imageClose2 == null) {
        break missingId;
      }

      id = R.id.image_close3;
      ImageView imageClose3 = rootView.findViewById(id);
      if (imageClose3 == null) {
        break missingId;
      }

      id = R.id.image_close4;
      ImageView imageClose4 = rootView.findViewById(id);
      if (imageClose4 == null) {
        break missingId;
      }

      id = R.id.image_content1;
      ImageView imageContent1 = rootView.findViewById(id);
      if (imageContent1 == null) {
        break missingId;
      }

      id = R.id.image_content2;
      ImageView imageContent2 = rootView.findViewById(id);
      if (imageContent2 == null) {
        break missingId;
      }

      id = R.id.image_content3;
      ImageView imageContent3 = rootView.findViewById(id);
      if (imageContent3 == null) {
        break missingId;
      }

      id = R.id.image_content4;
      ImageView imageContent4 = rootView.findViewById(id);
      if (imageContent4 == null) {
        break missingId;
      }

      // Row layouts start at layout2; no layout1 is looked up.
      id = R.id.layout2;
      ConstraintLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      ConstraintLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      ConstraintLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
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

      // Dividers need only to exist, since a plain View type accepts any widget found under these
      // ids.
      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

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

      // Titles are the last group checked, so a missing title8 is reported only after all 47
      // earlier lookups succeed.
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

      // Argument order here must track the constructor's parameter order one for one. The cast
      // assumes the root is a ConstraintLayout; any other root type throws ClassCastException
      // after all lookups pass.
      return new ActivityEnterpriseReceiptConfirmBinding((ConstraintLayout) rootView,
          addressTextview, bottomBtn, content2, content3, content4, content5, content7, content8,
          describe1, describe2, describe2Btn, describe2Tv, describe3, describe4, describe4Btn,
          image1, image2, image3, image4, imageClose1, imageClose2, imageClose3, imageClose4,
          imageContent1, imageContent2, imageContent3, imageContent4, layout2, layout3, layout4,
          layout5, layout6, layout7, layout8, line2, line3, line4, line5, line6, line7, line8,
          title2, title3, title4, title5, title6, title7, title8);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
