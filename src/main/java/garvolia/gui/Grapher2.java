package garvolia.gui;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;

/**

 * garvolia.gui.Grapher2.java: graph of the last n values, each in its kind's colour
 */

public class Grapher2 extends Canvas implements GUI_CONST {

  float values[];
  short kinds[];
  int count= 0; // points added so far; point i is kept at i % n

  public Grapher2(int n){
	values= new float[n];
	kinds= new short[n];
  }

  public synchronized void addPoint(float value, short kind){
	values[count % values.length]= value;
	kinds[count % values.length]= kind;
	count++;
	repaint();
  }

  /**
   * The mean of the kept values, 0 with none.
   */
  public synchronized float getAverage(){
	int kept= Math.min(count, values.length);
	float sum= 0;
	for(int i= 0; i< kept; ++i)
		sum+= values[i];
	return kept==0 ? 0 : sum/kept;
  }

  /**
   * The mean of the kept kind-1 (baseline) values over the mean of the kept values of the newest
   * point's kind; 0 when no kind-1 value is kept.
   */
  public synchronized float getSpeedUp(){
	if(count==0) return 0;
	short newest= kinds[(count-1) % kinds.length];
	int kept= Math.min(count, values.length), n1= 0, nk= 0;
	float s1= 0, sk= 0;
	for(int i= 0; i< kept; ++i){
		if(kinds[i]==1){ s1+= values[i]; n1++; }
		if(kinds[i]==newest){ sk+= values[i]; nk++; }
	}
	return n1==0 ? 0 : (s1/n1) / (sk/nk);
  }

  /**
   * The oldest point is on the left; the values are scaled from min(0, lowest) to the highest.
   */
  public synchronized void paint(Graphics g){
	Dimension d= getSize();
	int kept= Math.min(count, values.length);
	float lo= 0, hi= 0;
	for(int i= 0; i< kept; ++i){
		lo= Math.min(lo, values[i]);
		hi= Math.max(hi, values[i]);
	}
	if(hi==lo) hi= lo+1;
	for(int i= 0; i< kept; ++i){
		int k= (count - kept + i) % values.length;
		g.setColor( ProcClr[ Math.floorMod(kinds[k] - 1, ProcClr.length) ] );
		g.fillOval( i * d.width / values.length, (int)((hi - values[k]) / (hi - lo) * (d.height - 6)), 6, 6);
	}
  }

} // End of Grapher2
