/*
 * Holds a two-argument function object whose invoke runs one of the bodies of cases 0 to 27 or the
 * default, picked by classId. The meaning and type of the two stored objects depend on classId,
 * and the caller must pair them correctly. Some bodies are Compose group bodies; one buffers
 * content-capture events and one tracks layer draws. Others evaluate a flag, turn a voice command
 * into a Bundle posted on a message bus, or set up an EditText. Many EditText cases apply a
 * TextFieldState override or fall back to the TextStyle snapshot that case 12 stores in
 * TextFieldHolder.style. Any of those fallbacks that finds no snapshot throws, so case 12 must run
 * on the view before them.
 */
package app.assistant;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.facebook.assistant.clientplatform.logger.AssistantLogger;
import com.facebook.hyperthrift.HyperThriftBase;
import com.lorletix.assistant.R;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableSet;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableSet;
import kotlin.jvm.internal.Ref;

// Shared body of several two-argument lambdas; classId selects which one runs.
public final class TextFieldLambda extends FunctionBase implements BinaryAction {
    /**
     * Selects the body in invoke; any value outside 0 to 27 runs the default body.
     */
    public final int classId;
    /**
     * Second captured object; its type depends on classId: a filter holder, group content, a draw
     * block, a TextFieldHolder, a callback and so on.
     */
    public final Object $onValueChange$inlined;
    /**
     * First captured object, cast to a classId-specific type such as a content-capture manager, a
     * state holder, a TextFieldState or an EditText.
     */
    public final Object $state;

    /**
     * The arity passed to super is 2, matching invoke(Object, Object).
     */
    public TextFieldLambda(Object onValueChange, int classId, Object state) {
        super(2);
        this.classId = classId;
        this.$state = state;
        this.$onValueChange$inlined = onValueChange;
    }

    /**
     * The argument order differs from the other constructor, but the holder still lands in
     * $onValueChange$inlined and the state in $state, as the text-field cases expect.
     */
    public TextFieldLambda(TextFieldHolder textFieldHolder, TextFieldState textFieldState, int classId) {
        super(2);
        this.classId = classId;
        this.$onValueChange$inlined = textFieldHolder;
        this.$state = textFieldState;
    }

