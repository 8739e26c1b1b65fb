/*
 * Provides a photo-attachment form component that shows saved attachments in a horizontal list and
 * captures new photos with the device camera. On setup it checks the read-storage permission and
 * starts observing the view model. The capture button goes through a camera and write-storage
 * permission check, then calls validateLocationBeforeAction. A file path emitted by
 * photoPathLiveData opens the camera with that file as the output target. A successful
 * REQUEST_PHOTO result then calls onPhotoSaved with the device id.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import java.io.File
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentGalleryComponentBinding
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.GalleryComponentViewModel
import ru.zenlelix.topcontrol.utils.getUniqueDeviceId
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

class GalleryComponentFragment : BaseComponentFragment<GalleryComponentViewModel, FragmentGalleryComponentBinding, List<Int>>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_gallery_component
    }

    override fun continueAction() {
        // The flag is set before onCameraButtonClick so that the view model already sees it during
        // that call.
        viewModel.isContinueEditApprove = true
        viewModel.onCameraButtonClick()
    }

    override fun setupUi() {
        super.setupUi()
        // If the permission is already held, the view model is notified right away; otherwise the
        // grant arrives later through onRequestPermissionsResult.
        onExternalStoragePermissionsGrantedWithPermissionCheck()
        // Null emissions are ignored, and each non-null path starts one camera launch.
        sub(viewModel.photoPathLiveData) { fileName -> fileName?.let { openCamera(it) } }
    }

    override fun setupBinding() {
        super.setupBinding()
        with(binding) {
            captureButton.setOnClickListener {
                onTakePhotoClickWithPermissionCheck()
            }
            with(listGallery) {
                // A span count of 1 with horizontal orientation gives a single scrolling row of
                // attachments.
                layoutManager = GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false)
                adapter = BaseObservableAdapter<_, ViewDataBinding>(viewModel.attachments, R.layout.item_attachment_file)
            }
            // A tap on an item's delete icon removes the attachment at that adapter position.
            ItemClickSupport.addTo(binding.listGallery)
                    .setOnChildClickListener(R.id.image_view_delete) { _, position, _ ->
                        viewModel.onClickedDeleteAttachment(position)
                        false
                    }
            // A tap anywhere else on an item passes its position to the view model.
            ItemClickSupport.addTo(binding.listGallery)
                    .setOnItemClickListener { _, position, _ -> viewModel.onClickedAttachment(position) }

            // Because the check is `approve == true`, a null value shows the negative message and
            // red colour. The label becomes visible on the first emission and stays visible.
            sub(viewModel.distanceApprove) { approve ->
                val textView = root.findViewById<TextView>(R.id.validationApprove)
                textView.visibility = View.VISIBLE
                // Each branch uses the component's own warning text when present and falls back to
                // the default location string resource.
                textView.text = if (approve == true) viewModel.component.warningItem?.warningPositiveMessage
                        ?: getString(R.string.location_msg_at_pont) else viewModel.component.warningItem?.warningNegativeMessage
                        ?: getString(R.string.location_msg_not_at_pont)

                textView.setTextColor(
                        if (approve == true)
                            ContextCompat.getColor(requireContext(), R.color.green)
                        else
                            ContextCompat.getColor(requireContext(), R.color.red)
                )
            }
            // A dialog is built only for non-null data.
            sub(viewModel.warningDialogData) {
                if (it != null) {
                    makeMessageDialog(it)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the extension dispatcher, which reruns the guarded action when its
        // permissions were granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    fun onExternalStoragePermissionsGranted() {
        viewModel.onExternalStoragePermissionsGranted()
    }

    fun onTakePhotoClick() {
        Logger.d(javaClass.simpleName, " on camera button click  " + viewModel.component.id.id)
        validateLocationBeforeAction()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed captures are ignored. The image is already in the file passed as
        // EXTRA_OUTPUT, so `data` is only logged.
        if (REQUEST_PHOTO == requestCode && resultCode == Activity.RESULT_OK) {
            Log.d("bouxView", "onActivityResult" + " " + data + " $requestCode")
            // Skips saving when the view model is not yet initialized.
            if (isViewModelInitialized()) {
                viewModel.onPhotoSaved(requireActivity().getUniqueDeviceId())
            }
        }
    }

    private fun openCamera(photoPath: String) {
        // Once the attachment is marked saved, a new path does not launch the camera.
        if (!viewModel.isAttachmentSaved) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile = File(photoPath)
            val photoURI: Uri
            photoURI = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(localActivity, "demo.rtds.team.fileprovider", photoFile)
            } else {
                Uri.fromFile(photoFile)
            }
            // Every activity that can handle the capture intent gets read and write access to the
            // URI, so whichever camera app the user picks can write the file.
            val resInfoList = context?.packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (resInfoList != null) {
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    context?.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

            startActivityForResult(intent, REQUEST_PHOTO)
        }
    }

    companion object {
        const val TAG = "GalleryComponentFragment"
        /**
         * Matched in onActivityResult to tell camera results from other activity results.
         */
        const val REQUEST_PHOTO = 111
        fun newInstance(pos: Int): GalleryComponentFragment {
            val fragment = GalleryComponentFragment()
            val args = Bundle()
            // The position is stored under the "pos" key.
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }
}
