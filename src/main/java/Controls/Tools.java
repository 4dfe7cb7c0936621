package Controls;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.image.MemoryImageSource;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class Tools implements Ctrl
{

	private Tools()	{}

	/**
	 * Liefert den kompletten Dateinamen (einschließlich Pfadname),
	 * falls der übergebene Dateiname eine Datei repräsentiert;
	 * andernfalls wird ein FileDialog erzeugt, wo der Dateiname
	 * ausgewählt werden kann (als Parent des Dialogs wird eine
	 * Komponente unter Reference parent genommen, wobei solange in
	 * der Parenttree nach oben gestiegen wird, bis der Parent ein Frame ist).
	 * Der Mode gibt an, ob die auszuwählende Datei geschrieben
	 * werden soll (FileDialog.SAVE) oder nicht (FileDialog.LOAD).
	 * Ergebnis ist ein kompletter Dateiname (String), null, falls
	 * die Dateiauswahl abgebrochen wurde
	 */
	public static String completeFilename(String filename, int mode, Component parent)
	{
		// An existing file is returned as is; a directory opens the dialog there; a name that is
		// neither gives null.
		if (filename != null) {
			File file = new File(filename);
			if (file.isFile())
				return filename;
			else if (!file.isDirectory()) {
				System.err.println("Tools.completeFilename:: File-Error: "+
					filename + " is neither file nor directory");
				return null;
			}
		}

		// parent needs a Frame among its ancestors; otherwise the walk reaches null and throws.
		Component parentFrame = parent;
		while (!(parentFrame instanceof Frame)) parentFrame = parentFrame.getParent();
		// sollte schon ein Parent sein

		FileDialog fd = new FileDialog((Frame)parentFrame,
				(mode == FileDialog.SAVE ? "Save" : "Load"), mode);
		if (filename != null)
			fd.setDirectory(filename);
		// FileDialog is modal, so this blocks until the user chooses or cancels; a cancel leaves
		// getFile null.
		fd.show();
		if (fd.getFile() == null)
			return null;
		else
			return fd.getDirectory() + fd.getFile();
	} /* completeFilename */

	/**
	 * Reads bytes up to '\n' and drops it; a '\r' stays in the result, and end of file throws
	 * EOFException.
	 */
	private static String getLine (DataInputStream dis) throws IOException
	{
		String s = "";
		char ch;
		while ((ch = (char)dis.readByte()) != '\n') {
			s = s + ch;
		} /* while */
		return s;
	} /* getLine */

	public static Image loadImage (String filename, int typ, Component requester)
	{

		Image img = null;

		switch (typ) {
			case STD:	img = load_std(filename, requester);	break;
			case PPM:	img = load_ppm(filename, requester);	break;
			default:	{
				System.err.println("Tools.loadImage:: Error: Unsupported File-Format: "+typ);
				return null;
			}
		} /* switch */

		return img;
	} /* loadImage */

	public static Image loadImage (String filename, Component requester)
	{
		Image img = loadImage(filename, STD, requester);
		// PPM is tried only when the toolkit load fails.
		if (img == null) img = loadImage(filename, PPM, requester);
		return img;
	} /* loadImage */

	private static Image load_ppm (String filename, Component requester)
	{

		int []data;
		Image img;

		try {
			DataInputStream dis = new DataInputStream(
								new BufferedInputStream(
								new FileInputStream(filename)));

			// Only binary P6 is read; the header must be exactly three lines: magic, "width
			// height" split at the first space, and the maximum, with no comment lines.
			if (!getLine(dis).equals("P6")) return null;

			String line = getLine(dis);
			int k = line.indexOf(' ');
			int dimx = Integer.parseInt(line.substring(0, k));
			int dimy = Integer.parseInt(line.substring(k+1));

			// Maximalwert
			getLine(dis);

			// Each sample is read as one byte, so the skipped maximum must be at most 255.
			int dim = dimx * dimy;
			data = new int[dim];

			for (int i = 0; i < dim; i++) {
				int r = dis.readUnsignedByte();
				int g = dis.readUnsignedByte();
				int b = dis.readUnsignedByte();
				// Packs opaque ARGB; r 0x12, g 0x34, b 0x56 give 0xff123456. Adding works like OR
				// here because the fields do not overlap.
				data[i] = 0xff000000 + (r << 16) + (g << 8) + b;
			} /* for */
			dis.close();

			img = requester.createImage(new MemoryImageSource(dimx, dimy, data, 0, dimx));
		} /* try */

		catch (IOException e) {
			System.err.println("Tools.load_ppm:: IO-Error: "+e);
			return null;
		}
		catch (NumberFormatException e) {
			System.err.println("Tools.load_ppm:: PPM-Format-Error: "+e);
			return null;
		}
		MediaTracker tracker = new MediaTracker(requester);
		try
		{
			tracker.addImage(img, 0);
			tracker.waitForID(0);
		}
		catch (InterruptedException e)
		{
			System.err.println("Tools.load_ppm:: Load-Interrupted: "+e);
			return null;
		}
		// An image with the ERRORED flag gives null.
		if ((tracker.statusID(0, false) & MediaTracker.ERRORED) == 0)
			return img;
		else
			return null;
	} /* load_ppm */

	private static Image load_std (String filename, Component requester)
	{

		Image img = requester.getToolkit().getImage(filename);
		MediaTracker tracker = new MediaTracker(requester);
		try
		{
			tracker.addImage(img, 0);
			tracker.waitForID(0);
		}
		catch (InterruptedException e)
		{
			System.err.println("Tools.load_std:: Load-Interrupted: "+e);
			return null;
		}
		if ((tracker.statusID(0, false) & MediaTracker.ERRORED) == 0)
			return img;
		else
			return null;
	} /* load_std */

	public static void validateApp (Component requester)
	{
		// requester needs a Frame ancestor; pack then resizes that frame to its preferred size.
		Component req = requester;
		while (!(req instanceof Frame)) req = req.getParent();
		// Frame sollte schon einer sein

		req.validate();
		((Frame)req).pack();
	} /* validateApp */

} /* Klassendefinition */
