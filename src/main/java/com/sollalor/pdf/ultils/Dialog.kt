/*
 * Builds Context extension functions that each open a small modal Dialog. Each one removes the
 * title bar, sets an inflated view-binding layout as content, gives the window a tinted color
 * background, wires its buttons and shows the dialog. Results go back through callbacks, as a
 * fixed String choice, a name or a bare signal. Most handlers dismiss the dialog themselves, but
 * the loading and export dialogs hand the Dialog to the caller to close. requestWindowFeature
 * always runs before setContentView, because window features must be requested before content is
 * added.
 */
package com.sollalor.pdf.ultils

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import app.module.utils.sollalorDialogLoadAndShowAdInterstitial
import com.bumptech.glide.Glide
import com.sollalor.document.scanner.R
import com.sollalor.document.scanner.databinding.DialogDeleteBinding
import com.sollalor.document.scanner.databinding.DialogDetailBinding
import com.sollalor.document.scanner.databinding.DialogDetailExportBinding
import com.sollalor.document.scanner.databinding.DialogDiscardBinding
import com.sollalor.document.scanner.databinding.DialogDocsCreateFromBinding
import com.sollalor.document.scanner.databinding.DialogExportAsBinding
import com.sollalor.document.scanner.databinding.DialogRenameBinding
import com.sollalor.document.scanner.databinding.DialogTutorialBinding
import com.sollalor.document.scanner.databinding.DialoigLoadingBinding
import com.sollalor.pdf.customadapters.customeSpinnerAdapter
import com.sollalor.pdf.localdatabase.Document
import com.sollalor.pdf.utils.DatabaseHelper
import java.io.File

/**
 * Shows a dialog with no buttons and passes it to the callback after show(), so the caller decides
 * when it is dismissed.
 */
fun Context.showDialogLoading(callback: (dialog: Dialog) -> Unit) {
    val dialog = Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialoigLoadingBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root);
    dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white_transperent)));
    dialog.show()
    callback(dialog)
}

/**
 * Reports the format as "PDF" or "JPG" together with the typed name, which is not checked here and
 * may be empty. Saving does not dismiss the dialog; the callback receives it so it can close it.
 */
fun Context.dialogExportAs(callback: (dialog: Dialog, format: String, name: String) -> Unit) {
    val dialog = Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogExportAsBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root);
    dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white_transperent)));
    val qualityOptions = arrayListOf<String>("Low", "Medium","Regular", "Max")
    customeSpinnerAdapter(this, qualityOptions)
    // PDF is preselected, so the callback gets "PDF" unless the user picks the other option.
    binding.pdf.isChecked = true;
    binding.save.setOnClickListener {
        // The callback runs only from inside the trailing lambda given to the ad helper, so when
        // it fires depends on that helper.
        sollalorDialogLoadAndShowAdInterstitial(this,"au:dialog_save_click_save",){
            if (binding.pdf.isChecked) callback(
                dialog,
                "PDF",
                binding.txtName.text.toString()
            ) else callback(dialog, "JPG", binding.txtName.text.toString())
        }
    }
    binding.cancel.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * currentName prefills the field. A name is passed back only when it is non-empty and no stored
 * document already has it.
 */
fun Context.dialogRename(currentName: String, callback: (String) -> Unit) {
    val dialog = Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogRenameBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root);
    dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white_transperent)));
    binding.dialogRenameEditText.setText(currentName)
    // The checks run in order: first the empty name, then a lookup of the exact name in the
    // database. Either failure sets an error on the OK button and returns, so the dialog stays
    // open.
    binding.dialogRenameOkButton.setOnClickListener {
        val name = binding.dialogRenameEditText.text.toString()
        if (name.isEmpty()) {
            binding.dialogRenameOkButton.error = "Name can't be empty"
            return@setOnClickListener
        }
        if (DatabaseHelper.getDocumentByName(name) != null) {
            binding.dialogRenameOkButton.error =
                "Document with same name already exists"
            return@setOnClickListener
        }
        callback(binding.dialogRenameEditText.text.toString())
        dialog.dismiss()
    }
    binding.dialogRenameCancelButton.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

fun Context.dialogDetail(doc: Document) {
    val dialog = Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogDetailBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root);
    dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white_transperent)));
    // Only the size is read.
    val pageList = DatabaseHelper.getAllPagesOfDocument(doc.id)
    binding.name.setText("Name: " + doc.name)
    // Keeps the text before the first space of createdAt. For "a b" that is "a", and a value with
    // no space is shown whole.
    binding.date.setText("Date:  " + doc.createdAt.split(" ")[0])
    binding.pageNum.setText("Total pages: " + pageList.size)

    binding.ok.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

fun Context.dialogDiscard(callback: () -> Unit) {
    val dialog = Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogDiscardBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root);
    dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white_transperent)));
    binding.cancel.setOnClickListener {
        dialog.dismiss()
    }

    // The callback runs before dismiss, so an exception thrown inside it leaves the dialog
    // showing.
    binding.discard.setOnClickListener {
        callback();
        dialog.dismiss()
    }

    dialog.show()
}

/**
 * Only the dontShow button calls the callback, and it does so after dismissing. The done button
 * closes the dialog without notifying the caller.
 */
fun Context.dialogTutorial(callback: () -> Unit) {
    val dialog = Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogTutorialBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root);
    dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white_transperent)));
    // Glide scales the tutorial image to fit inside the view and shows the launcher icon from the
    // app.module resources until the image is ready.
    Glide.with(this).load(R.mipmap.photo_swipe_tutorial).centerInside()
        .placeholder(app.module.R.mipmap.ic_launcher_round)
        .into(binding.img)
    binding.dontShow.setOnClickListener {
        dialog.dismiss()
        callback()
    }
    binding.done.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}


/**
 * File.length() is 0 for a missing file, so the size line then reads "0B".
 */
fun Context.dialogDetailExport(doc: File) {
    val dialog = Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogDetailExportBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root);
    dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white_transperent)));

    binding.name.setText("Name: " + doc.name)
    binding.size.setText("Size:  " + getSizebyByte(doc.length()))
    binding.edited.setText("Edited: " + getDateFromLastModified(doc))
    binding.path.setText("Path: " + doc.path)
    binding.ok.setOnClickListener {
        dialog.dismiss()
    }
    dialog.show()
}

fun Context.dialogDelete(callback: () -> Unit) {
    val dialog = Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val binding = DialogDeleteBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root);
    dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white_transperent)));
    binding.cancel.setOnClickListener {
        dialog.dismiss()
    }
    binding.delete.setOnClickListener {
        callback();
        dialog.dismiss()
    }
    dialog.show()
}

/**
 * Passes one of the fixed strings "CAMERA", "GALLERY" or "PDF" for the chosen source and then
 * dismisses; cancel sends nothing.
 */
fun Context.showDialogDocsCreateFrom(callBack: (String) -> Unit) {
        val dialog = Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogDocsCreateFromBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root);
        dialog.window?.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.white_transperent)));
        // Unlike the other dialogs, this window is sized to match its parent in both directions.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        binding.cancel.setOnClickListener {
            dialog.dismiss()
        }
        binding.fromCamera.setOnClickListener {
            callBack("CAMERA")
            dialog.dismiss()
        }
        binding.fromGallery.setOnClickListener {
            callBack("GALLERY")
            dialog.dismiss()
        }
        binding.fromPdf.setOnClickListener {
            callBack("PDF")
            dialog.dismiss()
        }
        dialog.show()

}
