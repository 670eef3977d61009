/*
 * Composable lambda that emits one layout node and renders its content inside it, with the layout
 * kind picked by mode. Mode 0 makes a column node and renders the content in ColumnContentScope.
 * Any other mode makes a box node filling the available size and invokes the content with flag 0.
 * Both branches follow the same order: measure policy and modifier first, then node start, then
 * create or reuse, then the four property setters, then the children, then node end.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

public final class ContentLambda implements ComposeBlock {
	public final int mode;
	public final ComposableContent content;

	public ContentLambda(ComposableContent content, int mode)
	{
		this.mode = mode;
		this.content = content;
	}

	@Override
	public final Object invoke(Object p0, Object p1) {
		// p0 is always the Composer and p1 the boxed changed flags; the casts below throw if a
		// caller passes anything else.
		int mode = this.mode;
		Object unitValue = UnitValue.instance;
		NodeConstructor updater = UiNodeFactories.nodeConstructor;

		ComposableContent content = this.content;

		switch (mode)
		{
			case 0 ->
			{
				Composer composer = (Composer) p0;
				int changed = ((Number) p1).intValue();
				// Skips rendering, and keeps the previous node, only when the low two bits of
				// changed equal 2 and the composer allows skipping.
				if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
					ColumnMeasurePolicy policy = ColumnPolicies.columnPolicy(Arrangements.columnArrangement, ContinuationKeys.columnAlignment, composer, 0);
					int compositeKeyHash = CompositeKeys.currentHash(composer);
					CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
					UiModifier modifier = Modifiers.materialize(composer, EmptyModifier.instance);
					UiNodes.companion.getClass();
					composer.startNode();
					// A new node is created only while the composer is inserting, as on first
					// composition; otherwise the existing node is reused and only updated.
					if (composer.getInserting()) {
						composer.createNode(updater);
					} else {
						composer.useNode();
					}
					Updaters.set(ContinuationKeys.setMeasurePolicy, composer, policy);
					Updaters.set(ContinuationKeys.setLocals, composer, locals);
					NodeSetter setter = ContinuationKeys.setCompositeKeyHash;
					// The key hash setter runs only on insert or when the remembered hash differs,
					// which avoids a write when nothing changed.
					if (composer.getInserting() || !ValueEquality.areEqual(composer.rememberedValue(), compositeKeyHash)) {
						ExceptionFactory.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setter);
					}
					Updaters.set(ContinuationKeys.setModifier, composer, modifier);
					// Children are emitted between startNode and endNode so they attach to this
					// column node.
					content.render(ColumnContentScope.instance, composer, 6);
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}
				// Returns here, so mode 0 never falls through into the default branch.
				return unitValue;
			}
			default -> {
				Composer composer = (Composer) p0;
				int changed = ((Number) p1).intValue();
				if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
					// Padding is applied with all four sides at 0 on top of the fill-max modifier.
					UiModifier padding = IdGenerator.padding(SizeModifiers.fillMax(), 0f, 0f, 0f, 0f, 10);
					// The false argument is passed through unchanged to BoxPolicies.boxPolicy
					// together with the box alignment.
					BoxMeasurePolicy state = BoxPolicies.boxPolicy(ContinuationKeys.boxAlignment, false);
					int compositeKeyHash = CompositeKeys.currentHash(composer);
					CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
					UiModifier modified = Modifiers.materialize(composer, padding);
					UiNodes.companion.getClass();
					composer.startNode();
					if (composer.getInserting()) {
						composer.createNode(updater);
					} else {
						composer.useNode();
					}
					Updaters.set(ContinuationKeys.setMeasurePolicy, composer, state);
					Updaters.set(ContinuationKeys.setLocals, composer, locals);
					NodeSetter setter = ContinuationKeys.setCompositeKeyHash;
					if (composer.getInserting() || !ValueEquality.areEqual(composer.rememberedValue(), compositeKeyHash)) {
						ExceptionFactory.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setter);
					}
					Updaters.set(ContinuationKeys.setModifier, composer, modified);
					// Unlike mode 0, the content is invoked with no scope receiver and changed
					// flags of 0.
					content.invoke(composer, 0);
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}
			}
		}

		return unitValue;
	}
}
