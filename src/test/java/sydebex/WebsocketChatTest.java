/*
 * Exercises WebsocketChat over two transports. websocketJobs starts the server and connects a JDK
 * client. It checks that inbound text reaches the registered callback and that outbound chat
 * actions arrive at the client as prefixed strings. skypeJobs sends the same actions through
 * SkypeStandIn and compares the exact API commands it recorded.
 */
package sydebex;

import static org.junit.Assert.*;

import java.net.URI;
import java.net.http.*;
import java.util.concurrent.*;

import org.junit.Test;

import com.skype.*;

public class WebsocketChatTest {
	@Test
	public void websocketJobs() throws Exception {
		// received holds what the server callback got, and sent holds what the server pushed to
		// the client.
		BlockingQueue<String> received=new LinkedBlockingQueue<>();
		BlockingQueue<String> sent=new LinkedBlockingQueue<>();
		WebsocketMain.start();
		WebSocket.Builder builder=HttpClient.newHttpClient().newWebSocketBuilder();
		URI uri=URI.create("ws://localhost:8080/ws/");
		WebSocket client=builder.buildAsync(uri, new WebSocket.Listener(){
			public CompletionStage<?> onText(WebSocket ws, CharSequence data, boolean last){
				sent.add(data.toString());
				ws.request(1);
				return null;
			}
		}).join();
		WebsocketMain.setCallbacks((ID,message)->received.add(ID+":"+message));
		client.sendText("hello",true).join();
		String got=received.poll(5,TimeUnit.SECONDS);
		// The expected ID comes from the first tracked session, which matches this client only
		// while it is the sole open session.
		assertEquals(WebsocketServerEndPoint.sessionlist.iterator().next().getId()+":hello",got);
		WebsocketMain.removeCallbacks();
		client.sendText("dropped",true).join();
		// Once callbacks are removed, nothing may be delivered within half a second.
		assertNull(received.poll(500,TimeUnit.MILLISECONDS));
		WebsocketChat chat=new WebsocketChat("m");
		chat.websocket=true;
		chat.send("text");
		chat.setTopic("title");
		chat.addUser(User.getInstance("bob"));
		// Each action arrives as the chat name, a colon and the text, with topic and add turned
		// into slash commands.
		for(String expected:new String[]{"m:text","m:/topic title","m:/add bob"}){
			assertEquals(expected,sent.poll(5,TimeUnit.SECONDS));
		}
		WebsocketMain.stop();
		// After stop, a new connection must fail, which handle turns into true.
		assertTrue(builder.buildAsync(uri, new WebSocket.Listener(){}).handle((ws,e)->e!=null).get(5,TimeUnit.SECONDS));
	}
	@Test
	public void skypeJobs() throws Exception {
		SkypeStandIn skype=new SkypeStandIn();
		WebsocketChat chat=new WebsocketChat("m");
		chat.skypechat=Skype.chat("alice");
		chat.send("text");
		chat.setTopic("title");
		chat.addUser(User.getInstance("bob"));
		assertEquals("[#0 CHAT CREATE alice, #1 CHATMESSAGE alice text, ALTER CHAT alice SETTOPIC title, ALTER CHAT alice ADDMEMBERS bob]",skype.commands.toString());
		// An empty user name leaves a trailing space on the ADDMEMBERS command, which SkypeStandIn
		// answers with ERROR.
		assertThrows(SkypeException.class,()->chat.addUser(User.getInstance("")));
	}
}
