package garvolia.gui;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

/**

 * garvolia.gui.CMSMonitor.java: feeds the GraphPanel with the PDUs of the multicast group and
 * the stat lines of the collect port
 */

public class CMSMonitor extends Panel {

  GraphPanel gp;
  MulticastSocket pduSock;
  DatagramSocket statSock;

  public CMSMonitor(Frame fr, String mcast, int mport, int cport)
		throws UnknownHostException, IOException {

	InetAddress group= InetAddress.getByName(mcast);
	gp= new GraphPanel();
	setLayout( new GridLayout(1,1));
	add(gp);

	pduSock= new MulticastSocket(mport);
	pduSock.joinGroup(group);
	statSock= new DatagramSocket(cport);
	new Receiver(pduSock).start();
	new Receiver(statSock).start();
  }

  /**
   * A DIS PDU is counted by its type, byte 2 of the 12-byte header; a shorter datagram is skipped.
   */
  void pushPDU(DatagramPacket p){
	if(p.getLength() >= 12)
		gp.push( p.getData()[2] & 0xff );
  }

  /**
   * A stat line is "time value" or "time value kind"; any other line is skipped.
   */
  void pushStat(DatagramPacket p){
	String line= new String(p.getData(), 0, p.getLength()).trim();
	StringTokenizer st= new StringTokenizer(line);
	try{
		int n= st.countTokens();
		if(n==2)
			gp.push( Float.parseFloat(st.nextToken()), Float.parseFloat(st.nextToken()));
		else if(n==3)
			gp.push( Float.parseFloat(st.nextToken()), Float.parseFloat(st.nextToken()),
				Short.parseShort(st.nextToken()));
		else
			throw new NumberFormatException();
	}catch(NumberFormatException e){
		System.out.println( new StringBuffer(" Bad stat line: ").append( line ).toString() );
	}
  }

  /**
   * Receives on one socket until it fails.
   */
  class Receiver extends Thread {

	DatagramSocket sock;

	Receiver(DatagramSocket s){
		sock= s;
		setDaemon(true);
	}

	public void run(){
		byte buf[]= new byte[1500];
		DatagramPacket p= new DatagramPacket(buf, buf.length);
		try{
			while(true){
				p.setLength(buf.length);
				sock.receive(p);
				if(sock==pduSock) pushPDU(p); else pushStat(p);
			}
		}catch(IOException e){
			System.out.println( " IOException ");
		}
	}
  }

} // End of CMSMonitor
