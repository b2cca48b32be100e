/*
 * Callback that applies gift leaderboard results to a GiftLeaderBoardActivity. A non-null error is
 * shown and nothing else changes; otherwise each non-null list is pushed into its section's
 * adapter, and that section's arrow button and list are then passed to toggleExpansion with the
 * adapter's item count. The campaign section is refilled only when its list is non-empty, and its
 * title falls back to "Campaign".
 */
package app.gift;

import app.leaderboard.AdapterSetup;

import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GiftLeaderBoardBinding;

import com.torbenex.live.features.explore.gift.GiftLeaderBoardActivity;

import app.error.SmartError;

import kotlin.jvm.functions.Function5;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.leaderboard.LeaderBoardItem;

/**
 * Kotlin function object of arity five, created with the activity it updates.
 */
public final class GiftRankUpdater extends Lambda<Unit>
        implements Function5<List<? extends LeaderBoardItem>, List<? extends LeaderBoardItem>, List<? extends LeaderBoardItem>, String, SmartError, Unit> {
  public final GiftLeaderBoardActivity activity;

  public GiftRankUpdater(GiftLeaderBoardActivity activity) {
    super(5);
    this.activity = activity;
  }

  @Override
  public final Unit invoke(List receivedItems, List sentItems, List campaignItems, String campaignTitle, SmartError error) {
    // An error short-circuits the update, so every adapter keeps its previous items.
    if (error != null) {
      activity.showError(error);
    } else {
      GiftLeaderBoardActivity $this$with = activity;
      if (receivedItems != null) {
        AdapterSetup adapter = $this$with.receivedGiftAdapter;
        // The adapters are Kotlin lateinit properties; reading one before the activity assigns it
        // throws UninitializedPropertyAccessException under the property's Kotlin name, so the
        // throw null is never reached.
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("receivedGiftRankAdapter");
          throw null;
        }
        // A non-null but empty list is still passed on, so this section can be emptied; a null
        // list leaves it untouched.
        adapter.setItems(receivedItems);
        ImageButton imageButton = ((GiftLeaderBoardBinding) $this$with.getBinding()).receivedArrowButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "views.receivedArrowButton");
        Intrinsics.checkNotNullExpressionValue(((GiftLeaderBoardBinding) $this$with.getBinding()).receivedGiftFrameLayout, "views.receivedGiftFrameLayout");
        RecyclerView recyclerView = ((GiftLeaderBoardBinding) $this$with.getBinding()).receivedGiftRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "views.receivedGiftRecyclerView");
        // The adapter is read again after setItems, so the count given to toggleExpansion is the
        // one the fast adapter reports once the new list is set.
        AdapterSetup currentAdapter = $this$with.receivedGiftAdapter;
        if (currentAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("receivedGiftRankAdapter");
          throw null;
        }
        GiftLeaderBoardActivity.toggleExpansion(imageButton, recyclerView, currentAdapter.fastAdapter.getItemCount());
      }
      // The sent section follows the same steps with its own adapter, arrow button and list.
      if (sentItems != null) {
        AdapterSetup adapter = $this$with.sentGiftAdapter;
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("sentGiftRankAdapter");
          throw null;
        }
        adapter.setItems(sentItems);
        ImageButton imageButton = ((GiftLeaderBoardBinding) $this$with.getBinding()).sentArrowButton;
        Intrinsics.checkNotNullExpressionValue(imageButton, "views.sentArrowButton");
        Intrinsics.checkNotNullExpressionValue(((GiftLeaderBoardBinding) $this$with.getBinding()).sentGiftFrameLayout, "views.sentGiftFrameLayout");
        RecyclerView recyclerView = ((GiftLeaderBoardBinding) $this$with.getBinding()).sentGiftRankRecyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "views.sentGiftRankRecyclerView");
        AdapterSetup currentAdapter = $this$with.sentGiftAdapter;
        if (currentAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("sentGiftRankAdapter");
          throw null;
        }
        GiftLeaderBoardActivity.toggleExpansion(imageButton, recyclerView, currentAdapter.fastAdapter.getItemCount());
      } else {
        int defaultIndex = GiftLeaderBoardActivity.DEFAULT_INDEX;
      }
      // Campaign lists are handled differently: null and empty both leave the campaign adapter as
      // it was and only reset the title.
      if (campaignItems != null) {
        if (!campaignItems.isEmpty()) {
          AdapterSetup adapter = $this$with.campaignGiftAdapter;
          if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("campaignAdapter");
            throw null;
          }
          // Example: two campaign items with a null campaignTitle fill the adapter with those two
          // items and set the title to "Campaign"; a non-null title is shown as given.
          adapter.setItems(campaignItems);
          ((GiftLeaderBoardBinding) $this$with.getBinding()).campaignTitle.setText(campaignTitle == null ? "Campaign" : campaignTitle);
          ImageButton imageButton = ((GiftLeaderBoardBinding) $this$with.getBinding()).campaignArrowButton;
          Intrinsics.checkNotNullExpressionValue(imageButton, "views.campaignArrowButton");
          Intrinsics.checkNotNullExpressionValue(((GiftLeaderBoardBinding) $this$with.getBinding()).campaignGiftFrameLayout, "views.campaignGiftFrameLayout");
          RecyclerView recyclerView = ((GiftLeaderBoardBinding) $this$with.getBinding()).campaignGiftRankRecyclerView;
          Intrinsics.checkNotNullExpressionValue(recyclerView, "views.campaignGiftRankRecyclerView");
          AdapterSetup currentAdapter = $this$with.campaignGiftAdapter;
          if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("campaignAdapter");
            throw null;
          }
          GiftLeaderBoardActivity.toggleExpansion(imageButton, recyclerView, currentAdapter.fastAdapter.getItemCount());
        } else {
          ((GiftLeaderBoardBinding) $this$with.getBinding()).campaignTitle.setText("Campaign");
        }
      } else {
        ((GiftLeaderBoardBinding) $this$with.getBinding()).campaignTitle.setText("Campaign");
      }
    }
    // Unit is returned because the Kotlin Function5 contract requires a value.
    return Unit.INSTANCE;
  }
}
