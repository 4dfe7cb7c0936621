/*
 * A single button labelled with the box name, centered with PAD insets and, by default, without a
 * frame. With a CB, each button press calls cb.callback with the id, this box and a null payload,
 * so the id alone tells buttons apart.
 */
package Controls;

import java.awt.Button;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class Knopf extends CtrlBox
    implements ActionListener
{
    private Button btn;
    private CB cb;
    private int id;


    public Knopf( String name, CB cb, int id)
    {
	// Unlike the other input boxes, rand defaults to false here.
	this( name, cb, id, false, null, null, null, null);
    }


    public Knopf( String name,
		    CB cb,
		    int id,
		    Color box_fg,
		    Color box_bg,
		    Color fg,
		    Color bg)
    {
	this( name, cb, id, false, box_fg, box_bg, fg, bg);
    }



    public Knopf( String name,
		    CB cb,
		    int id,
		    boolean rand)
    {
	this( name, cb, id, rand, null, null, null, null);
    }



    public Knopf( String name,
		    CB cb,
		    int id,
		    boolean rand,
		    Color box_fg,
		    Color box_bg,
		    Color fg,
		    Color bg)
    {
	super( name, rand ? RAND : NONE, box_fg, box_bg);

	this.cb = cb;
	this.id = id;

	btn = new Button( name);
	btn.setForeground( fg==null ? FG : fg);
	btn.setBackground( bg==null ? BG : bg);
	// The listener is added only with a CB, because actionPerformed uses cb without a check.
	if( cb != null)
	    btn.addActionListener( this);

	// The button alone fills the box, centered with PAD on every side.
	addBag( btn, 0, 0, 1, 1);
    }



    public void actionPerformed( ActionEvent ae)
    {
	cb.callback( id, this, null);
    }



    public void chgColors( Color box_fg, Color box_bg, Color fg, Color bg)
    {
	chgBoxColors( box_fg, box_bg);
	btn.setForeground( fg==null ? FG : fg);
	btn.setBackground( bg==null ? BG : bg);
    }

 

}
