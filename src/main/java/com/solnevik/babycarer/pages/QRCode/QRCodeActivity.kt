/*
 * Shows a rear-camera preview inside a scan frame, with an animated scan line moving down the
 * frame. The camera path starts at checkCameraPermission, which either calls startCamera directly
 * or requests permission; the result handler then calls startCamera or closes the page.
 * startCamera waits for the CameraX provider and binds a preview to this activity's lifecycle. The
 * scan-line animation starts once the frame has a measured height, and onPause, onResume and
 * onDestroy pause, resume and cancel it. Launcher opens the page for a result and logs an
 * analytics event.
 */
package com.solnevik.babycarer.pages.QRCode

import unnamed.Analytics
import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.wschannel.server.d_2
import com.solnevik.babycarer.base.ViewBindingActivity
import unnamed.setupStatusBar as setStatusBarTransparent
import databinding.ActivityQrCodeBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * QR Code 扫描页面
 *
 * 使用 CameraX API 实现二维码扫码
 *
 * 跳转到此页面：
 * ```
 * QRCodeActivity.Launcher.start(activity)
 * ```
 */
class QRCodeActivity : ViewBindingActivity<ActivityQrCodeBinding>() {
    override fun inflateBinding() = ActivityQrCodeBinding.inflate(layoutInflater)

    // 相机执行器
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Holds the provider once its future completes, and stays null until the listener in
     * startCamera runs.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    // 扫描状态
    private var scanStarted = false
    /**
     * Null until the frame has a height, so the lifecycle methods use safe calls and do nothing
     * before then.
     */
    private var scanAnimator: AnimatorSet? = null
    private var autoStart = true;


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化相机执行器
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * Request code 100 must match the check in onRequestPermissionsResult.
     */
    override fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                baseContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            // 请求权限
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scanAnimator?.cancel()
        scanAnimator = null
        cameraExecutor.shutdown()
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops the infinite animation while the page is hidden, and onResume continues it
        // from where it stopped.
        scanAnimator?.pause()
    }

    override fun initViews() {
        // 设置状态栏透明
        setStatusBarTransparent()

        d_2.P0(binding.cardView) { finish() }

        val isDarkTheme = resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        if (isDarkTheme) {
            binding.titleBar.applyWhiteStyle()
        } else {
            binding.titleBar.applyWhiteStyle()
        }

        binding.titleBar.setTitle("扫码加入家庭")
        binding.titleBar.setBackClick { finish() }


        // Posting delays the first start until after layout, when scanFrame usually has a height;
        // startScanAnimation retries if it does not.
        binding.scanFrame.post { startScanAnimation() }
    }

    override fun onResume() {
        super.onResume()
        scanAnimator?.resume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 100) {
            // Re-reads the current permission instead of grantResults, so an interrupted request
            // with empty results counts as denied.
            if (ContextCompat.checkSelfPermission(
                    baseContext,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startCamera()
            } else {
                Toast.makeText(this, "需要相机权限才能扫描二维码", Toast.LENGTH_SHORT).show()
                // The page cannot work without the camera, so it closes.
                finish()
            }
        }
    }


    override fun initData() {

    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // 相机提供者就绪后在主线程绑定预览
        cameraProviderFuture.addListener({
            // Inside its own listener the future is already complete, so get() returns at once or
            // rethrows the provider's failure.
            val provider = cameraProviderFuture.get()
            cameraProvider = provider
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            // Clears any use cases bound earlier, so this binding starts from a clean state.
            provider.unbindAll()
            // Binding to this activity's lifecycle lets CameraX start and stop the camera as the
            // activity resumes and pauses.
            provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview)
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * 启动扫描线动画
     */
    private fun startScanAnimation() {
        val binding = binding
        val scanLine = binding.scanLine
        val scanFrame = binding.scanFrame

        // 停止之前的动画
        scanAnimator?.cancel()

        // 获取扫描框高度（需要在布局完成后）
        val frameHeight = scanFrame.height
        // The else branch retries every 100 ms until layout gives the frame a height.
        if (frameHeight > 0) {
            // 创建垂直移动动画
            val translateAnimator = ObjectAnimator.ofFloat(
                scanLine,
                "translationY",
                0f,  // 起始位置（扫描框顶部）
                frameHeight.toFloat() - scanLine.height - 30f  // 结束位置（扫描框底部，留一点边距）
            ).apply {
                // For a 600 px frame and a 4 px line, the line moves from 0 to 566 px (600 - 4 -
                // 30) in 3000 ms, then jumps back to the top.
                duration = 3000  // 3秒从上到下（流动速度）
                repeatCount = ObjectAnimator.INFINITE  // 无限循环
                repeatMode = ObjectAnimator.RESTART  // 从头开始
                interpolator = LinearInterpolator()  // 线性运动（匀速流动）
            }

            // 淡入淡出效果
            val alphaAnimator = ObjectAnimator.ofFloat(
                scanLine,
                "alpha",
                0.3f,  // 起始透明度
                1.0f,  // 中间亮度最高
                0.3f   // 结束透明度
            ).apply {
                // Uses the same 3000 ms as the movement, so with linear timing the line is
                // brightest (1.0) at 1500 ms, at mid-frame. The matching 0.3 start and end keep
                // each restart smooth.
                duration = 3000
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }

            // 同时播放平移和透明度动画
            scanAnimator = AnimatorSet().apply {
                // Both children repeat forever, so the set never ends and must be cancelled before
                // a restart or in onDestroy.
                playTogether(translateAnimator, alphaAnimator)
                start()
            }
        } else {
            // 如果高度还未获取，延迟重试
            scanFrame.postDelayed({ startScanAnimation() }, 100)
        }
    }

     /**
      * 简单的页面启动器对象
      */
    object Launcher {
        /**
         * 启动扫码页面
         */
        fun start(activity: FragmentActivity) {
            val serviceIntent = Intent(activity, QRCodeActivity::class.java)
            // Request code 1001 identifies this page's result to the calling activity.
            activity.startActivityForResult(serviceIntent, 1001)

            Analytics.onEvent("扫描二维码", "输入家庭码弹窗")
        }
    }


}
