/*
 * Code-scan component. A tap starts the scan for a result, and when no installed app handles the
 * action it shows a snackbar instead. A successful result's text goes to the view model's
 * setAnswer.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentCodeScanComponentBinding
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.QRCodeComponentViewModel

/**
 * The code is read by the device's scanner app (the ZXing scan intent); its text becomes the
 * answer.
 */
class QRCodeComponentFragment : BaseComponentFragment<QRCodeComponentViewModel, FragmentCodeScanComponentBinding, String>() {

    override fun getLayoutId(): Int = R.layout.fragment_code_scan_component

    override fun setupBinding() {
        super.setupBinding()
        binding.scanCode.setOnClickListener {
            try {
                startActivityForResult(Intent(SCAN_ACTION).putExtra("SCAN_MODE", "QR_CODE_MODE"), REQUEST_SCAN)
            } catch (e: ActivityNotFoundException) {
                showMessageSnackbar("Не найдено приложение для сканирования кода")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan with this request code and an initialised view model sets the
        // answer. A cancelled scan, a missing SCAN_RESULT extra or an uninitialised view model
        // leaves the answer unchanged.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && isViewModelInitialized()) {
            data?.getStringExtra(SCAN_RESULT)?.let { viewModel.setAnswer(it) }
        }
    }

    companion object {
        const val TAG = "QRCodeComponentFragment"
        /**
         * Ties the request started on a tap to the result checked in onActivityResult.
         */
        const val REQUEST_SCAN = 113
        const val SCAN_ACTION = "com.google.zxing.client.android.SCAN"
        const val SCAN_RESULT = "SCAN_RESULT"

        fun newInstance(pos: Int): QRCodeComponentFragment {
            val fragment = QRCodeComponentFragment()
            val args = Bundle()
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }
}
