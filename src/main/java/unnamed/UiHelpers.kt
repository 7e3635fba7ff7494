/*
 * Gathers unrelated static helpers in one companion: Composer-driven node and surface emitters,
 * descriptor walks that line up type arguments and type parameters across nested classes, bit
 * packing of text-unit values, UTF-8 scanners that report where a buffer stops mid-character, and
 * small view and tint-mode lookups. The surface functions share one protocol: open a restart
 * group, fold per-argument change checks into a dirty mask, either skip or emit content with
 * provided locals, then register a restart block. The UTF-8 helpers share a state encoding where 0
 * means complete, -1 malformed, and other values carry the pending bytes.
 */
package unnamed

import android.graphics.PorterDuff
import android.view.View

public abstract class UiHelpers {
  public abstract fun perform()

  public companion object {
    // Emits one layout node carrying the singleton measure policy, the current composition locals
    // and the materialized modifier. The key hash, modifier and local map are read before the node
    // groups open, and the updater calls follow createNode or useNode, which decide whether a
    // fresh node is built or the existing one kept.
    @JvmStatic
    public fun provideLocals(composer: Composer, modifier: ComposeModifier): Unit {
      composer.startReplaceableGroup(-72882467)
      val measurePolicy = LayoutMeasurePolicy.INSTANCE
      composer.startReplaceableGroup(544976794)
      val compositeKeyHash = composer.compoundKeyHash
      val materialized = ModifierMaterializer.materialize(composer, modifier)
      val localMap = composer.currentLocalMap()
      val factory = NodeUpdaters.nodeFactory
      composer.startReplaceableGroup(1405779621)
      composer.startReusableNode()
      // While inserting, a new node comes from the factory; during recomposition the existing node
      // is reused and the setters below apply to it.
      if (composer.inserting) {
        composer.createNode(FactoryFunction(factory, 4))
      } else {
        composer.useNode()
      }
      ComposeUpdater.set(composer, measurePolicy, NodeUpdaters.setMeasurePolicy)
      ComposeUpdater.set(composer, localMap, NodeUpdaters.setLocalMap)
      ComposeUpdater.set(composer, materialized, NodeUpdaters.setModifier)
      val setKeyHash = NodeUpdaters.setCompositeKeyHash
      // The key hash is written only for a new node or when the remembered value differs from the
      // current hash, so an unchanged hash costs no update.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
      }
      ComposeHelpers.endNodeGroups(composer, true, false, false, false)
    }

