/*
 * Options screen where LEFT and RIGHT cycle a selection among three entries and FIRE acts on it.
 * Entry 0 shows the owner's levelGrid, entry 1 its infoCanvas, and entry 2 calls quit. paint
 * highlights the chosen entry by drawing a clipped part of selectorImage.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class OptionsCanvas extends Canvas {
    private stories1 owner;
    /**
     * Index of the highlighted entry, 0..2; it starts at 0 and wraps at both ends in keyPressed.
     */
    private int selected;

    public OptionsCanvas(stories1 owner) {
        // Go full screen, i.e. don't use a menu bar.
        this.setFullScreenMode(true);
        this.owner = owner;
    }

    public final void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, 240, 320);
        g.drawImage(this.owner.background, 0, 15, 20);
        g.drawImage(this.owner.optionsIcon, 72, 72, 20);
        g.setColor(0x333333);
        g.fillRect(0, 295, 240, 25);
        int x = 144;
        int y = 300;
        // Clip x 144 with the strip at x 83 exposes the strip's columns 61..70.
        g.setClip(x, y, 10, 15);
        g.drawImage(this.owner.softKeyImage, 83, 300, 20);
        x = 110;
        g.setClip(x, y, 20, 15);
        g.drawImage(this.owner.softKeyImage, 84, 300, 20);
        x = 84;
        y = 300;
        g.setClip(x, y, 10, 15);
        g.drawImage(this.owner.softKeyImage, 84, 300, 20);
        // Each entry clips a different window and shifts selectorImage so that a different region
        // of it lands there; e.g. for entry 0 the image starts at y -198, so the clip's top at y
        // 94 shows image row 292.
        if (this.selected == 0) {
            g.setClip(42, 94, 121, 135);
            g.drawImage(this.owner.selectorImage, 35, -198, 20);
        }
        if (this.selected == 1) {
            g.setClip(35, 15, 135, 122);
            g.drawImage(this.owner.selectorImage, 35, -153, 20);
        }
        if (this.selected == 2) {
            g.setClip(113, 70, 105, 166);
            g.drawImage(this.owner.selectorImage, 99, 70, 20);
        }
    }

    public final void keyPressed(int key) {
        switch (this.getGameAction(key)) {
            case Canvas.LEFT:
                // LEFT from 0 gives -1, which wraps to 2; RIGHT from 2 wraps to 0.
                this.selected--;
                if (this.selected < 0) {
                    this.selected = 2;
                }
                this.repaint();
                return;
            case Canvas.RIGHT:
                this.selected++;
                if (this.selected > 2) {
                    this.selected = 0;
                }
                this.repaint();
                return;
            case Canvas.FIRE:
                if (this.selected == 0) {
                    this.owner.display.setCurrent(this.owner.levelGrid);
                    return;
                }
                if (this.selected == 1) {
                    this.owner.display.setCurrent(this.owner.infoCanvas);
                    return;
                }
                if (this.selected == 2) {
                    this.owner.quit();
                }
                return;
        }
    }
}
