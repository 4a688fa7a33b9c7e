/*
 * Takes a selected index, passes it to j0 on the presenter view's c, then calls the presenter's
 * selectUser with it.
 */
package fastlogin;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

public final class IntValueHandler extends ss.m_2 implements rs.l_2 {
    public final VkFastLoginView view;

    public IntValueHandler(VkFastLoginView vkFastLoginView) {
        super(1);
        this.view = vkFastLoginView;
    }

    @Override
    public final Object b(Object o) {
        // The argument arrives as a boxed Number and is narrowed to int; the view call runs before
        // selectUser.
        int intValue = ((Number) o).intValue();
        FastLoginPresenter fastLoginPresenter = view.P;
        ((VkFastLoginView) fastLoginPresenter.view).c.j0(intValue);
        fastLoginPresenter.selectUser(intValue);
        return kotlin.Unit.INSTANCE;
    }
}
