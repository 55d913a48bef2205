/*
 * Renders the body of a prompt that offers a smaller copy of a photo before sending. It emits
 * three row nodes in a fixed order: a title row with a help button, a checkbox row that is
 * clickable as a whole, and a row with two equally weighted buttons. Between these rows it shows
 * the size and quality options and a status line. Every input comes through the constructor, and
 * the states belong to the caller. This body reads those states and writes them only through the
 * remembered callbacks it builds. The status line chooses among four branches, checked in this
 * order: compressing, a finished result, error text, then nothing.
 */
package app.share;


import com.dornerix.core.Airgap_coreKt;

import java.util.List;

import app.features.ImageOptions;
import app.dornerix.ui.ScreenHelpers;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import com.dornerix.link.UiBridgesKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import com.dornerix.link.BridgesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.text.font.FontWeight;
import com.dornerix.link.RuntimeBridges;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.State;
import app.util.PrefsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;
import androidx.compose.material3.CheckboxColors;

public final class CompressionSummaryContent implements Function2 {
    /**
     * The photo being offered; its payload length, not originalBytes, drives the first ETA
     * estimate.
     */
    public final SendReady $photo;
    /**
     * The same speed string goes into both ETA calculations, so the two estimates differ only by
     * payload length.
     */
    public final String $speed;
    /**
     * Shown as the left-hand size in the status text; it is formatted on its own and never
     * compared with the payload length.
     */
    public final long $originalBytes;
    /**
     * Used only by the help button in the title row, which opens the "photos" topic.
     */
    public final NavHostController $nav;
    /**
     * Holds a non-null Integer; it is unboxed on every composition and written by StateSetter kind
     * 0 when an option is chosen.
     */
    public final MutableState $resizeState$delegate;
    /**
     * Same contract as the resize state, but written by StateSetter kind 1.
     */
    public final MutableState $qualityState$delegate;
    /**
     * Holds a CompressedPhoto or null; null hides the result text and disables the use-smaller
     * button.
     */
    public final MutableState $compressed$delegate;
    /**
     * Holds a Boolean; while true, the progress text wins over any result or error, and the
     * use-smaller button is disabled.
     */
    public final MutableState $compressing$delegate;
    /**
     * Holds a String or null; it is shown only when compression is not running and no result
     * exists.
     */
    public final MutableState $errorText$delegate;
    /**
     * Holds a Boolean that is shared by the checkbox, the row click, and the actions of both
     * buttons, so the user's choice reaches whichever button is pressed.
     */
    public final MutableState $rememberChoice$delegate;
    public final SendViewModel $viewModel;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two flag bits equal 2 and getSkipping() is true, only skipToGroupEnd() runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Alignment.Vertical verticalAlignment = UiBridgesKt.getAlignCenterVertically();
            Modifier.Companion modifier = Modifier.Companion;
            Arrangement.Horizontal arrangement = UiBridgesKt.getArrangementStart();
            // The title row starts its content at the left edge and centers its children
            // vertically; the checkbox row below reuses the same arrangement and alignment.
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerModifier = UiBridgesKt.materialize(modifier, composer);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = UiBridgesKt.getNodeConstructor();
            // The same node setup repeats for the header, checkbox and button rows, using the same
            // factory and setters; each row ends with end(true).
            composer.startReusableNode();
            // On the first composition a new layout node is created from the factory; on later
            // passes the existing node is reused and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Each setter is fetched once here and used again for the checkbox and button rows,
            // always in the same order: measure policy, locals, key hash, then modifier.
            Function2 setMeasurePolicy = UiBridgesKt.getNodeSetMeasurePolicy();
            BridgesKt.updaterSet(headerPolicy, composer, setMeasurePolicy);
            Function2 setLocals = UiBridgesKt.getNodeSetLocals();
            BridgesKt.updaterSet(headerLocals, composer, setLocals);
            Function2 setCompositeHash = UiBridgesKt.getNodeSetCompositeKeyHash();
            // The composite hash is written only when getInserting() is true or the stored value differs from
            // this row's hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(headerHash))) {
                BridgesKt.setCompositeKeyHash(headerHash, composer, headerHash, setCompositeHash);
            }
            Function2 setModifier = UiBridgesKt.getNodeSetModifier();
            BridgesKt.updaterSet(headerModifier, composer, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            long textColor = AppScreens.textColor;
            long fontSize = TextUnitKt.getSp(18);
            FontWeight fontWeight = UiBridgesKt.getFontWeightSemiBold();
            // The title gets weight in the row, so it takes the leftover width and pushes the help
            // button to the right edge.
            UiBridgesKt.text("Make this photo smaller?", UiBridgesKt.weight(rowScope, modifier, true), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
            ScreenHelpers.HelpNavButton(this.$nav, "photos", composer, 48);
            RuntimeBridges.end(composer, true);
            long secondaryTextColor = AppScreens.secondaryTextColor;
            UiBridgesKt.text("Size", null, secondaryTextColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            List resolutionOptions = ImageOptions.resolutionOptions;
            MutableState resizeState = this.$resizeState$delegate;
            // The state value is unboxed straight away, so a null in the resize state throws here
            // instead of reaching the options list.
            Integer selectedSize = Integer.valueOf(((Number) resizeState.getValue()).intValue());
            composer.startReplaceGroup(-581891863);
            Object cachedOnSize = composer.rememberedValue();
            Object empty = RuntimeBridges.empty();
            // This callback has no keys: it is built on the first composition and then reused,
            // keeping the state object that was captured at that time.
            if (cachedOnSize == empty) {
                cachedOnSize = new StateSetter(resizeState, 0);
                composer.updateRememberedValue(cachedOnSize);
            }
            Function1 onSizeSelected = (Function1) cachedOnSize;
            RuntimeBridges.end(composer, false);
            ScreenHelpers.OptionsSection(resolutionOptions, selectedSize, onSizeSelected, composer, 384);
            UiBridgesKt.text("Quality", null, secondaryTextColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            List qualityOptions = ImageOptions.qualityOptions;
            MutableState qualityState = this.$qualityState$delegate;
            Integer selectedQuality = Integer.valueOf(((Number) qualityState.getValue()).intValue());
            composer.startReplaceGroup(-581888020);
            Object cachedOnQuality = composer.rememberedValue();
            if (cachedOnQuality == empty) {
                cachedOnQuality = new StateSetter(qualityState, 1);
                composer.updateRememberedValue(cachedOnQuality);
            }
            Function1 onQualitySelected = (Function1) cachedOnQuality;
            RuntimeBridges.end(composer, false);
            ScreenHelpers.OptionsSection(qualityOptions, selectedQuality, onQualitySelected, composer, 384);
            // The result is read once and then used by the status text, the enabled flag and the
            // use-smaller action, so all three see the same instance.
            CompressedPhoto compressed = (CompressedPhoto) this.$compressed$delegate.getValue();
            State compressingState = this.$compressing$delegate;
            if ((Boolean) compressingState.getValue()) {
                composer.startReplaceGroup(-581885411);
                UiBridgesKt.text("Making a smaller copy...", null, secondaryTextColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                RuntimeBridges.end(composer, false);
            } else if (compressed != null) {
                composer.startReplaceGroup(-858472721);
                // For example, with a payload of 2,000,000 bytes and a result payload of 400,000
                // bytes, both go through lightEtaForScreen with identical remaining arguments, and
                // only the byte count differs.
                long originalLength = this.$photo.payload.getBytes().length;
                String speed = this.$speed;
                float originalEta = Airgap_coreKt.lightEtaForScreen_5abEEE4(originalLength, speed, 1080, 2000);
                float compressedEta = Airgap_coreKt.lightEtaForScreen_5abEEE4(compressed.payload.getBytes().length, speed, 1080, 2000);
                // The text reads as the original size, then "to" and the compressed size, then two
                // formatted ETAs joined the same way. It uses originalBytes and
                // compressed.sizeBytes for the sizes, while the ETAs come from payload lengths.
                UiBridgesKt.text(PrefsKt.formatSize(this.$originalBytes) + " to " + PrefsKt.formatSize(compressed.sizeBytes) + ". About " + PrefsKt.formatEta(originalEta) + " to " + PrefsKt.formatEta(compressedEta) + " at this speed.", null, AppScreens.accentColor, TextUnitKt.getSp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                RuntimeBridges.end(composer, false);
            } else {
                State errorState = this.$errorText$delegate;
                // The error state is read twice, once for this test and once for the text;
                // checkNotNull on the second read relies on the value not changing in between.
                if ((String) errorState.getValue() != null) {
                    composer.startReplaceGroup(-581865466);
                    String errorText = (String) errorState.getValue();
                    Intrinsics.checkNotNull(errorText);
                    UiBridgesKt.text(errorText, null, AppScreens.errorColor, TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    RuntimeBridges.end(composer, false);
                } else {
                    // An empty group is still opened, so even the branch that shows nothing has
                    // its own group key, distinct from the other three branches.
                    composer.startReplaceGroup(-857909978);
                    RuntimeBridges.end(composer, false);
                }
            }
            // The clickable modifier below is built on full width, so a tap anywhere across the
            // checkbox row runs the cached row action.
            Modifier fillWidth = UiBridgesKt.getFillMaxWidth();
            composer.startReplaceGroup(-581862324);
            Object cachedOnRowClick = composer.rememberedValue();
            MutableState rememberChoice = this.$rememberChoice$delegate;
            if (cachedOnRowClick == empty) {
                // Like the option setters, the row action is cached without keys and captures the
                // remember-choice state from the first composition.
                cachedOnRowClick = new BooleanStateAction(rememberChoice, 2);
                composer.updateRememberedValue(cachedOnRowClick);
            }
            Function0 onRowClick = (Function0) cachedOnRowClick;
            RuntimeBridges.end(composer, false);
            Modifier clickableRow = UiBridgesKt.clickable(fillWidth, false, null, onRowClick, 7);
            MeasurePolicy checkRowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 48);
            int checkRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap checkRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier checkRowModifier = UiBridgesKt.materialize(clickableRow, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            BridgesKt.updaterSet(checkRowPolicy, composer, setMeasurePolicy);
            BridgesKt.updaterSet(checkRowLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(checkRowHash))) {
                BridgesKt.setCompositeKeyHash(checkRowHash, composer, checkRowHash, setCompositeHash);
            }
            BridgesKt.updaterSet(checkRowModifier, composer, setModifier);
            // The checkbox shows the current remember flag, and StateSetter kind 2 stores the
            // Boolean it reports back into the same state.
            boolean remembered = (Boolean) rememberChoice.getValue();
            composer.startReplaceGroup(-554729432);
            Object cachedOnChecked = composer.rememberedValue();
            if (cachedOnChecked == empty) {
                cachedOnChecked = new StateSetter(rememberChoice, 2);
                composer.updateRememberedValue(cachedOnChecked);
            }
            Function1 onCheckedChange = (Function1) cachedOnChecked;
            RuntimeBridges.end(composer, false);
            long accentColor = AppScreens.accentColor;
            long backgroundColor = AppScreens.backgroundColor;
            long mutedColor = UiBridgesKt.getColorUnspecified();
            CheckboxColors defaults = UiBridgesKt.defaultCheckboxColors((ColorScheme) composer.consume((CompositionLocal) ColorSchemeKt.getLocalColorScheme()));
            // For the colors below, accent fills the checked box and border and background draws
            // the checked checkmark. Transparent is used for the unchecked fills and the disabled
            // unchecked fill. The unspecified color covers the remaining border and disabled
            // slots.
            long baseColor = UiBridgesKt.getColorTransparent();
            // 16L is the unspecified color; those slots fall back to the theme defaults.
            long color1 = backgroundColor != 16L ? backgroundColor : UiBridgesKt.checkedCheckmarkColor(defaults);
            long color2 = baseColor != 16L ? baseColor : UiBridgesKt.uncheckedCheckmarkColor(defaults);
            long color3 = accentColor != 16L ? accentColor : UiBridgesKt.checkedBoxColor(defaults);
            long color4 = baseColor != 16L ? baseColor : UiBridgesKt.uncheckedBoxColor(defaults);
            // When getColorUnspecified returns the 16L value, this slot and the other muted slots
            // take their colors from the theme defaults instead.
            long color5 = mutedColor != 16L ? mutedColor : UiBridgesKt.disabledCheckedBoxColor(defaults);
            long color6 = baseColor != 16L ? baseColor : UiBridgesKt.disabledUncheckedBoxColor(defaults);
            long color7 = mutedColor != 16L ? mutedColor : UiBridgesKt.disabledIndeterminateBoxColor(defaults);
            long color8 = accentColor != 16L ? accentColor : UiBridgesKt.checkedBorderColor(defaults);
            long color9 = mutedColor != 16L ? mutedColor : UiBridgesKt.uncheckedBorderColor(defaults);
            long color10 = mutedColor != 16L ? mutedColor : UiBridgesKt.disabledBorderColor(defaults);
            long color11 = mutedColor != 16L ? mutedColor : UiBridgesKt.disabledUncheckedBorderColor(defaults);
            long color12 = mutedColor != 16L ? mutedColor : UiBridgesKt.disabledIndeterminateBorderColor(defaults);
            UiBridgesKt.checkbox(remembered, onCheckedChange, null, false, UiBridgesKt.checkboxColors(color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12), null, composer, 48);
            UiBridgesKt.text("Remember my choice", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
            RuntimeBridges.end(composer, true);
            // The button row spaces its children 10 apart and aligns them to the top; it does not
            // reuse the vertical centering of the earlier rows.
            MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(UiBridgesKt.spacedBy(10), UiBridgesKt.getAlignTop(), composer, 6);
            int buttonRowHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowModifier = UiBridgesKt.materialize(modifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            BridgesKt.updaterSet(buttonRowPolicy, composer, setMeasurePolicy);
            BridgesKt.updaterSet(buttonRowLocals, composer, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(buttonRowHash))) {
                BridgesKt.setCompositeKeyHash(buttonRowHash, composer, buttonRowHash, setCompositeHash);
            }
            BridgesKt.updaterSet(buttonRowModifier, composer, setModifier);
            // For example, a finished result with compression idle enables the button. A result
            // left from an earlier run while compression is still running disables it.
            boolean canUseSmaller = compressed != null && !((Boolean) compressingState.getValue()).booleanValue();
            ButtonColors buttonColors = UiBridgesKt.buttonColors(accentColor, backgroundColor, composer);
            Modifier buttonModifier = UiBridgesKt.weight(rowScope, modifier, true);
            composer.startReplaceGroup(-554720799);
            SendViewModel sendViewModel = this.$viewModel;
            // The action is rebuilt whenever the result or view model instance changes, so
            // pressing the button always acts on the result currently shown.
            boolean useInputsChanged = composer.changedInstance(compressed) | composer.changedInstance(sendViewModel);
            Object cachedOnUse = composer.rememberedValue();
            if (useInputsChanged || cachedOnUse == empty) {
                // The action captures the result, the view model and the remember-choice state so
                // it can act on all three.
                cachedOnUse = new ActionTask(compressed, sendViewModel, rememberChoice, 1);
                composer.updateRememberedValue(cachedOnUse);
            }
            Function0 onUseSmaller = (Function0) cachedOnUse;
            RuntimeBridges.end(composer, false);
            // The label comes from a shared lambda in ButtonLambdas, and weight gives both buttons
            // equal shares of the row.
            ButtonKt.Button(onUseSmaller, buttonModifier, canUseSmaller, null, buttonColors, null, null, null, null, (Function3) ButtonLambdas.useSmallerLambda, composer, 805306368, 488);
            composer.startReplaceGroup(-554709900);
            boolean viewModelChanged = composer.changedInstance(sendViewModel);
            Object cachedOnKeep = composer.rememberedValue();
            if (viewModelChanged || cachedOnKeep == empty) {
                // Kind 0 reads the remember flag and then replaces the pending photo with a copy
                // built with true. It saves "original" as the large-photo preference only when the
                // flag is set.
                cachedOnKeep = new ToggleActionLambda(sendViewModel, rememberChoice, 0);
                composer.updateRememberedValue(cachedOnKeep);
            }
            Function0 onKeepOriginal = (Function0) cachedOnKeep;
            RuntimeBridges.end(composer, false);
            ButtonKt.OutlinedButton(onKeepOriginal, UiBridgesKt.weight(rowScope, modifier, true), false, null, null, null, null, null, null, (Function3) ButtonLambdas.keepOriginalLambda, composer, 805306368, 508);
            // This end(true) closes the button row node; the earlier end(true) calls closed the
            // title row and the checkbox row.
            RuntimeBridges.end(composer, true);
        }
        return Unit.INSTANCE;
    }

    public CompressionSummaryContent(SendReady sendReady, String speed, long originalBytes, NavHostController nav, MutableState resizeState, MutableState qualityState, MutableState compressedState, MutableState compressingState, MutableState errorTextState, MutableState rememberChoiceState, SendViewModel sendViewModel) {
        this.$photo = sendReady;
        this.$speed = speed;
        this.$originalBytes = originalBytes;
        this.$nav = nav;
        this.$resizeState$delegate = resizeState;
        this.$qualityState$delegate = qualityState;
        this.$compressed$delegate = compressedState;
        this.$compressing$delegate = compressingState;
        this.$errorText$delegate = errorTextState;
        this.$rememberChoice$delegate = rememberChoiceState;
        this.$viewModel = sendViewModel;
    }
}
