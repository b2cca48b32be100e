/*
 * Runnable that fills three text views when run. The title and action views get the strings given
 * at construction, and the middle view always gets a fixed not-found message.
 */
package app.chat;

import android.widget.TextView;

public final class NotFoundTextUpdater implements Runnable {
    public final TextView titleView;
    public final String titleText;
    public final TextView messageView;
    public final TextView actionView;
    public final String actionText;

    @Override
    public final void run() {
        this.titleView.setText(this.titleText);
        this.messageView.setText("404 Page not found");
        this.actionView.setText(this.actionText);
    }

    /**
     * Views and texts alternate in the arguments: title view, title text, message view, action
     * view, action text.
     */
    public NotFoundTextUpdater(TextView textView, String string, TextView textView2, TextView textView3, String string2) {
        this.titleView = textView;
        this.titleText = string;
        this.messageView = textView2;
        this.actionView = textView3;
        this.actionText = string2;
    }
}
