package requestor4s

import org.junit.After
import stubs.HelpdeskServer
import sttp.client3.HttpClientSyncBackend
import sttp.model.Uri

/** Starts the stand-in helpdesk of stubs/ for each test, on 127.0.0.1 and a free port. */
abstract class StandIn {
  val server = new HelpdeskServer("admin", "secret")
  val uri = Uri.unsafeParse(server.baseUri)
  val backend = HttpClientSyncBackend()

  @After def stop(): Unit = { backend.close(); server.stop() }
}
