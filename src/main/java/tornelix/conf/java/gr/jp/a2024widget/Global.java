/*
 * Holds process-wide shared state as public static fields on an Application subclass, so any class
 * can read or overwrite them without an instance. The class adds no behavior, and every field
 * returns to its Java default when the process restarts.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.hardware.camera2.CameraManager;

public class Global extends Application {
    public static Boolean widget_on_off = false; // 起動フラグ（widgetが動作しているかのフラグ）
    public static int zure;
    public static long deterioration;
    public static CameraManager cameraManager;
    public static String cameraID;
    public static AlarmManager alarmManager_light;
    public static PendingIntent pendingIntent_jihou;
    public static AlarmManager alarmManager;
    public static PendingIntent pendingIntent_alarm;
    // アラームのスヌーズ用アラーム
    public static PendingIntent pendingIntent_snooze;


    public static float jikan_zure;
    public static AppWidgetManager appWidgetManager3;
    public static ComponentName componentName3;
    public static int appWidgetId3;
    /**
     * A Context stored here stays reachable for as long as the process lives.
     */
    public static Context context_g;
}
