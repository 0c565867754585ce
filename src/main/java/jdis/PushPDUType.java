package jdis;

/**

 * jdis.PushPDUType.java: takes the type of one DIS PDU
 */

public interface PushPDUType {

  public void push(int kind);

} // End of PushPDUType
