// Stand-in for the mini-app SDK's screen controller type (recovered name screens.ScreenController);
// the code uses no member of it.
package screens;

public interface ScreenController {
}
