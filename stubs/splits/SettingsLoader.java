// Stand-in for Play Core's split file cleanup as the shrunk code joins it (splits.SettingsLoader; Play Core
// is not served): retainOnly(names) deletes the stored files not named and not of the current version.
package splits;

public interface SettingsLoader {

    void retainOnly(Object keptNames);
}
