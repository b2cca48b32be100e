/*
 * Click callback for a blocked-user row that acts only on clicks on the options view. Such a click
 * shows the activity's block-user sheet and puts the row's username in it. It also turns the
 * sheet's unBlock entry into a red unblock action whose click listener is bound to that sheet and
 * item. Clicks on any other view do nothing.
 */
package explore.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.torbenex.live.R;
import com.torbenex.live.features.explore.activity.BlockUserActivity;

import app.editor.ActionClickListener;
import app.leaderboard.BlockUserItem;
import app.sheet.BlockUserSheet;

public final class BlockUserOptionsClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final BlockUserActivity activity;

    public BlockUserOptionsClickHandler(BlockUserActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object viewArg, Object itemArg) {
        View view = (View) viewArg;
        BlockUserItem item = (BlockUserItem) itemArg;
        hl.i_2.f(view, "view");
        hl.i_2.f(item, "item");
        BlockUserActivity activity = this.activity;
        if (view.getId() == R.id.options) {
            BlockUserSheet sheet = activity.dialog;
            if (sheet == null) {
                hl.i_2.l("sheet");
                throw null;
            }
            // Each lookup below is null-checked, so a sheet that lacks one of these views just
            // skips that step.
            sheet.show();
            TextView nameView = (TextView) sheet.findViewById(R.id.name);
            if (nameView != null) {
                nameView.setText(item.item.getUsername());
            }
            View unBlockView = sheet.findViewById(R.id.unBlock);
            if (unBlockView != null) {
                TextView unBlockName = (TextView) unBlockView.findViewById(R.id.name);
                if (unBlockName != null) {
                    unBlockName.setText(R.string.title_block_user_sheet_unblock);
                    // -65536 is the ARGB int 0xFFFF0000, opaque red.
                    unBlockName.setTextColor(-65536);
                }
                AppCompatImageView unBlockIcon = (AppCompatImageView) unBlockView.findViewById(R.id.icon);
                if (unBlockIcon != null) {
                    unBlockIcon.setImageResource(R.drawable.ic_unfriend);
                }
                // The listener is replaced on every options click, so it acts on the row opened
                // last rather than an earlier one.
                unBlockView.setOnClickListener(new ActionClickListener(5, sheet, item));
            }
        }
        return vk.k_2.a;
    }
}
