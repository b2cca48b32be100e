/*
 * Shows a hand of cards as image rows built from BridgeCommand items, and tracks one selected card
 * through selectedPosition. Binding attaches a CardClickListener of kind 0, which reads and writes
 * this adapter's selectedPosition, animations and onCardClick. A first tap on a card selects it,
 * and a second tap on the same card invokes onCardClick with that card's command.
 */
package jalvavex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.HandCardSelectedHandler;
import app.ui.binding.ImageViewBinding;

import bridge.BridgeCommand;

import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CardAdapter extends ListAdapter {

    public final Function1<BridgeCommand, Unit> onCardClick;
    /**
     * Adapter position of the selected card, or -1 when no card is selected; CardClickListener
     * updates it on each tap.
     */
    public int selectedPosition;
    /**
     * Loaded once and shared by every holder; it is started on a card each time that card is
     * tapped, while hideAnimation plays when the card is deselected.
     */
    public final Animation showAnimation;
    public final Animation hideAnimation;

    public CardAdapter(Context context, HandCardSelectedHandler onCardClick) {
        super(new CardDiffCallback());
        this.onCardClick = onCardClick;
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_in_card);
        this.showAnimation = loadAnimation;
        Animation loadAnimation2 = AnimationUtils.loadAnimation(context, R.anim.scale_out_card);
        this.hideAnimation = loadAnimation2;
        this.selectedPosition = -1;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());

        // Inflating against the parent without attaching gives the root the parent's layout
        // params; the root must be an ImageView.
        View inflate = from.inflate(R.layout.layout_bridge_hand_card_item, viewGroup, false);
        if (inflate != null) {
            ImageView imageView = (ImageView) inflate;
            ImageViewBinding imageViewBinding = new ImageViewBinding(
                    imageView, imageView, 1);
            return new CardViewHolder(imageViewBinding);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CardViewHolder cardViewHolder2 = (CardViewHolder) viewHolder;
        Object item = getItem(i);
        BridgeCommand bridgeCommand = (BridgeCommand) item;
        // The value from getCard is used as a drawable resource id.
        cardViewHolder2.binding.imageView.setImageResource(bridgeCommand.getCard());

        // Clears any scale animation left on a recycled view. This is also how a previously
        // selected card loses its scaled look when notifyItemChanged rebinds it.
        cardViewHolder2.itemView.clearAnimation();

        ((ImageView) cardViewHolder2.binding.rootView).setOnClickListener(
                new CardClickListener(cardViewHolder2, this, bridgeCommand, 0));
    }

    public final class CardViewHolder extends RecyclerView.ViewHolder {

        public final ImageViewBinding binding;

        public CardViewHolder(ImageViewBinding imageViewBinding) {
            super((ImageView) imageViewBinding.rootView);
            this.binding = imageViewBinding;
        }
    }
}
