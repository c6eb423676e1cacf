/*
 * Runnable that fetches advertising info from the client and passes it, with the client's context,
 * to the listener. An exception from either call is printed and swallowed, so no error reaches the
 * caller.
 */
package ads.identifier;

public class AdInfoTask implements Runnable {
    public final AdInfoClient client;
    public final AdInfoClient.Listener listener;

    public AdInfoTask(AdInfoClient client, AdInfoClient.Listener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            AdvertisingInfo info = client.getAdInfo();
            listener.onAdInfo(client.context, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
