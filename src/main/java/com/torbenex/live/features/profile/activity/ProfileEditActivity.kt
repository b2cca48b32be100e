/*
 * Lets the user edit their profile: it fills the form from a User2 passed as the launch extra,
 * lets them pick a birth date, picks or captures an image and crops it, and sends the text fields
 * to ProfileViewModel on the done menu item. An image from the photo picker, the gallery chooser
 * (pick_image) or the camera (camera_image) is passed to startCrop, and the cropper's result comes
 * back through onActivityResult. The crop result then shows the image and starts an upload
 * coroutine. Shared state decides each step: pickerRequestType picks the aspect ratio and the
 * target (cover or photo), capturedImageName must be set by onCameraSelected before a camera
 * result arrives, and birthCalendar holds the date between onCreate and onDateSet.
 */
package com.torbenex.live.features.profile.activity

import android.Manifest
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.viewbinding.ViewBindings
import extensions.onClick
import app.util.AndroidVersionUtils
import navigation.ActivityLauncher
import app.image.ImageLoader
import app.imagepicker.ImagePickerDialogBuilder
import files.FileNameGenerator
import timber.log.Timber
import pub.devrel.easypermissions.helper.PermissionHelper
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.AppSettingsDialog
import app.profile.callbacks.CameraPickClick
import app.profile.callbacks.DatePickerClickAction
import app.profile.callbacks.GalleryPickClick
import app.profile.callbacks.ProfileEditActivityBase
import app.profile.callbacks.ProfileEditErrorCallback
import app.profile.callbacks.ProfileEditSpinnerListener
import app.profile.callbacks.ProfileEditStatusCallback
import app.files.toStringOrEmpty
import app.model3.User2
import app.profile.callbacks.UpdateCoverCoroutine
import app.profile.callbacks.UpdatePhotoCoroutine
import app.ui.binding.ProfileEditBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputLayout
import com.torbenex.live.R
import com.theartofdev.edmodo.cropper.CropImage
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileEditActivity : ProfileEditActivityBase<ProfileEditBinding>(),
        DatePickerDialog.OnDateSetListener,
        ImagePickerDialogBuilder.ImagePickerCallback, EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in onCreate from the launch extra; if that extra is missing, onCreate returns
     * before assigning it and any later read throws.
     */
    lateinit var user: User2

    /**
     * Compared with CoverImagePicker and ProfileImagePicker in startCrop and in the crop result;
     * any other value, including the default 0 (NO_REQUEST), means no crop is started and a crop
     * result is ignored.
     */
    @JvmField var pickerRequestType: Int = 0

    /**
     * Set by onCameraSelected and read when a camera_image result arrives; as a lateinit it throws
     * if read before that call.
     */
    lateinit var capturedImageName: String
    lateinit var dialogHelper: ImagePickerDialogBuilder
    /**
     * Holds the URI of the last cropped profile photo; the cover branch does not update it.
     */
    var selectedImageUri: Uri? = null

    /** The binding the base class holds, under the name this screen reads it by. */
    val views: ProfileEditBinding
        @JvmName("views") get() = binding

    val viewModel by viewModels<ProfileViewModel>()

    /**
     * Starts at the current time, is replaced in onCreate when the stored birth string parses, and
     * is changed by onDateSet.
     */
    val birthCalendar: Calendar = Calendar.getInstance()

    /**
     * Sent unchanged by onOptionsItemSelected; the shown code only sets it to empty here.
     */
    @JvmField var gender: String = ""

        /**
         * Registered as a property so it exists before the activity starts; only a result whose
         * Intent carries a data URI reaches startCrop, and the result code is not checked.
         */
        val pickImageLauncher =
            ActivityLauncher.registerForResult(this) { activityResult ->
                activityResult.data?.data?.let { uri -> startCrop(uri) }
            }

        /**
         * registerForActivityResult must run before the activity reaches STARTED, which a property
         * initializer satisfies; the permission result is discarded.
         */
        @JvmField val cameraLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * Checks each required view in a fixed order and updates missingId before each lookup, so an
     * early exit leaves the id of the first view that was not found. Example: if R.id.email is
     * absent, the block exits with missingId = R.id.email and the exception names that resource.
     * Some views are only checked for presence and are not kept in the binding.
     */
    override fun getViews(): ProfileEditBinding {
        val view = layoutInflater.inflate(R.layout.activity_edit_profile, null, false)
        // id of the first required view that cannot be found
        var missingId = R.id.about
        // return@run leaves only this block, so a failed lookup falls through to the throw below;
        // only the return of the binding exits getViews.
        run {
            val about = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.birth
            val birth = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.cover
            val cover = ViewBindings.findChildViewById<SimpleDraweeView>(view, missingId) ?: return@run
            missingId = R.id.email
            val email = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.gender
            val genderText = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.name
            val name = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.phone
            val phone = ViewBindings.findChildViewById<EditText>(view, missingId) ?: return@run
            missingId = R.id.photo
            val photo = ViewBindings.findChildViewById<SimpleDraweeView>(view, missingId) ?: return@run
            missingId = R.id.profileEditBioTextInputLayout
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.profileEditBirthDateLabelTextView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.profileEditCoverPhotoUploadImageView
            val coverUpload = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@run
            missingId = R.id.profileEditEmailTextInputLayout
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.profileEditMaritalTextInputLayout
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.profileEditPhoneNumberTextInputLayout
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.profileEditPhotoUploadImageView
            val photoUpload = ViewBindings.findChildViewById<FloatingActionButton>(view, missingId) ?: return@run
            missingId = R.id.profileEditRelationShipLabelTextView
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.profileEditUserNameTextInputLayout
            ViewBindings.findChildViewById<TextInputLayout>(view, missingId) ?: return@run
            missingId = R.id.spinnerRelationshipStatus
            val spinner = ViewBindings.findChildViewById<Spinner>(view, missingId) ?: return@run
            missingId = R.id.spinnerRelationshipStatusLayout
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, missingId) ?: return@run
            // The cast requires the layout root to be a CoordinatorLayout and throws
            // ClassCastException otherwise.
            return ProfileEditBinding(
                    view as CoordinatorLayout, about, birth, cover, email, genderText, name,
                    phone, photo, coverUpload, photoUpload, spinner, toolbar
            )
        }
        // getResourceName gives the full "package:type/entry" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Chooses between the system photo picker, whose result goes to pickImageLauncher, and a
     * GET_CONTENT chooser, whose result arrives in onActivityResult under pick_image.
     */
    override fun onGallerySelected() {
        if (AndroidVersionUtils.supportsPhotoPicker()) {
            val mimeTypes = arrayOf("image/jpeg", "image/png")
            var photoPicker = Intent(MediaStore.ACTION_PICK_IMAGES)
            photoPicker.type = "image/*"
            photoPicker.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            pickImageLauncher.launch(photoPicker)
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(
                    Intent.EXTRA_MIME_TYPES, arrayOf(
                    "image/jpeg", "image/png"
            )
            )
            startActivityForResult(
                    Intent.createChooser(
                            intent,
                            getString(R.string.label_select_picture)
                    ), pick_image
            )
        }
    }

    /**
     * The cropper started with start(this) returns its result to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE. A cover is cropped at 16:9 and a profile photo
     * at 3:4.
     */
    private fun startCrop(uri: Uri) {
        when (pickerRequestType) {
            CoverImagePicker -> {
                CropImage.activity(uri).setAspectRatio(16, 9).start(this)
            }
            ProfileImagePicker -> {
                CropImage.activity(uri).setAspectRatio(3, 4).start(this)
            }
        }
    }

    /**
     * A permission for which shouldShowRequestPermissionRationale returns false may no longer be
     * asked for, so the user is sent to app settings. Example: perms = [CAMERA] with rationale
     * false shows the settings dialog; if the rationale is true for every denied permission, both
     * permissions are requested again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        val permissionChecker = PermissionHelper.newInstance(this)
        // settings dialog when any permission may no longer be asked for
        if (perms.any { !permissionChecker.shouldShowRequestPermissionRationale(it) }) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            requestStoragePermissions()
        }
    }

    /**
     * Sends each result by request code: a crop result leads to display and upload, and a camera
     * or gallery result leads to startCrop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {

                // A null Intent or a missing extra leaves activityResult null; then the OK branch
                // does nothing and the error branch prints nothing.
                val activityResult = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")

                when (resultCode) {
                    RESULT_OK -> {
                        activityResult?.let { activityResult ->
                            activityResult.uri?.let { resultUri ->
                                when (pickerRequestType) {
                                    // Shows the cropped photo, remembers its URI and starts
                                    // UpdatePhotoCoroutine on the main dispatcher in a new scope.
                                    ProfileImagePicker -> {
                                            views.photo.setImageURI(resultUri)
                                        selectedImageUri = resultUri
                                            Timber.d("updatePhoto: $selectedImageUri")
                                        var s = selectedImageUri.toString().substring(7)
                                        Timber.d("updatePhoto: $s")
                                        selectedImageUri?.let { uri ->
                                            CoroutineScope(Dispatchers.Main).launch(block = UpdatePhotoCoroutine(this@ProfileEditActivity, uri, null) as suspend CoroutineScope.() -> Unit) }
                                    }
                                    // Shows the cropped cover and starts UpdateCoverCoroutine with
                                    // the crop result URI directly.
                                    CoverImagePicker -> {

                                        views.cover.setImageURI(resultUri)

                                        CoroutineScope(Dispatchers.Main).launch(block = UpdateCoverCoroutine(this@ProfileEditActivity, resultUri, null) as suspend CoroutineScope.() -> Unit)
                                    }
                                }
                            }
                        }
                    }
                    // A crop error is only printed; the views stay unchanged.
                    CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                        activityResult?.error?.printStackTrace()
                    }
                }
            }
            // Rebuilds the path of the captured file from externalCacheDir/camera and the name
            // generated earlier, then turns it into a content URI for the cropper.
            camera_image -> {
                when (resultCode) {
                    RESULT_OK -> {
                        // A blank name returns from onActivityResult as a whole, not just from
                        // this branch.
                        if (capturedImageName.isBlank()) {
                            return
                        }
                        // mkdirs only ensures the directory exists; this code does not create the
                        // image file itself.
                        val cameraDirectory = File(externalCacheDir, "camera")
                        if (!cameraDirectory.exists()) {
                            cameraDirectory.mkdirs()
                        }
                        val capturedImage = File(
                                cameraDirectory,
                                capturedImageName
                        )
                        // FileProvider.getUriForFile throws IllegalArgumentException unless the
                        // authority packageName + ".provider" is declared and its configured paths
                        // cover this cache directory.
                        FileProvider.getUriForFile(
                                this@ProfileEditActivity,
                                packageName + ".provider",
                                capturedImage
                        )?.let { uri ->
                            startCrop(uri)
                        }
                    }
                }
            }
            // A successful result with no data URI shows a toast and does not start a crop.
            pick_image -> {
                when (resultCode) {
                    RESULT_OK -> {
                        val uri = data?.data
                        if (uri != null) {
                            startCrop(uri)
                        } else {
                            Toast.makeText(
                                    this,
                                    "can not use selected image",
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Deletes camera files left from earlier captures, then binds the user's fields, the date
     * handling, the spinner and the image buttons.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cameraFilesDirectory = File(externalCacheDir, "camera")
        if (cameraFilesDirectory.exists() && cameraFilesDirectory.isDirectory) {
            for (cameraImage in cameraFilesDirectory.listFiles()) {
                cameraImage.delete()
            }
        }

        // Without a launch extra onCreate stops here, so user stays unset and none of the views
        // below are filled.
        val currentItem = ActivityLauncher.getExtra(this) ?: return
        // Throws ClassCastException if the extra's parentItem is not a User2.
        this.user = currentItem.parentItem as User2

        setupToolbar(views.toolbar).apply {
            setTitle(R.string.title_profile)
            setHomeButtonEnabled(true)
        }

        ImageLoader.load(views.cover,
                this@ProfileEditActivity.user.cover?.url
        )
        ImageLoader.load(views.photo,
                this@ProfileEditActivity.user.profile?.url
        )

        views.name.setText(user.name)
        views.about.setText(user.about)
        // Requires at least two characters. Example: "07-03-1990" parses as dd-MM-yyyy and shows
        // as "07, Mar 1990" in the default locale; if parsing fails, the raw string is shown.
        if (user.birth != null && user.birth!!.length > 1) {
            val formatedDate = user.birth
            var formattedBirthDate: String? = null
            try {
                val inputFormat =
                        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(formatedDate!!)
                formattedBirthDate = SimpleDateFormat("dd, MMM yyyy", Locale.getDefault()).format(inputFormat!!)
            } catch (e: Throwable) {
            }
            if (formattedBirthDate != null) {
                views.birth.setText(formattedBirthDate)
            } else {
                views.birth.setText(user.birth!!)
            }
        }


        views.phone.setText(user.phone)
        views.email.setText(user.email)
        views.gender.setText(user.gender)
        // The birth string is parsed a second time to set birthCalendar. It is tried first in the
        // display format in UTC, then as dd-MM-yyyy in the default time zone. Example:
        // "07-03-1990" fails the first format at the comma and gives 7 March 1990 from the second.
        // If both fail, birthCalendar stays at the current time.
        var birthDateFormat = SimpleDateFormat("dd, MMM yyyy", Locale.US)
        var birthDateFormatStandard = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        birthDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        var dob: Date? = null
        try {
            dob = user.birth?.let { birthDateFormat.parse(it) }
        } catch (e: Throwable) {
        }
        if (dob == null) {
            try {
                dob = user.birth?.let { birthDateFormatStandard.parse(it) }
            } catch (e: Throwable) {
            }
            if (dob != null) {
                birthCalendar.timeInMillis = dob.time
            }
        } else {
            birthCalendar.timeInMillis = dob.time
        }
        // The chosen date comes back through onDateSet, which this class implements as the
        // DatePickerDialog listener.
        views.birth.onClick(DatePickerClickAction(this))

        // indexOf returns -1 when relationshipStatus is null or not in the options array.
        val genderStatusOptions = resources.getStringArray(R.array.relationship_status_options)
        views.spinner.setSelection(genderStatusOptions.indexOf(user.relationshipStatus))
        views.spinner.onItemSelectedListener = ProfileEditSpinnerListener(this@ProfileEditActivity)
        // Built with this activity for both arguments; the activity implements ImagePickerCallback
        // through onGallerySelected and onCameraSelected.
        dialogHelper = ImagePickerDialogBuilder(this, this)


        views.coverUpload.onClick(CameraPickClick(this))
        views.photoUpload.onClick(GalleryPickClick(this))
    }

    /**
     * On the done item, reads the text fields and passes them with this.gender and two callbacks
     * to updateProfile, then returns true; the value named relationship_status comes from the
     * birth field. Every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_done) {
            val name = views.name.text.toStringOrEmpty()
            val about = views.about.text.toStringOrEmpty()
            val relationship_status = views.birth.text.toStringOrEmpty()
            val phone = views.phone.text.toStringOrEmpty()
            val gender = this.gender
            val statusCallback = ProfileEditStatusCallback(this@ProfileEditActivity)
            val errorCallback = ProfileEditErrorCallback(this@ProfileEditActivity)
            viewModel.updateProfile(
                    statusCallback,
                    name,
                    about,
                    relationship_status,
                    phone,
                    gender,
                    errorCallback
                )
        } else {
            return super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Menu resource given to the base class.
     */
    override fun getMenuResId(): Int {
            return R.menu.menu_profile_edit
        }

    /**
     * Requests storage and camera together with request code 313; the system result is passed
     * through onRequestPermissionsResult to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    fun requestStoragePermissions() {
        EasyPermissions.requestPermissions(
                this, "You need to accept camera and storage permission to use this feature", 313,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        )
    }

    /**
     * DatePicker months are zero-based like Calendar.MONTH, so they are set directly. Example:
     * (1990, 2, 7) shows "07, Mar 1990". The time-of-day fields keep their earlier values.
     */
    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        birthCalendar.set(Calendar.YEAR, year)
        birthCalendar.set(Calendar.MONTH, month)
        birthCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val pastDateFormat = SimpleDateFormat("dd, MMM yyyy", Locale.US)
        try {
            views.birth.setText(pastDateFormat.format(birthCalendar.time))
        } catch (e: Throwable) {
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // EasyPermissions only calls the PermissionCallbacks on this activity if the system result
        // is passed to it here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this@ProfileEditActivity
        )
    }

    /**
     * Nothing happens on grant, so the user must choose the action again.
     */
    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {}
    /**
     * Only records the file name that a later camera_image result turns back into a file.
     */
    override fun onCameraSelected() {
        capturedImageName = FileNameGenerator.generate(this)
    }

    /**
     * CoverImagePicker and ProfileImagePicker are values of pickerRequestType; camera_image and
     * pick_image are the request codes checked in onActivityResult; NO_REQUEST equals
     * pickerRequestType's default.
     */
    companion object {
        private const val CoverImagePicker = 501
        private const val ProfileImagePicker = 502
        private const val camera_image = 1000
        private const val pick_image = 1001
        const val NO_REQUEST = 0
    }
}
