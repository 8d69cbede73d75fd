/*
 * Composable entry points that choose how an action menu's content is hosted, based on which of
 * two menu locals the enclosing composition already provides. actionMenuDispatch reads
 * MenuLocals.localMenu and MenuLocals.localController and takes one of four routes. With both
 * present it lays the content out in a plain box node. With only a menu it goes through
 * actionMenuWrapper to ActionMenuBasic, which supplies a controller. With only a controller it
 * goes to ChipRow.render. With neither, actionMenuOverlay supplies both. Each function registers a
 * StateUpdateLambda so that Compose can re-run it with the same arguments. rememberSyncController
 * keeps one ContentSyncController per View and ties its observation to a disposable effect.
 */
package app.checkout.compose;

import android.view.View;

import androidx.appcompat.widget.v_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.checkout.ui.ComposableLambda2;
import widgets.ScrollStateProvider;

import config.ClientSettings;

import content.ContentLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import layout.BoxMeasurePolicies;

import locals.LocalKey;

import app.common.ProductRenderer;

import app.core3.ComposeHelpers;
import app.core3.ComposerCompanion;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import runtime.CompositionMarker;
import runtime.LocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambda;
import app.state.StateUtils;

import androidx.compose.ui.Modifier;
import ui.ModifierMaterializer;
import ui.Alignments;

import menu.MenuConfig;
import menu.MenuLocals;

import node.NodeFactory;
import node.NodeSetters;
import node.UiNode;

public abstract class ActionMenuComposables {
    public static final ComposableLambda collapsedContent;
    public static final ComposableLambda expandedContent;

    static {
        // Both lambdas are built once at class load, so every composition shares the same
        // instances. The ContentLambda argument picks which body each one runs; actionMenuOverlay
        // renders expandedContent.
        ContentLambda contentLambda = new ContentLambda(1);
        ComposableLambda composableLambda = new ComposableLambda(636288403, contentLambda, false);
        collapsedContent = composableLambda;
        ContentLambda contentLambda2 = new ContentLambda(2);
        ComposableLambda composableLambda2 = new ComposableLambda(-1357803046, contentLambda2, false);
        expandedContent = composableLambda2;
    }

