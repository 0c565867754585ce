package garvolia.gui;

import java.awt.TextField;

/**

 * garvolia.gui.myTxtField.java: text field of the monitor
 */

public class myTxtField extends TextField {

  public myTxtField(int columns){ super(columns); }

} // End of myTxtField
