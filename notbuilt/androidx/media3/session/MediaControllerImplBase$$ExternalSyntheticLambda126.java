/*
 * Delivers one AudioAttributes value either to a Player.Listener through invoke or to a
 * MediaSession.ControllerCb through run. Each path calls exactly one static helper, with no
 * branching.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda126 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final AudioAttributes f$0;

    public MediaControllerImplBase$$ExternalSyntheticLambda126(AudioAttributes audioAttributes) {
        this.f$0 = audioAttributes;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.$r8$lambda$OWR9xg_V9AZbf1r51ssdqAQEwIA(this.f$0, (Player.Listener) obj);
    }

    /**
     * The int argument is passed through unchanged alongside the callback; this class never reads
     * it.
     */
    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.$r8$lambda$3S_lYEROsRpW_jc8Vs5MhUFkmNk(this.f$0, controllerCb, i);
    }
}
