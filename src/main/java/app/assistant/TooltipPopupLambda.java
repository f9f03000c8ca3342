/*
 * Builds a tooltip popup. When invoked with a composer, it makes or reuses an
 * AnchoredPositionProvider from three inputs: the anchor tracker's state, the alignment's bias
 * alignment, and margins picked by alignment. It then calls PopupComposables.PopupContent as a
 * Tooltip popup whose content is a remembered ResponseCardContent for the visible state, modifier
 * and texts.
 */
package app.assistant;

import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class TooltipPopupLambda extends FunctionBase implements BinaryAction {
    public final AnchorTracker $anchorTracker;
    public final PopupAlignment $alignment;
    public final boolean $hasScrim;
    public final ComposeNodeFactory $onClickOutside;
    public final VisibleState $visibleState;
    public final Modifier2 $modifier;
    public final String $primaryText;
    public final String $secondaryText;
    public final TooltipHeader $header;

    public TooltipPopupLambda(VisibleState visibleState, Modifier2 modifier, AnchorTracker anchorTracker,
            PopupAlignment alignment, String primaryText, String secondaryText, ComposeNodeFactory onClickOutside,
            boolean hasScrim) {
        super(2);
        this.$anchorTracker = anchorTracker;
        this.$alignment = alignment;
        this.$hasScrim = hasScrim;
        this.$onClickOutside = onClickOutside;
        this.$visibleState = visibleState;
        this.$modifier = modifier;
        this.$primaryText = primaryText;
        this.$secondaryText = secondaryText;
        this.$header = null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (MiscUtils.changedBits(obj2) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            AnchorTracker anchorTracker = this.$anchorTracker;
            PopupAlignment alignment = this.$alignment;
            Preconditions2.checkNotNullBoth(anchorTracker, alignment);
            // The non-short-circuit | runs both changed calls on every pass, so the composer sees
            // the same calls in the same order whatever the first one returns.
            boolean inputsChanged = MiscUtils.changed(composer, anchorTracker) | MiscUtils.changed(composer, alignment);
            Object remembered = composer.rememberedValue();
            // The provider is rebuilt only when anchorTracker or alignment changed, or when
            // nothing was stored yet; otherwise the stored instance is reused.
            if (inputsChanged || remembered == EmptyMarker.EMPTY) {
                MutableState state = anchorTracker.state;
                PopupBiasAlignment bias = alignment.getBiasAlignment$arvr_libraries_ocui_java_com_lorletix_ocui_compose_popup_popup();
                PopupMargins margins;
                // Ordinals 0, 1 and 8 to 11 get 8 in the second and fourth margin values, and
                // ordinals 2 to 7 get 8 in the first and third. Any other ordinal throws
                // NoWhenBranchMatchedException.
                switch (alignment.ordinal()) {
                    case 0:
                    case 1:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        margins = new PopupMargins(0.0F, 8.0F, 0.0F, 8.0F);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        margins = new PopupMargins(8.0F, 0.0F, 8.0F, 0.0F);
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                remembered = new AnchoredPositionProvider(margins, state, bias);
                ComposerImpl.updateRememberedValue(composer, remembered);
            }
            AnchoredPositionProvider positionProvider = (AnchoredPositionProvider) remembered;
            // 24624 is 0x6030, which sets both checked bits of slot 1 (the Tooltip type) and slot
            // 4 (the content). The positioner, outside-click and hasScrim slots stay zero, so
            // PopupContent compares those itself.
            PopupComposables.PopupContent(composer, PopupType.Tooltip, positionProvider, this.$onClickOutside,
                    RememberRowKey.rememberLambda(composer, new ResponseCardContent(this.$visibleState, this.$modifier,
                            this.$primaryText, this.$secondaryText), 1769687463),
                    24624, this.$hasScrim);
        }
        return Unit.INSTANCE;
    }
}
