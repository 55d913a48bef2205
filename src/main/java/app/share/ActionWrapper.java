package app.share;

/**
 * Variant 0 calls the wrapped action and returns unit. Any other variant returns the target's g()
 * value, so the target's type must match the variant.
 */
public final class ActionWrapper implements r3.a_2 {
    public final int variant;
    public final Object target;

    public ActionWrapper(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0:
                ((r3.a_2) this.target).b();
                return d3.s_2.a;
            default:
                return ((r0.Y_2) this.target).g();
        }
    }
}
