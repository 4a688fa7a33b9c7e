/*
 * Builds a localized message that lists user links as HTML anchors. The constructor takes three
 * string resource ids and pulls a link-list provider from the auth config. buildMessage invokes
 * that provider and picks the empty, single or multiple template by list size.
 */
package app.auth;

import android.content.Context;

import app.auth.config.AuthConfigHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import is.s_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import rs.a_2;
import rs.l_2;

public final class UserLinksFormatter {
    public final int emptyTextResId;
    public final int multipleTextResId;
    public final int singleTextResId;
    /**
     * Both buildMessage and buildLinks invoke this anew, so each call sees the provider's current
     * list.
     */
    public a_2<? extends List<TypeCallsItem>> usersProvider;

    public final String buildMessage(Context context, String buttonText) {
        String string;
        String str;
        if (!this.usersProvider.invoke().isEmpty()) {
            ArrayList links = buildLinks(SecondFieldSelector.INSTANCE);
            // With two links [a, b], the multiple template gets buttonText, the s_2.Q join of [a],
            // and b. One link goes to the single template, and no links go to the empty template
            // with only buttonText.
            if (links.size() > 1) {
                String firstItem = s_2.Q(CollectionsKt.dropLast(links, 1), null, null, null, 0, null, null, 63);
                string = context.getString(this.multipleTextResId, buttonText, firstItem, CollectionsKt.last(links));
                str = "{\n            val htmlLi\u2026)\n            }\n        }";
            } else {
                string = context.getString(this.singleTextResId, buttonText, CollectionsKt.first(links));
                str = "{\n            val htmlLi\u2026)\n            }\n        }";
            }
        } else {
            string = context.getString(this.emptyTextResId, buttonText);
            str = "{\n            context.ge\u2026es, buttonText)\n        }";
        }
        // A null from getString throws here, with the prepared text as the message.
        Intrinsics.checkNotNullExpressionValue(string, str);
        return string;
    }

    public final ArrayList buildLinks(l_2 fieldSelector) {
        Iterable list = this.usersProvider.invoke();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TypeCallsItem userLink = (TypeCallsItem) it.next();
            String str = userLink.url;
            Object str2 = fieldSelector.b(userLink);
            // A url u and a title t become <a href=u>t</a>, with both inserted as they are and the
            // url not quoted.
            String format = String.format("<a href=%s>%s</a>", Arrays.copyOf(new Object[]{str, str2}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            arrayList.add(format);
        }
        return arrayList;
    }

    public UserLinksFormatter(int i, int i2, int i3) {
        this.multipleTextResId = i;
        this.singleTextResId = i2;
        this.emptyTextResId = i3;
        AuthConfigHolder authConfigHolder = AuthConfigHolder.INSTANCE;
        this.usersProvider = AuthConfigHolder.getAuthCallbacks().getLinks();
    }
}
