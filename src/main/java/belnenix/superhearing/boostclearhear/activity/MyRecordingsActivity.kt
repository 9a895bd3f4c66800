/*
 * Lists the recordings found in the app's media directory and lets the user open, share or delete
 * them, singly or through a multi-selection. onCreate wires things in a fixed order: initSetup
 * sets context, preferences and the screen-on receiver, setupAdapter builds the adapter and starts
 * loadAllData, and a banner ad is requested once after the first layout. loadAllData rebuilds
 * recordingList on an IO coroutine, reading each file's duration and date, then refreshes the
 * empty state and adapter on the UI thread. Deleting a selection reloads from disk, while deleting
 * through an item's menu removes that one row in place.
 */
package belnenix.superhearing.boostclearhear.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.google.firebase.analytics.FirebaseAnalytics
import belnenix.superhearing.boostclearhear.R
import belnenix.superhearing.boostclearhear.service.HearingService
import belnenix.superhearing.boostclearhear.utilsx.SpyHelperUtils
import adapter.MyRecordingListAdapter
import app.databinding.MoreMenuBinding
import app.databinding.MyRecordingsBinding
import dialog.ConfirmDialog
import model.RecordingModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.AppConstants
import app.settings.MediaDirectoryHelper
import app.settings.PreferencesStore
import app.settings.ServiceUtils
import v1.AdRequest
import v1.AdSize
import v1.AdView
import java.io.File
import java.text.SimpleDateFormat

class MyRecordingsActivity : AppCompatActivity() {

    lateinit var sharePreferenceUtils: PreferencesStore

    /**
     * The same list object is passed to the adapter in setupAdapter; loadAllData clears and
     * refills it rather than replacing it.
     */
    val recordingList = ArrayList<RecordingModel>()
    /**
     * Formats each file's last-modified time as day-month-year, for example 05-03-2024.
     */
    val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")

    lateinit var context: Context
    lateinit var myRecordingListAdapter: MyRecordingListAdapter
    lateinit var binding: MyRecordingsBinding


    /**
     * Guards the global layout listener, which fires on every layout pass, so the ad is requested
     * only once.
     */
    private var adLoaded = false

    private lateinit var adView: AdView

