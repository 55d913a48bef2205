package app.share

import com.dornerix.core.FastOffer
import com.dornerix.core.ticketPayload
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class SendOfferTask(
 private val address: String?,
 private val item: SendReady,
 private val pin: String,
 private val model: AppViewModel,
 private val offers: Array<FastOffer?>,
 private val statusText: ImportState,
 private val pixelsState: ImportState,
 private val sentState: ImportState,
) : SuspendLambda(2) {

 constructor(
  address: String?, item: SendReady, pin: String, model: AppViewModel, offers: Array<FastOffer?>,
  statusText: ImportState, pixelsState: ImportState, sentState: ImportState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
 ) : this(address, item, pin, model, offers, statusText, pixelsState, sentState)

 override suspend fun invokeSuspend() {
  try {
   // The QR is a ticket: who you are and where to find you, not the
   // data.
   if (address == null || !Network.isLocal(address)) {
    statusText.setValue("Not on a local Wi-Fi network. Connect to Wi-Fi, or show codes instead.")
    return
   }
   // A resized payload is sent only when marked preferred; otherwise the original payload is.
   val payload = (item.small?.let { r -> if (r.byUser) r.payload else item.payload } ?: item.payload).toByteArray()
   val offer = FastOffer(payload, pin, model.settings.deviceName())
   offers[0] = offer

   // Serve the offer; this yields the port that goes into the ticket.
   val ready = withContext(Dispatchers.IO) { exchangeOffer(offer, address) }

   model.startOffer(ready.toInt())
   // The ticket carries the port returned by serving, so it must come after exchangeOffer.
   val ticket = ticketPayload(model.settings.deviceName(), address, ready, pin)
   val pixels = withContext(Dispatchers.Default) { buildPixels(ticket) }
   pixelsState.setValue(pixels)
   statusText.setValue("Waiting for the other device")
   // Suspends until the offer is accepted; sent state is set only after that.
   withContext(Dispatchers.IO) { awaitAcceptance(offer) }

   model.startTransfer("fast")
   sentState.setValue(true)
   statusText.setValue("Sent. The other device has it.")
  } catch (e: CancellationException) {
   throw e
  } catch (e: Throwable) {
   // On any other failure the message becomes the status and sentState stays unset.
   statusText.setValue(e.message ?: e.toString())
  }
 }
}
