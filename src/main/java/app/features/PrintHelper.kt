package app.features

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintJob
import android.print.PrintManager
import app.share.BillingRefreshAction
import kotlin.jvm.internal.Ref

/**
 * Hands an already-rendered PDF to the system print service and builds print job names.
 */
object PrintHelper {
    /** Country codes with a US Letter paper default; anything else stays A4. */
    val letterSizeCountries = setOf("US", "CA", "MX", "PH")

    /**
     * Submits [pdf] to the system print service as [jobName], on US Letter paper when
     * [letter] is set and on A4 otherwise.
     */
    fun printPdf(ctx: Context, jobName: String, pdf: ByteArray, letter: Boolean, listener: BillingRefreshAction) {
        // "print" is the print service name, so the cast yields the PrintManager.
        val manager = ctx.getSystemService("print") as PrintManager
        // The adapter receives the print job once it has been started.
        val jobRef = Ref.ObjectRef<Any?>()
        val adapter = PdfPrintAdapter(jobName, pdf, jobRef, listener)
        val attributes = PrintAttributes.Builder()
            .setMediaSize(if (letter) PrintAttributes.MediaSize.NA_LETTER else PrintAttributes.MediaSize.ISO_A4)
            .build()
        // The job is stored only after print returns, so the adapter's reference stays empty until
        // then.
        jobRef.element = manager.print(jobName, adapter, attributes)
    }

    /**
     * Builds a print job name from the first non-blank line of [title], falling back to
     * [label] and then to a default name. Names longer than 60 characters are cut and end
     * in an ellipsis.
     */
    fun printJobName(label: String, title: String?): String {
        // Lines are trimmed and blank ones skipped, so a null title or one with only blank lines
        // falls back to label.
        var name = title?.lines()?.map { it.trim() }?.firstOrNull { it.isNotEmpty() } ?: label
        if (name.isBlank()) {
            name = "Sealbox"
        }
        // For example, a 70-character name keeps 59 characters with trailing spaces removed, plus
        // the ellipsis, which gives at most 60.
        if (name.length > 60) {
            name = name.take(59).trimEnd() + "\u2026"
        }
        return name
    }
}
