/*
 * Routes each result from a PhoneCountryPresenter's country-list work into that presenter or its
 * view. The int kind fixed at construction decides how accept treats its argument: kinds 0 to 3
 * expect a Country, a List, a Throwable and a List, and any other kind expects a Throwable. Every
 * branch except kind 0 reads the view fresh on each call and skips the view update when the
 * presenter has no view at that moment.
 */
package app.auth.callbacks;

import android.content.Context;

import app.auth.flow.AuthView;
import app.countries2.Country;
import app.font.Intrinsics;
import app.phone.ErrorMapper;

import java.util.List;

import logging.Logger2;

import mr.Consumer;

// Consumer for the country list of PhoneCountryPresenter; kind selects the action.
public final class CountryListCallback implements Consumer {
    public final int kind;
    public final PhoneCountryPresenter owner;

    public CountryListCallback(PhoneCountryPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        // A value of the wrong type for this kind fails with ClassCastException at the cast,
        // before the presenter or view is touched.
        switch (kind) {
        case 0: {
                owner.onCountrySelected((Country) value);
            }
            return;

        case 1: {
                PhoneCountryPresenter authView = owner;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(authView, "this$0");
                PhoneCountryView view = (PhoneCountryView) authView.getView();
                if (view != null) {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    view.setCountries(list);
                }
            }
            return;

        case 2: {
                PhoneCountryPresenter authView = owner;
                Throwable throwable = (Throwable) value;
                Intrinsics.checkNotNullParameter(authView, "this$0");
                Logger2.log(new Logger2.Failure(throwable));
                AuthView view = (PhoneCountryView) authView.getView();
                if (view != null) {
                    Context context = authView.getContext();
                    Intrinsics.checkNotNullExpressionValue(throwable, "it");
                    view.showError(ErrorMapper.toVkError(context, throwable));
                }
            }
            return;

        case 3: {
                PhoneCountryPresenter authView = owner;
                List list = (List) value;
                Intrinsics.checkNotNullParameter(authView, "this$0");
                PhoneCountryView view = (PhoneCountryView) authView.getView();
                if (view != null) {
                    // The country chooser is enabled only for two or more countries. For example,
                    // a list of size 1 gives 1 > 1, which is false, so the chooser is disabled; an
                    // empty list disables it too.
                    view.setChooseCountryEnable(list.size() > 1);
                }
            }
            return;

        // A failed load is logged and leaves the chooser enabled, unlike an empty or single-entry
        // list in kind 3, which disables it.
        default: {
                PhoneCountryPresenter authView = owner;
                Throwable throwable2 = (Throwable) value;
                Intrinsics.checkNotNullParameter(authView, "this$0");
                Logger2.log(new Logger2.Failure(throwable2));
                PhoneCountryView view2 = (PhoneCountryView) authView.getView();
                if (view2 != null) {
                    view2.setChooseCountryEnable(true);
                }
            }
            return;

        }
    }
}
