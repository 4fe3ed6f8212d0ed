package tornelix.conf.java.gr.jp.a2024widget;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import androidx.preference.PreferenceManager;

public class VibrationPlayStop extends Application {

    public static Vibrator vibrator;
    public static SharedPreferences sharedPreferences;
    private static Handler handler;

    public void vibe_on(String command)
    {//バイブレーション開始
        // Requires Global.context_g to have been set by TokeiWidget.onEnabled; otherwise this
        // throws a NullPointerException.
        vibrator = (Vibrator) Global.context_g.getSystemService(VIBRATOR_SERVICE);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Global.context_g);

        String long_time="0";
        // "alarm" gives 15 s and "jihou" gives 30 s; any other command gives 0, which stops the
        // vibration almost at once.
        if(command.equals("alarm")) long_time="15"; else if (command.equals("jihou")) long_time="30";

        Log.d("info--->", "時報バイブの時間は？"+long_time);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("info--->", "vibe play 7");

            long[] vibration_pattern = { 0, 100, 500, 100, 500, 100,500,100,500,100,500};
            // Repeat index 0 loops the pattern forever; only the delayed vibe_off ends it.
            VibrationEffect vibe_pattern = VibrationEffect.createWaveform(vibration_pattern, 0);  //ブルブルカラーン

            vibrator.vibrate(vibe_pattern);
        } else {
            Log.d("info--->", "vibe play 7");
            long[] vibration_pattern = { 0, 100, 1000, 100, 1000, 100,1000};
            vibrator.vibrate(vibration_pattern,0);
        }

        // Handler() with no argument binds to the calling thread's Looper, so this must be called
        // on a thread that has one. The stop that an earlier call left pending is dropped, so it
        // cannot end this vibration early.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        handler = new Handler();
        handler.postDelayed( new Runnable() { //こいつは遅延の操作
            @Override
            public void run() {
                vibe_off();
            }
        }, Long.parseLong(long_time) * 1000); //指定秒数後に停止

    }

    public void vibe_off()
    {//バイブレーション停止

        if(vibrator != null) {
            vibrator.cancel();
            // Cleared so that a second vibe_off does nothing until the next vibe_on.
            vibrator = null;
            Log.d("info--->", "vibe play 8（cancel）");

        }
    }
}
