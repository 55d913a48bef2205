package app.share;

import android.app.Application;

public final class ContinuationState extends j3.c_2 {
    public Object firstArg;
    public Object secondArg;
    public AppViewModel viewModel;
    public int label;
    public final AppViewModel owner;
    public Object result;
    public boolean flag;
    public Application application;

    public ContinuationState(AppViewModel appViewModel, j3.c_2 continuation) {
        super(continuation);
        this.owner = appViewModel;
    }

    /**
     * Stores the resumed value for handleDecoded to read.
     */
    @Override
    public final Object l(Object value) {
        this.result = value;
        // Mark the call as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return AppViewModel.handleDecoded(this.owner, null, null, this);
    }
}
