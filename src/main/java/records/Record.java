/*
 * Marker type for the entries passed to Recorder.record.
 */
package records;

public interface Record {
}
