/*
 * Tests TokeiWidget's redraw loop, a real thread kept in the static TokeiWidget.roop_thread,
 * together with its "rooping" receiver, its binding to LocalService, the JobScheduler job with id
 * 1, the Workman worker and NiceService. Because the loop runs on its own thread, the tests wait
 * in real time with Thread.sleep and then idle the main looper so that posted widget updates are
 * applied. Each test that places the widget removes it at the end, which stops the loop thread so
 * that the next test starts without one.
 */
package tornelix.conf.java.gr.jp.a2024widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication.Wrapper;

/** The loop that keeps the widget ticking, and the services and jobs around it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoopTest {
    /**
     * Counts calls to getRandomNumber, which shows that the loop uses the bound service.
     */
    private int served;

    private final LocalService service = new LocalService() {
        @Override
        public int getRandomNumber() {
            served++;
            return super.getRandomNumber();
        }
    };

    /**
     * Returns the drawable from before a 1.5 s real-time wait; if the caller then finds a
     * different instance, the widget was redrawn during the wait.
     */
    private static Drawable tick() throws InterruptedException {
        Drawable before = Host.widgetImage().getDrawable();
        Thread.sleep(1500);
        Host.idle();
        return before;
    }

    /**
     * Counts the registered receivers whose filter has the "rooping" action; each start should
     * leave exactly one.
     */
    private static int receivers() {
        int registered = 0;
        for (Wrapper wrapper : shadowOf(Host.app()).getRegisteredReceivers()) {
            if (wrapper.intentFilter.hasAction("rooping")) registered++;
        }
        return registered;
    }

    private static int bindings() {
        return shadowOf(Host.app()).getBoundServiceConnections().size();
    }

    @Test
    public void loopRedrawsEachSecondUntilRemoved() throws Exception {
        // Starting the loop and redrawing again must reuse the running thread and keep a single
        // receiver.
        Host.placeWidget(service);
        Thread loop = TokeiWidget.roop_thread;
        new TokeiWidget().roop_start(Host.app());
        new TokeiWidget().koushin(Host.app());
        assertSame(loop, TokeiWidget.roop_thread);
        assertEquals(1, receivers());

        Drawable before = tick();
        assertNotSame(before, Host.widgetImage().getDrawable());
        boolean rooping = false;
        for (Intent sent : shadowOf(Host.app()).getBroadcastIntents()) rooping |= "rooping".equals(sent.getAction());
        assertTrue(rooping);
        assertTrue(served > 0);

        // Removal must end the thread, clear roop_thread, unregister the receiver, unbind the
        // service and cancel job 1.
        Host.removeWidget();
        assertNull(TokeiWidget.roop_thread);
        assertFalse(loop.isAlive());
        assertEquals(0, receivers());
        assertEquals(0, bindings());
        assertNull(shadowOf(Host.app().getSystemService(JobScheduler.class)).getPendingJob(1));
    }

    @Test
    public void removingOneOfTwoWidgetsLeavesOneLoop() throws Exception {
        Host.placeWidget(service);
        shadowOf(AppWidgetManager.getInstance(Host.app())).bindAppWidgetId(8, Host.provider());
        Thread loop = TokeiWidget.roop_thread;
        Host.toWidget(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 8));
        new TokeiWidget().roop_start(Host.app()); // as the next redraw of widget 7 does, before the loop wakes
        loop.join(2000);
        assertFalse(loop.isAlive());
        assertTrue(TokeiWidget.roop_thread.isAlive());
        Host.removeWidget();
    }

    @Test
    public void screenOffPausesDrawingAndKeepsTheJobQueued() throws Exception {
        Host.placeWidget(service);
        Host.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        Host.idle();
        Thread.sleep(1000); // lets a redraw that began before the screen went off finish
        Drawable before = tick();
        assertSame(before, Host.widgetImage().getDrawable());
        JobInfo job = shadowOf(Host.app().getSystemService(JobScheduler.class)).getPendingJob(1);
        assertEquals(TokeiWidget.GoodJob.class.getName(), job.getService().getClassName());

        Host.app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Host.idle();
        before = tick();
        assertNotSame(before, Host.widgetImage().getDrawable());
        Host.removeWidget();
    }

    @Test
    public void jobAndWorkerRestartTheLoop() throws Exception {
        Host.placeWidget(service);
        Host.removeWidget();
        TokeiWidget.GoodJob job = Robolectric.buildService(TokeiWidget.GoodJob.class).create().get();
        assertFalse(job.onStartJob(null));
        assertTrue(TokeiWidget.roop_thread.isAlive());
        assertEquals(1, receivers());
        Host.removeWidget();

        // Minimal worker parameters with an inline executor, since doWork is called directly.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new Workman(Host.app(), parameters).doWork());
        Thread loop = TokeiWidget.roop_thread;
        assertTrue(loop.isAlive());
        job.onStartJob(null); // registers the receiver again, which removing the widget unregisters
        job.onStartJob(null);
        // Repeated job starts keep the same thread, one receiver and one service binding.
        assertSame(loop, TokeiWidget.roop_thread);
        assertEquals(1, receivers());
        assertEquals(1, bindings());
        Host.removeWidget();
    }

    @Test
    public void koushinRedrawsEveryPlacedWidget() throws Exception {
        Host.placeWidget(service);
        shadowOf(AppWidgetManager.getInstance(Host.app())).bindAppWidgetId(8, Host.provider());
        new TokeiWidget().koushin(Host.app());
        for (int id : new int[] {Host.WIDGET_ID, 8}) {
            ImageView image = shadowOf(AppWidgetManager.getInstance(Host.app())).getViewFor(id).findViewById(R.id.imageView_fun);
            assertNotNull(image.getDrawable());
            assertEquals(800, image.getDrawable().getIntrinsicWidth());
        }
        Host.removeWidget();
    }

    @Test
    public void niceServiceStopsItselfAfterTenSeconds() throws Exception {
        TokeiWidget.StartNiceService(Host.app());
        Intent started = shadowOf(Host.app()).getNextStartedService();
        assertEquals(TokeiWidget.NiceService.class.getName(), started.getComponent().getClassName());
        long start = System.currentTimeMillis();
        TokeiWidget.NiceService nice = Robolectric.buildService(TokeiWidget.NiceService.class, started).create().startCommand(0, 1).get();
        assertTrue(System.currentTimeMillis() - start < 1000);
        assertNotNull(shadowOf(nice).getLastForegroundNotification());
        Intent stopped = null;
        for (int i = 0; i < 150 && (stopped = shadowOf(Host.app()).getNextStoppedService()) == null; i++) Thread.sleep(100);
        assertTrue(System.currentTimeMillis() - start >= 9500);
        assertEquals(TokeiWidget.NiceService.class.getName(), stopped.getComponent().getClassName());
    }
}
