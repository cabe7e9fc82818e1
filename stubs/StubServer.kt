/*
 * Stand-in for the two servers that the app uses and that can't be had here: the account server
 * (http://api.example/) and the news server (http://c.m.163.com/). One HTTP server on 127.0.0.1
 * port 80; the file "hosts" beside it maps both names to this machine for the JVM that runs the app
 * (-Djdk.net.hosts.file). Accounts and feedback are kept in memory; the news items of each channel
 * come from news.json beside it.
 */
package stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object StubServer {
    private val folder = File(System.getProperty("jdk.net.hosts.file")).absoluteFile.parentFile
    private val news = JsonParser.parseString(File(folder, "news.json").readText()).asJsonObject
    private val users = LinkedHashMap<String, JsonObject>()
    val feedbacks = ArrayList<JsonObject>()

    /** Starts the server once in this JVM. */
    @Synchronized
    fun start() {
        if (System.getProperty("stubs.server") != null) return
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0)
        server.createContext("/api/") { exchange -> answer(exchange, account(exchange)) }
        server.createContext("/nc/article/list/") { exchange -> answer(exchange, newsList(exchange.requestURI.path)) }
        server.start()
        System.setProperty("stubs.server", "started")
    }

    private fun answer(exchange: HttpExchange, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun result(msg: String?) = JsonObject().apply {
        addProperty("code", if (msg == null) "0" else "1")
        addProperty("msg", msg ?: "ok")
    }

    private fun JsonObject.text(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString

    @Synchronized
    private fun account(exchange: HttpExchange): JsonObject {
        val req = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
        val userName = req.text("userName") ?: ""
        return when (exchange.requestURI.path) {
            "/api/register" -> when {
                users.containsKey(userName) -> result("账号已存在")
                else -> {
                    users[userName] = JsonObject().apply {
                        addProperty("userId", (users.size + 1).toString())
                        addProperty("userName", userName)
                        addProperty("userPass", req.text("userPass"))
                    }
                    result(null)
                }
            }
            "/api/login" -> {
                val user = users[userName]
                if (user == null || user.text("userPass") != req.text("userPass")) {
                    result("账号或密码错误")
                } else {
                    result(null).apply { add("data", user.deepCopy().apply { remove("userPass") }) }
                }
            }
            "/api/feedback" -> {
                feedbacks.add(req)
                result(null)
            }
            "/api/updateNickName", "/api/updateSign" -> {
                val user = users.values.firstOrNull { it.text("userId") == req.text("userId") }
                val field = if (exchange.requestURI.path == "/api/updateNickName") "nickName" else "signature"
                if (user == null) {
                    result("用户不存在")
                } else {
                    user.addProperty(field, req.text(field))
                    result(null)
                }
            }
            else -> result("未知接口")
        }
    }

    /** /nc/article/list/{tid}/{start}-{size}.html: size items of the channel tid from start. */
    private fun newsList(path: String): JsonObject {
        val (tid, range) = path.removePrefix("/nc/article/list/").removeSuffix(".html").split("/")
        val (start, size) = range.split("-").map { it.toInt() }
        val items = news.getAsJsonArray(tid) ?: JsonArray()
        val page = JsonArray()
        for (i in start until minOf(start + size, items.size())) page.add(items[i])
        return JsonObject().apply { add(tid, page) }
    }
}
