/*
 * A labelled single-line text field: the name with a colon is anchored east in column 0 and the
 * field, pre-filled with initial and noChar columns wide, is anchored west in column 1. With a CB,
 * pressing Enter in the field sends its current text to cb.callback together with this box's id
 * and the box itself. Without a CB no listener is added, so actionPerformed never runs with a null
 * cb, and the text can only be read with getText.
 */
package Controls;

import java.awt.Color;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Eingabe extends CtrlBox
    implements ActionListener
{
    private TextField ein;
    private CB cb;
    private int id;


    public Eingabe( String name,
		    String initial,
		    int noChar)
    {
	this( name, initial, noChar, null, 0, true, null, null, null, null);
    }


    public Eingabe( String name,
		    String initial,
		    int noChar,
		    CB cb,
		    int id)
    {
	this( name, initial, noChar, cb, id, true, null, null, null, null);
    }



    
    public Eingabe( String name,
		    String initial,
		    int noChar,
		    CB cb,
		    int id,
		    Color box_fg,
		    Color box_bg,
		    Color fg,
		    Color bg)
    {
	this( name, initial, noChar, cb, id, true, box_fg, box_bg, fg, bg);
    }


    public Eingabe( String name,
		    String initial,
		    int noChar,
		    CB cb,
		    int id,
		    boolean rand)
    {
	this( name, initial, noChar, cb, id, rand, null, null, null, null);
    }



    public Eingabe( String name,
		    String initial,
		    int noChar,
		    CB cb,
		    int id,
		    boolean rand,
		    Color box_fg,
		    Color box_bg,
		    Color fg,
		    Color bg)
    {
	// rand true gives the raised frame, false none.
	super( name, rand ? RAND : NONE, box_fg, box_bg);

	this.cb = cb;
	this.id = id;

	ein = new TextField( initial, noChar);
	ein.setForeground( fg==null ? FG : fg);
	ein.setBackground( bg==null ? BG : bg);
	// Typing alone sends nothing; only the Enter ActionEvent triggers the callback.
	if( cb != null)
	    ein.addActionListener( this);

	// Insets are top, bottom, left, right: the label has right 0 and the field left 0, so they
	// meet with no gap.
	addBag( new Label( name + ":", Label.CENTER), 0, 0, 1, 1, E, 5, 5, 5, 0); 
	addBag( ein, 1, 0, 1, 1, W, 5, 5, 0, 5); 
    }






    public void actionPerformed( ActionEvent ae)
    {
	// The payload is the whole field text at the moment Enter was pressed.
	cb.callback( id, this, ein.getText());
    }




    public void chgColors( Color box_fg, Color box_bg, Color fg, Color bg)
    {
	chgBoxColors( box_fg, box_bg);
	ein.setForeground( fg==null ? FG : fg);
	ein.setBackground( bg==null ? BG : bg);
    }



    public String getText()
    {
	return ein.getText();
    }


    public void setText( String text)
    {
	// Setting text programmatically fires no ActionEvent, so no callback results.
	ein.setText( text);
    }


}
