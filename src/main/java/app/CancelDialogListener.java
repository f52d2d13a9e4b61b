/*
 * Dialog button handler that cancels the dialog whose button was pressed, whatever button id it
 * receives.
 */
package app;

import android.content.DialogInterface;

import com.ObleLia.LiVeVideoChat.Videocall;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(Videocall receiver) {
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
