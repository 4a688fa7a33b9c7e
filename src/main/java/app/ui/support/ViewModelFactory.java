package app.ui.support;

import androidx.lifecycle.r0_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

public final class ViewModelFactory implements s0_2.b_2 {
    public final rs.a_2<r0_2> creator;

    public ViewModelFactory(rs.a_2<r0_2> creator) {
        this.creator = creator;
    }

    /**
     * modelClass is ignored. Because of erasure the cast is unchecked, so a wrong creator fails
     * later at the caller.
     */
    @Override
    public <T extends r0_2> T a(Class<T> modelClass) {
        return (T) creator.invoke();
    }

    @Override
    public r0_2 b(Class modelClass, c1.a_2 extras) {
        return t0_2.b(this, modelClass, extras);
    }
}
