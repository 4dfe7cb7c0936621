/*
 * Regler shows an integer slider in a bordered box: a Scrollbar, a label with the current value,
 * and the title. Values run from min to max, and the scrollbar holds an offset from that range. A
 * horizontal slider stores val - min, and any other orient stores max - val so the top is the
 * largest value. Changes by the user update the label and, if a CB is given, report the new value
 * as an Integer.
 */
package Controls;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class Regler extends CtrlBox implements AdjustmentListener
{

	private Scrollbar slider;
	private Label valueLabel;
	private int orient, val, min, max;
	private CB cb;
	private int id;

	public Regler (String title, int orient, int min, int max, int val)
	{
		this(title, orient, min, max, val, null, 0, true, null, null, null, null);
	} /* Konstruktor */

	public Regler (String title, int orient, int min, int max, int val, CB cb, int id)
	{
		this(title, orient, min, max, val, cb, id, true, null, null, null, null);
	} /* Konstruktor */

	public Regler (String title, int orient, int min, int max, int val, CB cb, int id,
				Color fout, Color fin, Color fg, Color bg)
	{
		this(title, orient, min, max, val, cb, id, true, fout, fin, fg, bg);
	} /* Konstruktor */

	public Regler (String title, int orient, int min, int max, int val, CB cb, int id, boolean bd)
	{
		this(title, orient, min, max, val, cb, id, bd, null, null, null, null);
	} /* Konstruktor */

	public Regler (String title, int orient, int min, int max, int val, CB cb, int id, boolean bd,
				Color fout, Color fin, Color fg, Color bg)
	{
		super(title, (bd ? RAND : NONE), fout, fin);
		int tmpi = 0;
		// Reversed bounds are swapped, so min 10 and max 0 become the range 0 to 10.
		if (min > max) {
			tmpi = min;
			min = max;
			max = tmpi;
		}
		// The start value is clamped into the range, so 15 in the range 0 to 10 becomes 10.
		if (val < min) val = min;
		if (val > max) val = max;

		this.orient = orient;
		this.min = min;
		this.max = max;
		this.val = val;
		this.cb = cb;
		this.id = id;

		if (orient == HORZ) {
			valueLabel = new Label(String.valueOf(val), Label.CENTER);
			// With a visible amount of 1 and a maximum of 1 + max - min, positions run from 0 to
			// max - min; for min -5, max 5 and val 2, the position is 7 and the maximum 11.
			slider = new Scrollbar(Scrollbar.HORIZONTAL, val - min, 1, 0, 1 + max - min);
			addBag(new Label(title + ":", Label.CENTER), 0, 0, 1, 1, GridBagConstraints.EAST, 5, 5, 5, 0);
			addBag(valueLabel, 1, 0, 1, 1, GridBagConstraints.CENTER, 5, 5, 0, 0);
			addBag(slider, 2, 0, 1, 1, GridBagConstraints.WEST, 5, 5, 0, 5);
		} else {
			valueLabel = new Label(String.valueOf(val), Label.CENTER);
			// The vertical mapping is inverted: with max 5 and val 2 the position is 3, and val
			// equal to max sits at position 0.
			slider = new Scrollbar(Scrollbar.VERTICAL, max - val, 1, 0, 1 + max - min);
			addBag(valueLabel, 0, 0, 1, 1, GridBagConstraints.NORTH, 5, 0, 5, 5);
			addBag(slider, 0, 1, 1, 1, GridBagConstraints.CENTER, 0, 0, 5, 5);
			addBag(new Label(title, Label.CENTER), 0, 2, 1, 1, GridBagConstraints.SOUTH, 0, 5, 5, 5);

		}
		slider.setForeground(fg == null ? Ctrl.FG : fg);
		slider.setBackground(bg == null ? Ctrl.BG : bg);
		slider.addAdjustmentListener(this);
	} /* Konstruktor */

	public void adjustmentValueChanged (AdjustmentEvent ae)
	{
		int pos = ae.getValue();
		// The position is mapped back by the same rule; at vertical position 3 with max 5 the
		// value is 2.
		int newVal = (orient == HORZ) ? (pos + min) : (max - pos);
		// Events that leave the value unchanged cause no label update and no callback.
		if (newVal != val) {
			val = newVal;
			valueLabel.setText(String.valueOf(val));
			if (cb != null)	cb.callback(id, this, new Integer(val));
		}
	} /* adjustmentValueChanged */

	public void chgColors (Color fout, Color fin, Color fg, Color bg)
	{
		super.chgBoxColors(fout, fin);
		slider.setForeground(fg == null ? Ctrl.FG : fg);
		slider.setBackground(bg == null ? Ctrl.BG : bg);
	} /* chgColors */

	public int getValue ()
	{
		int pos = slider.getValue();
		// The result is read from the scrollbar, not from val, and uses the same mapping.
		return (orient == HORZ ? (pos + min) : (max - pos));
	} /* getValue */

	public void setValue (int value)
	{
		// Out-of-range values are clamped as in the constructor, and no callback is made here.
		if (value < min) value = min;
		if (value > max) value = max;
		val = value;

		if (orient == HORZ)
			slider.setValue(val - min);
		else
			slider.setValue(max - val);
		valueLabel.setText(String.valueOf(val));
	} /* setValue */

} /* Klassendefinition */
