/*
 * A plain holder that copies each view argument into a final field of the same name, set once and
 * never reassigned, with no null checks. The arguments must follow the declared order.
 * contactNumber and message are both EditText, rdoBusiness and rdoWhatsapp are both RadioButton,
 * and businessText and whatsappText are both TextView. A swapped pair therefore still compiles but
 * leaves each field holding the other's view. countryCodePicker comes from the com.hbb20 library.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hbb20.CountryCodePicker;

/**
 * Views of activity_direct_chat.
 */
public final class ActivityDirectChatBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout banner;
    public final AppCompatImageView btnBack;
    public final TextView businessText;
    public final CountryCodePicker countryCodePicker;
    public final EditText contactNumber;
    public final EditText message;
    public final RadioButton rdoBusiness;
    public final RadioButton rdoWhatsapp;
    public final LinearLayout sendMessage;
    public final TextView whatsappText;

    public ActivityDirectChatBinding(ConstraintLayout rootView, FrameLayout banner,
            AppCompatImageView btnBack, TextView businessText, CountryCodePicker countryCodePicker,
            EditText contactNumber, EditText message, RadioButton rdoBusiness,
            RadioButton rdoWhatsapp, LinearLayout sendMessage, TextView whatsappText) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnBack = btnBack;
        this.businessText = businessText;
        this.countryCodePicker = countryCodePicker;
        this.contactNumber = contactNumber;
        this.message = message;
        this.rdoBusiness = rdoBusiness;
        this.rdoWhatsapp = rdoWhatsapp;
        this.sendMessage = sendMessage;
        this.whatsappText = whatsappText;
    }
}
