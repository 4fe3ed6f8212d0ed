package tornelix.conf.java.gr.jp.a2024widget;

import static android.appwidget.AppWidgetManager.ACTION_APPWIDGET_DELETED;
import static android.appwidget.AppWidgetManager.ACTION_APPWIDGET_DISABLED;
import static android.appwidget.AppWidgetManager.ACTION_APPWIDGET_ENABLED;
import static android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE;
import static android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID;
import static android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_IDS;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of each job, which a device does and Robolectric leaves to the test: a launcher
 * that places and removes the widget, the binder of a bound service, the user's permission grant
 * and the device's ringtones.
 */
final class Host {
    /**
     * The id is arbitrary; LoopTest binds id 8 as a second widget.
     */
    static final int WIDGET_ID = 7;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every main-looper task that is due now, without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper's clock forward and runs the delayed posts that fall due; real threads
     * keep wall-clock time.
     */
    static void runFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static Calendar at(long millis) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(millis);
        return at;
    }

    /**
     * Matches the scheduled alarms by the action of their saved intent; the list is empty when
     * none match.
     */
    static List<ScheduledAlarm> alarms(String action) {
        List<ScheduledAlarm> found = new ArrayList<>();
        for (ScheduledAlarm alarm : shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) found.add(alarm);
        }
        return found;
    }

    static ComponentName provider() {
        return new ComponentName(app(), TokeiWidget.class);
    }

    /**
     * Delivers an AppWidgetManager broadcast as the system does to a manifest receiver: to a new
     * instance of it alone (Robolectric would also hand an explicit broadcast to the instances that
     * the app registered at run time).
     */
    static void toWidget(Intent intent) {
        new TokeiWidget().onReceive(app(), intent.setComponent(provider()));
        idle();
    }

    /** As a launcher places the widget: binds an id, then sends the enabled and update broadcasts. */
    static void placeWidget(LocalService service) {
        // Binding the id lets getViewFor(WIDGET_ID) return the views that the widget pushes.
        shadowOf(AppWidgetManager.getInstance(app())).bindAppWidgetId(WIDGET_ID, provider());
        // Binding LocalService returns this instance's binder, so a test can pass a subclass that
        // counts calls.
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), LocalService.class), service.onBind(null));
        toWidget(new Intent(ACTION_APPWIDGET_ENABLED));
        toWidget(new Intent(ACTION_APPWIDGET_UPDATE).putExtra(EXTRA_APPWIDGET_IDS, new int[] {WIDGET_ID}));
    }

    /**
     * As a launcher removes the last widget: deletes the ids (which Robolectric's AppWidgetManager has
     * no call for), lets a redraw under way end, then sends the deleted and disabled broadcasts; waits
     * for the loop thread to end.
     */
    static void removeWidget() throws InterruptedException {
        ((Map<?, ?>) ReflectionHelpers.getField(shadowOf(AppWidgetManager.getInstance(app())), "widgetInfos")).clear();
        // Waits longer than the one-second redraw period.
        Thread.sleep(1100);
        // Read before the broadcasts, since after removal roop_thread is null.
        Thread loop = TokeiWidget.roop_thread;
        toWidget(new Intent(ACTION_APPWIDGET_DELETED).putExtra(EXTRA_APPWIDGET_ID, WIDGET_ID));
        toWidget(new Intent(ACTION_APPWIDGET_DISABLED));
        // A bounded wait, so a loop that keeps running fails the caller's asserts instead of
        // hanging the test.
        if (loop != null) loop.join(3000);
    }

    /** As after the system restarts the app's process: the statics that the receivers keep are empty. */
    static void newProcess() {
        // This field is private, so it is cleared through reflection.
        ReflectionHelpers.setStaticField(AlarmReceiver.class, "sharedPreferences", null);
        Global.alarmManager = null;
        Global.pendingIntent_alarm = Global.pendingIntent_jihou = Global.pendingIntent_snooze = null;
    }

    static ImageView widgetImage() {
        return shadowOf(AppWidgetManager.getInstance(app())).getViewFor(WIDGET_ID)
                .findViewById(R.id.imageView_fun);
    }

    static Bitmap widgetBitmap() {
        // The cast holds only while the image's drawable is a BitmapDrawable.
        return ((BitmapDrawable) widgetImage().getDrawable()).getBitmap();
    }

    static void grantNotifications() {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /** The device's ringtones (media store rows, sound files that play for a minute) and its volume. */
    static void seedRingtones() {
        // Registered under the authority "media", so the URIs from ringtone(id) reach Ringtones.
        Robolectric.setupContentProvider(Ringtones.class, "media");
        AudioManager audio = app().getSystemService(AudioManager.class);
        for (int stream : new int[] {AudioManager.STREAM_RING, AudioManager.STREAM_ALARM, AudioManager.STREAM_NOTIFICATION}) {
            audio.setStreamVolume(stream, audio.getStreamMaxVolume(stream), 0);
        }
        for (int id = 1; id <= Ringtones.TITLES.length; id++) {
            // Each ringtone lasts 60000 ms, longer than any length a test picks (30 s at most), so
            // a player that ends was stopped by the code.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), ringtone(id)), new MediaInfo(60000, 0));
        }
    }

    /** A camera with a flash unit, which reports its torch state to newly registered callbacks. */
    static CameraManager addFlashCamera() {
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(flash)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = app().getSystemService(CameraManager.class);
        ((ShadowCameraManager) Shadow.extract(cameras)).addCamera("0", flash);
        return cameras;
    }

    /** Robolectric's camera service doesn't report the torch state on registration: this does. */
    static void reportTorch(CameraManager cameras) throws CameraAccessException {
        // Setting the torch off fires the torch callbacks, so the code learns of camera "0"; the
        // torch stays off.
        cameras.setTorchMode("0", false);
    }

    static boolean torchOn() {
        return ((ShadowCameraManager) Shadow.extract(app().getSystemService(CameraManager.class))).getTorchMode("0");
    }

    static Uri ringtone(int id) {
        // Ids 1 to 3 match the rows, whose _id is the index plus one.
        return Uri.parse("content://media/internal/audio/media/" + id);
    }

    /** A device's internal ringtones, with the columns that RingtoneManager asks for. */
    public static class Ringtones extends ContentProvider {
        static final String[] TITLES = {"Bell", "Chime", "Gong"};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only paths that contain "internal" get rows; any other query returns an empty
            // cursor.
            for (int i = 0; uri.getPath().contains("internal") && i < TITLES.length; i++) {
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    String column = projection[c];
                    // _id gives 1, 2 or 3; a quoted column gives its text without the quotes; any
                    // other column gives the title. Row 0 for {"_id", "title"} is {1, "Bell"}.
                    row[c] = column.equals("_id") ? i + 1
                            : column.startsWith("\"") ? column.replace("\"", "") : TITLES[i];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
