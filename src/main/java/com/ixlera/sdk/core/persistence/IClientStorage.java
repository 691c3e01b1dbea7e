/*
 * Saves a client and returns it paired with its database id; reading back may yield null.
 */
package com.ixlera.sdk.core.persistence;

import android.support.annotation.Nullable;

import com.ixlera.sdk.client.persistence.Client;
import com.ixlera.sdk.core.persistence.sqllite.DbClient;

public interface IClientStorage {

    DbClient saveClient(Client client);

    @Nullable
    DbClient getClient();

}
