/*
 * Click handler that dismisses whatever dialog the VideocallScreen's dialog field holds when the
 * click happens.
 */
package app;

import android.view.View;

import com.ObleLia.LiVeVideoChat.VideocallScreen;

public class DismissClickListener implements View.OnClickListener {

    public final VideocallScreen screen;

    public DismissClickListener(VideocallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v){
        screen.dialog.dismiss();
    }
}
