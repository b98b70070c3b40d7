/*
 * Stand-in for the studio's server behind tempha's http://server.example/...php links. The app
 * reaches it through the JVM's http proxy setting (http.proxyHost, http.proxyPort), and it answers
 * by request path. What devices post is kept in memory, and the answers are made from it.
 */
package studio;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StudioServer {
	private final HttpServer server;
	/** The studio's apps, one "package|name" a line; a device asks for line b1. */
	private final List<String> apps;
	/** Every post, by path, with its form fields. */
	public final Map<String, List<Map<String, String>>> posts = new ConcurrentHashMap<>();
	/** Recommendations: table, then row, then count. */
	private final Map<String, Map<String, Integer>> por = new HashMap<>();
	/** Poll tallies: 6 answers to the first question, 5 to each other. */
	private final int[][] poll = { new int[6], new int[5], new int[5], new int[5], new int[5] };
	/** Notes by "table|row". */
	private final Map<String, List<String>> notes = new HashMap<>();

	public StudioServer(List<String> apps) throws IOException {
		this.apps = apps;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts on a free port with stubs/apps.txt and points the JVM's http proxy at it. */
	public static StudioServer start() throws IOException {
		File list = new File(System.getProperty("basedir", "."), "stubs/apps.txt");
		StudioServer s = new StudioServer(Files.readAllLines(list.toPath()));
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + s.server.getAddress().getPort());
		return s;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> form = new LinkedHashMap<>();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		byte[] reply = answer(ex.getRequestURI().getPath(), form).getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(reply);
		}
	}

	synchronized String answer(String path, Map<String, String> f) {
		posts.computeIfAbsent(path.substring(1), k -> new CopyOnWriteArrayList<>()).add(f);
		switch (path) {
		case "/chek_newap.php":
			int line = Integer.parseInt(f.get("b1"));
			return line >= 1 && line <= apps.size() ? apps.get(line - 1) : "";
		case "/attar_por_get_from_divice.php":
			por.computeIfAbsent(f.get("b1"), k -> new HashMap<>()).merge(f.get("b2"), 1, Integer::sum);
			return "ok";
		case "/attar_send_to_divice.php":
			StringBuilder rows = new StringBuilder();
			por.getOrDefault(f.get("b1"), Map.of()).entrySet().stream()
					.sorted((a, b) -> b.getValue() - a.getValue())
					.forEach(e -> rows.append(e.getKey()).append('|').append(e.getValue()).append("|<"));
			// With nothing recommended, a lone '<' is the list's end mark: no pages, but a reply.
			return rows.length() == 0 ? "<" : rows.toString();
		case "/nzrsnji_get_from_sivice.php":
			for (int q = 0; q < poll.length; q++)
				poll[q][Integer.parseInt(f.get("b" + (q + 1)))]++;
			return "ok";
		case "/nzarsanji_reshteh.php":
			StringBuilder tally = new StringBuilder();
			for (int[] q : poll) {
				for (int n : q)
					tally.append(n).append('|');
				tally.append('<');
			}
			return tally.toString();
		case "/AsarAdbi_hashiyh.php":
			List<String> page = notes.computeIfAbsent(f.get("b1") + "|" + f.get("b2"), k -> new ArrayList<>());
			if (!f.get("b4").isEmpty())
				page.add(f.get("b3") + ": " + f.get("b4") + "; ");
			return page.isEmpty() ? "حاشیه ای برای این صفحه نیست" : String.join("", page);
		default:
			return "ok";
		}
	}
}
