/*
 * Draws an assistant's interaction log entry as Jetpack Compose UI, written in the
 * compiler-lowered form that drives a Composer by hand. renderInteractionItem is the entry point.
 * It builds a padded column holding a header with the quoted label and InteractionItemContent,
 * then an optional capture image, caption, source link and timestamp, and finally the entry's turn
 * list. The list goes through renderItemList, which calls renderTurn once per reference; each turn
 * card can show renderLoadingIndicator. Every composable follows the same protocol: open a restart
 * group, skip when its change flags and the composer allow it, otherwise emit nodes, then register
 * a restart block so Compose can re-run it alone with the same arguments.
 */
package app.assistant;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.format.DateFormat;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.assistant.Dimensions.FillElement;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import com.lorletix.assistant.R;

/**
 * Holds only static composables and is never instantiated. The calls for each layout node must
 * stay in order: createNode, then the policy, local map, hash and modifier setters.
 */
public abstract class InteractionLogComposables {
   /**
    * Draws a 20-unit spinner tinted with the theme's indicatorColor, read from the current
    * composition's ThemeLocals.colors.
    */
   public static final void renderLoadingIndicator(Composer composer, int changed) {
      composer.startRestartGroup(1105266511);
      // With no caller-supplied change bits and a composer that is skipping, nothing is re-emitted
      // and the previous output is kept.
      if (changed == 0 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         LoadingIndicator.render(composer, Dimensions.size(Modifier2.Companion, 20.0F), 0.0F, 0, 6, 28,
               ((ThemeColors) ComposerImpl.readLocal(ThemeLocals.colors, composer)).indicatorColor, 0L);
      }

      // updateScope returns null when nothing in this group can trigger recomposition; otherwise
      // the block stored here re-invokes the composable with the same changed value.
      RecomposeScopeImpl scope = composer.updateScope();
      if (scope != null) {
         scope.block = new LoadingBlock(changed, 1);
      }
   }

