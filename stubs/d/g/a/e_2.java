package d.g.a;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for the obfuscated progress HUD library: a Dialog showing a spinner and a label.
 * Only the members the ad manager calls.
 */
public class e_2 {
    public enum b_2 { SPIN_INDETERMINATE }

    public final a a_4;
    /** Animation speed. */
    public int f;
    /** Set once the HUD has been dismissed. */
    public boolean g;

    public e_2(Context context) {
        a_4 = new a(context);
    }

    /** Sets the style; the only one is the indeterminate spinner that the dialog shows. */
    public e_2 b(b_2 style) {
        return this;
    }

    /** Dismisses the HUD. */
    public void a() {
        g = true;
        if (a_4.isShowing()) {
            a_4.dismiss();
        }
    }

    /** The HUD's dialog; its label view exists once the dialog is created, its text is {@code h}. */
    public static class a extends Dialog {
        public TextView f;
        public String h;

        public a(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(48, 48, 48, 48);
            layout.addView(new ProgressBar(getContext()));
            f = new TextView(getContext());
            f.setText(h);
            layout.addView(f);
            setContentView(layout);
        }
    }
}
