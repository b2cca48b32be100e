/*
 * Tells CardAdapter's ListAdapter when two BridgeCommand items are the same card, judged by image,
 * and whether a card needs a rebind, judged by image and command together.
 */
package jalvavex;

import androidx.recyclerview.widget.DiffUtil;

import bridge.BridgeCommand;

import hl.Intrinsics;

public final class CardDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        BridgeCommand oldItem = (BridgeCommand) obj;
        BridgeCommand newItem = (BridgeCommand) obj2;
        return Intrinsics.a(oldItem.getImage(), newItem.getImage());
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        BridgeCommand oldItem = (BridgeCommand) obj;
        BridgeCommand newItem = (BridgeCommand) obj2;
        // A changed command on the same image counts as a content change.
        return Intrinsics.a(oldItem.getImage(), newItem.getImage())
                && Intrinsics.a(oldItem.getCommand(), newItem.getCommand());
    }
}
