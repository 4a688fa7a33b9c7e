// Stand-in for the sign-in SDK's service event (what an AuthCallback's onServiceEvent hears); nothing makes one here.
package services;

public class ServiceEvent {
}
