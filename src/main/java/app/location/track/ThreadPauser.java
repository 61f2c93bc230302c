/*
 * Sleeps the calling thread for the given milliseconds; an interrupt ends the pause early and is
 * only printed.
 */
package app.location.track;

class ThreadPauser implements Pauser {
    @Override
    public void pause(long duration) {
        try {
            Thread.sleep(duration);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
