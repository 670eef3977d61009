/*
 * Picks one activity-result contract from an integer kind at construction and keeps it in the
 * final contract field. Kinds 0, 1 and 2 map to their own contracts. Any other value, negative
 * ones included, gives StartActivityForResult.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The activity-result contracts MainActivity registers: 0 the photo picker, 1 several
 * permissions, 2 one permission, 3 another activity's result.
 */
public final class ContractCreator {
    public final ActivityResultContract contract;

    /**
     * Every branch assigns contract exactly once, as the final field requires.
     */
    public ContractCreator(int kind) {
        switch (kind) {
            case 0:
                contract = new ActivityResultContracts.PickVisualMedia();
                break;
            case 1:
                contract = new ActivityResultContracts.RequestMultiplePermissions();
                break;
            case 2:
                contract = new ActivityResultContracts.RequestPermission();
                break;
            default:
                contract = new ActivityResultContracts.StartActivityForResult();
                break;
        }
    }
}
