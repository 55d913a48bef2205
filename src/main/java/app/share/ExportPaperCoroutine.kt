package app.share

import android.content.Context
import androidx.compose.runtime.MutableState
import app.features.ErrorUnlockHelper
import app.features.PrintHelper
import com.dornerix.core.FfiPaper
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Builds the paper PDF from the session payload and hands it to printing.
 * The password is only passed on when [protect] is set; it is never stored.
 */
internal suspend fun exportPaper(
    session: AppViewModel,
    content: SendReady,
    context: Context,
    busy: MutableState<String?>,
    error: MutableState<String?>,
    protect: MutableState<Boolean>,
    password: MutableState<String?>,
) {
    busy.value = "paper"
    error.value = null
    try {
        // The password reaches loadPayload only when protect is on.
        val bytes = session.loadPayload(if (protect.value) password.value else null)
        val paper: FfiPaper = session.buildPaper(bytes)
        val isProtected = protect.value
        // Session fields change only after buildPaper succeeds, so a failed build keeps the
        // previous payload.
        session.payload = bytes
        session.isProtected = isProtected
        // Protected content keeps its name out of the print job title.
        val label = if (protect.value) {
            "protected"
        } else {
            // The file's display name wins over the content title.
            PrintHelper.printJobName(content.small?.name ?: content.label, content.text)
        }
        // The title reads "DorneRix paper - protected" when protect is set;
        // session.onPrintFinished() runs when printing finishes.
        PrintHelper.printPdf(
            context,
            "DorneRix paper - $label",
            paper.pdf,
            session.paperOptions(),
            BillingRefreshAction(session as SendViewModel, 2),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error.value = ErrorUnlockHelper.userErrorMessage(e)
    } finally {
        // Cleared on every exit, including cancellation.
        busy.value = null
    }
}

/** exportPaper as a coroutine body for launch (ExportPaperAction). */
class ExportPaperCoroutine(
    private val session: AppViewModel,
    private val content: SendReady,
    private val context: Context,
    private val busy: MutableState<String?>,
    private val error: MutableState<String?>,
    private val protect: MutableState<Boolean>,
    private val password: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() = exportPaper(session, content, context, busy, error, protect, password)
}
