/*
 * Tests the main menu's navigation and the daily reminder: where each button leads and whether the
 * menu finishes, the alarm the first start schedules, and how the settings switch and hour list
 * cancel and reschedule it. It also tests the notification the alarm posts. Alarm checks read a
 * shadow of the application's AlarmManager, the same manager that the app's AlarmService calls act
 * on.
 */
package com.pridevo.memorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.widget.ListView;

import com.mo.my.brain.booster.SelectTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shadow through which every test here reads the scheduled alarms.
     */
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void eachButtonOpensItsScreen() {
        int[] buttons = {R.id.id_diagnoses, R.id.id_brain_evaluation, R.id.id_train_my_brain,
                R.id.id_what_is_brain_plasticity, R.id.id_settings};
        Class<?>[] screens = {New_Diagnoses.class, BrainEvaulation.class, SelectTypeActivity.class,
                AboutActivity.class, PreferenceActivity.class};
        // A new menu is built for each button, because every button except Brain evaluation
        // finishes the menu.
        for (int i = 0; i < buttons.length; i++) {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Only Brain evaluation keeps the menu on the back stack.
            assertEquals(buttons[i] != R.id.id_brain_evaluation, main.isFinishing());
        }
    }

    @Test
    public void firstStartSchedulesTheDailyReminderOnce() {
        // First start, with no alarm scheduled yet.
        Robolectric.setupActivity(MainActivity.class);
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(scheduled.get(0).getTriggerAtMs());
        // The first trigger falls at exactly 10:00 local time, down to the millisecond.
        assertEquals("10:00:00.000", new SimpleDateFormat("HH:mm:ss.SSS").format(first.getTime()));
        assertEquals(NotificationReceiver.class.getName(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());

        // Even with the alarm cancelled, a second start schedules nothing, so the menu schedules
        // only on the first start.
        new AlarmService(context).cancelAlarm();
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void settingsCancelAndSetTheReminder() {
        PreferenceActivity settings = Robolectric.setupActivity(PreferenceActivity.class);
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        ListView list = fragment.getView().findViewById(android.R.id.list);
        ListPreference hour = (ListPreference) fragment.findPreference(PreferenceActivity.PREF_TIME_NOTIFICATION);
        SwitchPreference reminder = (SwitchPreference) fragment.findPreference(PreferenceActivity.PREF_SWITCH_NOTIFICATION);
        // An alarm is set first so that turning the switch off has one to cancel.
        new AlarmService(context).setAlarmTime(10);

        // Row 0 is the switch. The first click turns it off, disables the hour list and removes
        // the alarm.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(false, reminder.isChecked());
        assertEquals(false, hour.isEnabled());
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // The second click turns the switch back on and schedules the alarm again.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(hour.isEnabled());
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Cleared so that the hour pick can be seen to schedule an alarm by itself.
        new AlarmService(context).cancelAlarm();

        // Entry 3 of the hour list has the value 14, which the summary shows as 14:00.
        pickHour(list, 3);
        assertEquals("14", hour.getValue());
        assertEquals("Notifications set to 14:00", hour.getSummary());
        assertEquals(1, alarms.getScheduledAlarms().size());

        // The last entry, -1, means no reminder.
        pickHour(list, 7);
        // Picking -1 leaves no alarm and sets the summary to off.
        assertEquals("-1", hour.getValue());
        assertEquals("Notifications off", hour.getSummary());
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    /** Opens the hour list, the second row of the settings, and picks the given entry. */
    private static void pickHour(ListView list, int entry) {
        // Row 1 is the hour ListPreference. Clicking it opens its dialog, and the looper must idle
        // before the dialog can be found.
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        // Idling again lets the picked entry take effect before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reminderPostsANotificationThatOpensTheApp() throws Exception {
        Robolectric.setupActivity(MainActivity.class);
        // Sending the scheduled PendingIntent delivers the broadcast to NotificationReceiver,
        // which runs once the main looper idles.
        alarms.getScheduledAlarms().get(0).operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // The notification's tap target opens MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
