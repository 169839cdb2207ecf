package requestor4s
import requestor4s.TagType._

/**
  * A tag with its attributes.
  *
  * @param Id tag ID
  * @param Name tag name
  * @param Static whether the tag is static
  * @param Color tag color
  * @param Type ticket tag (type = 1) or user and company tag (type = 2)
  */
case class TagData(
    Id: Int,
    Name: String,
    Static: Boolean,
    Color: Option[String] = None,
    Type: TagTypeEnum
)

object TagData {
  implicit val rw: Pickler.ReadWriter[TagData] = Pickler.macroRW[TagData]
}

object TagType {

  sealed abstract class TagTypeEnum(val id: Int)
  case object Ticket                   extends TagTypeEnum(1)
  case object UserAndCompany           extends TagTypeEnum(2)
  case class Unknown(override val id: Int) extends TagTypeEnum(id)

  object TagTypeEnum {
    /**
     * Ids other than 1 and 2 become Unknown with the same id, so reading and writing an
     * unrecognised type keeps its number.
     */
    def apply(id: Int): TagTypeEnum =
      id match {
        case Ticket.id         => Ticket
        case UserAndCompany.id => UserAndCompany
        case _                 => Unknown(id)
      }

    /**
     * Serialized as the bare integer id, not as an object.
     */
    implicit val rw: Pickler.ReadWriter[TagTypeEnum] =
      Pickler
        .readwriter[Int]
        .bimap[TagTypeEnum](
          _.id,
          apply
        )
  }
}
