/*
 * Radio builds a bordered box of radio buttons, one Checkbox per choice, all in a single
 * CheckboxGroup so only one is selected at a time. The first choice starts selected. When a CB is
 * supplied, each selection change is reported through cb.callback with this control's id and the
 * selected label. getActiveItem and setActiveItem read and change the selection by label.
 */
package Controls;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class Radio extends CtrlBox implements ItemListener
{

	private CheckboxGroup rbox;
	private Checkbox cboxes[];
	private CB cb;
	private int id;

	public Radio (String title, String[] choices)
	{
		this(title, choices, null, 0, true, null, null, null, null);
	} /* Konstruktor */

	public Radio (String title, String[] choices, CB cb, int id)
	{
		this(title, choices, cb, id, true, null, null, null, null);
	} /* Konstruktor */

	public Radio (String title, String[] choices, CB cb, int id,
				Color fout, Color fin, Color fg, Color bg)
	{
		this(title, choices, cb, id, true, fout, fin, fg, bg);
	} /* Konstruktor */

	public Radio (String title, String[] choices, CB cb, int id, boolean bd)
	{
		this(title, choices, cb, id, bd, null, null, null, null);
	} /* Konstruktor */

	public Radio (String title, String[] choices, CB cb, int id, boolean bd,
				Color fout, Color fin, Color fg, Color bg)
	{
		// bd picks the RAND border style or none; every shorter constructor passes true.
		super(title, (bd ? RAND : NONE), fout, fin);
		this.cb = cb;
		this.id = id;

		rbox = new CheckboxGroup();
		cboxes = new Checkbox[choices.length];
		for (int i = 0; i < choices.length; i++) {
			cboxes[i] = new Checkbox(choices[i], false, rbox);
			cboxes[i].setForeground(fg == null ? Ctrl.FG : fg);
			cboxes[i].setBackground(bg == null ? Ctrl.BG : bg);
			// The listener is attached only when a callback exists, so itemStateChanged never runs
			// with a null cb.
			if (cb != null)
				cboxes[i].addItemListener(this);
			// Choice i goes into row i of column 0, anchored west, and the first and last rows get
			// extra spacing of 5.
			addBag(cboxes[i], 0, i, 1, 1, GridBagConstraints.WEST, (i == 0 ? 5 : 0), (i == choices.length - 1 ? 5 : 0), 5, 5);
		}
		// choices must hold at least one entry, or indexing cboxes[0] throws.
		rbox.setSelectedCheckbox(cboxes[0]);
	} /* Konstruktor */

	public void chgColors (Color fout, Color fin, Color fg, Color bg)
	{
		super.chgBoxColors(fout, fin);
		for (int i = 0; i < cboxes.length; i++) {
			cboxes[i].setForeground(fg == null ? Ctrl.FG : fg);
			cboxes[i].setBackground(bg == null ? Ctrl.BG : bg);
		}
	} /* chgColors */

	public String getActiveItem ()
	{
		return rbox.getSelectedCheckbox().getLabel();
	} /* getActiveItem */

	public void itemStateChanged (ItemEvent ie)
	{
		// The group's current selection supplies the label, not the event's item.
		cb.callback(id, this, rbox.getSelectedCheckbox().getLabel());
	} /* itemStateChanged */

	public void setActiveItem (String choice)
	{
		// A label with no match leaves the selection as it was, and with duplicate labels the
		// first match wins.
		for (int i = 0; i < cboxes.length; i++)
			if (choice.equals(cboxes[i].getLabel())) {
				rbox.setSelectedCheckbox(cboxes[i]);
				break;
			}
	} /* setActiveItem */

} /* Klassendefinition */
