/*
 * Function reference bound to a FastLoginPresenter; it calls requestCredentials when the phone
 * field gains focus.
 */
package fastlogin;

import java.util.Objects;

public final class PhoneFocusHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.l_2 {
    public PhoneFocusHandler(FastLoginPresenter fastLoginPresenter) {
        super(1, fastLoginPresenter, FastLoginPresenter.class, "onPhoneFocusChange", "onPhoneFocusChange(Z)V", 0);
    }

    @Override
    public final Object b(Object o) {
        boolean booleanValue = (Boolean) o;
        FastLoginPresenter fastLoginPresenter = (FastLoginPresenter) this.receiver;
        Objects.requireNonNull(fastLoginPresenter);
        // Losing focus does nothing; only true triggers the call, and Unit is returned either way.
        if (booleanValue) {
            fastLoginPresenter.requestCredentials();
        }
        return kotlin.Unit.INSTANCE;
    }
}
