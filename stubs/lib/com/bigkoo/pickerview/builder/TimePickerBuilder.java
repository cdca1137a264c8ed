// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: collects the
// options of a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * The settings sit in public fields read straight by TimePickerView; the library's builder uses
 * PickerOptions instead.
 */
public class TimePickerBuilder {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    // 年、月、日、时、分、秒
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public int textColorCancel = Color.BLUE;
    public int textColorConfirm = Color.BLUE;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
