// Stand-in for the superapp kit's auto-buy item (obfuscated name app.leaderboard.x_2): its index in the order box
// and its label (null when it has none).
package app.leaderboard;

public class x_2 {

    public final int index;
    public final String label;

    public x_2(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
