/*
 * Draws an analogue clock widget for the home screen. Dial, frame, scale, numeral and hand bitmaps
 * are picked from preferences, the hands are rotated to the current time, and the composite is
 * pushed through RemoteViews. A single background thread wakes at each whole second, broadcasts a
 * "rooping" action and redraws every placed widget through onUpdate. On each tick it also
 * reschedules GoodJob three seconds ahead, so the job runs and restarts the loop once the ticks
 * stop. onEnabled registers a runtime receiver for screen on and off and binds LocalService, and
 * screen-off flips gamen_koushin so that ticks skip drawing. All coordination goes through static
 * fields, because the system creates a fresh provider instance for each broadcast; onDeleted stops
 * the loop and releases the receiver and binding, and onDisabled cancels the pending job.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

/****************************************
 * ホーム画面、See you later
 ****************************************/
public class TokeiWidget extends AppWidgetProvider {
    /**
     * Set when onEnabled registers the receiver and binds the service, and cleared by onDeleted
     * when it releases both; the null check in onEnabled keys off this field.
     */
    private static TokeiWidget tokeiWidget; //レシーバー登録用のインスタンス
    /**
     * The last PendingIntent built by updateAppWidget; each redraw replaces it.
     */
    private static PendingIntent pendingIntent; //設定画面へ飛ぶためのインテント
    private static Vibrator vibrator;

    /**
     * Set false by screen-off and true by screen-on or onDeleted; while it is false, ticks and
     * updateAppWidget draw nothing, so the widget keeps its last image.
     */
    private static boolean gamen_koushin=true;

    /**
     * Milliseconds the loop sleeps before its next tick, always between 1 and 1000, because the
     * millisecond field runs from 0 to 999.
     */
    private static int up_hindo;

    /**
     * Offsets used to crop each rotated hand back to its original size; recomputed on every
     * redraw.
     */
    private static int henka_byou; //秒針
    private static int henka_ji;   //時針
    private static int henka_fun;  //分針

    /**
     * Hand angles in degrees, clockwise from twelve; recomputed on every redraw.
     */
    private static float kakudo_byou; //秒針の角度
    private static float kakudo_fun;  //分針の角度
    private static float kakudo_ji;   //時針の角度


    /**
     * True from onServiceConnected until onServiceDisconnected or onDeleted; it guards the call
     * into mService in onReceive.
     */
    private static boolean mBound=false;

    //オプション用
    private static float gessa=0;

    /**
     * Loop condition for the single background thread; onDeleted sets it false and clears
     * roop_thread so a later roop_start can create a new one. A thread that is no longer
     * roop_thread ends too, so a new loop never revives the old one.
     */
    private static boolean onoff = true; //スレッドのマスターON  OFF 壊れるのでスレッドを増やさない

    /**
     * Non-null while a loop thread is recorded; roop_start creates a thread only when this is
     * null, Workman checks it the same way, and onDeleted clears it.
     */
    public static Thread roop_thread; //スレッドの宣言

    /**
     * The LocalService instance handed over through the binder in onServiceConnected; onDeleted
     * drops it.
     */
    private static LocalService mService;




    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // roop_start does nothing while a loop thread is recorded, so calling it per id starts a
        // thread only on the first pass; an empty id array starts nothing and draws nothing.
        for (int appWidgetId : appWidgetIds) {
            roop_start(context);
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }



