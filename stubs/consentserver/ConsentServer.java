// Stands for the consent region server that the consent code asks (GET /api/v3/applies) and posts
// the consent to (POST /api/v3/sync), and its privacy settings page (GET /setup, SettingsPage): a small server on this machine. It answers from the request's X-Easy-* headers and its own settings:
// the region (CONSENT_REGION: UNSPECIFIED, EU, US or US_CA; EU when unset), the vendor list
// version (CONSENT_VENDOR_LIST_VERSION, 1) and the date before which a stored TCF consent must be
// posted again (CONSENT_FORCE_BEFORE, yyyy-MM-dd; none when unset).
// Run: java stubs/consentserver/ConsentServer.java [port]   (8089 when none is given)
package consentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Arrays;
import java.util.List;

public final class ConsentServer
{
	/** Region names in the order of their codes, as the app's Region enum numbers them. */
	private static final List<String> REGIONS = Arrays.asList("UNSPECIFIED", "EU", "US", "US_CA");

	private final HttpServer server;
	private final String region;
	private final int vendorListVersion;
	private final LocalDate forceBefore;

	public ConsentServer(int port, String region, int vendorListVersion, LocalDate forceBefore) throws IOException
	{
		if (!REGIONS.contains(region))
		{
			throw new IllegalArgumentException("Unknown region " + region);
		}
		this.region = region;
		this.vendorListVersion = vendorListVersion;
		this.forceBefore = forceBefore;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/v3/applies", this::applies);
		server.createContext("/api/v3/sync", this::sync);
		server.createContext("/setup", SettingsPage::handle);
	}

	public void start()
	{
		server.start();
	}

	public void stop()
	{
		server.stop(0);
	}

	public int port()
	{
		return server.getAddress().getPort();
	}

	private void applies(HttpExchange exchange) throws IOException
	{
		String appId = exchange.getRequestHeaders().getFirst("X-Easy-Eaid");
		String session = exchange.getRequestHeaders().getFirst("X-Easy-Session");
		if (!"GET".equals(exchange.getRequestMethod()) || appId == null || appId.isEmpty() || session == null)
		{
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		int code = REGIONS.indexOf(region);
		exchange.getResponseHeaders().set("X-Easy-Applies", Integer.toString(code));
		exchange.getResponseHeaders().set("X-Easy-Vendor-List-Version", Integer.toString(vendorListVersion));
		exchange.getResponseHeaders().set("X-Easy-Post-Force", mustPostAgain(exchange.getRequestHeaders().getFirst("X-Easy-TCF-Date")) ? "1" : "0");
		exchange.sendResponseHeaders(204, -1);
		exchange.close();
		System.out.println("applies app=" + appId + " session=" + session + " region=" + region);
	}

	/**
	 * Takes a posted consent (JSON from the app's ConsentApi) and prints one line for it; it keeps
	 * nothing.
	 */
	private void sync(HttpExchange exchange) throws IOException
	{
		String appId = exchange.getRequestHeaders().getFirst("X-Easy-Eaid");
		byte[] body = exchange.getRequestBody().readAllBytes();
		if (!"POST".equals(exchange.getRequestMethod()) || appId == null || appId.isEmpty() || body.length == 0)
		{
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(204, -1);
		exchange.close();
		System.out.println("sync app=" + appId + " bytes=" + body.length);
	}

	/**
	 * Only where GDPR applies: consent stored before the force date (or a date that can't be read)
	 * must be posted again; with no stored consent there is nothing to post.
	 */
	private boolean mustPostAgain(String tcfDate)
	{
		if (forceBefore == null || tcfDate == null || tcfDate.isEmpty() || !region.equals("EU"))
		{
			return false;
		}
		try
		{
			return LocalDate.parse(tcfDate.substring(0, Math.min(10, tcfDate.length()))).isBefore(forceBefore);
		}
		catch (DateTimeParseException e)
		{
			return true;
		}
	}

	public static void main(String[] args) throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
		String region = System.getenv().getOrDefault("CONSENT_REGION", "EU");
		int version = Integer.parseInt(System.getenv().getOrDefault("CONSENT_VENDOR_LIST_VERSION", "1"));
		String force = System.getenv("CONSENT_FORCE_BEFORE");
		ConsentServer server = new ConsentServer(port, region, version, force == null ? null : LocalDate.parse(force));
		server.start();
		System.out.println("consent server on http://127.0.0.1:" + server.port());
	}
}
