package ru.fenvelia;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.pelraro.android.fenvelia.Fenvelia;
import ru.pelraro.android.fenvelia.FenveliaCallback;
import ru.pelraro.widget.R;

public class FenveliaBanner {
	/**
	 * Событие доставки баннера от Fenvelia (FENVELIA_EVENT_LOADED)<br/>
	 * Событие генерируется при успешном завершении загрузки баннера.
	 */
	public static final int FENVELIA_EVENT_LOADED = 4;
	/**
	 * Событие неудачной доставки баннера. (FENVELIA_EVENT_LOAD_FAILED)<br/>
	 * Событие генерируется в случае неудачной загрузки баннера. 
	 */
	public static final int FENVELIA_EVENT_LOAD_FAILED = 5;
	/**
	 * Событие отсутствия показываемых баннеров. (FENVELIA_EVENT_NO_AD)<br/>
	 * Событие генерируется в случае если сервис не имеет актуальных для показа рекламных объявлений. 
	 */
	public static final int FENVELIA_EVENT_NO_AD = 7;
	/**
	 * Событие ошибки показа баннера. (FENVELIA_EVENT_ERROR)<br/>
	 * Событие генерируется при ошибке показа баннера. 
	 */
	public static final int FENVELIA_EVENT_ERROR = 2;

	// /////////////////////////////
	// Служебные константы
	public static final int FENVELIA_EVENT_STOPPED = 11;
	public static final int FENVELIA_EVENT_COMPLETED = 1;
	public static final int FENVELIA_SLOT = 3392;
	public static final int FENVELIA_SHOW_INTERVAL = 5000;
	public static final int MSG_FENVELIA_CLOSE = 1;
	public static final int FENVELIA_EVENT_FAIL = 3;
	public static final int FENVELIA_EVENT_STARTED = 6;
	public static final int FENVELIA_EVENT_LOAD_STARTED = 8;
	public static final int FENVELIA_EVENT_CLICKED = 9;
	public static final int FENVELIA_EVENT_CLOSED_BY_USER = 10;
	FenveliaBanner.OnFenveliaEventListener m_listener = null;

	// //////////////////////////////////////////
	// Fenvelia
	LinearLayout fenveliaLayout;
	Fenvelia fenvelia;
	ArrayList<String> sections;

	PackageAnimation anim;

