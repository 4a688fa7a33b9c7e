// Stand-in for the superapp kit's API provider (recovered name apiprovider.ApiProvider): Default builds the
// kit's API manager from the session config its config provider gives, then lets its configurer set the
// manager up (NewsApp: the sign-in component's API config and its illegal-credentials handler).
package apiprovider;

import app.task.ApiManager2;
import app.task.SessionState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface ApiProvider extends qp.ApiClientHolder {

    final class Default implements ApiProvider {
        public final Function0<?> configProvider;
        public final Function1<? super ApiManager2, ?> managerConfigurer;

        public Default(Function0<?> configProvider, Function1<? super ApiManager2, ?> managerConfigurer) {
            this.configProvider = configProvider;
            this.managerConfigurer = managerConfigurer;
        }

        @Override
        public Object client() {
            ApiManager2 manager = new ApiManager2((SessionState) configProvider.invoke());
            managerConfigurer.invoke(manager);
            return manager;
        }
    }
}
