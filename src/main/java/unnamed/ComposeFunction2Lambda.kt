/*
 * Two-argument composable body selected by caseId, taking a GroupComposer and a number of changed
 * flags. Case 0 hands the captured content to AppUtils5.DrawerContent. Every other id emits one
 * layout node with a column measure policy and then runs content inside that node. Both paths skip
 * their work when the flags mask to 2 and the composer allows skipping.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposeFunction2Lambda (
    val content: ContentFunction,
    val caseId:Int
) :  Lambda<Any?>(2),Function2<Any?,Any?,Any?>{
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0->{
                val composer = p1 as GroupComposer
                // p2 is masked with 0xb. For example, p2 = 6 gives 0b0110 and 0b1011 = 2, so the
                // body is skipped if canSkip also holds.
                if ((((p2 as Number).toInt() and 0xb) == 2) && composer.canSkip()) {
                    composer.skipRest()
                } else {
                    AppUtils5.DrawerContent(
                        content,
                        composer,
                        0 and 0xe
                    )
                }
                return Unit
            }
            else ->{
                val composer = p1 as GroupComposer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.canSkip()) {
                    composer.skipRest()
                } else {
                    composer.beginGroup(-483455358)
                    val modifier = EmptyModifier.INSTANCE
                    val measurePolicy = AnimationDefaults.columnPolicy(
                        Arrangements.defaultArrangement,
                        ParserQualifier.columnAlignment,
                        composer
                    )
                    composer.beginGroup(-1323940314)
                    val keyHash = composer.keyHash
                    val locals = composer.localsSnapshot()
                    val factory = NodeSetters.nodeFactory
                    val materializer = LayoutUtils.materializer(modifier)
                    composer.beginNode()
                    // A new node is made only while inserting. On recomposition the existing node
                    // is reused and the setters below update it.
                    if (composer.isInserting) {
                        composer.makeNode(factory)
                    } else {
                        composer.reuseNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written on first insert, or when the remembered value no
                    // longer equals the current one.
                    if (composer.isInserting || composer.readRemembered() != keyHash) {
                        SharedHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    SharedHelpers.emitContent(0, materializer, UpdaterScope(composer), composer, 2058660585)
                    val scope = Empty.INSTANCE
                    // content runs after the node setup is done and before closeGroups ends the
                    // groups opened above.
                    content.invoke(scope, composer, 6)
                    SharedHelpers.closeGroups(composer, false, true, false, false)
                }
                return Unit
            }
        }
    }
}
