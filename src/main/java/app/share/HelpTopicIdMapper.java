/*
 * Maps a help topic to its id and ignores the index argument; an item that is not an FfiHelpTopic
 * fails the cast with ClassCastException.
 */
package app.share;

import com.dornerix.core.FfiHelpTopic;
import kotlin.jvm.functions.Function2;
import com.dornerix.link.BridgesKt;

public final class HelpTopicIdMapper implements Function2 {
    @Override
    public final Object invoke(Object index, Object item) {
        BridgesKt.checkNotNullParameter("t", (FfiHelpTopic) item);
        return ((FfiHelpTopic) item).getId();
    }
}
