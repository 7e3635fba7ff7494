/*
 * Lazy value for a package view, with kind choosing the result. Kind 0 gets the package fragments
 * for the view's fqName from the module's fragment provider. Kind 1 checks whether that package is
 * empty. Any other kind builds a combined member scope.
 */
package unnamed

class LazyScopeProvider(
  private val view: PackageView,
  private val kind: Int
) : Function0<Any?> {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): Any? {
    when (kind) {
      0 -> {
        val module = view.module
        module.assertValid()
        return BufferUtils.packageFragments(module.fragmentProvider.value, view.fqName)
      }
      1 -> {
        val module = view.module
        module.assertValid()
        return BufferUtils.isEmpty(module.fragmentProvider.value, view.fqName)
      }
      else -> {
        val properties = PackageView.properties
        // When the empty flag is set, the shared empty holder is returned and no scope is built.
        if (AndroidResourceUtils.invokeWith(view.emptyFlag, properties[1]) as Boolean) {
          return EmptySetHolder.instance
        }
        val fragments = AndroidResourceUtils.invokeWith(view.fragments, properties[0]) as List<PackageFragment>
        val scopes = fragments.map { it.memberScope() }
        val module = view.module
        val fqName = view.fqName
        // The subpackage scope goes after every fragment member scope, so it comes last in the
        // combined list.
        val allScopes = CollectionUtils.plus(scopes, SubpackageScope(module, fqName))
        return AppUtils2.create("package view scope for $fqName in ${module.getName()}", allScopes)
      }
    }
  }
}
