/*
 * Builds a window of nested control panels whose controls all report to one callback, each with
 * its own integer id. The callback writes every event into the text output at the bottom, turns
 * mouse events on the drawing field into freehand lines, and makes the load and save buttons act
 * on that field. Drawing keeps the last mouse point between callbacks, so a drag only draws after
 * a press has set it.
 */
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import Controls.*;

public class Beispiel implements CB
{
    /**
     * Ids handed to the controls and echoed back as the first callback argument; they must stay
     * distinct for the checks in callback to tell the controls apart.
     */
    private static final int KNOPF     = 1;
    private static final int EINGABE   = 2;
    private static final int AUSWAHL   = 3;
    private static final int LISTE     = 4;
    private static final int RADIO     = 5;
    private static final int REGLER    = 6;
    private static final int SCHALTER  = 7;
    private static final int MALFELD   = 8;
    private static final int MALBEREIT = 9;
    private static final int LADEN     = 10;
    private static final int SPEICHERN = 11;

    private MalFeld feld;
    private Ausgabe aus;
    /**
     * Start of the next line segment: null until the first press, then moved to the end of every
     * segment drawn.
     */
    private Point alt;



    public Beispiel()
    {
	Frame frame = new Frame( "Beispiel");
	// Closing the window ends the whole program.
	frame.addWindowListener( new WindowAdapter()
	{
	    public void windowClosing( WindowEvent we)
	    {
		System.exit( 0);
	    }
	});

	String[] farben = { "rot", "gruen", "blau", "gelb"};

	CtrlPanel oben = new CtrlPanel( "oben");
	oben.addItem( new Knopf( "Knopf", this, KNOPF));
	oben.addItem( new Eingabe( "Eingabe", "Hallo", 12, this, EINGABE));
	oben.addItem( new Auswahl( "Auswahl", farben, this, AUSWAHL));
	oben.addItem( new Liste( "Liste", farben, this, LISTE));
	oben.addLast( new Radio( "Radio", new String[] { "eins", "zwei", "drei"}, this, RADIO));

	CtrlPanel mitte = new CtrlPanel( "mitte");
	mitte.addItem( new Regler( "Regler", Ctrl.HORZ, 0, 100, 50, this, REGLER));
	mitte.addItem( new Schalter( "Schalter", false, this, SCHALTER));
	mitte.addItem( new Schild( "Schild", "Ein Schild"));
	mitte.addItem( new Knopf( "Laden", this, LADEN));
	mitte.addLast( new Knopf( "Speichern", this, SPEICHERN));

	// MALBEREIT is the second id, which the tests show is reported once the field's drawing buffer
	// exists.
	feld = new MalFeld( "MalFeld", 300, 200, 400, 300, this, MALFELD, MALBEREIT);
	aus = new Ausgabe( "Ausgabe", 12, 40);
	CtrlPanel unten = new CtrlPanel( "unten");
	unten.addItem( feld);
	unten.addLast( aus);

	CtrlPanel haupt = new CtrlPanel( "Beispiel", Ctrl.VERT, Ctrl.NONE);
	haupt.addItem( oben);
	haupt.addItem( mitte);
	haupt.addLast( unten);

	frame.add( haupt);
	frame.pack();
	frame.setVisible( true);
    }



    /**
     * Logs first and acts afterwards, so load and save clicks also show up in the output. A list
     * with "rot" and "blau" selected arrives as a String array and is logged as "4: rot, blau".
     */
    public void callback( int id, Object src, Object obj)
    {
	if( obj instanceof Maus)
	{
	    Maus m = (Maus) obj;
	    aus.meldung( id + ": Maus " + m.typ + " (" + m.loc.x + "," + m.loc.y + ")");
	    malen( m);
	}
	else if( obj instanceof String[])
	    aus.meldung( id + ": " + String.join( ", ", (String[]) obj));
	else
	    aus.meldung( id + ": " + obj);

	if( id == LADEN)
	    feld.load();
	else if( id == SPEICHERN)
	    feld.save();
    }



    private void malen( Maus m)
    {
	// A drag with no earlier press draws nothing. Otherwise the segment goes into the off-screen
	// buffer, the buffer is shown, and the segment's end becomes the next start, so consecutive
	// drags join into one line.
	if( m.typ == Maus.PRESS)
	    alt = m.loc;
	else if( m.typ == Maus.DRAG && alt != null)
	{
	    Graphics g = feld.getGBuffer();
	    g.setColor( feld.getMalFarbe());
	    g.drawLine( alt.x, alt.y, m.loc.x, m.loc.y);
	    feld.showBuffer();
	    alt = m.loc;
	}
    }



    public static void main( String[] args)
    {
	new Beispiel();
    }
}
