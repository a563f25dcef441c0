/*
 * Wires the checkout flow's object graph once, in the constructor. The caller's session,
 * parcelables, cart id, contexts, saved state, options, flag and pending item are each wrapped by
 * InstanceProvider.of, and composite nodes are then built from providers created on earlier lines.
 * Most composites pass through Memoizer.memoize. A few, such as modeProvider, cardStateFactory,
 * cardStateObserver and transformProvider, stay unwrapped and feed other nodes directly. The graph
 * converges on authStateProvider, whose AuthState receives this object itself plus the scoped
 * state, use case, navigation and options providers.
 */
package app.checkout3;

import app.usecase.CheckoutUseCaseFactory;

import app.session.SessionFactory;

import app.state.StateResolver;
import app.state.TransformProvider;

import app.inject.InstanceProvider;
import app.inject.Memoizer;
import app.inject.Provider2;
import app.inject.ProviderList;

import app.mode.ModeProvider;

import app.scope.ScopedProvider;

import app.navigation.NavigationEffects;

import app.cardstate.CardStateFactory;
import app.cardstate.CardStateObserver;

import app.coroutine.state.MemoProvider;

import app.core.TaggedHolder;

import app.flow.factory.OffsetProvider;
import app.flow.factory.PairProvider;
import app.flow.factory.ProviderWrapper;
import app.flow.factory.SwitchProvider;
import app.flow.factory.ZipProvider;

import app.layout.LayoutProvider;

import app.paymentresult.ResultWrapper;

import paymentsheet.PaymentOptions;
import paymentsheet.PaymentParcelable;
import paymentsheet.PaymentScreenSupplier;
import paymentsheet.PaymentSession;
import paymentsheet.PendingItem;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds and holds the provider graph for the checkout flow.
 */
public final class CheckoutDependencies {
    /**
     * The raw constructor inputs session, appContext, paymentParcelable, savedStateHandle and
     * paymentOptions are kept alongside their providers.
     */
    public final PaymentSession session;
    public final Application appContext;
    public final PaymentParcelable paymentParcelable;
    public final SavedStateHandle savedStateHandle;
    public final PaymentOptions paymentOptions;
    public final InstanceProvider savedStateHandleProvider;
    /**
     * A memoized ZipProvider over the saved state handle and the pending item. The pending item
     * has no field of its own and is reachable only through this provider.
     */
    public final Provider2 combinedStateProvider;
    public final InstanceProvider sessionProvider;
    /**
     * Wraps the application argument, which is a separate input from appContext even though both
     * are Application; appContextProvider wraps appContext.
     */
    public final InstanceProvider applicationProvider;
    public final InstanceProvider paymentParcelableProvider;
    public final InstanceProvider secondaryParcelableProvider;
    public final InstanceProvider appContextProvider;
    public final Provider2 xsmallStyleProvider;
    public final Provider2 xxlargeStyleProvider;
    /**
     * An unmemoized CardStateFactory that is passed directly to cardStateObserver,
     * combinedModeProvider, stateResolverProvider and the checkout use case factory.
     */
    public final CardStateFactory cardStateFactory;
    public final Provider2 titleStyleProvider;
    public final Provider2 titleWrapperProvider;
    public final ModeProvider modeProvider;
    public final CardStateObserver cardStateObserver;
    public final Provider2 cachedModeProvider;
    public final Provider2 xlargeStyleProvider;
    public final Provider2 combinedModeProvider;
    public final Provider2 sessionFactoryProvider;
    public final Provider2 mediumStyleProvider;
    public final Provider2 stateResolverProvider;
    public final TransformProvider transformProvider;
    public final Provider2 memoizedTransformProvider;
    public final Provider2 pairSwitchProvider;
    public final Provider2 memoProvider;
    public final Provider2 sessionWrapperProvider;
    public final Provider2 applicationOffsetProvider;
    public final Provider2 transformedStateProvider;
    /**
     * A provider of this very instance; it is passed only to AuthState near the end of the
     * constructor.
     */
    public final InstanceProvider selfProvider;
    public final SwitchProvider transformSwitchProvider;
    public final InstanceProvider cartIdProvider;
    public final LayoutProvider cartIdHolder;
    public final StateResolver cartStateResolver;
    public final InstanceProvider resultWrapperProvider;
    public final InstanceProvider absentProvider;
    public final ScopedProvider cartStateHolder;
    public final ProviderWrapper transformWrapper;
    public final ScopedProvider scopedStateProvider;
    public final Provider2 checkoutUseCaseProvider;
    public final Provider2 cardStateObserverProvider;
    public final Provider2 navigationEffectsProvider;
    public final InstanceProvider paymentOptionsProvider;
    public final Provider2 authStateProvider;
    public final Provider2 screenSupplierProvider;

