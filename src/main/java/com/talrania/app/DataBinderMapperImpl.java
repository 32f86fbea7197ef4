/*
 * Turns an inflated layout into its generated binding object for twelve of this app's layouts. A
 * layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 12.
 * The switch for that index then checks that the root view's tag equals the expected
 * "layout/..._0" string before building the binding. getLayoutId runs the other way, from tag
 * string to resource id, and convertBrIdToString turns the ids in BR back into property names.
 * collectDependencies hands over the mappers of three libraries for layouts this class does not
 * list.
 */
package com.talrania.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrania.app.databinding.ActivityBillListBindingImpl;
import com.talrania.app.databinding.ActivityCodePayResultBindingImpl;
import com.talrania.app.databinding.ActivityCouponBindingImpl;
import com.talrania.app.databinding.ActivityGoodsPackageDetailBindingImpl;
import com.talrania.app.databinding.ActivityMemberCenterBindingImpl;
import com.talrania.app.databinding.ActivityNalaclassBindingImpl;
import com.talrania.app.databinding.ActivityReceiptListBindingImpl;
import com.talrania.app.databinding.ActivitySampleApplyListBindingImpl;
import com.talrania.app.databinding.ActivityUserCouponBindingImpl;
import com.talrania.app.databinding.FragmentCommunityBindingImpl;
import com.talrania.app.databinding.ItemCouponBindingImpl;
import com.talrania.app.databinding.PackageCartPopUpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these twelve; each value put here must have a matching case in the
   * switch below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.activity_bill_list, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.activity_code_pay_result, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.activity_coupon, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.activity_goods_package_detail, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.activity_member_center, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.activity_nalaclass, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.activity_receipt_list, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.activity_sample_apply_list, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.activity_user_coupon, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.fragment_community, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.item_coupon, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talrania.app.R.layout.package_cart_pop_up, 12);
  }

  /**
   * Called with the root view of one inflated layout; it returns null only when the layout is not
   * in this class's table, and otherwise gives either a binding or an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a library layout id is absent from the table, gets 0, skips the whole block and
    // ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged view throws instead of returning null, since the tag
      // comparison below cannot be made without a tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only an exact match builds the binding, and every case works the same way; any other
          // tag throws IllegalArgumentException naming the layout and the tag received. The same
          // strings are the keys of InnerLayoutIdLookup.
          if ("layout/activity_bill_list_0".equals(tag)) {
            return new ActivityBillListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_code_pay_result_0".equals(tag)) {
            return new ActivityCodePayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code_pay_result is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_coupon_0".equals(tag)) {
            return new ActivityCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_goods_package_detail_0".equals(tag)) {
            return new ActivityGoodsPackageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_package_detail is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new ActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/activity_nalaclass_0".equals(tag)) {
            return new ActivityNalaclassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nalaclass is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/activity_receipt_list_0".equals(tag)) {
            return new ActivityReceiptListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receipt_list is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/activity_sample_apply_list_0".equals(tag)) {
            return new ActivitySampleApplyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sample_apply_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/activity_user_coupon_0".equals(tag)) {
            return new ActivityUserCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_coupon is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new FragmentCommunityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/package_cart_pop_up_0".equals(tag)) {
            return new PackageCartPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for package_cart_pop_up is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local index.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check this form returns null for every layout
      // id, the twelve known ones included; for those, a first view without a tag still throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value used for "no layout" elsewhere here; for
    // example "layout/item_coupon_0" gives R.layout.item_coupon.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 17, so an unknown BR id gives null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits the three mappers added; each call builds new mapper instances rather than
    // reusing earlier ones.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    result.add(new com.netease.nim.uikit.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the reverse of the switch: each tag string maps to its layout resource id. Adding a
     * layout means updating this map, INTERNAL_LAYOUT_ID_LOOKUP and the switch together, or
     * getLayoutId and getDataBinder will disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_bill_list_0", com.talrania.app.R.layout.activity_bill_list);
      sKeys.put("layout/activity_code_pay_result_0", com.talrania.app.R.layout.activity_code_pay_result);
      sKeys.put("layout/activity_coupon_0", com.talrania.app.R.layout.activity_coupon);
      sKeys.put("layout/activity_goods_package_detail_0", com.talrania.app.R.layout.activity_goods_package_detail);
      sKeys.put("layout/activity_member_center_0", com.talrania.app.R.layout.activity_member_center);
      sKeys.put("layout/activity_nalaclass_0", com.talrania.app.R.layout.activity_nalaclass);
      sKeys.put("layout/activity_receipt_list_0", com.talrania.app.R.layout.activity_receipt_list);
      sKeys.put("layout/activity_sample_apply_list_0", com.talrania.app.R.layout.activity_sample_apply_list);
      sKeys.put("layout/activity_user_coupon_0", com.talrania.app.R.layout.activity_user_coupon);
      sKeys.put("layout/fragment_community_0", com.talrania.app.R.layout.fragment_community);
      sKeys.put("layout/item_coupon_0", com.talrania.app.R.layout.item_coupon);
      sKeys.put("layout/package_cart_pop_up_0", com.talrania.app.R.layout.package_cart_pop_up);
    }
  }

  private static class InnerBrLookup {
    /**
     * Index i holds the name of the BR constant whose value is i, for example 12 to
     * packageDetailInfo; capacity 18 covers ids 0 through 17.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clubStatus");
      sKeys.put(2, "clubUser");
      sKeys.put(3, "coupon");
      sKeys.put(4, "couponReq");
      sKeys.put(5, "detail");
      sKeys.put(6, "equityList");
      sKeys.put(7, "index");
      sKeys.put(8, "isclubuser");
      sKeys.put(9, "level");
      sKeys.put(10, "list");
      sKeys.put(11, "onclick");
      sKeys.put(12, "packageDetailInfo");
      sKeys.put(13, "point");
      sKeys.put(14, "selectlevel");
      sKeys.put(15, "status");
      sKeys.put(16, "url");
      sKeys.put(17, "user");
    }
  }
}
