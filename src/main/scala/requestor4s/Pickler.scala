package requestor4s

/**
 * The codecs of the API's JSON: an Option is written as its value or null, and null or an absent
 * key reads as None.
 */
object Pickler extends upickle.AttributeTagged
