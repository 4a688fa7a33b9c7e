// Stand-in for the sign-in SDK's consent screen presenter (recovered name consent.ConsentPresenter): the SDK's
// consent flow can't be had; it holds the consent view it drives (a VkConsentView).
package consent;

public class ConsentPresenter {
    /** The consent view this presenter drives (a com.vk.auth.ui.consent.VkConsentView). */
    public Object view;
}
