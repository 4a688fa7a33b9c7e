// Stand-in for the superapp API SDK's account settings answer (recovered name app.settings.SettingsInfo): read
// from the API's JSON by Gson; none of its fields is read.
package app.settings;

public class SettingsInfo {
}
