/*
 * Holds the composable content for two Pro-related screens, chosen by kind at construction. Kind 0
 * is the body of a modal bottom sheet. It shows a title row with a star icon, a description, a
 * "Get Pro" button, an optional priced option card and a "Not now" button. Kind 1 fills a
 * segmented button row with one button per send mode, where the "max" mode is locked unless
 * showPrice is true. Both kinds remember their click actions and rebuild them only when the
 * captured inputs change.
 */
package app.share;

import android.content.Context;

import androidx.compose.foundation.layout.HorizontalAlignElement;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.dornerix.link.RuntimeBridges;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import com.dornerix.link.BridgesKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import com.dornerix.link.UiBridgesKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Alignment;
import androidx.compose.material3.ButtonKt;
import kotlin.Unit;
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope;
import kotlin.collections.CollectionsKt;
import kotlin.Triple;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.navigation.NavHostController;

public final class ProSheetLambda implements Function3 {
    /**
     * 0 selects the bottom sheet content and 1 the send-mode row; the constructor used fixes it.
     */
    public final int kind;
    public final Function0 onSelect;
    /**
     * For kind 0 a NavHostController handed to the Get Pro action; for kind 1 the key of the
     * currently selected send mode.
     */
    public final Object selection;
    /**
     * In kind 0 it shows the priced option card; in kind 1, when true, it unlocks the "max" mode.
     */
    public final boolean showPrice;
    /**
     * A Context for opening the price link in kind 0, or the Function1 that receives mode changes
     * in kind 1.
     */
    public final Object context;

    public ProSheetLambda(boolean showPrice, String selection, Function0 onSelect, Function1 context) {
        this.kind = 1;
        this.showPrice = showPrice;
        this.selection = selection;
        this.onSelect = onSelect;
        this.context = context;
    }

    public ProSheetLambda(Function0 onSelect, NavHostController selection, boolean showPrice, Context context) {
        this.kind = 0;
        this.onSelect = onSelect;
        this.selection = selection;
        this.showPrice = showPrice;
        this.context = context;
    }

