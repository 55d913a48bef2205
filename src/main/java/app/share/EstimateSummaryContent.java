/*
 * Composes a summary block from a SendReady and an FfiEstimate fixed at construction: a title, a
 * size line, a compression line when savedPercent is at least 5, a skipped-items line when the
 * skipped total is non-zero, and a Fingerprint of the hash from
 * resolvePack().getManifest().getHashBlake3(). Each optional line sits in its own replace group,
 * which is opened and closed whether or not the line is drawn.
 */
package app.share;

import com.dornerix.core.FfiEstimate;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import com.dornerix.link.UiBridgesKt;
import com.dornerix.link.BridgesKt;
import app.util.PrefsKt;
import com.dornerix.link.RuntimeBridges;
import kotlin.Unit;

public final class EstimateSummaryContent implements Function2 {
    public final FfiEstimate estimate;
    public final long originalBytes;
    public final long savedPercent;
    public final SendReady state;

    /**
     * Parameter order differs from field order: savedPercent comes before originalBytes, and both
     * are longs, so swapping them at a call site still compiles.
     */
    public EstimateSummaryContent(SendReady sendReady, FfiEstimate ffiEstimate, long savedPercent, long originalBytes) {
        this.state = sendReady;
        this.estimate = ffiEstimate;
        this.savedPercent = savedPercent;
        this.originalBytes = originalBytes;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String title;
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SendReady sendReady = this.state;
            SmallPhoto smallPhoto = sendReady.small;
            // The small photo's name is used when both the photo and its name exist; a null photo
            // or a null name falls back to the SendReady label.
            if (smallPhoto == null || (title = smallPhoto.name) == null) {
                title = sendReady.label;
            }
            UiBridgesKt.text(title, null, AppScreens.textColor, TextUnitKt.getSp(20), null, UiBridgesKt.getFontWeightSemiBold(), null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 200064, 3120, 120786);
            FfiEstimate ffiEstimate = this.estimate;
            // Count and size are compared and printed as unsigned values; a count of 3 gives "3
            // files · " followed by the formatted size, while a count of 0 or 1 shows only the
            // size.
            String sizeLine = BridgesKt.concat(Long.compareUnsigned(ffiEstimate.getFileCount_s_VKNKU(), 1L) > 0
                    ? BridgesKt.concat(BridgesKt.ulongToString(10, ffiEstimate.getFileCount_s_VKNKU()), " files · ") : "",
                    PrefsKt.formatSize(ffiEstimate.getUncompressedBytes_s_VKNKU()));
            UiBridgesKt.text(sizeLine, null, AppScreens.secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            composer.startReplaceGroup(-1454101518);
            long savedPercent = this.savedPercent;
            // Signed comparison, so 4 or below, negatives included, draws nothing; 12 gives
            // "Compressed to <size of originalBytes>, 12% smaller".
            if (savedPercent >= 5) {
                UiBridgesKt.text("Compressed to " + PrefsKt.formatSize(this.originalBytes) + ", " + savedPercent + "% smaller", null, AppScreens.accentColor, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            }
            RuntimeBridges.end(composer, false);
            // Adds the estimate's skipped entries to the SendReady's own count, e.g. 2 + 1 = 3
            // gives "Skipped 3 junk items"; the unsigned test below draws the line for any
            // non-zero sum.
            long skippedEntries_s_VKNKU = ffiEstimate.getSkippedEntries_s_VKNKU() + sendReady.skippedCount;
            composer.startReplaceGroup(-1454094686);
            if (Long.compareUnsigned(skippedEntries_s_VKNKU, 0) > 0) {
                UiBridgesKt.text(BridgesKt.concat3("Skipped ", BridgesKt.ulongToString(10, skippedEntries_s_VKNKU), " junk items (.git, node_modules)"), null, AppScreens.secondaryTextColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            }
            RuntimeBridges.end(composer, false);
            AppScreens.Fingerprint(sendReady.resolvePack().getManifest().getHashBlake3(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
