package com.vk.auth.verification.libverify;

import android.os.Bundle;

import app.auth.flow.BaseAuthPresenter;
import app.verification.VerificationScreenData;
import auth.verification.CodeState;
import verification.BaseVerificationView;

/**
 * Stands for the sign-in SDK's libverify code screen presenter (LibverifyFragment): it holds the
 * screen's data and code state, takes the screen once it is set up, and sends the code typed
 * there: a libverify second step of a sign-in (LibverifyFlow.Params) with its request, else as the
 * confirmation of the screen's phone check (ApiText.submitCheckCode).
 */
public final class LibverifyPresenter extends BaseAuthPresenter<BaseVerificationView>
        implements LibverifyContract.VerificationActions {
    public static final Object Companion = new Object();

    public final CodeState codeState;
    public final VerificationScreenData screenData;

    public LibverifyPresenter(CodeState codeState, Bundle savedInstanceState, VerificationScreenData screenData) {
        this.codeState = codeState;
        this.screenData = screenData;
    }

    @Override
    public com.vk.auth.main.b_2.c_2 getScreen() {
        return com.vk.auth.main.b_2.c_2.PHONE;
    }

    @Override
    public void setVerificationParams(BaseVerificationView view) {
        attachView(view);
    }

    @Override
    public void submitCode(String code) {
        app.oauth.AuthState secondStep = screenData instanceof libverify.LibverifyFlow.Params
                ? ((libverify.LibverifyFlow.Params) screenData).authState : null;
        submitCheckCode(secondStep, screenData, code);
    }
}
