/*
 * Shared constants for every CtrlBox: default padding and colors, frame modes, panel orientations,
 * anchor codes and file modes.
 */
package Controls;

import java.awt.Color;

public interface Ctrl

{

    public static final int PAD = 5;
    public static final Color FG = Color.black;
    public static final Color BG = Color.lightGray;


    /**
     * Frame modes stored in CtrlBox.rand and chosen in its paint switch.
     */
    public static final int NONE = 0;
    public static final int RAND = 1;
    public static final int NAME = 2;


    public static final int HORZ  = 0;
    public static final int VERT  = 1;


    /**
     * These equal GridBagConstraints.CENTER through NORTHWEST, so addBag can store them directly
     * in gbc.anchor.
     */
    public static final int C  = 10;
    public static final int N  = 11;
    public static final int NE = 12;
    public static final int E  = 13;
    public static final int SE = 14;
    public static final int S  = 15;
    public static final int SW = 16;
    public static final int W  = 17;
    public static final int NW = 18;


    /**
     * Mode passed to Tools.completeFilename by MalFeld.load and save.
     */
    public static final int LOAD = 0;
    public static final int SAVE = 1;

    public static final int STD = 0;
    public static final int PPM = 1;


}
