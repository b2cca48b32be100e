/*
 * When invoked with no arguments, takes the activity's PostViewModel and wraps the activity in a
 * UserListUpdateLambda. A LoadUserCoroutine built from both is then handed, with the view model's
 * scope, to t4.a_2.n0. Any exception on the way is caught, and invoke still returns Unit.
 */
package com.torbenex.live.features.story.activity;

import com.torbenex.live.features.story.viewmodel.PostViewModel;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.story.posts2.UserListUpdateLambda;
import app.story.posts.LoadUserCoroutine;
import kotlin.jvm.internal.Lambda;

public final class MentionSearch extends Lambda implements Function0 {
  public final UploadPostActivity activity;

  public MentionSearch(UploadPostActivity activity) {
    super(0);

    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    final UploadPostActivity activity = this.activity;
    int initFlag = UploadPostActivity.INIT_FLAG;

    try {
      final PostViewModel mViewModel = (PostViewModel) activity.viewModel.getValue();
      final UserListUpdateLambda updateLambda = new UserListUpdateLambda(activity);

      mViewModel.getClass();
      t4.a_2.n0(androidx.lifecycle.ViewModelKt.getViewModelScope(mViewModel), null, 0,
          new LoadUserCoroutine(mViewModel, updateLambda, null), 3);

    } catch (Exception ignored) {}

    return Unit.INSTANCE;
  }
}
