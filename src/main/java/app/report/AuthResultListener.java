/*
 * Two callbacks for an authentication outcome: success, or failure with a message.
 */
package app.report;

public interface AuthResultListener {
   void onSuccess();
   void onError(String str);
}
