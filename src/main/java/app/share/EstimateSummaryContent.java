package app.share;

import com.dornerix.core.FfiEstimate;

public final class EstimateSummaryContent implements r3.e_2 {
    public final FfiEstimate estimate;
    public final long originalBytes;
    public final long savedPercent;
    public final SendReady state;

    public EstimateSummaryContent(SendReady sendReady, FfiEstimate ffiEstimate, long savedPercent, long originalBytes) {
        this.state = sendReady;
        this.estimate = ffiEstimate;
        this.savedPercent = savedPercent;
        this.originalBytes = originalBytes;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        String title;
        r0.o_2 composer = (r0.o_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            SendReady sendReady = this.state;
            SmallPhoto smallPhoto = sendReady.small;
            // The title is the photo's name when a photo with a non-null name exists, otherwise
            // label.
            if (smallPhoto == null || (title = smallPhoto.name) == null) {
                title = sendReady.label;
            }
            app.sheet.P1_2.b(title, null, AppScreens.textColor, q1.q_2.d(20), null, p1.k_2.P, null, 0L, null, null, 0L, 2, false, 2, 0, null, null, composer, 200064, 3120, 120786);
            FfiEstimate ffiEstimate = this.estimate;
            // File count and byte size are compared and formatted as unsigned values. The count
            // prefix appears only above 1, e.g. 12 gives "12 files · " followed by the size.
            String sizeLine = j0.J_2.c(Long.compareUnsigned(ffiEstimate.getFileCount_s_VKNKU(), 1L) > 0
                    ? j0.J_2.c(B.k_2.K(10, ffiEstimate.getFileCount_s_VKNKU()), " files · ") : "",
                    e3.m_2.t(ffiEstimate.getUncompressedBytes_s_VKNKU()));
            app.sheet.P1_2.b(sizeLine, null, AppScreens.secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
            composer.W(-1454101518);
            long savedPercent = this.savedPercent;
            // The compression line appears only at 5 percent or more. Below that nothing is shown.
            if (savedPercent >= 5) {
                app.sheet.P1_2.b("Compressed to " + e3.m_2.t(this.originalBytes) + ", " + savedPercent + "% smaller", null, AppScreens.accentColor, q1.q_2.d(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            }
            composer.p(false);
            // The skipped total adds the estimate's skipped entries to sendReady.skippedCount. Any
            // non-zero sum, read as unsigned, shows the line.
            long skippedEntries_s_VKNKU = ffiEstimate.getSkippedEntries_s_VKNKU() + sendReady.skippedCount;
            composer.W(-1454094686);
            if (Long.compareUnsigned(skippedEntries_s_VKNKU, 0) > 0) {
                app.sheet.P1_2.b(A.f_2.w("Skipped ", B.k_2.K(10, skippedEntries_s_VKNKU), " junk items (.git, node_modules)"), null, AppScreens.secondaryTextColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            }
            composer.p(false);
            AppScreens.Fingerprint(sendReady.resolvePack().getManifest().getHashBlake3(), composer, 0);
        }
        return d3.s_2.a;
    }
}
