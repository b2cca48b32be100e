/*
 * Holds the views of the chat screen layout: one final field for each constructor argument, plus
 * public mutable alias fields. inflate is the entry point. It inflates R.layout.fragment_chat,
 * fills the constructor through findViewById, and wraps nested sections in CoinGameBidBinding,
 * CardLayoutBinding and OverlayBinding. It then sets every alias, either to a view already held or
 * by a further lookup. No direct lookup is null-checked here, so a view absent from the layout
 * simply leaves its field null; getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torbenex.live.R;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.torbenex.live.features.chat.view.GameCurrentTurnWidget;
import com.torbenex.live.features.chat.view.gamebridge.BridgeCallBoardView;
import com.torbenex.live.features.chat.view.millionaire.MillionaireCharacterView;
import com.torbenex.live.features.chat.view.millionaire.WheelGameSegmentView;
import com.torbenex.live.features.chat.view.twentynine.TwentyNineFlipperView;
import com.torbenex.live.features.chat.view.twentynine.TwentyNineJoinButtons;
import com.torbenex.live.features.chat.view.twentynine.TwentyNineResultBoard;
import com.torbenex.live.features.chat.view.typing.TypingIndicatorView;
import com.torbenex.live.features.custom.RoundedCornerImageView;
import com.vanniktech.emoji.EmojiEditText;
import com.vanniktech.emoji.EmojiTextView;
import com.visualizer.amplitude.AudioRecordView;

public final class ChatScreenBinding implements ViewBinding {
    /**
     * Root of the inflated layout; inflate's cast requires the layout root to be a
     * ConstraintLayout, and getRoot hands this view back.
     */
    public final ConstraintLayout rootLayout;
    public final ImageButton backButton;
    public final AudioRecordView audioRecordView;
    public final TextView titleView;
    /**
     * The callBoardView alias holds this same view.
     */
    public final BridgeCallBoardView bridgeBoardView;
    public final AppCompatButton sendButton;
    /**
     * Same RecyclerView instance as emojiList: inflate looks up R.id.messageList once and passes
     * it for both, and also into the chatRecyclerView and messagesList aliases.
     */
    public final RecyclerView messageList;
    public final ImageView attachIcon;
    public final ImageView emojiIcon;
    public final AppCompatButton actionButton;
    public final ImageButton micButton;
    public final ConstraintLayout inputLayout;
    /**
     * chatInputEditText is this same object, so text read or set through either field acts on one
     * edit view.
     */
    public final EmojiEditText messageInput;
    public final ImageButton moreButton;
    public final ImageButton cameraButton;
    public final ImageButton galleryButton;
    public final ImageView stickerIcon;
    public final ImageView giftIcon;
    /**
     * Not a separate list; it holds the R.id.messageList view, so an adapter set through emojiList
     * replaces the message list's adapter.
     */
    public final RecyclerView emojiList;
    public final ImageView coverImage;
    /**
     * Nested binding that CoinGameBidBinding.bind produces from the R.id.coinGameBidLayout view;
     * the coinGameBidLayout alias is this same object.
     */
    public final CoinGameBidBinding toolbarBinding;
    public final ConstraintLayout gameLayout;
    /**
     * Built directly in inflate from the rootCard section; the R.id.rootCard view is passed as
     * both the first and the last CardLayoutBinding argument.
     */
    public final CardLayoutBinding gameBinding;
    /**
     * Bound to R.id.characterView; the millionaireGameView alias points at opponentCharacter
     * instead, not at this view.
     */
    public final MillionaireCharacterView characterView;
    public final LinearLayout bottomPanel;
    /**
     * The noticeModal alias holds this animation view.
     */
    public final LottieAnimationView lottieView;
    public final AppCompatButton confirmButton;
    public final ImageView closeIcon;
    public final ImageView helpIcon;
    public final AppCompatButton skipButton;
    public final TwentyNineJoinButtons joinButtons;
    public final ConstraintLayout boardLayout;
    public final ConstraintLayout scoreLayout;
    public final ConstraintLayout resultLayout;
    /**
     * Produced by OverlayBinding.bind on the R.id.overlayRoot view.
     */
    public final OverlayBinding overlayBinding;
    public final ConstraintLayout turnLayout;
    /**
     * The playerSerialView alias holds this same widget.
     */
    public final GameCurrentTurnWidget currentTurnWidget;
    public final LinearLayoutCompat topBar;
    public final CardView cardContainer;
    /**
     * The mentionsRecycler alias holds this list, so both names drive one RecyclerView.
     */
    public final RecyclerView playerList;
    public final ImageView avatarIcon;
    /**
     * Looked up from R.id.opponentCharacter and aliased by millionaireGameView.
     */
    public final MillionaireCharacterView opponentCharacter;
    public final TextView scoreText;
    public final TextView timerText;
    public final ProgressBar progressBar;
    public final ConstraintLayout waitingLayout;
    public final RecyclerView handList;
    public final TextView statusText;
    /**
     * The replyLayout alias holds this layout.
     */
    public final ConstraintLayout chatLayout;
    public final EmojiTextView emojiText;
    public final RoundedCornerImageView roundedImage;
    public final FrameLayout frameContainer;
    public final ImageButton closeButton;
    public final TextView counterText;
    public final LinearLayout sidePanel;
    public final RecyclerView suggestionList;
    public final VerticalSeekBar volumeSeekBar;
    public final ImageView boostIcon;
    public final TextView pointsText;
    public final TextView roundText;
    public final TwentyNineResultBoard resultBoard;
    public final TwentyNineFlipperView flipperView;
    public final TypingIndicatorView typingIndicator;
    public final View dividerView;
    public final ImageView hintIcon;
    public final WheelGameSegmentView wheelView;
    public final RelativeLayout overlayLayout;

    /**
     * Stores each argument unchanged with no null checks. The alias fields stay null until inflate
     * sets them, so a binding built by calling this constructor directly has every alias null.
     */
    public ChatScreenBinding(ConstraintLayout rootLayout, ImageButton backButton, AudioRecordView audioRecordView, TextView titleView, BridgeCallBoardView bridgeBoardView, AppCompatButton sendButton, RecyclerView messageList, ImageView attachIcon, ImageView emojiIcon, AppCompatButton actionButton, ImageButton micButton, ConstraintLayout inputLayout, EmojiEditText messageInput, ImageButton moreButton, ImageButton cameraButton, ImageButton galleryButton, ImageView stickerIcon, ImageView giftIcon, RecyclerView emojiList, ImageView coverImage, CoinGameBidBinding toolbarBinding, ConstraintLayout gameLayout, CardLayoutBinding gameBinding, MillionaireCharacterView characterView, LinearLayout bottomPanel, LottieAnimationView lottieView, AppCompatButton confirmButton, ImageView closeIcon, ImageView helpIcon, AppCompatButton skipButton, TwentyNineJoinButtons joinButtons, ConstraintLayout boardLayout, ConstraintLayout scoreLayout, ConstraintLayout resultLayout, OverlayBinding overlayBinding, ConstraintLayout turnLayout, GameCurrentTurnWidget currentTurnWidget, LinearLayoutCompat topBar, CardView cardContainer, RecyclerView playerList, ImageView avatarIcon, MillionaireCharacterView opponentCharacter, TextView scoreText, TextView timerText, ProgressBar progressBar, ConstraintLayout waitingLayout, RecyclerView handList, TextView statusText, ConstraintLayout chatLayout, EmojiTextView emojiText, RoundedCornerImageView roundedImage, FrameLayout frameContainer, ImageButton closeButton, TextView counterText, LinearLayout sidePanel, RecyclerView suggestionList, VerticalSeekBar volumeSeekBar, ImageView boostIcon, TextView pointsText, TextView roundText, TwentyNineResultBoard resultBoard, TwentyNineFlipperView flipperView, TypingIndicatorView typingIndicator, View dividerView, ImageView hintIcon, WheelGameSegmentView wheelView, RelativeLayout overlayLayout) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.audioRecordView = audioRecordView;
        this.titleView = titleView;
        this.bridgeBoardView = bridgeBoardView;
        this.sendButton = sendButton;
        this.messageList = messageList;
        this.attachIcon = attachIcon;
        this.emojiIcon = emojiIcon;
        this.actionButton = actionButton;
        this.micButton = micButton;
        this.inputLayout = inputLayout;
        this.messageInput = messageInput;
        this.moreButton = moreButton;
        this.cameraButton = cameraButton;
        this.galleryButton = galleryButton;
        this.stickerIcon = stickerIcon;
        this.giftIcon = giftIcon;
        this.emojiList = emojiList;
        this.coverImage = coverImage;
        this.toolbarBinding = toolbarBinding;
        this.gameLayout = gameLayout;
        this.gameBinding = gameBinding;
        this.characterView = characterView;
        this.bottomPanel = bottomPanel;
        this.lottieView = lottieView;
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.skipButton = skipButton;
        this.joinButtons = joinButtons;
        this.boardLayout = boardLayout;
        this.scoreLayout = scoreLayout;
        this.resultLayout = resultLayout;
        this.overlayBinding = overlayBinding;
        this.turnLayout = turnLayout;
        this.currentTurnWidget = currentTurnWidget;
        this.topBar = topBar;
        this.cardContainer = cardContainer;
        this.playerList = playerList;
        this.avatarIcon = avatarIcon;
        this.opponentCharacter = opponentCharacter;
        this.scoreText = scoreText;
        this.timerText = timerText;
        this.progressBar = progressBar;
        this.waitingLayout = waitingLayout;
        this.handList = handList;
        this.statusText = statusText;
        this.chatLayout = chatLayout;
        this.emojiText = emojiText;
        this.roundedImage = roundedImage;
        this.frameContainer = frameContainer;
        this.closeButton = closeButton;
        this.counterText = counterText;
        this.sidePanel = sidePanel;
        this.suggestionList = suggestionList;
        this.volumeSeekBar = volumeSeekBar;
        this.boostIcon = boostIcon;
        this.pointsText = pointsText;
        this.roundText = roundText;
        this.resultBoard = resultBoard;
        this.flipperView = flipperView;
        this.typingIndicator = typingIndicator;
        this.dividerView = dividerView;
        this.hintIcon = hintIcon;
        this.wheelView = wheelView;
        this.overlayLayout = overlayLayout;
    }


    /*
     * The names below are the ones the chat screen's code reads. Several stand for a view that
     * already has a field above (for example chatInputEditText is messageInput), the rest are
     * views of the layout that the constructor does not take. inflate sets them all.
     */
    public EmojiEditText chatInputEditText;
    /**
     * chatRecyclerView and messagesList both get the R.id.messageList view, the same object as
     * messageList and emojiList.
     */
    public RecyclerView chatRecyclerView;
    public RecyclerView messagesList;
    public CoinGameBidBinding coinGameBidLayout;
    public TwentyNineFlipperView twentyNineFlipperView;
    public TwentyNineResultBoard twentyNineBoardView;
    public TwentyNineJoinButtons twentyNineJoinLayout;
    public BridgeCallBoardView callBoardView;
    /**
     * replyLayout is chatLayout and mentionsRecycler is playerList. Writing a new view into an
     * alias does not change the final field it was copied from, so the two names can then diverge.
     */
    public ConstraintLayout replyLayout;
    public RecyclerView mentionsRecycler;
    public LottieAnimationView noticeModal;
    public MillionaireCharacterView millionaireGameView;
    public GameCurrentTurnWidget playerSerialView;
    /**
     * Looked up by R.id.attachButton, separate from attachIcon, which comes from R.id.attachIcon.
     */
    public ImageButton attachButton;
    public ImageButton hideTextButton;
    public ImageButton infoButton;
    public ImageButton menuButton;
    public TextView boostText;
    public TextView drawCardsTitle;
    public TextView previewText;
    public View wallElement;
    public View speechRow;
    public View roomBanner;
    public View overlayShadow;
    public View chatProgress;
    public View layoutOthersCard;
    public View gameActionLayout;
    public View gameControlsLayout;
    public View gameOverlayLayout;
    public View previewLayout;
    public View bridgeCallButton;
    public View chatContainer;
    public ImageView coin;
    public ImageView imagecointoss;
    public LinearLayout llDrawCards;
    /**
     * These two participant lists come from their own IDs; participantsContainer below shares the
     * second one.
     */
    public RecyclerView participantsExpandedRecyclerView;
    public RecyclerView roomParticipantsRecyclerView;
    /** Shows the room's participant rows; the participants callback makes it visible once they load. */
    public View participantsContainer;

    /** Inflates R.layout.fragment_chat and binds every view of it. */
    public static ChatScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with the caller's parent and attach flag. When attachToParent is true and
        // parent is non-null, LayoutInflater returns the parent itself, so the cast and every
        // lookup below then act on parent.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_chat, parent, attachToParent);
        // Looked up once and reused for messageList, emojiList and two aliases, so all four refer
        // to one RecyclerView.
        RecyclerView messageList = root.findViewById(R.id.messageList);
        // Arguments follow the constructor's parameter order exactly. Inserting or moving one
        // shifts every later field, and two lookups of the same view type would swap without any
        // compile error.
        ChatScreenBinding binding = new ChatScreenBinding(root,
                root.findViewById(R.id.backButton),
                root.findViewById(R.id.audioRecordView),
                root.findViewById(R.id.titleView),
                root.findViewById(R.id.bridgeBoardView),
                root.findViewById(R.id.sendButton),
                messageList,
                root.findViewById(R.id.attachIcon),
                root.findViewById(R.id.emojiIcon),
                root.findViewById(R.id.actionButton),
                root.findViewById(R.id.micButton),
                root.findViewById(R.id.inputLayout),
                root.findViewById(R.id.messageInput),
                root.findViewById(R.id.moreButton),
                root.findViewById(R.id.cameraButton),
                root.findViewById(R.id.galleryButton),
                root.findViewById(R.id.stickerIcon),
                root.findViewById(R.id.giftIcon),
                messageList,
                root.findViewById(R.id.coverImage),
                CoinGameBidBinding.bind(root.findViewById(R.id.coinGameBidLayout)),
                root.findViewById(R.id.gameLayout),
                new CardLayoutBinding((ConstraintLayout) root.findViewById(R.id.rootCard), root.findViewById(R.id.button), root.findViewById(R.id.buttonClose), root.findViewById(R.id.buttonGallery), root.findViewById(R.id.imageViewTest), root.findViewById(R.id.load), root.findViewById(R.id.notLoaded), root.findViewById(R.id.rootCard)),
                root.findViewById(R.id.characterView),
                root.findViewById(R.id.bottomPanel),
                root.findViewById(R.id.lottieView),
                root.findViewById(R.id.confirmButton),
                root.findViewById(R.id.closeIcon),
                root.findViewById(R.id.helpIcon),
                root.findViewById(R.id.skipButton),
                root.findViewById(R.id.joinButtons),
                root.findViewById(R.id.boardLayout),
                root.findViewById(R.id.scoreLayout),
                root.findViewById(R.id.resultLayout),
                OverlayBinding.bind(root.findViewById(R.id.overlayRoot)),
                root.findViewById(R.id.turnLayout),
                root.findViewById(R.id.currentTurnWidget),
                root.findViewById(R.id.topBar),
                root.findViewById(R.id.cardContainer),
                root.findViewById(R.id.playerList),
                root.findViewById(R.id.avatarIcon),
                root.findViewById(R.id.opponentCharacter),
                root.findViewById(R.id.scoreText),
                root.findViewById(R.id.timerText),
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.waitingLayout),
                root.findViewById(R.id.handList),
                root.findViewById(R.id.statusText),
                root.findViewById(R.id.chatLayout),
                root.findViewById(R.id.emojiText),
                root.findViewById(R.id.roundedImage),
                root.findViewById(R.id.frameContainer),
                root.findViewById(R.id.closeButton),
                root.findViewById(R.id.counterText),
                root.findViewById(R.id.sidePanel),
                root.findViewById(R.id.suggestionList),
                root.findViewById(R.id.volumeSeekBar),
                root.findViewById(R.id.boostIcon),
                root.findViewById(R.id.pointsText),
                root.findViewById(R.id.roundText),
                root.findViewById(R.id.resultBoard),
                root.findViewById(R.id.flipperView),
                root.findViewById(R.id.typingIndicator),
                root.findViewById(R.id.dividerView),
                root.findViewById(R.id.hintIcon),
                root.findViewById(R.id.wheelView),
                root.findViewById(R.id.overlayLayout));
        // These assignments reuse views already bound, so each alias is the same object as its
        // source field and needs no second lookup.
        binding.chatInputEditText = binding.messageInput;
        binding.chatRecyclerView = messageList;
        binding.messagesList = messageList;
        binding.coinGameBidLayout = binding.toolbarBinding;
        binding.twentyNineFlipperView = binding.flipperView;
        binding.twentyNineBoardView = binding.resultBoard;
        binding.twentyNineJoinLayout = binding.joinButtons;
        binding.callBoardView = binding.bridgeBoardView;
        binding.replyLayout = binding.chatLayout;
        binding.mentionsRecycler = binding.playerList;
        binding.noticeModal = binding.lottieView;
        // Aliases opponentCharacter (R.id.opponentCharacter), not characterView.
        binding.millionaireGameView = binding.opponentCharacter;
        binding.playerSerialView = binding.currentTurnWidget;
        // Each lookup is assigned to a typed field, so a view of another type at that ID throws
        // ClassCastException here, while a missing ID just yields null.
        binding.attachButton = root.findViewById(R.id.attachButton);
        binding.hideTextButton = root.findViewById(R.id.hideTextButton);
        binding.infoButton = root.findViewById(R.id.infoButton);
        binding.menuButton = root.findViewById(R.id.menuButton);
        binding.boostText = root.findViewById(R.id.boostText);
        binding.drawCardsTitle = root.findViewById(R.id.drawCardsTitle);
        binding.previewText = root.findViewById(R.id.previewText);
        binding.wallElement = root.findViewById(R.id.wallElement);
        binding.speechRow = root.findViewById(R.id.speechRow);
        binding.roomBanner = root.findViewById(R.id.roomBanner);
        binding.overlayShadow = root.findViewById(R.id.overlayShadow);
        binding.chatProgress = root.findViewById(R.id.chatProgress);
        binding.layoutOthersCard = root.findViewById(R.id.layoutOthersCard);
        binding.gameActionLayout = root.findViewById(R.id.gameActionLayout);
        binding.gameControlsLayout = root.findViewById(R.id.gameControlsLayout);
        binding.gameOverlayLayout = root.findViewById(R.id.gameOverlayLayout);
        binding.previewLayout = root.findViewById(R.id.previewLayout);
        binding.bridgeCallButton = root.findViewById(R.id.bridgeCallButton);
        binding.chatContainer = root.findViewById(R.id.chatContainer);
        binding.coin = root.findViewById(R.id.coin);
        binding.imagecointoss = root.findViewById(R.id.imagecointoss);
        binding.llDrawCards = root.findViewById(R.id.llDrawCards);
        binding.participantsExpandedRecyclerView = root.findViewById(R.id.participantsExpandedRecyclerView);
        binding.roomParticipantsRecyclerView = root.findViewById(R.id.roomParticipantsRecyclerView);
        // Not a separate lookup: participantsContainer and roomParticipantsRecyclerView hold one
        // view, so a visibility change through either name affects the other.
        binding.participantsContainer = binding.roomParticipantsRecyclerView;
        return binding;
    }

    /**
     * Returns rootLayout, the view inflate cast from the inflater's result.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
