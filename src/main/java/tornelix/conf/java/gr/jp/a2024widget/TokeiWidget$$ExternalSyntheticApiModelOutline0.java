/*
 * Static helper that builds a NotificationChannel from an id, a display name and an importance
 * level.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import android.app.NotificationChannel;

public final class TokeiWidget$$ExternalSyntheticApiModelOutline0 {
    public static NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }
}
