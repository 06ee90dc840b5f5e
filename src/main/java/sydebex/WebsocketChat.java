/*
 * Routes chat actions either to a Skype chat or, when websocket is true, as text through
 * WebsocketMain.MessageSent tagged with mark; skypechat must be assigned before use in Skype mode.
 */
package sydebex;

import com.skype.Chat;
import com.skype.SkypeException;
import com.skype.User;

public class WebsocketChat {
	public Chat skypechat;
	public String mark;
	public boolean websocket=false;
	public WebsocketChat(String mark){
		this.mark=mark;
	}
	public void setTopic(String title) throws SkypeException{
		if(websocket){
			WebsocketMain.MessageSent(mark,"/topic "+title);
		}else{
			skypechat.setTopic(title);
		}
	}
	public void addUser(User addedUser) throws SkypeException{
		if(websocket){
			// Websocket mode sends the action as a slash command, for example "/add " followed by
			// the user id.
			WebsocketMain.MessageSent(mark,"/add "+addedUser.getId());
		}else{
			skypechat.addUser(addedUser);
		}

	}
	public void send(String message){
		if(websocket){
			WebsocketMain.MessageSent(mark,message);
		}else{
			try {
				skypechat.send(message);
			} catch (SkypeException e) {
				e.printStackTrace();
			}
		}
	}
}
