package app.share;

import java.util.List;

/**
 * One class serves four button slots, chosen by kind. Kinds 0, 1 and 2 come from the first
 * constructor. The second constructor always sets kind 3, which the default case handles.
 */
public final class ScreenSectionContent implements r3.e_2 {
    public final int kind;
    public final Object $session;
    public final r0.V_2 $stateHolder;

    public ScreenSectionContent(SendViewModel session, r0.V_2 stateHolder, int i) {
        this.kind = i;
        this.$session = session;
        this.$stateHolder = stateHolder;
    }

    /**
     * With this constructor, $session holds the second state holder rather than a SendViewModel,
     * and the default case reads it as that holder.
     */
    public ScreenSectionContent(r0.V_2 stateHolder, r0.V_2 state) {
        this.kind = 3;
        this.$stateHolder = stateHolder;
        this.$session = state;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                r0.o_2 composer = (r0.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    composer.W(1902150288);
                    SendViewModel session = (SendViewModel) this.$session;
                    boolean sessionChanged = composer.h(session);
                    Object cached = composer.M();
                    if (sessionChanged || cached == r0.l_2.a) {
                        // The action is rebuilt only when the session changes. The state holder is
                        // not compared, so a new holder alone keeps the old action. Cases 1 and 2
                        // follow the same pattern with codes 4 and 5.
                        cached = new ToggleActionLambda(session, this.$stateHolder, 2);
                        composer.g0(cached);
                    }
                    r3.a_2 function0 = (r3.a_2) cached;
                    composer.p(false);
                    o0.f0_2.g(function0, null, false, null, null, null, null, null, null, ButtonLambdas.removeLambda,
                            composer, 805306368, 510);
                }
                return d3.s_2.a;
            }
            case 1: {
                r0.o_2 composer = (r0.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    composer.W(167081272);
                    SendViewModel session = (SendViewModel) this.$session;
                    boolean sessionChanged = composer.h(session);
                    Object cached = composer.M();
                    if (sessionChanged || cached == r0.l_2.a) {
                        cached = new ToggleActionLambda(session, this.$stateHolder, 4);
                        composer.g0(cached);
                    }
                    r3.a_2 function0 = (r3.a_2) cached;
                    composer.p(false);
                    o0.f0_2.g(function0, null, false, null, null, null, null, null, null,
                            ShareStyles.shareCountsLambda, composer, 805306368, 510);
                }
                return d3.s_2.a;
            }
            case 2: {
                r0.o_2 composer = (r0.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    composer.W(1096094865);
                    SendViewModel session = (SendViewModel) this.$session;
                    boolean sessionChanged = composer.h(session);
                    Object cached = composer.M();
                    if (sessionChanged || cached == r0.l_2.a) {
                        cached = new ToggleActionLambda(session, this.$stateHolder, 5);
                        composer.g0(cached);
                    }
                    r3.a_2 function0 = (r3.a_2) cached;
                    composer.p(false);
                    o0.f0_2.g(function0, null, false, null, null, null, null, null, null,
                            ShareStyles.clearListLambda, composer, 805306368, 510);
                }
                return d3.s_2.a;
            }
            default: {
                r0.o_2 composer = (r0.o_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else if (!((List) this.$stateHolder.getValue()).isEmpty()) {
                    composer.W(26419868);
                    Object cached = composer.M();
                    // This action is created once and kept. Later changes to $session do not
                    // replace it.
                    if (cached == r0.l_2.a) {
                        cached = new BooleanStateAction((r0.V_2) this.$session, 10);
                        composer.g0(cached);
                    }
                    r3.a_2 function0 = (r3.a_2) cached;
                    composer.p(false);
                    o0.f0_2.g(function0, null, false, null, null, null, null, null, null,
                            ShareStyles.clearRecentLambda, composer, 805306374, 510);
                }
                return d3.s_2.a;
            }
        }
    }
}
