/*
 * Renders an onboarding screen and builds its link text with Compose's runtime calls.
 * highlightMatches scans a string for the keywords of each rule and builds styled text with a
 * clickable span per match. NuxContent lays out an optional action, a progress bar, the title, a
 * slot pane and a button row; it calls StepProgressBar, NuxTitle and ButtonRow, and ButtonRow
 * calls ActionButton. Each composable packs per-parameter change flags into an int and skips when
 * nothing changed. It then stores a restart lambda that calls itself again with the force bit set.
 */
package app.assistant;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.lorletix.assistant.R;

/**
 * Holds no fields, so composables share state only through the Composer's slot table and the
 * arguments they pass down.
 */
public abstract class NuxComposablesKt {
    // Builds annotated text in which the earliest keyword match at each position becomes a clickable span.
    public static final AnnotatedText highlightMatches(Composer composer, String str, List ruleList) {
        int paramIndex = Preconditions2.areEqual(str, ruleList) ? 1 : 0;
        // Opens two nested groups that are closed together by the two end calls after the loop, so
        // every exit from the loop must leave only these two open.
        composer.startReplaceableGroup(1355644814);
        // Index into str of the first character not yet copied into the builder.
        int pos = 0;
        AnnotatedBuilder builder = new AnnotatedBuilder(16);
        composer.startReplaceableGroup(1355646453);
        // Example with keywords "terms" and "privacy" on "Read terms and privacy": pass one picks
        // "terms" at 5 and copies "Read ", pass two picks "privacy" at 15 and copies " and ", pass
        // three finds nothing and copies the empty tail.
        while (pos < str.length()) {
            kotlin.Triple match;
            ArrayList matches = ArrayLists.newArrayList();
            // Collects one (keyword, index, factory) triple per keyword of every rule, in rule
            // order then keyword order; that order decides ties below.
            for (Rule rule : (Iterable<Rule>) ruleList) {
                Iterable iterable = rule.keywords;
                Collection collection = ListFactory.createCollection(iterable);
                for (String str2 : (Iterable<String>) iterable) {
                    // The search starts at pos, so text already copied or linked is never matched
                    // again.
                    Integer valueOf = EmptyChecks.indexOf(str, str2, pos);
                    FloatSupplier floatSupplier = rule.factory;
                    collection.add(new kotlin.Triple(str2, valueOf, floatSupplier));
                }
                CollectionsUtils.addAllInto(collection, matches);
            }
            // Keeps only triples whose index is non-negative, so keywords with no occurrence at or
            // after pos drop out.
            ArrayList found = ArrayLists.newArrayList();
            Iterator it2 = matches.iterator();
            while (it2.hasNext()) {
                Object next = it2.next();
                if (MiscUtils.toInt(((kotlin.Triple) next).getSecond()) >= 0) {
                    found.add(next);
                }
            }
            // Picks the triple with the smallest index; the comparison is strict, so on a tie the
            // one collected first (earlier rule, then earlier keyword) wins.
            Iterator it3 = found.iterator();
            if (!it3.hasNext()) {
                match = null;
            } else {
                Object next2 = it3.next();
                if (!it3.hasNext()) {
                    match = (kotlin.Triple) next2;
                } else {
                    int intValue = MiscUtils.toInt(((kotlin.Triple) next2).getSecond());
                    do {
                        Object next3 = it3.next();
                        int intValue2 = MiscUtils.toInt(((kotlin.Triple) next3).getSecond());
                        if (intValue > intValue2) {
                            next2 = next3;
                            intValue = intValue2;
                        }
                    } while (it3.hasNext());
                    match = (kotlin.Triple) next2;
                }
            }
            // With no match left, the rest of str is copied as plain text and the loop ends. When
            // a keyword ends exactly at the end of str, the loop condition stops first and this
            // branch is never reached.
            if (match == null) {
                composer.startReplaceableGroup(1579804167);
                String rest = Preconditions2.substringFrom(pos, str);
                builder.text.append(rest);
                ComposerImpl.end((ComposerImpl) composer, false);
                break;
            }
            // The matched and unmatched branches use different group keys, so switching between
            // them replaces the slots remembered inside rather than reusing them.
            composer.startReplaceableGroup(1579480775);
            String keyword = (String) match.getFirst();
            int start = MiscUtils.toInt(match.getSecond());
            FloatSupplier ruleFactory = (FloatSupplier) match.getThird();
            // Copies the plain text between the previous match and this one before the span opens,
            // so the span starts exactly at the keyword.
            String before = Preconditions2.substring(pos, start, str);
            StringBuilder text = builder.text.append(before);

            // The click handler is remembered per factory instance and is rebuilt only when a
            // different factory arrives or the slot is still empty.
            boolean changedInstance = composer.changedInstance(ruleFactory);
            Object rememberedValue = composer.nextSlot();
            if (changedInstance || rememberedValue == EmptyMarker.EMPTY) {
                rememberedValue = new ClickHandler(ruleFactory);
                ComposerImpl.rememberValue(composer, rememberedValue);
            }
            ClickHandler state = (ClickHandler) rememberedValue;
            // The link lambda is recreated whenever the keyword changes, or on first composition.
            boolean changedInstance2 = composer.changedInstance(keyword);
            Object nextSlot = composer.nextSlot();
            if (changedInstance2 || nextSlot == EmptyMarker.EMPTY) {
                nextSlot = TextLambdas.create(composer, keyword, 2);
            }
            Function1 onLink = (Function1) nextSlot;
            Preconditions2.checkNotNullParameter(keyword, paramIndex);
            Preconditions2.checkNotNullArguments(state, 2, onLink);
            // Link, hover and pressed colours come from theme attributes; each differs from the
            // others only in the foreground slot of its style set.
            long resolveColor = ColorResources.resolveColor(composer, R.attr.textLinkColor);
            long j = Colors.UNSPECIFIED;
            long j2 = Colors.UNSPECIFIED;
            ForegroundStyle linkForeground = ForegroundStyle.of(resolveColor);
            TextStyleSet linkStyle = new TextStyleSet(null, null, null, null, null, null, null, null, null, linkForeground, null, null, j, j, j2);
            ForegroundStyle hoverForeground = ForegroundStyle.of(ColorResources.resolveColor(composer, R.attr.linkHoverColor));
            TextStyleSet hoverStyle = new TextStyleSet(null, null, null, null, null, null, null, null, null, hoverForeground, null, null, j, j, j2);
            ForegroundStyle pressedForeground = ForegroundStyle.of(ColorResources.resolveColor(composer, R.attr.linkPressedColor));
            TextStyleSet pressedStyle = new TextStyleSet(null, null, null, null, null, null, null, null, null, pressedForeground, null, null, j, j, j2);
            // The second style slot is left null; the other three give the link its normal, hover
            // and pressed looks.
            AnnotatedSpans annotatedSpans = new AnnotatedSpans(linkStyle, null, hoverStyle, pressedStyle);
            TextSpan textSpan = new TextSpan(state, annotatedSpans, keyword);
            // The range opens at the builder's current length and keeps Integer.MIN_VALUE as its
            // end. It is pushed both onto the open stack and onto the list of all ranges.
            int length = text.length();
            SpanRange range = new SpanRange(textSpan, "", length, Integer.MIN_VALUE);
            List list = builder.stack;
            list.add(range);
            builder.ranges.add(range);
            // lastIndex is read after the push. truncateStack runs in finally, so the stack is cut
            // back even when onLink throws.
            int lastIndex = CommonHelpers.lastIndex(list);
            try {
                onLink.invoke(builder);
            } finally {
                builder.truncateStack(lastIndex);
            }
            // Continues right after the keyword: with "terms" at 5, pos becomes 10.
            pos = start + keyword.length();
            ComposerImpl.end((ComposerImpl) composer, false);
        }
        // Closes the inner and outer groups opened before the loop, then returns the built text.
        ComposerImpl session = (ComposerImpl) composer;
        ComposerImpl.end(session, false);
        AnnotatedText build = builder.build();
        ComposerImpl.end(session, false);
        return build;
    }

