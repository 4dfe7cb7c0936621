/*
 * Maus is a plain record of one mouse event: an event code from the constants below, stored in
 * typ, and a location in loc, which defaults to the origin.
 */
package Controls;

import java.awt.Point;

public class Maus {

	/**
	 * Each event code is a distinct small integer, and NONE, at zero, marks the absence of an
	 * event.
	 */
	public static final int NONE		= 0;

	public static final int CLICK		= 1;
	public static final int ENTER		= 2;
	public static final int EXIT		= 3;
	public static final int PRESS		= 4;
	public static final int RELEASE		= 5;

	public static final int DRAG		= 6;
	public static final int MOVE		= 7;

	public int typ;
	public Point loc;

	public Maus (int t)	{ this(t, 0, 0); }

	public Maus (int t, int x, int y)
	{
		typ = t;
		loc = new Point(x, y);
	}

	/**
	 * The Point is stored as given, so later changes to p also show in loc.
	 */
	public Maus (int t, Point p)
	{
		typ = t;
		loc = p;
	}

} /* Elementklasse */
