package example

import com.google.gson.JsonParser
import etsserver.EtsServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment

/** The analytics server's stand-in, when a line has started it. */
private var etsServer: EtsServer? = null

/**
 * Does a line "ets-server ...": "start" starts the analytics server's stand-in (stubs/etsserver) at
 * the app's ets_server_url, keeping its files in target/ets-server-example (emptied at the run's
 * first start); "stop" stops it; "config|autoconfig|server-events JSON" replaces that setting of
 * the server; "events" prints each event that the server has received.
 */
fun etsServerLine(words: List<String>) {
    val url = RuntimeEnvironment.getApplication().getString(com.lorrafen.template.R.string.ets_server_url).trimEnd('/')
    val dir = File("target/ets-server-example")
    println(words.joinToString(" "))
    when (words[1]) {
        "start" -> {
            if (etsServer == null) dir.deleteRecursively()
            etsServer = EtsServer.start(URL(url).port, dir.toPath())
        }
        "stop" -> etsServer?.stop()
        "events" -> File(dir, "events.jsonl").takeIf { it.exists() }?.readLines()?.forEach { line ->
            val event = JsonParser.parseString(line).asJsonObject
            println("  received ${event["name"].asString} immediate=${event["immediate"]} ${event["parameters"]}")
        }
        else -> {
            val connection = URL("$url/${words[1]}").openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.outputStream.use { it.write(words.drop(2).joinToString(" ").toByteArray()) }
            connection.responseCode
        }
    }
}
