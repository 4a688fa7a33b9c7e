// Stand-in for the superapp SDK's privacy setting entry (recovered name privacydata.PrivacySetting).
package privacydata;

public class PrivacySetting {
}
