/*
 * Used for requests that return only a status and no list, such as a like. onEnd carries the
 * server's flag and message.
 */
package app.quotes.callback;

/**
 * Told by StatusTask when a request starts and when it ends: result "1" when the reply was read,
 * else "0"; success and message are the server's (for a like, "1" = now liked).
 */
public interface StatusCallback {
    void onStart();

    void onEnd(String result, String success, String message);
}
