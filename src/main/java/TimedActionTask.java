/*
 * Timer task whose run only calls the owner's finishIntro.
 */
import java.util.TimerTask;

final class TimedActionTask extends TimerTask {
    private final stories1 owner;

    TimedActionTask(stories1 owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.finishIntro();
    }
}
