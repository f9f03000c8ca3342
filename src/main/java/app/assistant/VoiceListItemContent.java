/*
 * Item lambda for a lazy list of voices: from a first argument used only for change tracking, an
 * index, the Composer and change flags, it renders the VoicePersona at that index as a ListItem. A
 * selected voice gets the selected-voice colour attribute as its background and any other voice
 * gets the surface colour. The click action is a remembered PersonaAction bound to the voice and
 * the VoicePersonaLoader.
 */
package app.assistant;

import java.util.List;
import kotlin.Unit;

import com.lorletix.assistant.R;

public final class VoiceListItemContent implements ContentLambda {
    public final List voices;
    public final VoicePersonaLoader viewModel;

    public VoiceListItemContent(VoicePersonaLoader viewModel, List voices) {
        this.voices = voices;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4) {
        int index = MiscUtils.toInt(o2);
        Composer composer = (Composer) o3;
        int changed = MiscUtils.toInt(o4);

        int dirty;
        // Change bits for the first argument (mask 6) and the index (mask 0x30) are computed only
        // when the caller left them unset.
        if ((changed & 6) == 0) {
            dirty = changed | CommonUtils.sizeWithRefV(composer, o);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ValueHelpers.flagToThirtyTwoOrSixteen(composer.changed(index) ? 1 : 0);
        }
        // When shouldExecute declines, the body is skipped via skipToGroupEnd; the masked test
        // compares dirty & 0x93 against 146 (0x92).
        if (CommonHelpers.shouldExecute(composer, dirty, StringUtil.notEqual(dirty & 0x93, 146))) {
            VoicePersona voice = (VoicePersona) voices.get(index);
            composer.startGroup(1522988276);

            ModifierCompanion modifier = Modifier2.Companion;
            Modifier2 paddedModifier = GraphicsLayerModifiers.applyTo(modifier, DialogDimens.size16);

            long backgroundColor;
            ComposerImpl impl;
            // Each branch opens and at once closes its own group, so the selected and unselected
            // paths keep distinct group keys. impl is assigned in both branches because it also
            // closes the outer group at the end.
            if (voice.selected) {
                composer.startGroup(1157513542);
                backgroundColor = OCColor.resolveColor(composer, R.attr.voiceSelectedColor);
                impl = (ComposerImpl) composer;
                ComposerImpl.end(impl, false);
            } else {
                composer.startGroup(1157514984);
                impl = (ComposerImpl) composer;
                ComposerImpl.end(impl, false);
                backgroundColor = ColorPalette.Surface;
            }

            Modifier2 backgroundModifier = PopupScrim.applyScrim(paddedModifier, RectangleShapes.Rectangle, backgroundColor);
            String labelText = String.valueOf(voice.name);
            VoicePersonaLoader viewModelCallback = viewModel;

            ListItemKt.ListItem(
                    composer,
                    backgroundModifier,
                    labelText,
                    null,
                    null,
                    null,
                    RememberRowKey.remember(composer, new PersonaAction(voice, 2, viewModelCallback), -1983377058),
                    0, 196608, 220
            );

            ComposerImpl.end(impl, false);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
