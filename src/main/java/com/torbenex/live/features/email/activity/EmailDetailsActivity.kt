/*
 * Shows one email and acts on it. onCreate reads the launch extra, stores its id and address, and
 * asks EmailViewModel to load the details through the loading and load handlers. It wires the save
 * button only if both values were present. The options menu deletes through the view model, or
 * opens ComposeEmailActivity for reply and forward with a RoomJoinRequest. That request carries
 * the email id, subject, body and recipient. Reply and forward read the lateinit emailData and
 * pref, and the save button downloads downloadUrl via the system DownloadManager.
 */
package com.torbenex.live.features.email.activity

import android.app.DownloadManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import androidx.activity.viewModels
import app.email.DetailsLoadingHandler
import app.email.DetailsProgressHandler
import app.email.DetailsResultHandler
import app.email.EmailDetailsBaseActivity
import app.email.EmailDetailsLoadHandler
import extensions.onClick
import app.model.types.ListCategory
import app.model.types.ShareTarget
import app.model.types.UserAction
import app.model3.Message2
import app.model4.ParcelableBase
import navigation.ActivityLauncher
import requests.RoomJoinRequest
import app.ui.common.SimpleDialogFragment
import com.torbenex.live.R
import app.ui.binding.EmailDetailsBinding as ActivityEmailDetailsBinding
import com.torbenex.live.features.email.viewmodel.EmailViewModel
import session.SessionStore
import java.text.SimpleDateFormat

class EmailDetailsActivity : EmailDetailsBaseActivity<ActivityEmailDetailsBinding>() {
  /**
   * Lazy delegate; each .value access returns the same activity-scoped EmailViewModel.
   */
  private val viewModelDelegate = viewModels<EmailViewModel>()
  lateinit var pref: SessionStore
  var emailId: String = ""
  var emailAddress: String = ""
  @JvmField var downloadUrl: String = ""
  lateinit var emailData: Message2

  /**
   * The pattern treats Z as literal text, so parsing uses the device's default time zone and
   * locale.
   */
  @JvmField val inputFormat =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
  override fun getViews(): ActivityEmailDetailsBinding {
    return ActivityEmailDetailsBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = getBinding()
    setupToolbar(binding.toolbar).apply {
      setTitle(R.string.email_details)
      setHomeButtonEnabled(true)
    }
    // The extra may be absent, hence the nullable cast.
    val data = ActivityLauncher.getExtra(this) as RoomJoinRequest<*>?
    if (data != null) {
      // A missing id or extra returns from onCreate early, so the save button never gets its click
      // handler.
      val id = data.id ?: return
      val address = data.extra?: return
      emailAddress = address
      emailId = id
      val viewModel = viewModelDelegate.value
      with(viewModel) {
        loadEmailDetails(DetailsLoadingHandler(this@EmailDetailsActivity), id,EmailDetailsLoadHandler(this@EmailDetailsActivity))
      }
    } else {
      return
    }
    binding.saveBtn.onClick {
      downloadFile()
    }

  }

  override fun getMenuResId(): Int {
    return R.menu.menu_email_details
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val userAction = UserAction.DEFAULT
    val shareTarget = ShareTarget.USER
    val listCategory = ListCategory.DEFAULT
    when (item.itemId) {
      R.id.delete -> {
        // Deletion is by the id stored in onCreate; the outcome arrives through the progress and
        // result handlers.
        val id = emailId
        try {
          viewModelDelegate.value.deleteEmail(
            DetailsProgressHandler(this@EmailDetailsActivity),
            id,
            DetailsResultHandler(this@EmailDetailsActivity)
          )
        } catch (ex: Exception) {
        }
      }
      R.id.reply -> {
        // By default the receiver's username is the recipient; the !! throws if receiver is null.
        var receiverId = emailData.receiver!!.username
        // When the signed-in user is the receiver, the recipient becomes the sender, compared as
        // strings against receiver_id.
        if (pref.userId == emailData.receiver_id.toString()) {
          if (emailData.sender == null) {
            SimpleDialogFragment(
              R.drawable.ic_error,
              "Reply Email",
              "User is no longer available",
              "Ok", 16
            ).showIn(this)
            return true
          } else receiverId = emailData.sender!!.username.toString()
        }
        // RoomJoinRequest carries the reply: id is the email id, tags holds the subject and extra
        // holds the recipient username.
        val emailRequest = RoomJoinRequest<ParcelableBase>(
          shareTarget, listCategory, userAction, id = emailData.id, name = "", tags =  arrayListOf(emailData.subject), extra = receiverId
        )
        ActivityLauncher.launch(
          this, ComposeEmailActivity::class, emailRequest)
      }
      R.id.forward -> {
        var receiverId = emailData.receiver!!.username
        if (pref.userId == emailData.receiver_id.toString()) {
          if (emailData.sender == null) {
            SimpleDialogFragment(
              R.drawable.ic_error,
              "Forword Email",
              "User is no longer available",
              "Ok", 16
            ).showIn(this)
            return true
          } else receiverId = emailData.sender!!.username.toString()
        }
        // For forwarding, name carries the body and the subject gets a "Fwd: " prefix.
        val emailRequest = RoomJoinRequest<ParcelableBase>(
          shareTarget, listCategory, userAction, id = emailData.id, name = emailData.body, tags =  arrayListOf("Fwd: ${emailData.subject}"), extra = receiverId
        )
        ActivityLauncher.launch(
          this, ComposeEmailActivity::class, emailRequest)
      }
      else -> return super.onOptionsItemSelected(item)
    }
    // Every handled item consumes the event.
    return true
  }




  private fun downloadFile() {

    try {
      val requestUri = downloadUrl
      val downloadManager =
        getSystemService(DOWNLOAD_SERVICE) as DownloadManager
      // A URI that is not http or https makes the Request constructor throw
      // IllegalArgumentException, which the catch below turns into the error dialog.
      val downloadUri = Uri.parse(requestUri)
      val request = DownloadManager.Request(downloadUri)
      request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
      // The file name is the text after the last '/', for example ".../files/report.pdf" gives
      // "report.pdf"; with no '/', lastIndexOf returns -1 and the whole string is used.
      val fileName = requestUri.substring(requestUri.lastIndexOf('/') + 1, requestUri.length)
      request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
      downloadManager.enqueue(request)
    } catch (ex: Throwable) {
      SimpleDialogFragment(
        R.drawable.ic_error,
        "Download",
        "Unable to download file",
        "Ok", 16
      ).showIn(this)
    }
  }
  companion object{
      /** The static int SheetActionClickListener reads (0, like the sheets' INIT_MARKER). */
      const val INIT_MARKER = 0
      /**
       * Gives static callers access to the activity's view binding.
       */
      @JvmStatic fun viewsOf(activity: EmailDetailsActivity): ActivityEmailDetailsBinding {
        return activity.getBinding()
      }
  }
}
