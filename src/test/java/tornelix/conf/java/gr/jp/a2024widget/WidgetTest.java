/*
 * Robolectric tests that render the clock widget with native graphics into an 800-pixel bitmap and
 * check it pixel by pixel against the single drawable layers it is built from. setUp shifts the
 * default time zone so that the local minute of day is 15:30, and tearDown puts the saved zone
 * back. draw() binds and updates the widget, retrying until no second boundary fell inside the
 * render, and records that second for the second-hand test. The tests change settings through
 * committed preferences and then draw again to compare the layers those settings pick.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The widget's drawing, read back pixel by pixel; a time zone sets the local time to 15:30. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {
    /**
     * Captured when the instance is built, before setUp replaces the default, so tearDown can
     * restore it.
     */
    private final TimeZone zone = TimeZone.getDefault();
    /**
     * Second of the minute during the last successful draw(); only the second-hand test reads it.
     */
    private int second;

    @Before
    public void setUp() {
        // Offset that brings the UTC minute of day to 930; Java's % can go negative, so 1440 is
        // added and reduced again. At 20:00 UTC (1200): -270, then 1170, giving GMT+19:30.
        long minutes = ((15 * 60 + 30 - System.currentTimeMillis() / 60000 % 1440) % 1440 + 1440) % 1440;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", minutes / 60, minutes % 60)));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /** Draws the bound widget within one second, and keeps that second. */
    private Bitmap draw() {
        shadowOf(AppWidgetManager.getInstance(Host.app())).bindAppWidgetId(Host.WIDGET_ID, Host.provider());
        // The timestamps before and after the render must fall in the same second, so the recorded
        // second matches the drawn second hand; otherwise the render is repeated.
        while (true) {
            long before = System.currentTimeMillis() / 1000;
            TokeiWidget.updateAppWidget(Host.app(), AppWidgetManager.getInstance(Host.app()), Host.WIDGET_ID);
            Bitmap drawn = Host.widgetBitmap();
            if (System.currentTimeMillis() / 1000 == before) {
                // The zone offset is a whole number of minutes, so the UTC second of the minute
                // equals the local one.
                second = (int) (before % 60);
                return drawn;
            }
        }
    }

    /** The pixel at this angle (degrees clockwise from 12) and distance from the centre. */
    private static int at(Bitmap bitmap, double angle, int radius) {
        double a = Math.toRadians(angle);
        // The centre is (400, 400), x follows sin and y is cos subtracted because y grows
        // downward: 90 degrees at radius 100 gives (500, 400).
        return bitmap.getPixel((int) Math.round(400 + radius * Math.sin(a)), (int) Math.round(400 - radius * Math.cos(a)));
    }

    private static int layer(int drawable, double angle, int radius) {
        // Reading the same point from the bare resource means that pixel of that layer must show
        // unchanged in the composite.
        return at(BitmapFactory.decodeResource(Host.app().getResources(), drawable), angle, radius);
    }

    private static int count(Bitmap bitmap, int left, int top, int right, int bottom, int color) {
        int found = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                int p = bitmap.getPixel(x, y);
                // A pixel matches when its red, green and blue differences sum below 90, with
                // alpha ignored: (230, 230, 230) against white sums to 75 and counts.
                if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 90) found++;
            }
        }
        return found;
    }

    @Test
    public void placedWidgetShowsTheClockAndOpensSettings() throws Exception {
        Host.placeWidget(new LocalService());
        Bitmap drawn = Host.widgetBitmap();
        assertEquals(800, drawn.getWidth());
        assertEquals(layer(R.drawable.mojiban_1, 45, 360), at(drawn, 45, 360));
        assertTrue(Host.widgetImage().performClick());
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(Host.app()).getNextStartedActivity().getComponent().getClassName());
        Host.removeWidget();
    }

    @Test
    public void drawsTheLayersTheSettingsChoose() {
        Bitmap drawn = draw();
        assertEquals(layer(R.drawable.mojiban_1, 45, 360), at(drawn, 45, 360));
        assertEquals(layer(R.drawable.waku_1, 45, 385), at(drawn, 45, 385));
        assertEquals(layer(R.drawable.memori_3, 45, 337), at(drawn, 45, 337));
        assertEquals(layer(R.drawable.number_2_li, -5, 336), at(drawn, -5, 336));
        // 15:30: the hour hand halfway from 3 to 4, the minute hand at 6
        assertEquals(layer(R.drawable.hari_14_1_2, 0, 100), at(drawn, 105, 120));
        assertEquals(layer(R.drawable.hari_14_1, 0, 200), at(drawn, 183, 150));

        // commit() writes synchronously, so the next draw() already sees the new choices.
        Host.prefs().edit().putString("banmen", "5").putString("waku_color", "3").putString("memori", "1")
                .putString("number", "9").putString("num_design", "ro").putString("hari", "12")
                .putString("hari_color", "3").putBoolean("date_disp", true).putBoolean("logo_disp", true)
                .putString("logo_color", "4").putBoolean("sub_logo_sw", true).putString("sub_logo_color", "2")
                .commit();
        drawn = draw();
        assertEquals(layer(R.drawable.mojiban_5, 45, 360), at(drawn, 45, 360));
        assertEquals(layer(R.drawable.waku_3, 45, 385), at(drawn, 45, 385));
        assertEquals(layer(R.drawable.memori_1, 45, 337), at(drawn, 45, 337));
        assertEquals(layer(R.drawable.number_9_ro, -5, 336), at(drawn, -5, 336));
        assertEquals(layer(R.drawable.hari_12_3_2, 0, 100), at(drawn, 105, 120));
        // Only a minimum number of near-matching pixels per box is required, not where they lie.
        assertTrue(count(drawn, 590, 370, 690, 430, Color.WHITE) > 1000);
        assertTrue(count(drawn, 590, 370, 690, 430, Color.BLACK) > 20);
        assertTrue(count(drawn, 250, 215, 550, 255, Color.RED) > 50);
        assertTrue(count(drawn, 300, 495, 500, 530, Color.BLACK) > 50);
    }

    @Test
    public void secondHandJittersOnlyWhenChosen() {
        Host.prefs().edit().putBoolean("sec_disp", true).putString("setting_sec_color", "1").commit();
        int hand = layer(R.drawable.b_hari_1, 0, 300);
        Bitmap drawn = draw();
        // Six degrees per second, so second 10 reads 60 degrees.
        assertEquals(hand, at(drawn, second * 6, 300));

        Host.prefs().edit().putString("move_sec", "2").commit();
        drawn = draw();
        assertNotEquals(hand, at(drawn, second * 6, 300));
        boolean shifted = false;
        // With this setting the exact angle must differ, but the hand colour has to appear
        // somewhere 1.5 to 4.5 degrees ahead, sampled every quarter degree.
        for (double angle = second * 6 + 1.5; angle <= second * 6 + 4.5; angle += 0.25) {
            shifted |= at(drawn, angle, 300) == hand;
        }
        assertTrue(shifted);
    }
}
