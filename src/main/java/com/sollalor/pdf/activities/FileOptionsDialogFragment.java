/*
 * Builds a format picker whose three buttons share one click handler, which passes the tapped
 * view's id to the listener and then closes the dialog. The constructor arguments are kept only in
 * fields and read later, when the fragment manager calls onCreateDialog and then onCreateView. An
 * instance made with the no-argument constructor shows every button, uses the default title and
 * has no listener to call.
 */
package com.sollalor.pdf.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sollalor.document.scanner.databinding.DialogFileOptionsBinding;

/**
 * Asks for a file format: JPEG, PDF or long image. The chosen button's id goes to the listener,
 * then the dialog closes. The two flags show or hide the PDF and the long image buttons.
 */
public class FileOptionsDialogFragment extends DialogFragment {

    /**
     * Receives the view id of whichever button was tapped.
     */
    public interface OnButtonClickListener {
        void onButtonClick(@IdRes int id);
    }

    private String mTitle;
    private OnButtonClickListener mListener;
    /**
     * Both default to true, so an instance made with the no-argument constructor shows every
     * button.
     */
    private boolean mShowPdfButton = true;
    private boolean mShowLongImageButton = true;

    // Used by the fragment manager when it recreates the dialog; it has no listener then.
    public FileOptionsDialogFragment() {
    }

    public FileOptionsDialogFragment(String title, OnButtonClickListener listener, boolean showPdfButton, boolean showLongImageButton) {
        mTitle = title;
        mListener = listener;
        mShowPdfButton = showPdfButton;
        mShowLongImageButton = showLongImageButton;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A null title leaves the dialog's default title in place.
        if (mTitle != null) {
            dialog.setTitle(mTitle);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFileOptionsBinding binding = DialogFileOptionsBinding.inflate(inflater, container, false);

        // Each hidden button hides its paired divider as well.
        if (!mShowPdfButton) {
            binding.dialogFileOptionsPdfButton.setVisibility(View.GONE);
            binding.dialogFileOptionsDivider1.setVisibility(View.GONE);
        }
        if (!mShowLongImageButton) {
            binding.dialogFileOptionsLongImageButton.setVisibility(View.GONE);
            binding.dialogFileOptionsDivider2.setVisibility(View.GONE);
        }

        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is null after recreation, but the dialog still closes.
                if (mListener != null) {
                    mListener.onButtonClick(v.getId());
                }
                // Runs only after the listener returns.
                dismiss();
            }
        };
        binding.dialogFileOptionsJpegButton.setOnClickListener(onClick);
        // Hidden buttons keep the handler, but a view set to GONE receives no taps.
        binding.dialogFileOptionsPdfButton.setOnClickListener(onClick);
        binding.dialogFileOptionsLongImageButton.setOnClickListener(onClick);
        return binding.getRoot();
    }
}
