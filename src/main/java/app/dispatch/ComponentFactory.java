/*
 * Groups many small callbacks behind one class whose int type picks the branch each method runs.
 * One instance can act as a source of b5.i_2 arrays in a, a database or cursor step in apply, a
 * Bundle decoder in f and a listener in h, while d, e, b and i ignore type altogether. f reads
 * typed values out of a Bundle with a default beside each key and hands them to builders or
 * constructors. For nested bundles it calls f on other ComponentFactory instances kept in static
 * fields, so decoding can recurse through this class with a different type.
 */
package app.dispatch;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import w4.k1_2;
import w4.l0_2;
import w4.n1_2;
import w4.o1_2;
import w4.u0_2;
import w4.y0_2;

public final class ComponentFactory implements o.a_2, h4.h_2, s4.o_2.b_2, w4.g_2.a_2, o6.n_2.a_2, o6.h_2, b5.n_2, m5.r_2.g_2, b6.j_2.a_2, vb.f_2.a_2 {
	/**
	 * Selects the branch taken by a, apply, f and h; the same value means different things in each
	 * of them.
	 */
	public final int type;

	/**
	 * Shared preset instances, one per listed type value; the constructor stays public, so any
	 * other value can also be created.
	 */
	public static final ComponentFactory FACTORY_0 = new ComponentFactory(0);
	public static final ComponentFactory FACTORY_1 = new ComponentFactory(1);
	public static final ComponentFactory FACTORY_3 = new ComponentFactory(3);
	public static final ComponentFactory FACTORY_4 = new ComponentFactory(4);
	public static final ComponentFactory FACTORY_5 = new ComponentFactory(5);
	public static final ComponentFactory FACTORY_6 = new ComponentFactory(6);
	public static final ComponentFactory FACTORY_7 = new ComponentFactory(7);
	public static final ComponentFactory FACTORY_8 = new ComponentFactory(8);
	public static final ComponentFactory FACTORY_9 = new ComponentFactory(9);
	public static final ComponentFactory FACTORY_10 = new ComponentFactory(10);
	public static final ComponentFactory FACTORY_11 = new ComponentFactory(11);
	public static final ComponentFactory FACTORY_13 = new ComponentFactory(13);
	public static final ComponentFactory FACTORY_14 = new ComponentFactory(14);
	public static final ComponentFactory FACTORY_15 = new ComponentFactory(15);
	public static final ComponentFactory FACTORY_16 = new ComponentFactory(16);
	public static final ComponentFactory FACTORY_20 = new ComponentFactory(20);
	public static final ComponentFactory FACTORY_21 = new ComponentFactory(21);
	public static final ComponentFactory FACTORY_22 = new ComponentFactory(22);
	public static final ComponentFactory FACTORY_23 = new ComponentFactory(23);
	public static final ComponentFactory FACTORY_24 = new ComponentFactory(24);
	public static final ComponentFactory FACTORY_25 = new ComponentFactory(25);
	public static final ComponentFactory FACTORY_26 = new ComponentFactory(26);
	public static final ComponentFactory FACTORY_28 = new ComponentFactory(28);
	public static final ComponentFactory FACTORY_29 = new ComponentFactory(29);

	public ComponentFactory(int type) {
		this.type = type;
	}

	/**
	 * Returns a one-element array chosen by type: 17, 18, 19 and 20 each pick their own class, and
	 * every other type, including every preset except FACTORY_20, falls to k5.e_2.
	 */
	@Override
	public b5.i_2[] a() {
		switch (type) {
			case 17:
				return new b5.i_2[]{new c5.a_2(0)};
			case 18:
				return new b5.i_2[]{new g5.e_2(0)};
			case 19:
				return new b5.i_2[]{new i5.e_2(0, null, null, Collections.emptyList())};
			case 20:
				return new b5.i_2[]{new j5.c_2()};
			default:
				return new b5.i_2[]{new k5.e_2(0)};
		}
	}

	/**
	 * Types other than 0, 1, 4 and 5 treat the input as a Cursor.
	 */
	@Override
	public Object apply(Object input) {
		switch (type) {
			case 0:
				return ((n1.c_2) input).o0();
			case 1:
				return ((n1.c_2) input).s0();
			case 4: {
				SQLiteDatabase db = (SQLiteDatabase) input;
				h4.b_2 encoding = s4.o_2.f;
				// The join keeps only contexts that have at least one event, and distinct removes
				// the repeats the join produces when a context has several events.
				Cursor cursor = db.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
				return (List) s4.o_2.H(cursor, BuilderFinisher.e);
			}
			case 5: {
				Throwable throwable = (Throwable) input;
				h4.b_2 encoding = s4.o_2.f;
				// Never returns normally; the incoming Throwable is kept as the cause so the first
				// failure stays in the stack trace.
				throw new t4.a_2("Timed out while trying to acquire the lock.", throwable);
			}
			default:
				// Returns a Boolean, true while another row exists, so the result can serve as a
				// loop condition.
				return ((Cursor) input).moveToNext();
		}
	}

