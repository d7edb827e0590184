/*
 * Stores a MediaControllerImplBase and a MediaItem so one of two remote calls can later run as a
 * RemoteSessionTask, selected by $r8$classId.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

public final class MediaControllerImplBase$$ExternalSyntheticLambda3 implements MediaControllerImplBase.RemoteSessionTask {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;
    public final MediaItem f$1;

    /**
     * The id is the last argument, after the controller and the item. The item is stored without a
     * null check.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda3(MediaControllerImplBase mediaControllerImplBase, MediaItem mediaItem, int i) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = mediaItem;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        MediaItem mediaItem = this.f$1;
        // Only id 0 calls $r8$lambda$RK0hOAFp7wsfr95vDgXoJtIKEkY; 1 and every other id call the
        // default helper.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$RK0hOAFp7wsfr95vDgXoJtIKEkY(mediaControllerImplBase, mediaItem, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$tEmdDr8oQ7qqRJOXJaTl_tpM1Dk(mediaControllerImplBase, mediaItem, iMediaSession, i);
                return;
        }
    }
}
