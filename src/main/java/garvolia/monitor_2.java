/*
 * Starts the performance tool from the command line. It begins with the class defaults for the
 * multicast address, multicast port and stat UDP port, and overrides them from the options. It
 * then opens a CMSFrame with the result, or prints usage instead if -h or -help appeared anywhere.
 * CMSFrame also reads the DEFAULT constants for its own field defaults.
 */
package garvolia;

import garvolia.gui.CMSFrame;

/**

  * garvolia.monitor_2.java: simple performance tool for CMS
 */

public class monitor_2 {

  public final static String DEFAULT_MCAST= "230.0.0.1";
  public final static int    DEFAULT_MPORT= 4446;  
  public final static int    DEFAULT_COLLECTUDPPORT= 3030; 

  public final static String OPTION_MCAST    = "-mcast"; 
  public final static String OPTION_MPORT    = "-mport";
  public final static String OPTION_COLLECTUDPPORT = "-cport"; 

  /**
   * Options may come in any order and unknown arguments are skipped. Each option takes the next
   * argument as its value; an option given last, with no value, is skipped.
   */
  public static void main(String args[]){

	
   String mcastName     = DEFAULT_MCAST; 
   int mport     = DEFAULT_MPORT;
   int collectionUDPPort = DEFAULT_COLLECTUDPPORT; 

   int flagHelp= 0;

   for(int i= 0; i< args.length; ++i){

      if(args[i].equals(OPTION_MCAST ) && i+1< args.length){

         mcastName = args[++i];

      }
      else if(args[i].equals(OPTION_MPORT ) && i+1< args.length){

         try{ 
                   int parsed = Integer.parseInt(args[++i]); 

              // Values of 10 or less, for example "-mport 5", are dropped and the earlier value
              // kept. A non-numeric value resets to the default, so "-mport 5000 -mport x" ends
              // with 4446.
              if(parsed>10)  mport=parsed;

            }catch(NumberFormatException e){ mport=DEFAULT_MPORT; }

         
      }
      else if(args[i].equals(OPTION_COLLECTUDPPORT ) && i+1< args.length){

         try{ 
                   int parsed = Integer.parseInt(args[++i]); 

              // Same rule as the multicast port: 10 or less keeps the earlier value, and a
              // non-numeric value restores 3030.
              if(parsed>10)  collectionUDPPort= parsed;

            }catch(NumberFormatException e){ collectionUDPPort= DEFAULT_COLLECTUDPPORT; }

      }
      else if(args[i].equals("-help") || args[i].equals("-h")){

               flagHelp= 1;

      }

}

  // Help takes priority over every other option, and no frame is created when it is given.
  if(flagHelp==1)
           printUsage();
  else
     new CMSFrame(mcastName, mport, collectionUDPPort);
  
 } // End of main

public static void printUsage() {

   System.out.println();
   System.out.println(" java monitor -mcast <p1> -mport <p2> -cport <p3>");	
   System.out.println("      <p1> : Multicast Group Address ( 230.0.0.1 i s default)");	
   System.out.println("      <p2> : Multicast Port ( 4446 is default)");
   System.out.println("      <p3> : Stat Collecting UDP Port Number ( 3030 is default)");
   System.out.println("   purpose : Performance analysis tool for CMS ");
   System.out.println();
}

} // End of class
