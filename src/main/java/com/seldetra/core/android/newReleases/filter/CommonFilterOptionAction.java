package com.seldetra.core.android.newReleases.filter;

import com.seldetra.core.android.groupProduct.model.ProductFilterOption;

import kotlin.jvm.functions.Function0;

// Applies a filter option to the view model through one of two page handlers, chosen by type.
public final class CommonFilterOptionAction implements Function0 {
	public final int type;
	public final CommonFilterDialogViewModel viewModel;
	public final ProductFilterOption option;
	/**
	 * Unlike the other actions, type comes last, after the view model and option.
	 */
	public CommonFilterOptionAction(CommonFilterDialogViewModel vm, ProductFilterOption opt, int type) {
		this.type = type;
		viewModel = vm;
		option = opt;
	}
	@Override
	public final Object invoke() {
		// Both cases toggle the same option on the same view model, through two different page
		// handlers.
		switch(type) {
		case 0:return CommonFilterDialogPageKt$CommonFilterDialogPage$1$1.toggleFilterOption(viewModel, option);
		default:return CommonFilterDialogPageKt$CommonFilterDialogPage$1$2.toggleFilterOption(viewModel, option);
		}
	}
}
