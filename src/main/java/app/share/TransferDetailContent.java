package app.share;

import app.features.HistoryItem;
import com.dornerix.app.MainActivity;

import java.util.Date;

/**
 * Variant 0 expects a MainActivity subject and shows the send screen for its view model. Any other
 * variant expects a HistoryItem and shows its details.
 */
public final class TransferDetailContent implements r3.e_2 {
    public final Object subject;
    public final int variant;

    public TransferDetailContent(int variant, Object subject) {
        this.variant = variant;
        this.subject = subject;
    }

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        d3.s_2 unit = d3.s_2.a;
        r0.o_2 composer = (r0.o_2) composerArg;
        switch (this.variant) {
            case 0:
                // When the low two bits equal 2 and D() is true, R() runs in place of any content.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    AppScreens.ThemeWrapper((SendViewModel) ((MainActivity) this.subject).viewModel.getValue(), composer, 0);
                }
                return unit;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
                    composer.R();
                } else {
                    HistoryItem historyItem = (HistoryItem) this.subject;
                    app.sheet.P1_2.b(historyItem.title, null, AppScreens.textColor, q1.q_2.d(20), null, p1.k_2.P, null, 0L, null, null, 0L, 2, false, 3, 0, null, null, composer, 200064, 3120, 120786);
                    // Method "fast" is shown as Wi-Fi and "paper" as paper. Any other value is
                    // shown as codes.
                    String methodLabel = s3.j_2.a(historyItem.method, "fast") ? "Wi-Fi" : s3.j_2.a(historyItem.method, "paper") ? "paper" : "codes";
                    // E.g. 3 files sent over "fast" gives "3 files · <size> · by Wi-Fi · <time>".
                    // A count of 1 or less drops the file-count part.
                    String summary = (historyItem.fileCount > 1 ? new StringBuilder("").append(historyItem.fileCount).append(" files · ") : "") + e3.m_2.t(historyItem.bytes) + " · by " + methodLabel + " · " + AppScreens.dateTimeFormat.format(new Date(historyItem.at));
                    app.sheet.P1_2.b(summary, null, AppScreens.secondaryTextColor, q1.q_2.d(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // Each W(key) call is closed by p(false) whether or not the block inside ran.
                    // Keep the pairs matched and their keys unchanged.
                    composer.W(1650331714);
                    String hash = historyItem.hash;
                    // The fingerprint appears only for hashes of 16 or more characters. A shorter
                    // one shows nothing.
                    if (hash.length() >= 16) {
                        AppScreens.Fingerprint(hash, composer, 0);
                    }
                    composer.p(false);
                    composer.W(1650333621);
                    if (historyItem.isProtected) {
                        // Row with a lock icon and a caption
                        D0.f_2 alignment = D0.b_2.V;
                        D0.l_2 modifier = D0.l_2.a;
                        Z.P_2 measurePolicy = Z.O_2.a(Z.j_2.a, alignment, composer, 48);
                        int compositeKeyHash = composer.P;
                        r0.f0_2 localMap = composer.m();
                        D0.o_2 materialized = D0.a_2.d(modifier, composer);
                        b1.k_2.g.getClass();
                        b1.i_2 nodeFactory = b1.j_2.b;
                        // Row setup runs in this order: a0(), then l(nodeFactory) if O is set,
                        // otherwise j0(). Next come the measure policy and locals, then the key
                        // (only when O is set or the stored key differs from compositeKeyHash),
                        // then the modifier. p(true) closes the row.
                        composer.a0();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.j0();
                        }
                        r0.d_2.T(measurePolicy, composer, b1.j_2.f);
                        r0.d_2.T(localMap, composer, b1.j_2.e);
                        b1.h_2 keySetter = b1.j_2.g;
                        if (composer.O || !s3.j_2.a(composer.M(), Integer.valueOf(compositeKeyHash))) {
                            A.f_2.q(compositeKeyHash, composer, compositeKeyHash, keySetter);
                        }
                        r0.d_2.T(materialized, composer, b1.j_2.d);
                        Q0.e_2 icon = B.k_2.v();
                        long accent = AppScreens.accentColor;
                        o0.b0_2.a(icon, null, androidx.compose.foundation.layout.c_2.j(modifier, 14), accent, composer, 3504, 0);
                        Z.c_2.a(androidx.compose.foundation.layout.c_2.m(6), composer);
                        app.sheet.P1_2.b("Protected with a password", null, accent, q1.q_2.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                        composer.p(true);
                    }
                    composer.p(false);
                    String savedTo = historyItem.savedTo;
                    // The saved-to line appears only when savedTo is non-null.
                    if (savedTo != null) {
                        app.sheet.P1_2.b("Saved to ".concat(savedTo), null, AppScreens.accentColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    }
                }
                return unit;
        }
    }
}
