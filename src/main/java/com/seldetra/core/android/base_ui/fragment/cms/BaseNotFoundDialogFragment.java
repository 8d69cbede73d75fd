/*
 * Frameless dialog that shows an error status code and closes when its back button is tapped.
 * Callers build it with newInstance, which stores the code in the arguments bundle; onCreateView
 * reads the code back and writes it into the title. The view binding lives only between
 * onCreateView and onDestroyView.
 */
package com.seldetra.core.android.base_ui.fragment.cms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.seldetra.core.android.R;
import com.seldetra.core.android.databinding.FragmentBaseNotFoundBinding;

public class BaseNotFoundDialogFragment extends DialogFragment {

    public static final String TAG = "tag_not_found_page";

    public static final String ARG_STATUS_CODE = "arg_status_code";

    int statusCode;

    /**
     * Passing the code through arguments rather than a constructor keeps it when the system
     * recreates the fragment.
     */
    public static BaseNotFoundDialogFragment newInstance(int statusCode) {
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS_CODE, statusCode);

        BaseNotFoundDialogFragment fragment = new BaseNotFoundDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Not final, so a subclass can override it to change the theme that onCreate applies.
     */
    public int getDialogStyle() {
        return R.style.default_not_found_style;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, getDialogStyle());
    }

    private FragmentBaseNotFoundBinding binding;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentBaseNotFoundBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        // The binding exists only once the view is inflated
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                dismiss();
            }
        });

        Bundle bundle = getArguments();
        // 404 is used when the bundle lacks the key; e.g. newInstance(500) shows "500" in the
        // title.
        statusCode = bundle.getInt(ARG_STATUS_CODE, 404);

        binding.title404.setText(String.valueOf(statusCode));

        return root;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding drops references to the destroyed view tree, which the fragment
        // instance may outlive.
        binding = null;
    }
}
