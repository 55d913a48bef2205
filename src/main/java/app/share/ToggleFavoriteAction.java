package app.share;

import com.dornerix.core.FfiHelpTopic;

/**
 * Flips the topic's favorite flag; a missing entry counts as false, so the first toggle stores
 * true.
 */
public final class ToggleFavoriteAction implements r3.a_2 {
    public final B0.A_2 favorites;
    public final FfiHelpTopic topic;

    public ToggleFavoriteAction(B0.A_2 favorites, FfiHelpTopic ffiHelpTopic) {
        this.favorites = favorites;
        this.topic = ffiHelpTopic;
    }

    @Override
    public final Object b() {
        String id = this.topic.getId();
        FfiHelpTopic ffiHelpTopic = this.topic;
        B0.A_2 favoriteMap = this.favorites;
        Boolean bool = (Boolean) favoriteMap.get(ffiHelpTopic.getId());
        favoriteMap.put(id, Boolean.valueOf(!(bool != null ? bool.booleanValue() : false)));
        return d3.s_2.a;
    }
}
