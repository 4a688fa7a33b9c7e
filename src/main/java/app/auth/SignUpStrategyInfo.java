package app.auth;

/** What the sign-up flow is started with besides its data and router (SignUpFlow's strategyInfo). */
public final class SignUpStrategyInfo {
}
