/*
 * Returns the phone's country id as a decimal string each time invoke runs. PhoneErrorHandler
 * files it under the country-name analytics field.
 */
package fastlogin;

import app.phone.VkAuthPhone;

public final class CountryNameSupplier extends ss.m_2 implements rs.a_2 {
    public final VkAuthPhone phone;

    public CountryNameSupplier(VkAuthPhone vkAuthPhone) {
        super(0);
        this.phone = vkAuthPhone;
    }

    @Override
    public final Object invoke() {
        return String.valueOf(this.phone.country.id);
    }
}
