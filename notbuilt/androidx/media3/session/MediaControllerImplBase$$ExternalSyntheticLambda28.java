/*
 * Binds one PlayerInfo so a ListenerSet can fan a single snapshot out to each Player.Listener,
 * with $r8$classId selecting one of twenty-two static helpers in MediaControllerImplBase. The id
 * and the PlayerInfo are fixed at construction, so one instance makes the same call for every
 * listener it is invoked with. Only the listener path exists here; this class has no
 * remote-session entry point.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class MediaControllerImplBase$$ExternalSyntheticLambda28 implements ListenerSet.Event {
    public final int $r8$classId;
    public final PlayerInfo f$0;

    /**
     * The reference is kept without a copy, so each invoke sees that object as it is at call time.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda28(PlayerInfo playerInfo, int i) {
        this.$r8$classId = i;
        this.f$0 = playerInfo;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.$r8$classId;
        PlayerInfo playerInfo = this.f$0;
        // The cast comes before the switch, so a non-Listener argument fails with
        // ClassCastException for every id.
        Player.Listener listener = (Player.Listener) obj;
        // Ids 0 through 20 each map to their own helper. For example, id 20 calls
        // $r8$lambda$Vx9EJwvD2U19xPWM4RelHJjcSVQ, while 21 and -1 both reach the default.
        switch (i) {
            case 0:
                MediaControllerImplBase.$r8$lambda$btrCU4VD_TBBW0Y2mJ3wjB6kGrs(playerInfo, listener);
                return;
            case 1:
                MediaControllerImplBase.$r8$lambda$bAqA6Hpq5_r_Yj5mQCfExqZ3a7E(playerInfo, listener);
                return;
            case 2:
                MediaControllerImplBase.$r8$lambda$_N92gfbFffTMzVlYfGZXCQLT_Qw(playerInfo, listener);
                return;
            case 3:
                MediaControllerImplBase.$r8$lambda$_5XqqT1om6ooRgtAnJSrI1jd2e8(playerInfo, listener);
                return;
            case 4:
                MediaControllerImplBase.$r8$lambda$n09Mid4tBRXh3yzPb0uNLYcumHs(playerInfo, listener);
                return;
            case 5:
                MediaControllerImplBase.$r8$lambda$4wb9i4_S_KrkX_Flvo_hXlJgrjo(playerInfo, listener);
                return;
            case 6:
                MediaControllerImplBase.$r8$lambda$HTiMrI7gzcVrQ34bnJEajXk31es(playerInfo, listener);
                return;
            case 7:
                MediaControllerImplBase.$r8$lambda$_wZrYMNK7c96_CfOX0UVlr0fu7Y(playerInfo, listener);
                return;
            case 8:
                MediaControllerImplBase.$r8$lambda$FdNjMq1UGzucIWZdu6AnJo3zQGg(playerInfo, listener);
                return;
            case 9:
                MediaControllerImplBase.$r8$lambda$UjqS6POBlNktyvjrlrO0pMNmCpY(playerInfo, listener);
                return;
            case 10:
                MediaControllerImplBase.$r8$lambda$tPSslcskE6VaavpqNv9NNdLDT5M(playerInfo, listener);
                return;
            case 11:
                MediaControllerImplBase.$r8$lambda$pBUC4rtQoMdWCT69U0OiM1va0eQ(playerInfo, listener);
                return;
            case 12:
                MediaControllerImplBase.$r8$lambda$jFYGDd_1VbxE7F0IO8jr1jyn16g(playerInfo, listener);
                return;
            case 13:
                MediaControllerImplBase.$r8$lambda$dpl24_t_3jTO81irIn78lkKVLWY(playerInfo, listener);
                return;
            case 14:
                MediaControllerImplBase.$r8$lambda$87OGeaF_kJq6QzekyxQW1yxNskU(playerInfo, listener);
                return;
            case 15:
                MediaControllerImplBase.$r8$lambda$0XEiRu4fuWxxGGj1KSywqSuylUg(playerInfo, listener);
                return;
            case 16:
                MediaControllerImplBase.$r8$lambda$ulWb_mOOexGy0Tw1yJeHFLwuvWE(playerInfo, listener);
                return;
            case 17:
                MediaControllerImplBase.$r8$lambda$jgh_9P8eYineUKxOGo91bHZl4qA(playerInfo, listener);
                return;
            case 18:
                MediaControllerImplBase.$r8$lambda$Sh_TYvQfNiPn7zobeX_Mvq53DFA(playerInfo, listener);
                return;
            case 19:
                MediaControllerImplBase.$r8$lambda$iKQhlUwM7WADB7OVm9bB4WUhYww(playerInfo, listener);
                return;
            case 20:
                MediaControllerImplBase.$r8$lambda$Vx9EJwvD2U19xPWM4RelHJjcSVQ(playerInfo, listener);
                return;
            // The default branch also catches out-of-range ids, so a mistyped id quietly calls
            // $r8$lambda$I0vnK82fnEX7NEgs3Xk73fM3njU instead of failing.
            default:
                MediaControllerImplBase.$r8$lambda$I0vnK82fnEX7NEgs3Xk73fM3njU(playerInfo, listener);
                return;
        }
    }
}
