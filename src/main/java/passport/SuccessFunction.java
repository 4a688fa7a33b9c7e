/*
 * Function reference that forwards a PassportData to onSuccess on the PassportPresenter given as
 * receiver, after a null check, and returns Unit; the presenter passes itself.
 */
package passport;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.l_2 {
    public SuccessFunction(Object obj) {
        super(1, obj, PassportPresenter.class, "onSuccess", "onSuccess(Lcom/vk/auth/passport/VkPassportContract$PassportData;)V", 0);
    }

    @Override
    public final Object b(Object obj) {
        PassportData passportData = (PassportData) obj;
        Intrinsics.checkNotNullParameter(passportData, "p0");
        ((PassportPresenter) this.receiver).onSuccess(passportData);
        return kotlin.Unit.INSTANCE;
    }
}
