/*
 * Bound reference to GameBoardActivity.onItemSelected, with the navigation done inline. The
 * selected item's board type picks the target. "Gift" launches GiftLeaderBoardActivity without
 * passing the item. Every other type opens LeaderBoardActivity with the item as a Parcelable extra
 * under "_item".
 */
package explore.handlers;

import android.content.Intent;
import android.os.Parcelable;

import app.board.GameBoardItem;
import app.model.types.ListCategory;
import app.model.types.ShareTarget;
import app.model.types.UserAction;
import navigation.ActivityLauncher;
import requests.RoomJoinRequest;
import com.torbenex.live.features.explore.activity.GameBoardActivity;
import com.torbenex.live.features.explore.activity.LeaderBoardActivity;
import com.torbenex.live.features.explore.gift.GiftLeaderBoardActivity;

public final class GameBoardItemSelectedReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public GameBoardItemSelectedReference(Object obj) {
        // Arity 1, the activity as bound receiver, and the method name and JVM signature that
        // identify this reference.
        super(1, obj, GameBoardActivity.class, "onItemSelected", "onItemSelected(Lcom/torbenex/live/features/explore/model/GameBoardItem;)V", 0);
    }

    @Override
    public final Object invoke(Object gameBoardItem) {
        GameBoardItem gameBoardItem2 = (GameBoardItem) gameBoardItem;
        hl.i_2.f(gameBoardItem2, "p0");
        // The receiver is the activity bound at construction.
        GameBoardActivity gameBoardActivity = (GameBoardActivity) this.receiver;
        String boardType = gameBoardItem2.getBoardType();
        // Example: a board type of "Weekly" matches neither string, so it takes the last branch
        // and opens LeaderBoardActivity with the item, the same as "Legend".
        if (hl.i_2.a(boardType, "Legend")) {
            // The cast requires GameBoardItem to be Parcelable; otherwise it throws
            // ClassCastException.
            gameBoardActivity.startActivity(new Intent(gameBoardActivity, LeaderBoardActivity.class).putExtra("_item", (Parcelable) gameBoardItem2));
        } else if (hl.i_2.a(boardType, "Gift")) {
            // Only the target class is passed here; the gift board does not receive the selected
            // item.
            ActivityLauncher.launch(gameBoardActivity, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(GiftLeaderBoardActivity.class), false);
        } else {
            Intent intent2 = new Intent(gameBoardActivity, LeaderBoardActivity.class);
            intent2.putExtra("_item", (Parcelable) gameBoardItem2);
            gameBoardActivity.startActivity(intent2);
        }
        return vk.k_2.a;
    }
}
