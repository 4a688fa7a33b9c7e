/*
 * Serves as a general-purpose holder whose four untyped fields take a different role for each
 * constructor. Roles include a fragment registry, a chain of variable scopes evaluated through an
 * interpreter, a once-only file loader, a token-persisting callback, a dependency graph walk, a
 * module flattener, an event dispatcher, a form-posting data fetch, and a profile header binder.
 * Each method casts the fields to the types of one role, so calling it on an instance built by
 * another constructor throws ClassCastException. In the scope role, primary links to the parent
 * scope, tertiary holds local variables and quaternary holds names that writes ignore. In the
 * fragment role, primary is the added list, secondary the active map keyed by fragment id, and
 * tertiary the saved-state map.
 */
package app.holder;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.appcompat.widget.u_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.b0_2;

import app.auth.ListFieldAppender;

import com.google.firebase.iid.FirebaseInstanceId;

import e8.h_2;
import e8.i_2;
import e8.l_2;

import fc.k_2;

import passport.PassportLayout;

import is.e0_2;
import kotlin.collections.CollectionsKt;
import is.x_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import k9.z0_2;

import app.ads.a0_2;
import app.ads.m0_2;
import app.ads.r1_2;
import app.ads.v2_2;

import fastlogin.SilentAuthRouter;
import fastlogin.p_2;
import kotlin.jvm.internal.Intrinsics;

import pt.c0_2;

import ru.pelraro.mailnews.R;

import v7.l1_2;
import v7.m_2;
import v7.o_2;
import v7.p3_2;
import v7.s4_2;
import v7.t4_2;
import v7.vc_2;

import regex.n_2;
import kotlin.text.StringsKt;

/**
 * Holds up to four component references whose meaning depends on the constructor used.
 */
public class ComponentHolder implements h_2, ListFieldAppender.TokenMarker {

    /**
     * Lazily created singleton of the Context/executor form, set only by getInstance.
     */
    public static ComponentHolder instance;
    /**
     * The four slots carry no fixed meaning; the constructor used decides each one's type, and
     * some constructors leave some of them null.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    /**
     * The int selects a set of containers; codes other than 2, 3, 4, 6 and 14 (for example 0 or 5)
     * fall through to the default of three s.d_2 of 256 and an array of 32 s.h_2. Code 3 builds
     * the fragment registry and leaves quaternary null, although makeActive and
     * removeActiveFragment cast it.
     */
    public ComponentHolder(int primary) {
        switch (primary) {
            case 4: {
                this.primary = new androidx.collection.ArrayMap<>();
                this.secondary = new SparseArray<>();
                this.tertiary = new androidx.collection.LongSparseArray<>();
                this.quaternary = new androidx.collection.ArrayMap<>();
                return;
            }

            case 3: {
                this.primary = new ArrayList<>();
                this.secondary = new HashMap<>();
                this.tertiary = new HashMap<>();
                return;
            }

            case 2: {
                this.primary = new s.d_2<>(10, 1);
                this.secondary = new androidx.collection.SimpleArrayMap<>();
                this.tertiary = new ArrayList<>();
                this.quaternary = new HashSet<>();
                return;
            }

            case 6: {
                // Code 6 builds a scripting setup: this interpreter is shared by a root scope
                // (tertiary) and its child (secondary), which is the scope code normally runs in.
                u_2 interpreter = new u_2(13);
                this.primary = interpreter;
                // The root has a null parent, so every lookup chain ends there.
                ComponentHolder root = new ComponentHolder(null, interpreter);
                this.tertiary = root;
                this.secondary = root.createChild();
                b0_2 registry = new b0_2(1);
                this.quaternary = registry;
                ((ComponentHolder) this.tertiary).setVariable("require", new vc_2(registry));
                b0_2 modules = (b0_2) this.quaternary;
                Callable callable = l1_2.a;
                ((Map) modules.a).put("internal.platform", callable);
                ((ComponentHolder) this.tertiary).setVariable("runtime.counter", new v7.g_2(0.0D));
                return;
            }

            case 14: {
                this.primary = new uu.a_2(this);
                this.secondary = new n0.b_2(this);
                this.tertiary = new p_2(this);
                this.quaternary = new qu.a_2();
                return;
            }
        }
        this.primary = new s.d_2<>(256, 0);
        this.secondary = new s.d_2<>(256, 0);
        this.tertiary = new s.d_2<>(256, 0);
        this.quaternary = new s.h_2[32];
    }

