/*
 * Dispatches view attach and detach events by the integer kind chosen at construction, casting the
 * stored target to the type that kind expects. Kind 0 adds the target's accessibility and
 * touch-exploration listeners on attach and removes them on detach. Kind 1 disposes a compose
 * view's composition on detach unless an ancestor is marked with a true boolean tag. Kind 2 and
 * all higher kinds remove this listener on detach. Attach does nothing for any kind except 0.
 */
package app.ui.platform;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import java.util.Iterator;

import B3.l0;

import N1.F_2;

import app.ui.platform.I_2;
import androidx.compose.ui.platform.AbstractComposeView;

import com.dornerix.link.BridgesKt;
import kotlin.sequences.SequencesKt;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    /**
     * Selects the branch in both callbacks and the type that target is cast to, so a target of the
     * wrong type fails with ClassCastException on the first event.
     */
    public final int kind;
    public final Object target;

    public AttachStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void onAttachedIgnored(View view) {
    }

    private final void onAttachedUnhandled(View view) {
    }

    private final void onDetachedIgnored(View view) {
    }

    private final void onDetachedUnhandled(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                I_2 delegate = (I_2) this.target;
                AccessibilityManager accessibilityManager = delegate.g;
                accessibilityManager.addAccessibilityStateChangeListener(delegate.i);
                accessibilityManager.addTouchExplorationStateChangeListener(delegate.j);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                I_2 delegate = (I_2) this.target;
                // Cancels K on l before the listeners go, so detach undoes attach and also drops
                // that pending callback.
                delegate.l.removeCallbacks(delegate.K);
                AccessibilityManager accessibilityManager = delegate.g;
                // The same i and j objects added in onViewAttachedToWindow must be passed, or the
                // manager keeps them registered.
                accessibilityManager.removeAccessibilityStateChangeListener(delegate.i);
                accessibilityManager.removeTouchExplorationStateChangeListener(delegate.j);
                return;
            case 1:
                AbstractComposeView hostView = (AbstractComposeView) this.target;
                BridgesKt.checkNotNullParameter("<this>", hostView);
                // Walk up the parents; disposal is skipped when an ancestor view carries the boolean tag set to true.
                Iterator it = SequencesKt.generateSequence(hostView.getParent(), F_2.T).iterator();
                // Kotlin's generateSequence yields nothing for a null seed, so a host with no
                // parent is never tagged and is disposed.
                boolean tagged = false;
                while (it.hasNext()) {
                    ViewParent next = (ViewParent) it.next();
                    if (next instanceof View) {
                        View ancestor = (View) next;
                        BridgesKt.checkNotNullParameter("<this>", ancestor);
                        Object tag = ancestor.getTag(2131165296);
                        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                        if (bool != null && bool.booleanValue()) {
                            tagged = true;
                            break;
                        }
                    }
                }
                // Example: parent chain host, A, B with only B tagged true gives tagged = true and
                // the composition survives; with no true tag it is disposed.
                if (!tagged) {
                    hostView.disposeComposition();
                    return;
                }
                return;
            case 2:
                // Unregisters first, so this listener acts on one detach only and then calls
                // c(null) on the target.
                view.removeOnAttachStateChangeListener(this);
                ((l0) this.target).c(null);
                return;
            case 3:
                j.f_2 menuPopup = (j.f_2) this.target;
                ViewTreeObserver viewTreeObserver = menuPopup.i0;
                // A null observer means nothing was registered, so only this listener is removed.
                if (viewTreeObserver != null) {
                    // Removing from a dead ViewTreeObserver throws, so a dead one is replaced by
                    // the view's current observer first.
                    if (!viewTreeObserver.isAlive()) {
                        menuPopup.i0 = view.getViewTreeObserver();
                    }
                    menuPopup.i0.removeGlobalOnLayoutListener(menuPopup.T);
                }
                // One-shot: after cleanup the listener unregisters itself from the view.
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                j.r_2 popup = (j.r_2) this.target;
                // Same steps as kind 3, using the Z observer and T listener of this popup type.
                ViewTreeObserver viewTreeObserver2 = popup.Z;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        popup.Z = view.getViewTreeObserver();
                    }
                    popup.Z.removeGlobalOnLayoutListener(popup.T);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
        }
    }
}
