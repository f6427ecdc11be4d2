// Stands for the privacy settings page of the consent server (GET /setup), which the app shows in
// a WebView: part of the replacement consent server on this machine (ConsentServer registers it).
// The page is built from the request's X-Easy-* headers and talks to the app only through its
// action:// links: open (sets the title), support, update-ccpa-settings, event, open-gdpr-settings,
// delete-user-data and goto.
package consentserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class SettingsPage
{
	/** Where the "delete my data" link sends the user once the app's data is cleared. */
	private static final String DELETION_URL = "https://www.vendor.example/privacy/deleted";

	private SettingsPage()
	{
	}

	public static void handle(HttpExchange exchange) throws IOException
	{
		if (!"GET".equals(exchange.getRequestMethod()))
		{
			exchange.sendResponseHeaders(405, -1);
			exchange.close();
			return;
		}
		String installation = header(exchange, "X-Easy-Installation-Id");
		String applies = header(exchange, "X-Easy-Applies");
		String dnso = exchange.getRequestHeaders().getFirst("X-Easy-CCPA-DNSO");
		byte[] body = page(installation, applies, dnso).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
		System.out.println("setup installation=" + installation + " applies=" + applies + " dnso=" + dnso);
	}

	private static String header(HttpExchange exchange, String name)
	{
		String value = exchange.getRequestHeaders().getFirst(name);
		return value == null ? "" : value;
	}

	/**
	 * The CCPA switch shows only where the app sent a do-not-sell state (California); the GDPR
	 * link only where GDPR applies (region codes 1 and 4, EU and EEA).
	 */
	static String page(String installation, String applies, String dnso)
	{
		StringBuilder html = new StringBuilder();
		html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
			.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
			.append("<title>Privacy settings</title></head>")
			.append("<body style=\"font-family:sans-serif;color:#202020;background:#ffffff;padding:16px\">")
			.append("<script>window.location.href='action://open?title=")
			.append(encode("Privacy settings")).append("';</script>")
			.append("<h2>Privacy settings</h2>")
			.append("<p>Installation ").append(escape(installation)).append("</p>");
		if (dnso != null)
		{
			boolean on = "1".equals(dnso);
			html.append("<p>Do not sell my personal information: <b>").append(on ? "on" : "off").append("</b> ")
				.append(link("update-ccpa-settings?status=" + (on ? "off" : "on"), on ? "Turn off" : "Turn on"))
				.append("</p>");
		}
		if ("1".equals(applies) || "4".equals(applies))
		{
			html.append("<p>").append(link("open-gdpr-settings", "Change my ad preferences")).append("</p>");
		}
		html.append("<p>").append(link("goto?url=" + encode("https://www.vendor.example/privacy"), "Privacy Policy")).append("</p>")
			.append("<p>").append(link("support", "Contact support")).append("</p>")
			.append("<h3>Delete my data</h3>")
			.append("<p>").append(link("event?name=gdpr_settings_delete_yes&screen=2", "I want my data deleted")).append(" ")
			.append(link("event?name=gdpr_settings_oops&screen=2", "Cancel")).append("</p>")
			.append("<p>").append(link("delete-user-data?url=" + encode(DELETION_URL), "Delete now")).append("</p>")
			.append("</body></html>");
		return html.toString();
	}

	private static String link(String action, String text)
	{
		return "<a href=\"action://" + escape(action) + "\">" + escape(text) + "</a>";
	}

	private static String encode(String value)
	{
		return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
	}

	private static String escape(String value)
	{
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
