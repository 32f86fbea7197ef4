/*
 * Binds one package-detail bean to the views of a goods package detail screen through Android data
 * binding. The public constructor maps the inflated layout into 26 view slots, passes most of
 * them, typed, to the superclass, keeps the rest as private fields and then marks everything
 * dirty. Setting the bean through setVariable or setPackageDetailInfo raises a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock,
 * derives texts, colors, visibilities and a background from the bean's activity status, and writes
 * them to the views. mDirtyFlags is the state that the setters and the binding pass share.
 */
package com.talrania.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrania.app.R;

public class ActivityGoodsPackageDetailBindingImpl extends ActivityGoodsPackageDetailBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout IDs of views that are only referenced by ID to slots 13 to 25 of the
     * bindings array. Slots 0 to 12 are the root and the views that executeBindings writes to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_bottom_layout, 13);
        sViewsWithIds.put(R.id.guanzhu, 14);
        sViewsWithIds.put(R.id.cart_number, 15);
        sViewsWithIds.put(R.id.share_lin, 16);
        sViewsWithIds.put(R.id.scrollview, 17);
        sViewsWithIds.put(R.id.detail_pic_viewpager, 18);
        sViewsWithIds.put(R.id.explosive_iv, 19);
        sViewsWithIds.put(R.id.indicator, 20);
        sViewsWithIds.put(R.id.temp, 21);
        sViewsWithIds.put(R.id.package_sku_recycler, 22);
        sViewsWithIds.put(R.id.share_group, 23);
        sViewsWithIds.put(R.id.deleguan_icon, 24);
        sViewsWithIds.put(R.id.title, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shown only when the status equals CLOSE and hidden for every other status.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Hidden only while the status equals RUNNING and visible otherwise, including when there is
     * no bean.
     */
    @NonNull
    private final android.view.View mboundView2;
    /**
     * Background switches between two drawables depending on whether the status equals NOT_START.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Shows the stock text, which is built from a fixed prefix, minStorage and a fixed suffix.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Visible only when the status equals NOT_START.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;

    public ActivityGoodsPackageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count and must exceed the highest index used in sViewsWithIds, which is
        // 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsPackageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which matches onFieldChange never
        // reporting a change. The remaining arguments are the slots cast to the types the
        // superclass expects, in its parameter order. A slot holding a different view type fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (com.talrania.app.widget.WechatCirclePageIndicatorView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.talrania.app.widget.IdeaScrollView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[23]
            );
        // The binding tags that located these views are no longer needed once the slots are
        // filled, so each view written by executeBindings has its tag cleared.
        this.addCartBtn.setTag(null);
        this.detailPrice.setTag(null);
        this.detailTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        // Ties this binding to the root view so that it can be retrieved from that view later.
        setRootTag(root);
        // Forces the first binding pass so the views show defaults even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. This bit lies inside the 0x3 mask that
                // executeBindings tests, so the next pass rewrites every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a bit raised on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the variable ID for the package bean, the same one passed to
        // notifyPropertyChanged. An object of another type throws ClassCastException on the cast,
        // and any other ID returns false without changing anything.
        if (12 == variableId) {
            setPackageDetailInfo((com.talrania.app.bean.PackageInfoModel.ActivityPackageInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackageDetailInfo(@Nullable com.talrania.app.bean.PackageInfoModel.ActivityPackageInfoBean PackageDetailInfo) {
        // The field is stored before the dirty bit is raised, so the pass that requestRebind
        // schedules reads the new bean. A null bean is accepted and makes executeBindings write
        // default values.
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
        // No observable fields are registered, so changes made inside the bean do not trigger a
        // rebind. The bean must be set again to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during the pass
        // raises fresh bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String savingPriceText = null;
        int packageDetailInfoMinStorage = 0;
        java.lang.String storageText = null;
        java.lang.String timeLabelText = null;
        java.lang.String packageDetailInfoSavingPriceToString = null;
        // A local copy keeps one pass on one bean even if the setter replaces the field meanwhile.
        com.talrania.app.bean.PackageInfoModel.ActivityPackageInfoBean packageDetailInfo = mPackageDetailInfo;
        java.lang.String packageDetailInfoTotalPriceToString = null;
        java.lang.String packageDetailInfoName = null;
        java.lang.String packageDetailInfoActivityStatusEnum = null;
        boolean isClose = false;
        boolean isNotStart = false;
        boolean isRunning = false;
        int closeVisibility = 0;
        int notStartVisibility = 0;
        int runningVisibility = 0;
        java.lang.String packageDetailInfoIntroduction = null;
        int timeLabelColor = 0;
        int timeColor = 0;
        android.graphics.drawable.Drawable statusBackground = null;

        // Bit 0x1 (bean set) or 0x2 (invalidateAll) means every derived value must be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the strings stay null and minStorage stays 0, so the stock text
                // is built from 0 and all three status checks get a null status.
                if (packageDetailInfo != null) {
                    // read packageDetailInfo.savingPriceToString
                    packageDetailInfoSavingPriceToString = packageDetailInfo.getSavingPriceToString();
                    // read packageDetailInfo.activityStatusEnum
                    packageDetailInfoActivityStatusEnum = packageDetailInfo.getActivityStatusEnum();
                    // read packageDetailInfo.name
                    packageDetailInfoName = packageDetailInfo.getName();
                    // read packageDetailInfo.minStorage
                    packageDetailInfoMinStorage = packageDetailInfo.getMinStorage();
                    // read packageDetailInfo.introduction
                    packageDetailInfoIntroduction = packageDetailInfo.getIntroduction();
                    // read packageDetailInfo.totalPriceToString
                    packageDetailInfoTotalPriceToString = packageDetailInfo.getTotalPriceToString();
                }


                // read StringUtils.StringApend("立省¥",packageDetailInfo.savingPriceToString)
                savingPriceText = com.talrania.app.util.StringUtils.StringApend("立省¥", packageDetailInfoSavingPriceToString);
                // read packageDetailInfo.activityStatusEnum.equals("CLOSE")
                isClose = com.talrania.app.util.StringUtils.equals("CLOSE", packageDetailInfoActivityStatusEnum);
                // read packageDetailInfo.activityStatusEnum.equals("NOT_START")
                isNotStart = com.talrania.app.util.StringUtils.equals("NOT_START", packageDetailInfoActivityStatusEnum);
                // read packageDetailInfo.activityStatusEnum.equals("RUNNING")
                isRunning = com.talrania.app.util.StringUtils.equals("RUNNING", packageDetailInfoActivityStatusEnum);
                // read StringUtils.StringApend("库存剩",packageDetailInfo.minStorage,"件")
                storageText = com.talrania.app.util.StringUtils.StringApend("库存剩", packageDetailInfoMinStorage, "件");
            // The following blocks record which branch each status test took as extra bits in the
            // local copy, and the later blocks read only the bean fields that branch needs.
            if((dirtyFlags & 0x3L) != 0) {
                if(isClose) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x100000L) != 0) {
                if(isNotStart) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            // For NOT_START, 0x20 marks that the start time is needed. Otherwise 0x10 marks that
            // the end time is needed.
            if((dirtyFlags & 0x3L) != 0) {
                if(isNotStart) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // When the status is not RUNNING, 0x100000 marks that the inactive button text must be
            // computed. For example, NOT_START sets 0x20 and 0x100000, so the pass reads startTime
            // and the not-started button text.
            if((dirtyFlags & 0x3L) != 0) {
                if(isRunning) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // read packageDetailInfo.activityStatusEnum.equals("CLOSE") ? View.VISIBLE : View.GONE
                closeVisibility = isClose ? android.view.View.VISIBLE : android.view.View.GONE;
                // read packageDetailInfo.activityStatusEnum.equals("NOT_START") ? @color/white : @color/text_c0
                timeColor = getColorFromResource(this.textView6, isNotStart ? R.color.white : R.color.text_c0);
                // read packageDetailInfo.activityStatusEnum.equals("NOT_START") ? @string/activitybegintime : @string/activityendtime
                timeLabelText = isNotStart ? textView5.getResources().getString(R.string.activitybegintime) : textView5.getResources().getString(R.string.activityendtime);
                // read packageDetailInfo.activityStatusEnum.equals("NOT_START") ? View.VISIBLE : View.GONE
                notStartVisibility = isNotStart ? android.view.View.VISIBLE : android.view.View.GONE;
                // read packageDetailInfo.activityStatusEnum.equals("NOT_START") ? @drawable/package_befor_icon : @drawable/package_begin_bg
                statusBackground = isNotStart ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.package_befor_icon) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.package_begin_bg);
                // read packageDetailInfo.activityStatusEnum.equals("NOT_START") ? @color/white : @color/text_c0
                timeLabelColor = getColorFromResource(textView5, isNotStart ? R.color.white : R.color.text_c0);
                // read packageDetailInfo.activityStatusEnum.equals("RUNNING") ? View.GONE : View.VISIBLE
                runningVisibility = isRunning ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        java.lang.String addCartInactiveText = null;
        // Computed only when the status is not RUNNING, and picks the not-started text or the
        // ended text.
        if ((dirtyFlags & 0x100000L) != 0) {



                // read packageDetailInfo.activityStatusEnum.equals("NOT_START") ? @string/activitybefore : @string/activityend
                addCartInactiveText = isNotStart ? addCartBtn.getResources().getString(R.string.activitybefore) : addCartBtn.getResources().getString(R.string.activityend);
        }
        java.lang.String packageDetailInfoStartTime = null;
        // startTime is read only for NOT_START, and otherwise stays null.
        if ((dirtyFlags & 0x20L) != 0) {

                if (packageDetailInfo != null) {
                    // read packageDetailInfo.startTime
                    packageDetailInfoStartTime = packageDetailInfo.getStartTime();
                }
        }
        java.lang.String addCartText = null;
        java.lang.String packageDetailInfoEndTime = null;
        // endTime is read for every status except NOT_START, and also stays null when there is no
        // bean.
        if ((dirtyFlags & 0x10L) != 0) {

                if (packageDetailInfo != null) {
                    // read packageDetailInfo.endTime
                    packageDetailInfoEndTime = packageDetailInfo.getEndTime();
                }
        }
        java.lang.String timeText = null;
        // Example: for RUNNING, timeText is endTime and the button shows the add-to-cart string.
        // For a status matching none of the three, timeText is endTime, the label is the end-time
        // string and the button shows the ended text.
        if ((dirtyFlags & 0x3L) != 0) {



                // read packageDetailInfo.activityStatusEnum.equals("NOT_START") ? packageDetailInfo.startTime : packageDetailInfo.endTime
                timeText = isNotStart ? packageDetailInfoStartTime : packageDetailInfoEndTime;
                // read packageDetailInfo.activityStatusEnum.equals("RUNNING") ? @string/activityaddcart : (NOT_START ? @string/activitybefore : @string/activityend)
                addCartText = isRunning ? addCartBtn.getResources().getString(R.string.activityaddcart) : addCartInactiveText;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every bound view is written in one batch, and only when 0x1 or 0x2 was pending, so a
            // pass with no relevant bits touches no view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addCartBtn, addCartText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailPrice, packageDetailInfoTotalPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTitle, packageDetailInfoName);
            this.mboundView10.setVisibility(closeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, packageDetailInfoIntroduction);
            this.mboundView2.setVisibility(runningVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, statusBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, storageText);
            this.mboundView7.setVisibility(notStartVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, savingPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, timeLabelText);
            // The label and the time value switch together to white for NOT_START and to text_c0
            // otherwise.
            this.textView5.setTextColor(timeLabelColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, timeText);
            this.textView6.setTextColor(timeColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
