/*
 * Compose building blocks for several app screens: the large-photo prompt and its settings,
 * segmented and radio option pickers, a password field, the help list with favourite stars, the
 * activation QR page, the unlock page and purchase buttons. It also holds a few plain functions
 * for opening links, closing resources and packing floats. Several screens keep their state in
 * MutableState objects and hand them, through cast(), to callback and content objects from
 * app.share that act on them. Photo settings come from the preference keys photo_edge,
 * photo_quality, large_photos and large_over, and help favourites from help_favourites.
 */
@file:JvmName("ScreenHelpers")

package app.dornerix.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import app.share.AutosaveLauncher
import app.share.BackgroundTaskAction
import app.share.BillingRefreshAction
import app.share.Body
import app.share.ButtonLabelContent
import app.share.ButtonLambdas
import app.share.AppScreens
import app.share.CompressionSummaryContent
import app.share.GoHomeAction
import app.share.PlanSegmentLambda
import app.share.RunGuarded
import app.share.Screen
import app.share.ScreenContent
import app.share.ScreenEffects
import app.share.SendReady
import app.share.SettingsUpdater
import app.share.SendViewModel
import app.share.SmallPhoto
import app.share.cast
import app.features.ImageOptions
import app.util.prefs
import app.share.color
import com.dornerix.core.Airgap_coreKt
import com.dornerix.core.FfiHelpTopic
import java.io.Closeable
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.StateFlow

/** The large-photo prompt of preflight; [speed] is the light speed its estimates use. */
@Composable
fun PhotoScreen(nav: NavHostController, vm: SendViewModel, item: SendReady, speed: String) {
    val prefs = vm.settings.sharedPreferences
    // rememberSaveable keeps the choice across configuration changes; a missing preference falls
    // back to 1600 here and to 70 for quality.
    val edge = rememberSaveable { mutableStateOf(prefs.getInt("photo_edge", 1600)) }
    val quality = rememberSaveable { mutableStateOf(prefs.getInt("photo_quality", 70)) }
    // Keyed on item, so a new item starts with no compressed result instead of the previous
    // photo's.
    val compressed = remember(item) { mutableStateOf<SmallPhoto?>(null) }
    val compressing = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val rememberChoice = remember { mutableStateOf(false) }
    // Keyed on the item and both settings: changing edge or quality cancels the running
    // compression and starts a new one with the new values.
    LaunchedEffect(item, edge.value, quality.value) {
        RunGuarded(vm, compressing.cast(), error.cast(), edge.cast(), quality.cast(), compressed.cast()).run()
    }
    // No photo counts as 0 bytes in the summary.
    val original = item.photo?.length() ?: 0L
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Body(
            CompressionSummaryContent(
                item, speed, original, nav.cast(), edge.cast(), quality.cast(), compressed.cast(),
                compressing.cast(), error.cast(), rememberChoice.cast(), vm,
            ),
        )
    }
}

/** A row of segmented buttons, one per (value, label) pair. */
@Composable
fun OptionsSection(options: List<Pair<Any?, String>>, selected: Any?, onSelect: (Any?) -> Unit) {
    // The buttons come from PlanSegmentLambda, which gets the options, the current selection and
    // the callback.
    SingleChoiceSegmentedButtonRow(
        Modifier.fillMaxWidth(), content = PlanSegmentLambda(options, selected, onSelect.cast()).cast(),
    )
}

@Composable
fun OptionRadioGroup(options: List<String>, selectedLabel: String, onSelect: (String) -> Unit) {
    Column {
        // Selection is by label equality, so two equal labels would both show as selected and
        // report the same label.
        for (label in options) {
            // The whole row is selectable and the radio button has its own click; both report the
            // same label, so a tap anywhere on the row selects it.
            Row(
                Modifier.fillMaxWidth().selectable(label == selectedLabel) { onSelect(label) }.padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(label == selectedLabel, { onSelect(label) })
                Text(label, color = AppScreens.textColor.color)
            }
        }
    }
}

@Composable
fun PasswordField(value: String, onChange: (String) -> Unit) {
    // Masks the typed characters and asks for a password keyboard; singleLine keeps Enter from
    // adding a newline.
    OutlinedTextField(
        value, onChange, Modifier.fillMaxWidth(), label = { Body(ScreenContent(20)) }, singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    )
}

@Composable
fun ShowTextPreview(text: String?) {
    // Null, empty and whitespace-only text draw nothing, so callers can pass an optional message
    // straight in.
    if (!text.isNullOrBlank()) Text(text, color = AppScreens.secondaryTextColor.color, fontSize = 14.sp)
}

