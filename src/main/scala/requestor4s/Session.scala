package requestor4s

import requestor4s.Session.Params
import requestor4s.Pickler.{Reader, Writer}

trait Session[F[_]] {

  def get[T](path: String, params: Params = Map.empty)(implicit rdr: Reader[T]): F[T]

  /**
    * Sends `data` to `path` and reads the response as `Out`.
    *
    * For a post whose response carries no content, use `postUnit` instead.
    */
  def post[In, Out](path: String, params: Params = Map.empty, data: In)(implicit wr: Writer[In], rdr: Reader[Out]): F[Out]

  /**
   * Returns Unit, so no Reader is needed and no response content is read.
   */
  def postUnit[In](path: String, params: Params = Map.empty, data: In)(implicit wr: Writer[In]): F[Unit]
}

object Session {
  /**
   * Keys are unique, so a parameter name cannot repeat.
   */
  type Params = Map[String, String]
}
