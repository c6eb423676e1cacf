/*
 * Volley string request that sends a JSON object as one form parameter; the activity argument is
 * not stored.
 */
package app.anime.ui;

import com.galmerix.animetvhd.MainActivity;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InfoRequest extends StringRequest {
    public final JSONObject info;

    public InfoRequest(MainActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, JSONObject info) {
        super(method, url, listener, errorListener);
        this.info = info;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        // The object is sent as its JSON text under the key "info"; info must not be null.
        map.put("info", info.toString());
        return map;
    }

}
