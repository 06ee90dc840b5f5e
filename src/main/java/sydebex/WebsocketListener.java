/*
 * Callback contract that receives a chat message together with its sender's ID.
 */
package sydebex;

public interface WebsocketListener {
	public void chatMessageReceived(String ID, String message);
}
