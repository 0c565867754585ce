package garvolia.gui;

import java.awt.Label;

/**

 * garvolia.gui.myLabel.java: label of the monitor
 */

public class myLabel extends Label {

  public myLabel(){ super(); }

  public myLabel(String text){ super(text); }

} // End of myLabel
