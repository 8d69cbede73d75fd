/*
 * Packs one of twenty-one composable calls into a single two-argument function object. Each
 * instance stores a kind, three untyped slots (target, data, handler) and an int of flags, and
 * invoke casts those slots to the parameter types the chosen call expects, passing along the
 * Composer it receives. The convenience constructors fix the kind at 10, 12, 18 or 19; every other
 * kind comes through the generic constructor. Callers must therefore pair each kind with slot
 * values of matching types, or invoke throws ClassCastException. Most branches return Unit, while
 * kinds 2 to 4 hand back whatever their callee returns.
 */
package app.checkout.ui;

import android.view.View;

import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.cart.CartUIKt;
import com.seldetra.core.android.cart.model.RewardsEarn;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderPageKt;
import com.seldetra.core.android.product.model.BaseProduct;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.search.autocomplete.SPAutocompletePageKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.common.ProductRenderer;
import app.sheet.ButtonState;
import app.sheet.ViewBinder;
import androidx.compose.runtime.Composer;
import app.core3.ComposeHelpers;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import app.cms.blocks.CmsBlockRenderer;
import app.checkout.PaymentMethodsScreen;
import app.checkout.SegmentState;
import app.checkout.SegmentedControlKt;
import app.checkout.compose.ChipRow;
import app.compose.tooltip.BannerBinder;
import androidx.compose.ui.Modifier;
import app.layout.BannerData;
import app.chips.ChipHost;
import app.chips.model.ChipItem;
import app.flow.ChannelFlowSource;
import app.flow.ComposableFunction4;
import app.forms.FormRenderer;
import app.banner.BannerRenderer;
import app.cards.CardState;
import app.cards.CardBinder;
import app.toolbar.ToolbarRenderer;
import androidx.lifecycle.ViewModel;
import app.buttons.ButtonBinder;
import app.items.ItemHolder;
import app.items.ItemUtils;
import app.items.ItemRenderer;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable call invoke() performs.
    public final int kind;
    /**
     * Slot meanings depend on kind: target is usually the receiver or first argument, data the
     * second and handler the third, and none is checked until invoke casts it.
     */
    public final Object target;
    public final Object handler;
    public final Object data;
    /**
     * Bit field handed to the callee; most kinds force its lowest bit on and pass it through
     * ComposeHelpers.changedFlags, while kinds 2 to 4 pass it raw as its own argument.
     */
    public final int flags;

    /**
     * Kind 10 form; the second Function1 lands in data, and invoke passes handler before data to
     * FormRenderer.showFormAction.
     */
    public ScreenContentLambda(ChannelFlowSource source, Function1 handler, Function1 data, int flags) {
        this.kind = 10;
        this.target = source;
        this.handler = handler;
        this.data = data;
        this.flags = flags;
    }

    /**
     * Kind 12 form; invoke passes changedFlags(1) and these flags as the two last arguments to
     * CardBinder.bindCard.
     */
    public ScreenContentLambda(Modifier modifier, CardState state, Function1 action, int changed, int flags) {
        this.kind = 12;
        this.target = modifier;
        this.data = state;
        this.handler = action;
        this.flags = flags;
    }

    /**
     * Generic form used by every kind without its own constructor; the argument order is target,
     * data, handler, then flags and kind.
     */
    public ScreenContentLambda(Object target, Object data, Object handler, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.handler = handler;
        this.flags = flags;
    }

    /**
     * Kind 18 form, consumed by ButtonBinder.bindButton.
     */
    public ScreenContentLambda(ButtonState buttonState, MutableState state, ComposableLambda content, int flags) {
        this.kind = 18;
        this.target = buttonState;
        this.data = state;
        this.handler = content;
        this.flags = flags;
    }

    /**
     * Kind 19 form; invoke passes flags raw, ahead of handler, and a fixed changedFlags(1) to
     * ItemUtils.bindItem.
     */
    public ScreenContentLambda(ItemHolder holder, Object data, int flags, Object handler, int changed) {
        this.kind = 19;
        this.target = holder;
        this.data = data;
        this.flags = flags;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object c, Object i) {
        Unit unit;
        // Kinds 0 to 19 return inside their own case; any other value falls out of the switch to
        // the ItemRenderer call at the end, with target cast to ItemRenderer.
        switch (this.kind) {
            case 0: 
                ((Integer) i).intValue();
                ((ComposeTextState) this.target).render((Object[]) this.data, (Function1) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Here the low bit is ORed after changedFlags runs rather than before: with flags 4
            // this passes changedFlags(4) | 1 instead of changedFlags(5).
            case 1: 
                ((Integer) i).intValue();
                ((ComposableLambda) this.target).draw(this.data, this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            // Kinds 2 to 4 pass flags unchanged and the boxed i as their final argument, and
            // return the callee's result instead of Unit.
            case 2: 
                int i3 = (Integer) i;
                return CartUIKt.renderRewardsEarn((Modifier) this.target, (RewardsEarn) this.data, (MagentoUser) this.handler, this.flags, (Composer) c, i3);
            case 3: 
                return FullScreenSliderPageKt.showProductVideoSlider((Modifier) this.target, (List) this.data, (Function1) this.handler, this.flags, (Composer) c, (Integer) i);
            case 4: 
                return SPAutocompletePageKt.invokeAutocompleteProductClick((Modifier) this.target, (BaseProduct) this.data, (Function1) this.handler, this.flags, (Composer) c, (Integer) i);
            case 5: 
                ((Integer) i).intValue();
                ChipRow.showChip((ChipHost) this.target, (ChipItem) this.data, (Function0) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 6: 
                ((Integer) i).intValue();
                ((ToolbarRenderer) this.target).render(this.data, (ComposableLambda) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 7: 
                ((Integer) i).intValue();
                ProductRenderer.showProduct((Modifier) this.target, (androidx.compose.runtime.e_2) this.data, (ComposableLambda) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 8: 
                ((Integer) i).intValue();
                CmsBlockRenderer.NearbyStoresBlock((Modifier) this.target, (List) this.data, (CMSPageInterface) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 9: 
                ((Integer) i).intValue();
                FormRenderer.showFormField((ChannelFlowSource) this.target, (Modifier) this.data, (Function1) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            // handler goes before data here, matching how the kind 10 constructor stored the two
            // Function1 values.
            case 10: 
                ((Integer) i).intValue();
                FormRenderer.showFormAction((ChannelFlowSource) this.target, (Function1) this.handler, (Function1) this.data, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 11: 
                ((Integer) i).intValue();
                BannerBinder.bindBanner((BannerRenderer) this.target, (BannerData) this.data, (ComposableLambda) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 12: 
                ((Integer) i).intValue();
                CardBinder.bindCard((Modifier) this.target, (CardState) this.data, (Function1) this.handler, (Composer) c, ComposeHelpers.changedFlags(1), this.flags);
                unit = Unit.INSTANCE;
                return unit;
            case 13: 
                ((Integer) i).intValue();
                CardBinder.bindCardState((CardState) this.target, (Modifier) this.data, (ComposableLambda) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 14: 
                ((Integer) i).intValue();
                // Both payment rows receive two values of the same type from target and data, plus
                // a Function0 from handler.
                PaymentMethodsScreen.showPaymentMethodRow((PaymentMethodItem) this.target, (PaymentMethodItem) this.data, (Function0) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 15: 
                ((Integer) i).intValue();
                PaymentMethodsScreen.showSavedCardRow((SubscriptionCardsDTO) this.target, (SubscriptionCardsDTO) this.data, (Function0) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 16: 
                ((Integer) i).intValue();
                SegmentedControlKt.SegmentsLayout((SegmentState) this.target, (List) this.data, (ComposableFunction4) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 17: 
                ((Integer) i).intValue();
                ViewBinder.bindView((View) this.target, (ViewModel) this.data, (Function0) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 18: 
                ((Integer) i).intValue();
                ButtonBinder.bindButton((ButtonState) this.target, (MutableState) this.data, (ComposableLambda) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
                unit = Unit.INSTANCE;
                return unit;
            case 19: 
                ((Integer) i).intValue();
                ItemUtils.bindItem((ItemHolder) this.target, this.data, this.flags, this.handler, (Composer) c, ComposeHelpers.changedFlags(1));
                unit = Unit.INSTANCE;
                return unit;
        }
        ((Integer) i).intValue();
        ((ItemRenderer) this.target).renderItem(this.data, (ComposableLambda) this.handler, (Composer) c, ComposeHelpers.changedFlags(this.flags | 1));
        unit = Unit.INSTANCE;
        return unit;
    }
}
