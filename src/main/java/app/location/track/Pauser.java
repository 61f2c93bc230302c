package app.location.track;

/**
 * Abstracts the wait so it can be replaced with something that does not block.
 */
interface Pauser {
    /**
     * Pauses current thread for specified duration in milliseconds.
     * @param duration pause length in milliseconds
     */
    void pause(long duration);
}
