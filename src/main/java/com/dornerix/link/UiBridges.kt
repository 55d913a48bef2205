/*
 * Bridges for the link step (mapping/compose-ui.map, mapping/androidx.map): the UI's library calls where R8
 * dropped, reordered or specialized arguments, made a library getter static, or inlined private library
 * state. Each calls the real library.
 */
package com.dornerix.link

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Color is a value class over a ULong, so reinterpreting the long's 64 bits restores the exact
 * color.
 */
private fun color(packed: Long) = Color(packed.toULong())

/**
 * The mask keeps the unit bits above the low 32-bit float: 1 means sp, 2 means em, and any other
 * value gives Unspecified. Example: 0x141600000 has unit 1 and low bits 0x41600000, which
 * Float.fromBits reads as 14.0, giving 14.sp.
 */
private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

// Compose UI: static forms of companion getters (Alignment, ComposeUiNode, Color).
val alignTop: Alignment.Vertical get() = Alignment.Top
/**
 * Each getter reads the companion constant on every call, so Java reaches it through a plain
 * static method.
 */
val alignCenterVertically: Alignment.Vertical get() = Alignment.CenterVertically
val alignStart: Alignment.Horizontal get() = Alignment.Start
val alignEnd: Alignment.Horizontal get() = Alignment.End
// ComposeUiNode is internal to Kotlin callers (@PublishedApi): its companion is reached through the stub b1.k_2.
val nodeConstructor get() = b1.k_2.g.getConstructor()
/**
 * Like nodeConstructor, each of these getters reads one node callback from the same companion on
 * every access.
 */
val nodeSetModifier get() = b1.k_2.g.getSetModifier()
val nodeSetLocals get() = b1.k_2.g.getSetResolvedCompositionLocals()
val nodeSetMeasurePolicy get() = b1.k_2.g.getSetMeasurePolicy()
val nodeSetCompositeKeyHash get() = b1.k_2.g.getSetCompositeKeyHash()
/**
 * toLong keeps the ULong's bits unchanged, so color() turns these longs back into the same Color.
 */
val colorBlack: Long get() = Color.Black.value.toLong()
val colorTransparent: Long get() = Color.Transparent.value.toLong()
val colorUnspecified: Long get() = Color.Unspecified.value.toLong()

/**
 * Composed modifiers are expanded and resolved against the composer's current composition locals.
 */
fun materialize(modifier: Modifier, composer: Composer) = composer.materialize(modifier)

/**
 * copy changes only alpha and keeps red, green, blue and the color space. Example: alpha 0.5f
 * turns opaque black into half-transparent black, repacked as a long.
 */
fun colorWithAlpha(color: Long, alpha: Float) = color(color).copy(alpha = alpha).value.toLong()

/**
 * The brush paints a single color, so a packed color can be used where a Brush is required, such
 * as addPath's fill.
 */
fun solidColor(color: Long): Brush = SolidColor(color(color))

// Foundation layout: the Dp forms Java can't call, and arguments R8 made constant.
val fillMaxWidth: Modifier get() = Modifier.fillMaxWidth()
/**
 * Both use the default fraction 1f, so the element takes all of the space its parent offers.
 */
val fillMaxSize: Modifier get() = Modifier.fillMaxSize()
val arrangementStart: Arrangement.Horizontal get() = Arrangement.Start

/**
 * Floats from Java are dp counts: spacedBy(8f) puts 8 dp between neighbouring children.
 */
fun spacedBy(space: Float) = Arrangement.spacedBy(space.dp)

fun height(modifier: Modifier, height: Float) = modifier.height(height.dp)

fun size(modifier: Modifier, size: Float) = modifier.size(size.dp)

fun width(width: Float) = Modifier.width(width.dp)

/**
 * weight is a RowScope member, hence the with(scope). The weight is fixed at 1f, so weighted
 * children split the leftover width equally, and fill true makes each child take its whole share.
 */
fun weight(scope: RowScope, modifier: Modifier, fill: Boolean) = with(scope) { modifier.weight(1f, fill) }

/**
 * $changed 0 leaves the Spacer to compare its modifier itself on recomposition.
 */
fun spacer(modifier: Modifier, composer: Composer) = com.dornerix.link.real.SpacerKt.Spacer(modifier, composer, 0)

/**
 * Mask bit 1 zeroes the horizontal value and bit 2 the vertical one. Example: mask 1 with 16 and 8
 * gives padding(0.dp, 8.dp).
 */
fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) =
    modifier.padding(if (mask and 1 != 0) 0.dp else horizontal.dp, if (mask and 2 != 0) 0.dp else vertical.dp)

/**
 * Bits 1, 2, 4 and 8 stand for start, top, end and bottom; a set bit sends 0 dp whatever was
 * passed. Example: mask 5 zeroes start and end.
 */
fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) = modifier.padding(
    if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
    if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp,
)

/**
 * Bit 1 forces enabled to true and bit 2 drops label to null; the role argument is always null.
 * Example: mask 3 gives an enabled click with no label.
 */
fun clickable(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Unit, mask: Int) =
    modifier.clickable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else label, null, onClick)

// Drawing: DrawScope calls with alpha, color filter and blend mode left at their defaults.
fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) =
    scope.drawRoundRect(color(color), Offset(topLeft.toOffsetX(), topLeft.toOffsetY()), Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
        CornerRadius(Float.fromBits((cornerRadius ushr 32).toInt()), Float.fromBits(cornerRadius.toInt())), style ?: Fill)

/**
 * Bit 8 marks alpha as defaulted, which gives full opacity (1f).
 */
fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) =
    scope.drawRect(color(color), Offset(topLeft.toOffsetX(), topLeft.toOffsetY()), Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
        if (mask and 8 != 0) 1f else alpha)

/**
 * cap indexes Butt, Round and Square at 0, 1 and 2, so cap 1 gives Round. Bit 16 forces Butt
 * without reading cap; otherwise a cap outside 0..2 throws IndexOutOfBoundsException.
 */
fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
    scope.drawLine(color(color), Offset(start.toOffsetX(), start.toOffsetY()), Offset(end.toOffsetX(), end.toOffsetY()), strokeWidth,
        if (mask and 16 != 0) StrokeCap.Butt else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap])

/**
 * Offsets and sizes are packed with x or width as float bits in the high 32 bits and y or height
 * in the low 32 bits. Example: 0x4120000041A00000 gives x 10.0 and y 20.0.
 */
private fun Long.toOffsetX() = Float.fromBits((this ushr 32).toInt())
private fun Long.toOffsetY() = Float.fromBits(this.toInt())

// Text.
val fontFamilyMonospace: FontFamily get() = FontFamily.Monospace
/**
 * Both are shared FontWeight constants, SemiBold being weight 600 and Bold 700.
 */
val fontWeightSemiBold: FontWeight get() = FontWeight.SemiBold
val fontWeightBold: FontWeight get() = FontWeight.Bold

/** TextStyle's constructor as R8 specialized it: color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign and lineHeight. */
fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int) =
    TextStyle(color = if (mask and 1 != 0) Color.Unspecified else color(color), fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
        fontWeight = fontWeight, fontFamily = fontFamily)

/** KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType) with the values R8 unboxed to ints. */
fun keyboardOptions(capitalization: Int, autoCorrectEnabled: Boolean?, keyboardType: Int, mask: Int) = KeyboardOptions(
    capitalization = listOf(KeyboardCapitalization.None, KeyboardCapitalization.Characters, KeyboardCapitalization.Words, KeyboardCapitalization.Sentences)
        .getOrElse(capitalization) { KeyboardCapitalization.Unspecified },
    autoCorrectEnabled = autoCorrectEnabled,
    keyboardType = listOf(KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
        KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal).getOrElse(keyboardType) { KeyboardType.Unspecified },
)

// Material icons: R8 dropped the Icons.Filled receiver; the icons it inlined keep their caches here.
val shareIcon get() = Icons.Filled.Share
/**
 * The library builds each Icons.Filled vector on first access and caches it, so repeated reads
 * return the same ImageVector.
 */
val starIcon get() = Icons.Filled.Star
val lockIcon get() = Icons.Filled.Lock
val helpIcon get() = Icons.Filled.Info
val backIcon get() = Icons.AutoMirrored.Filled.ArrowBack
val sendAgainIcon get() = Icons.Filled.Refresh
/**
 * Each stays null until something assigns a built vector to it.
 */
var printIcon: ImageVector? = null
var deleteIcon: ImageVector? = null
var settingsIcon: ImageVector? = null

/** PathBuilder(); R8 gave its constructor an unused int. */
fun pathBuilder(unused: Int) = androidx.compose.ui.graphics.vector.PathBuilder()

