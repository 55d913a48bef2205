package app.share;

/**
 * Coroutine body with no suspension point: it calls onAction once and returns its result straight
 * away.
 */
public final class ProActionCoroutine extends j3.j_2 implements r3.e_2 {
    public final r3.a_2 onAction;

    public ProActionCoroutine(r3.a_2 onAction, h3.d_2 continuation) {
        super(2, continuation);
        this.onAction = onAction;
    }

    @Override
    public final h3.d_2 a(h3.d_2 continuation, Object value) {
        return new ProActionCoroutine(this.onAction, continuation);
    }

    @Override // r3.e_2
    public final Object j(Object scope, Object continuation) {
        B3.w_2 coroutineScope = (B3.w_2) scope;
        return ((ProActionCoroutine) a((h3.d_2) continuation, coroutineScope)).l(d3.s_2.a);
    }

    @Override
    public final Object l(Object result) {
        i3.a_2 suspended = i3.a_2.COROUTINE_SUSPENDED;
        A.g_2.O(result);
        return this.onAction.b();
    }
}
