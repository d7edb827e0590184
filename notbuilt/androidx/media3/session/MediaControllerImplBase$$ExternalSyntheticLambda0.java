/*
 * Bundles a MediaControllerImplBase and one int so a single object can serve either as a
 * RemoteSessionTask sent to an IMediaSession, or as a ListenerSet.Event delivered to each
 * Player.Listener. The $r8$classId field is fixed at construction and picks which static
 * MediaControllerImplBase helper each entry point forwards to. run and invoke share the same
 * stored controller and int. run names ids 0, 1, 2, 5 and 8 explicitly, invoke names 3, 4, 6, 7
 * and 9, and any other id falls to each method's default.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda0 implements MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;
    public final int f$1;

    /**
     * The first int goes to f$1 and the second to $r8$classId, so swapping them at a call site
     * quietly selects a different helper; for example, new (7, 3, c) stores the value 7 with id 3.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda0(int i, int i2, MediaControllerImplBase mediaControllerImplBase) {
        this.$r8$classId = i2;
        this.f$0 = mediaControllerImplBase;
        this.f$1 = i;
    }

    /**
     * Forwards the stored controller and int, plus the session and int handed in by the caller, to
     * one helper; any RemoteException from that helper propagates unchanged.
     */
    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        int i2 = this.f$1;
        // Ids 3, 4, 6, 7 and 9 are grouped with default, so any id other than 0, 1, 2, 5 or 8
        // reaches $r8$lambda$8R3SNHo3VZSJ0q1UvIaq1Cnq5JQ, including the ids that invoke treats
        // separately.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$2Rx7_2ZQ3kHQzb87f4yrASemeNo(mediaControllerImplBase, i2, iMediaSession, i);
                return;
            case 1:
                MediaControllerImplBase.$r8$lambda$jME7TdsXUNh9QAmmd1krQ_YMYq8(mediaControllerImplBase, i2, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.$r8$lambda$xru5ZDAprilkR7Lx6tAUwtYHZPQ(mediaControllerImplBase, i2, iMediaSession, i);
                return;
            case 3:
            case 4:
            case 6:
            case 7:
            case 9:
            default:
                MediaControllerImplBase.$r8$lambda$8R3SNHo3VZSJ0q1UvIaq1Cnq5JQ(mediaControllerImplBase, i2, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.$r8$lambda$hEGa7qgkA4hvMjQ7OanJwAw7GSs(mediaControllerImplBase, i2, iMediaSession, i);
                return;
            case 8:
                MediaControllerImplBase.$r8$lambda$qyKKcDWDFZ1_kYew20YrzVjDt_g(mediaControllerImplBase, i2, iMediaSession, i);
                return;
        }
    }

    /**
     * The argument is cast to Player.Listener, so passing any other type throws ClassCastException
     * whatever the id.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        int i = this.f$1;
        // Ids other than 3, 4, 6, 7 and 9, such as 0 or 5, all reach the default helper
        // $r8$lambda$rCTMhJ5YQYmGXFtgmKuoATVcfLA.
        switch (this.$r8$classId) {
            case 3:
                MediaControllerImplBase.$r8$lambda$ycOacqYcPY_ABLhql43bPgQK4VA(mediaControllerImplBase, i, (Player.Listener) obj);
                break;
            case 4:
                MediaControllerImplBase.$r8$lambda$cbvnKzyfixAkzLjzU_iJCrwShlo(mediaControllerImplBase, i, (Player.Listener) obj);
                break;
            case 6:
                MediaControllerImplBase.$r8$lambda$dibmDUnYGdZ_8EIHKwlaLVmG5Sc(mediaControllerImplBase, i, (Player.Listener) obj);
                break;
            case 7:
                MediaControllerImplBase.$r8$lambda$HYnNaaMNnODKBXfCjivADAcAon8(mediaControllerImplBase, i, (Player.Listener) obj);
                break;
            case 9:
                MediaControllerImplBase.$r8$lambda$3ovL67X_wnIMrpnonDRBlukiWhs(mediaControllerImplBase, i, (Player.Listener) obj);
                break;
            default:
                MediaControllerImplBase.$r8$lambda$rCTMhJ5YQYmGXFtgmKuoATVcfLA(mediaControllerImplBase, i, (Player.Listener) obj);
                break;
        }
    }
}
