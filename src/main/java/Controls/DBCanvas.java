/*
 * A double-buffered canvas: drawing goes into an offscreen Image of x by y pixels, and paint or
 * showBuffer copy it to the screen. The buffer is created on the first paint, when the canvas can
 * produce images, and at that moment the CB is called once with obj null so the owner can start
 * drawing. reset replaces the buffer at a new size and colors.
 */
package Controls;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.PixelGrabber;

class DBCanvas extends Canvas
{
    private CB cb;
    private int x;
    private int y;
    private int id;
    /**
     * Makes sure the buffer is created and the callback fires only once.
     */
    private boolean first = true;
    private Image buffer;
    private Graphics gBuffer = null;



    DBCanvas( CB cb, int id, int x, int y)
    {
	this.cb = cb;
	this.id = id;
	this.x = x;
	this.y = y;
	setSize( x, y);
    }



    Graphics getGBuffer()
    {
        // This is null until the first paint or a reset.
        return gBuffer;
    }



    public PixelGrabber getPixelGrabber( int x, int y, int w, int h,
					 int[] pixels)
    {
	// Offset 0 and scansize w put row r of the grabbed area at pixels[r*w].
	return new PixelGrabber( buffer,
				x, y, w, h,
				pixels,
				0, w);
    }



    public void paint( Graphics g)
    {
	if( first)
	{
	    buffer = createImage( x, y);
	    gBuffer = buffer.getGraphics();
	    if( cb != null)
		cb.callback( id, this, null);
	    first = false;
	}

	g.drawImage( buffer, 0, 0, null);
    }



    void reset( int x, int y, Color fg, Color bg)
    {
	this.x = x;
	this.y = y;
	setSize( x, y);
	setForeground( fg);
	setBackground( bg);
	// A fresh blank buffer; whatever was drawn before is discarded.
	buffer = createImage( x, y);
	gBuffer = buffer.getGraphics();
        showBuffer();
    }



    void showBuffer()
    {
	// Draws at once through getGraphics instead of waiting for a repaint.
	getGraphics().drawImage( buffer, 0, 0, null);
    }



}
