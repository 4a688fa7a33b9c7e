package app.account;

/** The ad bridge the superapp uses: the ad params request mapper requires this kind. */
public final class BuilderFinisher implements AccountSource {
}
