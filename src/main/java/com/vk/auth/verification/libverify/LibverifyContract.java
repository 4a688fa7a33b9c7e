/*
 * Declares the contract between the Libverify verification screen and its presenter. The actions
 * side and the view side extend the shared verification interfaces, and the view adds a hook for
 * asking phone permissions with grant and deny callbacks. The nested helpers hold default
 * behaviour: the verification type is always PHONE_CODE, and errors go to AuthView's default
 * handling.
 */
package com.vk.auth.verification.libverify;

import app.phone.ErrorMapper;

import app.auth.flow.AuthView;

import com.vk.auth.main.AuthStats;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import rs.a_2;

import verification.BaseVerificationActions;
import verification.BaseVerificationView;

public interface LibverifyContract {

    public interface VerificationActions extends BaseVerificationActions {

        public static final class DefaultVerificationTypeHelper {
            public static AuthStats.VerificationType getVerificationType(VerificationActions actions) {
                return AuthStats.VerificationType.PHONE_CODE;
            }
        }
    }

    public interface VerificationView extends BaseVerificationView {
        public static final class ErrorHandler {
            public static void showError(VerificationView view, ErrorMapper.VkError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                Intrinsics.checkNotNullParameter(error, "error");
                AuthView.DefaultImpls.invokeDefault(view, error);
            }
        }

        /**
         * Asks the user for the listed permissions and reports the outcome through grantCallback
         * or denyCallback.
         */
        void requestPhonePermissions(String[] permissions, a_2<Unit> grantCallback, a_2<Unit> denyCallback);
    }
}
