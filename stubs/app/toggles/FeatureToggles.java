// Stand-in for the superapp kit's feature-toggle source (recovered name app.toggles.FeatureToggles): getToggle()
// = the toggle a caller asks about (AllowMessagesBase: the live permission-state toggle). The kit's toggle
// service can't be reached here; SuperappServices holds none, so every toggle counts as off.
package app.toggles;

public interface FeatureToggles {

    Toggle getToggle();
}
