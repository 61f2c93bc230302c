package app.location.track;

/**
 * Background work started and stopped by a LocationRecorder.
 */
public interface Worker {
    void start();

    void stop();
}
