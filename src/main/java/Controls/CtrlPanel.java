/*
 * A CtrlBox that lines up arbitrary components in one row (HORZ) or one column (VERT), putting
 * each new one in the next grid cell given by the counter pos. Items can later be removed, hidden
 * or shown, either by reference or by name through getItem, and a name that is not found is only
 * reported on System.err. By default each change is laid out again through Tools.validateApp;
 * passing false calls only this panel's validate.
 */
package Controls;

import java.awt.Color;
import java.awt.Component;

public class CtrlPanel extends CtrlBox
{


    /**
     * HORZ places items along grid x; any other value places them along grid y.
     */
    private int orient;
    /**
     * The next grid index; it only grows, so deleting an item never frees its index.
     */
    private int pos;



    public CtrlPanel( String name)
    {
	this( name, HORZ, NONE, null, null);
    }


    public CtrlPanel( String name,
	    	      int orient,
		      int rand)
    {
	this( name, orient, rand, null, null);
    }



    public CtrlPanel( String name,
	    	      int orient,
		      int rand,
		      Color box_fg,
		      Color box_bg)
    {
	super( name, rand, box_fg, box_bg);
	this.orient = orient;
	// The first item goes in cell 0.
	pos = 0;
    }


    public CtrlPanel( String name,
		      Color box_fg,
		      Color box_bg)
    {
	this( name, HORZ, NONE, box_fg, box_bg);
    }



    public void addItem( Component comp)
    {
	addItem( comp, false);
    }

    public void addItem( Component comp, int anchor)
    {
	addItem( comp, anchor, false);
    }


    public void addItem( Component comp, int anchor, boolean yfill)
    {
	// yfill only chooses the trailing inset, PAD when true and 0 when false, with no fill or
	// weight set; for example HORZ with false gives top 5, bottom 5, left 5, right 0.
	if( orient == HORZ)
	    addBag( comp, pos, 0, 1, 1, anchor, PAD, PAD, PAD, yfill?PAD:0);
	else
	    addBag( comp, 0, pos, 1, 1, anchor, PAD, yfill?PAD:0, PAD, PAD);
	pos++;
    }



    /**
     * The default anchor follows the orientation: W in a row, N in a column.
     */
    public void addItem( Component comp, boolean yfill)
    {
	if( orient == HORZ)
	    addItem( comp, W, yfill);
	else
	    addItem( comp, N, yfill);
    }



    /**
     * Same as addItem except that the trailing PAD inset is kept, leaving space after the final
     * item.
     */
    public void addLast( Component comp)
    {
 	if( orient == HORZ)
 	    addLast( comp, W);
 	else
 	    addLast( comp, N);
    }



    public void addLast( Component comp, int anchor)
    {
 	addItem( comp, anchor, true);
    }



    public void chgColors( Color box_fg, Color box_bg)
    {
	chgBoxColors( box_fg, box_bg);
    }




    public void delItem( Component comp)
    {
        delItem( comp, true);
    }



    public void delItem( Component comp, boolean revalidate)
    {
	remove( comp);
	// true lays out again through Tools.validateApp; false validates only this panel.
	if( revalidate)
	    Tools.validateApp( this);
	else
	    validate();
    }



    public void delItem( String name)
    {
        delItem( name, true);
    }



    public void delItem( String name, boolean revalidate)
    {
	Component comp = getItem( name);
	// A missing name is logged and nothing else happens.
	if( comp == null)
	    System.err.println( 
		"CtrlPanel.delItem():: Component " + name + " not found");
	else
	{
	    remove( comp);
	    if( revalidate)
		Tools.validateApp( this);
	    else
	        validate();
	}
    }



    public Component getItem( String name)
    {
	// Linear scan over the direct children only; the first whose getName equals name is returned,
	// or null if none matches.
	Component[] a = getComponents();
	for( int i=0; i<a.length; i++)
	    if( a[i].getName().equals( name))
		return a[i];
	return null;
    }



    public void hideItem( Component comp)
    {
        hideItem( comp, true);
    }


    public void hideItem( Component comp, boolean revalidate)
    {
	// The component keeps its grid cell and stays in the panel, so showItem can bring it back.
	comp.setVisible( false);
	if( revalidate)
	    Tools.validateApp( this);
	else
	    validate();
    }

    public void hideItem( String name)
    {
        hideItem( name, true);
    }


    public void hideItem( String name, boolean revalidate)
    {
	Component comp = getItem( name);
	if( comp == null)
	    System.err.println( 
		"CtrlPanel.hideItem():: Component " + name + " not found");
	else
	{
	    comp.setVisible( false);
	    if( revalidate)
		Tools.validateApp( this);
	    else
		validate();
	}
    }




    public void showItem( Component comp)
    {
        showItem( comp, true);
    }



    public void showItem( Component comp, boolean revalidate)
    {
	// Counterpart of hideItem; the relayout lets the shown component take back its space.
	comp.setVisible( true);
	if( revalidate)
	    Tools.validateApp( this);
	else
	    validate();
    }



    public void showItem( String name)
    {
        showItem( name, true);
    }



    public void showItem( String name, boolean revalidate)
    {
	Component comp = getItem( name);
	if( comp == null)
	    System.err.println( 
		"CtrlPanel.showItem():: Component " + name + " not found");
	else
	{
	    comp.setVisible( true);
	    if( revalidate)
		Tools.validateApp( this);
	    else
		validate();
	}
    }



}
