/*
 * Records a map as one field of a Firestore document keyed by the user's location codes. It writes
 * with merge, so other fields already in the document are kept. Outcomes are only printed.
 */
package in.gov.dravevik.garuda.utility;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;

import in.gov.dravevik.garuda.model.userModel.UserDetail;

import java.util.HashMap;
import java.util.Map;

public class FirebaseLogger {
    public static void logSuccess(Void result) {
        // A Void result can only be null, so this prints "null".
        System.out.println(String.valueOf(result));
    }

    public static void logFailure(Exception e) {
        e.printStackTrace();
    }

    public static void logInFirebase(UserDetail auth_userDetail, String documentName,Map<String,Object> map) {
        try {
            Map<String, Object> docData = new HashMap<>();
            docData.put(documentName, map);

            FirebaseFirestore firestore = FirebaseFirestore.getInstance();
            // Example: stCode "S1", acNo "12", psNo "7" targets collection "Garuda-Pilot-S1_12",
            // document "PS_7". A null code throws inside concat, and the catch below prints it.
            firestore.collection("Garuda-Pilot-".concat(auth_userDetail.getStCode()).concat("_").concat(auth_userDetail.getAcNo()))
                    .document("PS_".concat(auth_userDetail.getPsNo()))
                    .set(docData, SetOptions.merge())
                    .addOnSuccessListener(result->logSuccess(result))
                    .addOnFailureListener(e->logFailure(e));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
