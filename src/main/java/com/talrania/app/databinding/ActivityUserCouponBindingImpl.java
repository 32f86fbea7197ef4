/*
 * Binds an integer status to three tab labels, status1, status2 and status3. A label is enlarged
 * to dp_16 and coloured text_c4 when the status equals its number (1, 2 or 3); otherwise it gets
 * dp_14 and text_c10, and the view paired with each label is shown only for the matching tab.
 * setStatus stores the value, sets bit 0x1 in mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object's
 * lock, recomputing and applying the styles when either bit was set. The constructor maps the
 * inflated views into a 16-slot array, passes most to the parent class, keeps four itself and then
 * forces a first full binding.
 */
package com.talrania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrania.app.R;

public class ActivityUserCouponBindingImpl extends ActivityUserCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with IDs but no bound expressions are placed in the slots listed here, 7 through
        // 15; slots 0 to 6 hold the root and the six views that executeBindings updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363530, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.toolbar_right_text, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(2131363630, 12);
        sViewsWithIds.put(2131363749, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(2131362472, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;

    public ActivityUserCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, one more than the highest index 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (com.talrania.app.widget.EmptyView) bindings[15]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags on the bound views drops the markers that mapBindings read to locate
        // them; from here on the fields hold the views directly.
        this.status1.setTag(null);
        this.status2.setTag(null);
        this.status3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view back to this binding object.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first executeBindings,
        // so the tabs are styled even if setStatus is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setStatus and executeBindings also change.
        synchronized(this) {
                // A plain assignment is enough: 0x2 alone passes the 0x3 check in executeBindings,
                // so a pending 0x1 is covered by the same pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones value held before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the same property id that setStatus notifies. Any other id changes nothing and
        // returns false. The cast unboxes, so variable must be a non-null Integer or it throws.
        if (15 == variableId) {
            setStatus((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(int Status) {
        // The field is written before the flag is set. executeBindings reads mStatus after its
        // snapshot, so a value stored mid-pass is applied in that pass or in the next one that 0x1
        // triggers.
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a setStatus that lands after this block sets 0x1
        // again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int status = mStatus;
        boolean isSelect1 = false;
        boolean isSelect2 = false;
        boolean isSelect3 = false;
        float dimension1StatsB1_1 = 0;
        float dimension3StatsB0_1 = 0;
        int status1BackgroundI = 0;
        float dimension2StatsB0_1 = 0;
        int status2BackgroundI = 0;
        int status3BackgroundI = 0;
        int status1TextColor = 0;
        int status3TextColorBlueOrC4Black = 0;
        int status2TextColorBlueOrC4LuRed = 0;

        // 0x3 covers both a status change (0x1) and full invalidation (0x2); with neither set, the
        // views keep their current styling.
        if ((dirtyFlags & 0x3L) != 0) {

                // the tab whose number equals the status is the selected one
                isSelect1 = status == 1;
                isSelect2 = status == 2;
                isSelect3 = status == 3;


            if((dirtyFlags & 0x3L) != 0) {
                if(isSelect1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSelect2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSelect3) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // Example: status 2 gives status2 dp_16 and text_c4, and gives status1 and status3
                // dp_14 and text_c10. A status of 0, or any value outside 1 to 3, leaves all three
                // at dp_14 and text_c10.
                if (isSelect1) {
                    dimension1StatsB1_1 = this.status1.getResources().getDimension(R.dimen.dp_16);
                }
                else {
                    dimension1StatsB1_1 = this.status1.getResources().getDimension(R.dimen.dp_14);
                }
                if (isSelect2) {
                    dimension2StatsB0_1 = this.status2.getResources().getDimension(R.dimen.dp_16);
                }
                else {
                    dimension2StatsB0_1 = this.status2.getResources().getDimension(R.dimen.dp_14);
                }
                if (isSelect3) {
                    dimension3StatsB0_1 = this.status3.getResources().getDimension(R.dimen.dp_16);
                }
                else {
                    dimension3StatsB0_1 = this.status3.getResources().getDimension(R.dimen.dp_14);
                }
                // Only the view paired with the matching tab is VISIBLE. GONE also frees its
                // layout space, and with a status outside 1 to 3 all three are GONE.
                if(isSelect1 ) {
                    status1BackgroundI = View.VISIBLE;
                } else {
                    status1BackgroundI = View.GONE;
                }
                if(isSelect2 ) {
                    status2BackgroundI = View.VISIBLE;
                } else {
                    status2BackgroundI = View.GONE;
                }
                if(isSelect3 ) {
                    status3BackgroundI = View.VISIBLE;
                } else {
                    status3BackgroundI = View.GONE;
                }
                if(isSelect1) {
                    status1TextColor = getColorFromResource(this.status1, R.color.text_c4);
                }
                else {
                    status1TextColor = getColorFromResource(this.status1, R.color.text_c10);
                }
                if(isSelect2) {
                    status2TextColorBlueOrC4LuRed = getColorFromResource(this.status2, R.color.text_c4);
                }
                else {
                    status2TextColorBlueOrC4LuRed = getColorFromResource(this.status2, R.color.text_c10);
                }
                if(isSelect3) {
                    status3TextColorBlueOrC4Black = getColorFromResource(this.status3, R.color.text_c4);
                }
                else {
                    status3TextColorBlueOrC4Black = getColorFromResource(this.status3, R.color.text_c10);
                }
        }


        // This repeats the check above so the setters run only with values computed in this pass;
        // without it the zero defaults would be pushed into the views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(status1BackgroundI);
            this.mboundView4.setVisibility(status2BackgroundI);
            this.mboundView6.setVisibility(status3BackgroundI);
            this.status1.setTextColor(status1TextColor);
            // getDimension already returns pixels, and this adapter applies the size in pixel
            // units.
            TextViewBindingAdapter.setTextSize(this.status1, dimension1StatsB1_1);
            this.status2.setTextColor(status2TextColorBlueOrC4LuRed);
            TextViewBindingAdapter.setTextSize(this.status2, dimension2StatsB0_1);
            this.status3.setTextColor(status3TextColorBlueOrC4Black);
            TextViewBindingAdapter.setTextSize(this.status3, dimension3StatsB0_1);
        }
    }

    /**
     * Returns false because no observable fields are registered, so no field change triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
