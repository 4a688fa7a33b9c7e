package ru.vellavio.mailnews.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.WeakHashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

/**
 * Following class used to check reachability of network (actually to make http connection to some server)
 * Singleton actually
 * So, if you need if network avaliable - ask this guy first
 *
 * Initialize it on activity create (need Context, but we are using getApplicationContext())
 * and once you have doubts about network - call setUnreachable()
 * This class will asynchronous check network and update it's status
 *
 * You can also add observer to be notified when the state changes
 *
 */
public enum NetworkReachableChecker {

    /**
     * Enum singleton: the constructor builds the HTTP client once per process.
     */
    INSTANCE;

    private static final int CHECK_TIMEOUT_MS = 10000;

    /**
     * Weak keys let listeners drop out once nothing else holds them. The value is only a
     * placeholder.
     */
    private WeakHashMap<OnNetworkReachableChangeListener, Object> observers;
    private boolean lastState = true;
    private BroadcastReceiver connReceiver;
    private NotifyHandler notifyHandler;    //posts observer notifications from the checker thread
    private Timer timer;
    private HttpClient httpClient;
    private boolean noConnectivityByReceiver;   //current ConnectivityManager.noConnectivity value
    /**
     * True while a check timer is scheduled. checkForSuccess will not start a second one while it
     * is set.
     */
    private Boolean hasTimerTask = false;

    private static Object dummy = new Object();

    /**
     * Add listener to NetworkReachableChecker
     * Will be called, when connection state will change
     * It store weak reference, so no need to call removeObserver on dispose
     *
     * @param observer
     */
    public void addObserver(OnNetworkReachableChangeListener observer) {
        observers.put(observer, dummy);
    }

    /**
     * @see NetworkReachableChecker#addObserver(OnNetworkReachableChangeListener)
     * @param observer
     */
    public void removeObserver(OnNetworkReachableChangeListener observer) {
        observers.remove(observer);
    }

    private void notifyObservers(boolean newState) {
        Iterator<OnNetworkReachableChangeListener> iterator = observers.keySet().iterator();
        while (iterator.hasNext()) {
            OnNetworkReachableChangeListener element = iterator.next();
            if (element != null)
                ((OnNetworkReachableChangeListener) element).onNetworkReachableChange(newState);
        }
    }

    /**
     * Built in init with no Looper argument, so notifications run on the thread that called init.
     * It only ever reports true.
     */
    private static class NotifyHandler extends Handler {
        private WeakReference<NetworkReachableChecker> outerWrap;

        public NotifyHandler(NetworkReachableChecker outer) {
            outerWrap = new WeakReference<NetworkReachableChecker>(outer);
        }

        @Override
        public void handleMessage(Message msg) {
            NetworkReachableChecker outer = null;
            if (outerWrap != null)
                outer = outerWrap.get();
            if (outer != null)
                outer.notifyObservers(true);
        }
    }

    /**
     * Checks the server once, then stops the timer
     */
    private class CheckerTask extends TimerTask {
        @Override
        public void run() {
            boolean result = false;
            try {
                HttpGet request = new HttpGet("http://reachability-check.example");
                // Any exception or non-200 status counts as unreachable. The 5000 ms limits set in
                // the constructor bound each attempt.
                HttpResponse response = httpClient.execute(request);
                if (response.getStatusLine().getStatusCode() == 200)
                    result = true;
                else
                    result = false;
                if (response.getEntity() != null)
                    response.getEntity().consumeContent();
            } catch (Exception e) {
                //no exception handling - result will be false
            }
            // Only a false-to-true change notifies. A failed check leaves lastState false and
            // tells no one.
            if (!lastState && result) {     //was false, set new -> need to notify
                lastState = result;
                notifyHandler.sendEmptyMessage(0);
            }
            //here -> was true, setting false -> no need to notify
            timer.cancel();
            timer.purge();
            // Clearing the flag lets the next isReachable call or connectivity broadcast schedule
            // a new check.
            hasTimerTask = false;
        }
    };

    public void init(Context context) {
        // init must run before any check can succeed, because CheckerTask posts through
        // notifyHandler.
        notifyHandler = new NotifyHandler(INSTANCE);
        connReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // If the extra is missing, the default is false, which is read as connected.
                noConnectivityByReceiver = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                if (noConnectivityByReceiver) {
                    //no connectivity: cancel a running check task,
                    //otherwise notify observers about the lost connection
                    if (hasTimerTask) {
                        synchronized (hasTimerTask) {
                            if (hasTimerTask) {
                                timer.cancel();
                                timer.purge();
                            }
                        }
                    } else {
                        notifyObservers(false);
                    }
                    lastState = false;
                } else if (!lastState) {       //last said not available, connectivity manager says -> lets check
                    checkForSuccess();
                }
            }
        };
        // The receiver is registered on the application context, so it does not hold the caller's
        // context.
        context.getApplicationContext().registerReceiver(connReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    NetworkReachableChecker() {
        BasicHttpParams params = new BasicHttpParams();
        // Waiting for a pooled connection, connecting and reading are each limited to 5000 ms.
        ConnManagerParams.setTimeout(params, 5000);
        HttpConnectionParams.setConnectionTimeout(params, 5000);
        HttpConnectionParams.setSoTimeout(params, 5000);
        SchemeRegistry scheme = new SchemeRegistry();
        scheme.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        ThreadSafeClientConnManager conMngr = new ThreadSafeClientConnManager(params, scheme);
        httpClient = new DefaultHttpClient(conMngr, params);
        observers = new WeakHashMap<NetworkReachableChecker.OnNetworkReachableChangeListener, Object>();
    }

    /**
     * A false answer also starts a background check. A later recovery reaches observers, not this
     * return value.
     */
    public boolean isReachable() {
        if (lastState)
            return true;
        checkForSuccess();
        return false;
    }

    private void checkForSuccess() {
        // No check is started while the last broadcast said there is no connectivity.
        if (!noConnectivityByReceiver && !hasTimerTask) {
            synchronized (hasTimerTask) {                   //double check
                if (!noConnectivityByReceiver && !hasTimerTask) {
                    hasTimerTask = true;
                    timer = new Timer(true);
                    // Delay 0: the check starts at once on a daemon timer thread.
                    timer.schedule(new CheckerTask(), 0, CHECK_TIMEOUT_MS);
                }
            }
        }
    }

    public void setUnreachable() {
        if (lastState) {
            // Observers hear false only on a true-to-false change. Repeated calls just keep the
            // flag false.
            notifyObservers(false);     //notify listeners first
            checkForSuccess();          //checker thread notify on change
        }
        lastState = false;
    }

    /**
     * Interface definition for a callback to be invoked when the
     * connection state changed.
     */
    public interface OnNetworkReachableChangeListener {
        /**
         * Called when connection state changes
         *
         * @param state current state. true, if network available
         */
        public void onNetworkReachableChange(boolean state);
    }
}
