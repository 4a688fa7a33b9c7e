/*
 * Predicate for BannerIdProvider's takeWhile. An id passes only when it is greater than lastId,
 * and a null lastId counts as 0. With lastId 5, id 5 fails and id 6 passes.
 */
package ads.banners;

import lambdas.Function1;

import runtime.Lambda;

public final class IdPredicate extends Lambda implements Function1 {

    public final Integer lastId;

    public final boolean invoke(int id) {
       Integer threshold = this.lastId;
       return id > (threshold != null ? threshold : 0);
    }

    public IdPredicate(Integer lastId) {

       super(1);
       this.lastId = lastId;
    }

    @Override
    public Object invoke(Object value) {
       return this.invoke(((Number)value).intValue());
    }
}
