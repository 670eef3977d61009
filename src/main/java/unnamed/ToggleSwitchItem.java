/*
 * Clickable node for a two-state switch that publishes its checked state to semantics.
 * applySemantics writes the toggle state, the autofill data type, a toggle autofill value built
 * from checked, and an autofill action.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class ToggleSwitchItem extends ClickableNode {
   public boolean checked;
   public ValueFunction onCheckedChange;
   public final DeferredActionRunner changeListener;

   public ToggleSwitchItem(boolean checked, InteractionTracker label, boolean enabled, RoleValue value, ValueFunction onCheckedChange) {
      // The FlagLambda gets the checked value from construction time, so later assignments to the
      // field do not change what it captured.
      super(label, null, false, enabled, null, value, new FlagLambda(onCheckedChange, checked, 3));
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      this.changeListener = new DeferredActionRunner(24, this);
   }

   @Override
   public final void applySemantics(SemanticsReceiver receiver) {
      // Maps the boolean straight onto SwitchState.On or SwitchState.Off; there is no third state.
      SwitchState state = this.checked ? SwitchState.On : SwitchState.Off;
      PropertyRef[] properties = SemanticsRefs.properties;
      SemanticsKey toggleKey = SemanticsKeys.toggleState;
      PropertyRef[] refs = SemanticsRefs.properties;
      PropertyRef toggleRef = refs[26];
      // getClass() is only there to throw a NullPointerException if the key is null, before set is
      // called.
      toggleKey.getClass();
      receiver.set(toggleKey, state);
      AutofillDataType dataType = ContinuationKeys.toggleDataType;
      SemanticsKey dataTypeKey = SemanticsKeys.dataType;
      PropertyRef dataTypeRef = refs[9];
      dataTypeKey.getClass();
      receiver.set(dataTypeKey, dataType);
      boolean isChecked = this.checked;
      // The value is rebuilt from checked on every call, so autofill always sees the current
      // state.
      AutofillValueHolder autofillValue = new AutofillValueHolder(AutofillValue.forToggle(isChecked));
      SemanticsKey valueKey = SemanticsKeys.autofillValue;
      PropertyRef valueRef = refs[10];
      valueKey.getClass();
      receiver.set(valueKey, autofillValue);
      // The action wraps the same receiver and is stored with a null label.
      ReceiverLambda fillAction = new ReceiverLambda(2, receiver);
      receiver.set(SemanticsActionKeys.autofillAction, new LabeledAction(null, fillAction));
   }
}
