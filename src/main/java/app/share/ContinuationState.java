/*
 * Holds the state of a suspended AppViewModel.handleDecoded call between resumptions. owner is the
 * view model that call runs on, and result receives each resumed value. invokeSuspend stores the
 * value, sets the sign bit of label, and calls handleDecoded again with null arguments and this
 * object.
 */
package app.share;

import android.app.Application;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState extends ContinuationImpl {
    public Object firstArg;
    public Object secondArg;
    public AppViewModel viewModel;
    public int label;
    public final AppViewModel owner;
    public Object result;
    public boolean flag;
    public Application application;

    public ContinuationState(AppViewModel appViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Mark the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return AppViewModel.handleDecoded(this.owner, null, null, this);
    }
}
