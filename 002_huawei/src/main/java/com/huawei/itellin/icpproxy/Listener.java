package com.huawei.itellin.icpproxy;

import java.net.ServerSocket;
import java.net.Socket;

/**
 * @Class Name  : Listener
 * @Description : it accepts the new connection from ICPApp and add it to the
 * @			connection hash map
 */

public class Listener extends Thread{
	// the port to listen
	private int port;

	// the server socket to server program
	private ServerSocket sock;

	// the socket  return from accept
	private Socket new_sock;

	private ICPProxyApp app;

	// the variable to record the result of listener operation
	// succ : 1    fail : 0
	private int listenerResult;

	public Listener(int port, ICPProxyApp app){
		this.port = port;
		this.app = app;
		try{
			sock = new ServerSocket(port);
			// Stays 0 when the server socket cannot be created. In that case run() exits at once,
			// because sock is null.
			listenerResult = 1;
		}catch(Exception e){
			System.out.println("Creat the server socket  "+port+" fail ");
			System.out.println(Exception2String.make(e));
		}
	}

	public void run(){
		// The loop ends only when sock becomes null.
		while(sock!=null){
			new_sock = null;
			try{
				// A failed accept leaves new_sock null, and the loop simply waits again.
				new_sock = sock.accept();
			}catch(Exception e){
				System.out.println(Exception2String.make(e));
			}

			try{
				if (new_sock != null){

					// addConn closes refused sockets itself. This catch closes the socket only
					// when addConn throws.
					app.addConn(new_sock);
				}
			}catch(Exception e){
				System.out.println(Exception2String.make(e));
				try{
					new_sock.close();
				}catch(Exception ex){
					System.out.println(Exception2String.make(ex));
				}
			}
		}
	}

	private void close(){
		try{
        	sock.close();
        	sock = null;
        }catch(Exception e){
        	System.out.println(Exception2String.make(e));
        }
	}

	public int getListenerResult(){
		return listenerResult;
	}

}
