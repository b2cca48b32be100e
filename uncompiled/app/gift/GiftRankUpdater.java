package app.gift;

import adapter.LanguageData;

import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.GiftLeaderBoardBinding;

import com.torbenex.live.features.explore.gift.GiftLeaderBoardActivity;

import app.error.SmartError;

import gl.s_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.leaderboard.LeaderBoardItem;

/**
 * Applies one leaderboard result to the received, sent and campaign sections of the activity.
 */
public final class GiftRankUpdater extends Lambda<Unit>
        implements s_2<List<? extends LeaderBoardItem>, List<? extends LeaderBoardItem>, List<? extends LeaderBoardItem>, String, SmartError, Unit> {
  public final GiftLeaderBoardActivity activity;

  public GiftRankUpdater(GiftLeaderBoardActivity activity) {
    super(5);
    this.activity = activity;
  }

  @Override
  public final Unit q(List receivedItems, List sentItems, List campaignItems, String campaignTitle, SmartError error) {
    // An error wins: no list is applied, even a non-null one.
    if (error != null) {
      activity.showError(error);
    } else {
      GiftLeaderBoardActivity $this$with = activity;
      // A null list leaves its section as it was; an empty list still replaces the items.
      if (receivedItems != null) {
        LanguageData adapter = $this$with.receivedGiftAdapter;
        // The adapters must be assigned before the first result arrives, or this path throws.
        if (adapter == null) {
          Intrinsics.l("receivedGiftRankAdapter");
          throw null;
        }
        adapter.setItems(receivedItems);
        ImageButton imageButton = ((GiftLeaderBoardBinding) $this$with.getBinding()).receivedArrowButton;
        Intrinsics.e(imageButton, "views.receivedArrowButton");
        Intrinsics.e(((GiftLeaderBoardBinding) $this$with.getBinding()).receivedGiftFrameLayout, "views.receivedGiftFrameLayout");
        RecyclerView recyclerView = ((GiftLeaderBoardBinding) $this$with.getBinding()).receivedGiftRecyclerView;
        Intrinsics.e(recyclerView, "views.receivedGiftRecyclerView");
        LanguageData currentAdapter = $this$with.receivedGiftAdapter;
        if (currentAdapter == null) {
          Intrinsics.l("receivedGiftRankAdapter");
          throw null;
        }
        // The count is read after setItems, so the expansion state follows the new list.
        GiftLeaderBoardActivity.toggleExpansion(imageButton, recyclerView, currentAdapter.getItemCount());
      }
      if (sentItems != null) {
        LanguageData adapter = $this$with.sentGiftAdapter;
        if (adapter == null) {
          Intrinsics.l("sentGiftRankAdapter");
          throw null;
        }
        adapter.setItems(sentItems);
        ImageButton imageButton = ((GiftLeaderBoardBinding) $this$with.getBinding()).sentArrowButton;
        Intrinsics.e(imageButton, "views.sentArrowButton");
        Intrinsics.e(((GiftLeaderBoardBinding) $this$with.getBinding()).sentGiftFrameLayout, "views.sentGiftFrameLayout");
        RecyclerView recyclerView = ((GiftLeaderBoardBinding) $this$with.getBinding()).sentGiftRankRecyclerView;
        Intrinsics.e(recyclerView, "views.sentGiftRankRecyclerView");
        LanguageData currentAdapter = $this$with.sentGiftAdapter;
        if (currentAdapter == null) {
          Intrinsics.l("sentGiftRankAdapter");
          throw null;
        }
        GiftLeaderBoardActivity.toggleExpansion(imageButton, recyclerView, currentAdapter.getItemCount());
      } else {
        int defaultIndex = GiftLeaderBoardActivity.DEFAULT_INDEX;
      }
      if (campaignItems != null) {
        // A null or empty campaign list only resets the title; earlier campaign items stay in the
        // adapter.
        if (!campaignItems.isEmpty()) {
          LanguageData adapter = $this$with.campaignGiftAdapter;
          if (adapter == null) {
            Intrinsics.l("campaignAdapter");
            throw null;
          }
          adapter.setItems(campaignItems);
          ((GiftLeaderBoardBinding) $this$with.getBinding()).campaignTitle.setText(campaignTitle == null ? "Campaign" : campaignTitle);
          ImageButton imageButton = ((GiftLeaderBoardBinding) $this$with.getBinding()).campaignArrowButton;
          Intrinsics.e(imageButton, "views.campaignArrowButton");
          Intrinsics.e(((GiftLeaderBoardBinding) $this$with.getBinding()).campaignGiftFrameLayout, "views.campaignGiftFrameLayout");
          RecyclerView recyclerView = ((GiftLeaderBoardBinding) $this$with.getBinding()).campaignGiftRankRecyclerView;
          Intrinsics.e(recyclerView, "views.campaignGiftRankRecyclerView");
          LanguageData currentAdapter = $this$with.campaignGiftAdapter;
          if (currentAdapter == null) {
            Intrinsics.l("campaignAdapter");
            throw null;
          }
          GiftLeaderBoardActivity.toggleExpansion(imageButton, recyclerView, currentAdapter.getItemCount());
        } else {
          ((GiftLeaderBoardBinding) $this$with.getBinding()).campaignTitle.setText("Campaign");
        }
      } else {
        ((GiftLeaderBoardBinding) $this$with.getBinding()).campaignTitle.setText("Campaign");
      }
    }
    return Unit.a;
  }
}
