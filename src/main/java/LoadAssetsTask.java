/*
 * Timer task that moves from the splash to the menu. It clears the owner's logo and timer
 * references, loads seven images from resources, and then shows mainMenu.
 */
import java.util.TimerTask;

import javax.microedition.lcdui.Image;

final class LoadAssetsTask extends TimerTask {
    private final stories1 owner;

    LoadAssetsTask(stories1 owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            this.owner.logo = null;
            this.owner.timer = null;
            this.owner.optionsIcon = Image.createImage("/nu");
            this.owner.softKeyImage = Image.createImage("/r");
            this.owner.selectorImage = Image.createImage("/mse");
            this.owner.titleImage = Image.createImage("/h");
            this.owner.cursorImage = Image.createImage("/b");
            this.owner.tileImage = Image.createImage("/s");
            this.owner.markerImage = Image.createImage("/a");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.owner.display.setCurrent(this.owner.mainMenu);
    }
}
