/*
 * Makes a Fresco drawee view size itself to the image it loads. setImageURI installs a controller
 * that carries a shared listener. Each time an intermediate or final image arrives, the listener
 * sets the view's aspect ratio from that image's dimensions, so one fixed side of the view
 * determines the other.
 */
package com.seldetra.core.android.utils.slider;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class WrapContentDraweeView extends SimpleDraweeView {

    /**
     * One listener instance is reused for every controller this view builds. Both callbacks
     * resize, so a progressive load adjusts the ratio before the final image lands.
     */
    private final ControllerListener listener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
            updateViewSize(imageInfo);
        }

        @Override
        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            updateViewSize(imageInfo);
        }
    };

    public WrapContentDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void setImageURI(@Nullable Uri uri, @Nullable Object callerContext) {
        // The cast requires the view's controller builder to be Fresco's pipeline builder. The
        // listener is attached before build() so the new controller reports its image sets.
        PipelineDraweeControllerBuilder builder = ((PipelineDraweeControllerBuilder) getControllerBuilder()).setControllerListener(listener)
                        .setCallerContext(callerContext);

        // Passing the current controller lets the builder reuse it rather than allocate a new one.
        DraweeController controller = builder.setUri(uri)
                .setOldController(getController())
                .build();

        setController(controller);
    }

    /**
     * Float division keeps the fraction: an 800 by 400 image gives 2.0, while integer division of
     * 300 by 400 would give 0.
     */
    public void updateViewSize(@Nullable ImageInfo imageInfo) {
        if (imageInfo != null) {
            setAspectRatio(imageInfo.getWidth() / (float) imageInfo.getHeight());
        }
    }

}
