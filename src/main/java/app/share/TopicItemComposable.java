/*
 * Item content for a lazy list of help topics. For each index, it takes the topic at that
 * position, reads its favorite flag from the shared map, and draws a HelpTopicItem with a
 * remembered toggle action. The same map goes into every ToggleFavoriteAction built here, so a
 * toggle writes into the map this item reads.
 */
package app.share;

import com.dornerix.core.FfiHelpTopic;

import java.util.List;

import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.dornerix.link.RuntimeBridges;
import kotlin.jvm.functions.Function0;

public final class TopicItemComposable extends Lambda implements Function4 {
    public final SnapshotStateMap favorites;
    public final List topics;

    public TopicItemComposable(List topics, SnapshotStateMap favorites) {
        super(4);
        this.topics = topics;
        this.favorites = favorites;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        Composer composer = (Composer) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        // Merge the change flags of the item scope and the index into the caller's flags
        if ((intValue2 & 6) == 0) {
            // Mask 6 covers the item scope and mask 48 the index. When the caller left them unset,
            // the composer is asked: 4 or 32 marks a change, and 2 or 16 marks no change.
            intValue2 |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Skipping needs (flags & 147) == 146: both parts unchanged (2 and 16), plus bit 128 from
        // the caller and bit 0 clear. For example, flags 146 skip when the composer is skipping,
        // while 18 alone gives 18 and draws.
        if ((intValue2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // List.get throws IndexOutOfBoundsException outside the list, so the lazy list's item
        // count must not exceed topics.size().
        FfiHelpTopic ffiHelpTopic = (FfiHelpTopic) this.topics.get(intValue);
        // Each startReplaceGroup call here is later matched by one end(false) call; keep the counts equal when
        // editing.
        composer.startReplaceGroup(-1218204533);
        SnapshotStateMap favoriteMap = this.favorites;
        // Comparing with Boolean.TRUE makes a missing id or a null value read as not favorite.
        boolean isFavorite = Intrinsics.areEqual(favoriteMap.get(ffiHelpTopic.getId()), Boolean.TRUE);
        composer.startReplaceGroup(514893493);
        boolean topicChanged = composer.changedInstance(ffiHelpTopic);
        Object remembered = composer.rememberedValue();
        // The toggle action is rebuilt only when the topic changed or the slot holds Composer.Empty.
        if (topicChanged || remembered == RuntimeBridges.empty()) {
            remembered = new ToggleFavoriteAction(favoriteMap, ffiHelpTopic);
            composer.updateRememberedValue(remembered);
        }
        // This end closes the inner remember group, and the one below closes the outer group, so
        // HelpTopicItem is drawn inside the outer group only.
        RuntimeBridges.end(composer, false);
        ScreenHelpers.HelpTopicItem(ffiHelpTopic, isFavorite, (Function0) remembered, composer, FfiHelpTopic.$stable);
        RuntimeBridges.end(composer, false);
        return Unit.INSTANCE;
    }
}
