// Stand-in for an obfuscated class of the sign-in/superapp SDK (jm.n_2), written from its callers: only the members they use.
package jm;

/** A mini app of the superapp catalogue (the tree's app.leaderboard.ApiApplication). */
public interface n_2 {
}