   /**
    * Draws a clickable row with a provider logo and the given text, which opens source.url in a
    * custom tab. Nothing is drawn when url is null or when source.title matches neither provider
    * name.
    */
   public static final void renderLinkItem(Composer composer, ActivityResponseSource source, String text, int changed) {
      int enabledFlag = MiscUtils.areValid(source, text) ? 1 : 0;
      composer.startRestartGroup(-1152594261);
      int dirty;
      // Each parameter owns its own bits in changed. When the caller left a parameter's bits
      // clear, they are computed here by comparing against the remembered value, so dirty ends up
      // holding a verdict for both source and text.
      if ((changed & 6) == 0) {
         dirty = StringUtils.changedFlags(composer, source) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= StringUtils.changedStringFlags(composer, text);
      }

      RecomposeScopeImpl scope;
      LinkBlock block;
      // Skipping happens only when both parameters compare as unchanged and the composer is in
      // skipping mode; any other combination falls through and re-emits the row.
      if ((dirty & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // A null url returns straight away after storing a restart block, so the row comes back
         // if the composable is re-run with a url.
         String url = source.url;
         if (url == null) {
            scope = composer.updateScope();
            if (scope != null) {
               block = new LinkBlock(source, text, changed, enabledFlag);
               scope.block = block;
               return;
            }
            return;
         }

         // The provider is picked by exact, case-sensitive equality of the title with each
         // provider's name, PrimaryProvider first. A title that matches neither breaks out of the
         // labelled block with an empty replaceable group.
         String title = MiscUtils.requireString(source.title);
         LinkProvider provider = PrimaryProvider.INSTANCE;
         providerCheck: {
            if (!title.equals(provider.name)) {
               provider = SecondaryProvider.INSTANCE;
               if (!title.equals(provider.name)) {
                  // A separate group key for the no-provider branch keeps its slots apart from the
                  // drawn branch, so switching between them replaces content instead of
                  // mismatching slots.
                  composer.startReplaceableGroup(1341047606);
                  break providerCheck;
               }
            }

            composer.startReplaceableGroup(1339757944);
            CompositionLocal contextLocal = AndroidCompositionLocals_androidKt.LocalContext;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            Context context = ComposerImpl.consumeContext(composerImpl, contextLocal);
            // A custom-tab intent is built with a fixed toolbar colour. It is rebuilt on every
            // composition, and it feeds the invalidation check for the remembered click handler
            // below.
            IntentBuilder intentBuilder = new IntentBuilder();
            new ColorSchemeBuilder(0);
            Bundle bundle = BundleFactory.newBundle();
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", -16777216);
            intentBuilder.colorSchemeBundle = bundle;
            CustomTab customTab = intentBuilder.build();
            MiscUtils.requireNotNull(customTab);
            ModifierCompanion modifierCompanion = Modifier2.Companion;
            Modifier2 paddedModifier = Paddings.paddingEach(modifierCompanion, 0.0F, 16.0F, 0.0F, 0.0F);
            ZeroCorners corner = new ZeroCorners(0);
            CornerShape shape = new CornerShape(corner, corner, corner, corner);
            // The click factory is rebuilt when the tab, the context or the url changes, or on
            // first composition when the slot still holds Empty.INSTANCE. Otherwise the remembered
            // instance is reused.
            boolean invalid = ComposeUtils.anyChanged(composer, customTab, context, composer.changed(url));
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Empty.INSTANCE) {
               remembered = new LinkFactory(context, customTab, url);
               ComposerImpl.updateRemembered(composerImpl, remembered);
            }

            FloatSupplier onClick = (FloatSupplier) remembered;
            MiscUtils.checkNotNullAt(paddedModifier, 0, onClick);
            Function1 inspectorInfo = ComposedFunctions.NoInspectorInfo;
            // The row's click ripple is clipped to a shape with four zero corners, so it stays
            // rectangular; the top padding of 16 sits outside the clickable area.
            Modifier2 clickableModifier = ComposedModifiers.composed(paddedModifier, inspectorInfo, new ClickableRememberComposable(shape, onClick));
            VerticalAlignment centerVertically = AlignmentSpecs.VerticalCenter;
            HorizontalArrangement start = Arrangement.Start;
            LayoutPolicy rowPolicy = RowLayout.measurePolicy(start, composer, centerVertically, 48);
            long compoundKey = composerImpl.compoundKey;
            SlotTable2 localMap = ComposerImpl.getCurrentCompositionLocalMap(composerImpl);
            Modifier2 rowModifier = LayoutModifierHelper.compose(composer, clickableModifier);
            FloatSupplier nodeFactory = NodeConstants.nodeFactory;
            ComposerImpl.createNode(composer, composerImpl, nodeFactory);
            BinaryAction setPolicy = NodeConstants.setPolicy;
            ComposeUpdater.setValue(composer, rowPolicy, setPolicy);
            BinaryAction setLocalMap = NodeConstants.setLocalMap;
            // The 64-bit compound key is folded into an int by XOR-ing its high and low halves.
            // For example, key 0x0000000100000002 gives 1 ^ 2 = 3.
            BinaryAction hashAction = ComposeUpdater.hashedSlot(composer, localMap, setLocalMap, (int) (compoundKey ^ compoundKey >>> 32));
            Function1 setHash = NodeConstants.setHash;
            BinaryAction modifierAction = ComposeUpdater.modifierSlot(composer, rowModifier, setHash);
            Modifier2 innerPadding = Paddings.paddingAll(modifierCompanion, 8.0F);
            // The inner row sits inside the clickable row with 8 units of padding on every side
            // and lays out the logo and text top-aligned.
            LayoutPolicy innerPolicy = RowLayout.measurePolicy(start, composer, AlignmentSpecs.VerticalTop, 0);
            int innerHash = ComposerImpl.currentCompoundKeyHash(composerImpl);
            SlotTable2 innerLocalMap = ComposerImpl.getCurrentCompositionLocalMap(composerImpl);
            Modifier2 innerModifier = LayoutModifierHelper.compose(composer, innerPadding);
            ComposerImpl.createNode(composer, composerImpl, nodeFactory);
            ComposeUpdater.setValue(composer, innerPolicy, setPolicy);
            ComposeUpdater.setValue(composer, innerLocalMap, setLocalMap);
            ComposeUpdater.setHashed(composer, setHash, hashAction, innerHash);
            ComposeUpdater.setValue(composer, innerModifier, modifierAction);
            int logoResId = provider.logoResId;
            IconPainter logo = new IconPainter(logoResId);
            // The logo's content description is the provider name with "_logo" appended, so
            // provider "X" gives "X_logo".
            String logoDescription = StringUtils.concatTwoToString(provider.name, "_logo", ValueHelpers.newStringBuilder());
            ImageComposables.render(null, null, composer, null, new Dimensions.SizeElement(15.0F, 15.0F, 15.0F, 15.0F, enabledFlag != 0), null,
                  null, logo, logoDescription, 0.0F, 384, 1016);
            ComponentStyle style = StyleFactory.createCompactStyle(composer);
            Text.render(composer, Paddings.paddingEach(modifierCompanion, 8.0F, 0.0F, 0.0F, 0.0F), style, null, null, text, null, null, R.attr.textLinkColor, 0, 2,
                  enabledFlag, dirty >> 3 & 0xe | 0x30c00180, 0, 3440, false);
            ComposerImpl.end(composerImpl, enabledFlag != 0);
            ComposerImpl.end(composerImpl, enabledFlag != 0);
         }

         // Closes the replaceable group opened in either branch, so the matched and unmatched
         // paths leave the composer balanced.
         ComposerImpl.end((ComposerImpl) composer, false);
      }

      scope = composer.updateScope();
      if (scope == null) {
         return;
      }
      block = new LinkBlock(source, text, changed, 0);
      scope.block = block;
   }

