package app.anime.ui;

import com.galmerix.animetvhd.MainActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends info as a single parameter named "info" that carries the object's JSON text.
 */
public class InfoRequest extends d.b.c.a.m {
    public final JSONObject info;

    public InfoRequest(MainActivity activity, int method, String url, d.b.c.s.b_2 listener, d.b.c.s.a_2 errorListener, JSONObject info) {
        super(method, url, listener, errorListener);
        this.info = info;
    }

    @Override
    public Map<String, String> n() {
        Map<String, String> map = new HashMap<>();
        map.put("info", info.toString());
        return map;
    }

}
