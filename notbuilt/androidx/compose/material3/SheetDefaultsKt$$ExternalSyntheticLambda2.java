/*
 * Bundles a boolean and up to three captured objects into a no-argument function whose body is
 * picked by `$r8$classId`. Depending on that id it builds a SheetState, or syncs a
 * PullRefreshState with new refreshing, threshold and offset values. It can also switch a
 * dropdown's anchor type and toggle its expanded flag, merge featured and recent items into one
 * deduplicated list, or forward everything to AlbumInfoScreenKt.invokeForFlag. Every branch reads
 * the boolean f$0, but f$1, f$3 and f$4 change type from branch to branch, so each constructor
 * must store them in the order its branch casts them.
 */
package androidx.compose.material3;

import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.room.util.SQLiteConnectionUtil;

import com.welsavo.app.ui.screens.dashboard.home.FeatureCardImages;
import com.welsavo.app.ui.screens.dashboard.home.FeatureTabKt;
import com.welsavo.data.model.BaseItemDto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.ListBuilder$Itr;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref$FloatRef;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import live.alist.mpv.musicml.ui.screens.AlbumInfoScreenKt;

public final class SheetDefaultsKt$$ExternalSyntheticLambda2 implements Function0 {
    public final int $r8$classId;
    public final Object f$1;
    public final Object f$3;
    public final Object f$4;
    public final boolean f$0;

    /**
     * Fixes id 2: f$1 receives the anchor-type state, f$3 the type string and f$4 the callback,
     * matching the casts in the dropdown branch.
     */
    public SheetDefaultsKt$$ExternalSyntheticLambda2(MutableState state, String type, Function1 onExpandedChange,
            boolean expanded) {
        $r8$classId = 2;
        f$1 = state;
        f$3 = type;
        f$4 = onExpandedChange;
        f$0 = expanded;
    }

