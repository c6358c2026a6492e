/*
 * Finds the home screen's views by id and gives every id in CLICK_IDS the same click handler, so
 * the handler must tell the views apart by the view passed to onClick. The layout's root must be
 * the DrawerLayout, because the constructor casts it.
 */
package com.qualedor.fanyi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualedor.fanyi.R;
import com.qualedor.fanyi.activity.MainActivity;

/** The home screen and its drawer; setClick hands every item's tap to the click handler. */
public class ActivityMainBinding extends AppBinding {
    /**
     * Every id listed here must exist under the root. findViewById returns null for an absent id,
     * and setClick calls setOnClickListener on each result.
     */
    private static final int[] CLICK_IDS = {R.id.mVipLy, R.id.mPhotoTranslateLy, R.id.mChaoShanLy,
            R.id.mPhotoDialogLy, R.id.mTextTranslateLy, R.id.mRecordTranslateLy, R.id.mCollectionLy,
            R.id.mCloseDrawerIv, R.id.mFeedbackTv, R.id.mServiceAgreementTv, R.id.mPrivacyPolicyTv,
            R.id.mPersonalInfoTv, R.id.mThirdSdkTv, R.id.mChildRulesTv, R.id.mAppPermissionTv,
            R.id.mAboutVersionTv, R.id.mCancelAccountTv, R.id.mLogoutTv, R.id.mOpenDrawerIv};

    public final DrawerLayout drawerLayout;
    public final View viewStatusBar;
    public final RecyclerView recyclerView;
    public final TextView tvVip;

    public ActivityMainBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The cast throws ClassCastException unless the layout's root is a DrawerLayout.
        drawerLayout = (DrawerLayout) root;
        viewStatusBar = root.findViewById(R.id.viewStatusBar);
        recyclerView = root.findViewById(R.id.recyclerView);
        tvVip = root.findViewById(R.id.tvVip);
    }

    public void setClick(MainActivity.MainClickHandler click) {
        for (int id : CLICK_IDS) {
            // click::onClick adapts the handler to View.OnClickListener and passes it the tapped
            // view.
            getRoot().findViewById(id).setOnClickListener(click::onClick);
        }
    }
}
