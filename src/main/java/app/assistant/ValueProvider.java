/*
 * Produces a value on demand: the integer tag given at construction chooses the computation, and
 * the target is cast to whatever that computation needs. Branches read lazy or state values,
 * compile a case-insensitive regex, open or configure the work database, and build a context
 * component. Others summarize a chain of scope nodes, page through installed package info from an
 * app manager service, or build serialization descriptors and hashes. Branches whose work is a
 * side effect return Unit, and several return null when their source value is absent.
 */
package app.assistant;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.StrictMode;
import android.os.Trace;
import android.util.Log;

import com.meta.libraries.appmanager.aidl.IAppManager;
import com.meta.libraries.appmanager.aidl.PackageInfoArg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.RegexOption;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;

public final class ValueProvider implements Callback, FloatSupplier {
    /**
     * Chooses the branch in invoke. Target is cast without checks, so it must match the type that
     * branch expects.
     */
    public final int tag;
    public final Object target;

    public ValueProvider(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    @Override
    public Object invoke() {
        Object value;
        switch (this.tag) {
            case 0:
                // Returns the second element of the current pair, or null when no pair is set.
                Pair pair = (Pair) ((PatternSource) this.target).pairValue.getValue();
                if (pair != null) {
                    return pair.getSecond();
                }
                return null;
            case 1:
                // A null pattern yields null instead of a regex.
                String str = (String) ((PatternSource) this.target).patternValue.getValue();
                if (str != null) {
                    int value2 = RegexOption.IGNORE_CASE.getValue();
                    // case-insensitive matching also turns on Unicode case folding
                    if ((value2 & 2) != 0) {
                        value2 |= 64;
                    }
                    Pattern compile = Pattern.compile(str, value2);
                    Preconditions2.checkNotNullValue(compile);
                    return new SerializableRegex(compile);
                }
                return null;
            case 2:
                return null;
            case 3:
                Context context = (Context) this.target;
                // Modules are registered on the component's registry in this order: a
                // RegistryModule wrapping the registry itself, the DefaultModule, then an
                // IndexedModule built with 0.
                ContextComponent component = new ContextComponent(context);
                ModuleRegistry registry = component.settings.registry;
                registry.register(new RegistryModule(registry));
                registry.register(new DefaultModule());
                registry.register(new IndexedModule(0));
                return component;
            case 4:
                Iterable collection = (Iterable) StateHolder.unwrap(this.target);
                ArrayList filtered = ValueHelpers.newArrayList();
                // Keeps only the entries whose destination navigator name is exactly "composable",
                // in their original order.
                for (Object obj : collection) {
                    if (Preconditions2.areEqual(((NavigationEntry) obj).destination.navigatorName, "composable")) {
                        filtered.add(obj);
                    }
                }
                return filtered;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                CloseBarrier handler = ((CloseStateHolder) this.target).closeHandler;
                // True when the close handler is inactive or already done; false only while it is
                // active and not yet done.
                return !handler.isActive() || handler.isDone() ? Boolean.TRUE : Boolean.FALSE;
            case 8:
                SqlDatabase database = ((DatabaseFactory) this.target).openDatabase("androidx.work.workdb");
                // Opens the same database as tag 9, but switches the connection to query-only, so
                // writes through it are refused.
                SqlUtils.executeStatement(database, "PRAGMA query_only = 1");
                return database;
            case 9:
                return ((DatabaseFactory) this.target).openDatabase("androidx.work.workdb");
            case 10:
                StateRegistryHost host = (StateRegistryHost) this.target;
                host.getHostLifecycle().addObserver(new HostLifecycleObserver(host));
                return Unit.INSTANCE;
            case 11:
                OpenHelperConfig config = (OpenHelperConfig) this.target;
                String name = config.name;
                boolean useNoBackup = config.useNoBackupDirectory;
                Context context2 = config.context;
                OpenHelper helper;
                // With the no-backup option, the helper gets an absolute path under the app's
                // no-backup directory; otherwise the configured name is passed unchanged.
                if (useNoBackup) {
                    File noBackupFilesDir = context2.getNoBackupFilesDir();
                    Preconditions2.checkNotNullValue(noBackupFilesDir);
                    String absolutePath = CommonUtils.childFile(noBackupFilesDir, name).getAbsolutePath();
                    DatabaseRef ref = new DatabaseRef();
                    // Each helper gets its own fresh reference holder that has no database yet.
                    ref.database = null;
                    OpenCallback callback = config.callback;
                    boolean flag = config.openFlag;
                    helper = new OpenHelper(context2, callback, ref, absolutePath, flag);
                } else {
                    DatabaseRef ref2 = new DatabaseRef();
                    ref2.database = null;
                    OpenCallback callback2 = config.callback;
                    boolean flag2 = config.openFlag;
                    helper = new OpenHelper(context2, callback2, ref2, name, flag2);
                }
                // Write-ahead logging follows the config in both branches.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            case 12:
                ScopeNode leaf = ((ScopeTree) this.target).leaf;
                List entries = ValueHelpers.newArrayList();
                // Walks from the leaf up to the root, inserting each node's entries at the front,
                // so ancestor entries come first: a root with [a, b] and a leaf with [c] give [a,
                // b, c].
                for (ScopeNode node = leaf; node != null; node = node.parent) {
                    entries.addAll(0, node.entries);
                }
                ScopeNode titleNode = leaf;
                String title;
                // Title and subtitle each come from the nearest node, starting at the leaf, whose
                // value is non-null. They may come from different nodes, and each is null if no
                // node has one.
                while (true) {
                    if (titleNode != null) {
                        title = titleNode.title;
                        if (title != null) {
                            break;
                        } else {
                            titleNode = titleNode.parent;
                        }
                    } else {
                        title = null;
                        break;
                    }
                }
                ScopeNode subtitleNode = leaf;
                String subtitle;
                while (true) {
                    if (subtitleNode != null) {
                        subtitle = subtitleNode.subtitle;
                        if (subtitle != null) {
                            break;
                        } else {
                            subtitleNode = subtitleNode.parent;
                        }
                    } else {
                        subtitle = null;
                        break;
                    }
                }
                return new ScopeSummary(title, subtitle, entries);
            case 13:
                return new SourceView((SourceState) this.target);
            case 14:
                PackageInfoArg packageInfoArgument = (PackageInfoArg) this.target;
                AppManagerClient appManagerClient = AppManagerClient.INSTANCE;
                // Marks this as a slow call for StrictMode, then checks the thread: on the main
                // thread a userdebug build throws, while other builds only log the stack trace and
                // carry on.
                StrictMode.noteSlowCall("AppManagerClient can require IO and take a long time to respond to API calls");
                if (Preconditions2.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                    IllegalStateException illegalStateException = ValueHelpers.illegalStateWith("This should not be called on the main thread");
                    if (Preconditions2.areEqual(Build.TYPE, "userdebug")) {
                        throw illegalStateException;
                    } else {
                        Log.e("AppManagerClient", StringConcat.concatTo("assertNotCalledOnMainThread():\n",
                                Log.getStackTraceString(illegalStateException), ValueHelpers.newStringBuilder()));
                    }
                }
                Trace.beginSection("AMC-getAllPackageInfo");
                // Fallback size kept when the size query fails; with it, the page size below is
                // 524288 / 5120 = 102 entries.
                Number i = 5120;
                String uuid = UUID.randomUUID().toString();
                Preconditions2.checkNotNullParam(uuid, 2);
                // The uninitialized-service path sits inside the try, so a missing appManager is
                // logged with this request id like any other failure and the fallback size stays.
                try {
                    IAppManager nav = AppManagerClient.appManager;
                    if (nav != null) {
                        i = nav.getPackageInfoByteSize(packageInfoArgument);
                    } else {
                        Preconditions2.throwUninitialized("appManager");
                        throw Errors.createAndThrow();
                    }
                } catch (Throwable th) {
                    AppManagerClient.logError(uuid, th);
                }
                // entries per page: a 512 KiB budget divided by the size of one package info
                int i2 = 524288 / i.intValue();
                List packages = ValueHelpers.newArrayList();
                Ref.IntRef startIndex = new Ref.IntRef();
                Log.d("AppManagerClient", TextJoiner.appendIntAndBuild(") - page size ",
                        ValueHelpers.newStringBuilder().append("getAllPackageInfo(").append(packageInfoArgument), i2));
                List page;
                do {
                    // Reset to empty before each call, so a failed page fetch ends the loop
                    // instead of adding the previous page again.
                    page = CollectionsKt.emptyList();
                    String uuid2 = UUID.randomUUID().toString();
                    Preconditions2.checkNotNullParam(uuid2, 2);
                    try {
                        IAppManager nav2 = AppManagerClient.appManager;
                        if (nav2 != null) {
                            page = nav2.getAllPackageInfo(packageInfoArgument, startIndex.element, i2);
                        } else {
                            Preconditions2.throwUninitialized("appManager");
                            throw Errors.createAndThrow();
                        }
                    } catch (Throwable th2) {
                        AppManagerClient.logError(uuid2, th2);
                    }
                    int element = startIndex.element;
                    // The page number comes from the start index: with a page size of 102, index
                    // 204 is page 2.
                    int pageNumber = element / i2;
                    int size = page.size();
                    StringBuilder builder = ValueHelpers.newStringBuilder();
                    StringConcat.appendLabeledInts("Fetched page ", " - index=", builder, pageNumber, element);
                    Log.d("AppManagerClient", TextJoiner.appendIntAndBuild(", size=", builder, size));
                    // Advances by one page size per request. The loop stops at the first empty
                    // page, so a full last page costs one extra request that returns nothing.
                    startIndex.element = startIndex.element + i2;
                    packages.addAll(page);
                } while (!page.isEmpty());
                LogHelpers.logCount("Fetching total ", " apps", packages.size(), "AppManagerClient");
                Trace.endSection();
                return packages;
            case 15:
            case 17:
            case 19:
            case 21:
            case 23:
            case 25:
            case 27:
            case 29:
            case 31:
                // Odd tags 15 through 31 read the second lazy value of a LazyPair target.
                return ((LazyPair) this.target).secondLazy.getValue();
            case 33:
                // Returns an iterator over the target array; tag 34 returns the target itself.
                return ArrayIteratorKt.iterator((Object[]) this.target);
            case 34:
                return this.target;
            case 35:
                // Builds a class descriptor with no type parameters and passes element setup to a
                // DescriptorInitializer with tag 19. Tag 37 does the same for an object kind, with
                // tag 22.
                return SerialDescriptorsKt.buildSerialDescriptor("com.lorletix.assistant.metaai.agents.schema.context.Context",
                        StructureKind.CLASS.INSTANCE, new SerialDescriptor[0], new DescriptorInitializer(this.target, 19));
            case 36:
                BuiltDescriptor builtDescriptor = (BuiltDescriptor) this.target;
                // The hash combines the descriptor with its element descriptors.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl(builtDescriptor, builtDescriptor.elementDescriptors);
            case 37:
                return SerialDescriptorsKt.buildSerialDescriptor("X.21w", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new DescriptorInitializer(this.target, 22));
            case 38:
                // Child serializers come from the generated serializer; a missing serializer or a
                // null result falls back to EmptySerializers.EMPTY.
                GeneratedSerializer v = ((PluginDescriptor) this.target).serializer;
                if (v != null) {
                    value = v.childSerializers();
                    if (value != null) {
                        return value;
                    }
                }
                return EmptySerializers.EMPTY;
            case 39:
                GeneratedSerializer v2 = ((PluginDescriptor) this.target).serializer;
                DescribedSerializer[] typeSerializers;
                ArrayList descriptors;
                // Maps each type parameter serializer to its descriptor, in order. The list stays
                // null when there is no serializer or it reports no type parameters.
                if (v2 != null && (typeSerializers = (DescribedSerializer[]) v2.typeParametersSerializers()) != null) {
                    descriptors = CommonUtils.newArrayListSized(typeSerializers.length);
                    for (DescribedSerializer describedSerializer : typeSerializers) {
                        descriptors.add(describedSerializer.getDescriptor());
                    }
                } else {
                    descriptors = null;
                }
                return Platform_commonKt.compactArray(descriptors);
            case 40:
                PluginDescriptor pluginDescriptor = (PluginDescriptor) this.target;
                // Same hashing as tag 36, but over the lazily computed type parameter descriptors.
                return PluginGeneratedSerialDescriptorKt.hashCodeImpl(pluginDescriptor, (SerialDescriptor[]) pluginDescriptor.typeParameterDescriptors.getValue());
            default:
                // Every tag not matched above, including the even tags 16 through 32, reads the
                // first lazy value of a LazyPair target.
                return ((LazyPair) this.target).firstLazy.getValue();
        }
    }
}