    // スレッドを開始するメソッド
    public void roop_start(Context context)  //コンテクスト駆動方式採用
    {

        // This null check stops a second thread from being started while one is recorded; onoff is
        // reset to true here because onDeleted left it false.
        if (roop_thread == null) {    //ついでに多重起動防止
            onoff = true;
            roop_thread = new Thread(
                    new Runnable() {
                        @Override
                        public void run() {
                            while (onoff && roop_thread == Thread.currentThread()) {

                                if (gamen_koushin) { //「静止起動」でないなら


                                    //インテントでレシーバーに信号を送る
                                    Intent intent = new Intent(context, TokeiWidget.class);
                                    // The broadcast is addressed explicitly to the TokeiWidget
                                    // component, so it reaches onReceive, which calls into the
                                    // bound service when mBound is set.
                                    intent.setAction("rooping");
                                    context.sendBroadcast(intent);
                                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                    int thisWidget[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, TokeiWidget.class));
                                    // Redraws every placed widget; onUpdate also calls roop_start,
                                    // which does nothing while roop_thread is set.
                                    onUpdate(context, appWidgetManager, thisWidget);
                                } else {
                                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                    ComponentName componentName = new ComponentName(context, GoodJob.class);
                                    jobScheduler.schedule(new JobInfo.Builder(1, componentName)
                                            .setMinimumLatency(3000).build());
                                    }

                                // Scheduling an id that already exists replaces that job, so each
                                // tick pushes job 1 back to no sooner than 3000 ms away; while the
                                // ticks keep coming each second it never comes due, and once they
                                // stop it runs and GoodJob starts the loop again.
                                JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                ComponentName componentName = new ComponentName(context, GoodJob.class);
                                jobScheduler.schedule(new JobInfo.Builder(1, componentName)
                                        .setMinimumLatency(3000).build());


                                //次の秒の切り替わりまで待つ
                                SimpleDateFormat moji_ms = new SimpleDateFormat("SSS");
                                Date strDate_m = new Date(System.currentTimeMillis()); //時間をミリ秒にする
                                // Aligns ticks to whole seconds: at 12:00:05.250 the format gives
                                // "250", so the loop sleeps 750 ms and wakes near 12:00:06.000; at
                                // .000 it sleeps the full 1000 ms.
                                up_hindo = 1000 - Integer.valueOf(moji_ms.format(strDate_m));
                                try {
                                    Thread.sleep(up_hindo);
                                } catch (InterruptedException e) {
                                    // An interrupt is rethrown unchecked, which ends this thread.
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    });
            roop_thread.start();
        }


    }



    /**
     * Builds one composite bitmap and pushes it to the given widget, and does nothing while
     * gamen_koushin is false. The canvas takes the dial's size, and every other part is laid over
     * the dial from its top-left corner.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {


        if (gamen_koushin) {

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);


            //******************************************************
            // 画像用のバナーをつくる
            //******************************************************

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

            //バナーの名前　置き換え処理
            String banmen_id = sharedPreferences.getString("banmen", "1");
            // Each look is chosen by building a drawable name from a preference: the default
            // banmen "1" gives mojiban_1, and getIdentifier returns 0 when no drawable has that
            // name.
            String namae_mojiban = "mojiban_" + banmen_id;
            int mojiban_int = context.getResources().getIdentifier(namae_mojiban, "drawable", context.getPackageName());
            BitmapFactory.Options options_mojiban = new BitmapFactory.Options();
            Bitmap mojiban = BitmapFactory.decodeResource(context.getResources(), mojiban_int, options_mojiban);


            //枠の名前　置き換え処理
            String waku_id = sharedPreferences.getString("waku_color", "1");
            String namae_waku = "waku_" + waku_id;
            int waku_int = context.getResources().getIdentifier(namae_waku, "drawable", context.getPackageName());
            BitmapFactory.Options options_waku = new BitmapFactory.Options();
            Bitmap waku = BitmapFactory.decodeResource(context.getResources(), waku_int, options_waku);


            //数字の名前　置き換え処理
            String number_id = sharedPreferences.getString("number", "2");
            String num_design = sharedPreferences.getString("num_design", "li");
            // The numeral image combines two preferences: the defaults number "2" and num_design
            // "li" give number_2_li.
            String namae_number = "number_" + number_id + "_" + num_design;
            int number_int = context.getResources().getIdentifier(namae_number, "drawable", context.getPackageName());
            BitmapFactory.Options options_num = new BitmapFactory.Options();
            Bitmap number = BitmapFactory.decodeResource(context.getResources(), number_int, options_num);

            //目盛りの名前　置き換え処理
            String memori_id = sharedPreferences.getString("memori", "3");
            String namae_memori = "memori_" + memori_id;
            int memori_int = context.getResources().getIdentifier(namae_memori, "drawable", context.getPackageName());
            BitmapFactory.Options options_memori = new BitmapFactory.Options();
            Bitmap memori = BitmapFactory.decodeResource(context.getResources(), memori_int, options_memori);

            //日付窓の表示
            boolean date_disp = sharedPreferences.getBoolean("date_disp", false);

            // The date window image has a fixed name, and it is decoded even when date_disp is
            // false.
            int date_null_int = context.getResources().getIdentifier("mado2", "drawable", context.getPackageName());
            BitmapFactory.Options options_date_null = new BitmapFactory.Options();
            Bitmap date_null = BitmapFactory.decodeResource(context.getResources(), date_null_int, options_date_null);


            //ロゴ表示
            //文字色のsetting
            boolean logo_text_key = sharedPreferences.getBoolean("logo_disp", false);


            boolean logo_italic_key = sharedPreferences.getBoolean("logo_italic", false);

            //サブロゴ表示
            boolean sub_logo_sw = sharedPreferences.getBoolean("sub_logo_sw", false);


            String sub_logo_color = sharedPreferences.getString("sub_logo_color", "1");

            // Size and position values are read as strings and parsed later with Float.parseFloat
            // or Integer.parseInt, which throw on non-numeric text.
            String sub_logo_size = sharedPreferences.getString("sub_logo_size", "30");

            //位置調整
            String iti = sharedPreferences.getString("logo_ichi", "0");

            //サブロゴ位置調整
            String sub_iti = sharedPreferences.getString("sub_logo_ichi", "0");

            //Date 位置調整
            String date_iti = sharedPreferences.getString("date_ichi", "0");


            //******************************************************
            // 画像用の秒針をつくる
            //******************************************************

            boolean sec_disp = sharedPreferences.getBoolean("sec_disp", false);

            String sec_hari_id = sharedPreferences.getString("setting_sec_color", "3");
            // The name of the second-hand image: the default "3" gives b_hari_3.
            String namae_byou = "b_hari_" + sec_hari_id;
            int b_hari_int = context.getResources().getIdentifier(namae_byou, "drawable", context.getPackageName());
            BitmapFactory.Options options_b = new BitmapFactory.Options();
            Bitmap b_hari = BitmapFactory.decodeResource(context.getResources(), b_hari_int, options_b);


            //******************************************************
            // 画像用の針をつくる
            //******************************************************

            String hari_id = sharedPreferences.getString("hari", "14");
            String hari_color_id = sharedPreferences.getString("hari_color", "1");
            // The "_2" suffix picks the hour-hand image; the same name without the suffix (below) is
            // the minute hand.
            String namae_t_hari = "hari_" + hari_id + "_" + hari_color_id + "_2";
            int t_hari_int = context.getResources().getIdentifier(namae_t_hari, "drawable", context.getPackageName());
            BitmapFactory.Options options_t = new BitmapFactory.Options(); //時針
            Bitmap t_hari = BitmapFactory.decodeResource(context.getResources(), t_hari_int, options_t);

            // The defaults hari "14" and hari_color "1" give hari_14_1 for the minute hand and
            // hari_14_1_2 for the hour hand.
            String namae_hari = "hari_" + hari_id + "_" + hari_color_id;
            int hari_int = context.getResources().getIdentifier(namae_hari, "drawable", context.getPackageName());
            BitmapFactory.Options options_fun = new BitmapFactory.Options(); //分針
            Bitmap hari = BitmapFactory.decodeResource(context.getResources(), hari_int, options_fun);

            // H is the hour from 0 to 23, and m and s are the minute and second without padding,
            // so each parses directly as an int.
            SimpleDateFormat moji_ji = new SimpleDateFormat("H"); //時
            SimpleDateFormat moji_fun = new SimpleDateFormat("m"); //分
            SimpleDateFormat moji_byou = new SimpleDateFormat("s"); //秒

            gessa=(float) (gessa+0.12345);


            // A single timestamp feeds all three fields, so the hands agree with each other.
            Date strDate = new Date(System.currentTimeMillis());

            String str_ji = moji_ji.format(strDate);
            String str_fun = moji_fun.format(strDate);
            String str_byou = moji_byou.format(strDate);
            String move_byou = sharedPreferences.getString("move_sec", "0");

            //針の回転　
            Matrix mtx_b = new Matrix(); //(回転用のマトリクスを宣言)
            // Six degrees per second, so 30 s gives 180 degrees; the second hand jumps once per
            // second, with no part of a second added.
            kakudo_byou = Integer.parseInt(str_byou) * 6;


            // With move_sec "2", nextInt(3) gives 0 to 2, plus 2, so 2 to 4 degrees are added and
            // kept in Global.zure; at 30 s the hand is drawn at 182 to 184 degrees.
            if (move_byou.equals("2"))
            { Global.zure=new Random().nextInt(3) + 2; //針がとんでいく！！

                kakudo_byou = Integer.parseInt(str_byou) * 6 + Global.zure;

            }

            // Rotates about the image centre; createBitmap with a rotation matrix returns a bitmap
            // sized to the rotated bounding box, which is larger than the original.
            mtx_b.postRotate(kakudo_byou, b_hari.getWidth() / 2, b_hari.getHeight() / 2);  //回転角を指定

            Bitmap kaiten_byou = Bitmap.createBitmap(b_hari, 0, 0, b_hari.getWidth(), b_hari.getHeight(), mtx_b, true); //回転したビットマップを作る


            // Half the growth in height: a 100 x 100 hand turned 45 degrees becomes about 142 x
            // 142, giving 21. The same offset is used for x, which centres the crop when the image
            // is square.
            henka_byou = (kaiten_byou.getHeight() - b_hari.getHeight()) / 2; //横幅縦幅の誤差を割り出す

            // Cuts an original-size window back out of the rotated bitmap, so the pivot lands
            // where it was in the unrotated image.
            Bitmap byoushin = Bitmap.createBitmap(kaiten_byou, henka_byou, henka_byou, b_hari.getWidth(), b_hari.getHeight());

            Matrix mtx = new Matrix(); //(回転用のマトリクスを宣言)

            //13時以降は12時間表記に直す
            if (Integer.parseInt(str_ji) >= 13) {
                // Thirty degrees per hour plus half a degree per minute: 15:40 gives 3 x 30 + 40 x
                // 0.5 = 110. Hour 12 is not reduced and gives 360 plus the minutes, the same
                // direction as hour 0.
                kakudo_ji = (Integer.parseInt(str_ji) - 12) * 30 + Integer.parseInt(str_fun) * 0.5F; //角度ここで決定
            } else {
                kakudo_ji = Integer.parseInt(str_ji) * 30 + Integer.parseInt(str_fun) * 0.5F; //角度ここで決定
            }

            mtx.postRotate(kakudo_ji, t_hari.getWidth() / 2, t_hari.getHeight() / 2);  //回転角を指定

            Bitmap kaiten_ji = Bitmap.createBitmap(t_hari, 0, 0, t_hari.getWidth(), t_hari.getHeight(), mtx, true); //回転したビットマップを作る


            henka_ji = (kaiten_ji.getHeight() - t_hari.getHeight()) / 2; //横幅縦幅の誤差を割り出す
            Bitmap jishin = Bitmap.createBitmap(kaiten_ji, henka_ji, henka_ji, t_hari.getWidth(), t_hari.getHeight()); //回転した土台(針画像をもとに戻す)

            //分針の処理

            Matrix mt_fun = new Matrix(); //(回転用のマトリクスを宣言)

            // Six degrees per minute plus 0.1 per second: 40 min 30 s gives 240 + 3 = 243 degrees.
            kakudo_fun = Integer.parseInt(str_fun) * 6 + Integer.parseInt(str_byou) * 0.1F;
            mt_fun.postRotate(kakudo_fun, hari.getWidth() / 2, hari.getHeight() / 2);  //回転角を指定

            Bitmap kaiten_fun = Bitmap.createBitmap(hari, 0, 0, hari.getWidth(), hari.getHeight(), mt_fun, true); //回転したビットマップを作る


            henka_fun = (kaiten_fun.getHeight() - hari.getHeight()) / 2; //横幅縦幅の誤差を割り出す

            Bitmap funshin = Bitmap.createBitmap(kaiten_fun, henka_fun, henka_fun, hari.getWidth(), hari.getHeight()); //回転した土台(針画像をもとに戻す)


            //**************************************************
            // 文字盤用の画像の大きさを取得
            //**************************************************

            int mojiban_wide = mojiban.getWidth(); //横
            int mojiban_dept = mojiban.getHeight(); //縦

            //**************************************************
            // 合成用の画像の生成
            //**************************************************

            Bitmap bmp = Bitmap.createBitmap(mojiban_wide, mojiban_dept, Bitmap.Config.ARGB_8888);
            // Layers are drawn in order, each over the one before: dial, frame, scale, numerals,
            // date, logo, sub-logo, then the hour, minute and second hands on top.
            Canvas canvas = new Canvas(bmp);

            canvas.drawBitmap(mojiban, 0, 0, null);

            canvas.drawBitmap(waku, 0, 0, null);

            //目盛りを上に…
            canvas.drawBitmap(memori, 0, 0, null);

            //数字を上に…
            canvas.drawBitmap(number, 0, 0, null);

            if (date_disp) {//日付の表示
                canvas.drawBitmap(date_null, 0, 0, null);
                Paint pt_date = new Paint();
                float textSize = 35f; // テキストサイズ

                pt_date.setTextSize(textSize);
                pt_date.setTextAlign(Paint.Align.CENTER);
                pt_date.setAntiAlias(true);
                pt_date.setShadowLayer(0.5f, 1, 1, Color.GRAY);
                pt_date.setTextScaleX(1.4f);
                pt_date.setTypeface(Typeface.SERIF);
                pt_date.setColor(Color.BLACK);

                float ascent = pt_date.ascent();


                Calendar calendar = Calendar.getInstance(); //カレンダークラス
                calendar.setTimeInMillis(System.currentTimeMillis());

                // The day of the month, from 1 to 31, drawn without padding.
                int kyou = calendar.get(Calendar.DATE); //今日の日付
                // The x position is 160 px in from the right edge, shifted by date_ichi. The y
                // position centres the text vertically using ascent (a negative value, hence
                // -ascent). Integer.parseInt throws if date_ichi is not numeric.
                canvas.drawText(String.valueOf(kyou), mojiban.getWidth() - (160 + Integer.parseInt(date_iti)), mojiban.getHeight() / 2 + (-ascent) / 2 * 0.8f, pt_date);
            }

            //ロゴ表示
            if (logo_text_key) {//ロゴテキスト消したり出したり


                // Logo text, colour and size are read only when the logo is on; the defaults give
                // white "Simple Clock" at size 30.
                String logo_text = sharedPreferences.getString("logo_text", "Simple Clock");
                String logo_color = sharedPreferences.getString("logo_color", "1");
                String logo_size = sharedPreferences.getString("logo_size", "30");


                Paint pt = new Paint();

                // A colour value other than "1" to "6" leaves the Paint at its default black; "6"
                // is an opaque custom RGB colour.
                switch (logo_color) {
                    case "1":
                        pt.setColor(Color.WHITE);
                        break;
                    case "2":
                        pt.setColor(Color.BLACK);
                        break;
                    case "3":
                        pt.setColor(Color.GRAY);
                        break;
                    case "4":
                        pt.setColor(Color.RED);
                        break;
                    case "5":
                        pt.setColor(Color.LTGRAY);
                        break;
                    case "6":
                        pt.setARGB(255, 218, 179, 80);
                        break;
                }


                pt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // Float.parseFloat throws on text that is not a number, which ends this redraw
                // with an exception.
                pt.setTextSize(Float.parseFloat(logo_size));
                pt.setAntiAlias(true);
                pt.setTextAlign(Paint.Align.CENTER); //アライン中央！
                pt.setTextScaleX(1.2f);
                // Inside this branch logo_text_key is already true, so only logo_italic decides
                // the skew.
                if (logo_text_key & logo_italic_key) {

                    pt.setTextSkewX(-0.35f); //負の数にするとイタリック
                }
                pt.setShadowLayer(0.5f, 2, 2, Color.DKGRAY); //影づけ




                // Centred horizontally, with the baseline 250 px from the top plus logo_ichi, so
                // "-20" lifts it to 230.
                canvas.drawText(logo_text, mojiban.getWidth()/2, 250 + Integer.parseInt(iti), pt); //文字盤のロゴ
            }

            if (sub_logo_sw) { //サブロゴ
                String sub_logo_text = sharedPreferences.getString("sub_logo_text", "Quartz");

                Paint pt = new Paint();
                pt.setAntiAlias(true);
                pt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                pt.setTextAlign(Paint.Align.CENTER);

                pt.setTextSize(Float.parseFloat(sub_logo_size));
                // Uses the same colour table as the main logo, so unknown values keep black.
                switch (sub_logo_color) {
                    case "1":
                        pt.setColor(Color.WHITE);
                        break;
                    case "2":
                        pt.setColor(Color.BLACK);
                        break;
                    case "3":
                        pt.setColor(Color.GRAY);
                        break;
                    case "4":
                        pt.setColor(Color.RED);
                        break;
                    case "5":
                        pt.setColor(Color.LTGRAY);
                        break;
                    case "6":
                        pt.setARGB(255, 218, 179, 80);
                        break;
                }
                // The baseline is 525 px from the top plus sub_logo_ichi; for example, "10" puts
                // it at 535.
                canvas.drawText(sub_logo_text, mojiban.getWidth() / 2, 525 + Integer.parseInt(sub_iti), pt); //サブロゴ 画像
            }


            //針の置き方

            canvas.drawBitmap(jishin, 0, 0, null);
            // The minute hand is drawn over the hour hand, and the second hand, when shown, over
            // both.
            canvas.drawBitmap(funshin, 0, 0, null);

            if (sec_disp) canvas.drawBitmap(byoushin, 0, 0, null);


            // 合成した画像をウィジェットに設定
            views.setImageViewBitmap(R.id.imageView_fun, bmp);

            // Only imageView_fun shows the composite; the other image views are hidden so they do
            // not draw alongside it.
            views.setViewVisibility(R.id.imageView_mojiban, View.INVISIBLE);

            //ホーム画面の不要なビューを隠す
            views.setViewVisibility(R.id.imageView_ji, View.INVISIBLE);
            views.setViewVisibility(R.id.imageView_waku, View.INVISIBLE);
            views.setViewVisibility(R.id.imageView_dial, View.INVISIBLE);

            Intent intent = new Intent(context, SettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // FLAG_IMMUTABLE stops anyone holding the PendingIntent from filling in or changing
            // the intent.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            // クリックで設定画面を開く
            views.setOnClickPendingIntent(R.id.imageView_fun, pendingIntent);


            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
            
        }

    }


    @Override
    public void onEnabled(Context context) {
        // Stores the context in Global.context_g, which VibrationPlayStop reads, and fetches the
        // vibrator from it; GoodJob calls this method directly as well as the system.
        Global.context_g = context;
        vibrator = (Vibrator) Global.context_g.getSystemService(Context.VIBRATOR_SERVICE);


        // Registers and binds only once: a job that runs again while both are in place adds
        // nothing; onDeleted releases them and clears tokeiWidget.
        if (tokeiWidget == null) {
            //レシーバーを作成
            tokeiWidget = new TokeiWidget();
            // SCREEN_ON and SCREEN_OFF reach only receivers registered at runtime, which is why a
            // receiver is registered here in code.
            IntentFilter filter = new IntentFilter();
            filter.addAction("rooping");
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Registered on the application context so that it outlives this short-lived
                // provider instance; RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
                context.getApplicationContext().registerReceiver(tokeiWidget, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(tokeiWidget, filter);
            }


            Intent intent = new Intent(context, LocalService.class);
            // BIND_AUTO_CREATE creates LocalService if needed; mService and mBound are set later,
            // asynchronously, in onServiceConnected.
            context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);  //サービスにバインド
        }



    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the widget actions to onUpdate, onDeleted, onEnabled and the others
        // before the screen checks below run.
        super.onReceive(context, intent);
        // Screen-off only pauses drawing; the loop thread keeps ticking and rescheduling the job.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {

                gamen_koushin = false;
            }
        if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            gamen_koushin = true;
            }


        // This runs for every broadcast the provider receives, including each rooping tick, but
        // only after the service has connected.
        if (mBound) mService.getRandomNumber();
    }

    /**
     * Redraws all placed widgets of this provider by passing their ids to onUpdate, which also
     * starts the loop if no thread is recorded.
     */
    public void koushin(Context context) {

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int thisWidget[] = appWidgetManager.getAppWidgetIds(new ComponentName(context, TokeiWidget.class));

        onUpdate(context, appWidgetManager, thisWidget);
    }


    @Override
    public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        // The restored ids get the default handling only; the loop looks up the current ids on
        // every tick.
        super.onRestored(context, oldWidgetIds, newWidgetIds);
    }


    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // The loop checks onoff at the top of each pass, so the thread ends after its current
        // sleep; clearing roop_thread lets roop_start create a new one at once.
        onoff = false; // スレッドのストップ
        mBound=false;
        roop_thread = null;


        // Reset so that a new loop starts drawing even if the last event seen was screen-off.
        gamen_koushin = true;
        //レシーバーを解除
        if(tokeiWidget!=null) {
            // The receiver and the binding are released together, because onEnabled set them up
            // together under the same null check.
            context.unregisterReceiver(tokeiWidget);
            context.getApplicationContext().unbindService(connection);
            tokeiWidget = null;
        }

        if(mService!=null)
        {
            // mService is dropped whether or not the binding had connected.
            mService=null;

        }

    }

