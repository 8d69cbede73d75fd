/*
 * Base bottom sheet that connects five fragment injection paths to Hilt: on attach it wraps the
 * host context, builds a FragmentComponentManager on demand and asks the resulting component to
 * inject the concrete subclass. Every overridden method switches on injectorVariant, but the
 * branches of generatedComponent, getContext, getDefaultViewModelProviderFactory,
 * onGetLayoutInflater and the initialize methods do the same work. Only the injector interface and
 * the subclass cast in the two onAttach overloads differ. Shared state is the context wrapper, the
 * lazily built component manager and the injected flag. Each attach follows super.onAttach, then
 * wrapping, then injection.
 */
package app.cms.block;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import app.consent.LargeDialogInjector;
import app.consent.SmallDialogInjector;
import app.pickupstore.PickupInfoBlockInjector;

import category.CategoryBottomSheet;
import category.InfoBlockCmsInjector;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base fragment shared by several screens; {@code injectorVariant} selects which
 * injector is used when the fragment is attached.
 */
public abstract class InjectedFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {

    /**
     * 0 is CmsBlockBottomSheet, 1 CategoryBottomSheet, 2 PickupStoreShippingSheet, 3
     * ConsentDialogFragment, and any other value ConsentSmallDialogFragment. A subclass that passes a
     * value not matching its own type fails with ClassCastException in onAttach.
     */
    public final int injectorVariant;
    /**
     * Hilt wrapper around the host context. It is built once, by whichever initialize method runs
     * first, and getContext returns it from then on. It stays null until the first attach, or
     * until the first getContext call made while a host context exists.
     */
    public ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is first built. When true, getContext keeps
     * returning the wrapper even after super.getContext() becomes null.
     */
    public boolean needsContextWrapper;
    /**
     * Built lazily by generatedComponent or ensureComponentGenerated. It is volatile so that the
     * unsynchronized first null check of the double-checked lock sees a fully constructed manager
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only while creating componentManager. It is final and assigned in the
     * constructor, so every thread locks the same object.
     */
    public final Object componentLock;
    /**
     * Raised just before the injector call in either onAttach overload. A repeated attach, or one
     * overload reached after the other, therefore does not inject a second time.
     */
    public boolean injected;

    /**
     * The variant is fixed here and never reassigned, so every switch below takes the same branch
     * for the life of the instance.
     */
    public InjectedFragment(final int injectorVariant) {
        super();
        this.injectorVariant = injectorVariant;
        needsContextWrapper = false;
        componentLock = new Object();
        injected = false;
    }

    /**
     * Double-checked creation: the outer test skips locking once the manager exists, and the inner
     * test stops two threads that both saw null from building two managers. It returns the
     * manager's component and is used by the variant-3 branch of generatedComponent.
     */
    private Object ensureComponentGenerated() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns this fragment's Hilt component, creating the FragmentComponentManager on first use.
     * All five branches have the same effect, whichever variant is set.
     */
    @Override
    public final Object generatedComponent() {
        switch (injectorVariant) {
            case 0:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 1:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 2:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
            case 3:
                // Same lazy creation as the other branches, done through the helper method.
                return ensureComponentGenerated();
            default:
                if (componentManager == null) {
                    synchronized (componentLock) {
                        if (componentManager == null) {
                            componentManager = new FragmentComponentManager(this);
                        }
                    }
                }
                return componentManager.generatedComponent();
        }
    }

    /**
     * Hands callers the Hilt wrapper instead of the raw host context. needsContextWrapper only
     * becomes true in the same step that assigns componentContext. So passing the null check means
     * either a host context exists or the wrapper is already built, and the initialize call never
     * wraps a null context.
     */
    @Override
    public final Context getContext() {
        switch (injectorVariant) {
            case 0:
                // With no host context and the flag unset, there is nothing to wrap, so null is
                // returned, matching super.getContext().
                if (super.getContext() == null && !needsContextWrapper) {
                    return null;
                }
                initializeComponentContext();
                return componentContext;
            case 1:
                if (super.getContext() == null && !needsContextWrapper) {
                    return null;
                }
                initializeCmsComponentContext();
                return componentContext;
            case 2:
                if (super.getContext() == null && !needsContextWrapper) {
                    return null;
                }
                initializePickupComponentContext();
                return componentContext;
            case 3:
                if (super.getContext() == null && !needsContextWrapper) {
                    return null;
                }
                initializeConsentLargeComponentContext();
                return componentContext;
            default:
                if (super.getContext() == null && !needsContextWrapper) {
                    return null;
                }
                initializeConsentSmallComponentContext();
                return componentContext;
        }
    }

