/*
 * Builds the transfer history screens and the settings screen. The list and the detail route both
 * read vm.history and find items by itemId. removeTransfer deletes an item's directory, saves the
 * history without it and puts the reloaded list into vm._history. FileDetails loads an item's text
 * or files once per item and offers copy, open, share and save-to-folder actions, which report
 * through one shared status state. SettingsContent keeps one remembered state per preference,
 * seeded from SharedPreferences, and gives each state to a SettingsUpdater or PickerResultHandler
 * with a kind number.
 */
package app.share

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.navigation.NavHostController
import app.dornerix.ui.HelpNavButton
import app.dornerix.ui.LargePhotosSettings
import app.dornerix.ui.OptionsSection
import app.features.HistoryItem
import app.features.UsageStats
import app.history.itemDir
import app.history.loadHistory
import app.history.payloadFiles
import app.history.saveHistory
import app.history.readText

/** recent: the transfers, newest first, the usage-counts question and "Clear recent transfers". */
@Composable
internal fun RecentList(nav: NavHostController, vm: SendViewModel) {
    // history is the collected State, so the rows, the empty-state text and the consent dialog all
    // recompose when vm.history emits.
    val history = vm.history.collectAsState()
    // confirm drives the clear dialog. It is handed to ScreenSectionContent along with history,
    // and BooleanStateAction kind 11 serves both the dialog's dismiss and its Cancel button.
    val confirm = remember { mutableStateOf(false) }
    Screen(nav, "Recent transfers") {
        if (history.value.isEmpty()) Text("Nothing sent or received yet.", color = AppScreens.secondaryTextColor.color)
        for (item in history.value) {
            // Rows appear in the order of history.value. Each row gets OpenRecentAction kind 0 for
            // a tap and SendAgainAction kind 4.
            AppScreens.TransferItem(item, OpenRecentAction(nav.cast(), item, 0).cast(), SendAgainAction(vm, item, nav, 4))
        }
        Body(ScreenSectionContent(history.cast(), confirm.cast()))
    }
    if (confirm.value) {
        AlertDialog(
            BooleanStateAction(confirm.cast(), 11).cast(),
            confirmButton = { Body(ScreenSectionContent(vm, confirm.cast(), 2)) },
            dismissButton = { TextButton(BooleanStateAction(confirm.cast(), 11).cast(), content = ShareStyles.cancelDialogLambda.cast()) },
            title = ShareStyles.clearTransfersPromptLambda.cast(), text = ShareStyles.clearListNoticeLambda.cast(),
        )
    }
    val context = LocalContext.current
    // ask starts true only when no stats_consent key is stored, whatever value that key holds.
    // remember reads the key only on first composition.
    val ask = remember { mutableStateOf(!vm.settings.sharedPreferences.contains("stats_consent")) }
    // With an empty history, the question stays hidden even when ask is true.
    if (ask.value && history.value.isNotEmpty()) {
        // Tapping outside only sets ask to false and writes no preference, so the question can
        // appear again when this screen is composed anew. The accept button is
        // ScreenSectionContent kind 1, and the decline button is RecentBodies kind 0.
        AlertDialog(
            { ask.value = false },
            confirmButton = { Body(ScreenSectionContent(vm, ask.cast(), 1)) },
            dismissButton = { Body(RecentBodies(vm, context, ask.cast())) },
            title = ShareStyles.improveHelpPromptLambda.cast(), text = ShareStyles.anonymousCountsNoticeLambda.cast(),
        )
    }
}

/** recent/{id}: the title row with "Send again" and "Remove", then the details. */
@Composable
fun RecentItemRoute(nav: NavHostController, vm: SendViewModel, id: String?) {
    // An id that matches no item renders nothing. If two items share an itemId, firstOrNull shows
    // the earlier one.
    val item = vm.history.collectAsState().value.firstOrNull { it.itemId == id } ?: return
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { AppScreens.TitleBar("Details", "", NavigationAction(nav.cast(), 1)) }
            // item goes in the first constructor slot, which kind 2 reads as the HistoryItem; vm
            // and nav fill the other two.
            Body(RecentBodies(item, vm, nav, 2))
            // removeTransfer finishes, including its recursive file delete, before popBackStack
            // runs.
            IconButton({ removeTransfer(vm, item); nav.popBackStack() }) { Body(ShareStyles.deleteIconLambda) }
        }
        AppScreens.FileDetailsScreen(item, vm) { nav.popBackStack() }
    }
}