    /**
     * Of the two Application arguments, appContext feeds appContextProvider and the card state,
     * memo and use case nodes. The other, application, feeds applicationProvider, the session
     * factory and the application offset and wrapper nodes. cartId enters the graph only through
     * cartIdProvider, and flag only through AuthState.
     */
    public CheckoutDependencies(PaymentSession session, PaymentParcelable paymentParcelable,
            PaymentParcelable secondaryParcelable, String cartId, Application appContext,
            SavedStateHandle savedStateHandle, Application application, Boolean flag,
            PaymentOptions paymentOptions, PendingItem pendingItem) {
        this.session = session;
        this.appContext = appContext;
        this.paymentParcelable = paymentParcelable;
        this.savedStateHandle = savedStateHandle;
        this.paymentOptions = paymentOptions;
        // These statements must keep their order. Each node takes providers assigned on earlier
        // lines, and Java rejects reading a blank final field or a local before it is assigned.
        savedStateHandleProvider = InstanceProvider.of(savedStateHandle);
        InstanceProvider pendingItemProvider = InstanceProvider.of(pendingItem);
        combinedStateProvider = Memoizer.memoize(new ZipProvider(savedStateHandleProvider, pendingItemProvider, 2));
        sessionProvider = InstanceProvider.of(session);
        applicationProvider = InstanceProvider.of(application);
        paymentParcelableProvider = InstanceProvider.of(paymentParcelable);
        secondaryParcelableProvider = InstanceProvider.of(secondaryParcelable);
        this.appContextProvider = InstanceProvider.of(appContext);
        xsmallStyleProvider = Memoizer.memoize(CheckoutStyles.xsmallStyle);
        xxlargeStyleProvider = Memoizer.memoize(CheckoutStyles.xxlargeStyle);
        cardStateFactory = new CardStateFactory(this.appContextProvider, paymentParcelableProvider, xxlargeStyleProvider, 0);
        titleStyleProvider = Memoizer.memoize(CheckoutStyles.titleStyle);
        titleWrapperProvider = Memoizer.memoize(new ProviderWrapper(titleStyleProvider, 13));
        // xsmall is the same object as xsmallStyleProvider. The three ModeProvider instances built
        // from here on take different inputs and trailing integers, and only cachedModeProvider
        // and combinedModeProvider are memoized.
        Provider2 xsmall = xsmallStyleProvider;
        modeProvider = new ModeProvider(titleWrapperProvider, xsmall, 0);
        this.cardStateObserver = new CardStateObserver(this.appContextProvider, paymentParcelableProvider, xsmall,
                xxlargeStyleProvider, cardStateFactory, modeProvider, titleWrapperProvider, 0);
        cachedModeProvider = Memoizer.memoize(new ModeProvider(titleWrapperProvider, xsmall, 3));
        xlargeStyleProvider = Memoizer.memoize(CheckoutStyles.xlargeStyle);
        combinedModeProvider = Memoizer.memoize(new ModeProvider(modeProvider, cardStateFactory, 1));
        sessionFactoryProvider = Memoizer.memoize(new SessionFactory(applicationProvider, paymentParcelableProvider,
                secondaryParcelableProvider, this.cardStateObserver, cachedModeProvider, xsmallStyleProvider,
                xlargeStyleProvider, combinedModeProvider, 0));
        mediumStyleProvider = Memoizer.memoize(CheckoutStyles.mediumStyle);
        stateResolverProvider = Memoizer.memoize(new StateResolver(modeProvider, cardStateFactory, combinedModeProvider,
                xsmallStyleProvider, titleWrapperProvider, mediumStyleProvider));
        // transformProvider is kept both raw and memoized. memoizedTransformProvider feeds
        // transformedStateProvider, transformWrapper, cardStateObserverProvider and AuthState,
        // while transformSwitchProvider wraps the raw instance.
        transformProvider = new TransformProvider(combinedStateProvider, sessionProvider, sessionFactoryProvider,
                stateResolverProvider, combinedModeProvider, 3);
        memoizedTransformProvider = Memoizer.memoize(transformProvider);
        PairProvider pairProvider = new PairProvider(sessionProvider, titleWrapperProvider, 2);
        pairSwitchProvider = Memoizer.memoize(new SwitchProvider(pairProvider, 10));
        memoProvider = Memoizer.memoize(new MemoProvider(this.appContextProvider, xxlargeStyleProvider, modeProvider, 0));
        sessionWrapperProvider = Memoizer.memoize(new ProviderWrapper(sessionProvider, 12));
        applicationOffsetProvider = Memoizer.memoize(new OffsetProvider(applicationProvider, 20));
        ProviderWrapper applicationWrapper = new ProviderWrapper(applicationProvider, 1);
        transformedStateProvider = Memoizer.memoize(new TransformProvider(sessionWrapperProvider, memoizedTransformProvider,
                applicationOffsetProvider, combinedModeProvider, applicationWrapper, 4));
        // Hands out this object while the constructor is still running; AuthState, built near the
        // end, is the node that receives it.
        selfProvider = InstanceProvider.of(this);
        transformSwitchProvider = new SwitchProvider(transformProvider, 11);
        cartIdProvider = InstanceProvider.of(cartId);
        cartIdHolder = new LayoutProvider(cartIdProvider, 0);
        Provider2 smallStyleProvider = Memoizer.memoize(CheckoutStyles.smallStyle);
        // A second, unmemoized StateResolver that combines the card state observer, combined mode,
        // cart id holder, small style and both parcelables; it is placed inside cartStateHolder.
        cartStateResolver = new StateResolver(this.cardStateObserver, combinedModeProvider, cartIdHolder, smallStyleProvider,
                paymentParcelableProvider, secondaryParcelableProvider);
        // The ResultWrapper is created right here and wrapped as a fixed instance, not behind a
        // memoizing provider.
        TaggedHolder taggedHolder = new TaggedHolder(titleStyleProvider, xxlargeStyleProvider, false, 22);
        resultWrapperProvider = InstanceProvider.of(new ResultWrapper(taggedHolder));
        absentProvider = InstanceProvider.absent;
        Provider2 contextOffsetProvider = Memoizer.memoize(new OffsetProvider(this.appContextProvider, 21));
        cartStateHolder = new ScopedProvider(cartStateResolver, resultWrapperProvider, absentProvider, contextOffsetProvider);
        transformWrapper = new ProviderWrapper(memoizedTransformProvider, 5);
        int defaultSize = ProviderList.defaultSize;
        // Capacity 3 matches the three providers added next. ProviderList receives them in the
        // order transform switch, cart state holder, transform wrapper, together with an empty
        // second list.
        List list = new ArrayList<>(3);
        List emptyList = Collections.emptyList();
        list.add(transformSwitchProvider);
        list.add(cartStateHolder);
        list.add(transformWrapper);
        ProviderList providerList = new ProviderList(list, emptyList);
        SwitchProvider listSwitchProvider = new SwitchProvider(providerList, 4);
        // Wraps the list switch with the saved state handle, combined mode and extra small style
        // providers, and goes unmemoized into AuthState.
        scopedStateProvider = new ScopedProvider(listSwitchProvider, savedStateHandleProvider, combinedModeProvider,
                xsmallStyleProvider);
        Provider2 largeStyleProvider = Memoizer.memoize(CheckoutStyles.largeStyle);
        // contextProvider and xsmallProvider alias the appContextProvider and xsmallStyleProvider
        // fields. styleCardStateFactory is a second CardStateFactory that only the use case
        // factory receives.
        InstanceProvider contextProvider = this.appContextProvider;
        Provider2 xsmallProvider = xsmallStyleProvider;
        CardStateFactory styleCardStateFactory = new CardStateFactory(contextProvider, xsmallProvider, titleWrapperProvider, 2);
        OffsetProvider cartIdOffsetProvider = new OffsetProvider(cartIdProvider, 22);
        ProviderWrapper contextWrapper = new ProviderWrapper(contextProvider, 4);
        checkoutUseCaseProvider = Memoizer.memoize(new CheckoutUseCaseFactory(contextProvider, largeStyleProvider,
                modeProvider, styleCardStateFactory, cardStateFactory, mediumStyleProvider, cartIdOffsetProvider,
                xsmallProvider, contextWrapper));
        // A memoized CardStateObserver, separate from the raw cardStateObserver field, built from
        // the session and transform providers rather than the context and style ones.
        cardStateObserverProvider = Memoizer.memoize(new CardStateObserver(sessionWrapperProvider, transformedStateProvider,
                applicationOffsetProvider, memoizedTransformProvider, sessionProvider, combinedModeProvider,
                xsmallStyleProvider, 1));
        navigationEffectsProvider = Memoizer.memoize(NavigationEffects.instance);
        paymentOptionsProvider = InstanceProvider.of(paymentOptions);
        InstanceProvider flagProvider = InstanceProvider.of(flag);
        // AuthState takes twelve providers drawn from nearly every branch of the graph, so it can
        // only be built once all of them exist.
        authStateProvider = Memoizer.memoize(new AuthState(selfProvider, scopedStateProvider, memoizedTransformProvider,
                combinedStateProvider, checkoutUseCaseProvider, sessionProvider, cardStateObserverProvider,
                pairSwitchProvider, navigationEffectsProvider, savedStateHandleProvider, paymentOptionsProvider,
                flagProvider));
        screenSupplierProvider = Memoizer.memoize(PaymentScreenSupplier.instance);
    }
}
