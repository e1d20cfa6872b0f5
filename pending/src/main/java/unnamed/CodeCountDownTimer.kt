package unnamed

import android.os.CountDownTimer
import com.solnevik.babycarer.pages.login.phone.PhoneLoginActivity

class CodeCountDownTimer(@JvmField val activity: PhoneLoginActivity) :
	CountDownTimer(60 * 1000, 1000) {
	override fun onTick(millisUntilFinished: Long) {
		activity.runOnUiThread {
				(activity.binding.btnCanNotGetCode).hide()
				// For example, 59000 ms left shows "59s".
				val time = "${millisUntilFinished / 1000}s"
				(activity.binding.tvGetCode).text = time
		}
	}

	override fun onFinish() {
		// Cleared so the activity no longer refers to a finished timer.
		activity.countDownTimer = null
		activity.binding.tvGetCode.text = "获取验证码"
		activity.binding.btnCanNotGetCode.show()
	}
}
