// Stand-in for the sign-in SDK's phone number parser (obfuscated name lg.u_2): d is the shared parser,
// a(text) the number it reads from typed text (the digits, '+' kept in front).
package lg;

public final class u_2 {
    public static final u_2 d = new u_2();

    private u_2() {
    }

    public String a(String text) {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isDigit(c) || (c == '+' && number.length() == 0)) {
                number.append(c);
            }
        }
        return number.toString();
    }
}