/** PathBuilder's node list, which R8 read as the ArrayList field behind getNodes(). */
fun pathNodes(builder: androidx.compose.ui.graphics.vector.PathBuilder) = builder.nodes as ArrayList<PathNode>

/**
 * A 24 by 24 dp size over a 24-unit viewport matches the Material icon grid, so path coordinates
 * in 0..24 fill the icon. With autoMirror set, the icon is flipped in right-to-left layouts.
 */
fun imageVectorBuilder(name: String, autoMirror: Boolean) =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

/**
 * Stroke, fill alpha and fill type stay at the library defaults, and a null fill draws no fill.
 */
fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush?) = builder.addPath(nodes, fill = fill)

// Material3.
val buttonContentPadding get() = ButtonDefaults.ContentPadding

/**
 * The colors are positional, so a through l must follow CheckboxColors's constructor order, the
 * same order as the getters at the end of this file.
 */
fun checkboxColors(a: Long, b: Long, c: Long, d: Long, e: Long, f: Long, g: Long, h: Long, i: Long, j: Long, k: Long, l: Long) =
    CheckboxColors(color(a), color(b), color(c), color(d), color(e), color(f), color(g), color(h), color(i), color(j), color(k), color(l))

/**
 * The two zeros stand for the disabled container and content colors. $default 12 sets bits 4 and
 * 8, which marks them as defaulted, so the library supplies its own disabled colors.
 */
fun buttonColors(containerColor: Long, contentColor: Long, composer: Composer): ButtonColors =
    com.dornerix.link.real.ButtonDefaults.INSTANCE.`buttonColors-ro_MJ88`(containerColor, contentColor, 0, 0, composer, 0, 12)

/**
 * $default 4 marks the third parameter, passed as null, as defaulted, so the library's base shape
 * is used for the item at index among count items.
 */
fun segmentedItemShape(defaults: SegmentedButtonDefaults, index: Int, count: Int, composer: Composer): Shape =
    com.dornerix.link.real.SegmentedButtonDefaults.INSTANCE.itemShape(index, count, null, composer, 0, 4)

/** Surface without shadowElevation and border (R8 dropped them; the mask counts them as defaulted). */
fun surface(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, content: Any, composer: Composer, changed: Int, mask: Int) =
    com.dornerix.link.real.SurfaceKt.`Surface-T9BRK9s`(modifier, shape, color, contentColor, tonalElevation, 0f, null, content, composer, changed, mask or 0x60)

/**
 * The colors are derived from the given scheme alone; no composer is involved.
 */
fun defaultCheckboxColors(scheme: androidx.compose.material3.ColorScheme): CheckboxColors =
    com.dornerix.link.real.CheckboxDefaults.INSTANCE.`getDefaultCheckboxColors$material3_release`(scheme)

/** Checkbox whose $default R8 dropped: modifier, enabled and interactionSource defaulted. */
fun checkbox(checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?, interactionSource: Any?, composer: Composer, changed: Int) =
    com.dornerix.link.real.CheckboxKt.Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource, composer, changed, 0x2c)

/** SegmentedButton whose $default R8 dropped: modifier, enabled, border, interactionSource and icon defaulted. */
fun segmentedButton(scope: Any, selected: Boolean, onClick: Any, shape: Shape, modifier: Modifier?, enabled: Boolean, colors: Any?, border: Any?, interactionSource: Any?,
    icon: Any?, label: Any, composer: Composer, changed: Int, changed1: Int) =
    com.dornerix.link.real.SegmentedButtonKt.SegmentedButton(scope, selected, onClick, shape, modifier, enabled, colors, border, interactionSource, icon, label, composer, changed, changed1, 0x1d8)

// LazyColumn: the lambdas of the inlined items(list, key) and item().
fun itemKeys(key: (Any?) -> Any, kind: Int, items: List<*>): (Int) -> Any = { index -> key(items[index]) }

/**
 * Every index gets the null content type, so all items count as one type and may reuse each
 * other's compositions.
 */
fun itemTypes(kind: Int, items: List<*>): (Int) -> Any? = { null }

/**
 * Every index gets the same fixed type.
 */
fun itemType(kind: Int, type: Any?): (Int) -> Any? = { type }

