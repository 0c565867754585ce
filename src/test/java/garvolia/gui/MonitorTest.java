/*
 * Drives the monitor end to end through CMSFrame, GraphPanel and monitor_2: each test builds a
 * frame or panel on its own port pair, sends datagrams from a throwaway socket, then reads the
 * result back from labels found in the AWT component tree or from pixels of a painted graph.
 * Everything printed during a test is captured and checked. Tests that wait on the receiver
 * threads poll up to 100 times, 50 ms apart (about 5 s), before asserting.
 */
package garvolia.gui;

import static org.junit.Assert.*;

import garvolia.monitor_2;

import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jdis.PDUGrapher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The monitor's jobs through CMSFrame. Runs under Xvfb, in a network namespace whose multicast
 * route is loopback (README).
 */
public class MonitorTest {

  /**
   * Collects everything printed during a test; the PrintStream is built with autoflush.
   */
  ByteArrayOutputStream printed= new ByteArrayOutputStream();
  /**
   * Kept so restore can reinstate the real stream after each test.
   */
  PrintStream stdout= System.out;

  @Before public void capture(){ System.setOut(new PrintStream(printed, true)); }

  @After public void restore(){ System.setOut(stdout); }

  @Test public void helpAmongOtherOptionsPrintsUsageAndOpensNoWindow(){
	monitor_2.main(new String[]{ "-mport", "4700", "-h", "-cport", "3700" });
	assertTrue(printed.toString().contains("Stat Collecting UDP Port Number"));
	assertFalse(printed.toString().contains("Multicast Address"));
  }

  @Test public void startFailuresAreReportedWithNoWindow(){
	CMSFrame unknown= new CMSFrame("no.such.group.invalid", 4601, 3601);
	assertTrue(printed.toString().contains(" UnknownHostException "));
	CMSFrame notGroup= new CMSFrame("127.0.0.1", 4602, 3602);
	assertTrue(printed.toString().contains(" IOException "));
	assertFalse(unknown.fr.isShowing() || notGroup.fr.isShowing());
  }

  @Test public void pdusAreCountedByTypeAndShortOnesSkipped() throws Exception {
	PDUGrapher graph= (PDUGrapher) find(new CMSFrame("230.0.0.1", 4603, 3603).fr, PDUGrapher.class);
	// Five bytes are fewer than the 12-byte header, so pushPDU drops this Fire-type datagram and
	// the Fire bar must stay empty.
	send("230.0.0.1", 4603, new byte[]{ 6, 1, 2, 1, 0 }); // a Fire type, but shorter than the header
	// Byte 2 carries the type: two Entity State PDUs (type 1) and one Detonation PDU (type 3).
	for(int type : new int[]{ 1, 1, 3 })
		send("230.0.0.1", 4603, new byte[]{ 6, 1, (byte) type, 1, 0, 0, 0, 0, 0, 12, 0, 0 });
	int pixels[]= painted(graph);
	for(int i= 0; i< 100 && pixels[2]==0; ++i){
		Thread.sleep(50);
		pixels= painted(graph);
	}
	assertEquals(0, pixels[1]);
	// With three PDUs kept, the Entity State bar is 2/3 of the height and the Detonation bar 1/3,
	// so it has fewer pixels.
	assertTrue(pixels[0] > pixels[2] && pixels[2] > 0);
  }

  @Test public void statLinesUpdateAverageAndSpeedup() throws Exception {
	CMSFrame cf= new CMSFrame("230.0.0.1", 4604, 3604);
	send("localhost", 3604, "0 2".getBytes());
	// "x" fails Float.parseFloat, so pushStat prints this line as bad.
	send("localhost", 3604, "1 x".getBytes());
	// trim strips the newline, giving value 1 of kind 2; the expected speedup 2.0 is a baseline
	// mean of 2 over a kind-2 mean of 1, and the average is (2+1)/2 = 1.5.
	send("localhost", 3604, "1 1 2\n".getBytes());
	for(int i= 0; i< 100 && shown(cf.fr, " Speedup ").getText().length()==0; ++i)
		Thread.sleep(50);
	assertEquals("2.0", shown(cf.fr, " Speedup ").getText());
	assertEquals("1.5", shown(cf.fr, " Average ").getText());
	assertTrue(printed.toString().contains("1 x"));
  }