    @Override
    public void onDisabled(Context context) {
        // The last widget is gone: the queued GoodJob would start the loop again with nothing to
        // draw. (After removing one of several widgets, it is what restarts the loop.)
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancel(1);
    }


    //サービスの専用コード
    // Static, so that onDeleted, on another instance, unbinds the connection that onEnabled bound.
    private static ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

                //バインダーを使ってバインドした結果を得る
                LocalService.LocalBinder binder = (LocalService.LocalBinder) service;
                // The binder is cast to LocalService.LocalBinder, so LocalService has to return
                // that type when bound.
                mService = binder.getService();
                mBound =true;



        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // mService keeps its old reference, and onReceive stops calling it because mBound is
            // now false.
            mBound = false;
        }

    };


    /**
     * Starts NiceService with the start call that suits the API level; NiceService stops itself.
     */
    public static void StartNiceService(Context context)
    {//停止はサービスの中で行う
        Intent intent = new Intent(context, NiceService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A service started this way must call startForeground soon, which onStartCommand does.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }


    /**
     * A foreground service that does no work of its own; it stays alive for about ten seconds and
     * then stops itself.
     */
    public static class NiceService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Runs for about 10 seconds (10 x 1000 ms) and then stops itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // StartNiceService started this with startForegroundService, which requires
                // startForeground within seconds; the notification goes to a quiet channel of its own.
                NotificationChannel channel = new NotificationChannel("102", "Service", NotificationManager.IMPORTANCE_LOW);
                getSystemService(NotificationManager.class).createNotificationChannel(channel);
                // Notification id 2; a notification needs a small icon before it can be shown, and
                // that icon is all this one sets.
                startForeground(2, new NotificationCompat.Builder(this, "102").setSmallIcon(R.mipmap.notify_icon).build());
            }
            // The 10 seconds pass on a thread of their own, so the main thread stays free.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean running=true;
                    // num counts down once per pass: the tenth pass takes it to 0, and after that
                    // pass's one-second sleep the service stops.
                    int num= 10;
                    while (running){
                        num -=1; //1秒マイナス

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                        if (num <= 0){ //もし１０秒たったら
                            Intent intent2 = new Intent(getApplicationContext(), NiceService.class);
                            // stopService with an intent naming this class stops the service from
                            // this worker thread, and the loop then ends.
                            getApplicationContext().stopService(intent2);
                            running = false;
                        }
                    }
                }
            }).start();

            // The system does not recreate the service after killing it.
            return START_NOT_STICKY;

        }
        @Override
        public IBinder onBind(Intent intent) {
            // Returning null means clients cannot bind; the service is only ever started.
            return null;
        }

    }

    /**
     * Restart hook for the clock: the loop reschedules it as job 1 on every tick, and when it runs
     * it repeats onEnabled's setup and starts the loop again.
     */
    public static class GoodJob extends JobService {
        private TokeiWidget tokeiWidget;

        @Override
        public boolean onStartJob(JobParameters params) {
            Log.d("info--->", "System information");



            tokeiWidget = new TokeiWidget();
            // Registers the receiver and binds unless both are in place, then restarts the loop if
            // it is not already running.
            tokeiWidget.onEnabled(getApplicationContext());
            tokeiWidget.roop_start(getApplicationContext());

            // Returning false means all the work is done before returning, so jobFinished is never
            // needed; once the loop is running it schedules the next job.
            return false;
        }

        @Override
        public boolean onStopJob(JobParameters params) {
            // Returning false means a stopped job is not retried; the loop schedules a new one
            // anyway.
            return false;
        }
    }


}
