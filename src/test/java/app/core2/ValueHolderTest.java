/*
 * Robolectric tests for ValueHolder, whose constructors take an object, often with an integer kind
 * and a second argument, and whose methods each serve one of those forms. Each test builds a
 * holder from small fakes, calls the method for its form and checks what reaches the fakes or
 * lands in the primary and secondary slots. The paths covered are playlist parsing, handler
 * posting, messenger binders, cached services versions, a shared connection manager, component
 * wiring, pending-call failure, RPC resends, app-set ID fallback, caption tracks, consent forms
 * and transport stream program tables.
 */
package app.core2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;

import availability.AvailabilityChecker;
import backend.BackendConfig;
import backend.BackendContext;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import component.SubComponent;
import connection.ConnectionHelper;
import connection.ConnectionManager;
import di.ValueSource;
import format.TrackFormat;
import format.TrackFormatBuilder;
import inject.Binding;
import inject.Dispatchers;
import inject.InstanceProvider;
import inject.Module;
import inject.ParentComponent;
import inject.Provider;
import ipc.MessengerCompat;
import ipc.RpcClient;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import loading.Parser;
import manifest.Manifest;
import media.DecoderStats;
import output.TrackWriter;
import parsing.ByteReader;
import playlist.MediaPlaylist;
import playlist.MultivariantPlaylist;
import playlist.PlaylistParserFactory;
import tasks.CallFailure;
import tasks.PendingCall;
import text.Concat;
import tracks.TrackIdGenerator;
import transport.SectionReader;
import transport.TsStreamExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ValueHolderTest {
    /**
     * The Robolectric application, used for the package manager, the connection manager and
     * backend context checks.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    static final class Foo {
    }

    /**
     * A Binder with no local interface that carries only the descriptor, which the
     * ValueHolder(Binder) constructor reads to pick a wrapper.
     */
    private static Binder binderFor(String descriptor) {
        Binder binder = new Binder();
        binder.attachInterface(null, descriptor);
        return binder;
    }

    /**
     * Reads the code from the CallFailure that PendingCall.fail puts into the task; the task must
     * already have failed or the cast fails.
     */
    private static int failureCode(PendingCall call) {
        return ((CallFailure) call.completion.getTask().getException()).code;
    }

    @Test
    public void parsersFromTheFactoryFilterTheirManifests() throws Exception {
        List<Object> seenKeys = new ArrayList<>();
        Manifest filtered = keys -> null;
        Manifest loaded = keys -> {
            seenKeys.addAll(keys);
            return filtered;
        };
        Parser parser = (uri, spec) -> loaded;
        PlaylistParserFactory factory = new PlaylistParserFactory() {
            @Override
            public Parser createParser() {
                return parser;
            }

            @Override
            public Parser createParserFor(MultivariantPlaylist multivariant, MediaPlaylist previous) {
                return parser;
            }
        };
        // Kind 16 wraps the factory so that parsers from both of its methods filter what they load
        // by the key list.
        ValueHolder holder = new ValueHolder(factory, 16, Arrays.asList("key"));

        // Both paths return the filtered manifest, and each parse passes the key list once, so
        // seenKeys ends with key twice.
        assertSame(filtered, holder.createParser().parse(Uri.parse("https://host/a.m3u8"), null));
        assertSame(filtered, holder.createParserFor(null, null).parse(Uri.parse("https://host/b.m3u8"), null));
        assertEquals(Arrays.asList("key", "key"), seenKeys);
    }

    @Test
    public void parseReturnsTheManifestUnfilteredWithoutKeys() throws Exception {
        Manifest loaded = keys -> {
            throw new AssertionError("filtered");
        };
        Parser parser = (uri, spec) -> loaded;

        // Kind 15 with a null or an empty key list returns the loaded manifest as is; its filter
        // would throw AssertionError if it were called.
        assertSame(loaded, new ValueHolder(parser, 15, null).parse(Uri.EMPTY, null));
        assertSame(loaded, new ValueHolder(parser, 15, Collections.emptyList()).parse(Uri.EMPTY, null));
    }

    @Test
    public void postToHandlerHandsTheStatsToTheListener() {
        List<Object> seen = new ArrayList<>();
        DecoderStats stats = () -> seen.add("synced");

        // Each holder triggers the stats' own call at once, giving the two synced entries; the
        // stats object reaches the listener only once, after the looper is idled, so the holder
        // with a null handler passes nothing on.
        new ValueHolder(new Handler(Looper.getMainLooper()), seen::add).postToHandler(stats);
        new ValueHolder(null, seen::add).postToHandler(stats);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("synced", "synced", stats), seen);
    }

    @Test
    public void binderKeepsTheMessengerItsDescriptorNames() throws Exception {
        // The descriptor picks the wrapper: the platform messenger name fills primary with a
        // Messenger, the compat name fills secondary with a MessengerCompat holding the same
        // binder, and any other name throws RemoteException.
        ValueHolder platform = new ValueHolder(binderFor("android.os.IMessenger"));
        Binder compatBinder = binderFor("com.google.android.gms.iid.IMessengerCompat");
        ValueHolder compat = new ValueHolder(compatBinder);

        assertTrue(platform.primary instanceof Messenger);
        assertNull(platform.secondary);
        assertSame(compatBinder, ((MessengerCompat) compat.secondary).binder);
        assertNull(compat.primary);
        assertThrows(RemoteException.class, () -> new ValueHolder(binderFor("other.IThing")));
    }

    @Test
    public void resolveCachedVersionAsksTheCheckerAboutTheInstalledServices() {
        // Installs the services package at version 150 so the checker used when secondary is unset
        // has an installed version to compare with.
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        services.setLongVersionCode(150);
        shadowOf(context.getPackageManager()).installPackage(services);
        ValueHolder holder = new ValueHolder(new Concat());

        // Asking for the installed 150 gives 0, and asking for 151, above it, gives 2.
        assertEquals(0, holder.resolveCachedVersion(context, () -> 150));
        assertEquals(2, holder.resolveCachedVersion(context, () -> 151));
    }

    @Test
    public void resolveCachedVersionReusesZeroesAndAsksAgainAfterMinusOne() {
        List<Integer> asked = new ArrayList<>();
        ValueHolder holder = new ValueHolder(new Concat());
        // This checker records each minimum version it is asked about and answers -1 for 20, 2 for
        // 30 and 0 for anything else.
        holder.secondary = new AvailabilityChecker() {
            @Override
            public int check(Context context, int minVersion) {
                asked.add(minVersion);
                return minVersion == 20 ? -1 : minVersion == 30 ? 2 : 0;
            }
        };

        // A -1 answer is not cached, so the second request for 20 asks the checker again.
        assertEquals(-1, holder.resolveCachedVersion(context, () -> 20));
        assertEquals(-1, holder.resolveCachedVersion(context, () -> 20));
        assertEquals(0, holder.resolveCachedVersion(context, () -> 12));
        // Once 12 has answered 0, the lower 10 and a repeat of 12 are answered from the cache
        // without asking.
        assertEquals(0, holder.resolveCachedVersion(context, () -> 10));
        assertEquals(0, holder.resolveCachedVersion(context, () -> 12));
        // 30 is above the cached 12, so the checker is asked and its 2 comes back.
        assertEquals(2, holder.resolveCachedVersion(context, () -> 30));
        assertEquals(Arrays.asList(20, 20, 12, 30), asked);
    }

    @Test
    public void contextHolderSharesOneConnectionManager() {
        // Clearing the shared instance makes this test create the manager itself instead of
        // reusing one from another test.
        ConnectionManager.instance = null;
        Context passed = new ContextWrapper(context);

        ValueHolder first = new ValueHolder(passed);
        ValueHolder second = new ValueHolder(context);

        ConnectionHelper helper = (ConnectionHelper) first.primary;
        assertSame(passed, helper.context);
        assertSame(AvailabilityChecker.instance, helper.checker);
        assertSame(context, ((ConnectionManager) first.secondary).context);
        // The helper keeps the exact context passed in, the manager holds the application context
        // instead, and the second holder reuses the same manager.
        assertSame(first.secondary, second.secondary);
    }

    @Test
    public void buildComponentWiresTheParentAndModule() {
        Object root = new Object();
        ParentComponent parent = new ParentComponent() {
        };
        parent.rootProvider = new InstanceProvider(root);
        parent.storeProvider = () -> "store";
        parent.providerFactory = () -> "made";
        parent.sharedProvider = () -> "shared";
        parent.backgroundProvider = () -> "background";
        Module module = new Module() {
        };
        ValueHolder holder = new ValueHolder(parent);
        holder.secondary = module;

        // buildComponent takes the parent from primary and the module from secondary; with no
        // module it throws, as the next test checks.
        SubComponent component = holder.buildComponent();

        assertSame(component, component.self);
        assertSame(parent, component.parent);
        assertSame(module, ((InstanceProvider) component.moduleProvider).instance);
        assertEquals(root, ((Provider) component.cachedProvider).get());
        // The delegate yields the six values in AssembledProvider order, with cached giving the
        // root; the last value, from the linked provider, is the root followed by a list that
        // includes the delegate provider itself.
        Object assembled = component.delegateProvider.get();
        List<Object> composed = Arrays.asList(root, root, "store", "made", component.delegateProvider, "shared");
        assertEquals(Arrays.asList(root, "background", root, "shared", module, Arrays.asList(root, composed)), assembled);
        // A second get returns the same object, so the assembled value is kept after the first
        // call.
        assertSame(assembled, component.delegateProvider.get());
    }

    @Test
    public void buildComponentWithoutModuleNamesIt() {
        // The message names the missing module by its fully qualified class name.
        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> new ValueHolder(new ParentComponent() {
        }).buildComponent());
        assertEquals("inject.Module must be set", failure.getMessage());
    }

    @Test
    public void provideBindsTheProviderToTheSharedDispatcher() {
        Provider provider = () -> "value";

        // Kind 26 pairs the given provider with the shared Dispatchers instance.
        Binding binding = (Binding) new ValueHolder(provider, 26, null).provide();

        assertSame(provider, binding.provider);
        assertSame(Dispatchers.instance, binding.dispatcher);
    }

    @Test
    public void parametersPrintAfterTheClassName() {
        ValueHolder holder = new ValueHolder(new Foo());
        holder.addParam(5, "n");
        holder.addParam("x", "m");

        // toString prints the wrapped object's simple class name, then each added value as
        // name=value in the order added.
        assertEquals("Foo{n=5, m=x}", holder.toString());
        // clearFields empties both slots, and wrapping null throws NullPointerException.
        holder.clearFields();
        assertNull(holder.primary);
        assertNull(holder.secondary);
        assertThrows(NullPointerException.class, () -> new ValueHolder((Object) null));
    }

    @Test
    public void failPendingFailsEveryCallWithItsCode() {
        // The default holder keeps a Set of pending calls in primary.
        ValueHolder holder = new ValueHolder();
        Set<PendingCall> pending = (Set<PendingCall>) holder.primary;
        PendingCall late = new PendingCall();
        // This call adds another one while it is being failed, to check that a call added during
        // failPending is left for a later pass and not failed in this one.
        PendingCall adding = new PendingCall() {
            @Override
            public void fail(int code, Exception cause) {
                pending.add(late);
                super.fail(code, cause);
            }
        };
        pending.add(adding);
        holder.secondary = new Object();
        Exception cause = new Exception("gone");

        // With true, each call fails with code 1 and keeps the given exception as the failure's
        // cause.
        holder.failPending(cause, true);

        assertEquals(1, failureCode(adding));
        assertSame(cause, adding.completion.getTask().getException().getCause());
        // Afterwards the set holds only the late call and secondary is cleared.
        assertEquals(Collections.singleton(late), pending);
        assertNull(holder.secondary);
        // With false, the failure code becomes 3.
        holder.failPending(cause, false);
        assertEquals(3, failureCode(late));
    }

    @Test
    public void thenResendsWhenTheReplyNamesTheMessenger() throws Exception {
        Bundle request = new Bundle();
        Bundle answer = new Bundle();
        List<Bundle> sent = new ArrayList<>();
        RpcClient client = data -> {
            sent.add(data);
            return Tasks.forResult(answer);
        };
        // Kind 27 keeps the client and the original request for a possible resend.
        ValueHolder holder = new ValueHolder(client, 27, request);
        Bundle redirect = new Bundle();
        redirect.putString("google.messenger", "m");

        // A reply holding a google.messenger string makes then send the stored request once more
        // and return that new task.
        Task resent = (Task) holder.then(Tasks.forResult(redirect));

        assertSame(answer, resent.getResult());
        assertEquals(Collections.singletonList(request), sent);
        Task plain = Tasks.forResult(new Bundle());
        Task failed = Tasks.forException(new Exception());
        // A reply without that key and a failed task both come back as the same task, with no
        // further send.
        assertSame(plain, holder.then(plain));
        assertSame(failed, holder.then(failed));
        assertEquals(1, sent.size());
    }

    @Test
    public void getBuildsANewBackendContextEachCall() {
        BackendConfig config = new BackendConfig() {
        };
        // Kind 19 builds a new BackendContext from the context and config sources on each get.
        ValueHolder holder = new ValueHolder((ValueSource) () -> context, 19, (ValueSource) () -> config);

        BackendContext first = (BackendContext) holder.get();
        BackendContext second = (BackendContext) holder.get();

        assertSame(context, first.context);
        assertSame(config, first.config);
        assertNotSame(first, second);
    }

    @Test
    public void appSetIdFallsBackToTheSecondClient() {
        AppSetIdInfo local = new AppSetIdInfo("local", AppSetIdInfo.SCOPE_APP);
        AppSetIdInfo remote = new AppSetIdInfo("remote", AppSetIdInfo.SCOPE_DEVELOPER);
        AppSetIdClient working = () -> Tasks.forResult(local);
        AppSetIdClient failing = () -> Tasks.forException(new Exception());
        AppSetIdClient second = () -> Tasks.forResult(remote);

        // Kind 17 returns the first client's answer when it succeeds and the second client's
        // answer otherwise.
        Task<AppSetIdInfo> direct = new ValueHolder(working, 17, second).getAppSetIdInfo();
        Task<AppSetIdInfo> fallback = new ValueHolder(failing, 17, second).getAppSetIdInfo();
        // The fallback continuation runs on the main looper, so the looper is idled before the
        // results are read.
        ShadowLooper.idleMainLooper();

        assertSame(local, direct.getResult());
        assertSame(remote, fallback.getResult());
    }

    @Test
    public void createTracksMakesOneCaptionTrackPerFormat() {
        TrackFormatBuilder cea608 = new TrackFormatBuilder();
        cea608.sampleMimeType = "application/cea-608";
        cea608.language = "en";
        cea608.accessibilityChannel = 1;
        cea608.selectionFlags = 4;
        cea608.initializationData = Collections.singletonList(new byte[] {7});
        TrackFormatBuilder cea708 = new TrackFormatBuilder();
        cea708.sampleMimeType = "application/cea-708";
        cea708.id = "service2";
        ValueHolder holder = new ValueHolder(Arrays.asList(new TrackFormat(cea608), new TrackFormat(cea708)));
        List<Integer> ids = new ArrayList<>();
        List<TrackFormat> formats = new ArrayList<>();
        TrackWriter writer = formats::add;

        // The generator starts at 5 and steps by 2, so the two formats get track ids 5 and 7;
        // recording id * 10 + type gives 53 and 73, with type 3 for both caption tracks.
        holder.createTracks((id, type) -> {
            ids.add(id * 10 + type);
            return writer;
        }, new TrackIdGenerator(5, 2));

        assertEquals(Arrays.asList(53, 73), ids);
        // The CEA-608 track takes the generator's id as its format id and keeps its language,
        // channel, selection flags and initialization data.
        assertEquals("5", formats.get(0).id);
        assertEquals("en", formats.get(0).language);
        assertEquals(1, formats.get(0).accessibilityChannel);
        assertEquals(4, formats.get(0).selectionFlags);
        assertArrayEquals(new byte[] {7}, formats.get(0).initializationData.get(0));
        // The CEA-708 track keeps its own id, service2, instead of the generator's.
        assertEquals("service2", formats.get(1).id);
        assertEquals("application/cea-708", formats.get(1).sampleMimeType);
        // secondary ends up holding one writer per format, in format order.
        assertArrayEquals(new TrackWriter[] {writer, writer}, (TrackWriter[]) holder.secondary);
    }

    @Test
    public void createTracksRefusesOtherTypes() {
        TrackFormatBuilder text = new TrackFormatBuilder();
        text.sampleMimeType = "text/vtt";
        ValueHolder holder = new ValueHolder(Collections.singletonList(new TrackFormat(text)));

        // Any MIME type other than the two caption types throws IllegalArgumentException naming
        // that type.
        IllegalArgumentException failure = assertThrows(IllegalArgumentException.class,
                () -> holder.createTracks((id, type) -> format -> { }, new TrackIdGenerator(0, 1)));
        assertEquals("Invalid closed caption mime type provided: text/vtt", failure.getMessage());
    }

    @Test
    public void consentFormIsShownOnTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ConsentForm.OnConsentFormDismissedListener listener = new ConsentForm.OnConsentFormDismissedListener() {
        };
        List<Object> shownWith = new ArrayList<>();
        ConsentForm form = (shownOn, dismissed) -> {
            shownWith.add(shownOn);
            shownWith.add(dismissed);
        };

        // Kind 20 shows the loaded form on the stored activity with the stored dismiss listener.
        new ValueHolder(activity, 20, listener).onConsentFormLoadSuccess(form);

        assertEquals(Arrays.asList(activity, listener), shownWith);
    }

    /**
     * One section shared by both consume tests; the second test changes its first byte to 2 to
     * make a table that consume ignores.
     */
    private static final byte[] ASSOCIATION_SECTION = {
        0, (byte) 0xB0, 0x11, 0, 1, (byte) 0xC1, 0, 0,
        0, 0, (byte) 0xE0, 0x10,
        0, 1, (byte) 0xE1, 0x00,
        0, 2, (byte) 0xE1, 0x01,
    };

    @Test
    public void consumeAddsOneReaderPerNewProgram() {
        TsStreamExtractor extractor = new TsStreamExtractor(0);
        Object known = new Object();
        // Reader 0 and a reader at 0x101 exist before the section is read.
        extractor.readers.put(0, new Object());
        extractor.readers.put(0x101, known);

        // In mode 0, consume adds a SectionReader wrapping a ProgramMapReader for 0x100, leaves
        // the existing 0x101 reader untouched, adds nothing at 0x10, removes reader 0 and sets
        // remainingPrograms to 1.
        new ValueHolder(extractor).consume(new ByteReader(ASSOCIATION_SECTION));

        SectionReader added = (SectionReader) extractor.readers.get(0x100);
        assertSame(extractor, added.payloadReader.extractor);
        assertEquals(0x100, added.payloadReader.pid);
        assertSame(known, extractor.readers.get(0x101));
        assertNull(extractor.readers.get(0x10));
        assertNull(extractor.readers.get(0));
        assertEquals(1, extractor.remainingPrograms);
    }

    @Test
    public void consumeKeepsTheAssociationReaderInModeTwoAndIgnoresOtherTables() {
        TsStreamExtractor multiProgram = new TsStreamExtractor(2);
        Object association = new Object();
        multiProgram.readers.put(0, association);
        TsStreamExtractor other = new TsStreamExtractor(0);
        byte[] otherTable = ASSOCIATION_SECTION.clone();
        otherTable[0] = 2;

        new ValueHolder(multiProgram).consume(new ByteReader(ASSOCIATION_SECTION));
        new ValueHolder(other).consume(new ByteReader(otherTable));

        // In mode 2, the reader at 0 stays and remainingPrograms becomes 2; the altered table adds
        // no reader and leaves the count at 0.
        assertSame(association, multiProgram.readers.get(0));
        assertEquals(2, multiProgram.remainingPrograms);
        assertEquals(0, other.readers.size());
        assertEquals(0, other.remainingPrograms);
    }
}