    /**
     * Wraps the fragment's own default factory with Hilt's fragment factory so that view models
     * can be supplied through Hilt. Every branch is identical.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (injectorVariant) {
            case 0:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    /**
     * Builds the wrapper only on the first call. Later calls keep that wrapper even if the host
     * context has changed. The four methods below have identical bodies, one per variant.
     */
    public void initializeComponentContext() {
        if (componentContext == null) {
            // Pairs the current host context with this fragment through FragmentComponentManager.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only here, so the flag is fixed by the host context seen when the wrapper
            // was first made.
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same as initializeComponentContext; used by the variant-1 paths.
     */
    public void initializeCmsComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same as initializeComponentContext; used by the variant-2 paths.
     */
    public void initializePickupComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same as initializeComponentContext; used by the variant-3 paths.
     */
    public void initializeConsentLargeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Same as initializeComponentContext; used by every variant outside 0 to 3.
     */
    public void initializeConsentSmallComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Attach path taking a Context. In each branch, super.onAttach runs first, then the wrapper is
     * built, then the component injects this instance through the injector interface for that
     * variant.
     */
    @Override
    public final void onAttach(Context context) {
        switch (injectorVariant) {
            case 0:
                // Runs before wrapping and injection so the framework's attach work is complete
                // when they happen.
                super.onAttach(context);
                initializeComponentContext();
                // Guard shared with the Activity overload: whichever attach path runs first for
                // this instance injects, and every later call skips injection.
                if (!injected) {
                    injected = true;
                    ((ContentInfoBlockInjector) generatedComponent()).injectContentInfoBlockFragment(((CmsBlockBottomSheet) this));
                }
                break;
            // Variant 1 injects through InfoBlockCmsInjector into this instance cast to
            // CategoryBottomSheet.
            case 1:
                super.onAttach(context);
                initializeCmsComponentContext();
                if (!injected) {
                    injected = true;
                    ((InfoBlockCmsInjector) generatedComponent()).injectInfoBlockCMSFragment(((CategoryBottomSheet) this));
                }
                break;
            // Variant 2 injects through PickupInfoBlockInjector into this instance cast to
            // PickupStoreShippingSheet.
            case 2:
                super.onAttach(context);
                initializePickupComponentContext();
                if (!injected) {
                    injected = true;
                    ((PickupInfoBlockInjector) generatedComponent()).injectPickupInfoBlockFragment(((app.pickupstore.PickupStoreShippingSheet) this));
                }
                break;
            // Variant 3 injects through LargeDialogInjector into this instance cast to
            // ConsentDialogFragment.
            case 3:
                super.onAttach(context);
                initializeConsentLargeComponentContext();
                if (!injected) {
                    injected = true;
                    ((LargeDialogInjector) generatedComponent()).injectConsentLargeDialog(((app.consent.ConsentDialogFragment) this));
                }
                break;
            default:
                super.onAttach(context);
                initializeConsentSmallComponentContext();
                if (!injected) {
                    injected = true;
                    // Reached for every injectorVariant other than 0 to 3, so this instance must
                    // be a ConsentSmallDialogFragment.
                    ((SmallDialogInjector) generatedComponent()).injectConsentSmallDialog(((app.consent.ConsentSmallDialogFragment) this));
                }
                break;
        }
    }

    /**
     * Clones the inflater supplied by the dialog fragment onto a wrapper around that inflater, so
     * views inflated through it see the Hilt-aware context. All branches are identical.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        switch (injectorVariant) {
            case 0: {
                final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
                // A new wrapper is created on every call rather than reusing componentContext.
                return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            }
            case 1: {
                final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
                return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            }
            case 2: {
                final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
                return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            }
            case 3: {
                final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
                return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            }
            default: {
                final LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
                return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
            }
        }
    }

    /**
     * Attach path taking an Activity. It follows the same order as the Context overload, with a
     * consistency check between super.onAttach and wrapping.
     */
    @Override
    public final void onAttach(final Activity activity) {
        switch (injectorVariant) {
            case 0: {
                super.onAttach(activity);
                final ContextWrapper contextWrapper = componentContext;
                // If a wrapper survives from an earlier attach, it must lead back to this same
                // activity. Otherwise the check fails with the given message rather than reusing a
                // wrapper bound to another activity. On the first attach componentContext is null
                // and the check passes.
                Preconditions.checkState(
                    contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );
                // Does nothing after the first attach, since the wrapper already exists.
                initializeComponentContext();
                if (!injected) {
                    injected = true;
                    ((ContentInfoBlockInjector) generatedComponent()).injectContentInfoBlockFragment(((CmsBlockBottomSheet) this));
                }
                break;
            }
            case 1:{
                super.onAttach(activity);
                final ContextWrapper contextWrapper = componentContext;
                Preconditions.checkState(
                    contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );
                initializeCmsComponentContext();
                if (!injected) {
                    injected = true;
                    ((InfoBlockCmsInjector) generatedComponent()).injectInfoBlockCMSFragment(((CategoryBottomSheet) this));
                }
                break;
            }
            case 2:{
                super.onAttach(activity);
                final ContextWrapper contextWrapper = componentContext;
                Preconditions.checkState(
                    contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );
                initializePickupComponentContext();
                if (!injected) {
                    injected = true;
                    ((PickupInfoBlockInjector) generatedComponent()).injectPickupInfoBlockFragment(((app.pickupstore.PickupStoreShippingSheet) this));
                }
                break;
            }
            case 3:{
                super.onAttach(activity);
                final ContextWrapper contextWrapper = componentContext;
                Preconditions.checkState(
                    contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );
                initializeConsentLargeComponentContext();
                if (!injected) {
                    injected = true;
                    ((LargeDialogInjector) generatedComponent()).injectConsentLargeDialog(((app.consent.ConsentDialogFragment) this));
                }
                break;
            }
            default:{
                super.onAttach(activity);
                final ContextWrapper contextWrapper = componentContext;
                Preconditions.checkState(
                    contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                    "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
                );
                initializeConsentSmallComponentContext();
                if (!injected) {
                    injected = true;
                    ((SmallDialogInjector) generatedComponent()).injectConsentSmallDialog(((app.consent.ConsentSmallDialogFragment) this));
                }
                break;
            }
        }
    }
}
