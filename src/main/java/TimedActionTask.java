import java.util.TimerTask;

final class TimedActionTask extends TimerTask {
    private final stories1 owner;

    private TimedActionTask(stories1 owner, byte loc) {
        this.owner = owner;
    }

    /**
     * Runs on the Timer's background thread, not the UI event thread.
     */
    public final void run() {
        this.owner.finishIntro();
    }

    TimedActionTask(stories1 owner) {
        this(owner, (byte) 0);
    }
}
