/*
 * SBCanvas wraps a DBCanvas in a ScrollPane of the given display size, with scrollbars as needed.
 * resetCanvas resizes and recolors the canvas and then lays out the pane again.
 */
package Controls;

import java.awt.Color;
import java.awt.ScrollPane;

class SBCanvas extends ScrollPane
{

	private DBCanvas canvas;
	private int dimX, dimY;

	SBCanvas (CB cb, int cbid, int dw, int dh,
					int mindx, int mindy)
	{
		super(SCROLLBARS_AS_NEEDED);
		dimX = mindx;
		dimY = mindy;
		setSize(dw, dh);

		canvas = new DBCanvas(cb, cbid, mindx, mindy);
		addImpl(canvas, null, 0);
	} /* Konstruktor */

	DBCanvas getCanvas ()	{ return canvas; }

	void resetCanvas (int width, int height, Color fg, Color bg)
	{
		dimX = width;
		dimY = height;
		canvas.reset(width, height, fg, bg);
		// The layout runs after the canvas reset so the pane works from the canvas's new size.
		doLayout();
	} /* resetCanvas */

} /* Klassendefinition */
