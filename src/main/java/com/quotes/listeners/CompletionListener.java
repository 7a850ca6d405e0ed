/*
 * Takes no arguments, so it signals only that answering has finished, not what was chosen.
 */
package com.quotes.listeners;

/**
 * Told when the consent form has been answered.
 */
public interface CompletionListener {
    void onComplete();
}
