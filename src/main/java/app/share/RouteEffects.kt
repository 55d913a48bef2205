package app.share

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.features.HistoryItem
import com.dornerix.core.FfiHelpTopic
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The root's LaunchedEffect: goes to the pending route (a share opens "preflight") and clears it. */
class PendingRouteEffect(
    private val route: State<Any?>,
    private val nav: NavHostController,
    private val vm: SendViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val target = route.value as? String ?: return Unit
        vm._pending.value = null
        nav.navigate(target) { launchSingleTop = true }
        return Unit
    }
}

/** The help list's item key. */
class TopicKey : (Any?) -> Any? {
    override fun invoke(topic: Any?): Any? = (topic as FfiHelpTopic).id
}

/** "Send again" on a transfer's details: prepares it again and opens preflight. */
class SendAgainAction(
    private val vm: SendViewModel,
    private val item: HistoryItem,
    private val nav: NavHostController,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (vm.resend(item)) nav.navigate("preflight")
    }
}
