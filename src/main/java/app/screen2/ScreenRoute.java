/*
 * Route request for a source screen and a click type, handed straight to the base factory's
 * constructor.
 */
package app.screen2;

import ads.request.AdRequestFactory;

import app.font.Intrinsics;

import auth.AuthScreen;
import app.model.TypeClick;

public final class ScreenRoute extends AdRequestFactory<TypeClick> {
    public ScreenRoute(AuthScreen sourceScreen, TypeClick typeClick) {
        super(sourceScreen, typeClick);
        Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
    }
}