	// Скрывает баннер по отложенному сообщению MSG_FENVELIA_CLOSE
	Handler fenveliaHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The fenvelia check keeps a close message that fires before activateFenvelia has run from
			// touching fields that are not set yet.
			if (msg.what == MSG_FENVELIA_CLOSE && fenvelia != null) {
				showFenveliaClose();
			}
		}
	};

	private FenveliaCallback fenveliaCallback = new FenveliaCallback() {
		public void onError(String placementName) {
			Log.d("Fenvelia event", "adStarted(" + placementName + ")");
			fenveliaEvent(FENVELIA_EVENT_STARTED);
		}

		public void onDataLoaded(String placementName) {
			Log.d("Fenvelia event", "adStopped(" + placementName + ")");
			fenveliaEvent(FENVELIA_EVENT_STOPPED);
		}

		public void onStarted(String placementName) {
			Log.d("Fenvelia event", "adError(" + placementName + ")");
			fenveliaEvent(FENVELIA_EVENT_ERROR);
		}

		public void onClickTracked(String placementName) {
			Log.d("Fenvelia event", "adCompleted(" + placementName + ")");
			fenveliaEvent(FENVELIA_EVENT_COMPLETED);
		}

		public void onShown() {
			Log.d("Fenvelia event", "adLoadComplete");
			fenveliaEvent(FENVELIA_EVENT_LOADED);
		}

		public void onErrorMessage(String reason) {
			Log.d("Fenvelia event", "adLoadFailed(" + reason + ")");
			fenveliaEvent(FENVELIA_EVENT_LOAD_FAILED);
		}

		public void onClicked(String clickLink) {
			Log.d("Fenvelia event", "adClicked(" + clickLink + ")");
			fenveliaEvent(FENVELIA_EVENT_CLICKED);
		}

		public void onEmpty() {
			Log.d("Fenvelia event", "adLoadStarted");
			fenveliaEvent(FENVELIA_EVENT_LOAD_STARTED);
		}

		public void onUrlOpened(String placementName) {
			Log.d("Fenvelia event", "adClosedByUser(" + placementName + ")");
			fenveliaEvent(FENVELIA_EVENT_CLOSED_BY_USER);
		}

		public void onFailed() {
			Log.d("Fenvelia event", "noAd");
			fenveliaEvent(FENVELIA_EVENT_NO_AD);
		}
	};
	public Activity m_act;

	int m_flags = 0;
	public final static int FLAG_NOT_FIRST_BANNER = 1;
	public final static int FLAG_HAS_BANER = 2;

	/**
	 * Any shared bit counts, so a multi-bit mask matches when only one of its bits is set. A mask
	 * using bit 31 gives a negative result and reads as unset.
	 */
	public final static boolean hasFlag(int flag, int mask) {
		return (flag & mask) > 0;
	}

	/**
	 * For a single-bit mask this clears the bit: flag 5, mask 1 gives 4. Flag 4, mask 1 stays 4.
	 */
	public final static int remFlag(int flag, int mask) {
		if (hasFlag(flag, mask))
			return flag ^ mask;
		return flag;
	}

	/**
	 * Установка слушателя событий FenveLiaBanner объекта
	 * @param p_listener Слушатель
	 */
	public void setOnFenveliaEventListener(OnFenveliaEventListener p_listener) {
		m_listener = p_listener;
	}

	/**
	 * Получить layout для баннера
	 * @return LinearLayout для баннера
	 */
	public final LinearLayout getFenveliaLayout() {
		return fenveliaLayout;
	}

	
	/**
	 * Получить объект Fenvelia
	 * @return Fenvelia
	 */
	public final Fenvelia getFenvelia() {
		return fenvelia;
	}
	
	/**
	 * Активация баннеров. 
	 * <p>
	 * Этот метод создаёт объект fenvelia, подключает к слушателю событий, запускает загрузку
	 * и добавляет его в переданный контейнер (контейнер скрывается до показа)
	 * </p>
	 * 
	 * @param act активити
	 * @param fenveliaContainer LinearLayout-контейнер для баннера
	 * @return true при успешной активации
	 */
	public boolean activateFenvelia(Activity act,LinearLayout fenveliaContainer) {
		// Any failure, including errors, only yields false. Fields set before the failure keep
		// their new values.
		boolean ret = false;
		try {
			m_act = act;
			fenveliaLayout = fenveliaContainer;
			sections = new ArrayList<String>();
			sections.add("overlay_320_50");
			// The placement list must be non-empty, because the loaded event starts
			// sections.get(0).
			fenvelia = new Fenvelia(m_act, FENVELIA_SLOT, sections);
			// The animator targets the fenvelia view itself, so it has to be built after fenvelia.
			anim = new PackageAnimation(fenvelia);
			// The callback is set before load() so that load events reach fenveliaEvent.
			fenvelia.setCallback(fenveliaCallback);
			fenvelia.requestAd();
			// The height of 60 is in pixels. It becomes WRAP_CONTENT once the grow animation ends.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 60);
			params.topMargin = 2;
			fenveliaLayout.addView(fenvelia, params);
			// The container stays hidden until showFenveliaAnim is called.
			fenveliaLayout.setVisibility(View.GONE);
			ret = true;
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * Анимация закрытия баннера
	 */
	public void showFenveliaClose() {
		// This requires activateFenvelia to have succeeded first, because anim and fenveliaLayout are
		// null before that.
		anim.startAnimation(R.anim.close_fenvelia, new PackageAnimation.OnEndAnimation()
		{
			@Override
			public void onEndAnimation(int id, Animation anim) {
				fenveliaLayout.setVisibility(View.GONE);
			}
			
		});
	}

	/**
	 * Показать анимацию из нижней части экрана
	 * @param hideAfterTimeout Автоматически спрятать баннер после {@link #FENVELIA_SHOW_INTERVAL} мс.
	 */
	public void showFenveliaAnim(final boolean hideAfterTimeout) {
		// The container is made visible before the animation starts, because a GONE view does not
		// draw it.
		fenveliaLayout.setVisibility(View.VISIBLE);
		anim.startAnimation(R.anim.grow_from_bottom_long, new PackageAnimation.OnEndAnimation()
		{
			@Override
			public void onEndAnimation(int id, Animation anim) {
				fenvelia.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
				fenvelia.requestLayout();
				if (hideAfterTimeout)
					fenveliaHandler.sendMessageDelayed(fenveliaHandler.obtainMessage(MSG_FENVELIA_CLOSE), FENVELIA_SHOW_INTERVAL);
			}
			
		});
	}

	private void fenveliaEvent(int evt) {
		// The listener is notified before the internal reaction, so it sees each event first.
		if (m_listener != null)
			m_listener.onFenveliaEvent(this, evt);
		switch (evt) {
		case FENVELIA_EVENT_LOADED:
			// Loading alone does not display anything, so playback of the first section starts
			// here.
			fenvelia.showSection(sections.get(0));
			break;
		case FENVELIA_EVENT_NO_AD:
		case FENVELIA_EVENT_LOAD_FAILED:
		case FENVELIA_EVENT_ERROR:
		case FENVELIA_EVENT_FAIL:
			m_flags = remFlag(m_flags, FLAG_NOT_FIRST_BANNER);
			break;
		case FENVELIA_EVENT_STARTED:

			m_flags |= FLAG_HAS_BANER;
			m_flags |= FLAG_HAS_BANER;
			break;
		case FENVELIA_EVENT_CLOSED_BY_USER:
			showFenveliaClose();
			break;
		}
	}
	
	/**
	 * Отменить автоматическое сокрытие баннера после таймаута
	 */
	public void cancelAutoHide() {
		fenveliaHandler.removeMessages(MSG_FENVELIA_CLOSE);
	}
	
	public static interface OnFenveliaEventListener {
		public void onFenveliaEvent(FenveliaBanner fenvelia, int event);
	}
}
