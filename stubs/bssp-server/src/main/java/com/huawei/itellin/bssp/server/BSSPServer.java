// Stand-in for the BSSP platform's SOAP host (outside, not held in this tree): Axis 1.4's own
// SimpleAxisServer on 127.0.0.1, deployed by server-config.wsdd from the classpath, which
// exposes the stand-in bcg service (BSSPService), acc service (BSSPAccService) and the extend
// service (BSSPExtendService) at http://127.0.0.1:<port>/axis/services/<name>.
package com.huawei.itellin.bssp.server;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

public class BSSPServer {

	/** running servers by port */
	private static final Map servers = new HashMap();

	private BSSPServer() {
	}

	/**
	 * Starts the server on 127.0.0.1:port, once: a second call for a running port does nothing.
	 */
	public static synchronized void start(int port) throws Exception {
		Integer key = new Integer(port);
		if (servers.containsKey(key)) {
			return;
		}
		InputStream in = BSSPServer.class.getResourceAsStream("/server-config.wsdd");
		if (in == null) {
			throw new IllegalStateException("server-config.wsdd not found on the classpath");
		}
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new FileProvider(in));
		server.setServerSocket(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
		server.start(true);
		servers.put(key, server);
	}

	/**
	 * Stops the server on that port, if one runs.
	 */
	public static synchronized void stop(int port) {
		SimpleAxisServer server = (SimpleAxisServer) servers.remove(new Integer(port));
		if (server != null) {
			server.stop();
		}
	}

	/**
	 * java com.huawei.itellin.bssp.server.BSSPServer [port] (default 21280)
	 */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 21280;
		BSSPStore.getInstance();
		start(port);
		System.out.println("BSSP stand-in server on http://127.0.0.1:" + port + "/axis/services/");
		Thread.currentThread().join();
	}
}
