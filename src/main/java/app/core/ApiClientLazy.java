/*
 * Supplies the API client that AppContext.managerLazy caches. It reads the ApiClientHolder from
 * configLazy and returns its client(), which getManager then treats as the ApiManager2.
 */
package app.core;

import kotlin.Lazy;

import qp.ApiClientHolder;

import rs.Function0;

import ss.Lambda;

public final class ApiClientLazy extends Lambda implements Function0 {
    public static final ApiClientLazy INSTANCE = new ApiClientLazy();

    public ApiClientLazy() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppContext appContext = AppContext.INSTANCE;
        return ((ApiClientHolder) ((Lazy) AppContext.configLazy).getValue()).client();
    }
}