    /**
     * Each case casts p1, p2 and the two fields without checks, so a classId paired with objects
     * of other types fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0: {
                // p1 carries the numeric id that the event is buffered under, and p2 the event
                // itself.
                int id = MiscUtils.toInt(p1);
                CaptureEvent captureEvent = (CaptureEvent) p2;
                // Events whose id is in the filter are dropped. Others are applied to the manager
                // and a signal is sent on boundsUpdateChannel.
                if (!((ContentFilterHolder) this.$onValueChange$inlined).filter.contains(captureEvent.id)) {
                    AndroidContentCaptureManager androidContentCaptureManager = (AndroidContentCaptureManager) this.$state;
                    AndroidContentCaptureManager.bufferContentCaptureViewAppeared(androidContentCaptureManager, captureEvent, id);
                    // The signal is sent only after the event is buffered, so whatever the channel
                    // wakes up already finds it in the buffer.
                    androidContentCaptureManager.boundsUpdateChannel.send(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = MiscUtils.toInt(p2);
                // shouldExecute gets whether the low two bits of changed differ from 2. For
                // example, changed = 6 gives 6 & 3 = 2, so the flag is false. When the helper
                // returns false the whole group is skipped.
                if (!CommonHelpers.shouldExecute(composer, changed, BoolOps.differs(changed & 3, 2))) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Boolean active = (Boolean) ((StateHolder) this.$state).getValue();
                boolean isActive = active;
                BinaryAction content = (BinaryAction) this.$onValueChange$inlined;
                // The group is keyed by 207 with the active value as its data key, so a flip of
                // active is seen as a different group. It is closed by the end call below and must
                // stay paired with it.
                composer.startReusableGroup(207, active);
                // changed must be read inside the group just opened, so it compares against the
                // value stored there in the last composition.
                boolean activeChanged = composer.changed(isActive);
                if (isActive) {
                    content.invoke(composer, 0);
                } else {
                    // Deactivation is only legal before this group has emitted any node; otherwise
                    // composition fails. While inserting nothing is read, so there is nothing to
                    // skip or deactivate; when active is unchanged the group is only skipped, and
                    // when it changed the group's content is deactivated.
                    ((ComposerImpl) composer).deactivateToEndGroup(activeChanged);
                }
                ComposerImpl impl = (ComposerImpl) composer;
                // Reuse mode ends once the group that started it is the current one, so the groups
                // that follow are not treated as reused.
                if (impl.reusing && ComposerImpl.currentGroup(impl) == impl.reusingGroup) {
                    impl.reusingGroup = -1;
                    impl.reusing = false;
                }
                // Closes the reusable group opened at startReusableGroup; both branches above
                // reach this point.
                ComposerImpl.end(impl, false);
                return Unit.INSTANCE;
            }
            case 2: {
                DrawParams drawParams = (DrawParams) p1;
                GraphicsLayer graphicsLayer = (GraphicsLayer) p2;
                LayerHolder layerHolder = (LayerHolder) this.$state;
                ElementNode host = layerHolder.host;
                boolean needsRedraw;
                // A detached host cannot register observation, so it is only flagged for a redraw
                // and nothing is stored.
                if (host.isAttached()) {
                    // The draw parameters and layer are stored before observation starts, so they
                    // are current when the observer runs the block.
                    layerHolder.drawParams = drawParams;
                    layerHolder.layer = graphicsLayer;
                    ObserverRegistry registry = ClassRefs.composeView(host).registry;
                    Function1 updateBlock = LayerHolder.updateBlock;
                    FloatSupplier block = (FloatSupplier) this.$onValueChange$inlined;
                    // The registry's observer gets layerHolder as the scope, the captured float
                    // block and the shared updateBlock; the first object passed is the one all of
                    // them refer to.
                    registry.observer.observeReads(layerHolder, block, updateBlock);
                    needsRedraw = false;
                } else {
                    needsRedraw = true;
                }
                layerHolder.needsRedraw = needsRedraw;
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                int changed = MiscUtils.toInt(p2);
                // Same low-bit skip rule as in case 1; when it runs, the captured content is
                // wrapped with the Android composition locals of the holder's view.
                if (CommonHelpers.shouldExecute(composer, changed, BoolOps.differs(changed & 3, 2))) {
                    AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(composer, ((ComposeViewHolder) this.$state).view, (BinaryAction) this.$onValueChange$inlined, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                int changed = MiscUtils.toInt(p2);
                if (!CommonHelpers.shouldExecute(composer, changed, BoolOps.differs(changed & 3, 2))) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ComposeViewHolder composeViewHolder = (ComposeViewHolder) this.$state;
                AndroidComposeView androidComposeView = composeViewHolder.view;
                Object tag = androidComposeView.getTag(R.id.inspection_slot_table_set);
                // The tag is used only if it is a Set that is also mutable in Kotlin's view. A
                // read-only Kotlin set, which carries KMappedMarker but not KMutableSet, is
                // treated as absent so that add below is never called on it.
                Set set = (Set) (!(tag instanceof Set) || ((tag instanceof KMappedMarker) && !(tag instanceof KMutableSet)) ? null : tag);
                if (set == null) {
                    // When the view itself has no usable set, the direct parent view's tag is
                    // tried with the same mutability rule; a non-View parent gives null.
                    ViewParent parent = androidComposeView.getParent();
                    Object parentTag;
                    if ((parent instanceof View) && parent != null) {
                        parentTag = ((View) parent).getTag(R.id.inspection_slot_table_set);
                    } else {
                        parentTag = null;
                    }
                    if (!(parentTag instanceof Set) || ((parentTag instanceof KMappedMarker) && !(parentTag instanceof KMutableSet))) {
                        set = null;
                    } else {
                        set = (Set) parentTag;
                    }
                }
                // Register this composition with the inspector's slot table set and collect source information.
                if (set != null) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Composition data is made once per composer and reused, so repeated runs add
                    // the same instance to the inspector set; from here on the composer keeps the
                    // parameter and source information the inspector reads.
                    set.add(composerImpl.getCompositionData());
                    composerImpl.collectParameterInformation();
                }
                // Remembered slots are read in call order, so the two effects must always be read
                // in this sequence. Each one is rebuilt when the holder instance changed or when
                // the slot is still EMPTY on first composition.
                boolean changedInstance = composer.changedInstance(composeViewHolder);
                Object firstEffect = composer.rememberedValue();
                if (changedInstance || firstEffect == EmptyMarker.EMPTY) {
                    firstEffect = MultiStepCoroutine.createInstance(composeViewHolder, null, 21);
                    composer.updateRememberedValue(firstEffect);
                }
                // The effect is launched against the compose view, which acts as its key.
                CommonHelpers.launchEffect(composer, firstEffect, androidComposeView);
                boolean changedInstance2 = composer.changedInstance(composeViewHolder);
                Object secondEffect = composer.rememberedValue();
                if (changedInstance2 || secondEffect == EmptyMarker.EMPTY) {
                    secondEffect = MultiStepCoroutine.createInstance(composeViewHolder, null, 22);
                    composer.updateRememberedValue(secondEffect);
                }
                CommonHelpers.launchEffect(composer, secondEffect, androidComposeView);
                // set may be null here, and the local then carries null.
                ProvidedValue providedValue = InspectionTables.LOCAL.provides(set);
                Object onValueChange = this.$onValueChange$inlined;
                // The captured content is wrapped in a case 3 instance, so it runs inside the
                // Android composition locals of the same holder's view.
                FunctionBase content = new TextFieldLambda(onValueChange, 3, composeViewHolder);
                IconRowRenderer.render(composer, providedValue, content, -280240369);
                return Unit.INSTANCE;
            }
            case 5: {
                // checked is 1 when checkBothParameters returns true and 0 otherwise, and it is
                // passed on to combine.
                int checked = Preconditions3.checkBothParameters(p1, p2) ? 1 : 0;
                ListHolder listHolder = ListOps.combine(ListOps.wrap(p1), p2, checked);
                ProtoFlags protoFlags = (ProtoFlags) this.$state;
                Preconditions3.checkParameterNotNull(protoFlags, 0);
                GarvoriaFunctionNode flagValue = protoFlags.flag(62);
                // The evaluator gets the render context, the flags, the combined list and the node
                // read from the flags; its result is wrapped before being returned.
                return Results.wrap(GarvoriaEvaluator.evaluate((RenderContext) this.$onValueChange$inlined, protoFlags, listHolder, flagValue));
            }
            case 6: {
                HyperThriftBase hyperThriftBase = (HyperThriftBase) p2;
                Preconditions3.checkParameterNotNull(hyperThriftBase, 1);
                Bundle bundle = ClassRefs.newBundle();
                // A null map leaves the slots bundle empty. Otherwise each entry becomes one
                // string key whose value is the JSON text of its list of slot values.
                Map map = (Map) hyperThriftBase.readField(4);
                if (map != null) {
                    Iterator iterator = BoolOps.entryIterator(map);
                    while (iterator.hasNext()) {
                        Map.Entry nextEntry = MiscUtils.nextEntry(iterator);
                        String entryKey = CommonHelpers.entryKey(nextEntry);
                        // For example, key "city" with one slot value ("Paris", 0.9, no entities)
                        // becomes [{"value":"Paris","confidence":0.9,"serializedEntities":[]}].
                        List list = (List) nextEntry.getValue();
                        String str;
                        try {
                            Preconditions3.checkNotNull(list);
                            JSONArray newJsonArray = ClassRefs.newJsonArray();
                            Iterator it2 = list.iterator();
                            while (it2.hasNext()) {
                                HyperThriftBase slotValue = (HyperThriftBase) it2.next();
                                JSONObject newJsonObject = ClassRefs.newJsonObject();
                                newJsonObject.put("value", slotValue.readField(0));
                                Number number = (Number) slotValue.readField(1);
                                // Confidence is required non-null, because doubleValue is called
                                // on it next.
                                Preconditions3.requireNonNull(number);
                                newJsonObject.put("confidence", number.doubleValue());
                                JSONArray entitiesArray = ClassRefs.newJsonArray();
                                List entities = (List) slotValue.readField(2);
                                // A missing entity list is serialized as an empty array rather
                                // than left out.
                                if (entities == null) {
                                    entities = EmptyList.INSTANCE;
                                }
                                Iterator it3 = entities.iterator();
                                while (it3.hasNext()) {
                                    entitiesArray.put(it3.next());
                                }
                                newJsonObject.put("serializedEntities", entitiesArray);
                                newJsonArray.put(newJsonObject);
                            }
                            str = newJsonArray.toString();
                        } catch (JSONException e) {
                            LoggerFacade.logErrorCause("VoiceCommandHandler", "Failed to serialize SlotValues", e);
                            String sessionId = AssistantLogger.SESSION_ID;
                            LoggerHolder2.INSTANCE.logException("VoiceCommandHandler::failed_slotValue_serialization", e);
                            str = null;
                        }
                        // Every key is put, including those that failed, so the receiver sees the
                        // slot name with a null value.
                        bundle.putString(entryKey, str);
                    }
                }
                String appId = ((RegisterActionCommand) this.$onValueChange$inlined).appId;
                String stringField = ValueHelpers.stringField(hyperThriftBase, 1);
                byte[] commandOutput = (byte[]) hyperThriftBase.readField(5);
                String stringField2 = ValueHelpers.stringField(hyperThriftBase, 2);
                String stringField3 = ValueHelpers.stringField(hyperThriftBase, 0);
                String stringField4 = ValueHelpers.stringField(hyperThriftBase, 3);
                // The callback bundle copies the action id, matched phrase, interaction id and
                // pattern from string fields 1, 2, 0 and 3, and nests the slots bundle under
                // "slots".
                Bundle bundle2 = ClassRefs.newBundle();
                bundle2.putString("appId", appId);
                bundle2.putString("actionId", stringField);
                bundle2.putByteArray("commandOutput", commandOutput);
                bundle2.putBundle("slots", bundle);
                bundle2.putString("matchedPhrase", stringField2);
                bundle2.putString("interactionId", stringField3);
                bundle2.putString("prototypePatternMatched", stringField4);
                VoiceCommandHandler voiceCommandHandler = (VoiceCommandHandler) this.$state;
                MessageBus messageBus = voiceCommandHandler.bus;
                List items = voiceCommandHandler.items;
                Preconditions3.checkParameterNotNull(items, 2);
                // The request carries the fixed callback name, the bundle and the handler's item
                // list, and is posted on the handler's bus.
                PendingRequest pendingRequest = new PendingRequest();
                pendingRequest.name = "VoiceSdkAssistantCommandCallback";
                pendingRequest.extras = bundle2;
                pendingRequest.items = items;
                messageBus.post(pendingRequest);
                return Unit.INSTANCE;
            }
            case 7: {
                EditText editTextView = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editTextView);
                TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                // The same missing-style guard appears in every text-field case that falls back to
                // the TextStyle snapshot taken in case 12.
                if (textStyle == null) {
                    throw ComposerUtils.requiredValueMissing();
                }
                editTextView.setLetterSpacing(textStyle.letterSpacing);
                // Nothing needs undoing, so the cleanup is a no-op.
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 8: {
                EditText editText = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editText);
                TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                if (textStyle == null) {
                    throw ComposerUtils.requiredValueMissing();
                }
                // The state's line height, when set, overrides the style's extra spacing; the
                // multiplier always comes from the style.
                Number lineHeight = ((TextFieldState) this.$state).lineHeight;
                float f = textStyle.lineSpacingExtra;
                float f2 = textStyle.lineSpacingMultiplier;
                if (lineHeight != null) {
                    float floatValue = lineHeight.floatValue();
                    // getFontMetrics(null) returns the paint's recommended line spacing. For
                    // example, a target of 24 against natural spacing of 19 gives an extra of 5,
                    // and equal values give exactly 0.
                    float fontMetrics = editText.getPaint().getFontMetrics(null);
                    f = floatValue == fontMetrics ? 0.0F : floatValue - fontMetrics;
                }
                editText.setLineSpacing(f, f2);
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 9: {
                TextView textView = (TextView) p2;
                Preconditions3.checkParametersNotNull(p1, textView);
                TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                if (textStyle == null) {
                    throw ComposerUtils.requiredValueMissing();
                }
                Drawable drawable = textStyle.textCursorDrawable;
                Integer num = ((TextFieldState) this.$state).tint;
                // Tinting applies only when both a tint and a cursor drawable exist. The drawable
                // is copied through its constant state first, so the drawable kept in the style
                // snapshot is not tinted.
                if (!(num == null || drawable == null)) {
                    Drawable.ConstantState constantState = drawable.getConstantState();
                    if (constantState != null) {
                        drawable = constantState.newDrawable();
                        Preconditions3.requireNonNull(drawable);
                        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with
                        // the tint.
                        drawable.setColorFilter(new PorterDuffColorFilter(num.intValue(), PorterDuff.Mode.SRC_IN));
                    }
                }
                // If the drawable has no constant state, it is applied untinted.
                CursorDrawables.apply(drawable, textView);
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 10: {
                EditText editTextView = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editTextView);
                Integer background = ((TextFieldState) this.$state).background;
                Drawable drawable;
                if (background != null) {
                    // A state colour becomes a plain colour drawable. Otherwise the style's
                    // background is restored, and that may be null.
                    drawable = new ColorDrawable(background.intValue());
                } else {
                    TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                    if (textStyle == null) {
                        throw ComposerUtils.requiredValueMissing();
                    }
                    drawable = textStyle.background;
                }
                editTextView.setBackgroundDrawable(drawable);
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 11: {
                EditText editTextView = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editTextView);
                ImeAction imeAction = ((TextFieldState) this.$state).imeAction;
                int imeOptions;
                if (imeAction != null) {
                    // The state's IME action is converted to native flags. Otherwise the IME
                    // options recorded in the snapshot are restored.
                    imeOptions = imeAction.toNativeImeOption();
                } else {
                    TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                    if (textStyle == null) {
                        throw ComposerUtils.requiredValueMissing();
                    }
                    imeOptions = textStyle.imeOptions;
                }
                editTextView.setImeOptions(imeOptions);
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 12: {
                EditText editTextView = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editTextView);
                TextFieldHolder textFieldHolder = (TextFieldHolder) this.$onValueChange$inlined;
                // Every current view property is recorded before anything on the view is changed.
                // The other cases use this snapshot as their fallback, so it holds the view's own
                // values.
                Drawable textCursorDrawable = editTextView.getTextCursorDrawable();
                float letterSpacing = editTextView.getLetterSpacing();
                boolean showSoftInputOnFocus = editTextView.getShowSoftInputOnFocus();
                int highlightColor = editTextView.getHighlightColor();
                Editable editable = editTextView.getText();
                float textSize = editTextView.getTextSize();
                ColorStateList textColors = editTextView.getTextColors();
                CharSequence hint = editTextView.getHint();
                ColorStateList hintTextColors = editTextView.getHintTextColors();
                int gravity = editTextView.getGravity();
                int paddingLeft = editTextView.getPaddingLeft();
                int paddingTop = editTextView.getPaddingTop();
                // The Rect holds the four paddings in left, top, right, bottom order, not
                // coordinates; case 22 reads them back in the same order.
                Rect rect = new Rect(paddingLeft, paddingTop, editTextView.getPaddingRight(), editTextView.getPaddingBottom());
                ShadowStyle shadowStyle = new ShadowStyle(editTextView.getShadowDx(), editTextView.getShadowDy(), editTextView.getShadowRadius(), editTextView.getShadowColor());
                textFieldHolder.style = new TextStyle(textColors, hintTextColors, rect, editTextView.getTypeface(), textCursorDrawable, editTextView.getBackground(), editable, editTextView.getEllipsize(), editTextView.getKeyListener(), shadowStyle, hint, textSize, editTextView.getLineSpacingExtra(), editTextView.getLineSpacingMultiplier(), letterSpacing, highlightColor, gravity, editTextView.getImeOptions(), editTextView.getInputType(), editTextView.getMaxLines(), editTextView.isSingleLine(), showSoftInputOnFocus);
                textFieldHolder.view = editTextView;
                // Text already held by the holder wins over the state's initial value.
                CharSequence charSequence = textFieldHolder.text;
                if (charSequence == null) {
                    charSequence = ((TextFieldState) this.$state).value;
                }
                editTextView.setText(charSequence);
                // Focus changes go through a wrapper with a listener list, so more than one
                // callback can observe them.
                FocusChangeWrapper focusChangeWrapper = new FocusChangeWrapper();
                FocusCallback focusCallback = new FocusCallback(textFieldHolder, 0);
                focusChangeWrapper.listeners.add(focusCallback);
                editTextView.setOnFocusChangeListener(focusChangeWrapper);
                editTextView.addTextChangedListener(textFieldHolder.watcher);
                // The cleanup gets the focus callback, holder, wrapper and view, so it can detach
                // what was attached here.
                return new ComposableResult(new FocusCleanup(focusCallback, textFieldHolder, focusChangeWrapper, editTextView, 2));
            }
            case 13: {
                EditText editTextView = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editTextView);
                TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                if (textStyle == null) {
                    throw ComposerUtils.requiredValueMissing();
                }
                editTextView.setMaxLines(textStyle.maxLines);
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 14: {
                // p1 is the previous line count and p2 the new one.
                int previousLines = MiscUtils.toInt(p1);
                int lineCount = MiscUtils.toInt(p2);
                EditText editTextView = (EditText) this.$state;
                int maxLines = editTextView.getMaxLines();
                // No callback once the line limit was already reached and is now exceeded.
                if (maxLines != -1 && lineCount > maxLines && previousLines >= maxLines) {
                    return Unit.INSTANCE;
                }
                ((Function1) this.$onValueChange$inlined).invoke(editTextView.getText().subSequence(0, editTextView.getText().length()));
                return Unit.INSTANCE;
            }
            case 15: {
                EditText editText = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editText);
                Ref.ObjectRef ref = new Ref.ObjectRef();
                String testTag = ((TextFieldState) this.$state).testTag;
                // A null or empty test tag installs no watcher, and ref.element stays null.
                if (!(testTag == null || testTag.length() == 0)) {
                    TagWatcher tagWatcher = new TagWatcher(editText, testTag);
                    ref.element = tagWatcher;
                    ((TextFieldHolder) this.$onValueChange$inlined).watcher.watchers.add(tagWatcher);
                }
                Object onValueChange = this.$onValueChange$inlined;
                // The cleanup gets the holder and the ref, so it knows whether a tag watcher was
                // added.
                return new ComposableResult(new SwitchRunnable(onValueChange, 28, ref));
            }
            case 16: {
                Preconditions3.checkParameterNotNull(p1, 0);
                FloatSupplier floatSupplier = ((TextFieldState) this.$state).onFocus;
                // The focus supplier, when present, is wrapped and set as the watcher's change
                // callback; with none set, the existing callback stays.
                if (floatSupplier != null) {
                    TextFieldHolder textFieldHolder = (TextFieldHolder) this.$onValueChange$inlined;
                    ChangeCallback changeCallback = new ChangeCallback(floatSupplier);
                    textFieldHolder.watcher.changeCallback = changeCallback;
                }
                Object onValueChange = this.$onValueChange$inlined;
                return new ComposableResult(new InitLambda(onValueChange, 31));
            }
            case 17: {
                View view = (View) p2;
                Preconditions3.checkParametersNotNull(p1, view);
                String contentDescription = ((TextFieldState) this.$state).contentDescription;
                if (contentDescription != null) {
                    // The context is taken from the captured object, and the description is
                    // applied only when the state has one.
                    Context context = Preconditions3.contextOf(this.$onValueChange$inlined);
                    ContentDescriptions.INSTANCE.apply(context, view, contentDescription);
                }
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 18: {
                EditText editTextView = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editTextView);
                CharSequence placeholder = ((TextFieldState) this.$state).placeholder;
                // A null placeholder falls back to the hint from the snapshot.
                if (placeholder == null) {
                    TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                    if (textStyle == null) {
                        throw ComposerUtils.requiredValueMissing();
                    }
                    placeholder = textStyle.hint;
                }
                editTextView.setHint(placeholder);
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 19: {
                EditText editTextView = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editTextView);
                Integer placeholderColor = ((TextFieldState) this.$state).placeholderColor;
                // A single state colour is applied as an int. Otherwise the snapshot's full colour
                // state list is restored.
                if (placeholderColor != null) {
                    editTextView.setHintTextColor(placeholderColor.intValue());
                } else {
                    TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                    if (textStyle == null) {
                        throw ComposerUtils.requiredValueMissing();
                    }
                    editTextView.setHintTextColor(textStyle.hintTextColors);
                }
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 20: {
                EditText editTextView = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editTextView);
                TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                if (textStyle == null) {
                    throw ComposerUtils.requiredValueMissing();
                }
                // The highlight colour always comes from the snapshot; there is no state override
                // for it.
                editTextView.setHighlightColor(textStyle.highlightColor);
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 21: {
                EditText editTextView = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editTextView);
                Integer gravity = ((TextFieldState) this.$state).gravity;
                int gravityValue;
                if (gravity != null) {
                    // The state's gravity flags override the snapshot's gravity.
                    gravityValue = gravity.intValue();
                } else {
                    TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                    if (textStyle == null) {
                        throw ComposerUtils.requiredValueMissing();
                    }
                    gravityValue = textStyle.gravity;
                }
                editTextView.setGravity(gravityValue);
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 22: {
                EditText editTextView = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editTextView);
                Rect padding = ((TextFieldState) this.$state).padding;
                if (padding == null) {
                    TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                    if (textStyle == null) {
                        throw ComposerUtils.requiredValueMissing();
                    }
                    // A null state padding restores the four paddings captured in the snapshot.
                    padding = textStyle.padding;
                }
                editTextView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 23: {
                EditText editTextView = (EditText) p2;
                // checked is 1 when checkBothParameters returns true and 0 otherwise; it later
                // decides between filter and filterNot.
                int checked = Preconditions3.checkBothParameters(p1, editTextView) ? 1 : 0;
                TextFieldState textFieldState = (TextFieldState) this.$state;
                TextUnitValue textSize = textFieldState.textSize;
                if (textSize != null) {
                    // The state size is applied with its own unit. The snapshot fallback below
                    // uses unit 0, which is pixels, matching getTextSize.
                    editTextView.setTextSize(textSize.unit, textSize.size);
                    // After a resize, the holder's watchers are filtered by WatcherFilter and each
                    // match gets afterTextChanged with the current text. Each match is cast to
                    // TypefaceSetter.
                    if (textFieldState.notifyWatchersOnResize) {
                        List watchers = ((TextFieldHolder) this.$onValueChange$inlined).watcher.watchers;
                        Preconditions3.checkParameterNotNull(watchers, 0);
                        Sequence listSequence = CollectionsKt.asSequence(watchers);
                        WatcherFilter watcherFilter = WatcherFilter.INSTANCE;
                        Preconditions3.checkParameterNotNull(watcherFilter, checked);
                        // checked 1 keeps the watchers that match the filter, and 0 keeps those
                        // that do not.
                        Sequence filteringSequence = checked != 0 ? SequencesKt.filter(listSequence, watcherFilter) : SequencesKt.filterNot(listSequence, watcherFilter);
                        Iterator filteringIterator = filteringSequence.iterator();
                        while (filteringIterator.hasNext()) {
                            ((TypefaceSetter) filteringIterator.next()).afterTextChanged(editTextView.getText());
                        }
                    }
                } else {
                    TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                    if (textStyle == null) {
                        throw ComposerUtils.requiredValueMissing();
                    }
                    editTextView.setTextSize(0, textStyle.textSize);
                }
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 24: {
                EditText editTextView = (EditText) p2;
                Preconditions3.checkParametersNotNull(p1, editTextView);
                Integer textColor = ((TextFieldState) this.$state).textColor;
                // A state colour is set as one int. Otherwise the snapshot's colour list is
                // restored, and a null list leaves the text colour unchanged.
                if (textColor != null) {
                    editTextView.setTextColor(textColor.intValue());
                } else {
                    TextStyle textStyle = ((TextFieldHolder) this.$onValueChange$inlined).style;
                    if (textStyle == null) {
                        throw ComposerUtils.requiredValueMissing();
                    }
                    ColorStateList colorStateList = textStyle.textColors;
                    if (colorStateList != null) {
                        editTextView.setTextColor(colorStateList);
                    }
                }
                return new ComposableResult(NoOpLambda.INSTANCE);
            }
            case 25: {
                Composer composer = (Composer) p1;
                // The low bits of p2 equal to 2 while the composer is skipping means nothing needs
                // to run, so the group is skipped.
                if (BoolOps.lowBits(p2) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                String stringResource = StringResourcesKt.stringResource(composer, R.string.nux_intro_text);
                EmptyList emptyList = EmptyList.INSTANCE;
                // The intro text has no annotations; the span gets the narrow and default styles
                // and the value 4.0.
                AnnotatedText annotatedText = new AnnotatedText(stringResource, emptyList);
                ComponentStyle createNarrowStyle = RememberStore.createNarrowStyle(composer);
                ComponentStyle createDefaultStyle = RememberStore.createDefaultStyle(composer);
                TextStyleSpan textStyleSpan = new TextStyleSpan(annotatedText, createNarrowStyle, createDefaultStyle, null, 4.0F);
                String stringResource2 = StringResourcesKt.stringResource(composer, R.string.nux_intro_link);
                String stringResource3 = StringResourcesKt.stringResource(composer, R.string.nux_intro_link_body);
                List singleList = CollectionsKt.listOf(stringResource2);
                AssistantViewState assistantViewState = (AssistantViewState) this.$state;
                boolean changedInstance = composer.changedInstance(assistantViewState);
                Object remembered = composer.rememberedValue();
                // The remembered value is reused unless the view state changed or the slot is
                // EMPTY. In those cases a new task is scheduled, and its result is passed to the
                // linked text.
                AnnotatedText linkedText = NuxContentFactory.linkedText(composer, changedInstance || remembered == EmptyMarker.EMPTY ? NuxActionTask.scheduleTask(composer, assistantViewState, 2) : remembered, stringResource3, singleList);
                ComponentStyle createNarrowStyle2 = RememberStore.createNarrowStyle(composer);
                ComponentStyle createDefaultStyle2 = RememberStore.createDefaultStyle(composer);
                List spans = CollectionsKt.listOf(new TextStyleSpan[]{textStyleSpan, new TextStyleSpan(linkedText, createNarrowStyle2, createDefaultStyle2, null, 4.0F)});
                Object onValueChange = this.$onValueChange$inlined;
                Object callback = composer.rememberedValue();
                // The callback is built only on the first composition, when the slot is EMPTY;
                // later onValueChange values do not rebuild it.
                if (callback == EmptyMarker.EMPTY) {
                    callback = DispatchLambda2.newInstance(onValueChange, 41);
                    composer.updateRememberedValue(callback);
                }
                // The packed flags argument is 8 << 6 | 0xc00, which is 512 | 3072 = 3584.
                NuxScreensKt.NuxContent(composer, null, assistantViewState, (Function1) callback, spans, 8 << 6 | 0xc00, 1);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) p1;
                if (BoolOps.lowBits(p2) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AnnotatedText annotatedText = (AnnotatedText) this.$state;
                ComponentStyle createNarrowStyle = RememberStore.createNarrowStyle(composer);
                // The stored annotated text is drawn filling the available width with the narrow
                // style.
                Text.annotatedText(composer, FillModifier.fill(Modifier2.INSTANCE, true), annotatedText, createNarrowStyle, null, null, null, null, null, 0, 3, 0, 0, 0, 0, 8120, false);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) p1;
                if (BoolOps.lowBits(p2) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // The popup content is a remembered lambda built from the captured object under a
                // fixed key.
                PopupState.Default.Popup(composer, (PopupType) this.$state, RememberRowKey.remember(composer, ComposeLambda2.create(this.$onValueChange$inlined, 36), 1245406062), 432);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                if (BoolOps.lowBits(p2) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                ImageRequestHolder imageRequestHolder = (ImageRequestHolder) this.$state;
                ImageLoader imageRequest = imageRequestHolder.request;
                // The settings pair the holder's request with the loader's transition, and they
                // are provided to the content through a composition local.
                Transition imageTransition = imageRequestHolder.loader.getImageTransition$arvr_libraries_ocui_java_com_lorletix_ocui_compose_imageloader_imageloader();
                ImageSettings imageSettings = new ImageSettings(imageRequest, imageTransition);
                Object onValueChange = this.$onValueChange$inlined;
                ProvidedValue providedValue = ImageSettingsLocal.LocalImageSettings.provides(imageSettings);
                // The captured object is wrapped as the content that runs with these image
                // settings provided.
                FunctionBase content = ComposeLambda2.create(onValueChange, 39);
                IconRowRenderer.render(composer, providedValue, content, -1959940373);
                return Unit.INSTANCE;
            }
        }
    }
}
