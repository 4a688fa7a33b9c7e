/*
 * Uses one int kind to choose among many unrelated small implementations of several callback
 * interfaces, so each method switches on that kind to decide what to do with its argument. The
 * jobs include mapping database cursors to values, parsing a JSON object into a record, reading
 * strings from a Context, rebuilding objects from Bundles, matching frame ids and building
 * extractor arrays. Shared instances are created once in the static initializer, each fixed to a
 * single kind, and other kinds come from the public constructor. Any kind a method does not list
 * falls into that method's default branch.
 */
package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import b5.i_2;

import firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import k5.c0_2;

import k9.z0_2;

import m6.k_2;

import o6.h_2;
import o6.n_2;
import o6.y_2;

import app.auth.profile.ProfileFragment;

import sync.o_2;

import t9.e0_2;

import text.StringConcat;

import user.UserInfo;

import va.m_2;
import va.v_2;

import app.wrap.f_2;

import w4.c1_2;
import w4.g_2;
import w4.h0_2;
import w4.k1_2;
import w4.l0_2;
import w4.m0_2;
import w4.m1_2;
import w4.n1_2;
import w4.o1_2;
import w4.u0_2;
import w4.x0_2;
import w4.y0_2;

import x5.f0_2;
import x5.g0_2;

/**
 * An instance answers every interface method, but only the methods that list its kind, or whose
 * default branch fits it, give meaningful results; the others cast the argument to an unrelated
 * type and throw ClassCastException.
 */
public final class a_2 implements o.a_2, o_2.b_2, g_2.a_2, n_2.a_2, h_2, b5.n_2, s5.g_2.a_2, f_2.a_2, wa.b_2.a_2, e8.a_2, io.reactivex.functions.Function {

    /**
     * These 21 shared instances cover kinds 0, 2–5, 7–9, 11, 17–21 and 23–29. Kinds such as 1, 6,
     * 10, 12–14, 16 and 22 also appear in the switches, so they need a new a_2(kind).
     */
    public static final a_2 b;

    public static final a_2 c;

    public static final a_2 d;

    public static final a_2 e;

    public static final a_2 f;

    public static final a_2 g;

    public static final a_2 h;

    public static final a_2 A;

    public static final a_2 B;

    public static final a_2 C;

    public static final a_2 D;

    public static final a_2 E;

    public static final a_2 F;

    public static final a_2 G;

    public static final a_2 H;

    public static final a_2 I;

    public static final a_2 J;

    public static final a_2 K;

    public static final a_2 L;

    public static final a_2 M;

    public static final a_2 N;

    // Selects which of the merged implementations each call runs.
    public final int a_5;

    @Override
    public i_2[] a() {
        // Each call builds fresh extractor instances. Kind 16 delegates to c(), kinds 17 and 19
        // return one extractor each, and every other kind returns a single c0_2 built with fixed
        // arguments.
        switch (a_5) {
            case 16:
                return c();
            case 17:
                return new i_2[]{new e5.b_2()};
            case 19:
                return new i_2[]{new k5.c_2()};
            default:
                return new i_2[]{new c0_2(1, new y_2(0L), new k5.g_2(0), 112800)};
        }
    }

    static {
        // The assignment order has no effect, because each constructor call only stores its int.
        J = new a_2(25);
        E = new a_2(19);
        g = new a_2(7);
        F = new a_2(20);
        C = new a_2(17);
        d = new a_2(3);
        G = new a_2(21);
        H = new a_2(23);
        f = new a_2(5);
        h = new a_2(8);
        A = new a_2(9);
        N = new a_2(29);
        M = new a_2(28);
        L = new a_2(27);
        I = new a_2(24);
        D = new a_2(18);
        c = new a_2(2);
        e = new a_2(4);
        B = new a_2(11);
        K = new a_2(26);
        b = new a_2(0);
    }

