/*
 * Builds the tester's main window from a multicast address, a multicast port and a stat UDP port.
 * It echoes the three values to standard output and adds a "Testing" menu. It then puts a
 * CMSMonitor panel, built from the same values, into the frame. Close is the only menu item wired
 * to actionPerformed, which tears the window down and ends the process.
 */
package garvolia.gui;

import garvolia.monitor_2;

import java.awt.CheckboxMenuItem;
import java.awt.Frame;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.UnknownHostException;

/**

 * class CMSFrame
 */

public class CMSFrame implements ActionListener{

 /**
  * These defaults come from monitor_2, but the constructor overwrites all three, so they hold only
  * until it runs.
  */
 String mCastAddress= monitor_2.DEFAULT_MCAST;
 int    gPortNumber = monitor_2.DEFAULT_MPORT;
 int    collectUdpPort=monitor_2.DEFAULT_COLLECTUDPPORT;

 /**
  * The window this object builds and owns; actionPerformed needs it to dispose it on Close.
  */
 Frame fr; 

  /** 
   * Constructor
   */
  public CMSFrame(String mAddr, int portNumber, int statPort){
 
	mCastAddress= mAddr;
   	gPortNumber= portNumber;
   	collectUdpPort= statPort;
		
	System.out.println(  new StringBuffer(" Multicast Address .....:").append( mCastAddress ).toString() );
	System.out.println(  new StringBuffer(" Multicast Port number .:").append( gPortNumber ).toString() );
	System.out.println(  new StringBuffer(" Stat UDP Port .........:").append( collectUdpPort ).toString() );
   
   fr= new Frame();
   MenuBar mb = new MenuBar();
            
   Menu Testing  = new Menu ("Testing");
   MenuItem estMi  = new MenuItem("ESPDU");
   MenuItem detMi  = new MenuItem("Detonation");
   MenuItem fireMi = new MenuItem("Fire");
   MenuItem playMi = new MenuItem("Play File"); 
   CheckboxMenuItem receivePDUs= new CheckboxMenuItem ("Receive PDUs");
   MenuItem graphicsMi = new MenuItem("Graphics");
   MenuItem closeMi = new MenuItem("Close");
   // No action command is set, so the event carries the label "Close", and actionPerformed matches
   // on that exact text; renaming the item means changing that check too.
   closeMi.addActionListener( this ); 

   Testing.add(estMi);
   Testing.add(detMi);
   Testing.add(fireMi);
   Testing.add(playMi);
   Testing.add(receivePDUs);
   Testing.add(graphicsMi);
   Testing.add(closeMi);

   mb.add( Testing );
   fr.setMenuBar(mb);
   fr.setBackground( GUI_CONST.FrmBgClr );	
   fr.setForeground( GUI_CONST.FrmFgClr);	

   // If CMSMonitor throws, the exception type and its cause are printed and the frame is never
   // shown.
   try {
          // Create the CMS monitor panel and show it.
          CMSMonitor mon= 
		new CMSMonitor(fr, mCastAddress , gPortNumber , collectUdpPort );
	  fr.add(mon);
   	  fr.setTitle(" CMS Performance Tester ");
   	  fr.pack();	
   	  // Runs after pack, so the packed size is replaced by a fixed 970 by 700 window placed at
   	  // (100, 100).
   	  fr.setBounds(100,100,970,700);
   	  fr.show();

		} catch (UnknownHostException e) {
		    System.out.println( new StringBuffer(" UnknownHostException ").append( e.getMessage() ).toString() );
		} catch (IOException	e) {
		    System.out.println( new StringBuffer(" IOException ").append( e.getMessage() ).toString() );
		}

    		
  }   

  
  public void actionPerformed(ActionEvent ae){
	String cmd= ae.getActionCommand(); 
	if( cmd.equals("Close")){
		fr.toBack();
		fr.removeAll();
		fr.dispose();
		// Exits the whole JVM with status 1 once the frame is disposed, ending every other window
		// and thread.
		System.exit(1);
	}
  }

} // End of class
