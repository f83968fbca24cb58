/*
 * Runs RequestNetwork against real local sockets. request starts a GET, then alternately sleeps
 * and idles the Robolectric main looper until the runOnUiThread callback has run. It then checks
 * that the callback came on the main thread with the tag it was given. One test serves a body and
 * a header from the JDK HTTP server; the other aims at a closed port.
 */
package com.talmetra.abir.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestNetworkTest {
	
	/** Keeps what the listener was given, and on which thread. */
	private static class Reply implements RequestNetwork.RequestListener {
		String tag, body, error;
		HashMap<String, Object> headers;
		/**
		 * Stays null until a callback runs, and the wait loop in request polls this field.
		 */
		Thread thread;
		
		@Override
		public void onResponse(String tag, String response, HashMap<String, Object> responseHeaders) {
			this.tag = tag;
			body = response;
			headers = responseHeaders;
			thread = Thread.currentThread();
		}
		
		@Override
		public void onErrorResponse(String tag, String message) {
			this.tag = tag;
			error = message;
			thread = Thread.currentThread();
		}
	}
	
	private static Reply request(String url) throws Exception {
		Reply reply = new Reply();
		RootxActivity activity = Robolectric.buildActivity(RootxActivity.class).setup().get();
		new RequestNetwork(activity).startRequestNetwork("GET", url, "A", reply);
		// At most 250 rounds of 20 ms, about five seconds. If no callback arrives, thread stays
		// null and assertSame fails.
		for (int i = 0; i < 250 && reply.thread == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertSame(Looper.getMainLooper().getThread(), reply.thread);
		assertEquals("A", reply.tag);
		return reply;
	}
	
	@Test
	public void getGivesBodyAndHeaders() throws Exception {
		// Port 0 lets the system choose a free port, which is read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The reply echoes the request method, so the expected "GET reply" also proves the
			// given method was used.
			byte[] body = (exchange.getRequestMethod() + " reply").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Etag", "v1");
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			Reply reply = request("http://127.0.0.1:" + server.getAddress().getPort() + "/");
			assertEquals("GET reply", reply.body);
			// A header with a single value comes back as that value alone, with no join separator.
			assertEquals("v1", reply.headers.get("Etag"));
			assertNull(reply.error);
		} finally {
			server.stop(0);
		}
	}
	
	@Test
	public void refusedConnectionGivesError() throws Exception {
		int port;
		// Binding a socket to port 0 and closing it leaves a port that is almost surely free, so
		// the connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Reply reply = request("http://127.0.0.1:" + port + "/");
		assertNotNull(reply.error);
		// On failure only onErrorResponse may run, so the body must stay unset.
		assertNull(reply.body);
	}
}