    /**
     * Follows the screen-on preference whenever the screenOffKey broadcast arrives while this
     * screen exists.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AppConstants.screenOffKey) {
                updateKeepScreenOn()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MyRecordingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run first: it assigns context, which the adapter setup and the dialogs use.
        initSetup()
        setClickListeners()
        setupAdapter()

        adView = AdView(this)
        binding.adViewContainer.addView(adView)
        // The ad is sized only after layout, so getAdSize can read the container's real width.
        binding.adViewContainer.viewTreeObserver.addOnGlobalLayoutListener {
            if (!adLoaded) {
                adLoaded = true
                loadAd(getAdSize())
            }
        }
        logScreenView()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }

    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onDestroy() {

        // Pairs with the registerReciver call in initSetup.
        unregisterReceiver(receiver)

        adView.destroy()

        super.onDestroy()
    }

    private fun setClickListeners() {

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Acts as a toggle: when every row is already selected it clears the selection, otherwise
        // it selects all.
        binding.ivSelectAll.setOnClickListener {
            if (myRecordingListAdapter.selectedItems().size == recordingList.size) {
                myRecordingListAdapter.deselectAll()
            } else {
                myRecordingListAdapter.selectAll()
            }
        }

        binding.ivDelete.setOnClickListener {
            if (myRecordingListAdapter.selectedItems().isNotEmpty()) {
                // The dialog keeps its default message for one file and switches to delete_msg_1
                // when more than one is selected.
                val confirmDialog = ConfirmDialog(context)
                if (myRecordingListAdapter.selectedItems().size > 1) {
                    confirmDialog.binding.messageText.text =
                        resources.getString(R.string.delete_msg_1)
                }
                confirmDialog.setOnConfirmListener(object : ConfirmDialog.OnConfirmListener {
                    override fun onConfirm() {
                        for (recordingModel in myRecordingListAdapter.selectedItems()) {
                            if (recordingModel.file.exists()) {
                                recordingModel.file.delete()
                            }
                        }
                        // After deleting the files, the list is rebuilt from disk instead of being
                        // edited row by row.
                        myRecordingListAdapter.exitSelectionMode()
                        loadAllData()
                    }
                })
                confirmDialog.show()
            } else {
                // Shown when the delete icon is tapped with nothing selected.
                Toast.makeText(context, "Select at least one audio file", Toast.LENGTH_SHORT).show()
            }
        }


    }

    override fun onBackPressed() {

        // Back first leaves selection mode; only a second press leaves the screen.
        if (myRecordingListAdapter.isSelectionMode()) {
            myRecordingListAdapter.exitSelectionMode()
        } else {
            SpyHelperUtils.setBackPressed(this, true)
            super.onBackPressed()
        }

    }

    private fun setupAdapter() {
        myRecordingListAdapter = MyRecordingListAdapter()

        myRecordingListAdapter.setListener(object : MyRecordingListAdapter.Listener {
            // The delete and select-all icons follow the selected flag of the row that just
            // changed, and select-all shows as selected when every row is selected.
            override fun onSelectionChanged(myRecordingModel: RecordingModel, selected: Boolean) {
                if (selected) {
                    binding.ivDelete.visibility = View.VISIBLE
                    binding.ivSelectAll.visibility = View.VISIBLE
                } else {
                    binding.ivDelete.visibility = View.GONE
                    binding.ivSelectAll.visibility = View.GONE
                }
                binding.ivSelectAll.isSelected =
                    recordingList.size == myRecordingListAdapter.selectedItems().size
            }

            override fun onMoreClick(view: View, myRecordingModel: RecordingModel) {

                val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

                val viewBinding = MoreMenuBinding.inflate(inflater)
                val popupView: View = viewBinding.root
                // The popup is focusable, so a tap outside it dismisses it.
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                // Set offset
                val xOffset = 100
                val yOffset = 10

                popupWindow.showAsDropDown(view, xOffset, yOffset)

                viewBinding.shareButton.setOnClickListener {
                    popupWindow.dismiss()
                    shareRecording(myRecordingModel.file)
                }
                viewBinding.deleteButton.setOnClickListener {
                    popupWindow.dismiss()

                    val confirmDialog = ConfirmDialog(context)
                    confirmDialog.setOnConfirmListener(object :
                        ConfirmDialog.OnConfirmListener {
                        override fun onConfirm() {
                            if (myRecordingModel.file.exists()) {
                                myRecordingModel.file.delete()
                            }
                            // Removes the single row from both the list and the adapter, so no
                            // reload from disk is needed.
                            val position = recordingList.indexOf(myRecordingModel)
                            recordingList.removeAt(position)
                            myRecordingListAdapter.removeItem(position)
                            myRecordingListAdapter.exitSelectionMode()
                            // Swaps to the empty view when the last recording has just been
                            // removed.
                            updateEmptyState()
                        }
                    })
                    confirmDialog.show()
                }
            }

            override fun onOpen(recordingModel: RecordingModel) {
                // Playback is refused while HearingService is running.
                if (ServiceUtils.isServiceRunning(context, HearingService::class.java)) {
                    Toast.makeText(context, "First stop hearing", Toast.LENGTH_SHORT).show()
                } else {
                    val fileUri: Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fileUri = FileProvider.getUriForFile(
                            context,
                            "belnenix.superhearing.boostclearhear.provider", recordingModel.file
                        )
                    } else {
                        fileUri = Uri.fromFile(recordingModel.file)
                    }
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.setDataAndType(fileUri, "audio/*")
                    // Lets the chosen player read the content URI without storage permission.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(Intent.createChooser(intent, "Open with"))
                }
            }
        })
        myRecordingListAdapter.attachContext(context)
        myRecordingListAdapter.setItems(recordingList)
        binding.rvRecordingList.adapter = myRecordingListAdapter

        // Performs the first load once the adapter is attached.
        loadAllData()
    }

    private fun loadAllData() {

        // Runs on an IO thread because listing files and reading each duration with
        // MediaMetadataRetriever can be slow.
        CoroutineScope(Dispatchers.IO).launch {
            runOnUiThread {
                binding.pb.visibility = View.VISIBLE
            }
            recordingList.clear()

            // If the directory or its listing is null, nothing is added and the empty view is
            // shown.
            MediaDirectoryHelper(context).getMediaDir(resources.getString(R.string.app_name))?.listFiles()
                ?.forEach { item ->
                    recordingList.add(
                        RecordingModel(
                            item,
                            item.name,
                            extractDuration(item.absolutePath),
                            simpleDateFormat.format(item.lastModified()),
                        )
                    )
                }
            // Newest recordings first
            recordingList.sortWith { a, b -> b.file.lastModified().compareTo(a.file.lastModified()) }

            // View changes must go back to the UI thread.
            runOnUiThread {
                updateEmptyState()
                myRecordingListAdapter.refresh()
                binding.pb.visibility = View.GONE
            }
        }
    }

    private fun updateKeepScreenOn() {
        // The keep-screen-on window flag is set when isScreenDim is true and cleared otherwise.
        if (sharePreferenceUtils.isScreenDim) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    private fun updateEmptyState() {
        // The long-press hint is shown only together with the list.
        if (recordingList.isNotEmpty()) {
            binding.rvRecordingList.visibility = View.VISIBLE
            binding.tvLongPress.visibility = View.VISIBLE
            binding.llEmpty.visibility = View.GONE
        } else {
            binding.rvRecordingList.visibility = View.GONE
            binding.tvLongPress.visibility = View.GONE
            binding.llEmpty.visibility = View.VISIBLE
        }
    }

    /**
     * Any failure, such as an unreadable file or a missing duration key, leaves duration at 0,
     * which formats as 0:00.
     */
    private fun extractDuration(path: String?): String {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        var duration: Long = 0
        try {
            mediaMetadataRetriever.setDataSource(path)
            duration =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    .toString().toLong()
        } catch (e: java.lang.Exception) {
        }
        // Released on both the success and failure paths.
        mediaMetadataRetriever.release()
        return formatDuration(duration)
    }

