package app.navigation3

/**
 * A function object that ignores its argument; three shared instances differ only by id.
 */
class NoOpLambda(val id: Int) : (m2.f0_2) -> Unit {

  override fun invoke(receiver: m2.f0_2) {}

  companion object {
    val FIRST: NoOpLambda = NoOpLambda(0)
    val SECOND: NoOpLambda = NoOpLambda(1)
    val THIRD: NoOpLambda = NoOpLambda(2)
  }
}
