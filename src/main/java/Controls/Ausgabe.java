/*
 * A read-only, vertically scrolling text area sits alone in a frameless CtrlBox, and each meldung
 * call appends one line of text to it. The short constructors default to 25 rows by 42 columns,
 * black on white, while the full constructor maps null colors to the Ctrl defaults FG and BG.
 */
package Controls;

import java.awt.Color;
import java.awt.TextArea;

public class Ausgabe extends CtrlBox
{
    private TextArea out;


    public Ausgabe( String name)
    {
	this( name, 25, 42, null, null, Color.black, Color.white);
    }



    public Ausgabe( String name,
		    int noLine,
		    int noChar)
    {
	this( name, noLine, noChar, null, null, Color.black, Color.white);
    }



    public Ausgabe( String name,
		    int noLine,
		    int noChar,
		    Color box_fg,
		    Color box_bg,
		    Color fg,
		    Color bg)
    {
	// NONE means CtrlBox.paint draws no frame around this box.
	super( name, NONE, box_fg, box_bg);

	// The area starts empty and has no horizontal scrollbar.
	out = new TextArea( null, noLine, noChar,  TextArea.SCROLLBARS_VERTICAL_ONLY);
	out.setForeground( fg==null ? FG : fg);
	out.setBackground( bg==null ? BG : bg);
	out.setEditable( false);
	addBag( out, 0, 0, 1, 1);
    }



    public Ausgabe( String name, Color box_fg, Color box_bg, Color fg, Color bg)
    {
	this( name, 25, 42, box_fg, box_bg, fg, bg);
    }



    public void chgColors( Color box_fg, Color box_bg, Color fg, Color bg)
    {
	chgBoxColors( box_fg, box_bg);
	out.setForeground( fg==null ? FG : fg);
	out.setBackground( bg==null ? BG : bg);
    }



    public void meldung( String str)
    {
	// The newline is added here, so appending "a" and then "b" shows two separate lines.
	out.append( str + "\n");
    }
}
