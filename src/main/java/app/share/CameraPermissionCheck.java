package app.share;

/**
 * Coroutine body that requests the camera permission when cameraGranted reads false. It never
 * suspends.
 */
public final class CameraPermissionCheck extends j3.j_2 implements r3.e_2 {
    public final c.h_2 permissionRequester;
    public final r0.V_2 cameraGranted;

    public CameraPermissionCheck(c.h_2 permissionRequester, r0.V_2 cameraGranted, h3.d_2 continuation) {
        super(2, continuation);
        this.permissionRequester = permissionRequester;
        this.cameraGranted = cameraGranted;
    }

    @Override
    public final h3.d_2 a(h3.d_2 continuation, Object value) {
        return new CameraPermissionCheck(this.permissionRequester, this.cameraGranted, continuation);
    }

    @Override
    public final Object j(Object scope, Object continuation) {
        // Builds a fresh copy bound to the given continuation and runs it with the unit value as
        // its result.
        return ((CameraPermissionCheck) a((h3.d_2) continuation, (B3.w_2) scope)).l(d3.s_2.a);
    }

    @Override
    public final Object l(Object result) {
        i3.a_2 coroutineSingletons = i3.a_2.COROUTINE_SUSPENDED;
        A.g_2.O(result);
        // Ask for the camera permission when it has not been granted yet
        if (!((Boolean) this.cameraGranted.getValue()).booleanValue()) {
            this.permissionRequester.N("android.permission.CAMERA");
        }
        return d3.s_2.a;
    }
}