/** The trailing item() of the help list: its content is ButtonLambdas.emptyLambda (Spacer). */
@Suppress("UNCHECKED_CAST")
fun trailingItem(kind: Int): (androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int) -> Unit = { scope, _, composer, changed ->
    (app.share.ButtonLambdas.emptyLambda as (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit)(scope, composer, changed and 14)
}

// Navigation.
fun navigate(controller: NavController, route: String, options: NavOptions?, mask: Int) = controller.navigate(route, if (mask and 2 != 0) null else options)

/** R8 made the popUpTo target a constant: every caller pops up to the start route. */
fun NavOptionsBuilder.popUpToHome(block: (PopUpToBuilder) -> Unit) = popUpTo("home", block)

/**
 * An empty block leaves inclusive and saveState false, so popping stops at the target and keeps it
 * on the stack.
 */
val popUpToDefault: (PopUpToBuilder) -> Unit get() = {}

/**
 * A null argument list becomes an empty one; transitions and deep links keep their defaults.
 */
fun composable(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: @androidx.compose.runtime.Composable AnimatedContentScope.(NavBackStackEntry) -> Unit, mask: Int) =
    builder.composable(route, arguments ?: emptyList(), content = content)

/** NavHost whose startDestination ("home") and $default R8 made constant. */
fun navHost(controller: NavHostController, modifier: Modifier?, alignment: Any?, route: String?, enter: Any?, exit: Any?, popEnter: Any?, popExit: Any?, sizeTransform: Any?,
    builder: Any, composer: Composer, changed: Int, changed1: Int) =
    com.dornerix.link.real.NavHostKt.NavHost(controller, "home", modifier, alignment, route, enter, exit, popEnter, popExit, sizeTransform, builder, composer, changed, changed1, 0x3fc)

/**
 * saveState returns the controller's back stack as a Bundle, or null when there is nothing to
 * save; contextLambda kind 1 turns it back into a controller.
 */
val navControllerSave: (SaverScope, NavHostController) -> Bundle? get() = { _, controller -> controller.saveState() }

/**
 * With Saver, a null from restore means nothing is restored, so rememberSaveable falls back to its
 * initializer.
 */
fun navControllerSaver(save: (SaverScope, NavHostController) -> Bundle?, unused: Int, restore: (Bundle) -> NavHostController?): Saver<NavHostController, Bundle> =
    Saver(save, restore)

/**
 * A bare controller has no navigators for composable or dialog destinations. Adding
 * ComposeNavigator and DialogNavigator lets graphs built with composable() and dialog() be
 * navigated, and both must be in place before a graph is set.
 */
fun createNavController(context: Context) = NavHostController(context).apply {
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}

/** The lambdas R8 grouped that take a Context: 1 restores a NavHostController saved by navControllerSave. */
fun contextLambda(context: Context, kind: Int): (Any?) -> Any? = when (kind) {
    // Kind 0 blocks on the camera provider's future with get(), so the call waits until CameraX
    // has finished initializing. Its argument is not read, and any kind other than 0 or 1 throws.
    0 -> { _ -> androidx.camera.lifecycle.ProcessCameraProvider.getInstance(context).get() }
    // The state is restored on a fresh controller before any graph is set, so NavHost applies the
    // saved back stack when it sets the graph. A null state restores nothing.
    1 -> { state -> createNavController(context).apply { restoreState(state as Bundle?) } }
    else -> throw IllegalArgumentException("context lambda $kind")
}

/**
 * Each call of the returned function builds a new controller with both navigators.
 */
fun navControllerFactory(kind: Int, context: Context): () -> NavHostController = { createNavController(context) }

/** NavOptionsBuilder's state as R8 inlined its build() (ReviewFlow): set field by field, then built. */
class NavOptionsDraft {
    /**
     * These defaults match a fresh NavOptionsBuilder: not single-top and no state restore.
     */
    @JvmField var singleTop = false
    @JvmField var restoreState = false
    /**
     * Id -1 with a null route means there is no popUpTo target.
     */
    @JvmField var popUpToId = -1
    @JvmField var popUpToRoute: String? = null
    @JvmField var popUpToInclusive = false
    @JvmField var popUpToSaveState = false

    /**
     * A non-null route takes precedence over the id. Example: route "home" with inclusive true
     * pops up to and including home. With route null and id -1, the options pop nothing.
     */
    fun build(): NavOptions {
        val builder = NavOptions.Builder().setLaunchSingleTop(singleTop).setRestoreState(restoreState)
        val route = popUpToRoute
        return (if (route != null) builder.setPopUpTo(route, popUpToInclusive, popUpToSaveState) else builder.setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)).build()
    }
}