    /**
     * Treats the argument as the new token string and persists it under a key built from the
     * instance-id prefix, entity and scope. The result is then built from resultId and the token.
     * If the encoder returns null, nothing is written, but the same result is still returned.
     */
    @Override
    public i_2 a(Object tokenContainer) {
        FirebaseInstanceId instanceId = (FirebaseInstanceId) primary;
        String entity = (String) secondary;
        String scope = (String) tertiary;
        String resultId = (String) quaternary;
        String token = (String) tokenContainer;
        com.google.firebase.iid.c_2 store = FirebaseInstanceId.j;
        String keyPrefix = instanceId.h();
        String tokenMeta = instanceId.c.a();
        // Encoding and writing happen under the store's lock, so concurrent token saves to the
        // same store do not interleave. commit() writes synchronously before the lock is released.
        synchronized (store) {
            String encoded = com.google.firebase.iid.c_2.a_2.a(token, tokenMeta, System.currentTimeMillis());
            if (encoded != null) {
                SharedPreferences.Editor editor = store.a_5.edit();
                editor.putString(store.b(keyPrefix, entity, scope), encoded);
                editor.commit();
            }
        }
        return l_2.e(new lb.i_2(resultId, token));
    }

    public ComponentHolder(Context context, o2.a_2 executor) {
        // Only the application context is kept, so the singleton holds no reference to a passed
        // Activity or other short-lived context.
        Context applicationContext = context.getApplicationContext();
        this.primary = new j2.a_2(applicationContext, executor);
        this.secondary = new j2.b_2(applicationContext, executor);
        this.tertiary = new j2.e_2(applicationContext, executor);
        this.quaternary = new j2.f_2(applicationContext, executor);
    }

    public ComponentHolder(fc.e_2 fileSource, ic.b_2 parser, jc.e_2 consumer) {
        this.primary = fileSource;
        this.secondary = parser;
        this.tertiary = consumer;
        // Records names already handed to loadOnce. A concurrent map is used because readFile
        // reads the other fields without locking.
        this.quaternary = new ConcurrentHashMap<>();
    }

