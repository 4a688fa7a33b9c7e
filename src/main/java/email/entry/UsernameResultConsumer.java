/*
 * Forwards an email-creation response, together with the username captured at construction, to the
 * Collector held in the owner's c field. Both type values run the same steps, so the type has no
 * effect on the result.
 */
package email.entry;

import androidx.appcompat.widget.u_2;

import app.collect2.Collector;
import app.email.EmailCreationResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class UsernameResultConsumer implements Consumer {
    public final int type;
    public final u_2 owner;
    public final String username;

    @Override
    public final void accept(Object obj) {
        switch (type) {
            case 0:
                u_2 owner = this.owner;
                String str = this.username;
                EmailCreationResponse data = (EmailCreationResponse) obj;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(str, "$username");
                ((Collector) owner.c).onResult(str, data);
                return;
            default:
                u_2 owner2 = this.owner;
                String str2 = this.username;
                EmailCreationResponse data2 = (EmailCreationResponse) obj;
                Intrinsics.checkNotNullParameter(owner2, "this$0");
                Intrinsics.checkNotNullParameter(str2, "$username");
                ((Collector) owner2.c).onResult(str2, data2);
                return;
        }
    }

    public UsernameResultConsumer(u_2 owner, String str, int i) {
        this.type = i;
        this.owner = owner;
        this.username = str;
    }
}
