package app.chat

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.lifecycleScope
import callbacks.ResultCallback
import kotlinx.coroutines.launch
import viewmodel.BaseStateViewModel

/**
 * Root of the chat screens: owns the screen's view binding from onCreateView to onDestroyView,
 * and shows progress, errors and the keyboard for them.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /** The binding, set in onCreateView. */
    lateinit var binding: VB

    /** Same binding as [binding], under the name the chat code reads. */
    lateinit var views: VB

    /** The host activity when it takes join results, else null. */
    @JvmField
    var resultCallback: ResultCallback? = null

    private var progress: ProgressDialog? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    fun requireBinding(): VB = binding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        resultCallback = activity as? ResultCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        views = binding
        return binding.root
    }

    /** Shows or hides a progress dialog; a null message shows the dialog without text. */
    fun showLoading(message: String?, show: Boolean) {
        if (show) {
            val dialog = progress ?: ProgressDialog(requireContext()).also { progress = it }
            dialog.setMessage(message)
            dialog.setCancelable(true)
            if (!dialog.isShowing) dialog.show()
        } else {
            progress?.takeIf { it.isShowing }?.dismiss()
        }
    }

    /** Same as [showLoading], under the name the Java callbacks call. */
    fun setLoading(message: String?, show: Boolean) = showLoading(message, show)

    fun hideKeyboard(view: View) {
        val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Lets one tap through per half second. */
    fun setDebouncedClickListener(view: View, action: () -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - last >= 500L) {
                last = now
                action()
            }
        }
    }

    /** Hands every event [viewModel] posts to [block] while the view is alive. */
    fun observeViewEvents(viewModel: BaseStateViewModel<*, *, *>, block: (Any?) -> Any?) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mutableState.messages.collect { block(it) }
        }
    }

    override fun onDestroyView() {
        progress?.dismiss()
        progress = null
        super.onDestroyView()
    }
}
