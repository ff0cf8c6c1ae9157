/*
 * Shows the notification settings: a switch that turns the reminder alarm on or off and a list of
 * hours for it, stored in the default shared preferences. PrefsFragment loads them from a
 * resource, shows the saved hour in the list summary and disables the list while the switch is
 * off. Each change is applied at once through AlarmService, which sets or cancels the alarm, and
 * Back returns to MainActivity.
 */
package com.pridevo.memorygame;

import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

public class PreferenceActivity extends android.preference.PreferenceActivity {

    /**
     * Keys of the switch and the hour list, also used as the case labels in onPreferenceChange.
     */
    public static final String PREF_SWITCH_NOTIFICATION = "prefs_notification_switch";
    public static final String PREF_TIME_NOTIFICATION = "prefs_notification_time";
    private static final String TAG = "PreferenceActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the window content with the fragment, so this activity needs no layout of its
        // own.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new PrefsFragment()).commit();
    }


    @Override
    public void onBackPressed() {
        // super finishes this screen; MainActivity is then started explicitly so Back always lands
        // there.
        super.onBackPressed();
        finish();
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    public static class PrefsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

        private ListPreference listPreference;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preference);


            listPreference = (ListPreference) findPreference(PREF_TIME_NOTIFICATION);
            // An hour that has never been saved reads as "10", which shows as 10:00.
            String notificationTime = getPreferenceManager().getSharedPreferences().getString(PREF_TIME_NOTIFICATION, "10");
            listPreference.setSummary(summaryFor(notificationTime));
            listPreference.setOnPreferenceChangeListener(this);

            SwitchPreference switchPreference = (SwitchPreference) findPreference(PREF_SWITCH_NOTIFICATION);
            boolean switchState = getPreferenceManager().getSharedPreferences().getBoolean(PREF_SWITCH_NOTIFICATION, true);
            switchPreference.setOnPreferenceChangeListener(this);
            // The list is disabled when the switch is saved off, so the hour cannot be edited
            // then.
            if (!switchState) {
                listPreference.setEnabled(false);
            }
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Runs before the new value is stored; returning true lets the framework save it.
            switch (preference.getKey()) {
                case PREF_SWITCH_NOTIFICATION:
                    // Turning the switch on sets the alarm again from the saved hour through the
                    // "none" marker; turning it off cancels the alarm.
                    if ((Boolean.valueOf(newValue.toString()))) {
                        listPreference.setEnabled(true);
                        setAlarm("none");
                    } else {
                        listPreference.setEnabled(false);
                        new AlarmService(getActivity()).cancelAlarm();
                    }
                    break;
                case PREF_TIME_NOTIFICATION:
                    FirebaseEvents.sendFirebaseEvent(getActivity(), "notification_enabled");
                    setAlarm(newValue.toString());
                    listPreference.setSummary(summaryFor(newValue.toString()));
                    Log.d(TAG, "onPreferenceChange: "+ newValue.toString());
                    break;
            }
            return true;
        }

        /**
         * The hour list's summary for a list value; -1 means no alarm.
         */
        private static String summaryFor(String hour) {
            // For example, "7" gives "Notifications set to 7:00".
            return hour.equals("-1") ? "Notifications off" : "Notifications set to " + hour + ":00";
        }

        private void setAlarm(String newValue) {
            // The "none" marker means the stored hour is used, with "10" when none is saved.
            if (newValue.equals("none"))
                newValue = getPreferenceManager().getSharedPreferences().getString(PREF_TIME_NOTIFICATION, "10");
            try {
                int hour = Integer.parseInt(newValue);
                // -1 is the list value that means no alarm, so it cancels the one set before. A
                // value that is not a number throws and is ignored.
                if (hour != -1) {
                    new AlarmService(getActivity()).setAlarmTime(hour);
                    Log.d(TAG, "setAlarm: alarm set to " + hour);
                } else {
                    new AlarmService(getActivity()).cancelAlarm();
                }
            } catch (NumberFormatException ex) {

            }
        }

    }





}
