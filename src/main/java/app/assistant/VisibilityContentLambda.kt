/*
 * A three-argument composable lambda object whose behaviour is chosen by the integer kind fixed at
 * construction. Kind 0 records an animated visibility scope's target size under a key in a
 * transition root scope, remembers a listener box that it subscribes to the scope, and then
 * invokes a content lambda. Kind 1 draws a padded layout holding a spinner or icon followed by
 * text. Both paths read the same four fields, which mean different things for each kind, and skip
 * work when the composer allows.
 */
package app.assistant

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.lorletix.assistant.R

/**
 * For kind 0, scope is the root scope, content the callback, list the transition list and value
 * the key. For kind 1, scope is the icon, content the text, list the style and value is null.
 */
class VisibilityContentLambda private constructor(@JvmField val kind: Int,
    @JvmField val scope: Any?,
    @JvmField val content: Any?,
    @JvmField val list: Any?,
    @JvmField val value: Any?
    ) : FunctionBase(3), TernaryFunction {


    /**
     * The arguments are reordered on the way in: content goes to the content field, and the list
     * goes to the list field.
     */
    constructor(
        sizeConfig: TransitionRootScope,
        latestTransitionList: SnapshotStateList<*>,
        stateForKey: Any?,
        content: Callback
    ) : this(0, sizeConfig, content, latestTransitionList, stateForKey)

    constructor(
        text: AnnotatedText,
        icon: IconContent,
        style: MutableMapStore<*, *>
    ) : this(1,icon,text,style,null)

    /**
     * p2 is always the composer and p3 the boxed change flags. Only kind 0 reads p1. The method
     * returns Unit in every case.
     */
    override fun combine3(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Any nonzero kind takes the icon path. Only the second constructor produces a nonzero
        // kind, and it always passes 1.
        if (kind != 0) {
            val icon = scope as IconContent
            val text = content as AnnotatedText
            val style  = list as MutableMapStore<*, *>
            val composer: Composer = p2 as Composer
            val flags = BoxedFlags.toInt(p3)
            // For example, flags of 16 give 16 after masking with 0x11, so this path is skipped
            // when the composer is skipping. Flags of 17 give 17 and always draw.
            if ((flags and 0x11) == 16 && composer.skipping()) {
                composer.skipToGroupEnd()
            } else {
                val modifierPadding = Modifier2.companion
                val outer = PaddingModifiers.paddingAll(modifierPadding, 12f)
                val horizontalAlignment = AlignmentSpecs.start
                val verticalArrangement = SpacedArrangement(horizontalAlignment, 12f)
                val verticalAlignment = AlignmentSpecs.verticalCenter
                val policy = ColumnLayout.measurePolicy(
                    verticalArrangement,
                    composer,
                    verticalAlignment,
                    54
                )

                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = ComposerImpl.currentGroup(composerImpl)
                val materialized = ComposerImpl.slotTable(composerImpl)
                val localOuter = LayoutModifierHelper.apply(composer, outer)
                // The node opened here stays open until the end(true) call at the bottom of this
                // branch.
                ComposerImpl.startNode(composer, composerImpl)
                ComposeUpdater.applyNode(composer, policy, materialized, localOuter, compositeKeyHash)

                // The spinner is matched by identity against the singleton. Any other icon must be
                // an Icon instance.
                if (icon == SpinnerIndicator.Instance) {
                    composer.startReplaceableGroup(1951079777)
                    CircularProgress.drawIndeterminate(
                        composer,
                        null,
                        SmallIconSize.instance,
                        Props.Secondary,
                        0 shl 6 or 0x30,
                        1
                    )
                    ComposerImpl.end(composerImpl, false)
                } else if (icon is Icon) {
                    composer.startReplaceableGroup(1951273434)
                    IconPainter.paint(
                        composer,
                        Dimensions.packBits(modifierPadding, ThemeProvider.current(composer).value),
                        icon.iconModel,
                        null,
                        0f,
                        0,
                        24,
                        ColorResources.resolveColor(composer, R.attr.iconSecondaryColor)
                    )
                    ComposerImpl.end(composerImpl, false)
                } else {
                    // The group is opened and closed before the throw, so the exception is raised
                    // with balanced groups.
                    composer.startReplaceableGroup(-214157916)
                    ComposerImpl.end(composerImpl, false)
                    throw Exceptions.noWhenBranchMatched()
                }

                Text.draw(
                    composer,
                    FillModifier.fill(modifierPadding, true),
                    text,
                    RememberStore.createCompactStyle(composer),
                    null, null, null, null, style, R.attr.textSecondaryColor, 5,
                    0, 0, 0, 0, 7088, false
                )

                composer.startReplaceableGroup(1952087587)
                ComposerImpl.end(composerImpl, false)
                // The empty group keeps this position in the group structure, and the final
                // end(true) closes the node opened by startNode.
                ComposerImpl.end(composerImpl, true)
            }
        } else {

        val visibilityScope = p1 as VisibilityScope
        val composer = p2 as Composer
        var flags = BoxedFlags.toInt(p3)
        // The scope's changed bits are computed only when bits 1 and 2 carry no information yet.
        if ((flags and 6) == 0) {
            flags = flags or BoxedFlags.changedBits(if (CommonUtils.matchesWithFlag(composer, visibilityScope, flags)) 1 else 0)
        }

        // The check passes the flags together with whether flags and 0x13 equals 18.
        if (CommonHelpers.shouldRecompose(composer, flags, StringUtil.bitsAnd(flags and 0x13, 18))) {

            val latestTransitionList = list
            val rootScope = scope as TransitionRootScope
            // A new ListenerBox is built when any of the list, key or root scope has changed, or
            // when nothing has been remembered yet.
            val present = composer.changed(latestTransitionList) or composer.changedInstance(value) or composer.changedInstance(
                rootScope
            )
            var rememberedValue = composer.rememberedValue()
            if (present || rememberedValue == EmptyMarker.EMPTY) {
                rememberedValue = ListenerBox(latestTransitionList, rootScope, value, 2)
                composer.updateRememberedValue(rememberedValue)
            }
            ValueHelpers.subscribe(composer, rememberedValue, visibilityScope)

            // The target size is written under the key on every recomposition that is not skipped.
            rootScope.sizeConfig.put(value, (visibilityScope as AnimatedVisibilityScopeImpl).targetSize)


            // The wrapper is created only once per slot and is never rebuilt when a different
            // scope arrives.
            var scope2 = composer.rememberedValue()
            if (scope2 == EmptyMarker.EMPTY) {
                scope2 = ScopeWrapper(visibilityScope)
                ComposerImpl.rememberValue(composer, scope2)
            }

            (content as ContentLambda).invoke(scope2, value, composer, 0)
        } else {
            // When the check fails, nothing is registered or invoked for this pass.
            composer.skipToGroupEnd()
        }}
        return (kotlin.Unit);
    }
}