    // Draws a surface: resolves omitted shape and elevation, adds the elevation to the inherited
    // absolute elevation, provides content color and the new elevation to the content, and hands
    // drawing to SurfaceContent. changed carries change flags the caller already knows and
    // defaults marks omitted arguments; both go into SurfaceRestart so a recomposition repeats the
    // same call.
    @JvmStatic
    public fun background(
      modifier: ComposeModifier,
      shape: TextStyleSpec?,
      color: Long,
      contentColor: Long,
      elevation: Float,
      content: ContentFunction,
      composer: Composer,
      changed: Int,
      defaults: Int,
    ): Unit {
      composer.startRestartGroup(1412203386)
      // Each argument owns a bit group recording whether it changed since the last composition.
      var dirty = if ((changed and 0xe) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
      } else {
        changed
      }
      // defaults bit 2 marks shape omitted and 0x20 marks elevation; an omitted argument gets its
      // whole group set (0x30, 0x30000) instead of a change check, since its value is resolved
      // below.
      val shapeDefaulted = defaults and 2
      var resolvedShape = shape
      if (shapeDefaulted != 0) {
        dirty = dirty or 0x30
      } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changed(shape)) 32 else 16
      }
      // Each check runs only when the caller left that group zero; for color a changed value adds
      // 256 and an equal one 128, and with changed = 0 and an unchanged modifier the first group
      // alone gives dirty = 2.
      if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.changedLong(color)) 256 else 128
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composer.changedLong(contentColor)) 2048 else 1024
      }
      // This slot has no parameter: its check compares a constant null, and defaults bit 0x10 sets
      // the group outright.
      if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
      } else if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composer.changed(null)) 16384 else 8192
      }
      val elevationDefaulted = defaults and 0x20
      var resolvedElevation = elevation
      if (elevationDefaulted != 0) {
        dirty = dirty or 0x30000
      } else if ((changed and 0x70000) == 0) {
        dirty = dirty or if (composer.changedFloat(elevation)) 131072 else 65536
      }
      if ((changed and 0x380000) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 1048576 else 524288
      }
      // Skipping needs both the masked dirty bits to match the fixed pattern and
      // composer.skipping() to agree; otherwise defaults are handled and content is emitted.
      if ((dirty and 0x2db6db) == 599186 && composer.skipping()) {
        composer.skipToGroupEnd()
      } else {
        composer.startDefaults()
        // With bit 1 of changed set and stored defaults still valid, resolution is skipped;
        // otherwise an omitted shape becomes DefaultShapes.rectangle and an omitted elevation 0f.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
          composer.skipToGroupEnd()
        } else {
          if (shapeDefaulted != 0) {
            resolvedShape = DefaultShapes.rectangle
          }
          if (elevationDefaulted != 0) {
            resolvedElevation = 0f
          }
        }
        composer.endDefaults()
        val elevationLocal = ElevationLocals.absoluteElevation
        // Elevation accumulates: an inherited absolute elevation of 2 plus resolvedElevation 4
        // gives content 6, while SurfaceContent also gets the local 4.
        val absoluteElevation = composer.consume(elevationLocal).value + resolvedElevation
        LocalProviders.provideValues(
          arrayOf<ProvidedLocal>(
            ContentColorLocals.contentColor.provides(ColorValue(contentColor)),
            elevationLocal.provides(DpValue(absoluteElevation)),
          ),
          ComposableLambdas.rememberComposableLambda(
            composer,
            -1822160838,
            SurfaceContent(modifier, resolvedShape, color, absoluteElevation, resolvedElevation, content),
          ),
          composer,
          56,
        )
      }
      // When a scope comes back, its update block replays the call with the resolved shape and
      // elevation plus the original changed and defaults flags.
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.updateBlock = SurfaceRestart(
          modifier,
          resolvedShape,
          color,
          contentColor,
          resolvedElevation,
          content,
          changed,
          defaults,
        )
      }
    }

    // Clickable counterpart of background with every argument required: ten change groups fill the
    // dirty mask, there is no defaults mask to resolve, and ClickableSurfaceContent receives the
    // click handler, enabled flag and color scheme alongside shape, color and both elevations.
    @JvmStatic
    public fun elevatedSurface(
      onClick: () -> Unit,
      modifier: ComposeModifier,
      enabled: Boolean,
      shape: TextStyleSpec,
      color: Long,
      contentColor: Long,
      elevation: Float,
      colorScheme: ColorScheme,
      content: ContentFunction,
      composer: Composer,
      changed: Int,
    ): Unit {
      composer.startRestartGroup(1560876237)
      var dirty = if ((changed and 0xe) == 0) {
        (if (composer.changedInstance(onClick)) 4 else 2) or changed
      } else {
        changed
      }
      if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changed(modifier)) 32 else 16
      }
      if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.changedBoolean(enabled)) 256 else 128
      }
      if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composer.changed(shape)) 2048 else 1024
      }
      if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composer.changedLong(color)) 16384 else 8192
      }
      if ((changed and 0x70000) == 0) {
        dirty = dirty or if (composer.changedLong(contentColor)) 131072 else 65536
      }
      if ((changed and 0x380000) == 0) {
        dirty = dirty or if (composer.changed(null)) 1048576 else 524288
      }
      if ((changed and 0x1c00000) == 0) {
        dirty = dirty or if (composer.changedFloat(elevation)) 8388608 else 4194304
      }
      if ((changed and 0xe000000) == 0) {
        dirty = dirty or if (composer.changed(colorScheme)) 67108864 else 33554432
      }
      if ((changed and 0x70000000) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 536870912 else 268435456
      }
      if ((dirty and 0x5b6db6db) == 306783378 && composer.skipping()) {
        composer.skipToGroupEnd()
      } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
          composer.skipToGroupEnd()
        }
        composer.endDefaults()
        val elevationLocal = ElevationLocals.absoluteElevation
        // The value passed down is the inherited absolute elevation plus elevation, so 1 plus 3
        // gives 4.
        val absoluteElevation = composer.consume(elevationLocal).value + elevation
        LocalProviders.provideValues(
          arrayOf<ProvidedLocal>(
            ContentColorLocals.contentColor.provides(ColorValue(contentColor)),
            elevationLocal.provides(DpValue(absoluteElevation)),
          ),
          ComposableLambdas.rememberComposableLambda(
            composer,
            2031491085,
            ClickableSurfaceContent(
              modifier,
              shape,
              color,
              absoluteElevation,
              elevation,
              colorScheme,
              enabled,
              onClick,
              content,
            ),
          ),
          composer,
          56,
        )
      }
      // The restart block carries changed only, as this function takes no defaults mask.
      val scope = composer.endRestartGroup()
      if (scope != null) {
        scope.updateBlock = ClickableSurfaceRestart(
          onClick,
          modifier,
          enabled,
          shape,
          color,
          contentColor,
          elevation,
          colorScheme,
          content,
          changed,
        )
      }
    }

    // Returns color unchanged unless it equals the theme's surface color by raw value and an
    // overlay is given; then the overlay computes the color for this elevation. The work sits in
    // its own replaceable group, closed before returning.
    @JvmStatic
    public fun colorOrDefault(color: Long, overlay: ElevationOverlay?, elevation: Float, composer: Composer): Long {
      composer.startReplaceableGroup(1561611256)
      // Only the theme's surface color gets the elevation overlay.
      val result = if (ColorValue.rawEquals(color, composer.consume(ThemeColorsLocal.localColors).surface()) &&
        overlay != null
      ) {
        overlay.applyOverlay(color, elevation, composer, 0)
      } else {
        color
      }
      composer.endGroup(false)
      return result
    }

    // Splits one flat type-argument list across a class and its outer classes, returning null for
    // a null or error owner. An inner class takes only its own declared count starting at depth
    // and recurses into its container; the first non-inner class takes every remaining argument
    // and ends the chain. Example: inner Inner<B> inside Outer<A> with arguments [B, A]: Inner
    // takes sublist(0, 1) = [B], then Outer at depth 1 takes [A].
    @JvmStatic
    public fun createOuterTypeChain(
      typeParameterCandidateGenerator: PosInfinity,
      ownerClassDescriptor: ClassifierWithTypeParameters?,
      depth: Int,
    ): InnerTypeChain? {
      if (ownerClassDescriptor != null && !ErrorTypes.isError(ownerClassDescriptor)) {
        val tailDepth = ownerClassDescriptor.declaredTypeParameters.size + depth
        if (!ownerClassDescriptor.isInner) {
          if (tailDepth != typeParameterCandidateGenerator.arguments().size) {
            LocalDescriptors.isLocal(ownerClassDescriptor)
          }
          return InnerTypeChain(
            ownerClassDescriptor,
            typeParameterCandidateGenerator.arguments().subList(depth, typeParameterCandidateGenerator.arguments().size),
            null,
          )
        } else {
          // A containing declaration that is not ClassifierWithTypeParameters makes the recursive
          // call return null, ending the chain there.
          return InnerTypeChain(
            ownerClassDescriptor,
            typeParameterCandidateGenerator.arguments().subList(depth, tailDepth),
            createOuterTypeChain(
              typeParameterCandidateGenerator,
              ownerClassDescriptor.containingDeclaration as? ClassifierWithTypeParameters,
              tailDepth,
            ),
          )
        }
      }
      return null
    }

    // Returns the classifier's declared type parameters followed by those it gets from enclosing
    // declarations, each wrapped as InheritedTypeParameter. A non-inner classifier whose container
    // is not CallableDescriptor2 keeps only its declared ones, as does any classifier whose two
    // ancestor walks find nothing.
    @JvmStatic
    public fun getAllTypeParameters(classifier: ClassifierWithTypeParameters): List<TypeParameterInfo> {
      val declaredTypeParameters = classifier.declaredTypeParameters
      if (!classifier.isInner) {
        val containingDeclaration = classifier.containingDeclaration
        if (containingDeclaration !is CallableDescriptor2) {
          return declaredTypeParameters
        }
      }
      // Parents come from NextParentFunction starting at the classifier, and drop(1) removes the
      // classifier itself before the predicates and transform run.
      val parentTypeParameters = SequenceOps.toList(
        SequenceOps.flatMap(
          SequenceOps.filter(
            TakeWhileView(
              SequenceOps.drop(SequenceGenerators.generate(NextParentFunction.INSTANCE, classifier), 1),
              ParentTakeWhilePredicate.INSTANCE,
            ),
            ParentFilterPredicate.INSTANCE,
          ),
          ParentTypeParametersTransform.INSTANCE,
        ),
      )
      // The nearest enclosing class contributes its type constructor's parameters.
      val parents = SequenceOps.drop(SequenceGenerators.generate(NextParentFunction.INSTANCE, classifier), 1).iterator()
      var parentClass: ParentClassDescriptor? = null
      while (parents.hasNext()) {
        val parent = parents.next()
        if (parent is ParentClassDescriptor) {
          parentClass = parent
          break
        }
      }
      // With no ParentClassDescriptor ancestor or no type constructor, this is an empty list
      // rather than null.
      val parentClassParameters = parentClass?.typeConstructor()?.parameters ?: emptyList()
      if (parentTypeParameters.isEmpty() && parentClassParameters.isEmpty()) {
        return classifier.declaredTypeParameters
      }
      val combined = ListOps.plus(parentTypeParameters, parentClassParameters)
      val inherited = ArrayList<InheritedTypeParameter>(IterableOps.collectionSizeOrDefault(combined, 10))
      for (typeParameter in combined) {
        // Each wrapper receives the classifier and the declared count, which equals the index of
        // the first inherited entry in the returned list.
        inherited.add(InheritedTypeParameter(typeParameter, classifier, declaredTypeParameters.size))
      }
      // Example: declared [T], no walk parameters and parent-class parameters [K] give [T,
      // InheritedTypeParameter(K, classifier, 1)].
      return ListOps.plus(declaredTypeParameters, inherited)
    }

    // 4294967296L is the sp unit type stored in the upper bits.
    @JvmStatic
    public fun spFromDouble(value: Double): Long {
      // The double is narrowed to Float first, so precision beyond a float is lost.
      return packTextUnit(value.toFloat(), 4294967296L)
    }

    // Example: 2 becomes 2.0f with bits 0x40000000, giving 0x140000000, the sp marker in bit 32
    // plus the float bits.
    @JvmStatic
    public fun spFromInt(value: Int): Long {
      return packTextUnit(value.toFloat(), 4294967296L)
    }

    // Combines a lead byte with one following byte, XORing the lead with the second shifted left
    // by 8; a lead above -12 or a second byte above -65, which is no continuation byte, gives -1.
    @JvmStatic
    public fun utf8IncompleteState(first: Int, second: Int): Int {
      return if (first <= -12 && second <= -65) first xor (second shl 8) else -1
    }

    // Builds the pending state for a sequence cut off by limit; index points just past the lead,
    // so the lead is bytes[index - 1]. No byte after it returns the lead itself, or -1 above -12;
    // one defers to utf8IncompleteState; two XOR all three with shifts 0, 8 and 16.
    // utf8PartialState only calls it with zero to two bytes left, and more throws AssertionError.
    @JvmStatic
    public fun utf8IncompleteStateAt(bytes: ByteArray, index: Int, limit: Int): Int {
      val lead = bytes[index - 1].toInt()
      when (limit - index) {
        0 -> return if (lead > -12) -1 else lead
        1 -> return utf8IncompleteState(lead, bytes[index].toInt())
        2 -> {
          val second = bytes[index].toInt()
          val third = bytes[index + 1].toInt()
          return if (lead <= -12 && second <= -65 && third <= -65) {
            (second shl 8) xor lead xor (third shl 16)
          } else {
            -1
          }
        }
        else -> throw AssertionError()
      }
    }

    @JvmStatic
    public fun isRtl(view: View): Boolean {
      // 1 is View.LAYOUT_DIRECTION_RTL; every other direction returns false.
      return view.layoutDirection == 1
    }

    @JvmStatic
    public fun isUnspecifiedUnit(packed: Long): Boolean {
      // Only bits 32 to 39 are tested, where the sp marker's bit 32 sits; the float bits in the
      // low word are ignored.
      return (packed and 0xff00000000L) == 0L
    }

    @JvmStatic
    public fun packTextUnit(value: Float, unitType: Long): Long {
      // The mask stops a negative Int's sign extension from spilling into the unit bits, so
      // unitType must carry upper bits only.
      return unitType or (value.toBits().toLong() and 0xffffffffL)
    }

    @JvmStatic
    public fun parseTintMode(value: Int, defaultMode: PorterDuff.Mode?): PorterDuff.Mode? {
      // Codes outside the six listed return defaultMode, which may be null.
      return when (value) {
        3 -> PorterDuff.Mode.SRC_OVER
        5 -> PorterDuff.Mode.SRC_IN
        9 -> PorterDuff.Mode.SRC_ATOP
        14 -> PorterDuff.Mode.MULTIPLY
        15 -> PorterDuff.Mode.SCREEN
        16 -> PorterDuff.Mode.ADD
        else -> defaultMode
      }
    }

    // Returns 0 for complete UTF-8, -1 for malformed input, or the pending state of a truncated sequence.
    @JvmStatic
    public fun utf8PartialState(bytes: ByteArray, start: Int, limit: Int): Int {
      // First skips the leading run of non-negative ASCII bytes; reaching limit there means the
      // range is complete.
      var index = start
      while (index < limit && bytes[index] >= 0) {
        index++
      }
      if (index >= limit) {
        return 0
      }
      while (index < limit) {
        val next = index + 1
        val lead = bytes[index].toInt()
        // Negative leads split by range: below -32 takes the two-byte path, -32 to -17 the
        // three-byte path, and -16 and above the four-byte path.
        if (lead < 0) {
          if (lead < -32) {
            if (next >= limit) {
              // A byte from this range at the last position is returned itself as the pending
              // state.
              return lead
            }
            // Leads below -62 fall through to -1; otherwise the lead and its continuation are
            // consumed together.
            if (lead >= -62) {
              index += 2
              if (bytes[next] <= -65) {
                continue
              }
            }
          } else if (lead < -16) {
            // Fewer than three bytes before limit means a truncated sequence. Example: [0x41, -30]
            // from 0 to 2 skips 0x41, sees -30 with next = 2 ≥ 1, and utf8IncompleteStateAt
            // returns -30.
            if (next >= limit - 1) {
              return utf8IncompleteStateAt(bytes, next, limit)
            }
            val third = index + 2
            val second = bytes[next].toInt()
            // The second byte must be a continuation, at least -96 after lead -32 and below -96
            // after lead -19, ruling out overlong forms and surrogates; the third byte is checked
            // next.
            if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
              index += 3
              if (bytes[third] <= -65) {
                continue
              }
            }
          } else {
            // Four bytes must fit before limit; otherwise the pending state is built from what
            // remains.
            if (next >= limit - 2) {
              return utf8IncompleteStateAt(bytes, next, limit)
            }
            val third = index + 2
            var second = bytes[next].toInt()
            if (second <= -65) {
              second += 112
              // Adding 112 to the second byte and folding in the lead shifted by 28 merges their
              // range checks into one shift that must give 0.
              if ((second + (lead shl 28)) shr 30 == 0) {
                val fourth = index + 3
                if (bytes[third] <= -65) {
                  index += 4
                  if (bytes[fourth] <= -65) {
                    continue
                  }
                }
              }
            }
          }
          // Any failed check in the three branches ends the scan with -1.
          return -1
        }
        // Non-negative bytes inside the loop advance by one.
        index = next
      }
      return 0
    }
  }
}
