package app.share;

import com.dornerix.core.FfiHelpTopic;

/**
 * Ignores the index and returns the topic's id.
 */
public final class HelpTopicIdMapper implements r3.e_2 {
    @Override
    public final Object j(Object index, Object item) {
        s3.j_2.f("t", (FfiHelpTopic) item);
        return ((FfiHelpTopic) item).getId();
    }
}
