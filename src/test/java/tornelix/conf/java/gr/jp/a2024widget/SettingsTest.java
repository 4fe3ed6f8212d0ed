/*
 * Tests SettingsActivity's preference screen against the ringtones that Host seeds: the ringtone
 * lists, which preferences are enabled depending on the notification permission, the switches and
 * the sound lengths, the alarms armed through AlarmManager, the time picker and the up button.
 * open builds the activity, idles the looper and takes the PreferenceFragmentCompat hosted in
 * R.id.settings. Tests that call Host.newProcess and then open again check that a switch's second
 * click works from the stored preferences alone, without the receivers' statics.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Preferences that depend on each switch; they are disabled whenever that switch is off.
     */
    private static final String[] ALARM_DETAILS =
            {"ala_messe", "ala_time", "ala_name", "alarm_sound_length", "alarm_vibe_length", "alarm_light_length"};
    private static final String[] JIHOU_DETAILS =
            {"messe", "jihou_oto", "jihou_sound_length", "jihou_vibe_length", "jihou_light_length"};

    private SettingsActivity activity;
    private PreferenceFragmentCompat fragment;

    @Before
    public void setUp() {
        Host.seedRingtones();
    }

    private void open() {
        activity = Robolectric.setupActivity(SettingsActivity.class);
        Host.idle();
        fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    private boolean enabled(String key) {
        return fragment.findPreference(key).isEnabled();
    }

    /**
     * Uses each key as the failure message, so a failed check names the preference.
     */
    private void assertEnabled(boolean expected, String... keys) {
        for (String key : keys) assertEquals(key, expected, enabled(key));
    }

    @Test
    public void opensWithRingtonesAdAndPermissionRequest() {
        open();
        ListPreference chime = fragment.findPreference("jihou_oto");
        ListPreference alarm = fragment.findPreference("ala_name");
        CharSequence[] titles = Host.Ringtones.TITLES;
        assertArrayEquals(titles, chime.getEntries());
        assertArrayEquals(titles, alarm.getEntries());
        assertEquals(Host.ringtone(1).toString(), chime.getEntryValues()[0].toString());
        assertEquals(Host.ringtone(1).toString(), Host.prefs().getString("ala_name", ""));
        assertEnabled(false, ALARM_DETAILS);
        assertEnabled(false, JIHOU_DETAILS);
        assertEnabled(false, "alarm_sw", "jihou_sw");
        assertEquals("0:00", fragment.findPreference("ala_time").getSummary().toString());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adManagerAdView)).getText().toString());
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    @Test
    public void grantingNotificationsEnablesTheSwitches() {
        open();
        // Empty arrays stand for an interrupted request, and the activity must stay open.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]); // an interrupted request
        assertFalse(activity.isFinishing());
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        Host.grantNotifications();
        // Once every requested permission is granted the activity finishes and starts a new
        // SettingsActivity, where both switches are then enabled.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        assertTrue(activity.isFinishing());
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        open();
        assertEnabled(true, "alarm_sw", "jihou_sw");
    }

    @Test
    public void alarmSwitchArmsAndCancelsTheAlarm() {
        Host.grantNotifications();
        Host.prefs().edit().putInt("ji-ala", 6).putInt("hun-ala", 30).commit();
        open();
        fragment.findPreference("alarm_sw").performClick();
        assertEnabled(true, "ala_messe", "ala_time", "alarm_sound_length", "alarm_vibe_length", "alarm_light_length");
        Calendar armed = Host.at(Host.alarms("start_alarm").get(0).triggerAtTime);
        assertEquals(6, armed.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, armed.get(Calendar.MINUTE));

        Host.newProcess();
        open();
        // The switch is already on from the preferences, so this click turns it off, cancels the
        // alarm and disables all of its details.
        fragment.findPreference("alarm_sw").performClick();
        assertTrue(Host.alarms("start_alarm").isEmpty());
        assertEnabled(false, ALARM_DETAILS);
    }

    @Test
    public void soundPickerFollowsItsLength() {
        Host.grantNotifications();
        Host.prefs().edit().putBoolean("alarm_sw", true).putBoolean("jihou_sw", true).commit();
        open();
        assertEnabled(false, "ala_name", "jihou_oto");
        ((ListPreference) fragment.findPreference("alarm_sound_length")).setValue("10");
        ((ListPreference) fragment.findPreference("jihou_sound_length")).setValue("5");
        assertEnabled(true, "ala_name", "jihou_oto");
        ((ListPreference) fragment.findPreference("alarm_sound_length")).setValue("0");
        assertEnabled(false, "ala_name");
    }

    @Test
    public void alarmTimeFromTheTimePicker() {
        Host.grantNotifications();
        Host.prefs().edit().putBoolean("alarm_sw", true).commit();
        open();
        Preference time = fragment.findPreference("ala_time");
        time.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(((ShadowTimePickerDialog) shadowOf(dialog)).getIs24HourView());
        dialog.updateTime(7, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
        assertEquals("7:05", time.getSummary().toString());
        assertEquals(7, Host.prefs().getInt("ji-ala", 0));
        assertEquals(5, Host.prefs().getInt("hun-ala", 0));
        long trigger = Host.alarms("start_alarm").get(0).triggerAtTime;
        assertEquals(7, Host.at(trigger).get(Calendar.HOUR_OF_DAY));
        assertEquals(5, Host.at(trigger).get(Calendar.MINUTE));
        long ahead = trigger - System.currentTimeMillis();
        assertTrue(ahead > 0 && ahead <= 24 * 3600 * 1000L);
    }

    @Test
    public void alarmTimeAlreadyPastGoesToTomorrow() {
        Calendar now = Host.at(System.currentTimeMillis());
        Calendar past = Host.at(now.getTimeInMillis() - 60000);
        Calendar later = Host.at(now.getTimeInMillis() + 120000);
        Host.prefs().edit().putInt("ji-ala", past.get(Calendar.HOUR_OF_DAY))
                .putInt("hun-ala", past.get(Calendar.MINUTE)).commit();
        TimerTimer.alarm_time_set(Host.app(), Host.prefs());
        long ahead = Host.alarms("start_alarm").get(0).triggerAtTime - now.getTimeInMillis();
        assertTrue(ahead > 23 * 3600 * 1000L);
        Host.prefs().edit().putInt("ji-ala", later.get(Calendar.HOUR_OF_DAY))
                .putInt("hun-ala", later.get(Calendar.MINUTE)).commit();
        TimerTimer.alarm_time_set(Host.app(), Host.prefs());
        ahead = Host.alarms("start_alarm").get(0).triggerAtTime - now.getTimeInMillis();
        assertTrue(ahead > 0 && ahead < 121000); // the armed time keeps the milliseconds of its call
    }

    @Test
    public void timeSignalSwitchArmsTheNextHour() {
        Host.grantNotifications();
        open();
        fragment.findPreference("jihou_sw").performClick();
        assertEnabled(true, "messe", "jihou_sound_length", "jihou_vibe_length", "jihou_light_length");
        Calendar next = Host.at(System.currentTimeMillis() + 3600 * 1000L);
        Calendar armed = Host.at(Host.alarms("start_jihou").get(0).triggerAtTime);
        assertEquals(next.get(Calendar.HOUR_OF_DAY), armed.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, armed.get(Calendar.MINUTE));
        assertEquals(0, armed.get(Calendar.SECOND));

        Host.newProcess();
        open();
        fragment.findPreference("jihou_sw").performClick();
        assertTrue(Host.alarms("start_jihou").isEmpty());
        assertEnabled(false, JIHOU_DETAILS);
    }

    @Test
    public void upButtonCloses() {
        open();
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
