/*
 * Binds the fragment_auth_enterprise layout to typed fields for a form of EditTexts,
 * RelativeLayouts, three GridViews, a FlowLayout, two ImageViews and several TextViews. inflate
 * builds the view tree and hands its root to bind. bind resolves 33 required children by id in a
 * fixed order and either builds the binding or throws for the first child it cannot find. The root
 * given to bind is held apart from the child found under the id rootView, so two RelativeLayout
 * references with near-identical names coexist and must not be confused.
 */
package com.talrania.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrania.app.R;
import com.talrania.app.widget.FlowLayout;

public final class FragmentAuthEnterpriseBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; the trailing underscore keeps it apart from
   * the public rootView field, which holds a child looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final GridView channelGridView;

  /**
   * Many fields come in name pairs such as companyAddressDetailEdit with companyAddressDetailRel,
   * an EditText and a RelativeLayout, each looked up under its own id; the binding records no link
   * between the two.
   */
  @NonNull
  public final EditText companyAddressDetailEdit;

  @NonNull
  public final RelativeLayout companyAddressDetailRel;

  @NonNull
  public final EditText companyAddressEdit;

  @NonNull
  public final RelativeLayout companyAddressRel;

  @NonNull
  public final EditText companyNameEdit;

  @NonNull
  public final RelativeLayout companyNameRel;

  @NonNull
  public final EditText contactUserEdit;

  @NonNull
  public final RelativeLayout contactUserRel;

  @NonNull
  public final TextView example;

  @NonNull
  public final FlowLayout flowRoles;

  @NonNull
  public final GridView onlineGridView;

  @NonNull
  public final TextView onlineText;

  /**
   * A third GridView besides channelGridView and onlineGridView, bound to the id ontline_grid_view
   * exactly as spelled; renaming it means changing the layout id and the lookup in bind together.
   */
  @NonNull
  public final GridView ontlineGridView;

  @NonNull
  public final TextView outlineText;

  @NonNull
  public final EditText postEdit;

  @NonNull
  public final RelativeLayout postRel;

  @NonNull
  public final EditText productEdit;

  @NonNull
  public final RelativeLayout productRel;

  @NonNull
  public final RelativeLayout roleRel;

  /**
   * Found by the id rootView inside the tree; it is the same object getRoot returns only if the
   * layout root itself carries that id, because findViewById also tests the view it is called on.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A ScrollView found by the id rootView2; it plays no part in getRoot.
   */
  @NonNull
  public final ScrollView rootView2;

  @NonNull
  public final EditText shopNameEdit;

  @NonNull
  public final RelativeLayout shopNameRel;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final TextView uploadText;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final RelativeLayout userImageContainer;

  @NonNull
  public final EditText wechatEdit;

  @NonNull
  public final RelativeLayout wechatRel;

  /**
   * Only bind calls this private constructor, so every field is checked non-null before an
   * instance exists; argument order must match the call in bind, because many parameters share a
   * type and a swap would still compile.
   */
  private FragmentAuthEnterpriseBinding(@NonNull RelativeLayout rootView_,
      @NonNull TextView actionConfirm, @NonNull GridView channelGridView,
      @NonNull EditText companyAddressDetailEdit,
      @NonNull RelativeLayout companyAddressDetailRel, @NonNull EditText companyAddressEdit,
      @NonNull RelativeLayout companyAddressRel, @NonNull EditText companyNameEdit,
      @NonNull RelativeLayout companyNameRel, @NonNull EditText contactUserEdit,
      @NonNull RelativeLayout contactUserRel, @NonNull TextView example,
      @NonNull FlowLayout flowRoles, @NonNull GridView onlineGridView,
      @NonNull TextView onlineText, @NonNull GridView ontlineGridView,
      @NonNull TextView outlineText, @NonNull EditText postEdit, @NonNull RelativeLayout postRel,
      @NonNull EditText productEdit, @NonNull RelativeLayout productRel,
      @NonNull RelativeLayout roleRel, @NonNull RelativeLayout rootView,
      @NonNull ScrollView rootView2, @NonNull EditText shopNameEdit,
      @NonNull RelativeLayout shopNameRel, @NonNull TextView stepText, @NonNull TextView tvRole,
      @NonNull ImageView uploadIcon, @NonNull TextView uploadText, @NonNull ImageView userImage,
      @NonNull RelativeLayout userImageContainer, @NonNull EditText wechatEdit,
      @NonNull RelativeLayout wechatRel) {
    this.rootView_ = rootView_;
    this.actionConfirm = actionConfirm;
    this.channelGridView = channelGridView;
    this.companyAddressDetailEdit = companyAddressDetailEdit;
    this.companyAddressDetailRel = companyAddressDetailRel;
    this.companyAddressEdit = companyAddressEdit;
    this.companyAddressRel = companyAddressRel;
    this.companyNameEdit = companyNameEdit;
    this.companyNameRel = companyNameRel;
    this.contactUserEdit = contactUserEdit;
    this.contactUserRel = contactUserRel;
    this.example = example;
    this.flowRoles = flowRoles;
    this.onlineGridView = onlineGridView;
    this.onlineText = onlineText;
    this.ontlineGridView = ontlineGridView;
    this.outlineText = outlineText;
    this.postEdit = postEdit;
    this.postRel = postRel;
    this.productEdit = productEdit;
    this.productRel = productRel;
    this.roleRel = roleRel;
    this.rootView = rootView;
    this.rootView2 = rootView2;
    this.shopNameEdit = shopNameEdit;
    this.shopNameRel = shopNameRel;
    this.stepText = stepText;
    this.tvRole = tvRole;
    this.uploadIcon = uploadIcon;
    this.uploadText = uploadText;
    this.userImage = userImage;
    this.userImageContainer = userImageContainer;
    this.wechatEdit = wechatEdit;
    this.wechatRel = wechatRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentAuthEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root rather than parent, so bind checks
    // the right tree; a non-null parent still supplies the layout params the root is created with.
    View root = inflater.inflate(R.layout.fragment_auth_enterprise, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // one-argument overload passes null and false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthEnterpriseBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id that failed; if
    // several views are absent, only the first in this order is reported.
    int id;
    // break missingId skips the return and falls through to the exception code after the block;
    // the block cannot complete normally, since it ends in return.
    missingId: {
      // Lookups run in alphabetical order of id name, from action_confirm to wechat_rel; moving
      // one changes which missing id is reported first and nothing else.
      id = R.id.action_confirm;
      TextView actionConfirm = rootView.findViewById(id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.channel_grid_view;
      GridView channelGridView = rootView.findViewById(id);
      if (channelGridView == null) {
        break missingId;
      }

      id = R.id.company_address_detail_edit;
      EditText companyAddressDetailEdit = rootView.findViewById(id);
      if (companyAddressDetailEdit == null) {
        break missingId;
      }

      id = R.id.company_address_detail_rel;
      RelativeLayout companyAddressDetailRel = rootView.findViewById(id);
      if (companyAddressDetailRel == null) {
        break missingId;
      }

      id = R.id.company_address_edit;
      EditText companyAddressEdit = rootView.findViewById(id);
      if (companyAddressEdit == null) {
        break missingId;
      }

      id = R.id.company_address_rel;
      RelativeLayout companyAddressRel = rootView.findViewById(id);
      if (companyAddressRel == null) {
        break missingId;
      }

      id = R.id.company_name_edit;
      EditText companyNameEdit = rootView.findViewById(id);
      if (companyNameEdit == null) {
        break missingId;
      }

      id = R.id.company_name_rel;
      RelativeLayout companyNameRel = rootView.findViewById(id);
      if (companyNameRel == null) {
        break missingId;
      }

      id = R.id.contact_user_edit;
      EditText contactUserEdit = rootView.findViewById(id);
      if (contactUserEdit == null) {
        break missingId;
      }

      id = R.id.contact_user_rel;
      RelativeLayout contactUserRel = rootView.findViewById(id);
      if (contactUserRel == null) {
        break missingId;
      }

      id = R.id.example;
      TextView example = rootView.findViewById(id);
      if (example == null) {
        break missingId;
      }

      id = R.id.flow_roles;
      FlowLayout flowRoles = rootView.findViewById(id);
      if (flowRoles == null) {
        break missingId;
      }

      id = R.id.online_grid_view;
      GridView onlineGridView = rootView.findViewById(id);
      if (onlineGridView == null) {
        break missingId;
      }

      id = R.id.online_text;
      TextView onlineText = rootView.findViewById(id);
      if (onlineText == null) {
        break missingId;
      }

      id = R.id.ontline_grid_view;
      GridView ontlineGridView = rootView.findViewById(id);
      if (ontlineGridView == null) {
        break missingId;
      }

      id = R.id.outline_text;
      TextView outlineText = rootView.findViewById(id);
      if (outlineText == null) {
        break missingId;
      }

      id = R.id.post_edit;
      EditText postEdit = rootView.findViewById(id);
      if (postEdit == null) {
        break missingId;
      }

      id = R.id.post_rel;
      RelativeLayout postRel = rootView.findViewById(id);
      if (postRel == null) {
        break missingId;
      }

      id = R.id.product_edit;
      EditText productEdit = rootView.findViewById(id);
      if (productEdit == null) {
        break missingId;
      }

      id = R.id.product_rel;
      RelativeLayout productRel = rootView.findViewById(id);
      if (productRel == null) {
        break missingId;
      }

      id = R.id.role_rel;
      RelativeLayout roleRel = rootView.findViewById(id);
      if (roleRel == null) {
        break missingId;
      }

      // The local is rootView1 because the parameter already owns the name rootView; it is stored
      // in the field rootView, while the parameter itself becomes rootView_.
      id = R.id.rootView;
      RelativeLayout rootView1 = rootView.findViewById(id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.rootView2;
      ScrollView rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.shop_name_edit;
      EditText shopNameEdit = rootView.findViewById(id);
      if (shopNameEdit == null) {
        break missingId;
      }

      id = R.id.shop_name_rel;
      RelativeLayout shopNameRel = rootView.findViewById(id);
      if (shopNameRel == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView stepText = rootView.findViewById(id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.upload_icon;
      ImageView uploadIcon = rootView.findViewById(id);
      if (uploadIcon == null) {
        break missingId;
      }

      id = R.id.upload_text;
      TextView uploadText = rootView.findViewById(id);
      if (uploadText == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_image_container;
      RelativeLayout userImageContainer = rootView.findViewById(id);
      if (userImageContainer == null) {
        break missingId;
      }

      id = R.id.wechat_edit;
      EditText wechatEdit = rootView.findViewById(id);
      if (wechatEdit == null) {
        break missingId;
      }

      id = R.id.wechat_rel;
      RelativeLayout wechatRel = rootView.findViewById(id);
      if (wechatRel == null) {
        break missingId;
      }

      // Each argument fills the constructor slot of the same name; the cast requires the given
      // root to be a RelativeLayout, or a ClassCastException is thrown after all 33 lookups have
      // passed.
      return new FragmentAuthEnterpriseBinding((RelativeLayout) rootView, actionConfirm,
          channelGridView, companyAddressDetailEdit, companyAddressDetailRel, companyAddressEdit,
          companyAddressRel, companyNameEdit, companyNameRel, contactUserEdit, contactUserRel,
          example, flowRoles, onlineGridView, onlineText, ontlineGridView, outlineText, postEdit,
          postRel, productEdit, productRel, roleRel, rootView1, rootView2, shopNameEdit,
          shopNameRel, stepText, tvRole, uploadIcon, uploadText, userImage, userImageContainer,
          wechatEdit, wechatRel);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing wechat_rel
    // yields a message ending in id/wechat_rel rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
