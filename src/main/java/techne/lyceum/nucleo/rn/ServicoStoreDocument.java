/*
 * Contract to store, fetch and delete a person's documents on an external document server.
 */
package techne.lyceum.nucleo.rn;

public interface ServicoStoreDocument 
{

	public abstract Long armazenarArquivo(Long codPessoa, byte[] arquivo, String tipoArquivo, Long tipoDocumento) ;

	public abstract byte[] obterArquivo(Long idDocumentoPessoa);

	public abstract void removerDocumento(Long lDocID);

}
