/*
 * Lets the user write a post with optional text and one image, then submits it through
 * PostViewModel. Tapping the photos button checks permissions and opens the picker dialog, which
 * calls back into onCameraSelected or onGallerySelected. Every image path (photo picker, gallery
 * request 1001, camera request 1000) ends in ImageEditActivity with request code 52. The edited
 * result is shown, compressed, and stored as a base64 data URI in encodedImage. The create_post
 * menu item reads the body text and encodedImage, which are the shared state a post is built from.
 * A text watcher drives "@" mention suggestions, and an Autocomplete popup on '#' drives hashtag
 * suggestions.
 */
package com.torbenex.live.features.story.activity;

import app.misc.ClickHandler;
import app.misc.ComponentAdapter;
import app.misc.ListenerFactory;

import app.util.AndroidVersionUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import participant.MentionAdapter;

import app.viewbinding.SwitchClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.example.sisimageeditor.ui.activity.ImageEditActivity;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.CharPolicy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;
import com.torbenex.live.features.story.viewmodel.PostViewModel;
import com.vanniktech.emoji.EmojiEditText;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import com.vanniktech.emoji.EmojiPopup;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import app.ui.binding.UploadPostBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.common.SimpleDialogFragment;

import encoding.Base64Encoder;

import files.FileNameGenerator;

import hooks.ItemTouchListener;

import app.chat.ImageCompressTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import navigation.ActivityLauncher;

import app.emoji2.ControllerHolder;
import app.emoji2.EmojiInsertCallback;

import app.model3.Photo;
import app.model3.User2;

import app.imagepicker.ImagePickerDialogBuilder;

import popup.PopupStateListener;

import app.story.posts.PostStoryTask;

import app.model.StatusPost;

import models.PostRequest;

import app.feed.Post;

import session.SessionStore;

import app.hashtag2.HashtagSuggestionPresenter;

import text.StringUtils;

import app.theme.ThemeManager;

import app.util.Debouncer;

import app.chat2.ToolbarController;

import app.story.posts2.BaseUploadActivity;
import app.story.posts2.LoadingStateLambda;
import app.story.posts2.MentionInsertLambda;
import app.story.posts2.UploadPostClickListener;
import app.story.posts2.UploadResultLambda;

import viewext.ViewExtensions;

/**
 * Acts as the ImagePickerCallback for its own picker dialog and as the EasyPermissions callback
 * target for request 313.
 */
