/*
 * Wraps a mutable CameraX options bundle, and the mode chooses its defaults and outputs. Mode 2
 * marks the bundle as a Preview use case, and every other mode it fills in marks it as
 * ImageAnalysis. The one-argument constructor with mode 0 skips defaults entirely. buildConfig
 * returns TargetOptions for mode 1 and CompactOptions otherwise, while getConfig refuses mode 0.
 */
package app.dispatch3;

import app.dispatch2.DispatchAdapter;
import app.checkout.ui.SwitchCallback;
import app.config.CameraConfig;
import app.config.CompactOptions;
import app.config.ConfigProvider;
import app.config.ConfigRegistry;
import app.config.ConfigSource;
import app.config.ConfigValues;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Config.Option;
import androidx.camera.core.impl.OptionsBundle;
import app.config.TargetOptions;
import androidx.camera.core.featuregroup.impl.UseCaseType;
import androidx.camera.core.internal.TargetConfig;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import app.usecase.ScrollStateProvider;

import java.util.UUID;

public final class UseCaseConfig implements ScrollStateProvider, ConfigProvider {
    public int mode;
    public final MutableOptionsBundle mutableConfig;

    public UseCaseConfig(int mode) {
        // mode 0 only creates the options; the other modes also apply the use case defaults
        this(MutableOptionsBundle.create(), mode, mode == 0);
    }

    /**
     * Builds a bare mode-0 instance and registers a SwitchCallback that holds both the instance
     * and the registry.
     */
    public static UseCaseConfig create(ConfigRegistry registry) {
        final UseCaseConfig h = new UseCaseConfig(0);
        registry.register(new SwitchCallback(14, h, registry));
        return h;
    }

    @Override
    public final ConfigValues getConfig() {
        switch (mode) {
            case 0:
                // Throwing null raises a NullPointerException, so mode 0 has no config view; modes
                // 1 and up return the same mutable bundle.
                throw null;
            case 1:
                return this.mutableConfig;
            default:
                return this.mutableConfig;
        }
    }

    public DispatchAdapter createFactory() {
        // The adapter receives an OptionsBundle built from the options at this moment, under the
        // fixed type 13.
        return new DispatchAdapter(13, OptionsBundle.from(this.mutableConfig));
    }

    @Override
    public ConfigSource buildConfig() {
        switch (mode) {
            case 1:
                return new TargetOptions(OptionsBundle.from(this.mutableConfig));
            default:
                return new CompactOptions(OptionsBundle.from(this.mutableConfig));
        }
    }

    /**
     * Unlike the one-argument constructor, this always applies defaults, so mode 0 here gets the
     * ImageAnalysis defaults.
     */
    public UseCaseConfig(MutableOptionsBundle config, int mode) {
        this(config, mode, false);
    }

    private UseCaseConfig(MutableOptionsBundle config, int mode, boolean bare) {
        this.mode = mode;
        this.mutableConfig = config;
        if (bare) {
            return;
        }
        switch (mode) {
            // A target class that is already set must be Preview, or an IllegalArgumentException
            // is thrown. The capture type and class are then forced, a name of the canonical class
            // name plus a random UUID is added only when none is set, and a target mode of -1
            // (unset) becomes 2.
            case 2 -> {
                final Option d1 = TargetConfig.OPTION_TARGET_CLASS;
                Class<?> targetClass = (Class<?>) config.retrieve(d1, null);
                if (targetClass != null && !targetClass.equals(Preview.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
                }

                final UseCaseType useCaseType = UseCaseType.PREVIEW;
                config.insert(ConfigSource.CAPTURE_TYPE, useCaseType);
                config.insert(d1, Preview.class);

                final Option c1 = TargetConfig.OPTION_TARGET_NAME;
                if (config.retrieve(c1, null) == null) {
                    config.insert(c1, Preview.class.getCanonicalName() + "-" + UUID.randomUUID());
                }

                final Option z0 = CameraConfig.TARGET_MODE;
                int targetMode = (Integer) config.retrieve(z0, -1);
                if (targetMode == -1) {
                    config.insert(z0, 2);
                }
            }
            default -> {
                // Every mode but 2 takes this branch; the arrow switch does not fall through, so
                // mode 2 never reaches it. The checks mirror the Preview branch with
                // ImageAnalysis, and there is no target-mode default.
                final Option d1 = TargetConfig.OPTION_TARGET_CLASS;
                Class<?> targetClass = (Class<?>) config.retrieve(d1, null);
                if (targetClass != null && !targetClass.equals(ImageAnalysis.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass);
                }

                final UseCaseType useCaseType = UseCaseType.IMAGE_ANALYSIS;
                config.insert(ConfigSource.CAPTURE_TYPE, useCaseType);
                config.insert(d1, ImageAnalysis.class);

                final Option c1 = TargetConfig.OPTION_TARGET_NAME;
                if (config.retrieve(c1, null) == null) {
                    config.insert(c1, ImageAnalysis.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
            }
        }
    }
}
