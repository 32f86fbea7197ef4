/*
 * Implements the code-pay result binding. setUrl and setList store a value, set a bit in
 * mDirtyFlags, announce the change and request a rebind. executeBindings later snapshots and
 * clears those bits and pushes only the affected values into views. The URL goes to the jwcErweima
 * image through GlideUtil, and the first five list entries go to five text views in index order.
 * Dirty bits are read and written only under the instance lock.
 */
package com.talrania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrania.app.R;

public class ActivityCodePayResultBindingImpl extends ActivityCodePayResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 7 through 12 of the 13-slot array that mapBindings fills; slots
        // 0 to 6 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageview1, 7);
        sViewsWithIds.put(R.id.center_view, 8);
        sViewsWithIds.put(R.id.text, 9);
        sViewsWithIds.put(R.id.constraintLayout2, 10);
        sViewsWithIds.put(R.id.to_code, 11);
        sViewsWithIds.put(R.id.back_tv, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityCodePayResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, one slot for each index 0 to 12 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCodePayResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 means no observable fields are registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (www.linwg.org.lib.LCardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags on slots 0 to 6 and then calling invalidateAll leaves the views
        // untagged and schedules a first full bind.
        this.jwcErweima.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is the full-refresh bit that both masks in
                // executeBindings include (0x5 and 0x6), so one pass refreshes the image and all
                // five texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 16 and 10 match those passed to notifyPropertyChanged in setUrl and setList. Any
        // other id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException.
        if (16 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setList((java.util.List<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl(@Nullable String Url) {
        // The field is written before the flag is raised under the lock, so a pass that reads bit
        // 0x1 under the same lock also sees the new URL.
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable java.util.List<java.lang.String> List) {
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered for this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets its
            // bit again and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url = mUrl;
        java.util.List<java.lang.String> list = mList;
        java.lang.String listGet3 = null;
        java.lang.String listGet1 = null;
        java.lang.String listGet4 = null;
        java.lang.String listGet0 = null;
        java.lang.String listGet2 = null;

        // Bit 0x2 (list) or 0x4 (full refresh) selects this branch. For example, after only setUrl
        // the flags are 0x1, and 0x1 & 0x6 is 0, so the list is not read.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null list leaves all five strings null, so the text views receive null. A
                // non-null list must hold at least five entries, or get throws
                // IndexOutOfBoundsException.
                if (list != null) {
                    // read list.get(0)
                    listGet0 = list.get(0);
                    // read list.get(3)
                    listGet3 = list.get(3);
                    // read list.get(1)
                    listGet1 = list.get(1);
                    // read list.get(2)
                    listGet2 = list.get(2);
                    // read list.get(4)
                    listGet4 = list.get(4);
                }
        }
        // The mask 0x5 combines the url bit 0x1 with the full-refresh bit 0x4; url may be null
        // when it reaches GlideUtil.
        if ((dirtyFlags & 0x5L) != 0) {

            com.talrania.app.util.GlideUtil.setImageViewResource(this.jwcErweima, url);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Entries 0 to 3 fill mboundView2 to mboundView5 and entry 4 fills text2, so the views
            // follow list index order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, listGet0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, listGet1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, listGet2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, listGet3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text2, listGet4);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url
        flag 1 (0x2L): list
    flag mapping end*/
}
