package schema;

import java.util.List;

/**
 * Parts of a table's schema as SQLite reports them.
 */
public final class TableInfo {
    private TableInfo() {
    }

    /** One row of PRAGMA foreign_key_list: sorted by id, then by seq. */
    public static final class ForeignKeyWithSequence implements Comparable<ForeignKeyWithSequence> {
        public final int id;
        public final int sequence;
        public final String from;
        public final String to;

        public ForeignKeyWithSequence(int id, int sequence, String from, String to) {
            this.id = id;
            this.sequence = sequence;
            this.from = from;
            this.to = to;
        }

        @Override
        public int compareTo(ForeignKeyWithSequence other) {
            int byId = Integer.compare(id, other.id);
            return byId != 0 ? byId : Integer.compare(sequence, other.sequence);
        }
    }

    /** An index: its name, whether it is unique, its columns and each column's order. */
    public static final class Index {
        public final String name;
        public final boolean unique;
        public final List<String> columns;
        public final List<String> orders;

        public Index(String name, boolean unique, List<String> columns, List<String> orders) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
            this.orders = orders;
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + ", orders=" + orders + '}';
        }
    }
}
