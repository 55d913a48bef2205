/*
 * Serves as the body of a navigation destination. It reads the optional "topic" string from the
 * back-stack entry's arguments and shows HelpListScreen with the held controller.
 */
package app.share;

import android.os.BaseBundle;

import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentScope;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;
import com.dornerix.link.BridgesKt;
import kotlin.Unit;
import androidx.navigation.NavHostController;

public final class TopicNavLambda implements Function4 {
    public final NavHostController $helpLabel;

    public TopicNavLambda(NavHostController $helpLabel) {
        this.$helpLabel = $helpLabel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope contentScope = (AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        BridgesKt.checkNotNullParameter("$this$composable", contentScope);
        BridgesKt.checkNotNullParameter("e", navBackStackEntry);
        // If the entry has no arguments bundle, the topic passed on is null instead of a lookup
        // failure.
        BaseBundle arguments = navBackStackEntry.getArguments();
        // The held NavHostController is passed as the screen's first argument, followed by the
        // topic.
        ScreenHelpers.HelpListScreen(this.$helpLabel, arguments != null ? arguments.getString("topic") : null, composer, 0);
        return Unit.INSTANCE;
    }
}
