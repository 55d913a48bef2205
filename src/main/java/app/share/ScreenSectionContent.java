/*
 * Composable button slots, chosen by kind. Kinds 0, 1 and 2 draw a text button whose action is a
 * ToggleActionLambda built with the session, the state holder and 2, 4 or 5. Any other kind draws
 * a clear button, but only while the List in the state holder is non-empty. Every slot skips
 * itself when the composer allows it and the flags say nothing changed. Each remembers its action:
 * kinds 0 to 2 rebuild it when the session instance changes, while the last kind builds it once.
 */
package app.share;

import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import com.dornerix.link.RuntimeBridges;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.ButtonKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ScreenSectionContent implements Function2 {
    /**
     * The first constructor sets this to whatever it is given; the second always sets 3. Any value
     * outside 0 to 2 takes the default branch.
     */
    public final int kind;
    /**
     * Holds a SendViewModel for kinds 0 to 2 and a MutableState for the default branch. Each
     * branch casts it, so a kind that does not match the stored type throws ClassCastException.
     */
    public final Object $session;
    /**
     * In the default branch its value must be a List, which decides whether the button is drawn.
     */
    public final MutableState $stateHolder;

    public ScreenSectionContent(SendViewModel session, MutableState stateHolder, int i) {
        this.kind = i;
        this.$session = session;
        this.$stateHolder = stateHolder;
    }

    /**
     * The first argument becomes $stateHolder and must hold a List; the second becomes $session
     * and feeds the BooleanStateAction.
     */
    public ScreenSectionContent(MutableState stateHolder, MutableState state) {
        this.kind = 3;
        this.$stateHolder = stateHolder;
        this.$session = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skipping needs the low two bits to equal 2 and the composer to allow it. For
                // example, flags 6 give 6 & 3 = 2.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1902150288);
                    SendViewModel session = (SendViewModel) this.$session;
                    boolean sessionChanged = composer.changedInstance(session);
                    Object cached = composer.rememberedValue();
                    // The action is rebuilt when the session instance changes or the slot has
                    // never been filled.
                    if (sessionChanged || cached == RuntimeBridges.empty()) {
                        cached = new ToggleActionLambda(session, this.$stateHolder, 2);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 function0 = (Function0) cached;
                    RuntimeBridges.end(composer, false);
                    // Mask 510 leaves every parameter from modifier to interactionSource at its
                    // default, so the false given for enabled is not used.
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (Function3) ButtonLambdas.removeLambda,
                            composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(167081272);
                    SendViewModel session = (SendViewModel) this.$session;
                    boolean sessionChanged = composer.changedInstance(session);
                    Object cached = composer.rememberedValue();
                    if (sessionChanged || cached == RuntimeBridges.empty()) {
                        // Same pattern as kind 0, but the ToggleActionLambda is built with 4 and
                        // the button shows ShareStyles.shareCountsLambda.
                        cached = new ToggleActionLambda(session, this.$stateHolder, 4);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 function0 = (Function0) cached;
                    RuntimeBridges.end(composer, false);
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null,
                            (Function3) ShareStyles.shareCountsLambda, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1096094865);
                    SendViewModel session = (SendViewModel) this.$session;
                    boolean sessionChanged = composer.changedInstance(session);
                    Object cached = composer.rememberedValue();
                    if (sessionChanged || cached == RuntimeBridges.empty()) {
                        // Same pattern again, with 5 and the ShareStyles.clearListLambda content.
                        cached = new ToggleActionLambda(session, this.$stateHolder, 5);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 function0 = (Function0) cached;
                    RuntimeBridges.end(composer, false);
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null,
                            (Function3) ShareStyles.clearListLambda, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (!((List) this.$stateHolder.getValue()).isEmpty()) {
                    composer.startReplaceGroup(26419868);
                    Object cached = composer.rememberedValue();
                    // No instance is checked here: the BooleanStateAction built with 10 is created
                    // on first composition and kept.
                    if (cached == RuntimeBridges.empty()) {
                        cached = new BooleanStateAction((MutableState) this.$session, 10);
                        composer.updateRememberedValue(cached);
                    }
                    Function0 function0 = (Function0) cached;
                    RuntimeBridges.end(composer, false);
                    ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null,
                            (Function3) ShareStyles.clearRecentLambda, composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
