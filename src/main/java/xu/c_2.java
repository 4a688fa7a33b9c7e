package xu;

/**
 * Handle offering cancel and j, which takes a long count.
 */
public interface c_2 {
    void cancel();

    void j(long count);
}
