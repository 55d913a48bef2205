package app.share;

import com.dornerix.core.FfiHelpTopic;

import java.util.List;

import app.dornerix.ui.ScreenHelpers;

public final class TopicItemComposable extends s3.k_2 implements r3.g_2 {
    public final B0.A_2 favorites;
    public final List topics;

    public TopicItemComposable(List topics, B0.A_2 favorites) {
        super(4);
        this.topics = topics;
        this.favorites = favorites;
    }

    @Override
    public final Object h(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        a0.b_2 itemScope = (a0.b_2) scopeArg;
        int intValue = ((Number) indexArg).intValue();
        r0.o_2 composer = (r0.o_2) composerArg;
        int intValue2 = ((Number) changedArg).intValue();
        // Merge the change flags of the item scope and the index into the caller's flags
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.f(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        // With mask 147, only flags with bits 2, 16 and 128 set and bit 1 clear match, for example
        // 146.
        if ((intValue2 & 147) == 146 && composer.D()) {
            composer.R();
            return d3.s_2.a;
        }
        FfiHelpTopic ffiHelpTopic = (FfiHelpTopic) this.topics.get(intValue);
        // Each W call here is later matched by one p(false) call; keep the counts equal when
        // editing.
        composer.W(-1218204533);
        B0.A_2 favoriteMap = this.favorites;
        boolean isFavorite = s3.j_2.a(favoriteMap.get(ffiHelpTopic.getId()), Boolean.TRUE);
        composer.W(514893493);
        boolean topicChanged = composer.h(ffiHelpTopic);
        Object remembered = composer.M();
        // The toggle action is rebuilt only when the topic changed or the slot holds r0.l_2.a.
        if (topicChanged || remembered == r0.l_2.a) {
            remembered = new ToggleFavoriteAction(favoriteMap, ffiHelpTopic);
            composer.g0(remembered);
        }
        composer.p(false);
        ScreenHelpers.HelpTopicItem(ffiHelpTopic, isFavorite, (r3.a_2) remembered, composer, FfiHelpTopic.$stable);
        composer.p(false);
        return d3.s_2.a;
    }
}
