package app.share;

import java.util.List;

/**
 * One segmented button per plan entry. Each entry's L is the value compared with selected, and its
 * M is the label.
 */
public final class PlanSegmentLambda implements r3.f_2 {
    public final List plans;
    public final Object selected;
    public final r3.c_2 onSelect;

    public PlanSegmentLambda(List plans, Object selected, r3.c_2 onSelect) {
        this.plans = plans;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override // r3.f_2
    public final Object i(Object scopeArg, Object composerArg, Object changedArg) {
        app.sheet.D1_2 rowScope = (app.sheet.D1_2) scopeArg;
        r0.o_2 composer = (r0.o_2) composerArg;
        int changedFlags = ((Number) changedArg).intValue();
        s3.j_2.f("$this$SingleChoiceSegmentedButtonRow", rowScope);
        // Unset scope bits are resolved by comparing the scope: 4 means changed, 2 means
        // unchanged.
        int dirty = changedFlags | ((changedFlags & 6) == 0 ? composer.f(rowScope) ? 4 : 2 : changedFlags);
        if ((dirty & 19) == 18 && composer.D()) {
            composer.R();
        } else {
            int index = 0;
            for (Object element : this.plans) {
                int nextIndex = index + 1;
                if (index < 0) {
                    e3.m_2.X();
                    throw null;
                }
                d3.g_2 plan = (d3.g_2) element;
                Object value = plan.L;
                String label = (String) plan.M;
                // Selection uses equality, so two entries with equal values would both show as
                // selected.
                boolean isSelected = s3.j_2.a(value, this.selected);
                composer.W(-1463972974);
                boolean changed = composer.f(this.onSelect) | composer.h(value);
                Object select = composer.M();
                if (changed || select == r0.l_2.a) {
                    // Cached per entry and rebuilt only when onSelect or the entry's value
                    // changes.
                    select = new DelegatingAction(1, value, this.onSelect);
                    composer.g0(select);
                }
                r3.a_2 onClick = (r3.a_2) select;
                composer.p(false);
                o0.q1_2.a(rowScope, isSelected, onClick, o0.l1_2.a.c(index, this.plans.size(), composer), null, false, AppScreens.segmentedButtonColors(composer), null, null, null, z0.f_2.b(533809173, new LabelComposable(label, 2), composer), composer, dirty & 14, 6);
                index = nextIndex;
            }
        }
        return d3.s_2.a;
    }
}
