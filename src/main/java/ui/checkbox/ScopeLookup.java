package ui.checkbox;

import java.util.Map;

import app.model3.ScopeItem;

import app.font.Intrinsics;

import rs.Function1;

import ss.Lambda;

import kotlin.text.StringsKt;

public final class ScopeLookup extends Lambda implements Function1<String, ScopeItem> {
    public final Map<String, String> scopes;

    public ScopeLookup(Map<String, String> map) {
        super(1);
        this.scopes = map;
    }

    /**
     * Turns a scope key into a ScopeItem with its description. Returns null when the map has no
     * value for the key or StringsKt.isBlank rejects that value.
     */
    @Override
    public final ScopeItem invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "scope");
        String str2 = this.scopes.get(str);
        if (str2 == null || StringsKt.isBlank(str2)) {
            return null;
        }
        return new ScopeItem(str, str2);
    }
}
