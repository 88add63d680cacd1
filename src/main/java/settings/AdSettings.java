/*
 * Marker type for the settings held by ValueSourceBase.
 */
package settings;

public interface AdSettings {
}
