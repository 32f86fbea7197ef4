/*
 * Concrete data binding for the package-cart popup that copies fields of a
 * PackageInfoModel.ActivityPackageInfoBean into four TextViews. Construction maps the inflated
 * tree into a 17-slot array, passes the slots to the superclass, clears the binding tags and marks
 * everything dirty. Setting the bean raises a dirty bit and requests a rebind. When
 * executeBindings later runs, it snapshots and clears the bits, reads the bean once and writes the
 * texts. The dirty flags are shared by the setters, hasPendingBindings and executeBindings, so
 * they are read and changed inside synchronized(this) blocks.
 */
package com.talrania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrania.app.R;

public class PackageCartPopUpBindingImpl extends PackageCartPopUpBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slots 0 to 4 are absent here
     * because those views are found by their binding tags instead of by id. Keys written as
     * numeric literals work the same way as the R.id keys.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361887, 5);
        sViewsWithIds.put(2131362139, 6);
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.lin1, 8);
        sViewsWithIds.put(2131362392, 9);
        sViewsWithIds.put(2131362391, 10);
        sViewsWithIds.put(2131362393, 11);
        sViewsWithIds.put(2131363518, 12);
        sViewsWithIds.put(R.id.goodsRule_msgLinear, 13);
        sViewsWithIds.put(2131362219, 14);
        sViewsWithIds.put(R.id.goodsRule_imgId, 15);
        sViewsWithIds.put(2131362642, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no public field and only receives the bean's name in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public PackageCartPopUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 17-element array: indices 5 to 16 come from the
        // id table and 0 to 4 from tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PackageCartPopUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means there are no observable local fields, which is why
        // onFieldChange returns false. Slot order must match the parameter order of
        // PackageCartPopUpBinding's constructor; for example, slot 14 becomes close and slot 16
        // becomes goodImage.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view. The same is done for each tag-found
        // view below.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.packagePopPrice.setTag(null);
        this.packagePopProvince.setTag(null);
        this.skuStorage.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view later.
        setRootTag(root);
        // Replaces the all-ones initial flag value with only the invalidate-all bit and schedules
        // the first bind, after every field above is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full bind even when no variable has been set, so the TextViews
                // are filled from a null bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true right after construction or any setter, until executeBindings zeroes
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the same variable id that setPackageDetailInfo reports to notifyPropertyChanged.
        // Any other id is ignored and reported as not set, and a value of the wrong type for id 12
        // throws ClassCastException.
        if (12 == variableId) {
            setPackageDetailInfo((com.talrania.app.bean.PackageInfoModel.ActivityPackageInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPackageDetailInfo(@Nullable com.talrania.app.bean.PackageInfoModel.ActivityPackageInfoBean PackageDetailInfo) {
        // The bean is stored first, and bit 0x1 then makes the next executeBindings reread it.
        this.mPackageDetailInfo = PackageDetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one synchronized step. A setter running during the bind
        // therefore sets a fresh bit and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrania.app.bean.PackageInfoModel.ActivityPackageInfoBean packageDetailInfo = mPackageDetailInfo;
        // Defaults used when the bean is null: storage 0 and null strings, which are still passed
        // through StringApend below.
        int packageDetailInfoMinStorage = 0;
        java.lang.String stringSplicingForColonStorage = null;
        java.lang.String packageDetailInfoSavingPriceToStringStringSplicingForCognationJavaLangString11 = null;
        java.lang.String packageDetailInfoTotalPriceToStringStringSplicingForYen = null;
        java.lang.String packageDetailInfoSavingPriceToString = null;
        java.lang.String packageDetailInfoTotalPriceToString = null;
        java.lang.String packageDetailInfoName = null;

        // Mask 0x3 covers both the bean bit and the invalidate-all bit, so either a new bean or a
        // full invalidation recomputes all four texts.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean skips every getter. Otherwise each getter is called once per bind.
                if (packageDetailInfo != null) {
                    // read packageDetailInfo.savingPriceToString
                    packageDetailInfoSavingPriceToString = packageDetailInfo.getSavingPriceToString();
                    // read packageDetailInfo.name
                    packageDetailInfoName = packageDetailInfo.getName();
                    // read packageDetailInfo.minStorage
                    packageDetailInfoMinStorage = packageDetailInfo.getMinStorage();
                    // read packageDetailInfo.totalPriceToString
                    packageDetailInfoTotalPriceToString = packageDetailInfo.getTotalPriceToString();
                }


                // read StringUtils.StringApend("立省¥", packageDetailInfo.savingPriceToString)
                packageDetailInfoSavingPriceToStringStringSplicingForCognationJavaLangString11 = com.talrania.app.util.StringUtils.StringApend("立省¥", packageDetailInfoSavingPriceToString);
            // read StringUtils.StringApend("库存:", packageDetailInfo.minStorage)
            stringSplicingForColonStorage = com.talrania.app.util.StringUtils.StringApend("库存:", packageDetailInfoMinStorage);
            // read StringUtils.StringApend("¥", packageDetailInfo.totalPriceToString)
            packageDetailInfoTotalPriceToStringStringSplicingForYen = com.talrania.app.util.StringUtils.StringApend("¥", packageDetailInfoTotalPriceToString);
        }
        // Uses the same mask as above, so the texts are written only when they were recomputed.
        // For example, after invalidateAll with no bean set, mboundView4 gets null and skuStorage
        // gets StringApend of the storage prefix and 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, packageDetailInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packagePopPrice, packageDetailInfoTotalPriceToStringStringSplicingForYen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packagePopProvince, packageDetailInfoSavingPriceToStringStringSplicingForCognationJavaLangString11);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.skuStorage, stringSplicingForColonStorage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packageDetailInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
