/*
 * A started foreground service driven by two intent extras: serviceStatusKey turns the live
 * microphone-to-playback loop on or off, and recordingStatusKey opens or closes the WAV file.
 * startHearing opens an AudioRecord and an AudioTrack and runs hear on its own thread. That thread
 * copies each buffer to the track and, under wavLock, appends it to any open file. The static
 * recorder field is both what other code reads and the loop's run flag: stopHearing clears it,
 * then waits for the thread before releasing the audio objects.
 */
package belnenix.superhearing.boostclearhear.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.settings.AppConstants
import app.settings.MediaDirectoryHelper
import app.settings.PreferencesStore
import belnenix.superhearing.boostclearhear.R
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Hears through the microphone and plays it back on the recorder's audio session, so the
 * screen's effects apply to it; while recording, it also writes what it hears to a WAV file.
 */
class HearingService : Service() {

    companion object {
        const val SAMPLE_RATE = 44100
        private const val CHANNEL_ID = "hearing"
        private const val NOTIFICATION_ID = 1

        /**
         * Volatile, so the hearing thread sees the null from stopHearing at once. The private
         * setter keeps writes inside this service.
         */
        @Volatile
        var recorder: AudioRecord? = null
            private set

        @Volatile
        var isRecording = false
            private set
    }

    private var player: AudioTrack? = null
    private var hearingThread: Thread? = null
    private var wavFile: RandomAccessFile? = null
    private var wavBytes = 0L
    private val wavLock = Any()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The two extras are handled independently and in this order, so one intent can start
        // hearing and the recording file together.
        if (intent?.hasExtra(AppConstants.serviceStatusKey) == true) {
            if (intent.getBooleanExtra(AppConstants.serviceStatusKey, false)) {
                startForeground(NOTIFICATION_ID, buildNotification())
                startHearing()
            } else {
                stopHearing()
                stopSelf()
            }
        }
        if (intent?.hasExtra(AppConstants.recordingStatusKey) == true) {
            if (intent.getBooleanExtra(AppConstants.recordingStatusKey, false)) {
                startRecordingFile()
            } else {
                stopRecordingFile()
            }
        }
        // The system does not restart the service after killing it, so only a new start intent
        // brings it back.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopHearing()
        super.onDestroy()
    }

    private fun startHearing() {
        // Already hearing: a second start keeps the running loop.
        if (recorder != null) {
            return
        }
        val bufferSize = AudioRecord.getMinBufferSize(
            SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT
        ).coerceAtLeast(SAMPLE_RATE / 10 * 2)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize
        )
        val track = AudioTrack(
            AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM, record.audioSessionId
        )
        record.startRecording()
        track.play()
        player = track
        // recorder is set before the thread starts, because hear loops only while recorder is this
        // record and would otherwise end at once.
        recorder = record
        hearingThread = Thread({ hear(record, track, bufferSize) }, "hearing").apply { start() }
        sendBroadcast(Intent(AppConstants.updateDataKey))
        if (PreferencesStore(this).isAutoRecording) {
            startRecordingFile()
        }
    }

    private fun hear(record: AudioRecord, track: AudioTrack, bufferSize: Int) {
        val buffer = ByteArray(bufferSize)
        // Identity check against the shared field. Once stopHearing sets it to null, or another
        // start replaces it, the loop ends after its current read.
        while (recorder === record) {
            val read = record.read(buffer, 0, buffer.size)
            if (read <= 0) {
                // A read of zero or an error code writes nothing, and the short sleep keeps the
                // loop from spinning.
                Thread.sleep(10)
                continue
            }
            track.write(buffer, 0, read)
            // Uses the same lock as opening and closing the file, so no buffer lands after the
            // header is finalised, and wavBytes equals the bytes after the header.
            synchronized(wavLock) {
                wavFile?.let {
                    it.write(buffer, 0, read)
                    wavBytes += read
                }
            }
        }
    }

    private fun stopHearing() {
        // The file is closed first, even when hearing is not running, so its header gets the final
        // size.
        stopRecordingFile()
        val record = recorder ?: return
        recorder = null
        // Waits up to one second for the loop to see the null, then stops and releases the
        // recorder and track.
        hearingThread?.join(1000)
        hearingThread = null
        record.stop()
        record.release()
        player?.stop()
        player?.release()
        player = null
        // Passing true also removes the notification.
        stopForeground(true)
    }

    private fun startRecordingFile() {
        synchronized(wavLock) {
            if (wavFile != null) {
                return
            }
            // With no media directory there is no file, and isRecording stays false.
            val dir = MediaDirectoryHelper(this).getMediaDir(getString(R.string.app_name)) ?: return
            // The name carries the local time to the second, in yyyyMMdd_HHmmss form.
            val name = "Recording_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".wav"
            val file = RandomAccessFile(File(dir, name), "rw")
            // Truncates any file of that name, then writes a header with zero sizes that
            // stopRecordingFile overwrites. Samples follow from byte 44.
            file.setLength(0)
            file.write(wavHeader(0))
            wavFile = file
            wavBytes = 0
            isRecording = true
        }
    }

    private fun stopRecordingFile() {
        synchronized(wavLock) {
            val file = wavFile ?: return
            // Rewrites the header in place with the byte count kept by hear.
            file.seek(0)
            file.write(wavHeader(wavBytes))
            file.close()
            wavFile = null
            isRecording = false
        }
    }

    /** The 44-byte header of a mono 16-bit PCM WAV file holding [dataBytes] bytes of samples. */
    private fun wavHeader(dataBytes: Long): ByteArray {
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the 36 header bytes after this field plus the data, so one second of
        // audio (88200 data bytes) gives 88236.
        header.put("RIFF".toByteArray()).putInt((36 + dataBytes).toInt()).put("WAVE".toByteArray())
        // The fmt chunk is 16 bytes long, with format 1 (PCM) and 1 channel.
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
        // Byte rate 44100 * 2 = 88200 and block align 2 follow from one 16-bit channel.
        header.putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
        header.put("data".toByteArray()).putInt(dataBytes.toInt())
        return header.array()
    }

    private fun buildNotification(): android.app.Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels are required from Android 8.0. Low importance posts the
            // notification without sound.
            val channel = NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
        // through the launcher, so a locked app asks its PIN first
        val open = PendingIntent.getActivity(
            this, 0, packageManager.getLaunchIntentForPackage(packageName), PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.hearing_running))
            .setContentIntent(open)
            .setOngoing(true)
            .build()
    }
}
