/*
 * Receives a user list and an error from the upload screen. A non-empty list replaces
 * UploadPostActivity.users, and depending on a check of the current post body it is also submitted
 * to mentionsAdapter.
 */
package app.story.posts2;

import androidx.recyclerview.widget.ListAdapter;
import app.error.SmartError;
import com.torbenex.live.features.story.activity.UploadPostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class UserListUpdateLambda extends Lambda implements Function2 {
    public final UploadPostActivity activity;

    public UserListUpdateLambda(UploadPostActivity uploadPostActivity) {
        super(2);
        this.activity = uploadPostActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        SmartError smartError = (SmartError) obj2;
        // A null or empty list leaves the stored users and the shown suggestions unchanged.
        if (!(list == null || list.isEmpty())) {
            UploadPostActivity uploadPostActivity = this.activity;
            // users is replaced even when the list is not submitted below.
            uploadPostActivity.users = list;
            if (!ol.j_2.c1(UploadPostActivity.getPostBody(uploadPostActivity))) {
                UploadPostActivity adapterActivity = this.activity;
                ListAdapter listAdapter = adapterActivity.mentionsAdapter;
                // When mentionsAdapter is null, the stored list is not shown.
                if (listAdapter != null) {
                    listAdapter.submitList(adapterActivity.users);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
