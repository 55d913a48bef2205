/*
 * Suspend lambda that launches the android.permission.CAMERA request through the given launcher
 * when the shared cameraGranted state is false, and does nothing when it is true. invoke makes a
 * copy bound to the continuation through a and runs invokeSuspend on it. invokeSuspend completes
 * at once without suspending.
 */
package app.share;

import com.dornerix.link.SuspendLambdaBase;
import kotlin.jvm.functions.Function2;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;

public final class CameraPermissionCheck extends SuspendLambdaBase implements Function2 {
    public final ManagedActivityResultLauncher permissionRequester;
    public final MutableState cameraGranted;

    public CameraPermissionCheck(ManagedActivityResultLauncher permissionRequester, MutableState cameraGranted, Continuation continuation) {
        super(2, continuation);
        this.permissionRequester = permissionRequester;
        this.cameraGranted = cameraGranted;
    }

    @Override
    public final Continuation a(Continuation continuation, Object value) {
        return new CameraPermissionCheck(this.permissionRequester, this.cameraGranted, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CameraPermissionCheck) a((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Ask for the camera permission when it has not been granted yet
        if (!((Boolean) this.cameraGranted.getValue()).booleanValue()) {
            this.permissionRequester.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
