// Stand-in for the stat SDK's analytics screen name (recovered name screens.Screen): a screen the analytics
// screen stack (tracking.ScreenAnalytics) is told about.
package screens;

public interface Screen {
}
