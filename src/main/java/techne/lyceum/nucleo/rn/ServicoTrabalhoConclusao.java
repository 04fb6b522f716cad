package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_area_trab_concl;
import techne.lyceum.nucleo.tabela.Ly_dados_trab_concl;
import techne.lyceum.nucleo.tabela.Ly_patrocinadores;
import techne.lyceum.nucleo.tabela.TipoValidacao;

/**
 * Service for final course work: stored files, sponsors, areas, defence data and a validation
 * split into steps 1 to 4. Step 4 takes the selected sponsors, the sponsor being edited and a
 * TipoValidacao.
 */
public interface ServicoTrabalhoConclusao {

	/**
	 * Cadastra um arquivo no banco e o associa ao trabalho.
	 */
	void cadastrarArquivoTrabalho(String idAluno, String tituloArquivo,
			String nomeArquivo, String tipoArquivo, byte[] trabalho);

	/**
	 * Lista os financiadores de um trabalho
	 */
	List<DataMap> listarFinanciadores(String idAluno);

	/**
	 * Lista os dados de defesa
	 */
	List<DataMap> listarDadosDefesa(String idAluno);

	/**
	 * Lists the defence panel of a work, filtered by member type code.
	 */
	List<DataMap> listarBancaDefesa(String codDefesa, String idAluno);

	/**
	 * Lista o resumo da defesa
	 */
	List<DataMap> listarResumoDefesa(String codAluno,
			Short codDefesa);

	/**
	 * Lista as grandes areas
	 */
	List<DataMap> listarGrandesAreas();

	/**
	 * Lista os vinculos empregaticios
	 */
	List<DataMap> listarVinculoEmpregaticio();

	/**
	 * Lista as expectativas de atuacao
	 */
	List<DataMap> listarExpectativaAtuacao();

	/**
	 * Lista os tipos de empresa
	 */
	List<DataMap> listarTipoEmpresa();

	/**
	 * Pesquisa um trabalho de conclusao de curso
	 */
	DataMap obterTrabalhoDeConclusao(String idAluno);

	/**
	 * Associa uma area de trabalho de conclusao
	 */
	void associarAreaDeTrabalhoConclusao(DataMap m);

	/**
	 * Cadastra um trabalho de conclusao
	 */
	void cadastrarTrabalhoConclusao(DataMap ly_trab_concl);

	/**
	 * Cadastra um patrocinador de trabalho de conclusao
	 */
	void cadastrarPatrocinador(DataMap ly_patrocinadores);

	/**
	 * Altera o trabalho de conclusao
	 */
	void alterarTrabalhoConclusao(DataMap ly_trab_concl);

	/**
	 * Altera um patrocinador de trabalho de conclusao
	 */
	void alterarPatrocinador(DataMap ly_patrocinadores);

	/**
	 * Remove um patrocinador
	 */
	void removerPatrocinador(DataMap ly_patrocinadores);

	/**
	 * Altera uma area de trabalho de conclusao
	 */
	void alterarAreaDeTrabalhoConclusao(DataMap ly_area_trab_concl);

	/**
	 * Remove uma area de trabalho de conclusao
	 */
	void excluirAreaDeTrabalhoConclusao(DataMap ly_area_trab_concl);

	/**
	 * Obtem o recibo de entrega do trabalho
	 */
	DataMap obterRecibo(String idAluno);

	/**
	 * Obtem o arquivo pelo código do arquivo
	 */
	DataMap downloadArquivo(String idAluno);

	/**
	 * Valida os dados do trabalho de conclusao - passo 1
	 */
	void validaTrabalhoConclusaoPasso1(Ly_dados_trab_concl dadosTrab);

	/**
	 * Valida os dados do trabalho de conclusao - passo 2
	 */
	void validaTrabalhoConclusaoPasso2(Ly_dados_trab_concl dadosTrab);

	/**
	 * Valida os dados do trabalho de conclusao - passo 3
	 */
	void validaTrabalhoConclusaoPasso3(List<Ly_area_trab_concl> areas);

	/**
	 * Valida a lista de patrocinadores do trabalho - passo 4
	 */
	void validaTrabalhoConclusaoPasso4(List<Ly_patrocinadores> listaPatrocinadores, Ly_patrocinadores patrocinador, TipoValidacao tipoValidacao);

	/**
	 * Insere um arquivo como temporário (sem vincular ao trabalho)
	 */
	DataMap insereArquivoTemporario(DataMap at);
	
	/**
	 * Counterpart of insereArquivoTemporario. Its file code is a Long, unlike the String codes
	 * taken by downloadArquivo and obterRecibo.
	 */
	DataMap obterArquivoTemporario(Long codArquivoTemporario);
	
	/**
	 * Remove todos os patrocinadores associados ao trabalho informado
	 */
	void limpaPatrocinadoresTrabalhoConclusao(String codAluno);
	
	/**
	 * Remove todas as áreas vinculadas ao trabalho de conclusão informado
	 */
	void limpaAreasTrabalhoConclusao(String codAluno);
}
