package tornelix.conf.java.gr.jp.a2024widget;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.Random;

public class LocalService extends Service {
    // Binder given to clients
    private IBinder binder = new LocalBinder();
    // Random number generator
    private Random mGenerator = new Random();


    /**
     * Class used for the client Binder.
     */
    public class LocalBinder extends Binder {
        /**
         * Hands back the outer service itself, so clients bound in the same process call its
         * methods directly.
         */
        LocalService getService() {
            // Return this instance of LocalService so clients can call public methods
            return LocalService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind receives this same binder instance.
        return binder;
    }

    /**
     * method for clients
     */
    public int getRandomNumber() {
        // Result ranges from 0 to 9999 inclusive.
        return mGenerator.nextInt(10000);
    }
}
