/*
 * Implements the content-building interface on top of one LifecycleHolder. Text, groups,
 * alternatives and dividers are passed to shared helper objects along with this adapter. Spacer,
 * padding and margin each wrap a node in a DirectiveStructure and go through addStructure.
 */
package unnamed

class ContentBuilderAdapter(private val builder: LifecycleHolder) : ContentBuilder, BuilderAccess {

    override fun addAlternatives(alternatives: Array<ContentBuilder.() -> Unit>, primary: ContentBuilder.() -> Unit) {
        BuilderSupport.addAlternatives(this, alternatives, primary)
    }

    override fun addText(content: String) {
        BuilderSupport.addText(this, content)
    }

    override fun addSpacer(padding: PaddingMode) {
        addStructure(DirectiveStructure(SpacerNode(padding)))
    }

    override fun addDivider() {
        DividerSupport.addDivider(this)
    }

    /**
     * Spacer, padding and margin nodes reach the holder through this method.
     */
    override fun addStructure(structure: Structure) {
        builder.addStructure(structure)
    }

    override fun addGroup(header: String, build: ContentBuilder.() -> Unit) {
        BuilderSupport.addGroup(this, header, build)
    }

    /**
     * The new adapter gets its own empty LifecycleHolder, so nothing built through it lands in
     * this adapter's holder.
     */
    override fun newBuilder(): ContentBuilder {
        return ContentBuilderAdapter(
            builder = LifecycleHolder()
        )
    }

    override fun getBuilder(): LifecycleHolder {
        return builder
    }

    override fun addPadding(padding: PaddingMode) {
        addStructure(DirectiveStructure(PaddingNode(padding)))
    }

    override fun addMargin(padding: PaddingMode) {
        addStructure(DirectiveStructure(MarginNode(padding)))
    }
}
