/*
 * An abstract base panel for the controls: it lays children out with a GridBagLayout, keeps a name
 * and a frame mode, and draws the frame in paint. Subclasses build their widgets in the
 * constructor and place them with the addBag overloads, which all end in the full version that
 * creates one GridBagConstraints per component. Null box colors become FG/BG, both at construction
 * and in chgBoxColors.
 */
package Controls;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.Rectangle;

public abstract class CtrlBox extends Panel
    implements Ctrl
{


    private String name;
    private int rand;
    private int xpad;
    private Color box_fg;
    private Color box_bg;



    public CtrlBox( String name,
		    int rand,
		    Color box_fg,
		    Color box_bg)
    {
	this.name = name;
	this.rand = rand;
	// In NAME mode the caption is drawn inside the frame, so each added component gets 2*PAD = 10
	// extra top inset to clear it.
	xpad = (rand == NAME) ? 2*PAD : 0;
	this.box_fg = box_fg==null ? FG : box_fg;
        this.box_bg = box_bg==null ? BG : box_bg;
	setForeground( this.box_fg);
	setBackground( this.box_bg);
	// Must stay a GridBagLayout, because addBag casts getLayout() to it.
	setLayout( new GridBagLayout());
    }



    protected void addBag( Component comp, int x, int y, int w, int h)
    {
	// Short form: centered, PAD on every side, no fill, zero weights.
	addBag( comp, x, y, w, h, C);
    }


    protected void addBag( Component comp, int x, int y, int w, int h, int anchor )
    {
	addBag( comp, x, y, w, h, anchor, PAD, PAD, PAD, PAD);
    }


    protected void addBag( Component comp, 
			int x, int y, int w, int h,
			int anchor,
			int fill,
			double weightx,
			double weighty,
			int top, int bottom, int left, int right)
    {

	GridBagConstraints gbc = new GridBagConstraints();
	gbc.gridx = x;
	gbc.gridy = y;
	gbc.gridwidth = w;
	gbc.gridheight = h;
	gbc.anchor = anchor;
	gbc.fill = fill;
	gbc.weightx = weightx;
	gbc.weighty = weighty;
	// Insets take top, left, bottom, right, while the parameters arrive as top, bottom, left,
	// right; xpad is added only to the top, so in NAME mode a top of 5 becomes 15.
	gbc.insets = new Insets( top+xpad, left, bottom, right);

	((GridBagLayout)getLayout()).setConstraints( comp, gbc);
	add( comp);
    }



    protected void addBag( Component comp,
			int x, int y, int w, int h,
			int anchor,
			int top, int bottom, int left, int right)
    {
	addBag( comp, 
		x, y, w, h,
		anchor,
		GridBagConstraints.NONE,
		0.0,
		0.0,
		top, bottom, left, right);
    }



    protected void chgBoxColors( Color box_fg, Color box_bg)
    {
	this.box_fg = box_fg==null ? FG : box_fg;
        this.box_bg = box_bg==null ? BG : box_bg;
	setForeground( this.box_fg);
	setBackground( this.box_bg);
    }




    /**
     * Overrides Component.getName, so CtrlPanel.getItem finds nested boxes by this name.
     */
    public String getName()
    {
	return name;
    }



    public void paint( Graphics g)
    {
	// super.paint runs first, and the frame and caption are then drawn over it.
	super.paint(g);

	Rectangle r = getBounds();
	// The caller's color is saved and restored at the end so box_fg does not leak.
	Color fg = g.getColor();
	g.setColor( box_fg);

	switch( rand)
	{
	    case NONE:
		break;
	    case RAND:
		g.draw3DRect( 0, 0, r.width-1, r.height-1, true);
		break;
	    case NAME:
		g.draw3DRect( 0, 0, r.width-1, r.height-1, true);
		// The caption baseline is at y = PAD+5 = 10, inside the top strip that xpad reserves.
		g.drawString( name, PAD, PAD+5);
		break;
	    default:
		System.err.println( "CtrlBox-Error: wrong rand-label: " + rand);
	}
	g.setColor( fg);
    }



}
