/*
 * Robolectric tests that drive AlarmReceiver by broadcasting its actions, then check the
 * notification it posts, the MediaPlayer state, the vibrator, the torch and the alarms left in
 * AlarmManager. setUp stores the ringtones, messages and a 7:05 alarm time in the default
 * preferences and records every MediaPlayer that gets created. Each test then sets lengths with
 * choose, sends actions with receive, and moves the main looper's clock with Host.runFor so that
 * timed stops happen without real waiting.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlarmTest {
    private final Context app = Host.app();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Shadows of the app's system services, so tests can read the posted notifications and the
     * vibration state.
     */
    private final ShadowNotificationManager notifications =
            shadowOf(app.getSystemService(NotificationManager.class));
    private final ShadowVibrator vibrator = shadowOf(app.getSystemService(Vibrator.class));

    @Before
    public void setUp() {
        Global.cameraID = null; // as in a new process: Robolectric keeps statics between tests
        Host.seedRingtones();
        // Collects the shadow of each MediaPlayer as it is created, so players.get(0) is the first
        // player the code under test made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Alarm sound is ringtone 2 and chime is ringtone 3, stored as URI strings; ji-ala and
        // hun-ala give the 7:05 that the re-arm test expects.
        Host.prefs().edit().putString("ala_name", Host.ringtone(2).toString())
                .putString("jihou_oto", Host.ringtone(3).toString()).putString("ala_messe", "Wake up")
                .putString("messe", "Ding").putInt("ji-ala", 7).putInt("hun-ala", 5).commit();
    }

    /**
     * Sends an explicit broadcast and then idles the main looper, so onReceive and any work it
     * posts finish before the assertions run.
     */
    private void receive(String action) {
        app.sendBroadcast(new Intent(app, AlarmReceiver.class).setAction(action));
        Host.idle();
    }

    /**
     * Writes the same seconds string to all three length keys; choose("alarm", "5") sets
     * alarm_sound_length, alarm_vibe_length and alarm_light_length to "5".
     */
    private void choose(String prefix, String seconds) {
        Host.prefs().edit().putString(prefix + "_sound_length", seconds)
                .putString(prefix + "_vibe_length", seconds).putString(prefix + "_light_length", seconds).commit();
    }

    private static Calendar now() {
        return Host.at(System.currentTimeMillis());
    }

    /** An alarm ringing for 30 s with its switch on, then the given action from its notification. */
    private void ringThen(String action) {
        Host.grantNotifications();
        Host.prefs().edit().putBoolean("alarm_sw", true).commit();
        choose("alarm", "30");
        receive("start_alarm");
        receive(action);
    }

    /**
     * Hour is not padded and minute is padded to two digits, e.g. 7:05, the format the
     * notification titles use.
     */
    private static String clock() {
        return now().get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", now().get(Calendar.MINUTE));
    }

    @Test
    public void alarmRingsWithSoundVibrationAndTorch() throws Exception {
        Host.grantNotifications();
        CameraManager cameras = Host.addFlashCamera();
        choose("alarm", "5");
        // The time is taken both before and after the broadcast, because the minute may roll over
        // in between; the title may match either one.
        String before = clock();
        receive("start_alarm");
        // The torch state is reported after start_alarm has been handled, so a torch callback
        // registered during that broadcast receives it.
        Host.reportTorch(cameras);

        // Both the alarm and the time signal post their notification under id 1.
        Notification n = notifications.getNotification(1);
        String title = n.extras.getString(Notification.EXTRA_TITLE);
        assertTrue(title, title.equals("Alarm (" + before + ")") || title.equals("Alarm (" + clock() + ")"));
        assertEquals("Wake up", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Stop", n.actions[0].title.toString());
        assertEquals("Next", n.actions[1].title.toString());
        assertEquals("Snooze", n.actions[2].title.toString());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(DataSource.toDataSource(app, Host.ringtone(2)), players.get(0).getDataSource());
        assertEquals(State.STARTED, players.get(0).getState());
        assertTrue(vibrator.isVibrating());
        // 5000 ms is the chosen length of "5" seconds times 1000.
        assertEquals(5000, vibrator.getMilliseconds());

        // After one simulated second the torch is on and one light_off alarm is scheduled; after
        // four more (five in total) the player has reached END.
        Host.runFor(1);
        assertTrue(Host.torchOn());
        assertEquals(1, Host.alarms("light_off").size());
        Host.runFor(4);
        assertEquals(State.END, players.get(0).getState());
    }

    @Test
    public void lengthZeroLeavesSoundVibrationAndTorchOff() throws Exception {
        Host.grantNotifications();
        Host.reportTorch(Host.addFlashCamera());
        choose("alarm", "0");
        receive("start_alarm");
        Host.runFor(1);
        assertEquals(1, notifications.size());
        assertTrue(players.isEmpty());
        assertFalse(vibrator.isVibrating());
        assertFalse(Host.torchOn());
        assertTrue(Host.alarms("light_off").isEmpty());
    }

    @Test
    public void noNotificationWithoutPermission() {
        choose("alarm", "0");
        receive("start_alarm");
        assertEquals(0, notifications.size());
        assertEquals(1, notifications.getNotificationChannels().size());
    }

    @Test
    public void stopEndsTheAlarmAndSwitchesItOff() {
        ringThen("stop_alarm");
        assertEquals(0, notifications.size());
        assertEquals(State.END, players.get(0).getState());
        assertTrue(vibrator.isCancelled());
        assertFalse(Host.prefs().getBoolean("alarm_sw", true));
        assertTrue(Host.alarms("start_alarm").isEmpty());
    }

    @Test
    public void nextStopsAndArmsTheAlarmAgain() {
        ringThen("stop_alarm2");
        assertEquals(0, notifications.size());
        assertEquals(State.END, players.get(0).getState());
        assertTrue(Host.prefs().getBoolean("alarm_sw", false));
        Calendar at = Host.at(Host.alarms("start_alarm").get(0).triggerAtTime);
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertTrue(at.after(now()));
    }

    @Test
    public void nextAndStopWorkInANewProcess() {
        Host.prefs().edit().putBoolean("alarm_sw", true).commit();
        Host.newProcess();
        receive("stop_alarm2");
        assertEquals(1, Host.alarms("start_alarm").size());
        Host.newProcess();
        receive("stop_alarm");
        assertFalse(Host.prefs().getBoolean("alarm_sw", true));
    }

    @Test
    public void snoozeRingsAgainInFiveMinutesUnlessCancelled() {
        Host.grantNotifications();
        choose("alarm", "30");
        receive("start_alarm");
        receive("snooze");
        assertEquals(State.END, players.get(0).getState());
        assertEquals("Snoozing", notifications.getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Cancel snooze", notifications.getNotification(1).actions[0].title.toString());
        long at = Host.alarms("start_alarm").get(0).triggerAtTime;
        // The trigger is on a whole minute (zero seconds) between 4 and 5 minutes ahead; for
        // example, snoozing at 10:00:20 with a trigger at 10:05:00 gives 280 s, which passes.
        assertEquals(0, at % 60000 / 1000);
        long ahead = at - System.currentTimeMillis();
        assertTrue(ahead > 4 * 60000 && ahead <= 5 * 60000);

        // Cancel must still remove the snooze alarm and the notification after the statics have
        // been cleared.
        Host.newProcess();
        receive("snooze_cancel");
        assertTrue(Host.alarms("start_alarm").isEmpty());
        assertEquals(0, notifications.size());
    }

    @Test
    public void timeSignalFiresAndArmsTheNextHour() {
        Host.grantNotifications();
        choose("jihou", "0");
        String before = clock();
        receive("start_jihou");
        Notification n = notifications.getNotification(1);
        String title = n.extras.getString(Notification.EXTRA_TITLE);
        assertTrue(title, title.equals("Time signal (" + before + ")") || title.equals("Time signal (" + clock() + ")"));
        assertEquals("Ding", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(1, n.actions.length);
        assertEquals("Close", n.actions[0].title.toString());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The next signal must be at minute 0 and second 0 of the hour after now; only the hour
        // field is compared with now plus one hour.
        Calendar next = now();
        next.add(Calendar.HOUR_OF_DAY, 1);
        Calendar at = Host.at(Host.alarms("start_jihou").get(0).triggerAtTime);
        assertEquals(next.get(Calendar.HOUR_OF_DAY), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));
    }

    @Test
    public void closeAndLightOffStopTheTimeSignal() throws Exception {
        Host.grantNotifications();
        CameraManager cameras = Host.addFlashCamera();
        choose("jihou", "10");
        receive("start_jihou");
        Host.reportTorch(cameras);
        assertEquals(DataSource.toDataSource(app, Host.ringtone(3)), players.get(0).getDataSource());
        Host.runFor(1);
        assertTrue(Host.torchOn());
        receive("light_off");
        assertFalse(Host.torchOn());
        receive("cancel");
        assertEquals(0, notifications.size());
        assertEquals(State.END, players.get(0).getState());
        assertTrue(vibrator.isCancelled());
    }

    @Test
    public void vibeOnVibratesForItsCommandsTime() throws Exception {
        Host.placeWidget(new LocalService());
        VibrationPlayStop vibration = new VibrationPlayStop();
        vibration.vibe_on("alarm");
        Host.runFor(14);
        assertTrue(vibrator.isVibrating());
        Host.runFor(1);
        assertFalse(vibrator.isVibrating());

        vibration.vibe_on("jihou");
        Host.runFor(29);
        assertTrue(vibrator.isVibrating());
        Host.runFor(1);
        assertFalse(vibrator.isVibrating());
        Host.removeWidget();
    }

    @Test
    public void jihouPlayPlaysTheChimeForFiveSeconds() {
        AlarmReceiver.jihou_play(app);
        assertEquals(DataSource.toDataSource(app, Host.ringtone(3)), players.get(0).getDataSource());
        assertEquals(State.STARTED, players.get(0).getState());
        Host.runFor(4);
        assertEquals(State.STARTED, players.get(0).getState());
        Host.runFor(1);
        assertEquals(State.END, players.get(0).getState());
    }
}
