/*
 * Compose screens for moving a prepared pack between devices on the same local network, plus a
 * lookup of this device's local IPv4 address. WifiSendOption shows a button that opens the offer
 * screen, but only in fast mode and when the estimate fits the fast cap. FastOfferScreen gives a
 * DisposableEffect, keyed on the current selection, its remembered status, QR pixels and sent
 * holders, then draws whatever that effect writes into them. FastFetchScreen runs DiscoveryStarter
 * once and lists the devices it collects from the view model. A device card or a pasted ticket
 * then fetches with the PIN, and both paths share the busy and status holders.
 */
package app.share

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.nsd.DiscoveredDevice
import com.dornerix.core.FastOffer
import com.dornerix.core.FfiEstimate
import com.dornerix.core.FramePixels
import java.net.Inet4Address
import java.net.NetworkInterface

/** This device's IPv4 address on the local network (as the core's check allows), or null. */
fun localAddress(): String? =
    NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .flatMap { it.inetAddresses.toList() }
        .filterIsInstance<Inet4Address>()
        .mapNotNull { it.hostAddress }
        .firstOrNull { Network.isLocal(it) }

/** preflight's way to fastOffer, when Wi-Fi is on in the settings and the pack fits. */
@Composable
internal fun WifiSendOption(nav: NavHostController, vm: SendViewModel, estimate: FfiEstimate, dimmed: MutableState<Boolean>) {
    // Returning early draws nothing at all, so the option disappears rather than showing disabled
    // when either check fails.
    if (!vm.isFastMode() || !estimate.withinFastCap) return
    OutlinedButton(
        { nav.navigate("fastOffer") }, Modifier.fillMaxWidth().height(52.dp),
        content = WifiSendButton(estimate.fastEtaSecs, dimmed.cast()).cast(),
    )
}

/** fastOffer: offers the prepared pack to a device nearby; leaving the screen ends the offer. */
@Composable
internal fun FastOfferScreen(nav: NavHostController, vm: SendViewModel) {
    // Collecting the selection makes the screen recompose when it changes. A null selection shows
    // the placeholder text instead of the offer.
    val item = vm.selection.collectAsState().value
    // The holders are typed Any? and cast where they are read. Status starts as "", so the status
    // Text is empty until the effect writes to it.
    val status = remember { mutableStateOf<Any?>("") }
    val pixels = remember { mutableStateOf<Any?>(null) }
    val sent = remember { mutableStateOf<Any?>(false) }
    // A one-slot array kept by remember gives the effect one place to hold the live offer across
    // recompositions.
    val offers = remember { arrayOfNulls<FastOffer>(1) }
    val scope = rememberCoroutineScope()
    Screen(nav, "Send over Wi-Fi") {
        if (item == null) {
            Text("Nothing to send yet.", color = AppScreens.secondaryTextColor.color)
        } else {
            // Looked up once while this branch stays composed. It is null when no interface passes
            // Network.isLocal, and it is handed to the effect as it is.
            val address = remember { localAddress() }
            // Keyed on item, so picking a new selection disposes the old effect and starts a new
            // one.
            DisposableEffect(
                item, effect = OfferDisposableEffect(scope.cast(), address, item, vm.pin, vm, offers, status.cast(), pixels.cast(), sent.cast()).cast(),
            )
            Body(LabelComposable(vm.settings.deviceName(), 0))
            AppScreens.UppercaseLabel("PIN")
            Text(vm.pin, color = AppScreens.textColor.color, fontSize = 40.sp, fontFamily = FontFamily.Monospace)
            (pixels.value as FramePixels?)?.let { AppScreens.QrCodeImage(it) }
            Text(status.value as String, color = AppScreens.secondaryTextColor.color)
            // Only a sent value of exactly true hides this button; false or any other value keeps
            // it on screen.
            if (sent.value != true) TextButton(NavigationAction(nav.cast(), 1).cast(), content = ButtonContent.showCodesButton.cast())
        }
    }
}

/** fastFetch: fetches from a device found nearby with its PIN, or from a pasted ticket. */
@Composable
internal fun FastFetchScreen(nav: NavHostController, vm: SendViewModel) {
    // Keyed on Unit, so the block runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit, block = DiscoveryStarter(vm, null).cast())
    val devices = vm._entries.collectAsState().value
    val pin = remember { mutableStateOf<Any?>("") }
    val ticket = remember { mutableStateOf<Any?>("") }
    val busy = remember { mutableStateOf<Any?>(false) }
    // A null status hides the message line, because the let at the bottom skips it.
    val status = remember { mutableStateOf<Any?>(null) }
    val scope = rememberCoroutineScope()
    Screen(nav, "Receive over Wi-Fi") {
        OutlinedTextField(
            pin.value as String, StateSetter(pin.cast(), 4).cast(), Modifier.fillMaxWidth(),
            label = ScreenContent.PinHint.cast(), singleLine = true,
        )
        for (device in devices) {
            // The cast throws ClassCastException if the collected list holds any other type.
            device as DiscoveredDevice
            AppScreens.OptionCard(
                device.name, TicketSubmitAction(device, pin.cast(), busy.cast(), scope.cast(), vm, nav.cast(), status.cast()).cast(),
            )
        }
        // The hint shows only while the list is empty. The first device found replaces it with a
        // card.
        if (devices.isEmpty()) AppScreens.Caption("Looking for devices sending over Wi-Fi nearby...")
        OutlinedTextField(
            ticket.value as String, { ticket.value = it }, Modifier.fillMaxWidth(),
            label = ScreenContent.TicketHint.cast(), singleLine = true,
        )
        // This uses the same busy and status holders as the device cards, so both ways of fetching
        // share one spinner and one message.
        OutlinedButton(
            TicketSubmitAction(ticket.cast(), pin.cast(), scope.cast(), vm, nav.cast(), busy.cast(), status.cast()).cast(),
            Modifier.fillMaxWidth(), content = ButtonContent.useTicketButton.cast(),
        )
        // The spinner shows only while busy is exactly true.
        if (busy.value == true) CircularProgressIndicator(Modifier.size(22.dp), strokeWidth = 2.dp)
        (status.value as String?)?.let { Text(it, color = AppScreens.secondaryTextColor.color) }
    }
}
