/*
 * Screen that opens a chat with a typed phone number and a pre-filled message, through an
 * ACTION_VIEW intent restricted to either the com.whatsapp or the com.whatsapp.w4b package.
 * onCreate inflates the layout, checks that every expected view exists, keeps the needed ones in a
 * binding, and registers this activity as the click listener for the send, back and two radio
 * views. onClick dispatches by view id. The countryCode field is filled at creation and recomputed
 * on each send, so a later change in the picker is what gets used. The banner container is handed
 * to the inherited loadNativeAd.
 */
package com.teltezo.web.whats.scanner.status.saver.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.m_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import actions.MediaSaveActivity;

import com.hbb20.CountryCodePicker;
import com.teltezo.web.whats.scanner.status.saver.R;

import databinding.ActivityDirectChatBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class DirectChat extends MediaSaveActivity implements View.OnClickListener {
	public ActivityDirectChatBinding binding;
	public String countryCode;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_direct_chat);
		View inflate = getLayoutInflater().inflate(R.layout.activity_direct_chat, null, false);
		// missingId always holds the id of the view currently being looked up, so when a lookup
		// yields null the exception at the end names that view's resource.
		int missingId = R.id.banner;
		FrameLayout bannerAd = (FrameLayout) m_2.E(R.id.banner, inflate);
		if (bannerAd != null) {
			missingId = R.id.btn_back;
			AppCompatImageView btnBack = (AppCompatImageView) m_2.E(R.id.btn_back, inflate);
			if (btnBack != null) {
				missingId = R.id.businessText;
				TextView solidNameText = (TextView) m_2.E(R.id.businessText, inflate);
				if (solidNameText != null) {
					missingId = R.id.ccp;
					CountryCodePicker ccp = (CountryCodePicker) m_2.E(R.id.ccp, inflate);
					if (ccp != null) {
						missingId = R.id.constraintLayout;
						// The layouts, guideline and line views here are only checked for
						// presence; they are not passed to the binding.
						LinearLayout layout = (LinearLayout) m_2.E(R.id.constraintLayout, inflate);
						if (layout != null) {
							missingId = R.id.contactNumber;
							EditText contactNumber = (EditText) m_2.E(R.id.contactNumber, inflate);
							if (contactNumber != null) {
								missingId = R.id.guidline;
								Guideline guideline = (Guideline) m_2.E(R.id.guidline, inflate);
								if (guideline != null) {
									missingId = R.id.line1;
									LinearLayout line = (LinearLayout) m_2.E(R.id.line1, inflate);
									if (line != null) {
										missingId = R.id.linearLayout;
										LinearLayout layout2 = (LinearLayout) m_2.E(R.id.linearLayout, inflate);
										if (layout2 != null) {
											missingId = R.id.message;
											EditText messageEditText = (EditText) m_2.E(R.id.message, inflate);
											if (messageEditText != null) {
												missingId = R.id.messageLayout;
												LinearLayout layout3 = (LinearLayout) m_2.E(R.id.messageLayout, inflate);
												if (layout3 != null) {
													missingId = R.id.rdo_business;
													RadioButton rdoBusiness = (RadioButton) m_2.E(R.id.rdo_business, inflate);
													if (rdoBusiness != null) {
														missingId = R.id.rdo_whatsapp;
														RadioButton rdoWhatsapp = (RadioButton) m_2.E(R.id.rdo_whatsapp, inflate);
														if (rdoWhatsapp != null) {
															missingId = R.id.selection_whtApp;
															ConstraintLayout layout4 = (ConstraintLayout) m_2.E(R.id.selection_whtApp, inflate);
															if (layout4 != null) {
																missingId = R.id.sendMessage;
																LinearLayout sendMessage = (LinearLayout) m_2.E(R.id.sendMessage, inflate);
																if (sendMessage != null) {
																	missingId = R.id.whatsappText;
																	TextView rawNameText = (TextView) m_2.E(R.id.whatsappText, inflate);
																	if (rawNameText != null) {
																		// The cast requires the inflated root of
																		// activity_direct_chat to be a ConstraintLayout.
																		ConstraintLayout root = (ConstraintLayout) inflate;
																		ActivityDirectChatBinding activityDirectChatBinding = new ActivityDirectChatBinding(root, bannerAd, btnBack, solidNameText, ccp, contactNumber, messageEditText, rdoBusiness, rdoWhatsapp, sendMessage, rawNameText);
																		this.binding = activityDirectChatBinding;
																		setContentView(root);
																		ActivityDirectChatBinding activityDirectChatBinding2 = this.binding;
																		Intrinsics.checkNotNull(activityDirectChatBinding2);
																		activityDirectChatBinding2.businessText.setSelected(true);
																		ActivityDirectChatBinding activityDirectChatBinding3 = this.binding;
																		Intrinsics.checkNotNull(activityDirectChatBinding3);
																		activityDirectChatBinding3.whatsappText.setSelected(true);
																		ActivityDirectChatBinding activityDirectChatBinding4 = this.binding;
																		Intrinsics.checkNotNull(activityDirectChatBinding4);
																		// The picker's code gets a "+" prefix, e.g. a
																		// selected code "91" gives "+91".
																		this.countryCode = "+" + activityDirectChatBinding4.countryCodePicker.getSelectedCountryCode();
																		ActivityDirectChatBinding activityDirectChatBinding5 = this.binding;
																		Intrinsics.checkNotNull(activityDirectChatBinding5);
																		loadNativeAd(activityDirectChatBinding5.banner);
																		ActivityDirectChatBinding activityDirectChatBinding6 = this.binding;
																		Intrinsics.checkNotNull(activityDirectChatBinding6);
																		// All four clickable views share this listener, and
																		// onClick tells them apart by view id.
																		activityDirectChatBinding6.sendMessage.setOnClickListener(this);
																		ActivityDirectChatBinding activityDirectChatBinding7 = this.binding;
																		Intrinsics.checkNotNull(activityDirectChatBinding7);
																		activityDirectChatBinding7.btnBack.setOnClickListener(this);
																		ActivityDirectChatBinding activityDirectChatBinding8 = this.binding;
																		Intrinsics.checkNotNull(activityDirectChatBinding8);
																		activityDirectChatBinding8.rdoWhatsapp.setOnClickListener(this);
																		ActivityDirectChatBinding activityDirectChatBinding9 = this.binding;
																		Intrinsics.checkNotNull(activityDirectChatBinding9);
																		activityDirectChatBinding9.rdoBusiness.setOnClickListener(this);
																		return;
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when one of the lookups above returned null. A complete layout returns
		// before this point.
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
	}

	@Override
	public void onClick(View view) {
		Intrinsics.checkNotNull(view);
		switch (view.getId()) {
			case R.id.btn_back:
				onBackPressed();
				return;
			case R.id.sendMessage:
				ActivityDirectChatBinding activityDirectChatBinding = this.binding;
				Intrinsics.checkNotNull(activityDirectChatBinding);
				// The trimmed text is only used for this emptiness check, so input of only spaces
				// is rejected. The number sent later is the untrimmed text.
				if (StringsKt.trim(activityDirectChatBinding.contactNumber.getText().toString()).toString().length() == 0) {
					ActivityDirectChatBinding activityDirectChatBinding2 = this.binding;
					Intrinsics.checkNotNull(activityDirectChatBinding2);
					activityDirectChatBinding2.contactNumber.setError("please enter number");
					return;
				}
				ActivityDirectChatBinding activityDirectChatBinding3 = this.binding;
				Intrinsics.checkNotNull(activityDirectChatBinding3);
				// Same check for the message: an empty or blank message sets an error on the field
				// and stops the send.
				if (StringsKt.trim(activityDirectChatBinding3.message.getText().toString()).toString().length() == 0) {
					ActivityDirectChatBinding activityDirectChatBinding4 = this.binding;
					Intrinsics.checkNotNull(activityDirectChatBinding4);
					activityDirectChatBinding4.message.setError("please write your message");
					return;
				}
				ActivityDirectChatBinding activityDirectChatBinding5 = this.binding;
				Intrinsics.checkNotNull(activityDirectChatBinding5);
				// 1 = WhatsApp, 2 = WhatsApp Business
				int Apps = activityDirectChatBinding5.rdoWhatsapp.isChecked() ? 1 : 2;
				ActivityDirectChatBinding activityDirectChatBinding6 = this.binding;
				Intrinsics.checkNotNull(activityDirectChatBinding6);
				this.countryCode = "+" + activityDirectChatBinding6.countryCodePicker.getSelectedCountryCode();
				ActivityDirectChatBinding activityDirectChatBinding7 = this.binding;
				Intrinsics.checkNotNull(activityDirectChatBinding7);
				String Mobi = activityDirectChatBinding7.contactNumber.getText().toString();
				// Country code and typed number are joined directly, e.g. "+91" and "9876543210"
				// give "+919876543210".
				String phoneNumber = this.countryCode + Mobi;
				ActivityDirectChatBinding activityDirectChatBinding8 = this.binding;
				Intrinsics.checkNotNull(activityDirectChatBinding8);
				String msg = activityDirectChatBinding8.message.getText().toString();
				if (Apps == 1) {
					try {
						Intent sendIntent2 = new Intent(Intent.ACTION_VIEW);
						sendIntent2.setPackage("com.whatsapp");
						// The message is passed through Uri.encode, so spaces, "&" and "=" in it
						// cannot split the query string. The phone part is the same concatenation
						// as phoneNumber.
						sendIntent2.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + this.countryCode + Mobi + "&text=" + Uri.encode(msg)));
						startActivity(sendIntent2);
						return;
					} catch (Exception e) {
						Toast.makeText(this, "App not found", Toast.LENGTH_SHORT).show();
						return;
					}
				} else if (Apps != 2) {
					return;
				} else {
					try {
						Intent sendIntent = new Intent(Intent.ACTION_VIEW);
						// Same intent as the other branch, but aimed at the w4b package and built
						// from phoneNumber.
						sendIntent.setPackage("com.whatsapp.w4b");
						sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + phoneNumber + "&text=" + Uri.encode(msg)));
						startActivity(sendIntent);
						return;
					} catch (Exception e) {
						Toast.makeText(this, "App not found", Toast.LENGTH_SHORT).show();
						return;
					}
				}
			case R.id.rdo_business:
				ActivityDirectChatBinding activityDirectChatBinding9 = this.binding;
				Intrinsics.checkNotNull(activityDirectChatBinding9);
				// Tapping one radio clears the other, which keeps at most one of them checked.
				activityDirectChatBinding9.rdoWhatsapp.setChecked(false);
				return;
			case R.id.rdo_whatsapp:
				ActivityDirectChatBinding activityDirectChatBinding10 = this.binding;
				Intrinsics.checkNotNull(activityDirectChatBinding10);
				activityDirectChatBinding10.rdoBusiness.setChecked(false);
				return;
			default:
				return;
		}
	}
}
