package app.core.ui;

import android.content.Context;
import android.view.View;

import com.ObleLia.LiVeVideoChat.AfterSplash;

/**
 * Accept on the home screen's notice: stores "notice" so the notice no longer shows, and closes it.
 */
public class NoticeAcceptListener implements View.OnClickListener {
    public final AfterSplash activity;

    public NoticeAcceptListener(AfterSplash activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag is stored as the string "true", not a boolean. apply() writes in the
        // background.
        activity.getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE).edit().putString("notice", "true").apply();
        activity.noticeDialog.dismiss();
    }
}
