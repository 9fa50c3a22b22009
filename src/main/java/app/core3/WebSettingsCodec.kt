package app.core3

import messaging.MessageChannel
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer

/**
 * The codec of the web-settings channels (kind 1: the standard value types). Each value is a type
 * byte followed by its data, big-endian: null, true, false, a 32-bit or 64-bit integer, a double,
 * a UTF-8 string, a list or a map, the last three preceded by their size. A null message is no
 * buffer.
 */
class WebSettingsCodec(kind: Int) : MessageChannel.Codec<Any> {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val bytes = ByteArrayOutputStream()
        write(DataOutputStream(bytes), message)
        return ByteBuffer.wrap(bytes.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? = message?.let { read(it) }

    private fun write(stream: DataOutputStream, value: Any?) {
        when (value) {
            null -> stream.writeByte(NULL)
            is Boolean -> stream.writeByte(if (value) TRUE else FALSE)
            is Int -> {
                stream.writeByte(INT)
                stream.writeInt(value)
            }
            is Long -> {
                stream.writeByte(LONG)
                stream.writeLong(value)
            }
            is Double -> {
                stream.writeByte(DOUBLE)
                stream.writeDouble(value)
            }
            is String -> {
                val bytes = value.toByteArray(Charsets.UTF_8)
                stream.writeByte(STRING)
                stream.writeInt(bytes.size)
                stream.write(bytes)
            }
            is List<*> -> {
                stream.writeByte(LIST)
                stream.writeInt(value.size)
                value.forEach { write(stream, it) }
            }
            is Map<*, *> -> {
                stream.writeByte(MAP)
                stream.writeInt(value.size)
                value.forEach { (key, item) ->
                    write(stream, key)
                    write(stream, item)
                }
            }
            else -> throw IllegalArgumentException("Unsupported value: $value of ${value.javaClass}")
        }
    }

    private fun read(buffer: ByteBuffer): Any? =
        when (val type = buffer.get().toInt()) {
            NULL -> null
            TRUE -> true
            FALSE -> false
            INT -> buffer.getInt()
            LONG -> buffer.getLong()
            DOUBLE -> buffer.getDouble()
            STRING -> ByteArray(buffer.getInt()).also { buffer.get(it) }.toString(Charsets.UTF_8)
            LIST -> List(buffer.getInt()) { read(buffer) }
            MAP -> {
                val map = LinkedHashMap<Any?, Any?>()
                repeat(buffer.getInt()) { map[read(buffer)] = read(buffer) }
                map
            }
            else -> throw IllegalArgumentException("Message corrupted: type $type")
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
