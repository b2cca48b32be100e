/*
 * Drives the profile edit screen under Robolectric against the local stub. Setup logs in, loads my
 * profile into MyProfileActivity, opens the edit menu and captures the activity it starts. It then
 * clears the recorded requests and switches the stub reply to an update success. Each test edits
 * fields or picks a picture, then checks the single POST to users/update_profile and the toast its
 * reply produces. The picture tests share pickAndCrop, which feeds the gallery and crop results
 * back by hand, and sentJpeg, which pulls a base64 data URL out of the posted JSON.
 */
package com.torbenex.live.features.profile

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParser
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.torbenex.live.R
import com.torbenex.live.features.profile.activity.MyProfileActivity
import com.torbenex.live.features.profile.activity.ProfileEditActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.HomeFixtures
import testing.LocalApi
import testing.jpegUri
import testing.myProfileBody
import testing.pickMenu
import testing.startLoggedIn
import testing.startNext
import testing.startedBy

/** Editing my profile, opened from my profile's edit menu, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp")
class ProfileEditJobsTest {
    private val api = LocalApi()
    private lateinit var edit: ProfileEditActivity

    @Before
    fun setUp() {
        startLoggedIn(api)
        // The body is set before the profile screen starts, so its first load gets these fields.
        // The dob is day-month-year with dashes, and the edit form is expected to show it as "05,
        // Mar 1990".
        api.body = myProfileBody(""""name":"Me Myself","about":"hi","dob":"05-03-1990","phone":"555","relationship_status":"Engaged"""")
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java).setup().get()
        // Waits until the profile's user has a name, so the edit menu opens on loaded data rather
        // than an empty form.
        HomeFixtures.await { profile.user?.name != null }
        profile.pickMenu(R.id.profileEditMenu)
        edit = startNext(startedBy(profile)) as ProfileEditActivity
        // Clearing here drops the profile-load requests, so isNotEmpty and api.last in the tests
        // see only what the edit screen sends. The body swap gives every later request the update
        // reply.
        api.requests.clear()
        api.body = """{"success":true,"message":"Profile updated"}"""
    }

    @After
    fun tearDown() = api.close()

    /** The form shows my profile; a new name and birth date go to users/update_profile with the rest. */
    @Test
    fun editedFieldsArePostedToUpdateProfile() {
        assertEquals("Me Myself", edit.views.name.text.toString())
        assertEquals("05, Mar 1990", edit.views.birth.text.toString())
        assertEquals("Engaged", edit.views.spinner.selectedItem)
        edit.views.name.setText("Ann")
        edit.views.birth.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so 1991, 0, 2 is the second of January and
        // should show as "02, Jan 1991".
        picker.updateDate(1991, 0, 2)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the posted date-set callback so the birth field is updated before it is read.
        ShadowLooper.idleMainLooper()
        assertEquals("02, Jan 1991", edit.views.birth.text.toString())
        edit.pickMenu(R.id.item_done)
        // Waits for both the request and the toast, since the toast appears only after the reply
        // is handled.
        HomeFixtures.await { api.requests.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("POST /api/v1/users/update_profile", api.last.let { "${it.method} ${it.uri}" })
        // Compared as parsed JSON so key order and spacing don't matter. The unchanged about,
        // phone and relationship fields are sent along with the edited ones, and dob goes out in
        // the display format.
        assertEquals(JsonParser.parseString("""{"user":{"name":"Ann","about":"hi","dob":"02, Jan 1991","phone":"555",
            |"relationship_status":"Engaged"}}""".trimMargin()), JsonParser.parseString(api.last.body))
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
    }

    /** Picks a picture from the gallery through [button] and crops it; returns the crop screen's aspect ratio. */
    private fun pickAndCrop(button: android.view.View): Pair<Int, Int> {
        // Granting the camera permission up front keeps the picture chooser from stopping at a
        // permission request.
        shadowOf(edit.application).grantPermissions(Manifest.permission.CAMERA)
        button.performClick()
        val options = ShadowDialog.getLatestDialog() as AlertDialog
        // This helper relies on position 1 of the chooser list being the gallery entry.
        options.listView.performItemClick(null, 1, 1)
        val pick = shadowOf(edit).nextStartedActivityForResult.intent
        // Feeds back a picked image; the screen must then launch the cropper, which the next lines
        // check.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, Intent().setData(jpegUri("picked.jpg")))
        val crop = shadowOf(edit).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        // Returns a crop result carrying the cropped image's uri. The screen is expected to encode
        // it and post it straight away, with no Done tap.
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK,
            Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(jpegUri("cropped.jpg"), null)))
        HomeFixtures.await { api.requests.isNotEmpty() && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("POST /api/v1/users/update_profile", api.last.let { "${it.method} ${it.uri}" })
        assertEquals("Profile updated", ShadowToast.getTextOfLatestToast())
        // The aspect extras default to 0, so a cropper started without them returns 0 to 0 and
        // fails the callers' checks.
        return crop.getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_X, 0) to crop.getIntExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_Y, 0)
    }

    /**
     * Reads the named field from the user object of the last posted body, asserts it is a JPEG
     * data URL and returns the decoded bytes after the comma. The assertion message is the field
     * value itself, so a failure shows what was sent.
     */
    private fun sentJpeg(field: String): ByteArray {
        val data = JsonParser.parseString(api.last.body).asJsonObject.getAsJsonObject("user").get(field).asString
        assertTrue(data, data.startsWith("data:image/jpeg;base64,"))
        return Base64.decode(data.substringAfter(","), Base64.DEFAULT)
    }

    /** A gallery picture, cropped 3:4, is sent as the profile photo (base64_file). */
    @Test
    fun pickedPhotoIsCroppedAndSent() {
        assertEquals(3 to 4, pickAndCrop(edit.views.photoUpload))
        assertTrue(sentJpeg("base64_file").isNotEmpty())
    }

    /** A gallery picture, cropped 16:9, is sent as the cover photo (base64_cover_photo). */
    @Test
    fun pickedCoverIsCroppedAndSent() {
        assertEquals(16 to 9, pickAndCrop(edit.views.coverUpload))
        assertTrue(sentJpeg("base64_cover_photo").isNotEmpty())
    }
}
