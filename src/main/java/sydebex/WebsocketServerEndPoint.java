/*
 * Websocket endpoint at the server root that keeps every open session in a shared static set and
 * hands each incoming text message, tagged with its session ID, to WebsocketMain.MessageReceived.
 */
package sydebex;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.websocket.OnClose;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.ServerEndpoint;

@ServerEndpoint("/")
public class WebsocketServerEndPoint {
	/**
	 * Copy-on-write set, so sessions can be added or removed while other threads iterate it.
	 */
	static Set<Session> sessionlist=new CopyOnWriteArraySet<Session>();
	@OnOpen
	public void onOpen(Session session){
		sessionlist.add(session);
	}
	@OnClose
	public void onClose(Session session){
		sessionlist.remove(session);
	}
	@OnMessage
	public void onMessage(Session session, String message){
		WebsocketMain.MessageReceived(session.getId(), message);
	}
}
