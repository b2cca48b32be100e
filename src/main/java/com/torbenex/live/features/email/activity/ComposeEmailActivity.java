/*
 * Runs an email compose screen: it inflates and checks the layout, fills the username, subject and
 * body fields from a launch extra, and lets the user attach one image, whose JPEG data URI ends up
 * in base64Image. The attachment menu item checks permissions first and then opens
 * ImagePickerDialogBuilder, which calls back onCameraSelected or onGallerySelected. Gallery images
 * come back through pickImageLauncher or through onActivityResult with code 1001. A result with
 * code 1000 is read as a camera capture named by capturedImageName. Every accepted image goes
 * through showSelectedImage, and EasyPermissions results come back in through
 * onRequestPermissionsResult.
 */
package com.torbenex.live.features.email.activity;

import binding.ComposeEmailBinding;

import app.scheduling.CallbackAdapter;

import extensions.ViewExtensions;

import androidx.core.content.ContextCompat;

import app.email.ComposeClearHandler;
import app.email.ComposeEmailBaseActivity;
import app.email.ComposeEmailTouchListener;
import app.email.ComposeSendClickHandler;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.io.encoding.Base64;

import files.FileNameGenerator;

import app.holder.EmptyListHolder;

import app.imagepicker.ImagePickerDialogBuilder;

import navigation.ActivityLauncher;

import binding.ComposeEmailBinding;

import requests.RoomJoinRequest;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import pub.devrel.easypermissions.helper.PermissionHelper;

import app.util.AndroidVersionUtils;

import app.model4.ActionStateItem;

import app.chat2.ToolbarController;

