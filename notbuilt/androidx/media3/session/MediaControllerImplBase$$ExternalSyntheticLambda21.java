/*
 * Holds a MediaMetadata value for delivery to Player.Listener instances or to controller
 * callbacks. invoke always calls one helper, while run switches on $r8$classId.
 */
package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda21 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final int $r8$classId;
    public final MediaMetadata f$0;

    public MediaControllerImplBase$$ExternalSyntheticLambda21(int i, MediaMetadata mediaMetadata) {
        this.$r8$classId = i;
        this.f$0 = mediaMetadata;
    }

    /**
     * The id is not consulted here, so every instance calls the same listener helper.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.$r8$lambda$wSp5C2eS5xh9bTydO35K_RNQHN4(this.f$0, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Only id 1 selects $r8$lambda$H2CXoqZJHXxSnf2SA_Hd8tmwWD0. Id 0 and every other value
        // take the else branch, because the test is equality, not a range.
        if (this.$r8$classId == 1) {
            MediaSessionImpl.PlayerListener.$r8$lambda$H2CXoqZJHXxSnf2SA_Hd8tmwWD0(this.f$0, controllerCb, i);
        } else {
            MediaSessionImpl.PlayerListener.$r8$lambda$dI1gA1flrvvbjBgxtlOQZg43IJU(this.f$0, controllerCb, i);
        }
    }
}
