package fastlogin;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

/**
 * Router that only holds the view. Action 3 uses it to reach the view's context.
 */
public final class FastLoginViewAccessor implements FastLoginRouter {
    public final VkFastLoginView view;

    public FastLoginViewAccessor(VkFastLoginView vkFastLoginView) {
        this.view = vkFastLoginView;
    }
}
