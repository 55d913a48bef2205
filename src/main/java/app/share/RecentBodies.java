/*
 * Holds three small composable bodies, chosen by kind, that work with a saved history item or the
 * send screen. Kind 0 draws a "no thanks" text button whose remembered action gets the view model,
 * context and a mutable state. Kind 1 lists at most 60 of an item's files, each as a clickable row
 * with a path relative to the item's payload folder and a size. A trailing count line is added
 * when the list is longer. Any other kind draws a send-again icon button, but only when a history
 * item is present.
 */
package app.share;

import android.content.Context;

import app.features.HistoryItem;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import com.dornerix.link.RuntimeBridges;
import kotlin.jvm.functions.Function0;
import androidx.compose.material3.ButtonKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import app.history.HistoryKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.ui.Modifier;
import com.dornerix.link.UiBridgesKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import com.dornerix.link.BridgesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScopeInstance;
import kotlin.io.FilesKt;
import app.util.PrefsKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

public final class RecentBodies implements Function2 {
    public final int kind;
    /**
     * A SendViewModel for kinds 0 and 2, or the HistoryItem whose files are listed for kind 1.
     */
    public final Object state;
    /**
     * A Context for kinds 0 and 1; for the send-again kind it holds the HistoryItem, which may be
     * null.
     */
    public final Object context;
    /**
     * A MutableState for kind 0, the list of File objects for kind 1, or a NavHostController for
     * the send-again kind.
     */
    public final Object items;

    public RecentBodies(Object context, Object state, Object items, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.items = items;
    }

    public RecentBodies(SendViewModel state, Context context, MutableState items) {
        this.kind = 0;
        this.state = state;
        this.context = context;
        this.items = items;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // Skips when the caller reports no change and the composer permits skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(167088159);
                    SendViewModel viewModel = (SendViewModel) this.state;
                    boolean viewModelChanged = composer.changedInstance(viewModel);
                    Context context = (Context) this.context;
                    boolean changed = viewModelChanged | composer.changedInstance(context);
                    Object action = composer.rememberedValue();
                    // The action is rebuilt only when the view model or context instance changes.
                    if (changed || action == RuntimeBridges.empty()) {
                        action = new ActionTask(viewModel, context, (MutableState) this.items, 3);
                        composer.updateRememberedValue(action);
                    }
                    Function0 onClick = (Function0) action;
                    RuntimeBridges.end(composer, false);
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, (Function3) ShareStyles.noThanksLambda, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Lists up to 60 files with their relative path and size
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    HistoryItem historyItem = (HistoryItem) this.state;
                    Context context = (Context) this.context;
                    // The item's payload location serves as the base, so each row shows a path
                    // relative to it.
                    File baseDir = HistoryKt.payloadFile(context, historyItem.itemId);
                    composer.startReplaceGroup(1650429380);
                    List<File> list = (List) this.items;
                    // Only the first 60 files get rows, which caps the composition cost for large
                    // items.
                    for (File file : (List<File>) CollectionsKt.take(list, 60)) {
                        Modifier.Companion modifier = Modifier.Companion;
                        composer.startReplaceGroup(-245651028);
                        boolean changed = composer.changedInstance(context) | composer.changedInstance(file);
                        Object openFile = composer.rememberedValue();
                        // Each file's open action is remembered per context and file, so
                        // recomposing the list does not create new callbacks.
                        if (changed || openFile == RuntimeBridges.empty()) {
                            openFile = new BackgroundTaskAction(context, 10, file);
                            composer.updateRememberedValue(openFile);
                        }
                        Function0 onClick = (Function0) openFile;
                        RuntimeBridges.end(composer, false);
                        // The whole row width is clickable and gets vertical padding of 6 units.
                        Modifier modPad2 = UiBridgesKt.padding(UiBridgesKt.clickable(UiBridgesKt.getFillMaxWidth(), false, null, onClick, 7), 0.0f, 6, 1);
                        MeasurePolicy box11 = RowKt.rowMeasurePolicy(UiBridgesKt.getArrangementStart(), UiBridgesKt.getAlignCenterVertically(), composer, 48);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier cd11 = UiBridgesKt.materialize(modPad2, composer);
                        ComposeUiNode.Companion.getClass();
                        Function0 nodeFactory = UiBridgesKt.getNodeConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        BridgesKt.updaterSet(box11, composer, UiBridgesKt.getNodeSetMeasurePolicy());
                        BridgesKt.updaterSet(locals, composer, UiBridgesKt.getNodeSetLocals());
                        Function2 pl = UiBridgesKt.getNodeSetCompositeKeyHash();
                        // The key hash is written only on insertion or when it differs from the
                        // remembered one.
                        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                            BridgesKt.setCompositeKeyHash(keyHash, composer, keyHash, pl);
                        }
                        Function2 set = UiBridgesKt.getNodeSetModifier();
                        BridgesKt.updaterSet(cd11, composer, set);
                        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                        BridgesKt.checkNotNullParameter("<this>", file);
                        // Relativizes against the payload base: for a base of "/d/p" and a file
                        // "/d/p/docs/a.txt" the row shows "docs/a.txt".
                        String path = new File(FilesKt.toRelativeString(file, baseDir)).getPath();
                        BridgesKt.checkNotNullExpressionValue("getPath(...)", path);
                        // The weight gives the path the remaining width, so the size text stays at
                        // the row's end.
                        UiBridgesKt.text(path, UiBridgesKt.weight(rowScope, modifier, true), AppScreens.textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 384, 3120, 120824);
                        UiBridgesKt.text(PrefsKt.formatSize(file.length()), null, AppScreens.secondaryTextColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                        // Closes this file's row node before the next iteration starts a new one.
                        RuntimeBridges.end(composer, true);
                    }
                    // Closes the replace group opened around the loop, after all rows are emitted.
                    RuntimeBridges.end(composer, false);
                    // With 75 files, 60 rows are drawn and the number 15 is placed between "and "
                    // and " more".
                    if (list.size() > 60) {
                        UiBridgesKt.text(BridgesKt.concatAround(list.size() - 60, "and ", " more"), null, AppScreens.secondaryTextColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    HistoryItem historyItem = (HistoryItem) this.context;
                    // With no history item nothing is drawn, so no send-again button appears.
                    if (historyItem != null) {
                        composer.startReplaceGroup(1414673609);
                        SendViewModel viewModel = (SendViewModel) this.state;
                        boolean changed = composer.changedInstance(viewModel) | composer.changed(historyItem);
                        NavHostController stateHolder = (NavHostController) this.items;
                        boolean anyChanged = changed | composer.changedInstance(stateHolder);
                        Object action = composer.rememberedValue();
                        // Rebuilt when the view model, item or navigation controller changes.
                        if (anyChanged || action == RuntimeBridges.empty()) {
                            action = new SendAgainAction(viewModel, historyItem, stateHolder, 4);
                            composer.updateRememberedValue(action);
                        }
                        Function0 onClick = (Function0) action;
                        RuntimeBridges.end(composer, false);
                        IconButtonKt.IconButton(onClick, null, false, null, null, (Function2) ShareStyles.sendAgainIconLambda, composer, 196608, 30);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
