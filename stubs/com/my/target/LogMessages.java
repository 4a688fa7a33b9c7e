// Stand-in for the ad SDK's log-message outline (com.my.target.LogMessages): builder.build(text) gives the text.
package com.my.target;

public final class LogMessages {
    public static final LogMessages builder = new LogMessages();

    public String build(String text) {
        return text;
    }
}
