package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands for com.kaopiz.kprogresshud.KProgressHUD (1.2.0, not served by the registry; the files
 * also name it com.kaopiz.kprogresshud.e_2): a small dialog with a spinning indicator and an
 * optional label over a dimmed screen. Only the members the app calls, under the names it calls
 * them by: field a = the dialog, b = dim amount, f = animation speed; c() = spinner style,
 * b(String) = setLabel, d() = show, a() = dismiss.
 */
public class KProgressHUD {
    public final Dialog a;
    public float b;
    public int f = 1;
    private final ProgressBar spinner;
    private final TextView label;

    public KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB0000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        box.addView(spinner);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, pad / 2, 0, 0);
        label.setVisibility(TextView.GONE);
        box.addView(label);
        a = new Dialog(context);
        a.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a.setContentView(box);
        Window window = a.getWindow();
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** setStyle(Style.SPIN_INDETERMINATE): the only style the app uses. */
    public KProgressHUD c() {
        spinner.setIndeterminate(true);
        return this;
    }

    /** setLabel: null or empty hides the label. */
    public KProgressHUD b(String text) {
        label.setText(text);
        label.setVisibility(text == null || text.isEmpty() ? TextView.GONE : TextView.VISIBLE);
        return this;
    }

    /** show */
    public KProgressHUD d() {
        if (!a.isShowing()) {
            Window window = a.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = b;
                window.setAttributes(params);
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            a.show();
        }
        return this;
    }

    public boolean isShowing() {
        return a.isShowing();
    }

    public void dismiss() {
        if (a.isShowing()) a.dismiss();
    }

    /** dismiss */
    public void a() {
        dismiss();
    }
}
