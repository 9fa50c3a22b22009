package app.core3

import messaging.MessageChannel
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The codec of the web-settings channels (kind 1: the standard value types), in the engine's
 * standard message layout. Each value is a type byte followed by its data, little-endian: null,
 * true, false, a 32-bit or 64-bit integer, a double, a UTF-8 string, a list or a map, the last
 * three preceded by their size. A size is one byte below 254, else 254 and 2 bytes, or 255 and 4
 * bytes. A double's bytes start at a multiple of 8 from the message's start, after zero padding.
 * A null message is no buffer.
 */
class WebSettingsCodec(kind: Int) : MessageChannel.Codec<Any> {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val bytes = ByteArrayOutputStream()
        write(bytes, message)
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? =
        message?.let { read(it.slice().order(ByteOrder.LITTLE_ENDIAN)) }

    private fun write(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null -> stream.write(NULL)
            is Boolean -> stream.write(if (value) TRUE else FALSE)
            is Int -> {
                stream.write(INT)
                writeNumber(stream, value.toLong(), 4)
            }
            is Long -> {
                stream.write(LONG)
                writeNumber(stream, value, 8)
            }
            is Double -> {
                stream.write(DOUBLE)
                while (stream.size() % 8 != 0) stream.write(0)
                writeNumber(stream, value.toRawBits(), 8)
            }
            is String -> {
                val bytes = value.toByteArray(Charsets.UTF_8)
                stream.write(STRING)
                writeSize(stream, bytes.size)
                stream.write(bytes)
            }
            is List<*> -> {
                stream.write(LIST)
                writeSize(stream, value.size)
                value.forEach { write(stream, it) }
            }
            is Map<*, *> -> {
                stream.write(MAP)
                writeSize(stream, value.size)
                value.forEach { (key, item) ->
                    write(stream, key)
                    write(stream, item)
                }
            }
            else -> throw IllegalArgumentException("Unsupported value: $value of ${value.javaClass}")
        }
    }

    private fun writeSize(stream: ByteArrayOutputStream, size: Int) {
        when {
            size < 254 -> stream.write(size)
            size <= 0xFFFF -> {
                stream.write(254)
                writeNumber(stream, size.toLong(), 2)
            }
            else -> {
                stream.write(255)
                writeNumber(stream, size.toLong(), 4)
            }
        }
    }

    private fun writeNumber(stream: ByteArrayOutputStream, value: Long, byteCount: Int) {
        for (index in 0 until byteCount) stream.write((value shr (8 * index)).toInt())
    }

    private fun read(buffer: ByteBuffer): Any? =
        when (val type = buffer.get().toInt()) {
            NULL -> null
            TRUE -> true
            FALSE -> false
            INT -> buffer.getInt()
            LONG -> buffer.getLong()
            DOUBLE -> buffer.position((buffer.position() + 7) / 8 * 8).let { buffer.getDouble() }
            STRING -> ByteArray(readSize(buffer)).also { buffer.get(it) }.toString(Charsets.UTF_8)
            LIST -> List(readSize(buffer)) { read(buffer) }
            MAP -> {
                val map = LinkedHashMap<Any?, Any?>()
                repeat(readSize(buffer)) { map[read(buffer)] = read(buffer) }
                map
            }
            else -> throw IllegalArgumentException("Message corrupted: type $type")
        }

    private fun readSize(buffer: ByteBuffer): Int =
        when (val size = buffer.get().toInt() and 0xFF) {
            254 -> buffer.getShort().toInt() and 0xFFFF
            255 -> buffer.getInt()
            else -> size
        }

    private companion object {
        const val NULL = 0
        const val TRUE = 1
        const val FALSE = 2
        const val INT = 3
        const val LONG = 4
        const val DOUBLE = 6
        const val STRING = 7
        const val LIST = 12
        const val MAP = 13
    }
}
