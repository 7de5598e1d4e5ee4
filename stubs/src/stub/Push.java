/*
 * Stand-in for the push channel: a socket.io server (netty-socketio) on this machine. Whenever a
 * call of the app server stand-in creates or changes an order, every client gets the event "login"
 * with that order's branch code.
 */
package stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.net.ServerSocket;

public class Push {

	private final SocketIOServer server;

	Push() throws Exception {
		Configuration config = new Configuration();
		config.setHostname("127.0.0.1");
		try (ServerSocket free = new ServerSocket(0)) {
			config.setPort(free.getLocalPort());
		}
		server = new SocketIOServer(config);
		server.start();
	}

	/** The address the app's socket setting points at. */
	public String url() {
		return "http://127.0.0.1:" + server.getConfiguration().getPort();
	}

	/** How many apps are listening now. */
	public int clients() {
		return server.getAllClients().size();
	}

	/** Drops every listening app, as a restart of the channel would. */
	public void dropAll() {
		server.getAllClients().forEach(c -> c.disconnect());
	}

	public void changed(String branch) {
		server.getBroadcastOperations().sendEvent("login", branch);
	}

	void stop() {
		server.stop();
	}
}
