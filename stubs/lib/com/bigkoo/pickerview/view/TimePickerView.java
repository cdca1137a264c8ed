// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a date picker
// (plus hour and minute when the builder's type asks for them) whose "确定" hands the chosen Date to
// the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Year, month and day always show and seconds are never offered, while the library shows just the
 * wheels the builder's type enables; the listener's View argument is null here.
 */
public class TimePickerView extends BasePickerView {
    private final TimePickerBuilder mBuilder;
    private final DatePicker mDatePicker;
    private TimePicker mTimePicker;

    public TimePickerView(TimePickerBuilder builder) {
        super(builder.context);
        mBuilder = builder;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(createTopBar(builder.textColorCancel, builder.textColorConfirm, new Runnable() {
            @Override
            public void run() {
                returnData();
            }
        }));
        mDatePicker = new DatePicker(context);
        root.addView(mDatePicker);
        if (builder.type.length > 4 && (builder.type[3] || builder.type[4])) {
            mTimePicker = new TimePicker(context);
            mTimePicker.setIs24HourView(true);
            root.addView(mTimePicker);
        }
        initDialog(root, false);
    }

    private void returnData() {
        if (mBuilder.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        if (mTimePicker != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                calendar.set(Calendar.HOUR_OF_DAY, mTimePicker.getHour());
                calendar.set(Calendar.MINUTE, mTimePicker.getMinute());
            } else {
                calendar.set(Calendar.HOUR_OF_DAY, mTimePicker.getCurrentHour());
                calendar.set(Calendar.MINUTE, mTimePicker.getCurrentMinute());
            }
        }
        mBuilder.timeSelectListener.onTimeSelect(calendar.getTime(), null);
    }
}
