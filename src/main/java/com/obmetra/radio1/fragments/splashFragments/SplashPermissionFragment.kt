/*
 * A splash step that asks for storage and audio-recording permissions, then fades the request view
 * out and a success view in once storage permission is held. onViewCreated checks the permission
 * first, so a user who already granted it sees the success view at once. The button either starts
 * the request or, if storage is already granted, runs the same animation. The result callback
 * reacts only to the storage request code. isNextValid lets the splash advance only while storage
 * permission is held.
 */
package com.obmetra.radio1.fragments.splashFragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.github.florent37.viewanimator.ViewAnimator
import com.obmetra.radio1.R
import com.obmetra.radio1.permissions.PermUtils

class SplashPermissionFragment : SplashBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.splash_permission_layout, container, false)
        // Binding fills the lateinit view fields, and animateResult depends on them. That is why
        // animateResult may first run in onViewCreated, after this.
        ButterKnife.bind(this,view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a later visit with storage already granted, the request step is skipped and the
        // success state appears.
        if(PermUtils.checkStoragePermission(context))
            animateResult()
    }

    @BindView(R.id.grantPermissionContainer)
    lateinit var grantPermissionContainer:View

    @BindView(R.id.grantPermissionSuccessfullyContainer)
    lateinit var grantPermissionSuccessfullyContainer:View
    @OnClick(R.id.grantPermissionButton)
    fun onGrantPermissionButtonClick(view: View){
             // The request codes and permission names are built in the same order: storage first,
             // then audio recording.
             val codes = intArrayOf(PermUtils.REQUIRED_PERMISSION_REQUEST_CODE_STORAGE, PermUtils.REQUIRED_PERMISSION_REQUEST_CODE_RECORD_AUDIO)
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO)
            // Only storage permission decides whether to ask, so a missing audio permission alone
            // never triggers a request.
            if(!PermUtils.checkStoragePermission(context))
                PermUtils.RequestPerm(activity,permissions, codes)
            else animateResult()
    }
    /**
     * The request container fades from 1 to 0 alpha, and only then does the success container fade
     * from 0 to 1.
     */
    private fun animateResult(){
        ViewAnimator
            .animate(grantPermissionContainer)
            .alpha(1f, 0f)
            .thenAnimate(grantPermissionSuccessfullyContainer)
            .alpha(0f, 1f)
            .start()
    }
    /**
     * Nothing is prepared on selection, because the permission state is already handled when the
     * view is created.
     */
    override fun onSelected(fragmentActivity: FragmentActivity) {

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes, such as the audio one, produce no UI change here.
        if(requestCode == PermUtils.REQUIRED_PERMISSION_REQUEST_CODE_STORAGE) {
            // Android delivers an empty result array when the request was interrupted, so there is
            // nothing to react to.
            if(grantResults.isEmpty())
                // Only the first result decides the outcome: denied shows the toast, anything else
                // runs the success animation.
                return
           else if(grantResults[0] == PackageManager.PERMISSION_DENIED){
                // رسالة تحذيرية عدم منح الصلاحية يمنعه من التقدم للامام
                Toast.makeText(
                    context,
                    R.string.pleaseGrantPermissions,
                    Toast.LENGTH_LONG
                ).show()

            }else{
              animateResult()
            }
            Log.v("", "")
        }
    }

    /**
     * Advancing depends on storage permission alone, so a denied audio permission does not block
     * the splash.
     */
    override fun isNextValid(): Boolean=  PermUtils.checkStoragePermission(context)
    companion object {
        fun newInstance(): SplashPermissionFragment {
            return SplashPermissionFragment()
        }

    }
}
