package app.sheet;

import android.content.Context;

import com.torbenex.live.R;

import sheet.ContentBottomSheet;

/**
 * Bottom sheet for one merchant request or renewal: the person's photo and name, then an accept
 * row and a reject row. The screen fills and wires the rows each time it shows the sheet; a row
 * dismisses the sheet and then tells the listener.
 */
public final class BecomeMerchantSheet extends ContentBottomSheet {
    public static final int INIT_MARKER = 0;

    public final Listener listener;

    /**
     * The accept row calls onCancel and the reject row calls onConfirm, as BecomeMerchantActivity
     * implements them.
     */
    public interface Listener<T> {
        void onCancel(T item);

        void onConfirm(T item);
    }

    public BecomeMerchantSheet(Context context, Listener listener) {
        super(context, R.layout.layout_become_merchant_sheet);
        this.listener = listener;
    }
}