import util.ViewFinder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torbenex.live.R;
import com.torbenex.live.features.email.viewmodel.EmailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComposeEmailActivity extends ComposeEmailBaseActivity<ComposeEmailBinding> implements ImagePickerDialogBuilder.ImagePickerCallback, EasyPermissions.PermissionCallbacks {

    /** Request code of the storage and camera permission request (EasyPermissions). */
    public static final int PERMISSIONS_REQUEST = 1002;

    /**
     * Holds the extra's name once onCreate has read it, and stays null when there is no extra or
     * the name is null.
     */
    public String username;
    public ImagePickerDialogBuilder imagePickerDialog;
    /**
     * Empty until showSelectedImage succeeds; after that it holds a "data:image/jpeg;base64,"
     * prefix followed by the encoded bytes, and each new image replaces it.
     */
    public String base64Image = "";
    /**
     * The view model is built on first access, using the three providers to get the activity's
     * store, default factory and creation extras.
     */
    public final ViewModelLazy<EmailViewModel> viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EmailViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    /**
     * Registered in the constructor, because result launchers must be registered before the
     * activity is started.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher;
    /**
     * Name of the capture file under the external cache "camera" directory; onCameraSelected sets
     * it and the request-code-1000 result reads it back.
     */
    public String capturedImageName;
    public final ActivityResultLauncher<String> cameraPermissionLauncher;

    @Override
    public final int getMenuResId() {
        return R.menu.menu_email_compose;
    }

    // Binds the layout's views and fails with the id of the first one that is missing.
    @Override
    public final ComposeEmailBinding getViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_compose_email, null, false);
        // missingId moves forward before each lookup, so when a lookup fails it names that view;
        // for example, a layout without the toolbar fails with R.id.toolbar.
        int missingId = R.id.announcementHeader;
        if (ViewFinder.findChildViewById(view, R.id.announcementHeader) != null) {
            missingId = R.id.attachmentImage;
            ImageView attachmentImage = (ImageView) ViewFinder.findChildViewById(view, R.id.attachmentImage);
            if (attachmentImage != null) {
                missingId = R.id.attachmentName;
                TextView attachmentName = (TextView) ViewFinder.findChildViewById(view, R.id.attachmentName);
                if (attachmentName != null) {
                    missingId = R.id.attachmentPreview;
                    CardView attachmentPreview = (CardView) ViewFinder.findChildViewById(view, R.id.attachmentPreview);
                    if (attachmentPreview != null) {
                        missingId = R.id.bodyTextInput;
                        EditText bodyTextInput = (EditText) ViewFinder.findChildViewById(view, R.id.bodyTextInput);
                        if (bodyTextInput != null) {
                            missingId = R.id.bodyTextLayout;
                            // The header and the three text layouts are only checked for presence;
                            // they are not passed to the binding.
                            if (ViewFinder.findChildViewById(view, R.id.bodyTextLayout) != null) {
                                missingId = R.id.sendEmail;
                                FloatingActionButton sendEmail = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.sendEmail);
                                if (sendEmail != null) {
                                    missingId = R.id.subjectTextInput;
                                    EditText subjectTextInput = (EditText) ViewFinder.findChildViewById(view, R.id.subjectTextInput);
                                    if (subjectTextInput != null) {
                                        missingId = R.id.subjectTextLayout;
                                        if (ViewFinder.findChildViewById(view, R.id.subjectTextLayout) != null) {
                                            missingId = R.id.toolbar;
                                            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                            if (toolbar != null) {
                                                missingId = R.id.userNameTextLayout;
                                                if (ViewFinder.findChildViewById(view, R.id.userNameTextLayout) != null) {
                                                    missingId = R.id.usernameTextInput;
                                                    EditText usernameTextInput = (EditText) ViewFinder.findChildViewById(view, R.id.usernameTextInput);
                                                    if (usernameTextInput != null) {
                                                        // The inflated root must be a CoordinatorLayout or
                                                        // this cast throws.
                                                        return new ComposeEmailBinding((CoordinatorLayout) view, attachmentImage, attachmentName,
                                                                attachmentPreview, bodyTextInput, sendEmail, subjectTextInput, toolbar, usernameTextInput);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/entry" form, so the message names the exact
        // missing id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int INITIAL_INDEX = 0;
        super.onCreate(savedInstanceState);

        // The binding exists only after super.onCreate, so toolbar setup must follow that call.
        MaterialToolbar toolbarView = ((ComposeEmailBinding) getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbarView, "views.toolbar");
        ToolbarController toolbar = setupToolbar(toolbarView);
        toolbar.setTitle(R.string.compose_email);
        toolbar.setHomeButtonEnabled(true);

        File directory = new File(getExternalCacheDir(), "camera");

        // Deletes the camera captures left in the cache from earlier runs. Only direct children
        // are removed, and File.delete does nothing to a subdirectory that is not empty.
        if (directory.exists() && directory.isDirectory()) {
            for (File file : directory.listFiles()) {
                file.delete();
            }
        }

        // Must be set before the attachment menu item is used, or onOptionsItemSelected throws an
        // uninitialized-property error.
        this.imagePickerDialog = new ImagePickerDialogBuilder(this, this);

        ViewExtensions.onClick(((ComposeEmailBinding) getBinding()).attachmentName, new ComposeClearHandler(this));
        ViewExtensions.onClick(((ComposeEmailBinding) getBinding()).sendEmail, new ComposeSendClickHandler(this));
        try {
            ((ComposeEmailBinding) getBinding()).bodyTextInput.setOnTouchListener(new ComposeEmailTouchListener());
        } catch (Exception e) {
        }

        // A non-null extra must be a RoomJoinRequest, or the cast throws ClassCastException.
        ActionStateItem actionItem = ActivityLauncher.getExtra(this);
        if (actionItem != null) {
            String str = ((RoomJoinRequest) actionItem).name;
            if (str != null) {
                this.username = str;
                EditText usernameTextInput = ((ComposeEmailBinding) getBinding()).usernameTextInput;
                String str2 = this.username;
                if (str2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("username");
                    throw null;
                }
                usernameTextInput.setText(str2);
            }
        }

        // The same extra is read again: the body gets the name, the subject gets the first tag,
        // and a non-null extra overwrites the username field. For example, name "Ann" and extra
        // "ann@x" leave the field showing "ann@x", while this.username stays "Ann". A non-null
        // tags list must hold at least one element, or get(0) throws.
        ActionStateItem actionItem2 = ActivityLauncher.getExtra(this);
        if (actionItem2 != null) {
            RoomJoinRequest roomJoinRequest = (RoomJoinRequest) actionItem2;
            ((ComposeEmailBinding) getBinding()).bodyTextInput.setText(roomJoinRequest.name);
            List<String> list = roomJoinRequest.tags;
            ((ComposeEmailBinding) getBinding()).subjectTextInput.setText(list != null ? list.get(INITIAL_INDEX) : null);
            EditText usernameTextInput2 = ((ComposeEmailBinding) getBinding()).usernameTextInput;
            String str3 = roomJoinRequest.extra;
            if (str3 != null) {
                usernameTextInput2.setText(str3);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == R.id.attachment) {
            // When the photo picker is available only the camera permission is checked;
            // checkSelfPermission returns 0 only when the permission is granted.
            if (AndroidVersionUtils.isPhotoPickerAvailable()) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                    this.cameraPermissionLauncher.launch("android.permission.CAMERA");
                } else {
                    ImagePickerDialogBuilder imagePickerDialogBuilder = this.imagePickerDialog;
                    if (imagePickerDialogBuilder != null) {
                        imagePickerDialogBuilder.showOptions();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imagePickerDialog");
                        throw null;
                    }
                }
            } else if (EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                ImagePickerDialogBuilder imagePickerDialogBuilder2 = this.imagePickerDialog;
                if (imagePickerDialogBuilder2 != null) {
                    imagePickerDialogBuilder2.showOptions();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("imagePickerDialog");
                    throw null;
                }
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.email_permission_rationale), PERMISSIONS_REQUEST, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
            }
            // The attachment item counts as handled on every path, including the one that only
            // starts a permission request.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onCameraSelected() {
        // Only the file name is fixed here; onActivityResult later rebuilds the path as
        // cache/camera/<name> when request 1000 returns.
        this.capturedImageName = FileNameGenerator.generate(this);
    }

    @Override
    public final void onGallerySelected() {
        // With the photo picker, the result goes to PickImageResultCallback; otherwise the chooser
        // uses request code 1001, which onActivityResult handles.
        if (AndroidVersionUtils.isPhotoPickerAvailable()) {
            String[] mimeTypes = {"image/jpeg", "image/png"};

            Intent intent = new Intent("android.provider.action.PICK_IMAGES");
            intent.setType("image/*");
            getIntent().putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            pickImageLauncher.launch(intent);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(Intent.ACTION_GET\u2026Intent.CATEGORY_OPENABLE)");
        String[] list = {"image/jpeg", "image/png"};
        // Restricts the choice to JPEG and PNG; showSelectedImage re-encodes both as JPEG.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, list);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1001);
    }

    public final void onImagePickerDismissed(ArrayList<String> arrayList) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes 1000 (camera) and 1001 (gallery) are handled. A gallery result that is not
        // RESULT_OK is ignored, and an OK result without a URI shows a toast.
        if (requestCode != 1000) {
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                Uri uri = data != null ? data.getData() : null;
                if (uri != null) {
                    showSelectedImage(uri);
                    return;
                } else {
                    Toast.makeText(this, "can not use selected image", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            return;
        }

        // A cancelled capture is ignored. An empty name returns without showing anything, and a
        // null name throws.
        if (resultCode == Activity.RESULT_OK) {
            String str = this.capturedImageName;
            if (str != null) {
                if (str.isEmpty()) {
                    return;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("capturedImageName");
                throw null;
            }

            String imageName = capturedImageName;
            if (imageName != null) {
                File file = new File(getExternalCacheDir(), "camera");
                // The directory is recreated if needed so the file path resolves. The authority
                // "<package>.provider" must match a FileProvider declared for the app, or
                // getUriForFile throws.
                if (!file.exists()) {
                    file.mkdirs();
                }
                File cachedImage = new File(file, imageName);
                Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cachedImage);
                showSelectedImage(photoUri);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("capturedImageName");
                throw null;
            }
        }
    }

    /**
     * Shows the preview first, then decodes the full bitmap, compresses it as JPEG at quality 100
     * and Base64-encodes it. Encoded length is 4 per 3 bytes rounded up, so a 30000-byte JPEG
     * gives 40000 characters plus the 23-character prefix.
     */
    public final void showSelectedImage(Uri uri) {
        try {
            ((ComposeEmailBinding) getBinding()).attachmentPreview.setVisibility(View.VISIBLE);
            ((ComposeEmailBinding) getBinding()).attachmentImage.setImageURI(uri);
            Bitmap selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(byteArray, "byteArrayOutputStream.toByteArray()");
            StringBuilder sb = new StringBuilder("data:image/jpeg;base64,");
            Base64 base64Encoder = Base64.Default;
            sb.append(base64Encoder.encode(byteArray, 0, byteArray.length));
            this.base64Image = sb.toString();
        } catch (IOException ex) {
            // An IOException while decoding is rethrown unchecked; by then the preview is already
            // visible and base64Image keeps its earlier value.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Nothing to do when both are granted: the attachment menu item finds them granted next time.
     */
    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        Intrinsics.checkNotNullParameter(perms, "perms");

        // If any denied permission should not show a rationale, the app settings dialog opens and
        // the loop stops. If every one may still show a rationale, both permissions are requested
        // again.
        PermissionHelper<? extends Activity> from = PermissionHelper.newInstance(this);
        Iterator it = perms.iterator();
        while (true) {
            if (it.hasNext()) {
                if (!from.shouldShowRequestPermissionRationale((String) it.next())) {
                    new AppSettingsDialog.Builder(this).build().show();
                    return;
                }
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.email_permission_rationale), PERMISSIONS_REQUEST, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                return;
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public final boolean isValid(EditText editText) {
        // Only exactly empty text fails, so text made only of spaces passes; a passing field has
        // any earlier error cleared.
        if (Intrinsics.areEqual(editText.getText().toString(), "")) {
            editText.setError("This field is required");
            return false;
        }
        editText.setError(null);
        return true;
    }

    public ComposeEmailActivity() {
        List<Object> list = EmptyListHolder.items;
        this.base64Image = "";

        // Shows the image returned by the photo picker.
        final class PickImageResultCallback extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
            PickImageResultCallback() {
                super(1);
            }

            @Override
            public Unit invoke(ActivityResult p2) {
                ActivityResult result = (ActivityResult) p2;
                Intrinsics.checkNotNullParameter(result, "result");
                Intent d = result.getData();
                // A result without data or without a URI is dropped silently, with no toast.
                if (d != null) {
                    Uri u = d.getData();
                    if (u != null) {
                        showSelectedImage(u);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        this.pickImageLauncher = ActivityLauncher.registerForResult(this, new PickImageResultCallback());
        final ActivityResultContracts.RequestPermission takePictureContract = new ActivityResultContracts.RequestPermission();

        // The camera permission result goes to CallbackAdapter, built with the selector 9 and this
        // activity.
        this.cameraPermissionLauncher = (ActivityResultLauncher<String>) this.registerForActivityResult(
                takePictureContract, new CallbackAdapter(9, this));
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        // At the call site E is inferred as an unchecked type, and the cast is erased, so the
        // checked exception is thrown as it is. The RuntimeException return type only lets callers
        // write "throw sneakyThrow(ex)"; the method never returns.
        throw (E) throwable;
    }
}
