/*
 * Concrete binding for the receipt list layout: it maps each tagged view to a slot in one pass
 * over the view tree and hands the slots to the base constructor. The layout binds no variables or
 * observables, so its rebinding cycle only tracks a dirty flag. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package com.talrania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrania.app.R;

public class ActivityReceiptListBindingImpl extends ActivityReceiptListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the fourteen ids
    // fill slots 1 to 14 and mapBindings is asked for 15 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.receipt_line1, 1);
    sViewsWithIds.put(R.id.receipt_select_layout, 2);
    sViewsWithIds.put(R.id.receipt_time_select_layout, 3);
    sViewsWithIds.put(R.id.dateRangeTv, 4);
    sViewsWithIds.put(R.id.receipt_arrow1, 5);
    sViewsWithIds.put(R.id.receipt_supplier_layout, 6);
    sViewsWithIds.put(R.id.supplierTv, 7);
    sViewsWithIds.put(R.id.receipt_arrow2, 8);
    sViewsWithIds.put(R.id.receipt_bottom_layout, 9);
    sViewsWithIds.put(R.id.heji, 10);
    sViewsWithIds.put(R.id.total_receipt_tv3, 11);
    sViewsWithIds.put(R.id.total_receipt_tv1, 12);
    sViewsWithIds.put(R.id.total_receipt_tv2, 13);
    sViewsWithIds.put(R.id.receipt_recyclerview, 14);
    }
    /**
     * Non-zero means a rebind is pending. The flag starts with all bits set and is reset to bit 0
     * by the invalidateAll call in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReceiptListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills each slot according to sViewsWithIds, instead of a
        // separate findViewById per field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityReceiptListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by the index given in sViewsWithIds, not by field order. For example,
        // total_receipt_tv3 is slot 11 and goes to the last parameter, totalReceiptTv3. Changing
        // an index in the static block requires the same change here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root, so the
        // binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes are guarded by this so that a flag set here is not lost against executeBindings
        // clearing it.
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to apply, a rebind only clears the dirty flags, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
