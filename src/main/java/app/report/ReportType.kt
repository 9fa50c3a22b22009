package app.report

/** The kinds of instrumentation report. */
enum class ReportType {
    Analysis,
}
