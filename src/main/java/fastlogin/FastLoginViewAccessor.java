package fastlogin;

import com.vk.auth.ui.fastlogin.VkFastLoginView;

/**
 * Router that holds the view and its host. Action 3 uses it to reach the view's context; a phone's code check opens
 * through its host (fragment).
 */
public final class FastLoginViewAccessor implements FastLoginRouter {
    public final VkFastLoginView view;
    public final FastLoginHost fragment;

    public FastLoginViewAccessor(VkFastLoginView vkFastLoginView) {
        this.view = vkFastLoginView;
        this.fragment = new FastLoginHost(vkFastLoginView);
    }
}
