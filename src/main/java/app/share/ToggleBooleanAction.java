package app.share;

public final class ToggleBooleanAction implements r3.a_2 {
    public final r3.c_2 onChange;
    public final boolean checked;

    public ToggleBooleanAction(r3.c_2 onChange, boolean checked) {
        this.onChange = onChange;
        this.checked = checked;
    }

    @Override
    public final Object b() {
        // Sends the inverse of the captured value, so calling twice sends the same value.
        this.onChange.k(Boolean.valueOf(!this.checked));
        return d3.s_2.a;
    }
}
