/*
 * Keeps a kind tag and two untyped slots, primary and secondary, and implements many unrelated
 * callback, parser, provider and task interfaces on top of them. Each constructor fills the slots
 * for one role, and each method casts the slots to the types its role needs, so an instance only
 * works through the methods that match how it was built; toString alone reads kind. Roles include
 * a script interpreter whose evaluateCall dispatches operator calls through a name-to-function
 * map, hook runners over two sorted maps, a section consumer that adds readers to a
 * TsStreamExtractor, closed-caption track setup, manifest parser wrappers, messenger selection
 * from a binder, subcomponent assembly and a cache of availability results.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;

import api.ServiceApi;

import availability.AvailabilityChecker;
import availability.AvailabilityService;

import backend.BackendConfig;
import backend.BackendContext;

import bits.BitReader;

import checks.Checks;

import collect.FrozenList;
import collect.FrozenListIterator;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.internal.measurement.A_2;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.F3_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import component.SubComponent;

import connection.ConnectionHelper;
import connection.ConnectionManager;

import di.ValueSource;

import events.DispatchTask;

import format.RendererListener;
import format.TrackFormat;
import format.TrackFormatBuilder;

import inject.Binding;
import inject.CachingProvider;
import inject.ComposedProvider;
import inject.DelegateProvider;
import inject.Dispatcher;
import inject.Dispatchers;
import inject.Factory;
import inject.InstanceProvider;
import inject.LinkedProvider;
import inject.Module;
import inject.ParentComponent;
import inject.Provider;
import inject.ProviderFactory;
import inject.SwitchingProvider;

import ipc.DirectExecutor;
import ipc.MessengerCompat;
import ipc.ResultMapper;
import ipc.RpcClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

import loading.Parser;
import loading.Strings;

import manifest.Manifest;

import media.DecoderStats;

import messaging.Scope;

import output.TrackSink;
import output.TrackWriter;

import parsing.ByteReader;
import parsing.Guards;
import parsing.TimeAdjuster;

import playlist.MediaPlaylist;
import playlist.MultivariantPlaylist;
import playlist.PlaylistParserFactory;

import provision.Source;

import source.LoadSpec;

import tasks.PendingCall;
import tasks.TaskStep;

import text.Concat;

import tracking.EventEnvelope;

import tracks.TrackIdGenerator;

import transport.PayloadReader;
import transport.ProgramMapReader;
import transport.SectionReader;
import transport.TsStreamExtractor;

import validate.Validate;

import wiring.AssembledProvider;

// What primary and secondary hold depends on kind.
public class ValueHolder implements Source, PayloadReader, Parser, PlaylistParserFactory, Continuation, AppSetIdClient, UserMessagingPlatform.OnConsentFormLoadSuccessListener, Factory {
    /**
     * Set by every constructor; among the methods only toString reads it, to choose the
     * parameter-list form for kind 21.
     */
    public int kind;
    public Object primary;
    public Object secondary;

    /**
     * Creates fresh containers for the kinds that need them: 28 gets two TreeMaps for
     * runCallbacks, 29 gets a name-to-function map plus a fallback s_2 for evaluateCall, 11 an
     * AtomicBoolean, and 6 a HashMap in secondary. Any other kind leaves both slots null.
     */
    public ValueHolder(int kind){
        this.kind = kind;
        switch (kind){
            case 28:
                this.primary = new TreeMap();
                this.secondary = new TreeMap();
                break;
            case 29:
                this.primary = new HashMap();
                this.secondary = new s_2(6);
                // Registration writes into primary, so the map must exist first. If two functions
                // list the same name, the later registration wins, so this order decides which
                // function owns a shared name.
                registerFunction(new s_2(0));
                registerFunction(new s_2(1));
                registerFunction(new s_2(2));
                registerFunction(new s_2(3));
                registerFunction(new s_2(4));
                registerFunction(new s_2(5));
                registerFunction(new s_2(7));
                break;
            case 11:
                this.primary = new AtomicBoolean(false);
                break;
            case 6:
                this.secondary = new HashMap();
                break;
        }
    }
    /**
     * Stores the slots as given, with no checks; createParser and createParserFor use it with kind
     * 15, and the Class-and-Long constructor uses it with kind 24.
     */
    public ValueHolder(Object primary, int kind, Object secondary){
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 10: primary is the set of pending calls that failPending drains.
     */
    public ValueHolder() {
        this.kind = 10;
        this.primary = new HashSet();
    }

    /**
     * Leaves both slots null; the second argument is not read.
     */
    public ValueHolder(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Kind 25: primary is the parent for buildComponent. secondary, the module, must be set before
     * buildComponent is called, or that method throws.
     */
    public ValueHolder(ParentComponent parent) {
        this.kind = 25;
        this.primary = parent;
    }

    /**
     * Kind 22: primary caches resolveCachedVersion results by version key, and secondary holds
     * AvailabilityService.instance, which resolveCachedVersion casts to AvailabilityChecker. The
     * Concat argument is not read.
     */
    public ValueHolder(Concat concat) {
        AvailabilityService service = AvailabilityService.instance;
        this.kind = 22;
        this.primary = new SparseIntArray();
        this.secondary = service;
    }

    public ValueHolder(Context context) {
        this.kind = 23;
        AvailabilityChecker checker = AvailabilityChecker.instance;
        this.primary = new ConnectionHelper(context, checker);
        ConnectionManager manager;
        // The lock on the class object makes the null check and the creation one step, so
        // concurrent callers share a single ConnectionManager. It is built from the application
        // context rather than the passed one, so it does not keep a shorter-lived context alive.
        synchronized (ConnectionManager.class) {
            if (ConnectionManager.instance == null) {
                ConnectionManager.instance = new ConnectionManager(context.getApplicationContext());
            }
            manager = ConnectionManager.instance;
        }
        this.secondary = manager;
    }

    /**
     * Kind 13: primary is the list of caption formats, and secondary is an array of the same
     * length that createTracks fills with one writer per format at the same index.
     */
    public ValueHolder(List list) {
        this.kind = 13;
        this.primary = list;
        this.secondary = new TrackWriter[list.size()];
    }

    /**
     * Kind 9: postToHandler posts to this handler; a null handler turns posting into a no-op.
     */
    public ValueHolder(Handler handler, RendererListener listener) {
        this.kind = 9;
        this.primary = handler;
        this.secondary = listener;
    }

    /**
     * Kind 14: the four-byte buffer matches the four bytes that consume copies for each table
     * entry and then reads bit by bit. secondary is the extractor whose reader map consume
     * updates.
     */
    public ValueHolder(TsStreamExtractor extractor) {
        this.kind = 14;
        this.secondary = extractor;
        this.primary = new BitReader(new byte[4], 7);
    }

    /**
     * Wraps the inner factory's parser in a kind-15 holder that carries this holder's list, so the
     * wrapper's parse can filter each manifest it produces.
     */
    @Override
    public final Parser createParser() {
        return new ValueHolder(((PlaylistParserFactory)primary).createParser(), 15, (List) secondary);
    }
    @Override
    public final Parser createParserFor(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousPlaylist) {
        return new ValueHolder(((PlaylistParserFactory)primary).createParserFor(multivariantPlaylist, previousPlaylist), 15, (List) secondary);
    }
    /**
     * Kind 24: the type goes into primary and the id into secondary.
     */
    public ValueHolder(Class type, Long id){
        this(type, 24, id);
    }

    @Override
    public final Object parse(Uri uri, LoadSpec dataSpec) throws IOException {
        // The wrapped parser runs first, and its manifest is filtered only when the list is
        // non-null and non-empty; a null or empty list returns the manifest unchanged.
        Manifest manifest = (Manifest) ((Parser) primary).parse(uri, dataSpec);
        List list = (List) secondary;
        return list != null && !list.isEmpty() ? (Manifest) manifest.filter((List) secondary) : manifest;
    }
    /**
     * Kind 21: secondary is the described object. It must be non-null because toString reads its
     * class name. primary collects the entries added by addParam.
     */
    public ValueHolder(Object instance) {
        this.kind = 21;
        Validate.notNull(instance);
        this.secondary = instance;
        this.primary = new ArrayList();
    }

    public final void postToHandler(DecoderStats stats){
        // sync runs even when there is no handler, so the stats are brought up to date before any
        // dispatch. The posted DispatchTask receives this holder, the stats and 1.
        stats.sync();
        Handler handler = (Handler) primary;
        if(handler!=null) {
            handler.post(new DispatchTask(this, stats, 1));
        }
    }


    /**
     * Kind 18 chooses the messenger form from the binder's interface descriptor: a platform
     * messenger goes into primary and a compat messenger into secondary, so exactly one slot is
     * non-null after success. Any other descriptor, including null, is logged and rejected with
     * RemoteException, as is a failure of getInterfaceDescriptor itself.
     */
    public ValueHolder(IBinder binder) throws RemoteException {
        this.kind = 18;
        String descriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(descriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else if (Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new MessengerCompat(binder);
            this.primary = null;
        } else {
            String descriptorText = String.valueOf(descriptor);
            // The length test keeps only the message prefix when the descriptor text is empty; a
            // null descriptor is logged as the text null.
            Log.w("MessengerIpcClient", descriptorText.length() != 0 ? "Invalid interface descriptor: ".concat(descriptorText) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }


    /**
     * Returns the cached result for the api's minimum version when there is one. Otherwise, if any
     * cached key above that version holds 0, the answer is 0 and the checker is not called; the
     * checker is asked only when no such key exists. In every case the answer is stored under the
     * version, so the next call hits the cache.
     */
    public final int resolveCachedVersion(Context context, ServiceApi api) {
        int result;
        Validate.notNull(context);
        Validate.notNull(api);
        int version = api.minApkVersion();
        int cached = ((SparseIntArray) primary).get(version, -1);
        // -1 serves as the miss marker because SparseIntArray.get returns the given default for
        // absent keys; a stored -1 would also count as a miss.
        if (cached != -1) {
            return cached;
        }
        // Starting at 0 means that breaking out of the scan yields 0. Example: the cache holds {5:
        // 0} and version 3 is absent; key 5 is above 3 and holds 0, so 3 gets 0 and the cache
        // becomes {3: 0, 5: 0}.
        cached = 0;
        int index = 0;
        while (true) {
            if (index >= ((SparseIntArray) primary).size()) {
                cached = -1;
                break;
            } else if (((SparseIntArray) primary).keyAt(index) > version && ((SparseIntArray) primary).get(((SparseIntArray) primary).keyAt(index)) == 0) {
                break;
            } else {
                index++;
            }
        }
        // Reached when the scan found no greater key holding 0, for example when the cache is
        // empty; only then is the checker consulted.
        if (cached == -1) {
            result = ((AvailabilityChecker) secondary).check(context, version);
        } else {
            result = cached;
        }
        ((SparseIntArray) primary).put(version, result);
        return result;
    }


    /**
     * Runs every hook of the first map in ascending key order against one shared F3_2 wrapper of
     * the envelope, then every hook of the second map in the same order. Each first-map hook works
     * on an event that was cloned just before it ran, so its changes can be rolled back.
     * Second-map hooks are never rolled back, and their results are only passed through d2_2.p.
     */
    public final void runCallbacks(Scope scope, EventEnvelope envelope) {
        F3_2 messageModifiable = new F3_2(envelope);
        for (Integer messageHook : (Set<Integer>) ((TreeMap) primary).keySet()) {
            c_2 snapshot = ((c_2) envelope.event).clone();
            n_2 result = ((o_2) ((TreeMap) primary).get(messageHook)).b(scope, Collections.singletonList(messageModifiable));
            int code;
            // A result that is not a g_2 leaves code at -1, which restores the snapshot in the
            // same way as code 2; any other numeric code keeps the hook's changes to
            // envelope.event.
            if (result instanceof g_2) {
                code = d2_2.p(result.f());
            } else {
                code = -1;
            }
            if (code != 2 && code != -1) {
                continue;
            }
            // Undo the callback's changes to the event.
            envelope.event = snapshot;
        }
        for (Integer messageHook2 : (Set<Integer>) ((TreeMap) secondary).keySet()) {
            n_2 result2 = ((o_2) ((TreeMap) secondary).get(messageHook2)).b(scope, Collections.singletonList(messageModifiable));
            if (result2 instanceof g_2) {
                d2_2.p(result2.f());
            }
        }
    }

    /**
     * Assembles a SubComponent from the parent in primary and the module in secondary. secondary
     * is checked first, so a missing module throws IllegalStateException, naming the Module class,
     * before anything is built. The providers are built from the bottom up, and the
     * DelegateProvider is filled in last, which lets the composed provider refer to the assembled
     * provider that is created after it.
     */
    public final SubComponent buildComponent() {
        Object module = secondary;
        if (module == null) {
            String message = String.valueOf(Module.class.getCanonicalName()).concat(" must be set");
            throw new IllegalStateException(message);
        }
        ParentComponent parent = (ParentComponent) primary;
        Module moduleInstance = (Module) module;
        SubComponent component = new SubComponent();
        component.self = component;
        component.parent = parent;
        InstanceProvider parentRoot = parent.rootProvider;
        // The parent's root provider is wrapped once with CachingProvider, and that single cached
        // provider is shared by the composed, linked and assembled providers built below.
        Provider cachedProvider = (Provider) (component.cachedProvider = CachingProvider.wrap(new SwitchingProvider(parentRoot, 0)));
        if (moduleInstance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        InstanceProvider moduleProvider = (InstanceProvider) (component.moduleProvider = new InstanceProvider(moduleInstance));
        // Created empty on purpose. composed needs the delegate now, but the provider it forwards
        // to depends on linked, which depends on composed, so the delegate can only be set at the
        // end.
        DelegateProvider delegate = new DelegateProvider();
        component.delegateProvider = delegate;
        ParentComponent owner = (ParentComponent) component.parent;
        InstanceProvider rootProvider = owner.rootProvider;
        Provider storeProvider = owner.storeProvider;
        ProviderFactory providerFactory = owner.providerFactory;
        Provider sharedProvider = owner.sharedProvider;
        ComposedProvider composed = new ComposedProvider(rootProvider, cachedProvider, storeProvider, providerFactory, delegate, sharedProvider);
        component.composedProvider = composed;
        LinkedProvider linked = (LinkedProvider) (component.linkedProvider = new LinkedProvider(cachedProvider, composed));
        Provider backgroundProvider = owner.backgroundProvider;
        Provider assembled = CachingProvider.wrap(new AssembledProvider(rootProvider, backgroundProvider, cachedProvider, sharedProvider, moduleProvider, linked));
        // A delegate that is already set means this DelegateProvider would be filled twice, so it
        // is refused rather than replaced.
        if (delegate.delegate != null) {
            throw new IllegalStateException();
        }
        delegate.delegate = assembled;
        return component;
    }


    /**
     * Appends one entry for the kind-21 toString, built from the name, an equals sign and
     * String.valueOf(value), so a null value gives the text null. Entries keep insertion order,
     * and duplicates are kept. Example: addParam(5, "count") adds count=5.
     */
    public final void addParam(Object value, String name) {
        ((List) primary).add(Strings.join(name, "=", String.valueOf(value)));
    }


    /**
     * Clears secondary, then fails every pending call in primary with code 1 when recoverable and
     * code 3 otherwise. The set is copied and cleared before any call is failed, so a fail handler
     * that adds to or removes from the set does not disturb this loop, and calls added during the
     * loop are not failed here.
     */
    public final void failPending(Exception error, boolean recoverable) {
        secondary=null;
        FrozenList pending = FrozenList.copyOf((Set)primary);
        ((Set)primary).clear();
        FrozenListIterator it = pending.listIterator(0);
        while (it.hasNext()) {
            ((PendingCall) it.next()).fail(recoverable ? 1 : 3, error);
        }
    }


    @Override
    public final Object then(Task task) {
        // A successful task whose Bundle result contains google.messenger leads to a second send
        // of the stored bundle through the RpcClient, with the outcome mapped through ResultMapper
        // on the direct executor. A failed task, a null result or a result without that key is
        // returned unchanged.
        RpcClient client = (RpcClient)primary;
        Bundle bundle = (Bundle)secondary;
        if (task.isSuccessful()) {
            BaseBundle result = (Bundle) task.getResult();
            if (result != null && result.containsKey("google.messenger")) {
                task = client.send(bundle).onSuccessTask(DirectExecutor.instance, ResultMapper.instance);
            }
        }
        return task;
    }


    /**
     * Drops both references; any later method that casts the slots will then see null.
     */
    public final void clearFields() {
        primary=null;
        secondary=null;
    }

    @Override
    public final Object get() {
        // Reads both sources on every call, so each call builds a new BackendContext from their
        // current values.
        return new BackendContext((Context) ((ValueSource) primary).get(), (BackendConfig) ((ValueSource) secondary).get());
    }


    @Override
    public final Task getAppSetIdInfo() {
        // The returned task is the delegate client's task, continued with a TaskStep that is given
        // 3 and this holder.
        return ((AppSetIdClient) primary).getAppSetIdInfo().continueWithTask(new TaskStep(3, this));
    }


    @Override
    public final Object provide() {
        // Pairs the provider in primary with the shared Dispatchers.instance, which
        // Guards.requireNonNull requires to be non-null.
        Provider provider = (Provider) primary;
        Dispatcher dispatcher = Dispatchers.instance;
        Guards.requireNonNull(dispatcher);
        return new Binding(provider, dispatcher);
    }


    @Override
    public final String toString() {
        // Only kind 21 has a custom form: the simple class name of secondary, followed by the
        // addParam entries in insertion order inside braces, separated by a comma and a space, for
        // example Foo{count=5, mode=a}. Every other kind uses Object.toString.
        switch (kind){
            case 21:
                // 100 is only a starting capacity; longer output grows the builder.
                StringBuilder sb = new StringBuilder(100);
                sb.append(secondary.getClass().getSimpleName());
                sb.append('{');
                int size = ((List) primary).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((List) primary).get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                return sb.append('}').toString();
        }
        return super.toString();
    }


    /**
     * Does nothing; the tracks are created by createTracks instead.
     */
    @Override
    public final void init(TimeAdjuster timeAdjuster, TrackSink output, TrackIdGenerator idGenerator) {}

    /**
     * For each format, in list order, generates a new id, opens a track on the sink with 3 as its
     * second argument, and sets a copy of the format that carries over only the id, mime type,
     * selection flags, language, accessibility channel and initialization data. The writer is kept
     * at the same index in secondary. The list and the array must have the same length, which the
     * kind-13 constructor guarantees.
     */
    public final void createTracks(TrackSink output, TrackIdGenerator idGenerator) {
        for (int i=0;i<((TrackWriter[])secondary).length;i++){
            idGenerator.generateNewId();
            TrackWriter track = output.track(idGenerator.getTrackId(), 3);
            TrackFormat format = (TrackFormat)((List) primary).get(i);
            String mimeType = format.sampleMimeType;
            // Any mime type other than the two closed-caption types fails Checks.require, with the
            // type named in the message; a null type appears in the message as the text null.
            boolean isClosedCaption = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            String mimeText = String.valueOf(mimeType);
            Checks.require(mimeText.length() != 0 ? "Invalid closed caption mime type provided: ".concat(mimeText) : new String("Invalid closed caption mime type provided: "), isClosedCaption);
            String id = format.id;
            // A format without its own id takes the generator's format id for this track.
            if (id == null) {
                id = idGenerator.getFormatId();
            }
            TrackFormatBuilder builder = new TrackFormatBuilder();
            builder.id = id;
            builder.sampleMimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            track.setFormat(new TrackFormat(builder));
            ((TrackWriter[])secondary)[i] = track;
        }
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Shows the loaded form over the activity in primary, with the listener in secondary told
        // when the form is dismissed.
        consentForm.show((Activity) primary,(ConsentForm.OnConsentFormDismissedListener)secondary);
    }

    /**
     * Acts only on data whose first byte is 0 and whose second byte has its top bit set; any other
     * data is ignored. After six more bytes are skipped, the rest is read as 4-byte entries, each
     * holding a 16-bit number, 3 skipped bits and a 13-bit value. Entries numbered 0 are skipped.
     * Each other value that is not yet in the extractor's reader map gets a SectionReader over a
     * ProgramMapReader and increments remainingPrograms.
     */
    @Override
    public final void consume(ByteReader data) {
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() & 128) != 0) {
            data.skipBytes(6);
            // Integer division drops any trailing part shorter than four bytes; for example, both
            // 12 and 13 remaining bytes give 3 entries.
            int programCount = data.bytesLeft() / 4;
            for (int i = 0; i < programCount; i++) {
                data.readBytes(((BitReader) primary).data, 0, 4);
                ((BitReader) primary).setPosition(0);
                // Example: entry bytes 00 01 E1 00 give number 1; the next three bits, all set,
                // are skipped, and the 13-bit value is 0x100, that is 256.
                int programNumber = ((BitReader) primary).readBits(16);
                ((BitReader) primary).skipBits(3);
                if (programNumber == 0) {
                    ((BitReader) primary).skipBits(13);
                } else {
                    int pid = ((BitReader) primary).readBits(13);
                    // The null check keeps an existing reader for the same value, so each value is
                    // registered and counted only once.
                    if (((TsStreamExtractor) secondary).readers.get(pid) == null) {
                        TsStreamExtractor extractor = (TsStreamExtractor) secondary;
                        extractor.readers.put(pid, new SectionReader(new ProgramMapReader(extractor, pid)));
                        ((TsStreamExtractor) secondary).remainingPrograms++;
                    }
                }
            }
            // Unless the extractor's mode is 2, the entry under key 0 is removed from the reader
            // map once the entries have been read.
            if (((TsStreamExtractor) secondary).mode != 2) {
                ((TsStreamExtractor) secondary).readers.remove(0);
            }
        }
    }

    /**
     * Maps each name in the function's a list, converted with toString, to that function in
     * primary; a name that is already present is overwritten.
     */
    public final void registerFunction(s_2 function) {
        for (E_2 functionName : (ArrayList<E_2>) function.a) {
            ((Map) primary).put(functionName.toString(), function);
        }
    }


    // Evaluates one call node of the script interpreter; any other node is returned as is.
    public final n_2 evaluateCall(Scope scope, n_2 call) {
        // d2_2.k is called before the node type is checked, so it runs for every node, including
        // those returned unchanged.
        d2_2.k(scope);
        if (call instanceof q_2) {
            q_2 methodCall = (q_2) call;
            ArrayList operands = methodCall.b;
            String name = methodCall.a;
            // Names that are missing from the map fall back to the s_2 in secondary. The switch on
            // that function's b field then selects the group of operators handled below.
            s_2 function = ((Map) primary).containsKey(name) ? (s_2) ((Map) primary).get(name) : (s_2) secondary;
            int i = 0;
            switch (function.b) {
                case 0:
                    switch (d2_2.g(name)) {
                        case BITWISE_AND: {
                            // Each bitwise operator first checks its operand count through d2_2.l.
                            // Operands are evaluated left to right and converted to int with
                            // d2_2.p before the operation, and the int result is widened back to a
                            // double.
                            d2_2.l(E_2.BITWISE_AND, 2, operands);
                            int left = d2_2.p(scope.evaluate((n_2) operands.get(0)).f());
                            Double d = (double) (d2_2.p(scope.evaluate((n_2) operands.get(1)).f()) & left);
                            return new g_2(d);
                        }
                        case BITWISE_LEFT_SHIFT: {
                            d2_2.l(E_2.BITWISE_LEFT_SHIFT, 2, operands);
                            // The shift count keeps only its low five bits, so a count of 33
                            // shifts by 1: 1 shifted left by 33 gives 2.
                            Double d = (double) (d2_2.p(scope.evaluate((n_2) operands.get(0)).f())
                                    << (int) (d2_2.p(scope.evaluate((n_2) operands.get(1)).f()) & 0x1fL));
                            return new g_2(d);
                        }
                        case BITWISE_NOT: {
                            d2_2.l(E_2.BITWISE_NOT, 1, operands);
                            Double d = (double) ~d2_2.p(scope.evaluate((n_2) operands.get(0)).f());
                            return new g_2(d);
                        }
                        case BITWISE_OR: {
                            d2_2.l(E_2.BITWISE_OR, 2, operands);
                            int left = d2_2.p(scope.evaluate((n_2) operands.get(0)).f());
                            Double d = (double) (d2_2.p(scope.evaluate((n_2) operands.get(1)).f()) | left);
                            return new g_2(d);
                        }
                        case BITWISE_RIGHT_SHIFT: {
                            d2_2.l(E_2.BITWISE_RIGHT_SHIFT, 2, operands);
                            Double d = (double) (d2_2.p(scope.evaluate((n_2) operands.get(0)).f())
                                    >> (int) (d2_2.p(scope.evaluate((n_2) operands.get(1)).f()) & 0x1fL));
                            return new g_2(d);
                        }
                        case BITWISE_UNSIGNED_RIGHT_SHIFT: {
                            d2_2.l(E_2.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, operands);
                            // Masking with 0xffffffffL reads the left operand as an unsigned
                            // 32-bit value held in a long, so the result is never negative. For
                            // example, -1 shifted by 0 gives 4294967295 and -1 shifted by 28 gives
                            // 15, whereas the signed shift by 28 gives -1.
                            Double d = (double) ((d2_2.p(scope.evaluate((n_2) operands.get(0)).f()) & 0xffffffffL)
                                    >>> (int) (d2_2.p(scope.evaluate((n_2) operands.get(1)).f()) & 0x1fL));
                            return new g_2(d);
                        }
                        case BITWISE_XOR: {
                            d2_2.l(E_2.BITWISE_XOR, 2, operands);
                            int left = d2_2.p(scope.evaluate((n_2) operands.get(0)).f());
                            Double d = (double) (d2_2.p(scope.evaluate((n_2) operands.get(1)).f()) ^ left);
                            return new g_2(d);
                        }
                        default:
                            function.a(name);
                            throw null;
                    }
                case 1: {
                    // Both operands are evaluated before the comparison is chosen, so the side
                    // effects of both always happen.
                    d2_2.m(d2_2.g(name).name(), 2, operands);
                    n_2 left = scope.evaluate((n_2) operands.get(0));
                    n_2 right = scope.evaluate((n_2) operands.get(1));
                    boolean matches;
                    switch (d2_2.g(name)) {
                        case EQUALS:
                            matches = s_2.d(left, right);
                            break;
                        case GREATER_THAN:
                            // Greater-than reuses the less-than helper with the operands swapped,
                            // testing a > b as b < a; greater-or-equal reuses its helper in the
                            // same way.
                            matches = s_2.f(right, left);
                            break;
                        case GREATER_THAN_EQUALS:
                            matches = s_2.g(right, left);
                            break;
                        case IDENTITY_EQUALS:
                            matches = d2_2.o(left, right);
                            break;
                        case IDENTITY_NOT_EQUALS:
                            matches = !d2_2.o(left, right);
                            break;
                        case LESS_THAN:
                            matches = s_2.f(left, right);
                            break;
                        case LESS_THAN_EQUALS:
                            matches = s_2.g(left, right);
                            break;
                        case NOT_EQUALS:
                            matches = !s_2.d(left, right);
                            break;
                        default:
                            function.a(name);
                            throw null;
                    }
                    // n8 is returned on a match and o8 otherwise.
                    if (matches) {
                        return n_2.n8;
                    }
                    return n_2.o8;
                }
                case 2:
                    switch (d2_2.g(name)) {
                        case APPLY: {
                            // The target, the name and the argument list all come from evaluated
                            // operands. An argument value that is not a list is rejected before
                            // the empty-name check runs.
                            d2_2.l(E_2.APPLY, 3, operands);
                            n_2 target = scope.evaluate((n_2) operands.get(0));
                            String functionName = scope.evaluate((n_2) operands.get(1)).i();
                            n_2 arguments = scope.evaluate((n_2) operands.get(2));
                            if (!(arguments instanceof e_2)) {
                                throw new IllegalArgumentException(Concat.concat("Function arguments for Apply are not a list found ", arguments.getClass().getCanonicalName()));
                            }
                            if (functionName.isEmpty()) {
                                throw new IllegalArgumentException("Function name for apply is undefined");
                            }
                            return target.j(functionName, scope, ((e_2) arguments).v());
                        }
                        case BLOCK:
                            // The block runs in a new child scope, so its declarations do not leak
                            // to the caller.
                            return scope.newChild().evaluateBlock(new e_2(operands));
                        case BREAK:
                            d2_2.l(E_2.BREAK, 0, operands);
                            return n_2.l8;
                        case CASE:
                        case DEFAULT:
                            // The body operand is optional; a missing body, or one that is not a
                            // list, yields i8 without running anything.
                            if (!operands.isEmpty()) {
                                n_2 body = scope.evaluate((n_2) operands.get(0));
                                if (body instanceof e_2) {
                                    return scope.evaluateBlock((e_2) body);
                                }
                            }
                            return n_2.i8;
                        case CONTINUE:
                            d2_2.l(E_2.BREAK, 0, operands);
                            return n_2.k8;
                        case DEFINE_FUNCTION: {
                            d2_2.q(E_2.DEFINE_FUNCTION, 2, operands);
                            // A function without a name is stored under the empty name; in either
                            // case the function value is also returned.
                            o_2 definedFunction = s_2.c(scope, operands);
                            if (definedFunction.a == null) {
                                scope.assign("", definedFunction);
                                return definedFunction;
                            }
                            scope.assign(definedFunction.a, definedFunction);
                            return definedFunction;
                        }
                        case FN:
                            // FN only builds the function value and binds no name.
                            return s_2.c(scope, operands);
                        case IF: {
                            d2_2.q(E_2.IF, 2, operands);
                            // Both branch operands are evaluated before the condition is tested,
                            // and only the chosen block is then run. Only an h_2 result from that
                            // block, such as a return, is passed up; any other result becomes i8.
                            n_2 condition = scope.evaluate((n_2) operands.get(0));
                            n_2 thenBranch = scope.evaluate((n_2) operands.get(1));
                            n_2 elseBranch = null;
                            if (operands.size() > 2) {
                                elseBranch = scope.evaluate((n_2) operands.get(2));
                            }
                            n_2 undefined = n_2.i8;
                            n_2 result;
                            if (condition.a()) {
                                result = scope.evaluateBlock((e_2) thenBranch);
                            } else if (elseBranch != null) {
                                result = scope.evaluateBlock((e_2) elseBranch);
                            } else {
                                result = undefined;
                            }
                            if (result instanceof h_2) {
                                return result;
                            }
                            return undefined;
                        }
                        case QUOTE:
                            return new e_2(operands);
                        case RETURN: {
                            // RETURN with no operand gives m8. With one operand, the value is
                            // wrapped in an h_2 marked return, which the loops and switch below
                            // pass upward.
                            if (operands.isEmpty()) {
                                return n_2.m8;
                            }
                            d2_2.l(E_2.RETURN, 1, operands);
                            n_2 value = scope.evaluate((n_2) operands.get(0));
                            return new h_2("return", value);
                        }
                        case SWITCH: {
                            d2_2.l(E_2.SWITCH, 3, operands);
                            n_2 switchValue = scope.evaluate((n_2) operands.get(0));
                            n_2 caseValues = scope.evaluate((n_2) operands.get(1));
                            n_2 caseBodies = scope.evaluate((n_2) operands.get(2));
                            if (!(caseValues instanceof e_2)) {
                                throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
                            }
                            if (!(caseBodies instanceof e_2)) {
                                throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
                            }
                            e_2 cases = (e_2) caseValues;
                            e_2 bodies = (e_2) caseBodies;
                            // Cases fall through: once one case matches, later bodies run without
                            // their case values being compared, and the short-circuit skips even
                            // evaluating those values. A body ending in break ends the switch with
                            // i8, and any other h_2, such as return, is passed up.
                            boolean matched = false;
                            for (; i < cases.n(); i++) {
                                if (matched || switchValue.equals(scope.evaluate(cases.k(i)))) {
                                    n_2 result = scope.evaluate(bodies.k(i));
                                    if (result instanceof h_2) {
                                        if (!((h_2) result).b.equals("break")) {
                                            return result;
                                        }
                                        return n_2.i8;
                                    }
                                    matched = true;
                                }
                            }
                            // A trailing extra body is the default branch.
                            if (cases.n() + 1 == bodies.n()) {
                                // Example: cases [1, 2], bodies [b1, b2, d] and value 1. b1 runs,
                                // then b2, and then d also runs unless a break stopped the switch
                                // earlier. Only a return or continue from d leaves the switch as a
                                // control value.
                                n_2 result = scope.evaluate(bodies.k(cases.n()));
                                if (result instanceof h_2) {
                                    String kindOfControl = ((h_2) result).b;
                                    if (kindOfControl.equals("return") || kindOfControl.equals("continue")) {
                                        return result;
                                    }
                                }
                            }
                            return n_2.i8;
                        }
                        case TERNARY:
                            d2_2.l(E_2.TERNARY, 3, operands);
                            // Only the chosen branch is evaluated.
                            if (scope.evaluate((n_2) operands.get(0)).a()) {
                                return scope.evaluate((n_2) operands.get(1));
                            }
                            return scope.evaluate((n_2) operands.get(2));
                        default:
                            function.a(name);
                            throw null;
                    }
                case 3:
                    switch (d2_2.g(name)) {
                        case AND: {
                            d2_2.l(E_2.AND, 2, operands);
                            n_2 left = scope.evaluate((n_2) operands.get(0));
                            // AND and OR short-circuit and return the deciding operand itself
                            // rather than a converted boolean; only NOT builds a new f_2.
                            if (!left.a()) {
                                return left;
                            }
                            return scope.evaluate((n_2) operands.get(1));
                        }
                        case NOT: {
                            d2_2.l(E_2.NOT, 1, operands);
                            Boolean negated = !scope.evaluate((n_2) operands.get(0)).a();
                            return new f_2(negated);
                        }
                        case OR: {
                            d2_2.l(E_2.OR, 2, operands);
                            n_2 left = scope.evaluate((n_2) operands.get(0));
                            if (left.a()) {
                                return left;
                            }
                            return scope.evaluate((n_2) operands.get(1));
                        }
                        default:
                            function.a(name);
                            throw null;
                    }
                case 4:
                    switch (d2_2.g(name)) {
                        case FOR_IN: {
                            d2_2.l(E_2.FOR_IN, 3, operands);
                            // The loop-variable operand is checked before any evaluation and must
                            // already be a p_2. The three FOR_IN forms differ only in the number
                            // passed to A_2, and all of them iterate over source.e().
                            if (!(operands.get(0) instanceof p_2)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN must be a string");
                            }
                            String variable = ((n_2) operands.get(0)).i();
                            n_2 source = scope.evaluate((n_2) operands.get(1));
                            n_2 body = scope.evaluate((n_2) operands.get(2));
                            return s_2.b(new A_2(scope, variable, 2), source.e(), body);
                        }
                        case FOR_IN_CONST: {
                            d2_2.l(E_2.FOR_IN_CONST, 3, operands);
                            if (!(operands.get(0) instanceof p_2)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
                            }
                            String variable = ((n_2) operands.get(0)).i();
                            n_2 source = scope.evaluate((n_2) operands.get(1));
                            n_2 body = scope.evaluate((n_2) operands.get(2));
                            return s_2.b(new A_2(scope, variable, 0), source.e(), body);
                        }
                        case FOR_IN_LET: {
                            d2_2.l(E_2.FOR_IN_LET, 3, operands);
                            if (!(operands.get(0) instanceof p_2)) {
                                throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
                            }
                            String variable = ((n_2) operands.get(0)).i();
                            n_2 source = scope.evaluate((n_2) operands.get(1));
                            n_2 body = scope.evaluate((n_2) operands.get(2));
                            return s_2.b(new A_2(scope, variable, 1), source.e(), body);
                        }
                        case FOR_LET: {
                            d2_2.l(E_2.FOR_LET, 4, operands);
                            // The initializer must evaluate to a list of names. The current value
                            // of each name is copied from scope into a child scope before the
                            // first test.
                            n_2 initializer = scope.evaluate((n_2) operands.get(0));
                            if (!(initializer instanceof e_2)) {
                                throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
                            }
                            e_2 variables = (e_2) initializer;
                            n_2 condition = (n_2) operands.get(1);
                            n_2 update = (n_2) operands.get(2);
                            n_2 body = scope.evaluate((n_2) operands.get(3));
                            Scope loopScope = scope.newChild();
                            for (int index = 0; index < variables.n(); index++) {
                                String variable = variables.k(index).i();
                                loopScope.assign(variable, scope.lookup(variable));
                            }
                            while (scope.evaluate(condition).a()) {
                                n_2 result = scope.evaluateBlock((e_2) body);
                                if (result instanceof h_2) {
                                    h_2 control = (h_2) result;
                                    if ("break".equals(control.b)) {
                                        break;
                                    }
                                    if ("return".equals(control.b)) {
                                        return control;
                                    }
                                }
                                // Each iteration gets a fresh scope seeded with the previous values.
                                Scope nextScope = scope.newChild();
                                // Each name is copied from the previous iteration's scope into the
                                // new one, and then the update runs there. Break exits the loop,
                                // return is passed up, and any other control value simply goes on
                                // to the update.
                                for (int index = 0; index < variables.n(); index++) {
                                    String variable = variables.k(index).i();
                                    nextScope.assign(variable, loopScope.lookup(variable));
                                }
                                nextScope.evaluate(update);
                                loopScope = nextScope;
                            }
                            return n_2.i8;
                        }
                        case FOR_OF: {
                            // The FOR_OF forms differ from FOR_IN by passing the evaluated source
                            // itself to s_2.e, rather than source.e() to s_2.b; the number given
                            // to A_2 again separates the three forms.
                            d2_2.l(E_2.FOR_OF, 3, operands);
                            if (!(operands.get(0) instanceof p_2)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
                            }
                            String variable = ((n_2) operands.get(0)).i();
                            n_2 source = scope.evaluate((n_2) operands.get(1));
                            n_2 body = scope.evaluate((n_2) operands.get(2));
                            return s_2.e(new A_2(scope, variable, 2), source, body);
                        }
                        case FOR_OF_CONST: {
                            d2_2.l(E_2.FOR_OF_CONST, 3, operands);
                            if (!(operands.get(0) instanceof p_2)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
                            }
                            String variable = ((n_2) operands.get(0)).i();
                            n_2 source = scope.evaluate((n_2) operands.get(1));
                            n_2 body = scope.evaluate((n_2) operands.get(2));
                            return s_2.e(new A_2(scope, variable, 0), source, body);
                        }
                        case FOR_OF_LET: {
                            d2_2.l(E_2.FOR_OF_LET, 3, operands);
                            if (!(operands.get(0) instanceof p_2)) {
                                throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
                            }
                            String variable = ((n_2) operands.get(0)).i();
                            n_2 source = scope.evaluate((n_2) operands.get(1));
                            n_2 body = scope.evaluate((n_2) operands.get(2));
                            return s_2.e(new A_2(scope, variable, 1), source, body);
                        }
                        case WHILE: {
                            // The operands are the condition, the update, the first-pass condition
                            // and the body. The body runs once if the first-pass condition holds,
                            // with no update after that pass. It then repeats while the condition
                            // holds, with the update run after each pass. Break ends the loop with
                            // i8, and return is passed up.
                            d2_2.l(E_2.WHILE, 4, operands);
                            n_2 condition = (n_2) operands.get(0);
                            n_2 update = (n_2) operands.get(1);
                            n_2 firstCondition = (n_2) operands.get(2);
                            n_2 body = scope.evaluate((n_2) operands.get(3));
                            if (scope.evaluate(firstCondition).a()) {
                                n_2 result = scope.evaluateBlock((e_2) body);
                                if (result instanceof h_2) {
                                    h_2 control = (h_2) result;
                                    if ("break".equals(control.b)) {
                                        return n_2.i8;
                                    }
                                    if ("return".equals(control.b)) {
                                        return control;
                                    }
                                }
                            }
                            while (scope.evaluate(condition).a()) {
                                n_2 result = scope.evaluateBlock((e_2) body);
                                if (result instanceof h_2) {
                                    h_2 control = (h_2) result;
                                    if ("break".equals(control.b)) {
                                        break;
                                    }
                                    if ("return".equals(control.b)) {
                                        return control;
                                    }
                                }
                                scope.evaluate(update);
                            }
                            return n_2.i8;
                        }
                        default:
                            function.a(name);
                            throw null;
                    }
                case 5:
                    switch (d2_2.g(name)) {
                        case ADD: {
                            d2_2.l(E_2.ADD, 2, operands);
                            n_2 left = scope.evaluate((n_2) operands.get(0));
                            n_2 right = scope.evaluate((n_2) operands.get(1));
                            // Numeric addition applies only when neither side is an i_2 or a p_2.
                            // If either side is, both sides are turned into text with i() and
                            // joined, so a number plus a p_2 gives text.
                            if (!(left instanceof i_2) && !(left instanceof p_2)
                                    && !(right instanceof i_2) && !(right instanceof p_2)) {
                                double doubleValue = left.f();
                                Double d = right.f() + doubleValue;
                                return new g_2(d);
                            }
                            return new p_2(com.applovin.impl.A_2.o(left.i(), right.i()));
                        }
                        case DIVIDE: {
                            d2_2.l(E_2.DIVIDE, 2, operands);
                            // Division and modulus follow Java double rules: dividing by zero
                            // gives Infinity or NaN rather than an error, and -7 modulo 3 gives
                            // -1.0, because the result takes the sign of the left operand.
                            Double d = scope.evaluate((n_2) operands.get(0)).f() / scope.evaluate((n_2) operands.get(1)).f();
                            return new g_2(d);
                        }
                        case MODULUS: {
                            d2_2.l(E_2.MODULUS, 2, operands);
                            Double d = scope.evaluate((n_2) operands.get(0)).f() % scope.evaluate((n_2) operands.get(1)).f();
                            return new g_2(d);
                        }
                        case MULTIPLY: {
                            d2_2.l(E_2.MULTIPLY, 2, operands);
                            Double d = scope.evaluate((n_2) operands.get(0)).f() * scope.evaluate((n_2) operands.get(1)).f();
                            return new g_2(d);
                        }
                        case NEGATE: {
                            d2_2.l(E_2.NEGATE, 1, operands);
                            Double d = scope.evaluate((n_2) operands.get(0)).f() * -1.0;
                            return new g_2(d);
                        }
                        case POST_DECREMENT:
                        case POST_INCREMENT: {
                            // The post forms take two operands and return the value of the first,
                            // which is evaluated before the second carries out the update. The pre
                            // forms take one operand and return its value.
                            d2_2.m(name, 2, operands);
                            n_2 previous = scope.evaluate((n_2) operands.get(0));
                            scope.evaluate((n_2) operands.get(1));
                            return previous;
                        }
                        case PRE_DECREMENT:
                        case PRE_INCREMENT:
                            d2_2.m(name, 1, operands);
                            return scope.evaluate((n_2) operands.get(0));
                        case SUBTRACT: {
                            d2_2.l(E_2.SUBTRACT, 2, operands);
                            n_2 left = scope.evaluate((n_2) operands.get(0));
                            // Subtraction is done as addition of the negated right operand, so 5
                            // minus 3 is computed as 5 + (-3) = 2.
                            double negatedRight = scope.evaluate((n_2) operands.get(1)).f() * -1.0;
                            Double d = left.f() + negatedRight;
                            return new g_2(d);
                        }
                        default:
                            function.a(name);
                            throw null;
                    }
                case 6: {
                    // Names that are neither built-in operators nor registered functions are
                    // looked up as user commands. The name must be non-empty and defined in scope,
                    // and its value must be a j_2, which receives the operands unevaluated.
                    if (name == null || name.isEmpty() || !scope.isDefined(name)) {
                        throw new IllegalArgumentException(Concat.concat("Command not found: ", name));
                    }
                    n_2 command = scope.lookup(name);
                    if (!(command instanceof j_2)) {
                        throw new IllegalArgumentException(com.applovin.impl.A_2.p("Function ", name, " is not defined"));
                    }
                    return ((j_2) command).b(scope, operands);
                }
                default:
                    switch (d2_2.g(name)) {
                        case ASSIGN: {
                            d2_2.l(E_2.ASSIGN, 2, operands);
                            // The target is evaluated, so the variable name may be computed, but
                            // it must evaluate to a p_2 that names an already-defined variable;
                            // ASSIGN never declares a variable.
                            n_2 target = scope.evaluate((n_2) operands.get(0));
                            if (!(target instanceof p_2)) {
                                throw new IllegalArgumentException(Concat.concat("Expected string for assign var. got ", target.getClass().getCanonicalName()));
                            }
                            if (!scope.isDefined(target.i())) {
                                throw new IllegalArgumentException(Concat.concat("Attempting to assign undefined value ", target.i()));
                            }
                            n_2 value = scope.evaluate((n_2) operands.get(1));
                            scope.assign(target.i(), value);
                            return value;
                        }
                        case CONST:
                            d2_2.q(E_2.CONST, 2, operands);
                            // Operands come in name-and-value pairs, so four operands declare two
                            // constants and three operands are rejected. Each name is recorded in
                            // scope.constants right after it is declared.
                            if (operands.size() % 2 != 0) {
                                throw new IllegalArgumentException(Strings.joinCount("CONST requires an even number of arguments, found ", operands.size()));
                            }
                            for (; i < operands.size() - 1; i += 2) {
                                n_2 constName = scope.evaluate((n_2) operands.get(i));
                                if (!(constName instanceof p_2)) {
                                    throw new IllegalArgumentException(Concat.concat("Expected string for const name. got ", constName.getClass().getCanonicalName()));
                                }
                                String constKey = constName.i();
                                scope.declare(constKey, scope.evaluate((n_2) operands.get(i + 1)));
                                ((Map) scope.constants).put(constKey, Boolean.TRUE);
                            }
                            return n_2.i8;
                        case CREATE_ARRAY: {
                            // Elements are evaluated in order and stored at indices 0, 1, 2 and
                            // onward. A control value, such as a return inside an element, is
                            // refused.
                            if (operands.isEmpty()) {
                                return new e_2();
                            }
                            e_2 array = new e_2();
                            for (n_2 element : (ArrayList<n_2>) operands) {
                                n_2 value = scope.evaluate(element);
                                if (value instanceof h_2) {
                                    throw new IllegalStateException("Failed to evaluate array element");
                                }
                                array.s(i, value);
                                i++;
                            }
                            return array;
                        }
                        case CREATE_OBJECT: {
                            if (operands.isEmpty()) {
                                return new m_2();
                            }
                            // Operands alternate between key and value, and keys are stored by
                            // their i() text, so a numeric key becomes a string key. An odd count
                            // is rejected before any entry is evaluated.
                            if (operands.size() % 2 != 0) {
                                throw new IllegalArgumentException(Strings.joinCount("CREATE_OBJECT requires an even number of arguments, found ", operands.size()));
                            }
                            m_2 object = new m_2();
                            for (; i < operands.size() - 1; i += 2) {
                                n_2 key = scope.evaluate((n_2) operands.get(i));
                                n_2 value = scope.evaluate((n_2) operands.get(i + 1));
                                if (key instanceof h_2 || value instanceof h_2) {
                                    throw new IllegalStateException("Failed to evaluate map entry");
                                }
                                object.d(key.i(), value);
                            }
                            return object;
                        }
                        case EXPRESSION_LIST: {
                            d2_2.q(E_2.EXPRESSION_LIST, 1, operands);
                            n_2 result = n_2.i8;
                            // Every expression runs and the last result is returned; a control
                            // value anywhere in the list is refused.
                            for (; i < operands.size(); i++) {
                                result = scope.evaluate((n_2) operands.get(i));
                                if (result instanceof h_2) {
                                    throw new IllegalStateException("ControlValue cannot be in an expression list");
                                }
                            }
                            return result;
                        }
                        case GET: {
                            d2_2.l(E_2.GET, 1, operands);
                            n_2 variable = scope.evaluate((n_2) operands.get(0));
                            if (!(variable instanceof p_2)) {
                                throw new IllegalArgumentException(Concat.concat("Expected string for get var. got ", variable.getClass().getCanonicalName()));
                            }
                            return scope.lookup(variable.i());
                        }
                        case GET_INDEX:
                        case GET_PROPERTY: {
                            // GET_INDEX shares this code. Lists take numeric keys, i_2 targets
                            // look the key up by its text, and p_2 targets answer length or a
                            // single character; every other combination of target and key gives
                            // i8. Example: for the text abc, key 1 gives b and key 5 gives i8.
                            d2_2.l(E_2.GET_PROPERTY, 2, operands);
                            n_2 target = scope.evaluate((n_2) operands.get(0));
                            n_2 key = scope.evaluate((n_2) operands.get(1));
                            if (target instanceof e_2 && d2_2.s(key)) {
                                return ((e_2) target).k(key.f().intValue());
                            }
                            if (target instanceof i_2) {
                                return ((i_2) target).g(key.i());
                            }
                            if (target instanceof p_2) {
                                if ("length".equals(key.i())) {
                                    Double d = (double) target.i().length();
                                    return new g_2(d);
                                }
                                if (d2_2.s(key) && key.f() < target.i().length()) {
                                    return new p_2(String.valueOf(target.i().charAt(key.f().intValue())));
                                }
                            }
                            return n_2.i8;
                        }
                        case NULL:
                            d2_2.l(E_2.NULL, 0, operands);
                            return n_2.j8;
                        case SET_PROPERTY: {
                            d2_2.l(E_2.SET_PROPERTY, 3, operands);
                            n_2 target = scope.evaluate((n_2) operands.get(0));
                            n_2 key = scope.evaluate((n_2) operands.get(1));
                            n_2 value = scope.evaluate((n_2) operands.get(2));
                            // i8 and j8 targets refuse any assignment. A list needs a g_2 key, and
                            // an i_2 takes the key by its text. For any other target nothing is
                            // stored, yet the value is still returned.
                            if (target == n_2.i8 || target == n_2.j8) {
                                throw new IllegalStateException(Concat.concatAll("Can't set property ", key.i(), " of ", target.i()));
                            }
                            if (target instanceof e_2 && key instanceof g_2) {
                                ((e_2) target).s(key.f().intValue(), value);
                                return value;
                            }
                            if (target instanceof i_2) {
                                ((i_2) target).d(key.i(), value);
                            }
                            return value;
                        }
                        case TYPEOF: {
                            d2_2.l(E_2.TYPEOF, 1, operands);
                            n_2 value = scope.evaluate((n_2) operands.get(0));
                            String typeName;
                            // Value classes are tested in this order. q_2 and h_2 are refused, and
                            // any other value, such as a list, reports object.
                            if (value instanceof t_2) {
                                typeName = "undefined";
                            } else if (value instanceof f_2) {
                                typeName = "boolean";
                            } else if (value instanceof g_2) {
                                typeName = "number";
                            } else if (value instanceof p_2) {
                                typeName = "string";
                            } else if (value instanceof o_2) {
                                typeName = "function";
                            } else {
                                if (value instanceof q_2 || value instanceof h_2) {
                                    throw new IllegalArgumentException(String.format("Unsupported value type %s in typeof", value));
                                }
                                typeName = "object";
                            }
                            return new p_2(typeName);
                        }
                        case UNDEFINED:
                            d2_2.l(E_2.UNDEFINED, 0, operands);
                            return n_2.i8;
                        case VAR:
                            d2_2.q(E_2.VAR, 1, operands);
                            // Each name must evaluate to a p_2 and is declared with the value i8;
                            // the statement itself yields i8.
                            for (n_2 element : (ArrayList<n_2>) operands) {
                                n_2 variable = scope.evaluate(element);
                                if (!(variable instanceof p_2)) {
                                    throw new IllegalArgumentException(Concat.concat("Expected string for var name. got ", variable.getClass().getCanonicalName()));
                                }
                                scope.declare(variable.i(), n_2.i8);
                            }
                            return n_2.i8;
                        default:
                            function.a(name);
                            throw null;
                    }
            }
        }
        return call;
    }

}
