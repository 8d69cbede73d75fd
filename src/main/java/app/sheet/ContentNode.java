/*
 * A modifier node that animates a size in dp and a color, and draws through a cache-draw delegate.
 * The constructor seeds the size animatable and registers the delegate. initialize then launches
 * one coroutine job and, only on its first run, builds the color animatable from the current
 * colors, and launchCollectors starts two more jobs. enabled, visible and loading feed the initial
 * size choice and the color lookup, and collectChanges clears loading before collecting
 * interactions from the store.
 */
package app.sheet;

import java.util.ArrayList;
import androidx.compose.material3.ColorScheme;

public final class ContentNode extends node.ModifierNodeElementHolder implements node.CompositionLocalConsumer {
    public androidx.compose.foundation.interaction.InteractionSource store;
    public androidx.compose.animation.core.Animatable sizeModifier;
    public NodeColors config;
    public graphics.Shape textStyle;

    public boolean loading;
    public final androidx.compose.animation.core.Animatable sizeCache;

    public float minSize;
    public float maxSize;
    public kotlinx.coroutines.Job job;
    public boolean visible;
    public boolean enabled;
    public final draw.CacheDrawNode delegate;

    public ContentNode(boolean enabled, boolean visible, androidx.compose.foundation.interaction.InteractionSource store, NodeColors config, graphics.Shape textStyle) {
        super();
        this.minSize = ComponentDefaults.MinSize;
        this.maxSize = ComponentDefaults.MaxSize;

        this.enabled = enabled;
        this.visible = visible;
        this.store = store;
        this.config = config;
        this.textStyle = textStyle;

        float size;
        boolean pressedAndEnabled = false;

        // loading has not been assigned yet, so it is false here, and false ^ false leaves
        // pressedAndEnabled false; the size animatable therefore starts at maxSize, not minSize.
        if (this.loading ^ pressedAndEnabled) {
            pressedAndEnabled = this.enabled;
        }

        if (pressedAndEnabled != false) {
            size = this.minSize;
        } else {
            size = this.maxSize;
        }

        androidx.compose.ui.unit.Dp initialSize = new androidx.compose.ui.unit.Dp(size);
        androidx.compose.animation.core.TwoWayConverter converter = animation.Converters.dpConverter;
        this.sizeCache = new androidx.compose.animation.core.Animatable(initialSize, converter, null, 12);

        draw.CacheDrawScope drawScope = new draw.CacheDrawScope();
        action.ObservableAction onDraw = new action.ObservableAction(12, this);
        this.delegate = new draw.CacheDrawNode(drawScope, onDraw);
        // The draw node only takes part in this node's work once it is added as a delegate.
        this.addDelegate(this.delegate);
    }

    public static final void collectChanges(ContentNode contentNode, continuations.SuspendLambda continuation) {
        // loading is cleared before collecting so each collection starts from a not-loading state;
        // the collector receives both the list and this node.
        contentNode.loading = false;
        ArrayList destination = new ArrayList<>();

        kotlinx.coroutines.flow.SharedFlow interactions = contentNode.store.interactions;
        androidx.room.p_2 collector = new androidx.room.p_2(6, destination, contentNode);

        kotlinx.coroutines.flow.SharedFlow.collect(interactions, collector, continuation);

        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final boolean shouldRetainState() {
        return false;
    }

    @Override
    public final void initialize() {
        // Only this job is kept in job; the two jobs launched by launchCollectors are not stored.
        ContentNodeJob block = new ContentNodeJob(this, null, 2);
        this.job = coroutines.Builders.launch(this.coroutineScope(), null, null, block, 3);

        // The color animatable is built only while sizeModifier is null, so later initialize calls
        // keep its current animated value; with no config, colors come from the composition's
        // color scheme and style config.
        if (this.sizeModifier == null) {
            NodeColors config = this.config;
            if (config == null) {
                config = ComponentDefaults.colors((ColorScheme) node.NodeChainUtil.readLocal(this, ColorSchemes.LocalColorScheme), (settings.StyleConfig) node.NodeChainUtil.readLocal(this, settings.StyleLocals.LocalStyleConfig));
            }

            long value = config.colorFor(this.enabled, this.visible, this.loading);
            graphics.ButtonDefaultsColors initialColor = new graphics.ButtonDefaultsColors(value);

            // The converter maps colors to vectors and back in the start color's own color space,
            // so animated values stay in that space.
            colorspace.ColorSpace colorSpace = graphics.ButtonDefaultsColors.colorSpace(value);
            convert.ColorConversions toVector = convert.ColorConversions.toVector;
            androidx.fragment.app.q_2 fromVector = new androidx.fragment.app.q_2(7, colorSpace);
            androidx.compose.animation.core.TwoWayConverter converter = new androidx.compose.animation.core.TwoWayConverter(toVector, fromVector);
            this.sizeModifier = new androidx.compose.animation.core.Animatable(initialColor, converter, null, 12);
        }

    }

    public final void launchCollectors() {
        coroutines.Builders.launch(this.coroutineScope(), null, null, new ContentNodeJob(this, null, 0), 3);
        coroutines.Builders.launch(this.coroutineScope(), null, null, new ContentNodeJob(this, null, 1), 3);
    }
}
