/*
 * Carries one TrackSelectionParameters value to two kinds of receivers: each Player.Listener
 * through invoke, and each controller callback through run. Neither entry point branches, so each
 * one always calls its single helper with the same stored parameters.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda123 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final TrackSelectionParameters f$0;

    /**
     * The reference is stored as passed; no null check is made here.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda123(TrackSelectionParameters trackSelectionParameters) {
        this.f$0 = trackSelectionParameters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.$r8$lambda$RPLHUEPFJJuNKZqad135UPnvXN8(this.f$0, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.$r8$lambda$FuZEwupRr1K_zpD27Q7q0u6qxlk(this.f$0, controllerCb, i);
    }
}
