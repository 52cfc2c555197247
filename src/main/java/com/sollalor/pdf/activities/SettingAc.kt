/*
 * Settings screen that inflates its view binding and gives each row its own click action. Back
 * closes the screen, and the other rows open the more-apps screen, the feedback or rate dialogs,
 * the policy page, language setup or the remove-ad dialog. A language change restarts the app from
 * the OpenApp splash in a cleared task. The remove-ad icon is hidden when sollalorIsPayRemoveAd
 * returns true.
 */
package com.sollalor.pdf.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.module.activities.DialogRateAndReview
import app.module.activities.MoreAppActivity
import app.module.utils.sollalorIsPayRemoveAd
import app.module.utils.sollalorOpenPolicyActivity
import app.module.utils.sollalorOpenSetLangActivity
import app.module.utils.sollalorShowDialogRemoveAd
import com.sollalor.document.scanner.databinding.ActivitySettingBinding
import com.sollalor.pdf.ads.OpenApp

class SettingAc : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener is set, so every listener reads an initialized
     * binding; reading it earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener { finish() }

        binding.icCross.setOnClickListener {
            MoreAppActivity.Open(this)
        }

        binding.txtFeedback.setOnClickListener {
            DialogRateAndReview().showDialogFeedback(this) {}
        }

        binding.txtPolicy.setOnClickListener {
            sollalorOpenPolicyActivity("policy.html", OpenApp::class.java)
        }

        binding.txtLang.setOnClickListener {
            sollalorOpenSetLangActivity(
                "au:language_top_small",
                "au:language_bottom_medium"
            ) {
                // Restart the app from the splash screen in a fresh task
                val intent = Intent(this, OpenApp::class.java)
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task,
                // this screen included, so Back cannot return to the old screens after the
                // restart.
                intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                this.startActivity(intent)
            }
        }

        // Only the visibility changes; the click listener below is still attached, but a GONE view
        // cannot be tapped.
        if (sollalorIsPayRemoveAd()) {
            binding.icRmAd.visibility = View.GONE
        }
        binding.icRmAd.setOnClickListener {
            sollalorShowDialogRemoveAd("remove_ad", MainActivity::class.java)
        }

        binding.txtRate.setOnClickListener {
            DialogRateAndReview().showDialogRateAndFeedback(this) {}
        }
    }

}