  @Test public void onlyTheLast25PointsAreKept(){
	GraphPanel gp= new GraphPanel();
	gp.push(0, 100f, (short) 1);
	for(int i= 1; i<= 25; ++i)
		gp.push(i, 2f, (short) 2);
	assertEquals("2.0", shown(gp, " Average ").getText());
	assertEquals("0.0", shown(gp, " Speedup ").getText());
  }

  @Test public void saveWritesIndexValueLinesAndNothingWithAnEmptyOrUnopenableName() throws Exception {
	GraphPanel gp= new GraphPanel();
	TextField name= (TextField) find(gp, TextField.class);
	File f= File.createTempFile("monitor", ".dat");
	f.deleteOnExit();
	name.setText(f.getPath());
	save(gp, ItemEvent.SELECTED);
	gp.push(0, 1.5f);
	gp.push(1, 2.5f, (short) 2);
	// Both lines must already be on disk while Save is still checked.
	assertEquals(2, Files.readAllLines(f.toPath()).size()); // on disk before Save is unchecked
	save(gp, ItemEvent.DESELECTED);
	gp.push(2, 9f);
	// A blank name and a path under a missing directory must add nothing, and the second must
	// leave the box unchecked.
	name.setText(" ");
	save(gp, ItemEvent.SELECTED);
	gp.push(3, 7f);
	save(gp, ItemEvent.DESELECTED);
	name.setText(f.getPath() + ".missing/x.dat");
	save(gp, ItemEvent.SELECTED);
	assertFalse(((Checkbox) find(gp, Checkbox.class)).getState());
	assertEquals(Arrays.asList("0 1.5", "1 2.5"), Files.readAllLines(f.toPath()));
  }

  static void send(String host, int port, byte data[]) throws Exception {
	DatagramSocket s= new DatagramSocket();
	s.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
	s.close();
  }

  // As a click does: the box changes, then its listener is told.
  static void save(GraphPanel gp, int state){
	Checkbox box= (Checkbox) find(gp, Checkbox.class);
	box.setState(state==ItemEvent.SELECTED);
	gp.itemStateChanged(new ItemEvent(box,
		ItemEvent.ITEM_STATE_CHANGED, "Save", state));
  }

  // Pixels of each PDU class's colour in the painted graph.
  static int[] painted(PDUGrapher graph){
	BufferedImage img= new BufferedImage(graph.getWidth(), graph.getHeight(), BufferedImage.TYPE_INT_RGB);
	graph.paint(img.getGraphics());
	int pixels[]= new int[PDUGrapher.COLORS.length];
	for(int x= 0; x< img.getWidth(); ++x)
		for(int y= 0; y< img.getHeight(); ++y)
			for(int c= 0; c< pixels.length; ++c)
				if(img.getRGB(x, y)==PDUGrapher.COLORS[c].getRGB()) pixels[c]++;
	return pixels;
  }

  // The label right of the caption.
  static Label shown(Container c, String caption){
	// Relies on a value label coming straight after its caption in depth-first order; returns null
	// when the caption is absent.
	List<Component> l= all(c, new ArrayList<Component>());
	for(int i= 0; i< l.size(); ++i)
		if(l.get(i) instanceof Label && ((Label) l.get(i)).getText().equals(caption))
			return (Label) l.get(i+1);
	return null;
  }

  static Component find(Container c, Class<?> type){
	for(Component k : all(c, new ArrayList<Component>()))
		if(type.isInstance(k)) return k;
	return null;
  }

  /**
   * Pre-order walk: each container is listed before its children.
   */
  static List<Component> all(Container c, List<Component> l){
	for(Component k : c.getComponents()){
		l.add(k);
		if(k instanceof Container) all((Container) k, l);
	}
	return l;
  }
}
