// Stand-in for the verification SDK's push message (ru.pelraro.libverify.gcm.ServerNotificationMessage): its
// message part and notification types; no verification pushes arrive here.
package ru.pelraro.libverify.gcm;

public class ServerNotificationMessage {

    public static class Message {
        public enum NotificationType {
            MESSAGE, PING, PING_V2, VERIFIED
        }
    }
}
