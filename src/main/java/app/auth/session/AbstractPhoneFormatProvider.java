/*
 * Supplies the settings an auth flow reads for phone sign-in: patterns and lengths for
 * confirmation codes, the country list, a resolved default country, and token validation. Country
 * lookups go through CountryLoader with the application context kept by the constructor. n() does
 * them asynchronously and b() does them synchronously. p() also copies the returned user id into
 * Analytics.
 */
package app.auth.session;

import android.content.Context;

import authapi.AuthCommands;
import auth4.AuthResponse;
import app.countries.CountryLoader;
import app.countries2.Country;
import rxhelpers.ObservableHelper;
import app.superapp.SuperappServices;

import java.util.List;
import java.util.regex.Pattern;

public abstract class AbstractPhoneFormatProvider implements com.vk.auth.main.a_2 {

    public final Context appContext;
    /**
     * Alternatives are tried left to right at each match attempt. So find() on 12345678 yields all
     * eight digits, while on 1234567 the 8-digit branch fails and 123456 is found.
     */
    public final Pattern codePattern = Pattern.compile("\\d{8}|\\d{6}|\\d{4}");

    @Override
    public Pattern k() {
        return codePattern;
    }

    public final Pattern shortCodePattern = Pattern.compile("\\d{8}");

    @Override
    public Pattern l() {
        return shortCodePattern;
    }

    public final int codeLength = 4;

    @Override
    public int i() {
        return codeLength;
    }

    public final int maxCodeLength = 6;

    @Override
    public int o() {
        return maxCodeLength;
    }

    /**
     * Only the application context is stored, so an Activity passed in is not held by the
     * provider.
     */
    public AbstractPhoneFormatProvider(Context context) {
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext;
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String m() {
        return null;
    }

    @Override
    public jr.j_2<List<Country>> n() {
        // Wraps a kind-0 TaskCallable, which calls CountryLoader.getCountries on appContext, and
        // hands the computation and main-thread schedulers to the wrapper before
        // ObservableHelper.prepare.
        jr.j_2 subscribeOn = new vr.r_2<>(new TaskCallable(this)).D(io.reactivex.schedulers.Schedulers.computation());
        return ObservableHelper.prepare(subscribeOn.w(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()));
    }

    @Override
    public final jr.j_2<AuthResponse> p(String accessToken, String uuid, boolean hasPhone, boolean waitForPass, boolean ignoreCachedResponse, boolean accountChooseFlow) {

        jr.j_2 result = ((AuthCommands) SuperappServices.getApi().authCommands).validateToken(accessToken, uuid, hasPhone, waitForPass, ignoreCachedResponse, accountChooseFlow);
        // setUserIdConsumer (kind 0) writes an AuthResponse's userId into the static
        // Analytics.userId; the other three slots get RxJava's empty consumer and empty actions.
        return ObservableHelper.prepare(result.l(
                ResultConsumer.setUserIdConsumer,
                io.reactivex.internal.functions.Functions.emptyConsumer(),
                io.reactivex.internal.functions.Functions.EMPTY_ACTION,
                io.reactivex.internal.functions.Functions.EMPTY_ACTION));
    }

    @Override
    public Country b() {
        CountryLoader countryLoader = CountryLoader.INSTANCE;
        Context context = appContext;
        // Runs on the calling thread, unlike n(); the full list is loaded first because
        // resolveCountry takes it as input.
        List<Country> countries = CountryLoader.getCountries(context);
        CountryLoader countryLoader2 = CountryLoader.INSTANCE;
        Context context2 = appContext;
        return CountryLoader.resolveCountry(context2, countries);
    }
}
