/*
 * Composable body with two modes chosen by variant: 0 renders AppScreens.ThemeWrapper with the
 * SendViewModel from a MainActivity's viewModel, and any other value renders the details of a
 * HistoryItem. The details are a title, a summary line, a fingerprint when the hash is long
 * enough, a lock row when the item is protected, and a saved-to line when savedTo is set. invoke()
 * casts subject according to variant, so the two constructor arguments must agree.
 */
package app.share;

import app.features.HistoryItem;
import com.dornerix.app.MainActivity;

import java.util.Date;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;
import com.dornerix.link.UiBridgesKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.PrefsKt;
import com.dornerix.link.RuntimeBridges;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import com.dornerix.link.BridgesKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TransferDetailContent implements Function2 {
    /**
     * A MainActivity for variant 0 and a HistoryItem for any other; a mismatch fails as a
     * ClassCastException, but only when invoke() runs.
     */
    public final Object subject;
    public final int variant;

    public TransferDetailContent(int variant, Object subject) {
        this.variant = variant;
        this.subject = subject;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                // When the low two bits equal 2 and getSkipping() is true, skipToGroupEnd() runs in place of any content.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // viewModel.getValue() is read on every composition that is not skipped, and
                    // its result is cast to SendViewModel.
                    AppScreens.ThemeWrapper((SendViewModel) ((MainActivity) this.subject).viewModel.getValue(), composer, 0);
                }
                return unit;
            default:
                // Same skip rule as variant 0.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    HistoryItem historyItem = (HistoryItem) this.subject;
                    UiBridgesKt.text(historyItem.title, null, AppScreens.textColor, TextUnitKt.getSp(20), null, UiBridgesKt.getFontWeightSemiBold(), null, 0L, null, null, 0L, 2, false, 3, 0, null, null, composer, 200064, 3120, 120786);
                    // Maps method "fast" to "Wi-Fi" and "paper" to "paper"; any other value, null
                    // included, reads as "codes".
                    String methodLabel = Intrinsics.areEqual(historyItem.method, "fast") ? "Wi-Fi" : Intrinsics.areEqual(historyItem.method, "paper") ? "paper" : "codes";
                    // With fileCount 3 and method "fast" this gives "3 files · <size> · by Wi-Fi ·
                    // <date and time>"; a count of 0 or 1 drops the count part. new Date reads at
                    // as milliseconds since the epoch.
                    String summary = (historyItem.fileCount > 1 ? new StringBuilder("").append(historyItem.fileCount).append(" files · ") : "") + PrefsKt.formatSize(historyItem.bytes) + " · by " + methodLabel + " · " + AppScreens.dateTimeFormat.format(new Date(historyItem.at));
                    // Summary sits below the title at 14 sp in the secondary colour.
                    UiBridgesKt.text(summary, null, AppScreens.secondaryTextColor, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    // Each startReplaceGroup(key) call is closed by end(false) whether or not the block inside ran.
                    // Keep the pairs matched and their keys unchanged.
                    composer.startReplaceGroup(1650331714);
                    String hash = historyItem.hash;
                    // Only hashes of 16 or more characters get a fingerprint; a shorter or empty
                    // hash leaves the group empty.
                    if (hash.length() >= 16) {
                        AppScreens.Fingerprint(hash, composer, 0);
                    }
                    RuntimeBridges.end(composer, false);
                    composer.startReplaceGroup(1650333621);
                    if (historyItem.isProtected) {
                        // Row with a lock icon and a caption
                        Alignment.Vertical alignment = UiBridgesKt.getAlignCenterVertically();
                        Modifier.Companion modifier = Modifier.Companion;
                        // Row uses start arrangement with its children centred vertically.
                        // measurePolicy, compositeKeyHash, localMap and materialized are all
                        // computed before the node is started, then applied to it in the order
                        // described below.
                        MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(UiBridgesKt.getArrangementStart(), alignment, composer, 48);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = UiBridgesKt.materialize(modifier, composer);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = UiBridgesKt.getNodeConstructor();
                        // Row setup runs in this order: startReusableNode(), then createNode(nodeFactory)
                        // if getInserting() is set, otherwise useNode(). Next come the measure policy and
                        // locals, then the key (only when getInserting() is set or the stored key differs
                        // from compositeKeyHash), then the modifier. end(true) closes the row.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        BridgesKt.updaterSet(measurePolicy, composer, UiBridgesKt.getNodeSetMeasurePolicy());
                        BridgesKt.updaterSet(localMap, composer, UiBridgesKt.getNodeSetLocals());
                        Function2 keySetter = UiBridgesKt.getNodeSetCompositeKeyHash();
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                            BridgesKt.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, keySetter);
                        }
                        BridgesKt.updaterSet(materialized, composer, UiBridgesKt.getNodeSetModifier());
                        ImageVector icon = UiBridgesKt.getLockIcon();
                        long accent = AppScreens.accentColor;
                        // Icon and caption share AppScreens.accentColor; the icon uses size 14 and
                        // is followed by a spacer of width 6 before the text.
                        UiBridgesKt.icon(icon, null, UiBridgesKt.size(modifier, 14), accent, composer, 3504, 0);
                        UiBridgesKt.spacer(UiBridgesKt.width(6), composer);
                        UiBridgesKt.text("Protected with a password", null, accent, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                        RuntimeBridges.end(composer, true);
                    }
                    RuntimeBridges.end(composer, false);
                    String savedTo = historyItem.savedTo;
                    // A null savedTo draws nothing; otherwise the line reads "Saved to " followed
                    // by the stored value.
                    if (savedTo != null) {
                        UiBridgesKt.text("Saved to ".concat(savedTo), null, AppScreens.accentColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    }
                }
                return unit;
        }
    }
}
