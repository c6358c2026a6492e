/*
 * Tests the translation result screen, PhotoTranslateActivity, and the favourites list,
 * CollectionActivity. The result screen is built from an intent with src, dst and title extras.
 * Favourites are saved through its collect button under whichever user logIn stored last, then
 * read back through CollectionManager by user id, so each test logs in before saving.
 */
package com.qualedor.fanyi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualedor.fanyi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import collection.CollectionManager;

/** The result screen and the favourites list. */
public class PhotoTranslateActivityTest extends PhotoTestCase {
    private static PhotoTranslateActivity open(String src, String dst, String title) {
        // No component is set on the intent; buildActivity fills it in from the class.
        return Robolectric.buildActivity(PhotoTranslateActivity.class, new Intent()
                .putExtra("src", src).putExtra("dst", dst).putExtra("title", title)).setup().get();
    }

    @Test
    public void copyShareFavouriteUndoAndHome() throws Exception {
        long user = logIn(false).id;
        PhotoTranslateActivity activity = open("图片", "picture", "拍照翻译结果");
        assertEquals("拍照翻译结果", activity.binding.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.btnBack.getVisibility());

        // Copy and share both use the translation, dst, not the source text.
        click(activity.binding.btnCopy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("picture", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Sharing starts a chooser whose wrapped intent carries the translation as EXTRA_TEXT.
        click(activity.binding.btnShare);
        Intent chooser = awaitStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("picture", send.getStringExtra(Intent.EXTRA_TEXT));

        click(activity.binding.btnCollect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("picture", CollectionManager.getCollections(user).get(0).dst);
        // Collecting swaps the collect button for uncollect; uncollecting removes the entry and
        // swaps them back.
        assertEquals(View.VISIBLE, activity.binding.btnUncollect.getVisibility());
        click(activity.binding.btnUncollect);
        assertEquals(0, CollectionManager.getCount(user));
        assertEquals(View.VISIBLE, activity.binding.btnCollect.getVisibility());

        // A second result screen on top; home on the first finishes both.
        PhotoTranslateActivity under = open("a", "b", "拍照翻译结果");
        click(activity.binding.btnHome);
        assertTrue(activity.isFinishing() && under.isFinishing());
    }

    @Test
    public void anEmptyTranslationIsNotKept() {
        long user = logIn(false).id;
        // An empty translation is refused with a toast: nothing is saved and the collect button
        // stays.
        PhotoTranslateActivity activity = open("图片", "", "拍照翻译结果");
        click(activity.binding.btnCollect);
        assertEquals("收藏失败，请检查翻译内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, CollectionManager.getCount(user));
        assertEquals(View.VISIBLE, activity.binding.btnCollect.getVisibility());
    }

    private static CollectionActivity openList() {
        return Robolectric.buildActivity(CollectionActivity.class).setup().get();
    }

    private static View row(CollectionActivity activity, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so reading
        // itemView would then throw.
        return activity.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void favourite(String src, String dst) {
        // Opens a result screen for the current login and taps collect; that screen is left open.
        click(open(src, dst, "拍照翻译结果").binding.btnCollect);
    }

    @Test
    public void theListOpensAnItemAndDeletesDownToTheEmptyState() throws Exception {
        long user = logIn(false).id;
        favourite("一", "one");
        favourite("二", "two");
        CollectionActivity activity = openList();
        RecyclerView list = activity.binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.binding.emptyText.getVisibility());

        // Row 0 holds the later favourite, two, so the newest comes first; opening it passes the
        // list's title and hides collect on the result screen.
        click(row(activity, 0));
        Intent opened = awaitStarted();
        assertEquals("two", opened.getStringExtra("dst"));
        assertEquals("收藏夹", opened.getStringExtra("title"));
        PhotoTranslateActivity result = Robolectric.buildActivity(PhotoTranslateActivity.class, opened).setup().get();
        assertEquals(View.GONE, result.binding.btnCollect.getVisibility());
        click(result.binding.btnClose);
        assertTrue(result.isFinishing());

        // Deleting row 0 twice: the first removes two and leaves one, the second empties the list,
        // which hides the RecyclerView and shows the empty image and text.
        click(row(activity, 0).findViewById(R.id.itemDelete));
        assertEquals("one", CollectionManager.getCollections(user).get(0).dst);
        click(row(activity, 0).findViewById(R.id.itemDelete));
        assertEquals(0, CollectionManager.getCount(user));
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.emptyImage.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.emptyText.getVisibility());
    }

    @Test
    public void eachUserSeesOnlyTheirOwnFavourites() {
        long first = logIn(false).id;
        favourite("甲", "first user's");
        // A second logIn replaces the stored login, so the next favourite goes under the new id;
        // the list shows only that one, and the first user's entry stays under its own id.
        logIn(false);
        favourite("乙", "second user's");
        CollectionActivity second = openList();
        assertEquals(1, second.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("second user's", ((TextView) row(second, 0).findViewById(R.id.itemDst)).getText().toString());
        assertEquals("first user's", CollectionManager.getCollections(first).get(0).dst);
    }
}
