/*
 * Composes a text list item with optional secondary text, identifier text, bottom content and
 * trailing content. It gathers change flags for each parameter and skips when the combined flags
 * match the skip pattern and the composer allows it. Otherwise it resolves defaults and passes a
 * ListItemContentLambda to TaggedWrapper.wrap. Once the restart group ends, it registers a
 * ListItemUpdateLambda that reruns this method with the same arguments and flags.
 */
package app.assistant;

public abstract class ListItemKt {
    public static final void ListItem(Composer composer, Modifier2 modifier2, String str, String str2, String str3, BinaryAction binaryAction, TernaryFunction ternaryFunction, int i, int i2, int i3) {
        String str5 = str3;
        BinaryAction binaryAction2 = binaryAction;
        TernaryFunction ternaryFunction2 = ternaryFunction;
        String str4 = str2;
        Modifier2 modifier22 = modifier2;
        Preconditions2.checkNotNullParam(str, 0);
        composer.startRestartGroup(1511572980);
        // Collect per-parameter change flags; a set bit in i3 means the parameter uses its default
        int i4;
        // Each parameter owns two flag bits, at positions 3k+1 and 3k+2 of i2 and i4, hence the
        // masks 6, 48, 384 and so on up to 12582912 for the eighth. A caller-supplied value is
        // kept as passed; a defaulted parameter gets both bits set.
        if ((i3 & 1) != 0) {
            i4 = i2 | 6;
        } else if ((i2 & 6) == 0) {
            i4 = CommonUtils.sizeWithRefX(composer, str) | i2;
        } else {
            i4 = i2;
        }
        int modifierDefault = i3 & 2;
        if (modifierDefault != 0) {
            i4 |= 48;
        } else if ((i2 & 48) == 0) {
            i4 |= CommonUtils.sizeWithWideV(composer, modifier2);
        }
        int secondaryTextDefault = i3 & 4;
        if (secondaryTextDefault != 0) {
            i4 |= 384;
        } else if ((i2 & 384) == 0) {
            i4 |= CommonUtils.sizeWithPairV(composer, str2);
        }
        int maxLinesDefault = i3 & 8;
        if (maxLinesDefault != 0) {
            i4 |= 3072;
        } else if ((i2 & 3072) == 0) {
            i4 |= MiscUtils.flagsForSlot3(composer.changed(i) ? 1 : 0);
        }
        if ((i3 & 16) != 0) {
            i4 |= 24576;
        } else if ((i2 & 24576) == 0) {
            // This slot has no matching parameter; its flag is computed from null.
            i4 |= CommonUtils.sizeWithHugeV(composer, null);
        }
        int trailingContentDefault = i3 & 32;
        if (trailingContentDefault != 0) {
            i4 |= 196608;
        } else if ((i2 & 196608) == 0) {
            i4 |= CommonUtils.sizeWithHugeX(composer, ternaryFunction);
        }
        int bottomContentDefault = i3 & 64;
        if (bottomContentDefault != 0) {
            i4 |= 1572864;
        } else if ((i2 & 1572864) == 0) {
            i4 |= MiscUtils.pickWeightFor(composer, binaryAction);
        }
        int identifierTextDefault = i3 & 128;
        if (identifierTextDefault != 0) {
            i4 |= 12582912;
        } else if ((i2 & 12582912) == 0) {
            i4 |= MiscUtils.flagsForSlot7(composer.changed(str3) ? 1 : 0);
        }
        // 4793490 sets bit 3k+1 of every slot and 4793491 adds bit 0. Skipping therefore needs bit
        // 0 clear and that bit set in all eight slots.
        if ((4793491 & i4) == 4793490 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier22 = Modifier2.INSTANCE;
            }
            String str6 = null;
            if (secondaryTextDefault != 0) {
                str4 = null;
            }
            if (maxLinesDefault != 0) {
                i = 1;
            }
            if (trailingContentDefault != 0) {
                ternaryFunction2 = null;
            }
            if (bottomContentDefault != 0) {
                binaryAction2 = null;
            }
            // str6 stays null unless identifier text was passed, and str5 is then overwritten so
            // the restart lambda also sees the resolved value.
            if (identifierTextDefault == 0) {
                str6 = str5;
            }
            str5 = str6;
            TaggedWrapper.wrap(composer, "i", "OCListItem", RememberRowKey.remember(composer, new ListItemContentLambda(modifier22, str, str4, str6, binaryAction2, ternaryFunction2, i), -2023387843), null, 3126, 4);
        }
        // On the skip path defaults are not applied, but i3 travels with the restart lambda, so
        // the next call resolves them again.
        RecomposeScopeImpl endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ListItemUpdateLambda(modifier22, str, str4, str5, binaryAction2, ternaryFunction2, i, i2, i3);
        }
    }
}
