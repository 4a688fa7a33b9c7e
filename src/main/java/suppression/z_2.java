package suppression;

/**
 * Supplier of a value: a() gives it.
 */
public interface z_2 {

    Object a();
}
