/*
 * Wraps a single int so one object can fill three callback roles: a ListenerSet.Event for
 * Player.Listener, a MediaSessionImpl.RemoteControllerTask run for each controller callback, and a
 * DefaultMediaNotificationProvider.NotificationIdProvider. Only run consults $r8$classId. The
 * other two entry points always pass f$0 to one fixed helper.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda114 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int $r8$classId;
    public final int f$0;

    /**
     * As in the first bundle, the stored int comes first and the id second.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda114(int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = i;
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        // Returns whatever the builder helper computes from the stored int and the session; the id
        // plays no part in this path.
        return DefaultMediaNotificationProvider.Builder.$r8$lambda$qgkSYREA0hnwEpGpseSNV_YSzyA(this.f$0, mediaSession);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.$r8$lambda$pzqMb2FGj3zIWNQZBDHime5JK_A(this.f$0, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        // Ids 1 and 2 are explicit; 0 and any other value fall to the default helper.
        switch (this.$r8$classId) {
            case 1:
                MediaSessionImpl.PlayerListener.$r8$lambda$75sh95cSoeo_DxlQ56v16fR4Ndw(this.f$0, controllerCb, i);
                return;
            case 2:
                MediaSessionImpl.PlayerListener.$r8$lambda$jsfEWB7_AL316Am3M_aBOA6okW8(this.f$0, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.$r8$lambda$DpbhQWiGBHPnTEZWK4463nbxSKU(this.f$0, controllerCb, i);
                return;
        }
    }
}