public final class UploadPostActivity extends BaseUploadActivity implements ImagePickerDialogBuilder.ImagePickerCallback, EasyPermissions.PermissionCallbacks {
    public static final int DEFAULT_FLAGS = 0;
    public static final int INIT_FLAG = DEFAULT_FLAGS;
    /**
     * onCreate dereferences this without a null check to fill in the username and avatar, so it
     * must be set before onCreate reaches those lines.
     */
    public SessionStore pref;
    /**
     * Its controller is cast to HashtagSuggestionPresenter and used as the '#' autocomplete
     * presenter in onCreate, and its jobs are cancelled in onStop, so it must be non-null before
     * onCreate.
     */
    public ControllerHolder completer;
    /**
     * Built in onCreate and dereferenced unconditionally in onPause, so onPause relies on onCreate
     * having completed.
     */
    public EmojiPopup emojiPopup;
    public ImagePickerDialogBuilder imagePickerDialog;
    public MentionAdapter mentionAdapter;
    /** The same adapter as mentionAdapter, under the name the mention lambdas read. */
    public MentionAdapter mentionsAdapter;
    /**
     * Written by onCameraSelected and read back when request 1000 returns, to rebuild the captured
     * file's location in the external cache.
     */
    public String capturedImageName;
    /**
     * Resolved on first getValue(), which happens only when a post is submitted; the three
     * producer lambdas supply store, factory and creation extras at that moment.
     */
    public final ViewModelLazy<PostViewModel> viewModel;
    /**
     * Starts as an empty list and is the pool the text watcher filters for mention suggestions; an
     * empty pool yields no suggestions.
     */
    public List<User2> users;
    /**
     * A single instance shared by every keystroke's mention search; its pending job is cancelled
     * in onStop.
     */
    public final Debouncer debouncer;
    /**
     * Stays "" until ImageCompressBlock stores a compressed image, so a zero length means no image
     * is attached when a post is validated.
     */
    public String encodedImage;
    /**
     * Result goes to NamedLambda; used only by the photo-picker branch of onGallerySelected.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher;
    public final ActivityResultLauncher<String> cameraPermissionLauncher;

    /**
     * Both launchers are registered here, during construction, because the Activity Result API
     * rejects registration once the activity has reached STARTED.
     */
    public UploadPostActivity() {
        FactoryProducer factoryProducer = new FactoryProducer(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PostViewModel.class),
                new StoreProducer(this), factoryProducer, new ExtrasProducer(this));
        users = CollectionsKt.emptyList();
        debouncer = new Debouncer(500L);
        encodedImage = "";
        pickImageLauncher = ActivityLauncher.registerForResult(this, new NamedLambda());
        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
        cameraPermissionLauncher = registerForActivityResult(permissionContract, new ComponentAdapter(12));
    }

    /**
     * String.valueOf on a null getText() yields the four-character string "null" rather than an
     * empty string.
     */
    public static final String getPostBody(UploadPostActivity activity) {
        return String.valueOf(((UploadPostBinding) activity.getViews()).postBodyEditText.getText());
    }

    // Handles the picked image from the system picker and opens it in the editor
    final class NamedLambda extends Lambda implements Function1 {
        /**
         * Arity 1 matches Function1: the single argument is the ActivityResult from
         * pickImageLauncher.
         */
        NamedLambda() {
            super(1);
        }

        @Override
        public final Object invoke(Object resultObject) {
            ActivityResult result = (ActivityResult) resultObject;
            // A cancelled picker returns no data Intent or no URI, and the lambda then returns
            // without any action or message.
            Intent pickResult = result.getData();
            if (pickResult != null) {
                Uri uri = pickResult.getData();
                if (uri != null) {
                    ComponentActivity activity = UploadPostActivity.this;
                    String path = uri.toString();
                    if (path != null) {
                        Intent editIntent = new Intent(activity, ImageEditActivity.class);
                        // Same extras as the tail of onActivityResult, so the editor behaves
                        // identically for picker, gallery and camera images.
                        editIntent.putExtra("EXTRA_STICKER_FOLDER_NAME", "stickers");
                        editIntent.putExtra("EXTRA_IS_STICKER_MODE", true);
                        editIntent.putExtra("EXTRA_IMAGE_PATH", path);
                        // Request code 52 routes the editor's result to the 52 branch of
                        // onActivityResult.
                        activity.startActivityForResult(editIntent, 52);
                    } else {
                        Toast.makeText(activity, "Invalid image path", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated without a parent and without attaching; the root is handed to the binding
        // below.
        View _root = getLayoutInflater().inflate(R.layout.activity_upload_post, null, false);
        // id is reassigned before each lookup so that, on the first missing view, it still holds
        // that view's id and the exception below names it; for example, a layout without the
        // toolbar fails with the toolbar's resource name.
        int id = R.id.appBarLayout;
        // appBarLayout, layout_post_header, linearLayout4, nestedScrollView2, postInputsLayout and
        // status are looked up only to confirm they exist; they are not passed to the binding.
        AppBarLayout _appBarLayout = ViewBindings.findChildViewById(_root, id);
        if (_appBarLayout != null) {
            id = R.id.btnDeleteImage;
            LinearLayoutCompat _deleteImagebtn = ViewBindings.findChildViewById(_root, id);
            if (_deleteImagebtn != null) {
                id = R.id.layout_post_header;
                ConstraintLayout _postHeader = ViewBindings.findChildViewById(_root, id);
                if (_postHeader != null) {
                    id = R.id.layoutSelectedImage;
                    ConstraintLayout _selectedImageLayout = ViewBindings.findChildViewById(_root, id);
                    if (_selectedImageLayout != null) {
                        id = R.id.linearLayout4;
                        LinearLayout _likeAndComment = ViewBindings.findChildViewById(_root, id);
                        if (_likeAndComment != null) {
                            id = R.id.mentions_recycler;
                            RecyclerView _mentions = ViewBindings.findChildViewById(_root, id);
                            if (_mentions != null) {
                                id = R.id.nestedScrollView2;
                                NestedScrollView _nestedPostBody = ViewBindings.findChildViewById(_root, id);
                                if (_nestedPostBody != null) {
                                    id = R.id.postBodyEditText;
                                    EmojiEditText _postBody = ViewBindings.findChildViewById(_root, id);
                                    if (_postBody != null) {
                                        id = R.id.postInputEmojiButton;
                                        ImageButton _emojiButton = ViewBindings.findChildViewById(_root, id);
                                        if (_emojiButton != null) {
                                            id = R.id.postInputPhotosButton;
                                            ImageButton _imageBtn = ViewBindings.findChildViewById(_root, id);
                                            if (_imageBtn != null) {
                                                id = R.id.postInputsLayout;
                                                ConstraintLayout _postInput = ViewBindings.findChildViewById(_root, id);
                                                if (_postInput != null) {
                                                    id = R.id.profile_image;
                                                    CircleImageView _profileImage = ViewBindings.findChildViewById(_root, id);
                                                    if (_profileImage != null) {
                                                        id = R.id.selectedImageView;
                                                        ImageView _selectedImageView = ViewBindings.findChildViewById(_root, id);
                                                        if (_selectedImageView != null) {
                                                            id = R.id.status;
                                                            ImageView _status = ViewBindings.findChildViewById(_root, id);
                                                            if (_status != null) {
                                                                id = R.id.toolbar;
                                                                MaterialToolbar _toolbar = ViewBindings.findChildViewById(_root, id);
                                                                if (_toolbar != null) {
                                                                    id = R.id.username;
                                                                    TextView _username = ViewBindings.findChildViewById(_root, id);
                                                                    if (_username != null) {
                                                                        // The root is cast to ConstraintLayout, so the
                                                                        // layout's top element must be a ConstraintLayout or
                                                                        // this throws ClassCastException.
                                                                        return new UploadPostBinding(
                                                                                (ConstraintLayout) _root,
                                                                                _deleteImagebtn,
                                                                                _selectedImageLayout,
                                                                                _mentions,
                                                                                _postBody,
                                                                                _emojiButton,
                                                                                _imageBtn,
                                                                                _profileImage,
                                                                                _selectedImageView,
                                                                                _toolbar,
                                                                                _username);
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
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and turns the leftover id into its resource
        // name for the message.
        String idName = _root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        hn.a_2.a.a("onActivityResult: " + requestCode);
        Uri uri = null;
        String imagePath;
        Intent editIntent;
        // Request 1001 is the GET_CONTENT chooser started by onGallerySelected on the older
        // branch.
        if (requestCode == 1001) {
            if (resultCode != RESULT_OK) {
                return;
            }
            if (data != null) {
                uri = data.getData();
            }
            // Covers both a missing data Intent and a data Intent without a URI.
            if (uri == null) {
                Toast.makeText(this, "can not use selected image", Toast.LENGTH_SHORT).show();
                return;
            }
            imagePath = uri.toString();
            if (imagePath == null) {
                Toast.makeText(this, "Invalid image path", Toast.LENGTH_SHORT).show();
                return;
            }
            // The gallery path falls through to the shared editor launch at the end of the method.
            editIntent = new Intent(this, ImageEditActivity.class);
        } else {
            // Any request code other than 1000, 1001 and 52 ends in the return below without
            // action.
            if (requestCode != 1000) {
                // Request 52 is the editor's result; a cancelled edit or missing data leaves the
                // previous image and text untouched.
                if (requestCode == 52 && resultCode == RESULT_OK && data != null) {
                    // The edited path is both displayed and, if non-null, compressed for upload.
                    String editedPath = data.getStringExtra("EXTRA_EDITED_PATH");
                    ((UploadPostBinding) getViews()).selectedImageView.setImageURI(Uri.parse(editedPath));
                    ((UploadPostBinding) getViews()).layoutSelectedImage.setVisibility(View.VISIBLE);
                    String caption = data.getStringExtra("EXTRA_CAPTION");
                    // An empty or missing caption keeps the text typed so far.
                    if (caption != null && !caption.isEmpty()) {
                        ((UploadPostBinding) getViews()).postBodyEditText.setText(String.valueOf(caption));
                    }
                    // The compressed bytes come back through ImageCompressBlock, which is what
                    // sets encodedImage; until then a submitted post still carries the previous
                    // value.
                    if (editedPath != null) {
                        new ImageCompressTask(this, new ImageCompressBlock()).execute(new String[]{editedPath});
                        return;
                    }
                }
                return;
            }
            // Request 1000 is treated as a camera capture whose file name was stored by
            // onCameraSelected.
            if (resultCode != RESULT_OK) {
                return;
            }
            String imageName = this.capturedImageName;
            if (ol.j_2.c1(imageName)) {
                return;
            }
            // The file location is rebuilt as externalCacheDir/camera/capturedImageName; the
            // folder is created if absent so the path resolves.
            File cameraDir = new File(getExternalCacheDir(), "camera");
            if (!cameraDir.exists()) {
                cameraDir.mkdirs();
            }
            File imageFile = new File(cameraDir, this.capturedImageName);
            // FileProvider looks up the authority "<package name>.provider", for example
            // a.b.provider for app id a.b, and throws IllegalArgumentException if no matching
            // provider is declared or the file lies outside its configured paths.
            imagePath = String.valueOf(FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile));
            editIntent = new Intent(this, ImageEditActivity.class);
        }
        // Shared tail for the 1001 and 1000 paths: both send their URI string to the editor under
        // request 52.
        editIntent.putExtra("EXTRA_STICKER_FOLDER_NAME", "stickers");
        editIntent.putExtra("EXTRA_IS_STICKER_MODE", true);
        editIntent.putExtra("EXTRA_IMAGE_PATH", imagePath);
        startActivityForResult(editIntent, 52);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The toolbar comes from the binding that inflateBinding builds.
        MaterialToolbar toolbar = ((UploadPostBinding) getViews()).toolbar;
        ToolbarController _controller = setupToolbar(toolbar);
        _controller.setTitle("Add a new post");
        _controller.setBackEnabled(true);
        // This activity is passed both as the host and as the ImagePickerCallback that receives
        // onCameraSelected and onGallerySelected.
        this.imagePickerDialog = new ImagePickerDialogBuilder(this, this);
        ControllerHolder _holder = this.completer;
        String profilePhoto = null;
        EmojiEditText text = ((UploadPostBinding) getViews()).postBodyEditText;
        AtomicReference<String> currentDarkMode = ThemeManager.currentDarkMode;
        Context context = text.getContext();
        // The popup background takes the current theme's cardBackgroundColorCustom so suggestions
        // match light or dark mode.
        int bgColor = ThemeManager.resolveThemeColor(context, R.attr.cardBackgroundColorCustom);
        ColorDrawable popupBackground = new ColorDrawable(bgColor);
        // Typing '#' in the post body opens the hashtag presenter's popup; EmojiInsertCallback
        // handles what is inserted when a suggestion is chosen.
        Autocomplete.SimpleBuilder<String> builder = Autocomplete.on(text);
        builder.with(new CharPolicy('#'));
        HashtagSuggestionPresenter mentionPopupPresenter = (HashtagSuggestionPresenter) _holder.controller;
        builder.with(mentionPopupPresenter);
        builder.with(popupBackground);
        builder.with(new EmojiInsertCallback(text));
        if (text == null) {
            throw new RuntimeException("Autocomplete needs a source!");
        }
        if (mentionPopupPresenter == null) {
            throw new RuntimeException("Autocomplete needs a presenter!");
        }
        // Attaches the configured autocomplete to the post body EditText.
        builder.build();
        ConstraintLayout root = ((UploadPostBinding) getViews()).root;
        // The popup measures against the binding's root layout and is built for the post body
        // field so emoji are inserted there.
        EmojiPopup.Builder emojiPopupBuilder = EmojiPopup.Builder.fromRootView(root)
                .setOnEmojiBackspaceClickListener(new ListenerFactory(12))
                .setOnEmojiClickListener(new ComponentAdapter(13))
                .setOnEmojiPopupShownListener(new ItemTouchListener(12, this))
                .setOnSoftKeyboardOpenListener(new ClickHandler(10))
                .setOnEmojiPopupDismissListener(new PopupStateListener(8, this))
                .setOnSoftKeyboardCloseListener(new ComponentAdapter(14));
        this.emojiPopup = emojiPopupBuilder.build(((UploadPostBinding) getViews()).postBodyEditText);
        ((UploadPostBinding) getViews()).postInputEmojiButton.setOnClickListener(new UploadPostClickListener(this, 1));
        ((UploadPostBinding) getViews()).postBodyEditText.setOnClickListener(new UploadPostClickListener(this, 0));
        ((UploadPostBinding) getViews()).btnDeleteImage.setOnClickListener(new SwitchClickListener(14, this));
        // A tapped suggestion goes to MentionInsertLambda, which reads the adapter through
        // mentionsAdapter; both fields refer to the same instance.
        MentionInsertLambda mentionInsert = new MentionInsertLambda(this);
        mentionAdapter = new MentionAdapter(mentionInsert);
        mentionsAdapter = mentionAdapter;
        RecyclerView mentionRecycler = ((UploadPostBinding) getViews()).mentionsRecycler;
        mentionRecycler.setAdapter(mentionAdapter);
        mentionRecycler.getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed; stackFromEnd pins the
        // suggestions to the bottom of the list, close to the text field.
        LinearLayoutManager mentionLayoutManager = new LinearLayoutManager(mentionRecycler.getContext(), 1, false);
        mentionLayoutManager.setStackFromEnd(true);
        mentionRecycler.setLayoutManager(mentionLayoutManager);
        TextView postusername = ((UploadPostBinding) getViews()).username;
        SessionStore pref = this.pref;
        User2 user = pref.getUser();
        // Shows no username when the session holds no user.
        postusername.setText(user != null ? user.getUsername() : null);
        RequestManager requestManager = Glide.with(((UploadPostBinding) getViews()).profileImage);
        SessionStore pref1 = this.pref;
        User2 user1 = pref1.getUser();
        // profilePhoto stays null when there is no user or no profile photo, and Glide is then
        // asked to load a null model.
        if (user1 != null) {
            Photo photo = user1.getProfile();
            if (photo != null) {
                profilePhoto = photo.getUrl();
            }
        }
        requestManager.load(profilePhoto).into(((UploadPostBinding) getViews()).profileImage);
        // Clicking the photos button runs objs, which checks permissions before showing the picker
        // options.
        ViewExtensions.setOnClick(((UploadPostBinding) getViews()).postInputPhotosButton, new objs());
        TextView postBody = ((UploadPostBinding) getViews()).postBodyEditText;
        // Each edit of the body runs objs1 to refresh mention suggestions.
        postBody.addTextChangedListener(new objs1());
    }

    // Opens the image picker once the needed permissions are granted
    final class objs extends Lambda implements Function1 {
        objs() {
            super(1);
        }

        @Override
        public final Object invoke(Object it) {
            UploadPostActivity activity = UploadPostActivity.this;
            // On the newer branch only CAMERA is checked; a non-zero result means not
            // PERMISSION_GRANTED, and the request goes through cameraPermissionLauncher.
            if (AndroidVersionUtils.isTiramisuOrAbove()) {
                int value = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
                if (value != 0) {
                    activity.cameraPermissionLauncher.launch("android.permission.CAMERA");
                } else {
                    ImagePickerDialogBuilder dialogBuilder = activity.imagePickerDialog;
                    dialogBuilder.showOptions();
                }
            } else {
                // On the older branch both storage and camera permissions are involved; when the
                // check is false they are requested through EasyPermissions with code 313, whose
                // outcome reaches onPermissionsGranted or onPermissionsDenied.
                boolean hasCameraPermission = bn.c_2.a(activity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                if (!hasCameraPermission) {
                    EasyPermissions.requestPermissions(activity, "You need to accept camera and storage permission to use this feature", 313, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
                } else {
                    ImagePickerDialogBuilder dialogBuilder = activity.imagePickerDialog;
                    dialogBuilder.showOptions();
                }
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // create_post always returns true, consuming the event, whether the post is sent or the
        // empty-content dialog is shown.
        boolean currentSel = true;
        if (item.getItemId() == R.id.create_post) {
            Editable postText = ((UploadPostBinding) getViews()).postBodyEditText.getText();
            CharSequence trimmedBody;
            if (postText != null) {
                trimmedBody = ol.n_2.O1(postText);
            } else {
                trimmedBody = null;
            }
            // The post is refused only when the text is empty and no image is encoded; for
            // example, empty text with an attached image goes ahead with an empty body.
            if ("".equals(StringUtils.toStringOrEmpty(trimmedBody))) {
                String str = this.encodedImage;
                if (str.length() == 0) {
                    new SimpleDialogFragment(R.drawable.ic_error, "Opps!!",
                            "Post content or Image should not be empty!!", "Ok", 16).show(this);
                    return currentSel;
                }
            }
            try {
                PostViewModel postViewModel = (PostViewModel) viewModel.getValue();
                // The body text and encodedImage, either of which may be empty, are the content of
                // the StatusPost.
                PostRequest _postRequest = new PostRequest(new StatusPost(String.valueOf(trimmedBody), this.encodedImage, null, null, 12, null));
                // The loading and result lambdas are passed to PostStoryTask, which the coroutine
                // body constructs and invokes with its continuation inside postViewModel.scope.
                LoadingStateLambda loadingState = new LoadingStateLambda(this);
                UploadResultLambda uploadResult = new UploadResultLambda(this);
                t4.a_2.n0(postViewModel.scope, null, 0, (scope, continuation) -> new PostStoryTask(loadingState, postViewModel, _postRequest, uploadResult).invoke(continuation), 3);
            } catch (Exception unused) {
            }
        } else {
            currentSel = super.onOptionsItemSelected(item);
        }
        return currentSel;
    }

    @Override
    public final void onStop() {
        // Cancels a mention search still waiting in the debouncer so it does not fire while the
        // activity is stopped.
        Job _job = debouncer.job;
        if (_job != null) {
            _job.cancel(null);
        }
        ControllerHolder _completer = this.completer;
        HashtagSuggestionPresenter _compromiseController = _completer.controller;
        // Only the children of the presenter's job are cancelled, so its scope stays usable.
        JobKt.cancelChildren(_compromiseController.scope.getCoroutineContext(), null);
        // Detaches the presenter's listener from hashtagController and cancels any hashtag search
        // still in flight.
        _compromiseController.hashtagController.setListener(null);
        Job searchJob = _compromiseController.searchJob;
        if (searchJob != null) {
            searchJob.cancel(null);
        }
        // Runs after the cancellations, so no search started here outlives the stop.
        super.onStop();
    }

    @Override
    public final void onPermissionsGranted(int requestCode, List<String> list) {
    }

    @Override
    public final int getMenuRes() {
        // This menu provides the create_post item handled in onOptionsItemSelected.
        return R.menu.post_create_menu;
    }

    @Override
    public final void onPause() {
        super.onPause();
        EmojiPopup _emojiPopup = this.emojiPopup;
        // Dismissing here keeps the emoji popup from staying open over another activity.
        if (_emojiPopup.isShowing()) {
            EmojiPopup _emojiPopup1 = this.emojiPopup;
            _emojiPopup1.dismiss();
        }
    }

    // Looks up matching users for an "@" mention while the post body is edited
    final class objs1 implements TextWatcher {

        @Override
        public final void afterTextChanged(Editable editable) {
            // Hands the text to StringUtils.onMentionOnly together with a MentionSearchTrigger,
            // which routes the search through the shared debouncer.
            StringUtils.onMentionOnly(String.valueOf(editable), new MentionSearchTrigger(UploadPostActivity.this));
            UploadPostActivity activity = UploadPostActivity.this;
            // The body is read again from the binding rather than from the editable passed in.
            String content = UploadPostActivity.getPostBody(activity);
            try {
                // A mention filters the users list with the text after "@"; a null users list
                // submits null, which ListAdapter treats as an empty list.
                if (StringUtils.isMention(content)) {
                    List<User2> userList = activity.users;
                    ArrayList mentions = userList != null
                            ? AndroidVersionUtils.filterMentions(ol.n_2.K1(content, "@", content), userList) : null;
                    // Submitting the list is synchronized on the activity.
                    synchronized (activity) {
                        ListAdapter adapter = activity.mentionAdapter;
                        if (adapter != null) {
                            adapter.submitList(mentions);
                        }
                    }
                } else {
                    // Text that is not a mention clears the suggestion list with an empty list.
                    ListAdapter adapter = activity.mentionAdapter;
                    if (adapter != null) {
                        adapter.submitList(CollectionsKt.emptyList());
                    }
                }
            } catch (Exception ignored) {
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    // Stores the compressed image as a base64 data URI for the post
    final class ImageCompressBlock extends Lambda implements Function2 {
        /**
         * Arity 2: the compressed output stream and an error value.
         */
        ImageCompressBlock() {
            super(2);
        }

        @Override
        public final Object invoke(Object baos, Object error) {
            ByteArrayOutputStream result = (ByteArrayOutputStream) baos;
            // A null stream changes nothing and shows no message, so encodedImage keeps its
            // previous value.
            if (result != null) {
                byte[] byteArray = result.toByteArray();
                if (byteArray.length != 0) {
                    // For example, the byte array is base64-encoded and prefixed to form
                    // "data:image/jpeg;base64,..."; the prefix always says JPEG.
                    UploadPostActivity.this.encodedImage = new StringBuilder("data:image/jpeg;base64,")
                            .append(Base64Encoder.INSTANCE.encode(byteArray)).toString();
                } else {
                    // An empty array leaves encodedImage unchanged and only shows a toast.
                    Toast.makeText(UploadPostActivity.this, "Something wrong! Image not been selected", Toast.LENGTH_SHORT).show();
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Reads a Post parcelable stored under "EXTRA_RESULT" from a result Intent.
     */
    public static final class ResultExtractor {
        public static Post extractResult(Intent data) {
            Parcelable post;
            // API 33 and above use the type-checked overload; older versions read it untyped and
            // keep it only if it is a Post, so a missing or wrong-typed extra gives null.
            if (Build.VERSION.SDK_INT >= 33) {
                post = data.getParcelableExtra("EXTRA_RESULT", Post.class);
            } else {
                Parcelable maybePost = data.getParcelableExtra("EXTRA_RESULT");
                Post cast;
                if (maybePost instanceof Post) {
                    cast = (Post) maybePost;
                } else {
                    cast = null;
                }
                post = cast;
            }
            return (Post) post;
        }
    }

    // Debounces the mention search after an "@" was typed
    public static final class MentionSearchTrigger extends Lambda implements Function0 {
        /**
         * Held so the lambda can reach the activity's debouncer when invoked.
         */
        public final UploadPostActivity activity;

        public MentionSearchTrigger(UploadPostActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            UploadPostActivity uploadPostActivity = activity;
            // Each call passes a new MentionSearch to the one shared debouncer instead of starting
            // a search directly.
            uploadPostActivity.debouncer.debounce(new MentionSearch(uploadPostActivity));
            return Unit.INSTANCE;
        }
    }

    /**
     * Supplies the activity's default ViewModel factory to ViewModelLazy when the view model is
     * first read.
     */
    public static final class FactoryProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public FactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            return factory;
        }
    }

    /**
     * Supplies the activity's ViewModelStore, so the view model is scoped to this activity's
     * store.
     */
    public static final class StoreProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public StoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = activity.getViewModelStore();
            return viewModelStore;
        }
    }

    /**
     * Supplies the default creation extras used when the factory builds the view model.
     */
    public static final class ExtrasProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ExtrasProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            return activity.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onCameraSelected() {
        // The generated name is kept so that, when request 1000 returns, the same file is located
        // again in the cache's camera folder.
        capturedImageName = FileNameGenerator.generate(this);
    }

    @Override
    public final void onGallerySelected() {
        // The newer branch uses the PICK_IMAGES photo picker through pickImageLauncher and
        // NamedLambda; the older one uses a GET_CONTENT chooser returning to onActivityResult as
        // 1001; both limit results to JPEG and PNG.
        if (AndroidVersionUtils.isTiramisuOrAbove()) {
            String[] allowedFormats = new String[]{"image/jpeg", "image/png"};
            Intent pickerIntent = new Intent("android.provider.action.PICK_IMAGES");
            pickerIntent.setType("image/*");
            pickerIntent.putExtra("android.intent.extra.MIME_TYPES", allowedFormats);
            pickImageLauncher.launch(pickerIntent);
        } else {
            Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("image/*").addCategory("android.intent.category.OPENABLE");
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
            startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 1001);
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        PermissionHelper<? extends Activity> _permissionChecker = PermissionHelper.newInstance(this);
        Iterator perms1 = perms.iterator();
        boolean permanentlyDenied;
        // permanentlyDenied becomes true only if every denied permission is permanently denied;
        // the first one that is not ends the loop with false.
        while (true) {
            if (!perms1.hasNext()) {
                permanentlyDenied = true;
                break;
            }
            permanentlyDenied = false;
            if (!_permissionChecker.permissionPermanentlyDenied((String) perms1.next())) {
                break;
            }
        }
        // For example, with CAMERA permanently denied but storage not, the loop stops at storage
        // and the permissions are asked for again; an empty list counts as all permanently denied
        // and opens the app-settings dialog.
        if (permanentlyDenied) {
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            EasyPermissions.requestPermissions(this, "You need to accept camera and storage permission to use this feature", 313, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first, and the results are then forwarded, which is how EasyPermissions'
        // callbacks above are reached.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        bn.c_2.b(requestCode, permissions, grantResults, this);
    }
}
