/*
 * Stand-in for the update server that the app asks for https://updates.example/apps/update.xml: a small
 * HTTPS server on this machine that serves the files of a folder given to it, the update list and the
 * files it names, by their URL's path. Tests reach it through the JVM's proxy settings
 * (https.proxyHost/https.proxyPort), a CONNECT tunnel, so the URLs in the code stay as they are. Its key
 * is the default SSL context's (javax.net.ssl.keyStore): the certificate for updates.example that the
 * build makes and the tests trust.
 */
package updateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;

public class UpdateServer implements HttpHandler {
	private final File folder;
	private final HttpsServer server;
	private final ServerSocket tunnels;

	public UpdateServer(File folder) throws IOException, GeneralSecurityException {
		this.folder = folder;
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", this);
		server.start();
		tunnels = new ServerSocket(0, 50, server.getAddress().getAddress());
		new Thread(this::acceptTunnels).start();
	}

	/** The proxy's port: each CONNECT, whatever host it names, is tunnelled to the HTTPS server. */
	public int port() {
		return tunnels.getLocalPort();
	}

	public void stop() {
		try {
			tunnels.close();
		} catch (IOException e) {
			// already closed
		}
		server.stop(0);
	}

	private void acceptTunnels() {
		try {
			while (true) {
				Socket client = tunnels.accept();
				new Thread(() -> tunnel(client)).start();
			}
		} catch (IOException e) {
			// stopped
		}
	}

	private void tunnel(Socket client) {
		try (Socket c = client; Socket target = new Socket(server.getAddress().getAddress(), server.getAddress().getPort())) {
			InputStream in = c.getInputStream();
			// the request's head ends with an empty line
			for (int last = 0, b; (b = in.read()) != -1 && !(b == '\n' && last == '\n');)
				last = b == '\r' ? last : b;
			c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			Thread back = new Thread(() -> copy(target, c));
			back.start();
			copy(c, target);
			back.join();
		} catch (IOException | InterruptedException e) {
			// the client went away
		}
	}

	private static void copy(Socket from, Socket to) {
		try {
			byte[] buffer = new byte[8192];
			InputStream in = from.getInputStream();
			OutputStream out = to.getOutputStream();
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			to.shutdownOutput();
		} catch (IOException e) {
			// either side closed
		}
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		File file = new File(folder, exchange.getRequestURI().getPath());
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			exchange.sendResponseHeaders(200, file.length());
			try (OutputStream out = exchange.getResponseBody()) {
				Files.copy(file.toPath(), out);
			}
		}
		exchange.close();
	}
}
