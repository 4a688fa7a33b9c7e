package app.superapp.bridge;

import api.requests.Order;
import app.leaderboard.SuperAppItem;
import kotlin.jvm.internal.Intrinsics;

public final class MapResultFunction implements io.reactivex.functions.Function {
    public final int mode;
    public final xs.h_2 mapper;

    public MapResultFunction(xs.h_2 mapper, int mode) {
        this.mode = mode;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object obj) {
        // Mode 0 maps a SubscriptionResult to its Order, and any other mode maps a WebOrderResult
        // to its SuperAppItem. The mapper must accept that type.
        switch (this.mode) {
            case 0: {
                rs.l_2 tmp0 = (rs.l_2) this.mapper;
                SubscriptionResult p0 = (SubscriptionResult) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (Order) tmp0.b(p0);
            }
            default: {
                rs.l_2 tmp0 = (rs.l_2) this.mapper;
                WebOrderResult p02 = (WebOrderResult) obj;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (SuperAppItem) tmp0.b(p02);
            }
        }
    }
}
