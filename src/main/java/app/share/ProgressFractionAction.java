package app.share;

public final class ProgressFractionAction implements r3.a_2 {

    public final int total;

    public final r0.Z_2 progress;

    public ProgressFractionAction(int total, r0.Z_2 progress) {
        this.total = total;
        this.progress = progress;
    }

    @Override
    public final Object b() {
        // Float division: 3 of 4 gives 0.75. A total of 0 gives Infinity or NaN instead of
        // throwing.
        return Float.valueOf((float) this.progress.g() / this.total);
    }
}
