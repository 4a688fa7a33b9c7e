package ru.pelraro.mailnews.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Vector;

/**
 * Можно паузить перед отправкой сообщения, тогда
 * сообщения будут накапливаться, а непосредственная
 * отправка осуществится при сбросе паузы.
 * 
 *
 */
public class PausableHandler extends Handler {
    /**
     * Пришедшие во время паузы сообщения.
     */
    final Vector<Message> queue = new Vector<Message>();
    
    /**
     * Включена ли пауза.
     */
    private boolean paused;
    
    /**
     * Реализация Handler.
     */
    public PausableHandler() {
        super();
    }
    
    public PausableHandler(Looper looper) {
      super(looper);
    }
    
    /**
     * Включает паузу без отправок сообщений.
     */
    public final void pause() {
        this.paused = true;
    }
    
    /**
     * Выключает паузу и отсылает все накопленные сообщения.
     */
    public final void resume() {
        this.paused = false;
        
        // Drains in arrival order. Each message goes back through the handler, so if paused again
        // before it is handled it is queued again.
        while (queue.size() > 0) {
            final Message msg = queue.elementAt(0);
            queue.removeElementAt(0);
            sendMessage(msg);
        }
    }
    
    /**
     * Отправляет сообщение, либо сразу, либо после паузы.
     */
    @Override
    public final void handleMessage(Message msg) {
        if (paused) {
            if (shouldQueue(msg)) {
                // Сообщение в очередь, будем ждать
                Message message = new Message();
                message.copyFrom(msg);
                queue.add(message);
            }
        } else {
            // Отобрал, можно слать
            deliver(msg);
        }
    }

    protected boolean shouldQueue(Message msg) { return true; }
    protected void deliver(Message msg) { if (target != null) target.handleMessage(msg); }

    /** Where a plain PausableHandler delivers its messages (subclasses deliver their own way); null drops them. */
    private MessageHandler.MessageListener target;

    public void setTarget(MessageHandler.MessageListener target) {
        this.target = target;
    }
}
