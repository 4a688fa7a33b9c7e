// Stand-in for the superapp SDK's game/mini-app subscription (recovered name games.GameSubscription): its
// title, app name, image url, next bill date (seconds) and whether it is a game's.
package games;

public class GameSubscription {

    public String title;

    public String appName;

    public String imageUrl;

    public long nextBillDate;

    public boolean isGame;
}