/** The details of one transfer: header, its text or files, open and save a copy. */
@Composable
internal fun FileDetails(item: HistoryItem, vm: SendViewModel) {
    val context = LocalContext.current
    val status = remember { mutableStateOf<String?>(null) }
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    Body(TransferDetailContent(1, item))
    if (item.isText) {
        // remember(item) rereads the text only when a different item arrives; readText runs during
        // composition.
        val text = remember(item) { readText(context, item) }
        Text(text, color = AppScreens.textColor.color)
        TextButton(ActionTask(context, text, status, 2).cast(), content = ShareStyles.copyLambda.cast())
    } else {
        val files = remember(item) { payloadFiles(context, item) }
        // An empty list still builds RecentBodies below. It then emits no rows and no "more" line.
        if (files.isEmpty()) Text("The files are no longer kept here.", color = AppScreens.secondaryTextColor.color)
        Body(RecentBodies(context, item, files, 1))
        // The folder picker can return null, for example when cancelled. Whatever it returns goes
        // to UriPickCallback, which shares the status state.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri: Uri? ->
            UriPickCallback(context, vm, scope.cast(), item, status.cast()).invoke(uri)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            // Open depends only on savedTo, not on whether the files are still kept.
            if (item.savedTo != null) TextButton(OpenTransferAction(context, item, 0).cast(), content = ShareStyles.openLambda.cast())
            if (files.isNotEmpty()) {
                OutlinedButton({ shareFiles(context, files) }, content = ShareStyles.shareWithIconLambda.cast())
                // AutosaveLauncher gets the picker launcher and the same status state that the
                // picker's callback writes.
                TextButton(AutosaveLauncher(vm, picker.cast(), scope.cast(), context, item, status.cast()).cast(), content = ShareStyles.saveLambda.cast())
            }
        }
    }
    // Any message from copy, pick or save shows here until status is changed again.
    status.value?.let { Text(it, color = AppScreens.accentColor.color) }
}

/** Forgets one transfer and the copy kept of it. */
internal fun removeTransfer(vm: SendViewModel, item: HistoryItem) {
    // Uses the Application context, so removal does not depend on a screen's Context.
    val ctx = vm.getApplication<android.app.Application>()
    itemDir(ctx, item.itemId).deleteRecursively()
    // Filters a fresh loadHistory rather than vm.history, and drops every entry with this itemId,
    // duplicates included.
    saveHistory(ctx, loadHistory(ctx).filter { it.itemId != item.itemId })
    // Reloads after saving, so vm._history holds what was written.
    vm._history.value = loadHistory(ctx)
}

private fun shareFiles(context: android.content.Context, files: List<java.io.File>) {
    // The authority is the package name plus ".files"; for package a.b it is a.b.files.
    // getUriForFile throws IllegalArgumentException for a file outside the provider's configured
    // paths.
    val uris = ArrayList(files.map { FileProvider.getUriForFile(context, context.packageName + ".files", it) })
    val send = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    // The read grant lets the chosen app open the content URIs; the chooser has no title.
    context.startActivity(Intent.createChooser(send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null))
}

/** One row's second line: direction, method, size and time. */
internal fun transferLine(item: HistoryItem): String {
    // Any method value other than fast or paper is shown as codes.
    val method = when (item.method) {
        "fast" -> "Wi-Fi"
        "paper" -> "paper"
        else -> "codes"
    }
    // A sent Wi-Fi transfer reads Sent · by Wi-Fi · then the formatted size · then the formatted
    // date and time.
    return (if (item.sent) "Sent" else "Received") + " · by " + method + " · " + app.util.formatSize(item.bytes) + " · " +
        AppScreens.dateTimeFormat.format(java.util.Date(item.at))
}

