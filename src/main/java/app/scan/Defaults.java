/*
 * Holds one shared AndroidDataScanner, created at class initialization.
 */
package app.scan;

public abstract class Defaults {
    public static final AndroidDataScanner instance = new AndroidDataScanner();
}
