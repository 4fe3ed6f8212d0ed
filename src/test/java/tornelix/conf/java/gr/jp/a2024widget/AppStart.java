package tornelix.conf.java.gr.jp.a2024widget;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric, its host here, as a user does (see the README): places the
 * widget, lets it tick, saves its picture, taps it to open the settings screen and saves that.
 * Not a test: surefire runs it only when asked for it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * PNG is lossless, so the quality value of 100 has no effect.
     */
    private static void save(Bitmap picture, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + path);
    }

    @Test
    public void start() throws Exception {
        Host.seedRingtones();
        Host.grantNotifications();
        Host.placeWidget(new LocalService());
        // A real sleep, because the widget's loop thread runs on wall-clock time; idle then
        // delivers the redraw that the thread posted.
        Thread.sleep(2500);
        Host.idle();
        save(Host.widgetBitmap(), "target/widget.png");

        // The tap only records the activity that it starts; the activity is then built from that
        // intent.
        Host.widgetImage().performClick();
        Intent opened = shadowOf(Host.app()).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, opened).setup().get();
        Host.idle();
        View screen = settings.getWindow().getDecorView();
        // The size comes from the decor view that setup() laid out, at the screen size set in
        // @Config.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        save(shot, "target/settings.png");
        Host.removeWidget();
    }
}