    @Override // Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The composer's marker for an empty remembered slot, compared against to detect first
        // composition.
        Object empty = RuntimeBridges.empty();
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Content of the Pro bottom sheet
                ColumnScope columnScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                BridgesKt.checkNotNullParameter("$this$ModalBottomSheet", columnScope);
                // Skips re-emitting the sheet when the composer reports nothing changed and allows
                // skipping.
                if ((changedFlags & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier.Companion mod = Modifier.Companion;
                    // The column fills the width, gets 24-unit padding from the two padding calls,
                    // and then adds the navigation bar insets so the buttons are not drawn under
                    // the system bar.
                    Modifier modPadding = WindowInsetsPadding_androidKt.navigationBarsPadding(UiBridgesKt.padding(UiBridgesKt.padding(UiBridgesKt.getFillMaxWidth(), 24, 0, 2), 0, 0, 0, 24, 7));
                    // Children are stacked with 10 units between them and aligned to the start
                    // edge.
                    MeasurePolicy column = ColumnKt.columnMeasurePolicy(UiBridgesKt.spacedBy(10), UiBridgesKt.getAlignStart(), composer, 6);
                    int columnKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier cd = UiBridgesKt.materialize(modPadding, composer);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = UiBridgesKt.getNodeConstructor();
                    composer.startReusableNode();
                    // A layout node is created on first insertion and reused on later
                    // recompositions.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    BridgesKt.updaterSet(column, composer, UiBridgesKt.getNodeSetMeasurePolicy());
                    BridgesKt.updaterSet(columnLocals, composer, UiBridgesKt.getNodeSetLocals());
                    Function2 pl = UiBridgesKt.getNodeSetCompositeKeyHash();
                    // The composite key hash is written only on insertion or when the remembered
                    // hash differs, which avoids redundant node updates.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        BridgesKt.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, pl);
                    }
                    BridgesKt.updaterSet(cd, composer, UiBridgesKt.getNodeSetModifier());
                    // A row centers the star icon and the title vertically.
                    MeasurePolicy box = RowKt.rowMeasurePolicy(UiBridgesKt.getArrangementStart(), UiBridgesKt.getAlignCenterVertically(), composer, 48);
                    int rowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier cd2 = UiBridgesKt.materialize(mod, composer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    BridgesKt.updaterSet(box, composer, UiBridgesKt.getNodeSetMeasurePolicy());
                    BridgesKt.updaterSet(rowLocals, composer, UiBridgesKt.getNodeSetLocals());
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        BridgesKt.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, pl);
                    }
                    BridgesKt.updaterSet(cd2, composer, UiBridgesKt.getNodeSetModifier());
                    UiBridgesKt.icon(UiBridgesKt.getStarIcon(), null, UiBridgesKt.size(mod, 22), AppScreens.accentColor, composer, 3504, 0);
                    UiBridgesKt.spacer(UiBridgesKt.width(8), composer);
                    UiBridgesKt.text("This is part of DorneRix Pro", null, AppScreens.textColor, TextUnitKt.getSp(20), null, UiBridgesKt.getFontWeightSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
                    // Closes the title row node, so the following description and buttons become
                    // children of the column.
                    RuntimeBridges.end(composer, true);
                    UiBridgesKt.text("Pro adds Max speed, password protection and printing on paper.", null, AppScreens.secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
                    UiBridgesKt.spacer(UiBridgesKt.height(mod, 4), composer);
                    composer.startReplaceGroup(578426825);
                    boolean changed = composer.changed(this.onSelect);
                    NavHostController selectionValue = (NavHostController) this.selection;
                    boolean anyChanged = changed | composer.changedInstance(selectionValue);
                    Object getPro = composer.rememberedValue();
                    // The Get Pro action is rebuilt when onSelect or the navigation controller
                    // changes, and reused otherwise.
                    if (anyChanged || getPro == empty) {
                        getPro = new BackgroundTaskAction(this.onSelect, 5, selectionValue);
                        composer.updateRememberedValue(getPro);
                    }
                    Function0 buy = (Function0) getPro;
                    RuntimeBridges.end(composer, false);
                    AppScreens.ActionButton("Get Pro", false, buy, composer, 6, 2);
                    // This group is opened whether or not the price card is shown, so the
                    // composition structure stays the same when showPrice flips.
                    composer.startReplaceGroup(578429921);
                    if (this.showPrice) {
                        composer.startReplaceGroup(578431471);
                        Context context = (Context) this.context;
                        boolean contextChanged = composer.changedInstance(context);
                        Object openUrl = composer.rememberedValue();
                        if (contextChanged || openUrl == empty) {
                            // The card's action is remembered per Context, so a new Context
                            // produces a fresh opener.
                            openUrl = new UrlOpener(context, 2);
                            composer.updateRememberedValue(openUrl);
                        }
                        Function0 buyUrl = (Function0) openUrl;
                        RuntimeBridges.end(composer, false);
                        AppScreens.OptionCard("Get Pro, from $9.99", buyUrl, composer, 6);
                    }
                    RuntimeBridges.end(composer, false);
                    Alignment.Horizontal end = UiBridgesKt.getAlignEnd();
                    // "Not now" calls onSelect directly and is pushed to the end edge by the
                    // alignment element.
                    ButtonKt.TextButton(this.onSelect, new HorizontalAlignElement(end), false, null, null, null, null, null, null, (Function3) ButtonLambdas.notNowLambda, composer, 805306368, 508);
                    // Closes the outer column node opened at the top of this branch.
                    RuntimeBridges.end(composer, true);
                }
                return Unit.INSTANCE;
            }
            default: {
                // One segmented button per send mode; "max" is locked without Pro
                SingleChoiceSegmentedButtonRowScope rowScope = (SingleChoiceSegmentedButtonRowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                BridgesKt.checkNotNullParameter("$this$SingleChoiceSegmentedButtonRow", rowScope);
                // Same dirty-flag logic as the sheet branch: the composer is asked about the row
                // scope only when the caller has not reported it.
                int dirty = changedFlags | ((changedFlags & 6) == 0 ? composer.changed(rowScope) ? 4 : 2 : changedFlags);
                if ((dirty & 19) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    int index = 0;
                    for (Object element : AppScreens.sendModes) {
                        int nextIndex = index + 1;
                        // Guards an index that wrapped negative; the throw after the call is never
                        // reached.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Triple mode = (Triple) element;
                        String key = (String) mode.getFirst();
                        String label = (String) mode.getSecond();
                        // Only the "max" key can be locked, and only while showPrice is false;
                        // every other mode is always selectable.
                        boolean locked = Intrinsics.areEqual(key, "max") && !this.showPrice;
                        // A mode is highlighted when its key equals the selection string.
                        boolean isSelected = Intrinsics.areEqual((String) this.selection, key);
                        composer.startReplaceGroup(-1363639144);
                        boolean lockedChanged = composer.changed(locked);
                        boolean actionChanged = lockedChanged | composer.changed(this.onSelect);
                        Function1 onChange = (Function1) this.context;
                        // Any change in locked, onSelect, the change handler or the key rebuilds
                        // the toggle, so a lock change reaches the click behaviour.
                        boolean anyChanged = actionChanged | composer.changed(onChange) | composer.changed(key);
                        Object toggle = composer.rememberedValue();
                        if (anyChanged || toggle == empty) {
                            // The toggle receives both callbacks and the locked flag; what it does
                            // when locked is decided inside ToggleAction.
                            toggle = new ToggleAction(1, this.onSelect, onChange, key, locked);
                            composer.updateRememberedValue(toggle);
                        }
                        Function0 onClick = (Function0) toggle;
                        RuntimeBridges.end(composer, false);
                        // The label content also receives the locked flag, so the button text can
                        // reflect the lock.
                        UiBridgesKt.segmentedButton(rowScope, isSelected, onClick, UiBridgesKt.segmentedItemShape(SegmentedButtonDefaults.INSTANCE, index, AppScreens.sendModes.size(), composer), null, false, AppScreens.segmentedButtonColors(composer), null, null, null, RuntimeBridges.rememberComposableLambda(-546977148, new LabeledTextContent(label, locked), composer), composer, dirty & 14, 6);
                        index = nextIndex;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
