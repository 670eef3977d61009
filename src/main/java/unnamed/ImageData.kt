package unnamed

/** A photo ready to send: JPEG bytes and the picture's size. */
class ImageData(val bytes: ByteArray, val width: Int, val height: Int)
