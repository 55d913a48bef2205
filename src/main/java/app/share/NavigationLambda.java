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

/**
 * Single callback whose behaviour is chosen by kind. Each case casts its argument to the type that
 * kind expects, so the wrong argument for a kind fails with ClassCastException.
 */
public final class NavigationLambda implements r3.c_2 {
    public final int kind;

    public NavigationLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object k(Object arg) {
        try {
            switch (kind) {
                case 0:
                    // Kinds 0, 3, 4, 5 and 6 set up navigate options with a nested popUpTo block.
                    // The nested kinds 1, 10, 9, 11 and 8 all do the same thing: set flag a to
                    // true.
                    f2.J_2 navOptions = (f2.J_2) arg;
                    s3.j_2.f("$this$navigate", navOptions);
                    navOptions.a(new NavigationLambda(1));
                    return d3.s_2.a;
                case 1:
                    f2.W_2 popUpTo = (f2.W_2) arg;
                    s3.j_2.f("$this$popUpTo", popUpTo);
                    popUpTo.a = true;
                    return d3.s_2.a;
                case 2:
                    f2.J_2 navOptions2 = (f2.J_2) arg;
                    s3.j_2.f("$this$navigate", navOptions2);
                    navOptions2.a(f2.b_2.V);
                    return d3.s_2.a;
                case 3:
                    f2.J_2 navOptions3 = (f2.J_2) arg;
                    s3.j_2.f("$this$navigate", navOptions3);
                    navOptions3.a(new NavigationLambda(10));
                    return d3.s_2.a;
                case 4:
                    f2.J_2 navOptions4 = (f2.J_2) arg;
                    s3.j_2.f("$this$navigate", navOptions4);
                    navOptions4.a(new NavigationLambda(9));
                    return d3.s_2.a;
                case 5:
                    f2.J_2 navOptions5 = (f2.J_2) arg;
                    s3.j_2.f("$this$navigate", navOptions5);
                    navOptions5.a(new NavigationLambda(11));
                    return d3.s_2.a;
                case 6:
                    f2.J_2 navOptions6 = (f2.J_2) arg;
                    s3.j_2.f("$this$navigate", navOptions6);
                    navOptions6.a(new NavigationLambda(8));
                    return d3.s_2.a;
                case 7:
                    M0.d_2 drawScope = (M0.d_2) arg;
                    s3.j_2.f("$this$Canvas", drawScope);
                    // Shapes are laid out on a 512-unit grid. For example, 256 gives a scale of
                    // 0.5, which puts the first square at (90, 144), 24 by 24, with corners of 3.
                    float scale = J0.f_2.c(drawScope.h()) / 512.0f;
                    // The two icon layers are drawn before the squares, so the squares paint over
                    // them.
                    AppScreens.drawIcon(drawScope, scale, false);
                    AppScreens.drawIcon(drawScope, scale, true);
                    // Three rounded squares, each more opaque than the last
                    for (d3.m_2 square : (List<d3.m_2>) e3.m_2.I(new d3.m_2[]{new d3.m_2(Float.valueOf(180.0f), Float.valueOf(288.0f), Float.valueOf(0.42f)), new d3.m_2(Float.valueOf(232.0f), Float.valueOf(232.0f), Float.valueOf(0.72f)), new d3.m_2(Float.valueOf(284.0f), Float.valueOf(176.0f), Float.valueOf(1.0f))})) {
                        // The third value is the alpha, and the first two are the unscaled x and
                        // y. List order is paint order, so the fully opaque square ends up on top.
                        long color = K0.u_2.b(AppScreens.accentColor, ((Number) square.N).floatValue());
                        long offset = u3.a_2.c(((Number) square.L).floatValue() * scale, ((Number) square.M).floatValue() * scale);
                        M0.d_2.p(drawScope, color, offset, B.k_2.c(48.0f * scale, 48.0f * scale), ScreenHelpers.packFloats(6.0f * scale, 6.0f * scale), null, 240);
                    }
                    return d3.s_2.a;
                case 8:
                    f2.W_2 popUpTo2 = (f2.W_2) arg;
                    s3.j_2.f("$this$popUpTo", popUpTo2);
                    popUpTo2.a = true;
                    return d3.s_2.a;
                case 9:
                    f2.W_2 popUpTo3 = (f2.W_2) arg;
                    s3.j_2.f("$this$popUpTo", popUpTo3);
                    popUpTo3.a = true;
                    return d3.s_2.a;
                case 10:
                    f2.W_2 popUpTo4 = (f2.W_2) arg;
                    s3.j_2.f("$this$popUpTo", popUpTo4);
                    popUpTo4.a = true;
                    return d3.s_2.a;
                case 11:
                    f2.W_2 popUpTo5 = (f2.W_2) arg;
                    s3.j_2.f("$this$popUpTo", popUpTo5);
                    popUpTo5.a = true;
                    return d3.s_2.a;
                case 12:
                    f2.J_2 navOptions7 = (f2.J_2) arg;
                    s3.j_2.f("$this$navigate", navOptions7);
                    navOptions7.a(f2.b_2.V);
                    return d3.s_2.a;
                case 13:
                    // Kinds 13 and 14 fill in a navArgument builder. Both set flag b and a type,
                    // and only 14 also sets flag a.
                    f2.h_2 argument = (f2.h_2) arg;
                    s3.j_2.f("$this$navArgument", argument);
                    f2.f_2 argBuilder = argument.a;
                    f2.L_2 type = f2.S_2.h;
                    argBuilder.c = type;
                    argBuilder.d = Boolean.FALSE;
                    argBuilder.b = true;
                    return d3.s_2.a;
                case 14:
                    f2.h_2 argument2 = (f2.h_2) arg;
                    s3.j_2.f("$this$navArgument", argument2);
                    f2.f_2 argBuilder2 = argument2.a;
                    f2.L_2 type2 = f2.S_2.j;
                    argBuilder2.c = type2;
                    argBuilder2.a = true;
                    argBuilder2.d = null;
                    argBuilder2.b = true;
                    return d3.s_2.a;
                case 15:
                    d3.g_2 pair = (d3.g_2) arg;
                    s3.j_2.f("<destruct>", pair);
                    String key = (String) pair.L;
                    String value = (String) pair.M;
                    // Only the value is URL-encoded as UTF-8, and the key is used as given. For
                    // example, ("q", "a b&c") gives "q=a+b%26c".
                    String encode = URLEncoder.encode(value, "UTF-8");
                    return A.StringUtils.l(key, "=", encode);
                case 16:
                    // Kinds 16 to 18 are file filters that pass only regular files. Directories
                    // and missing paths give false.
                    File file = (File) arg;
                    s3.j_2.f("it", file);
                    return Boolean.valueOf(file.isFile());
                case 17:
                    File file2 = (File) arg;
                    s3.j_2.f("it", file2);
                    return Boolean.valueOf(file2.isFile());
                case 18:
                    File file3 = (File) arg;
                    s3.j_2.f("it", file3);
                    return Boolean.valueOf(file3.isFile());
                case 19:
                    // True when the given yyyy-MM-dd date lies before today (UTC)
                    String date = (String) arg;
                    // A new formatter is made for each call, since SimpleDateFormat is not
                    // thread-safe. Locale.US keeps the digits ASCII.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    String today = format.format(new Date());
                    // Zero-padded yyyy-MM-dd text sorts in date order, so a string comparison is
                    // enough. Today itself gives false, and input in any other format is still
                    // compared as plain text.
                    return Boolean.valueOf(date.compareTo(today) < 0);
                default:
                    // Any other kind requires a String and does nothing beyond that check.
                    s3.j_2.f("it", (String) arg);
                    return d3.s_2.a;
            }
        } catch (Throwable th) {
            // The exception is rethrown unwrapped, so a checked one such as the
            // UnsupportedEncodingException declared by URLEncoder.encode reaches callers as is.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This never returns. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(th)" so the branch ends for the compiler.
        throw (T) thrown;
    }
}
