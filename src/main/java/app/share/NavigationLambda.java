/*
 * One-argument lambdas picked by kind. They cover navigate-option blocks, popUpTo blocks,
 * navArgument setups, a key=value query part builder, File.isFile filters, a before-today date
 * test, and an icon drawing on a Canvas. Kinds 2 and 12 use the default popUpTo block instead of a
 * nested lambda. The default case only null-checks a String and returns Unit. Checked exceptions,
 * such as those from URLEncoder, are rethrown unchanged.
 */
package app.share;

import app.dornerix.ui.ScreenHelpers;

import java.io.File;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavOptionsBuilder;
import com.dornerix.link.BridgesKt;
import com.dornerix.link.UiBridgesKt;
import kotlin.Unit;
import androidx.navigation.PopUpToBuilder;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Pair;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class NavigationLambda implements Function1 {
    /**
     * Chooses the branch in invoke(). The same class serves as the nested popUpTo block for kinds
     * 1 and 8 through 11.
     */
    public final int kind;

    public NavigationLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (kind) {
                case 0:
                    // Kinds 0, 3, 4, 5 and 6 set up navigate options with a nested popUpTo block.
                    // The nested kinds 1, 10, 9, 11 and 8 all do the same thing: set inclusive to
                    // true.
                    NavOptionsBuilder navOptions = (NavOptionsBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$navigate", navOptions);
                    UiBridgesKt.popUpToHome(navOptions, new NavigationLambda(1));
                    return Unit.INSTANCE;
                case 1:
                    PopUpToBuilder popUpTo = (PopUpToBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$popUpTo", popUpTo);
                    popUpTo.setInclusive(true);
                    return Unit.INSTANCE;
                case 2:
                    NavOptionsBuilder navOptions2 = (NavOptionsBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$navigate", navOptions2);
                    // Kinds 2 and 12 are identical: both pop up to home using the default popUpTo
                    // block, not an inclusive one.
                    UiBridgesKt.popUpToHome(navOptions2, UiBridgesKt.getPopUpToDefault());
                    return Unit.INSTANCE;
                case 3:
                    NavOptionsBuilder navOptions3 = (NavOptionsBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$navigate", navOptions3);
                    UiBridgesKt.popUpToHome(navOptions3, new NavigationLambda(10));
                    return Unit.INSTANCE;
                case 4:
                    NavOptionsBuilder navOptions4 = (NavOptionsBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$navigate", navOptions4);
                    UiBridgesKt.popUpToHome(navOptions4, new NavigationLambda(9));
                    return Unit.INSTANCE;
                case 5:
                    NavOptionsBuilder navOptions5 = (NavOptionsBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$navigate", navOptions5);
                    UiBridgesKt.popUpToHome(navOptions5, new NavigationLambda(11));
                    return Unit.INSTANCE;
                case 6:
                    NavOptionsBuilder navOptions6 = (NavOptionsBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$navigate", navOptions6);
                    UiBridgesKt.popUpToHome(navOptions6, new NavigationLambda(8));
                    return Unit.INSTANCE;
                case 7:
                    DrawScope drawScope = (DrawScope) arg;
                    BridgesKt.checkNotNullParameter("$this$Canvas", drawScope);
                    // Coordinates assume a 512-unit square. Example: a shorter side of 256 px
                    // gives a scale of 0.5, so x = 180 lands at 90 px.
                    float scale = UiBridgesKt.minDimension(UiBridgesKt.drawSize(drawScope)) / 512.0f;
                    // The false layer is drawn first, and the true layer is painted over it.
                    AppScreens.drawIcon(drawScope, scale, false);
                    AppScreens.drawIcon(drawScope, scale, true);
                    // Three rounded squares, each more opaque than the last
                    for (Triple square : (List<Triple>) CollectionsKt.listOf(new Triple[]{new Triple(Float.valueOf(180.0f), Float.valueOf(288.0f), Float.valueOf(0.42f)), new Triple(Float.valueOf(232.0f), Float.valueOf(232.0f), Float.valueOf(0.72f)), new Triple(Float.valueOf(284.0f), Float.valueOf(176.0f), Float.valueOf(1.0f))})) {
                        long color = UiBridgesKt.colorWithAlpha(AppScreens.accentColor, ((Number) square.getThird()).floatValue());
                        long offset = OffsetKt.Offset(((Number) square.getFirst()).floatValue() * scale, ((Number) square.getSecond()).floatValue() * scale);
                        // Each square is 48 units wide with 6-unit corners. At scale 0.5 that
                        // becomes 24 px with 3 px corners.
                        UiBridgesKt.drawRoundRect(drawScope, color, offset, SizeKt.Size(48.0f * scale, 48.0f * scale), ScreenHelpers.packFloats(6.0f * scale, 6.0f * scale), null, 240);
                    }
                    return Unit.INSTANCE;
                case 8:
                    PopUpToBuilder popUpTo2 = (PopUpToBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$popUpTo", popUpTo2);
                    popUpTo2.setInclusive(true);
                    return Unit.INSTANCE;
                case 9:
                    PopUpToBuilder popUpTo3 = (PopUpToBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$popUpTo", popUpTo3);
                    popUpTo3.setInclusive(true);
                    return Unit.INSTANCE;
                case 10:
                    PopUpToBuilder popUpTo4 = (PopUpToBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$popUpTo", popUpTo4);
                    popUpTo4.setInclusive(true);
                    return Unit.INSTANCE;
                case 11:
                    PopUpToBuilder popUpTo5 = (PopUpToBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$popUpTo", popUpTo5);
                    popUpTo5.setInclusive(true);
                    return Unit.INSTANCE;
                case 12:
                    NavOptionsBuilder navOptions7 = (NavOptionsBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$navigate", navOptions7);
                    UiBridgesKt.popUpToHome(navOptions7, UiBridgesKt.getPopUpToDefault());
                    return Unit.INSTANCE;
                case 13:
                    // Kinds 13 and 14 fill in a navArgument builder. Both set defaultValuePresent and a type,
                    // and only 14 also sets nullable.
                    NavArgumentBuilder argument = (NavArgumentBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$navArgument", argument);
                    NavArgumentBuilder argBuilder = UiBridgesKt.argumentBuilder(argument);
                    // Kind 13 declares a Boolean argument that defaults to false.
                    NavType type = NavType.BoolType;
                    argBuilder.setType(type);
                    argBuilder.setDefaultValue(Boolean.FALSE);
                    UiBridgesKt.setDefaultValuePresent(argBuilder, true);
                    return Unit.INSTANCE;
                case 14:
                    NavArgumentBuilder argument2 = (NavArgumentBuilder) arg;
                    BridgesKt.checkNotNullParameter("$this$navArgument", argument2);
                    NavArgumentBuilder argBuilder2 = UiBridgesKt.argumentBuilder(argument2);
                    NavType type2 = NavType.StringType;
                    argBuilder2.setType(type2);
                    // A null default value requires the type to be marked nullable.
                    argBuilder2.setNullable(true);
                    argBuilder2.setDefaultValue(null);
                    UiBridgesKt.setDefaultValuePresent(argBuilder2, true);
                    return Unit.INSTANCE;
                case 15:
                    Pair pair = (Pair) arg;
                    BridgesKt.checkNotNullParameter("<destruct>", pair);
                    String key = (String) pair.getFirst();
                    String value = (String) pair.getSecond();
                    // Only the value is URL-encoded, not the key. Example: ("q", "a b") gives
                    // "q=a+b".
                    String encode = URLEncoder.encode(value, "UTF-8");
                    return BridgesKt.concat3(key, "=", encode);
                case 16:
                    File file = (File) arg;
                    BridgesKt.checkNotNullParameter("it", file);
                    // Kinds 16, 17 and 18 are the same filter: true only for regular files, so
                    // directories return false.
                    return Boolean.valueOf(file.isFile());
                case 17:
                    File file2 = (File) arg;
                    BridgesKt.checkNotNullParameter("it", file2);
                    return Boolean.valueOf(file2.isFile());
                case 18:
                    File file3 = (File) arg;
                    BridgesKt.checkNotNullParameter("it", file3);
                    return Boolean.valueOf(file3.isFile());
                case 19:
                    // True when the given yyyy-MM-dd date lies before today (UTC)
                    String date = (String) arg;
                    // Zero-padded yyyy-MM-dd strings sort in date order, so compareTo < 0 means an
                    // earlier day, and today's own date returns false. Locale.US and UTC keep
                    // today's string in that shape.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String today = format.format(new Date());
                    return Boolean.valueOf(date.compareTo(today) < 0);
                default:
                    // The value is only null-checked and then discarded.
                    BridgesKt.checkNotNullParameter("it", (String) arg);
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // Rethrows unchanged, including UnsupportedEncodingException from URLEncoder.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause, and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