    public ComponentHolder(FirebaseInstanceId primary, String secondary, String tertiary, String quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    public ComponentHolder(PassportLayout passportLayout, app.image.ImageLoader profileImageLoader) {
        this.primary = passportLayout;
        this.secondary = profileImageLoader;
        // Both views are looked up once here, and bindProfile writes to them on each bind.
        this.tertiary = (TextView) passportLayout.findViewById(R.id.vk_passport_title);
        this.quaternary = (TextView) passportLayout.findViewById(R.id.vk_passport_subtitle);
    }

    /**
     * Creates a scope: ctx is the parent (null for a root), output the interpreter, tertiary the
     * local variables, and quaternary the names that setVariable and setLocalVariable ignore.
     */
    public ComponentHolder(ComponentHolder ctx, u_2 output) {
        this.tertiary = new HashMap<>();
        this.quaternary = new HashMap<>();
        this.primary = ctx;
        this.secondary = output;
    }

    public ComponentHolder(Throwable th, cb.c_2 stackTraceHandler) {
        // Mirrors a throwable and its cause chain. Each cause becomes a nested holder in
        // quaternary, ending in null, so the nesting depth equals the number of causes.
        this.primary = th.getLocalizedMessage();
        this.secondary = th.getClass().getName();
        this.tertiary = stackTraceHandler.a(th.getStackTrace());
        Throwable cause = th.getCause();
        this.quaternary = cause != null ? new ComponentHolder(cause, stackTraceHandler) : null;
    }

    public ComponentHolder(r1_2 primary, m0_2 secondary, Context tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        // quaternary is derived once from the other three and not refreshed if they change.
        this.quaternary = v2_2.g(primary, secondary, tertiary);
    }

    /**
     * primary and secondary are stored swapped relative to the parameters. t() relies on secondary
     * holding the router.
     */
    public ComponentHolder(SilentAuthRouter primary, app.auth.profile.ProviderInfo secondary, app.auth.AuthMetaInfo tertiary, io.reactivex.disposables.CompositeDisposable quaternary) {
        this.primary = secondary;
        this.secondary = primary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * quaternary stays null until sendTrackingRequest receives a 200 response, so getData throws
     * before that.
     */
    public ComponentHolder(ux.g_2 client, ux.h_2 parser, t4_2 logger) {
        this.primary = client;
        this.secondary = parser;
        this.tertiary = logger;
    }

    public ComponentHolder(w2.a_2 primary, w2.a_2 secondary, w2.b_2 tertiary, w2.b_2 quaternary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    /**
     * Synchronized, so concurrent first calls create a single instance. Later calls ignore their
     * arguments and return the existing one.
     */
    public static synchronized ComponentHolder getInstance(Context context, o2.a_2 executor) {
        if (instance == null) {
            instance = new ComponentHolder(context, executor);
        }
        return instance;
    }

    public void addFragment(final Fragment fragment) {
        // The duplicate check runs outside the lock; only the add itself is synchronized. Adding
        // the same fragment twice throws IllegalStateException.
        if (((ArrayList) this.primary).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized ((ArrayList) this.primary) {
            ((ArrayList) this.primary).add(fragment);
        }
        // Marks the fragment added only after it is in the list.
        f0_2.setAdded(fragment, true);
    }

    /**
     * Maps a new key to null and never overwrites an existing key's value, such as a child list
     * that visitTopological reads.
     */
    public void addIfAbsent(final Object o) {
        if (((androidx.collection.SimpleArrayMap) this.secondary).indexOfKey(o) < 0) {
            ((androidx.collection.SimpleArrayMap) this.secondary).put(o, null);
        }
    }

    /**
     * Runs on a code-6 holder: primary is the interpreter and tertiary the root scope. Each
     * argument is converted in turn, and o_2 or m_2 results are run by the interpreter in the
     * parent scope. Only the last argument's value is returned, and v7.n_2.r if there are no
     * arguments.
     */
    public v7.n_2 evaluateArguments(ComponentHolder parent, p3_2... arguments) {
        v7.n_2 target = v7.n_2.r;

        for (p3_2 arg : arguments) {
            target = z0_2.u(arg);
            s4_2.p((ComponentHolder) tertiary);
            if (target instanceof o_2 || target instanceof m_2) {
                target = ((u_2) primary).J(parent, target);
            }
        }

        return target;
    }

    /**
     * Evaluates in this scope with the scope's own interpreter.
     */
    public v7.n_2 callValue(v7.n_2 value) {
        return ((u_2) secondary).J(this, value);
    }

    /**
     * Evaluates elements in the order array.v() yields indices. It stops at the first v7.f_2
     * result and returns it. An empty array returns v7.n_2.r.
     */
    public v7.n_2 evaluateArray(v7.d_2 array) {
        v7.n_2 result = v7.n_2.r;
        Iterator<Integer> iterator = array.v();
        while (iterator.hasNext()) {
            int index = iterator.next().intValue();
            result = ((u_2) this.secondary).J(this, array.x(index));
            if (result instanceof v7.f_2) {
                break;
            }
        }
        return result;
    }

    /**
     * The child shares this scope's interpreter but starts with empty local and blocked-name maps.
     */
    public ComponentHolder createChild() {
        return new ComponentHolder(this, (u_2) this.secondary);
    }

    /**
     * Checks local variables first, then each ancestor in turn. Returns false only after the root
     * is checked.
     */
    public boolean hasVariable(final String s) {
        if (((Map) this.tertiary).containsKey(s)) {
            return true;
        }
        if (this.primary != null) {
            return ((ComponentHolder) this.primary).hasVariable(s);
        }
        return false;
    }

    public void setVariable(final String s, final v7.n_2 n2) {
        // A name that is not local but is defined in an ancestor is written in the nearest
        // ancestor defining it. Example: the root holds x and the child sets x, so the root's x
        // changes; setting an undefined y stores it in the child. This branch runs before this
        // scope's blocked-name check.
        if (!((Map) this.tertiary).containsKey(s) && this.primary != null && ((ComponentHolder) this.primary).hasVariable(s)) {
            ((ComponentHolder) this.primary).setVariable(s, n2);
            return;
        }
        if (((Map) this.quaternary).containsKey(s)) {
            return;
        }
        // A null value removes the local variable instead of storing null, so stored values are
        // never null.
        if (n2 == null) {
            ((Map) this.tertiary).remove(s);
            return;
        }
        ((Map) this.tertiary).put(s, n2);
    }

    /**
     * Always writes in this scope, shadowing any ancestor's variable of the same name. Blocked
     * names are ignored, and null removes the variable.
     */
    public void setLocalVariable(String s, v7.n_2 value) {
        if (((Map) this.quaternary).containsKey(s)) {
            return;
        }
        if (value == null) {
            ((Map) this.tertiary).remove(s);
            return;
        }
        ((Map) this.tertiary).put(s, value);
    }

    /**
     * Returns the value from the nearest scope that defines the name. A name undefined all the way
     * to the root throws IllegalArgumentException "<name> is not defined".
     */
    public v7.n_2 getVariable(String s) {
        if (((Map) this.tertiary).containsKey(s)) {
            return (v7.n_2) ((Map) this.tertiary).get(s);
        }
        if (this.primary != null) {
            return ((ComponentHolder) this.primary).getVariable(s);
        }
        throw new IllegalArgumentException(String.format("%s is not defined", s));
    }

    /**
     * Reads the given file and hands its entries on, only the first time it is asked for.
     */
    public synchronized void loadOnce(String s) {
        // The name is recorded only after every entry has been handed on. If reading or the
        // consumer throws, the name stays unrecorded and the next call retries from the start. The
        // method is synchronized, so one holder never loads the same name twice concurrently.
        if (((Map) this.quaternary).containsKey(s)) {
            return;
        }
        Collection<k_2> entries = readFile(s);
        for (final k_2 entry : entries) {
            ((jc.e_2) this.tertiary).a(entry);
        }
        ((Map) this.quaternary).put(s, s);
    }

    public Collection<k_2> readFile(String s) {
        try {
            InputStream stream = ((fc.e_2) primary).a(s);
            return ((ic.b_2) secondary).b(stream);
        } catch (IllegalArgumentException | IllegalStateException e) {
            // Argument and state errors from the source or parser are rethrown as
            // IllegalStateException naming the file; other exceptions pass through unchanged.
            throw new IllegalStateException(a.c_2.a("Failed to read file ", s), e);
        }
    }

    /**
     * Drops the null placeholders that removeActiveFragment leaves in the active map.
     */
    public void removeNullEntries() {
        ((HashMap) this.secondary).values().removeAll(Collections.singleton(null));
    }

    public Fragment getActiveFragment(final String s) {
        // Returns null both for an unknown id and for an id whose entry was deactivated.
        final f0_2 stateManager = (f0_2) ((HashMap) this.secondary).get(s);
        if (stateManager != null) {
            return stateManager.c;
        }
        return null;
    }

    public f0_2 getActiveEntry(String s) {
        return (f0_2) ((HashMap) this.secondary).get(s);
    }

    public List<f0_2> getActiveFragments() {
        final ArrayList<f0_2> list = new ArrayList<>();
        // Null placeholders are skipped, unlike in getAllFragments, which keeps one null per
        // deactivated id.
        for (final f0_2 stateManager : (Collection<f0_2>) ((HashMap) this.secondary).values()) {
            if (stateManager != null) {
                list.add(stateManager);
            }
        }
        return list;
    }

    public List<Fragment> getAddedFragments() {
        // An empty list returns the shared immutable empty list. Otherwise a copy is made under
        // the list's lock, so callers can iterate while fragments are added or removed.
        if (((ArrayList) this.primary).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized ((ArrayList) this.primary) {
            return new ArrayList<Fragment>((Collection<? extends Fragment>) this.primary);
        }
    }

    public List<Fragment> getAllFragments() {
        final ArrayList<Fragment> list = new ArrayList<>();
        for (final f0_2 stateManager : (Collection<f0_2>) ((HashMap) this.secondary).values()) {
            list.add(stateManager != null ? stateManager.c : null);
        }
        return list;
    }

    /**
     * Searches each active fragment in turn with f0_2.findFragmentByWho and returns the first
     * match, or null.
     */
    public Fragment findFragmentRecursive(final String s) {
        for (final f0_2 stateManager : (Collection<f0_2>) ((HashMap) this.secondary).values()) {
            if (stateManager != null) {
                final Fragment found = f0_2.findFragmentByWho(stateManager.c, s);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void dispatchEvent(final String str, final String m) {
        // Uses primary's a as the event's d, falling back to b when a is null. Then it sends the
        // event through the stored Context.
        String str2 = ((r1_2) primary).a;
        a0_2 event = a0_2.a(str);
        event.b = m;
        event.c = ((m0_2) secondary).g;
        if (str2 == null) {
            str2 = ((r1_2) primary).b;
        }
        event.d = str2;
        event.b((Context) tertiary);
    }

    /**
     * Depth-first post-order walk: a key is appended only after all its children, so ret_list
     * lists dependencies before their dependents. Example: with a→[b] and b→[c], visiting a
     * appends c, b, a. Keys missing from the map count as leaves, and keys already in ret_list are
     * skipped.
     */
    public void visitTopological(Object key, ArrayList ret_list, HashSet visiting) {
        if (ret_list.contains(key)) return;

        // visiting holds only the keys on the current path. Meeting one again means the graph
        // loops back, which throws RuntimeException.
        if (visiting.contains(key)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visiting.add(key);

        ArrayList children = (ArrayList) ((androidx.collection.SimpleArrayMap) secondary).getOrDefault(key, null);

        if (children != null) {
            for (int i = 0, m = children.size(); i < m; i++) {
                visitTopological(children.get(i), ret_list, visiting);
            }
        }

        visiting.remove(key);
        ret_list.add(key);
    }

    public void flattenModules(List<ru.a_2> modules, boolean toSystem) {
        Intrinsics.checkNotNullParameter(modules, "modules");

        Set vals = x_2.a;
        Intrinsics.checkNotNullParameter(modules, "modules");
        Intrinsics.checkNotNullParameter(vals, "newModules");

        // Expands the list depth-first. Each module's included list f is put in front of the
        // remaining ones, so included modules are folded in right after their includer. Example:
        // [A(f=[B,C]), D] is processed as A, B, C, D. An empty list leaves vals at x_2.a.
        List<ru.a_2> rest = modules;
        while (!rest.isEmpty()) {
            ru.a_2 curr = CollectionsKt.first(rest);
            if (curr == null) {
                throw new IllegalStateException("Flatten - No head element in list".toString());
            }
            rest = rest.subList(1, rest.size());
            if (!curr.f.isEmpty()) {
                rest = CollectionsKt.plus(curr.f, rest);
            }

            vals = e0_2.B(vals, curr);
        }

        // The loader gets every folded module through m and then a, before the collector gathers
        // each module's e.
        n0.b_2 moduleLoader = (n0.b_2) secondary;
        Objects.requireNonNull(moduleLoader);
        Intrinsics.checkNotNullParameter(vals, "modules");
        for (ru.a_2 module : (Set<ru.a_2>) vals) {
            moduleLoader.m(module, toSystem);
            moduleLoader.a(module);
        }

        uu.a_2 moduleCollector = (uu.a_2) primary;
        Objects.requireNonNull(moduleCollector);
        Intrinsics.checkNotNullParameter(vals, "modules");
        for (ru.a_2 module : (Set<ru.a_2>) vals) {
            moduleCollector.b.addAll(module.e);
        }
    }

    /**
     * A null value removes the key. Either way the previous value, or null, is returned.
     */
    public androidx.fragment.app.e0_2 replaceEntry(String key, androidx.fragment.app.e0_2 value) {
        if (value != null) {
            return (androidx.fragment.app.e0_2) ((HashMap) tertiary).put(key, value);
        }
        return (androidx.fragment.app.e0_2) ((HashMap) tertiary).remove(key);
    }

    public void makeActive(final f0_2 stateManager) {
        final Fragment c = stateManager.c;
        // An id that already has a non-null entry is left untouched, including its retain
        // bookkeeping.
        if (((HashMap) this.secondary).get(f0_2.who(c)) != null) {
            return;
        }
        ((HashMap) this.secondary).put(f0_2.who(c), stateManager);
        // Applies a retain-instance change made while the fragment was detached: retained
        // fragments are passed to quaternary's e, others to its h. The flag is then cleared so the
        // change is applied once.
        if (f0_2.retainInstanceChangedWhileDetached(c)) {
            if (f0_2.retainInstance(c)) {
                ((androidx.fragment.app.b0_2) this.quaternary).e(c);
            } else {
                ((androidx.fragment.app.b0_2) this.quaternary).h(c);
            }
            f0_2.setRetainInstanceChangedWhileDetached(c, false);
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Added fragment to active set " + c);
        }
    }

    public void removeActiveFragment(final f0_2 stateManager) {
        final Fragment c = stateManager.c;
        // Retained fragments are passed to quaternary's h even if they were not active.
        if (f0_2.retainInstance(c)) {
            ((androidx.fragment.app.b0_2) this.quaternary).h(c);
        }
        // The id keeps a null entry instead of being removed, which removeNullEntries later
        // clears. Logging happens only if the id held a non-null entry.
        if (((HashMap) this.secondary).put(f0_2.who(c), null) == null) {
            return;
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Removed fragment from active set " + c);
        }
    }

    public void removeFragment(final Fragment fragment) {
        // Removing a fragment that is not in the list raises no error, but it is still marked not
        // added.
        synchronized ((ArrayList) this.primary) {
            ((ArrayList) this.primary).remove(fragment);
        }
        f0_2.setAdded(fragment, false);
    }

    public ArrayList loadList() {
        ArrayList list = (ArrayList) ((n0.f_2) this.primary).b();
        // A null from the store becomes a new empty list, so callers never get null.
        return list == null ? new ArrayList<>() : list;
    }

    public void saveList(final ArrayList list) {
        // Clears the caller's list in place before handing it to the store.
        list.clear();
        ((n0.f_2) this.primary).a(list);
    }

    public void t() {
        ((SilentAuthRouter) this.secondary).handler.onCancelled();
    }

    public sx.a_2 getData() {
        // quaternary is set only by a 200 response in sendTrackingRequest.
        sx.a_2 data = (sx.a_2) this.quaternary;
        if (data == null) {
            throw new IllegalStateException("Cannot get data if retrieve status is not SUCCESS");
        }
        return data;
    }

    /**
     * Returns 1 when new data was received and stored, 2 when it was not modified and 3 otherwise.
     */
    public int sendTrackingRequest(final sx.b_2 dataId, final ux.a_2 requestParams) {
        // Posts a form to dataId.a_5 built from the id and each non-null parameter. A 200 response
        // parses the body into quaternary and returns 1. A 304 returns 2. Any other status, an
        // IOException or a ux.d_2 returns 3 and leaves quaternary unchanged.
        okhttp3.MediaType advancedLogic = okhttp3.MediaType.get("application/x-www-form-urlencoded; charset=utf-8");
        final pt.b0_2.a_2 builder = new pt.b0_2.a_2();
        builder.h(dataId.a_5);
        final ux.f_2 form = new ux.f_2(null);
        form.a("mytracker_id", dataId.b);
        final Integer configVersion = requestParams.a;
        if (configVersion != null) {
            form.a("config_v", configVersion);
        }
        final String conditions = requestParams.b;
        if (conditions != null) {
            form.a("cond_s", conditions);
        }
        final Map<String, String> segments = requestParams.c;
        if (segments != null) {
            // Only the map's values are sent, joined by commas and without keys. For example
            // {a:"x", b:"y"} gives "x,y", in the map's iteration order.
            final StringBuilder sb = new StringBuilder();
            for (final String str : segments.values()) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(str);
            }
            form.a("segments", sb.toString());
        }
        final sx.e_2 environment = requestParams.d;
        if (environment != null) {
            form.a("app_env", environment.a());
        }
        final String account = requestParams.e;
        if (account != null) {
            form.a("account", account);
        }
        // Each provider fills this shared map, which is copied into the form and then cleared, so
        // one provider's entries never carry over to the next.
        final HashMap<String, Object> hash_map = new HashMap<>();
        for (final tx.c_2 provider : requestParams.f) {
            provider.a(hash_map);
            for (final Map.Entry<String, Object> entry : hash_map.entrySet()) {
                form.a(entry.getKey(), entry.getValue());
            }
            hash_map.clear();
        }
        final String content = form.a.toString();
        Intrinsics.checkParameterIsNotNull(content, "content");
        Charset charset = kotlin.text.Charsets.UTF_8;
        // The media type declares utf-8, so its charset is used. The branch that appends a charset
        // runs only for a type without one.
        Charset charset2 = advancedLogic.charset(null);
        if (charset2 == null) {
            advancedLogic = okhttp3.MediaType.parse(advancedLogic + "; charset=utf-8");
        } else {
            charset = charset2;
        }
        final byte[] bytes = content.getBytes(charset);
        Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        final int length = bytes.length;
        qt.c_2.c(bytes.length, 0, length);

        builder.f(new c0_2(bytes, advancedLogic, length, 0));
        final pt.b0_2 request = builder.b();
        // try-with-resources closes the response on every path, including when parsing throws.
        try (okhttp3.Response response = ((tt.d_2) ((ux.c_2) (ux.g_2) primary).a.a(request)).f()) {
            final int status = response.code();
            if (status != 200) {
                if (status != 304) {
                    Objects.requireNonNull((t4_2) tertiary);
                    return 3;
                }
                Objects.requireNonNull((t4_2) tertiary);
                return 2;
            }
            final ux.h_2 parser = (ux.h_2) secondary;
            final String body = response.body().string();
            // quaternary is assigned only after parsing succeeds.
            quaternary = ((ux.i_2) parser).a(body);
            Objects.requireNonNull((t4_2) tertiary);
            return 1;
        } catch (IOException | ux.d_2 ex) {
            Objects.requireNonNull((t4_2) tertiary);
        }
        return 3;
    }

    public void bindProfile(app.account2.ProfileShortInfo profileShortInfo) {
        Intrinsics.checkNotNullParameter(profileShortInfo, "profile");

        app.image.ImageLoader imageLoader = (app.image.ImageLoader) this.secondary;

        String primaryPhoto = profileShortInfo.photo200;

        Context context = ((PassportLayout) this.primary).getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");

        // (6 & 2) and (6 & 4) are both nonzero, so the placeholder icon and its color are always
        // set.
        int placeholder = (6 & 2) != 0 ? R.drawable.vk_user_placeholder_icon_64 : 0;
        Integer color = (6 & 4) != 0
                ? Integer.valueOf(app.ui4.ContextUtilsKt.resolveColorAttr(context, R.attr.vk_placeholder_icon_foreground_secondary)) : null;
        Intrinsics.checkNotNullParameter(context, "context");
        float borderWidth = app.ui3.DensityUtils.dpToPxF(0.5F);
        int borderColor = app.ui4.ContextUtilsKt.resolveColorAttr(context, R.attr.vk_image_border);

        app.image.ImageLoader.ImageParams params = new app.image.ImageLoader.ImageParams(
                0.0f, null, true, null,
                placeholder,
                null,
                color,
                null, null,
                borderWidth,
                borderColor, null,
                false, 6571
        );

        ((app.image2.GlideImageFactory) imageLoader).showUrl(primaryPhoto, params);

        // The first available of name, masked phone and e-mail becomes the title, the next one the subtitle.
        String name = profileShortInfo.getFullName();
        // A name that is null or blank counts as absent. The same holds for the phone and e-mail
        // below.
        String title;
        if (name != null && !StringsKt.isBlank(name)) {
            title = profileShortInfo.getFullName();
        } else {
            title = null;
        }
        String phone = profileShortInfo.phone;
        String maskedSource;
        String subtitle;
        // maskedSource re-reads the phone, which the earlier checks have already shown is not
        // null.
        if (phone != null && !StringsKt.isBlank(phone) && (maskedSource = profileShortInfo.phone) != null) {
            subtitle = n_2.Q(maskedSource, '*', '\u00b7', false, 4);
        } else {
            subtitle = null;
        }
        String email = profileShortInfo.email;
        String fallback;
        if (email != null && !StringsKt.isBlank(email)) {
            fallback = profileShortInfo.email;
        } else {
            fallback = null;
        }

        // Worked cases: with a name and an e-mail but no phone, the title is the name and the
        // subtitle the e-mail. With a phone and an e-mail but no name, the title is the phone and
        // the subtitle the e-mail. With only an e-mail, the title is the e-mail and the subtitle
        // is hidden.
        if (title != null) {
            if (subtitle == null) {
                subtitle = fallback;
            }
        } else if (subtitle == null) {
            title = fallback;
            subtitle = null;
        } else {
            title = subtitle;
            subtitle = fallback;
        }

        TextView title_text = (TextView) tertiary;
        Intrinsics.checkNotNullExpressionValue(title_text, "tvTitle");
        // A view with no text to show is set gone instead of being left with stale text.
        if (title != null) {
            title_text.setText(title);
            app.ui4.ViewUtilsKt.setVisible(title_text);
        } else {
            app.ui4.ViewUtilsKt.setGone(title_text);
        }

        // quaternary is the subtitle view found in the PassportLayout constructor.
        TextView subtitle_text = (TextView) this.quaternary;
        Intrinsics.checkNotNullExpressionValue(subtitle_text, "tvSubtitle");
        if (subtitle != null) {
            subtitle_text.setText(subtitle);
            app.ui4.ViewUtilsKt.setVisible(subtitle_text);
        } else {
            app.ui4.ViewUtilsKt.setGone(subtitle_text);
        }
    }
}
