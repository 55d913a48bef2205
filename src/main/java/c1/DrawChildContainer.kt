package c1

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.graphics.nativeCanvas

/**
 * Holds layer views. Children are only reported while a layer is being drawn.
 */
open class DrawChildContainer(context: Context) : ViewGroup(context) {
    @JvmField
    var L = false

    init {
        setClipChildren(false)
        setTag(2131165286, true)
    }

    /**
     * Draws a single layer through ViewGroup.drawChild onto the platform canvas from nativeCanvas.
     */
    fun a(canvas: androidx.compose.ui.graphics.Canvas, layer: W0_2, drawingTime: Long) {
        super.drawChild(canvas.nativeCanvas, layer, drawingTime)
    }

    public override fun dispatchDraw(canvas: Canvas) {
        val childCount = super.getChildCount()
        for (index in 0 until childCount) {
            // Every child is a W0_2 layer
            val child = getChildAt(index) as W0_2
            // The first child with S set triggers one full draw of all children. L stays true only
            // for that pass and is reset even if drawing throws.
            if (child.S) {
                L = true
                try {
                    super.dispatchDraw(canvas)
                } finally {
                    L = false
                }
                break
            }
        }
    }

    /**
     * Children stay hidden from the framework except during that draw pass.
     */
    override fun getChildCount(): Int = if (L) super.getChildCount() else 0

    public final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit

    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // we don't want to measure our children
        setMeasuredDimension(0, 0)
    }

    final override fun requestLayout() {
        // we don't want to layout our children
    }
}
