package garvolia.gui;

import java.awt.GridLayout;
import java.awt.Panel;

/**

 * garvolia.gui.ProcColorPanel.java: key of the stat kinds, each name on its colour
 */

public class ProcColorPanel extends Panel implements GUI_CONST {

  public ProcColorPanel(){
	setLayout( new GridLayout(ProcClr.length, 1, 1, 1));
	for(int i= 0; i< ProcClr.length; ++i){
		myLabel key= new myLabel("Proc " + (i+1));
		key.setBackground(ProcClr[i]);
		add(key);
	}
  }

} // End of ProcColorPanel
