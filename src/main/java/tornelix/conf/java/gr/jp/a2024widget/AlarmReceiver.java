/*
 * AlarmReceiver drives an alarm and an hourly-style time signal on Android: it posts a
 * notification and plays a ringtone, vibrates and lights the camera torch for durations taken from
 * preferences. onReceive dispatches on the intent action, and the notification's buttons send
 * further actions back to this same receiver to stop, snooze or advance the alarm. Static fields
 * share the context, ringtone, vibrator and notification manager across calls, and Global holds
 * the alarm manager, camera manager and torch camera id. The torch path is split into steps:
 * light_on registers a torch callback, light_on_next runs a second later, and a "light_off"
 * broadcast scheduled through AlarmManager turns the torch off.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.preference.PreferenceManager;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    private static Context receiverContext;
    /**
     * Holds the ringtone started most recently by alarm_play or jihou_play; each play replaces the
     * reference, and all_stop and the timed stop act on whatever it holds when they run.
     */
    private static Ringtone ringtone;
    private static SharedPreferences sharedPreferences;
    /**
     * Set by tsuchi; tsuchi_cancel builds one from receiverContext when tsuchi has not run in this
     * process.
     */
    private static NotificationManagerCompat notificationManagerCompat;
    /**
     * Time of the latest time signal, formatted by tsuchi as hour and zero-padded minute, for
     * example "7:05" or "13:30".
     */
    private static String jihou_disp_time;
    private static String alarm_disp_time;

    private static Vibrator vibrator;
    /**
     * Kept between calls so the next light_on can unregister the previous callback before
     * registering a new one.
     */
    private static CameraManager.TorchCallback torchCallback;

    private static VibrationPlayStop vibrationPlayStop = new VibrationPlayStop();

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context is kept in a static so the helper methods (snooze, vibe_new, light_on,
        // tsuchi_cancel) can reach system services; they depend on onReceive having run first in
        // this process. The preferences are loaded here too, since a notification action can arrive
        // in a new process where nothing has loaded them yet.
        receiverContext = context;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The action string picks the branch, and an action that matches no branch does nothing.
        // The two start actions post the notification and start the outputs, and the remaining
        // actions come from the notification buttons or from the scheduled torch alarm.
        if (intent.getAction().equals("start_alarm")) {
            // Each length is a string of seconds, and "0" turns that output off.
            tsuchi(context, "a");
            String soundLength = sharedPreferences.getString("alarm_sound_length", "0");
            String vibeLength = sharedPreferences.getString("alarm_vibe_length", "0");
            String lightLength = sharedPreferences.getString("alarm_light_length", "0");

            if (!soundLength.equals("0")) alarm_play(context, soundLength, "ala_name");
            if (!vibeLength.equals("0")) vibe_new(Long.valueOf(vibeLength));
            if (!lightLength.equals("0")) light_on(lightLength);
        } else if (intent.getAction().equals("start_jihou")) {
            // Same pattern as the alarm branch but with jihou_ keys and the jihou_oto tone;
            // afterwards the context is passed to TimerTimer.jihou_time_set.
            tsuchi(context, "j");
            String soundLength = sharedPreferences.getString("jihou_sound_length", "0");
            String vibeLength = sharedPreferences.getString("jihou_vibe_length", "0");
            String lightLength = sharedPreferences.getString("jihou_light_length", "0");
            if (!soundLength.equals("0")) alarm_play(context, soundLength, "jihou_oto");
            if (!vibeLength.equals("0")) vibe_new(Long.valueOf(vibeLength));
            if (!lightLength.equals("0")) light_on(lightLength);
            TimerTimer.jihou_time_set(context);
        } else if (intent.getAction().equals("cancel")) {
            // Sent by the time signal's close button: stops every output and removes notification
            // id 1.
            all_stop();
            tsuchi_cancel(1);
        } else if (intent.getAction().equals("stop_alarm") || intent.getAction().equals("stop_alarm2")) {
            all_stop();
            tsuchi_cancel(1);
            if (intent.getAction().equals("stop_alarm")) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("alarm_sw", false);
                // commit writes synchronously, so the switch is stored before onReceive returns.
                editor.commit();
            }
            if (intent.getAction().equals("stop_alarm2")) {
                TimerTimer.alarm_time_set(context, sharedPreferences);
            }
        } else if (intent.getAction().equals("snooze")) {
            // Order matters: the outputs stop first, then snooze arms a new start_alarm five
            // minutes ahead, and the alarm notification is replaced by the snoozing one under the
            // same id 1.
            all_stop();
            snooze();
            tsuchi_cancel(1);
            tsuchi(context, "s");
        } else if (intent.getAction().equals("snooze_cancel")) {
            // Sent by the snoozing notification's button: stops the outputs, cancels the pending
            // snooze alarm and removes the notification.
            all_stop();
            snooze_cancel();
            tsuchi_cancel(1);
        } else
        if (intent.getAction().equals("light_off")) {
            // Arrives from the alarm that light_on_next schedules when the torch duration ends.
            light_off();
        }
    }

    // type: "a" = alarm, "j" = time signal, "s" = snoozing
    public static void tsuchi(Context context, String type) {
        String title = "Error";
        String text = "Error";
        // Preferences are loaded from the given context, so this method also works when it is
        // called outside onReceive.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        if (type.equals("j")) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // HOUR_OF_DAY runs 0 to 23 and is not padded while the minute is; a signal at 07:05
            // shows "7:05".
            jihou_disp_time = calendar.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE));

            title = context.getString(R.string.noti_title);
            title = title + " " + "(" + jihou_disp_time + ")";
            // An unset message yields "", the default given here.
            text = sharedPreferences.getString("messe", "");
        }

        if (type.equals("a")) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            alarm_disp_time = calendar.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", calendar.get(Calendar.MINUTE));

            title = context.getString(R.string.noti_title_alarm);
            title = title + " " + "(" + alarm_disp_time + ")";
            text = sharedPreferences.getString("ala_messe", "");
        }

        if (type.equals("s")) {
            title = context.getString(R.string.noti_title_snoozing);
            text = context.getString(R.string.noti_honbun_snoozing);
        }

        // NotificationChannel exists from API 26 on. The platform keeps one channel per id, so
        // creating "101" on every call does not make duplicates, and maximum importance lets the
        // notification appear as a heads-up.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "Notification";
            String descriptionText = "Alarm and Time signal";
            int importance = NotificationManager.IMPORTANCE_MAX;

            NotificationChannel channel = new NotificationChannel("101", name, importance);
            channel.setDescription(descriptionText);

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

        // All five PendingIntents use request code 0, but their actions differ, and the action
        // takes part in intent matching, so each button gets its own PendingIntent instead of
        // reusing another.
        Intent stopIntent = new Intent(context, AlarmReceiver.class);
        stopIntent.setAction("stop_alarm");
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(context, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);
        Intent nextIntent = new Intent(context, AlarmReceiver.class);
        nextIntent.setAction("stop_alarm2");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(context, 0, nextIntent, PendingIntent.FLAG_IMMUTABLE);
        Intent snoozeIntent = new Intent(context, AlarmReceiver.class);
        snoozeIntent.setAction("snooze");
        PendingIntent snoozePendingIntent = PendingIntent.getBroadcast(context, 0, snoozeIntent, PendingIntent.FLAG_IMMUTABLE);
        Intent snoozeCancelIntent = new Intent(context, AlarmReceiver.class);
        snoozeCancelIntent.setAction("snooze_cancel");
        PendingIntent snoozeCancelPendingIntent = PendingIntent.getBroadcast(context, 0, snoozeCancelIntent, PendingIntent.FLAG_IMMUTABLE);

        Intent cancelIntent = new Intent(context, AlarmReceiver.class);
        cancelIntent.setAction("cancel");
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "101");
        builder.setSmallIcon(R.mipmap.notify_icon);
        builder.setContentTitle(title);
        if (text != "") builder.setContentText(text);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // The alarm gets stop, next and snooze buttons and is ongoing, so a swipe cannot dismiss
        // it; the time signal gets a close button and disappears when tapped; the snoozing notice
        // gets one cancel button and is ongoing.
        if (type.equals("a")) {
            builder.addAction(R.mipmap.notify_icon, context.getResources().getText(R.string.stop_link), stopPendingIntent);
            builder.addAction(R.mipmap.notify_icon, context.getResources().getText(R.string.next_link), nextPendingIntent);
            builder.addAction(R.mipmap.notify_icon, context.getResources().getText(R.string.snooze_link), snoozePendingIntent);
            builder.setOngoing(true);
        } else if (type.equals("j")) {
            builder.addAction(R.mipmap.notify_icon, context.getResources().getText(R.string.close_link), cancelPendingIntent);
            builder.setAutoCancel(true);
        } else if (type.equals("s")) {
            builder.addAction(R.mipmap.notify_icon, context.getResources().getText(R.string.noti_snooze_cancel), snoozeCancelPendingIntent);
            builder.setOngoing(true);
        }
        notificationManagerCompat = NotificationManagerCompat.from(context);
        // Without the notification permission nothing is posted and the method returns quietly;
        // onReceive still starts the sound, vibration and torch afterwards.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Every kind uses id 1, so a new notification replaces the one shown, and tsuchi_cancel(1)
        // removes whichever is present.
        notificationManagerCompat.notify(1, builder.build());
    }

    public static void tsuchi_cancel(int id) {
        if(notificationManagerCompat == null) {
            notificationManagerCompat = NotificationManagerCompat.from(receiverContext);
            notificationManagerCompat.cancel(id);
        } else {
            notificationManagerCompat.cancel(id);
        }
    }

    /**
     * Plays the tone stored under jihou_oto, or the default alarm tone, and leaves stopping to
     * jihou_auto_stop.
     */
    public static void jihou_play(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        ringtone = RingtoneManager.getRingtone(context, Uri.parse(sharedPreferences.getString("jihou_oto", uri.toString())));
        ringtone.play();
        AlarmReceiver.jihou_auto_stop();
    }

    public static void jihou_auto_stop() {
        // A Handler built without a Looper uses the calling thread's looper, which is the main
        // thread when this is called from onReceive.
        Handler handler = new Handler();
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                // all_stop also cancels vibration and the torch, not only the ringtone.
                all_stop();
            }
        }, 5000);
    }

    public static void alarm_play(Context context, String len, String soundKey) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        ringtone = RingtoneManager.getRingtone(context, Uri.parse(sharedPreferences.getString(soundKey, uri.toString())));
        ringtone.play();
        // len is in seconds; for example, "30" stops the ringtone after 30000 ms. The tone stored
        // under soundKey (ala_name or jihou_oto) is used, with the system default alarm tone as
        // the fallback.
        AlarmReceiver.ringtone_auto_stop(Long.valueOf(len) * 1000);
    }

    public static void ringtone_auto_stop(Long len) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field is read when the delay ends, so the stop reaches the ringtone current
                // at that moment.
                if(ringtone != null) ringtone.stop();
            }
        }, len);
    }

    public static void snooze() {
        // Reached through the alarm's snooze button, and the armed intent is start_alarm, so the
        // snooze later runs the whole alarm branch again: notification, sound, vibration and
        // torch.
        Global.alarmManager = (AlarmManager) receiverContext.getSystemService(Context.ALARM_SERVICE);

        Intent alarmIntent = new Intent(receiverContext, AlarmReceiver.class);
        alarmIntent.setAction("start_alarm");
        Global.pendingIntent_snooze = PendingIntent.getBroadcast(receiverContext, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        // Five minutes ahead with seconds cleared: a snooze at 07:02:40 becomes 07:07:40 and then
        // fires at 07:07:00.
        calendar.setTimeInMillis(System.currentTimeMillis() + (5 * 60000));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);

        AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), null);
        // setAlarmClock fires at the exact time even in idle modes and shows as the upcoming alarm
        // clock in the system UI.
        Global.alarmManager.setAlarmClock(alarmClockInfo, Global.pendingIntent_snooze);
    }

    public static void snooze_cancel() {
        // Both globals are looked up again, as snooze() does, because they are empty in a new
        // process; the equal PendingIntent cancels the one that snooze() armed.
        Global.alarmManager = (AlarmManager) receiverContext.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(receiverContext, AlarmReceiver.class);
        alarmIntent.setAction("start_alarm");
        Global.pendingIntent_snooze = PendingIntent.getBroadcast(receiverContext, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
        if(Global.alarmManager != null && Global.pendingIntent_snooze != null) {
            Global.alarmManager.cancel(Global.pendingIntent_snooze);
        }
    }

    public static void vibe_stop() {
        // Only the vibrator fetched by the latest vibe_new can be cancelled; before any vibe_new
        // this does nothing.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public static void vibe_new(Long len) {
        vibrator = (Vibrator)receiverContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // len is in seconds; for example, 3 becomes a one-shot vibration of 3000 ms at default
            // amplitude. The alarm usage lets the vibration sound like an alarm under Do Not
            // Disturb rules.
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(len * 1000, VibrationEffect.DEFAULT_AMPLITUDE);

            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
            builder.setUsage(AudioAttributes.USAGE_ALARM);
            vibrator.vibrate(vibrationEffect, builder.build());
        } else {
            // Before API 26 the vibration takes plain milliseconds and has no audio attributes.
            vibrator.vibrate(len * 1000);
        }
    }

    public static void light_on(String len) {
        // Both services are fetched again on each call; light_on_next and light_off read the
        // stored Global fields.
        Global.cameraManager = (CameraManager)receiverContext.getSystemService(Context.CAMERA_SERVICE);
        Global.alarmManager_light = (AlarmManager) receiverContext.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The torch callback is the only place where Global.cameraID gets set. The system
            // reports the current torch state right after registration, and that report supplies
            // the camera id. The callback of an earlier call is unregistered first, so only one
            // stays registered.
            if (torchCallback != null) Global.cameraManager.unregisterTorchCallback(torchCallback);
            torchCallback = new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String cameraId, boolean enabled) {
                    super.onTorchModeChanged(cameraId, enabled);

                    Global.cameraID = cameraId;
                }
            };
            Global.cameraManager.registerTorchCallback(torchCallback, new Handler());
        }

        // The one-second delay gives the torch callback time to deliver the camera id before
        // light_on_next reads it. Below API 23 no callback is registered, so the id is not set
        // here and the torch step is skipped.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                light_on_next(len);
            }
        }, 1000);
    }

    /**
     * Switches the torch on when a camera id is known, then schedules the light_off broadcast; for
     * len "10" it fires 10000 ms from now. That broadcast is scheduled even when the torch could
     * not be switched on.
     */
    public static void light_on_next(String len) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(Global.cameraID != null) {
                    Global.cameraManager.setTorchMode(Global.cameraID, true);
                }
            }
        } catch (CameraAccessException e) {
            // A camera access failure is only printed, and the light_off broadcast is still
            // scheduled below.
            e.printStackTrace();
        }
        Intent intent = new Intent(receiverContext, AlarmReceiver.class);
        intent.setAction("light_off");
        PendingIntent pendingLight = PendingIntent.getBroadcast(receiverContext, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(System.currentTimeMillis() + (Long.parseLong(len) * 1000), null);
        Global.alarmManager_light.setAlarmClock(alarmClockInfo, pendingLight);

    }

    /**
     * Does nothing until a torch callback has stored a camera id or when the API level is below
     * 23.
     */
    public static void light_off() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(Global.cameraID != null) {
                    Global.cameraManager.setTorchMode(Global.cameraID, false);
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops each output that has been started in this process; every step checks its own state
     * first, so it can be called at any time, including when nothing is running.
     */
    public static void all_stop() {
        if(AlarmReceiver.ringtone != null) {
            AlarmReceiver.ringtone.stop();
        }
        if(AlarmReceiver.vibrator != null) {
            vibe_stop();
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(Global.cameraID != null) {
                    Global.cameraManager.setTorchMode(Global.cameraID, false);
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }
}
