package app.report

import app.sdk.SdkContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** An instrumentation report; the sender sets every field before calling send(). */
class AnalysisReport {
    lateinit var type: ReportType
    /** Seconds since the epoch. */
    var timestamp: Long = 0
    lateinit var fileName: String
    var payload: JSONArray? = null

    /** There is no server: the report is kept as [fileName] in the app's own files directory. */
    fun send() {
        val report = JSONObject()
            .put("type", type.name)
            .put("timestamp", timestamp)
            .put("payload", payload)
        File(SdkContext.applicationContext.filesDir, fileName).writeText(report.toString())
    }
}
