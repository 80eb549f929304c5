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
        // owner.logo must still be set here; LoadAssetsTask clears it before switching to the main
        // menu.
        g.drawImage(this.owner.logo, 58, 93, 20);
    }
}
