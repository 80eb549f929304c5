/*
 * Tests the MIDlet end to end: before each test MicroEmulator's headless runner starts it, and the
 * test then waits for screens and sends key codes through the emulator's display access. Most
 * tests reach their screen through chained helpers: options() goes from the main menu to options,
 * levelGrid() fires once more, and reader() opens the top row's story. press turns a game action
 * into the current canvas's key code. key blocks until the event thread has handled that key, and
 * showing polls until the expected screen appears.
 */
import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's headless mode for each test and drives it with key codes.
 */
public class StoriesTest {
    /**
     * Sent through key() directly rather than press(), because Canvas defines no game action for
     * the soft key.
     */
    private static final int LEFT_SOFT_KEY = -6;
    /**
     * This is 400 copies, or 2000 characters, which is enough to wrap into many lines and to
     * scroll past the view.
     */
    private static final String LONG_TEXT = repeat("word ", 400);

    private stories1 app;

    @Before
    public void start() {
        System.setProperty("java.awt.headless", "true");
        // The system class loader loads the MIDlet, so the cast on the next line sees the same
        // stories1 class the test was compiled against.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "stories1"});
        app = (stories1) MIDletBridge.getCurrentMIDlet();
    }

    @Test
    public void showsIntroThenMainMenuWithImages() {
        showing(IntroCanvas.class);
        showing(MainMenuCanvas.class);
        // After the intro, the logo reference is expected to be cleared and the images for later
        // screens to be loaded.
        assertNull(app.logo);
        assertNotNull(app.softKeyImage);
        assertNotNull(app.selectorImage);
        assertNotNull(app.tileImage);
        assertNotNull(app.markerImage);
    }

    @Test
    public void mainMenuFireOpensOptionsAndLeftStays() {
        showing(MainMenuCanvas.class);
        press(Canvas.LEFT);
        // LEFT on the main menu changes nothing, and the same instance stays current.
        assertSame(app.mainMenu, showing(MainMenuCanvas.class));
        press(Canvas.FIRE);
        showing(OptionsCanvas.class);
    }

    @Test
    public void optionsOpenLevelGridAndInfo() {
        levelGrid();
        key(LEFT_SOFT_KEY);
        options();
        press(Canvas.RIGHT);
        press(Canvas.FIRE);
        assertSame(app.infoCanvas, showing(InfoCanvas.class));
    }

    @Test
    public void optionsWrapBothWays() {
        options();
        // From the first option, LEFT wraps to the last one (quit) and RIGHT wraps back, so FIRE
        // opens the level grid.
        press(Canvas.LEFT);
        press(Canvas.RIGHT);
        press(Canvas.FIRE);
        showing(LevelGridCanvas.class);
    }

    @Test
    public void infoScreenIgnoresKeys() {
        options();
        press(Canvas.RIGHT);
        press(Canvas.FIRE);
        showing(InfoCanvas.class);
        press(Canvas.FIRE);
        press(Canvas.LEFT);
        key(LEFT_SOFT_KEY);
        showing(InfoCanvas.class);
    }

    @Test
    public void levelGridSoftKeyReturnsAndFireOpensRowStory() {
        levelGrid();
        key(LEFT_SOFT_KEY);
        levelGrid();
        // Two DOWN presses move the marker to cursorY 70, and 70 / 35 = 2, so openStory reads /t2,
        // the third story.
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        TextPager pager = showing(TextReaderCanvas.class).textPager;
        assertEquals("Story 3: placeholder text.", String.join(" ", pager.lines));
    }

    @Test
    public void levelGridWrapsTopAndBottom() {
        levelGrid();
        press(Canvas.UP);
        // UP from the top row wraps to 210, which is 6 * 35, the seventh and last row.
        assertEquals(210, app.levelGrid.cursorY);
        press(Canvas.DOWN);
        assertEquals(0, app.levelGrid.cursorY);
    }

    @Test
    public void readerSplitsScrollsAndReturnsToGrid() {
        TextPager pager = reader();
        for (int i = 0; i < pager.lines.length; i++) {
            assertTrue(pager.font.stringWidth(pager.lines[i]) <= pager.textWidth);
        }
        pager.setText(LONG_TEXT);
        press(Canvas.DOWN);
        // One DOWN press scrolls the text by 25 pixels.
        assertEquals(25, pager.scrollOffset);
        press(Canvas.FIRE);
        showing(LevelGridCanvas.class);
    }

