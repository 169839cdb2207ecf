/*
 * Builds typed calls to the remote Account endpoints on top of the Session's get, post and
 * postUnit helpers. Each nested object takes its URL path from its own runtime class name, so an
 * object's name decides which endpoint it calls.
 */
package requestor4s

trait AccountApi[F[_]] extends Session[F] {

  import ujson._

  private val pfx = "Account"

  protected trait PathBuilder {
    // "Account/<name of the enclosing object>", taken from the runtime class name
    lazy val path = {
      // A class name ending in "$GetUsers$" loses its trailing "$", splits on "$", and keeps the
      // last piece, giving "Account/GetUsers".
      s"$pfx/${getClass.getName.stripSuffix("$").split("\\$").reverse.head}"
    }
  }

  object GetUsers extends PathBuilder {
    /**
     * Paging is sent as string query parameters, with defaults of page 0 and 200 users.
     */
    def apply(pageIndex: Int = 0, pageSize: Int = 200) = {
      get[GetUsersResult](
        path = path,
        params = Map("pageIndex" -> pageIndex.toString, "pageSize" -> pageSize.toString)
      )
    }
    def apply(filter: UsersFilterPost) = {
      post[UsersFilterPost, GetUsersResult](path = path, data = filter)
    }
  }

  object GetRequestorUser extends PathBuilder {
    def me = get[GetRequestorUserResult](path = path)
    /**
     * The given name or key is appended as one more path segment.
     */
    def apply(userNameOrUserProviderKey: String) = get[GetRequestorUserResult](path + "/" + userNameOrUserProviderKey)
  }

  object CreateRequestorUser extends PathBuilder {
    def apply(user: CreateRequestorUserPost) = post[CreateRequestorUserPost, CreateRequestorUserResult](path = path, data = user)
  }

  object UpdateRequestorUser extends PathBuilder {
    def apply(user: UpdateRequestorUserPost) = post[UpdateRequestorUserPost, UpdateRequestorUserResult](path = path, data = user)
  }

  object DeleteRequestorUser extends PathBuilder {
    def apply(userProviderKey: String, force: Boolean) = {
      postUnit(path = path, data = Obj("UserProviderKey" -> userProviderKey, "Force" -> force))
    }
  }

  object Account {
    /**
     * AddTag and RemoveTag send the same body and differ only in their object name, and so in
     * their path.
     */
    protected trait TagOp extends PathBuilder {
      def apply(tagId: Int, userProviderKey: String) = {
        postUnit(path = path, data = Obj("TagId" -> tagId, "UserProviderKey" -> userProviderKey))
      }
    }
    object AddTag extends TagOp
    object RemoveTag extends TagOp
  }

}
