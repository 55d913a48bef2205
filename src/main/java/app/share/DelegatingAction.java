package app.share;

public final class DelegatingAction implements r3.a_2 {
    public final int kind;

    public final r3.c_2 callback;

    public final Object argument;

    public DelegatingAction(int kind, Object argument, r3.c_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                this.callback.k(this.argument);
                return d3.s_2.a;
            default:
                this.callback.k(this.argument);
                return d3.s_2.a;
        }
    }
}
