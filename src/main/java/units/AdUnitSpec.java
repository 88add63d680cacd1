/*
 * Marker type with no members.
 */
package units;

public interface AdUnitSpec {
}