/** settings: each choice through SettingsUpdater / PickerResultHandler into the settings store. */
@Composable
internal fun ColumnScope.SettingsContent(nav: NavHostController, vm: SendViewModel) {
    val context = LocalContext.current
    val store = vm.settings
    val prefs = store.sharedPreferences
    // A stored device_name wins; store.deviceName() is only the fallback when none is saved.
    val name = remember { mutableStateOf(prefs.getString("device_name", null) ?: store.deviceName()) }
    // Typing updates name through StateSetter kind 6. The Save button hands the same state to
    // BackgroundTaskAction kind 9.
    AppScreens.LabeledField("This device's name", name.value, true, StateSetter(name.cast(), 6).cast())
    TextButton(BackgroundTaskAction(store, 9, name).cast(), content = ShareStyles.saveNameLambda.cast())
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) { AppScreens.UppercaseLabel("Large photos") }
        HelpNavButton(nav, "photos")
    }
    LargePhotosSettings(vm)
    // Each switch keeps its key, default and SettingsUpdater kind together. SettingsUpdater kinds
    // 6 and 9 are used below for speed and paper size.
    SettingSwitch("Copy received text", store, prefs, "auto_copy_text", true, 4)
    SettingSwitch("Show details", store, prefs, "show_details", false, 5)
    SettingSwitch("Full brightness for codes", store, prefs, "max_brightness", true, 7)
    SettingSwitch("Wi-Fi sending", store, prefs, "fast", true, 8)
    AppScreens.UppercaseLabel("Speed")
    // The elvis gives normal when getString returns null as well as when the key is absent.
    val speed = remember { mutableStateOf(prefs.getString("speed", "normal") ?: "normal") }
    // The OptionsSection gets one pair per entry of sendModes, built from first and second;
    // speed.value is the selected value.
    OptionsSection(AppScreens.sendModes.map { it.first to it.second }, speed.value, SettingsUpdater(store, speed.cast(), 6).cast())
    AppScreens.UppercaseLabel("Paper size")
    val paper = remember { mutableStateOf(prefs.getString("paper_size", "auto") ?: "auto") }
    OptionsSection(listOf("auto" to "Auto", "letter" to "Letter", "a4" to "A4"), paper.value, SettingsUpdater(store, paper.cast(), 9).cast())
    // A saved tree string is parsed back to a Uri. A null tree means the folder switch shows off.
    val tree = remember { mutableStateOf(prefs.getString("autosave_tree", null)?.let(Uri::parse)) }
    // The picker's result goes to PickerResultHandler kind 0, which holds the Context, the store
    // and tree.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree(), PickerResultHandler(context, store, tree.cast(), 0).cast())
    // Kind 2 holds the launcher itself. The label passes true when no folder is set, and the same
    // handler is the switch callback.
    val autosave = PickerResultHandler(picker, store, tree.cast(), 2)
    AppScreens.LabeledAction("Save received files to a folder", tree.value != null, { autosave.invoke(tree.value == null) }, autosave.cast())
    // Shows the folder's last path segment, or the whole Uri when it has none.
    tree.value?.let { AppScreens.Caption(it.lastPathSegment ?: it.toString()) }
    TextButton(LauncherAction(picker.cast(), 0).cast(), content = ShareStyles.changeFolderLambda.cast())
    // The initial value comes from UsageStats.isStatsConsented, not from prefs directly.
    val counts = remember { mutableStateOf(UsageStats.isStatsConsented(context)) }
    val consent = PickerResultHandler(store, context, counts.cast())
    AppScreens.LabeledAction("Share anonymous counts", counts.value, { consent.invoke(!counts.value) }, consent.cast())
    // Each card gets its own UrlOpener kind, 3 through 6.
    AppScreens.OptionCard("Request a feature", UrlOpener(context, 3))
    AppScreens.OptionCard("Support", UrlOpener(context, 4))
    AppScreens.OptionCard("Terms", UrlOpener(context, 5))
    AppScreens.OptionCard("Privacy", UrlOpener(context, 6))
    AppScreens.Caption("DorneRix " + AppScreens.getVersionName(context))
}

@Composable
private fun SettingSwitch(label: String, store: app.util.SettingsStore, prefs: SharedPreferences, key: String, default: Boolean, kind: Int) {
    // remember without keys reads the preference once. A value written elsewhere is not shown
    // until the switch is composed anew.
    val state = remember { mutableStateOf(prefs.getBoolean(key, default)) }
    val update = SettingsUpdater(store, state.cast(), kind)
    // A label tap calls update with the negated state, the same call the switch makes through
    // update itself.
    AppScreens.LabeledAction(label, state.value, { update.invoke(!state.value) }, update.cast())
}
