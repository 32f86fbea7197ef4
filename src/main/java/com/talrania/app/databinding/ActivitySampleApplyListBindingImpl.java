/*
 * Styles a four-tab header from one integer status and gives all four tab labels one click
 * listener. Each setter stores its value, sets a dirty bit under a lock and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. A status of 1 to 4 picks which label gets the larger size and the highlight color, and
 * which indicator view is shown; any other value leaves every tab unselected. The constructor
 * marks everything dirty, so the first pass applies both the status and the listener.
 */
package com.talrania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrania.app.R;

public class ActivitySampleApplyListBindingImpl extends ActivitySampleApplyListBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view that has an id but no bound expression to its slot in the bindings array;
     * slots 9 to 13 come after the tagged views in slots 0 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.silder, 9);
        sViewsWithIds.put(R.id.back_img, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.sample_recycler, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Indicator views shown under the selected tab: mboundView2 pairs with status1, mboundView4
     * with status2, mboundView6 with status3 and mboundView8 with status4.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    // dirty flags: 0x1 status, 0x2 onclick, 0x4 initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 14 is the size of the array mapBindings fills: slot 0 is the root, slots 1 to 8 are the
     * tagged views and slots 9 to 13 are the ids listed above.
     */
    public ActivitySampleApplyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the labels, the recycler and the id-only views to the superclass and keeps the root
     * and the indicator views here. It then clears the tags that mapBindings used to locate these
     * views.
     */
    private ActivitySampleApplyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.status1.setTag(null);
        this.status2.setTag(null);
        this.status3.setTag(null);
        this.status4.setTag(null);
        // The root tag links the view back to this binding; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to the initial-bind bit 0x4 alone, which both later masks, 0x5 and 0x6,
     * include, so the next pass rewrites both the styling and the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter call or invalidateAll until executeBindings takes and clears
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends id 15 to setStatus and id 11 to setOnclick, and returns false for any other id. The
     * int cast unboxes the value, so a null status throws NullPointerException and a non-Integer
     * value throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setStatus((int) variable);
        }
        else if (11 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set under the lock, so a pass that sees bit 0x1
     * also reads the new value.
     */
    public void setStatus(int Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x2 reaches only the listener block, so changing the listener never restyles the tabs.
     */
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * The constructor passes 0 observable fields to the superclass, so there are none to react to
     * and this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter called during this pass
        // leaves fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int Status = mStatus;
        android.view.View.OnClickListener Onclick = mOnclick;
        // These zero defaults are applied only when their mask matches, and in that case they have
        // already been replaced, so they never reach the views.
        int mboundView2Visibility = 0;
        int mboundView4Visibility = 0;
        int mboundView6Visibility = 0;
        int mboundView8Visibility = 0;
        int status1TextColor = 0;
        int status2TextColor = 0;
        int status3TextColor = 0;
        int status4TextColor = 0;
        float status1TextSize = 0;
        float status2TextSize = 0;
        float status3TextSize = 0;
        float status4TextSize = 0;

        // Mask 0x5 means status or initial bind. For example, Status 3 makes statusInt3 true and
        // the rest false, so status3 gets dp_16 and text_c4 and mboundView6 becomes VISIBLE, while
        // the other three labels get dp_14 and text_c10 and their indicators become GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean statusInt4 = Status == 4;
            boolean statusInt3 = Status == 3;
            boolean statusInt2 = Status == 2;
            boolean statusInt1 = Status == 1;
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusInt4) {
                    dirtyFlags |= 0x400L | 0x4000L | 0x4000000L;
                } else {
                    dirtyFlags |= 0x200L | 0x2000L | 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusInt3) {
                    dirtyFlags |= 0x10L | 0x100L | 0x40000L;
                } else {
                    dirtyFlags |= 0x8L | 0x80L | 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusInt2) {
                    dirtyFlags |= 0x40L | 0x400000L | 0x1000000L;
                } else {
                    dirtyFlags |= 0x20L | 0x200000L | 0x800000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (statusInt1) {
                    dirtyFlags |= 0x1000L | 0x10000L | 0x100000L;
                } else {
                    dirtyFlags |= 0x800L | 0x8000L | 0x80000L;
                }
            }
            // the selected tab gets its indicator shown, a larger text size and the highlight color
            mboundView8Visibility = statusInt4 ? android.view.View.VISIBLE : android.view.View.GONE;
            status4TextSize = statusInt4 ? status4.getResources().getDimension(R.dimen.dp_16) : status4.getResources().getDimension(R.dimen.dp_14);
            status4TextColor = statusInt4 ? getColorFromResource(status4, R.color.text_c4) : getColorFromResource(status4, R.color.text_c10);
            status3TextColor = statusInt3 ? getColorFromResource(status3, R.color.text_c4) : getColorFromResource(status3, R.color.text_c10);
            mboundView6Visibility = statusInt3 ? android.view.View.VISIBLE : android.view.View.GONE;
            status3TextSize = statusInt3 ? status3.getResources().getDimension(R.dimen.dp_16) : status3.getResources().getDimension(R.dimen.dp_14);
            status2TextColor = statusInt2 ? getColorFromResource(status2, R.color.text_c4) : getColorFromResource(status2, R.color.text_c10);
            status2TextSize = statusInt2 ? status2.getResources().getDimension(R.dimen.dp_16) : status2.getResources().getDimension(R.dimen.dp_14);
            mboundView4Visibility = statusInt2 ? android.view.View.VISIBLE : android.view.View.GONE;
            mboundView2Visibility = statusInt1 ? android.view.View.VISIBLE : android.view.View.GONE;
            status1TextSize = statusInt1 ? status1.getResources().getDimension(R.dimen.dp_16) : status1.getResources().getDimension(R.dimen.dp_14);
            status1TextColor = statusInt1 ? getColorFromResource(status1, R.color.text_c4) : getColorFromResource(status1, R.color.text_c10);
        }
        // Views are touched only when status or initial bind is dirty. With a Status outside 1 to
        // 4, all four indicators are hidden and all four labels are drawn unselected.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            this.status1.setTextColor(status1TextColor);
            // The adapter applies the size in pixels, which matches the pixel value getDimension
            // returned, so density scaling is not applied twice.
            TextViewBindingAdapter.setTextSize(this.status1, status1TextSize);
            this.status2.setTextColor(status2TextColor);
            TextViewBindingAdapter.setTextSize(this.status2, status2TextSize);
            this.status3.setTextColor(status3TextColor);
            TextViewBindingAdapter.setTextSize(this.status3, status3TextSize);
            this.status4.setTextColor(status4TextColor);
            TextViewBindingAdapter.setTextSize(this.status4, status4TextSize);
        }
        // Mask 0x6 means listener or initial bind. The same listener goes to all four labels, so
        // it must tell the tabs apart by the clicked view; a null value clears the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.status1.setOnClickListener(Onclick);
            this.status2.setOnClickListener(Onclick);
            this.status3.setOnClickListener(Onclick);
            this.status4.setOnClickListener(Onclick);
        }
    }
}
