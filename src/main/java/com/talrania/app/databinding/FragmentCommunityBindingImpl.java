/*
 * Binds the community fragment's layout to two variables, a shared click listener and a club-user
 * flag, and pushes them onto its views. Setting either variable records a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views whose bits are set. Bit 0x1 marks the listener, 0x2 marks the flag, and 0x4 is
 * the all-views mark from invalidateAll, which both update masks include. The constructor ends by
 * calling invalidateAll, so the first pass applies both variables even if neither setter has run.
 */
package com.talrania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrania.app.R;

/**
 * 社群
 */
public class FragmentCommunityBindingImpl extends FragmentCommunityBinding  {

    /**
     * Always null, because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 10 are not listed, so mapBindings
     * locates those views by their tags rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 11);
        sViewsWithIds.put(R.id.community_banner, 12);
        sViewsWithIds.put(R.id.textView11, 13);
        sViewsWithIds.put(R.id.college_recycler, 14);
        sViewsWithIds.put(R.id.college_name, 15);
        sViewsWithIds.put(R.id.campus_tab, 16);
        sViewsWithIds.put(R.id.campus_list, 17);
        sViewsWithIds.put(R.id.textView12, 18);
        sViewsWithIds.put(R.id.essence_recycler, 19);
        sViewsWithIds.put(R.id.view, 20);
        sViewsWithIds.put(R.id.textView13, 21);
        sViewsWithIds.put(R.id.jwc_erweima, 22);
        sViewsWithIds.put(R.id.textView14, 23);
        sViewsWithIds.put(R.id.textView15, 24);
        sViewsWithIds.put(R.id.mobile_tv, 25);
        sViewsWithIds.put(R.id.view2, 26);
    }
    /**
     * The layout root, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the size of the bindings array, one slot for each index from 0 to 26 used below
        // and in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, so onFieldChange never has anything to report;
        // each other argument is a view cast from its slot, and a slot holding another view type
        // fails the cast here.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.talrania.app.widget.EnhanceTabLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[26]
            , (com.talrania.app.widget.CustomRoundAngleImageView) bindings[6]
            );
        // Clears the tag of each view that was found by tag, now that mapBindings has consumed it.
        this.collegeMoreBtn.setTag(null);
        this.essenceMoreBtn.setTag(null);
        this.headIcon1.setTag(null);
        this.headIcon2.setTag(null);
        this.headIcon3.setTag(null);
        this.headIcon4.setTag(null);
        this.headIcon5.setTag(null);
        this.investIv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareCommunityIv.setTag(null);
        this.zhaosheng.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks every view dirty and schedules the first pass, so the all-ones start value of
        // mDirtyFlags never reaches executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 lies inside both the 0x5 and 0x6 masks and
                // so covers any pending 0x1 or 0x2 bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 11 and 8 match the ones each setter passes to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        boolean variableSet = true;
        if (11 == variableId) {
            setOnclick((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            // The value must be a non-null Boolean, since the cast result is unboxed into the
            // boolean parameter.
            setIsclubuser((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclick(@Nullable android.view.View.OnClickListener Onclick) {
        // Stored before the dirty bit is set, so the pass that this bit triggers reads the new
        // listener.
        this.mOnclick = Onclick;
        synchronized(this) {
            // Bit 0x1 makes the next pass reattach the listener on all ten clickable views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsclubuser(boolean Isclubuser) {
        this.mIsclubuser = Isclubuser;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the visibility of investIv.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables only after the bits are taken, so a racing setter's value is applied
        // either in this pass or in the pass its own bit schedules.
        android.view.View.OnClickListener onclick = mOnclick;
        boolean isclubuser = mIsclubuser;
        int isclubuserViewVISIBLEViewGONE = 0;

        // For example, setIsclubuser(false) leaves 0x2: 0x2 & 0x6 is nonzero, so the visibility
        // becomes GONE, while 0x2 & 0x5 is zero and the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
                if ((dirtyFlags & 0x6L) != 0) {
                    if(isclubuser) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read isclubuser ? View.VISIBLE : View.GONE
                    isclubuserViewVISIBLEViewGONE = ((isclubuser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // True for 0x1 or 0x4, that is after setOnclick or invalidateAll; one listener goes to
        // every clickable view, so passing null removes click handling from all ten at once.
        if ((dirtyFlags & 0x5L) != 0) {

            this.collegeMoreBtn.setOnClickListener(onclick);
            this.essenceMoreBtn.setOnClickListener(onclick);
            this.headIcon1.setOnClickListener(onclick);
            this.headIcon2.setOnClickListener(onclick);
            this.headIcon3.setOnClickListener(onclick);
            this.headIcon4.setOnClickListener(onclick);
            this.headIcon5.setOnClickListener(onclick);
            this.investIv.setOnClickListener(onclick);
            this.shareCommunityIv.setOnClickListener(onclick);
            this.zhaosheng.setOnClickListener(onclick);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // investIv is the only view that depends on the club-user flag; GONE also removes it
            // from layout, unlike INVISIBLE.
            this.investIv.setVisibility(isclubuserViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll overwrites it with
     * 0x4 before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
