/*
 * Exercises sign-in against the backend: a login id entered on LoginActivity requests an OTP, the
 * OTP is read back from the backend's outbox and typed, or delivered by SMS broadcast, into
 * VerifyMobileOtp, and success is judged by the fields SharePref stores. logInWith is the shared
 * first step; it returns the intent LoginActivity recorded for the verify screen, which later
 * tests build from. The helpers at the end pack a raw SMS-DELIVER PDU by hand so the app's
 * receiver parses a real message.
 */
package com.belvazo.patrons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belvazo.patrons.Activity.LoginActivity;
import com.belvazo.patrons.Activity.MainActivity;
import com.belvazo.patrons.OtpView.OtpView;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.SharePref;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * A login id the backend knows; its outbox messages are fetched by this id.
     */
    private static final String ID = "BZ1001";
    private SharePref sharePref;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Reads the same preferences the activities write, so login state can be checked after
        // each step.
        sharePref = new SharePref(RuntimeEnvironment.getApplication());
    }

    @Test
    public void knownIdSendsOtpAndOpensVerify() {
        Intent next = logInWith(ID);
        assertEquals(VerifyMobileOtp.class.getName(), next.getComponent().getClassName());
        assertEquals("OTP sent to ******3210", next.getStringExtra(Constant.RESULT));
        assertEquals(ID, next.getStringExtra(Constant.LOGIN_ID));
        // The backend logs the scheme of each call; a single https entry means the OTP was
        // requested once, over https.
        assertEquals("[\"https\"]", TestSupport.seen("_GetOtp"));
    }

    @Test
    public void emptyOrUnknownIdIsToldAndGuestGoesOnLoggedOut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText field = login.findViewById(R.id.edt_login_id);
        login.findViewById(R.id.btn_login).performClick();
        // Empty input is rejected without a request, so one idle pass is enough before checking
        // the field error.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter Login Id", String.valueOf(field.getError()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // An empty outbox shows the empty id never reached the backend.
        assertEquals(0, new JSONObject(TestSupport.get("http://api.backend.example/outbox")).getJSONArray("messages").length());

        field.setText("BZ9999");
        login.findViewById(R.id.btn_login).performClick();
        // An unknown id needs a round trip, so the test waits for the toast instead of idling
        // once.
        TestSupport.idleUntil(() -> "Invalid Login Id".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        login.findViewById(R.id.continue_guest).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Continuing as guest opens MainActivity without storing a login.
        assertFalse(sharePref.getLoginStatus());
    }

    @Test
    public void outboxOtpVerifiesAndWrongOtpIsRefused() throws Exception {
        VerifyMobileOtp verify = Robolectric.buildActivity(VerifyMobileOtp.class, logInWith(ID)).setup().get();
        OtpView otpView = verify.findViewById(R.id.otp_view);
        // Fetched before typing so the wrong code can be derived from the real one.
        String otp = outboxOtp();

        type(otpView, wrong(otp));
        TestSupport.idleUntil(() -> "Incorrect Otp".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(sharePref.getLoginStatus());

        type(otpView, otp);
        TestSupport.idleUntil(sharePref::getLoginStatus);
        assertEquals("7001", sharePref.getRegNo());
        assertEquals(ID, sharePref.getLoginUserId());
        assertEquals("Asha Verma", sharePref.getLoginName());
        // Two https entries: the refused attempt and the accepted one.
        assertEquals("[\"https\", \"https\"]", TestSupport.seen("_GetOtpVerify"));
        // Runs the main-looper tasks that fall due within the next 4 s before continue is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        verify.findViewById(R.id.continue_login).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsWithOtpFillsVerifyScreen() throws Exception {
        VerifyMobileOtp verify = Robolectric.buildActivity(VerifyMobileOtp.class, logInWith(ID)).setup().get();
        // Creating the verify screen requests RECEIVE_SMS as its first requested permission.
        assertEquals(Manifest.permission.RECEIVE_SMS, shadowOf(verify).getLastRequestedPermission().requestedPermissions[0]);
        Application app = RuntimeEnvironment.getApplication();
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{deliverPdu("919876543210", outboxText())})
                .putExtra("format", "3gpp");
        // Fails at once if no receiver matches the SMS_RECEIVED action, instead of timing out
        // below.
        assertTrue(shadowOf(app).hasReceiverForIntent(sms));
        app.sendBroadcast(sms);
        // A login with no typing shows the receiver took the OTP from the PDU text and verified
        // it.
        TestSupport.idleUntil(sharePref::getLoginStatus);
        assertEquals(ID, sharePref.getLoginUserId());
    }

    private Intent logInWith(String id) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_id)).setText(id);
        login.findViewById(R.id.btn_login).performClick();
        // LoginActivity records the next intent only after the OTP request returns, so the test
        // polls for it.
        TestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    private static String outboxText() throws Exception {
        JSONArray messages = new JSONObject(TestSupport.get("http://api.backend.example/outbox?loginid=" + ID)).getJSONArray("messages");
        // The newest message is last in the array, so the most recent OTP is used.
        return messages.getJSONObject(messages.length() - 1).getString("text");
    }

    private static String outboxOtp() throws Exception {
        String text = outboxText();   // "Your OTP is:NNNNNN."
        // Drops everything up to the colon and the final full stop, leaving the digits.
        return text.substring(text.indexOf(':') + 1, text.length() - 1);
    }

    /**
     * Adds one to each digit modulo 10, so every digit differs and the length is kept: 0123
     * becomes 1234, and 9 becomes 0.
     */
    private static String wrong(String otp) {
        StringBuilder b = new StringBuilder();
        for (char c : otp.toCharArray()) b.append((char) ('0' + (c - '0' + 1) % 10));
        return b.toString();
    }

    private static void type(OtpView otpView, String otp) {
        // Typed one character at a time, as a user would enter it.
        for (char c : otp.toCharArray()) otpView.append(String.valueOf(c));
    }

    // A GSM SMS-DELIVER PDU (3GPP TS 23.040): no SMSC, international originator, PID 0, DCS 0 (GSM 7-bit).
    private static byte[] deliverPdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Field by field: 0x00 is an empty SMSC part, 0x04 a DELIVER first octet with no more
        // messages to send, then the originator's digit count, type 0x91 (international) and its
        // semi-octet digits, then PID 0 and DCS 0.
        pdu.write(0x00);
        pdu.write(0x04);
        pdu.write(from.length());
        pdu.write(0x91);
        pdu.writeBytes(semiOctets(from));
        pdu.write(0x00);
        pdu.write(0x00);
        // Fourteen digits fill the seven semi-octet bytes of the service-centre timestamp.
        pdu.writeBytes(semiOctets("25031512000000"));
        // For 7-bit text the user data length counts septets, which here equals characters.
        pdu.write(text.length());
        pdu.writeBytes(septets(text));
        return pdu.toByteArray();
    }

    private static byte[] semiOctets(String digits) {
        // Two digits per byte, rounded up: 12 digits give 6 bytes, and 11 also give 6.
        byte[] out = new byte[(digits.length() + 1) / 2];
        for (int i = 0; i < digits.length(); i++) {
            // Even positions fill the low nibble and odd ones the high nibble, so "12" packs to
            // 0x21.
            out[i / 2] |= (digits.charAt(i) - '0') << (i % 2 * 4);
        }
        // An odd count leaves the last high nibble empty; 0xF fills it as padding.
        if (digits.length() % 2 == 1) out[out.length - 1] |= (byte) 0xF0;
        return out;
    }

    // The text's characters (letters, digits, space, ':' and '.') have the same codes in the GSM 7-bit default alphabet.
    private static byte[] septets(String text) {
        // Bytes for 7 bits per character, rounded up: 10 characters take 70 bits, so 9 bytes.
        byte[] out = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7, c = text.charAt(i);
            // The character's low bits go in at the current bit offset; the byte cast drops bits
            // that spill past this byte.
            out[bit / 8] |= (byte) (c << (bit % 8));
            // From offset 2 up, seven bits cross into the next byte: character 2 starts at bit 14
            // (offset 6), so 2 bits land in byte 1 and the top 5 in byte 2.
            if (bit % 8 > 1) out[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
        }
        return out;
    }
}
