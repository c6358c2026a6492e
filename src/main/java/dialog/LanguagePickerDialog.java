/*
 * Inflates the language dialog through its data binding and binds a LanguageItem as the layout's
 * language variable, so the back image can dismiss the dialog. The recycler gets one text row per
 * entry in languages. A row tap reports the row's position, which indexes that same list, and then
 * dismisses the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnorex.module_translate.R;
import com.belnorex.module_translate.databinding.DialogSelectLanguageBinding;
import com.belnorex.module_translate.databinding.DialogSelectLanguageBindingImpl;
import com.belnorex.module_translate.model.TranslateLgModel;

import java.util.List;

/**
 * Lists the languages; a tap hands its position to the listener and closes the dialog, and the
 * back image closes it.
 */
public class LanguagePickerDialog extends Dialog {
    public interface OnLanguageSelectListener {
        void onItemSelected(int position);
    }

    /** Bound to the back image. */
    public class LanguageItem {
        /**
         * The view argument is unused. Calling this dismisses the enclosing dialog, which is why
         * LanguageItem is an inner class and not a static one.
         */
        public void onClick(View view) {
            dismiss();
        }
    }

    public LanguagePickerDialog(Context context, List<TranslateLgModel> languages, OnLanguageSelectListener listener) {
        super(context);
        // A null component means no DataBindingComponent is used, and the root is inflated without
        // a parent.
        DialogSelectLanguageBinding binding = new DialogSelectLanguageBindingImpl(null,
                LayoutInflater.from(context).inflate(R.layout.dialog_select_language, null));
        setContentView(binding.getRoot());
        // executePendingBindings applies the variable at once, so the back image responds as soon
        // as the dialog shows.
        binding.setLanguage(new LanguageItem());
        binding.executePendingBindings();
        binding.languageRecycler.setLayoutManager(new LinearLayoutManager(context));
        binding.languageRecycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Each row's root must be a TextView, because onBindViewHolder casts itemView to
                // one. The empty subclass body is there because RecyclerView.ViewHolder is
                // abstract.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(languages.get(position).getName());
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the tap happens, not the position passed to
                    // onBindViewHolder, so it matches the row's current place in the adapter.
                    listener.onItemSelected(holder.getBindingAdapterPosition());
                    // The listener runs before the dialog closes.
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                // The list is read live, so its size at layout time sets the row count.
                return languages.size();
            }
        });
    }
}
