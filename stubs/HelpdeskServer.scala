// A stand-in for the helpdesk's REST server, which can't be had here. It serves every path that
// AccountApi, CustomerApi and TagApi call, holds its data in memory, and reads and writes plain
// ujson values keyed by the case classes' field names, so the wire format is checked from the
// other side. Run: HelpdeskServer <port> <user name> <password>; it listens on 127.0.0.1.
package stubs

import com.sun.net.httpserver.{HttpExchange, HttpServer}
import java.net.{InetSocketAddress, URLDecoder}
import java.nio.charset.StandardCharsets.UTF_8
import java.time.Instant
import java.util.{Base64, UUID}
import scala.collection.mutable
import ujson.{Arr, Null, Obj, Str, Value}

class HelpdeskServer(userName: String, password: String, port: Int = 0) {

  private case class Status(code: Int) extends Exception

  private val auth = "Basic " + Base64.getEncoder.encodeToString(s"$userName:$password".getBytes(UTF_8))
  // The API has no call that makes tags: type 2 tags users and customers, type 1 tickets.
  private val tags = Seq(
    Obj("Id" -> 1, "Name" -> "VIP", "Static" -> false, "Color" -> "#d00000", "Type" -> 2),
    Obj("Id" -> 2, "Name" -> "Partner", "Static" -> true, "Type" -> 2),
    Obj("Id" -> 3, "Name" -> "Urgent", "Static" -> false, "Type" -> 1))
  private val users = mutable.LinkedHashMap[String, Obj]()
  private val customers = mutable.LinkedHashMap[Int, Obj]()
  private var lastCustomerId = 0

  createUser(Obj("UserName" -> userName, "Password" -> password, "RoleAdministrator" -> true).value)

