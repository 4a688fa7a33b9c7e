// Stand-in for androidx.room.DatabaseConfiguration (obfuscated name app.dispatch.n_2), wrapping the real
// one: a = the open-helper factory, b = the context, c = the database name.
package app.dispatch;

import android.content.Context;

import androidx.room.DatabaseConfiguration;

public final class n_2 {

    public final DatabaseConfiguration real;

    public final n1.e_2.c_2 a;

    public final Context b;

    public final String c;

    public n_2(DatabaseConfiguration configuration) {
        this.real = configuration;
        this.a = new n1.e_2.c_2(configuration.sqliteOpenHelperFactory);
        this.b = configuration.context;
        this.c = configuration.name;
    }
}
