/*
 * Looks up the Pro unlock for a device as a coroutine body. It reads the code stored in the view
 * model's preferences and checks it with the core's verifier. invoke clones the task through
 * create and runs invokeSuspend at once. The result is either a verified FfiUnlock or null, and
 * errors thrown by the verifier are swallowed.
 */
package app.share;

import android.content.SharedPreferences;

import com.dornerix.core.Airgap_coreKt;
import com.dornerix.core.FfiUnlock;

import app.util.SettingsStore;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Reads the stored unlock code and verifies it for the given device. Null if there is no code, it
 * doesn't verify, or it isn't a Pro unlock.
 */
public final class ReadUnlockTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super FfiUnlock>, Object> {
    public final String $device;
    /**
     * Holding the view model means the settings store is read when the task runs, not when the
     * task is built.
     */
    public final SendViewModel this$0;

    public ReadUnlockTask(SendViewModel sendViewModel, String device, Continuation continuation) {
        super(2, continuation);
        this.this$0 = sendViewModel;
        this.$device = device;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new ReadUnlockTask(this.this$0, this.$device, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super FfiUnlock> continuation) {
        return ((ReadUnlockTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SettingsStore prefs = this.this$0.preferences;
        String device = this.$device;
        // The store's field is cast here, so it must hold a SharedPreferences or the task fails
        // with ClassCastException.
        SharedPreferences preferences = (SharedPreferences) prefs.sharedPreferences;
        FfiUnlock ffiUnlock = null;
        // A missing key yields the null default, which skips verification and leaves the result
        // null.
        String storedCode = preferences.getString("unlock_code", null);
        if (storedCode != null) {
            try {
                // A Throwable from the core is caught below and handled like a code that does not
                // verify, so the task still completes with null.
                FfiUnlock verifyUnlock = Airgap_coreKt.verifyUnlock(storedCode, device);
                if (verifyUnlock.getPro()) {
                    ffiUnlock = verifyUnlock;
                }
            } catch (Throwable ignored) {
            }
        }
        return ffiUnlock;
    }
}
