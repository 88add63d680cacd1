package util;

public final class Strings {

    /**
     * Joins a text and a number, e.g. "slot " and 2 give "slot 2".
     */
    public static String concat(String text, int value) {
        return text + value;
    }
}
