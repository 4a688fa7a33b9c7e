/*
 * Lists recent push notifications stored in AppPreferences, with pull to refresh, tap to open and
 * swipe to delete. findSelectedItem loads the stored list, splits off entries older than 24 hours,
 * sorts the rest by publication date and emits the pair into pushesSubject. The subscription set
 * up in onCreate then shows the recent list and removes the old entries through
 * NotificationActionHandler. Loading is triggered on resume, on refresh, after each swipe and on
 * every local PUSHES_UPDATED broadcast. An empty list shows one placeholder row of view type 0,
 * while news rows use view type 2.
 */
package ru.pelraro.contentapps.engine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import generated.app.engine.shared.LayoutIds;
import app.engine.ui.res.SharedViewPool;
import generated.app.engine.shared.StringIds;
import generated.app.engine.shared.ViewIds;

import io.reactivex.m;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.pelraro.activity.SettingsNotifications;
import ru.pelraro.contentapps.engine.sidebar.LinkRouter;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.helpers.NotificationHelper;
import ru.pelraro.mailnews.arch.repository.NotificationSettingsInteractor;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.notifications.NotificationActionHandler;
import ru.pelraro.util.RefreshLayoutUtils;

public class SummarizedPushActivity extends SideBarActivity.SideBarActivityImpl implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Sorts by publication date in ascending order, so the oldest item comes first.
	 */
	private static final Comparator<? super NotificationNews> byPubDate = (lhs, rhs) ->
			Long.compare(lhs.getPubDate(), rhs.getPubDate());

	/**
	 * Holds either one row per notification or, when the list is empty, a single placeholder row.
	 */
	private static class NotificationsAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

		private final SummarizedPushActivity activity;
		private final List<NotificationNews> items;
		/**
		 * Set to true by setItems when an empty list arrives, and cleared only by onRefresh. It
		 * decides what binding the placeholder does.
		 */
		private boolean getEmpty;
		private final NotificationSettingsInteractor pushModel;
		private io.reactivex.disposables.CompositeDisposable disposables;

		@Override
		public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
			if (holder.getItemViewType() == 0) {
				// Trace for an empty load: onRefresh clears the flag, findSelectedItem emits an
				// empty list, and setItems sets the flag. The placeholder is then rebound and
				// fetches the notification settings, so the holder can show a message matching
				// whether notifications are enabled. Binding the placeholder while the flag is
				// false starts another refresh instead.
				if (this.isEmpty()) {
					disposables.dispose();
					disposables.add(pushModel
							.execute(Collections.emptyList())
							.b(io.reactivex.schedulers.Schedulers.io())
							.a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
							.a(notificationSettings -> {
								holder.showPushesMessage(activity, notificationSettings.isNotificationEnabled());
							}));
				} else {
					activity.onRefresh();
				}
			} else {
				holder.getRowView().setData(items.get(position));
				// The item is kept as the view's tag so the tap handler can read it back.
				holder.getRowView().setTag(items.get(position));
			}
		}
		
		public boolean isEmpty() {
			return getEmpty;
		}

		@Override
		public int getItemCount() {
			// For example, 0 items give a count of 1 (the placeholder), and 3 items give 3.
			return items.isEmpty() ? 1 : items.size();
		}

		@Override
		public int getItemViewType(int position) {
			// The type depends only on whether the list is empty, not on the position, so all rows
			// share one type.
			return items.isEmpty() ? 0 : 2;
		}

		private NotificationsAdapter(SummarizedPushActivity mailDetailsSpace, NotificationSettingsInteractor pushModel) {
			this.activity = mailDetailsSpace;
			this.pushModel = pushModel;
			this.items = new ArrayList<>();
			disposables = new io.reactivex.disposables.CompositeDisposable();
		}

		@NonNull
		@Override
		public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

			return RecyclerViewHolder.createViewHolder(parent, viewType);

		}

		@Override
		public void onViewDetachedFromWindow(@NonNull RecyclerViewHolder holder) {
			if (holder.getViewType() == 0) {
				disposables.dispose();
			}
			super.onViewDetachedFromWindow(holder);
		}

		public void setItems(List<NotificationNews> items) {
			// Copies into the adapter's own list. An empty list only sets the empty flag; a
			// non-empty one leaves it as it was.
			this.items.clear();
			this.items.addAll(items);

			if (items.isEmpty()) {
				setEmpty(true);
			}
		}

		public void setEmpty(boolean valueOf) {
			getEmpty = valueOf;
		}
	}

	private SwipeRefreshLayout refreshLayout;
	private NotificationsAdapter adapter;
	private NotificationActionHandler pushManager;
	private BroadcastReceiver receiver;
	/**
	 * Carries each load result to the subscription that updates the list and the refresh
	 * indicator.
	 */
	private io.reactivex.subjects.PublishSubject<NewsLists> pushesSubject;
	private io.reactivex.disposables.CompositeDisposable disposables;

	private RecyclerView recyclerView;

	private RecyclerView.OnItemTouchListener touchListener;

	@Override
	protected void reloadRubrics() {

	}

	private GestureDetector gestureDetector;

	public void findSelectedItem() {
		// The lambdas read the stored notifications, split them into recent and old, and hand the
		// pair to pushesSubject. If any step throws, the error is logged and an empty pair is
		// emitted, so the refresh indicator still stops.
		disposables.add(m
				.a(() -> {
					List<NotificationNews> tempItems = AppPreferences.getInstance().getNotificationNews();
					if (tempItems.isEmpty()) {
						return Collections.<NotificationNews>emptyList();
					}
					return tempItems;

				})
				.b(io.reactivex.schedulers.Schedulers.io())
				.a(io.reactivex.schedulers.Schedulers.io())
				.a(tempItems -> {
					if (tempItems.isEmpty()) return new NewsLists(Collections.emptyList(), Collections.emptyList());

					List<NotificationNews> resultListItems = new ArrayList<>(tempItems);

					List<NotificationNews> futureList = new ArrayList<>(resultListItems.size());

					// Iterates from the end so that remove(i) never shifts an item that has not
					// been checked yet.
					for(int i = resultListItems.size() - 1; i >= 0; i--) {
						// 86,400,000 ms is 24 hours. An item dated 25 hours ago moves to the old
						// list, while one from 2 hours ago stays.
						if( (System.currentTimeMillis() - 86_400_000L) > resultListItems.get(i).getDate()) {
							futureList.add(resultListItems.get(i));
							resultListItems.remove(i);
						}
					}

					// Only the recent items are sorted; the old list keeps the reverse order in
					// which it was filled.
					Collections.sort(resultListItems, byPubDate);

					return new NewsLists(resultListItems, futureList);
				})
				.a(newsLists -> {
					pushesSubject.onNext(newsLists);
				}, throwable -> {
					throwable.printStackTrace();
					pushesSubject.onNext(new NewsLists(new ArrayList<>(), new ArrayList<>()));
				}));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		final NotificationHelper notificationsHelper = new NotificationHelper(this);
		pushManager = NotificationActionHandler.of(notificationsHelper, () -> this);

		super.onCreate(savedInstanceState);

		GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener(){
			@Override
			public boolean onSingleTapConfirmed(final MotionEvent event) {
				View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
				if (view != null) {
					RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
					if (holder instanceof  RecyclerViewHolder) {
                        if (holder.getItemViewType() == 0 && ((RecyclerViewHolder) holder).isNoPushesShown()) {
                            if(((RecyclerViewHolder) holder).getEmptyState() == 2) {
                                startActivity(new Intent(SummarizedPushActivity.this, SettingsNotifications.class));
                            } else {
                                finish();
                            }
                            return true;
                        }

						if (holder.getItemViewType() == 2) {
							RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
							NotificationNews item = (NotificationNews) viewHolder.getRowView().getTag();
							if (item != null) {
								SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(SummarizedPushActivity.this, ArticleFace.valueOf(item.getNewsId()));
								builder.setFrom(SupportActivityDelegate.Through.PUSH);
								builder.setParentContext(true);
								builder.setFinishActivity(true);
								builder.start();
								return true;
							}
						}
					}
				}
				return false;
			}
			
			@Override
			public boolean onDown(final MotionEvent e) {
				// Returning true from onDown lets GestureDetector go on to report the confirmed
				// single tap.
				return true;
			}
		};

		disposables = new io.reactivex.disposables.CompositeDisposable();
		gestureDetector = new GestureDetector(this, simpleOnGestureListener);
		this.refreshLayout = findViewById(ViewIds.swipe_refresh_container);
		RefreshLayoutUtils.setup(this, refreshLayout);
		refreshLayout.setOnRefreshListener(this);

		touchListener = new RecyclerView.SimpleOnItemTouchListener(){
			@Override
			public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
				// Every intercepted event is fed to the detector, but the interception result is
				// left unchanged, so scrolling and swipes still reach the list.
				gestureDetector.onTouchEvent(e);
				return super.onInterceptTouchEvent(rv, e);
			}
		};

		recyclerView = findViewById(ViewIds.recycler_list);
		final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(AppUtils.getColumnCount(this), StaggeredGridLayoutManager.VERTICAL);
		AppComponent component = ((MailNewsApplication) getApplication()).getComponent();
		adapter = new NotificationsAdapter(this, new NotificationSettingsInteractor(component.getPreferencesService()));

        recyclerView.setRecycledViewPool(SharedViewPool.get());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);


		// Allows left and right swipes but no dragging. The placeholder row is excluded through
		// getSwipeDirs.
		ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
			@Override
			public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
				return false;
			}

			@Override
			public int getSwipeDirs(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
				if (viewHolder.getItemViewType() == 0) {
					return 0;
				}
				return super.getSwipeDirs(recyclerView, viewHolder);
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
				if (viewHolder.getItemViewType() == 0) {
					// If the placeholder is ever swiped, a full rebind restores it instead of
					// removing anything.
					adapter.notifyDataSetChanged();
					return;
				}

				// Removes the notification by its news id, then reloads so the list reflects the
				// removal.
				pushManager.removeNotification(((RecyclerViewHolder) viewHolder).getRowView().getNewsId());
				findSelectedItem();

				Snackbar.make(recyclerView, "Уведомление было удалено", Snackbar.LENGTH_SHORT).show();
			}
		});
        recyclerView.addOnItemTouchListener(touchListener);
		helper.attachToRecyclerView(recyclerView);
		
		pushesSubject = io.reactivex.subjects.PublishSubject.create();
		
		// Both schedulers are the main thread, so all adapter and refresh-layout updates happen
		// there.
		disposables.add(pushesSubject
				.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(summarizedPushes -> {
					adapter.setItems(summarizedPushes.recent);
					adapter.notifyDataSetChanged();
					refreshLayout.setRefreshing(false);
					// Old entries are removed only after the recent list has been shown.
					pushManager.removeNotifications(summarizedPushes.old);
				}, throwable -> {
					throwable.printStackTrace();
					refreshLayout.setRefreshing(false);
				}));

		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				findSelectedItem();
			}
		};
		
		// The receiver registered here is unregistered in onDestroy.
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("ru.pelraro.contentapps.engine.activity.PUSHES_UPDATED"));

	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {		
		LinkRouter router = getSidebar();
		router.attachMenu(menu);
		router.setEnabled(false);
		router.setTitle(getString(StringIds.notifications_activity_title));

		
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        disposables.dispose();
		recyclerView.removeOnItemTouchListener(touchListener);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	public void onRefresh() {
		// The flag is cleared first, so an empty result is detected afresh by setItems.
		adapter.setEmpty(false);
		findSelectedItem();
	}

	@Override
	protected void onResume() {
		super.onResume();

		findSelectedItem();
	}

	@Override
	public int getContentLayoutId() {
		return LayoutIds.content_list;
	}

	/**
	 * Pairs the sorted recent notifications with those older than 24 hours.
	 */
	private final class NewsLists {
		private final List<NotificationNews> recent;
		private final List<NotificationNews> old;

		private NewsLists(final List<NotificationNews> recent, final List<NotificationNews> old) {
			this.recent = recent;
			this.old = old;
		}
	}
}
