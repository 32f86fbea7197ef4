/*
 * Drives a member-center screen from five bound values: a point count, a user, a reached level, a
 * selected level and an equity list. Each setter stores its value, sets one bit in a dirty mask
 * under the object lock and asks for a rebind. executeBindings later takes and clears both masks,
 * derives per-level flags from level and selectlevel, and writes text, text colors, text sizes,
 * visibilities, icons and progress to the views. Level 1 has two icons chosen by selection alone,
 * while levels 2 to 6 each pick one of four icons from whether the level is selected, reached,
 * both or neither. The constructor ends with invalidateAll, so the first pass writes every view.
 */
package com.talrania.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrania.app.R;
import com.talrania.app.util.Utils;

/**
 * Binding for the member-center layout; the named views live in the superclass, and the unnamed
 * bound views are kept here as mboundView fields.
 */
public class ActivityMemberCenterBindingImpl extends ActivityMemberCenterBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to slots 32 to 42 of the bindings array,
     * so mapBindings can place them next to the tagged views in slots 0 to 31.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.level_line_2, 32);
        sViewsWithIds.put(R.id.layout, 33);
        sViewsWithIds.put(R.id.equity_ll, 34);
        sViewsWithIds.put(R.id.member_bg, 35);
        sViewsWithIds.put(R.id.member_level, 36);
        sViewsWithIds.put(R.id.seek_layout, 37);
        sViewsWithIds.put(R.id.get_grow_rate, 38);
        sViewsWithIds.put(R.id.level_layout, 39);
        sViewsWithIds.put(R.id.roundedImageView, 40);
        sViewsWithIds.put(2131363551, 41);
        sViewsWithIds.put(R.id.equity_iv, 42);
    }
    /**
     * Bit meanings used by the setters: 0x1 point, 0x2 user, 0x4 level, 0x8 selectlevel, and 0x20
     * means everything. Higher bits appear only in the local copy inside executeBindings. The
     * starting value of -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * No setter writes this mask, and invalidateAll zeroes it. executeBindings uses a local copy
     * of it to hold extra branch markers, so after construction it stays zero here.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Images 4, 6, 8, 10, 12 and 14 are indicators for selected levels 1 to 6. Each one is VISIBLE
     * only while selectlevel equals its level and GONE otherwise.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Text views 20 to 31 come in pairs, one pair per level: 20/21 for level 1 through 30/31 for
     * level 6. Each pair turns white or white_30 depending on the reached level, and uses sp_14 or
     * sp_12 depending on the selected level.
     */
    @Nullable
    private final android.widget.TextView mboundView20;
    @Nullable
    private final android.widget.TextView mboundView21;
    @Nullable
    private final android.widget.TextView mboundView22;
    @Nullable
    private final android.widget.TextView mboundView23;
    @Nullable
    private final android.widget.TextView mboundView24;
    @Nullable
    private final android.widget.TextView mboundView25;
    @Nullable
    private final android.widget.TextView mboundView26;
    @Nullable
    private final android.widget.TextView mboundView27;
    @Nullable
    private final android.widget.TextView mboundView28;
    @Nullable
    private final android.widget.TextView mboundView29;
    @Nullable
    private final android.widget.TextView mboundView30;
    @Nullable
    private final android.widget.TextView mboundView31;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * mapBindings walks the view tree under root and fills a 43-slot array. Slots 0 to 31 come
     * from tagged views and slots 32 to 42 come from sViewsWithIds. The private constructor then
     * reads the views out of those slots.
     */
    public ActivityMemberCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityMemberCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches the
        // empty onFieldChange. The remaining arguments hand the named views, in slot order, to the
        // superclass fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (View) bindings[32]
            , (com.talrania.app.widget.RoundedImageView) bindings[41]
            , (android.widget.TextView) bindings[1]
            , (com.talrania.app.widget.RoundedImageView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ProgressBar) bindings[19]
            );
        // The layout tags that mapBindings used to find each bound view are cleared once that view
        // is captured, so the tags are free for other uses.
        this.growRate.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.profileName.setTag(null);
        this.vipLabelLevel1.setTag(null);
        this.vipLabelLevel2.setTag(null);
        this.vipLabelLevel3.setTag(null);
        this.vipLabelLevel4.setTag(null);
        this.vipLabelLevel5.setTag(null);
        this.vipLabelLevel6.setTag(null);
        this.vipSeekLevel1.setTag(null);
        this.vipSeekLevel2.setTag(null);
        this.vipSeekLevel3.setTag(null);
        this.vipSeekLevel4.setTag(null);
        this.vipSeekLevel5.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Called last, after every view field is assigned, because it schedules the first rebind
        // and executeBindings reads all of these fields.
        invalidateAll();
    }

    /**
     * Sets only bit 0x20. Every test mask in executeBindings (0x21, 0x22, 0x24, 0x28, 0x2c)
     * includes that bit, so the next pass recomputes and writes every view. It also clears the
     * second mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Returns true while either mask holds a bit. Once executeBindings has taken and cleared them,
     * it returns false until a setter or invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its setter: 13 point, 17 user, 9 level, 14 selectlevel, 6
     * equity list. It returns false for any other id so the caller knows the variable does not
     * belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            // The (int) cast unboxes an Object, so a null value throws NullPointerException and a
            // non-Integer value throws ClassCastException; the same holds for ids 9 and 14.
            setPoint((int) variable);
        }
        else if (17 == variableId) {
            setUser((com.talrania.app.bean.User) variable);
        }
        else if (9 == variableId) {
            setLevel((int) variable);
        }
        else if (14 == variableId) {
            setSelectlevel((int) variable);
        }
        else if (6 == variableId) {
            setEquityList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is set, so a pass triggered by this call sees the new
     * point. Bit 0x1 is tested only by the 0x21 mask, which feeds the five progress bars.
     */
    @Override
    public void setPoint(int Point) {
        this.mPoint = Point;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested only by the 0x22 mask, which drives the points text and the shop-name
     * text.
     */
    @Override
    public void setUser(@Nullable com.talrania.app.bean.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested by the 0x24 and 0x2c masks, which drive the label text colors and the
     * level 2 to 6 icons.
     */
    @Override
    public void setLevel(int Level) {
        this.mLevel = Level;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested by the 0x28 and 0x2c masks, which drive text sizes, the six indicators,
     * the level 1 icon and the level 2 to 6 icons.
     */
    @Override
    public void setSelectlevel(int Selectlevel) {
        this.mSelectlevel = Selectlevel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Stores the list only. Unlike the other setters, it sets no dirty bit, sends no change
     * notification and requests no rebind.
     */
    @Override
    public void setEquityList(@Nullable java.util.List EquityList) {
        this.mEquityList = EquityList;
    }

    /**
     * The switch has no cases because no observable fields are registered, so this always returns
     * false and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Works in three stages. It takes and clears the masks, computes the values that depend on
     * whichever inputs changed, and then writes only the view properties whose masks match. Along
     * the way, extra bits are OR-ed into the local mask copies to record which branch each level
     * test took, and later blocks test some of those bits to decide which icon path to compute.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The copy and the reset happen under the same lock that the setters use. A setter that
        // runs after this block sets its bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // localize variables for thread safety
        final int point = mPoint;
        // The fields are read once into locals so that a setter running mid-pass cannot mix old
        // and new values in one pass.
        final com.talrania.app.bean.User user = mUser;
        final int level = mLevel;
        final int selectlevel = mSelectlevel;
        // These defaults stand when a block is skipped. A skipped block's results are not written,
        // because each write block uses the same mask as the block that computes its values.
        int userMemberPoints = 0;
        java.lang.String userShopName = null;
        java.lang.String userMemberPointsString = null;
        boolean levelAtLeast1 = false;
        boolean levelAtLeast2 = false;
        boolean levelAtLeast3 = false;
        boolean levelAtLeast4 = false;
        boolean levelAtLeast5 = false;
        boolean levelAtLeast6 = false;
        boolean select1 = false;
        boolean select2 = false;
        boolean select3 = false;
        boolean select4 = false;
        boolean select5 = false;
        boolean select6 = false;
        boolean selected2 = false;
        boolean selected3 = false;
        boolean selected4 = false;
        boolean selected5 = false;
        boolean selected6 = false;
        boolean notSelected2 = false;
        boolean notSelected3 = false;
        boolean notSelected4 = false;
        boolean notSelected5 = false;
        boolean notSelected6 = false;
        boolean belowLevel2 = false;
        boolean belowLevel3 = false;
        boolean belowLevel4 = false;
        int mboundView20TextColor = 0;
        int mboundView21TextColor = 0;
        int mboundView22TextColor = 0;
        int mboundView23TextColor = 0;
        int mboundView24TextColor = 0;
        int mboundView25TextColor = 0;
        int mboundView26TextColor = 0;
        int mboundView27TextColor = 0;
        int mboundView28TextColor = 0;
        int mboundView29TextColor = 0;
        int mboundView30TextColor = 0;
        int mboundView31TextColor = 0;
        float mboundView20TextSize = 0f;
        float mboundView21TextSize = 0f;
        float mboundView22TextSize = 0f;
        float mboundView23TextSize = 0f;
        float mboundView24TextSize = 0f;
        float mboundView25TextSize = 0f;
        float mboundView26TextSize = 0f;
        float mboundView27TextSize = 0f;
        float mboundView28TextSize = 0f;
        float mboundView29TextSize = 0f;
        float mboundView30TextSize = 0f;
        float mboundView31TextSize = 0f;
        int mboundView4Visibility = 0;
        int mboundView6Visibility = 0;
        int mboundView8Visibility = 0;
        int mboundView10Visibility = 0;
        int mboundView12Visibility = 0;
        int mboundView14Visibility = 0;
        Drawable vipLabelLevel1Drawable = null;
        Drawable level5GrayDrawable = null;
        Drawable drawableLevel2 = null;
        Drawable drawableLevel3 = null;
        Drawable drawableLevel4 = null;
        Drawable drawableLevel5 = null;
        Drawable drawableLevel6 = null;
        Drawable vipLabelLevel2Drawable = null;
        Drawable vipLabelLevel3Drawable = null;
        Drawable vipLabelLevel4Drawable = null;
        Drawable vipLabelLevel5Drawable = null;
        Drawable vipLabelLevel6Drawable = null;

        // Runs when the user changed or everything is invalid.
        if ((dirtyFlags & 0x22L) != 0) {

                    // With a null user, the points stay 0 and the shop name stays null, so
                    // growRate shows "0" and profileName is given null.
                    if (user != null) {
                        // read user.memberPoints
                        userMemberPoints = user.getMemberPoints();
                        // read user.shopName
                        userShopName = user.getShopName();
                    }


                    // read ("" + user.memberPoints)
                    userMemberPointsString = ("" + (userMemberPoints));
        }
        // Runs when level, selectlevel or everything changed. With level 0 or below, every
        // levelAtLeast flag is false; with a selectlevel outside 1 to 6, every select flag is
        // false.
        if ((dirtyFlags & 0x2cL) != 0) {

            levelAtLeast5 = level >= 5;
            levelAtLeast6 = level >= 6;
            levelAtLeast2 = level >= 2;
            levelAtLeast3 = level >= 3;
            levelAtLeast4 = level >= 4;
            // read selectlevel==5
            select5 = (selectlevel) == (5);
            // read selectlevel==6
            select6 = (selectlevel) == (6);
            // read selectlevel==2
            select2 = (selectlevel) == (2);
            // read selectlevel==4
            select4 = (selectlevel) == (4);
            // read selectlevel==3
            select3 = (selectlevel) == (3);
            // The bits set here and in the nine tests that follow only record the branch taken;
            // none of them is tested again later in this method.
            if((dirtyFlags & 0x24L) != 0) {
                if(levelAtLeast5) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags_1 |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags_1 |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(levelAtLeast6) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000000000000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000000000000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(levelAtLeast2) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x8000000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x4000000000000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(levelAtLeast3) {
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags_1 |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags_1 |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(levelAtLeast4) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags_1 |= 0x2L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags_1 |= 0x1L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(select5) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags_1 |= 0x80L;
                        dirtyFlags_1 |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags_1 |= 0x40L;
                        dirtyFlags_1 |= 0x400L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(select6) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags_1 |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags_1 |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(select2) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000000000000L;
                        dirtyFlags_1 |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000000000000L;
                        dirtyFlags_1 |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(select4) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags_1 |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags_1 |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(select3) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags_1 |= 0x8L;
                        dirtyFlags_1 |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags_1 |= 0x4L;
                        dirtyFlags_1 |= 0x10000L;
                }
            }
            // Both texts of level N turn white when level is at least N and white_30 otherwise.
            // For example, level 3 makes pairs 22 to 25 white and 26 to 31 white_30; the level 1
            // pair is handled further down.
            if((dirtyFlags & 0x24L) != 0) {

                    mboundView29TextColor = levelAtLeast5 ? getColorFromResource(mboundView29, R.color.white) : getColorFromResource(mboundView29, R.color.white_30);
                    mboundView28TextColor = levelAtLeast5 ? getColorFromResource(mboundView28, R.color.white) : getColorFromResource(mboundView28, R.color.white_30);
                    mboundView31TextColor = levelAtLeast6 ? getColorFromResource(mboundView31, R.color.white) : getColorFromResource(mboundView31, R.color.white_30);
                    mboundView30TextColor = levelAtLeast6 ? getColorFromResource(mboundView30, R.color.white) : getColorFromResource(mboundView30, R.color.white_30);
                    mboundView23TextColor = levelAtLeast2 ? getColorFromResource(mboundView23, R.color.white) : getColorFromResource(mboundView23, R.color.white_30);
                    mboundView22TextColor = levelAtLeast2 ? getColorFromResource(mboundView22, R.color.white) : getColorFromResource(mboundView22, R.color.white_30);
                    mboundView24TextColor = levelAtLeast3 ? getColorFromResource(mboundView24, R.color.white) : getColorFromResource(mboundView24, R.color.white_30);
                    mboundView25TextColor = levelAtLeast3 ? getColorFromResource(mboundView25, R.color.white) : getColorFromResource(mboundView25, R.color.white_30);
                    mboundView26TextColor = levelAtLeast4 ? getColorFromResource(mboundView26, R.color.white) : getColorFromResource(mboundView26, R.color.white_30);
                    mboundView27TextColor = levelAtLeast4 ? getColorFromResource(mboundView27, R.color.white) : getColorFromResource(mboundView27, R.color.white_30);
            }
            // The two texts of the selected level get sp_14 and all other pairs get sp_12, and
            // only the selected level's indicator is VISIBLE. For example, selectlevel 4 gives
            // 26/27 at sp_14 and shows mboundView10.
            if((dirtyFlags & 0x28L) != 0) {

                    // read selectlevel==5 ? @dimen/sp_14 : @dimen/sp_12
                    mboundView28TextSize = select5 ? this.mboundView28.getResources().getDimension(R.dimen.sp_14) : this.mboundView28.getResources().getDimension(R.dimen.sp_12);
                    mboundView29TextSize = select5 ? this.mboundView29.getResources().getDimension(R.dimen.sp_14) : this.mboundView29.getResources().getDimension(R.dimen.sp_12);
                    // read selectlevel==5 ? View.VISIBLE : View.GONE
                    mboundView12Visibility = select5 ? View.VISIBLE : View.GONE;
                    // read selectlevel==6 ? View.VISIBLE : View.GONE
                    mboundView14Visibility = select6 ? View.VISIBLE : View.GONE;
                    // read selectlevel==6 ? @dimen/sp_14 : @dimen/sp_12
                    mboundView30TextSize = select6 ? this.mboundView30.getResources().getDimension(R.dimen.sp_14) : this.mboundView30.getResources().getDimension(R.dimen.sp_12);
                    mboundView31TextSize = select6 ? this.mboundView31.getResources().getDimension(R.dimen.sp_14) : this.mboundView31.getResources().getDimension(R.dimen.sp_12);
                    // read selectlevel==2 ? @dimen/sp_14 : @dimen/sp_12
                    mboundView22TextSize = select2 ? this.mboundView22.getResources().getDimension(R.dimen.sp_14) : this.mboundView22.getResources().getDimension(R.dimen.sp_12);
                    // read selectlevel==2 ? View.VISIBLE : View.GONE
                    mboundView6Visibility = select2 ? View.VISIBLE : View.GONE;
                    mboundView23TextSize = select2 ? this.mboundView23.getResources().getDimension(R.dimen.sp_14) : this.mboundView23.getResources().getDimension(R.dimen.sp_12);
                    // read selectlevel==4 ? @dimen/sp_14 : @dimen/sp_12
                    mboundView27TextSize = select4 ? this.mboundView27.getResources().getDimension(R.dimen.sp_14) : this.mboundView27.getResources().getDimension(R.dimen.sp_12);
                    mboundView26TextSize = select4 ? this.mboundView26.getResources().getDimension(R.dimen.sp_14) : this.mboundView26.getResources().getDimension(R.dimen.sp_12);
                    // read selectlevel==4 ? View.VISIBLE : View.GONE
                    mboundView10Visibility = select4 ? View.VISIBLE : View.GONE;
                    // read selectlevel==3 ? View.VISIBLE : View.GONE
                    mboundView8Visibility = select3 ? View.VISIBLE : View.GONE;
                    // read selectlevel==3 ? @dimen/sp_14 : @dimen/sp_12
                    mboundView25TextSize = select3 ? this.mboundView25.getResources().getDimension(R.dimen.sp_14) : this.mboundView25.getResources().getDimension(R.dimen.sp_12);
                    mboundView24TextSize = select3 ? this.mboundView24.getResources().getDimension(R.dimen.sp_14) : this.mboundView24.getResources().getDimension(R.dimen.sp_12);
            }

            // read selectlevel==5 && level>=5
            selected5 = Utils.andBoolean(select5, levelAtLeast5);
            // read selectlevel==6 && level>=6
            selected6 = Utils.andBoolean(select6, levelAtLeast6);
            // read selectlevel==2 && level>=2
            selected2 = Utils.andBoolean(select2, levelAtLeast2);
            // read selectlevel==4 && level>=4
            selected4 = Utils.andBoolean(select4, levelAtLeast4);
            // read selectlevel==3 && level>=3
            selected3 = Utils.andBoolean(select3, levelAtLeast3);
            // A false selectedN sets the marker that later blocks test: 0x40000 for level 2,
            // 0x1000000 for level 3, second-mask 0x1000 for level 4, 0x400000000000000 for level
            // 5, and second-mask 0x400000 for level 6. A level that is selected and reached skips
            // the normal and gray icon paths entirely.
            if((dirtyFlags & 0x2cL) != 0) {
                if(selected5) {
                        dirtyFlags |= 0x800000000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000000L;
                }
            }
            if((dirtyFlags & 0x2cL) != 0) {
                if(selected6) {
                        dirtyFlags_1 |= 0x800000L;
                }
                else {
                        dirtyFlags_1 |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x2cL) != 0) {
                if(selected2) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x2cL) != 0) {
                if(selected4) {
                        dirtyFlags_1 |= 0x2000L;
                }
                else {
                        dirtyFlags_1 |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x2cL) != 0) {
                if(selected3) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // Level 1 only needs a text color from the level value; its icon further down depends
            // on selection alone.
            if ((dirtyFlags & 0x24L) != 0) {

                // read level>=1
                levelAtLeast1 = level >= 1;
                if(levelAtLeast1) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x8000000000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x4000000000000000L;
                }
                mboundView20TextColor = levelAtLeast1 ? getColorFromResource(mboundView20, R.color.white) : getColorFromResource(mboundView20, R.color.white_30);
                mboundView21TextColor = levelAtLeast1 ? getColorFromResource(mboundView21, R.color.white) : getColorFromResource(mboundView21, R.color.white_30);
            }
            // select1 drives the level 1 icon (v1_selected or v1_normal), indicator mboundView4
            // and the sizes of texts 20/21. The branch bits set here are not read again.
            if ((dirtyFlags & 0x28L) != 0) {

                // read selectlevel==1
                select1 = (selectlevel) == (1);
                if(select1) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x800000000000L;
                        dirtyFlags_1 |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags_1 |= 0x40000000L;
                }
                // read selectlevel==1 ? @drawable/v1_selected : @drawable/v1_normal
                vipLabelLevel1Drawable = select1 ? AppCompatResources.getDrawable(vipLabelLevel1.getContext(), R.drawable.v1_selected) : AppCompatResources.getDrawable(vipLabelLevel1.getContext(), R.drawable.v1_normal);
                mboundView4Visibility = select1 ? View.VISIBLE : View.GONE;
                mboundView21TextSize = select1 ? this.mboundView21.getResources().getDimension(R.dimen.sp_14) : this.mboundView21.getResources().getDimension(R.dimen.sp_12);
                mboundView20TextSize = select1 ? this.mboundView20.getResources().getDimension(R.dimen.sp_14) : this.mboundView20.getResources().getDimension(R.dimen.sp_12);
            }
        }
        // Runs when at least one of levels 2 to 6 is not both selected and reached.
        if ((dirtyFlags & 0x400000001040000L) != 0 || (dirtyFlags_1 & 0x401000L) != 0) {

                // notSelectedN means reached but not selected, which leads to the normal icon. A
                // false result sets a gray marker (second-mask 0x100 here, 0x1000000000000 for
                // level 3, 0x10000000000 for level 4, second-mask 0x40000 for level 5, second-mask
                // 0x100000 for level 6), because the level then cannot have been reached.
                if((dirtyFlags & 0x40000L) != 0) {

                        // read selectlevel!=2 && level>=2
                        notSelected2 = Utils.andBoolean((selectlevel) != (2), levelAtLeast2);
                        if(notSelected2) {
                                dirtyFlags_1 |= 0x200L;
                        }
                        else {
                                dirtyFlags_1 |= 0x100L;
                        }
                }
                if((dirtyFlags_1 & 0x400000L) != 0) {

                        // read selectlevel!=6 && level>=6
                        notSelected6 = Utils.andBoolean((selectlevel) != (6), levelAtLeast6);
                        if(notSelected6) {
                                dirtyFlags_1 |= 0x200000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x100000L;
                        }
                }
                if((dirtyFlags & 0x400000000000000L) != 0) {

                        // read selectlevel!=5 && level>=5
                        notSelected5 = Utils.andBoolean((selectlevel) != (5), levelAtLeast5);
                        if(notSelected5) {
                                dirtyFlags_1 |= 0x80000L;
                        }
                        else {
                                dirtyFlags_1 |= 0x40000L;
                        }
                }
                // For example, level 5 with selectlevel 3 gives notSelected4 = true && true, so
                // level 4 takes the v4_normal path and skips the gray block.
                if((dirtyFlags_1 & 0x1000L) != 0) {

                        // read selectlevel!=4 && level>=4
                        notSelected4 = Utils.andBoolean((selectlevel) != (4), levelAtLeast4);
                        if(notSelected4) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                }
                if((dirtyFlags & 0x1000000L) != 0) {

                        // read selectlevel!=3 && level>=3
                        notSelected3 = Utils.andBoolean((selectlevel) != (3), levelAtLeast3);
                        if(notSelected3) {
                                dirtyFlags |= 0x2000000000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000000000L;
                        }
                }
        }
        // Recomputes select5 for the level 5 gray-icon step, because the earlier value is set only
        // when the 0x2c block ran. The branch bits set here are not read again.
        if((dirtyFlags_1 & 0x40000L) != 0) {

                // read selectlevel==5
                select5 = (selectlevel) == (5);
                if((dirtyFlags & 0x28L) != 0) {
                    if(select5) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags_1 |= 0x80L;
                            dirtyFlags_1 |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags_1 |= 0x40L;
                            dirtyFlags_1 |= 0x400L;
                    }
                }
        }
        // Does the same for level 6, recomputing select6 before its gray icon is chosen.
        if((dirtyFlags_1 & 0x100000L) != 0) {

                // read selectlevel==6
                select6 = (selectlevel) == (6);
                if((dirtyFlags & 0x28L) != 0) {
                    if(select6) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000000000000L;
                            dirtyFlags_1 |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000000000000L;
                            dirtyFlags_1 |= 0x4000L;
                    }
                }
        }
        // Each belowLevelN is true only when its gray marker is set and level is under N. For
        // example, level 1 with selectlevel 3 sets the level 3 marker and gives belowLevel3 =
        // true.
        if((dirtyFlags & 0x1010000000000L) != 0 || (dirtyFlags_1 & 0x140100L) != 0) {

                // read level<4
                belowLevel4 = (dirtyFlags & 0x10000000000L) != 0 && (level) < (4);
                // Reaching gray for level 5 means level is under 5. A selected level 5 shows
                // v5_selected_gray and an unselected one shows v5_normal_gray; this drawable is
                // used at the level 5 choice below.
                if((dirtyFlags_1 & 0x40000L) != 0) {

                        // read selectlevel==5 && level<5
                        boolean grayedLevel5 = Utils.andBoolean(select5, (level) < (5));
                        if(grayedLevel5) {
                                dirtyFlags |= 0x80000000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000000L;
                        }
                        level5GrayDrawable = grayedLevel5 ? AppCompatResources.getDrawable(vipLabelLevel5.getContext(), R.drawable.v5_selected_gray) : AppCompatResources.getDrawable(vipLabelLevel5.getContext(), R.drawable.v5_normal_gray);
                }
                // Does the same for level 6: v6_selected_gray when selectlevel is 6 but level is
                // under 6, and v6_normal_gray otherwise.
                if((dirtyFlags_1 & 0x100000L) != 0) {

                        // read selectlevel==6 && level<6
                        boolean grayedLevel6 = Utils.andBoolean(select6, (level) < (6));
                        if(grayedLevel6) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                        drawableLevel6 = grayedLevel6 ? AppCompatResources.getDrawable(vipLabelLevel6.getContext(), R.drawable.v6_selected_gray) : AppCompatResources.getDrawable(vipLabelLevel6.getContext(), R.drawable.v6_normal_gray);
                }
                // read level<2
                belowLevel2 = (dirtyFlags_1 & 0x100L) != 0 && (level) < (2);
                // read level<3
                belowLevel3 = (dirtyFlags & 0x1000000000000L) != 0 && (level) < (3);
        }
        // Gray icon for level 2. For example, level 1 with selectlevel 2 gives v2_selected_gray,
        // and level 1 with selectlevel 4 gives v2_normal_gray.
        if ((dirtyFlags_1 & 0x100L) != 0) {

                // read selectlevel==2
                boolean selectLevel2 = (selectlevel) == (2);
                if((dirtyFlags & 0x28L) != 0) {
                    if(selectLevel2) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000000000000L;
                            dirtyFlags_1 |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000000000000L;
                            dirtyFlags_1 |= 0x1000000L;
                    }
                }
                // read selectlevel==2 && level<2
                boolean grayedLevel2 = Utils.andBoolean(selectLevel2, belowLevel2);
                if(grayedLevel2) {
                        dirtyFlags |= 0x2000000000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000000000L;
                }
                drawableLevel2 = grayedLevel2 ? AppCompatResources.getDrawable(vipLabelLevel2.getContext(), R.drawable.v2_selected_gray) : AppCompatResources.getDrawable(vipLabelLevel2.getContext(), R.drawable.v2_normal_gray);
        }
        // Gray icon for level 4, driven by the marker set when notSelected4 was false; belowLevel4
        // was computed from that same marker.
        if((dirtyFlags & 0x10000000000L) != 0) {

                // read selectlevel==4
                boolean selectLevel4 = (selectlevel) == (4);
                if((dirtyFlags & 0x28L) != 0) {
                    if(selectLevel4) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags_1 |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags_1 |= 0x10000000L;
                    }
                }
                // read selectlevel==4 && level<4
                boolean grayedLevel4 = Utils.andBoolean(selectLevel4, belowLevel4);
                if(grayedLevel4) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
                drawableLevel4 = grayedLevel4 ? AppCompatResources.getDrawable(vipLabelLevel4.getContext(), R.drawable.v4_selected_gray) : AppCompatResources.getDrawable(vipLabelLevel4.getContext(), R.drawable.v4_normal_gray);
        }
        // Gray icon for level 3. For example, level 1 with selectlevel 3 gives grayedLevel3 = true
        // and v3_selected_gray.
        if((dirtyFlags & 0x1000000000000L) != 0) {

                // read selectlevel==3
                boolean selectLevel3 = (selectlevel) == (3);
                if((dirtyFlags & 0x28L) != 0) {
                    if(selectLevel3) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags_1 |= 0x8L;
                            dirtyFlags_1 |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags_1 |= 0x4L;
                            dirtyFlags_1 |= 0x10000L;
                    }
                }
                // read selectlevel==3 && level<3
                boolean grayedLevel3 = Utils.andBoolean(selectLevel3, belowLevel3);
                if(grayedLevel3) {
                        dirtyFlags_1 |= 0x20L;
                }
                else {
                        dirtyFlags_1 |= 0x10L;
                }
                drawableLevel3 = grayedLevel3 ? AppCompatResources.getDrawable(vipLabelLevel3.getContext(), R.drawable.v3_selected_gray) : AppCompatResources.getDrawable(vipLabelLevel3.getContext(), R.drawable.v3_normal_gray);
        }
        // reached levels that are not selected show the normal icon
        if ((dirtyFlags_1 & 0x1000L) != 0) {
                // A true notSelected4 replaces the drawable with v4_normal; a false one keeps the
                // gray drawable picked above. The else branch runs when level 4 is selected and
                // reached, and its null is replaced by v4_selected below.
                if (notSelected4) {
                        drawableLevel4 = AppCompatResources.getDrawable(vipLabelLevel4.getContext(), R.drawable.v4_normal);
                }
        }
        else {
                drawableLevel4 = null;
        }
        // Same rule for level 3. For example, level 5 with selectlevel 3 for the level 3 icon:
        // selected3 is true there, so this else branch nulls it and v3_selected wins below.
        if ((dirtyFlags & 0x1000000L) != 0) {
                if (notSelected3) {
                        drawableLevel3 = AppCompatResources.getDrawable(vipLabelLevel3.getContext(), R.drawable.v3_normal);
                }
        }
        else {
                drawableLevel3 = null;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                if (notSelected2) {
                        drawableLevel2 = AppCompatResources.getDrawable(vipLabelLevel2.getContext(), R.drawable.v2_normal);
                }
        }
        else {
                drawableLevel2 = null;
        }
        // Level 5 folds the same rule into one expression: v5_normal when reached and not
        // selected, the gray drawable from above when not reached, and null when selected and
        // reached.
        drawableLevel5 = ((dirtyFlags & 0x400000000000000L) != 0)
                ? (notSelected5 ? AppCompatResources.getDrawable(vipLabelLevel5.getContext(), R.drawable.v5_normal) : level5GrayDrawable)
                : null;
        if ((dirtyFlags_1 & 0x400000L) != 0) {
                if (notSelected6) {
                        drawableLevel6 = AppCompatResources.getDrawable(vipLabelLevel6.getContext(), R.drawable.v6_normal);
                }
        }
        else {
                drawableLevel6 = null;
        }
        // The final icon per level is one of four: selected and reached gives vN_selected, reached
        // only gives vN_normal, selected only gives vN_selected_gray, and neither gives
        // vN_normal_gray.
        if ((dirtyFlags & 0x2cL) != 0) {

                // selected and reached levels show the selected icon
                vipLabelLevel2Drawable = selected2 ? AppCompatResources.getDrawable(vipLabelLevel2.getContext(), R.drawable.v2_selected) : drawableLevel2;
                vipLabelLevel3Drawable = selected3 ? AppCompatResources.getDrawable(vipLabelLevel3.getContext(), R.drawable.v3_selected) : drawableLevel3;
                vipLabelLevel5Drawable = selected5 ? AppCompatResources.getDrawable(vipLabelLevel5.getContext(), R.drawable.v5_selected) : drawableLevel5;
                vipLabelLevel4Drawable = selected4 ? AppCompatResources.getDrawable(vipLabelLevel4.getContext(), R.drawable.v4_selected) : drawableLevel4;
                vipLabelLevel6Drawable = selected6 ? AppCompatResources.getDrawable(vipLabelLevel6.getContext(), R.drawable.v6_selected) : drawableLevel6;
        }
        // With a null user, growRate shows "0" and profileName is given a null string.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.growRate, userMemberPointsString);
            TextViewBindingAdapter.setText(this.profileName, userShopName);
        }
        // All writes here depend on selectlevel alone, including the level 1 icon.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.mboundView12.setVisibility(mboundView12Visibility);
            this.mboundView14.setVisibility(mboundView14Visibility);
            TextViewBindingAdapter.setTextSize(this.mboundView20, mboundView20TextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView21, mboundView21TextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView22, mboundView22TextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView23, mboundView23TextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView24, mboundView24TextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView25, mboundView25TextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView26, mboundView26TextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView27, mboundView27TextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView28, mboundView28TextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView29, mboundView29TextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView30, mboundView30TextSize);
            TextViewBindingAdapter.setTextSize(this.mboundView31, mboundView31TextSize);
            this.mboundView4.setVisibility(mboundView4Visibility);
            this.mboundView6.setVisibility(mboundView6Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            ImageViewBindingAdapter.setImageDrawable(this.vipLabelLevel1, vipLabelLevel1Drawable);
        }
        // Color writes depend on level alone.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView20.setTextColor(mboundView20TextColor);
            this.mboundView21.setTextColor(mboundView21TextColor);
            this.mboundView22.setTextColor(mboundView22TextColor);
            this.mboundView23.setTextColor(mboundView23TextColor);
            this.mboundView24.setTextColor(mboundView24TextColor);
            this.mboundView25.setTextColor(mboundView25TextColor);
            this.mboundView26.setTextColor(mboundView26TextColor);
            this.mboundView27.setTextColor(mboundView27TextColor);
            this.mboundView28.setTextColor(mboundView28TextColor);
            this.mboundView29.setTextColor(mboundView29TextColor);
            this.mboundView30.setTextColor(mboundView30TextColor);
            this.mboundView31.setTextColor(mboundView31TextColor);
        }
        // The level 2 to 6 icons depend on both level and selectlevel, hence the 0x2c mask.
        if ((dirtyFlags & 0x2cL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.vipLabelLevel2, vipLabelLevel2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.vipLabelLevel3, vipLabelLevel3Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.vipLabelLevel4, vipLabelLevel4Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.vipLabelLevel5, vipLabelLevel5Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.vipLabelLevel6, vipLabelLevel6Drawable);
        }
        // All five progress bars receive the same point value, and each bar's own maximum decides
        // how full it looks. ProgressBar clamps values below 0 or above that maximum.
        if ((dirtyFlags & 0x21L) != 0) {
            this.vipSeekLevel1.setProgress(point);
            this.vipSeekLevel2.setProgress(point);
            this.vipSeekLevel3.setProgress(point);
            this.vipSeekLevel4.setProgress(point);
            this.vipSeekLevel5.setProgress(point);
        }
    }

}
