/*
 * Returns, on each invoke(), the result of one of the activity's view-model getters, selected by
 * an index fixed at construction; nothing is cached, so every call asks the activity again.
 */
package app.share;

import com.dornerix.app.MainActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Index 0 returns the activity's getDefaultViewModelProviderFactory(), 1 returns getViewModelStore(), and any
 * other index returns getDefaultViewModelCreationExtras().
 */
public final class MainActivityAccessor extends Lambda implements Function0 {
    public final MainActivity activity;
    public final int index;

    public MainActivityAccessor(MainActivity mainActivity, int index) {
        // Arity 0 for Kotlin's Lambda base, matching the no-argument Function0 interface.
        super(0);
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        switch (this.index) {
            case 0:
                return mainActivity.getDefaultViewModelProviderFactory();
            case 1:
                return mainActivity.getViewModelStore();
            default:
                return mainActivity.getDefaultViewModelCreationExtras();
        }
    }
}
