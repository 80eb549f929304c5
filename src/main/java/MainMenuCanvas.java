/*
 * Draws the title image over the background with a dark soft-key strip at the bottom. FIRE asks
 * the owner to show the options, and LEFT sets the owner's mainMenu as current and repaints.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class MainMenuCanvas extends Canvas {
    private stories1 owner;

    public MainMenuCanvas(stories1 owner) {
        // Go full screen, i.e. don't use a menu bar.
        this.setFullScreenMode(true);
        this.owner = owner;
    }

    public final void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, 240, 320);
        g.drawImage(this.owner.background, 0, 15, 20);
        g.drawImage(this.owner.titleImage, 71, 81, 20);
        g.setColor(0x333333);
        g.fillRect(0, 295, 240, 25);
        int x = 110;
        int y = 300;
        g.setClip(x, y, 20, 15);
        g.drawImage(this.owner.softKeyImage, 84, 300, 20);
        // Both draws use the same strip at x 84; clipped at x 110, it shows the strip's columns
        // 26..45, and clipped at x 84, its columns 0..9.
        g.setClip(84, 300, 10, 15);
        g.drawImage(this.owner.softKeyImage, 84, 300, 20);
    }

    public final void keyPressed(int key) {
        switch (this.getGameAction(key)) {
            case Canvas.LEFT:
                this.owner.display.setCurrent(this.owner.mainMenu);
                this.repaint();
                return;
            case Canvas.FIRE:
                this.owner.showOptions();
                return;
            default:
        }
    }
}
