/*
 * Turns a raw channel reply into a Kotlin Result and passes it to one callback, with the expected
 * reply shape chosen by the index given at construction. onReply first checks that the reply is a
 * List, then reads a list of more than one element as an error triple, and otherwise builds a
 * success value. Its type depends on index: most indices, and any index not matched, report Unit,
 * index 14 a nullable String, index 16 a List of String and index 21 a Boolean. The last two
 * reject a null first element. onReply reads only the reply and its three constructor values, so
 * repeated calls do not affect each other.
 */
package channel.handler

import channel.MessageListener
import pigeon.Pigeon

// Delivers a Flutter API reply to the callback as a Result; index selects which call's reply shape is expected.
class PigeonReplyHandler(private val callback: (Any?) -> Unit, private val channelName: String, private val index: Int): MessageListener{
    // A reply list with more than one element carries an error as [code, message, details].
    override fun onReply(reply: Any?) {
        // result is only reached on failure paths. Each success branch calls callback itself and
        // returns, while each failure falls out of the when and is delivered by the single
        // callback call at the end, so callback runs once per reply unless a cast throws first.
        val result: Result<Any?> = when(index){
            // Index 0 sets the pattern most indices follow: the outcome is chosen only by the
            // reply's type and size, never by the values inside a success reply.
            0 -> {
                if (reply !is List<*>) {
                    // A reply that is not a List, null included, becomes a failure built from
                    // channelName, and nothing inside the reply is read.
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    // code and message are cast to non-null String and details to nullable String,
                    // and details is null when a two-element reply leaves it out. For example
                    // ["bad-input", "Value rejected", null] or ["bad-input", "Value rejected"]
                    // yields FlutterError(null, "bad-input", "Value rejected").
                    val code = reply[0] as String
                    // A null or non-String message at position 1 makes this cast throw out of
                    // onReply, so callback is never called for that reply.
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    // A list of zero or one element lands here and its contents are ignored: []
                    // and ["anything"] both produce Result.success(Unit).
                    callback(Result.success(Unit))
                    // return leaves onReply here, so the success is delivered once and this branch
                    // never supplies a value to result.
                    return
                }
            }
            // Indices 1 through 13 repeat index 0 exactly: the same error triple handling and a
            // Unit success that ignores what the list holds.
            1 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    // As in index 0, the error reply ["timeout", "No answer", "retry later"] gives
                    // FlutterError("retry later", "timeout", "No answer").
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            // The order of checks matters. Size is only tested once the reply is known to be a
            // List, and the error triple is tested before any success path, so a two-element list
            // is never taken as a success.
            2 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            3 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            // A one-element list is always a success here, even when that element is a string such
            // as ["denied"], because only a size above one marks an error.
            4 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            5 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            6 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            7 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            8 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            9 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            10 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            11 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            12 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            13 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            // Index 14 is the first index whose success carries data: the first list element, read
            // as a nullable String.
            14 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    // [null] gives Result.success(null) and ["ok"] gives Result.success("ok"). A
                    // non-String element makes the cast throw, and an empty list fails at
                    // reply[0], so a success reply for this index needs exactly one element.
                    callback(Result.success(reply[0] as String?))
                    return
                }
            }
            15 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            // Index 16 expects a non-null list of strings as the only element of the reply.
            16 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else if (reply[0] == null) {
                    // A null first element becomes a failure instead of a success, with
                    // empty-string details and code null-error, so [null] gives
                    // Result.failure(FlutterError("", "null-error", ...)) through the shared
                    // callback at the end.
                    Result.failure(FlutterError("", "null-error", "Flutter api returned null value for non-null return value."))
                } else {
                    // The cast only checks that the element is a List, because its element type is
                    // erased at runtime. A list holding non-String items passes here and fails
                    // later, where the callback reads an item as String.
                    @Suppress("UNCHECKED_CAST")
                    callback(Result.success(reply[0] as List<String>))
                    return
                }
            }
            // Indices 17 through 20 go back to the Unit success shape used before index 14.
            17 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            18 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            19 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            20 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            // Index 21 is the Boolean counterpart of index 16: a null first element becomes the
            // null-error failure and any other is cast to Boolean.
            21 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else if (reply[0] == null) {
                    // This is the same null-error failure as index 16, built with empty details
                    // rather than null.
                    Result.failure(FlutterError("", "null-error", "Flutter api returned null value for non-null return value."))
                } else {
                    // [true] yields Result.success(true). ["true"] throws at the cast, since a
                    // String is not a Boolean, and callback is not called.
                    callback(Result.success(reply[0] as Boolean))
                    return
                }
            }
            // Indices 22 through 28 return to the Unit shape of index 0.
            22 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            23 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            24 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            25 -> {
                // The list check is kept even where success carries no value, so a reply that is a
                // bare string or number still reports a connection error rather than success.
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            26 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            27 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            28 -> {
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
            else -> {
                // Any index outside 0 to 28, negative ones included, is handled like index 0. It
                // still accepts an error triple but discards any value a success reply holds.
                if (reply !is List<*>) {
                    Result.failure(Pigeon.createConnectionError(channelName))
                } else if (reply.size > 1) {
                    val code = reply[0] as String
                    val message = reply[1] as String
                    val details = reply.getOrNull(2) as String?
                    Result.failure(FlutterError(details, code, message))
                } else {
                    callback(Result.success(Unit))
                    return
                }
            }
        }
        // Only failure Results reach this line: a non-List reply, an error triple, or a null for
        // index 16 or 21. The callback takes Any?, so it has to cast its argument back to Result
        // to read it.
        callback(result)
    }

}
