/*
 * Feeds a RecyclerView with the sections of one app's card, choosing the layout and holder from
 * each section's view type: 1 is the header, 2 an info row, 3 an insight, 4 a permission prompt.
 * setSections supplies the list, and updateSection changes it in place with a matching change or
 * insert notification, so only that row rebinds. The inner holders share the fragment, the icon
 * helper and the app item. Their clicks reach the fragment through casts to AppActionListener,
 * AppCardFragment and AppCardFilter.
 */
package com.lanretro.cleansweep.feature.appmanager;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretro.cleansweep.R;
import com.lanretro.cleansweep.util.SizeFormatter;

import java.util.List;

public class AppCardSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created once from the fragment's context and reused by every header bind.
     */
    private AppIconHelper iconLoader;
    /**
     * The host fragment; it supplies context and resources and receives row actions through casts.
     */
    private android.support.v4.app.Fragment fragment;
    /**
     * The app this card describes; passed unchanged to the uninstall and move callbacks.
     */
    private AppItem appPackage;
    /**
     * Null until setSections runs. The list is kept by reference, so updateSection's edits also
     * change the caller's list.
     */
    private List<AppCardPresenter.CardSection> sections;

    public AppCardSectionAdapter(android.support.v4.app.Fragment fragment, AppItem appPackage) {
        this.fragment = fragment;
        this.appPackage = appPackage;
        iconLoader = new AppIconHelper(fragment.getContext());
    }

    protected void setSections(List<AppCardPresenter.CardSection> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    /**
     * Replaces the section whose getTitle() compares equal with ==, then notifies only that
     * position; otherwise the section is inserted. Example: with types [1, 2, 2, 3], a new-titled
     * type-2 section goes in at index 1.
     */
    protected void updateSection(AppCardPresenter.CardSection section) {
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getTitle() == section.getTitle()) {
                sections.set(i, section);
                notifyItemChanged(i);
                return;
            }
        }
        // No existing section with this title: insert before the first section of the same view type
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getViewType() == section.getViewType()) {
                sections.add(i, section);
                notifyItemInserted(i);
                return;
            }
        }
        // Appended when no section shares its view type; with types [1, 2], a new type-4 section
        // lands at index 2.
        sections.add(section);
        notifyItemInserted(sections.size() - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Layouts are inflated without attaching to the parent because RecyclerView adds the row
        // itself.
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_card_app_info_item, parent, false);
            return new AppInfoViewHolder(view);
        } else if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_card_app_info_allow_permission_item, parent, false);
            return new AppInfoAllowPermissionViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_card_app_insight_item, parent, false);
            return new AppInsightViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.app_card_header_info_item, parent, false);
            return new HeaderViewHolder(view);
        }
        // Any view type outside 1 to 4 gets no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast follows from the view type, so a section class must report the type of the
        // holder that binds it.
        if (getItemViewType(position) == 1) {
            AppCardPresenter.ToggleableSection section = (AppCardPresenter.ToggleableSection) sections.get(position);
            ((HeaderViewHolder) holder).bind(section);
        } else if (getItemViewType(position) == 2) {
            AppCardPresenter.InfoRowSection section = (AppCardPresenter.InfoRowSection) sections.get(position);
            ((AppInfoViewHolder) holder).bind(section);
        } else if (getItemViewType(position) == 4) {
            AppCardPresenter.AppInfoAllowPermissionSection section = (AppCardPresenter.AppInfoAllowPermissionSection) sections.get(position);
            ((AppInfoAllowPermissionViewHolder) holder).bind(section);
        } else if (getItemViewType(position) == 3) {
            AppCardPresenter.AppDetailsSection section = (AppCardPresenter.AppDetailsSection) sections.get(position);
            ((AppInsightViewHolder) holder).bind(section);
        }
    }

    @Override
    public int getItemCount() {
        if (sections != null) {
            return sections.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the list directly, so it relies on being asked only for positions below
        // getItemCount.
        return sections.get(position).getViewType();
    }

    final class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.app_icon)
        AppCompatImageView mAppIcon;
        @Bind(R.id.app_name)
        AppCompatTextView mAppName;
        @Bind(R.id.app_size)
        AppCompatTextView mAppSize;
        @Bind(R.id.move_to_sdcard_button)
        AppCompatTextView mMoveToSDCard;
        @Bind(R.id.uninstall_button)
        AppCompatTextView mUninstall;
        @Bind(R.id.button_divider)
        View mButtonDivider;
        /**
         * Set on every bind and changed by onUninstallClicked; null until the first bind.
         */
        AppCardPresenter.ToggleableSection section;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(AppCardPresenter.ToggleableSection section) {
            this.section = section;
            mAppName.setText(section.appLabel);
            // The timestamp field is shown through SizeFormatter.formatSize. A value of -1 hides
            // it with INVISIBLE, which keeps the view's space in the layout.
            if(section.timestamp != -1) {
                mAppSize.setText(SizeFormatter.formatSize(fragment.getContext(), section.timestamp));
                mAppSize.setVisibility(View.VISIBLE);
            } else {
                mAppSize.setVisibility(View.INVISIBLE);
            }
            mAppIcon.setImageDrawable(iconLoader.getAppIcon(section.packageName, R.dimen.app_manager_app_card_app_icon_size));
            // When the section is not granted, the move button and its divider are removed
            // together, so no stray divider is left next to uninstall.
            if (section.granted) {
                mMoveToSDCard.setVisibility(View.VISIBLE);
                mButtonDivider.setVisibility(View.VISIBLE);
            } else {
                mMoveToSDCard.setVisibility(View.GONE);
                mButtonDivider.setVisibility(View.GONE);
            }

            // The section's visible flag decides whether uninstall can be tapped.
            // onUninstallClicked clears that flag, so a rebind keeps the button disabled.
            if(section.isVisible()) {
                mUninstall.setEnabled(true);
            } else {
                mUninstall.setEnabled(false);
            }
        }

        /**
         * Asks the fragment to confirm removal of appPackage, then disables the button both now
         * and, through the section flag, on any later rebind.
         */
        @OnClick(R.id.uninstall_button)
        public void onUninstallClicked() {
            ((AppActionListener) fragment).onConfirm(appPackage);
            mUninstall.setEnabled(false);
            section.setVisible(false);
        }

        /**
         * Forwards the same app item to the fragment's onCancel. The button is shown only for
         * granted sections.
         */
        @OnClick(R.id.move_to_sdcard_button)
        public void onMoveToSDCard() {
            ((AppActionListener) fragment).onCancel(appPackage);
        }
    }

    final class AppInfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.app_info_title)
        AppCompatTextView mAppInfoTitle;
        @Bind(R.id.app_info_icon)
        AppCompatImageView mAppInfoIcon;
        @Bind(R.id.app_info_text)
        AppCompatTextView mAppInfoText;
        @Bind(R.id.app_info_text_reserve)
        AppCompatTextView mAppInfoTextReserve;
        @Bind(R.id.app_info_place_holder)
        ProgressBar mAppInfoPlaceHolder;

        public AppInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(AppCardPresenter.InfoRowSection section) {
            mAppInfoTitle.setText(section.titleRes);
            mAppInfoIcon.setImageResource(section.iconRes);

            // A null text means the value is not ready yet, so the spinner shows until the row is
            // bound again with text.
            if (section.text != null) {
                mAppInfoText.setText(section.text);
                mAppInfoText.setVisibility(View.VISIBLE);
                mAppInfoPlaceHolder.setVisibility(View.GONE);
            } else {
                mAppInfoText.setVisibility(View.GONE);
                mAppInfoPlaceHolder.setVisibility(View.VISIBLE);
            }

            // Only update sections carry a link. Every other row hides the reserve line, so a
            // recycled holder does not keep an earlier link.
            if (section instanceof AppCardPresenter.UpdateAvailableSection) {
                bindLinkSection((AppCardPresenter.UpdateAvailableSection) section);
            } else {
                mAppInfoTextReserve.setVisibility(View.GONE);
            }
        }

        /**
         * Turns the section's HTML into text whose underlined parts open the app's store page.
         */
        void bindLinkSection(final AppCardPresenter.UpdateAvailableSection section) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details").buildUpon()
                            .appendQueryParameter("id", section.packageName).build());
                    fragment.startActivity(intent);
                    AppManagerAnalytics analytics = new AppManagerAnalytics(fragment.getContext());
                    analytics.logUpdateAvailable();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the underline that ClickableSpan draws by default, leaving only the
                    // link colour.
                    ds.setUnderlineText(false);
                }
            };

            SpannableStringBuilder builder = new SpannableStringBuilder();

            CharSequence text = Html.fromHtml(section.updateText);
            builder.append(text);
            // The builder was empty before the append, so the range 0 to text.length() covers
            // exactly the parsed text. Each <u> range gets the shared ClickableSpan with the same
            // start, end and flags. If there are no <u> tags, nothing is clickable.
            UnderlineSpan[] spans = builder.getSpans(0, text.length(), UnderlineSpan.class);
            for (UnderlineSpan span : spans) {
                builder.setSpan(clickableSpan, builder.getSpanStart(span), builder.getSpanEnd(span), builder.getSpanFlags(span));
            }

            mAppInfoTextReserve.setVisibility(View.VISIBLE);
            mAppInfoTextReserve.setLinkTextColor(fragment.getResources().getColor(R.color.blue1));
            mAppInfoTextReserve.setText(builder);
            // LinkMovementMethod routes touches to ClickableSpan.onClick; without it the link
            // would not respond.
            mAppInfoTextReserve.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    final class AppInfoAllowPermissionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.app_info_allow_permission_title)
        TextView mAppInfoTitle;
        @Bind(R.id.app_info_allow_permission_text)
        TextView mAppInfoAllowPermissionText;
        AppCardPresenter.AppInfoAllowPermissionSection.AllowPermissionType permissionType;

        public AppInfoAllowPermissionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(AppCardPresenter.AppInfoAllowPermissionSection section) {
            mAppInfoTitle.setText(section.titleRes);
            mAppInfoAllowPermissionText.setVisibility(View.VISIBLE);
            // Stored here because the click handler takes no section argument but must know which
            // permission to request.
            permissionType = section.permissionType;
        }

        @OnClick(R.id.app_info_allow_permission_text)
        public void onAllowPermissionClicked() {
            // Last_Usage logs the tap and opens the usage-access settings. Network_Usage requires
            // the fragment to be an AppCardFragment. Any other type does nothing.
            if(permissionType == AppCardPresenter.AppInfoAllowPermissionSection.AllowPermissionType.Last_Usage) {
                AppManagerAnalytics analytics = new AppManagerAnalytics(fragment.getContext());
                analytics.logUsageAccessAllow();
                UsageAccessSettingsPageLauncher launcher = new UsageAccessSettingsPageLauncher(fragment.getContext());
                launcher.launch();
            }
            else if (permissionType == AppCardPresenter.AppInfoAllowPermissionSection.AllowPermissionType.Network_Usage) {
                ((AppCardFragment)fragment).requestPhoneStatePermission();
            }
        }
    }

    final class AppInsightViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.app_insight_title)
        AppCompatTextView mTitleView;
        @Bind(R.id.app_insight_icon)
        AppCompatImageView mIconView;
        @Bind(R.id.app_insight_link)
        AppCompatTextView mLinkView;

        public AppInsightViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void bind(final AppCardPresenter.AppDetailsSection section) {
            final AppInsightCard insightCard = section.getSource();
            mTitleView.setText(insightCard.getTitleRes());
            mIconView.setImageResource(insightCard.getIconRes());

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The fragment, as AppCardFilter, decides whether to act on the card; the
                    // referral event is logged only when it returns true.
                    boolean accept = ((AppCardFilter) fragment).accept(insightCard);
                    if (accept) {
                        // Goes through getActivity(), so the fragment must be attached when the
                        // link is tapped.
                        AppManagerAnalytics analytics = new AppManagerAnalytics(fragment.getActivity().getApplicationContext());
                        analytics.logReferAdvisor();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };

            SpannableStringBuilder builder = new SpannableStringBuilder();

            int linkTextRes = insightCard.getLinkTextRes();
            // The referral text is a format string filled with the install label and parsed as
            // HTML, so only its underlined parts become clickable.
            if (linkTextRes == R.string.app_manager_app_card_nms_app_referral_link_text) {
                CharSequence text = Html.fromHtml(fragment.getContext().getResources().getString(linkTextRes, fragment.getContext().getResources().getString(R.string.app_manager_app_card_install_nms)));
                builder.append(text);
                UnderlineSpan[] spans = builder.getSpans(0, text.length(), UnderlineSpan.class);
                for (UnderlineSpan span : spans) {
                    builder.setSpan(clickableSpan, builder.getSpanStart(span), builder.getSpanEnd(span), builder.getSpanFlags(span));
                }
            } else if (linkTextRes == R.string.app_manager_app_card_nms_app_insight_link_text) {
                // The insight text is clickable over its whole length. Any other link resource
                // leaves the builder empty, so the link line is blank.
                String text = fragment.getContext().getResources().getString(linkTextRes);
                builder.append(text);
                builder.setSpan(clickableSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            mLinkView.setLinkTextColor(fragment.getResources().getColor(R.color.blue1));
            mLinkView.setText(builder);
            mLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
