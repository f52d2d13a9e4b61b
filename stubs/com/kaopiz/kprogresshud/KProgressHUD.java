package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the progress HUD library: a Dialog showing a spinner and a label.
 * Only the members the ad manager calls.
 */
public class KProgressHUD {
    public enum Style { SPIN_INDETERMINATE }

    public final ProgressDialog dialog;
    public int animationSpeed;
    /** Set once the HUD has been dismissed. */
    public boolean finished;

    public KProgressHUD(Context context) {
        dialog = new ProgressDialog(context);
    }

    /** Sets the style; the only one is the indeterminate spinner that the dialog shows. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public void dismiss() {
        finished = true;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** The HUD's dialog; its label view exists once the dialog is created. */
    public static class ProgressDialog extends Dialog {
        public TextView labelView;
        public String label;

        public ProgressDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(48, 48, 48, 48);
            layout.addView(new ProgressBar(getContext()));
            labelView = new TextView(getContext());
            labelView.setText(label);
            layout.addView(labelView);
            setContentView(layout);
        }
    }
}
