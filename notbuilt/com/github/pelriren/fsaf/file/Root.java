/*
 * Abstract root that carries a holder object. Clone rebuilds the matching Root$DirRoot or
 * Root$FileRoot around the same holder reference, and subclasses supply the lifecycle and observer
 * hooks.
 */
package com.github.pelriren.fsaf.file;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

import org.jetbrains.annotations.NotNull;

public abstract class Root {
    @NotNull
    public final Object holder;

    public Root() {
        // Each root built with no argument gets its own fresh holder, so two such roots never
        // share one.
        this(new Object());
    }

    public Root(@NotNull Object holder) {
        this.holder = holder;
    }

    @NotNull
    public Root clone() {
        if (this instanceof Root$DirRoot) {
            return new Root$DirRoot(holder);
        } else if (this instanceof Root$FileRoot) {
            return new Root$FileRoot(holder, ((Root$FileRoot) this).fileName);
        }

        // A subclass other than the two handled above cannot be cloned.
        throw new NoWhenBranchMatchedException();
    }

    public abstract void reportSnapshotFlowCancellation$runtime(@NotNull Channel channel);
    public abstract void dispose$runtime();
    public abstract void commitSubscriptionChanges$runtime();
    public abstract void clearWatchSet$runtime(@NotNull SendChannel sendChannel);

    public abstract Function1 readObserverFor$runtime(@NotNull SendChannel sendChannel);

}
