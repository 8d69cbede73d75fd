/*
 * Shows a plain list of quiz entries, each row giving a title and a status, with a single row
 * layout and view type. The host fills it through updateQuizLinkMainList, which replaces the list
 * and redraws every row. A tap anywhere on a row sends its adapter position to the listener's
 * openQuizByLink, and the host looks the entry up again with getQuizByAdapterPosition.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.listener.QuizLinksListener;
import com.seldetra.core.android.base_ui.model.quiz.QuizLinkItemDTO;
import com.seldetra.core.android.databinding.RowQuizPageLinkListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseQuizPagesAdapter extends RecyclerView.Adapter<BaseQuizPagesAdapter.ViewHolderQuizLinkItem> {

    /**
     * Replaced, not copied, by updateQuizLinkMainList; it must not be null, because getItemCount
     * calls size on it.
     */
    private List<QuizLinkItemDTO> quizLinkItemDTOList;
    private QuizLinksListener quizLinksListener;

    public BaseQuizPagesAdapter(QuizLinksListener quizLinksListener) {
        this.quizLinksListener = quizLinksListener;
        quizLinkItemDTOList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return quizLinkItemDTOList.size();
    }

    /**
     * Layout id of the row that onCreateViewHolder inflates through its binding.
     */
    public int getQuizLinkItemViewId4() {
        return R.layout.row_quiz_page_link_list_item;
    }

    public QuizLinkItemDTO getQuizByAdapterPosition(int adapterPosition) {
        // The position must be within the current list, as List.get throws for NO_POSITION or a
        // stale index.
        return quizLinkItemDTOList.get(adapterPosition);
    }

    @Override
    public void onBindViewHolder(ViewHolderQuizLinkItem vh, int position) {

        QuizLinkItemDTO model = quizLinkItemDTOList.get(position);
        // Empty-string fallbacks clear any text left in a recycled row from the item it showed
        // before.
        String name = model.getQuizTitle() != null ? model.getQuizTitle() : "";
        String status = model.getQuizStatus() != null ? model.getQuizStatus() : "";
        vh.binding.nameValue.setText(name);
        vh.binding.statusValue.setText(status);
    }

    @Override
    public BaseQuizPagesAdapter.ViewHolderQuizLinkItem onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RowQuizPageLinkListItemBinding binding = RowQuizPageLinkListItemBinding.inflate(inflater, parent, false);
        return new ViewHolderQuizLinkItem(binding, quizLinksListener);
    }

    public void updateQuizLinkMainList(List<QuizLinkItemDTO> mainList) {
        this.quizLinkItemDTOList = mainList;
        notifyDataSetChanged();
    }


    public static class ViewHolderQuizLinkItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        QuizLinksListener quizLinksListener;
        RowQuizPageLinkListItemBinding binding;

        public ViewHolderQuizLinkItem(RowQuizPageLinkListItemBinding binding, QuizLinksListener quizLinksListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.quizLinksListener = quizLinksListener;
            binding.mainView.setOnClickListener(this);
        }

        public void onClick(View v) {
            // The whole row is the click target, so every tap opens the quiz at this holder's
            // current adapter position.
            quizLinksListener.openQuizByLink(getAdapterPosition());
        }
    }

}
