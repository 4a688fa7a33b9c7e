/*
 * Function reference bound to a FastLoginPresenter; it logs a clicked legal-info link and forwards
 * it to the presenter's authHelper.openLink.
 */
package fastlogin;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import logging.Message;
import logging.Logger2;

public final class LegalLinkHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements rs.l_2 {
    public LegalLinkHandler(FastLoginPresenter fastLoginPresenter) {
        super(1, fastLoginPresenter, FastLoginPresenter.class, "onLegalInfoLinkClick", "onLegalInfoLinkClick(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object b(Object o) {
        String link = (String) o;
        Intrinsics.checkNotNullParameter(link, "p0");
        // The receiver is the presenter given to the constructor; a null link fails the p0 check
        // before anything is logged or opened.
        FastLoginPresenter fastLoginPresenter = (FastLoginPresenter) this.receiver;
        Objects.requireNonNull(fastLoginPresenter);
        Intrinsics.checkNotNullParameter(link, "link");
        Logger2.log(new Message("[FastLoginPresenter] show legal info url"));
        fastLoginPresenter.authHelper.openLink(link);
        return kotlin.Unit.INSTANCE;
    }
}
