/*
 * Builds a modifier that shows a remembered panel background drawable through the image loader,
 * sized from the bottom-start corner of a shape. A DrawableThemeState is remembered per theme,
 * drawable and corner pixel value, and is handed to a LaunchedEffectImpl that is replaced when the
 * night-mode bits, corner value or theme change. The drawable is then wrapped in a DrawableHolder
 * request, loaded with the LocalImageSettings loader and transition, and appended to the caller's
 * modifier as an ImageElement.
 */
package app.assistant;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;

import androidx.compose.runtime.LaunchedEffectImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorletix.ocui.view.drawable.OCPanelBackgroundDrawable;

import com.lorletix.assistant.R;

public abstract class PanelImageKt {
    public static final Modifier2 PanelImage(CornerShape shape, Composer m, Modifier2 modifier, int $changed) {
        Preconditions2.checkNotNullParam(modifier, 0);
        if ((($changed & 1) != 0)) {
            // Default shape: all four corners rounded by a dimension read from the current theme
            CompositionLocal configurationLocal = AndroidCompositionLocals_androidKt.LocalConfiguration;
            ComposerImpl composerImpl = (ComposerImpl) m;
            ComposerImpl.readLocal(composerImpl, configurationLocal);
            Context context = ComposerImpl.consumeContext(composerImpl, AndroidCompositionLocals_androidKt.LocalContext);
            TypedValue typedValue = ObjectFactories.newTypedValue();
            StringUtil.resolveAttribute(context, typedValue, R.attr.panelCornerRadius);
            // complexToDimensionPixelSize converts the resolved attribute data into whole pixels
            // using the context's display metrics, so the radius is already in px when it is
            // wrapped in FixedCornerSize.
            float cornerPx = TypedValue.complexToDimensionPixelSize(typedValue.data, MiscUtils.displayMetrics(context));
            FixedCornerSize cornerSize = new FixedCornerSize(cornerPx);
            shape = new CornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
        }
        Object iconDrawable$iv = m.rememberedValue();
        Object empty = EmptyMarker.EMPTY;
        if ((iconDrawable$iv == empty)) {
            // The panel drawable is created once, and mutate is called before it is stored so that
            // later changes stay on this instance rather than on shared constant state.
            OCPanelBackgroundDrawable oCPanelBackgroundDrawable = new OCPanelBackgroundDrawable();
            iconDrawable$iv = oCPanelBackgroundDrawable;
            oCPanelBackgroundDrawable.mutate();
            ComposerImpl.storeRemembered(m, iconDrawable$iv);
        }
        OCPanelBackgroundDrawable panelBackgroundDrawable = (OCPanelBackgroundDrawable) iconDrawable$iv;
        // Only the bottom-start corner is measured. With the default shape, FixedCornerSize
        // ignores density and size, so a 12.0f radius rounds to 12.
        CornerSizePx value$iv = (CornerSizePx) shape.bottomStart;
        CompositionLocal $i$f$getCurrent = ComposeLocalDensity2.LocalDensity;
        ComposerImpl composerImpl = (ComposerImpl) m;
        Density p0 = (Density) ComposerImpl.consume(composerImpl, $i$f$getCurrent);
        // 9205357640488583168L is passed as the shape size
        int elevationPx$iv = Math.round(value$iv.cornerSizePx(p0, 9205357640488583168L));
        Resources.Theme currentTheme$iv = ((Context) ComposerImpl.consumeContext(composerImpl, AndroidCompositionLocals_androidKt.LocalContext)).getTheme();
        // Only the night-mode bits of uiMode are kept, so other uiMode changes do not relaunch the
        // effect below.
        int currentUiModeBits$iv = ((Configuration) ComposerImpl.consume(composerImpl, AndroidCompositionLocals_androidKt.LocalConfiguration)).uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Integer elevationKey = elevationPx$iv;
        Integer uiModeKey = currentUiModeBits$iv;
        // The remembered DrawableThemeState is rebuilt on first composition and whenever the
        // theme, the drawable instance or the rounded corner value changes.
        boolean invalid$iv$iv = CommonHelpers.changedWith(m, currentTheme$iv, m.changedInstance(panelBackgroundDrawable), m.changed(elevationPx$iv));
        Object value$iv$iv = m.rememberedValue();
        if ((invalid$iv$iv || value$iv$iv == empty)) {
            value$iv$iv = new DrawableThemeState(currentTheme$iv, panelBackgroundDrawable, null, elevationPx$iv);
            m.updateRememberedValue(value$iv$iv);
        }
        BinaryAction state$iv = (BinaryAction) value$iv$iv;
        kotlin.coroutines.CoroutineContext coroutineContext = composerImpl.coroutineContext;
        // The effect is replaced when the night-mode bits, corner value or theme change. The new
        // LaunchedEffectImpl receives the current state object and the composer's coroutine
        // context.
        boolean relaunch = ValueHelpers.changedOr(m, uiModeKey, MiscUtils.changedPair(m, elevationKey, currentTheme$iv));
        Object effect$iv = m.rememberedValue();
        if (relaunch || effect$iv == empty) {
            m.updateRememberedValue(new LaunchedEffectImpl(coroutineContext, state$iv));
        }

        // A separate ImageStateHolder is remembered here, and it goes only into the ImageParams
        // for this load.
        Object imageState$iv = m.rememberedValue();
        if ((imageState$iv == empty)) {
            ImageStateHolder imageStateHolder = new ImageStateHolder();
            imageState$iv = imageStateHolder;
            ComposerImpl.updateRemembered(composerImpl, imageState$iv);
        }
        ImageStateHolder imageStateHolder$iv = (ImageStateHolder) imageState$iv;
        CompositionLocal settingsLocal = ImageSettingsLocal.LocalImageSettings;
        ImageLoader loader = ((ImageSettings) ComposerImpl.consume(composerImpl, settingsLocal)).loader;
        Preconditions2.checkNotNullParam(panelBackgroundDrawable, 0);
        DrawableHolder drawableHolder = new DrawableHolder(panelBackgroundDrawable);
        Transition transition = ((ImageSettings) ComposerImpl.consume(composerImpl, settingsLocal)).transition;
        ContentScale crop = ContentScale.Companion.getCrop();
        // The params carry no placeholder, error drawable or context chain and use Crop, while the
        // returned ImageElement is centered with Fit, no color filter and full alpha.
        ImagePainter painter = loader.load(m, new ImageParams(null, null, crop, null, imageStateHolder$iv, drawableHolder, transition), 8);
        Alignment center = Alignments.Center;
        ContentScale fit = ContentScale.Companion.getFit();
        return modifier.then(new ImageElement(center, null, painter, fit, 1.0f));
    }
}
