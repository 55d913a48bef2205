package app.share;

import com.dornerix.app.MainActivity;

/**
 * Index 0 returns the activity's f(), 1 returns d(), and any other index returns a().
 */
public final class MainActivityAccessor extends s3.k_2 implements r3.a_2 {
    public final MainActivity activity;
    public final int index;

    public MainActivityAccessor(MainActivity mainActivity, int index) {
        super(0);
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final Object b() {
        MainActivity mainActivity = this.activity;
        switch (this.index) {
            case 0:
                return mainActivity.f();
            case 1:
                return mainActivity.d();
            default:
                return mainActivity.a();
        }
    }
}
