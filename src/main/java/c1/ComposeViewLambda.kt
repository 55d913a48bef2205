/*
 * Acts as one of three behaviours for the owner view N, chosen by M: it turns a key event into a
 * focus move, runs a callback on the view's handler thread, or builds a W_2 from the owner's text
 * input service and a coroutine scope. For focus moves, the Compose focus owner is asked first. If
 * it declines, directions 1 and 2 fall back to a platform FocusFinder search for a view outside
 * the owner. If that fails too, the owner's focus owner is called with both flags false and the
 * Compose search is retried.
 */
package c1

import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.os.Looper
import androidx.compose.ui.graphics.toAndroidRect
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda variants bound to the owner view [N]:
 *  - [M] = 0: maps a key event to a focus move and performs it
 *  - [M] = 1: runs a callback on the view's handler thread
 *  - otherwise: creates a [W_2] for the owner's text input service
 */
class ComposeViewLambda(@JvmField val N: w_2, @JvmField val M: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (M) {
            0 -> {
                val keyEvent = (o as T0.b_2).a
                val owner = N
                val key = T0.c_2.J(keyEvent)
                val direction: I0.b_2? = when {
                    T0.a_2.a(key, T0.a_2.h) ->
                        I0.b_2(if (keyEvent.isShiftPressed) 2 else 1)
                    T0.a_2.a(key, T0.a_2.f) -> I0.b_2(4)
                    T0.a_2.a(key, T0.a_2.e) -> I0.b_2(3)
                    T0.a_2.a(key, T0.a_2.c) ||
                        T0.a_2.a(key, T0.a_2.k) -> I0.b_2(5)
                    T0.a_2.a(key, T0.a_2.d) ||
                        T0.a_2.a(key, T0.a_2.l) -> I0.b_2(6)
                    T0.a_2.a(key, T0.a_2.g) ||
                        T0.a_2.a(key, T0.a_2.i) ||
                        T0.a_2.a(key, T0.a_2.m) -> I0.b_2(7)
                    T0.a_2.a(key, T0.a_2.b) ||
                        T0.a_2.a(key, T0.a_2.j) -> I0.b_2(8)
                    else -> null
                }
                // Returns false for keys with no mapping, and when the event type from T0.c_2.N
                // fails A.g_2.p against 2; only events that pass that check move focus.
                if (direction == null || !A.g_2.p(T0.c_2.N(keyEvent), 2)) {
                    return false
                }
                val focusedRect = owner.u()
                val focusOwner = owner.focusOwner
                val onFocus = r_2(direction, 1)
                val directionValue = direction.a
                val handled = (focusOwner as androidx.compose.ui.focus.b_2).c(directionValue, focusedRect, onFocus)
                // A null result from c counts as handled, just like true.
                if (handled ?: true) {
                    return true
                }
                // Only direction values 1 and 2 (key h, the second with Shift held) go on to the
                // platform search.
                if (!(I0.b_2.a(directionValue, 1) || I0.b_2.a(directionValue, 2))) {
                    return false
                }
                val nativeDirection = I0.d_2.J(directionValue)?.toInt()
                    ?: throw IllegalStateException("Invalid focus direction")
                val rect = (if (focusedRect != null) focusedRect.toAndroidRect() else null)
                    ?: throw IllegalStateException("Invalid rect")
                // Search the next focusable view, skipping candidates that lie inside the owner.
                var nextView: View? = owner
                outer@ while (nextView != null) {
                    nextView = FocusFinder.getInstance()
                        .findNextFocus(owner.rootView as ViewGroup, nextView, nativeDirection)
                    if (nextView == null || nextView == owner) {
                        break
                    }
                    // Walks up the ancestors; a candidate nested inside the owner is skipped, and
                    // the search resumes from that candidate.
                    var parent: ViewParent? = nextView.parent
                    while (parent != null) {
                        if (parent === owner) {
                            continue@outer
                        }
                        parent = parent.parent
                    }
                    break
                }
                // A search that wraps back to the owner means no outside view was found.
                if (nextView == owner) {
                    nextView = null
                }
                if (nextView != null && I0.d_2.E(nextView, nativeDirection, rect)) {
                    return true
                }
                // When a() with both flags false returns false, the event is consumed without a
                // retry.
                if (!(owner.focusOwner as androidx.compose.ui.focus.b_2).a(directionValue, false, false)) {
                    return true
                }
                val wrapped = (owner.focusOwner as androidx.compose.ui.focus.b_2)
                    .c(directionValue, null, r_2(direction, 0))
                return wrapped ?: true
            }
            1 -> {
                val callback = o as () -> Any?
                val view: View = N
                // The callback runs inline when the current thread's looper is the handler's
                // looper; otherwise it is posted wrapped in A1.E_2.
                if (view.handler?.looper === Looper.myLooper()) {
                    callback.invoke()
                } else {
                    view.handler?.post(A1.E_2(callback, 1))
                }
                return Unit
            }
            else -> {
                val scope = o as CoroutineScope
                val owner = N
                // Each call builds a new W_2; nothing is cached between calls.
                return W_2(owner, owner.textInputService, scope)
            }
        }
    }
}
