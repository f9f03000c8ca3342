/*
 * Wraps composable content in two nested restartable groups. renderIcons provides one owner object
 * under three locals: view-model owner, lifecycle and saved state. Under those locals it renders
 * RowContentLambda, which calls provideViewModel. provideViewModel resolves an AssetViewModel from
 * the provided view-model owner and passes the model's state to the caller's content. Each
 * function stores a restart block on exit so the runtime can replay it with the same arguments.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ComposeHelpers {
    public static final void renderIcons(Composer composer, ComposableContent content, Object iconSet, BinaryAction slot, int flags) {
        composer.startRestartGroup(233973821);
        int mask = flags;
        // Each parameter has a bit field in flags: bits 1–2 for iconSet, 4–5 for content, 7–8 for
        // slot. A field is filled from the composer's change check only when the caller left it
        // zero.
        if ((flags & 6) == 0) {
            mask |= CommonUtils.sizeWithRefX(composer, iconSet);
        }
        if ((flags & 48) == 0) {
            mask |= CommonUtils.sizeWithWideX(composer, content);
        }
        if ((flags & 384) == 0) {
            mask |= CommonUtils.sizeWithPairX(composer, slot);
        }
        // The body is skipped only when mask & 147 equals 146 and the composer allows skipping.
        // Otherwise the group is skipped.
        if ((mask & 147) != 146 || !composer.skipping()) {
            // The same iconSet object is registered under all three locals. It must therefore
            // serve as view-model store owner, lifecycle owner and saved-state owner at once.
            ProvidedValue[] iconEntries = {
                LocalViewModelOwner.instance.entryFor(iconSet),
                LifecycleLocal.instance.entryFor(iconSet),
                SavedStateLocal.instance.entryFor(iconSet)
            };
            // The row lambda is remembered under its own key. Recomposition can then reuse it
            // instead of allocating a new one each pass.
            IconRowRenderer.renderEntries(composer, RememberRowKey.remember(
                    composer, new RowContentLambda(content, 5, slot), 1808964477), iconEntries, 56);
        } else {
            composer.skipToGroupEnd();
        }
        composer.endRestartGroup();
        // The scope is null when nothing was read that could trigger a restart. In that case no
        // replay block is stored.
        RecomposeScopeImpl entry = composer.getScopeUpdate();
        if (entry != null) {
            entry.block = new RenderIconsUpdate(iconSet, content, slot, flags);
        }
    }

    /**
     * Resolves or creates an AssetViewModel in the current ViewModelStoreOwner, sets its callback
     * to the caller's content, then passes its state into that content.
     */
    public static final void provideViewModel(Composer composer, ComposableContent content, BinaryAction slot, int flags) {
        composer.startRestartGroup(832919318);
        int mask = flags;
        if ((flags & 6) == 0) {
            mask |= CommonUtils.sizeWithRefX(composer, content);
        }
        if ((flags & 48) == 0) {
            mask |= CommonUtils.sizeWithWideX(composer, slot);
        }
        // 19 selects bits 0, 1 and 4. The body is skipped only for exactly 18 (bits 1 and 4 set,
        // bit 0 clear) while the composer allows skipping.
        if ((mask & 19) != 18 || !composer.skipping()) {
            // The initializer is created once per composition slot. Later passes reuse it, so the
            // factory always receives the same function.
            Object remembered = composer.rememberedValue();
            if (remembered == EmptyMarker.EMPTY) {
                remembered = new AssetViewModel.Initializer();
                composer.updateRememberedValue(remembered);
            }
            Function1 property = (Function1) remembered;
            ViewModelStoreOwner viewModelOwner = LocalViewModelOwner.current(composer);
            // Without an owner from an enclosing provider, such as renderIcons, there is no store
            // to hold the model, so composition fails here.
            if (viewModelOwner == null) {
                throw CommonUtils.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ClassKey classKey = ObjectFactories.newClassKey(AssetViewModel.class);
            ModelFactory factory = InitializerModelFactory.create(AssetViewModel.class, ObjectFactories.newLinkedHashMap(), property);
            // Owners that supply default creation extras pass them on; all others get the empty
            // extras.
            CreationExtras extras = viewModelOwner instanceof HasDefaultExtras
                    ? ((HasDefaultExtras) viewModelOwner).getDefaultExtras()
                    : EmptyExtras.instance;
            ViewModelStore store = viewModelOwner.getViewModelStore();
            Preconditions2.requireBothNonNull(store, extras);
            Resolver resolver = new Resolver(factory,
                    store, extras);
            // The resolver reuses a model already in the store for this class key. Only the first
            // resolve in a store runs the factory.
            AssetViewModel viewModel = (AssetViewModel) resolver.resolve(classKey);
            // The callback is replaced on every pass that runs the body, so it always refers to
            // the latest content.
            viewModel.callback = new AssetLoaderCallback(content);
            // Slot bits 4–6 stay in place, and content bits 1–3 move to bits 7–9. For example,
            // mask 22 gives 16 | 384 = 400; the state argument gets no change bits.
            content.invoke(composer, viewModel.state, slot,
                    mask & 112 | mask << 6 & 896);
        } else {
            composer.skipToGroupEnd();
        }
        composer.endRestartGroup();
        RecomposeScopeImpl entry = composer.getScopeUpdate();
        if (entry != null) {
            entry.block = new MultiTypeInvoker(content, slot, flags, 8);
        }
    }

    /**
     * The content that ComposeHelpers.renderIcons runs under the owners it provides: the content of
     * the state holder, keyed by a view model of the provided owner (ComposeHelpers.provideViewModel).
     */
    public static final class RowContentLambda extends FunctionBase implements BinaryAction {
        public final ComposableContent holder;
        public final int kind;
        public final BinaryAction content;

        public RowContentLambda(ComposableContent holder, int kind, BinaryAction content) {
            super(2);
            this.holder = holder;
            this.kind = kind;
            this.content = content;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            Composer composer = (Composer) p1;
            // Skips when the low two bits of the changed value are exactly 2 and the composer
            // allows skipping. Otherwise it calls provideViewModel with flags 0, so every
            // parameter is checked again.
            if ((MiscUtils.toInt(p2) & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ComposeHelpers.provideViewModel(composer, holder, content, 0);
            }
            return Unit.INSTANCE;
        }
    }

    /** Restart block of renderIcons, replayed with the caller's flags. */
    public static final class RenderIconsUpdate extends FunctionBase implements BinaryAction {
        public final Object owner;
        public final ComposableContent holder;
        public final BinaryAction content;
        public final int flags;

        public RenderIconsUpdate(Object owner, ComposableContent holder, BinaryAction content, int flags) {
            super(2);
            this.owner = owner;
            this.holder = holder;
            this.content = content;
            this.flags = flags;
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // The stored owner goes in as renderIcons' iconSet argument. The saved flags are
            // passed through changedFlags before the replay.
            renderIcons((Composer) p1, holder, owner, content, ChangedFlags.changedFlags(flags));
            return Unit.INSTANCE;
        }
    }
}
