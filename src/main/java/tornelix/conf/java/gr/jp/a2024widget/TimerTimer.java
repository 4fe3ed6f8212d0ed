/*
 * Turns the settings into AlarmManager alarm clocks: the chime for the top of the next hour, and
 * the alarm for the stored hour and minute at their next occurrence. Each setter and its cancel
 * build a broadcast to AlarmReceiver with the same action and request code 0, so the cancel
 * matches the pending intent the setter registered. The two actions keep the chime and the alarm
 * from replacing each other.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * Schedules and cancels the alarm and the chime through AlarmManager.setAlarmClock. The
 * AlarmManager and PendingIntents are kept in Global; a cancel looks them up again from its
 * context, because they are empty in a new process.
 */
public class TimerTimer extends Application {
    /**
     * Aims at the top of the next hour: 14:37 becomes 15:00:00. At 23:10 the hour is set to 24,
     * which the default lenient Calendar rolls to 00:00 the next day. Milliseconds keep their
     * current value.
     */
    public static void jihou_time_set(Context context)
    {
        Global.alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        now.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY) + 1);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        Intent alarm_intent = new Intent(context, AlarmReceiver.class);
        alarm_intent.setAction("start_jihou");
        Global.pendingIntent_jihou = PendingIntent.getBroadcast(context, 0, alarm_intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(now.getTimeInMillis(),null);
        Global.alarmManager.setAlarmClock(alarmClockInfo, Global.pendingIntent_jihou);
          }
    public static void jihou_time_cancel(Context context) {
        Global.alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Global.pendingIntent_jihou = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class).setAction("start_jihou"), PendingIntent.FLAG_IMMUTABLE);
        if(Global.alarmManager != null && Global.pendingIntent_jihou != null) {
            Global.alarmManager.cancel(Global.pendingIntent_jihou);
        }
    }
        public static void alarm_time_set(Context context ,SharedPreferences sharedPreferences)
        {
            Global.alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(System.currentTimeMillis());
            int today = now.get(Calendar.DATE);
            int alarm_jikan = sharedPreferences.getInt("ji-ala", 0);
            int alarm_hun = sharedPreferences.getInt("hun-ala", 0);
            long time_now = now.getTimeInMillis();
            now.set(Calendar.DATE,today);
            now.set(Calendar.HOUR_OF_DAY,alarm_jikan);
            now.set(Calendar.MINUTE,alarm_hun);
            now.set(Calendar.SECOND,0);
            // A time not strictly later than now moves to tomorrow. At 10:00, a stored 7:30 is set
            // for 7:30 the next day, and today + 1 on the last day of a month rolls into the next
            // month. With no stored values, the alarm is for 0:00.
            if(now.getTimeInMillis() - time_now <= 0)
            {
                now.set(Calendar.DATE,today + 1);
            }
            Intent alarm_intent = new Intent(context,AlarmReceiver.class);
            alarm_intent.setAction("start_alarm");
            Global.pendingIntent_alarm = PendingIntent.getBroadcast(context,0,alarm_intent,PendingIntent.FLAG_IMMUTABLE);
            AlarmManager.AlarmClockInfo alarmClockInfo = new AlarmManager.AlarmClockInfo(now.getTimeInMillis(),null);
            Global.alarmManager.setAlarmClock(alarmClockInfo,Global.pendingIntent_alarm);
        }

        public static void alarm_time_cancel(Context context) {
            Global.alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
            Global.pendingIntent_alarm = PendingIntent.getBroadcast(context,0,new Intent(context,AlarmReceiver.class).setAction("start_alarm"),PendingIntent.FLAG_IMMUTABLE);
            if (Global.alarmManager != null && Global.pendingIntent_alarm != null) {
                Global.alarmManager.cancel(Global.pendingIntent_alarm);
            }
        }
    }
