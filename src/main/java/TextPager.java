import java.util.Vector;

import javax.microedition.lcdui.Font;

class TextPager {
    public int rightMargin = 4; // width of the scroll thumb at the right border
    public int thumbHeight = 0;
    public int thumbY = 0;
    public int padding = 1;
    public Font font = Font.getDefaultFont();
    public int  textColor = 0x3399;
    public int  innerPadding = 1;
    public int  lineSpacing = 5;

    public int  width = 0;
    public int  height = 0;

    // calculated width except the thumb border
    public int  textWidth = 0;
    public int  viewHeight = 0;

    public int  scrollOffset = 0;
    private int	contentHeight = 0;
    public String[] lines = null;

    // The size is fixed; the arguments are not used
    public TextPager( int width, int height ) {
            this.width  = 235;
            this.height = 293;
            // With padding 1, innerPadding 1 and rightMargin 4: textWidth is 235-2-2-4 = 227 and
            // viewHeight is 293-2-2 = 289.
            this.textWidth = 235 - 2 * padding - 2 * innerPadding - this.rightMargin;
            this.viewHeight = 293 - 2* padding - 2 * innerPadding;
    }
    
    public final void scrollDown() {
            this.scrollBy( 25 );
    }

    public final void scrollUp() {
            this.scrollBy( -25 );
    }

    /**
     * Clamps scrollOffset to 0..max(0, contentHeight - viewHeight); each key press moves 25 px.
     */
    private void scrollBy( int pixels ) {
            scrollOffset+=pixels;
            // Keep boundaries
            if (scrollOffset<0)
                    scrollOffset=0;
            else
            if (scrollOffset>(contentHeight-viewHeight))
                    scrollOffset=Math.max(0,contentHeight-viewHeight);

            // Thumb position scales the offset by view over content, e.g. view 289, content 578
            // and offset 100 give thumbY 50; with no lines it stays at 0.
            thumbY = (contentHeight == 0) ? 0 : viewHeight * scrollOffset / contentHeight;
    }

    public final void setText( String text ) {	
    	String line="";
    	int previousPos=0;
        // Splits only on the space character; other whitespace stays inside words.
        int pos = text.indexOf(' ');
        Vector v = new Vector();
        StringBuffer sb = new StringBuffer();

        while(previousPos != -1) {
            // Skip the separating space, except for the first word
            int startPos = (previousPos==0) ? previousPos : (previousPos + 1);
            String word = (pos != -1) ? text.substring(startPos, pos)
                                      : text.substring(startPos);

            previousPos = pos;
            // Once pos is -1 this result is unused, since previousPos becomes -1 and the loop
            // ends.
            pos = text.indexOf(' ', pos + 1);
        
            // Skip contiguous white spaces
            if (word.length() == 0)
                    continue;

            if (sb.length() > 0)
                    sb.append(' ');

            sb.append(word);
        
            // On overflow the previous line is emitted and the word starts the next one; a word
            // wider than textWidth stays whole on its own line.
            if (this.font.stringWidth(sb.toString()) > this.textWidth) {
                if (line.length() > 0)
                    v.addElement(line);
                
                sb.setLength(0);
                sb.append(word);
            }
        
            line = sb.toString();
        }
        
        if (line.length() > 0)
                v.addElement(line);

        // Set lines and content height
        String[]	lines = new String[v.size()];
        v.copyInto(lines);
        this.lines = lines;
        // Each line takes font height plus lineSpacing.
        contentHeight = lines.length * (this.lineSpacing + this.font.getHeight());
        // Thumb length is view squared over content, capped at the full view, e.g. 289*289/578 =
        // 144; with no lines (empty text) it fills the view.
        thumbHeight = (contentHeight == 0) ? this.viewHeight
                                           : Math.min(this.viewHeight, this.viewHeight * this.viewHeight / contentHeight);
        // New text always starts scrolled to the top.
        thumbY = 0;
        scrollOffset = 0;
    }
}
