/*
 * A labelled drop-down choice box: the name with a colon goes in grid column 0, and the Choice
 * filled from items goes in column 1. When a CB is given, each user selection change reaches
 * cb.callback with this box's id, the box itself and the selected string. Without a CB no listener
 * is registered, so itemStateChanged is never reached with a null cb.
 */
package Controls;

import java.awt.Choice;
import java.awt.Color;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class Auswahl extends CtrlBox
    implements ItemListener
{
    private Choice cho;
    private CB cb;
    private int id;


    public Auswahl( String name,
		    String[] items)
    {
	// With no CB, the selection can only be read by polling getActiveItem.
	this( name, items, null, 0, true, null, null, null, null);
    }

    
    public Auswahl( String name,
		    String[] items,
		    CB cb,
		    int id)
    {
	this( name, items, cb, id, true, null, null, null, null);
    }

    
    public Auswahl( String name,
		    String[] items,
		    CB cb,
		    int id,
		    Color box_fg,
		    Color box_bg,
		    Color fg,
		    Color bg)
    {
	this( name, items, cb, id, true, box_fg, box_bg, fg, bg);
    }

    
    public Auswahl( String name,
		    String[] items,
		    CB cb,
		    int id,
		    boolean rand)
    {
	this( name, items, cb, id, rand, null, null, null, null);
    }

    
    public Auswahl( String name,
		    String[] items,
		    CB cb,
		    int id,
		    boolean rand,
		    Color box_fg,
		    Color box_bg,
		    Color fg,
		    Color bg)
    {
	// rand true gives the raised 3D frame (RAND); false gives no frame.
	super( name, rand ? RAND : NONE, box_fg, box_bg);

	this.cb = cb;
	this.id = id;

	cho = new Choice();
	cho.setForeground( fg==null ? FG : fg);
	cho.setBackground( bg==null ? BG : bg);
	for( int i=0; i<items.length; i++)
	    cho.addItem( items[i]);
	if( cb != null)
	    cho.addItemListener( this);

	// The label is anchored east with a right inset of 0 and the choice is anchored west with a
	// left inset of 0, so the two touch across the column boundary.
	addBag( new Label( name + ":", Label.CENTER), 0, 0, 1, 1, E, 5, 5, 5, 0); 
	addBag( cho, 1, 0, 1, 1, W, 5, 5, 0, 10); 
    }



    public void chgColors( Color box_fg, Color box_bg, Color fg, Color bg)
    {
	chgBoxColors( box_fg, box_bg);
	cho.setForeground( fg==null ? FG : fg);
	cho.setBackground( bg==null ? BG : bg);
    }



    public String getActiveItem()
    {
	return cho.getSelectedItem();
    }



    public void itemStateChanged( ItemEvent ie)
    {
	// The payload is the selected item's string, not its index.
	cb.callback( id, this, cho.getSelectedItem());
    }



    public void setActiveItem( String item)
    {
	// Choice.select(String) picks the matching item with the smallest index, and a programmatic
	// select fires no ItemEvent, so no callback follows.
	cho.select( item);
    }



}