    @Override
    public final Object invoke() {
        int classId = $r8$classId;
        Unit unit = Unit.INSTANCE;
        Object third = f$4;
        Object second = f$3;
        Object first = f$1;
        boolean z = f$0;
        switch (classId) {
            case 0:
                {
                    Function0 function = (Function0) first;
                    SheetValue value = (SheetValue) second;
                    Function1 confirmValueChange = (Function1) third;
                    return new SheetState(z, function, value, confirmValueChange);
                }
            case 1:
                {
                    PullRefreshState state = (PullRefreshState) first;
                    Ref$FloatRef threshold = (Ref$FloatRef) second;
                    Ref$FloatRef offset = (Ref$FloatRef) third;
                    boolean refreshing = state.get_refreshing();
                    CoroutineScope animationScope = state.animationScope;
                    ParcelableSnapshotMutableFloatState refreshingOffset = state._refreshingOffset$delegate;
                    // Only a change of the refreshing flag resets the pulled distance and starts
                    // an animation, toward the refreshing offset when turning on and toward 0 when
                    // turning off.
                    if (refreshing != z) {
                        state._refreshing$delegate.setValue(z);
                        state.distancePulled$delegate.setFloatValue(0.0F);
                        // The target reads refreshingOffset before it is updated below, so a flip
                        // to refreshing aims at the old offset first; the later block then
                        // retargets if the offset changed.
                        float target = z ? refreshingOffset.getFloatValue() : 0.0F;
                        JobKt.launch$default(animationScope, null, null, new ThumbNode$measure$1(state, target, null, 2),
                                3);
                    }
                    float thresholdValue = threshold.element;
                    state._threshold$delegate.setFloatValue(thresholdValue);
                    float offsetValue = offset.element;
                    // Example: an incoming offset of 40 while refreshing at 32 stores 40 and
                    // launches a second animation to 40; when not refreshing, the new offset is
                    // only stored.
                    if (refreshingOffset.getFloatValue() != offsetValue) {
                        refreshingOffset.setFloatValue(offsetValue);
                        if (state.get_refreshing()) {
                            JobKt.launch$default(animationScope, null, null,
                                    new ThumbNode$measure$1(state, offsetValue, null, 2), 3);
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    MutableState state = (MutableState) first;
                    String type = (String) second;
                    Function1 onExpandedChange = (Function1) third;
                    // The anchor type is stored before the expanded flag is flipped, so the new
                    // anchor is already in place when the callback runs.
                    state.setValue(new ExposedDropdownMenuAnchorType(type));
                    onExpandedChange.invoke(!z);
                    return unit;
                }
            case 3:
                {
                    State featured = (State) first;
                    State recentItemsState = (MutableState) second;
                    SnapshotStateMap itemImagesMap = (SnapshotStateMap) third;
                    List featuredItems = (List) featured.getValue();
                    // With no featured items the recent list is returned as is, even when f$0 is
                    // set.
                    if (featuredItems.isEmpty()) {
                        featuredItems = (List) recentItemsState.getValue();
                    } else {
                        List recentItems;
                        // An empty recent list falls back to the featured list itself, so every
                        // slot picks the same item from both sides and the result equals the
                        // featured list minus later duplicate ids.
                        if (!((List) recentItemsState.getValue()).isEmpty()) {
                            recentItems = (List) recentItemsState.getValue();
                        } else {
                            recentItems = featuredItems;
                        }
                        // The reordering runs only when f$0 is false; otherwise featuredItems is
                        // returned unchanged.
                        if (!z && !recentItems.isEmpty()) {
                            // The first two slots take the recent item; later ones keep the featured item once its
                            // hero images are ready.
                            ListBuilder builder = SQLiteConnectionUtil.createListBuilder();
                            Iterator iterator = featuredItems.iterator();
                            int index = 0;
                            while (true) {
                                boolean hasNext = iterator.hasNext();
                                String key = "";
                                if (!hasNext) {
                                    break;
                                }
                                Object next = iterator.next();
                                int nextIndex = index + 1;
                                // The index only turns negative after wrapping past Int.MAX_VALUE,
                                // and that case ends the loop by throwing.
                                if (index < 0) {
                                    SQLiteConnectionUtil.throwIndexOverflow();
                                    throw null;
                                }
                                BaseItemDto base = (BaseItemDto) next;
                                // getOrNull yields null once the recent list is shorter than the
                                // featured one, which steers the later slots toward the featured
                                // item.
                                BaseItemDto recent = (BaseItemDto) CollectionsKt.getOrNull(index, recentItems);
                                String id = base.getId();
                                if (id != null) {
                                    key = id;
                                }
                                boolean heroReady = FeatureTabKt.isHeroReady((FeatureCardImages) itemImagesMap.get(key));
                                // Example: featured [A, B, C] and recent [R1, R2] with C
                                // hero-ready gives [R1, R2, C]; with recent [R1, R2, R3] and C not
                                // ready, the third slot takes R3 instead.
                                if (index < 2 && recent != null) {
                                    builder.add(recent);
                                } else if (heroReady) {
                                    builder.add(base);
                                } else if (recent != null) {
                                    builder.add(recent);
                                } else {
                                    builder.add(base);
                                }
                                index = nextIndex;
                            }
                            ListBuilder orderedItems = SQLiteConnectionUtil.build(builder);
                            // Deduplicates by id, falling back to name, and keeps the first
                            // occurrence, so the output can be shorter than the featured list but
                            // never longer.
                            HashSet seen = new HashSet<>();
                            ArrayList deduped = new ArrayList<>();
                            ListIterator orderedIterator = orderedItems.listIterator(0);
                            while (true) {
                                ListBuilder$Itr itr = (ListBuilder$Itr) orderedIterator;
                                if (!itr.hasNext()) {
                                    return deduped;
                                }
                                Object item = itr.next();
                                BaseItemDto dto = (BaseItemDto) item;
                                String id = dto.getId();
                                if (id == null) {
                                    id = dto.getName();
                                    if (id == null) {
                                        id = "";
                                    }
                                }
                                if (seen.add(id)) {
                                    deduped.add(item);
                                }
                            }
                        }
                    }
                    return featuredItems;
                }
            default:
                // Id 4 and any other unmatched id end here, passing the boolean and the three
                // captured functions.
                return AlbumInfoScreenKt.invokeForFlag(z, (Function0) first, (Function0) second, (Function0) third);
        }
    }

    /**
     * The caller picks the id here, so it must match the types stored in f$1, f$3 and f$4.
     */
    public SheetDefaultsKt$$ExternalSyntheticLambda2(Object first, boolean flag, Object second, Object third,
            int classId) {
        $r8$classId = classId;
        f$1 = first;
        f$0 = flag;
        f$3 = second;
        f$4 = third;
    }

    /**
     * Fixes id 0, storing the SheetState arguments in the order that branch passes them on.
     */
    public SheetDefaultsKt$$ExternalSyntheticLambda2(boolean skipPartiallyExpanded, Function0 function,
            Function0 function1, SheetValue value, Function1 confirmValueChange) {
        $r8$classId = 0;
        f$0 = skipPartiallyExpanded;
        f$1 = function;
        f$3 = value;
        f$4 = confirmValueChange;
    }

    /**
     * Fixes id 4, which has no case of its own and therefore reaches the invokeForFlag default.
     */
    public SheetDefaultsKt$$ExternalSyntheticLambda2(boolean flag, Function0 function, Function0 function1,
            Function0 function2) {
        $r8$classId = 4;
        f$0 = flag;
        f$1 = function;
        f$3 = function1;
        f$4 = function2;
    }
}
