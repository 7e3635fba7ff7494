/*
 * Replaces the options' excluded set with SetOps.plus of that set and
 * QualifiedNames.hiddenAnnotation.
 */
package unnamed

object WithOptionsLambda2 : Function1<RendererOptions, Unit> {
    override fun invoke(options: RendererOptions) {
        options.setExcluded(SetOps.plus(options.excluded(), Clock2.listOf(QualifiedNames.hiddenAnnotation)))
    }
}
