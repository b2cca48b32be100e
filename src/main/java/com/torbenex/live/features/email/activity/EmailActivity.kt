/*
 * Hosts a two-page email screen: tab 0 holds the received-emails fragment and any other tab the
 * sent-emails fragment, with tab titles taken from the pager adapter and a compose button.
 * Selection runs through a contextual action mode. onFlagChanged(true) starts it once,
 * onIndexChanged writes its title, and its items act on whichever tab is selected. Every delete
 * path then calls resetEmailList to empty that tab's list and reset its view state. The shared
 * actionMode and selectionState.state link the item handler to onDestroyActionMode, which resets
 * the list again and clears actionMode.
 */
package com.torbenex.live.features.email.activity

import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.callback.Callback
import app.callback.NoOpCallback
import app.email.EmailBaseActivity
import app.email.OpenComposeHandler
import app.ext.disableOverScroll
import app.ext.getRecyclerView
import extensions.onClick
import timber.log.Timber
import app.state.ViewState.SearchViewState
import app.ui.TabPagerAdapter
import dialogs.ConfirmDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.torbenex.live.R
import com.torbenex.live.databinding.ActivityEmailBinding
import app.email2.ReceivedEmailFragment as EmailReceivedFragment
import app.email2.SentEmailFragment as EmailSentFragment

class EmailActivity : EmailBaseActivity<ActivityEmailBinding>() , Callback {
  lateinit var emailPagerAdapter: TabPagerAdapter
  /**
   * Non-null only between startActionMode in onFlagChanged and onDestroyActionMode, so it also
   * stops a second action mode from starting.
   */
  private var actionMode: ActionMode? = null
  /**
   * Its state is set to 2 when an action item is clicked and is checked and set back to 1 in
   * onDestroyActionMode.
   */
  val selectionState = NoOpCallback()
  override fun getViews(): ActivityEmailBinding {
    return ActivityEmailBinding.inflate(layoutInflater)
  }
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = getBinding()
    setupToolbar(binding.toolbar).apply {
      setTitle(R.string.email_text)
      setHomeButtonEnabled(true)
    }
    // The adapter must exist before the mediator below is attached, because the mediator's lambda
    // reads tab titles from it.
    emailPagerAdapter = TabPagerAdapter(this, 0)
    binding.pager.adapter = emailPagerAdapter
    (getRecyclerView(binding.pager) as RecyclerView).disableOverScroll()

