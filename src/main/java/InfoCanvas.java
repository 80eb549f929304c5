/*
 * Draws a fixed full-screen page: a white 240x320 fill, then the owner's background and info
 * images, each placed by its top-left corner (anchor 20 is TOP|LEFT).
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class InfoCanvas extends Canvas {
    private stories1 owner;

    public InfoCanvas(stories1 owner) {
        // Go full screen, i.e. don't use a menu bar.
        this.setFullScreenMode(true);
        this.owner = owner;
    }

    public final void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, 240, 320);
        g.drawImage(this.owner.background, 0, 40, 20);
        g.drawImage(this.owner.infoImage, 40, 105, 20);
    }
}
