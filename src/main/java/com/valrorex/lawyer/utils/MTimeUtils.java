/*
 * Date and time helpers that turn a millisecond duration into a colon-separated clock string,
 * format a Date as yyyy-MM-dd, shift the current date back by a month, week or day, and read a
 * year from the system clock or from a yyyy-MM-dd string. The methods are independent and keep no
 * state.
 */
package com.valrorex.lawyer.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间处理工具类
 */

public class MTimeUtils {


    /**
     * duration is in milliseconds and is truncated to whole seconds, and no field is zero-padded:
     * 3725000 gives 3725 s, so hour 1, remainder 125, minute 2, second 5, and the result is
     * "1:2:5".
     */
    public static String formatTime(int duration) {
        StringBuffer stringBuffer = new StringBuffer();
        int allSecond = duration / 1000;
        int hour = allSecond / 60/ 60;

        int secondHour = allSecond-hour*60*60;

        int minute = secondHour / 60;
        int second = secondHour - minute * 60;

        if (hour >= 1) {
            if (minute >= 1){
                stringBuffer.append(hour + ":" + minute + ":" + second);
            }else {
                // A whole hour with no minutes still writes a zero minute field, so 3605000 gives
                // "1:0:5".
                stringBuffer.append(hour + ":0" + ":" + second);
            }
        }  else {
            if (minute >= 1) {
                stringBuffer.append(minute + ":" + second);
            } else {
                // Under a minute only the seconds follow "0:", so 45000 gives "0:45".
                stringBuffer.append("0:" + second);
            }
        }
        return stringBuffer.toString();
    }




    /**
     * 将日期格式化为 yyyy-MM-dd 字符串
     */
    public static String getTimeForDate(Date date) {
        // A new formatter is built on each call and uses the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }


    /**
     * 根据标识获取相应的时间
     * <p>
     * 0:上个月
     * 1:上周
     * 2:昨天
     * 其他:当天
     */
    public static Date getDateForType(int type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        switch (type) {
            case 0:
                // Calendar clamps the day when moving back a month, so 31 March becomes the last
                // day of February.
                calendar.add(Calendar.MONTH, -1);
                break;
            case 1:
                // Moving back one WEEK_OF_MONTH subtracts seven days.
                calendar.add(Calendar.WEEK_OF_MONTH, -1);
                break;
            case 2:
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                break;
            default:
                break;
        }
        return calendar.getTime();
    }


    /**
     * @return 系统当前年份
     */
    public static int getSysYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }


    /**
     * @param time yyyy-MM-dd
     * @return 取出time 中的年份
     */
    public static int getYear(String time) {

        if (TextUtils.isEmpty(time))
            return 0;
        // A string with no dash yields one element, which is the whole string.
        String[] split = time.split("-");
        String s = "";

        if (split.length > 0) {
            s = split[0];
        }

        if (TextUtils.isEmpty(s)) {
            return 0;
        }

        // Only the text before the first dash is parsed, so "2023-05-01" gives 2023, and a
        // non-numeric part throws NumberFormatException.
        return Integer.parseInt(s);
    }
}