    @Test
    public void setTextWrapsWordsAndSkipsSpaceRuns() {
        TextPager pager = reader();
        pager.setText(LONG_TEXT);
        assertTrue(pager.lines.length > 1);
        for (int i = 0; i < pager.lines.length - 1; i++) {
            // Every line but the last must fit, and adding the next word must overflow: words are
            // packed greedily.
            assertTrue(pager.font.stringWidth(pager.lines[i]) <= pager.textWidth);
            assertTrue(pager.font.stringWidth(pager.lines[i] + " word") > pager.textWidth);
        }
        // Joining the lines with single spaces rebuilds the text without its trailing space, so no
        // word is lost or split.
        assertEquals(LONG_TEXT.trim(), String.join(" ", pager.lines));

        String wide = repeat("w", 100);
        pager.setText(wide + " b");
        // A word wider than textWidth gets a line of its own instead of being broken.
        assertArrayEquals(new String[] {wide, "b"}, pager.lines);

        pager.setText("a    b");
        assertArrayEquals(new String[] {"a b"}, pager.lines);
    }

    @Test
    public void scrollingStaysWithinTextAndMovesThumb() {
        TextPager pager = reader();
        pager.setText("short");
        pager.scrollDown();
        assertEquals(0, pager.scrollOffset);

        pager.setText("");
        assertEquals(0, pager.lines.length);
        pager.scrollDown();
        // With no lines the content height is zero, and the thumb must still stay at 0.
        assertEquals(0, pager.thumbY);

        pager.setText(LONG_TEXT);
        pager.scrollUp();
        assertEquals(0, pager.scrollOffset);
        pager.scrollDown();
        int contentHeight = pager.lines.length * (pager.font.getHeight() + pager.lineSpacing);
        // The thumb sits at viewHeight * scrollOffset / contentHeight; for example, a 300-pixel
        // view over 1200 pixels of content puts it at 6 after one step.
        assertEquals(pager.viewHeight * 25 / contentHeight, pager.thumbY);
        for (int i = 0; i < 100; i++) {
            pager.scrollDown();
        }
        // A hundred steps of 25 go past the end, so the offset clamps at contentHeight -
        // viewHeight.
        assertEquals(contentHeight - pager.viewHeight, pager.scrollOffset);

        pager.setText(LONG_TEXT);
        assertEquals(0, pager.scrollOffset);
        assertEquals(0, pager.thumbY);
    }

    @Test
    public void quitEndsMidlet() {
        options();
        press(Canvas.LEFT);
        press(Canvas.FIRE);
        // Quitting takes effect later, so the loop polls for up to five seconds.
        for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() == app; i++) {
            sleep(100);
        }
        assertNotSame(app, MIDletBridge.getCurrentMIDlet());
    }

    private void options() {
        showing(MainMenuCanvas.class);
        press(Canvas.FIRE);
        showing(OptionsCanvas.class);
    }

    private void levelGrid() {
        options();
        press(Canvas.FIRE);
        assertSame(app.levelGrid, showing(LevelGridCanvas.class));
    }

    private TextPager reader() {
        levelGrid();
        press(Canvas.FIRE);
        return showing(TextReaderCanvas.class).textPager;
    }

    private void press(int gameAction) {
        // This assumes the current screen is a Canvas; getKeyCode gives the key code it maps to
        // the game action.
        key(((Canvas) app.display.getCurrent()).getKeyCode(gameAction));
    }

    /**
     * Presses the key as the emulator does, then waits until the event thread has handled it (or
     * has stopped, once the MIDlet has quit).
     */
    private void key(int code) {
        MIDletBridge.getMIDletAccess(app).getDisplayAccess().keyPressed(code);
        CountDownLatch handled = new CountDownLatch(1);
        // The runnable is queued behind the key event, so the countdown marks the key as handled.
        app.display.callSerially(handled::countDown);
        try {
            // The result is ignored; once the MIDlet has quit the runnable may never run, and the
            // wait then ends after two seconds.
            handled.await(2, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
    }

    /** Waits for a screen of the type to show, as Display.setCurrent takes effect a moment later. */
    private <T extends Displayable> T showing(Class<T> type) {
        // Up to 100 polls of 100 ms give ten seconds, which covers the three-second intro timer.
        for (int i = 0; i < 100 && !type.isInstance(app.display.getCurrent()); i++) {
            sleep(100);
        }
        assertTrue(type.getName(), type.isInstance(app.display.getCurrent()));
        return type.cast(app.display.getCurrent());
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException ex) {
            throw new RuntimeException(ex);
        }
    }

    private static String repeat(String s, int times) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < times; i++) {
            sb.append(s);
        }
        return sb.toString();
    }
}
