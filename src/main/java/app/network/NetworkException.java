/*
 * Checked exception carrying a detail string, which RetrofitClient.dispatchError logs.
 */
package app.network;

public final class NetworkException extends Exception {

    public String detail;

}
