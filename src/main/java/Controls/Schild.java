/*
 * Schild is a text label, centered inside a titled box. The box has a border unless bd is false.
 * The text can be read back and replaced, and chgColors recolors the box and the label, with null
 * colors falling back to Ctrl.FG and Ctrl.BG.
 */
package Controls;

import java.awt.Color;
import java.awt.Label;

public class Schild extends CtrlBox
{

	private Label label;

	public Schild (String title, String text)
	{
		this(title, text, true, null, null, null, null);
	} /* Konstruktor */

	public Schild (String title, String text, Color fout, Color fin, Color fg, Color bg)
	{
		this(title, text, true, fout, fin, fg, bg);
	} /* Konstruktor */

	public Schild (String title, String text, boolean bd)
	{
		this(title, text, bd, null, null, null, null);
	} /* Konstruktor */

	public Schild (String title, String text, boolean bd,
				Color fout, Color fin, Color fg, Color bg)
	{
		// bd chooses between the RAND border and none, and the shorter constructors default to a
		// border.
		super(title, (bd ? RAND : NONE), fout, fin);

		label = new Label(text, Label.CENTER);
		label.setForeground(fg == null ? Ctrl.FG : fg);
		label.setBackground(bg == null ? Ctrl.BG : bg);
		addBag(label, 0, 0, 1, 1);
	} /* Konstruktor */

	public void chgColors (Color fout, Color fin, Color fg, Color bg)
	{
		super.chgBoxColors(fout, fin);
		label.setForeground(fg == null ? Ctrl.FG : fg);
		label.setBackground(bg == null ? Ctrl.BG : bg);
	} /* chgColors */

	public String getValue ()
	{
		return label.getText();
	} /* getValue */

	public void setValue (String text)
	{
		label.setText(text);
	} /* setValue */

} /* Klassendefinition */
