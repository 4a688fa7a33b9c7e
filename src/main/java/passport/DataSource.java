package passport;

/**
 * Where the passport loader takes its data from; PassportStore is the one kind.
 */
public interface DataSource {
}
