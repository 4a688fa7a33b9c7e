// Stand-in for the mail sign-in SDK's user-info result (recovered name auth3.UserInfo): the signed-in user's
// name, avatar address, e-mail and mail id, as the SDK's user-info request hands them back.
package auth3;

public class UserInfo {

    public final String name;
    public final String avatarUrl;
    public final String email;
    public final String mailID;

    public UserInfo(String name, String avatarUrl, String email, String mailID) {
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.email = email;
        this.mailID = mailID;
    }
}
