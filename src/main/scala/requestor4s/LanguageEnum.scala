/*
 * Models a language as an integer id, with four named cases plus a fallback, and reads and writes
 * it as a bare Int.
 */
package requestor4s

import requestor4s.Pickler._

sealed abstract class LanguageEnum(val id: Int)

object LanguageEnum {

  case object en extends LanguageEnum(0)
  case object de extends LanguageEnum(1)
  case object cs extends LanguageEnum(2)
  case object sk extends LanguageEnum(3)
  case class Other(_id: Int) extends LanguageEnum(_id)

  // Unknown ids are kept as Other instead of failing
  def apply(id: Int): LanguageEnum =
    Seq(en, de, cs, sk).find(_.id == id).getOrElse(Other(id))

  /**
   * Only the id is written, so Other(2) is written as 2 and read back as cs.
   */
  implicit val rw: ReadWriter[LanguageEnum] = readwriter[Int].bimap[LanguageEnum](_.id, LanguageEnum(_))
}
