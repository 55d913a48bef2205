/*
 * Opens a web page for a click handler. The page is fixed by the kind given at construction, and
 * the stored context is used to open it. One instance serves one button, and repeated invoke calls
 * open the same page each time.
 */
package app.share;

import android.content.Context;

import app.dornerix.ui.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens one of the app's web pages, chosen by kind.
 */
public final class UrlOpener implements Function0<Unit> {
    public final int kind;
    public final Context context;

    public UrlOpener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Kinds 0 to 2 open through ScreenHelpers.openUrl and kinds 3 to 5 through
        // AppScreens.openLink. Any other kind, negatives included, opens the privacy page.
        switch (this.kind) {
            case 0:
                // Kind 0 opens the devices page.
                ScreenHelpers.openUrl(this.context, "https://vendor.example/dornerix/devices.php");
                return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 2 open the same Pro page through the same helper.
                ScreenHelpers.openUrl(this.context, "https://vendor.example/dornerix/pro.html");
                return Unit.INSTANCE;
            case 2:
                ScreenHelpers.openUrl(this.context, "https://vendor.example/dornerix/pro.html");
                return Unit.INSTANCE;
            case 3:
                // Kinds 3, 4 and 5 open the request, support and terms pages in turn.
                AppScreens.openLink(this.context, "https://vendor.example/dornerix/request.html");
                return Unit.INSTANCE;
            case 4:
                AppScreens.openLink(this.context, "https://vendor.example/dornerix/support.html");
                return Unit.INSTANCE;
            case 5:
                AppScreens.openLink(this.context, "https://vendor.example/dornerix/terms.html");
                return Unit.INSTANCE;
            default:
                AppScreens.openLink(this.context, "https://vendor.example/dornerix/privacy.html");
                return Unit.INSTANCE;
        }
    }
}