/**
 * Returns the same builder it was given.
 */
fun argumentBuilder(builder: androidx.navigation.NavArgumentBuilder) = builder

/** NavArgument.Builder.setDefaultValue marks the default present; R8 wrote that flag on its own after it. */
fun setDefaultValuePresent(builder: androidx.navigation.NavArgumentBuilder, present: Boolean) {
    // Writing the current value back through the setter marks the default as present without
    // changing it; false changes nothing.
    if (present) builder.defaultValue = builder.defaultValue
}

/**
 * Each read returns a fresh draft with default fields, independent of the receiver, so its fields
 * must be set before build().
 */
@get:JvmName("navOptionsDraft") val NavOptionsBuilder.navOptionsDraft get() = NavOptionsDraft()

/**
 * Each read builds options from the receiver's current state and reads one flag from them;
 * popUpToSaveState below does the same.
 */
@get:JvmName("popUpToInclusive") val NavOptionsBuilder.popUpToInclusive get() = com.dornerix.link.real.NavOptionsBuilder.build(this).isPopUpToInclusive()

@get:JvmName("popUpToSaveState") val NavOptionsBuilder.popUpToSaveState get() = com.dornerix.link.real.NavOptionsBuilder.build(this).shouldPopUpToSaveState()

// Activity: enableEdgeToEdge as R8 inlined it into MainActivity.onCreate.
fun systemBarStyle(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: (Resources) -> Boolean) = when (nightMode) {
    // MODE_NIGHT_YES forces dark bars and MODE_NIGHT_NO light ones. Other modes use auto, which
    // asks detectDarkMode to choose between the two scrims.
    UiModeManager.MODE_NIGHT_YES -> SystemBarStyle.dark(darkScrim)
    UiModeManager.MODE_NIGHT_NO -> SystemBarStyle.light(lightScrim, darkScrim)
    else -> SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)
}

/**
 * Used with SystemBarStyle.auto, this detector makes the bars always use the dark scrim.
 */
val darkModeAlways: (Resources) -> Boolean get() = { true }

/**
 * The mask keeps only the night bits. Example: uiMode 0x21 (night yes, normal type) masks to 0x20,
 * which equals UI_MODE_NIGHT_YES, so the result is true.
 */
val darkModeFromResources: (Resources) -> Boolean get() =
    { resources -> resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES }

/** EdgeToEdgeApi26..30 are private to the library; EdgeToEdge.enable picks the same one by API level. */
class EdgeToEdgeSetup {
    /**
     * window.context must be a ComponentActivity or the cast throws ClassCastException.
     * enableEdgeToEdge works out the bars' darkness from the two styles itself.
     */
    fun setUp(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) =
        (window.context as ComponentActivity).enableEdgeToEdge(statusBarStyle, navigationBarStyle)

    /** enable() already adjusted the cutout mode. */
    fun adjustLayoutInDisplayCutoutMode(window: Window) = Unit
}

/**
 * Wrap-content on both axes, built anew on each read.
 */
val defaultContentLayoutParams get() = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

// Lifecycle: lifecycleScope as R8 inlined it; the reference already holds the lifecycle's registered scope.
fun lifecycleScopeRef(lifecycle: Lifecycle) = AtomicReference<Any?>(lifecycle.coroutineScope)

/** LifecycleCoroutineScopeImpl is internal to Kotlin callers; the stub androidx.lifecycle.q_2 names it. */
fun registerScope(scope: androidx.lifecycle.q_2, continuation: kotlin.coroutines.Continuation<*>?): suspend CoroutineScope.() -> Unit = { scope.register() }

// Kotlin stdlib functions the UI reaches under ScreenHelpers' name.
fun closeWithSuppressed(closeable: java.io.Closeable?, cause: Throwable?) {
    // A null closeable does nothing.
    if (closeable == null) return
    // Without a cause, an exception from close propagates. With a cause, it is added to cause as
    // suppressed, so the first failure stays the primary one.
    if (cause == null) closeable.close() else try { closeable.close() } catch (e: Throwable) { cause.addSuppressed(e) }
}

// Material3 composables whose JVM names Kotlin mangled for their value-class parameters (Color, TextUnit, Dp);
// called with the $changed and $default masks as the code passes them.
fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, mask: Int) =
    com.dornerix.link.real.TextKt.`Text--4IGK_g`(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask)

