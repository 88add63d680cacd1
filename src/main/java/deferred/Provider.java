/*
 * Supplies one object on demand through get().
 */
package deferred;

public interface Provider {
    Object get();
}