    /**
     * The argument must be a y0_2.d_2, otherwise the cast throws; the only work is calling its
     * r().
     */
    @Override
    public void b(Object obj) {
        ((y0_2.d_2) obj).r();
    }

    @Override
    public Object apply(Object obj) {
        // Dispatches on kind. Cases 3–5 read query results from column 0 of a Cursor, and any
        // unlisted kind takes the UserInfo branch at the end.
        int kind = this.a_5;
        switch (kind) {
            case 0:
                n1.c_2 input = (n1.c_2) obj;
                // Kind 0 performs the cast, so a wrongly typed argument still throws, then returns
                // null for every input.
                return null;
            case 1:
                n1.c_2 source = (n1.c_2) obj;
                return source.i();
            case 2:
                n1.h_2 holder = (n1.h_2) obj;
                return holder.w();
            case 3: {
                Cursor cursor = (Cursor) obj;
                h4.b_2 storeConstant = o_2.f;
                long value = 0L;
                // Only the first row is read. An empty cursor yields 0L, and a cursor whose first
                // row holds 42 yields 42L.
                if (cursor.moveToNext()) {
                    value = cursor.getLong(0);
                }
                return value;
            }
            case 4: {
                Cursor cursor = (Cursor) obj;
                h4.b_2 storeConstant = o_2.f;
                // Reports whether the query returned at least one row, without moving the cursor.
                return cursor.getCount() > 0;
            }
            case 5: {
                Cursor cursor = (Cursor) obj;
                h4.b_2 storeConstant = o_2.f;
                ArrayList chunks = new ArrayList();
                int totalLength = 0;
                // The first pass collects the blobs and sums their sizes, so the result array can
                // be allocated at its exact length. For example, blobs of 3 and 5 bytes give an
                // 8-byte array, with the second blob copied starting at offset 3.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalLength += blob.length;
                }
                byte[] result = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < chunks.size(); index++) {
                    byte[] chunk = (byte[]) chunks.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
            default:
                // Every kind not listed above expects a UserInfo and returns the string form of
                // its id.
                UserInfo userInfo = (UserInfo) obj;
                ProfileFragment.Companion companion = ProfileFragment.Companion;
                return userInfo.getId().toString();
        }
    }

