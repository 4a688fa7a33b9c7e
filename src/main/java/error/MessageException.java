/*
 * A throwable that carries only a message. It extends Throwable directly, not Exception.
 */
package error;

public final class MessageException extends Throwable {
   public MessageException(String message) {
      super(message);
   }
}
