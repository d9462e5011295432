/*
 * Subclasses FileProvider unchanged so it can be registered as its own provider.
 */
package io.obnetro.client.ui.update;

import androidx.core.content.FileProvider;

public final class CompanyUpdateFileProvider extends FileProvider {
}
