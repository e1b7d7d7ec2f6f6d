/*
 * Formats how long ago a millisecond timestamp was as localized text, and copies a string to the
 * system clipboard.
 */
package com.talrarex.adver.presentation.util;

import android.content.ClipboardManager;
import android.content.Context;

import com.talrarex.showmaker.R;

public class TextUtils {

    public static String getTimeAgo(Context context, long pastime) {
        String pasttime = "";
        long currentTimeMillis = System.currentTimeMillis();
        // A timestamp in the future gives a negative difference, which falls through to the "just
        // now" string below, as does any gap under one minute.
        long showtimeZ = currentTimeMillis - pastime;
        int showtime;
        if (showtimeZ >= 1000l*60) {
            long minutes = showtimeZ / 1000 / 60;
            showtime = (int) (minutes % 60);//分钟
            minutes = minutes / 60;//总小时
            int hour = (int) (minutes % 24);//影响小时位的数字
            // Branches on total hours, not on the hour remainder within the day.
            if (minutes == 0) {
                pasttime = showtime + context.getString(R.string.minut_ago_text);
            }else {
                minutes = minutes / 24;//总天数
                int day = (int) minutes;//影响天位的数字
                // Example: 90 minutes ago gives showtime 30, 1 total hour, hour 1 and 0 days, so
                // the result is "1" followed by the hours-ago text; the leftover minutes are
                // dropped.
                if (day == 0) {
                    pasttime = hour + context.getString(R.string.hour_ago_text);
                } else {
                    // Months are blocks of 30 days. 29 days gives "29" with the days-ago text, and
                    // 45 days gives "1" with the months-ago text.
                    int month = day / 30;
                    if (month == 0) {
                        pasttime = day + context.getString(R.string.day_ago_text);
                    } else {
                        pasttime = month + context.getString(R.string.month_ago_text);
                    }
                }
            }
        } else {
            pasttime = context.getString(R.string.just_text);
        }

        return pasttime;
    }

    /**
     * 功能：复制字符串到剪切板
     */
    public static void copyText(Context context,String text){
        // This uses the ClipboardManager from android.content, whose setText places plain text on
        // the clipboard.
        ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(text);
    }

}
