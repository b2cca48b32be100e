/*
 * Shows six room lists on one scrolling screen (own, official, recent, game, hot and favourites),
 * each a RoomListSection bound to its own RecyclerView, with an arrow that shows or hides the list
 * and a reload button. inflateBinding builds the binding by hand. onViewCreated then creates the
 * sections, asks ChatRoomViewModel for every list in one call and wires the buttons. onDestroyView
 * releases the lists and drops the sections, so a rebuilt view makes fresh ones. A room picked on
 * the search screen goes through onRoomSelected, which joins it when it is not cached and hands a
 * RoomJoinRequest to the host. The long-press pop-up ends in onMenuItemClick, which flips a room's
 * favourite flag and reloads the own rooms that the favourites are filtered from.
 */
package app.chatroom2

import app.di.RoomFavoriteEvent
import callbacks.ResultCallback
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.error.SmartError
import app.holder.OrderedMapHolder
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model3.ChatRoom
import requests.RoomJoinRequest
import app.ui.binding.RoomsBinding
import app.ui.common.SimpleDialogFragment
import navigation.ActivityLauncher
import utils.clearAdapter as release
import com.torbenex.live.PublicViewModel
import com.torbenex.live.R
import com.torbenex.live.features.CheckableImageView
import com.torbenex.live.features.room.ChatRoomViewModel
import com.torbenex.live.features.room.search.ChatRoomSearchActivity
import dagger.hilt.android.AndroidEntryPoint
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import session.SessionStore

/**
 * Hilt injects sessionStore into this fragment. The view models come from the viewModels and
 * activityViewModels delegates.
 */
@AndroidEntryPoint
class RoomsFragment : ViewBindingHiltFragment<RoomsBinding>(), PopupMenu.OnMenuItemClickListener {

    /**
     * region Dependencies
     */
    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Every section field is null while no view exists. Each is created in onViewCreated and set
     * back to null in onDestroyView.
     */
    private var ownRoomsAdapter: RoomListSection? = null
    private var officialRoomsAdapter: RoomListSection? = null
    /**
     * Unlike the other section fields, this one is public and can be set from outside the
     * fragment.
     */
    var recentRoomsAdapter: RoomListSection? = null
    private var gameRoomsAdapter: RoomListSection? = null
    private var hotRoomsAdapter: RoomListSection? = null
    private var favouriteRoomsAdapter: RoomListSection? = null

    /** The own-rooms section, which the favourite handlers update. */
    val ownAdapter: RoomListSection get() = ownRoomsAdapter!!

    /** The other sections, which the Java list handlers fill. */
    val officialAdapter: RoomListSection get() = officialRoomsAdapter!!
    /**
     * Like the other non-null getters, this one throws if it is read before onViewCreated or after
     * onDestroyView, while its section field is null.
     */
    val recentAdapter: RoomListSection get() = recentRoomsAdapter!!
    val gameAdapter: RoomListSection get() = gameRoomsAdapter!!
    val whatsHotAdapter: RoomListSection get() = hotRoomsAdapter!!

    /** Shows the favourites among [ownRooms] (the server's own rooms hold the favourites) in their section. */
    fun showFavourites(ownRooms: List<RoomItem>) = favouriteRoomsAdapter?.setItems(ownRooms.filter { it.room.isFavorite })

    /**
     * Read by onMenuItemClick to choose the progress message, and passed on unchanged as
     * isFavorite to addToFavorite.
     */
    @JvmField
    var isFavourite = false
    /**
     * The row the favourite pop-up acts on. It must be assigned before onMenuItemClick runs,
     * because reading an unassigned lateinit throws.
     */
    lateinit var item: RoomItem

    /**
     * region View Models
     */
    val viewModel by viewModels<ChatRoomViewModel>()
    /**
     * Scoped to the activity, so its event stream outlives this fragment's view. Collection is
     * still bound to the view's lifecycle.
     */
    private val publicViewModel by activityViewModels<PublicViewModel>()

    /*
     * endregion
     */

    /*
     * region Bootstrap code
     */

    private val searchLauncher = registerActivityResultLauncher { result ->
        val data = result.data
        // Only a result that is RESULT_OK and carries data is used. A cancelled search or a
        // missing intent does nothing.
        if (data != null && result.resultCode == Activity.RESULT_OK) {
            // The picked room travels as a Serializable extra under "EXTRA_RESULT" and is cast
            // back to ChatRoom.
            val room = data.extras?.getSerializable("EXTRA_RESULT") as ChatRoom
            // Goes the same way as any other selection: cached rooms are joined at once, and all
            // others are joined through the view model first.
            onRoomSelected(room)
        }
    }

