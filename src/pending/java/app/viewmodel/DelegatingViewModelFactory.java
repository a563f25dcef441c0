/*
 * Routes ViewModel creation between two factories: classes whose key is in the injected provider
 * map go to a ViewModelMapFactory built over a ComponentHolder, all others to the fallback factory
 * the caller supplies. fromActivity assembles these parts from the activity's ViewModelMapModule,
 * and both create overloads apply the same routing rule.
 */
package app.viewmodel;

import Pf.f_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.di2.ViewModelMapModule;

import app.inject.ComponentHolder;

public final class DelegatingViewModelFactory implements ViewModelProvider.Factory {
    /**
     * CreationExtras key under which ViewModelMapFactory looks for an assisted creation callback.
     */
    public static final AssistedKey ASSISTED_KEY = new AssistedKey();
    /**
     * Only its containsKey is used, to decide routing.
     */
    public final f_2 viewModelClasses;
    public final ViewModelProvider.Factory defaultFactory;
    public final ViewModelMapFactory hiltFactory;

    public DelegatingViewModelFactory(f_2 providerMap, ViewModelProvider.Factory factory, ComponentHolder componentHolder) {
        this.viewModelClasses = providerMap;
        this.defaultFactory = factory;
        this.hiltFactory = new ViewModelMapFactory(componentHolder);
    }

    public static DelegatingViewModelFactory fromActivity(ComponentActivity componentActivity, ViewModelProvider.Factory factory) {
        // The object resolved for ViewModelEntryPoint must also be a ViewModelMapModule, or the
        // cast on the next line throws ClassCastException.
        ViewModelEntryPoint viewModelEntryPoint = (ViewModelEntryPoint) J2.i_2.O(ViewModelEntryPoint.class, componentActivity);
        ViewModelMapModule viewModelMapModule = (ViewModelMapModule) viewModelEntryPoint;
        return new DelegatingViewModelFactory(viewModelMapModule.createProviderMap(), factory, new ComponentHolder(viewModelMapModule.applicationModule, viewModelMapModule.componentImpl));
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass, CreationExtras creationExtras) {
        // Membership alone decides; the extras pass unchanged to whichever factory wins.
        if (this.viewModelClasses.containsKey(modelClass)) {
            return this.hiltFactory.create(modelClass, creationExtras);
        }
        return this.defaultFactory.create(modelClass, creationExtras);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        if (this.viewModelClasses.containsKey(modelClass)) {
            return this.hiltFactory.create(modelClass);
        }
        return this.defaultFactory.create(modelClass);
    }
}
