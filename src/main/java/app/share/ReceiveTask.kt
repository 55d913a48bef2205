/*
 * Receives bytes from address and port using token on the IO dispatcher and passes them to the
 * model as a "fast" import. It then navigates with options copied from a builder popped up to
 * home. While this runs, busyFlag is true and statusText shows progress. Failures become the
 * status text, with a fixed hint for a wrong PIN.
 */
package app.share

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.dornerix.link.navOptionsDraft
import com.dornerix.link.popUpToDefault
import com.dornerix.link.popUpToHome
import com.dornerix.link.popUpToInclusive
import com.dornerix.link.popUpToSaveState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Receives the bytes in the background, then opens the password screen
// or the review screen, depending on what the model makes of them.
private class ReceiveTask(
 private val model: AppViewModel,
 private val nav: NavHostController,
 private val busyFlag: ImportState,
 private val statusText: ImportState,
 private val address: String,
 private val port: Short,
 private val token: String,
) : SuspendLambda(2) {

 /**
  * Takes a continuation that it ignores and builds the same task.
  */
 constructor(
  model: AppViewModel, nav: NavHostController, busyFlag: ImportState, statusText: ImportState, address: String, port: Short,
  token: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
 ) : this(model, nav, busyFlag, statusText, address, port, token)

 override suspend fun invokeSuspend() {
  busyFlag.setValue(true); statusText.setValue("Receiving…")
  try {
   val bytes = withContext(Dispatchers.IO) { receiveBytes(address, port, token) }
   val fast = model.setIncoming(bytes, "fast")
   val builder = NavOptionsBuilder()
   builder.popUpToHome(popUpToDefault)
   val options = builder.navOptionsDraft
   options.singleTop = builder.launchSingleTop
   options.restoreState = builder.restoreState
   // A route to pop up to wins over an id.
   val popUpToRoute = builder.popUpToRoute
   if (popUpToRoute != null) {
    options.popUpToRoute = popUpToRoute
    // Setting the id to -1 leaves only the route in effect.
    options.popUpToId = -1
    options.popUpToInclusive = builder.popUpToInclusive
    options.popUpToSaveState = builder.popUpToSaveState
   } else {
    options.popUpToId = builder.popUpToId
    options.popUpToRoute = null
    options.popUpToInclusive = builder.popUpToInclusive
    options.popUpToSaveState = builder.popUpToSaveState
   }
   nav.navigate(if (fast) "password" else "review", options.build())
  } catch (e: Throwable) {
   val message = e.message
   // The match ignores case, so "Wrong pin" also gets the hint; otherwise the message, or the
   // exception's text, is shown.
   statusText.setValue(if (message != null && message.contains("wrong PIN", ignoreCase = true))
       "Wrong PIN. Check the number on the sender." else e.message ?: e.toString())
  } finally {
   // Runs after success or failure, so the busy flag is never left set.
   busyFlag.setValue(false)
  }
 }
}
