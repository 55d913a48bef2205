/*
 * Compose pieces for the paid tier: a check that ORs the store's ownership flow with a non-null
 * unlock result, the preflight options, a bottom sheet, and the settings panel with its removal
 * dialog. ProOptions passes the caller's MutableState holders (sheet, withPassword, password,
 * loading, error) into ToggleStateLambda and ExportPaperAction, so those callbacks read and write
 * the same state the caller shows. A null loading value is the enabled condition for the field and
 * the print button. ProPanel owns removing as local state that opens the AlertDialog.
 */
package app.share

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** Pro is on when Play reports it bought or an unlock code holds on this device. */
@Composable
internal fun isPro(vm: SendViewModel): Boolean =
    vm.pro.ownedFlow.cast<StateFlow<Boolean>>().collectAsState().value || vm.unlockResult.collectAsState().value != null

/** The Pro jobs of preflight: the password switch and field, and Print on paper. */
@Composable
internal fun ProOptions(
    vm: SendViewModel, item: SendReady, pro: Boolean, sheet: MutableState<Boolean>, scope: CoroutineScope,
    withPassword: MutableState<Boolean>, password: MutableState<String?>, loading: MutableState<String?>, error: MutableState<String?>,
) {
    // toggle is called directly with the negated switch value and is also passed as the switch's
    // own callback. A label tap and a switch flip therefore go through the same ToggleStateLambda.
    val toggle = ToggleStateLambda(pro, sheet.cast(), withPassword.cast(), password.cast())
    AppScreens.LabeledAction("Protect with a password", withPassword.value, { toggle.invoke(!withPassword.value) }, toggle.cast())
    if (withPassword.value) {
        // The field is editable only while loading is null, and a null password shows as empty
        // text.
        AppScreens.LabeledField("Password", password.value.orEmpty(), loading.value == null) { password.value = it }
    }
    val print = ExportPaperAction(
        pro, scope.cast(), sheet.cast(), vm, item, LocalContext.current, loading.cast(), error.cast(), withPassword.cast(), password.cast(),
    )
    // While loading holds any string, the button is disabled. The same null check is also passed
    // to PrintOnPaperButton.
    OutlinedButton(print.cast(), Modifier.fillMaxWidth(), loading.value == null, content = PrintOnPaperButton(loading.value == null, pro, loading.cast()).cast())
}

/** The Pro sheet (ProSheetLambda kind 0), shown where a Pro job is chosen without Pro. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProSheet(nav: NavHostController, onDismiss: () -> Unit) {
    // onDismiss goes both to ModalBottomSheet and into ProSheetLambda. Closing by swipe and
    // closing from inside the sheet therefore end in the same callback.
    ModalBottomSheet(onDismiss, content = ProSheetLambda(onDismiss.cast(), nav.cast(), false, LocalContext.current).cast())
}

/** The Pro panel of settings (LicenseScreenContent) and its Remove-Pro dialog. */
@Composable
fun ProPanel(nav: NavHostController, vm: SendViewModel) {
    // The three flows and removing are handed to LicenseScreenContent as State holders rather than
    // as their current values.
    val owned = vm.pro.ownedFlow.cast<StateFlow<Boolean>>().collectAsState()
    val panel = vm._licenseState.collectAsState()
    val message = vm.pro.errorFlow.cast<StateFlow<String?>>().collectAsState()
    val removing = remember { mutableStateOf(false) }
    Body(
        LicenseScreenContent(
            vm.unlockResult.collectAsState().value, vm, false, LocalContext.current,
            owned.cast(), panel.cast(), message.cast(), removing.cast(), nav.cast(),
        ),
    )
    // The dialog exists only while removing is true. Dismissing it and pressing Cancel both reset
    // removing to false, and the confirm button gets removing through ScreenSectionContent kind 0.
    if (removing.value) {
        AlertDialog(
            { removing.value = false },
            confirmButton = ScreenSectionContent(vm, removing.cast(), 0).cast(),
            dismissButton = { TextButton({ removing.value = false }, content = ButtonLambdas.cancelLambda.cast()) },
            title = ButtonLambdas.removeProPromptLambda.cast(),
            text = ButtonLambdas.proStopsNoticeLambda.cast(),
        )
    }
}
