/*
 * Backs a customer-service screen by listing store descriptions from the local database and
 * emailing a submitted inquiry over authenticated SSL SMTP. submit runs in the view model's scope
 * and builds the mail settings from string resources, or from the server in a system property when
 * one is set. It then picks the recipient by subject, sends on the IO dispatcher and posts a
 * result string to displayMessage for the UI to observe.
 */
package valrara.cms.base.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import valrara.cms.base.R
import valrara.cms.base.databases.SQLDbHelper
import valrara.cms.base.networks.ServiceGenerator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Properties
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeMessage

class CustomerServiceViewModel(private val app: Application) : AndroidViewModel(app) {
    /**
     * The helper is fetched on first use, so nothing touches the database until storeNameList
     * runs.
     */
    private val db: SQLDbHelper by lazy {
        SQLDbHelper.getDbHelper(app)
    }
    val displayMessage: MutableLiveData<String> by lazy {
        MutableLiveData()
    }

    fun storeNameList():List<String> {
        val storeList = db.allStores
        // One description per store, in the order allStores returns them, with duplicates kept.
        return storeList.map { it.Description }
    }

    /**
     * This function sends the submission
     */
    fun submit(subject: String, emailBody: String) = viewModelScope.launch {
        // Pointed at another server (ServiceGenerator.redirect), mail goes to its SMTP port, one above its HTTP port.
        val server = System.getProperty(ServiceGenerator.SERVER_PROPERTY)?.let { java.net.URI(it) }
        val host = server?.host ?: app.getString(R.string.smtp_host)
        // For example, a server URI with port 8080 sends mail to port 8081.
        val port = server?.let { (it.port + 1).toString() } ?: app.getString(R.string.smtp_port)
        val email = app.getString(R.string.smtp_sender)
        val password = app.getString(R.string.smtp_pass)
        val properties = Properties().apply {
            put("mail.smtp.auth", "true")
            put("mail.smtp.ssl.enable", "true")
            put("mail.smtp.host", host)
            put("mail.smtp.port", port)
        }
        // The authenticator hands the sender credentials to the session, because mail.smtp.auth is
        // true.
        val session = Session.getInstance(properties, object: Authenticator() {
            override fun getPasswordAuthentication(): PasswordAuthentication {
                return PasswordAuthentication(email, password)
            }
        })
        try {
            val mimeMessage = MimeMessage(session)
            mimeMessage.apply {
                setFrom(InternetAddress(email))
                // A subject not listed here sets no recipient, so the send fails and falls into
                // the catch below.
                when (subject) {
                    "Fuel Rewards" -> setRecipients(Message.RecipientType.TO, InternetAddress.parse("digital@shop.example"))
                    "Digital Coupons" -> setRecipients(Message.RecipientType.TO, InternetAddress.parse("digital@shop.example"))
                    "Mobile App" -> setRecipients(Message.RecipientType.TO, InternetAddress.parse("digital@shop.example"))
                    "Other" -> setRecipients(Message.RecipientType.TO, InternetAddress.parse("requests@shop.example"))
                    "New Product Requests" -> setRecipients(Message.RecipientType.TO, InternetAddress.parse("requests@shop.example"))
                    "General Questions & Comments" -> setRecipients(Message.RecipientType.TO, InternetAddress.parse("requests@shop.example"))
                    "Online Shopping" -> setRecipients(Message.RecipientType.TO, InternetAddress.parse("online@shop.example"))
                }
                // For example, "Other" becomes "Customer Service Inquiry - Other".
                setSubject("Customer Service Inquiry - $subject")
                setText(emailBody)
            }
            // Sent off the main thread, where Android refuses network calls.
            withContext(Dispatchers.IO) { Transport.send(mimeMessage) }
            // withContext has resumed on the scope's main dispatcher, so setting value directly is
            // allowed here.
            displayMessage.value = app.getString(R.string.inquiry_submitted)
        } catch (e: Exception) {
            // Any parse, authentication or connection failure ends here, and the UI sees only the
            // generic error.
            e.printStackTrace()
            displayMessage.value = app.getString(R.string.generic_error)
        }
    }
}
