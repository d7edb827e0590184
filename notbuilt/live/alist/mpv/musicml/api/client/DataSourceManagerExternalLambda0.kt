package live.alist.mpv.musicml.api.client

// Dispatches to one of three DataSourceManager lambda bodies, chosen by classId.
class DataSourceManagerExternalLambda0(
  val manager: DataSourceManager,
  val classId: Int,
) : Function0<Any?> {
  /**
   * Any classId other than 0 or 1, negatives included, runs the third body.
   */
  override fun invoke(): Any? = when (classId) {
  0 -> DataSourceManager.invokeFirstLambda(manager)
  1 -> DataSourceManager.invokeSecondLambda(manager)
  else -> DataSourceManager.invokeThirdLambda(manager)
}
}
