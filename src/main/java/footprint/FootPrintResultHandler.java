/*
 * Handles a loaded list of foot-print items together with an optional error: the error becomes a
 * short toast, and a non-empty list is submitted to the activity's list adapter.
 */
package footprint;

import android.widget.Toast;

import com.torbenex.live.features.footprint.FootPrintActivity;

import alert.ui.AlertListController;

import app.error.SmartError;

import kotlin.jvm.functions.Function2;

import hl.i_2;
import kotlin.jvm.internal.Lambda;

import vk.k_2;

import java.net.UnknownHostException;
import java.util.List;

// Lambda for result handling
public final class FootPrintResultHandler extends Lambda implements Function2 {
    public FootPrintResultHandler(FootPrintActivity footPrintActivity) {
        super(2);
        this.activity = footPrintActivity;
    }

    public final FootPrintActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        SmartError smartError = (SmartError) obj2;
        i_2.f(list, "footPrintItems");
        if (smartError != null) {
            FootPrintActivity footPrintActivity = this.activity;
            int i = FootPrintActivity.DEFAULT_INDEX;
            String str = smartError.message;
            // A missing host is reported with a fixed message instead of the error's own text; a
            // null message without that cause shows no toast.
            if (smartError.getCause() instanceof UnknownHostException) {
                str = "No internet connection";
            }
            if (str != null) {
                Toast.makeText(footPrintActivity, str, 0).show();
            }
        }
        // An empty list leaves the items already shown untouched, even when an error was reported.
        if (!list.isEmpty()) {
            AlertListController listController = this.activity.footPrintListAdapter;
            if (listController == null) {
                i_2.l("footPrintListAdapter");
                // throw null raises NullPointerException when the adapter has not been set yet.
                throw null;
            }
            listController.submitItems(list);
        }
        return k_2.a;
    }
}
