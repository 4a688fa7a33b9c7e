/*
 * Bound service whose background handler thread starts dump loads through dumpPresenter, probes
 * the network after failed loads, and keeps a toggled list of pending actions. Local broadcasts
 * from sendErrorWhenLoading and sendCheckConnection become handler messages 1 and 2, and
 * DumpBinder posts message 0, so every message is handled on that one thread. The presenter's
 * success and error callbacks broadcast the end of the dump and clear loadingDump, which blocks a
 * second load while one runs. Probe results go into ConnectionState, and a failed probe schedules
 * another check ten minutes later.
 */
package ru.pelraro.contentapps.engine.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelraro.contentapps.engine.receivers.MailnewsAnalyticsReceiver;
import ru.pelraro.contentapps.engine.utils.ConnectionState;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.di.ServiceComponent;
import ru.pelraro.mailnews.arch.di.modules.ServiceModule;
import ru.pelraro.mailnews.arch.models.Status;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "MailnewsActivitiesService")
public class MailnewsActivitiesService extends Service {

	public final static Log LOG = Log.getLog(MailnewsActivitiesService.class);

	/**
	 * Changed only by message 3 on the handler thread: an action already present is removed,
	 * otherwise it is added.
	 */
	private ArrayList<PendingAction> pendingActions;
	private Handler handler;
	/**
	 * Set on the handler thread in message 0 and cleared in the presenter callbacks; DumpBinder
	 * reads it to skip repeated requests.
	 */
	private boolean loadingDump;
	private BroadcastReceiver errorReceiver;
	private AnalyticsPresenter<Void, List<Status>> dumpPresenter;
	private MailnewsAnalyticsReceiver analyticsReceiver;


