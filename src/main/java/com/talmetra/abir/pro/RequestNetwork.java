/*
 * Every startRequestNetwork call starts its own thread. That thread opens the connection, reads
 * the whole body into memory and flattens each header's values into one string. It then posts
 * exactly one of the two listener callbacks through runOnUiThread. The tag is passed through
 * unchanged, so one listener can tell several requests apart.
 */
package com.talmetra.abir.pro;

import android.app.Activity;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends one HTTP request on a background thread and hands the reply, or the failure, to a
 * listener on the activity's UI thread.
 */
public class RequestNetwork {
	
	/**
	 * Used here only to reach the UI thread, and each request's thread keeps it until that request
	 * finishes.
	 */
	private final Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					// An error status still has a body, which comes from the error stream.
					InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					// getErrorStream returns null when the error reply has no body, and the body
					// is then left empty.
					if (in != null) {
						byte[] buffer = new byte[8192];
						// Copies in 8 KB chunks until read returns -1 at the end of the stream.
						for (int n; (n = in.read(buffer)) != -1; ) {
							body.write(buffer, 0, n);
						}
						in.close();
					}
					final HashMap<String, Object> headers = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						// The status line is stored under a null key.
						if (header.getKey() != null) {
							// A header sent more than once, for example two lines with the values
							// a=1 and b=2, becomes the single entry "a=1, b=2".
							headers.put(header.getKey(), TextUtils.join(", ", header.getValue()));
						}
					}
					connection.disconnect();
					// The body is decoded as UTF-8 whatever charset the server declares. A status
					// such as 404 still goes to onResponse, with its error body.
					final String text = body.toString("UTF-8");
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onResponse(tag, text, headers);
						}
					});
				} catch (final IOException e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							listener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		
		void onErrorResponse(String tag, String message);
	}
}
