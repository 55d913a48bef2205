/*
 * Builds a ReceiveTask from one of two inputs, chosen by which constructor ran. Variant 0 takes
 * host and port from a DiscoveredDevice and the PIN from pinState; variant 1 parses the trimmed
 * text in pinState as a ticket with Airgap_coreKt.parseTicket. Either way the task gets the view
 * model, the NavHostController and state holders, and is handed with scope to B3.y_2.p. payload is
 * the DiscoveredDevice in variant 0 and an error MutableState in variant 1.
 */
package app.share;

import app.nsd.DiscoveredDevice;
import com.dornerix.core.Airgap_coreKt;
import com.dornerix.core.FfiTicket;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;
import kotlin.text.StringsKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

public final class TicketSubmitAction implements Function0 {
    public final MutableState resultState;
    public final Object payload;
    public final MutableState pinState;
    public final MutableState statusState;
    public final int variant;
    public final NavHostController clipboard;
    public final SendViewModel onConnect;
    public final CoroutineScope scope;

    public TicketSubmitAction(DiscoveredDevice device, MutableState pinState, MutableState statusState, CoroutineScope scope, SendViewModel onConnect, NavHostController clipboard, MutableState resultState) {
        this.variant = 0;
        this.payload = device;
        this.pinState = pinState;
        this.statusState = statusState;
        this.scope = scope;
        this.onConnect = onConnect;
        this.clipboard = clipboard;
        this.resultState = resultState;
    }

    public TicketSubmitAction(MutableState pinState, MutableState statusState, CoroutineScope scope, SendViewModel onConnect, NavHostController clipboard, MutableState resultState, MutableState errorState) {
        this.variant = 1;
        this.pinState = pinState;
        this.statusState = statusState;
        this.scope = scope;
        this.onConnect = onConnect;
        this.clipboard = clipboard;
        this.resultState = resultState;
        this.payload = errorState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Nothing happens unless the PIN is exactly 4 characters and statusState holds
                // false; "123", or a true status, returns Unit with no other effect.
                if (((String) this.pinState.getValue()).length() == 4 && !((Boolean) this.statusState.getValue()).booleanValue()) {
                    DiscoveredDevice device = (DiscoveredDevice) this.payload;
                    String host = device.host;
                    // The cast keeps the low 16 bits, so a port of 40000 becomes the short -25536,
                    // which has the same bits as the unsigned value.
                    short port = (short) device.port;
                    String pin = (String) this.pinState.getValue();
                    B3.y_2.p(this.scope, null, 0, new ReceiveTask(this.onConnect, this.clipboard, this.statusState, this.resultState, host, port, pin, null), 3);
                    break;
                }
                break;
            default:
                State ticketState = this.pinState;
                try {
                    FfiTicket parseTicket = Airgap_coreKt.parseTicket(StringsKt.trim((String) ticketState.getValue()).toString());
                    // In this variant statusState receives the parsed PIN string before the task
                    // is built.
                    this.statusState.setValue(parseTicket.getPin());
                    String ip = parseTicket.getIp();
                    short port_Mh2AYeg = parseTicket.getPort_Mh2AYeg();
                    String pin = parseTicket.getPin();
                    B3.y_2.p(this.scope, null, 0, new ReceiveTask(this.onConnect, this.clipboard, this.resultState, (MutableState) this.payload, ip, port_Mh2AYeg, pin, null), 3);
                    break;
                } catch (Throwable th) {
                    MutableState errorState = (MutableState) this.payload;
                    String message = th.getMessage();
                    // A Throwable without a message falls back to toString(), which for a plain
                    // Throwable is its class name.
                    if (message == null) {
                        message = th.toString();
                    }
                    errorState.setValue(message);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
