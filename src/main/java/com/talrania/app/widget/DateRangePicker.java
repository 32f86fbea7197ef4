/*
 * Lets the user pick a start and an end day from a scrolling list of month grids, then hands the
 * two days back as dates. The drag layout asks the adapter for each position. The adapter builds
 * and caches a month that counts back from the current month, and binds it through a ViewHolder
 * kept on the item view's tag. Day clicks update the shared first/second click fields, and then
 * each attached item with a ViewHolder is repainted from those fields. The confirm button reads
 * the same fields, puts the two days in order and reports them. Today comes from a calendar fixed
 * at GMT+08:00 and is read once, at construction.
 */
package com.talrania.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talrania.app.R;
import com.talrania.app.bean.MonthEntity;
import com.talrania.app.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class DateRangePicker extends FrameLayout {

    private DateDragLayout dragLayout;

    /**
     * Month entities cached by adapter position, so a month is built once and reused whenever its
     * item is rebound.
     */
    private SparseArray<MonthEntity> calendarMonthList = new SparseArray<>();
    /**
     * -1 means no first day is chosen. The click handler tests <= 0 and the confirm button tests <
     * 0, and both treat -1 as empty.
     */
    private int firstClickYear = -1;
    private int firstClickMonth;
    private int firstClickDay;
    /**
     * Integer.MAX_VALUE means no second day is chosen. It is also used as secondFlag when
     * painting, so an open end sits above every real day flag.
     */
    private int secondClickYear = Integer.MAX_VALUE;
    private int secondClickMonth;
    private int secondClickDay;

    /**
     * Today's year, month (the 0-based Calendar value) and day, taken at construction and used
     * both to refuse future days and to colour them differently.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    private View.OnClickListener closeListener;


    public DateRangePicker(@NonNull Context context) {
        this(context, null);
    }

    public DateRangePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateRangePicker(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.date_range_picker, this);
        // The zone is fixed at GMT+08:00, so "today" follows that zone rather than the device
        // zone; the confirm handler builds its dates in the same zone.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        findViewById(R.id.date_range_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button does nothing while no close listener is set.
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }
        });

        dragLayout = (DateDragLayout) findViewById(R.id.date_drag_layout);
        dragLayout.setAdapter(new DateDragLayout.Adapter() {
            @Override
            public int getLayoutId() {
                return R.layout.item_drag_date;
            }

            @Override
            public void bindView(View itemView, int position) {
                // The ViewHolder is created once per item view and stored on its tag, because its
                // constructor walks the layout and attaches click listeners.
                ViewHolder viewHolder = (ViewHolder) itemView.getTag(R.id.tag_viewHolder);
                if (viewHolder == null) {
                    viewHolder = new ViewHolder(itemView);
                    itemView.setTag(R.id.tag_viewHolder, viewHolder);
                }
                MonthEntity monthEntity = calendarMonthList.get(position);
                if (monthEntity == null) {
                    monthEntity = buildMonthEntityByOffset(position);
                    calendarMonthList.put(position, monthEntity);
                }
                // The entity is kept on the item view so the click handler and onDateRangeChange
                // can tell which month a cell belongs to.
                itemView.setTag(R.id.tag_monthEntity, monthEntity);
                viewHolder.bindMonthEntity(monthEntity);
            }

            // Position 0 is the current month and each higher position is one month earlier.
            // Offset 14 gives a year part of 1 and a month part of 2, so MonthEntity receives
            // currentYear - 1 and currentMonth - 2 as they are.
            private MonthEntity buildMonthEntityByOffset(int offset) {
                int year = offset / 12;
                int month = offset % 12;
                return new MonthEntity(currentYear - year, currentMonth - month);
            }
        });

        findViewById(R.id.date_picker_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ends must be chosen, with -1 and Integer.MAX_VALUE as the unchosen markers;
                // otherwise a toast asks the user to pick a range.
                if (firstClickYear < 0 || secondClickYear == Integer.MAX_VALUE) {
                    Utils.showToast("请选择时间段");
                } else {
                    if (dateSelectListener != null) {
                        // Only year, month and day are set, so both dates keep the current time of
                        // day.
                        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
                        calendar.set(Calendar.YEAR, firstClickYear);
                        calendar.set(Calendar.MONTH, firstClickMonth);
                        calendar.set(Calendar.DAY_OF_MONTH, firstClickDay);
                        Date firstDay = calendar.getTime();

                        calendar.set(Calendar.YEAR, secondClickYear);
                        calendar.set(Calendar.MONTH, secondClickMonth);
                        calendar.set(Calendar.DAY_OF_MONTH, secondClickDay);
                        Date secondDay = calendar.getTime();
                        // Days may be clicked in either order, so the earlier one is moved to the
                        // front and the listener always gets [start, end].
                        if (firstDay.compareTo(secondDay) > 0) {
                            Date temp = firstDay;
                            firstDay = secondDay;
                            secondDay = temp;
                        }

                        List<Date> dateList = new ArrayList<>();
                        dateList.add(firstDay);
                        dateList.add(secondDay);

                        dateSelectListener.onSelectDate(dateList);
                    }
                }
            }
        });
    }

    /**
     * Forwards the host's pause to the drag layout.
     */
    public void onPause() {
        dragLayout.onPause();
    }

    /**
     * Repaints the selection on each item currently attached to the drag layout. Items that are
     * not attached pick up the new range in bindMonthEntity when they are rebound, since both read
     * the same click fields.
     */
    private void onDateRangeChange() {
        int childCount = dragLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = dragLayout.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) childAt.getTag(R.id.tag_viewHolder);
            MonthEntity monthEntity = (MonthEntity) childAt.getTag(R.id.tag_monthEntity);
            if (viewHolder != null) {
                viewHolder.invalidateDateRange(monthEntity);
            }
        }
    }

    /**
     * Holds the title and the day cells of one month item. Being an inner class, it reads the
     * picker's selection fields and today's date directly.
     */
    class ViewHolder {
        View itemView;
        TextView titleTv;
        /**
         * Day cells in row-then-column order, so a cell's index is its position in the month grid.
         */
        List<TextView> daysTvList = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            this.itemView = itemView;

            titleTv = (TextView) itemView.findViewById(R.id.date_title_tv);

            OnClickListener dateClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hidden padding cells ignore clicks.
                    if (v.getVisibility() == View.VISIBLE) {
                        MonthEntity monthEntity = (MonthEntity) itemView.getTag(R.id.tag_monthEntity);
                        int index = daysTvList.indexOf(v);
                        int day = index + 1;
                        // Maps the cell index to a day of the month: with getWeekDayOfFirstDay() =
                        // 3, index 0 gives -1 and index 2 gives day 1.
                        day = day - (monthEntity.getWeekDayOfFirstDay() - 1);
                        // Days after today are ignored, so neither end of the range can be in the
                        // future.
                        if (buildFlag(monthEntity.getYear(), monthEntity.getMonth(), day) > buildFlag(currentYear, currentMonth, currentDay)) {
                            return;
                        }
                        // Clicks cycle through three states. The first click sets the start and
                        // the second sets the other end, which may be earlier since ordering
                        // happens later. A third click starts a new range from that day and clears
                        // the second end.
                        if (firstClickYear <= 0) {
                            firstClickYear = monthEntity.getYear();
                            firstClickMonth = monthEntity.getMonth();
                            firstClickDay = day;
                        } else if (secondClickYear == Integer.MAX_VALUE) {
                            secondClickYear = monthEntity.getYear();
                            secondClickMonth = monthEntity.getMonth();
                            secondClickDay = day;
                        } else {
                            firstClickYear = monthEntity.getYear();
                            firstClickMonth = monthEntity.getMonth();
                            firstClickDay = day;
                            secondClickYear = Integer.MAX_VALUE;
                        }

                        // Must run after the fields change, because the repaint reads them.
                        onDateRangeChange();
                    }
                }
            };
            // Expects the item root to be a LinearLayout whose LinearLayout children are week rows
            // made only of TextViews; other direct children, such as the title, are skipped.
            LinearLayout container = (LinearLayout) itemView;
            int containerChildCount = container.getChildCount();
            for (int i = 0; i < containerChildCount; i++) {
                View childView = container.getChildAt(i);
                if (childView instanceof LinearLayout) {
                    LinearLayout lineLayout = (LinearLayout) childView;
                    int lineChildCount = lineLayout.getChildCount();
                    for (int j = 0; j < lineChildCount; j++) {
                        TextView dateTv = (TextView) lineLayout.getChildAt(j);
                        dateTv.setOnClickListener(dateClickListener);
                        daysTvList.add(dateTv);
                    }
                }
            }
        }

        /**
         * Fully redraws a month for a new or reused item: it sets the text and visibility of every
         * cell, then styles each cell by comparing its flag with the ordered range ends.
         */
        public void bindMonthEntity(MonthEntity monthEntity) {
            titleTv.setText(monthEntity.getTitleStr());
            int totalCount = daysTvList.size();
            int firstFlag = buildFlag(firstClickYear, firstClickMonth, firstClickDay);
            int secondFlag = secondClickYear < Integer.MAX_VALUE ? buildFlag(secondClickYear, secondClickMonth, secondClickDay) : Integer.MAX_VALUE;

            int todayFlag = buildFlag(currentYear, currentMonth, currentDay);

            // Puts the earlier end first. With no second day the MAX_VALUE stays on top, and with
            // no first day the negative flag built from year -1 stays below every real day.
            if (firstFlag > secondFlag) {
                int temp = firstFlag;
                firstFlag = secondFlag;
                secondFlag = temp;
            }
            for (int i = 0; i < totalCount; i++) {
                TextView dateTv = daysTvList.get(i);
                int day = i + 1;
                day = day - (monthEntity.getWeekDayOfFirstDay() - 1);
                if (day > 0 && day <= monthEntity.getTotalDays()) {
                    dateTv.setVisibility(View.VISIBLE);
                    dateTv.setText(String.valueOf(day));

                    int dayFlag = buildFlag(monthEntity.getYear(), monthEntity.getMonth(), day);

                    // Both ends on the same day get the single-day shape; otherwise the start gets
                    // the left shape and the end gets the right shape.
                    if (firstFlag == secondFlag && dayFlag == firstFlag) {
                        dateTv.setBackgroundResource(R.drawable.date_select_single);
                        dateTv.setTextColor(Color.WHITE);
                    } else if (dayFlag == firstFlag) {
                        dateTv.setBackgroundResource(R.drawable.date_select_left);
                        dateTv.setTextColor(Color.WHITE);
                    } else if (dayFlag == secondFlag) {
                        dateTv.setBackgroundResource(R.drawable.date_select_right);
                        dateTv.setTextColor(Color.WHITE);
                    } else if (dayFlag > firstFlag && dayFlag < secondFlag && secondClickYear < Integer.MAX_VALUE) {
                        dateTv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.alphaRed));
                        dateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c1));
                    } else {
                        dateTv.setBackgroundColor(Color.TRANSPARENT);
                        // Outside the range, days up to today use one colour and later days
                        // another, matching the clicks that are refused.
                        if (dayFlag <= todayFlag) {
                            dateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c1));
                        } else {
                            dateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c7));
                        }
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the grid columns aligned.
                    dateTv.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * Restyles only the range colours of an already bound month. It skips invisible cells and
         * leaves texts and visibility as bindMonthEntity set them, so that call must have run
         * first for this item.
         */
        private void invalidateDateRange(MonthEntity monthEntity) {
            int firstFlag = buildFlag(firstClickYear, firstClickMonth, firstClickDay);
            int secondFlag = secondClickYear < Integer.MAX_VALUE ? buildFlag(secondClickYear, secondClickMonth, secondClickDay) : Integer.MAX_VALUE;
            int todayFlag = buildFlag(currentYear, currentMonth, currentDay);

            if (firstFlag > secondFlag) {
                int temp = firstFlag;
                firstFlag = secondFlag;
                secondFlag = temp;
            }
            int totalCount = daysTvList.size();
            for (int i = 0; i < totalCount; i++) {
                TextView dateTv = daysTvList.get(i);
                int day = i + 1;
                day = day - (monthEntity.getWeekDayOfFirstDay() - 1);
                if (dateTv.getVisibility() == View.VISIBLE && day > 0 && day <= monthEntity.getTotalDays()) {
                    int dayFlag = buildFlag(monthEntity.getYear(), monthEntity.getMonth(), day);

                    if (firstFlag == secondFlag && dayFlag == firstFlag) {
                        dateTv.setBackgroundResource(R.drawable.date_select_single);
                        dateTv.setTextColor(Color.WHITE);
                    } else if (dayFlag == firstFlag) {
                        dateTv.setBackgroundResource(R.drawable.date_select_left);
                        dateTv.setTextColor(Color.WHITE);
                    } else if (dayFlag == secondFlag) {
                        dateTv.setBackgroundResource(R.drawable.date_select_right);
                        dateTv.setTextColor(Color.WHITE);
                    } else if (dayFlag > firstFlag && dayFlag < secondFlag && secondClickYear < Integer.MAX_VALUE) {
                        dateTv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.alphaRed));
                        dateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c1));
                    } else {
                        dateTv.setBackgroundColor(Color.TRANSPARENT);
                        if (dayFlag <= todayFlag) {
                            dateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c1));
                        } else {
                            dateTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_c7));
                        }
                    }
                }
            }
        }
    }

    /**
     * Packs a date into one comparable int. Month and day stay under 100, so the order follows
     * year, then month, then day: buildFlag(5, 3, 7) = 50307, which is below buildFlag(5, 11, 2) =
     * 51102.
     */
    private int buildFlag(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface DateSelectListener {
        void onSelectDate(List<Date> dateList);
    }

    private DateSelectListener dateSelectListener;

    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }
}
