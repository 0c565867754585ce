package jdis;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**

 * jdis.PDUGrapher.java: share of each PDU class among the last n PDUs
 */

public class PDUGrapher extends Canvas {

  // The classes: PDU types 1, 2 and 3, then any other type.
  public final static String NAMES[]= { "Entity State", "Fire", "Detonation", "Other" };
  public final static Color COLORS[]= { Color.cyan, Color.red, Color.orange, Color.pink };

  int kinds[];
  int count= 0; // PDUs added so far; PDU i is kept at i % n

  public PDUGrapher(int n){
	kinds= new int[n];
  }

  public synchronized void addPoint(int kind){
	kinds[count % kinds.length]= kind;
	count++;
	repaint();
  }

  /**
   * One bar per class, its height the class's share of the kept PDUs.
   */
  public synchronized void paint(Graphics g){
	Dimension d= getSize();
	int kept= Math.min(count, kinds.length);
	int perClass[]= new int[NAMES.length];
	for(int i= 0; i< kept; ++i)
		perClass[ kinds[i]>=1 && kinds[i]<=3 ? kinds[i]-1 : 3 ]++;
	int w= d.width / NAMES.length;
	for(int c= 0; c< NAMES.length && kept> 0; ++c){
		int h= perClass[c] * d.height / kept;
		g.setColor(COLORS[c]);
		g.fillRect(c*w + 2, d.height - h, w - 4, h);
	}
  }

} // End of PDUGrapher
