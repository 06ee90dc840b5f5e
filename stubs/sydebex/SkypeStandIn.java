// Stands in for the Skype desktop client, which cannot run here: answers the commands that
// com.skype sends as the Skype API does, and keeps every command that it received.
package sydebex;

import java.util.Vector;

import com.skype.connector.Connector;

public class SkypeStandIn extends Connector {
	public Vector<String> commands=new Vector<>();
	public SkypeStandIn() throws Exception{
		setInstance(this);
	}
	protected void initializeImpl(){}
	protected void disposeImpl(){}
	protected Status connect(int timeout){
		return Status.ATTACHED;
	}
	protected void sendApplicationName(String name){}
	protected void sendProtocol(){}
	protected void sendCommand(String command){
		commands.add(command);
		String id=command.startsWith("#")?command.substring(0,command.indexOf(' ')+1):"";
		String[] words=command.substring(id.length()).split(" ",4);
		if(words[0].equals("CHAT")){
			fireMessageReceived(id+"CHAT "+words[2]+" STATUS DIALOG");
		}else if(words[0].equals("CHATMESSAGE")){
			fireMessageReceived(id+"CHATMESSAGE "+commands.size()+" STATUS SENDING");
		}else if(command.endsWith(" ")){
			fireMessageReceived(id+"ERROR 1 value missing");
		}else{
			fireMessageReceived(id+"ALTER CHAT "+words[3].split(" ")[0]);
		}
	}
}
