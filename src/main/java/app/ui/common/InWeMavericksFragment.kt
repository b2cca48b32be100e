/*
 * Gives Mavericks screens a shared base: the binding lives from onCreateView to onDestroyView, and
 * clicks and view-model messages are collected in the view lifecycle scope. debouncedClicks drops
 * repeat taps, and a lazily built progress HUD backs showLoading. onCreate and onCreateOptionsMenu
 * are final and add nothing, so these screens get no options menu.
 */
package app.ui.common

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.ui.base.BaseActivity
import callbacks.ResultCallback
import com.kaopiz.kprogresshud.KProgressHUD
import event.UiEvent
import com.airbnb.mvrx.MavericksView
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope
import reactivecircus.flowbinding.android.view.clicks
import viewmodel.BaseStateViewModel

abstract class InWeMavericksFragment<VB : androidx.viewbinding.ViewBinding> : Fragment(), MavericksView {

    // Its getter is named apart from Fragment.getHost(), which is final: the Java subclasses'
    // compiled bridge to that name failed to load (CreatePollFragment crashed on opening).
    @get:JvmName("getResultHost")
    var host: ResultCallback? = null

        /**
         * Only onAttach assigns it, and only when the activity implements ResultCallback.
         */
        private set
    /**
     * Readable from outside but null before onCreateView and after onDestroyView.
     */
    var binding: VB? = null
        private set

    private var progressHud: KProgressHUD? = null

    private val activityLazy: Lazy<BaseActivity<*>> = lazy { requireActivity() as BaseActivity<*> }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflateBinding(inflater, container)
        return binding!!.root
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Throws when called outside the view's lifetime, because binding is null then.
     */
    fun requireBinding(): VB = binding!!

    fun debouncedClicks(view: View, onClick: () -> Unit) {
        // Each call keeps its own lastClick, so every view is throttled separately.
        var lastClick = 0L
        view.clicks().filter {
                // A click passes only if the double-tap timeout has elapsed since the last
                // accepted click. With a 300 ms timeout, clicks at 1000, 1200 and 1350 ms pass,
                // drop and pass; a dropped click does not move lastClick.
                val now = SystemClock.elapsedRealtime()
                (now - lastClick >= ViewConfiguration.getDoubleTapTimeout()).also { if (it) lastClick = now }
            }.onEach {
                onClick()
            }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

    fun <T : UiEvent> BaseStateViewModel<*, *, T>.observeViewEvents(action: (T) -> Unit) {
        (state.messages as kotlinx.coroutines.flow.Flow<T>).onEach {
                action(it)
            }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }


    fun showLoading(message: String? = null, show: Boolean) {
        if (show) {
            if (progressHud == null) {
                val hud = KProgressHUD(requireActivity())
                hud.c()
                hud.a.setCancelable(true)
                hud.a.setOnCancelListener(null)
                hud.f = 2
                hud.b = 0.5f

                progressHud = hud
            }
            progressHud?.b(message)
            progressHud?.d()
        } else {
            // Unlike the show path, this hides without checking whether the HUD is showing.
            progressHud?.a()
        }
    }


    // Falls back to the fragment itself while no view lifecycle is available.
    final override val subscriptionLifecycleOwner: LifecycleOwner get() {
        // viewLifecycleOwner throws IllegalStateException when no view exists, which is the case
        // caught here.
        return try {
            viewLifecycleOwner
        } catch (e: IllegalStateException) {
            this
        }
    }


    override fun onAttach(context: Context) {
        requireActivity().let { activity ->
            if (activity is ResultCallback) {
                host = activity
            }
        }
        super.onAttach(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

    }

    override fun onDestroyView() {
        // Only the binding is cleared; progressHud is kept, so a later showLoading reuses it.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** The static int the Java callbacks read before showLoading (0, like the sheets' INIT_MARKER). */
        const val LOADING_STATE = 0
    }
}
