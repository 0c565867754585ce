package garvolia.gui;

import java.awt.Color;

/**

 * garvolia.gui.GUI_CONST.java: colours of the monitor
 */

public interface GUI_CONST {

  Color FrmBgClr= Color.lightGray;
  Color FrmFgClr= Color.black;
  Color PnlBgClr= Color.lightGray;

  // Stat kind k is drawn in ProcClr[k-1], wrapping round; kind 1 is the baseline run.
  Color ProcClr[]= { Color.red, Color.blue, Color.green, Color.magenta, Color.orange, Color.cyan };

} // End of GUI_CONST
