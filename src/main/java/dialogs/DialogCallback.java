/*
 * Receiver for dialog results: onAction takes an object and a string, and onConfirm takes a
 * string.
 */
package dialogs;

public interface DialogCallback {
    void onAction(Object obj, String str);

    void onConfirm(String str);
}
