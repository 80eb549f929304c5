import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class IntroCanvas extends Canvas {
    private stories1 owner;

    public IntroCanvas(stories1 owner) {
        // Go full screen, i.e. don't use a menu bar.
        this.setFullScreenMode(true);
        this.owner = owner;
    }

    public final void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, 240, 320);
        g.drawImage(this.owner.background, 0, 41, 20);
        // LoadAssetsTask clears owner.logo while this screen is still shown, before switching to
        // the main menu; a repaint in between draws the background alone.
        if (this.owner.logo != null)
            g.drawImage(this.owner.logo, 58, 93, 20);
    }
}
