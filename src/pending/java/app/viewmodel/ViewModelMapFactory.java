/*
 * Builds view models from a ComponentHolder's components, one per create call. Each call stores a
 * fresh SavedStateHandle from the extras in the holder, builds a ViewModelImpl from the holder's
 * components, and collects its 45 switching providers into a map keyed by name. The requested
 * class is then built from its provider or, on the assisted path, from a creation callback in the
 * extras; mismatches throw. The result gets a closeable that runs disposeAll on a new
 * MainThreadDisposables.
 */
package app.viewmodel;

import A7.n_2;

import app.di2.AppComponent;
import app.di2.ComponentImpl;
import app.di2.ViewModelImpl;

import app.inject.ComponentHolder;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.Closeable;

import kotlin.jvm.functions.Function1;

import td.G_2;

import x5.m_2;

public final class ViewModelMapFactory implements ViewModelProvider.Factory {
    public final ComponentHolder holder;

    public ViewModelMapFactory(ComponentHolder componentHolder) {
        this.holder = componentHolder;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass, CreationExtras creationExtras) {
        MainThreadDisposables mainThreadDisposables = new MainThreadDisposables();
        // A fresh handle is made from the extras on every call.
        SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(creationExtras);
        ComponentHolder holder = this.holder;
        handle.getClass();
        // Replaces the holder's handle on every call, so the ViewModelImpl below gets the handle
        // for this request; the getClass call first throws NullPointerException if the handle is
        // null.
        holder.savedStateHandle = handle;
        AppComponent appComponent = (AppComponent) holder.singletonComponent;
        ComponentImpl componentImpl = (ComponentImpl) holder.retainedComponent;
        ViewModelImpl impl = new ViewModelImpl(appComponent, componentImpl, (SavedStateHandle) holder.savedStateHandle);
        // The lookup must return a ViewModelImpl; getClass on the next line throws
        // NullPointerException if it returns null.
        ViewModelImpl viewModelImpl = (ViewModelImpl) ((ViewModelLookup) J2.i_2.O(ViewModelLookup.class, impl));
        viewModelImpl.getClass();
        G_2.m(45, "expectedSize");
        // Capacity 45 equals the number of entries added below; keep the two in step.
        n_2 builder = new n_2(45);
        builder.m("C9.G", viewModelImpl.switchingProvider0);
        builder.m("o9.m", viewModelImpl.switchingProvider1);
        builder.m("p9.p", viewModelImpl.switchingProvider2);
        builder.m("h8.k", viewModelImpl.switchingProvider3);
        builder.m("ea.C", viewModelImpl.switchingProvider4);
        builder.m("ga.S", viewModelImpl.switchingProvider5);
        builder.m("c8.h", viewModelImpl.switchingProvider6);
        builder.m("f9.h", viewModelImpl.switchingProvider7);
        builder.m("r9.K", viewModelImpl.switchingProvider8);
        builder.m("t9.h", viewModelImpl.switchingProvider9);
        builder.m("M9.w", viewModelImpl.switchingProvider10);
        builder.m("a9.l0", viewModelImpl.switchingProvider11);
        builder.m("r8.c", viewModelImpl.switchingProvider12);
        builder.m("Na.a", viewModelImpl.switchingProvider13);
        builder.m("D9.m", viewModelImpl.switchingProvider14);
        builder.m("ja.o", viewModelImpl.switchingProvider15);
        builder.m("h8.l", viewModelImpl.switchingProvider16);
        builder.m("S9.k", viewModelImpl.switchingProvider17);
        builder.m("m8.w", viewModelImpl.switchingProvider18);
        builder.m("b8.c0", viewModelImpl.switchingProvider19);
        builder.m("G9.m0", viewModelImpl.switchingProvider20);
        builder.m("f9.q", viewModelImpl.switchingProvider21);
        builder.m("p8.e", viewModelImpl.switchingProvider22);
        builder.m("q8.f", viewModelImpl.switchingProvider23);
        builder.m("r8.x", viewModelImpl.switchingProvider24);
        builder.m("w9.t", viewModelImpl.switchingProvider25);
        builder.m("x9.x", viewModelImpl.switchingProvider26);
        builder.m("Na.b", viewModelImpl.switchingProvider27);
        builder.m("sa.X", viewModelImpl.switchingProvider28);
        builder.m("z9.f0", viewModelImpl.switchingProvider29);
        builder.m("s8.x", viewModelImpl.switchingProvider30);
        builder.m("ua.D", viewModelImpl.switchingProvider31);
        builder.m("A9.z", viewModelImpl.switchingProvider32);
        builder.m("h9.m", viewModelImpl.switchingProvider33);
        builder.m("F9.o", viewModelImpl.switchingProvider34);
        builder.m("u8.h", viewModelImpl.switchingProvider35);
        builder.m("E9.P", viewModelImpl.switchingProvider36);
        builder.m("ka.m", viewModelImpl.switchingProvider37);
        builder.m("ja.r", viewModelImpl.switchingProvider38);
        builder.m("qa.k", viewModelImpl.switchingProvider39);
        builder.m("wa.N", viewModelImpl.switchingProvider40);
        builder.m("g8.f", viewModelImpl.switchingProvider41);
        builder.m("H9.j", viewModelImpl.switchingProvider42);
        builder.m("j9.b", viewModelImpl.switchingProvider43);
        builder.m("Na.c", viewModelImpl.switchingProvider44);
        // The map is rebuilt on every create call; keys are matched against the requested class's
        // getName().
        m_2 viewModelProviders = builder.d();
        // modelClass is first read here, so a null class fails only after the map is built.
        if (modelClass == null) {
            throw new IllegalArgumentException("Key must be a class");
        }
        Xf.a_2 provider = (Xf.a_2) viewModelProviders.get(modelClass.getName());
        // Assisted view models are built by a creation callback passed in the extras.
        Function1 function1 = (Function1) creationExtras.get(DelegatingViewModelFactory.ASSISTED_KEY);
        ((ViewModelLookup) J2.i_2.O(ViewModelLookup.class, impl)).getClass();
        // A non-null entry for the class in m_2.z selects the assisted path; null selects the
        // provider path.
        Object obj = m_2.z.get(modelClass);
        ViewModel viewModel;
        // Trace: no assisted entry and no callback uses provider.get(); a callback here, or no
        // provider, throws IllegalStateException.
        if (obj == null) {
            if (function1 != null) {
                throw new IllegalStateException("Found creation callback but class " + modelClass.getName() + " does not have an assisted factory specified in @HiltViewModel.");
            }
            if (provider == null) {
                throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + modelClass.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }
            viewModel = (ViewModel) provider.get();
        } else {
            // On the assisted path a provider entry too raises AssertionError, a missing callback
            // raises IllegalStateException, else the callback receives the m_2.z entry.
            if (provider != null) {
                throw new AssertionError("Found the @HiltViewModel-annotated class " + modelClass.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
            }
            if (function1 == null) {
                throw new IllegalStateException("Found @HiltViewModel-annotated class " + modelClass.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
            }
            viewModel = (ViewModel) function1.invoke(obj);
        }
        // Ties disposeAll to the view model's closing, so closing it off the main thread throws
        // IllegalStateException.
        viewModel.addCloseable((Closeable) mainThreadDisposables::disposeAll);
        return viewModel;
    }
}
