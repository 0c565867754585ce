package garvolia.gui;

import java.awt.GridLayout;
import java.awt.Panel;

import jdis.PDUGrapher;

/**

 * garvolia.gui.PDUColorPanel.java: key of the PDU classes, each name on its colour
 */

public class PDUColorPanel extends Panel {

  public PDUColorPanel(){
	setLayout( new GridLayout(PDUGrapher.NAMES.length, 1, 1, 1));
	for(int i= 0; i< PDUGrapher.NAMES.length; ++i){
		myLabel key= new myLabel(PDUGrapher.NAMES[i]);
		key.setBackground(PDUGrapher.COLORS[i]);
		add(key);
	}
  }

} // End of PDUColorPanel
