// Stand-in for the mini-app SDK's message subscription intents (recovered name
// app.leaderboard.SubscriptionIntent): a name each ("promo_newsletter", "non_promo_newsletter",
// "confirmed_notification" with its subscribe ids); getNames/getSubscribeIds = the two lists a
// request sends.
package app.leaderboard;

import java.util.ArrayList;
import java.util.List;

public abstract class SubscriptionIntent {

    public final String name;

    protected SubscriptionIntent(String name) {
        this.name = name;
    }

    public static final class PromoNewsletter extends SubscriptionIntent {
        public static final PromoNewsletter INSTANCE = new PromoNewsletter();

        private PromoNewsletter() {
            super("promo_newsletter");
        }
    }

    public static final class NonPromoNewsletter extends SubscriptionIntent {
        public static final NonPromoNewsletter INSTANCE = new NonPromoNewsletter();

        private NonPromoNewsletter() {
            super("non_promo_newsletter");
        }
    }

    public static final class ConfirmedNotification extends SubscriptionIntent {
        public final List<Integer> subscribeIds;

        public ConfirmedNotification(List<Integer> subscribeIds) {
            super("confirmed_notification");
            this.subscribeIds = subscribeIds;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ConfirmedNotification
                    && subscribeIds.equals(((ConfirmedNotification) other).subscribeIds);
        }

        @Override
        public int hashCode() {
            return subscribeIds.hashCode();
        }
    }

    @Override
    public String toString() {
        return name;
    }

    public static List<String> getNames(List<? extends SubscriptionIntent> intents) {
        List<String> names = new ArrayList<>(intents.size());
        for (SubscriptionIntent intent : intents) {
            names.add(intent.name);
        }
        return names;
    }

    public static List<Integer> getSubscribeIds(List<? extends SubscriptionIntent> intents) {
        List<Integer> ids = new ArrayList<>();
        for (SubscriptionIntent intent : intents) {
            if (intent instanceof ConfirmedNotification) {
                ids.addAll(((ConfirmedNotification) intent).subscribeIds);
            }
        }
        return ids;
    }
}
