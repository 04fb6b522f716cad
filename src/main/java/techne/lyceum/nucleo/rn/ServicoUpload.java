/*
 * Stores temporary uploaded files as ArquivoUploadTD, fetches them by code and removes them by
 * code.
 */
package techne.lyceum.nucleo.rn;

import techne.lyceum.nucleo.td.ArquivoUploadTD;

public interface ServicoUpload {

  ArquivoUploadTD inserirArquivoTemporario(ArquivoUploadTD arquivo);

  ArquivoUploadTD obterArquivoTemporario(String codArquivo);

  void removerArquivoTemporario(String codArquivo);
}