    /**
     * Takes a modifier, the content lambda, the composer and the caller's changed flags. The flags
     * are merged with fresh comparisons before deciding whether to skip or to pick a hosting
     * route.
     */
    public static final void actionMenuDispatch(Modifier modifier, ComposableLambda composableLambda, Composer composer, int i) {
        int i2;
        int i3;
        int i4;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(155925518);
        // When the caller left the modifier's slot (bits 1–2) empty, the composer compares the
        // modifier itself. It records 4 when the modifier changed and 2 when it did not. The
        // content's slot (bits 4–5) is filled the same way with 32 or 16.
        if ((i & 6) == 0) {
            if (composerImpl.changed(modifier)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 = i | i2;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            if (composerImpl.changedInstance(composableLambda)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        // Worked example: with i = 0, an unchanged modifier and the same lambda instance, i2 = 2 |
        // 16 = 18. Since 18 & 19 = 18, the first argument is false and the body can be skipped.
        // Any change sets 4 or 32, and bit 0 set from the restart block also breaks the equality.
        if (!composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            // A local counts as present only when it yields a non-null value.
            if (composerImpl.consume(MenuLocals.localMenu) != null) {
                i3 = 1;
            } else {
                i3 = 0;
            }
            if (composerImpl.consume(MenuLocals.localController) != null) {
                i4 = 1;
            } else {
                i4 = 0;
            }
            // With both a menu and a controller already provided, the content is laid out in a plain box.
            if (i3 != 0 && i4 != 0) {
                // Emits a layout node directly instead of delegating. The node gets a box measure
                // policy with the default alignment, the current locals, the compound key hash and
                // the materialized modifier. A node is created only while inserting; on
                // recomposition the existing node is reused.
                composerImpl.startReplaceGroup(-1977187922);
                ClientSettings d = BoxMeasurePolicies.boxPolicy(Alignments.defaultAlignment, true);
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                LocalMap l = composerImpl.currentLocalMap();
                Modifier modifierD = ModifierMaterializer.materialize(modifier, composerImpl);
                UiNode.companion.getClass();
                NodeFactory factory = NodeSetters.factory;
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }
                ComposeHelpers.set(d, NodeSetters.measurePolicySetter, composerImpl);
                ComposeHelpers.set(l, NodeSetters.localMapSetter, composerImpl);
                ComposeHelpers.setKeyHash(composerImpl, hashCode, NodeSetters.keyHashSetter);
                ComposeHelpers.applyUpdate(composerImpl, NodeSetters.nodeUpdater);
                ComposeHelpers.set(modifierD, NodeSetters.modifierSetter, composerImpl);
                // Moves the content's slot from bits 3–5 down to bits 0–2 and keeps bits 1–3. For
                // example, i2 = 36 (modifier changed, content changed) gives (36 >> 3) & 14 = 4.
                composableLambda.invoke(composerImpl, Integer.valueOf((i2 >> 3) & 14));
                // The first end closes the node opened by startReusableNode; the second closes the
                // replace group.
                composerImpl.end(true);
                composerImpl.end(false);
            } else if (i3 != 0) {
                composerImpl.startReplaceGroup(-1976997706);
                // Masking with 126 forwards both parameter slots (bits 1–6) but drops bit 0.
                actionMenuWrapper(modifier, composableLambda, composerImpl, i2 & 126);
                composerImpl.end(false);
            } else if (i4 != 0) {
                composerImpl.startReplaceGroup(-1976846922);
                ChipRow.render(modifier, composableLambda, composerImpl, i2 & 126);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1976716505);
                actionMenuOverlay(modifier, composableLambda, composerImpl, i2 & 126);
                composerImpl.end(false);
            }
        }
        // The restart block stores the caller's original flags, not i2. Kind 3 in
        // StateUpdateLambda maps back to this function.
        ScopeUpdateScope scopeUpdateScopeT = composerImpl.endRestartGroup();
        if (scopeUpdateScopeT != null) {
            scopeUpdateScopeT.updateBlock = new StateUpdateLambda(modifier, composableLambda, i, 3);
        }
    }

    /**
     * Used when no menu or controller is provided. It remembers a nullable state and a
     * ScrollStateProvider over it, builds a controller and a MenuConfig, and provides both before
     * rendering the content.
     */
    public static final void actionMenuOverlay(Modifier modifier, ComposableLambda composableLambda, Composer composer, int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(790527681);
        if ((i & 6) == 0) {
            if (composerImpl.changed(modifier)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            if (composerImpl.changedInstance(composableLambda)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if (!composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            // Remembered slots are read positionally, so these two reads must keep their order.
            // Each value is created only on first composition, when the slot still holds the empty
            // marker.
            Object mutableState2 = composerImpl.rememberedValue();
            CompositionMarker empty = ComposerCompanion.empty;
            if (mutableState2 == empty) {
                mutableState2 = androidx.compose.runtime.d_2.g(null, CompositionMarker.structuralEquality);
                composerImpl.updateRememberedValue(mutableState2);
            }
            MutableState state = (MutableState) mutableState2;
            Object scrollStateProvider = composerImpl.rememberedValue();
            if (scrollStateProvider == empty) {
                scrollStateProvider = new ScrollStateProvider(state, 3);
                composerImpl.updateRememberedValue(scrollStateProvider);
            }
            Function0 function0 = (Function0) scrollStateProvider;
            v_2[] v_2VarArr = new v_2[2];
            LocalKey localKey = ChipRow.localKey;
            // The menu configuration comes from rendering expandedContent with this composer.
            MenuConfig menuConfig = ProductRenderer.render(expandedContent, composerImpl, 6);
            ContentSyncController contentSyncControllerRememberSyncController = rememberSyncController(function0, composerImpl, 2);
            v_2VarArr[0] = MenuLocals.localController.provides(contentSyncControllerRememberSyncController);
            v_2VarArr[1] = MenuLocals.localMenu.provides(menuConfig);
            // The content is wrapped under a fixed key with everything it needs: modifier, the
            // remembered state, the content lambda, the MenuConfig and the provider function.
            ComposeHelpers.provideAll(v_2VarArr, StateUtils.updateTarget(1070596993, new ConsentViewModel(modifier, state, composableLambda, menuConfig, function0), composerImpl), composerImpl, 56);
        }
        ScopeUpdateScope scopeUpdateScopeT2 = composerImpl.endRestartGroup();
        if (scopeUpdateScopeT2 != null) {
            scopeUpdateScopeT2.updateBlock = new StateUpdateLambda(modifier, composableLambda, i, 4);
        }
    }

    /**
     * Reached when a menu is provided but a controller is not. It forwards to ActionMenuBasic
     * after re-packing the flags.
     */
    public static final void actionMenuWrapper(Modifier modifier, ComposableLambda composableLambda, Composer composer, int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(2064964257);
        if ((i & 6) == 0) {
            if (composerImpl.changed(modifier)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            if (composerImpl.changedInstance(composableLambda)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if (!composerImpl.shouldExecute((i2 & 19) != 18, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            // Remaps the flags to ActionMenuBasic's three slots. The modifier keeps bits 1–3. The
            // second slot gets a fixed 48, so ActionMenuBasic skips comparing its null argument.
            // The content's slot moves up three bits, so 16 becomes 128 and 32 becomes 256.
            ActionMenuBasic(modifier, composableLambda, composerImpl, (i2 & 14) | 48 | ((i2 << 3) & 896));
        }
        ScopeUpdateScope scopeUpdateScopeT = composerImpl.endRestartGroup();
        if (scopeUpdateScopeT != null) {
            scopeUpdateScopeT.updateBlock = new StateUpdateLambda(modifier, composableLambda, i, 1);
        }
    }

    /**
     * Returns the controller remembered for the current View. The action function is used only
     * when a new controller is built.
     */
    public static final ContentSyncController rememberSyncController(Function0 function0, Composer composer, int i) {
        Object mutableState2;
        Object obj;
        CompositionLocal localView = AndroidCompositionLocals_androidKt.f;
        Composer composerImpl = (Composer) composer;
        View view = (View) composerImpl.consume(localView);
        boolean zF = composerImpl.changed(view);
        Object objP = composerImpl.rememberedValue();
        CompositionMarker empty = ComposerCompanion.empty;
        // A new controller is built on first composition or whenever the View instance changes.
        // The effect handler below is rebuilt whenever the controller instance changes.
        if (zF || objP == empty) {
            ContentSyncController contentSyncController = new ContentSyncController(view, null, function0);
            composerImpl.updateRememberedValue(contentSyncController);
            mutableState2 = contentSyncController;
        } else {
            mutableState2 = objP;
        }
        ContentSyncController contentSyncController2 = (ContentSyncController) mutableState2;
        boolean zH = composerImpl.changedInstance(contentSyncController2);
        Object objP2 = composerImpl.rememberedValue();
        if (zH || objP2 == empty) {
            obj = new ViewActionHandler(contentSyncController2, 3);
            composerImpl.updateRememberedValue(obj);
        } else {
            obj = objP2;
        }
        // The effect is keyed on the controller. Entering it starts the controller's snapshot
        // observation, and its result handles disposal when the key changes or the composition
        // leaves.
        ComposeHelpers.disposableEffect(contentSyncController2, (Function1) obj, composerImpl);
        return contentSyncController2;
    }

    /**
     * Provides a fresh controller while leaving any enclosing menu in place, then renders the
     * content under a fixed key.
     */
    public static final void ActionMenuBasic(Modifier modifier, ComposableLambda composableLambda, Composer composer, int i) {
        int i2;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(771959668);
        if ((i & 6) == 0) {
            if (composerImpl.changed(modifier)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i2 |= i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.changedInstance(null) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composerImpl.changedInstance(composableLambda) ? 256 : 128;
        }
        // Here 147 = 128 | 16 | 2 | 1. The value equals 146 only when all three slots are recorded
        // as unchanged and bit 0 is clear, which is the one case where skipping is allowed.
        if (!composerImpl.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            composerImpl.skipToGroupEnd();
        } else {
            Object mutableState2 = composerImpl.rememberedValue();
            CompositionMarker empty = ComposerCompanion.empty;
            if (mutableState2 == empty) {
                mutableState2 = androidx.compose.runtime.d_2.g(null, CompositionMarker.structuralEquality);
                composerImpl.updateRememberedValue(mutableState2);
            }
            MutableState state = (MutableState) mutableState2;
            Object scrollStateProvider = composerImpl.rememberedValue();
            if (scrollStateProvider == empty) {
                // This uses ScrollStateProvider variant 2, whereas actionMenuOverlay uses variant
                // 3 over its own state.
                scrollStateProvider = new ScrollStateProvider(state, 2);
                composerImpl.updateRememberedValue(scrollStateProvider);
            }
            ContentSyncController contentSyncControllerRememberSyncController = rememberSyncController((Function0) scrollStateProvider, composerImpl, 0);
            // Only the controller local is provided here. The menu local is left to whatever
            // enclosing provider already supplied it.
            ComposeHelpers.provide(MenuLocals.localController.provides(contentSyncControllerRememberSyncController), StateUtils.updateTarget(-291176396, new ComposableLambda2(modifier, state, composableLambda, 1), composerImpl), composerImpl, 56);
        }
        ScopeUpdateScope scopeUpdateScopeT = composerImpl.endRestartGroup();
        if (scopeUpdateScopeT != null) {
            scopeUpdateScopeT.updateBlock = new StateUpdateLambda(modifier, composableLambda, i, 0);
        }
    }
}
