/*
 * A multiple-selection list box showing at most LEN rows and filled from items in order. With a
 * CB, every item-state change sends the array of all currently selected strings to cb.callback
 * with the id. selectItem and deselectItem match by string and change only the first equal entry.
 */
package Controls;

import java.awt.Color;
import java.awt.List;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class Liste extends CtrlBox
    implements ItemListener
{
    /**
     * Limit on visible rows; longer lists scroll.
     */
    private final static int LEN = 5;

    private List lst;
    private CB cb;
    private int id;


    public Liste( String name,
		    String[] items)
    {
	this( name, items, null, 0, true, null, null, null, null);
    }


    public Liste( String name,
		    String[] items,
		    CB cb,
		    int id)
    {
	this( name, items, cb, id, true, null, null, null, null);
    }

    
    public Liste( String name,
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

    
    public Liste( String name,
		    String[] items,
		    CB cb,
		    int id,
		    boolean rand)
    {
	this( name, items, cb, id, rand, null, null, null, null);
    }

    
    public Liste( String name,
		    String[] items,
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

	// Visible rows are min(items.length, LEN), so 3 items give 3 rows and 8 items give 5 rows;
	// true enables multiple selection.
	lst = new List( items.length<LEN ? items.length : LEN, true);
	lst.setForeground( fg==null ? FG : fg);
	lst.setBackground( bg==null ? BG : bg);
	for( int i=0; i<items.length; i++)
	    lst.addItem( items[i]);
	// No listener without a CB, because itemStateChanged uses cb without a check.
	if( cb != null)
	    lst.addItemListener( this);

	// The list alone is centered with 5 on every side; unlike Auswahl, no name label is added.
	addBag( lst, 0, 0, 1, 1, C, 5, 5, 5, 5); 

    }






    public void chgColors( Color box_fg, Color box_bg, Color fg, Color bg)
    {
	chgBoxColors( box_fg, box_bg);
	lst.setForeground( fg==null ? FG : fg);
	lst.setBackground( bg==null ? BG : bg);
    }




    public void deselectItem( String item)
    {
	// Only the first entry equal to item is deselected; a string that is absent is ignored.
	for( int i=0; i<lst.getItemCount(); i++)
	    if( item.equals( lst.getItem( i)))
	    {
		lst.deselect( i);
		break;

	    }
    }


    public String[] getSelectedItems()
    {
	return lst.getSelectedItems();
    }


    public void itemStateChanged( ItemEvent ie)
    {
	// The payload is the full current selection, not only the item that was toggled.
	cb.callback( id, this, lst.getSelectedItems());
    }



    public void selectItem( String item)
    {
	// Selects the first equal entry; in multiple mode the other selections stay.
	for( int i=0; i<lst.getItemCount(); i++)
	    if( item.equals( lst.getItem( i)))
	    {
		lst.select( i);
		break;
	    }
    }




}
