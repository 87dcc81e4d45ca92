package c2

/**
 * Suspend bodies run against a [c0_2] store; [T] selects which body runs.
 * [X] is the version used when [c0_2.g] is not consulted.
 */
class w_2(
    private val W: c0_2,
    private val X: Int,
    private val T: Int
) : suspend (Boolean) -> Any {

    override suspend fun invoke(readVersion: Boolean): Any {
        return when (T) {
            0 -> {
                // A failed read is turned into a p0_2 carrying the version and the error
                val state: w0_2 = try {
                    W.f(readVersion) as w0_2
                } catch (ex: Throwable) {
                    // When the version is not read, the version passed in at construction stands
                    // in, so no second store call is made after a failure.
                    val version = if (!readVersion) X else W.g().a()
                    p0_2(version, ex)
                }
                Pair(state, readVersion)
            }
            else -> {
                val value = W.i()
                // A null value hashes to 0 so the later mutation check can compare a null value.
                val hash = value?.hashCode() ?: 0
                val version = if (!readVersion) X else W.g().a()
                d_2(value, hash, version)
            }
        }
    }
}
