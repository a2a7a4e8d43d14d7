// Stand-in for Material Calendar View (com.prolificinteractive:material-calendarview; the served 1.4.3 is
// built on the old support library, which this androidx build cannot load):
// told when the user picks a day.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
