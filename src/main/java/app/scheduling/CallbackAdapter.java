/*
 * Implements several unrelated callback interfaces in one object: kind picks the branch inside the
 * methods that switch on it, and target is cast to the type that branch expects. Only execute,
 * onScrollChange, onActivityResult and then read kind; the other callbacks always cast target to
 * one fixed type. A caller must pair each kind with a target of the matching type, since a
 * mismatch fails with ClassCastException when the callback fires.
 */
package app.scheduling;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;

import app.scheduling.o;

import app.chat.friends.FriendsFragment;
import app.comment2.CommentMentions;
import app.content.ContentItem;
import app.imagepicker.ImagePickerDialogBuilder;
import app.story.posts.CommentAction;
import app.story.posts.CommentsViewModel;
import app.ui.common.SimpleDialogFragment;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.torbenex.live.R;
import com.torbenex.live.features.email.activity.ComposeEmailActivity;
import com.torbenex.live.features.explore.activity.LegendCampaignActivity;
import com.torbenex.live.features.home.activity.HomeActivity;
import com.torbenex.live.features.myaccount.MyAccountActivity;
import com.torbenex.live.features.story.activity.CommentActivity;
import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.listeners.OnEmojiClickListener;

import nativecrash.DeferredNativeBridge;
import nativecrash.NativeSessionBridge;


import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Forwards each callback to the target object selected by {@code kind}.
 */
