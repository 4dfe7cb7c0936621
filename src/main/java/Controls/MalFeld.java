/*
 * A framed paint area: an SBCanvas is placed in the box, and its getCanvas supplies the DBCanvas
 * that holds the drawing. With a CB, every mouse event on that canvas goes to cb.callback as a
 * Maus object with an event code and, except for enter and exit, the point. Callers draw into
 * getGBuffer and make the result visible with showBuffer. load reads an image into a buffer
 * resized to fit it, save writes a rectangle of the buffer as PPM, and both return early when
 * Tools.completeFilename gives null.
 */
package Controls;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class MalFeld
    extends CtrlBox
    implements MouseListener, MouseMotionListener
{
    private SBCanvas sbc;
    private DBCanvas canvas;
    /**
     * The current buffer size, kept in step by resetCanvas; the no-rectangle save overloads use
     * it.
     */
    private int dim_x, dim_y;
    private Color mal_farbe;
    private Color feld_farbe;
    private CB cb;
    private int id;


    public MalFeld( String name, 
		    int feld_x, int feld_y,
		    int dim_x, int dim_y,
		    CB cb,
		    int id,
		    int mode)
    {
	// Defaults: no box colors, so FG/BG apply, with black paint on a white field.
	this( name,
		feld_x, feld_y,
		dim_x, dim_y,
		cb, id, mode,
		null, null, Color.black, Color.white);
    }



    public MalFeld( String name, 
		    int feld_x, int feld_y,
		    int dim_x, int dim_y,
		    CB cb,
		    int id,
		    int mode,
		    Color box_fg,
		    Color box_bg,
		    Color mal_farbe,
		    Color feld_farbe)
    {
	// Always framed, whatever the caller wants.
	super( name, RAND, box_fg, box_bg);

	this.cb = cb;
	this.id = id;
	this.dim_x = dim_x;
	this.dim_y = dim_y;
	this.mal_farbe = mal_farbe;
	this.feld_farbe = feld_farbe;

	sbc = new SBCanvas( cb, mode, feld_x, feld_y, dim_x, dim_y);
	addBag( sbc, 0, 0, 1, 1);

	canvas = sbc.getCanvas();
	canvas.setForeground( mal_farbe);
	canvas.setBackground( feld_farbe);
	// Listeners are attached only with a CB, since every mouse handler calls cb without a check.
	if( cb != null)
	    canvas.addMouseListener( this);
	if( cb != null)
	    canvas.addMouseMotionListener( this);
    }






    public void chgColors( Color box_fg, Color box_bg)
    {
	chgBoxColors( box_fg, box_bg);
    }




    public Color getFeldFarbe()
    {
	return feld_farbe;
    }



    public Graphics getGBuffer()
    {
	return canvas.getGBuffer();
    }



    public Graphics getGScreen()
    {
	// Drawing done here skips the buffer and is covered by the next paint or showBuffer.
	return canvas.getGraphics();
    }



    public Color getMalFarbe()
    {
	return mal_farbe;
    }



    public void load()
    {
	load( null);
    }



    public void load( String filename)
    {
	// A null filename is passed on as is, and a null result cancels the load.
	filename = Tools.completeFilename( filename, LOAD, this);
	if( filename == null)
	    return;

	Image image = Tools.loadImage( filename, this);
	if( image == null)
	{
	    System.err.println( "MalFeld.load:: Load-Error");
	    return;
	}

	// The buffer is resized to the image first, because resetCanvas replaces it; drawing before
	// this would be lost.
	resetCanvas( image.getWidth( null), image.getHeight( null), mal_farbe, feld_farbe);
	getGBuffer().drawImage( image, 0, 0, null);
	// Copies the new buffer to the screen at once.
	showBuffer();
    }



    public void mouseClicked( MouseEvent me)
    {
	// Codes other than ENTER and EXIT carry the point in canvas coordinates.
	cb.callback( id, this, new Maus( Maus.CLICK, me.getPoint()));
    }


    public void mouseDragged( MouseEvent me)
    {
	cb.callback( id, this, new Maus( Maus.DRAG, me.getPoint()));
    }

    

    public void mouseEntered( MouseEvent me)
    {
	cb.callback( id, this, new Maus( Maus.ENTER));
    }


    public void mouseExited( MouseEvent me)
    {
	cb.callback( id, this, new Maus( Maus.EXIT));
    }


    public void mouseMoved( MouseEvent me)
    {
	cb.callback( id, this, new Maus( Maus.MOVE, me.getPoint()));
    }


    public void mousePressed( MouseEvent me)
    {
	cb.callback( id, this, new Maus( Maus.PRESS, me.getPoint()));
    }

    

    public void mouseReleased( MouseEvent me)
    {
	cb.callback( id, this, new Maus( Maus.RELEASE, me.getPoint()));
    }


    public void resetCanvas( int dim_x, int dim_y, Color mal_farbe, Color feld_farbe)
    {
	this.dim_x = dim_x;
	this.dim_y = dim_y;
	this.mal_farbe = mal_farbe;
	this.feld_farbe = feld_farbe;
	// The fields are updated too, so save() and the color getters match the new buffer.
	sbc.resetCanvas( dim_x, dim_y, mal_farbe, feld_farbe);
    }



    public void save()
    {
	// The whole field: origin 0,0 and the current dim_x by dim_y.
	save( null, 0, 0, dim_x, dim_y);
    }


    public void save( int x, int y, int w, int h)
    {
	save( null, x, y, w, h);
    }


    public void save( String filename)
    {
	save( filename, 0, 0, dim_x, dim_y);
    }



    // Writes the given area of the buffer as binary PPM (P6)
    public void save( String filename, int x, int y, int w, int h)
    {
	filename = Tools.completeFilename( filename, SAVE, this);
	if( filename == null)
	    return;
	try
	{
	    DataOutputStream  os =
	    new DataOutputStream( new BufferedOutputStream( new FileOutputStream( filename)));
	    os.writeBytes( "P6\n");
	    // For w=100 and h=50 the header is "P6\n100 50\n255\n", followed by 100*50*3 = 15000 pixel
	    // bytes.
	    os.writeBytes( w + " " + h + "\n");
	    os.writeBytes( "255\n");

	    // One int per pixel, row-major, w*h entries.
	    int[] pixels = new int[ w*h];
	    // grabPixels blocks until the rectangle has been copied into pixels as default RGB ints;
	    // false means the copy failed.
	    if( !canvas.getPixelGrabber( x, y, w, h, pixels).grabPixels())
	    {
		System.err.println( "MalFeld.save:: Can't grab Pixels!");
		os.close();
		return;
	    }
	    int x_y = w * h;
	    for( int i=0; i<x_y; i++)
	    {
   		// Each ARGB int gives its red, green and blue bytes and drops alpha, so 0xFF336699 writes
   		// 0x33, 0x66, 0x99.
   		os.writeByte( pixels[i]>>16 & 0xff);
   		os.writeByte( pixels[i]>>8  & 0xff);
   		os.writeByte( pixels[i]>>0  & 0xff);
	    }
	    // Closing flushes the buffered bytes to the file.
	    os.close();
	}
	catch( InterruptedException ie) 
	{ 
	    // Thrown when the thread is interrupted while grabPixels waits.
	    System.err.println( "MalFeld.save:: Grab-Error: " + ie);
	}
	catch( IOException io) 
	{ 
	    System.err.println( "MalFeld.save:: IO-Error: " + io);
	}
    }



    public void showBuffer()
    {
	canvas.showBuffer();
    }
    

}