    @Override
    public Object d(JsonReader jsonReader) throws IOException {
        int kind = this.a_5;
        // Kind 26 hands the whole reader to wa.b_2.c. Every other kind parses one JSON object into
        // an m_2.
        switch (kind) {
            case 26:
                return wa.b_2.c(jsonReader);
            default:
                fb.a_2 parserConstant = wa.b_2.a_5;
                jsonReader.beginObject();
                Long baseAddress = null;
                Long size = null;
                String name = null;
                String uuid = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    // Dereferences the key so that a null name fails here rather than inside the
                    // string switch.
                    nextName.getClass();
                    switch (nextName) {
                        case "name":
                            name = jsonReader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            break;
                        case "size":
                            size = jsonReader.nextLong();
                            break;
                        case "uuid":
                            // The uuid arrives as Base64 text (flag 2 is Base64.NO_WRAP), and the
                            // decoded bytes become a String using the charset in v_2.a_5. It is
                            // optional and stays null if the key is absent.
                            uuid = new String(Base64.decode(jsonReader.nextString(), 2), v_2.a_5);
                            break;
                        case "baseAddress":
                            baseAddress = jsonReader.nextLong();
                            break;
                        default:
                            // Unknown keys are skipped, so extra properties in the JSON do not
                            // break parsing.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Collects the names of missing required fields in a fixed order. An object
                // containing only "name" produces " baseAddress size" and the message "Missing
                // required properties: baseAddress size"; uuid is never required.
                String missing = baseAddress == null ? " baseAddress" : "";
                if (size == null) {
                    missing = StringConcat.concat(missing, " size");
                }
                if (name == null) {
                    missing = StringConcat.concat(missing, " name");
                }
                if (missing.isEmpty()) {
                    return new m_2(baseAddress.longValue(), size.longValue(), name, uuid, null);
                }
                throw new IllegalStateException(StringConcat.concat("Missing required properties:", missing));
        }
    }

    @Override
    public String e(Object obj) {
        switch (this.a_5) {
            case 24:
                ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
            default:
                Context context = (Context) obj;
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    @Override
    public g_2 f(Bundle bundle) {
        // Rebuilds a value from a Bundle whose keys come from each type's own key helper. Absent
        // keys fall back to the defaults given in each case.
        switch (this.a_5) {
            case 6:
                // Kind 6 reads three ints, each defaulting to 0 when missing.
                return new w4.m_2(bundle.getInt(w4.m_2.a(0), 0), bundle.getInt(w4.m_2.a(1), 0), bundle.getInt(w4.m_2.a(2), 0));
            case 8:
                String string = bundle.getString(l0_2.b(0), "");
                string.getClass();
                Bundle bundle2 = bundle.getBundle(l0_2.b(1));
                // Each absent nested bundle is replaced by a shared default instance instead of
                // null. Present nested bundles are decoded by that type's own creator, and m0_2.a0
                // is itself an a_2, so this call re-enters f.
                l0_2.g_2 config = bundle2 == null ? l0_2.g_2.f : (l0_2.g_2) ((i1.d_2) l0_2.g_2.g).f(bundle2);
                Bundle bundle3 = bundle.getBundle(l0_2.b(2));
                m0_2 details = bundle3 == null ? m0_2.Z : (m0_2) ((a_2) m0_2.a0).f(bundle3);
                Bundle bundle4 = bundle.getBundle(l0_2.b(3));
                return new l0_2(string, bundle4 == null ? l0_2.e_2.g : (l0_2.e_2) ((i1.b_2) l0_2.d_2.f).f(bundle4), null, config, details);
            case 9:
                // Kind 9 copies each field only from its own key. Numeric and boolean fields are
                // set only when their key exists, so absent ones keep the builder's initial value
                // instead of becoming 0 or false.
                m0_2.b_2 builder = new m0_2.b_2();
                builder.a = bundle.getCharSequence(m0_2.b(0));
                builder.b = bundle.getCharSequence(m0_2.b(1));
                builder.c = bundle.getCharSequence(m0_2.b(2));
                builder.d = bundle.getCharSequence(m0_2.b(3));
                builder.e = bundle.getCharSequence(m0_2.b(4));
                builder.f = bundle.getCharSequence(m0_2.b(5));
                builder.g = bundle.getCharSequence(m0_2.b(6));
                builder.h = (Uri) bundle.getParcelable(m0_2.b(7));
                byte[] byteArray = bundle.getByteArray(m0_2.b(10));
                Integer optionalInt = bundle.containsKey(m0_2.b(29)) ? i1.f_2.a(29, bundle) : null;
                // The bytes are cloned so the built object does not share its array with the
                // Bundle.
                builder.k = byteArray == null ? null : (byte[]) byteArray.clone();
                builder.l = optionalInt;
                builder.m = (Uri) bundle.getParcelable(m0_2.b(11));
                builder.x = bundle.getCharSequence(m0_2.b(22));
                builder.y = bundle.getCharSequence(m0_2.b(23));
                builder.z = bundle.getCharSequence(m0_2.b(24));
                builder.C = bundle.getCharSequence(m0_2.b(27));
                builder.D = bundle.getCharSequence(m0_2.b(28));
                builder.E = bundle.getCharSequence(m0_2.b(30));
                builder.F = bundle.getBundle(m0_2.b(1000));
                if (bundle.containsKey(m0_2.b(8))) {
                    Bundle ratingBundle = bundle.getBundle(m0_2.b(8));
                    if (ratingBundle != null) {
                        // A nested rating is decoded only when its key is present and its bundle
                        // is non-null.
                        builder.i = (c1_2) ((a_2) c1_2.a).f(ratingBundle);
                    }
                }
                if (bundle.containsKey(m0_2.b(9))) {
                    Bundle ratingBundle = bundle.getBundle(m0_2.b(9));
                    if (ratingBundle != null) {
                        builder.j = (c1_2) ((a_2) c1_2.a).f(ratingBundle);
                    }
                }
                if (bundle.containsKey(m0_2.b(12))) {
                    builder.n = i1.f_2.a(12, bundle);
                }
                if (bundle.containsKey(m0_2.b(13))) {
                    builder.o = i1.f_2.a(13, bundle);
                }
                if (bundle.containsKey(m0_2.b(14))) {
                    builder.p = i1.f_2.a(14, bundle);
                }
                if (bundle.containsKey(m0_2.b(15))) {
                    builder.q = bundle.getBoolean(m0_2.b(15));
                }
                if (bundle.containsKey(m0_2.b(16))) {
                    builder.r = i1.f_2.a(16, bundle);
                }
                if (bundle.containsKey(m0_2.b(17))) {
                    builder.s = i1.f_2.a(17, bundle);
                }
                if (bundle.containsKey(m0_2.b(18))) {
                    builder.t = i1.f_2.a(18, bundle);
                }
                if (bundle.containsKey(m0_2.b(19))) {
                    builder.u = i1.f_2.a(19, bundle);
                }
                if (bundle.containsKey(m0_2.b(20))) {
                    builder.v = i1.f_2.a(20, bundle);
                }
                if (bundle.containsKey(m0_2.b(21))) {
                    builder.w = i1.f_2.a(21, bundle);
                }
                if (bundle.containsKey(m0_2.b(25))) {
                    builder.A = i1.f_2.a(25, bundle);
                }
                if (bundle.containsKey(m0_2.b(26))) {
                    builder.B = i1.f_2.a(26, bundle);
                }
                return builder.a();
            case 10:
                x0_2 defaults = x0_2.d;
                // Kind 10 reads keys "0" and "1" (0 and 1 written in base 36), with each float
                // defaulting to 1.0.
                return new x0_2(bundle.getFloat(Integer.toString(0, 36), 1.0f), bundle.getFloat(Integer.toString(1, 36), 1.0f));
            case 11:
                g_2.a_2<c1_2> ratingCreator = c1_2.a;
                // The rating type is stored under key "0". Types 0–3 pick the matching subtype
                // creator, which reads its own keys from the same bundle, while a missing tag (-1)
                // or any other value throws IllegalArgumentException.
                int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
                if (ratingType != 0) {
                    if (ratingType == 1) {
                        return (c1_2) ((i1.b_2) u0_2.c).f(bundle);
                    } else if (ratingType == 2) {
                        return (c1_2) ((i1.b_2) k1_2.d).f(bundle);
                    } else if (ratingType == 3) {
                        return (c1_2) ((i1.d_2) m1_2.d).f(bundle);
                    } else {
                        throw new IllegalArgumentException(i1.g_2.a(31, "Unknown RatingType: ", ratingType));
                    }
                } else {
                    return (c1_2) ((i1.d_2) h0_2.d).f(bundle);
                }
            case 12:
                // Kind 12 decodes two lists from keys 0 and 1.
                t9.o_2 firstList = n1_2.a(n1_2.d_2.M, z0_2.i(bundle, n1_2.s(0)));
                t9.o_2 secondList = n1_2.a(n1_2.b_2.h, z0_2.i(bundle, n1_2.s(1)));
                int[] intArray = bundle.getIntArray(n1_2.s(2));
                // With no stored array, an identity mapping is built whose length is taken from
                // field d of the first list; a count of 3 gives {0, 1, 2}.
                if (intArray == null) {
                    intArray = new int[((e0_2) firstList).d];
                    for (int position = 0; position < intArray.length; position++) {
                        intArray[position] = position;
                    }
                }
                return new n1_2.c_2(firstList, secondList, intArray);
            case 13:
                o1_2 tracksInstance = o1_2.b;
                g_2.a_2 entryCreator = o1_2.a_2.e;
                // Kind 13 decodes each bundle stored under key "0" through the entry creator,
                // passing e0_2.e along to o6.b_2.b.
                ArrayList entryBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                t9.a_2<Object> emptyListInstance = t9.o_2.b;
                return new o1_2(o6.b_2.b(entryCreator, entryBundles, e0_2.e));
            case 14:
                // Kind 14 reads five ints, each defaulting to 0, 0, 1, 1 and 0 respectively when
                // its key is absent.
                return new y4.d_2(bundle.containsKey(y4.d_2.b(0)) ? bundle.getInt(y4.d_2.b(0)) : 0, bundle.containsKey(y4.d_2.b(1)) ? bundle.getInt(y4.d_2.b(1)) : 0, bundle.containsKey(y4.d_2.b(2)) ? bundle.getInt(y4.d_2.b(2)) : 1, bundle.containsKey(y4.d_2.b(3)) ? bundle.getInt(y4.d_2.b(3)) : 1, bundle.containsKey(y4.d_2.b(4)) ? bundle.getInt(y4.d_2.b(4)) : 0, null);
            case 21:
                g0_2 arrayInstance = g0_2.d;
                g_2.a_2 itemCreator = f0_2.e;
                ArrayList itemBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                t9.a_2<Object> emptyItems = t9.o_2.b;
                // Kind 21 decodes items the same way as kind 13, then copies them into an f0_2
                // array for g0_2.
                return new g0_2((f0_2[]) o6.b_2.b(itemCreator, itemBundles, e0_2.e).toArray(new f0_2[0]));
            case 22:
                m6.d_2.d_3 presetInstance = m6.d_2.d_3.h0;
                // Kind 22 delegates all key reading to a builder constructed from the bundle.
                return new m6.d_2.e_2(bundle, null).e();
            default:
                g_2.a_2<k_2.a_2> creatorInstance = k_2.a_2.c;
                Bundle entryBundle = bundle.getBundle(Integer.toString(0, 36));
                // Key "0" is required, and a missing entry bundle throws NullPointerException.
                Objects.requireNonNull(entryBundle);
                f0_2 entry = (f0_2) ((i1.d_2) f0_2.e).f(entryBundle);
                int[] indices = bundle.getIntArray(Integer.toString(1, 36));
                // The index array at key "1" is optional. Without it the one-argument constructor
                // is used, an empty array gives an empty list, and any other array is wrapped as a
                // list.
                if (indices == null) {
                    return new k_2.a_2(entry);
                }
                List indexList = indices.length == 0 ? Collections.emptyList() : new u9.a_2.a_3(indices);
                return new k_2.a_2(entry, indexList);
        }
    }

    // Matches the "COMM" and "MLLT" frame ids; a version of 2 ignores the fourth id byte.
    @Override
    public boolean i(int version, int id0, int id1, int id2, int id3) {
        s5.g_2.a_2 predicate = h5.d_2.u;
        if ((id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2))) {
            return true;
        }
        return false;
    }

    @Override
    public i_2[] g(Uri uri, Map map) {
        // Passes this instance, together with the uri and map, to b5.m_2.a.
        return b5.m_2.a(this, uri, map);
    }

    @Override
    public Object l(e8.i_2 task) {
        Object staticValue = tb.n_2.b;
        return 403;
    }

    /**
     * The kind is not validated, so an unlisted value simply reaches each method's default branch.
     */
    public a_2(int kind) {
        this.a_5 = kind;
    }

    /**
     * Used only by kind 16 in a().
     */
    private final i_2[] c() {
        return b5.m_2.b();
    }

    @Override
    public void h(Object obj) {
        ((a5.i_2.a_2) obj).a();
    }
}