	/**
	 * Same for every type: the argument is cast and its i method called.
	 */
	@Override
	public void b(Object obj) {
		((y0_2.d_2) obj).i();
	}

	@Override
	public b5.i_2[] g(Uri uri, Map map) {
		return b5.m_2.a(this, uri, map);
	}

	/**
	 * Scores a codec by its name field regardless of type: 1 for names starting with either listed
	 * prefix, e.g. "c2.android.aac.decoder", -1 for the one raw decoder name when o6.b0_2.a is
	 * below 26, and 0 otherwise.
	 */
	@Override
	public int d(Object obj) {
		m5.m_2 codecInfo = (m5.m_2) obj;
		Pattern pattern = m5.r_2.a_5;
		String name = codecInfo.a;
		if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
			return 1;
		}

		if (o6.b0_2.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
			return -1;
		}
		return 0;
	}

	/**
	 * Returns minSdkVersion as text, e.g. "21", and an empty string when ApplicationInfo is null
	 * or the platform is below API 24, where that field does not exist.
	 */
	@Override
	public String e(Object obj) {
		ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
		return applicationInfo != null && Build.VERSION.SDK_INT >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "";
	}

	/**
	 * Rebuilds an object from a Bundle according to type; a key missing from the bundle takes the
	 * default passed next to it, so partial bundles still decode.
	 */
	@Override
	public w4.g_2 f(Bundle bundle) {
		String str;
		switch (type) {
			case 7:
				return new w4.n_2(bundle);
			case 9:
				long j;
				int i;
				w4.g0_2 defaultFormat = w4.g0_2.Y;

				w4.g0_2.b_2 formatBuilder = new w4.g0_2.b_2();
				if (bundle != null) {
					ClassLoader classLoader = o6.b_2.class.getClassLoader();
					int sdkInt = o6.b0_2.a;
					bundle.setClassLoader(classLoader);
				}
				// Each field is read under the key w4.g0_2.e gives for its index 0 to 29, falling
				// back to the matching field of the default format w4.g0_2.Y.
				str = w4.g0_2.e(0);
				w4.g0_2 defaults = w4.g0_2.Y;
				formatBuilder.a = w4.g0_2.c(bundle.getString(str), defaults.a);
				formatBuilder.b = w4.g0_2.c(bundle.getString(w4.g0_2.e(1)), defaults.b);
				formatBuilder.c = w4.g0_2.c(bundle.getString(w4.g0_2.e(2)), defaults.c);
				formatBuilder.d = bundle.getInt(w4.g0_2.e(3), defaults.d);
				formatBuilder.e = bundle.getInt(w4.g0_2.e(4), defaults.e);
				formatBuilder.f = bundle.getInt(w4.g0_2.e(5), defaults.f);
				formatBuilder.g = bundle.getInt(w4.g0_2.e(6), defaults.g);
				formatBuilder.h = w4.g0_2.c(bundle.getString(w4.g0_2.e(7)), defaults.A);
				formatBuilder.i = w4.g0_2.c((n5.a_2) bundle.getParcelable(w4.g0_2.e(8)), defaults.B);
				formatBuilder.j = w4.g0_2.c(bundle.getString(w4.g0_2.e(9)), defaults.C);
				formatBuilder.k = w4.g0_2.c(bundle.getString(w4.g0_2.e(10)), defaults.D);
				formatBuilder.l = bundle.getInt(w4.g0_2.e(11), defaults.E);
				List byteArrays = new ArrayList();
				i = 0;
				// Byte arrays are stored under indexed keys until the first missing one
				while (true) {
					str = w4.g0_2.e(12);
					// The index is written in base 36, so i = 10 gives prefix + "_a" and i = 36
					// gives prefix + "_10".
					String index = Integer.toString(i, 36);
					int length = index.length();
					StringBuilder sb = new StringBuilder(length + 1 + str.length());
					sb.append(str);
					sb.append("_");
					sb.append(index);
					byte[] byteArray = bundle.getByteArray(sb.toString());
					// The first missing index ends the list, so arrays stored after a gap are
					// never read; the remaining fields are read only at this point.
					if (byteArray == null) {
						formatBuilder.m = byteArrays;
						formatBuilder.n = (a5.d_2) bundle.getParcelable(w4.g0_2.e(13));
						String key = w4.g0_2.e(14);
						defaultFormat = w4.g0_2.Y;
						formatBuilder.o = bundle.getLong(key, defaultFormat.H);
						formatBuilder.p = bundle.getInt(w4.g0_2.e(15), defaultFormat.I);
						formatBuilder.q = bundle.getInt(w4.g0_2.e(16), defaultFormat.J);
						formatBuilder.r = bundle.getFloat(w4.g0_2.e(17), defaultFormat.K);
						formatBuilder.s = bundle.getInt(w4.g0_2.e(18), defaultFormat.L);
						formatBuilder.t = bundle.getFloat(w4.g0_2.e(19), defaultFormat.M);
						formatBuilder.u = bundle.getByteArray(w4.g0_2.e(20));
						formatBuilder.v = bundle.getInt(w4.g0_2.e(21), defaultFormat.O);
						formatBuilder.w = o6.b_2.c(p6.b_2.f, bundle.getBundle(w4.g0_2.e(22)));
						formatBuilder.x = bundle.getInt(w4.g0_2.e(23), defaultFormat.Q);
						formatBuilder.y = bundle.getInt(w4.g0_2.e(24), defaultFormat.R);
						formatBuilder.z = bundle.getInt(w4.g0_2.e(25), defaultFormat.S);
						formatBuilder.A = bundle.getInt(w4.g0_2.e(26), defaultFormat.T);
						formatBuilder.B = bundle.getInt(w4.g0_2.e(27), defaultFormat.U);
						formatBuilder.C = bundle.getInt(w4.g0_2.e(28), defaultFormat.V);
						formatBuilder.D = bundle.getInt(w4.g0_2.e(29), defaultFormat.W);
						return formatBuilder.a();
					}
					byteArrays.add(byteArray);
					i++;
				}
			case 10:
				// The start value defaults to 0 and must be non-negative; valid carries that
				// comparison into o6.a_2.a.
				str = l0_2.d_2.a(0);
				l0_2.d_2.a_2 configBuilder = new l0_2.d_2.a_2();
				j = bundle.getLong(str, 0);
				boolean valid;
				if (j >= 0) {
					valid = true;
				} else {
					valid = false;
				}
				o6.a_2.a(valid);
				configBuilder.a = j;
				str = l0_2.d_2.a(1);
				// Long.MIN_VALUE stands for an absent value and is accepted; any other negative,
				// e.g. -5, makes valid false.
				j = bundle.getLong(str, Long.MIN_VALUE);
				if (j != Long.MIN_VALUE && j < 0) {
					valid = false;
				} else {
					valid = true;
				}
				o6.a_2.a(valid);
				configBuilder.b = j;
				// The three flags default to false when their keys are missing.
				configBuilder.c = bundle.getBoolean(l0_2.d_2.a(2), false);
				configBuilder.d = bundle.getBoolean(l0_2.d_2.a(3), false);
				configBuilder.e = bundle.getBoolean(l0_2.d_2.a(4), false);
				return configBuilder.a();
			case 11:
				float f;
				w4.g_2.a_2<u0_2> creator = u0_2.c;
				// The int under key "0" must equal 1; i carries that comparison into o6.a_2.a.
				if (bundle.getInt(Integer.toString(0, 36), -1) == 1) {
					i = 1;
				} else {
					i = 0;
				}
				o6.a_2.a(i != 0);
				// -1.0f doubles as the marker for no stored float, so a stored -1.0f also takes
				// the no-argument constructor.
				f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
				if (f == -1.0f) {
					return new u0_2();
				}
				return new u0_2(f);
			case 12:
				y0_2.b_2 empty = y0_2.b_2.b;
				// Each listed int becomes a true entry; a repeated value sets the same key again,
				// and a missing list yields the shared y0_2.b_2.b instead of a new object.
				ArrayList<Integer> values = bundle.getIntegerArrayList(Integer.toString(0, 36));
				y0_2.b_2 result;
				if (values == null) {
					result = y0_2.b_2.b;
				} else {
					SparseBooleanArray flags = new SparseBooleanArray();
					for (i = 0; i < values.size(); i++) {
						flags.append(values.get(i).intValue(), true);
					}
					result = new y0_2.b_2(new o6.k_2(flags, null), null);
				}
				return result;
			case 13:
				float f2;
				int i2;
				// The int under index 0 must equal 2; the next int defaults to 5, and a float of
				// -1.0f picks the one-argument constructor.
				o6.a_2.a(bundle.getInt(k1_2.a(0), -1) == 2);
				i2 = bundle.getInt(k1_2.a(1), 5);
				f2 = bundle.getFloat(k1_2.a(2), -1.0f);
				if (f2 == -1.0f) {
					return new k1_2(i2);
				}
				return new k1_2(i2, f2);
			case 14:
				y5.a_2 state;
				int i3 = bundle.getInt(n1_2.b_2.h(0), 0);
				// Defaults here are 0, Long.MIN_VALUE + 1, 0 and false.
				long j2 = bundle.getLong(n1_2.b_2.h(1), -9223372036854775807L);
				long j3 = bundle.getLong(n1_2.b_2.h(2), 0);
				boolean flag = bundle.getBoolean(n1_2.b_2.h(3));
				Bundle bundle2 = bundle.getBundle(n1_2.b_2.h(4));
				// A nested bundle is decoded by the ComponentFactory held in y5.a_2.A, so this
				// method recurses with that instance's type; without one the shared y5.a_2.g is
				// used.
				if (bundle2 != null) {
					state = (y5.a_2) ((ComponentFactory) y5.a_2.A).f(bundle2);
				} else {
					state = y5.a_2.g;
				}
				n1_2.b_2 entry = new n1_2.b_2();
				entry.i(null, null, i3, j2, j3, state, flag);
				return entry;
			case 15:
				int i4;
				w4.g_2.a_2<o1_2.a_2> infoCreator = o1_2.a_2.e;
				x5.f0_2 group = o6.b_2.c(x5.f0_2.e, bundle.getBundle(o1_2.a_2.a(0)));
				// The nested group must decode to non-null, or requireNonNull throws
				// NullPointerException.
				Objects.requireNonNull(group);
				int[] intArray = bundle.getIntArray(o1_2.a_2.a(1));
				// Missing arrays become zero-filled arrays of length group.a_5, so their sizes
				// follow the group; a missing int gives -1.
				if (intArray == null) {
					intArray = new int[group.a_5];
				}
				i4 = bundle.getInt(o1_2.a_2.a(2), -1);
				boolean[] booleanArray = bundle.getBooleanArray(o1_2.a_2.a(3));
				if (booleanArray == null) {
					booleanArray = new boolean[group.a_5];
				}
				return new o1_2.a_2(group, intArray, i4, booleanArray);
			case 24:
				y5.a_2.a_3[] groups;
				// Each element is a Bundle decoded through the object in y5.a_2.a_3.h; a missing
				// list gives zero groups rather than null.
				ArrayList parcelableArrayList = bundle.getParcelableArrayList(y5.a_2.b(1));
				if (parcelableArrayList == null) {
					groups = new y5.a_2.a_3[0];
				} else {
					groups = new y5.a_2.a_3[parcelableArrayList.size()];
					for (i = 0; i < parcelableArrayList.size(); i++) {
						groups[i] = (y5.a_2.a_3) ((BuilderFinisher) y5.a_2.a_3.h).f((Bundle) parcelableArrayList.get(i));
					}
				}
				return new y5.a_2(null, groups, bundle.getLong(y5.a_2.b(2), 0), bundle.getLong(y5.a_2.b(3), -9223372036854775807L), bundle.getInt(y5.a_2.b(4)));
			case 26:
				int i5 = bundle.getInt(m6.d_2.f_2.a(0), -1);
				int[] intArray2 = bundle.getIntArray(m6.d_2.f_2.a(1));
				int i6 = bundle.getInt(m6.d_2.f_2.a(2), -1);
				// Both ints default to -1, so a missing one fails the check; the int array has no
				// default, and a missing one throws NullPointerException.
				boolean indicesValid = i5 >= 0 && i6 >= 0;
				o6.a_2.a(indicesValid);
				Objects.requireNonNull(intArray2);
				return new m6.d_2.f_2(i5, intArray2, i6);
			case 27:
				m6.l_2 defaultParameters = m6.l_2.R;
				// All parsing is done by the builder made from the whole bundle.
				return new m6.l_2(new m6.l_2.a_2(bundle));
			default:
				// Any other type, FACTORY_28 and FACTORY_29 among them, reads three ints
				// defaulting to -1 and a byte array that may be null.
				return new p6.b_2(bundle.getInt(p6.b_2.c(0), -1), bundle.getInt(p6.b_2.c(1), -1), bundle.getInt(p6.b_2.c(2), -1), bundle.getByteArray(p6.b_2.c(3)));
		}
	}

	/**
	 * Discards the error without rethrowing or logging it.
	 */
	@Override
	public void i(Exception error) {
	}

	/**
	 * Type 16 calls c on the argument itself, and every other type calls c on its b field; an
	 * argument of the wrong class for the type throws ClassCastException at the cast.
	 */
	@Override
	public void h(Object obj) {
		switch (type) {
			case 16:
				((a5.i_2.a_2) obj).c();
				return;
			default:
				((x5.z_2.c_2) obj).b.c();
				return;
		}
	}
}
