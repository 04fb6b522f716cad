package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_servico_anexo;

/**
 * Tabela: LY_SERVICO_ANEXO<br>
 * Chave Primaria: SEQ_SERVICO_ANEXO<br>
 */
public interface ServicoAnexoServicoDAO extends IServicoDAO<Ly_servico_anexo> {

	/**
	 * Valida se o tamanho do arquivo do anexo e permitido
	 * 
	 * @param arquivo o arquivo do anexo
	 */
	void validaTamanhoMaximoArquivoAnexo(byte[] arquivo);

	/**
	 * Valida se o tipo do arquivo do anexo e permitido
	 * 
	 * @param extensaoArquivo a extensao do arquivo
	 * @param contentType o tipo do arquivo
	 */
	void validaTipoArquivoAnexo(String extensaoArquivo, String contentType);

	/**
	 * Metodo responsavel por baixar o anexo do servico a partir do seu codigo.
	 * 
	 * @param codigo o codigo do anexo
	 * @return o arquivo encontrado
	 */
	DataMap baixarAnexo(String codigo);

	/**
	 * Metodo responsavel por listar os anexos de uma solicitacao de servico.
	 * 
	 * @param solicitacao a solicitacao do servico
	 * @param itemSolicitacao o item da solicitacao do servico
	 * @return os anexos encontrados na solicitacao do servico
	 */
	List<DataMap> listarAnexoServico(Long solicitacao, Long itemSolicitacao);

}
