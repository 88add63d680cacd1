/*
 * Records a Record together with two strings and a time in milliseconds.
 */
package recording;

import records.Record;

public interface Recorder {
    void record(String first, String second, long timeMillis, Record record);
}
