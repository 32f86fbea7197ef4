/*
 * Keeps a club detail screen's views in step with three bound values: a club detail bean and two
 * booleans for the club state. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. The detail drives the image, the number label and
 * both title views, while the two booleans together choose the button's text, size and colours;
 * the constructor must tag the views and call invalidateAll so the first pass writes every view.
 */
package com.talrania.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrania.app.R;

public class ActivityNalaclassBindingImpl extends ActivityNalaclassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 6 to 12 of the 13-slot array built in the public constructor;
     * slots 0 to 5 are the bound views whose tags the private constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363530, 6);
        sViewsWithIds.put(2131362692, 7);
        sViewsWithIds.put(2131362219, 8);
        sViewsWithIds.put(R.id.tag_list, 9);
        sViewsWithIds.put(R.id.webview, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.essence_recycler, 12);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Resolves the root's views into a 13-element array and hands it to the private constructor,
     * which casts each slot to its view type.
     */
    public ActivityNalaclassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices must agree with sViewsWithIds and the layout: slot 12 becomes the RecyclerView
     * and slot 10 the X5WebView, and a mismatch fails here with ClassCastException.
     */
    private ActivityNalaclassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.talrania.app.widget.CustomRoundAngleImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[6]
            , (com.talrania.app.widget.FlowLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (com.talrania.app.widget.X5WebView) bindings[10]
            );
        // Each view that executeBindings writes has its tag reset to null here; the root instead
        // gets the binding's own tag through setRootTag.
        this.button.setTag(null);
        this.classIv.setTag(null);
        this.clubNum.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView7.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views get values even if no setter is ever called: with
        // both booleans false the button shows the clubUser-false label at size sp_16.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 alone matches every mask in executeBindings
                // (0xa, 0xc, 0xd), so this one bit forces a full pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the full-refresh bit 0x8, means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 2, 5 and 1 map to clubUser, detail and clubStatus, and any other id returns false.
        // The booleans are unboxed, so a null or wrong-typed value throws instead of being
        // ignored.
        boolean variableSet = true;
        if (2 == variableId) {
            setClubUser((boolean) variable);
        }
        else if (5 == variableId) {
            setDetail((com.talrania.app.bean.ClubModel.ClubDetailBean) variable);
        }
        else if (1 == variableId) {
            setClubStatus((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClubUser(boolean ClubUser) {
        this.mClubUser = ClubUser;
        synchronized(this) {
            // Bit 0x1 feeds only the 0xd mask, so changing clubUser recomputes the button text but
            // not its colours or size.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setDetail(@Nullable com.talrania.app.bean.ClubModel.ClubDetailBean Detail) {
        this.mDetail = Detail;
        synchronized(this) {
            // Bit 0x2 feeds only the 0xa mask: image, number label and both titles.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClubStatus(boolean ClubStatus) {
        this.mClubStatus = ClubStatus;
        synchronized(this) {
            // Bit 0x4 feeds both 0xc (size and colours) and 0xd (button text).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean clubUser = mClubUser;
        java.lang.String detailTitle = null;
        java.lang.String detailClubNumber = null;
        java.lang.String detailClubUrl = null;
        com.talrania.app.bean.ClubModel.ClubDetailBean detail = mDetail;
        boolean detailClubNumberEmptyInt0_8 = false;
        boolean clubStatus = mClubStatus;
        java.lang.String clubStatusIn80IBuiMianErWeiMaOClubIn80But = null;
        float clubStatusIn9_012_016 = 0;
        java.lang.String clubUserImGeLi4O9Club = null;
        int detailClubNumberEmptyInt8_0gone = 0;
        int clubStatusGetColorFromResourceButtonTextIn1OWhiteIn1OText = 0;
        int clubStatusIn1OTextC10In1OWhite = 0;

        if ((dirtyFlags & 0xaL) != 0) {



                // With a null detail the three strings stay null and are written to the views as
                // null.
                if (detail != null) {
                    // read detail.title
                    detailTitle = detail.getTitle();
                    // read detail.clubUrl
                    detailClubUrl = detail.getClubUrl();
                    // read detail.clubNumber
                    detailClubNumber = detail.getClubNumber();
                }


                // read com.talrania.app.util.StringUtils.isEmpty(detail.clubNumber)
                detailClubNumberEmptyInt0_8 = com.talrania.app.util.StringUtils.isEmpty(detailClubNumber);
            if((dirtyFlags & 0xaL) != 0) {
                if(detailClubNumberEmptyInt0_8) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read com.talrania.app.util.StringUtils.isEmpty(detail.clubNumber) ? View.GONE : View.VISIBLE
                detailClubNumberEmptyInt8_0gone = detailClubNumberEmptyInt0_8 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0xd is clubUser (0x1) plus clubStatus (0x4) plus all (0x8), because the button text
        // depends on both booleans.
        if ((dirtyFlags & 0xdL) != 0) {


            if((dirtyFlags & 0xcL) != 0) {
                if(clubStatus) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(clubStatus) {
                        // Bit 0x4000 is set only when clubStatus is false, telling the block below
                        // that the clubUser label is needed; 0x8000 marks the status-true case.
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


            if((dirtyFlags & 0xcL) != 0) {
                // read clubStatus ? @dimen/sp_12 : @dimen/sp_16
                clubStatusIn9_012_016 = clubStatus ? button.getResources().getDimension(R.dimen.sp_12) : button.getResources().getDimension(R.dimen.sp_16);
                // read clubStatus ? @color/text_c10 : @color/white
                clubStatusIn1OTextC10In1OWhite = clubStatus ? getColorFromResource(button, R.color.text_c10) : getColorFromResource(button, R.color.white);
                // read clubStatus ? @color/white : @color/text_c0
                clubStatusGetColorFromResourceButtonTextIn1OWhiteIn1OText = clubStatus ? getColorFromResource(button, R.color.white) : getColorFromResource(button, R.color.text_c0);
            }
        }

        // Only reached when clubStatus is false, since only that branch sets 0x4000.
        if ((dirtyFlags & 0x4000L) != 0) {

            if((dirtyFlags & 0x4000L) != 0) {
                if(clubUser) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read clubUser ? "获取二维码加入群聊" : "购买会籍"
                clubUserImGeLi4O9Club = clubUser ? "获取二维码加入群聊" : "购买会籍";
        }
        if ((dirtyFlags & 0xc000L) != 0) {

                // read clubStatus ? "请联系小助手，提供入群码给小助手拉群" : clubUser ? "获取二维码加入群聊" : "购买会籍"
                clubStatusIn80IBuiMianErWeiMaOClubIn80But = clubStatus ? "请联系小助手，提供入群码给小助手拉群" : clubUserImGeLi4O9Club;
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on any of 0x1, 0x4 or 0x8, so when only clubUser changed this is the sole
            // update to the button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, clubStatusIn80IBuiMianErWeiMaOClubIn80But);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.button.setTextColor(clubStatusIn1OTextC10In1OWhite);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.button, clubStatusIn9_012_016);
            // The background becomes a plain colour drawable, replacing whatever background the
            // button had.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.button, androidx.databinding.adapters.Converters.convertColorToDrawable(clubStatusGetColorFromResourceButtonTextIn1OWhiteIn1OText));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Image loading is handed to GlideUtil with the detail's URL, which is null when
            // detail is null.
            com.talrania.app.util.GlideUtil.setImageViewResource(this.classIv, detailClubUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clubNum, detailClubNumber);
            this.clubNum.setVisibility(detailClubNumberEmptyInt8_0gone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, detailTitle);
            // The same title feeds two views, so both are written together in this block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, detailTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
