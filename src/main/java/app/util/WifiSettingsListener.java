/*
 * Dialog button handler that opens the system Wi-Fi settings screen through the stored context and
 * then dismisses the dialog, whichever button was pressed.
 */
package app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class WifiSettingsListener implements DialogInterface.OnClickListener {

    public final Context context;

    public WifiSettingsListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        dialog.dismiss();
    }
}
