package app.share;


import com.dornerix.core.Airgap_coreKt;

import java.util.List;

import app.features.ImageOptions;
import app.dornerix.ui.ScreenHelpers;

/**
 * Content of the compress prompt: a header row, size and quality pickers, a single status line, a
 * remember-choice row and two buttons.
 */
public final class CompressionSummaryContent implements r3.e_2 {
    public final SendReady $photo;
    public final String $speed;
    public final long $originalBytes;
    public final f2.F_2 $nav;
    public final r0.V_2 $resizeState$delegate;
    public final r0.V_2 $qualityState$delegate;
    public final r0.V_2 $compressed$delegate;
    public final r0.V_2 $compressing$delegate;
    public final r0.V_2 $errorText$delegate;
    public final r0.V_2 $rememberChoice$delegate;
    public final SendViewModel $viewModel;

    @Override
    public final Object j(Object composerArg, Object changedArg) {
        r0.o_2 composer = (r0.o_2) composerArg;
        // When the low two flag bits equal 2 and D() is true, only R() runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.D()) {
            composer.R();
        } else {
            D0.f_2 verticalAlignment = D0.b_2.V;
            D0.l_2 modifier = D0.l_2.a;
            Z.b_2 arrangement = Z.j_2.a;
            Z.P_2 headerPolicy = Z.O_2.a(arrangement, verticalAlignment, composer, 48);
            int headerHash = composer.P;
            r0.f0_2 headerLocals = composer.m();
            D0.o_2 headerModifier = D0.a_2.d(modifier, composer);
            b1.k_2.g.getClass();
            b1.i_2 nodeFactory = b1.j_2.b;
            // The same node setup repeats for the header, checkbox and button rows, using the same
            // factory and setters; each row ends with p(true).
            composer.a0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            b1.h_2 setMeasurePolicy = b1.j_2.f;
            r0.d_2.T(headerPolicy, composer, setMeasurePolicy);
            b1.h_2 setLocals = b1.j_2.e;
            r0.d_2.T(headerLocals, composer, setLocals);
            b1.h_2 setCompositeHash = b1.j_2.g;
            // The composite hash is written only when O is true or the stored value differs from
            // this row's hash.
            if (composer.O || !s3.j_2.a(composer.M(), Integer.valueOf(headerHash))) {
                A.f_2.q(headerHash, composer, headerHash, setCompositeHash);
            }
            b1.h_2 setModifier = b1.j_2.d;
            r0.d_2.T(headerModifier, composer, setModifier);
            Z.S_2 rowScope = Z.S_2.a;
            long textColor = AppScreens.textColor;
            long fontSize = q1.q_2.d(18);
            p1.k_2 fontWeight = p1.k_2.P;
            app.sheet.P1_2.b("Make this photo smaller?", rowScope.b(modifier, true), textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
            ScreenHelpers.HelpNavButton(this.$nav, "photos", composer, 48);
            composer.p(true);
            long secondaryTextColor = AppScreens.secondaryTextColor;
            app.sheet.P1_2.b("Size", null, secondaryTextColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            List resolutionOptions = ImageOptions.resolutionOptions;
            r0.V_2 resizeState = this.$resizeState$delegate;
            // The resize state must hold a Number; its int value selects the option.
            Integer selectedSize = Integer.valueOf(((Number) resizeState.getValue()).intValue());
            composer.W(-581891863);
            Object cachedOnSize = composer.M();
            r0.P_2 empty = r0.l_2.a;
            // These picker callbacks are built once and then reused. They capture only final state
            // fields, which are fixed for this instance.
            if (cachedOnSize == empty) {
                cachedOnSize = new StateSetter(resizeState, 0);
                composer.g0(cachedOnSize);
            }
            r3.c_2 onSizeSelected = (r3.c_2) cachedOnSize;
            composer.p(false);
            ScreenHelpers.OptionsSection(resolutionOptions, selectedSize, onSizeSelected, composer, 384);
            app.sheet.P1_2.b("Quality", null, secondaryTextColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
            List qualityOptions = ImageOptions.qualityOptions;
            r0.V_2 qualityState = this.$qualityState$delegate;
            Integer selectedQuality = Integer.valueOf(((Number) qualityState.getValue()).intValue());
            composer.W(-581888020);
            Object cachedOnQuality = composer.M();
            if (cachedOnQuality == empty) {
                cachedOnQuality = new StateSetter(qualityState, 1);
                composer.g0(cachedOnQuality);
            }
            r3.c_2 onQualitySelected = (r3.c_2) cachedOnQuality;
            composer.p(false);
            ScreenHelpers.OptionsSection(qualityOptions, selectedQuality, onQualitySelected, composer, 384);
            CompressedPhoto compressed = (CompressedPhoto) this.$compressed$delegate.getValue();
            r0.N0_2 compressingState = this.$compressing$delegate;
            // Status priority is the compressing text, then the size and time summary, then an
            // error, then nothing. Only one of these ever shows.
            if ((Boolean) compressingState.getValue()) {
                composer.W(-581885411);
                app.sheet.P1_2.b("Making a smaller copy...", null, secondaryTextColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
                composer.p(false);
            } else if (compressed != null) {
                composer.W(-858472721);
                // The time estimates use payload byte lengths, while the size text uses
                // $originalBytes and compressed.sizeBytes, so the two pairs may come from
                // different counts.
                long originalLength = this.$photo.payload.getBytes().length;
                String speed = this.$speed;
                float originalEta = Airgap_coreKt.lightEtaForScreen_5abEEE4(originalLength, speed, 1080, 2000);
                float compressedEta = Airgap_coreKt.lightEtaForScreen_5abEEE4(compressed.payload.getBytes().length, speed, 1080, 2000);
                app.sheet.P1_2.b(e3.m_2.t(this.$originalBytes) + " to " + e3.m_2.t(compressed.sizeBytes) + ". About " + e3.m_2.S(originalEta) + " to " + e3.m_2.S(compressedEta) + " at this speed.", null, AppScreens.accentColor, q1.q_2.d(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                composer.p(false);
            } else {
                r0.N0_2 errorState = this.$errorText$delegate;
                if ((String) errorState.getValue() != null) {
                    composer.W(-581865466);
                    // This is reached only when the error state was non-null; the value is read a
                    // second time before display.
                    String errorText = (String) errorState.getValue();
                    s3.j_2.c(errorText);
                    app.sheet.P1_2.b(errorText, null, AppScreens.errorColor, q1.q_2.d(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                    composer.p(false);
                } else {
                    composer.W(-857909978);
                    composer.p(false);
                }
            }
            D0.o_2 fillWidth = androidx.compose.foundation.layout.c_2.a;
            composer.W(-581862324);
            Object cachedOnRowClick = composer.M();
            r0.V_2 rememberChoice = this.$rememberChoice$delegate;
            if (cachedOnRowClick == empty) {
                // Tapping the row and changing the checkbox both act on rememberChoice, so the
                // whole row serves as the toggle.
                cachedOnRowClick = new BooleanStateAction(rememberChoice, 2);
                composer.g0(cachedOnRowClick);
            }
            r3.a_2 onRowClick = (r3.a_2) cachedOnRowClick;
            composer.p(false);
            D0.o_2 clickableRow = androidx.compose.foundation.a_2.d(fillWidth, false, null, onRowClick, 7);
            Z.P_2 checkRowPolicy = Z.O_2.a(arrangement, verticalAlignment, composer, 48);
            int checkRowHash = composer.P;
            r0.f0_2 checkRowLocals = composer.m();
            D0.o_2 checkRowModifier = D0.a_2.d(clickableRow, composer);
            composer.a0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            r0.d_2.T(checkRowPolicy, composer, setMeasurePolicy);
            r0.d_2.T(checkRowLocals, composer, setLocals);
            if (composer.O || !s3.j_2.a(composer.M(), Integer.valueOf(checkRowHash))) {
                A.f_2.q(checkRowHash, composer, checkRowHash, setCompositeHash);
            }
            r0.d_2.T(checkRowModifier, composer, setModifier);
            boolean remembered = (Boolean) rememberChoice.getValue();
            composer.W(-554729432);
            Object cachedOnChecked = composer.M();
            if (cachedOnChecked == empty) {
                cachedOnChecked = new StateSetter(rememberChoice, 2);
                composer.g0(cachedOnChecked);
            }
            r3.c_2 onCheckedChange = (r3.c_2) cachedOnChecked;
            composer.p(false);
            long accentColor = AppScreens.accentColor;
            long backgroundColor = AppScreens.backgroundColor;
            long mutedColor = K0.u_2.g;
            o0.v_2 defaults = o0.f0_2.i((app.sheet.H_2) composer.k(app.sheet.J_2.a));
            long baseColor = K0.u_2.f;
            // 16L is the unspecified color; those slots fall back to the theme defaults.
            long color1 = backgroundColor != 16L ? backgroundColor : defaults.a;
            long color2 = baseColor != 16L ? baseColor : defaults.b;
            long color3 = accentColor != 16L ? accentColor : defaults.c;
            long color4 = baseColor != 16L ? baseColor : defaults.d;
            long color5 = mutedColor != 16L ? mutedColor : defaults.e;
            long color6 = baseColor != 16L ? baseColor : defaults.f;
            long color7 = mutedColor != 16L ? mutedColor : defaults.g;
            long color8 = accentColor != 16L ? accentColor : defaults.h;
            long color9 = mutedColor != 16L ? mutedColor : defaults.i;
            long color10 = mutedColor != 16L ? mutedColor : defaults.j;
            long color11 = mutedColor != 16L ? mutedColor : defaults.k;
            long color12 = mutedColor != 16L ? mutedColor : defaults.l;
            o0.y_2.a(remembered, onCheckedChange, null, false, new o0.v_2(color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, color11, color12), null, composer, 48);
            app.sheet.P1_2.b("Remember my choice", null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131066);
            composer.p(true);
            Z.P_2 buttonRowPolicy = Z.O_2.a(Z.j_2.g(10), D0.b_2.U, composer, 6);
            int buttonRowHash = composer.P;
            r0.f0_2 buttonRowLocals = composer.m();
            D0.o_2 buttonRowModifier = D0.a_2.d(modifier, composer);
            composer.a0();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.j0();
            }
            r0.d_2.T(buttonRowPolicy, composer, setMeasurePolicy);
            r0.d_2.T(buttonRowLocals, composer, setLocals);
            if (composer.O || !s3.j_2.a(composer.M(), Integer.valueOf(buttonRowHash))) {
                A.f_2.q(buttonRowHash, composer, buttonRowHash, setCompositeHash);
            }
            r0.d_2.T(buttonRowModifier, composer, setModifier);
            // The use button is enabled only when a compressed result exists and compression is
            // not running.
            boolean canUseSmaller = compressed != null && !((Boolean) compressingState.getValue()).booleanValue();
            o0.l_2 buttonColors = o0.m_2.a(accentColor, backgroundColor, composer);
            D0.o_2 buttonModifier = rowScope.b(modifier, true);
            composer.W(-554720799);
            SendViewModel sendViewModel = this.$viewModel;
            // The handler is rebuilt when compressed or the viewModel changes, so a click never
            // acts on an older result.
            boolean useInputsChanged = composer.h(compressed) | composer.h(sendViewModel);
            Object cachedOnUse = composer.M();
            if (useInputsChanged || cachedOnUse == empty) {
                cachedOnUse = new ActionTask(compressed, sendViewModel, rememberChoice, 1);
                composer.g0(cachedOnUse);
            }
            r3.a_2 onUseSmaller = (r3.a_2) cachedOnUse;
            composer.p(false);
            o0.f0_2.b(onUseSmaller, buttonModifier, canUseSmaller, null, buttonColors, null, null, null, null, ButtonLambdas.useSmallerLambda, composer, 805306368, 488);
            composer.W(-554709900);
            boolean viewModelChanged = composer.h(sendViewModel);
            Object cachedOnKeep = composer.M();
            if (viewModelChanged || cachedOnKeep == empty) {
                // Id 0 reads rememberChoice as its keep-original flag. The keep button is never
                // disabled, unlike the use button.
                cachedOnKeep = new ToggleActionLambda(sendViewModel, rememberChoice, 0);
                composer.g0(cachedOnKeep);
            }
            r3.a_2 onKeepOriginal = (r3.a_2) cachedOnKeep;
            composer.p(false);
            o0.f0_2.f(onKeepOriginal, rowScope.b(modifier, true), false, null, null, null, null, null, null, ButtonLambdas.keepOriginalLambda, composer, 805306368, 508);
            composer.p(true);
        }
        return d3.s_2.a;
    }

    public CompressionSummaryContent(SendReady sendReady, String speed, long originalBytes, f2.F_2 nav, r0.V_2 resizeState, r0.V_2 qualityState, r0.V_2 compressedState, r0.V_2 compressingState, r0.V_2 errorTextState, r0.V_2 rememberChoiceState, SendViewModel sendViewModel) {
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
