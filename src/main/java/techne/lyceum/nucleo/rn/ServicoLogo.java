package techne.lyceum.nucleo.rn;

import java.io.InputStream;

import techne.lyceum.nucleo.constantes.TipoDocumento;

/**
 * Logo lookup. The boleto variants return a stream chosen by key or candidate, while the scope
 * lookup returns raw bytes for one document type.
 */
public interface ServicoLogo {

	/**
	 * Retorna o logo de acordo com a chave ou padrão
	 * 
	 * @param chave
	 * @param padrao
	 * @return inputStream de acordo com o logo em Byte[]
	 */

	public InputStream getLogoBoleto(String chave, Boolean padrao);

	/**
	 * Retorna o logo de acordo com o Id do candidato ou padrão
	 * 
	 * @param idCandidato
	 * @param padrao
	 * @return inputStream de acordo com o logo em Byte[]
	 */

	public InputStream getLogoBoletoCandidato(Long idCandidato, Boolean padrao);

	/**
	 * Retorna o logo de acordo com o escopo e tipo do documento.
	 * 
	 * @param escopo
	 * @param tipoDocumento
	 * @return imagem do logo em byte[]
	 */

	public byte[] buscarImagemPorEscopo(String escopo, TipoDocumento tipoDocumento);

}
