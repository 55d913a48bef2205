package app.share;

import android.os.BaseBundle;

import app.dornerix.ui.ScreenHelpers;

public final class TopicNavLambda implements r3.g_2 {
    public final f2.F_2 $helpLabel;

    public TopicNavLambda(f2.F_2 $helpLabel) {
        this.$helpLabel = $helpLabel;
    }

    /**
     * Without an arguments bundle, the topic passed on is null. obj4 is only cast, so it must
     * still be a Number or the cast throws.
     */
    @Override
    public final Object h(Object obj, Object obj2, Object obj3, Object obj4) {
        T.j_2 contentScope = (T.j_2) obj;
        f2.l_2 navBackStackEntry = (f2.l_2) obj2;
        r0.o_2 composer = (r0.o_2) obj3;
        ((Number) obj4).intValue();
        s3.j_2.f("$this$composable", contentScope);
        s3.j_2.f("e", navBackStackEntry);
        BaseBundle arguments = navBackStackEntry.g();
        ScreenHelpers.HelpListScreen(this.$helpLabel, arguments != null ? arguments.getString("topic") : null, composer, 0);
        return d3.s_2.a;
    }
}
