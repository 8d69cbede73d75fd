/*
 * Turns a stream of BaseResult values into CmsBlockViewModel state. Loading raises the loading
 * flag; Success lowers it and publishes the result's data as the block list. Each other handled
 * result only lowers the flag.
 */
package app.cms.block;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.common.arch.network.BaseResult;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingStateCollector implements FlowCollector {
    public final CmsBlockViewModel viewModel;

    public LoadingStateCollector(CmsBlockViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(final Object value, final Continuation continuation) {
        final BaseResult result = (BaseResult) value;
        if (result instanceof BaseResult.Loading) {
            viewModel.get_isLoading().setValue(true);
        } else if (result instanceof BaseResult.Success) {
            viewModel.get_isLoading().setValue(false);
            // The data is cast unchecked to a list of CMSBlockListItem. Only Success replaces
            // blockContent, so after an error the previously shown blocks remain.
            viewModel.blockContent.setValue((List<CMSBlockListItem>) ((BaseResult.Success) result).getData());
        } else if (result instanceof BaseResult.Error) {
            // Error, RequireAppUpdate and RequireAuthorization only clear the loading flag; none
            // of them publishes content.
            viewModel.get_isLoading().setValue(false);
        } else if (result instanceof BaseResult.RequireAppUpdate) {
            viewModel.get_isLoading().setValue(false);
        } else if (result instanceof BaseResult.RequireAuthorization) {
            viewModel.get_isLoading().setValue(false);
        } else {
            // Any BaseResult subtype not handled above fails collection with
            // NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
