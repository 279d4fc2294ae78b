/*
 * Runs the membership verification screen, where a logged-in user submits either personal or
 * company verification with a name and uploaded photos. onCreate binds the views, defaults
 * authType to 1 and fills the screen from the application's login user through
 * updateAuthStatusView, which switches to company mode when the user's role is 2. Tapping a photo
 * view opens a PhotoPickDialog. Its result comes back through onActivityResult, either directly or
 * after a crop, and showPickedPhoto previews and uploads the file that pendingPhotoType points to.
 * submitAuth and submitProfileUpdate check the form and send it with the stored login token,
 * showing a loading dialog first.
 */
package com.quatavio.hyehome.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavio.hyehome.HyehomeApplication;
import com.quatavio.hyehome.R;
import api.UserApi;
import com.quatavio.hyehome.common.util.BitmapUtils;
import com.quatavio.hyehome.common.util.DialogUtils;
import com.quatavio.hyehome.common.util.SpUtils;
import com.quatavio.hyehome.common.util.StorageUtil;
import com.quatavio.hyehome.common.util.StringUtils;
import com.quatavio.hyehome.common.view.PhotoPickDialog;
import com.quatavio.hyehome.common.view.PublishSuccessDialog;
import com.quatavio.hyehome.model.bean.User;
import com.nostra13.universalimageloader.core.ImageLoader;
import config.ImageOptions;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 会员认证页面<br>
 * 用户在此页面中进行个人认证或公司认证
 */
