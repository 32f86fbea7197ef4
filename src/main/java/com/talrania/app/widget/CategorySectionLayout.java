/*
 * Shows a grid of brand tags above a refreshable list, and animates between a collapsed grid and a
 * fully expanded one. Collapsed, the sixth cell reads "更多"; expanded, a trailing "收起" cell is
 * added. notifyChange binds the tags, and once the grid is measured, firstBindUI computes the
 * list's top and the two cell coordinates that a floating flag label slides between. startMoving
 * runs an ObjectAnimator on the progress property, so setProgress moves the flag, grid scroll,
 * mask and list on each frame. The animation listener then restores cell 5 and delivers any
 * selection held back during a collapse. Touch handling classifies each gesture once, collapses
 * the expanded grid on an upward drag, and intercepts everything while the animator runs.
 */
package com.talrania.app.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrania.app.R;
import com.talrania.app.bean.BrandListData;
import com.talrania.app.fragment.CategorySectionFragment;
import com.talrania.app.util.Utils;

import java.util.List;

public class CategorySectionLayout extends FrameLayout {

    //滑动状态
    public static final int MOVE_STATE_IDLE = 0;
    /**
     * Values of moveState, set once per gesture in dispatchTouchEvent and readable through
     * getMoveState; IDLE means the touch has not yet moved past the slop.
     */
    public static final int MOVE_STATE_VERTICAL_UP = 1;
    public static final int MOVE_STATE_VERTICAL_DOWN = 2;
    private static final int MOVE_STATE_HORIZONTAL = 3;

    //正在触摸的是RecyclerView
    public static final int TOUCHING_RECYCLERVIEW = 1;
    //正在触摸的是顶部的ScrollView
    public static final int TOUCHING_TOP_SCROLL = 2;

    private AutoWrapLayout autoWrapLayout;
    private SectionScrollView wrapScrollView;
    private TextView flagTv;
    private View maskView;
    private RecyclerView innerRecyclerView;
    private SwipeRefreshLayout innerSwipeRefreshLayout;
    private View verticalShadow;

    /**
     * expandListener toggles the grid and is attached to the "更多" cell and the trailing "收起" cell;
     * onClickListener handles ordinary brand cells.
     */
    private View.OnClickListener expandListener, onClickListener;

    /**
     * The collapse/expand animator; while it runs, taps are ignored, startMoving refuses a new
     * move and onInterceptTouchEvent takes every event.
     */
    private Animator animator;
    private Animator.AnimatorListener animListener;
    private boolean hasInited = false;
    /**
     * listTop is the list's resting top under the collapsed grid (0 after matchParent). listY is
     * the top onLayout restores. animScrollY is the grid scroll captured when an animation starts.
     * touchingViewIndex holds a TOUCHING_ constant and is reset to 0 on each ACTION_DOWN.
     */
    private int listTop = 0, flagY, listY, animScrollY, touchingViewIndex;
    private float progress = 0;
    private int mTouchSlop = 10;
    private float downX, downY;

    private int moveState;
    private boolean intercept = false;
    private boolean expanded = false;
    /**
     * originCoordinate is where the flag sits in the expanded grid (the "收起" cell) and
     * targetCoordinate where it sits when collapsed (the "更多" cell); firstBindUI sets both only
     * when there are more than three brands.
     */
    private Point originCoordinate, targetCoordinate;
    private int dpLen10;
    private Drawable arrowUpDrawable, arrowDownDrawable;
    private int normalTextColor, selectedTextColor;

    private List<BrandListData> dataList;
    //缓存当前选中的TextView
    private TextView lastSelectedTv;

    //动画结束后要回调的brand
    private BrandListData transferBrand;

    private CategorySectionFragment.BrandSelectListener brandSelectListener;

    public CategorySectionLayout(@NonNull Context context) {
        this(context, null);
    }

