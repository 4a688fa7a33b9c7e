/*
 * Hosts Libverify phone-code verification as a BaseVerificationFragment. Factory.createArgs packs
 * the phone, session id and screen data into a Bundle, readScreenData restores the screen data,
 * and createPresenter builds a LibverifyPresenter from it. When phone permissions are needed, the
 * fragment first shows an explanatory bottom sheet and starts the system permission request only
 * on its positive button. Cancelling, declining and a system denial all lead to the same deny
 * callback.
 */
package com.vk.auth.verification.libverify;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;

import app.phone.PhoneFormatter;

import app.bottomsheet.ConfirmationBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import permissions.PermissionBottomSheet;

import rs.a_2;

import app.verification.VerificationScreenData;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.core2.PermissionDialogs;

import verification.BaseVerificationFragment;
import auth.verification.CodeState;

public final class LibverifyFragment extends BaseVerificationFragment<LibverifyContract.VerificationActions> implements LibverifyContract.VerificationView {
    /**
     * Tag of the permission bottom sheet in the child fragment manager.
     */
    private static final String PHONE_PERMISSIONS_TAG = "phonePermissions";

    /**
     * ScreenDataWriter stores the data under the same literal string; changing one without the
     * other breaks readScreenData.
     */
    private static final String SCREEN_DATA_KEY = "screenData";
    private VerificationScreenData screenData;
    public static final LibverifyFragment.Factory FACTORY = new LibverifyFragment.Factory(null);


    /**
     * Hands this fragment to the presenter as its verification parameters.
     */
    @Override
    public void attachPresenter() {
        ((LibverifyContract.VerificationActions) getPresenter()).setVerificationParams(this);
    }

    @Override
    public void readScreenData() {
        super.readScreenData();
        // The arguments must hold the screen data written through createArgs; if it is absent,
        // checkNotNull throws.
        Parcelable parcelable = v4().getParcelable(SCREEN_DATA_KEY);
        Intrinsics.checkNotNull(parcelable);
        this.screenData = (VerificationScreenData) parcelable;
    }

    @Override
    public LibverifyPresenter createPresenter(Bundle savedInstanceState) {
        Object companion = LibverifyPresenter.Companion;
        CodeState codeState = getCodeState();
        VerificationScreenData verificationScreenData = this.screenData;
        // screenData is set only in readScreenData, so that must run first; otherwise the
        // uninitialized-property exception below is thrown.
        if (verificationScreenData != null) {
            return new LibverifyPresenter(codeState, savedInstanceState, verificationScreenData);
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenData");
        throw null;
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final Bundle createArgs(Context context, VerificationScreenData data) {
            String phoneWithCode;
            // Prefilled data already carries a formatted phone. Any other data has its phone
            // formatted here with the Russian-specific prefix mode.
            if (data instanceof VerificationScreenData.Prefilled) {
                phoneWithCode = ((VerificationScreenData.Prefilled) data).formattedPhone;
            } else {
                phoneWithCode = PhoneFormatter.formatPhone$default(PhoneFormatter.INSTANCE, context, data.getPhone(), null, false, PhoneFormatter.PrefixMode.RUSSIAN_SPECIFIC, 12);
            }
            // ScreenDataWriter adds the full screen data to the arguments so readScreenData can
            // restore it later.
            return BaseVerificationFragment.Companion.createArgs$default(BaseVerificationFragment.ARGS_DEFAULTS, phoneWithCode, data.getSid(), data.isAuth, null, null, 1, false, new ScreenDataWriter(data), 88);
        }

    }

    /**
     * Static bridge that lets the anonymous sheet listener reach the private permission request.
     */
    public static final void requestCallLogPermissions(LibverifyFragment libverifyFragment, String[] permissions, a_2<Unit> grantCallback, a_2<Unit> denyCallback) {
        libverifyFragment.askCallLogPermissions(permissions, grantCallback, denyCallback);
    }

    private final void askCallLogPermissions(String[] permissions, a_2<Unit> grantCallback, a_2<Unit> denyCallback) {
        // Requests the permissions with the call-log rationale text. A denial runs denyCallback
        // through PermissionDeniedHandler.
        PermissionDialogs.INSTANCE.requestPermissions(u4(), permissions, ru.pelraro.mailnews.R.string.vk_permissions_call_log, grantCallback, new PermissionDeniedHandler(denyCallback));
    }

    @Override
    public void requestPhonePermissions(final String[] permissions, final a_2<Unit> grantCallback, final a_2<Unit> denyCallback) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantCallback, "grantCallback");
        Intrinsics.checkNotNullParameter(denyCallback, "denyCallback");
        PermissionBottomSheet.Companion companion = PermissionBottomSheet.Companion;
        String strString = requireContext().getString(ru.pelraro.mailnews.R.string.vk_apps_phone_verify_auto_call_permission_title);
        Intrinsics.checkNotNullExpressionValue(strString, "requireContext().getStri…to_call_permission_title)");
        String strString2 = requireContext().getString(ru.pelraro.mailnews.R.string.vk_apps_phone_verify_auto_call_permission_subtitle);
        Intrinsics.checkNotNullExpressionValue(strString2, "requireContext().getStri…call_permission_subtitle)");
        PermissionBottomSheet permissionBottomSheet = PermissionBottomSheet.Companion.create$default(companion, ru.pelraro.mailnews.R.drawable.vk_icon_phone_outline_56, strString, strString2, null, 8);
        permissionBottomSheet.grantButtonRes = ru.pelraro.mailnews.R.string.vk_auth_phone_permissions_grant;
        permissionBottomSheet.denyButtonRes = ru.pelraro.mailnews.R.string.vk_auth_phone_permissions_deny;
        // Cancelling the sheet and pressing its negative button both deny. Only the positive
        // button goes on to the system request, which can still end in a denial.
        permissionBottomSheet.listener = new ConfirmationBottomSheet.Listener() {
            @Override
            public void onCancelled() {
                denyCallback.invoke();
            }

            @Override
            public void onNegative() {
                denyCallback.invoke();
            }

            @Override
            public void onPositive() {
                LibverifyFragment.requestCallLogPermissions(LibverifyFragment.this, permissions, grantCallback, denyCallback);
            }
        };
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        permissionBottomSheet.show(fragmentManager, PHONE_PERMISSIONS_TAG);
    }
}
