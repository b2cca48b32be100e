/*
 * Routes clicks from several chat screen controls to one listener, and the action code given at
 * construction picks the behaviour. Codes 0 to 5 map to fragment operations: clearing the reply,
 * toggling the participant panel, jumping to the newest message, sending a fixed command, opening
 * the bid dialog, or paging an overlay list. Any other code sends a second fixed command. All work
 * goes through the fragment's binding, adapters and send method, so the fragment's view must be
 * bound before a click arrives.
 */
package app.chat

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CallBoardDialog
import app.ui.binding.ChatScreenBinding
import c0.a_2
import com.torbenex.live.R

class ChatClickListener(
    val fragment: ChatFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.clearReply()
            }

            1 -> {
                // The binding is cast as nullable and then asserted, so a click after the
                // fragment's view is gone throws a NullPointerException.
                val binding = fragment.binding as ChatScreenBinding?
                if (binding!!.frameContainer.visibility == View.VISIBLE) {
                    // When collapsing, the label is filled with the bridge table adapter's current
                    // item count, so 4 items formats the expand string with 4. The adapter must be
                    // non-null at this point.
                    binding.counterText.text = fragment.getString(R.string.room_participants_expand)
                        .let {
                            String.format(
                                it,
                                *arrayOf<Any?>(fragment.bridgeTableAdapter!!.fastAdapter.itemCount)
                            )
                        }

                    binding.counterText.setTextColor(
                        a_2.b(
                            fragment.requireContext(),
                            R.color.colorTextInActive
                        )
                    )
                    // These three visibilities change together, and the GONE branch below sets
                    // each one to its opposite, so repeated clicks flip between the two layouts.
                    binding.frameContainer.visibility = View.GONE
                    binding.suggestionList.visibility = View.GONE
                    binding.waitingLayout.visibility = View.VISIBLE

                } else if (binding.frameContainer.visibility == View.GONE) {

                    binding.counterText.text = fragment.getString(R.string.room_participants)
                    binding.counterText.setTextColor(
                        a_2.b(
                            fragment.requireContext(),
                            R.color.colorTextInActive
                        )
                    )
                    binding.frameContainer.visibility = View.VISIBLE
                    binding.waitingLayout.visibility = View.GONE
                    binding.suggestionList.visibility = View.VISIBLE
                }
            }

            2 -> {
                val chatAdapter = fragment.chatAdapter
                // autoScroll is switched on before scrolling so that later messages keep following
                // the bottom. A null adapter makes this action do nothing.
                if (chatAdapter != null && !chatAdapter.autoScroll) {
                    chatAdapter.autoScroll = true
                }
                if (chatAdapter != null) {
                    chatAdapter.scrollToBottom(
                        (fragment.binding as ChatScreenBinding?)!!.chatRecyclerView, true
                    )
                }
            }

            3 -> {
                // This code and the else branch both send a literal command string through the
                // fragment's normal send path.
                fragment.sendMessage("!j")
            }

            4 -> {
                // The dialog receives the fragment's bridge commands and reports the picked bid
                // through BidSelectedFunction. It is shown with the child fragment manager, so it
                // is tied to this fragment.
                CallBoardDialog(
                    BidSelectedFunction(fragment),
                    fragment.bridgeCommands
                ).show(fragment.childFragmentManager, fragment.tag)
            }

            5 -> {
                val binding = fragment.binding as ChatScreenBinding?
                val recyclerView = binding!!.overlayBinding.listView as RecyclerView
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                val lastVisibleChildIndex = layoutManager!!.childCount - 1
                // Only a completely visible item counts, and with none the position falls back to
                // -1. For example, with 20 items and item 7 the last fully visible one, 7 < 19, so
                // the list moves forward to item 7. With no fully visible item, -1 is below
                // itemCount - 1 whenever the list has items, so it takes the same scroll branch.
                val lastVisibleChild = layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition())
                var lastVisiblePosition: Int
                lastVisiblePosition = lastVisibleChild?.let(layoutManager::getPosition) ?: -1
                // Jumps back to the start once the end of the list is visible
                if (lastVisiblePosition < layoutManager.itemCount - 1) {
                    layoutManager.scrollToPositionWithOffset(lastVisiblePosition, lastVisiblePosition)
                } else {
                    layoutManager.scrollToPosition(0)
                }
            }

            else -> {
                fragment.sendMessage("!a")
            }
        }
    }
}