    public CategorySectionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategorySectionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.category_section_layout, this);
        initView();
    }

    /**
     * Drawables get their bounds here because setCompoundDrawables uses bounds as given; the three
     * listeners built below are shared by every bound cell.
     */
    private void initView() {
        dpLen10 = Utils.dp2px(10);
        arrowUpDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_up2);
        arrowUpDrawable.setBounds(0, 0, arrowUpDrawable.getMinimumWidth(), arrowUpDrawable.getMinimumHeight());
        arrowDownDrawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_down2);
        arrowDownDrawable.setBounds(0, 0, arrowDownDrawable.getMinimumWidth(), arrowDownDrawable.getMinimumHeight());
        autoWrapLayout = findViewById(R.id.section_autowrap);
        wrapScrollView = findViewById(R.id.wrap_scrollview);
        flagTv = findViewById(R.id.section_flag_tv);
        maskView = findViewById(R.id.section_mask);
        innerRecyclerView = findViewById(R.id.section_recycler);
        innerSwipeRefreshLayout = findViewById(R.id.section_swipe_refresh);
        innerSwipeRefreshLayout.setColorSchemeResources(R.color.colorPink);
        verticalShadow = findViewById(R.id.vertical_shadow);

        normalTextColor = ContextCompat.getColor(getContext(), R.color.text_c5);
        selectedTextColor = ContextCompat.getColor(getContext(), R.color.text_c0);

        expandListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                float fromProgress, toProgress;
                // Expanding: the flag starts at the "更多" cell (progress 1) and slides to "收起"
                // (progress 0), while cell 5 turns back into brand 5 and regains its highlight if
                // it is the selected cell.
                if (!expanded) {
                    //准备展开
                    flagTv.setText("收起");
                    flagTv.setCompoundDrawables(null, null, arrowUpDrawable, null);

                    //5是更多的TextView
                    TextView lastVisibleTv = (TextView) autoWrapLayout.getChildAt(5);
                    if (lastVisibleTv != null) {
                        lastVisibleTv.setText(dataList.get(5).chName);
                        lastVisibleTv.setPadding(0, lastVisibleTv.getPaddingTop(), 0, lastVisibleTv.getPaddingBottom());
                        lastVisibleTv.setCompoundDrawables(null, null, null, null);
                        lastVisibleTv.setOnClickListener(onClickListener);
                        if (lastVisibleTv == lastSelectedTv) {
                            lastVisibleTv.setTextColor(selectedTextColor);
                            lastVisibleTv.setBackgroundResource(R.drawable.red_wrap_border);
                        }
                    }
                    fromProgress = 1;
                    toProgress = 0;
                } else {
                    flagTv.setText("更多");
                    flagTv.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    fromProgress = 0;
                    toProgress = 1;
                }
                // The trailing "收起" cell, at child index dataList.size(), stays transparent while
                // the flag label travels in its place; onAnimationEnd makes it opaque again.
                if (autoWrapLayout.getChildCount() > 6) {
                    autoWrapLayout.getChildAt(dataList.size()).setAlpha(0);
                }
                // A toggle is not a brand choice, so any pending deferred selection is dropped.
                transferBrand = null;
                expanded = !expanded;
                startMoving(fromProgress, toProgress);
            }
        };
        onClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cells hidden by onPreChange are INVISIBLE but still receive clicks, so they are
                // filtered here; taps during an animation are ignored too.
                if (v.getVisibility() == View.INVISIBLE) {
                    return;
                }
                if (animator != null && animator.isRunning()) {
                    return;
                }
                transferBrand = null;
                // The tag holds the adapter position set in bindText, so it indexes dataList
                // directly.
                int position = Integer.parseInt(v.getTag().toString());
                // Tapping a brand in the expanded grid also collapses it. A new brand is kept in
                // transferBrand and delivered from onAnimationEnd, with preSelect signalled now;
                // tapping the already selected cell only collapses.
                if (dataList.size() > 6 && expanded) {
                    //点击的不是当前选中的Tv，动画结束后再回调
                    if (lastSelectedTv != v) {
                        transferBrand = dataList.get(position);
                        if (brandSelectListener != null) {
                            brandSelectListener.preSelect();
                        }
                    }
                    expanded = false;
                    startMoving(0, 1);
                    flagTv.setText("更多");
                    flagTv.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    if (autoWrapLayout.getChildCount() > 6) {
                        autoWrapLayout.getChildAt(dataList.size()).setAlpha(0);
                    }
                }
                // Moves the highlight at once; onWrapItemClick skips its own onSelect while
                // transferBrand is set, so a deferred choice is reported from the animation end
                // and not here.
                onWrapItemClick((TextView)v, position);
            }
        };
        animListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Delivers the selection deferred in onClickListener; transferBrand is null after
                // a plain toggle.
                if (brandSelectListener != null && transferBrand != null) {
                    brandSelectListener.onSelect(transferBrand);
                }
                // After a collapse, cell 5 becomes the "更多" toggle again; if brand 5 was selected,
                // its highlight is removed because that brand is now hidden behind the label.
                if (!expanded) {
                    TextView lastTv = (TextView)autoWrapLayout.getChildAt(5);
                    if (lastTv != null) {
                        lastTv.setCompoundDrawables(null, null, arrowDownDrawable, null);
                        lastTv.setOnClickListener(expandListener);
                        lastTv.setText("更多");
                        lastTv.setPadding(dpLen10, lastTv.getPaddingTop(), dpLen10, lastTv.getPaddingBottom());
                        if (lastTv == lastSelectedTv) {
                            lastTv.setTextColor(normalTextColor);
                            lastTv.setBackgroundResource(R.drawable.wrap_border);
                        }
                    }
                    lastTv.setAlpha(1);
                }
                if (autoWrapLayout.getChildCount() > 6) {
                    autoWrapLayout.getChildAt(dataList.size()).setAlpha(1);
                }
                // The flag label is shown only while moving; at rest the real cells carry the
                // text.
                flagTv.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
        // Replaces the default slop of 10 px with the platform's scaled value.
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Makes the list fill the layout: with listTop 0, onLayout no longer offsets the list, and the
     * mask falls back to the second row's top.
     */
    public void matchParent() {
        listTop = 0;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) innerSwipeRefreshLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        innerSwipeRefreshLayout.setLayoutParams(params);
    }

    /**
     * progress 0展开，1最小化
     */
    private void startMoving(float fromProgress, float toProgress) {
        // Ignored while an animation runs. listY is set to the list's end position so that
        // onLayout, which re-applies listY, keeps the list there during or after the move.
        if (animator != null && animator.isRunning()) {
            return;
        }

        flagTv.setVisibility(VISIBLE);
        if (toProgress == 0) {
            flagY = originCoordinate.y;
        } else if (toProgress == 1) {
            flagY = targetCoordinate.y;
        }
        listY = flagY + flagTv.getMeasuredHeight() + autoWrapLayout.getVerticalSpace();
        // The expanded grid may be scrolled; setProgress shifts the origin up by this amount and
        // unwinds the scroll to 0 as progress reaches 1.
        animScrollY = wrapScrollView.getScrollY();

        // The property name "progress" makes ObjectAnimator call setProgress on each frame.
        animator = ObjectAnimator.ofFloat(this, "progress", fromProgress, toProgress);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(animListener);
        //动画时间
        int dx = targetCoordinate.x - originCoordinate.x;
        // dy adds the scroll because the flag's visible start point is animScrollY pixels above
        // originCoordinate.y.
        int dy = targetCoordinate.y - originCoordinate.y + animScrollY;
        int distance = (int) Math.sqrt(dx * dx + dy * dy);
        // Length is 0.6 ms per dp plus 100 ms, multiplying before dividing in int math. Example:
        // dx 300, dy 400 gives distance = 500 px; if px2dip returns 250, duration = 250*6/10+100 = 250
        // ms.
        int duration = Utils.px2dip(distance) * 6 / 10 + 100;
        animator.setDuration(duration).start();
    }

    /**
     * Resets to a loading look before new data. The animation is cancelled, and Animator still
     * calls onAnimationEnd. The list is hidden and returned to listTop, and the grid scrolls to
     * the top. Of the first six cells, only cell 0 stays visible, highlighted.
     */
    public void onPreChange() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        innerRecyclerView.stopScroll();
        innerRecyclerView.setAlpha(0);
        // offsetTopAndBottom takes a delta, so subtracting the current top moves the view to an
        // absolute top; the same pattern is used throughout.
        innerSwipeRefreshLayout.offsetTopAndBottom(listTop - innerSwipeRefreshLayout.getTop());
        wrapScrollView.setScrollY(0);
        listY = listTop;
        int childCount = autoWrapLayout.getChildCount();
        for (int i = 0; i < childCount && i < 6; i++) {
            TextView tv = (TextView) autoWrapLayout.getChildAt(i);
            if (i > 0) {
                tv.setVisibility(INVISIBLE);
            } else {
                tv.setBackgroundResource(R.drawable.red_wrap_border);
                tv.setTextColor(selectedTextColor);
            }
        }
        maskView.setAlpha(0);
        verticalShadow.setVisibility(VISIBLE);
    }

    /**
     * Binds a new brand list and resets to collapsed. With more than six brands the adapter gets
     * one extra cell, the "收起" toggle, so eight brands give nine cells.
     */
    public void notifyChange(List<BrandListData> dataList) {
        this.dataList = dataList;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        autoWrapLayout.setAdapter(new AutoWrapLayout.WrapAdapter() {
            @Override
            public int getItemCount() {
                if (dataList.size() > 6) {
                    return dataList.size() + 1;
                } else {
                    return dataList.size();
                }
            }

            @Override
            public TextView onCreateTextView() {
                return (TextView) inflater.inflate(R.layout.wrap_tv, null);
            }

            @Override
            public void bindText(TextView tv, int position) {

                // Each bind makes position 0 the selection and makes the cell visible, undoing
                // onPreChange.
                tv.setTag(position);
                tv.setVisibility(VISIBLE);
                if (position == 0) {
                    lastSelectedTv = tv;

                    tv.setTextColor(selectedTextColor);
                    tv.setBackgroundResource(R.drawable.red_wrap_border);
                } else {
                    tv.setBackgroundResource(R.drawable.wrap_border);
                    tv.setTextColor(normalTextColor);
                }
                // Positions below dataList.size() are brands, except cell 5, which becomes the
                // "更多" toggle when there are more than six; toggles get side padding and an arrow,
                // brands neither.
                if (position < dataList.size()) {
                    if (position == 5 && dataList.size() > 6) {
                        tv.setText("更多");
                        tv.setPadding(dpLen10, tv.getPaddingTop(), dpLen10, tv.getPaddingBottom());
                        tv.setOnClickListener(expandListener);
                        tv.setCompoundDrawables(null, null, arrowDownDrawable, null);
                    } else {
                        tv.setText(dataList.get(position).chName);
                        tv.setOnClickListener(onClickListener);
                        tv.setPadding(0, tv.getPaddingTop(), 0, tv.getPaddingBottom());
                        tv.setCompoundDrawables(null, null, null, null);
                    }
                    tv.setAlpha(1);
                } else {
                    // Only the extra toggle cell reaches this branch; it starts transparent and
                    // becomes opaque at the end of the next animation.
                    tv.setText("收起");
                    tv.setPadding(dpLen10, tv.getPaddingTop(), dpLen10, tv.getPaddingBottom());
                    tv.setOnClickListener(expandListener);
                    tv.setCompoundDrawables(null, null, arrowUpDrawable, null);
                    tv.setAlpha(0);
                }
            }
        });
        expanded = false;
        if (lastSelectedTv != null) {
            lastSelectedTv.invalidate();
        }
        // A zero width means the grid has not been measured yet, so its row tops and cell sizes
        // are not usable; firstBindUI then waits for a layout pass.
        if (autoWrapLayout.getMeasuredWidth() == 0) {
            autoWrapLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself after its first pass; this flag limits it to one
                    // firstBindUI call.
                    autoWrapLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (!hasInited) {
                        hasInited = true;
                        firstBindUI();
                    }
                }
            });
        } else {
            firstBindUI();
        }
    }

    /**
     * Re-tapping the selected cell does nothing; otherwise the highlight moves, and the listener
     * hears of the brand at once unless a collapse will report it later.
     */
    private void onWrapItemClick(TextView v, int index) {
        if (lastSelectedTv == v) {
            return;
        }
        v.setBackgroundResource(R.drawable.red_wrap_border);
        v.setTextColor(selectedTextColor);

        if (lastSelectedTv != null) {
            lastSelectedTv.setBackgroundResource(R.drawable.wrap_border);
            lastSelectedTv.setTextColor(normalTextColor);
        }
        lastSelectedTv = v;

        if (brandSelectListener != null && transferBrand == null) {
            brandSelectListener.onSelect(dataList.get(index));
        }
    }

    private void firstBindUI() {
        // With no cells there is nothing to measure, so the coordinates and list margin keep their
        // earlier values.
        if (autoWrapLayout.getChildCount() == 0) {
            return;
        }
        // The flag label is sized to one cell so it can cover a cell while moving.
        autoWrapLayout.measureFirstChild();
        ViewGroup.LayoutParams params = flagTv.getLayoutParams();
        params.width = autoWrapLayout.getItemWidth();
        params.height = autoWrapLayout.getItemHeight();
        flagTv.setLayoutParams(params);

        RelativeLayout.LayoutParams srParams = (RelativeLayout.LayoutParams) innerSwipeRefreshLayout.getLayoutParams();

        flagY = getMeasuredHeight();
        // Up to three brands fit on one row, so the list starts at the second row and no toggle
        // coordinates are needed; otherwise the list starts at the third row, leaving two rows
        // visible.
        if (dataList.size() <= 3) {
            //展开状态显示在第一行底部
            listTop = autoWrapLayout.getLine2Top();
        } else {
            listTop = autoWrapLayout.getLine3Top();
            //合起状态显示在“更多”的位置。
            targetCoordinate = autoWrapLayout.getDeckCoordinate();
            //展开状态显示在“收起”的位置（第dataList.size()个子View所在的行）
            int startRow = dataList.size() / 3;
            // origin is cell dataList.size() in a three-column grid. With 8 brands, row 8/3 = 2
            // and column 8%3 = 2, so x = paddingLeft + 2*(itemWidth + horizontalSpace) and y =
            // paddingTop + 2*(itemHeight + verticalSpace).
            int itemWidth = autoWrapLayout.getItemWidth(), itemStepVertical = autoWrapLayout.getItemHeight() + autoWrapLayout.getVerticalSpace();
            originCoordinate = new Point(
                    autoWrapLayout.getPaddingLeft() + (itemWidth + autoWrapLayout.getHorizontalSpace()) * (dataList.size() % 3),
                    autoWrapLayout.getPaddingTop() + startRow * itemStepVertical
            );
        }
        // listY is reset to listTop so onLayout places the list at the collapsed position.
        srParams.setMargins(0, listY = listTop, 0, 0);
        innerSwipeRefreshLayout.setLayoutParams(srParams);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout puts children back at their layout positions and discards earlier
        // offsetTopAndBottom moves, so the list, flag and mask offsets are applied again.
        super.onLayout(changed, left, top, right, bottom);
        if (dataList != null && dataList.size() > 0) {
            // With listTop 0 (after matchParent) the list keeps its layout position.
            if (listTop > 0) {
                //把swiperefreshLayout定位在实际的位置
                innerSwipeRefreshLayout.offsetTopAndBottom(listY - innerSwipeRefreshLayout.getTop());
            }
            //将flagTv移到布局底部
            flagTv.offsetTopAndBottom(getMeasuredHeight() - flagTv.getTop());

            // The mask's top follows the grid's scroll, so it stays at listTop within the scrolled
            // grid.
            int maskTop = listTop > 0 ? listTop : autoWrapLayout.getLine2Top();
            maskView.offsetTopAndBottom(maskTop - wrapScrollView.getScrollY() - maskView.getTop());
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs for every event, including ones a child has claimed with
        // requestDisallowInterceptTouchEvent, which would keep onInterceptTouchEvent from being
        // called.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moveState = MOVE_STATE_IDLE;
                downX = ev.getRawX();
                downY = ev.getRawY();
                intercept = false;
                // Cleared so a value from an earlier gesture is not reused; setTouchingViewIndex
                // sets it for the current one.
                touchingViewIndex = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the first move past the slop sets the state; later moves in the gesture
                // keep it.
                if (moveState != MOVE_STATE_IDLE) break;
                float dx = Math.abs(ev.getRawX() - downX);
                float dy = Math.abs(ev.getRawY() - downY);
                // Horizontal drags are left entirely to the children.
                if (dx > dy && dx > mTouchSlop) {
                    //不拦截
                    moveState = MOVE_STATE_HORIZONTAL;
                    break;
                }
                if (dy > dx && dy > mTouchSlop) {

                    if (ev.getRawY() < downY) {
                        moveState = MOVE_STATE_VERTICAL_UP;
                        //如果是在向上滑动，且标签栏是展开的，判断在滑动什么东西
                        if (expanded) {
                            boolean isTouchingBottomScroll = false;
                            if (touchingViewIndex == TOUCHING_TOP_SCROLL) {
                                isTouchingBottomScroll = wrapScrollView.isAtBottom();
                            } else if (touchingViewIndex == TOUCHING_RECYCLERVIEW) {
                                isTouchingBottomScroll = true;
                            }
                            // An upward drag on the list, or on the tag scroller once it is at its
                            // bottom, collapses the expanded grid; elsewhere in the scroller the
                            // drag just scrolls it.
                            if (isTouchingBottomScroll) {
                                View lastView = autoWrapLayout.getChildAt(autoWrapLayout.getChildCount() - 1);
                                // expanded is true here, so this click collapses; expandListener
                                // never reads its View argument.
                                expandListener.onClick(lastView);
                                // Returning true keeps this move from the children, and intercept
                                // makes onInterceptTouchEvent take the rest of the gesture, so the
                                // children get a cancel.
                                intercept = true;
                                return true;
                            }
                        }
                    } else {
                        moveState = MOVE_STATE_VERTICAL_DOWN;
                    }
                }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        //动画时，拦截事件
        if (animator != null && animator.isRunning()) {
            // Taking events during the animation keeps taps and scrolls from reaching cells and
            // the list while they move.
            return true;
        }
        //拦截后续的事件
        if (intercept) return true;

        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Worked frame: origin.y 400, animScrollY 100, target.y 200 and progress 0.5 give tempOriginY
     * 300 and y = 300 + (200 - 300)*0.5 = 250, with the grid scrolled to 100*(1 - 0.5) = 50.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        int tempOriginY = originCoordinate.y - animScrollY;
        //滚动到指定的位置
        int x = (int) (originCoordinate.x + (targetCoordinate.x - originCoordinate.x) * progress),
                y = (int) (tempOriginY + (targetCoordinate.y - tempOriginY) * progress),
                offsetX = x - flagTv.getLeft(), offsetY = y - flagTv.getTop();
        flagTv.offsetLeftAndRight(offsetX);
        flagTv.offsetTopAndBottom(offsetY);

        //设置ScrollView在合起状态时滚动0，在展开过程中做插值运算
        wrapScrollView.setScrollY((int) (animScrollY * (1 - progress)));
        //1.3是设置透明度的变化速度
        float incAlpha = progress * 1.3f;
        // Alpha changes 1.3 times faster than progress: at 0.5 it is 0.65, and it reaches 1 near
        // progress 0.77.
        if (incAlpha > 1) {
            incAlpha = 1;
        }

        // Cell 5 is opaque when expanded and transparent when collapsed, where the flag label
        // lands on it; the mask does the reverse.
        autoWrapLayout.getChildAt(5).setAlpha(1 - incAlpha);
        maskView.setAlpha(incAlpha);
        int maskTop = listTop - wrapScrollView.getScrollY();
        // Clamped so the mask never moves above this layout's top edge.
        if (maskTop < 0) maskTop = 0;
        maskView.offsetTopAndBottom(maskTop - maskView.getTop());

        // The list rides one vertical spacing below the flag label, so it slides with the grid's
        // edge.
        int swipeTop = y + flagTv.getMeasuredHeight() + autoWrapLayout.getVerticalSpace();
        innerSwipeRefreshLayout.offsetTopAndBottom(swipeTop - innerSwipeRefreshLayout.getTop());
    }

    public float getProgress() {
        return progress;
    }

    public RecyclerView getRecyclerView() {
        return innerRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return innerSwipeRefreshLayout;
    }

    public void setCategorySelectListener(CategorySectionFragment.BrandSelectListener brandSelectListener) {
        this.brandSelectListener = brandSelectListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public int getMoveState() {
        return moveState;
    }

    /**
     * Expects TOUCHING_RECYCLERVIEW or TOUCHING_TOP_SCROLL; any other value means an upward drag
     * never collapses the grid.
     */
    public void setTouchingViewIndex(int touchingViewIndex) {
        this.touchingViewIndex = touchingViewIndex;
    }
}
