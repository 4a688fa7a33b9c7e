// Stand-in for androidx.room.util.TableInfo (final; obfuscated name k1.f_2), wrapping the real one (real):
// a(db, table) = read; equals/toString compare and show the real table infos. a_2 = TableInfo.Column.
package k1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class f_2 {

    public final TableInfo real;

    public f_2(String name, Map<String, a_2> columns, Set<TableInfo.ForeignKey> foreignKeys, Set<TableInfo.Index> indices) {
        Map<String, TableInfo.Column> real = new HashMap<>();
        for (Map.Entry<String, a_2> column : columns.entrySet()) {
            real.put(column.getKey(), column.getValue().real);
        }
        this.real = new TableInfo(name, real, foreignKeys, indices);
    }

    private f_2(TableInfo info) {
        this.real = info;
    }

    public static f_2 a(n1.c_2 db, String table) {
        return new f_2(TableInfo.read(db.a, table));
    }

    @Override
    public boolean equals(Object other) {
        // Only another f_2 wrapping an equal TableInfo counts as equal; a bare TableInfo never
        // does.
        return other instanceof f_2 && real.equals(((f_2) other).real);
    }

    @Override
    public int hashCode() {
        return real.hashCode();
    }

    @Override
    public String toString() {
        return real.toString();
    }

    public static final class a_2 {

        public final TableInfo.Column real;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.real = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }
}
