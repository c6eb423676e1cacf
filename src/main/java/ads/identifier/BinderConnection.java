/*
 * ServiceConnection that hands the connected service's binder to one waiting caller through a
 * one-slot blocking queue.
 */
package ads.identifier;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class BinderConnection implements ServiceConnection {
    public boolean bound = false;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    // waits for the service binder; may only be called once
    public IBinder takeBinder() throws InterruptedException {
        // The flag is set before blocking, so a second call throws even while the first is still
        // waiting.
        if (bound) {
            throw new IllegalStateException();
        } else {
            bound = true;
            // Android delivers onServiceConnected on the main thread, so calling this there would
            // wait forever.
            return this.binderQueue.take();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // put blocks while an earlier binder is still queued; an interrupt drops this binder
            // without notice.
            this.binderQueue.put(service);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
