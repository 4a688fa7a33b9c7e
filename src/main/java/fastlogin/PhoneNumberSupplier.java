/*
 * Returns the phone number without its dialling code each time invoke runs, for the phone-number
 * analytics field.
 */
package fastlogin;

import app.phone.VkAuthPhone;

public final class PhoneNumberSupplier extends ss.m_2 implements rs.a_2 {
    public final VkAuthPhone phone;

    public PhoneNumberSupplier(VkAuthPhone vkAuthPhone) {
        super(0);
        this.phone = vkAuthPhone;
    }

    @Override
    public final Object invoke() {
        return this.phone.phoneWithoutCode;
    }
}
