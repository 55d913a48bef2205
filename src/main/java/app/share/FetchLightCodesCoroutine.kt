package app.share

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.features.ErrorUnlockHelper
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/** Loads the payload for light transfer, stores it in the session and opens the "light" screen. */
internal suspend fun fetchLightCodes(
    session: AppViewModel,
    navController: NavController,
    busy: MutableState<String?>,
    error: MutableState<String?>,
    password: MutableState<String?>,
) {
    busy.value = "codes"
    error.value = null
    try {
        // The password is passed as is, even when null; a failure here leaves the session
        // unchanged.
        val bytes = session.loadPayload(password.value)
        session.payload = bytes
        // The session is protected only when a password sealed the payload.
        session.isProtected = password.value != null
        navController.navigate("light")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error.value = ErrorUnlockHelper.userErrorMessage(e)
    } finally {
        // Cleared on success, failure and cancellation alike.
        busy.value = null
    }
}

/** fetchLightCodes as a coroutine body for launch (ShowCodesAction). */
class FetchLightCodesCoroutine(
    private val session: AppViewModel,
    private val navController: NavController,
    private val busy: MutableState<String?>,
    private val error: MutableState<String?>,
    private val password: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() = fetchLightCodes(session, navController, busy, error, password)
}
