package app.chat

import android.graphics.Color
import android.view.View
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.R
import app.chat.model.MessageActionResponse
import app.chat.model.MessageReactions
import app.dialog.UserReactionsSheet
import app.error.SmartError
import app.model3.ChatMessage
import app.voice.MessageComposerViewState
import com.skydoves.balloon.Balloon
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.FlowCollector

class ChatRoomFragment {

    object DefaultInstanceProvider : () -> PlaybackStateStore {
        // Lazily creates the shared instance on first use
        override fun invoke(): PlaybackStateStore {
            // The instance is created once and kept on PlaybackStateStore, so every later call
            // returns that same stored object.
            if (PlaybackStateStore.instance == null) {
                PlaybackStateStore.instance = PlaybackStateStore()
            }
            return PlaybackStateStore.instance!!
        }
    }

    /**
     * These providers read the activity only when invoked. requireActivity throws
     * IllegalStateException if the fragment is not attached at that moment.
     */
    class RequireActivityStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
    }

    class RequireActivityExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
        override fun invoke(): CreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
    }

    class RequireActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
    }

    class HandCardSelectedHandler(private val chatRoom: ChatRoomFragment) : (PlayCard) -> Unit {
        override fun invoke(card: PlayCard) {
            chatRoom.sendMessage(card.command)
        }
    }

    class MavericksFactoryProvider(
        private val stateClass: KClass<*>,
        private val fragment: Fragment,
        private val viewModelClass: KClass<*>,
    ) : (StateFactory) -> Any {
        override fun invoke(stateFactory: StateFactory): Any {
            return FileNameGenerator.get(
                stateClass.java,
                MessageComposerViewState::class.java,
                g3.n_2(
                    fragment.requireActivity(),
                    fragment.arguments?.get("mavericks:arg"),
                    fragment,
                    fragment,
                    fragment.savedStateRegistry,
                ),
                viewModelClass.java.name,
                initialStateFactory = stateFactory,
            )
        }
    }

    class CardSelectionHandler(private val chatRoom: ChatRoomFragment) : (View, PlayCard) -> Unit {
        override fun invoke(view: View, card: PlayCard) {
            // Only a card whose type is exactly "wild_card" opens the colour picker. Every other
            // card sends its command at once, even when that command is null.
            if (card.type == "wild_card") {
                // A wild card with a null command does nothing: no balloon opens and no listeners
                // are set.
                if (card.command != null) {
                    val popup = chatRoom.wildCardColorOptionsPopup
                    val command = card.command!!
                    val balloon: Balloon = popup.balloon
                    // Show the colour options balloon at the selected card
                    if (!balloon.s_3 && !balloon.t) {
                        balloon.s_3 = true
                        val autoDismissDuration = balloon.w.v
                        // The duration is passed on only when it is not -1L.
                        if (autoDismissDuration != -1L) {
                            balloon.h(autoDismissDuration)
                        }
                        view.post(wj.f_2(balloon, view, balloon, view))
                    }
                    // The listeners are set on every wild card selection, even when the balloon
                    // was not shown above. Setting them again replaces the earlier ones, so the
                    // colour buttons always send the command of the card selected most recently.
                    val balloonCard: CardView = popup.balloon.binding.balloonCard
                    balloonCard.findViewById<View>(R.id.colorOptionRed)
                        .setOnClickListener { popup.onColorSelected(command, Color.RED) }
                    balloonCard.findViewById<View>(R.id.colorOptionGreen)
                        .setOnClickListener { popup.onColorSelected(command, Color.GREEN) }
                    balloonCard.findViewById<View>(R.id.colorOptionBlue)
                        .setOnClickListener { popup.onColorSelected(command, Color.BLUE) }
                    balloonCard.findViewById<View>(R.id.colorOptionYellow)
                        .setOnClickListener { popup.onColorSelected(command, Color.YELLOW) }
                }
            } else {
                chatRoom.sendMessage(card.command)
            }
        }
    }

    class ViewModelDelegateProvider(
        private val stateClass: KClass<*>,
        private val stateFactory: (StateFactory) -> Any,
        private val viewModelClass: KClass<*>,
    ) : androidx.fragment.app.y() {
        fun provideDelegate(
            thisRef: Fragment,
            property: KProperty<*>,
        ): Lazy<*> {
            return DateUtils2.delegateFactory.create(
                thisRef,
                property,
                stateClass,
                ViewModelClassProvider(viewModelClass),
                MessageComposerViewState::class,
                stateFactory,
            )
        }
    }

    class OwnerFactoryLookup(
        private val fragment: Fragment,
        private val owner: Lazy<Any>,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // An owner that does not implement HasDefaultViewModelProviderFactory falls back to
            // the fragment's own default factory.
            return (ImageLoader.ownerOf(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

    class FragmentProvider(private val fragment: Fragment) : () -> Any {
        override fun invoke(): Any = fragment
    }

    class OwnerStoreCastProvider(private val provider: () -> Any) : () -> ViewModelStoreOwner {
        /**
         * The cast throws ClassCastException if the provider returns anything that is not a
         * ViewModelStoreOwner. An androidx Fragment always is one.
         */
        override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
    }

    class OwnerStoreProvider(private val owner: Lazy<Any>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = ImageLoader.ownerOf(owner).viewModelStore
    }

    class OwnerCreationExtrasProvider(private val owner: Lazy<Any>) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            // Unlike the factory lookup, this does not fall back to the fragment. Such owners get
            // CreationExtras.Empty instead.
            return (ImageLoader.ownerOf(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }

    class OwnerFactoryProvider(
        private val fragment: Fragment,
        private val owner: Lazy<Any>,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return (ImageLoader.ownerOf(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }

    /**
     * Both the response and any error from the reaction action are discarded.
     */
    object NoOpReactionHandler : (MessageActionResponse?, SmartError?) -> Unit {
        override fun invoke(response: MessageActionResponse?, error: SmartError?) = Unit
    }

    class FragmentHolderProvider(private val fragment: Fragment) : () -> Any {
        override fun invoke(): Any {
            return fragment
        }
    }

    class FragmentOwnerCastProvider(private val provider: () -> Any) : () -> ViewModelStoreOwner {
        override fun invoke(): ViewModelStoreOwner {
            return provider() as ViewModelStoreOwner
        }
    }

    class ReactionsBinder(
        private val message: ChatMessage,
        private val chatRoom: ChatRoomFragment,
    ) : (MessageReactions?, SmartError?) -> Unit {
        override fun invoke(reactions: MessageReactions?, error: SmartError?) {
            when {
                // An error takes precedence over reactions. When both are null, nothing is shown.
                error != null -> chatRoom.showErrorToast(error)
                reactions != null -> {
                    UserReactionsSheet(chatRoom.requireContext(), null)
                        .showReactions(reactions.reactions, message.reactionCounts)
                }
            }
        }
    }

    class OwnerStoreProvider2(private val owner: Lazy<Any>) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return ImageLoader.ownerOf(owner).viewModelStore
        }
    }

    class OwnerCreationExtrasProvider2(private val owner: Lazy<Any>) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            return (ImageLoader.ownerOf(owner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }

    class ShareImageCollector(private val chatRoom: ChatRoomFragment) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            Logger.Log2.debug("Image Share: $value")
            // The flag is stored before visibility is recomputed, so applyRoleVisibility sees the
            // new value.
            chatRoom.getChatRoom().share_image = value
            chatRoom.applyRoleVisibility()
        }
    }

    /**
     * The selected card string is sent unchanged as the message text.
     */
    class TrumpCardHandler(private val chatRoom: ChatRoomFragment) : (String) -> Unit {
        override fun invoke(selectedCard: String) {
            chatRoom.sendMessage(selectedCard)
        }
    }
}
