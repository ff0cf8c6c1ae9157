package com.pridevo.memorygame;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Schedules one daily repeating broadcast to NotificationReceiver. Every instance builds the same
 * PendingIntent, so a later instance can cancel an alarm set by an earlier one.
 */
public class AlarmService {
    private static final String TAG = "AlarmService";

    private AlarmManager alarmManager;
    private PendingIntent alarmIntent;

    /**
     * Constructor of the class that will have an alarm
     * @param context The context where alarm was set
     */
    public AlarmService(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationReceiver.class);
        alarmIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
    }

    /**
     * Function that sets alarm at the given hour
     * @param time The hour at which alarm is required. In 24hr format
     */
    public void setAlarmTime(int time) {
        // The target is today at the given hour, on the hour.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, time);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Calendar midnight = Calendar.getInstance();
        midnight.setTimeInMillis(calendar.getTimeInMillis());
        midnight.set(Calendar.HOUR_OF_DAY, 0);


        // This matches only when the requested hour is 0, because both calendars hold the same
        // time apart from the hour. The first alarm then falls at midnight tomorrow.
        if (calendar.getTimeInMillis() == midnight.getTimeInMillis()) {
            Log.d(TAG, "setAlarmTime: time is 00!!!! " + time);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(1),
                    AlarmManager.INTERVAL_DAY, alarmIntent);
        }
        else if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            Log.d(TAG, "setAlarmTime: past time!!!!!!!! " + time);
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(1),
                    AlarmManager.INTERVAL_DAY, alarmIntent);
        }
        else
        {
            // Inexact repeating lets the system shift delivery, so the alarm will not land exactly
            // on the target minute.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,
                    alarmIntent);
            Log.d(TAG, "setAlarmTime: notification set" + time);
        }
    }

    /**
     * Function to cancel alarm previously set
     */
    public void cancelAlarm() {
        alarmManager.cancel(alarmIntent);
    }
}
