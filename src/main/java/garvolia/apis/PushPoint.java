package garvolia.apis;

/**

 * garvolia.apis.PushPoint.java: takes one performance figure
 */

public interface PushPoint {

  public void push(float time, float value);

  public void push(float time, float value, short kind);

} // End of PushPoint
