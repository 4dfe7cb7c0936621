/*
 * Schalter is a single on/off Checkbox labeled with the title, inside a box that has no border
 * unless bd is true. When a CB is given, each toggle sends the new state as a Boolean with this
 * control's id. getValue and setValue read and set the checkbox state directly.
 */
package Controls;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class Schalter extends CtrlBox implements ItemListener
{

	private Checkbox cbox;
	private CB cb;
	private int id;

	public Schalter (String title, boolean initstate)
	{
		// Unlike Radio, Regler and Schild, the shorter constructors here pass false for the
		// border.
		this(title, initstate, null, 0, false, null, null, null, null);
	} /* Konstruktor */

	public Schalter (String title, boolean initstate, CB cb, int id)
	{
		this(title, initstate, cb, id, false, null, null, null, null);
	} /* Konstruktor */

	public Schalter (String title, boolean initstate, CB cb, int id,
				Color fout, Color fin, Color fg, Color bg)
	{
		this(title, initstate, cb, id, false, fout, fin, fg, bg);
	} /* Konstruktor */

	public Schalter (String title, boolean initstate, CB cb, int id, boolean bd)
	{
		this(title, initstate, cb, id, bd, null, null, null, null);
	} /* Konstruktor */

	public Schalter (String title, boolean initstate, CB cb, int id, boolean bd,
				Color fout, Color fin, Color fg, Color bg)
	{
		super(title, (bd ? RAND : NONE), fout, fin);
		this.cb = cb;
		this.id = id;

		cbox = new Checkbox(title, initstate);
		cbox.setForeground(fg == null ? Ctrl.FG : fg);
		cbox.setBackground(bg == null ? Ctrl.BG : bg);
		// The listener is attached only when cb is non-null, so itemStateChanged can rely on it.
		if (cb != null)
			cbox.addItemListener(this);
		addBag(cbox, 0, 0, 1, 1);
	} /* Konstruktor */

	public void chgColors (Color fout, Color fin, Color fg, Color bg)
	{
		super.chgBoxColors(fout, fin);
		cbox.setForeground(fg == null ? Ctrl.FG : fg);
		cbox.setBackground(bg == null ? Ctrl.BG : bg);
	} /* chgColors */

	public boolean getValue ()
	{
		return cbox.getState();
	} /* getValue */

	public void itemStateChanged (ItemEvent ie)
	{
		cb.callback(id, this, new Boolean(cbox.getState()));
	} /* itemStateChanged */

	public void setValue (boolean state)
	{
		// This changes the state without calling cb itself.
		cbox.setState(state);
	} /* setValue */

} /* Klassendefinition */
