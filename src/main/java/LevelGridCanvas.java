/*
 * Shows a five-by-seven grid of tile images with a marker beside the selected row and a soft-key
 * bar along the bottom. keyPressed moves cursorY in 35-pixel steps, and paint reads it to place
 * the marker. FIRE hands control to the owner's openStory, and the left soft key switches the
 * display to the owner's mainMenu.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class LevelGridCanvas extends Canvas {
    private stories1 owner;
    /**
     * Marker offset in pixels. keyPressed moves it by 35 and wraps it into 0..210, so from its
     * start at 0 it picks one of the seven tile rows.
     */
    int cursorY;
    /**
     * Soft keys have no Canvas constant, so the raw key code is compared instead.
     */
    private static final int LEFT_SOFT_KEY = -6;

    public LevelGridCanvas(stories1 owner) {
        // Go full screen, i.e. don't use a menu bar.
        this.setFullScreenMode(true);
        this.owner = owner;

    }

    /**
     * Everything is redrawn on each call, so the only state paint needs besides the owner's images
     * is cursorY.
     */
    public final void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, 240, 320);
        g.drawImage(this.owner.background, 0, 15, 20);
        g.setColor(0x333333);
        g.fillRect(0, 295, 240, 25);
        // Tiles sit in columns at x 47..167, 30 pixels apart, and rows at y 45..255, 35 pixels
        // apart; those seven rows match the seven cursorY positions.
        g.drawImage(this.owner.tileImage, 47, 45, 20);
        g.drawImage(this.owner.tileImage, 77, 45, 20);
        g.drawImage(this.owner.tileImage, 107, 45, 20);
        g.drawImage(this.owner.tileImage, 137, 45, 20);
        g.drawImage(this.owner.tileImage, 167, 45, 20);
        g.drawImage(this.owner.tileImage, 47, 80, 20);
        g.drawImage(this.owner.tileImage, 77, 80, 20);
        g.drawImage(this.owner.tileImage, 107, 80, 20);
        g.drawImage(this.owner.tileImage, 137, 80, 20);
        g.drawImage(this.owner.tileImage, 167, 80, 20);
        g.drawImage(this.owner.tileImage, 47, 115, 20);
        g.drawImage(this.owner.tileImage, 77, 115, 20);
        g.drawImage(this.owner.tileImage, 107, 115, 20);
        g.drawImage(this.owner.tileImage, 137, 115, 20);
        g.drawImage(this.owner.tileImage, 167, 115, 20);
        g.drawImage(this.owner.tileImage, 47, 150, 20);
        g.drawImage(this.owner.tileImage, 77, 150, 20);
        g.drawImage(this.owner.tileImage, 107, 150, 20);
        g.drawImage(this.owner.tileImage, 137, 150, 20);
        g.drawImage(this.owner.tileImage, 167, 150, 20);
        g.drawImage(this.owner.tileImage, 47, 185, 20);
        g.drawImage(this.owner.tileImage, 77, 185, 20);
        g.drawImage(this.owner.tileImage, 107, 185, 20);
        g.drawImage(this.owner.tileImage, 137, 185, 20);
        g.drawImage(this.owner.tileImage, 167, 185, 20);
        g.drawImage(this.owner.tileImage, 47, 220, 20);
        g.drawImage(this.owner.tileImage, 77, 220, 20);
        g.drawImage(this.owner.tileImage, 107, 220, 20);
        g.drawImage(this.owner.tileImage, 137, 220, 20);
        g.drawImage(this.owner.tileImage, 167, 220, 20);
        g.drawImage(this.owner.tileImage, 47, 255, 20);
        g.drawImage(this.owner.tileImage, 77, 255, 20);
        g.drawImage(this.owner.tileImage, 107, 255, 20);
        g.drawImage(this.owner.tileImage, 137, 255, 20);
        g.drawImage(this.owner.tileImage, 167, 255, 20);
        // The marker's y is 40 plus cursorY, so cursorY 70 puts it at 110, five pixels above the
        // third row's tiles at 115.
        g.drawImage(this.owner.markerImage, 200, 40 + this.cursorY, 20);
        g.drawImage(this.owner.cursorImage, 37, 42, 20);
        // Each soft-key glyph is cut from one strip image: the clip exposes a window, and the
        // image's x offset picks which part of the strip falls in it; e.g. a clip at x 110 with
        // the image at x 84 shows the strip's columns 26..45.
        int x = 110;
        int y = 300;
        g.setClip(x, y, 20, 15);
        g.drawImage(this.owner.softKeyImage, 84, 300, 20);
        x = 4;
        g.setClip(x, y, 10, 15);
        g.drawImage(this.owner.softKeyImage, 4, 300, 20);
        x = 81;
        y = 300;
        g.setClip(x, y, 15, 13);
        g.drawImage(this.owner.softKeyImage, 71, 300, 20);
        x = 141;
        g.setClip(x, y, 15, 13);
        g.drawImage(this.owner.softKeyImage, 95, 300, 20);
    }

    /**
     * Keys with a number, pound, star or game-action meaning also go to Canvas's default handler.
     * The left soft key has none of these meanings, so it switches screens instead.
     */
    public final void keyPressed(int key) {
        boolean isNumberKey = (key >= Canvas.KEY_NUM0 && key <= Canvas.KEY_NUM9);
        boolean isPoundKey = (key == Canvas.KEY_POUND);
        boolean isStarKey = (key == Canvas.KEY_STAR);
        boolean isGameAction = this.getGameAction(key) != 0;
        
        if (isNumberKey || isPoundKey || isStarKey || isGameAction) {
            super.keyPressed(key);
        } else if(key == LEFT_SOFT_KEY) {
            this.owner.display.setCurrent(this.owner.mainMenu);
        }
        switch (this.getGameAction(key)) {
            case Canvas.UP:
                // UP on row 0 gives -35, which wraps to 210, the last row; DOWN past 210 wraps
                // back to 0.
                this.cursorY -= 35;
                if (this.cursorY < 0) {
                    this.cursorY = 210;
                }
                this.repaint();
                return;
            case Canvas.DOWN:
                this.cursorY += 35;
                if (this.cursorY > 210) {
                    this.cursorY = 0;
                }
                this.repaint();
                return;
            case Canvas.FIRE:
                // FIRE opens the story of whichever row the cursor is on.
                this.owner.openStory();
                return;
        }
    }
}
