/*
 * Shows the settings for an alarm and a chime and keeps their AlarmManager schedules in step with
 * the stored preferences. The activity hosts SettingsFragment, loads a banner ad and asks for the
 * kengen permissions. The fragment fills the two sound lists from RingtoneManager, enables or
 * disables the detail preferences to match the alarm_sw and jihou_sw switches, and calls
 * TimerTimer to set or cancel a schedule when a switch flips or a new alarm time is picked.
 * Activity and fragment share state through static fields: the activity sets context_get, the
 * fragment sets sharedPreferences, the switch fields and alarmTimePreference, and tsuchi_check and
 * onResume read them. The two switches stay disabled until notifications are permitted.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import android.Manifest;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TimePicker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Calendar;
import java.util.Map;

public class SettingsActivity extends AppCompatActivity {
    /**
     * Base context set in onCreate. The fragment passes it to TimerTimer, and tsuchi_check checks
     * the notification permission against it, so both need onCreate to have run.
     */
    private static Context context_get ;
    private AdManagerAdView adManagerAdView;
    private static SwitchPreference switchPreference_ala;
    private static SwitchPreference switchPreference_ji;
    /**
     * Requested as one batch in onCreate. POST_NOTIFICATIONS must stay at index 1, because
     * onRequestPermissionsResult checks only that position.
     */
    private static String[] kengen = {Manifest.permission.SCHEDULE_EXACT_ALARM,Manifest.permission.POST_NOTIFICATIONS,Manifest.permission.WAKE_LOCK,Manifest.permission.VIBRATE,Manifest.permission.USE_EXACT_ALARM};
    /**
     * Registered while the activity is constructed, as the result API requires registration before
     * the activity starts; the launch happens in onCreate.
     */
    private final ActivityResultLauncher<String[]> requestPermissionsLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), isGranted -> {
                for(Map.Entry<String, Boolean> grantResult : isGranted.entrySet())
                {

                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // On recreation the fragment manager restores the existing SettingsFragment, so adding a
        // new one only when there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // commit() above runs the transaction after onCreate returns, so this is already set by
        // the time the fragment's onCreatePreferences uses it.
        context_get = getBaseContext();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.adManagerAdView = findViewById(R.id.adManagerAdView);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adManagerAdView.loadAd(adRequest);
        for(String kengenn:kengen)
        {
            int hantei = ActivityCompat.checkSelfPermission(context_get, kengenn);
        }
        // Asks for every entry of kengen on each onCreate, including after the restart done in
        // onRequestPermissionsResult.
        requestPermissionsLauncher.launch(kengen);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Acts as its own listener for three things: a click on ala_time opens a TimePickerDialog,
     * whose chosen time comes back to onTimeSet, and while registered, every write to the default
     * preferences comes back to onSharedPreferenceChanged.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceClickListener, TimePickerDialog.OnTimeSetListener, SharedPreferences.OnSharedPreferenceChangeListener{

        /**
         * Builds the screen in a fixed order. The two sound lists are filled and selected first,
         * then the detail preferences get the enabled state of their switch, then the change
         * listener is registered, and tsuchi_check runs last, because it needs the switch fields
         * assigned just before.
         */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.root_preferences, rootKey);
            //ドロップダウンリスト
            //着信音の名前を引っ張ってくる
            RingtoneManager jihouoto = new RingtoneManager(getContext());
            // TYPE_ALL lists ringtone, notification and alarm sounds together. Both lists use it,
            // and only their fallback default differs.
            jihouoto.setType(RingtoneManager.TYPE_ALL);
            Cursor cursor = jihouoto.getCursor();
            ////「表示する項目」
            CharSequence[] jihouoto_title = new CharSequence[cursor.getCount()];
            ////「実際にデータ保持しておく項目」
            CharSequence[] jihouoto_uri = new CharSequence[cursor.getCount()];
            //選択済みアラーム音のURI
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            // The stored value is the URI string this ListPreference saved under the same key.
            Uri jihouoto_selected = Uri.parse(sharedPreferences.getString("jihou_oto", ""));
            int jihouoto_selected_position = jihouoto.getRingtonePosition(jihouoto_selected);

            // When the stored sound is not in the list, getRingtonePosition returns -1 and the
            // selection falls back to the device's default notification sound, then to the first
            // entry. For example, a stored sound that was removed, with the default at position 4,
            // selects index 4.
            if (jihouoto_selected_position < 0) {
                Uri defaultAlarmUri = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_NOTIFICATION);
                jihouoto_selected_position = jihouoto.getRingtonePosition(defaultAlarmUri);
                if (jihouoto_selected_position < 0) {
                    jihouoto_selected_position = 0;
                }
            }
            int jihouoto_index = cursor.getColumnIndex("title");
            cursor.moveToFirst();
            // Title and URI for index i go into the same array slot, so entry i of the displayed
            // list saves the URI of the sound it names.
            for (int i = 0; i < cursor.getCount(); i++) {
                Uri jihouoto_u = jihouoto.getRingtoneUri(i);
                jihouoto_title[i] = cursor.getString(jihouoto_index);
                jihouoto_uri[i] = jihouoto_u.toString();
                cursor.moveToNext();
            }
            ListPreference jihouoto_L = findPreference("jihou_oto");
            if (jihouoto_L != null) {
                jihouoto_L.setEntries(jihouoto_title);
                jihouoto_L.setEntryValues(jihouoto_uri);
                // setValueIndex also stores the chosen URI in the preferences. The change listener
                // is only registered further down, so this write does not reach
                // onSharedPreferenceChanged.
                jihouoto_L.setValueIndex(jihouoto_selected_position);
            }
            // Same steps for the alarm sound list, but a missing selection falls back to the
            // default alarm sound instead of the notification sound.
            RingtoneManager alarm_name = new RingtoneManager(getContext());

            alarm_name.setType(RingtoneManager.TYPE_ALL);
            Cursor cursor1 = alarm_name.getCursor();
            //「表示する項目」
            CharSequence[] alarm_name_title = new CharSequence[cursor1.getCount()];
            //「実際にデータ保持しておく項目」
            CharSequence[] alarm_name_uri = new CharSequence[cursor1.getCount()];
            //選択済みアラーム音のURI
            Uri alarm_name_selected = Uri.parse(sharedPreferences.getString("ala_name", ""));
            int alarm_name_selected_position = alarm_name.getRingtonePosition(alarm_name_selected);

            if (alarm_name_selected_position < 0) {
                Uri defaultAlarmUri = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_ALARM);
                alarm_name_selected_position = alarm_name.getRingtonePosition(defaultAlarmUri);
                //デフォルト
                if (alarm_name_selected_position < 0) {
                    alarm_name_selected_position = 0;
                }
            }
            int alarm_index = cursor1.getColumnIndex("title");
            cursor1.moveToFirst();
            for (int i = 0; i < cursor1.getCount(); i++) {
                Uri alarm_name_u = alarm_name.getRingtoneUri(i);
                alarm_name_title[i] = cursor1.getString(alarm_index);
                alarm_name_uri[i] = alarm_name_u.toString();
                cursor1.moveToNext();
            }
            ListPreference alarm_name_L = findPreference("ala_name");
            if (alarm_name_L != null) {
                alarm_name_L.setEntries(alarm_name_title);
                alarm_name_L.setEntryValues(alarm_name_uri);
                alarm_name_L.setValueIndex(alarm_name_selected_position);
            }


            // Both switches read as off when never stored, which takes the disable branches below.
            boolean alarm_first = sharedPreferences.getBoolean("alarm_sw",false);
            boolean jihouoto_first = sharedPreferences.getBoolean("jihou_sw",false);
            Global.alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
            switchPreference_ji = findPreference("jihou_sw");
            switchPreference_ala = findPreference("alarm_sw");
            // With the alarm on and alarm_sound_length at "0", the sound picker is disabled;
            // onSharedPreferenceChanged applies the same rule when that length changes.
            if(alarm_first == true)
            {
                ListPreference alarm_name_list = findPreference("ala_name");
                ListPreference alarm_sound_length = findPreference("alarm_sound_length");
                if(alarm_sound_length.getValue().equals("0"))
                {
                    alarm_name_list.setEnabled(false);
                }
            }
            if(jihouoto_first == true)
            {
                ListPreference jihou_oto = findPreference("jihou_oto");
                ListPreference jihou_sound_length = findPreference("jihou_sound_length");
                if(jihou_sound_length.getValue().equals("0"))
                {
                    jihou_oto.setEnabled(false);
                }
            }
            // アラームに関する詳細設定
            if(alarm_first == false)
            {
                // A switch that is off disables all six alarm detail preferences. This is the same
                // state the alarm_sw branch of onSharedPreferenceChanged produces, so the screen
                // opens as the listener would leave it.
                EditTextPreference alarm_messe = findPreference("ala_messe");
                Preference alarm_time = findPreference("ala_time");
                ListPreference alarm_name_list = findPreference("ala_name");
                ListPreference alarm_sound_length = findPreference("alarm_sound_length");
                ListPreference alarm_vibe_length = findPreference("alarm_vibe_length");
                ListPreference alarm_light_length = findPreference("alarm_light_length");
                alarm_messe.setEnabled(false);
                alarm_time.setEnabled(false);
                alarm_name_list.setEnabled(false);
                alarm_sound_length.setEnabled(false);
                alarm_vibe_length.setEnabled(false);
                alarm_light_length.setEnabled(false);
            }

            //時報に関する詳細設定
            if(jihouoto_first == false)
            {
                // Same for the chime: the message, sound and three length preferences are disabled
                // while jihou_sw is off.
                EditTextPreference messe = findPreference("messe");
                ListPreference jihou_oto = findPreference("jihou_oto");
                ListPreference jihou_sound_length = findPreference("jihou_sound_length");
                ListPreference jihou_vibe_length = findPreference("jihou_vibe_length");
                ListPreference jihou_light_length = findPreference("jihou_light_length");
                messe.setEnabled(false);
                jihou_oto.setEnabled(false);
                jihou_sound_length.setEnabled(false);
                jihou_vibe_length.setEnabled(false);
                jihou_light_length.setEnabled(false);
            }

            alarmTimePreference = findPreference("ala_time");
            alarmTimePreference.setOnPreferenceClickListener(this);
            //プリファレンスの変更を検知できるようにする
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);

            //デフォルトのテキスト表示
            int ji = sharedPreferences.getInt("ji-ala", 0);
            int hun = sharedPreferences.getInt("hun-ala", 0);
            // The hour is printed as is and the minute is padded to two digits: 7 and 5 give
            // "7:05", and with nothing stored it shows "0:00".
            alarmTimePreference.setSummary(ji + ":" + String.format("%02d", hun));
            tsuchi_check();
        }



        //設定が変更されたとき
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Runs for every key written to the default preferences. Only the two switches and the
            // two sound lengths are handled, so keys such as ji-ala and hun-ala, written by
            // onTimeSet, fall through to default.
            boolean jihouoto_flag = sharedPreferences.getBoolean("jihou_sw", false);
            boolean alarm_flag = sharedPreferences.getBoolean("alarm_sw", false);
            EditTextPreference alarm_messe = findPreference("ala_messe");
            Preference alarm_time = findPreference("ala_time");
            ListPreference alarm_name = findPreference("ala_name");
            ListPreference alarm_sound_length = findPreference("alarm_sound_length");
            ListPreference alarm_vibe_length = findPreference("alarm_vibe_length");
            ListPreference alarm_light_length = findPreference("alarm_light_length");
            EditTextPreference messe = findPreference("messe");
            ListPreference jihou_oto = findPreference("jihou_oto");
            ListPreference jihou_sound_length = findPreference("jihou_sound_length");
            ListPreference jihou_vibe_length = findPreference("jihou_vibe_length");
            ListPreference jihou_light_length = findPreference("jihou_light_length");
            switch (key){
                case "alarm_sw":
                    if(alarm_flag == true)
                    {
                        // Turning the switch on schedules the alarm from the stored hour and
                        // minute. Turning it off cancels the equal pending intent.
                        TimerTimer.alarm_time_set(context_get, sharedPreferences);
                        alarm_messe.setEnabled(true);
                        alarm_time.setEnabled(true);
                        alarm_name.setEnabled(true);
                        alarm_sound_length.setEnabled(true);
                        alarm_vibe_length.setEnabled(true);
                        alarm_light_length.setEnabled(true);
                    }
                    if(alarm_flag == false)
                    {
                        TimerTimer.alarm_time_cancel(context_get);
                        alarm_messe.setEnabled(false);
                        alarm_time.setEnabled(false);
                        alarm_name.setEnabled(false);
                        alarm_sound_length.setEnabled(false);
                        alarm_vibe_length.setEnabled(false);
                        alarm_light_length.setEnabled(false);
                    }
                    break;
                case "jihou_sw":
                    if(jihouoto_flag == true)
                    {
                        // Turning the chime on schedules it for the top of the next hour; turning
                        // it off cancels it.
                        TimerTimer.jihou_time_set(context_get);
                        messe.setEnabled(true);
                        jihou_oto.setEnabled(true);
                        jihou_sound_length.setEnabled(true);
                        jihou_vibe_length.setEnabled(true);
                        jihou_light_length.setEnabled(true);
                    }
                    if(jihouoto_flag == false)
                    {
                        TimerTimer.jihou_time_cancel(context_get);
                        messe.setEnabled(false);
                        jihou_oto.setEnabled(false);
                        jihou_sound_length.setEnabled(false);
                        jihou_vibe_length.setEnabled(false);
                        jihou_light_length.setEnabled(false);
                    }
                    break;
                // A sound length of "0" disables the matching sound picker, and any other value
                // enables it again; the chime case below follows the same rule.
                case "alarm_sound_length":
                    if(alarm_sound_length.getValue().equals("0"))
                    {
                        alarm_name.setEnabled(false);
                    }
                    else
                    {
                        alarm_name.setEnabled(true);
                    }
                    break;
                case "jihou_sound_length":
                    if(jihou_sound_length.getValue().equals("0"))
                    {
                        jihou_oto.setEnabled(false);
                    }
                    else
                    {
                        jihou_oto.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Registered in onCreatePreferences; a destroyed fragment no longer follows the changes.
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Opens a 24-hour picker preset to the stored alarm time, or to the current time when
            // none is stored: with nothing saved at 14:37, the picker starts at 14:37.
            Calendar calendar = Calendar.getInstance();
            int ji = calendar.get(Calendar.HOUR_OF_DAY);
            int hun = calendar.get(Calendar.MINUTE);
            ji = sharedPreferences.getInt("ji-ala", ji);
            hun = sharedPreferences.getInt("hun-ala", hun);
            TimePickerDialog dialog = new TimePickerDialog(getContext(), this, ji, hun, true);
            dialog.show();

            // Returning false leaves the click unconsumed, so the preference still does its
            // default click handling.
            return false;
        }

        @Override
        public void onTimeSet(TimePicker view, int hours, int min) {
            // Commits the picked time before calling alarm_time_set, which reads ji-ala and
            // hun-ala back from the same preferences. Picking 6:05 stores 6 and 5, shows "6:05"
            // and schedules the next 6:05.
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("ji-ala", hours);
            editor.putInt("hun-ala", min);
            editor.commit();
            alarmTimePreference.setSummary(hours + ":" + String.format("%02d", min));
            TimerTimer.alarm_time_set(context_get, sharedPreferences);
        }
    }
    /**
     * Enables the chime and alarm switches only while POST_NOTIFICATIONS is granted, and disables
     * them otherwise. It is static and reads context_get and the two switch fields, so it works
     * only after onCreate and the fragment's findPreference calls have set them.
     */
    private static void tsuchi_check()
    {
        int check = ContextCompat.checkSelfPermission(context_get,android.Manifest.permission.POST_NOTIFICATIONS);
        if(check != PackageManager.PERMISSION_GRANTED)
        {
            switchPreference_ji.setEnabled(false);
            switchPreference_ala.setEnabled(false);
        }
        else
        {
            switchPreference_ji.setEnabled(true);
            switchPreference_ala.setEnabled(true);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results come in kengen's order, where POST_NOTIFICATIONS is second; an interrupted
        // request comes back with empty arrays. When it is granted, the activity restarts without
        // animation so the fragment rebuilds with the switches enabled.
        if(permissions.length > 1 && permissions[1].equals(Manifest.permission.POST_NOTIFICATIONS) && grantResults[1] ==  PackageManager.PERMISSION_GRANTED)
        {
            switchPreference_ji.setEnabled(true);
            switchPreference_ala.setEnabled(true);
            finish();
            overridePendingTransition(0,0);//アニメーションさせない
            startActivity(getIntent());
            overridePendingTransition(0,0);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static so the static nested fragment and the static helpers can share them. Each new
     * fragment overwrites them in onCreatePreferences.
     */
    private static Preference alarmTimePreference;
    private static SharedPreferences sharedPreferences;
    private static VibrationPlayStop vibrationPlayStop = new VibrationPlayStop();

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Unchecks the alarm switch when the stored flag is off, so the switch matches it; a
        // stored true leaves the switch unchanged. It reads sharedPreferences and
        // switchPreference_ala as set by the fragment.
        boolean alarm = sharedPreferences.getBoolean("alarm_sw",false);
        if(alarm == false)
        {
            switchPreference_ala.setChecked(false);
        }
    }

    public void finish() {
        super.finish();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
