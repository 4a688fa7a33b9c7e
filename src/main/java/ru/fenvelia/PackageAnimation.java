/*
 * Plays view animations loaded from resource ids and reports when each one ends. Each start builds
 * an AnimEntry, which attaches the shared listener, records itself in m_arAnims and then starts
 * the animation on a view. When an animation ends, the listener finds its entry by identity,
 * removes it, calls the entry's own end callback if it has one, and then calls onAnimEnd.
 */
package ru.fenvelia;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Vector;

public class PackageAnimation {
	/**
	 * Each entry stays here from its start until its animation ends.
	 */
	Vector<AnimEntry> m_arAnims = new Vector<AnimEntry>();
	View m_animView;

	public PackageAnimation(View view) {
		m_animView = view;
	}
	
	public void startAnimation(int animId, final OnEndAnimation endListener) {
		new AnimEntry(m_animView.getContext(), animId, endListener)
			.start(m_animView);
	}

	public final void startAnimation(int animId) {
		new AnimEntry(m_animView.getContext(), animId)
			.start(m_animView);
	}

	public final void startAnimation(View view, int animId) {
		new AnimEntry(view.getContext(), animId)
			.start(view);
	}

	/**
	 * destId must name m_animView or one of its descendants, because a null lookup result fails at
	 * view.getContext().
	 */
	public final void startAnimation(int destId, int animId) {
		startAnimation(m_animView.findViewById(destId), animId);
	}

	/**
	 * Hook for subclasses, called after the entry's own end callback; it does nothing here.
	 */
	protected void onAnimEnd(int animId) {
	}

	public class AnimEntry {
		public int animId;
		Animation anim;
		OnEndAnimation endListener;

		public AnimEntry(Context context, int animId) {
			this.animId = animId;
			anim = AnimationUtils.loadAnimation(context, animId);
		}

		public AnimEntry(Context context, int animId, OnEndAnimation endListener) {
			this.animId = animId;
			anim = AnimationUtils.loadAnimation(context, animId);
			this.endListener = endListener;
		}

		public AnimEntry start(View v) {
			// The entry is added before the animation starts, so the end event can find it.
			anim.setAnimationListener(m_listener);
			m_arAnims.add(this);
			v.startAnimation(anim);
			return this;
		}
	}

	public static interface OnEndAnimation {
		public void onEndAnimation(int id, Animation anim);
	}

	// Находит запись завершившейся анимации, удаляет её и уведомляет слушателей
	Animation.AnimationListener m_listener = new Animation.AnimationListener() {
		public void onAnimationStart(Animation animation) {
		}

		public void onAnimationRepeat(Animation animation) {
		}

		public void onAnimationEnd(Animation animation) {
			AnimEntry ent = null;
			for (AnimEntry e : m_arAnims) {
				// Matches by reference, since each entry loads its own Animation instance.
				if (e.anim == animation) {
					ent = e;
					break;
				}
			}
			if (ent != null) {
				m_arAnims.remove(ent);
				if (ent.endListener != null)
					ent.endListener.onEndAnimation(ent.animId, ent.anim);
				onAnimEnd(ent.animId);
			}
		}
	};
}
