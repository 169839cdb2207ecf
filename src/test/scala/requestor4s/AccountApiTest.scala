/*
 * JUnit tests of AccountApi through HttpSession, run against a fresh in-memory helpdesk that
 * StandIn starts for each test, signed in as admin. Each server starts with only the admin user,
 * so counts and pages include it. The tests make other users with create, which returns their
 * UserProviderKey.
 */
package requestor4s

import org.junit.Assert.*
import org.junit.Test
import sttp.client3.{HttpError, Identity}
import sttp.model.StatusCode

class AccountApiTest extends StandIn {
  val api = new HttpSession(uri, "admin", "secret", backend) with AccountApi[Identity]

  /**
   * Every user gets password pw, and only RoleOperator varies; the server stores it as IsOperator.
   */
  private def create(name: String, operator: Boolean = false) =
    api.CreateRequestorUser(CreateRequestorUserPost(name, Password = "pw", RoleOperator = operator)).UserProviderKey

  @Test def getUsersGivesOnePage(): Unit = {
    create("ann"); create("bob")
    val page = api.GetUsers(1, 2).PagedUsers
    // admin, ann and bob make 3 users. Page index 1 (zero-based) with a size of 2 holds only the
    // third user, bob, and (3 + 2 - 1) / 2 gives 2 pages.
    assertEquals((1, 2, 3, 2), (page.PageIndex, page.PageSize, page.TotalItems, page.TotalPages))
    assertEquals(Seq(Some("bob")), page.Items.map(_.UserName))
  }

  @Test def getUsersByFilterKeepsTheMatches(): Unit = {
    create("ann", operator = true); create("bob", operator = true); create("cid")
    // ann and bob are operators, and neither cid nor admin is, so 2 users match. PageIndex falls
    // back to 0, so the page of size 1 holds ann, the first match in insertion order.
    val page = api.GetUsers(UsersFilterPost(PageSize = Some(1), IsOperator = Some(true))).PagedUsers
    assertEquals((2, 2), (page.TotalItems, page.TotalPages))
    assertEquals(Seq(Some("ann")), page.Items.map(_.UserName))
  }

  @Test def meIsTheSignedInUser(): Unit = {
    // Without a name the call answers for the signed-in user, admin, who was made an administrator
    // when the server started.
    val me = api.GetRequestorUser.me
    assertTrue(me.AccountExists)
    assertEquals(Some("admin"), me.User.flatMap(_.UserName))
    assertTrue(me.User.get.IsAdministrator)
  }

  @Test def getRequestorUserByNameOrKey(): Unit = {
    val key = create("ann")
    assertEquals(Some(key), api.GetRequestorUser("ann").User.map(_.UserProviderKey))
    assertEquals(Some("ann"), api.GetRequestorUser(key).User.flatMap(_.UserName))
    // An unknown name gives no user rather than a failure: User is None and AccountExists is
    // false.
    assertEquals(GetRequestorUserResult(None, false, false), api.GetRequestorUser("nobody"))
  }

  @Test def createRequestorUserKeepsWhatWasSent(): Unit = {
    val created = api.CreateRequestorUser(CreateRequestorUserPost("ann", Email = Some("ann@example.com"),
      Password = "pw", RoleOperator = true, Language = Some(LanguageEnum.de)))
    val user = api.GetRequestorUser(created.UserProviderKey).User.get
    assertEquals((Some("ann@example.com"), true, false, Some(LanguageEnum.de), Some(created.LastUpdatedUtc)),
      (user.Email, user.IsOperator, user.IsAdministrator, user.Language, user.LastUpdatedUtc))
  }

  @Test def updateRequestorUserChangesIt(): Unit = {
    val key = create("ann")
    val updated = api.UpdateRequestorUser(UpdateRequestorUserPost(key, FirstName = Some("Ann"), RoleSmartUser = true))
    val user = api.GetRequestorUser(key).User.get
    assertEquals((Some("Ann"), true, Some(updated.LastUpdatedUtc)), (user.FirstName, user.IsSmartUser, user.LastUpdatedUtc))
  }

  @Test def deleteRequestorUserRemovesIt(): Unit = {
    val key = create("ann")
    // After deletion, a lookup by key still succeeds but reports that the account does not exist.
    api.DeleteRequestorUser(key, force = true)
    assertFalse(api.GetRequestorUser(key).AccountExists)
  }

  @Test def addTagAndRemoveTag(): Unit = {
    val key = create("ann")
    // Tag 1 is VIP, a type 2 tag, which users may carry. Removing it leaves an empty Tags list.
    api.Account.AddTag(1, key)
    assertEquals(Seq("VIP"), api.GetRequestorUser(key).User.get.Tags.map(_.Name))
    api.Account.RemoveTag(1, key)
    assertEquals(Seq(), api.GetRequestorUser(key).User.get.Tags)
  }

  @Test def wrongPasswordFailsWith401(): Unit = {
    val stranger = new HttpSession(uri, "admin", "wrong", backend) with AccountApi[Identity]
    // On the same server a wrong password sends a different Authorization header, so the server
    // answers 401 with no body and HttpSession throws sttp's HttpError.
    val error = assertThrows(classOf[HttpError[?]], () => stranger.GetRequestorUser.me)
    assertEquals(StatusCode.Unauthorized, error.statusCode)
  }
}