/**
 * tint is a packed Color passed straight to the mangled Icon, with changed and mask forwarded
 * unchanged.
 */
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
    com.dornerix.link.real.IconKt.`Icon-ww6aTOc`(imageVector, contentDescription, modifier, tint, composer, changed, mask)

/**
 * strokeWidth is a raw dp count and strokeCap the cap's int value, both forwarded unchanged with
 * the masks.
 */
fun circularProgressIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, composer: Composer, changed: Int, mask: Int) =
    com.dornerix.link.real.ProgressIndicatorKt.`CircularProgressIndicator-LxG7B9w`(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, mask)

// Geometry: DrawScope's size, Size's and Offset's members on the packed longs Java holds, and the boxed Offset and
// IntSize values it puts in and takes out of objects (JvmName keeps the names Kotlin would mangle for them).
fun drawSize(scope: DrawScope): Size = scope.size

/**
 * Width comes from the high 32 bits. Example: 0x4120000041A00000 has width 10.0, height 20.0 and
 * minDimension 10.0.
 */
fun sizeWidth(size: Long) = size.toSize().width

fun sizeHeight(size: Long) = size.toSize().height

/**
 * minDimension is the smaller of the two sides.
 */
fun minDimension(size: Long) = size.toSize().minDimension

/**
 * unpackFloat1 reads the high half and unpackFloat2 the low half, the same layout toOffsetX and
 * toOffsetY use.
 */
private fun Long.toSize() = Size(androidx.compose.ui.util.unpackFloat1(this), androidx.compose.ui.util.unpackFloat2(this))

/**
 * Offsets use the same packing as sizes, so x is the high half and y the low half.
 */
fun offsetX(offset: Long) = offset.toOffsetX()

fun offsetY(offset: Long) = offset.toOffsetY()

/**
 * Always boxes a new Offset; it never returns null despite the nullable type.
 */
fun offset(packed: Long): Offset? = Offset(packed.toOffsetX(), packed.toOffsetY())

/**
 * The inverse of offset(): x goes into the high bits and y into the low bits. A null offset throws
 * NullPointerException through !!.
 */
@JvmName("packedOffset")
fun packedOffset(offset: Offset?): Long = androidx.compose.ui.util.packFloats(offset!!.x, offset.y)

/**
 * Width goes into the high 32 bits and height into the low 32 bits; a null size throws
 * NullPointerException.
 */
@JvmName("packedIntSize")
fun packedIntSize(size: androidx.compose.ui.unit.IntSize?): Long = androidx.compose.ui.util.packInts(size!!.width, size.height)

// CheckboxColors' colors, whose getters Kotlin mangled for the Color they return.
fun checkedCheckmarkColor(colors: CheckboxColors) = colors.checkedCheckmarkColor.value.toLong()

/**
 * Each of these getters returns a Color's bits as a long, which color() turns back into the same
 * Color.
 */
fun uncheckedCheckmarkColor(colors: CheckboxColors) = colors.uncheckedCheckmarkColor.value.toLong()

fun checkedBoxColor(colors: CheckboxColors) = colors.checkedBoxColor.value.toLong()

fun uncheckedBoxColor(colors: CheckboxColors) = colors.uncheckedBoxColor.value.toLong()

fun disabledCheckedBoxColor(colors: CheckboxColors) = colors.disabledCheckedBoxColor.value.toLong()

fun disabledUncheckedBoxColor(colors: CheckboxColors) = colors.disabledUncheckedBoxColor.value.toLong()

fun disabledIndeterminateBoxColor(colors: CheckboxColors) = colors.disabledIndeterminateBoxColor.value.toLong()

/**
 * The border colors follow the box colors, in the same order as checkboxColors' parameters h
 * through l.
 */
fun checkedBorderColor(colors: CheckboxColors) = colors.checkedBorderColor.value.toLong()

fun uncheckedBorderColor(colors: CheckboxColors) = colors.uncheckedBorderColor.value.toLong()

fun disabledBorderColor(colors: CheckboxColors) = colors.disabledBorderColor.value.toLong()

fun disabledUncheckedBorderColor(colors: CheckboxColors) = colors.disabledUncheckedBorderColor.value.toLong()

/**
 * Like the getters above, this returns the packed bits unchanged.
 */
fun disabledIndeterminateBorderColor(colors: CheckboxColors) = colors.disabledIndeterminateBorderColor.value.toLong()
