/*
 * Holds a MediaControllerImplBase and a List so the pair can later run as a RemoteSessionTask
 * against an IMediaSession, with $r8$classId choosing between two static helpers of the
 * controller.
 */
package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

public final class MediaControllerImplBase$$ExternalSyntheticLambda1 implements MediaControllerImplBase.RemoteSessionTask {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;
    public final List f$1;

    /**
     * Here the id is the first argument, unlike in several sibling bundles. The list reference is
     * stored as given, with no copy and no null check.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda1(int i, List list, MediaControllerImplBase mediaControllerImplBase) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = list;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        List list = this.f$1;
        // Only id 0 is distinct; every other value, including negatives, takes the default helper.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$3SSZSqhQMWBfKOlU12NXWcPgJZE(mediaControllerImplBase, list, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.$r8$lambda$wR00BhcNHQxop5_GZx9CV_oE424(mediaControllerImplBase, list, iMediaSession, i);
                break;
        }
    }
}