   /**
    * Renders one card per element of item.references, in iteration order, by calling renderTurn. A
    * null list renders nothing.
    */
   public static final void renderItemList(Composer composer, InteractionLogItem item, int changed) {
      MiscUtils.checkParameterIsNotNull(item, 0);
      composer.startRestartGroup(-400691384);
      // Skipping needs the item's change bits to say unchanged, either as passed in or as found by
      // an instance comparison.
      if ((((changed & 6) == 0 ? StringUtils.instanceFlags(composer, item) | changed : changed) & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Iterable turns = item.references;
         // Null and non-null reference lists use different group keys, so a list appearing or
         // disappearing is treated as a structural change.
         if (turns == null) {
            composer.startReplaceableGroup(-1637047256);
         } else {
            composer.startReplaceableGroup(-1637047255);
            // Each element is cast to Turn, so an element of any other type throws
            // ClassCastException here. Every turn is passed changed = 0 and compares its own
            // argument.
            for (Turn turn : (Iterable<Turn>) turns) {
               renderTurn(composer, turn, 0);
            }
         }

         ComposerImpl.end((ComposerImpl) composer, false);
      }

      RecomposeScopeImpl scope = composer.updateScope();
      if (scope != null) {
         ScopeBlocks.attach(scope, item, changed, 2);
      }
   }

   /**
    * Main entry: emits the full log entry for one item. text and enabled are only forwarded to
    * InteractionItemContent; the link row is labelled with item.label, not with text.
    */
   public static final void renderInteractionItem(Composer composer, InteractionLogItem item, String text, Function1 onAction, int changed, boolean enabled) {
      // The outer try exists because closing the ParcelFileDescriptor below can throw a checked
      // IOException, which sneakyThrow rethrows without this method declaring it.
      try {
         // The checks run before the restart group opens, so a null item, text or onAction fails
         // without leaving a group half-open.
         MiscUtils.checkNotNullPair(item, text);
         MiscUtils.checkParameterIsNotNull(onAction, 3);
         composer.startRestartGroup(1419317485);
         int dirty;
         if ((changed & 6) == 0) {
            dirty = StringUtils.instanceFlags(composer, item) | changed;
         } else {
            dirty = changed;
         }

         if ((changed & 0x30) == 0) {
            dirty |= StringUtils.changedStringFlags(composer, text);
         }

         if ((changed & 0x180) == 0) {
            dirty |= BooleanFlags.changedFlags(composer, enabled);
         }

         if ((changed & 0xc00) == 0) {
            dirty |= StringUtils.functionFlags(composer, onAction);
         }

         // Skipping needs all four parameters (item, text, enabled, onAction) to compare as
         // unchanged and the composer to allow skipping.
         if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
         } else {
            CompositionLocal contextLocal = AndroidCompositionLocals_androidKt.LocalContext;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            Context context = ComposerImpl.consumeContext(composerImpl, contextLocal);
            FillElement fillMaxWidth = Dimensions.fillMaxWidth;
            // The outer column fills the width, is padded 16 on every side and spaces its children
            // 8 apart.
            Modifier2 paddedModifier = Paddings.paddingAll(fillMaxWidth, 16.0F);
            SpacedArrangement spacing = Arrangement.spacedBy(8.0F);
            HorizontalAlignment start = AlignmentSpecs.HorizontalStart;
            LayoutPolicy columnPolicy = ColumnLayout.measurePolicy(spacing, composer, start, 6);
            long compoundKey = composerImpl.compoundKey;
            SlotTable2 localMap = ComposerImpl.getCurrentCompositionLocalMap(composerImpl);
            Modifier2 columnModifier = LayoutModifierHelper.compose(composer, paddedModifier);
            FloatSupplier nodeFactory = NodeConstants.nodeFactory;
            ComposerImpl.createNode(composer, composerImpl, nodeFactory);
            BinaryAction setPolicy = NodeConstants.setPolicy;
            ComposeUpdater.setValue(composer, columnPolicy, setPolicy);
            BinaryAction setLocalMap = NodeConstants.setLocalMap;
            BinaryAction hashAction = ComposeUpdater.hashedSlot(composer, localMap, setLocalMap, (int) (compoundKey ^ compoundKey >>> 32));
            Function1 setHash = NodeConstants.setHash;
            BinaryAction modifierAction = ComposeUpdater.modifierSlot(composer, columnModifier, setHash);
            // The label is wrapped in double quotes, so label Weather becomes "Weather" in the
            // header.
            StringBuilder builder = ValueHelpers.newStringBuilder().append('"');
            String label = item.label;
            String quotedLabel = ComposeUtils.appendAndBuild(label, builder, '"');
            LayoutPolicy headerPolicy = RowLayout.measurePolicy(Arrangement.SpaceBetween, composer, AlignmentSpecs.VerticalCenter, 54);
            int headerHash = ComposerImpl.currentCompoundKeyHash(composerImpl);
            SlotTable2 headerLocalMap = ComposerImpl.getCurrentCompositionLocalMap(composerImpl);
            Modifier2 headerModifier = LayoutModifierHelper.compose(composer, fillMaxWidth);
            ComposerImpl.createNode(composer, composerImpl, nodeFactory);
            ComposeUpdater.setValue(composer, headerPolicy, setPolicy);
            ComposeUpdater.setValue(composer, headerLocalMap, setLocalMap);
            ComposeUpdater.setHashed(composer, setHash, hashAction, headerHash);
            ComposeUpdater.setValue(composer, headerModifier, modifierAction);
            ComponentStyle labelStyle = StyleFactory.createDefaultStyle(composer);
            IntrinsicSize maxSize = IntrinsicSize.Max;
            Function1 inspectorInfo = ComposedFunctions.NoInspectorInfo;
            // The label takes its intrinsic maximum width, wraps content from the start edge
            // (start is HorizontalStart, so the equality test picks wrapContentWidthStart) and is
            // capped at 500 units wide.
            Text.render(composer,
                  new IntrinsicWidthModifier(maxSize, inspectorInfo)
                  .then(MiscUtils.areEqual(start, AlignmentSpecs.HorizontalCenter) ? Dimensions.wrapContentWidthCenter
                  : MiscUtils.areEqual(start, start) ? Dimensions.wrapContentWidthStart : WrapContentModifier.create(WrapDirection.Horizontal, start, 2))
                  .then(new Dimensions.SizeElement(Float.NaN, Float.NaN, 500.0F, Float.NaN, true)), labelStyle, null, null, quotedLabel,
                  null, null, R.attr.textPrimaryColor, 0, 0, 0, 384, 0, 4080, false);
            // The item's change bits sit in the same position here as in renderItemList, so they
            // can be passed on unchanged when the list is drawn at the end.
            int itemFlags = dirty & 0xe;
            // The child gets this composable's own change bits for item, text, enabled and
            // onAction, so it can skip on the same comparisons instead of repeating them.
            InteractionItemContent.render(composer, item, text, onAction, dirty & 0x1c00 | (itemFlags | dirty & 0x70 | dirty & 0x380), enabled);
            // Ends the header row node, so the body column that follows becomes a sibling of the
            // header inside the outer column.
            ComposerImpl.end(composerImpl, true);
            LayoutPolicy bodyPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(8.0F), composer, start, 6);
            int bodyHash = ComposerImpl.currentCompoundKeyHash(composerImpl);
            SlotTable2 bodyLocalMap = ComposerImpl.getCurrentCompositionLocalMap(composerImpl);
            Modifier2 bodyModifier = LayoutModifierHelper.compose(composer, fillMaxWidth);
            ComposerImpl.createNode(composer, composerImpl, nodeFactory);
            ComposeUpdater.setValue(composer, bodyPolicy, setPolicy);
            ComposeUpdater.setValue(composer, bodyLocalMap, setLocalMap);
            ComposeUpdater.setHashed(composer, setHash, hashAction, bodyHash);
            ComposeUpdater.setValue(composer, bodyModifier, modifierAction);
            MiscUtils.checkParameterIsNotNull(context, 0);
            String captureId = item.captureId;
            // The capture URI is only used when the provider can actually open it
            String captureUri;
            // A content URI is built from captureId, and opening it for reading probes whether the
            // provider can serve it. The descriptor is used only for that check.
            if (captureId != null) {
               Uri uri = new Uri.Builder().scheme("content")
                     .authority("com.lorletix.assistant.AssistantContentProvider").appendPath(captureId).build();
               ContentResolver contentResolver = context.getContentResolver();
               ParcelFileDescriptor descriptor = null;
               try {
                  descriptor = contentResolver.openFileDescriptor(uri, "r");
                  // A null descriptor leaves captureUri null, which hides the image just as a
                  // failed open would.
                  captureUri = descriptor == null ? null : uri.toString();
               } catch (Exception e) {
                  // Any exception during the open, such as the provider being unable to find the
                  // file, is logged with the id, and the image is then omitted instead of failing
                  // composition.
                  LogUtils.logFailure("Failed to open file descriptor for capture id: ", captureId, "InteractionLogItem", e);
                  captureUri = null;
               } finally {
                  // The descriptor is closed on every path. An IOException from close escapes to
                  // the outer catch and is rethrown unchanged.
                  if (descriptor != null) {
                     descriptor.close();
                  }
               }
            } else {
               captureUri = null;
            }

            String caption = item.caption;
            // The image is shown only when both the id and the resolved URI are non-empty; an
            // empty captureId still builds and probes a URI but never displays it.
            if (captureId != null && captureId.length() != 0 && captureUri != null && captureUri.length() != 0) {
               composer.startReplaceableGroup(-226533240);
               UrlModel captureModel = new UrlModel(captureUri);
               // The capture is drawn as a 200-unit square with corners rounded by 16, loaded from
               // the content URI string.
               ImageComposables.render(null, null, composer, null,
                     GraphicsLayerModifiers.clip(new Dimensions.SizeElement(200.0F, 200.0F, 200.0F, 200.0F, true), DpSizes.of(16.0F)), null,
                     null, captureModel, "MultiModalCapture", 0.0F, 48, 1016);
               ComposerImpl.end(composerImpl, false);
            } else {
               composer.startReplaceableGroup(-226286263);
               ComposerImpl.end(composerImpl, false);
            }

            // An empty or null caption produces an empty replaceable group under its own key, so
            // nothing is drawn and the slot layout stays stable.
            if (caption != null && caption.length() != 0) {
               composer.startReplaceableGroup(-226237965);
               Text.render(composer, null, StyleFactory.createCompactStyle(composer), null, null, caption, null, null, R.attr.textPrimaryColor, 0, 0, 0, 0, 0, 4084,
                     false);
            } else {
               composer.startReplaceableGroup(-226093815);
            }

            ComposerImpl.end(composerImpl, false);
            ActivityResponseSource link = item.source;
            CharSequence linkUrl;
            // The link row is emitted only for a non-empty url. renderLinkItem can still draw
            // nothing if the source title names neither provider.
            if (link != null && (linkUrl = link.url) != null && linkUrl.length() != 0) {
               composer.startReplaceableGroup(-225949386);
               renderLinkItem(composer, link, label, 0);
            } else {
               composer.startReplaceableGroup(-225869623);
            }

            ComposerImpl.end(composerImpl, false);
            // Formats item.timestamp, which renderTimestamp parses as a number; a non-numeric
            // string throws there.
            renderTimestamp(composer, item.timestamp, 0);
            // The two ends close the body column and then the outer column, so the turn list below
            // is emitted after the entry's column and outside it.
            ComposerImpl.end(composerImpl, true);
            ComposerImpl.end(composerImpl, true);
            renderItemList(composer, item, itemFlags);
         }

         RecomposeScopeImpl scope = composer.updateScope();
         if (scope != null) {
            // The restart block captures all four arguments, so a recomposition of this scope
            // alone redraws the same item.
            scope.block = new InteractionBlock(item, text, onAction, changed, 1, enabled);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Draws one turn as a clickable card 350 units wide on a scrim background with corners of 50.
    * Primary and secondary texts sit on the left, and a 40-unit box on the right shows a spinner,
    * a thumbnail or a placeholder.
    */
   public static final void renderTurn(Composer composer, Turn turn, int changed) {
      MiscUtils.checkParameterIsNotNull(turn, 0);
      composer.startRestartGroup(790768106);
      if ((((changed & 6) == 0 ? StringUtils.instanceFlags(composer, turn) | changed : changed) & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         CompositionLocal contextLocal = AndroidCompositionLocals_androidKt.LocalContext;
         ComposerImpl composerImpl = (ComposerImpl) composer;
         // The context is read as a plain Object here because it is only passed on to the
         // remembered click factory and to its invalidation check.
         Object context = ComposerImpl.consumeLocal(composerImpl, contextLocal);
         IntentBuilder intentBuilder = new IntentBuilder();
         new ColorSchemeBuilder(0);
         Bundle bundle = BundleFactory.newBundle();
         bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", -16777216);
         intentBuilder.colorSchemeBundle = bundle;
         CustomTab customTab = intentBuilder.build();
         MiscUtils.requireNotNull(customTab);
         ModifierCompanion modifierCompanion = Modifier2.Companion;
         Modifier2 widthModifier = Dimensions.width(modifierCompanion, 350.0F);
         long cardColor = ColorResources.resolveColor(composer, R.attr.logCardColor);
         Modifier2 cardModifier = Paddings.paddingEach(PopupScrim.applyScrim(widthModifier, DpSizes.of(50.0F), cardColor), 16.0F, 10.0F, 16.0F, 10.0F);
         Object rememberedSource = composer.rememberedValue();
         Object empty = Empty.INSTANCE;
         // The InteractionSource is created once on first composition and kept across
         // recompositions, so press state is not lost when the card redraws.
         if (rememberedSource == empty) {
            rememberedSource = new InteractionSource();
            ComposerImpl.updateRemembered(composerImpl, rememberedSource);
         }

         InteractionSource interactionSource = (InteractionSource) rememberedSource;
         // The click factory is recreated when the tab, the context or the turn instance changes,
         // compared by identity, or when no value is remembered yet.
         boolean invalid = ComposeUtils.anyChanged(composer, customTab, context, composer.changedInstance(turn));
         Object rememberedClick = composer.rememberedValue();
         if (invalid || rememberedClick == empty) {
            rememberedClick = new RememberedFactory(context, customTab, turn, 3);
            composer.updateRememberedValue(rememberedClick);
         }

         FloatSupplier onClick = (FloatSupplier) rememberedClick;
         Modifier2 clickableModifier = cardModifier.then(new ClickModifier(interactionSource, null, null, onClick, true));
         HorizontalArrangement start = Arrangement.Start;
         LayoutPolicy rowPolicy = RowLayout.measurePolicy(start, composer, AlignmentSpecs.VerticalTop, 0);
         long compoundKey = composerImpl.compoundKey;
         SlotTable2 localMap = ComposerImpl.getCurrentCompositionLocalMap(composerImpl);
         Modifier2 rowModifier = LayoutModifierHelper.compose(composer, clickableModifier);
         FloatSupplier nodeFactory = NodeConstants.nodeFactory;
         ComposerImpl.createNode(composer, composerImpl, nodeFactory);
         BinaryAction setPolicy = NodeConstants.setPolicy;
         ComposeUpdater.setValue(composer, rowPolicy, setPolicy);
         BinaryAction setLocalMap = NodeConstants.setLocalMap;
         BinaryAction hashAction = ComposeUpdater.hashedSlot(composer, localMap, setLocalMap, (int) (compoundKey ^ compoundKey >>> 32));
         Function1 setHash = NodeConstants.setHash;
         BinaryAction modifierAction = ComposeUpdater.modifierSlot(composer, rowModifier, setHash);
         long backgroundColor = Colors.DEFAULT;
         // The inner row draws a default-coloured scrim with the same corner size 50 behind the
         // text and thumbnail, which are centred vertically.
         Modifier2 thumbnailBackground = PopupScrim.applyScrim(modifierCompanion, DpSizes.of(50.0F), backgroundColor);
         LayoutPolicy thumbnailRowPolicy = RowLayout.measurePolicy(start, composer, AlignmentSpecs.VerticalCenter, 48);
         int thumbnailRowHash = ComposerImpl.currentCompoundKeyHash(composerImpl);
         SlotTable2 thumbnailRowLocalMap = ComposerImpl.getCurrentCompositionLocalMap(composerImpl);
         Modifier2 thumbnailRowModifier = LayoutModifierHelper.compose(composer, thumbnailBackground);
         ComposerImpl.createNode(composer, composerImpl, nodeFactory);
         ComposeUpdater.setValue(composer, thumbnailRowPolicy, setPolicy);
         ComposeUpdater.setValue(composer, thumbnailRowLocalMap, setLocalMap);
         ComposeUpdater.setHashed(composer, setHash, hashAction, thumbnailRowHash);
         ComposeUpdater.setValue(composer, thumbnailRowModifier, modifierAction);
         // The text column fills the remaining width and keeps 16 units clear on its right, so
         // long text does not run into the thumbnail box.
         Modifier2 textPadding = Paddings.paddingEach(FillModifier.fill(modifierCompanion, true), 0.0F, 0.0F, 16.0F, 0.0F);
         LayoutPolicy textPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(0.0F), composer, AlignmentSpecs.HorizontalStart, 6);
         int textHash = ComposerImpl.currentCompoundKeyHash(composerImpl);
         SlotTable2 textLocalMap = ComposerImpl.getCurrentCompositionLocalMap(composerImpl);
         Modifier2 textModifier = LayoutModifierHelper.compose(composer, textPadding);
         ComposerImpl.createNode(composer, composerImpl, nodeFactory);
         ComposeUpdater.setValue(composer, textPolicy, setPolicy);
         ComposeUpdater.setValue(composer, textLocalMap, setLocalMap);
         ComposeUpdater.setHashed(composer, setHash, hashAction, textHash);
         ComposeUpdater.setValue(composer, textModifier, modifierAction);
         String primaryText = turn.primaryText;
         // Each text line is drawn only when non-empty. Both branches open and end their own
         // replaceable group, so either outcome leaves the composer balanced.
         if (primaryText != null && primaryText.length() != 0) {
            composer.startReplaceableGroup(-51791951);
            Text.render(composer, null, StyleFactory.createDefaultStyle(composer), null, null, primaryText, null, null, R.attr.textPrimaryColor, 0, 2, 1, 817889280, 0,
                  3444, false);
            ComposerImpl.end(composerImpl, false);
         } else {
            composer.startReplaceableGroup(-51555545);
            ComposerImpl.end(composerImpl, false);
         }

         String secondaryText = turn.secondaryText;
         if (secondaryText != null && secondaryText.length() != 0) {
            composer.startReplaceableGroup(-51496335);
            Text.render(composer, null, StyleFactory.createCompactStyle(composer), null, null, secondaryText, null, null, R.attr.textSecondaryColor, 0, 2, 1, 817889280, 0,
                  3444, false);
            ComposerImpl.end(composerImpl, false);
         } else {
            composer.startReplaceableGroup(-51259929);
            ComposerImpl.end(composerImpl, false);
         }

         // Ends the text column node, so the thumbnail box becomes its sibling inside the inner
         // row.
         ComposerImpl.end(composerImpl, true);
         Modifier2 thumbnailSize = Dimensions.size(modifierCompanion, 40.0F);
         LayoutPolicy boxPolicy = BoxLayout.measurePolicy(AlignmentSpecs.Center, false);
         int boxHash = ComposerImpl.currentCompoundKeyHash(composerImpl);
         SlotTable2 boxLocalMap = ComposerImpl.getCurrentCompositionLocalMap(composerImpl);
         Modifier2 boxModifier = LayoutModifierHelper.compose(composer, thumbnailSize);
         ComposerImpl.createNode(composer, composerImpl, nodeFactory);
         ComposeUpdater.setValue(composer, boxPolicy, setPolicy);
         ComposeUpdater.setValue(composer, boxLocalMap, setLocalMap);
         ComposeUpdater.setHashed(composer, setHash, hashAction, boxHash);
         ComposeUpdater.setValue(composer, boxModifier, modifierAction);
         // loading takes priority: while it is true the spinner shows even if imageUrl is already
         // set.
         if (turn.loading) {
            composer.startReplaceableGroup(-51105518);
            renderLoadingIndicator(composer, 0);
         } else {
            String imageUrl = turn.imageUrl;
            // A non-null imageUrl loads a thumbnail that fills the box with corners of 8. An empty
            // string is still passed to the loader, since only null is checked here.
            if (imageUrl != null) {
               composer.startReplaceableGroup(-51009387);
               UrlModel imageModel = new UrlModel(imageUrl);
               ImageComposables.render(null, null, composer, null, GraphicsLayerModifiers.clip(Dimensions.fillMaxSize, DpSizes.of(8.0F)), null, null, imageModel, "Thumbnail",
                     0.0F, 48, 1016);
            } else {
               composer.startReplaceableGroup(-50761666);
               long placeholderColor = ColorResources.resolveColor(composer, R.attr.placeholderColor);
               ColorModel placeholder = new ColorModel(placeholderColor);
               Function1 inspectorInfo = ComposedFunctions.NoInspectorInfo;
               // With no URL, a 50-unit square of the themed placeholder colour with corners of 8
               // stands in for the image.
               ImageComposables.render(null, null, composer, null,
                     GraphicsLayerModifiers.clip(new Dimensions.SizeElement(50.0F, 50.0F, 50.0F, 50.0F, true), DpSizes.of(8.0F)), null, null,
                     placeholder, "Placeholder", 0.0F, 48, 1016);
            }
         }

         // Ends whichever replaceable group the thumbnail branch opened; endNodes then closes the
         // layout nodes still open for this card.
         ComposerImpl.end(composerImpl, false);
         ComposerImpl.endNodes(composerImpl);
      }

      RecomposeScopeImpl scope = composer.updateScope();
      if (scope != null) {
         ScopeBlocks.attach(scope, turn, changed, 1);
      }
   }

   /**
    * Shows timestamp, read as epoch milliseconds, as local date and time text in the secondary
    * colour.
    */
   public static final void renderTimestamp(Composer composer, String timestamp, int changed) {
      MiscUtils.checkParameterIsNotNull(timestamp, 0);
      composer.startRestartGroup(1514128861);
      // Skipping is decided from the timestamp string alone, so a change of locale or of the
      // 24-hour setting reaches this text only through recomposition triggered by the locals it
      // reads.
      if ((((changed & 6) == 0 ? StringUtils.changedFlags(composer, timestamp) | changed : changed) & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         CompositionLocal contextLocal = AndroidCompositionLocals_androidKt.LocalContext;
         ComposerImpl composerImpl = (ComposerImpl) composer;
         Context context = ComposerImpl.consumeContext(composerImpl, contextLocal);
         // Only the first locale in the configuration's list is used, both for the pattern and for
         // the formatter.
         Locale locale = ((Configuration) ComposerImpl.consumeLocal(composerImpl, AndroidCompositionLocals_androidKt.LocalConfiguration)).getLocales().get(0);
         String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale,
               DateFormat.is24HourFormat(context) ? "M/d/yyyy, Hms" : "M/d/yyyy, hms");
         // Double.parseDouble throws NumberFormatException for a non-numeric or empty string, and
         // that exception propagates out of composition.
         double parsedTime = Double.parseDouble(timestamp);
         // SimpleDateFormat accepts a Number and converts it with longValue, so any fraction is
         // dropped: 1500.9 is formatted as 1500 milliseconds.
         String formatted = new SimpleDateFormat(bestDateTimePattern, locale).format(Double.valueOf(parsedTime));
         MiscUtils.requireNotNull(formatted);
         Text.render(composer, null, StyleFactory.createCompactStyle(composer), null, null, formatted, null, null, R.attr.textSecondaryColor, 0, 0, 0, 0, 0, 4084, false);
      }

      RecomposeScopeImpl scope = composer.updateScope();
      if (scope != null) {
         scope.block = new TimestampBlock(timestamp, changed, 0);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original Throwable is thrown unchanged and the
      // RuntimeException return type is never produced; it only lets callers write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