/** The help topics, each with a favourite star. */
@Composable
fun HelpListScreen(nav: NavHostController, topic: String?) {
    // Loaded once per composition; if the core call throws, the list is empty and only the title
    // bar shows.
    val topics = remember { runCatching { Airgap_coreKt.helpTopics() }.getOrDefault(emptyList()) }
    // Booleans sort false before true, so descending puts the matching topic first; the sort is
    // stable, so [a, b, c] with topic b becomes [b, a, c], and a null or unknown topic leaves the
    // order unchanged.
    val ordered = remember(topics, topic) { topics.sortedByDescending { it.id == topic } }
    val prefs = LocalContext.current.prefs
    val favourites = remember {
        // Seeds the observable map from the stored set, each stored id mapped to true; the empty
        // default covers a missing key.
        mutableStateMapOf<String, Boolean>().apply { prefs.getStringSet("help_favourites", emptySet())!!.forEach { put(it, true) } }
    }
    LaunchedEffect(favourites) {
        // snapshotFlow re-reads the ids marked true after each map change and emits only when that
        // set differs; each emission overwrites the stored set, so an unstarred id drops out of
        // the preference.
        snapshotFlow { favourites.filterValues { it }.keys.toSet() }.collect { prefs.edit().putStringSet("help_favourites", it).apply() }
    }
    Column(Modifier.fillMaxSize().padding(horizontal = 20.dp, vertical = 12.dp)) {
        AppScreens.TitleBar("Help", "", { nav.popBackStack() })
        // Every item composed inside sees the opened topic; outside the provider the local is
        // null.
        CompositionLocalProvider(LocalHelpTopic provides topic) {
            LazyColumn(Modifier.fillMaxSize(), content = ScreenEffects(ordered, 0, favourites).cast())
        }
    }
}

/** The topic the help route was opened on: its item starts open. */
private val LocalHelpTopic = compositionLocalOf<String?> { null }

@Composable
fun HelpNavButton(nav: NavHostController, topic: String) {
    // Builds the help route with the topic as its query argument, which HelpListScreen receives as
    // topic and puts first.
    IconButton({ nav.navigate("help?topic=$topic") }) { Body(ScreenContent.HelpTitle) }
}

@Composable
fun HelpTopicItem(topic: FfiHelpTopic, favourite: Boolean, onToggle: () -> Unit) {
    val opened = LocalHelpTopic.current == topic.id
    // Saved per topic id, so each item keeps its own open state across recreation; only the opened
    // topic starts expanded.
    var open by rememberSaveable(topic.id) { mutableStateOf(opened) }
    // A tap anywhere on the item flips it open or closed, while the star button handles its own
    // taps.
    Column(Modifier.fillMaxWidth().clickable { open = !open }.padding(vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                topic.title, Modifier.weight(1f), color = AppScreens.textColor.color,
                fontSize = 16.sp, fontWeight = FontWeight.Medium,
            )
            IconButton(onToggle) {
                // The description and tint follow favourite, so screen readers announce what a tap
                // will do.
                Icon(
                    Icons.Filled.Star, if (favourite) "Remove from favourites" else "Add to favourites",
                    tint = (if (favourite) AppScreens.accentColor else AppScreens.outlinedButtonColor).color,
                )
            }
        }
        if (open) Text(topic.body, color = AppScreens.secondaryTextColor.color, fontSize = 14.sp)
    }
}

@Composable
private fun ProBadgeContent() {
    Text(
        "PRO", Modifier.background(AppScreens.accentColor.color, RoundedCornerShape(4.dp)).padding(horizontal = 5.dp, vertical = 1.dp),
        color = AppScreens.backgroundColor.color, fontSize = 10.sp, fontWeight = FontWeight.Bold,
    )
}

/**
 * Held as a value so ProBadge can invoke the composable as a plain function.
 */
private val proBadge: @Composable () -> Unit = { ProBadgeContent() }

// R8 put the composer after the flags here, so this runs the composable lambda by hand.
fun ProBadge(changed: Int, composer: Composer) {
    // A composable lambda takes the Composer and the changed flags as extra parameters, so it is
    // cast to that function type and called with them directly.
    proBadge.cast<(Composer, Int) -> Unit>()(composer, changed)
}

@Composable
fun ActivationQrScreen(offlineKey: String, message: String?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The screen must be hosted in a ComponentActivity; any other context makes this cast
        // throw.
        val activity = LocalContext.current as ComponentActivity
        val url = remember(offlineKey) {
            // ViewModelProvider on the activity returns the activity-scoped SendViewModel, so the
            // device id matches the rest of the activity; the URL is rebuilt only when offlineKey
            // changes.
            Airgap_coreKt.activationPageUrl(offlineKey, ViewModelProvider(activity)[SendViewModel::class.java].deviceId.value)
        }
        Text("No internet here. Open this page on a device that has it, then scan the code it shows.", color = AppScreens.secondaryTextColor.color, fontSize = 13.sp)
        // The URL's UTF-8 bytes are encoded once per URL, not on every recomposition.
        AppScreens.QrCodeImage(remember(url) { Airgap_coreKt.encodeSingleQr_EK_6454(url.toByteArray(), 6) })
        Text(offlineKey, color = AppScreens.textColor.color, fontSize = 14.sp, fontFamily = FontFamily.Monospace)
        ShowTextPreview(message)
    }
}

