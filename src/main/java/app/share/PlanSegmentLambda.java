/*
 * Composable content for a single-choice segmented button row that draws one button per plan. Each
 * plan is a Pair of a value and a String label. A button is shown selected when its value equals
 * selected. Its click action is a remembered DelegatingAction holding the value and onSelect,
 * rebuilt only when one of those changes. Composition is skipped entirely when the row scope is
 * unchanged and the composer allows it.
 */
package app.share;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import androidx.compose.runtime.Composer;
import com.dornerix.link.BridgesKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import com.dornerix.link.RuntimeBridges;
import kotlin.jvm.functions.Function0;
import com.dornerix.link.UiBridgesKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import kotlin.Unit;

public final class PlanSegmentLambda implements Function3 {
    /**
     * Each element must be a Pair whose second item is a String; any other element type fails the
     * casts in invoke.
     */
    public final List plans;
    public final Object selected;
    public final Function1 onSelect;

    public PlanSegmentLambda(List plans, Object selected, Function1 onSelect) {
        this.plans = plans;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        SingleChoiceSegmentedButtonRowScope rowScope = (SingleChoiceSegmentedButtonRowScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        BridgesKt.checkNotNullParameter("$this$SingleChoiceSegmentedButtonRow", rowScope);
        // If the caller has not already reported the row scope's state in the low bits, the
        // composer is asked: 4 marks it changed, 2 unchanged.
        int dirty = changedFlags | ((changedFlags & 6) == 0 ? composer.changed(rowScope) ? 4 : 2 : changedFlags);
        // Skips drawing only when nothing was reported as changed and the composer permits
        // skipping.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int index = 0;
            for (Object element : this.plans) {
                int nextIndex = index + 1;
                // Guards an index that wrapped negative past Integer.MAX_VALUE; throwIndexOverflow
                // throws, so the throw after it is never reached.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Pair plan = (Pair) element;
                Object value = plan.getFirst();
                String label = (String) plan.getSecond();
                boolean isSelected = Intrinsics.areEqual(value, this.selected);
                composer.startReplaceGroup(-1463972974);
                boolean changed = composer.changed(this.onSelect) | composer.changedInstance(value);
                Object select = composer.rememberedValue();
                // A new action is stored on first composition or when onSelect or the value
                // changed; otherwise the remembered one is reused, giving the button a stable
                // callback.
                if (changed || select == RuntimeBridges.empty()) {
                    select = new DelegatingAction(1, value, this.onSelect);
                    composer.updateRememberedValue(select);
                }
                Function0 onClick = (Function0) select;
                RuntimeBridges.end(composer, false);
                // Passing the index and the list size lets the button's shape depend on its
                // position in the row.
                UiBridgesKt.segmentedButton(rowScope, isSelected, onClick, UiBridgesKt.segmentedItemShape(SegmentedButtonDefaults.INSTANCE, index, this.plans.size(), composer), null, false, AppScreens.segmentedButtonColors(composer), null, null, null, RuntimeBridges.rememberComposableLambda(533809173, new LabelComposable(label, 2), composer), composer, dirty & 14, 6);
                index = nextIndex;
            }
        }
        return Unit.INSTANCE;
    }
}
