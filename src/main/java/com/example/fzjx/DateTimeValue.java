/*
 * Wraps a Gregorian calendar set from Unix seconds, times 1000 for milliseconds.
 */
package com.example.fzjx;

import java.util.GregorianCalendar;

// 以秒表示的时刻
public class DateTimeValue {
    public GregorianCalendar calendar = new GregorianCalendar();

    public DateTimeValue(long seconds) {
        calendar.setTimeInMillis(seconds * 1000L);
    }
}