/** password: the sealed payload waits in the view model; the right password opens review (ReviewFlow). */
@Composable
fun UnlockScreen(nav: NavHostController, vm: SendViewModel) {
    // Typed Any? so they can be handed on through cast(); input holds a String, busy a Boolean and
    // error a String or null.
    val input = remember { mutableStateOf<Any?>("") }
    val busy = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    Screen(nav, "Password") {
        Text("What came is protected with a password. Type the password the sender chose.", color = AppScreens.secondaryTextColor.color)
        PasswordField(input.value as String) { input.value = it }
        // Enabled while busy is not true and something is typed; the unlock work is done by
        // AutosaveLauncher.
        Button(
            AutosaveLauncher(scope.cast(), vm, nav.cast(), busy.cast(), input.cast(), error.cast()).cast(), Modifier.fillMaxWidth(),
            enabled = busy.value != true && (input.value as String).isNotEmpty(),
        ) { Text("Unlock") }
        (error.value as String?)?.let { Text(it, color = AppScreens.errorColor.color) }
        TextButton(GoHomeAction(0, nav.cast(), vm).cast()) { Text("Cancel") }
    }
}

@Composable
fun InstallSourceScreen(nav: NavHostController, vm: SendViewModel) = Placeholder(nav, "Get DorneRix")

@Composable
fun InstallSourceDialog(nav: NavHostController, onDismiss: () -> Unit) {
    // Dismissing, by tapping outside or by the single button, only calls onDismiss.
    AlertDialog(
        onDismiss,
        confirmButton = { TextButton(onDismiss, content = ButtonLambdas.cancelLambda.cast()) },
        title = { Text("Get DorneRix") },
        text = { Text("Install DorneRix from Google Play to use it on this device.") },
    )
}

@Composable
fun LargePhotosSettings(vm: SendViewModel) {
    val store = vm.settings
    val prefs = store.sharedPreferences
    // A stored null also falls back to ask; the three values match the first row's options.
    val preset = remember { mutableStateOf(prefs.getString("large_photos", "ask") ?: "ask") }
    val edge = remember { mutableStateOf(prefs.getInt("photo_edge", 1600)) }
    val quality = remember { mutableStateOf(prefs.getInt("photo_quality", 70)) }
    // 512000 is used when large_over was never stored.
    val over = remember { mutableStateOf(prefs.getLong("large_over", 512000L)) }
    // Each SettingsUpdater gets the store, the state it mirrors and a distinct index, 0 to 3, one
    // per row.
    OptionsSection(listOf("ask" to "Ask", "smaller" to "Smaller", "original" to "Original"), preset.value, SettingsUpdater(store, preset.cast(), 0).cast())
    OptionsSection(ImageOptions.resolutionOptions.cast(), edge.value, SettingsUpdater(store, edge.cast(), 1).cast())
    OptionsSection(ImageOptions.qualityOptions.cast(), quality.value, SettingsUpdater(store, quality.cast(), 2).cast())
    Text("Ask or shrink from", color = AppScreens.secondaryTextColor.color, fontSize = 13.sp)
    OptionsSection(ImageOptions.sizeOptions.cast(), over.value, SettingsUpdater(store, over.cast(), 3).cast())
}

@Composable
fun PurchaseScreen(vm: SendViewModel) {
    // Collected as state so the button label recomposes when the price arrives; it is null until
    // then.
    val price = vm.fileStore.pendingFlow.cast<StateFlow<String?>>().collectAsState()
    Button(BackgroundTaskAction(LocalContext.current, 4, vm).cast(), Modifier.fillMaxWidth(), content = ButtonLabelContent(price.cast(), 0).cast())
    TextButton(BillingRefreshAction(vm, 0).cast(), content = ButtonLambdas.restoreLambda.cast())
}

/** A route whose screen comes with a later part of the app. */
@Composable
fun Placeholder(nav: NavHostController, title: String) {
    Screen(nav, title) { Text("Not available yet.", color = AppScreens.secondaryTextColor.color) }
}

fun getStarIcon(): ImageVector = Icons.Filled.Star

fun openUrl(context: Context, url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    // Starting an activity from a context that isn't an Activity needs FLAG_ACTIVITY_NEW_TASK, or
    // the platform throws.
    if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // When no app handles the link, the exception is swallowed and nothing happens.
    try {
        context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
    }
}

// R8 moved these library functions here; they call the real ones.

/** kotlin.io.closeFinally (internal to the standard library, so its body is repeated here). */
fun closeWithSuppressed(closeable: Closeable?, cause: Throwable?) {
    // With no closeable there is nothing to do; with no cause, close's own exception propagates;
    // with a cause, a failure in close is added to it as suppressed, so the caller's rethrow keeps
    // the first exception in front.
    when {
        closeable == null -> {}
        cause == null -> closeable.close()
        else -> try {
            closeable.close()
        } catch (e: Throwable) {
            cause.addSuppressed(e)
        }
    }
}

/**
 * Packs both floats' bits into one Long, x in the high half and y in the low.
 */
fun packFloats(x: Float, y: Float): Long = androidx.compose.ui.util.packFloats(x, y)

/**
 * Runs each task at once on the thread that calls execute.
 */
fun directExecutor(): Executor = CameraXExecutors.directExecutor()
