/*
 * Stores a MediaControllerImplBase and two ints so a remote call can be issued later as a
 * RemoteSessionTask, with $r8$classId selecting one of three static helpers.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final class MediaControllerImplBase$$ExternalSyntheticLambda26 implements MediaControllerImplBase.RemoteSessionTask {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;
    public final int f$1;
    public final int f$2;

    /**
     * The argument order is controller, f$1, f$2, with the id last. run passes f$1 before f$2, so
     * new (c, 2, 5, 0) calls the case-0 helper with 2 and then 5.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda26(MediaControllerImplBase mediaControllerImplBase, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = i;
        this.f$2 = i2;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        int i2 = this.f$2;
        int i3 = this.f$1;
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        // Ids 0 and 1 are explicit; any other id, such as 2 or -1, uses the default helper.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$dcLT8fbMpS36AW2OlEB4NpyfCkM(mediaControllerImplBase, i3, i2, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.$r8$lambda$N0IL335z7B_QCgQzQGYQ6gF7uN4(mediaControllerImplBase, i3, i2, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$eN2qwE3WoKtygS0elABSIkZqrDs(mediaControllerImplBase, i3, i2, iMediaSession, i);
                return;
        }
    }
}
