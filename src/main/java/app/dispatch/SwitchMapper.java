/*
 * Maps an input to a result chosen by kind, with key as the one string every branch uses. Kind 0
 * passes key to s on an n1.c_2 and returns null, and kind 1 pairs a ProfileShortInfo with key. Any
 * other kind searches a user list for the id equal to key and wraps the match in a ValueHolder.
 */
package app.dispatch;

import app.account2.ProfileShortInfo;
import passport.ProfileProviderData;
import app.ui3.ValueHolder;
import app.user.ProviderInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SwitchMapper implements o.a_2, io.reactivex.functions.Function {
	public final String key;
	public final int kind;

	/**
	 * Both branches store key unchanged; kind matters only later, in apply.
	 */
	public SwitchMapper(String key, int kind) {
		this.kind = kind;
		switch (kind) {
			case 1:
				this.key = key;
				return;
			default:
				this.key = key;
		}
	}

	@Override
	public final Object apply(Object obj) {
		switch (kind) {
			case 0: {
				String session = this.key;
				n1.c_2 database = (n1.c_2) obj;
				database.s(session);
				return null;
			}
			case 1: {
				String session = this.key;
				ProfileShortInfo profileShortInfo = (ProfileShortInfo) obj;
				// A null input throws here, with "it" as the name in the message.
				Intrinsics.checkNotNullExpressionValue(profileShortInfo, "it");
				return new ProfileProviderData(profileShortInfo, session);
			}
			default: {
				String session = this.key;
				List<ProviderInfo> users = (List) obj;
				Intrinsics.checkNotNullExpressionValue(users, "users");

				// First user whose id matches the key, or null
				Iterator it = users.iterator();
				while (true) {
					if (it.hasNext()) {
						Object user = it.next();

						if (Intrinsics.areEqual(((ProviderInfo) user).id, session)) {
							obj = user;
							break;
						}
					} else {
						obj = null;
						break;
					}
				}
				// No match still yields a holder, wrapping null rather than returning null itself.
				return new ValueHolder<>((ProviderInfo) obj);
			}
		}
	}
}