    private fun initSetup() {
        // Later code uses this activity as its Context.
        context = this

        sharePreferenceUtils = PreferencesStore(context)

        val filter = IntentFilter()
        filter.addAction(AppConstants.screenOffKey)

        registerReceiver(receiver, filter)
        // Applies the saved preference at start, before any broadcast arrives.
        updateKeepScreenOn()
    }

    private fun shareRecording(file: File) {
        // Always uses a content URI, so the receiving app never gets a raw file path.
        val fileUri = FileProvider.getUriForFile(
            context,
            "belnenix.superhearing.boostclearhear.provider", file
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        // trimIndent strips the shared leading spaces, leaving the app name followed by a line
        // with the store link.
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, (
                "\n                " + resources.getString(
                    R.string.app_name
                ) + "\n                \n" +
                        "                Check out the App at: https://play.google.com/store/apps/details?id=$packageName\n" +
                        "                "
            ).trimIndent()
        )
        shareIntent.type = "audio/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
        startActivity(
            Intent.createChooser(
                shareIntent,
                "Send Audio:"
            )
        )
    }

    private fun loadAd(adSize: AdSize) {
        adView.setAdUnitId(getString(R.string.ad_banner))
        adView.setAdSize(adSize)
        val adRequest =
            AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Before layout the container width is 0, so the screen width is used instead; for example
     * 1080 px at density 2.75 gives an ad width of 392 dp.
     */
    private fun getAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding.adViewContainer.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. Only seconds get a leading zero, and
     * hours appear only when above zero: 65000 gives 1:05, and 3725000 gives 1:2:05.
     */
    fun formatDuration(duration: Long): String {
        val hours = (duration / (1000 * 60 * 60)).toInt()
        val minutes = (duration % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val seconds = (duration % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        var secondsPrefix = ""
        if (seconds < 10) {

            secondsPrefix = "0"
        }
        var hoursPrefix = ""
        if (hours > 0) {
            hoursPrefix = hours.toString() + ":"
        }

        return hoursPrefix + minutes + ":" + secondsPrefix + seconds
    }


    /**
     * Any failure is swallowed, so an analytics error cannot break onCreate.
     */
    private fun logScreenView() {
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "MyRecordingsActivity")
            FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        } catch (e: Exception) {

        }
    }
}
