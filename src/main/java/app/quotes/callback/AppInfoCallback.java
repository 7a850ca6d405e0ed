/*
 * onStart always comes first and onEnd once the request is over, so state set in one can be
 * cleared in the other.
 */
package app.quotes.callback;

/**
 * Told by AppInfoTask when the app details request starts and ends: result "1" when the reply was
 * read, else "0"; successCode "-1" = unauthorised, with the server's message.
 */
public interface AppInfoCallback {
    void onStart();

    void onEnd(String result, String successCode, String message);
}
