/*
 * A dialog with report, block and cancel buttons, whose actions are handed to an optional
 * ActionListener. Report and block both close the dialog before calling the listener. Cancel only
 * closes it.
 */
package com.pelbelia.jpush.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelbelia.jpush.databinding.DialogUserMoreBinding;

/**
 * 聊天页右上角的更多：举报、拉黑、取消。点了即关闭
 */
public class UserMoreDialogFragment extends DialogFragment {

    /**
     * Set by the host. While it is null, report and block only close the dialog.
     */
    private ActionListener mActionListener;

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view inside its
        // dialog itself.
        DialogUserMoreBinding binding = DialogUserMoreBinding.inflate(inflater, container, false);
        binding.btnReport.setOnClickListener(v -> {
            // Dismissing first means the listener runs after this dialog has started closing.
            dismiss();
            if (mActionListener != null) {
                mActionListener.onReportClick();
            }
        });
        binding.btnBlack.setOnClickListener(v -> {
            dismiss();
            if (mActionListener != null) {
                mActionListener.onBlackClick();
            }
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    /**
     * Callbacks for the two action buttons; cancel has no callback.
     */
    public interface ActionListener {
        void onReportClick();

        void onBlackClick();
    }
}