  private val http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0)
  http.createContext("/", respond(_))
  http.start()

  def baseUri: String = s"http://127.0.0.1:${http.getAddress.getPort}"

  def stop(): Unit = http.stop(0)

  private def respond(exchange: HttpExchange): Unit = {
    val (code, out) =
      try {
        if (exchange.getRequestHeaders.getFirst("Authorization") != auth) throw Status(401)
        (200, route(exchange))
      } catch {
        case Status(code) => (code, Null)
        case _: NoSuchElementException | _: ujson.Value.InvalidData | _: ujson.ParsingFailedException |
            _: NumberFormatException | _: MatchError => (400, Null)
      }
    val bytes = if (out == Null) Array.emptyByteArray else ujson.write(out).getBytes(UTF_8)
    exchange.getResponseHeaders.set("Content-Type", "application/json")
    exchange.sendResponseHeaders(code, if (bytes.isEmpty) -1 else bytes.length)
    exchange.getResponseBody.write(bytes)
    exchange.close()
  }

  /** The response's JSON, or Null for a call that answers with no body. */
  private def route(exchange: HttpExchange): Value = {
    lazy val body = ujson.read(new String(exchange.getRequestBody.readAllBytes, UTF_8)).obj
    lazy val query = Option(exchange.getRequestURI.getRawQuery).toSeq.flatMap(_.split('&')).map { kv =>
      val Array(k, v) = kv.split("=", 2).map(URLDecoder.decode(_, UTF_8))
      k -> v
    }.toMap
    def queryPage(key: String, items: Iterable[Value]) =
      page(key, items, query("pageIndex").toInt, query("pageSize").toInt)
    def user(key: Value) = users.getOrElse(key.str, throw Status(404))
    def customer(id: Int) = customers.getOrElse(id, throw Status(404))

    exchange.getRequestURI.getPath.split('/').toList.filter(_.nonEmpty) match {
      case List("Account", "GetUsers") if exchange.getRequestMethod == "GET" => queryPage("PagedUsers", users.values)
      case List("Account", "GetUsers") =>
        def setting(key: String, default: Int) = body.get(key).filter(_ != Null).fold(default)(_.num.toInt)
        page("PagedUsers", users.values.filter(matches(_, body)), setting("PageIndex", 0), setting("PageSize", 200))
      case List("Account", "GetRequestorUser") => findUser(userName)
      case List("Account", "GetRequestorUser", nameOrKey) => findUser(nameOrKey)
      case List("Account", "CreateRequestorUser") => createUser(body)
      case List("Account", "UpdateRequestorUser") => Obj("LastUpdatedUtc" -> setFields(user(body("UserProviderKey")), body))
      case List("Account", "DeleteRequestorUser") => users.remove(body("UserProviderKey").str).getOrElse(throw Status(404)); Null
      case List("Account", op @ ("AddTag" | "RemoveTag")) => tag(user(body("UserProviderKey")), body("TagId"), op); Null
      case List("Customer", "GetCustomer", id) => customer(id.toInt)
      case List("Customer", "GetCustomers") =>
        val rowKeys = Set("Id", "Name", "Location", "Disabled", "FieldData", "LastUpdatedUtc", "CustomerGroups", "Tags")
        queryPage("PagedCustomers", customers.values.map(c => Obj.from(c.value.filter((k, _) => rowKeys(k)))))
      case List("Customer", "InsertCustomer") =>
        body("Name").str
        lastCustomerId += 1
        saveCustomer(lastCustomerId, body)
        Obj("Id" -> lastCustomerId)
      case List("Customer", "UpdateCustomer", id) => customer(id.toInt); saveCustomer(id.toInt, body); Null
      case List("Customer", "DeleteCustomer", id) => customers.remove(id.toInt).getOrElse(throw Status(404)); Null
      case List("Customer", op @ ("AddTag" | "RemoveTag")) => tag(customer(body("CustomerId").num.toInt), body("TagId"), op); Null
      case List("Tags", "GetTags") => queryPage("PagedTags", tags)
      case _ => throw Status(404)
    }
  }

  private def page(key: String, items: Iterable[Value], index: Int, size: Int) = Obj(key -> Obj(
    "PageIndex" -> index, "PageSize" -> size, "TotalItems" -> items.size,
    "TotalPages" -> (if (size > 0) (items.size + size - 1) / size else 0),
    "Items" -> Arr.from(items.slice(index * size, index * size + size))))

  private def instant(v: Value) = Instant.parse(v.str)

  private def matches(user: Obj, filter: mutable.Map[String, Value]) = filter.forall {
    case (_, Null) | ("PageIndex" | "PageSize", _) => true
    case ("LastUpdatedDateFromUtc", from) => !instant(user("LastUpdatedUtc")).isBefore(instant(from))
    case ("LastUpdatedDateUntilUtc", until) => !instant(user("LastUpdatedUtc")).isAfter(instant(until))
    case (key, value) => user.value.get(key).contains(value)
  }

  private def findUser(nameOrKey: String) = {
    val found = users.values.find(u => u("UserName") == Str(nameOrKey) || u("UserProviderKey") == Str(nameOrKey))
    Obj("User" -> found.getOrElse(Null), "AccountExists" -> found.isDefined, "IsInApprovalProcess" -> false)
  }

  private def createUser(body: mutable.Map[String, Value]) = {
    val name = Str(body("UserName").str)
    body("Password").str
    if (users.values.exists(_("UserName") == name)) throw Status(400)
    val key = UUID.randomUUID.toString
    val user = Obj("UserProviderKey" -> key, "IsApproved" -> true, "ExternalAccount" -> false,
      "EmailAccount" -> false, "Anonymized" -> false, "Tags" -> Arr())
    Seq("EndUser", "SmartUser", "Operator", "SuperOperator", "Administrator").foreach(r => user(s"Is$r") = false)
    users(key) = user
    Obj("UserProviderKey" -> key, "LastUpdatedUtc" -> setFields(user, body))
  }

  /** Sets the fields given, each Role* flag onto its Is* flag, and a new LastUpdatedUtc, which it returns. */
  private def setFields(user: Obj, body: mutable.Map[String, Value]) = {
    for ((key, value) <- body if key != "Password") user(if (key.startsWith("Role")) "Is" + key.drop(4) else key) = value
    user("LastUpdatedUtc") = Instant.now.toString
    user("LastUpdatedUtc")
  }

  private def saveCustomer(id: Int, body: mutable.Map[String, Value]) =
    customers(id) = Obj.from(body ++ Seq("Id" -> ujson.Num(id), "LastUpdatedUtc" -> Str(Instant.now.toString)))

  private def tag(holder: Obj, tagId: Value, op: String) = {
    val tag = tags.find(_("Id") == tagId).getOrElse(throw Status(404))
    if (tag("Type").num == 1) throw Status(400)
    val others = holder.value.get("Tags").fold(Seq[Value]())(_.arr.toSeq).filter(_("Id") != tagId)
    holder("Tags") = Arr.from(if (op == "AddTag") others :+ tag else others)
  }
}

object HelpdeskServer {
  def main(args: Array[String]): Unit = {
    val server = new HelpdeskServer(args(1), args(2), args(0).toInt)
    println(s"The stand-in helpdesk listens on ${server.baseUri}")
  }
}
