/*
 * Background work task that starts the widget's clock loop when no loop thread is recorded, and
 * always reports success.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/****************************************
 * ホーム画面、See you later work man
 ****************************************/
public class Workman extends Worker {

    private TokeiWidget tokeiWidget;

    public Workman(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("info--->", "ナイス Work マン");

        // roop_start checks the same field, so this test only skips creating a provider instance
        // when a loop is already recorded.
        if (TokeiWidget.roop_thread == null) {

            tokeiWidget = new TokeiWidget();
            tokeiWidget.roop_start(getApplicationContext());
        }
        return Result.success(); //doWork()関数ではタスクの結果をResultオブジェクトとして返す.


    }


}
