/*
 * Supplies DiffUtil item comparisons for two list types, picked by the kind passed to the
 * constructor: 0 compares CallBridgeBoardItem objects, and any other value compares GameBoardItem
 * objects. The casts assume the list holds the matching type, and a mismatch throws
 * ClassCastException during diffing.
 */
package jalvavex;

import androidx.recyclerview.widget.DiffUtil;

import app.board.GameBoardItem;

import com.torbenex.live.features.chat.view.gamebridge.model.CallBridgeBoardItem;

import hl.Intrinsics;

public final class BoardDiffCallback extends DiffUtil.ItemCallback {
    /**
     * Fixed at construction; BoardAdapter passes 0.
     */
    public final int kind;

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                CallBridgeBoardItem oldItem = (CallBridgeBoardItem) obj;

                CallBridgeBoardItem newItem = (CallBridgeBoardItem) obj2;

                // Score and turn are the two values BoardAdapter displays, so a change in either
                // triggers a rebind.
                return Intrinsics.a(oldItem.getScore(), newItem.getScore())
                        && oldItem.getTurn() == newItem.getTurn();

            default:
                GameBoardItem oldItem2 = (GameBoardItem) obj;

                GameBoardItem newItem2 = (GameBoardItem) obj2;

                // These are the same checks as areItemsTheSame, so two GameBoardItems judged to be
                // the same item are also judged to have the same contents.
                return Intrinsics.a(oldItem2.getId(), newItem2.getId())
                        && Intrinsics.a(oldItem2.getBoardType(),
                        newItem2.getBoardType());
        }

    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (kind) {
            case 0:

                CallBridgeBoardItem oldItem = (CallBridgeBoardItem) obj;

                CallBridgeBoardItem newItem = (CallBridgeBoardItem) obj2;

                return Intrinsics.a(oldItem.getId(), newItem.getId());

            default:

                GameBoardItem oldItem2 = (GameBoardItem) obj;

                GameBoardItem newItem2 = (GameBoardItem) obj2;

                return Intrinsics.a(oldItem2.getId(), newItem2.getId())
                        && Intrinsics.a(oldItem2.getBoardType(),
                        newItem2.getBoardType());

        }

    }

    public BoardDiffCallback(int i) {
        super();
        kind = i;
    }
}