    /**
     * Draws annotatedText in a full-width row, padded 48, 32, 0 and 16, using the title colour,
     * size, line height, letter spacing and strong weight from theme attributes. The text takes
     * 0.45 of the width. Bit 0x2 of i2 means the caller left modifier at its default, which then
     * becomes a test-tagged modifier.
     */
    public static final void NuxTitle(Composer composer, Modifier2 modifier, AnnotatedText annotatedText, int i, int i2) {
        Modifier2 modifier2 = modifier;
        Preconditions2.checkNotNullParameter(annotatedText, 0);
        composer.startRestartGroup(-1594199839);
        int i3;
        // For each parameter: defaulted marks its flag group static (6 or 0x30); if the caller
        // sent no flag, the composer is asked whether the value changed; otherwise the caller's
        // flag is kept.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = i | ChangedFlags.changedFirst(composer, annotatedText);
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 0x30;
        } else if ((i & 0x30) == 0) {
            i3 |= ChangedFlags.changedSecond(composer, modifier);
        }
        // 0x13 keeps the force bit and one bit of each parameter's group. The value 18 (0x12)
        // means no forced recomposition and both parameters unchanged or static.
        if ((i3 & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (i4 != 0) {
                modifier2 = TestTags.testTag(Modifier2.Companion, "nux_title");
            }
            Modifier2 then = Paddings.paddingEach(modifier2.then(Dimensions.fillMaxWidth), 48.0F, 32.0F, 0.0F, 16.0F);
            LayoutPolicy rowPolicy = RowLayout.measurePolicy(Arrangement.Start, composer, AlignmentSpecs.VerticalTop, 0);
            ComposerImpl restartable = (ComposerImpl) composer;
            int compoundKeyHash = ComposerImpl.compoundKeyHash(restartable);
            SlotTable2 currentCompositionLocalMap = ComposerImpl.currentCompositionLocalMap(restartable);
            Modifier2 this_ = ModifierComposer.materialize(composer, then);
            ComposerImpl.beginNode(composer, restartable);
            ComposeUpdater.applyNode(composer, rowPolicy, currentCompositionLocalMap, this_, compoundKeyHash);
            long textColor = ColorResources.resolveColor(composer, R.attr.textPrimaryColor);
            long sizeValue = DimenRes.getTextSize(composer, R.attr.nuxTitleTextSize);
            long heightValue = DimenRes.getTextSize(composer, R.attr.nuxTitleLineHeight);
            AppFontFamily fontFamily = AndroidFontFamilies.fontFamily(composer);
            ResourceResolver instance = ResourceResolver.instance;
            int weight = instance.integer(composer, R.attr.fontWeightStrong);
            FontWeight fontWeightInstance = new FontWeight(weight);
            long spacingValue = TextUnits.readTextUnit(composer, instance, R.attr.nuxTitleLetterSpacing);
            long j5 = Colors.UNSPECIFIED;
            ComponentStyle style = new ComponentStyle(fontFamily, fontWeightInstance, textColor, sizeValue, spacingValue, j5, heightValue);
            // Passes the text's own change bits (i3 & 0xe) and marks two further parameters static
            // with 0x180.
            Text.annotatedText(composer, TestTags.testTag(new Dimensions.FillElement(Dimensions.HORIZONTAL, 0.45F), "nux_title_text"), annotatedText, style, null, null, null, null, null, 0, 5, 0, 0, i3 & 0xe | 0x180, 0, 8120, false);
            ComposerImpl.end(restartable, true);
        }
        // The restart lambda passes i | 1, setting the force bit so the recomposition cannot skip.
        // It keeps i2, so a defaulted modifier is replaced with the tagged one again.
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier2 restartModifier = modifier2;
            endRestartGroup.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                NuxTitle((Composer) c, restartModifier, annotatedText, i | 1, i2);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Seven parameters each get a three-bit flag group: text 0x6, modifier 0x30, progress 0x180,
     * first button 0xc00, second button 0x6000, slot 0x30000 and action 0x180000. Bits of i2 from
     * 0x2 to 0x40 mark modifier, progress, both buttons, slot and action as defaulted.
     */
    public static final void NuxContent(Composer composer, Modifier2 modifier, AnnotatedText annotatedText, NuxAction nuxAction, ButtonState buttonState, ButtonState buttonState2, ProgressState progressState, BinaryAction binaryAction, int i, int i2) {
        NuxAction action = nuxAction;
        BinaryAction slot = binaryAction;
        ButtonState secondButton = buttonState2;
        ButtonState firstButton = buttonState;
        ProgressState progress = progressState;
        Modifier2 modifier2 = modifier;
        Preconditions2.checkNotNullParameter(annotatedText, 0);
        composer.startRestartGroup(-664745597);
        int i3;
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = ChangedFlags.changedFirst(composer, annotatedText) | i;
        } else {
            i3 = i;
        }
        int i12 = i2 & 2;
        if (i12 != 0) {
            i3 |= 0x30;
        } else if ((i & 0x30) == 0) {
            i3 |= ChangedFlags.changedSecond(composer, modifier);
        }
        int i13 = i2 & 4;
        if (i13 != 0) {
            i3 |= 0x180;
        } else if ((i & 0x180) == 0) {
            i3 |= ChangedFlags.changedFlags2(composer, progressState);
        }
        int i14 = i2 & 8;
        if (i14 != 0) {
            i3 |= 0xc00;
        } else if ((i & 0xc00) == 0) {
            i3 |= ChangedFlags.changedFourth(composer, buttonState);
        }
        int i15 = i2 & 0x10;
        if (i15 != 0) {
            i3 |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            i3 |= ChangedFlags.slotFlags(4, composer.changed(buttonState2));
        }
        int i16 = i2 & 0x20;
        // 196608 is 0x30000, the static value for the slot's group; a defaulted slot keeps it.
        int slotFlag = 196608;
        if (i16 == 0) {
            if ((0x30000 & i) == 0) {
                slotFlag = ChangedFlags.changedSixth(composer, binaryAction);
                i3 |= slotFlag;
            }
        } else {
            i3 |= slotFlag;
        }
        int i17 = i2 & 0x40;
        int actionFlag = 1572864;
        if (i17 == 0) {
            if ((0x180000 & i) == 0) {
                // The 0x200000 bit of i chooses an instance check over an equality check for
                // nuxAction. Unchanged gives 0x80000 (bit 19); changed gives 0x100000 (bit 20),
                // which fails the skip test.
                boolean changed = (0x200000 & i) == 0 ? composer.changed(nuxAction) : composer.changedInstance(nuxAction);
                actionFlag = 524288;
                if (changed) {
                    actionFlag = 1048576;
                }
                i3 |= actionFlag;
            }
        } else {
            i3 |= actionFlag;
        }
        // Skip when no parameter changed and the composer allows skipping.
        if ((0x92493 & i3) == 599186 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are applied only on the composing path; the skip path leaves the parameters
            // as passed.
            if (i12 != 0) {
                modifier2 = TestTags.testTag(Modifier2.Companion, "nux_content");
            }
            if (i13 != 0) {
                progress = null;
            }
            if (i14 != 0) {
                firstButton = null;
            }
            if (i15 != 0) {
                secondButton = null;
            }
            if (i16 != 0) {
                slot = DefaultSlot.instance;
            }
            if (i17 != 0) {
                action = null;
            }
            Dimensions.FillElement fillMaxSize = Dimensions.fillMaxSize;
            Modifier2 then = modifier2.then(fillMaxSize);
            LayoutPolicy measurePolicy = MeasurePolicy.box(composer, AlignmentSpecs.TopStart);
            ComposerImpl restartable3 = (ComposerImpl) composer;
            long compoundKey = restartable3.compoundKey;
            SlotTable2 currentCompositionLocalMap = ComposerImpl.currentCompositionLocalMap(restartable3);
            Modifier2 this_ = ModifierComposer.materialize(composer, then);
            FloatSupplier ld = NodeConstants.CONSTRUCTOR;
            ComposerImpl.beginNodeWith(composer, restartable3, ld);
            BinaryAction setPolicy = NodeConstants.SET_MEASURE_POLICY;
            ComposeUpdater.set(composer, measurePolicy, setPolicy);
            BinaryAction setLocals = NodeConstants.SET_LOCALS;
            // Folds the 64-bit compound key into an int the same way Long.hashCode does, by XOR of
            // its high and low halves.
            BinaryAction setKeyHash = ComposeUpdater.applyLocals(composer, currentCompositionLocalMap, setLocals, (int) (compoundKey ^ compoundKey >>> 32));
            Function1 keyHashUpdate = NodeConstants.UPDATE_KEY_HASH;
            BinaryAction setModifier = ComposeUpdater.applyModifier(composer, this_, keyHashUpdate);
            // When an action is given, it is composed inside the box before the column. Both
            // branches open a group so the later end call always has one to close.
            if (action == null) {
                composer.startReplaceableGroup(-342947073);
            } else {
                composer.startReplaceableGroup(-1257988798);
                action.apply(composer);
            }
            ComposerImpl.end(restartable3, false);
            ModifierCompanion modifierCompanion = Modifier2.Companion;
            Object rowArrangement = Arrangement.End;
            Object centerAlignment = AlignmentSpecs.HorizontalStart;
            // The alignments tell the kinds (the policies' names had them swapped): a column (a horizontal
            // alignment) of the progress bar, the title, a row (a vertical alignment) of two weighted panes (the
            // slot's column and an empty one), a 16-high spacer and the buttons' row.
            LayoutPolicy rememberRowMeasurePolicy = ColumnLayout.columnPolicy(rowArrangement, composer, centerAlignment, 0);
            int iCurrentCompoundKey2 = ComposerImpl.currentCompoundKey(restartable3);
            SlotTable2 currentCompositionLocalMap2 = ComposerImpl.currentCompositionLocalMap(restartable3);
            Modifier2 this_2 = ModifierComposer.materialize(composer, fillMaxSize);
            ComposerImpl.beginNodeWith(composer, restartable3, ld);
            ComposeUpdater.set(composer, rememberRowMeasurePolicy, setPolicy);
            ComposeUpdater.set(composer, currentCompositionLocalMap2, setLocals);
            ComposeUpdater.applyKeyHash(composer, keyHashUpdate, setKeyHash, iCurrentCompoundKey2);
            ComposeUpdater.set(composer, this_2, setModifier);
            if (progress == null) {
                composer.startReplaceableGroup(2116187414);
            } else {
                composer.startReplaceableGroup(2116187415);
                // The progress bar gets top-level padding (64 and 16 in its first two slots), a
                // test tag, flag 6 for a static modifier and no defaults.
                StepProgressBar(composer, TestTags.testTag(Paddings.paddingEach(modifierCompanion, 64.0F, 16.0F, 0.0F, 0.0F), "step_progress_bar"), progress, 6, 0);
            }
            ComposerImpl.end(restartable3, false);
            // Forwards only the text's change bits and sets i2 to 2, so NuxTitle uses its default
            // tagged modifier.
            NuxTitle(composer, null, annotatedText, i3 & 0xe, 2);

            Dimensions.FillElement fillMaxWidth = Dimensions.fillMaxWidth;
            Modifier2 modifierFillMaxWidth = FillModifier.fill(fillMaxWidth, true);
            Object verticalArrangement = Arrangement.Top;
            Object horizontalAlignment = AlignmentSpecs.VerticalTop;
            LayoutPolicy measurePolicy2 = RowLayout.rowPolicy(verticalArrangement, composer, horizontalAlignment, 0);
            int iCurrentCompoundKey3 = ComposerImpl.currentCompoundKey(restartable3);
            SlotTable2 currentCompositionLocalMap3 = ComposerImpl.currentCompositionLocalMap(restartable3);
            Modifier2 this_3 = ModifierComposer.materialize(composer, modifierFillMaxWidth);
            ComposerImpl.beginNodeWith(composer, restartable3, ld);
            ComposeUpdater.set(composer, measurePolicy2, setPolicy);
            ComposeUpdater.set(composer, currentCompositionLocalMap3, setLocals);
            ComposeUpdater.applyKeyHash(composer, keyHashUpdate, setKeyHash, iCurrentCompoundKey3);
            ComposeUpdater.set(composer, this_3, setModifier);

            Modifier2 modifierPaddingSymmetric = Paddings.paddingEach(FillModifier.fill(modifierCompanion, true), 32.0F, 0.0F, 32.0F, 0.0F);
            LayoutPolicy rememberRowMeasurePolicy2 = ColumnLayout.columnPolicy(rowArrangement, composer, centerAlignment, 6);
            int iCurrentCompoundKey4 = ComposerImpl.currentCompoundKey(restartable3);
            SlotTable2 currentCompositionLocalMap4 = ComposerImpl.currentCompositionLocalMap(restartable3);
            Modifier2 this_4 = ModifierComposer.materialize(composer, modifierPaddingSymmetric);
            ComposerImpl.beginNodeWith(composer, restartable3, ld);
            ComposeUpdater.set(composer, rememberRowMeasurePolicy2, setPolicy);
            ComposeUpdater.set(composer, currentCompositionLocalMap4, setLocals);
            ComposeUpdater.applyKeyHash(composer, keyHashUpdate, setKeyHash, iCurrentCompoundKey4);
            ComposeUpdater.set(composer, this_4, setModifier);
            // Shifts the slot's flag group from bits 16–18 down to bits 1–3, the position of the
            // slot's first parameter, so the slot can skip on its own.
            BinaryAction.applyVoid(composer, slot, i3 >> 15 & 0xe);
            ComposerImpl.end(restartable3, true);

            Modifier2 modifierPaddingSymmetric2 = Paddings.paddingEach(FillModifier.fill(modifierCompanion, true), 32.0F, 0.0F, 32.0F, 0.0F);
            LayoutPolicy rememberRowMeasurePolicy3 = ColumnLayout.columnPolicy(rowArrangement, composer, centerAlignment, 6);
            int iCurrentCompoundKey5 = ComposerImpl.currentCompoundKey(restartable3);
            SlotTable2 currentCompositionLocalMap5 = ComposerImpl.currentCompositionLocalMap(restartable3);
            Modifier2 this_5 = ModifierComposer.materialize(composer, modifierPaddingSymmetric2);
            ComposerImpl.beginNodeWith(composer, restartable3, ld);
            ComposeUpdater.set(composer, rememberRowMeasurePolicy3, setPolicy);
            ComposeUpdater.set(composer, currentCompositionLocalMap5, setLocals);
            ComposeUpdater.applyKeyHash(composer, keyHashUpdate, setKeyHash, iCurrentCompoundKey5);
            ComposeUpdater.set(composer, this_5, setModifier);
            ComposerImpl.end(restartable3, true);
            ComposerImpl.end(restartable3, true);
            // Emits a full-width spacer 16 units high between the content panes and the buttons.
            ElementNode.emit(composer, null, Dimensions.sized(fillMaxWidth, 16.0F));

            Modifier2 modifierPaddingEach = Paddings.paddingEach(fillMaxWidth, 32.0F, 0.0F, 0.0F, 32.0F);
            LayoutPolicy measurePolicy3 = RowLayout.rowPolicy(verticalArrangement, composer, horizontalAlignment, 0);
            int iCurrentCompoundKey6 = ComposerImpl.currentCompoundKey(restartable3);
            SlotTable2 currentCompositionLocalMap6 = ComposerImpl.currentCompositionLocalMap(restartable3);
            Modifier2 this_6 = ModifierComposer.materialize(composer, modifierPaddingEach);
            ComposerImpl.beginNodeWith(composer, restartable3, ld);
            ComposeUpdater.set(composer, measurePolicy3, setPolicy);
            ComposeUpdater.set(composer, currentCompositionLocalMap6, setLocals);
            ComposeUpdater.applyKeyHash(composer, keyHashUpdate, setKeyHash, iCurrentCompoundKey6);
            ComposeUpdater.set(composer, this_6, setModifier);
            // The button row is composed only when at least one button exists. Both branches open
            // a group so the end call below is always matched.
            if (firstButton == null && secondButton == null) {
                composer.startReplaceableGroup(553805195);
            } else {
                composer.startReplaceableGroup(553637981);
                // Remaps the button flags for ButtonRow. The first button's group moves from 0xc00
                // to 0x70 and the second from 0x6000 to 0x380 by shifting 6 bits. The 6 marks the
                // constant modifier as static.
                ButtonRow(composer, modifierCompanion, firstButton, secondButton, i3 >> 6 & 0x70 | 6 | i3 >> 6 & 0x380, 0);
            }
            ComposerImpl.end(restartable3, false);
            ElementNode.emit(composer, null, FillModifier.fill(modifierCompanion, true));
            ComposerImpl.endRestartRootNode(restartable3);
        }
        // The restart lambda captures the values after defaults were applied, plus i | 1 and the
        // original i2.
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier2 m = modifier2;
            NuxAction a = action;
            ButtonState b1 = firstButton;
            ButtonState b2 = secondButton;
            ProgressState p = progress;
            BinaryAction content = slot;
            endRestartGroup.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                NuxContent((Composer) c, m, annotatedText, a, b1, b2, p, content, i | 1, i2);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Stacks the buttons in a column spaced by 8 and centred horizontally, with the secondary
     * button above the primary one. Bit 0x2 of i2 defaults the primary button to null and 0x4
     * defaults the secondary one.
     */
    public static final void ButtonRow(Composer composer, Modifier2 modifier, ButtonState buttonState, ButtonState buttonState2, int i, int i2) {
        ButtonState primaryButton = buttonState;
        Preconditions2.checkNotNullParameter(modifier, 0);
        composer.startRestartGroup(-265161369);
        int i3;
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = ChangedFlags.changedFirst(composer, modifier) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 0x30;
        } else if ((i & 0x30) == 0) {
            i3 |= ChangedFlags.changedSecond(composer, buttonState);
        }
        int i5 = i2 & 4;
        ButtonState givenSecondary = buttonState2;
        if (i5 != 0) {
            i3 |= 0x180;
        } else if ((i & 0x180) == 0) {
            i3 |= ChangedFlags.changedFlags2(composer, buttonState2);
        }
        ButtonState secondaryButton;
        // 0x93 covers the force bit and one bit per parameter; 146 (0x92) means all three
        // parameters are unchanged and recomposition is not forced.
        if ((i3 & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            secondaryButton = givenSecondary;
        } else {
            // On the composing path a defaulted secondary button stays null, and a defaulted
            // primary one is nulled here.
            secondaryButton = null;
            if (i4 != 0) {
                primaryButton = null;
            }
            if (i5 == 0) {
                secondaryButton = givenSecondary;
            }
            LayoutPolicy rememberColumnMeasurePolicy = ColumnLayout.columnPolicy(Arrangement.spacedBy(8.0F), composer, AlignmentSpecs.HorizontalCenter, 54);
            ComposerImpl restartable2 = (ComposerImpl) composer;
            int compoundKeyHash = ComposerImpl.compoundKeyHash(restartable2);
            SlotTable2 currentCompositionLocalMap = ComposerImpl.currentCompositionLocalMap(restartable2);
            Modifier2 modifierMaterialize = ModifierComposer.materialize(composer, modifier);
            ComposerImpl.beginNode(composer, restartable2);
            ComposeUpdater.applyNode(composer, rememberColumnMeasurePolicy, currentCompositionLocalMap, modifierMaterialize, compoundKeyHash);
            if (secondaryButton != null) {
                composer.startReplaceableGroup(-357273257);
                Options styleVariant = Options.Secondary;
                // Shifts the secondary button's group (bits 7–9) down to ActionButton's first
                // parameter. 0x1b0 marks the style and the tagged modifier as static.
                ActionButton(composer, TestTags.testTag(Modifier2.Companion, "secondary_button"), secondaryButton, styleVariant, secondaryButton.label, i3 >> 6 & 0xe | 0x1b0);
            } else {
                composer.startReplaceableGroup(-357048383);
            }
            ComposerImpl.end(restartable2, false);
            if (primaryButton != null) {
                composer.startReplaceableGroup(-356979067);
                Modifier2 modifierTag2 = TestTags.testTag(Modifier2.Companion, "primary_button");
                // Only a disabled primary button gets press tracking and a tooltip anchor (its
                // tooltip text says why); an enabled one is a plain button.
                if (!primaryButton.enabled) {
                    composer.startReplaceableGroup(-356885571);
                    // The tooltip state and interaction tracker are remembered with no key, so
                    // they live as long as this group stays in the slot table. Switching to the
                    // enabled branch drops them.
                    Object rememberedValue2 = composer.nextSlot();
                    Object obj = EmptyMarker.EMPTY;
                    if (rememberedValue2 == obj) {
                        rememberedValue2 = new AnchorTracker();
                        ComposerImpl.updateRememberedValue(restartable2, rememberedValue2);
                    }
                    AnchorTracker tooltipState = (AnchorTracker) rememberedValue2;
                    Object rememberedValue3 = composer.nextSlot();
                    if (rememberedValue3 == obj) {
                        rememberedValue3 = new InteractionSource();
                        ComposerImpl.updateRememberedValue(restartable2, rememberedValue3);
                    }
                    InteractionSource interactions = (InteractionSource) rememberedValue3;
                    // Reads the pressed flag from the remembered interaction source; the popup
                    // below appears only while this flag is true.
                    MutableState isPressedState = ButtonPressed.rememberPressedState(interactions, composer, 6);
                    Options primaryStyle = Options.Primary;
                    Object shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
                    Preconditions2.checkNotNullParameter(modifierTag2, 0);
                    Preconditions2.checkNotNullParameters(interactions, 1, shape);
                    // Adds a rectangle-shaped indication driven by the same interaction source,
                    // then chains a tooltip anchor bound to the tracker's visibility state.
                    Modifier2 interactive = IndicationModifiers.indication(shape, interactions, modifierTag2);
                    Preconditions2.checkNotNullParameter(interactive, 0);
                    Preconditions2.checkNotNullParameter(tooltipState, 1);
                    MutableState visibleState = tooltipState.state;
                    Preconditions2.checkNotNullParameter(visibleState, 1);
                    StateBinding binding = new StateBinding(visibleState, 4);
                    // Marks only the style as static (0x30), because the modifier chain is rebuilt
                    // on each pass and must be compared.
                    ActionButton(composer, interactive.then(new TooltipAnchorModifier(binding)), primaryButton, primaryStyle, primaryButton.label, i3 >> 3 & 0xe | 0x30);
                    // The popup needs both a press and non-null text on the button; otherwise an
                    // empty group keeps the group structure balanced.
                    if (Boolean.TRUE.equals(isPressedState.getValue())) {
                        composer.startReplaceableGroup(-1258420920);
                        String tooltipText = primaryButton.text;
                        if (tooltipText == null) {
                            composer.startReplaceableGroup(-356305686);
                        } else {
                            composer.startReplaceableGroup(-356305685);
                            TooltipComposables.TooltipPopup(composer, null, tooltipState, PopupAlignment.Right, tooltipText, null, null, 12583296, 376, false, false);
                        }
                        ComposerImpl.end(restartable2, false);
                    } else {
                        composer.startReplaceableGroup(-356059359);
                    }
                    ComposerImpl.end(restartable2, false);
                } else {
                    composer.startReplaceableGroup(-356038434);
                    // The enabled button's modifier is a constant tag, so 0x1b0 marks both
                    // modifier and style as static.
                    ActionButton(composer, modifierTag2, primaryButton, Options.Primary, primaryButton.label, i3 >> 3 & 0xe | 0x1b0);
                }
                ComposerImpl.end(restartable2, false);
            } else {
                composer.startReplaceableGroup(-355814335);
            }
            ComposerImpl.endRestartNode(restartable2);
        }
        // The restart lambda passes the buttons as resolved on this pass together with i | 1 and
        // the original i2.
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            ButtonState first = primaryButton;
            ButtonState second = secondaryButton;
            scopeUpdateScopeEndRestartGroup.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                ButtonRow((Composer) c, modifier, first, second, i | 1, i2);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Has no defaults, so every flag group either comes from the caller or is computed here:
     * button state 0x6, style 0x30, modifier 0x180 and label 0xc00.
     */
    public static final void ActionButton(Composer composer, Modifier2 modifier, ButtonState buttonState, Options buttonStyle, String str, int i) {
        composer.startRestartGroup(-1387480598);
        int i2;
        if ((i & 6) == 0) {
            i2 = ChangedFlags.changedFirst(composer, buttonState) | i;
        } else {
            i2 = i;
        }
        Options fallbackStyle = buttonStyle;
        if ((i & 0x30) == 0) {
            i2 |= ChangedFlags.changedSecond(composer, buttonStyle);
        }
        if ((i & 0x180) == 0) {
            i2 |= ChangedFlags.changedFlags2(composer, modifier);
        }
        if ((i & 0xc00) == 0) {
            i2 |= ChangedFlags.changedFourth(composer, str);
        }
        // 0x493 keeps the force bit and one bit of each of the four groups; 1170 (0x492) means
        // nothing changed and recomposition is not forced.
        if ((i2 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = buttonState.title;
            FloatSupplier ruleFactory = buttonState.action;
            Options ownStyle = buttonState.style;
            // A style set on the button state wins; buttonStyle is used only when that style is
            // null.
            Options buttonStyle2 = ownStyle == null ? fallbackStyle : ownStyle;
            // 2048 (0x800) inside the 0x1c00 group is the value that marks str as changed.
            boolean labelChanged = (i2 & 0x1c00) == 2048;
            Object rememberedValue = composer.nextSlot();
            // str reaches only the semantics lambda; the visible text is the button state's title.
            // The lambda is rebuilt when the label changed or the slot is empty, otherwise the
            // slot's value is reused.
            Modifier2 semantics = ModifierFactory.semantics(modifier, (Function1) (labelChanged || rememberedValue == EmptyMarker.EMPTY ? TextLambdas.create(composer, str, 1) : rememberedValue), false);
            boolean inverted = buttonState.enabled;
            // Passes the icon, title, click factory and the state's enabled flag to the shared
            // label-button renderer.
            LabelButtonKt.renderLabelButton(null, composer, semantics, null, buttonStyle2, buttonState.icon, text, ruleFactory, 0, 144, inverted);
        }
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                ActionButton((Composer) c, modifier, buttonState, buttonStyle, str, i | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /**
     * Draws a full-width column centred both ways. When a progress state is present, it holds a
     * step indicator 0.6 of the width wide, fed with the step count and current step. Bits 0x1 and
     * 0x2 of i2 default the modifier to the empty companion and the progress state to null.
     */
    public static final void StepProgressBar(Composer composer, Modifier2 modifier, ProgressState progressState, int i, int i2) {
        ProgressState progress = progressState;
        Modifier2 modifier2 = modifier;
        composer.startRestartGroup(-1414325681);
        int i3 = i2 & 1;
        int i4;
        if (i3 != 0) {
            i4 = i | 6;
        } else if ((i & 6) == 0) {
            i4 = ChangedFlags.changedFirst(composer, modifier) | i;
        } else {
            i4 = i;
        }
        int i5 = i2 & 2;
        if (i5 != 0) {
            i4 |= 0x30;
        } else if ((i & 0x30) == 0) {
            i4 |= ChangedFlags.changedSecond(composer, progressState);
        }
        // 0x13 again holds the force bit and one bit of each parameter; 18 means neither parameter
        // changed and recomposition is not forced.
        if ((i4 & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (i3 != 0) {
                modifier2 = Modifier2.Companion;
            }
            if (i5 != 0) {
                progress = null;
            }
            Modifier2 then = modifier2.then(Dimensions.fillMaxWidth);
            LayoutPolicy policy = ColumnLayout.columnPolicy(Arrangement.Center, composer, AlignmentSpecs.HorizontalCenter, 6);
            ComposerImpl restartable2 = (ComposerImpl) composer;
            int compoundKeyHash = ComposerImpl.compoundKeyHash(restartable2);
            SlotTable2 currentCompositionLocalMap = ComposerImpl.currentCompositionLocalMap(restartable2);
            Modifier2 this_ = ModifierComposer.materialize(composer, then);
            ComposerImpl.beginNode(composer, restartable2);
            ComposeUpdater.applyNode(composer, policy, currentCompositionLocalMap, this_, compoundKeyHash);
            // A null progress state leaves the column empty. Its group key differs from the drawn
            // branch's key by one, so the two branches never share slots.
            if (progress == null) {
                composer.startReplaceableGroup(1283788687);
            } else {
                composer.startReplaceableGroup(1283788688);
                StepIndicator.render(composer, Modifier2.Companion.then(new Dimensions.FillElement(Dimensions.HORIZONTAL, 0.6F)), progress.stepCount, progress.currentStep, 0, 0, false);
            }
            ComposerImpl.endRestartNode(restartable2);
        }
        RecomposeScopeImpl scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            Modifier2 restartModifier = modifier2;
            ProgressState restartProgress = progress;
            scopeUpdateScopeEndRestartGroup.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                StepProgressBar((Composer) c, restartModifier, restartProgress, i | 1, i2);
                return Unit.INSTANCE;
            };
        }
    }
}
