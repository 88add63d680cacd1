/*
 * Generic marker type with one type parameter and no members.
 */
package results;

public interface ResultSlot<T> {
}
