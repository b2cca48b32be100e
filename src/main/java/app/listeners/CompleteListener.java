package app.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.torbenex.live.features.account.LoginActivity;

/**
 * Completion callbacks of Play-services tasks, merged by the shrinker into one class: caseId tells
 * which one it is and target is the screen that asked.
 */
public final class CompleteListener implements OnCompleteListener {

    public final int caseId;
    public final Object target;

    public CompleteListener(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.caseId) {
            case 9: {
                // Login: the Firebase messaging token, sent with the login as firebase_token. A
                // failed fetch leaves the token empty.
                LoginActivity activity = (LoginActivity) this.target;
                if (task.isSuccessful() && task.getResult() != null) {
                    activity.token = (String) task.getResult();
                }
                return;
            }
            default:
                throw new IllegalStateException("CompleteListener: no case " + this.caseId);
        }
    }
}
