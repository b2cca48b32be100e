/*
 * Bottom sheet dialog that uses the given layout as its content and can be dismissed by back press
 * or a touch outside it.
 */
package sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import hl.i_2;

public class ContentBottomSheet extends BottomSheetDialog {
   public ContentBottomSheet(Context context, int layoutResId) {
      super(context);
      i_2.f(context, "context");
      this.setContentView(layoutResId);
      this.setCancelable(true);
      this.setCanceledOnTouchOutside(true);
   }
}
