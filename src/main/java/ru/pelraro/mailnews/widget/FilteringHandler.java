package ru.pelraro.mailnews.widget;

import android.os.Looper;
import android.os.Message;

/**
 * Handler which can filter messages if neccessary and send them only on
 * request.
 * 
 */
public class FilteringHandler extends PausableHandler {

	/**
	 * Listener for messages. Used for sending delayed messages.
	 */
	private MessageListener listener;

	public FilteringHandler() {
		super();
	}

	public FilteringHandler(Looper looper) {
		super(looper);
	}

	/**
	 * Sets delivery listener.
	 * 
	 * @param listener delivery listener
	 */
	public void setListener(MessageListener listener) {
		// May be null; messages delivered without a listener are dropped.
		this.listener = listener;
	}

	/**
	 * Delivers the message to the listener, if one is set.
	 *
	 * @see ru.pelraro.mailnews.widget.PausableHandler#deliver(android.os.Message)
	 */
	@Override
	protected void deliver(Message msg) {
		// Also runs for messages released from the pause queue on resume, so with no listener they
		// are lost.
		if (listener != null) {
			listener.onMessage(msg);
		}
	}

	/**
	 * Queue all messages which were send when paused is true.
	 */
	@Override
	protected boolean shouldQueue(Message msg) {
		// Every message that arrives while paused is kept for resume.
		return true;
	}

	/**
	 * Listener for delivered messages.
	 * 
	 */
	public interface MessageListener {

		/**
		 * Called when message is delivered.
		 * 
		 * @param msg message to deliver
		 */
		void onMessage(Message msg);

	}

}
