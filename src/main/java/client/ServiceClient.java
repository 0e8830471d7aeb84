package client;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

/** The connecting side of a Play services client (the role of BaseGmsClient): fetches the service once bound, reports failures. */
public abstract class ServiceClient {
    /**
     * Null until assigned, so set it before any failure is reported.
     */
    public FailureCallback failureCallback;

    public abstract void fetchService(IAccountAccessor accountAccessor, Set<Scope> scopes);

    public abstract Set<Scope> getServiceScopes();
}
