// Stand-in for Material Calendar View (com.prolificinteractive:material-calendarview; the served 1.4.3 is
// built on the old support library, which this androidx build cannot load):
// whole months or a single week.
package com.prolificinteractive.materialcalendarview;

public enum CalendarMode {
    MONTHS,
    WEEKS
}
