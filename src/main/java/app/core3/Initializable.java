/*
 * Marks objects that expose a setup step through initialize().
 */
package app.core3;

public interface Initializable {
    void initialize();
}
