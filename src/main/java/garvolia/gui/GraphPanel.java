/*
 * Displays incoming measurements in two equal rows. The top row holds a PDU-kind grapher and its
 * color key. The bottom row holds a value graph beside labels for speedup and average, a file name
 * field, a Save checkbox and a processor color key. Callers feed the push methods: values go to
 * Grapher2 and refresh the labels, and while saving is on each value is also appended to a file as
 * an "index value" line. itemStateChanged alone opens and closes that file, and push writes only
 * when collectionIsOn is set and out is non-null.
 */
package garvolia.gui;

import garvolia.apis.PushPoint;

import java.awt.Checkbox;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import jdis.PDUGrapher;
import jdis.PushPDUType;

/**

 *garvolia.gui.GraphPanel.java: Graph Panel 
 */

public class GraphPanel extends Panel implements  PushPDUType, PushPoint,
				ItemListener, GUI_CONST{

   // All data points.
  Grapher2 myDisp;
  PDUGrapher pdugr= null;
  PDUColorPanel pducp= null;

  myLabel ave, sp, aveDisp, speDisp, fNameLbl;
  myTxtField fNameTxt;
  Checkbox saveOn;
  /**
   * Writer for saved points, opened when Save is checked and closed when it is unchecked; after
   * closing it is not reset to null.
   */
  PrintWriter out= null;
  /**
   * Set true only after the file opens without error, and cleared when Save is unchecked; push
   * checks it before writing.
   */
  boolean collectionIsOn= false;
  /**
   * Index written before each saved value and reset to 0 on every open, so a new file's first line
   * reads "0 <value>".
   */
  int numOfPoints= 0;

  public GraphPanel(){
  

  
        // Graph 
        Panel b = new Panel();
        b.setLayout( new GridLayout(1,1,1,1));
	b.setSize(250, 250);
        myDisp = new Grapher2(25);
	b.add(myDisp);

        // Distribution of PDUs
	Container q= new Panel(); // q: PDUColorPanel + PDUGrapher
	q.setLayout( new GridLayout(1,2,1,1));
	pdugr  = new PDUGrapher(25);
        pducp = new PDUColorPanel();
	q.add( pdugr);
	q.add(pducp);

        // labels
        Container Labels= new Panel();
        sp= new myLabel(" Speedup ");
        speDisp= new myLabel();
        ave= new myLabel(" Average ");
        aveDisp= new myLabel();
        saveOn= new Checkbox("Save");
        fNameLbl= new myLabel(" File Name ");
	fNameTxt= new myTxtField(10);
        // Name used if Save is checked without editing the field.
        fNameTxt.setText("dd.dat");

	GridBagLayout gbl = new GridBagLayout();
	GridBagConstraints gbc = new GridBagConstraints();
	Labels.setLayout(gbl);
	gbc.fill = GridBagConstraints.BOTH;
	
	// RELATIVE makes each label next-to-last in its row and REMAINDER ends the row, so every label
	// sits on one row with its display, and pcp takes a full row of its own.
	gbc.gridwidth = ( GridBagConstraints.RELATIVE );
	gbl.setConstraints( sp, gbc);
	Labels.add( sp );
	gbc.gridwidth = ( GridBagConstraints.REMAINDER );
        gbl.setConstraints( speDisp, gbc );
	Labels.add( speDisp );
	gbc.gridwidth = ( GridBagConstraints.RELATIVE );
        gbl.setConstraints( ave, gbc );
	Labels.add( ave );
	gbc.gridwidth = ( GridBagConstraints.REMAINDER );
        gbl.setConstraints( aveDisp, gbc);
        Labels.add( aveDisp );
	gbc.gridwidth = ( GridBagConstraints.RELATIVE );
        gbl.setConstraints( fNameLbl, gbc);
        Labels.add( fNameLbl );
	gbc.gridwidth = ( GridBagConstraints.REMAINDER );
        gbl.setConstraints( fNameTxt, gbc);
        Labels.add( fNameTxt );
        myLabel blank= new myLabel();
	gbc.gridwidth = ( GridBagConstraints.RELATIVE );
        gbl.setConstraints( blank, gbc);
        Labels.add( blank );
	gbc.gridwidth = ( GridBagConstraints.REMAINDER );
        gbl.setConstraints( saveOn, gbc);
        Labels.add( saveOn );
        // Registered so that checking or unchecking Save reaches itemStateChanged.
        saveOn.addItemListener( this  );
	gbc.gridwidth = ( GridBagConstraints.REMAINDER );
        ProcColorPanel pcp=new ProcColorPanel();
        gbl.setConstraints( pcp, gbc);
        Labels.add( pcp );
        
  
        //b's width == c's width
	Container c= new Panel();
	c.setLayout( new GridLayout(1, 2,1, 1));
	c.add(b);
	c.add(Labels);
       
 	setLayout( new GridLayout(2, 1));
	add( q );
	add( c);
	setBackground( PnlBgClr);
	validate();

  }

   public void itemStateChanged(ItemEvent ie){
	int state= ie.getStateChange();	
	// Checking Save opens the named file, replacing its contents,
	// and restarts numbering at 0. Each line is flushed as it is written.
	if(state==ItemEvent.SELECTED){
		// on
		String fName= fNameTxt.getText().trim();
		System.out.println(" OutputFile: "+ fName);
		// With a blank name the box stays checked but out is null, so the push methods write
		// nothing.
		if(fName.length() > 0){
			try{
				// If the file cannot be opened, the cause is printed and Save is unchecked again.
				out= new PrintWriter( new FileOutputStream(
							fName), true);
				collectionIsOn= true;
				numOfPoints = 0;
                               System.out.println(" 2OutputFile: "+ fName);
 			}catch(IOException e){
				System.out.println( new StringBuffer(" IOException ").append( e.getMessage() ).toString() );
				saveOn.setState(false);
			}
		}else
			out= null;

	}else{
		// off
		collectionIsOn= false;
		// Unchecking before any file was opened leaves out null, so nothing is closed.
		if(out!=null)
			out.close();
	}

  }
	
 public void push(float time, float value){
  	// Values with no kind are added with kind 1; the speedup label is refreshed only by the
  	// three-argument push.
  	myDisp.addPoint( value, (short) 1); // psedo data
	aveDisp.setText(String.valueOf(myDisp.getAverage()));

  	if(collectionIsOn && out!= null){
  		 // Each value goes on its own line after its index; the third saved value 2.5 is written
  		 // as "2 2.5".
  		 out.println( new StringBuffer(String.valueOf(numOfPoints)).
			       append( " " ).append( value ).toString() );
		numOfPoints++;
	}
 } 

  public void push(float time, float value, short kind){
  	myDisp.addPoint( value, kind); // psedo data
	aveDisp.setText(String.valueOf(myDisp.getAverage()));
  	 // Unlike the two-argument push, this one also refreshes the speedup label.
  	 speDisp.setText(String.valueOf(myDisp.getSpeedUp()));

  	if(collectionIsOn && out!= null){
  		 out.println( new StringBuffer(String.valueOf(numOfPoints)).
			       append( " " ).append( value ).toString() );
		numOfPoints++;
	}
  }

  public void push(int kind){
  	// A PDU kind goes only to the PDUGrapher; it touches neither the labels nor the saved file.
  	pdugr.addPoint(kind);

  }


}  // End of GraphPanel
