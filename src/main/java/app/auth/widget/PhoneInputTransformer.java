/*
 * Acts as both a predicate and a mapping function over qk.e_2 items for one phone view. c lets an
 * item through only while the view's flag E is false. apply builds a qk.d_2 from the item's text
 * view, the view's phone number without its country code, and the item's c, a and b values.
 */
package app.auth.widget;

import android.widget.TextView;

import com.vk.auth.ui.VkAuthPhoneView;

import app.font.Intrinsics;

public final class PhoneInputTransformer implements mr.h_2, io.reactivex.functions.Function {
    public final VkAuthPhoneView phoneView;

    public PhoneInputTransformer(VkAuthPhoneView view, int flags) {
        phoneView = view;
    }

    @Override
    public Object apply(Object o) {
        VkAuthPhoneView phone = this.phoneView;
        qk.e_2 userInfo = (qk.e_2) o;
        int ignored = VkAuthPhoneView.G;
        Intrinsics.g(phone, "this$0");

        TextView view = userInfo.e();
        // The phone text is read when apply runs, so it reflects the view at mapping time, not
        // when the item was produced.
        String phoneWithoutCode = phone.getPhoneWithoutCode();
        int code = userInfo.c();
        int start = userInfo.a();
        int end = userInfo.b();

        Intrinsics.g(view, "view");
        Intrinsics.g(phoneWithoutCode, "text");
        final qk.d_2 result = new qk.d_2(view, phoneWithoutCode, code, start, end);
        return result;
    }

    @Override
    public boolean c(Object o) {
        VkAuthPhoneView phone = this.phoneView;
        qk.e_2 userInfo = (qk.e_2) o;
        int ignored = VkAuthPhoneView.G;
        Intrinsics.g(phone, "this$0");
        return !phone.E;
    }
}
