// Stand-in for Firebase's InstanceIdResult implementation under its obfuscated name (lb.i_2): the instance id
// and the token a token request gave (the push service can't be had here, so none is ever made by it).
package lb;

public final class i_2 {

    public final String a;

    public final String b;

    public i_2(String id, String token) {
        this.a = id;
        this.b = token;
    }

    public String getId() {
        return a;
    }

    public String getToken() {
        return b;
    }
}
