/*
 * Hosts the poll creation screen. CreatePollController turns PollViewModel state into RecyclerView
 * rows, and its edit callbacks go back to the view model as PollAction values. The view model is
 * scoped to the host activity. Results arrive as one-off events through observeViewEvents. On
 * success, the created story becomes the activity result and the activity finishes.
 */
package app.fragment2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.ui.binding.FragmentCreatePollBinding
import app.fragment2.HiltBaseFragment
import com.torbenex.live.R
import app.ui.base.BaseActivity
import com.torbenex.live.features.poll.create.CreatePollController
import app.poll.create.PollViewModel
import app.poll.create.CreatePollViewState
import app.poll.create.PollAction
import app.poll.create.PollEvent
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState

@AndroidEntryPoint
class CreatePollFragment : HiltBaseFragment<FragmentCreatePollBinding>(), CreatePollController.Callback {

    @Inject
    lateinit var createPollController: CreatePollController

    /**
     * Because this uses activityViewModel, any fragment in the same activity that asks for it gets
     * this same instance.
     */
    private val createPollViewMode: PollViewModel by activityViewModel()

    override fun onDestroyView() {
        // The adapter and the callback are cleared before super, so neither the list nor the
        // injected controller keeps pointing at a destroyed view or at this fragment.
        requireBinding().createPollRecyclerView.adapter = null
        createPollController.callback = null
        super.onDestroyView()
    }

    override fun onAddOptionClicked() {
        createPollViewMode.handleAction(PollAction.OnAddOption.INSTANCE)
        val recyclerView: View = requireBinding().createPollRecyclerView
        // With setHasFixedSize(true), adapter changes do not re-measure the list. This delayed
        // requestLayout forces a re-measure about 100 ms later, once the new option row has been
        // bound.
        recyclerView.postDelayed({ recyclerView.requestLayout() }, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The host activity must be a BaseActivity, or this cast throws.
        requireBinding().createPollToolbar.let {
            (requireActivity() as BaseActivity<*>).setupToolbar(it)
                .setHomeButtonEnabled(true)
        }

        requireBinding().createPollRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Animations are off, so rows rebuilt by setData appear without item animations.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = createPollController.adapter
            // Up to 11 off-screen rows are kept cached instead of being rebound when they scroll
            // back.
            setItemViewCacheSize(11)
        }

        createPollController.callback = this

        // The block runs only when canCreatePoll changes, and it enables or disables submit to
        // match.
        createPollViewMode.onEach(CreatePollViewState::canCreatePoll) {
            requireBinding().createPollButton.isEnabled = it
        }

        createPollViewMode.observeViewEvents {
            when (it) {
                is PollEvent.Loading -> showLoading(show = it.isLoading)
                is PollEvent.Failure -> (requireActivity() as BaseActivity<*>).showError(it.error!!)
                is PollEvent.EmptyQuestionError -> {
                    // Validation failures first hide any loading indicator shown for the submit,
                    // then report the problem.
                    showLoading(show = false)
                    Toast.makeText(requireContext(), getString(R.string.create_poll_empty_question_error), Toast.LENGTH_SHORT).show()
                }
                is PollEvent.NotEnoughOptionsError -> {
                    showLoading(show = false)
                    // The required count is used twice: it picks the plural form and it fills in
                    // the number. For example, 2 chooses the plural text and formats it with 2.
                    Toast.makeText(
                        requireContext(),
                        resources.getQuantityString(
                            R.plurals.create_poll_not_enough_options_error,
                            it.requiredOptionsCount,
                            it.requiredOptionsCount
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is PollEvent.Success -> {
                    // A Success without a story shows nothing and leaves the screen open.
                    it.story?.let { story ->
                        Toast.makeText(requireContext(), "Poll has been created!", Toast.LENGTH_SHORT).show()
                        // The cast throws unless the story's runtime type implements Serializable.
                        requireActivity().setResult(Activity.RESULT_OK,
                            Intent().apply { putExtra("EXTRA_RESULT", story as Serializable) })
                        requireActivity().finish()
                    }
                }
            }
        }

        debouncedClicks(requireBinding().createPollButton) {
            createPollViewMode.handleAction(PollAction.OnSubmit.INSTANCE)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCreatePollBinding {
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentCreatePollBinding.inflate(
            inflater, container, false
        )
    }

    override fun onOptionEdited(option: String, index: Int) {
        createPollViewMode.handleAction(PollAction.OnOptionChanged(option, index))
    }

    override fun onQuestionEdited(question: String) {
        createPollViewMode.handleAction(PollAction.OnQuestionChanged(question))
    }

    override fun onOptionRemoved(index: Int) {
        createPollViewMode.handleAction(PollAction.OnDeleteOption(index))
    }

    override fun invalidate() {
        // Mavericks calls invalidate on state changes. Each call passes the whole current state to
        // the controller, which rebuilds its rows from it.
        withState(createPollViewMode) { createPollController.setData(it) }
    }

}
