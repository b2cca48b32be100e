/*
 * Gives view-binding screens a shared base: the binding is inflated in onCreateView, read through
 * views, and cleared in onDestroyView. One progress HUD is created lazily and shared by all
 * showLoading calls. An optional menu is set up in onCreate and inflated in onCreateOptionsMenu,
 * driven by getMenuResId.
 */
package app.ui.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.error.SmartError
import app.ui.base.BaseActivity
import callbacks.ResultCallback
import com.kaopiz.kprogresshud.KProgressHUD
import timber.log.Timber
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope
import reactivecircus.flowbinding.android.view.clicks

abstract class InWeBaseFragment<VB : androidx.viewbinding.ViewBinding> : Fragment() {

    private var host: ResultCallback? = null

    private var binding: VB? = null

    /** The binding while the view exists; the screens read it under this name. */
    val views: VB get() = binding!!
    private var progressHud: KProgressHUD? = null

    private val activityLazy: Lazy<BaseActivity<*>> = lazy { requireActivity() as BaseActivity<*> }

    /**
     * -1 means no menu; override this to return a menu resource, which onCreate and
     * onCreateOptionsMenu both read.
     */
    open fun getMenuResId(): Int = -1

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Subclasses supply the binding; views throws until this assignment runs.
        binding = inflateBinding(inflater, container)
        Timber.d("onCreateView()")
        return binding!!.root
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Runs onClick once for every click, with no filtering; it must be called after the view
     * exists, because viewLifecycleOwner throws before then, and collection stops when the view is
     * destroyed.
     */
    fun debouncedClicks(view: View, onClick: () -> Unit) {
        view.clicks().onEach {
                onClick()
            }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )
    }

    fun showLoading(message: String? = null, show: Boolean) {
        if (show) {
            // The HUD is built once with the current activity and reused; later calls only update
            // the message and show it.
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
            // Hides only when the HUD reports it is showing, so hiding twice or before any show
            // does nothing.
            progressHud?.takeIf {
                it.a?.isShowing == true
            }?.a()
        }
    }

    fun showError(error: SmartError) {
        val activity = (requireActivity() as BaseActivity<*>)

        activity.showError(error)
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
        if (getMenuResId() != -1) {
            setHasOptionsMenu(true)
        }
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val menuResId = getMenuResId()
        if (menuResId != -1) {
            inflater.inflate(menuResId, menu)
        }
    }

    override fun onDestroyView() {
        // Dropping the binding and the HUD here means a recreated view gets a fresh HUD on its
        // next showLoading.
        binding = null
        progressHud?.takeIf {
            it.a?.isShowing == true
        }?.a()
        progressHud = null
        super.onDestroyView()
    }

}
