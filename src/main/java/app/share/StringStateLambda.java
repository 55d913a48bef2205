package app.share;

public final class StringStateLambda implements r3.c_2 {
    public final int kind;

    public final r0.V_2 valueState;

    public final r0.V_2 errorState;

    public StringStateLambda(r0.V_2 valueState, r0.V_2 errorState, int kind) {
        this.kind = kind;
        this.valueState = valueState;
        this.errorState = errorState;
    }

    @Override
    public final Object k(Object value) {
        switch (this.kind) {
            case 0:
                String str = (String) value;
                s3.j_2.f("it", str);
                this.valueState.setValue(str);
                this.errorState.setValue(null);
                return d3.s_2.a;
            default:
                String str2 = (String) value;
                s3.j_2.f("it", str2);
                this.valueState.setValue(str2);
                this.errorState.setValue(null);
                return d3.s_2.a;
        }
    }
}
