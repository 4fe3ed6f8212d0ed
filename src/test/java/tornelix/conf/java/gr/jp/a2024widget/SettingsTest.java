package tornelix.conf.java.gr.jp.a2024widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() {
        Host.seedRingtones();
    }

    private PreferenceFragmentCompat open() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        Host.idle();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    @Test
    public void opensWithRingtoneLists() {
        PreferenceFragmentCompat fragment = open();
        ListPreference chime = fragment.findPreference("jihou_oto");
        assertEquals(3, chime.getEntries().length);
        assertEquals("Bell", chime.getEntries()[0].toString());
        System.out.println(chime.getValue());
    }
}
