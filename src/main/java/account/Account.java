package account;

/**
 * The answer of account.getInfo as the exchange-login zip (AuthCommand.apply with three values)
 * receives it; that step reads none of its fields.
 */
public final class Account {
}
