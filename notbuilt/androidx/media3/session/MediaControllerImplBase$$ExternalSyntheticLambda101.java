/*
 * Adapts a MediaControllerImplBase to the Consumer interface so it can be applied to each
 * MediaController.Listener, with $r8$classId choosing one of four static helpers.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class MediaControllerImplBase$$ExternalSyntheticLambda101 implements Consumer {
    public final int $r8$classId;
    public final MediaControllerImplBase f$0;

    /**
     * The id is set once here and never changes, so a given instance always forwards to the same
     * helper.
     */
    public MediaControllerImplBase$$ExternalSyntheticLambda101(MediaControllerImplBase mediaControllerImplBase, int i) {
        this.$r8$classId = i;
        this.f$0 = mediaControllerImplBase;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaControllerImplBase mediaControllerImplBase = this.f$0;
        // The cast happens before the switch, so a non-Listener argument throws ClassCastException
        // whatever the id.
        MediaController.Listener listener = (MediaController.Listener) obj;
        // Ids 0, 1 and 2 are explicit; 3 and any other value use the default helper.
        switch (this.$r8$classId) {
            case 0:
                MediaControllerImplBase.$r8$lambda$3148WlrdWh61tce86ii0Pl_QWdA(mediaControllerImplBase, listener);
                return;
            case 1:
                MediaControllerImplBase.$r8$lambda$kqvDuxDOkEbARTyKdJ74oBOIfFA(mediaControllerImplBase, listener);
                return;
            case 2:
                MediaControllerImplBase.$r8$lambda$8z_jhRqlTg30g__tL2DhZoXMYTQ(mediaControllerImplBase, listener);
                return;
            default:
                MediaControllerImplBase.$r8$lambda$Vi3HlqY7hXE4rhUhFYHj6TPwqx0(mediaControllerImplBase, listener);
                return;
        }
    }
}
