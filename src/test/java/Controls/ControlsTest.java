/*
 * JUnit tests for the control classes, each run against real AWT components in a visible frame, so
 * a display is needed. A test builds a control, shows it with zeige, picks out the inner AWT
 * widget with teil, and dispatches synthetic events to that widget on the event thread with sende.
 * Every callback is recorded in one shared queue, which aufruf then reads and checks for id and
 * source. sende empties the queue before dispatching, so any callback that comes earlier, such as
 * the buffer-ready report, must be read first. Frames opened by zeige are disposed after each
 * test.
 */
package Controls;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ControlsTest
{
	/**
	 * Each entry is {id, src, obj} in callback order; the queue is safe to fill on the event
	 * thread and read on the test thread.
	 */
	private final BlockingQueue<Object[]> aufrufe = new LinkedBlockingQueue<>();
	private final CB cb = (id, src, obj) -> aufrufe.add(new Object[] { id, src, obj });
	private final List<Frame> frames = new ArrayList<>();

	@TempDir
	File tmp;

	@AfterEach
	void schliessen ()
	{
		// Only frames created through zeige are recorded here and released.
		for (Frame f : frames) f.dispose();
	}

	/** Zeigt die Komponenten in einem Frame und wartet, bis er sichtbar ist. */
	private Frame zeige (Component... comps) throws Exception
	{
		Frame f = new Frame("Test");
		frames.add(f);
		f.setLayout(new FlowLayout());
		for (Component c : comps) f.add(c);
		f.pack();
		f.setVisible(true);
		// An empty task run and waited for on the event thread lets the events already queued by
		// showing the frame be handled first.
		EventQueue.invokeAndWait(() -> {});
		assertTrue(f.isShowing());
		return f;
	}

	/** Liefert die n-te Komponente der Klasse k in c. */
	private static <T> T teil (Container c, Class<T> k, int n)
	{
		for (Component comp : c.getComponents())
			if (k.isInstance(comp) && n-- == 0) return k.cast(comp);
		throw new AssertionError(k.getSimpleName() + " fehlt");
	}

	/** Stellt die Ereignisse auf dem Event-Thread an ihre Quellen zu. */
	private void sende (AWTEvent... events) throws Exception
	{
		EventQueue.invokeAndWait(() -> {
			// Clearing happens on the event thread right before dispatch, so after the call the
			// queue holds only callbacks made while these events were handled.
			aufrufe.clear();
			for (AWTEvent e : events) ((Component)e.getSource()).dispatchEvent(e);
		});
	}

	/** Wartet auf den nächsten Callback, prüft id und src und liefert obj. */
	private Object aufruf (int id, Object src) throws Exception
	{
		// Waits at most five seconds; a null result means no callback came in that time.
		Object[] a = aufrufe.poll(5, TimeUnit.SECONDS);
		assertNotNull(a, "kein Callback");
		assertEquals(id, a[0]);
		assertSame(src, a[1]);
		return a[2];
	}

	private static ItemEvent item (Component c, Object item)
	{
		// The component must be ItemSelectable, otherwise the cast throws.
		return new ItemEvent((java.awt.ItemSelectable)c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED);
	}

	@Test
	void knopf () throws Exception
	{
		Knopf k = new Knopf("Knopf", cb, 3);
		zeige(k);
		Button b = teil(k, Button.class, 0);
		sende(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, "Knopf"));
		// A button press reports no value object.
		assertNull(aufruf(3, k));
	}

	@Test
	void eingabe () throws Exception
	{
		Eingabe e = new Eingabe("Eingabe", "", 10, cb, 4);
		zeige(e);
		e.setText("Hallo");
		assertEquals("Hallo", e.getText());
		TextField tf = teil(e, TextField.class, 0);
		sende(new ActionEvent(tf, ActionEvent.ACTION_PERFORMED, "Hallo"));
		// Pressing Enter in the field reports the current text.
		assertEquals("Hallo", aufruf(4, e));
	}

	@Test
	void ausgabeUndSchild () throws Exception
	{
		Ausgabe a = new Ausgabe("Ausgabe", 5, 20);
		Schild s = new Schild("Schild", "alt");
		zeige(a, s);
		a.meldung("eins");
		a.meldung("zwei");
		// Each message is appended as its own line ending in a newline.
		assertEquals("eins\nzwei\n", teil(a, TextArea.class, 0).getText());
		s.setValue("neu");
		assertEquals("neu", teil(s, Label.class, 0).getText());
	}

	@Test
	void auswahl () throws Exception
	{
		Auswahl a = new Auswahl("Auswahl", new String[] { "rot", "gruen", "blau" }, cb, 5);
		zeige(a);
		Choice ch = teil(a, Choice.class, 0);
		// The Choice is selected before the event is sent, so its state matches what the event
		// claims.
		ch.select(2);
		sende(item(ch, "blau"));
		assertEquals("blau", aufruf(5, a));
		a.setActiveItem("gruen");
		assertEquals("gruen", a.getActiveItem());
	}

	@Test
	void liste () throws Exception
	{
		Liste l = new Liste("Liste", new String[] { "a", "b", "c", "d" }, cb, 6);
		zeige(l);
		java.awt.List lst = teil(l, java.awt.List.class, 0);
		lst.select(0);
		lst.select(2);
		sende(item(lst, 2));
		// The event names only index 2, yet the callback carries every selected item in list
		// order.
		assertArrayEquals(new String[] { "a", "c" }, (String[])aufruf(6, l));

		l.selectItem("d");
		l.deselectItem("a");
		assertArrayEquals(new String[] { "c", "d" }, l.getSelectedItems());
		// Names that are not in the list leave the selection unchanged.
		l.selectItem("x");
		l.deselectItem("x");
		assertArrayEquals(new String[] { "c", "d" }, l.getSelectedItems());
	}

	@Test
	void radio () throws Exception
	{
		Radio r = new Radio("Radio", new String[] { "eins", "zwei", "drei" }, cb, 7);
		zeige(r);
		// Without any action, the first entry is active.
		assertEquals("eins", r.getActiveItem());
		Checkbox zwei = teil(r, Checkbox.class, 1);
		zwei.setState(true);
		sende(item(zwei, "zwei"));
		assertEquals("zwei", aufruf(7, r));
		r.setActiveItem("drei");
		assertEquals("drei", r.getActiveItem());
		assertTrue(teil(r, Checkbox.class, 2).getState());
	}

	private void schiebe (Scrollbar sb, int wert) throws Exception
	{
		// The scrollbar value is set first, so the control sees the same value the event reports.
		sb.setValue(wert);
		sende(new AdjustmentEvent(sb, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, wert));
	}

	@Test
	void regler () throws Exception
	{
		Regler h = new Regler("H", Ctrl.HORZ, 0, 10, 5, cb, 8);
		Regler v = new Regler("V", Ctrl.VERT, 0, 10, 5, cb, 9);
		zeige(h, v);

		schiebe(teil(h, Scrollbar.class, 0), 7);
		assertEquals(7, aufruf(8, h));
		// The horizontal control's value label is its second Label.
		assertEquals("7", teil(h, Label.class, 1).getText());
		schiebe(teil(h, Scrollbar.class, 0), 7);
		// An empty queue is enough here, with no waiting, because the callback is made during
		// dispatch inside sende.
		assertTrue(aufrufe.isEmpty(), "Callback ohne Änderung");

		// senkrecht ist oben das Maximum
		schiebe(teil(v, Scrollbar.class, 0), 0);
		assertEquals(10, aufruf(9, v));
		assertEquals("10", teil(v, Label.class, 0).getText());

		// With min 10, max 0 and start -5, the start becomes 0, and setting 20 gives 10, so the
		// range is read as 0 to 10 and values are clamped to it.
		Regler r = new Regler("R", Ctrl.HORZ, 10, 0, -5);
		assertEquals(0, r.getValue());
		r.setValue(20);
		assertEquals(10, r.getValue());
	}

	@Test
	void schalter () throws Exception
	{
		Schalter s = new Schalter("Schalter", false, cb, 10);
		zeige(s);
		Checkbox box = teil(s, Checkbox.class, 0);
		box.setState(true);
		sende(item(box, "Schalter"));
		// The switch reports its new state as a Boolean.
		assertEquals(Boolean.TRUE, aufruf(10, s));
		s.setValue(false);
		assertFalse(s.getValue());
	}

	@Test
	void ctrlPanel () throws Exception
	{
		CtrlPanel horz = new CtrlPanel("horz", Ctrl.HORZ, Ctrl.NONE);
		CtrlPanel vert = new CtrlPanel("vert", Ctrl.VERT, Ctrl.NONE);
		for (String n : new String[] { "a", "b", "c" }) {
			horz.addItem(new Schild(n, n));
			vert.addItem(new Schild(n, n));
		}
		Frame f = zeige(horz, vert);
		for (int i = 0; i < 3; i++) {
			// Horizontal panels put item i in column i of row 0; vertical panels put it in row i
			// of column 0.
			assertEquals(i, ((GridBagLayout)horz.getLayout()).getConstraints(horz.getComponent(i)).gridx);
			assertEquals(0, ((GridBagLayout)horz.getLayout()).getConstraints(horz.getComponent(i)).gridy);
			assertEquals(0, ((GridBagLayout)vert.getLayout()).getConstraints(vert.getComponent(i)).gridx);
			assertEquals(i, ((GridBagLayout)vert.getLayout()).getConstraints(vert.getComponent(i)).gridy);
		}

		// Items are found by the name given at construction; a missing name gives null.
		Component b = horz.getItem("b");
		assertSame(horz.getComponent(1), b);
		int breite = f.getWidth();
		horz.hideItem("b");
		assertFalse(b.isVisible());
		// Hiding or deleting an item repacks the frame, so it gets narrower; showing the item
		// again restores the old width.
		assertTrue(f.getWidth() < breite, "Frame nicht neu gepackt");
		horz.showItem(b);
		assertTrue(b.isVisible());
		assertEquals(breite, f.getWidth());
		horz.delItem("b");
		assertNull(horz.getItem("b"));
		assertTrue(f.getWidth() < breite, "Frame nicht neu gepackt");
		Component c = horz.getItem("c");
		// hideItem, showItem and delItem also accept the component itself instead of its name.
		horz.hideItem(c);
		assertFalse(c.isVisible());
		horz.showItem("c");
		assertTrue(c.isVisible());
		breite = f.getWidth();
		horz.delItem(c);
		assertEquals(1, horz.getComponentCount());
		assertTrue(f.getWidth() < breite, "Frame nicht neu gepackt");

		PrintStream err = System.err;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		System.setErr(new PrintStream(puffer, true));
		try {
			vert.hideItem("x");
			vert.showItem("x");
			vert.delItem("x");
		} finally {
			System.setErr(err);
		}
		assertEquals(3, vert.getComponentCount());
		// A limit of -1 keeps empty trailing parts, so the number of parts minus one is the number
		// of "not found" messages: one for each call with an unknown name.
		assertEquals(3, puffer.toString().split("not found", -1).length - 1);
	}

	@Test
	void malFeldZeichnen () throws Exception
	{
		MalFeld m = new MalFeld("MalFeld", 100, 80, 200, 150, cb, 11, 12);
		// There is no drawing buffer until the field is shown.
		assertNull(m.getGBuffer());
		zeige(m);
		DBCanvas canvas = teil(m, SBCanvas.class, 0).getCanvas();
		// The ready callback comes from the inner canvas, not from the MalFeld, and must be read
		// before sende clears the queue.
		assertNull(aufruf(12, canvas));
		assertNotNull(m.getGBuffer());

		long t = System.currentTimeMillis();
		sende(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, t, InputEvent.BUTTON1_DOWN_MASK, 10, 20, 1, false, MouseEvent.BUTTON1),
			new MouseEvent(canvas, MouseEvent.MOUSE_DRAGGED, t, InputEvent.BUTTON1_DOWN_MASK, 30, 40, 0, false, MouseEvent.BUTTON1),
			new MouseEvent(canvas, MouseEvent.MOUSE_RELEASED, t, 0, 30, 40, 1, false, MouseEvent.BUTTON1));
		// A press, a drag and a release give three Maus records in order; the release keeps the
		// last drag point.
		int[] typen = { Maus.PRESS, Maus.DRAG, Maus.RELEASE };
		Point[] punkte = { new Point(10, 20), new Point(30, 40), new Point(30, 40) };
		for (int i = 0; i < 3; i++) {
			Maus maus = (Maus)aufruf(11, m);
			assertEquals(typen[i], maus.typ);
			assertEquals(punkte[i], maus.loc);
		}
	}

	/** Erwartete PPM-Datei (P6) mit den Pixeln als RGB. */
	private static byte[] ppm (int w, int h, int... rgb)
	{
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		// P6 header: magic, width and height, maximum sample value 255, then 3 raw bytes per pixel
		// with no separators.
		byte[] kopf = ("P6\n" + w + " " + h + "\n255\n").getBytes();
		os.write(kopf, 0, kopf.length);
		for (int p : rgb) {
			// Shifts bind tighter than &, so 0x0a141e is written as bytes 0x0a, 0x14, 0x1e.
			os.write(p >> 16 & 0xff);
			os.write(p >> 8 & 0xff);
			os.write(p & 0xff);
		}
		return os.toByteArray();
	}

	private byte[] speichere (MalFeld m) throws Exception
	{
		File f = new File(tmp, "ganz.ppm");
		f.createNewFile();
		// The one-argument save writes the whole current image.
		m.save(f.getPath());
		return Files.readAllBytes(f.toPath());
	}

	@Test
	void malFeldSpeichernUndLaden () throws Exception
	{
		MalFeld m = new MalFeld("MalFeld", 100, 80, 60, 40, cb, 1, 2);
		zeige(m);
		// The buffer-ready callback must be taken off the queue before the buffer is used.
		aufruf(2, teil(m, SBCanvas.class, 0).getCanvas());
		int w = 0xffffff, c = 0x0a141e;
		Graphics g = m.getGBuffer();
		g.setColor(Color.white);
		g.fillRect(0, 0, 60, 40);
		g.setColor(new Color(c));
		g.fillRect(5, 5, 10, 10);

		File bild = new File(tmp, "bild.ppm");
		bild.createNewFile();
		// This saves a 3x2 region at (4,4). Row y=4 is above the square, which starts at (5,5), so
		// it is all white. Row y=5 is white at x=4 and colour c at x=5 and 6, which gives
		// w,w,w,w,c,c.
		m.save(bild.getPath(), 4, 4, 3, 2);
		byte[] erwartet = ppm(3, 2, w, w, w, w, c, c);
		assertArrayEquals(erwartet, Files.readAllBytes(bild.toPath()));

		m.load(bild.getPath());
		// After loading, the whole image equals the saved region, so loading replaces the buffer
		// with the file's size and pixels.
		assertArrayEquals(erwartet, speichere(m));

		BufferedImage bi = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		int[] rgb = { 0xff0000, 0x00ff00, 0x0000ff, 0x123456 };
		bi.setRGB(0, 0, 2, 2, rgb, 0, 2);
		File png = new File(tmp, "bild.png");
		ImageIO.write(bi, "png", png);
		m.load(png.getPath());
		// A PNG loads as well, and saving it again gives its exact RGB pixels.
		assertArrayEquals(ppm(2, 2, rgb), speichere(m));

		// ASCII-PPM (P3) liest load_ppm nicht
		File text = new File(tmp, "text.ppm");
		Files.write(text.toPath(), "P3\n1 1\n255\n0 0 0\n".getBytes());
		Graphics vorher = m.getGBuffer();
		m.load(text.getPath());
		// A load that fails keeps the same buffer and the same pixels.
		assertSame(vorher, m.getGBuffer());
		assertArrayEquals(ppm(2, 2, rgb), speichere(m));
	}

	@Test
	void tools () throws Exception
	{
		File datei = new File(tmp, "da.txt");
		datei.createNewFile();
		// For loading, an existing path comes back as given, and a missing file gives null.
		assertEquals(datei.getPath(), Tools.completeFilename(datei.getPath(), Ctrl.LOAD, null));
		assertNull(Tools.completeFilename(new File(tmp, "fehlt").getPath(), Ctrl.LOAD, null));

		Schild s = new Schild("Schild", "Text");
		Panel p = new Panel();
		p.add(s);
		Frame f = zeige(p);
		// A file that is not an image gives null.
		assertNull(Tools.loadImage(datei.getPath(), 7, s));
		f.setSize(500, 400);
		// After the frame is resized by hand, validateApp packs it back to its preferred size.
		Tools.validateApp(s);
		assertEquals(f.getPreferredSize(), f.getSize());
	}

	@Test
	void farben () throws Exception
	{
		Eingabe e = new Eingabe("Eingabe", "", 5);
		zeige(e);
		TextField tf = teil(e, TextField.class, 0);
		// The first pair sets the control's own foreground and background; the second pair sets
		// the inner field's.
		e.chgColors(Color.red, Color.blue, Color.green, Color.yellow);
		assertEquals(Color.red, e.getForeground());
		assertEquals(Color.blue, e.getBackground());
		assertEquals(Color.green, tf.getForeground());
		assertEquals(Color.yellow, tf.getBackground());
		// Null resets each colour to the defaults Ctrl.FG and Ctrl.BG.
		e.chgColors(null, null, null, null);
		assertEquals(Ctrl.FG, e.getForeground());
		assertEquals(Ctrl.BG, e.getBackground());
		assertEquals(Ctrl.FG, tf.getForeground());
		assertEquals(Ctrl.BG, tf.getBackground());
	}
}
