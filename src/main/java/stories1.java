import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Timer;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: loads the first images, creates the screens and joins them.
 */
public class stories1 extends MIDlet {
    Display display;
    Timer timer;
    Image background;
    Image logo;
    Image infoImage;
    Image optionsIcon;
    Image softKeyImage;
    Image selectorImage;
    Image titleImage;
    Image cursorImage;
    Image tileImage;
    Image markerImage;
    MainMenuCanvas mainMenu;
    LevelGridCanvas levelGrid;
    InfoCanvas infoCanvas;
    private OptionsCanvas options;
    private TextReaderCanvas textReader;

    public void startApp() {
        this.display = Display.getDisplay(this);
        try {
            this.background = Image.createImage("/g");
            this.logo = Image.createImage("/l");
            this.infoImage = Image.createImage("/i");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.mainMenu = new MainMenuCanvas(this);
        this.options = new OptionsCanvas(this);
        this.levelGrid = new LevelGridCanvas(this);
        this.infoCanvas = new InfoCanvas(this);
        this.textReader = new TextReaderCanvas(this);
        this.display.setCurrent(new IntroCanvas(this));
        this.timer = new Timer();
        this.timer.schedule(new TimedActionTask(this), 3000);
    }

    /**
     * Called by TimedActionTask on the timer's thread once the intro has shown. A task scheduled
     * on the same timer from here would not run under MicroEmulator, so the loading runs here.
     */
    void finishIntro() {
        this.timer.cancel();
        new LoadAssetsTask(this).run();
    }

    void showOptions() {
        this.display.setCurrent(this.options);
    }

    /**
     * Opens the story of the grid row under the marker, one resource per row: /t0 to /t6.
     */
    void openStory() {
        this.textReader.textPager.setText(this.readText("/t" + this.levelGrid.cursorY / 35));
        this.display.setCurrent(this.textReader);
    }

    void quit() {
        this.destroyApp(true);
        this.notifyDestroyed();
    }

    private String readText(String name) {
        try {
            InputStream in = this.getClass().getResourceAsStream(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                out.write(b);
            }
            in.close();
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