    TabLayoutMediator(binding.tabs, binding.pager) { tab, position -> tab.text = emailPagerAdapter.getTitle(position) }.attach()
    binding.composeEmail.onClick(OpenComposeHandler(this))
  }
  private val actionModeCallback = object : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
      val inflater: MenuInflater = mode.menuInflater
      inflater.inflate(R.menu.menu_action_mode, menu)
      // Returning true lets the action mode start with the inflated menu.
      return true
    }
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
      // False tells the framework the menu was not changed on this call.
      return false
    }
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
      // Set before the items are dispatched, so the onDestroyActionMode that follows mode.finish()
      // sees 2 and only resets it to 1, without logging.
      selectionState.state = 2

      when (item.itemId) {
        R.id.action_select_all-> {
        }
        R.id.action_delete_selected-> {
          // Inside with, this is the selected tab index: 0 goes to the received fragment and any
          // other value to the sent fragment.
          with(getCurrentTabPosition()){
            when(this){
              0-> getReceivedFragment(this).reloadEmailsByIds()
              else-> getSentFragment(this).deleteSelected()
            }
            // The list is reset before finishing, and onDestroyActionMode then resets it a second
            // time.
            resetEmailList(this@EmailActivity)
            mode.finish()
          }
        }
        R.id.action_delete_all-> {
          with(getCurrentTabPosition()){
            when(this){
              0-> {
                val fragment = getReceivedFragment(this)
                // Only opens a confirmation targeted at the fragment; no deletion happens here,
                // and the mode finishes while the dialog stays open.
                ConfirmDialogFragment(
                  R.drawable.ic_alertsettings,
                  null,
                  "Delete All",
                  "Do you really want to delete all emails?",
                  fragment, null, null, null, 224
                ).showInFragment(fragment)
              }
              else-> {
                val fragment = getSentFragment(this)
                ConfirmDialogFragment(
                  R.drawable.ic_alertsettings,
                  null,
                  "Delete All",
                  "Do you really want to delete all emails?",
                  fragment, null, null, null, 224
                ).showInFragment(fragment)
              }
            }
            mode.finish()
          }
        }
        R.id.action_delete-> {
          with(getCurrentTabPosition()){
            when(this){
              0-> getReceivedFragment(this).reloadEmailsByIds()
              else-> {
               getSentFragment(this).deleteSelected()
              }
            }
            resetEmailList(this@EmailActivity)
            mode.finish()
          }
        }
        else -> {
          // An unknown item returns false, but selectionState.state has already been set to 2.
          return false
        }
      }
      return true
    }
    override fun onDestroyActionMode(mode: ActionMode) {
      // A state of 1 means no item click preceded this close, so only a log line is written;
      // otherwise the state is restored to 1.
      if (selectionState.state == 1) {
        Timber.d("onActionModeBackPressed() base")
      } else {
        selectionState.state = 1
      }
      resetEmailList(this@EmailActivity)
      // Clearing the reference lets the next onFlagChanged(true) start a fresh action mode.
      actionMode = null
    }
  }
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val tabPosition: Int = getCurrentTabPosition()
    when (item.itemId) {
      android.R.id.home -> {
        finish()
      }
      R.id.delete_all -> {
        if (tabPosition == 0) {
          // The same confirmation as the action-mode delete-all, reached from the options menu, so
          // no mode has to be finished.
          val fragment = emailPagerAdapter.getItem(tabPosition) as EmailReceivedFragment
          ConfirmDialogFragment(
            R.drawable.ic_alertsettings,
            null,
            "Delete All",
            "Do you really want to delete all emails?",
            fragment, null, null, null, 224
          ).showInFragment(fragment)
        } else {
          val fragment = emailPagerAdapter.getItem(tabPosition) as EmailSentFragment
          ConfirmDialogFragment(
            R.drawable.ic_alertsettings,
            null,
            "Delete All",
            "Do you really want to delete all emails?",
            fragment, null, null, null, 224
          ).showInFragment(fragment)
        }
      }
    }
    // Always delegates to super, even after home or delete_all was handled, so super decides the
    // return value.
    return super.onOptionsItemSelected(item)
  }

  override fun getMenuResId(): Int {
    return R.menu.menu_delete_all
  }

  override fun onIndexChanged(index: Int) {
    // Shows the index as the title (3 becomes "3"), and does nothing when no action mode is
    // active.
    actionMode?.title = index.toString()
    actionMode?.invalidate()
  }

  /**
   * Unchecked cast; if the adapter holds another fragment type at this position, it throws
   * ClassCastException.
   */
  private fun getSentFragment(tabPosition: Int): EmailSentFragment {
    return emailPagerAdapter.getItem(tabPosition) as EmailSentFragment
  }
  private fun getReceivedFragment(tabPosition: Int): EmailReceivedFragment {
    return emailPagerAdapter.getItem(tabPosition) as EmailReceivedFragment
  }


  private fun getCurrentTabPosition(): Int {
    // If no tab is selected this is -1, which every caller treats like the sent tab.
    return getBinding().tabs.selectedTabPosition
  }

  override fun onFlagChanged(flag: Boolean) {
    // Only true opens the mode; false leaves an open mode to be closed through its own callbacks.
    if (flag) {
      if (actionMode == null) {
        actionMode = startActionMode(actionModeCallback)
      }
    }
  }

  companion object{
    /**
     * Static so that it can be called from inside the action-mode callback. It puts the current
     * tab's view model into the search state and replaces its emails LiveData with a new empty
     * list through an unchecked cast to MutableLiveData.
     */
    fun resetEmailList(activity: EmailActivity) {
      val activeIndex = activity.getCurrentTabPosition()
      if (activeIndex == 0) {
        activity.getReceivedFragment(activeIndex)
          .run {
            viewModel.setState(SearchViewState.INSTANCE)
            (viewModel.emailState.emails as MutableLiveData<ArrayList<Any>>).value = arrayListOf()
          }
      } else {
        activity.getSentFragment(activeIndex)
          .run {
            viewModel.setState(SearchViewState.INSTANCE)
            (viewModel.emailState.emails as MutableLiveData<ArrayList<Any>>).value = arrayListOf()
          }
      }
    }
  }
}
