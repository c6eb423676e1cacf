/*
 * Dialog button listener that opens the update link held in remote config.
 */
package app.anime.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.util.AppConfigKeys;

import com.galmerix.animetvhd.ChooseActivity;

/**
 * Opens the update url from remote config.
 */
public class UpdateOkClickListener implements DialogInterface.OnClickListener {
    public final ChooseActivity activity;

    public UpdateOkClickListener(ChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The remote config value under the updateUrl key is parsed as a Uri; ACTION_VIEW then
        // lets the system choose an app able to open it.
        Uri uri = Uri.parse(activity.remoteConfig.a(AppConfigKeys.updateUrl));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
