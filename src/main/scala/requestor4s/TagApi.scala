package requestor4s

trait TagApi[F[_]] extends Session[F] {

  private val pfx = "Tags"

  protected trait PathBuilder {
    /**
     * Object class names end in "$", which is stripped here; GetTags yields "Tags/GetTags".
     */
    lazy val path: String = s"$pfx/${this.getClass.getSimpleName.replace("$", "")}"
  }

  /**
    * @param pageIndex 0-based page index.
    * @param pageSize  Number of items on a page.
    */
  object GetTags extends PathBuilder {
    def apply(pageIndex: Int = 0, pageSize: Int = 200): F[GetTagsResult] =
      get(path, Map("pageIndex" -> pageIndex.toString, "pageSize" -> pageSize.toString))
  }

}
