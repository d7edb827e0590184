/*
 * Per-item context for a reorderable collection, holding the shared collection state, the item's
 * key and its position provider, all fixed at construction.
 */
package sh.calvin.reorderable;

import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl$_type$2;

public final class ReorderableCollectionItemScopeImpl implements ReorderableCollectionItemScope {
    public final ReorderableLazyCollectionState reorderableLazyCollectionState;
    public final Object key;
    public final StarProjectionImpl$_type$2 itemPositionProvider;

    public ReorderableCollectionItemScopeImpl(
            ReorderableLazyCollectionState reorderableLazyCollectionState,
            Object key,
            StarProjectionImpl$_type$2 itemPositionProvider) {

        // getClass() runs only to throw NullPointerException at once for a null state or key;
        // itemPositionProvider gets no such check.
        reorderableLazyCollectionState.getClass();
        key.getClass();

        this.reorderableLazyCollectionState = reorderableLazyCollectionState;
        this.key = key;
        this.itemPositionProvider = itemPositionProvider;
    }
}
