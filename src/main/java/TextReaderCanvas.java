/*
 * Shows the TextPager's wrapped lines in a framed, clipped box with a scroll thumb, above a dark
 * bottom bar with a label. UP and DOWN call the pager's 25-pixel scroll methods and repaint, so
 * paint reads the scrollOffset and thumbY they update. FIRE switches back to the owner's
 * levelGrid. lines stays null, and no text is drawn, until setText fills it.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

final class TextReaderCanvas extends Canvas {
    private stories1 owner;
    public TextPager textPager;

    public TextReaderCanvas(stories1 owner) {
        this.setFullScreenMode(true);
        this.owner = owner;
        // The pager ignores these arguments and sizes itself to 235x293.
        this.textPager  = new TextPager(235,293);
    }

    public final void keyPressed(int key) {
        int gameAction = this.getGameAction(key);
        if (gameAction == Canvas.UP) {
            this.textPager.scrollUp();
            this.repaint();
            return;
        }
        if (gameAction == Canvas.DOWN) {
        	this.textPager.scrollDown(); 
        	this.repaint();
        }
        if (gameAction == Canvas.FIRE) {
        	this.owner.display.setCurrent(this.owner.levelGrid);
        }
    }
    
    public final void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, 240, 320);
        
        g.setColor(0x333333);
        g.fillRect(0, 295, 240, 25);
        
        g.setColor(0xffffff);
        
        // White label at y 293, two pixels above the bar's top edge at 295.
        g.drawString("رجوع",105,293,Graphics.TOP|Graphics.LEFT);

        
        // Offset the text pager inside the screen
        g.translate(3,2);
        
        // Paint a rectangle for background
        g.setColor(0x00469b);
        // A dark outer fill, then a light fill inset by padding on each side, leaves a border one
        // padding wide.
        g.fillRect(0,0,textPager.width,textPager.height);
        g.setColor(0xc1ddff);
        g.fillRect(textPager.padding,
        				  textPager.padding,
        				  textPager.width - 2 * textPager.padding,
        				  textPager.height - 2 * textPager.padding );
        
        // Set context for text
        g.setColor( textPager.textColor );
        g.setFont( textPager.font );
        // Move the origin to the text area
        g.translate(textPager.padding + textPager.innerPadding, textPager.padding+ textPager.innerPadding);
        // With the default paddings and margin the clip is 227x289, so lines scrolled past either
        // edge are cut off.
        g.setClip(0,0,textPager.textWidth ,textPager.viewHeight);
        
        // Simple paint each line including scroll offset and insets
        String[] lines = textPager.lines;
        
        if ( lines != null) {
                for ( int i=0; i<lines.length; i++) {
                        // Lines are right-aligned for right-to-left text
                        g.drawString(lines[i],   225,
                                i*(textPager.font.getHeight()+textPager.lineSpacing)-textPager.scrollOffset, Graphics.RIGHT | Graphics.TOP );
                }
        }
        
        // Now set back clip and paint thumb
        g.setClip(0,0,textPager.width,textPager.height);

        g.setColor(0x002046);
        // The thumb column starts at textWidth, just right of the text clip, and is rightMargin
        // wide.
        g.fillRect( textPager.textWidth,textPager.thumbY,textPager.rightMargin,textPager.thumbHeight );
        
        // Restore context
        g.translate(-(textPager.padding + textPager.innerPadding),-(textPager.padding + textPager.innerPadding));
        g.translate(-20,-20);
    }

}