public class VipActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Set in onCreate before findViews, which passes it to the loading and success dialogs.
     */
    private Context context;
    
    private ImageView companyLicenseView;//公司营业执照
    private ImageView companyPhotoView;//公司法门头照
    private ImageView personPhotoView;
    private ImageView headImageView;//头像

    private Button personButton;//个人认证按钮
    private Button companyButton;//公司认证按钮
    private Button submitButton;
    private LinearLayout personLayout;//个人认证信息布局
    private LinearLayout companyLayout;//公司认证信息布局
    private EditText personNameEdit;
    private EditText companyNameEdit;
    
    private PhotoPickDialog photoPickDialog;//头像拍照&相册 
    Dialog loadingDialog;
    Dialog successDialog;
    /**
     * Target size used when decoding a picked photo for its on-screen preview; the crop itself is
     * requested at 799 by 801.
     */
    private int photoWidth = 399;
    private int photoHeight = 401;

    private int authType = 0;//0 未选择  1 个人  2公司
    private String headPhotoPath;
    private String personPhotoPath;// 手持身份证上半身照
    private String companyPhotoPath;// 公司法头照
    private String companyLicensePath;// 营业执照
   
    /**
     * Path of the file for the current pick, rebuilt on each showPhotoPicker call and read again
     * when a camera result is sent on to cropping.
     */
    private String cameraPhotoPath; 
    
    /**
     * Which photo the current pick belongs to: 1 head image, 2 person photo, 3 company photo, 4
     * business licence; showPickedPhoto switches on it.
     */
    int pendingPhotoType;
    /**
     * Both must be non-null before submitAuth sends a request; submitProfileUpdate fills them from
     * the current user when they are empty.
     */
    String uploadedPhotoPath;
    String uploadedDocPath;
    
    private UserApi hyeApi;
    private User currentUser;
    Handler handler;
    
    
    /**
     * Order matters: context is set before findViews so the dialogs get a valid context, and
     * updateAuthStatusView runs last because it writes to the views and may replace the default
     * authType with 2.
     */
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_vip);
        context = VipActivity.this;
        initTitleBar();
        findViews();
        bindClickListeners();
        
        hyeApi = new UserApi();
		handler = new Handler();
		authType = 1;// 默认个人认证
		
		// The submit click and isAuthenticated read the auth status from this field.
		this.currentUser = HyehomeApplication.getInstance().getLoginUser();
		updateAuthStatusView(currentUser);
	}

    /**
     * Results are handled only when RESULT_OK, so a cancelled camera, album or crop leaves the
     * previous preview and upload untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            // 相机拍照完成后，裁剪图片
            case 1001:
                // A camera shot is not shown yet: it is sent to cropping at 799 by 801 under
                // request 1003, and the cropped image then comes back here as case 1003.
                BitmapUtils.cropImage(this, cameraPhotoPath, 799, 801, 1003);
                break;
            // 图库选取完图片后，显示并上传图片
            case 1002:
                showPickedPhoto();
                break;
            // 裁剪完成后，显示并上传图片
            case 1003:
                showPickedPhoto();
                break;
            default:
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, resultIntent);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.person_bnt://个人认证
            authType = 1;
            companyLayout.setVisibility(View.GONE);
            companyButton.setBackgroundResource(R.drawable.pc_vip_right_bnt_white);
            companyButton.setTextColor(0xff279ce7);
            personButton.setBackgroundResource(R.drawable.pc_vip_left_bnt_blue);
            personButton.setTextColor(0xfffcfeff);
            personLayout.setVisibility(View.VISIBLE);
            break;
        case R.id.company_bnt://公司认证
            authType = 2;
            personLayout.setVisibility(View.GONE);
            personButton.setBackgroundResource(R.drawable.pc_vip_left_bnt_white);
            personButton.setTextColor(0xff279ce7);
            companyButton.setBackgroundResource(R.drawable.pc_vip_right_bnt_blue);
            companyButton.setTextColor(0xfffcfeff);
            companyLayout.setVisibility(View.VISIBLE);
            break;
        case R.id.btn_auth_submit://提交认证
        	// Status null or 0 allows a submission, status 1 only shows a toast, and any other
        	// status, such as 2, does nothing on this button.
        	Integer authStatus = currentUser.getAuthStatus();
            if (authStatus == null || authStatus == 0) {
            	// A non-empty ChinaId is treated as an earlier submission, so the user must
            	// confirm through a dialog whose OK listener receives this activity; the return
            	// keeps submitAuth from running before that confirmation.
            	if(!TextUtils.isEmpty(currentUser.getChinaId())){
            		
            		AlertDialog.Builder builder = new AlertDialog.Builder(context)
    				 .setMessage("确定重新提交认证吗？ ")
    				 .setPositiveButton("确定", new VipDialogOkListener(this))
    				 .setNegativeButton("取消", null);
    				 builder.create().show();
            		
            		return;
            	}
            	
            	submitAuth();
            } 
            else if (authStatus == 1) {
                showToast("您已认证，不需重复验证");
            }

            break;
        case R.id.imgbnt_head_img://头像图片
        	// Each photo case opens the picker only when the user is not yet verified, stores the
        	// returned file path in that photo's field, and sets pendingPhotoType so the later
        	// result lands in the right view.
        	if(!isAuthenticated()){
        		headPhotoPath = showPhotoPicker();
        		
        		pendingPhotoType = 1;
        	}
        	
            break;
        case R.id.vip_p_imgbnt://上半身照图片
        	if(!isAuthenticated()){
        		personPhotoPath = showPhotoPicker();
        		
        		pendingPhotoType = 2;
        	}
        	
            break;
        case R.id.vip_c_imgbnt://公司法人照
        	if(!isAuthenticated()){
        		companyPhotoPath = showPhotoPicker();
        		
        		pendingPhotoType = 3;
        	}
        	
            break;
        case R.id.vip_c_business_licence_imgbnt://营业执照
        	if(!isAuthenticated()){
        		pendingPhotoType = 4;
        		
            	companyLicensePath = showPhotoPicker();
        	}
        	
            break;
        default:
            break;
        }
    }
    
    /**
     * Returns true, and shows a toast, only when the current user exists and has auth status 1; a
     * null user or a null status counts as not verified.
     */
    private boolean isAuthenticated() {
    	boolean result = false;
    	if (currentUser != null && currentUser.getAuthStatus() != null && currentUser.getAuthStatus() == 1) {
    		showToast("您已认证，不需重复验证");
    		result = true;
        }
    	return result;
    }

    private void initTitleBar() {
        ImageButton retBtn = (ImageButton) findViewById(R.id.ib_title_back);
        TextView titleTextView = (TextView) findViewById(R.id.tv_title_content);
        retBtn.setOnClickListener(new VipCloseListener(this));
        titleTextView.setText("会员认证");
       
    }
    
    /**
     * Sets the submit button label from the auth status, then shows the layout for the user's role
     * and loads its stored images at size "m". A null role is written back to the user as 1 before
     * branching, and with status 1 both name fields are disabled.
     */
    private void updateAuthStatusView(User user) {
    	if (user != null) {
			Integer authStatus = user.getAuthStatus();
			if (authStatus == null || authStatus == 0) {
				submitButton.setText("提交认证");
				
				if(!TextUtils.isEmpty(user.getChinaId())){
            		submitButton.setText("重新提交认证");
            	}
				
			} else if (authStatus == 1) {
				submitButton.setText("认证通过");
				personNameEdit.setEnabled(false);
				companyNameEdit.setEnabled(false);
			}
			// 设置认证资料
			if (user.getRole() == null) {
				user.setRole(1);
			}

			// For role 1 the ChinaId image goes into the head image view and the company licence
			// image into the person photo view.
			if (user.getRole() == 1) {// 个人
				companyLayout.setVisibility(View.GONE);
				personLayout.setVisibility(View.VISIBLE);
				String personPhotoUrl = user.getChinaId();// 身份证
				String companyLicenseUrl = user.getCompanylicenseImg();// 公司营业执照
				if (!TextUtils.isEmpty(personPhotoUrl)) {
					String imagePath = StringUtils.getImageUrl(personPhotoUrl, "m");
					ImageLoader.getInstance().displayImage(imagePath, headImageView, ImageOptions.DEFAULT);
				}
				if (!TextUtils.isEmpty(companyLicenseUrl)) {
					String imagePath = StringUtils.getImageUrl(companyLicenseUrl, "m");
					ImageLoader.getInstance().displayImage(imagePath, personPhotoView, ImageOptions.DEFAULT);
				}
				// 填充个人的姓名
				personNameEdit.setText(StringUtils.nullToEmpty(user.getRealName()));
				
			} else if (user.getRole() == 2) {// 公司
				// Role 2 switches authType to 2, so a later submit sends company verification even
				// though onCreate set 1.
				authType = 2;
				personLayout.setVisibility(View.GONE);
				companyLayout.setVisibility(View.VISIBLE);
				
				
				String personPhotoUrl = user.getChinaId();// 身份证
				String companyLicenseUrl = user.getCompanylicenseImg();// 公司营业执照
				if (!TextUtils.isEmpty(personPhotoUrl)) {
					String imagePath = StringUtils.getImageUrl(personPhotoUrl, "m");
					ImageLoader.getInstance().displayImage(imagePath, companyPhotoView, ImageOptions.DEFAULT);
				}
				if (!TextUtils.isEmpty(companyLicenseUrl)) {
					String imagePath = StringUtils.getImageUrl(companyLicenseUrl, "m");
					ImageLoader.getInstance().displayImage(imagePath, companyLicenseView, ImageOptions.DEFAULT);
				}
				// 填充公司姓名
				companyNameEdit.setText(StringUtils.nullToEmpty(user.getRealName()));
				
			}
		}
    }
    
    /**
     * Wires the two mode buttons and the four photo views to onClick; the submit button is wired
     * in findViews.
     */
    private void bindClickListeners() {
        personButton.setOnClickListener(this);
        companyButton.setOnClickListener(this);
        
        // 上传身份证上半身照片
        personPhotoView.setOnClickListener(this);
        // 上传公司法头照片
        companyPhotoView.setOnClickListener(this);
        // 上传营业执照
        companyLicenseView.setOnClickListener(this);
        //上传头像
        headImageView.setOnClickListener(this);

    }

    /**
     * Looks up all views and builds the two dialogs once; the same dialogs are reused for every
     * upload and submit.
     */
    private void findViews() {

    	submitButton = (Button)findViewById(R.id.btn_auth_submit);
    	
        personNameEdit = (EditText) findViewById(R.id.vip_p_name);
        companyNameEdit = (EditText) findViewById(R.id.et_company_auth_name);
        
        personPhotoView = (ImageView) findViewById(R.id.vip_p_imgbnt);
        companyPhotoView = (ImageView) findViewById(R.id.vip_c_imgbnt);
        companyLicenseView = (ImageView)findViewById(R.id.vip_c_business_licence_imgbnt);
        headImageView = (ImageView)findViewById(R.id.imgbnt_head_img);
        
        personButton = (Button) findViewById(R.id.person_bnt);
        companyButton = (Button) findViewById(R.id.company_bnt);
        companyLayout = (LinearLayout) findViewById(R.id.company_content);
        personLayout = (LinearLayout) findViewById(R.id.person_content);
        
        submitButton.setOnClickListener(this);
        
        loadingDialog = DialogUtils.createLoadingDialog(context);
        successDialog = new PublishSuccessDialog(context, "提交成功\n请耐心等待客服审核!");
    }

    /**
     * 选择一张图片后，调到此处, 根据所选图片的类型展示并上传相关的图片
     */
    private void showPickedPhoto() {
        // Decodes the chosen file down to 399 by 401 for the preview, then uploads the same file;
        // pendingPhotoType 0, before any pick, does nothing.
        switch (pendingPhotoType) {
        case 1://头像
        	headImageView.setImageBitmap(BitmapUtils.decodeBitmap(headPhotoPath, photoWidth, photoHeight));
            uploadPhoto(headPhotoPath);
            break;
        case 2://个人身份证上半身照片
            personPhotoView.setImageBitmap(BitmapUtils.decodeBitmap(personPhotoPath, photoWidth, photoHeight));
            uploadPhoto(personPhotoPath);
            break;
        case 3://公司法人头照片
            companyPhotoView.setImageBitmap(BitmapUtils.decodeBitmap(companyPhotoPath, photoWidth, photoHeight));
            uploadPhoto(companyPhotoPath);
            break;
        case 4://公司营业执照
            companyLicenseView.setImageBitmap(BitmapUtils.decodeBitmap(companyLicensePath, photoWidth, photoHeight));
            uploadPhoto(companyLicensePath);
            break;
        default:
            break;
        }
    }

    /**
     * 选择图片：从相册选取 或者 照相，返回图片保存路径
     */
    private String showPhotoPicker() {
        // Each pick gets a new file name from the current time in milliseconds, and the same path
        // is given to both the camera and the album requests.
        cameraPhotoPath = StorageUtil.getRootPath() + "/hyehome/picture/" + System.currentTimeMillis() + "_auth.jpg";
        photoPickDialog = new PhotoPickDialog(this);
        photoPickDialog.setTakePhotoRequest(1001, cameraPhotoPath);// 拍照方式
        photoPickDialog.setAlbumRequest(1002, cameraPhotoPath);// 选择照片
        photoPickDialog.setCropSize(799, 801);
        photoPickDialog.show();
        
        // The caller stores this path in the field for the chosen photo, and showPickedPhoto later
        // reads the file from it.
        return cameraPhotoPath;
    }
    /**
     * Shows a loading dialog that outside touches cannot dismiss, then uploads. A missing file
     * throws FileNotFoundException, closes the dialog and shows an alert asking the user to pick
     * again.
     */
    private void uploadPhoto(String photoPath){
    	// Constructing the File does not touch the disk, so only uploadImage can raise the
    	// FileNotFoundException caught below; its callback receives this activity.
    	File file = new File(photoPath);
    	try {
    		loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.show();
			
			hyeApi.uploadImage(file, new VipUploadCallback(this));
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			loadingDialog.dismiss();
			new AlertDialog.Builder(context).setTitle("提醒").setMessage("没有这个文件，请重选!")
		    .setPositiveButton("确定", null)
			.create().show();
		}
    }
    
    /**
     * Checks the name, then the photo, then the document for the chosen mode, and stops at the
     * first missing one with a toast. For example, an empty name with both uploads done still
     * stops at the name toast. Only when all three are present does it read the token and send the
     * request.
     */
    private void submitAuth() {
    	String realName = null;
    	if (authType == 1) {//个人认证
			realName = personNameEdit.getText().toString().trim();
			if (TextUtils.isEmpty(realName)) {
				showToast("请输入名字");
				return;
			} else if (uploadedPhotoPath == null) {
				showToast("还没上传个人上半身照片");
				return;
			} else if (uploadedDocPath == null) {
				showToast("还没上传个人身份证照片");
				return;
			}
			
		} else if (authType == 2) {//公司认证
			realName = companyNameEdit.getText().toString().trim();
			if (TextUtils.isEmpty(realName)) {
				showToast("请输入公司名称");
				return;
			} else if (uploadedPhotoPath == null) {
				showToast("还没上传公司法门头照");
				return;
			} else if (uploadedDocPath == null) {
				showToast("还没上传公司营业执照");
				return;
			}
		}
		// The token defaults to an empty string when none is stored, and the request is still sent
		// with it.
		String userToken = (String)SpUtils.get(context, "login_token", "");
		
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		
		hyeApi.submitAuth(userToken, authType, realName, uploadedPhotoPath, uploadedDocPath, new VipUserInfoCallback(this));
		
	}
    
    /**
     * Resubmits using existing data where nothing new was given: if neither upload field is set
     * and the trimmed name equals the current real name, it stops with a no-change toast.
     * Otherwise empty values fall back to the user's real name, ChinaId and licence image. For
     * example, a new name with no new photos sends the new name plus the two stored images.
     */
    final void submitProfileUpdate() {
    	String realName = null;
    	if (authType == 1) {//个人认证
			realName = personNameEdit.getText().toString().trim();
			if (realName == null) {
				showToast("请输入名字");
				return;
			}
			
			if (uploadedPhotoPath == null && uploadedDocPath == null) {
				if (realName.equals(this.currentUser.getRealName())) {
					showToast("资料没有变化，请重新修改后再提交");
					return;
				}
			}
			
		} else if (authType == 2) {//公司认证
			realName = companyNameEdit.getText().toString().trim();
			if (realName == null) {
				showToast("请输入公司名");
				return;
			}
			
			if (uploadedPhotoPath == null && uploadedDocPath == null) {
				if (realName.equals(this.currentUser.getRealName())) {
					showToast("资料没有变化，请重新修改后再提交");
					return;
				}
			}
		}
		
    	if (TextUtils.isEmpty(realName)) {
    		realName = this.currentUser.getRealName();
    	}
        // These fallback values stay in the fields, so a later submit treats them as already
        // uploaded.
        if (TextUtils.isEmpty(uploadedPhotoPath)) {
            uploadedPhotoPath = this.currentUser.getChinaId();
        }
        if (TextUtils.isEmpty(uploadedDocPath)) {
        	uploadedDocPath = this.currentUser.getCompanylicenseImg();
        }
        
		String userToken = (String)SpUtils.get(context, "login_token", "");
		
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
		
		hyeApi.submitAuth(userToken, authType, realName, uploadedPhotoPath, uploadedDocPath, new VipUserRefreshCallback(this));
		
	}
    
}
