/*
 * Turns each camera frame's luma plane into QR detector input and reports the outcome to the main
 * thread through the handler held in CameraState. A frame is skipped once the scan is stopped,
 * cancelled or finished. A decoded unlock code or license key, or a finished pack, marks the scan
 * finished and posts either the settings save or the navigation. Each frame that the detector
 * accepts also posts a progress update with a title, a counts line and a hint.
 */
package app.share

import androidx.arch.core.util.Function
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.compose.runtime.MutableState
import com.dornerix.core.PeelEvent
import com.dornerix.core.PeelKind

/**
 * Kind 8: the function wrapper that ProcessCameraProvider.getInstance hands to Futures.transform.
 * Kind 19: the camera frame analyzer, over the state in CameraState.
 */
class CameraFrameAnalyzer(@Suppress("UNUSED_PARAMETER") kind: Int, private val captured: Any) : ImageAnalysis.Analyzer, Function<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? = (captured as (Any?) -> Any?)(input)

    /**
     * The frame is closed in finally, even on an early return or an exception, because
     * ImageAnalysis holds back further frames until the current one is closed.
     */
    override fun analyze(image: ImageProxy) {
        try {
            analyzeFrame(captured as CameraState, image)
        } finally {
            image.close()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun analyzeFrame(s: CameraState, image: ImageProxy) {
        if (s.stopped.get() || s.cancelled.get() || s.finished.element) return
        val plane = image.planes[0]
        val buffer = plane.buffer
        // Rewinding copies the whole plane even if the buffer's position has already moved.
        buffer.rewind()
        val luma = ByteArray(buffer.remaining())
        buffer.get(luma)
        val event = try {
            // rowStride is passed along because a row in the buffer can be longer than the image
            // width.
            s.qrDetector.pushLuma_qeJuyTQ(image.width, image.height, plane.rowStride, luma)
        } catch (e: Exception) {
            val error = s.scanError as MutableState<Any?>
            // The error goes to the main thread. It is dropped if the scan was cancelled in the
            // meantime, and it falls back to toString() when the exception has no message.
            s.handler.post { if (!s.cancelled.get()) error.value = e.message ?: e.toString() }
            return
        }
        s.frameCount.element++
        s.symbolCount.element += event.getQrCount_pVg5ArA()
        // An unlock code takes priority over a license key when both are present.
        val found = event.unlockCode ?: event.licenseKey
        val pack = event.pack
        if (found != null) {
            // This is set on the analysis thread before posting, so later frames already return at
            // the guard at the top.
            s.finished.element = true
            s.handler.post(SettingsSaveTask(s.cancelled, s.cameraProvider, s.viewModel, found, s.enabled, s.controller))
        } else if (event.kind == PeelKind.DONE && pack != null) {
            s.finished.element = true
            s.handler.post {
                if (!s.cancelled.get()) NavigateTask(s.cancelled, s.controller, s.viewModel.setIncoming(pack, "light")).run()
            }
        }
        // A detector error message wins. Otherwise the hint is an empty string when this frame
        // held any codes, and null when it held none.
        val hint = event.errorMessage ?: if (event.getQrCount_pVg5ArA() > 0) "" else null
        s.handler.post(PeelProgressUpdater(s.cancelled, event, title(event), counts(s, event), hint,
            s.scanProgress, s.headerFound, s.title, s.counts, s.hint))
    }

    private fun title(event: PeelEvent) = when {
        event.kind == PeelKind.DONE -> "All codes read."
        event.hasHeader -> "Reading codes: ${(event.progress * 100).toInt()}%"
        else -> "Point the camera at the codes."
    }

    private fun counts(s: CameraState, event: PeelEvent): String {
        val seconds = (System.nanoTime() - s.startTime.element) / 1e9
        // For example, 90 frames over 3.0 seconds give 30. A zero elapsed time gives 0 instead of
        // a division by zero.
        val fps = if (seconds > 0) (s.frameCount.element / seconds).toInt() else 0
        val pieces = event.getSourceSymbols_pVg5ArA()
        val text = "${s.frameCount.element} frames ($fps/s), ${s.symbolCount.element} codes"
        // For example: "120 frames (30/s), 45 codes, 12 of 20 pieces". The pieces part appears
        // only once the source symbol count is above 0.
        return if (pieces > 0) "$text, ${event.getUniquePackets_pVg5ArA()} of $pieces pieces" else text
    }
}