	private class ConnectionReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			if( "ru.pelraro.mailnews.network.action.ERROR_WHEN_LOADING".equals( action ) )
				handler.sendEmptyMessage( 1 );
			else if( "ru.pelraro.mailnews.network.action.CHECK_CONNECTION".equals( action ) )
				handler.sendEmptyMessage( 2 );
		}
	}

	public class DumpBinder extends Binder {

		public boolean isLoading(){
			return loadingDump;
		}

		public void loadDump() {
			LOG.d("loadDump");
			// Checked here and again in message 0, so two requests posted before the first is
			// handled still start only one load.
			if (!isLoading())
				handler.sendEmptyMessage(0);
		}

	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		LOG.d("onBind");
		return new DumpBinder();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Returning true asks the system to call onRebind for later binds instead of onBind.
		return true;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Base dependencies
		AppComponent baseComponent = ((MailNewsApplication) getApplication()).getComponent();

		// Service components
		ServiceComponent.ServiceComponentBuilder builder
				= ServiceComponent.builder();

		builder.appComponent(baseComponent);
		builder.serviceModule(new ServiceModule());

		// Componet for create presenter
		dumpPresenter = builder.build().dumpPresenter();
		dumpPresenter.observe(null,
				this::onDumpFinished,
				this::onDumpError);
		
		pendingActions = new ArrayList<PendingAction>();
		loadingDump = false;

		HandlerThread thread = new HandlerThread("ServiceStartArgument",
				Process.THREAD_PRIORITY_BACKGROUND);
		thread.start();

		// The connection is assumed up at start, so message 2 does nothing until a failed probe
		// marks it lost.
		ConnectionState.getInstance().setConnected(true);

		errorReceiver = new ConnectionReceiver();
        IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ru.pelraro.mailnews.network.action.ERROR_WHEN_LOADING");
		intentFilter.addAction("ru.pelraro.mailnews.network.action.CHECK_CONNECTION");
		LocalBroadcastManager.getInstance( this ).registerReceiver(errorReceiver, intentFilter );

		// Runs on the background thread, so the blocking HTTP request in checkConnection stays off
		// the main thread.
		handler = new Handler(thread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch( msg.what ){
					case 0:
							// загрузка дампа
							if (!loadingDump){
								loadingDump = true;
								Intent intent = new Intent("ru.pelraro.mailnews.actions.LOAD_DUMP");
								LocalBroadcastManager.getInstance(MailnewsActivitiesService.this).sendBroadcast(intent);
								// The LOAD_DUMP broadcast is sent before the presenter is asked to
								// load.
								dumpPresenter.load(Collections.emptyList());
							}
						break;
					case 1://set error when loading content

						// A load error triggers a probe only while the connection is marked up;
						// once it is marked lost, the delayed message 2 chain does the checking.
						if( !ConnectionState.getInstance().isConnected() )
							break;

						LOG.d("set error when loading content");
						checkConnection();
						break;
					case 2://check connection
						// Probes only while the connection is marked lost, so the success reports
						// from sendCheckConnection cost nothing while online.
						if( !ConnectionState.getInstance().isConnected() )
							checkConnection();
						break;
					case 3:
						LOG.d("add pending action " + msg.obj);

						// Toggles by key equality: sending the same key twice leaves the list
						// without it.
						if( msg.obj instanceof PendingAction ){
							PendingAction action = (PendingAction) msg.obj;
							if( pendingActions.contains( action ) )
								pendingActions.remove( action );
							else
								pendingActions.add( action );
						}
						break;
				}
			}
		};

		analyticsReceiver = new MailnewsAnalyticsReceiver();
		// Registered on the service context rather than locally, so it gets the system's
		// configuration change broadcast while the service lives.
		registerReceiver(analyticsReceiver, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
	}

	public static void requestConnectionCheck( Context context ) {
		LocalBroadcastManager.getInstance( context ).sendBroadcast( new Intent( "ru.pelraro.mailnews.network.action.CHECK_CONNECTION" ) );
	}

	/** A load succeeded: a check runs only while the connection is marked lost (message 2). */
	public static void sendCheckConnection( Context context ) {
		requestConnectionCheck( context );
	}

	/** A load failed: the connection is checked (message 1). */
	public static void sendErrorWhenLoading( Context context ) {
		LocalBroadcastManager.getInstance( context ).sendBroadcast( new Intent( "ru.pelraro.mailnews.network.action.ERROR_WHEN_LOADING" ) );
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		dumpPresenter.onDestroy();
		LocalBroadcastManager.getInstance( this ).unregisterReceiver(errorReceiver );
		// Drops queued and delayed checks before the looper quits, which ends the background
		// thread.
		handler.removeCallbacksAndMessages( null );
		handler.getLooper().quit();
		unregisterReceiver(analyticsReceiver);
	}

	private void onDumpFinished(List<Status> statuses) {
		Intent intent = new Intent("ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH");
		LocalBroadcastManager.getInstance(MailnewsActivitiesService.this).sendBroadcast(intent);
		loadingDump = false;
	}

	private void onDumpError(Throwable error) {
		error.printStackTrace();
		Intent intent = new Intent("ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH_ERROR");
		LocalBroadcastManager.getInstance(MailnewsActivitiesService.this).sendBroadcast(intent);
		loadingDump = false;
	}

	private void checkConnection(){
		LOG.d( "check connection. connect to connectivity-check.example" );
		HttpURLConnection connection = null;
		boolean currentState = ConnectionState.getInstance().isConnected();
		try {
			connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL( "http://connectivity-check.example" ).openConnection());

			int responseCode = connection.getResponseCode();

			// Any status other than 200, including a redirect, counts as disconnected.
			ConnectionState.getInstance().setConnected( responseCode == 200 );

		} catch (IOException e1) {
			e1.printStackTrace();
			ConnectionState.getInstance().setConnected( false );
		}finally {
			if( connection != null )
				connection.disconnect();
		}

		if( !ConnectionState.getInstance().isConnected() ){
			// While disconnected, another check is queued every ten minutes (10 * 60 * 1000 ms)
			// through message 2. This repeats until a probe returns 200 or the service is
			// destroyed.
			handler.sendEmptyMessageDelayed(2, 10 * 60 * 1000 );
			LOG.d( "check connection. connection not established" );
		}
		else if(ConnectionState.getInstance().isConnected() != currentState)
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("ru.pelraro.mailnews.network.action.CONNECTED"));
	}
	
	/**
	 * Two pending actions are equal when their keys are equal, which is what the toggle in message
	 * 3 relies on; toString also shows only the key.
	 */
	public static abstract class PendingAction {
		private String key;
		
		@Override
		public boolean equals(Object o) {
			return (o instanceof PendingAction) ? key.equals(((PendingAction) o).key) : false;
		}

		@Override
		public String toString() {
			return key;
		}
	}
}
