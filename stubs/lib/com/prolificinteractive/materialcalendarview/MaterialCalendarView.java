// Stand-in for Material Calendar View (com.prolificinteractive:material-calendarview; the served 1.4.3 is
// built on the old support library, which this androidx build cannot load):
// a month grid (or one week, in WEEKS mode) with arrows to the previous and next month. Days
// outside the minimum..maximum range are dimmed and cannot be picked; picking a day selects it
// and tells the OnDateSelectedListener. setSelectedDate selects without telling the listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    /**
     * A fixed fill for the selected day's circle, whereas the library by default takes the theme's
     * accent colour.
     */
    private static final int SELECTION_COLOR = Color.rgb(0x38, 0x56, 0xb4);

    private final TextView mTitle;
    private final TextView mPrevious;
    private final TextView mNext;
    private final LinearLayout mGrid;
    private final int mCellHeight;
    private CalendarDay mMinimum;
    private CalendarDay mMaximum;
    private CalendarMode mMode = CalendarMode.MONTHS;
    private CalendarDay mSelected;
    /** First day of the month (MONTHS) or of the week (WEEKS) on display. */
    private Calendar mShown;
    private OnDateSelectedListener mListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * Only the superclass sees attrs here, so the library's mcv_ layout attributes, such as
     * selection colour or tile size, are not read, and each takes the fixed value used below.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mCellHeight = (int) (40 * getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        mPrevious = cell(context, "\u2039", 22);
        // Pages change only through these arrows in this stub, whereas the library holds its
        // months in a pager that the user can also swipe.
        mPrevious.setOnClickListener(v -> step(-1));
        mTitle = cell(context, "", 16);
        mNext = cell(context, "\u203a", 22);
        mNext.setOnClickListener(v -> step(1));
        header.addView(mPrevious, new LayoutParams(mCellHeight, mCellHeight));
        header.addView(mTitle, new LayoutParams(0, mCellHeight, 1f));
        header.addView(mNext, new LayoutParams(mCellHeight, mCellHeight));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekDays = new LinearLayout(context);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
        for (int i = 0; i < 7; i++) {
            TextView name = cell(context, dayName.format(c.getTime()), 12);
            name.setAlpha(0.7f);
            weekDays.addView(name, new LayoutParams(0, mCellHeight, 1f));
            c.add(Calendar.DATE, 1);
        }
        addView(weekDays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mGrid = new LinearLayout(context);
        mGrid.setOrientation(VERTICAL);
        addView(mGrid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mShown = startOfPage(CalendarDay.from(Calendar.getInstance()));
        rebuild();
    }

    private static TextView cell(Context context, String text, int sp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        mListener = listener;
    }

    public CalendarDay getSelectedDate() {
        return mSelected;
    }

    /** Selects the day (or clears the selection with null) and shows its month. */
    public void setSelectedDate(CalendarDay day) {
        mSelected = day;
        if (day != null) {
            mShown = startOfPage(day);
        }
        rebuild();
    }

    public State state() {
        return new State(mMinimum, mMaximum, mMode);
    }

    private Calendar startOfPage(CalendarDay day) {
        Calendar c = day.getCalendar();
        if (mMode == CalendarMode.WEEKS) {
            while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
                c.add(Calendar.DATE, -1);
            }
        } else {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        return c;
    }

    private boolean enabled(CalendarDay day) {
        return (mMinimum == null || !day.isBefore(mMinimum)) && (mMaximum == null || !day.isAfter(mMaximum));
    }

    /** Moves a month (or a week) back or forward, within the minimum and maximum. */
    private void step(int direction) {
        Calendar next = (Calendar) mShown.clone();
        next.add(mMode == CalendarMode.WEEKS ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, direction);
        if (!pageAllowed(next)) {
            return;
        }
        mShown = next;
        rebuild();
    }

    private boolean pageAllowed(Calendar start) {
        Calendar end = (Calendar) start.clone();
        if (mMode == CalendarMode.WEEKS) {
            end.add(Calendar.DATE, 6);
        } else {
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return (mMinimum == null || !CalendarDay.from(end).isBefore(mMinimum))
                && (mMaximum == null || !CalendarDay.from(start).isAfter(mMaximum));
    }

    private void pick(CalendarDay day) {
        mSelected = day;
        rebuild();
        if (mListener != null) {
            mListener.onDateSelected(this, day, true);
        }
    }

    private void rebuild() {
        mTitle.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(mShown.getTime()));
        Calendar before = (Calendar) mShown.clone();
        before.add(mMode == CalendarMode.WEEKS ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, -1);
        Calendar after = (Calendar) mShown.clone();
        after.add(mMode == CalendarMode.WEEKS ? Calendar.WEEK_OF_YEAR : Calendar.MONTH, 1);
        mPrevious.setEnabled(pageAllowed(before));
        mPrevious.setAlpha(mPrevious.isEnabled() ? 1f : 0.3f);
        mNext.setEnabled(pageAllowed(after));
        mNext.setAlpha(mNext.isEnabled() ? 1f : 0.3f);

        mGrid.removeAllViews();
        Calendar c = (Calendar) mShown.clone();
        int month = c.get(Calendar.MONTH);
        while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek()) {
            c.add(Calendar.DATE, -1);
        }
        int rows = mMode == CalendarMode.WEEKS ? 1 : 6;
        for (int r = 0; r < rows; r++) {
            if (mMode == CalendarMode.MONTHS && r > 0 && c.get(Calendar.MONTH) != month) {
                break;
            }
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                final CalendarDay day = CalendarDay.from(c);
                TextView view = cell(getContext(), String.valueOf(day.getDay()), 14);
                boolean inPage = mMode == CalendarMode.WEEKS || day.getMonth() == month;
                if (!inPage) {
                    view.setText("");
                } else if (!enabled(day)) {
                    view.setAlpha(0.3f);
                } else {
                    view.setOnClickListener(v -> pick(day));
                }
                if (inPage && day.equals(mSelected)) {
                    GradientDrawable circle = new GradientDrawable();
                    circle.setShape(GradientDrawable.OVAL);
                    circle.setColor(SELECTION_COLOR);
                    view.setBackground(circle);
                    view.setTextColor(Color.WHITE);
                    view.setSelected(true);
                }
                row.addView(view, new LayoutParams(0, mCellHeight, 1f));
                c.add(Calendar.DATE, 1);
            }
            mGrid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The calendar's range and display mode; edit() starts a change. */
    public class State {
        private final CalendarDay minimum;
        private final CalendarDay maximum;
        private final CalendarMode mode;

        private State(CalendarDay minimum, CalendarDay maximum, CalendarMode mode) {
            this.minimum = minimum;
            this.maximum = maximum;
            this.mode = mode;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    /** Collects range and mode changes; commit() applies them to the calendar. */
    public class StateBuilder {
        private CalendarDay minimum;
        private CalendarDay maximum;
        private CalendarMode mode;

        private StateBuilder(State state) {
            minimum = state.minimum;
            maximum = state.maximum;
            mode = state.mode;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimum = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maximum = day;
            return this;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            this.mode = mode != null ? mode : CalendarMode.MONTHS;
            return this;
        }

        public void commit() {
            mMinimum = minimum;
            mMaximum = maximum;
            mMode = mode;
            CalendarDay focus = mSelected != null ? mSelected : CalendarDay.from(mShown);
            if (mMaximum != null && focus.isAfter(mMaximum)) {
                focus = mMaximum;
            }
            if (mMinimum != null && focus.isBefore(mMinimum)) {
                focus = mMinimum;
            }
            mShown = startOfPage(focus);
            rebuild();
        }
    }
}
