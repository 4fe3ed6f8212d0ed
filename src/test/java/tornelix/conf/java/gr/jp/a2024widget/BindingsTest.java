/*
 * Inflates each generated view binding class once and checks that its fields are bound: all widget
 * image and text views are non-null, the settings and space roots are the same objects as their
 * named fields, and views nested in the settings layout, the ad view and the preferences
 * container, can be found by id.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tornelix.conf.java.gr.jp.a2024widget.databinding.NewAppWidgetBinding;
import tornelix.conf.java.gr.jp.a2024widget.databinding.SettingsActivityBinding;
import tornelix.conf.java.gr.jp.a2024widget.databinding.SpaceBinding;
import tornelix.conf.java.gr.jp.a2024widget.databinding.TokeiWidgetBinding;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void eachBindingInflatesItsLayoutAndFindsItsViews() {
        LayoutInflater inflater = LayoutInflater.from(Host.app());
        NewAppWidgetBinding widget = NewAppWidgetBinding.inflate(inflater);
        for (Object view : new Object[] {widget.appwidgetText, widget.imageViewDial, widget.imageViewFun,
                widget.imageViewJi, widget.imageViewMado, widget.imageViewMemori, widget.imageViewMojiban,
                widget.imageViewSec, widget.imageViewWaku}) {
            assertNotNull(view);
        }
        SettingsActivityBinding settings = SettingsActivityBinding.inflate(inflater);
        assertSame(settings.getRoot(), settings.main);
        assertNotNull(settings.Frame.findViewById(R.id.adManagerAdView));
        assertNotNull(settings.constraintLayout3.findViewById(R.id.settings));
        SpaceBinding space = SpaceBinding.inflate(inflater);
        assertSame(space.getRoot(), space.sukima);
        assertNotNull(TokeiWidgetBinding.inflate(inflater).appwidgetText);
    }
}
