// Stand-in for the sign-in SDK's user event (what an AuthCallback's onUserEvent hears); nothing makes one here.
package authcore;

public class UserEvent {
}
