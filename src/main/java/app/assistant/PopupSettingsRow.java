/*
 * Composable that draws a full-width text label, with optional horizontal padding, inside a
 * restart group. SettingsRow merges the caller's change bits with bits it computes for arguments
 * the caller left unmarked, and skips when allowed. It registers SettingsRowLambda so that
 * recomposition repeats the call with the resolved modifier and flag.
 */
package app.assistant;

import com.lorletix.assistant.R;


public abstract class PopupSettingsRow {
    public final void SettingsRow(Composer composer, Modifier2 modifier, String stringId, int padding, int flags, boolean b) {
        Modifier2 modifier2 = modifier;
        Preconditions2.checkArg(stringId, 0);
        composer.startRestartGroup(54366453);
        // padding carries the caller's change bits and flags is a default mask. Bit 1 sets
        // stringId's bits 6 outright, while bits 2 and 4 mark modifier and b as defaulted, so they
        // later become Modifier2.INSTANCE and false.
        int changed = padding;
        if ((flags & 1) != 0) {
            changed |= 6;
        } else if ((padding & 6) == 0) {
            changed |= ComposerUtils.sizeWithRefV(composer, stringId);
        }
        if ((flags & 2) != 0) {
            changed |= 0x30;
        } else if ((padding & 0x30) == 0) {
            changed |= ComposerUtils.sizeWithWideV(composer, modifier);
        }
        if ((flags & 4) != 0) {
            changed |= 0x180;
        } else if ((padding & 0x180) == 0) {
            changed |= BoxedFlags.selectPadding(composer, b);
        }
        if ((changed & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if ((flags & 2) != 0) {
                modifier2 = Modifier2.INSTANCE;
            }
            if ((flags & 4) != 0) {
                b = false;
            }
            ComponentStyle textStyle = StyleFactory.createDefaultStyle(composer);
            composer.startReplaceableGroup(-87534952);
            Modifier2 wrappedModifier = modifier2.then(Dimensions.FillMaxWidth);
            // With b false, the row gets symmetric horizontal padding from
            // R.attr.horizontalPadding and no vertical padding; with b true it has no added
            // padding.
            if (!b) {
                wrappedModifier = PaddingModifiers.paddingSymmetric(wrappedModifier, ResourceResolver.INSTANCE.resolveDimen(composer, R.attr.horizontalPadding), 0.0f);
            }
            ComposerImpl.end((ComposerImpl) composer, false);
            Text.Text(composer, wrappedModifier, textStyle, null, null, stringId, null, null, 0, 1, 0, 0, changed & 0xe, 0, 4024, false);
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SettingsRowLambda(modifier2, this, stringId, padding, flags, 2, b);
        }
    }
}
