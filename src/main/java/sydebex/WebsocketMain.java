/*
 * Runs a Tyrus websocket server on localhost port 8080 under /ws, served by
 * WebsocketServerEndPoint. MessageReceived hands incoming text to the single registered listener,
 * and MessageSent pushes outgoing text to sessions. Listener set, removal and dispatch all hold
 * the class lock.
 */
package sydebex;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import javax.websocket.DeploymentException;
import javax.websocket.Session;

import org.glassfish.tyrus.server.Server;

public class WebsocketMain {
    static Server server;
    public interface WebsocketCallbacks{
        public void MessageReceived();
    }
    public static void start() throws DeploymentException, IOException{
        Map<String, Object> properties=Collections.emptyMap();
        
        server = new Server("localhost", 8080, "/ws",properties, WebsocketServerEndPoint.class);
        server.start();
    }
    public static void stop(){
    	// server is assigned only in start, so calling stop first throws NullPointerException.
    	server.stop();
    }
    private static WebsocketListener _mylistener=null;
    public static void setCallbacks(WebsocketListener somelistener){
    	synchronized(WebsocketMain.class) {
            _mylistener=somelistener;
    	}
    }
    public static void removeCallbacks(){
    	synchronized(WebsocketMain.class) {
    		_mylistener=null;
    	}
    }
    public static void MessageReceived(String ID, String message){
    	synchronized(WebsocketMain.class) {
    		// With no listener registered, incoming messages are dropped.
    		if(_mylistener!=null){
    			_mylistener.chatMessageReceived(ID, message);
    		}
    	}
    }
    // Broadcasts "ID:message" to every open websocket session
    public static void MessageSent(String ID, String message){
    	for(Session session:WebsocketServerEndPoint.sessionlist){
    		if(session.isOpen()){
    			// Sends asynchronously without waiting; ID "a1" and "hi" go out as "a1:hi".
    			session.getAsyncRemote().sendText(ID+":"+message);
    		}
    	}
    }
}