    /** The search screen's launcher, for the Java handlers. */
    fun getSearchLauncher() = searchLauncher

    companion object {
        const val DEFAULT_INDEX = 0

        /** The static forms the Java handlers call, handing on to the fragment's own members. */
        @JvmStatic
        fun refreshRooms(fragment: RoomsFragment, category: String) = fragment.refreshRooms(category)

        /**
         * Reaches the fragment's showJoinError, so an error raised from Java shows the same
         * dialog.
         */
        @JvmStatic
        fun showJoinError(fragment: RoomsFragment, error: SmartError) = fragment.showJoinError(error)

        /**
         * Gives Java callers the fragment's binding through the same requireBinding() the Kotlin
         * code uses.
         */
        @JvmStatic
        fun requireBinding(fragment: RoomsFragment): RoomsBinding = fragment.requireBinding()
    }

    /** requireContext(), under the shrinker's name the Java handlers call. */
    fun m1(): android.content.Context = requireContext()

    /*
     * endregion
     */

    /*
     * region Base class functions
     */

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): RoomsBinding {
        // The root is inflated without attaching it to parent. The lookups below then resolve each
        // child by ID.
        val view = inflater.inflate(R.layout.fragment_rooms, parent, false)
        // Holds the ID being looked up at each moment. When a lookup fails, this is the ID the
        // error message names.
        var missingId = R.id.createChatRoomLayout
        // Each lookup that returns null leaves this block early through return@bind. Control then
        // falls through to the throw below instead of reaching the return.
        run bind@{
            missingId = R.id.createChatRoomLayout
            val createChatRoomLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.gameArrowButton
            val gameArrowButton =
                ViewBindings.findChildViewById<CheckableImageView>(view, missingId) ?: return@bind
            missingId = R.id.gameFrameLayout
            // Looked up only to require that the view exists. The binding does not keep it. The
            // same holds for every lookup whose result is not assigned.
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.gameRecyclerView
            val gameRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.gameReloadButton
            val gameReloadButton =
                ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@bind
            missingId = R.id.hotArrowButton
            val hotArrowButton =
                ViewBindings.findChildViewById<CheckableImageView>(view, missingId) ?: return@bind
            missingId = R.id.hotFrameLayout
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.hotRecyclerView
            val hotRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.hotReloadButton
            val hotReloadButton =
                ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@bind
            missingId = R.id.llGameRoom
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llHotRoom
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llOfficialRoom
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llOwnRoom
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.llRecentRoom
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@bind
            missingId = R.id.officialArrowButton
            val officialArrowButton =
                ViewBindings.findChildViewById<CheckableImageView>(view, missingId) ?: return@bind
            missingId = R.id.officialFrameLayout
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.officialRecyclerView
            val officialRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.officialReloadButton
            val officialReloadButton =
                ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@bind
            missingId = R.id.ownArrowButton
            val ownArrowButton =
                ViewBindings.findChildViewById<CheckableImageView>(view, missingId) ?: return@bind
            missingId = R.id.ownFrameLayout
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.ownRecyclerView
            val ownRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.ownReloadButton
            val ownReloadButton =
                ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@bind
            missingId = R.id.recentArrowButton
            val recentArrowButton =
                ViewBindings.findChildViewById<CheckableImageView>(view, missingId) ?: return@bind
            missingId = R.id.recentFrameLayout
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.recentRecyclerView
            val recentRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.recentReloadButton
            val recentReloadButton =
                ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@bind
            missingId = R.id.roomSearchLayout
            val roomSearchLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.roomsCreateImageButton
            ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@bind
            missingId = R.id.roomsCreateLabelTextView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.roomsFavouriteArrowButton
            ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@bind
            missingId = R.id.roomsFavouriteLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.roomsFavouriteListFrameLayout
            ViewBindings.findChildViewById<FrameLayout>(view, missingId) ?: return@bind
            missingId = R.id.roomsFavouriteRecyclerView
            val roomsFavouriteRecyclerView =
                ViewBindings.findChildViewById<RecyclerView>(view, missingId) ?: return@bind
            missingId = R.id.roomsFavouriteReloadButton
            ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@bind
            missingId = R.id.roomsFavouriteTextView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.roomsGameLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.roomsGameTextView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.roomsHotLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.roomsHotTextView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.roomsOfficialLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.roomsOfficialTextView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.roomsOwnLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.roomsOwnTextView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.roomsRecentLayout
            ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@bind
            missingId = R.id.roomsRecentTextView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.roomsSearchTextView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@bind
            missingId = R.id.searchCloseImageButton
            ViewBindings.findChildViewById<ImageButton>(view, missingId) ?: return@bind
            // Reached only when every view was found. The root must be a NestedScrollView, or this
            // cast throws.
            return RoomsBinding(
                view as NestedScrollView,
                createChatRoomLayout,
                gameArrowButton,
                gameRecyclerView,
                gameReloadButton,
                hotArrowButton,
                hotRecyclerView,
                hotReloadButton,
                officialArrowButton,
                officialRecyclerView,
                officialReloadButton,
                ownArrowButton,
                ownRecyclerView,
                ownReloadButton,
                recentArrowButton,
                recentRecyclerView,
                recentReloadButton,
                roomSearchLayout,
                roomsFavouriteRecyclerView
            )
        }
        // Example: if gameReloadButton is absent, missingId still holds R.id.gameReloadButton, so
        // the exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All six lists sit inside the NestedScrollView root. With nested scrolling off, they move
        // with the outer scroll instead of scrolling on their own.
        requireBinding().ownRecyclerView.isNestedScrollingEnabled = false
        requireBinding().officialRecyclerView.isNestedScrollingEnabled = false
        requireBinding().hotRecyclerView.isNestedScrollingEnabled = false
        requireBinding().roomsFavouriteRecyclerView.isNestedScrollingEnabled = false
        requireBinding().recentRecyclerView.isNestedScrollingEnabled = false
        requireBinding().gameRecyclerView.isNestedScrollingEnabled = false

        // Each section is built only while its field is null, and onDestroyView clears the fields.
        // A view built again therefore sets up new sections on its new RecyclerViews.
        if (ownRoomsAdapter == null) {
            // Every section is given the favourite pop-up on a long press. Each section has its own
            // tap handler.
            ownRoomsAdapter = RoomListSection(
                RoomItemTapHandler(this),
                RoomItemLongPressHandler(this)
            )
            // The section is given the saved state and the RecyclerView it will fill.
            ownRoomsAdapter!!.setup(savedInstanceState, requireBinding().ownRecyclerView)
        }
        if (officialRoomsAdapter == null) {
            // The official section uses RoomItemSelectHandler for taps. The recent, game and hot
            // sections below each use a different handler class.
            officialRoomsAdapter = RoomListSection(
                RoomItemSelectHandler(this), RoomItemLongPressHandler(this)
            )
            officialRoomsAdapter!!.setup(savedInstanceState, requireBinding().officialRecyclerView)
        }
        if (recentRoomsAdapter == null) {
            recentRoomsAdapter = RoomListSection(
                RoomOpenHandler(this), RoomItemLongPressHandler(this)
            )
            recentRoomsAdapter!!.setup(savedInstanceState, requireBinding().recentRecyclerView)
        }
        if (gameRoomsAdapter == null) {
            gameRoomsAdapter = RoomListSection(
                RoomEnterHandler(this), RoomItemLongPressHandler(this)
            )
            gameRoomsAdapter!!.setup(savedInstanceState, requireBinding().gameRecyclerView)
        }
        if (hotRoomsAdapter == null) {
            hotRoomsAdapter = RoomListSection(
                RoomItemClickHandler(this), RoomItemLongPressHandler(this)
            )
            hotRoomsAdapter!!.setup(savedInstanceState, requireBinding().hotRecyclerView)
        }
        if (favouriteRoomsAdapter == null) {
            favouriteRoomsAdapter = RoomListSection(
                RoomItemTapHandler(this), RoomItemLongPressHandler(this)
            )
            // The favourite section uses the same tap handler class as the own section.
            favouriteRoomsAdapter!!.setup(savedInstanceState, requireBinding().roomsFavouriteRecyclerView)
        }

        // Loads every category in one call. Progress drives the loading indicator with a fixed
        // message, and the sixth list in onCompleted is ignored.
        viewModel.loadChatRooms(
            onProgressChanged = { showLoading("Loading chat rooms..", it) },
            onCompleted = { ownRooms, officialRooms, recentRooms, gameRooms, hotRooms, _ ->
                ownRoomsAdapter?.setItems(ownRooms.orEmpty())
                showFavourites(ownRooms.orEmpty())
                officialRoomsAdapter?.setItems(
                    officialRooms.orEmpty()
                )
                recentRoomsAdapter?.setItems(
                    recentRooms.orEmpty()
                )
                gameRoomsAdapter?.setItems(gameRooms.orEmpty())
                hotRoomsAdapter?.setItems(
                    hotRooms.orEmpty()
                )
            }
        )

        // Expand triggers

        requireBinding().ownArrowButton.setOnClickListener { requireBinding().ownArrowButton.toggle() }

        // Clicking the arrow only toggles its checked state. This listener then shows or hides the
        // list and its reload button together. The other sections repeat this pair.
        requireBinding().ownArrowButton.setOnCheckedChangeListener { isChecked ->
            requireBinding().ownRecyclerView.isVisible = isChecked
            requireBinding().ownReloadButton.isVisible = isChecked
        }

        requireBinding().officialArrowButton.setOnClickListener { requireBinding().officialArrowButton.toggle() }

        requireBinding().officialArrowButton.setOnCheckedChangeListener { isChecked ->
            requireBinding().officialRecyclerView.isVisible = isChecked
            requireBinding().officialReloadButton.isVisible = isChecked
        }

        requireBinding().recentArrowButton.setOnClickListener { requireBinding().recentArrowButton.toggle() }

        requireBinding().recentArrowButton.setOnCheckedChangeListener { isChecked ->
            requireBinding().recentRecyclerView.isVisible = isChecked
            requireBinding().recentReloadButton.isVisible = isChecked
        }

        requireBinding().gameArrowButton.setOnClickListener { requireBinding().gameArrowButton.toggle() }

        requireBinding().gameArrowButton.setOnCheckedChangeListener { isChecked ->
            requireBinding().gameRecyclerView.isVisible = isChecked
            requireBinding().gameReloadButton.isVisible = isChecked
        }

        requireBinding().hotArrowButton.setOnClickListener { requireBinding().hotArrowButton.toggle() }

        requireBinding().hotArrowButton.setOnCheckedChangeListener { isChecked ->
            requireBinding().hotRecyclerView.isVisible = isChecked
            requireBinding().hotReloadButton.isVisible = isChecked
        }

        // Opens the search screen through searchLauncher, so its result comes back to the callback
        // registered above.
        requireBinding().roomSearchLayout.setDebouncedClickListener {
            searchLauncher.launch(Intent(requireContext(), ChatRoomSearchActivity::class.java))
        }

        // The create-room tap is debounced and handed to onEventCreateRoom.
        requireBinding().createChatRoomLayout.setDebouncedClickListener {
            onEventCreateRoom()
        }

        // Each reload button gets its own action object built with this fragment. The hot
        // section's button uses RandomFilterAction.
        requireBinding().ownReloadButton.setDebouncedClickListener(OwnRoomsFilterAction(this))

        requireBinding().recentReloadButton.setDebouncedClickListener(RecentFilterAction(this))

        requireBinding().officialReloadButton.setDebouncedClickListener(OfficialFilterAction(this))

        requireBinding().gameReloadButton.setDebouncedClickListener(GameFilterAction(this))

        requireBinding().hotReloadButton.setDebouncedClickListener(RandomFilterAction(this))

        // The favourites come with the own rooms: their reload refreshes those. Their arrow shows
        // or hides the list and its reload button, as the other sections' arrows do.
        val favouriteReloadButton = view.findViewById<View>(R.id.roomsFavouriteReloadButton)
        // Uses the same action class as the own-rooms reload button.
        favouriteReloadButton.setDebouncedClickListener(OwnRoomsFilterAction(this))
        // This arrow is a plain ImageButton with no checked state. It flips the list's current
        // visibility: a shown list is hidden, and a hidden one is shown.
        view.findViewById<View>(R.id.roomsFavouriteArrowButton).setOnClickListener {
            val shown = !requireBinding().roomsFavouriteRecyclerView.isVisible
            requireBinding().roomsFavouriteRecyclerView.isVisible = shown
            favouriteReloadButton.isVisible = shown
        }

        // Favourite events come from the activity-scoped view model. They are collected on the view
        // lifecycle scope, so collection stops when the view is destroyed.
        publicViewModel.events.messages
            .onEach { SubscribeToPublicVmContinuation(this)(it as RoomFavoriteEvent) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The answer tells PopupMenu whether this listener handled the click.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val id = item?.itemId
        // Any other item, or a null item, returns false at once and is left unhandled.
        val event = if (id == R.id.removeFromFavList) true else return false
        val msg = if (isFavourite) "Remove from favorite" else "Add to favorite"
        return if (event) {
            try {
                // The row is captured here, so the callback below updates this row even if item is
                // later set to another row.
                val pressed = this.item
                // Sends the current isFavourite as isFavorite. After any result, successful or
                // not, the own rooms are reloaded, and with them the favourites.
                viewModel.addToFavorite(
                    chatRoomID = pressed.room.id,
                    isFavorite = isFavourite,
                    onResult = { data, _ ->
                        // The pressed row's pop-up now offers the other way.
                        if (data?.success == true) pressed.room.isFavorite = !pressed.room.isFavorite
                        refreshRooms("own_rooms")
                    },
                    onProgress = { showLoading(msg, it) }
                )
            } catch (throwable: Exception) {
                /*
                 * NO-OP
                 */
            }
            // Returned once the favourite request is set up, including when an exception was
            // swallowed above.
            true
        } else
            false
    }

    /**
     * The six RecyclerViews are released while requireBinding() still reaches them, before
     * super.onDestroyView() runs.
     */
    override fun onDestroyView() {
        listOf(
            requireBinding().recentRecyclerView,
            requireBinding().ownRecyclerView,
            requireBinding().gameRecyclerView,
            requireBinding().hotRecyclerView,
            requireBinding().roomsFavouriteRecyclerView,
            requireBinding().officialRecyclerView
        ).forEach { it.release() }
        // The sections belong to this view: a view built again makes and sets up its own.
        ownRoomsAdapter = null
        // The section fields are cleared one by one. Any section getter read after this point
        // throws until the view is created again.
        officialRoomsAdapter = null
        recentRoomsAdapter = null
        gameRoomsAdapter = null
        hotRoomsAdapter = null
        favouriteRoomsAdapter = null
        // The base class's teardown runs last, after the lists and sections have been let go.
        super.onDestroyView()
    }

    /*
     * endregion
     */

    /*
     * region Functions
     */

    private fun refreshRooms(category: String) {
        // Example: "random" gives "Refreshing random rooms..". "own_rooms" is shown as
        // favorite rooms instead.
        val msg = if (category == "own_rooms")
            "Refreshing favorite rooms.."
        else
            "Refreshing $category rooms.."
        // shouldRefresh is set to true, and the refreshed rooms replace those of their section
        // (an error is shown instead).
        viewModel.loadSpecificCategoryRooms(
            category = category,
            onProgressChanged = { showLoading(msg, it) },
            shouldRefresh = true
        ) { rooms, error ->
            RoomListUpdateHandler(this, category).invoke(rooms, error)
        }
    }

    /**
     * Building and showing the create-room dialog is left entirely to ShowCreateDialogAction.
     */
    private fun onEventCreateRoom() = ShowCreateDialogAction(this).invoke()

    /**
     * Public, so code outside this fragment can start the same join path.
     */
    fun onRoomSelected(room: ChatRoom) {
        // A room whose id is already in OrderedMapHolder.cache skips the server join.
        if (room.id in OrderedMapHolder.cache) {
            // Cached rooms are opened directly
            joinRoom(room)
            return
        }

        // The progress text depends on room.isPersonal. Example: a personal room shows "Joining
        // chat…", and any other room shows "Joining chat room…".
        viewModel.joinChatRoom(
            chatRoomID = room.id,
            onProgress = { loading ->
                showLoading(
                    if (room.isPersonal) "Joining chat…" else "Joining chat room…",
                    loading
                )
            },
            onResult = { result, error ->
                if (error != null) {
                    // An error takes precedence over a result. If both are null, nothing happens.
                    showJoinError(error)
                } else if (result != null) {
                    // The joined room comes from the server result, not from the room that was
                    // passed in.
                    joinRoom(result)
                }
            }
        )
    }

    /**
     * The room is wrapped as a ROOM share target with the DEFAULT category and the JOIN action,
     * with null as the last argument.
     */
    private fun joinRoom(room: ChatRoom) {
        val result = RoomJoinRequest(
            shareTarget = ShareTarget.ROOM,
            category = ListCategory.DEFAULT,
            action = UserAction.JOIN,
            data = room,
            null
        )
        (host as? ResultCallback)?.onResult(result)
    }

    /**
     * Public, so code outside this fragment can show the same join-error dialog.
     */
    fun showJoinError(error: SmartError) {
        // Only an UnknownHostException cause counts as a network failure. Any other cause counts
        // as a chat-room error.
        val isNetworkError = error.cause is UnknownHostException
        val label = if (isNetworkError) "Connection" else "Chat Room"
        // Example: a DNS failure gives the title "Connection" with the no-internet string. Any
        // other error gives "Chat Room" with the error's own message.
        val errMsg = if (isNetworkError)
            getString(R.string.error_no_internet_connection)
        else
            error.message
        // When the chosen message is null, no dialog is shown.
        errMsg?.let {
            SimpleDialogFragment(
                R.drawable.ic_error,
                label,
                it,
                getString(R.string.error_dialog_button_ok)
            ).showIn(this@RoomsFragment)
        }
    }

    /*
     * endregion
     */
}
