/*
 * Compose content lambda that lays out a vertically centred row. The row holds label as text and,
 * when showDivider is true, a 4-unit spacer followed by ScreenHelpers.ProBadge. It builds the row
 * by hand. It gets a measure policy and emits a reusable layout node. It sets the node's policy,
 * locals, key hash and modifier, draws the children, then closes the groups.
 */
package app.share;

import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import com.dornerix.link.UiBridgesKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import com.dornerix.link.BridgesKt;
import kotlin.jvm.internal.Intrinsics;
import com.dornerix.link.RuntimeBridges;
import kotlin.Unit;

public final class LabeledTextContent implements Function2 {
    public final String label;
    public final boolean showDivider;

    public LabeledTextContent(String label, boolean showDivider) {
        this.label = label;
        this.showDivider = showDivider;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Mask 3 tests bits 0 and 1. The body is skipped only when they equal 2 and composer.getSkipping()
        // is true.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            Alignment.Vertical alignment = UiBridgesKt.getAlignCenterVertically();
            Modifier.Companion modifier = Modifier.Companion;
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(UiBridgesKt.getArrangementStart(), alignment, composer, 48);
            // The key hash and composition locals are read before the node is started, so they
            // come from the enclosing group.
            int compoundKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = UiBridgesKt.materialize(modifier, composer);
            ComposeUiNode.Companion.getClass();
            Function0 nodeConstructor = UiBridgesKt.getNodeConstructor();
            // Emit the layout node: create it when inserting, reuse it otherwise
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            BridgesKt.updaterSet(measurePolicy, composer, UiBridgesKt.getNodeSetMeasurePolicy());
            BridgesKt.updaterSet(localMap, composer, UiBridgesKt.getNodeSetLocals());
            Function2 setCompoundKeyHash = UiBridgesKt.getNodeSetCompositeKeyHash();
            // The hash is written when the node is new or the remembered value differs. For
            // example, a stored 17 against a current 42 triggers a write, while equal values skip
            // it.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compoundKey))) {
                BridgesKt.setCompositeKeyHash(compoundKey, composer, compoundKey, setCompoundKeyHash);
            }
            BridgesKt.updaterSet(materializedModifier, composer, UiBridgesKt.getNodeSetModifier());
            UiBridgesKt.text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878);
            // composer.startReplaceGroup and the first end(composer, false) bracket the optional badge, so the
            // conditional must stay between them.
            composer.startReplaceGroup(343326439);
            // When showDivider is false, the replace group is still opened and closed, just empty,
            // so the group structure is the same in both states.
            if (this.showDivider) {
                UiBridgesKt.spacer(UiBridgesKt.width(4), composer);
                ScreenHelpers.ProBadge(0, composer);
            }
            RuntimeBridges.end(composer, false);
            RuntimeBridges.end(composer, true);
        } else {
            // When skipped, the row from the previous composition stays as it was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
