/*
 * Flashes a LightSender's frames full-screen as a grid of black modules on white, advancing on
 * display refreshes through Choreographer. start shows the current frame and posts a frame
 * callback. doFrame re-posts itself while running and moves to the next frame every vsyncsHeld
 * callbacks, wrapping at the sender's frame count. stop, also called on detach, removes the
 * callback, and FrameStats counts the distinct frame indices shown so far.
 */
package app.light

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Choreographer
import android.view.View
import com.dornerix.core.FramePixels
import com.dornerix.core.LightSender
import java.util.BitSet

/** How many of the sender's frames have been on screen at least once. */
class FrameStats {
    /**
     * Volatile so a thread other than the UI thread reads the latest count.
     */
    @Volatile
    @JvmField
    var uniqueShown = 0
}

/**
 * Shows the sender's frames one after another, each for [vsyncsHeld] display refreshes, as black and white
 * modules on white.
 */
class LightFlashView(context: Context) : View(context), Choreographer.FrameCallback {
    @JvmField var sender: LightSender? = null
    @JvmField var vsyncsHeld = 1
    @JvmField var vsyncCount = 0
    @JvmField var frameIndex = 0
    @JvmField val stats = FrameStats()

    private val shown = BitSet()
    private var frame: FramePixels? = null
    private var running = false
    private val paint = Paint().apply { color = Color.BLACK }

    fun start() {
        // Guards against a second callback chain, which would advance frames twice per refresh.
        if (running) return
        running = true
        show(frameIndex)
        Choreographer.getInstance().postFrameCallback(this)
    }

    fun stop() {
        running = false
        Choreographer.getInstance().removeFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (!running) return
        // With vsyncsHeld 3 the counter reaches 1, 2, 3 and the frame changes on the third
        // callback; 1 or less changes it on every callback.
        if (++vsyncCount >= vsyncsHeld) {
            vsyncCount = 0
            val count = sender?.frameCount_pVg5ArA() ?: 0
            // No sender or zero frames leaves the current frame on screen.
            if (count > 0) show((frameIndex + 1) % count)
        }
        Choreographer.getInstance().postFrameCallback(this)
    }

    private fun show(index: Int) {
        val s = sender ?: return
        frameIndex = index
        frame = s.renderFrame_WZ4Q5Ns(index)
        // The BitSet counts each index once, so wrapping back to frame 0 does not raise the count.
        shown.set(index)
        stats.uniqueShown = shown.cardinality()
        invalidate()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.WHITE)
        val f = frame ?: return
        val columns = f.width.toInt()
        val rows = f.height.toInt()
        if (columns <= 0 || rows <= 0) return
        // Square cells sized to fit the grid, centred: a 1080 x 1920 view with a 40 x 40 grid
        // gives 27 px cells, left 0 and top 420.
        val cell = minOf(width.toFloat() / columns, height.toFloat() / rows)
        val left = (width - cell * columns) / 2
        val top = (height - cell * rows) / 2
        for (row in 0 until rows) {
            for (column in 0 until columns) {
                val i = row * columns + column
                if (i < f.modules.size && f.modules[i].toInt() == 1) {
                    val x = left + column * cell
                    val y = top + row * cell
                    // The extra half pixel lets neighbouring cells overlap, so fractional edges
                    // leave no white seams.
                    canvas.drawRect(x, y, x + cell + 0.5f, y + cell + 0.5f, paint)
                }
            }
        }
    }
}
