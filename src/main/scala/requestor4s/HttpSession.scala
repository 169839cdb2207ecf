package requestor4s

import requestor4s.Pickler.{Reader, Writer}
import requestor4s.Session.Params
import sttp.client3._
import sttp.model.{MediaType, Uri}

/**
 * The Session that sends each call over HTTP to `path` under baseUri, with Basic auth. F is the
 * backend's effect; a status other than 2xx fails it with sttp's HttpError. Mix one API into it:
 * `new HttpSession(uri, user, password, HttpClientSyncBackend()) with CustomerApi[Identity]`.
 */
class HttpSession[F[_]](baseUri: Uri, userName: String, password: String, backend: SttpBackend[F, Any])
    extends Session[F] {

  private def uri(path: String, params: Params) = baseUri.addPath(path.split('/').toSeq).addParams(params)

  /** Fails F with HttpError on a status other than 2xx, else reads the body with `read`. */
  private def send[B, T](request: Request[Either[String, B], Any])(read: B => T): F[T] = {
    val monad = backend.responseMonad
    monad.flatMap(request.auth.basic(userName, password).send(backend)) { response =>
      response.body.fold(body => monad.error(HttpError(body, response.code)), body => monad.eval(read(body)))
    }
  }

  private def postJson[In](path: String, params: Params, data: In)(implicit wr: Writer[In]) =
    basicRequest.post(uri(path, params)).body(Pickler.write(data)).contentType(MediaType.ApplicationJson)

  def get[T](path: String, params: Params)(implicit rdr: Reader[T]): F[T] =
    send(basicRequest.get(uri(path, params)))(Pickler.read[T](_))

  def post[In, Out](path: String, params: Params, data: In)(implicit wr: Writer[In], rdr: Reader[Out]): F[Out] =
    send(postJson(path, params, data))(Pickler.read[Out](_))

  def postUnit[In](path: String, params: Params, data: In)(implicit wr: Writer[In]): F[Unit] =
    send(postJson(path, params, data).response(asEither(asStringAlways, ignore)))(identity)
}
