/*
 * Wraps only a MediaControllerImplBase so one instance can act as a ListenerSet.Event, a
 * RemoteSessionTask and a ListenerSet.IterationFinishedEvent. invoke and run each switch on
 * $r8$classId to pick a static helper, while the two-argument invoke always calls one helper with
 * the listener and its FlagSet. The same id means different things on each path: id 1 picks a
 * distinct helper as an event but the default helper as a remote task.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda4 implements ListenerSet.Event, MediaControllerImplBase.RemoteSessionTask, ListenerSet.IterationFinishedEvent {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;

    /**
     * Here the id is the second argument.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda4(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImplBase;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        // Only id 1 is distinct here; 0 and any of the ids used for remote tasks take the default
        // helper.
        switch (this.$r8$classId) {
            case 1:
                MediaControllerImplBase.$r8$lambda$11JNwPjdTyRv15RwntKeCsBwfzA(mediaControllerImplBase, (Player.Listener) obj);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$XkuJmS3BpANQQe738tQwV43FijU(mediaControllerImplBase, (Player.Listener) obj);
                return;
        }
    }

    /**
     * Declared to throw RemoteException, which propagates from whichever helper runs; the id alone
     * decides the call, with no other checks.
     */
    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        // Ids 1 and 13 are grouped with default, so they share
        // $r8$lambda$5M2bCDCnPCkK8f2gGGrhsGXwn8k with any id above 15 or below 0. Ids 0, 2 to 12,
        // 14 and 15 each have their own helper.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$8lRBLoQNR_9lTuDTP5P5sKWAbFM(mediaControllerImplBase, iMediaSession, i);
                return;
            case 1:
            case 13:
            default:
                MediaControllerImplBase.$r8$lambda$5M2bCDCnPCkK8f2gGGrhsGXwn8k(mediaControllerImplBase, iMediaSession, i);
                return;
            case 2:
                MediaControllerImplBase.$r8$lambda$zj010oxA_SyBEYMX6Liup8hXpCc(mediaControllerImplBase, iMediaSession, i);
                return;
            case 3:
                MediaControllerImplBase.$r8$lambda$jKz6I3HZZbSmiG2_0sKl4yCHa3Q(mediaControllerImplBase, iMediaSession, i);
                return;
            case 4:
                MediaControllerImplBase.$r8$lambda$0ep9o9F69ol0mr1qqAZ1_2eJGDI(mediaControllerImplBase, iMediaSession, i);
                return;
            case 5:
                MediaControllerImplBase.$r8$lambda$l8uvyUqbt9L3FeAmQUAIRf6Y1dg(mediaControllerImplBase, iMediaSession, i);
                return;
            case 6:
                MediaControllerImplBase.$r8$lambda$EehQeiyAv_7botemM6_gPkP78xY(mediaControllerImplBase, iMediaSession, i);
                return;
            case 7:
                MediaControllerImplBase.$r8$lambda$fU_OYS0oplQXMnGvNz7DCM6rFuw(mediaControllerImplBase, iMediaSession, i);
                return;
            case 8:
                MediaControllerImplBase.$r8$lambda$BINbmRRodme_86WnSnf9RWLQUEM(mediaControllerImplBase, iMediaSession, i);
                return;
            case 9:
                MediaControllerImplBase.$r8$lambda$5RP6V2nSUdjtEETh4n70vPBHaiM(mediaControllerImplBase, iMediaSession, i);
                return;
            case 10:
                MediaControllerImplBase.$r8$lambda$40PmvvoUsHZrE44Dg6AsE33k3Q0(mediaControllerImplBase, iMediaSession, i);
                return;
            case 11:
                MediaControllerImplBase.$r8$lambda$zKPge7eTDT7lKOnP4szY15BJW3Y(mediaControllerImplBase, iMediaSession, i);
                return;
            case 12:
                MediaControllerImplBase.$r8$lambda$WGDAZtsbteswqE29nBwTj1Ek9YA(mediaControllerImplBase, iMediaSession, i);
                return;
            case 14:
                MediaControllerImplBase.$r8$lambda$937pxbg_sq2eJU5IvckgaUHJqfA(mediaControllerImplBase, iMediaSession, i);
                return;
            case 15:
                MediaControllerImplBase.$r8$lambda$qjavHwM6xafnDJkujDGBtD_SUok(mediaControllerImplBase, iMediaSession, i);
                return;
        }
    }

    /**
     * Receives a listener together with a FlagSet. $r8$classId is not read, so every instance
     * behaves the same on this path.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        MediaControllerImplBase.$r8$lambda$djTlFqtJnxV5C7wIKdNIgTYwp_A(this.f$0, (Player.Listener) obj, flagSet);
    }
}
