// Stand-in for the sign-in SDK's validated service (what an AuthCallback's onServiceValidated hears); nothing makes
// one here.
package services;

public class ValidatedService {
}
