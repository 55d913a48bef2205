/*
 * Flips the favorite flag for one help topic in a shared snapshot map keyed by topic id. A missing
 * entry counts as false, so an absent id becomes true on the first call and false on the next.
 */
package app.share;

import com.dornerix.core.FfiHelpTopic;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.Unit;

public final class ToggleFavoriteAction implements Function0 {
    public final SnapshotStateMap favorites;
    public final FfiHelpTopic topic;

    public ToggleFavoriteAction(SnapshotStateMap favorites, FfiHelpTopic ffiHelpTopic) {
        this.favorites = favorites;
        this.topic = ffiHelpTopic;
    }

    @Override
    public final Object invoke() {
        String id = this.topic.getId();
        FfiHelpTopic ffiHelpTopic = this.topic;
        SnapshotStateMap favoriteMap = this.favorites;
        Boolean bool = (Boolean) favoriteMap.get(ffiHelpTopic.getId());
        favoriteMap.put(id, Boolean.valueOf(!(bool != null ? bool.booleanValue() : false)));
        return Unit.INSTANCE;
    }
}