public final class CallbackAdapter implements
        SynchronizationGuard.CriticalSection,
        BreadcrumbSource,
        Deferred.DeferredHandler,
        Continuation,
        ActivityResultCallback,
        NestedScrollView.OnScrollChangeListener, OnFailureListener, OnEmojiClickListener {

    /**
     * Branch selector: 0 in execute, 10 in onScrollChange, 9 in onActivityResult, 5 and 6 in then;
     * any other value falls to that method's default branch.
     */
    public final int kind;

    /**
     * Receiver of the forwarded call; its expected type depends on the method and on kind, and the
     * default branch and case 5 of then never read it.
     */
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0:
                // Kind 0 casts target to EventStore and returns the result of its cleanUp
                // unchanged.
                return ((EventStore) target).cleanUp();

            // Every kind except 0 takes this path. It schedules each active context of listener.b again
            // with attempt 1 and returns null. An empty result schedules nothing.
            default:
                o listener = (o) this.target;
                for (TransportContext job : listener.b.loadActiveContexts()) {
                    listener.c.schedule(job, 1);
                }
                return null;
        }
    }

    /**
     * Keeps the listener while the current source is a placeholder, then registers it with the source.
     */
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler listener) {
        // Holding target's monitor makes the instanceof check, the add to c and the registration
        // one step relative to any other code synchronized on the same object.
        synchronized (target) {
            // Only while b is a DisabledBreadcrumbSource is the listener also kept in c; once b is
            // any other source, the listener is registered with that source alone.
            if (((ba.a_2) target).b instanceof DisabledBreadcrumbSource) {
                ((ba.a_2) target).c.add(listener);
            }
            ((ba.a_2) target).b.registerBreadcrumbHandler(listener);
        }
    }

    @Override
    public final void handle(Provider provider) {
        DeferredNativeBridge receiver = (DeferredNativeBridge) target;
        // The debug message is written only when the FirebaseCrashlytics tag is loggable at that
        // level; the delegate is set either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The value from provider.get() is cast to NativeSessionBridge, so a provider of any other
        // type fails here before delegate changes.
        receiver.delegate.set((NativeSessionBridge) provider.get());
    }


    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Kind 10 serves LegendCampaignActivity; every other kind, 0 included, treats target as
        // MyAccountActivity.
        switch (kind) {
            default:
                MyAccountActivity receiver1 = (MyAccountActivity) target;
                // With no children, getChildAt(-1) returns null, so nothing is measured and
                // nothing loads.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Fires only at the bottom while moving down: with a last child 3000 px tall
                    // in a view 1000 px tall, scrollY must reach 2000 and also exceed oldScrollY,
                    // so moving back up at the bottom loads nothing.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() -
                            v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {
                        // emptyState stops paging; the pre-increment stores the new page before
                        // loading, so currentPage 1 becomes 2 and loadAccountData receives 2.
                        if (!receiver1.emptyState) {
                            // increment the page number
                            int pageNumber = ++receiver1.currentPage;
                            // call the load data with page increment up once
                            receiver1.loadAccountData(pageNumber);
                        }

                    }
                }
                return;
            case 10:
                LegendCampaignActivity receiver2 = (LegendCampaignActivity) target;
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() -
                            v.getMeasuredHeight())) &&
                            scrollY > oldScrollY) {
                        // Same rule for the legend list: while isLegendEmpty is false, legendIndex
                        // advances by one and loadLegend gets the new value.
                        if (!receiver2.isLegendEmpty) {
                            // increment the page number
                            int pageNumber = ++receiver2.legendIndex;
                            // call the load data with page increment up once
                            receiver2.loadLegend(pageNumber);
                        }

                    }
                }
                return;
        }
    }


    @Override
    public final void onFailure(Exception e) {
        HomeActivity receiver = (HomeActivity) target;
        // The progress indicator is cleared before the error dialog is shown, so it does not stay
        // visible behind the dialog.
        receiver.updateProgress(null, false);
        new SimpleDialogFragment(R.drawable.ic_error, "Create Referral Link",
                "An error occurred while creating the referral link. It may occur for the " +
                        "unavailability of the " +
                        "internet.", "Ok", 16)
                .showIn(receiver);
    }


    @Override
    public final void onActivityResult(Object data) {
        // Kind 9 serves ComposeEmailActivity; every other kind treats target as FriendsFragment.
        switch (kind) {
            default:
                FriendsFragment receiver2 = (FriendsFragment) target;
                // data is cast to Boolean and unboxed, so a null result throws
                // NullPointerException here.
                boolean isGranted = (boolean) data;
                if (!isGranted) {
                    Toast.makeText(receiver2.requireContext(),
                            "Please grant Notification permission from App Settings",
                            Toast.LENGTH_SHORT).show();
                }
                return;
            case 9:
                ComposeEmailActivity receiver3 = (ComposeEmailActivity) target;
                boolean permissionGranted = (Boolean) data;
                if (permissionGranted) {
                    ImagePickerDialogBuilder imagePickerDialog =
                            receiver3.imagePickerDialog;
                    // A null picker is passed by name to hl.i_2.l, and if that call returns, throw
                    // null raises NullPointerException, so a grant always either shows the options
                    // or throws.
                    if (imagePickerDialog != null) {
                        imagePickerDialog.showOptions();
                    } else {
                        hl.i_2.l("imagePickerDialog");
                        throw null;
                    }
                } else {
                    new SimpleDialogFragment(R.drawable.ic_error, "Opps",
                            "Something wired happened while selecting media, it's " +
                                    "provably an issue of your device.",
                            null, 24).showIn(receiver3);
                }
                return;
        }
    }


    @Override
    public final void onEmojiClick(EmojiImageView emoji, com.vanniktech.emoji.emoji.Emoji emojicn) {
        CommentActivity receiver = (CommentActivity) target;
        // A null emoji, or one without unicode, is ignored; otherwise its unicode becomes a
        // ContentItem of type "sticker" that is sent as a new comment.
        if (emojicn != null) {
            if (emojicn.getUnicode() != null) {
                CommentMentions commentMentions =
                        new CommentMentions(new ContentItem(emojicn.getUnicode(),
                                "sticker"), null, 2, null);
                CommentsViewModel viewModel = receiver.getStoryViewModel();
                String storyId = receiver.storyId;
                // The comment is built before storyId is checked; a null storyId goes to hl.i_2.l
                // and then throw null, so nothing is sent.
                if (storyId == null) {
                    hl.i_2.l("storyId");
                    throw null;
                }
                viewModel.handleEvent(new CommentAction.SendComment(commentMentions,
                        storyId));
            }
        }
    }


    @Override
    public final Object then(Task task) {
        // Every branch runs inside this try so that any throwable, a checked IOException included,
        // leaves through rethrow unchanged instead of wrapped.
        try {
            switch (kind) {
                default:
                    // getResult(IOException.class) throws the task's failure directly when that
                    // failure is an IOException.
                    Bundle result = (Bundle) task.getResult(IOException.class);
                    if (result == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    } else {
                        // The bundle is read in order: registration_id, then unregistered, then
                        // error. The first non-null of the first two is returned; when both are
                        // null, "RST" becomes INSTANCE_ID_RESET, any other error string becomes
                        // the message, and no error at all logs the bundle and reports
                        // SERVICE_NOT_AVAILABLE.
                        String token = result.getString("registration_id");
                        if (token == null) {
                            token = result.getString("unregistered");
                            if (token == null) {
                                String err = result.getString("error");
                                if ("RST".equals(err)) {
                                    throw new IOException("INSTANCE_ID_RESET");
                                } else if (err != null) {
                                    throw new IOException(err);
                                } else {
                                    Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                                    throw new IOException("SERVICE_NOT_AVAILABLE");
                                }
                            }
                        }
                        return token;
                    }

                case 5:
                    Boolean success;
                    // Case 5 returns true after a successful enqueue even when the report file
                    // cannot be deleted, which is only logged; a failed task returns false with a
                    // warning.
                    if (task.isSuccessful()) {
                        CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) task.getResult();
                        Logger logger2 = Logger.getLogger();

                        logger2.d(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                                .append(report.getSessionId()).toString());
                        File reportFile = report.getReportFile();
                        if (reportFile.delete()) {
                            logger2.d(new StringBuilder("Deleted report file: ").append(reportFile.getPath()).toString());
                        } else {
                            logger2.w(new StringBuilder("Crashlytics could not delete report file: ")
                                    .append(reportFile.getPath()).toString(), null);
                        }
                        success = true;
                    } else {
                        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to " +
                                "DataTransport", task.getException());
                        success = false;
                    }
                    return success;
                case 6:
                    // Case 6 copies the task's outcome into target: its result on success,
                    // otherwise its exception, which requireNonNull demands be present.
                    TaskCompletionSource completionSource = (TaskCompletionSource) target;
                    if (task.isSuccessful()) {
                        completionSource.setResult(task.getResult());
                    } else {
                        Exception e = task.getException();
                        Objects.requireNonNull(e);
                        completionSource.setException(e);
                    }
                    return null;

            }
        } catch (Throwable thrown) {
            // rethrow itself throws, so this throw is never reached; it only marks the path as
            // ending.
            throw rethrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable, checked or not,
        // is thrown as is.
        throw (T) thrown;
    }
}
