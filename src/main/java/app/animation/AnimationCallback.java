/*
 * Watches the owner's progress animator and sets the owner's visible flag only while progress is
 * exactly 1.0, redrawing the owner's drawable whenever that flag flips.
 */
package app.animation;

public final class AnimationCallback implements animator.AnimationHost.ProgressListener {

 public final ChatRoomRepository owner;


    public AnimationCallback( ChatRoomRepository chatSendingInfoDao) {
        this.owner = chatSendingInfoDao;
    }

    @Override // animator.AnimationHost.ProgressListener
    public final void onProgressChanged() {

        ChatRoomRepository chatSendingInfoDao = this.owner;
        boolean z =  chatSendingInfoDao.progressAnimator.getProgress() == 1.0f;
        // The drawable is invalidated only on a change, so progress 0.4 then 0.7 gives false twice
        // and redraws nothing.
        if (z != chatSendingInfoDao.visible) {
            chatSendingInfoDao.visible = z;
            chatSendingInfoDao.drawable.invalidateSelf();
        }
    }
}
