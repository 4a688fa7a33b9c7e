package app.messages;

import java.util.List;

import app.leaderboard.SubscriptionIntent;

/**
 * The answer to messages.isMessagesFromGroupAllowed: whether the group may message the user, and the
 * subscription intents the user has allowed (AllowMessagesController asks, StatusCallback and
 * ResultDispatcher read it).
 */
public final class AllowMessagesStatus {

    public final boolean allowed;
    public final List<SubscriptionIntent> intents;

    public AllowMessagesStatus(boolean allowed, List<SubscriptionIntent> intents) {
        this.allowed = allowed;
        this.intents = intents;
    }
}
