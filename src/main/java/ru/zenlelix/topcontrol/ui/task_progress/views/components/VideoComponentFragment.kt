/*
 * Records videos for one task component and shows the stored clips in a horizontal list. When the
 * UI is set up, it asks for storage permission and starts observing `videoPathLiveData`. Each
 * non-null path it emits starts the system video capture, with that path as the output. The
 * captured result comes back through `onActivityResult`, which passes the returned URI and a
 * derived copy path to `viewModel.onVideoSaved`. Back navigation is held while the view model
 * reports `videoCompressing`, and permission checks go through the dispatcher extension functions.
 */
package ru.zenlelix.topcontrol.ui.task_progress.views.components

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import ru.zenlelix.topcontrol.R
import ru.zenlelix.topcontrol.databinding.FragmentComponentVideoBinding
import ru.zenlelix.topcontrol.logger.Logger
import ru.zenlelix.topcontrol.ui.common.adapters.BaseObservableAdapter
import ru.zenlelix.topcontrol.ui.task_progress.viewmodels.components.VideoComponentViewModel
import ru.zenlelix.topcontrol.utils.Dialogs
import ru.zenlelix.topcontrol.utils.ui.ItemClickSupport
import androidx.databinding.ViewDataBinding

class VideoComponentFragment :
    BaseComponentFragment<VideoComponentViewModel, FragmentComponentVideoBinding, List<Int>>() {

    /**
     * Built on first access, so it must not be read before the fragment is attached to an
     * activity.
     */
    val dialog:Dialog by lazy {
        Dialogs.buildCompressMessageDialog(requireActivity())
    }

    fun onExternalStoragePermissionsGranted() {
        viewModel.onExternalStoragePermissionsGranted()
    }

    /**
     * The capture button reaches this only through `onTakeVideoClickWithPermissionCheck`, after
     * camera and write permissions are confirmed.
     */
    fun onTakeVideoClick() {
        Logger.d(this::class.java.simpleName, " on camera button click  " + viewModel.component.id.id)
        viewModel.onCameraButtonClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            Log.d("bouxView", "onActivityResult " +data+ " "+requestCode)
            if (isViewModelInitialized()) {
                // The copy path puts "copied" before the last extension, e.g. "/v/clip.mp4"
                // becomes "/v/clipcopied.mp4". A path with no dot yields the whole string twice,
                // e.g. "clip" becomes "clipcopied.clip".
                val fileFolderName = viewModel.videoPathLiveData.value?.let {
                    it.substringBeforeLast(".") + "copied." + it.substringAfterLast(".")
                }
                data?.data?.let {
                        // When no path has been emitted, the external storage root is used
                        // instead.
                        viewModel.onVideoSaved(it, fileFolderName ?: Environment.getExternalStorageDirectory().absolutePath,requireContext())
                    return
                }
                // Reached only when the result intent or its URI is null.
                showError(getString(R.string.null_video_error))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_component_video
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the dispatcher, which acts only on its own request codes.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // While compressing, each back press is consumed and only shows a message. Otherwise the
        // callback disables itself before re-dispatching, so the same press is not caught again
        // and the next handler or the default behaviour runs.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.videoCompressing.value == true) {
                    showMessageSnackbar(getString(R.string.video_compressing_message))
                } else if (isEnabled) {
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }
        // Registered with this fragment as lifecycle owner, so it is dropped when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    companion object {
        const val BUFFER_SIZE = 1024
        const val REQUEST_VIDEO = 112
        const val TAG = "VideoComponentFragment"

        fun newInstance(pos: Int): VideoComponentFragment {
            val fragment = VideoComponentFragment()
            val args = Bundle()
            // The position is stored under the "pos" key of the arguments bundle.
            args.putInt("pos", pos)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setupUi() {
        super.setupUi()
        onExternalStoragePermissionsGrantedWithPermissionCheck()
        // Every non-null path emission triggers a capture request; `openCamera` skips it once the
        // attachment is saved.
        sub(viewModel.videoPathLiveData) {
            if (it != null) openCamera(it)
        }
        sub(viewModel.message) {
            if (it != null) {
                Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                // Clearing the value stops the same toast from showing again when the observer
                // fires later.
                viewModel.message.postValue(null)
            }
        }

    }

    override fun setupBinding() {
        super.setupBinding()
        binding.captureButton.setOnClickListener {
            onTakeVideoClickWithPermissionCheck()
        }
        // Both listeners are attached through `ItemClickSupport` on the same list: a row tap opens
        // that attachment, and a tap on its delete icon removes it.
        ItemClickSupport.addTo(binding.listGallery).setOnItemClickListener { _: RecyclerView, position: Int, _: View ->
            viewModel.onClickedAttachment(
                position
            )
        }
        ItemClickSupport.addTo(binding.listGallery)
            .setOnChildClickListener(R.id.image_view_delete) {
                    _: RecyclerView, position: Int, _: View ->
                viewModel.onClickedDeleteAttachment(position)
                false
            }
        // A one-row horizontal grid, so clips scroll sideways.
        binding.listGallery.layoutManager =
            GridLayoutManager(
                activity,
                1,
                GridLayoutManager.HORIZONTAL,
                false
            )
        // The adapter reads directly from `viewModel.videoPathList`, so the list follows that
        // collection.
        binding.listGallery.adapter = BaseObservableAdapter<_, ViewDataBinding>(
            viewModel.videoPathList,
            R.layout.item_attachment_file
        )

    }

    private fun openCamera(url: String) {
           if (!viewModel.isAttachmentSaved) {
               val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
               intent.putExtra( MediaStore.EXTRA_OUTPUT,
                   if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
                       FileProvider.getUriForFile(
                           requireActivity(),
                           "demo.rtds.team.fileprovider",
                           File(url)
                       )

                   } else {
                       Uri.fromFile(File(url))
                   }
               )
               // The result returns to `onActivityResult`, which checks for `REQUEST_VIDEO`.
               startActivityForResult(intent, REQUEST_VIDEO)
           }


    }
}
