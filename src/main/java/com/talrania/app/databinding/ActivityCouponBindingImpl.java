/*
 * Binds an ActivityCoupon and a CouponReq to the coupon screen's views, and keeps the search
 * field's text and the request's content in step both ways. Each setter stores its object, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits
 * under the object lock and refreshes only the views whose inputs changed. Bit 0x1 stands for the
 * coupon, 0x2 for the request and 0x4 for a full refresh, so the masks 0x5 and 0x6 also fire on a
 * full refresh. Text typed into searchView flows back through searchViewandroidTextAttrChanged
 * into the request.
 */
package com.talrania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.talrania.app.R;

public class ActivityCouponBindingImpl extends ActivityCouponBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 8 to 17 in the bindings
        // array; mapBindings fills slots 0 to 7 with the root and the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 8);
        sViewsWithIds.put(R.id.coupon_tab_layout, 9);
        sViewsWithIds.put(R.id.coupon_view_pager, 10);
        sViewsWithIds.put(R.id.coupon_discount, 11);
        sViewsWithIds.put(R.id.text, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.coupon_rv, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.toolbar_title, 16);
        sViewsWithIds.put(R.id.share_iv, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one more than the highest slot, 17, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange always returning false. Each cast must match the view type in its slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.melrovan.commonlib.widget.ClearEditText) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[13]
            );
        // Clears the tags that mapBindings used to locate the bound views in slots 0 to 7, leaving
        // each view's tag empty.
        this.activityCouponLayout.setTag(null);
        this.couponFeerule.setTag(null);
        this.couponStatusAction.setTag(null);
        this.couponStatusIcon.setTag(null);
        this.couponTitle.setTag(null);
        this.dateTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // Ends construction with a full refresh, so the first pass fills every view and also
        // installs the text watcher on searchView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it is enough because every mask tested in
                // executeBindings includes 0x4. It also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means that executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 goes to setCoupon and id 4 to setCouponReq. Any other id returns false so
        // the caller knows this layout lacks that variable, and an object of the wrong type fails
        // at the cast.
        if (3 == variableId) {
            setCoupon((com.talrania.app.bean.ActivityCoupon) variable);
        }
        else if (4 == variableId) {
            setCouponReq((com.talrania.app.bean.req.CouponReq) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable com.talrania.app.bean.ActivityCoupon Coupon) {
        // The field is written before its bit is set, so the pass that clears the bit reads the
        // new object.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that variable 3 changed; the views update only
        // when the scheduled rebind runs.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCouponReq(@Nullable com.talrania.app.bean.req.CouponReq CouponReq) {
        // Works like setCoupon but with bit 0x2 and property 4, which only the search field
        // depends on.
        this.mCouponReq = CouponReq;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so edits made inside a coupon or request after it was set do not reach the
        // views; only calling a setter again does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int coupon$status = 0;
        java.lang.String couponFeeruleJavaLangStringCouponFeerule = null;
        java.lang.String couponFeeruleText = null;
        boolean coupongetStatus3 = false;
        android.graphics.drawable.Drawable couponStatusIconAndroidAppcompatResourcesGetDrawableCouponStatusIconGetContextCouponDued = null;
        android.graphics.drawable.Drawable activityCouponLayoutAndroidAppcompatResourcesGetDrawableActivityCouponLayoutGetContextCouponUnusedBgCouponBg = null;
        // mCoupon and mCouponReq are each read once into a local, so a setter running mid-pass
        // cannot mix two objects in one update.
        com.talrania.app.bean.ActivityCoupon coupon = mCoupon;
        java.lang.String coupongetTimeString = null;
        java.lang.String coupongetName = null;
        com.talrania.app.bean.req.CouponReq couponReq = mCouponReq;
        boolean coupongetStatus1 = false;
        boolean coupongetStatus2 = false;
        int couponStatusActionAndroidVisibilityVISIBLEViewINVISIBLE = 0;
        int couponStatusIconAndroidVisibilityVISIBLEViewGONE = 0;
        int coupongetFeeRule1 = 0;
        boolean coupongetStatus = false;
        boolean coupongetFeeRuleInt0 = false;
        java.lang.String couponReqContent = null;

        // Mask 0x5 fires when the coupon changed or on a full refresh.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null coupon the locals keep their defaults: status 0, feeRule 0, null
                // name and null time. That gives the coupon_bg background, a visible coupon_dued
                // icon, a hidden action and the fixed no-threshold text.
                if (coupon != null) {
                    // read coupon.getName()
                    coupongetName = coupon.getName();
                    // read coupon.status
                    coupon$status = coupon.getStatus();
                    // read coupon.feeRule
                    coupongetFeeRule1 = coupon.getFeeRule();
                    // read coupon.getTimeString()
                    coupongetTimeString = coupon.getTimeString();
                }


                // read (coupon.status) == (3)
                coupongetStatus3 = (coupon$status) == (3);
                // read (coupon.status) == (2)
                coupongetStatus2 = (coupon$status) == (2);
                // read (coupon.status) == (1)
                coupongetStatus1 = (coupon$status) == (1);
                // read !((coupon.status) == (1))
                coupongetStatus = coupon$status != 1;
                // read (coupon.feeRule) > (0)
                coupongetFeeRuleInt0 = coupongetFeeRule1 > 0;
                // Each of these blocks records in the local copy of the flags which way a
                // condition went, here 0x400 for status 3 and 0x200 otherwise. The local copy is
                // never written back to mDirtyFlags.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (coupongetStatus3) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (coupongetStatus2) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (coupongetStatus1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (coupongetStatus) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // Bit 0x1000 is set only when feeRule is above 0, so the concatenated fee text
                // below is built only when it will be shown.
                if ((dirtyFlags & 0x5L) != 0) {
                    if (coupongetFeeRuleInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read (coupon.status) == (3) ? R.drawable.coupon_unused_bg : R.drawable.coupon_bg
                activityCouponLayoutAndroidAppcompatResourcesGetDrawableActivityCouponLayoutGetContextCouponUnusedBgCouponBg = AppCompatResources.getDrawable(activityCouponLayout.getContext(), coupongetStatus3 ? R.drawable.coupon_unused_bg : R.drawable.coupon_bg);
                // Status 2 gives the coupon_geted icon; every other status, including 1 and 3,
                // gives coupon_dued.
                if (coupongetStatus2) {
                    // read @androidx.appcompat.content.res.AppCompatResources.getDrawable(couponStatusIcon.getContext(),R.drawable.coupon_geted)
                    couponStatusIconAndroidAppcompatResourcesGetDrawableCouponStatusIconGetContextCouponDued = AppCompatResources.getDrawable(couponStatusIcon.getContext(), R.drawable.coupon_geted);
                }
                else {
                    // read @androidx.appcompat.content.res.AppCompatResources.getDrawable(couponStatusIcon.getContext(),R.drawable.coupon_dued)
                    couponStatusIconAndroidAppcompatResourcesGetDrawableCouponStatusIconGetContextCouponDued = AppCompatResources.getDrawable(couponStatusIcon.getContext(), R.drawable.coupon_dued);
                }

                // Only status 1 shows couponStatusAction. INVISIBLE keeps the view's space in the
                // layout, whereas GONE removes it.
                if (coupongetStatus1) {
                    couponStatusActionAndroidVisibilityVISIBLEViewINVISIBLE = View.VISIBLE;
                }
                else {
                    couponStatusActionAndroidVisibilityVISIBLEViewINVISIBLE = View.INVISIBLE;
                }

                // Together with the block above: status 1 shows the action and removes the icon
                // with GONE, and every other status shows the icon and hides the action.
                if (coupongetStatus) {
                    couponStatusIconAndroidVisibilityVISIBLEViewGONE = View.VISIBLE;
                }
                else {
                    couponStatusIconAndroidVisibilityVISIBLEViewGONE = View.GONE;
                }
        }
        // Mask 0x6 fires when the request changed or on a full refresh; a null request leaves the
        // content null, which is written to searchView.
        if ((dirtyFlags & 0x6L) != 0) {



                if (couponReq != null) {
                    // read couponReq.getContent()
                    couponReqContent = couponReq.getContent();
                }
        }
        // Example: feeRule 50 yields the fixed prefix, then the digits 50, then the fixed suffix;
        // string concatenation turns the int into decimal text.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read (("满") + (coupon.feeRule)) + ("元可用")
                couponFeeruleJavaLangStringCouponFeerule = (("满") + (coupongetFeeRule1)) + ("元可用");
        }
        // When feeRule is 0 or negative, the string from the block above stays null and the fixed
        // no-threshold text is used instead.
        if ((dirtyFlags & 0x5L) != 0) {
                // read (coupon.feeRule) > (0) ? fee rule text : "无门槛抵用券"
                couponFeeruleText = ((coupongetFeeRuleInt0) ? (couponFeeruleJavaLangStringCouponFeerule) : ("无门槛抵用券"));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Writes all coupon-driven views together after every value is ready, so a coupon
            // change updates these seven views and leaves searchView alone.
            ViewBindingAdapter.setBackground(this.activityCouponLayout, activityCouponLayoutAndroidAppcompatResourcesGetDrawableActivityCouponLayoutGetContextCouponUnusedBgCouponBg);
            TextViewBindingAdapter.setText(this.couponFeerule, couponFeeruleText);
            this.couponStatusAction.setVisibility(couponStatusActionAndroidVisibilityVISIBLEViewINVISIBLE);
            ImageViewBindingAdapter.setImageDrawable(this.couponStatusIcon, couponStatusIconAndroidAppcompatResourcesGetDrawableCouponStatusIconGetContextCouponDued);
            this.couponStatusIcon.setVisibility(couponStatusIconAndroidVisibilityVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.couponTitle, coupongetName);
            TextViewBindingAdapter.setText(this.dateTv, coupongetTimeString);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Pushes the request content into searchView; text typed by the user travels the other
            // way through the listener below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchView, couponReqContent);
        }
        // Only invalidateAll sets bit 0x4, so the watcher is attached on the first pass and on
        // later full refreshes, not on every setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the text-changed listener is supplied; the three null callbacks add no before,
            // during or after hooks of their own.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchViewandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener searchViewandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when searchView's text changes. It reads the current text and stores it in the
        // current request, does nothing when no request is set, and requests no rebind.
        @Override
        public void onChange() {
            // Inverse of couponReq.content
            //         is couponReq.setContent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchView);
            // localize variables for thread safety
            // couponReq
            com.talrania.app.bean.req.CouponReq couponReq = mCouponReq;
            // couponReq != null
            boolean couponReqJavaLangObjectNull = false;



            // The request was read once into a local, so a concurrent setCouponReq cannot swap it
            // between this null check and setContent.
            couponReqJavaLangObjectNull = (couponReq) != (null);
            if (couponReqJavaLangObjectNull) {




                couponReq.setContent(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): couponReq
        flag 2 (0x4L): null
    flag mapping end*/
}
