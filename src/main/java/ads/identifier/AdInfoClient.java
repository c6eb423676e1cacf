/*
 * Binds to the advertising-id service, reads the id string and the limit flag through two raw
 * binder transactions on the calling thread, and unbinds before returning. getAdInfo owns the
 * whole connection: each call binds fresh, takes the binder from BinderConnection, and sends each
 * request through call. call returns the reply parcel for getAdInfo to read and recycle. A
 * RemoteException from the service surfaces as an IOException.
 */
package ads.identifier;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import java.io.IOException;

/**
 * Reads the advertising id and the "limit ad tracking" setting from the device's advertising-id
 * service. getAdInfo blocks, so it must run off the main thread.
 */
public class AdInfoClient {
    /**
     * The action and package select the service to bind; the descriptor is written as the
     * interface token at the head of every request parcel.
     */
    public static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    public static final String SERVICE_PACKAGE = "com.google.android.gms";
    public static final String SERVICE_DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    public interface Listener {
        void onAdInfo(Context context, AdvertisingInfo info);
    }

    public final Context context;

    public AdInfoClient(Context context) {
        this.context = context;
    }

    public AdvertisingInfo getAdInfo() throws IOException, InterruptedException {
        BinderConnection connection = new BinderConnection();
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        // A failed bind throws here, before the try, so unbindService is never called for a
        // connection that was never bound.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("The advertising id service is not available");
        }
        try {
            IBinder binder = connection.takeBinder();
            AdvertisingInfo info = new AdvertisingInfo();
            Parcel reply = call(binder, 1, false);
            info.advertisingId = reply.readString();
            // Each reply is recycled once read; the second call obtains its own parcel.
            reply.recycle();
            reply = call(binder, 2, true);
            info.limitAdTracking = reply.readInt() != 0;
            reply.recycle();
            return info;
        } catch (android.os.RemoteException e) {
            throw new IOException(e);
        } finally {
            // Runs on success, on a remote failure and on interruption alike, so the service
            // connection never outlives the call.
            context.unbindService(connection);
        }
    }

    /**
     * Calls the service: code 1 asks for the id, code 2 for the limit flag (with a boolean argument).
     */
    private static Parcel call(IBinder binder, int code, boolean withArgument) throws android.os.RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(SERVICE_DESCRIPTOR);
        if (withArgument) data.writeInt(1);
        binder.transact(code, data, reply, 0);
        // Rethrows any exception the service wrote into the reply before the caller reads a result
        // from it.
        reply.readException();
        // Only the request parcel is recycled here; the returned reply belongs to the caller, who
        // must recycle it after reading.
        data.recycle();
        return reply;
    }
}
