/*
 * Feedback form screen: it inflates the activity_feedback layout into a FeedbackBinding, sets up
 * the toolbar, empties the camera cache folder, and wires the attachment name and the send button
 * to FeedbackClearHandler and FeedbackSubmitAction. The attachment menu item opens an
 * ImagePickerDialogBuilder created in onCreate, whose gallery and camera callbacks lead to
 * onActivityResult. That method resolves a Uri from the picker result or from the cached camera
 * file, and loadImage re-encodes it as a JPEG data URI held in encodedImage. UserViewModel is
 * obtained lazily through ViewModelLazy and the three provider functions.
 */
package com.torbenex.live.features.settings;

import kotlin.io.encoding.Base64;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.torbenex.live.R;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import app.chat2.ToolbarController;
import app.imagepicker.ImagePickerDialogBuilder;
import app.settings.FeedbackBaseActivity;
import app.settings.FeedbackClearHandler;
import app.settings.FeedbackSubmitAction;
import binding.FeedbackBinding;

import kotlin.jvm.internal.Reflection;
import internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.text.StringsKt;

import extensions.ViewExtensions;


import files.FileNameGenerator;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeedbackActivity extends FeedbackBaseActivity implements ImagePickerDialogBuilder.ImagePickerCallback {
    public static final int INITIAL_VALUE = 0;

    /**
     * Set by onCameraSelected and read when request 1000 returns; the image is expected at the
     * camera folder of the external cache under this name.
     */
    public String capturedImageName;
    /**
     * Created in onCreate; opening the attachment menu before that throws.
     */
    public ImagePickerDialogBuilder imagePickerDialog;
    /**
     * Resolves UserViewModel on first access from this activity's ViewModelStore, default factory
     * and default creation extras.
     */
    public final ViewModelLazy viewModel;

    /**
     * Starts as "" when there is no attachment. Each loaded image replaces it, and a failed load
     * resets it to "", so readers must handle "" and should still tolerate null.
     */
    public String encodedImage = "";

    public FeedbackActivity() {
        FactoryProvider factoryProvider = new FactoryProvider(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new StoreProvider(this), factoryProvider, new ExtrasProvider(this));
    }

    @Override
    public final ViewBinding getViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // id always holds the view about to be looked up, so when a lookup fails the exception
        // below names that view; announcementHeader and bodyTextLayout are only checked for
        // presence and are not kept in the binding.
        int id = R.id.announcementHeader;
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.announcementHeader) != null) {
            id = R.id.attachmentImage;
            ImageView attachmentImage = (ImageView) ViewBindings.findChildViewById(view, R.id.attachmentImage);
            if (attachmentImage != null) {
                id = R.id.attachmentName;
                TextView attachmentName = (TextView) ViewBindings.findChildViewById(view, R.id.attachmentName);
                if (attachmentName != null) {
                    id = R.id.attachmentPreview;
                    CardView attachmentPreview = (CardView) ViewBindings.findChildViewById(view, R.id.attachmentPreview);
                    if (attachmentPreview != null) {
                        id = R.id.bodyTextInput;
                        EditText bodyTextInput = (EditText) ViewBindings.findChildViewById(view, R.id.bodyTextInput);
                        if (bodyTextInput != null) {
                            id = R.id.bodyTextLayout;
                            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.bodyTextLayout) != null) {
                                id = R.id.sendEmail;
                                FloatingActionButton sendEmail = (FloatingActionButton) ViewBindings.findChildViewById(view,
                                        R.id.sendEmail);
                                if (sendEmail != null) {
                                    id = R.id.toolbar;
                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view,
                                            R.id.toolbar);
                                    if (toolbar != null) {
                                        // The layout's root view must be a CoordinatorLayout, or
                                        // this cast fails.
                                        return new FeedbackBinding((CoordinatorLayout) view, attachmentImage, attachmentName,
                                                attachmentPreview, bodyTextInput, sendEmail, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getMenuResId() {
        return R.menu.menu_email_compose;
    }

    @Override
    public final void onGallerySelected() {
        Intent intentAddCategory = new Intent("android.intent.action.GET_CONTENT").setType("image/*").addCategory("android.intent.category.OPENABLE");
        Intrinsics.checkNotNullExpressionValue(intentAddCategory, "Intent(Intent.ACTION_GET\u2026Intent.CATEGORY_OPENABLE)");
        intentAddCategory.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
        // Request code 1001 is the one onActivityResult treats as a gallery pick.
        startActivityForResult(Intent.createChooser(intentAddCategory, getString(R.string.label_select_picture)), 1001);
    }

    @Override
    public final void onCameraSelected() {
        // Only records a generated file name; onActivityResult later looks for a file with that
        // name when request code 1000 returns.
        this.capturedImageName = FileNameGenerator.generate(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Uri uri = null;
        if (requestCode != 1000) {
            // -1 is Activity.RESULT_OK; a cancelled gallery pick, and any request code other than
            // 1000 and 1001, is ignored.
            if (requestCode == 1001 && resultCode == -1) {
                if (intent != null) {
                    uri = intent.getData();
                }
                // A successful result without a data Uri, for example when intent is null, shows
                // an error toast instead of loading anything.
                if (uri != null) {
                    loadImage(uri);
                    return;
                } else {
                    Toast.makeText(this, "can not use selected image", 0).show();
                    return;
                }
            }
            return;
        }
        // Camera branch: a non-OK result returns early and leaves any earlier attachment
        // untouched.
        if (resultCode != -1) {
            return;
        }
        String str = this.capturedImageName;
        // capturedImageName must have been set by onCameraSelected first; null aborts with an
        // exception, and a blank name skips loading.
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("capturedImageName");
            throw null;
        }
        if (StringsKt.isBlank(str)) {
            return;
        }
        String str2 = this.capturedImageName;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("capturedImageName");
            throw null;
        }
        // Same folder that onCreate empties; mkdirs makes sure it exists before the file path is
        // built.
        File file = new File(getExternalCacheDir(), "camera");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, str2);
        // The authority, package name plus ".provider", must match a FileProvider declared for
        // this app that covers this cache folder, otherwise getUriForFile throws.
        loadImage(FileProvider.getUriForFile(this, getPackageName() + ".provider", file2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MaterialToolbar toolbar = ((FeedbackBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "views.toolbar");
        ToolbarController toolbarControllerSetupToolbar = setupToolbar(toolbar);
        toolbarControllerSetupToolbar.setTitle(R.string.feedback);
        toolbarControllerSetupToolbar.setHomeButtonEnabled(true);
        // Removes files left in the camera cache folder before this screen starts; File.delete
        // leaves non-empty subfolders in place.
        File file = new File(getExternalCacheDir(), "camera");
        if (file.exists() && file.isDirectory()) {
            File[] fileArrListFiles = file.listFiles();
            Intrinsics.checkNotNullExpressionValue(fileArrListFiles, "path.listFiles()");
            for (File file2 : fileArrListFiles) {
                file2.delete();
            }
        }
        // The picker dialog reports the user's choice back to this activity through
        // ImagePickerCallback.
        this.imagePickerDialog = new ImagePickerDialogBuilder(this, this);
        ViewExtensions.onClick(((FeedbackBinding) getBinding()).attachmentName, new FeedbackClearHandler(this));
        ViewExtensions.onClick(((FeedbackBinding) getBinding()).sendEmail, new FeedbackSubmitAction(this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the attachment item is handled here; every other item, including the toolbar home
        // button, goes to the base class.
        if (item.getItemId() != R.id.attachment) {
            return super.onOptionsItemSelected(item);
        }
        ImagePickerDialogBuilder imagePickerDialogBuilder = this.imagePickerDialog;
        // Non-null once onCreate has run.
        if (imagePickerDialogBuilder != null) {
            imagePickerDialogBuilder.showOptions();
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagePickerDialog");
        throw null;
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Shows the preview, then re-encodes the image as JPEG and stores it as a data URI. Any
     * failure, including the IOException from getBitmap, hides the preview, clears the attachment
     * and shows an error.
     */
    public final void loadImage(Uri uri) {
        // The preview is made visible and given the Uri before decoding, so a failed decode shows
        // it briefly before the catch hides it again.
        try {
            ((FeedbackBinding) getBinding()).attachmentPreview.setVisibility(0);
            ((FeedbackBinding) getBinding()).attachmentImage.setImageURI(uri);
            Bitmap bitmapBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Any source format, PNG included, is re-encoded as JPEG at quality 100, so the data
            // URI prefix below always matches the bytes.
            bitmapBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "byteArrayOutputStream.toByteArray()");
            // Base64 grows the data by 4/3: a 30,000-byte JPEG becomes 40,000 characters after the
            // 23-character prefix.
            this.encodedImage = new StringBuilder("data:image/jpeg;base64,").append(Base64.Default.encode(byteArray, 0, byteArray.length)).toString();
        } catch (Exception exception) {
            ((FeedbackBinding) getBinding()).attachmentPreview.setVisibility(View.GONE);
            // Resetting to "" drops any earlier attachment too, not just the one that failed.
            this.encodedImage = "";
            Toast.makeText(this, "can not use selected image", 0).show();
        }
    }

    // Rethrows checked exceptions (such as the IOException of getBitmap) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
