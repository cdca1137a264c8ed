/*
 * Builds a date-only picker from the picker library and hands the chosen date back as a
 * "yyyy-MM-dd" string through TimePickListener.
 */
package com.valrorex.lawyer.utils;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择器
 */
public class PickViewUtils {

    private TimePickListener mTimePickListener;

    public interface TimePickListener {
        void onTimeSel(String time);
    }

    public void setTimePickListener(TimePickListener listener) {
        mTimePickListener = listener;
    }

    /**
     * 年月日选择，选中返回 yyyy-MM-dd
     */
    public TimePickerView initYearMonthDayPicker(Activity activity) {
        // The listener field is read when the user confirms, not when the picker is built, so
        // setTimePickListener may come before or after this; the setType flags run year, month,
        // day, hour, minute, second, and only the first three are shown.
        return new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (mTimePickListener != null) {
                    // A new formatter is built for each selection, and Locale.CHINA fixes how the
                    // digits are written.
                    mTimePickListener.onTimeSel(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }
}
