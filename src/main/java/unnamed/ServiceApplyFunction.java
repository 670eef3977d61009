/*
 * A Function whose apply picks one static call by kind. Kind 0 passes the argument to
 * ChatConnection.c, kinds 1 and 2 cast it to Long for RegistrationService.Q and
 * RegistrationService.t, and any other kind passes it to RegistrationService.F.
 */
package unnamed;

import java.util.function.Function;

import unnamed.ChatConnection;
import unnamed.RegistrationService;

public final class ServiceApplyFunction implements Function {
	public final int kind;

	public ServiceApplyFunction(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final Object apply(Object p0) {
		switch (kind)
		{
			case 0 ->
				{
					return ChatConnection.c(p0);
				}
			case 1->
				{
					// A non-Long argument throws ClassCastException here and in kind 2.
					return RegistrationService.Q((Long) p0);
				}
			case 2 -> {
				return RegistrationService.t((Long) p0);
			}
			default -> {
				return RegistrationService.F(p0);
			}
		}
	}
}
