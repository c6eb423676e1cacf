/*
 * Stores two JSON arrays as text files in a folder under the external storage root: saved
 * episodes, each an episode url with its anime url, and saved anime entries with url, image, title
 * and update time. Each loader reads the whole file, parses it as one JSON array and builds model
 * objects; writeFile replaces a named file's contents with the given text, so callers write back
 * the complete list each time. Every read and write first calls requestPermission, which on
 * Android 6.0 and later asks for the permission and reports false until it is already granted, so
 * that call gets an empty list or writes nothing.
 */
package app.anime.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import app.model.Anime;
import app.model.Episode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimeStorage {
    /**
     * Both names are public, static and not final, so any code can change which file the loaders
     * and writers use.
     */
    public static String episodeFileName = "EPISODE_FILE_NAME";
    public static String cartoonFileName = "CARTOON_FILE_NAME";

    /**
     * Returns the saved episodes whose "urlanime" equals url (all of them when url is null), in
     * file order. The list is empty when permission is missing, the file is absent or the text
     * fails to parse.
     */
    public static ArrayList<Episode> loadEpisodes(final Activity activity, String url) {
        ArrayList<Episode> result = new ArrayList<>();
        // A missing permission returns at once, and requestPermission has already shown the
        // request, so a list loaded right after the user grants it needs a second call.
        if (!requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) return result;

        ArrayList<Episode> episodes = new ArrayList<>();
        String path = Environment.getExternalStorageDirectory().toString() + "/gogoanimestv/" + episodeFileName;
        File file = new File(path);
        try {
            if (file.exists()) {
                String buf = "";
                FileInputStream inputStream = new FileInputStream(file);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Each line gets its newline back, since readLine strips it; the JSON parser
                    // reads the rebuilt text as one array.
                    buf += line + "\n";
                }
                bufferedReader.close();

                // A missing key or non-string value in a later element throws here or below after
                // earlier matches were added, so the list that comes back can be partial.
                JSONArray arr = new JSONArray(buf);
                for (int i = 0; i < arr.length(); i++) {
                    String animeUrl = arr.getJSONObject(i).getString("urlanime");
                    // A null url disables the filter, which is how EpisodeClickListener reads
                    // every anime's entries before rewriting the file.
                    if (url == null || url.equals(animeUrl)) {
                        Episode episode = new Episode();
                        episode.url = arr.getJSONObject(i).getString("urlepisode");
                        episode.animeUrl = animeUrl;
                        episodes.add(episode);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return episodes;
    }

    public static ArrayList<Anime> loadCartoons(final Activity activity) {
        ArrayList<Anime> result = new ArrayList<>();
        if (!requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) return result;
        ArrayList<Anime> cartoons = new ArrayList<>();
        String path = Environment.getExternalStorageDirectory().toString() + "/gogoanimestv/" + cartoonFileName;
        File file = new File(path);
        try {
            if (file.exists()) {
                String buf = "";
                FileInputStream inputStream = new FileInputStream(file);
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    buf += line + "\n";
                }
                bufferedReader.close();

                JSONArray arr = new JSONArray(buf);
                for (int i = 0; i < arr.length(); i++) {
                    Anime cartoon = new Anime();
                    JSONObject object = arr.getJSONObject(i);
                    cartoon.url = object.getString("url");
                    cartoon.imageUrl = object.getString("img");
                    cartoon.title = object.getString("title");
                    // getLong throws when "updatetime" is missing or not numeric, leaving the
                    // entries read so far.
                    cartoon.updateTime = object.getLong("updatetime");
                    cartoons.add(cartoon);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sorting also runs after a caught exception; the order comes from Anime, which serves as
        // its own Comparator here.
        Collections.sort(cartoons, new Anime());

        return cartoons;
    }

    public static void writeFile(final Activity activity, String str, String fileName) {
        if (!requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) return;
        String path = Environment.getExternalStorageDirectory().toString() + "/gogoanimestv";
        File dir = new File(path);
        // mkdir makes only this one folder, which is enough because the storage root already
        // exists.
        if (!dir.exists()) dir.mkdir();

        path = Environment.getExternalStorageDirectory().toString() + "/gogoanimestv/" + fileName;
        File file = new File(path);
        try {
            file.createNewFile();
            // Opening the stream without append mode truncates the file, so str replaces the old
            // contents completely.
            FileOutputStream fileWriter = new FileOutputStream(file);
            // The writer and the loaders' reader both use the platform default charset, so text
            // written here reads back the same.
            OutputStreamWriter writer = new OutputStreamWriter(fileWriter);
            writer.append(str);
            writer.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static boolean containsCartoon(Activity activity, Anime anime) {
        // The file is read and parsed again on every call, and a missing permission makes the
        // answer false.
        ArrayList<Anime> cartoons = loadCartoons(activity);
        for (Anime cartoon : cartoons) {
            // Urls are compared exactly; an anime with a null url matches nothing.
            if (cartoon.url.equals(anime.url)) return true;
        }
        return false;
    }

    public static boolean requestPermission(Activity activity, String permission) {
        boolean result = true;
        // Below Android 6.0 permissions are granted at install, so the method returns true without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            result = false;
            // The request is asynchronous; 1234 is passed as the request code the activity
            // receives with the user's answer, and this call still returns false.
            activity.requestPermissions(new String[]{permission}, 1234);
        }

        return result;
    }
}
