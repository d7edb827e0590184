/*
 * Holds a PlaybackParameters value for delivery to Player.Listener instances or to controller
 * callbacks. invoke picks between two helpers by $r8$classId, while run ignores the id and always
 * uses one helper.
 */
package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda15 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final int $r8$classId;
    public final PlaybackParameters f$0;

    /**
     * In this class the id comes first, then the parameters.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda15(int i, PlaybackParameters playbackParameters) {
        this.$r8$classId = i;
        this.f$0 = playbackParameters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        PlaybackParameters playbackParameters = this.f$0;
        // Only id 0 is distinct; every other id, including 1, goes to the default helper.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$MX4wQvXXko0JglA8M9prlou1leg(playbackParameters, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$VfRmZouQaOgLMGF5XxFcVH0gN8g(playbackParameters, (Player.Listener) obj);
                return;
        }
    }

    /**
     * run does not look at $r8$classId, so instances built with different ids behave the same on
     * this path.
     */
    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.$r8$lambda$JEHtxHrVtnCF8sj1_KeQ5NMbuQM(this.f$0, controllerCb, i);
    }
}
