/*
 * A compound view that shows five trump-card images, each paired with a selection marker, and lets
 * the user pick one. The constructor inflates the layout and checks that all ten image views are
 * present, throwing with the name of the first missing one. It then attaches a
 * SelectionClickListener to each card image. A click records that card in selectedCard and shows
 * only its marker. getTrumpCommand reads the command string of the current selection, which starts
 * as DEFAULT.
 */
package com.torbenex.live.ui.chat.bottomsheets;

import utils.AndroidVersionUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.torbenex.live.R;

import bindings.TrumpCardsBinding;

import viewutils.ViewLookup;

public final class TrumpCardsView extends LinearLayout {
  public TrumpCardsBinding binding;
  /**
   * No click listener sets DEFAULT, so this value holds only until a card is tapped.
   */
  public TrumpCard selectedCard = TrumpCard.DEFAULT;

  public TrumpCardsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflated with attachToRoot false and then added explicitly, which makes the inflated root a
    // child of this view.
    View inflated = AndroidVersionUtils.getLayoutInflater(this).inflate(R.layout.layout_trump_cards, this, false);
    this.addView(inflated);
    LinearLayoutCompat root = (LinearLayoutCompat) inflated;
    // resourceId moves to each next ID before its lookup, so the exception at the end names the
    // view that came back null; for example, if trump_card_heart_select is missing, resourceId
    // holds that ID when the checks fall through.
    int resourceId = R.id.trump_card_clubs_image_view;
    ImageView clubsImage = (ImageView) ViewLookup.findRequiredView(inflated, resourceId);
    if (clubsImage != null) {
      resourceId = R.id.trump_card_clubs_select;
      ImageView clubsSelect = (ImageView) ViewLookup.findRequiredView(inflated, resourceId);
      if (clubsSelect != null) {
        resourceId = R.id.trump_card_diamond_image_view;
        ImageView diamondImage = (ImageView) ViewLookup.findRequiredView(inflated, resourceId);
        if (diamondImage != null) {
          resourceId = R.id.trump_card_diamond_select;
          ImageView diamondSelect = (ImageView) ViewLookup.findRequiredView(inflated, resourceId);
          if (diamondSelect != null) {
            resourceId = R.id.trump_card_heart_image_view;
            ImageView heartImage = (ImageView) ViewLookup.findRequiredView(inflated, resourceId);
            if (heartImage != null) {
              resourceId = R.id.trump_card_heart_select;
              ImageView heartSelect = (ImageView) ViewLookup.findRequiredView(inflated, resourceId);
              if (heartSelect != null) {
                resourceId = R.id.trump_card_seventh_image_view;
                ImageView seventhImage = (ImageView) ViewLookup.findRequiredView(inflated, resourceId);
                if (seventhImage != null) {
                  resourceId = R.id.trump_card_seventh_select;
                  ImageView seventhSelect = (ImageView) ViewLookup.findRequiredView(inflated, resourceId);
                  if (seventhSelect != null) {
                    resourceId = R.id.trump_card_spread_image_view;
                    ImageView spreadImage = (ImageView) ViewLookup.findRequiredView(inflated, resourceId);
                    if (spreadImage != null) {
                      resourceId = R.id.trump_card_spread_select;
                      ImageView spreadSelect = (ImageView) ViewLookup.findRequiredView(inflated, resourceId);
                      if (spreadSelect != null) {
                        this.binding = new TrumpCardsBinding(root, clubsImage, clubsSelect, diamondImage, diamondSelect, heartImage, heartSelect, seventhImage, seventhSelect, spreadImage, spreadSelect);
                        TrumpCard diamondCard = TrumpCard.DIAMOND;
                        // Only the five image views get listeners; the select views serve as
                        // markers that setSelection shows or hides.
                        diamondImage.setOnClickListener(new TrumpCardsView.SelectionClickListener(diamondCard));
                        TrumpCardsBinding binding = this.binding;

                        binding.trumpCardSpreadImageView
                            .setOnClickListener(new TrumpCardsView.SelectionClickListener(TrumpCard.SPREAD));
                        binding = this.binding;

                        binding.trumpCardSeventhImageView
                            .setOnClickListener(new TrumpCardsView.SelectionClickListener(TrumpCard.SEVENTH));
                        binding = this.binding;

                        binding.trumpCardClubsImageView
                            .setOnClickListener(new TrumpCardsView.SelectionClickListener(TrumpCard.CLUBS));
                        binding = this.binding;

                        binding.trumpCardHeartImageView
                            .setOnClickListener(new TrumpCardsView.SelectionClickListener(TrumpCard.HEART));
                        return;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    String missingId = inflated.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Shows the given card's marker with VISIBLE (0) and hides every other marker with GONE (8), so
   * at most one marker is shown. For SPREAD, only trumpCardSpreadSelect is visible; for DEFAULT,
   * all five are hidden.
   */
  private final void setSelection(TrumpCard card) {
    TrumpCardsBinding binding = this.binding;
    View viewDiamond = binding.trumpCardDiamondSelect;
    viewDiamond.setVisibility(card == TrumpCard.DIAMOND ? 0 : 8);
    binding = this.binding;
    View viewSpread = binding.trumpCardSpreadSelect;
    viewSpread.setVisibility(card == TrumpCard.SPREAD ? 0 : 8);
    binding = this.binding;
    View viewSeventh = binding.trumpCardSeventhSelect;
    viewSeventh.setVisibility(card == TrumpCard.SEVENTH ? 0 : 8);
    binding = this.binding;
    View viewClubs = binding.trumpCardClubsSelect;
    viewClubs.setVisibility(card == TrumpCard.CLUBS ? 0 : 8);
    binding = this.binding;
    View viewHeart = binding.trumpCardHeartSelect;
    viewHeart.setVisibility(card == TrumpCard.HEART ? 0 : 8);
  }

  /**
   * Returns the command of the card last tapped, or DEFAULT's command if no card has been tapped.
   */
  public final String getTrumpCommand() {
    return this.selectedCard.command;
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    this.removeAllViews();
  }

  /**
   * Each card carries the command string that getTrumpCommand returns while that card is selected.
   */
  public static enum TrumpCard {
    DIAMOND("!d d"),
    SPREAD("!d s"),
    SEVENTH("!d 7th"),
    HEART("!d h"),
    CLUBS("!d c"),
    DEFAULT("");

    public final String command;

    private TrumpCard(String command) {
      this.command = command;
    }
  }

  /**
   * An inner class, so a click can update the enclosing view's selectedCard and markers; each
   * instance is bound to one card when it is built.
   */
  public final class SelectionClickListener implements View.OnClickListener {
    public final TrumpCard card;

    @Override
    public final void onClick(View v) {
      // selectedCard is stored before setSelection runs, so the command and the visible marker
      // always refer to the same card.
      TrumpCardsView.this.selectedCard = this.card;
      TrumpCardsView.this.setSelection(TrumpCardsView.this.selectedCard);
    }

    public SelectionClickListener(TrumpCard card) {
      this.card = card;
    }
  }
}
