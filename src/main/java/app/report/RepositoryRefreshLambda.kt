/*
 * Collects the repository's member flow, passing each emission to SpinnerCollector with the
 * variant.
 */
package app.report

suspend fun refreshRepository(host: FilterReportDialog, variant: Int) =
    host.repository.loadMembers().collect(SpinnerCollector(host, variant))
