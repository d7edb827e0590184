/*
 * Pairs a PlayerInfo with a boxed Integer so a ListenerSet can deliver both to each
 * Player.Listener, with $r8$classId choosing among three static helpers.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda27 implements ListenerSet.Event {
    public final int $r8$classId;
    public final PlayerInfo f$0;
    public final Integer f$1;

    /**
     * Neither reference is checked for null here. Any unboxing of the Integer happens inside the
     * helper, not in this class.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda27(PlayerInfo playerInfo, Integer num, int i) {
        this.$r8$classId = i;
        this.f$0 = playerInfo;
        this.f$1 = num;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.$r8$classId;
        Integer num = this.f$1;
        PlayerInfo playerInfo = this.f$0;
        Player.Listener listener = (Player.Listener) obj;
        // Ids 0 and 1 are explicit; id 2 and any other value take the default helper.
        switch (i) {
            case 0:
                MediaControllerImplBase.$r8$lambda$QevKeAU_q_J8vUJxPuIi2PCgy9A(playerInfo, num, listener);
                return;
            case 1:
                MediaControllerImplBase.$r8$lambda$4q0ilS_AaPxZjMfxZTJ1Y3N4PBc(playerInfo, num, listener);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$2rbvden3JbDFueB5vl7PmM_53lU(playerInfo, num, listener);
                return;
        }
    }
}
