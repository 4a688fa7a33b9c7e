// Stand-in for the mini-app SDK's app kind (recovered name app.leaderboard.AppType), handed on to
// the page; the code reads no member of it.
package app.leaderboard;

public class AppType {
}
