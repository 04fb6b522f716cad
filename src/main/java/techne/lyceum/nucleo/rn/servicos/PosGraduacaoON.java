package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_area_trab_concl;
import techne.lyceum.nucleo.tabela.Ly_banca_defesa;
import techne.lyceum.nucleo.tabela.Ly_banca_qualificacao;
import techne.lyceum.nucleo.tabela.Ly_dados_defesa;
import techne.lyceum.nucleo.tabela.Ly_dados_pos;
import techne.lyceum.nucleo.tabela.Ly_dados_proficiencia;
import techne.lyceum.nucleo.tabela.Ly_dados_qualificacao;
import techne.lyceum.nucleo.tabela.Ly_dados_trab_concl;
import techne.lyceum.nucleo.tabela.Ly_imagem_trab_concl;
import techne.lyceum.nucleo.tabela.Ly_ocorrencias_pos;
import techne.lyceum.nucleo.tabela.Ly_orientadores;
import techne.lyceum.nucleo.tabela.Ly_patrocinadores;
import techne.lyceum.nucleo.tabela.TipoValidacao;

/**
 * Interface de serviços da tabela <code>Ly_dados_pos</code>.
 */
public interface PosGraduacaoON {
	/**
	 * anexar trabalho
	 * 
	 * @param matricula
	 * @param nome
	 * @param extensao
	 * @param tamanho
	 * @param bytes
	 */
	void cadastrarArquivoTrabalho(String matricula,
			String nome, String extensao, String tamanho,
			byte[] bytes);

	/**
	 * 
	 * @param trabalho
	 */
	void cadastrarTrabalhoConclusao(DataMap trabalho);

	/**
	 * 
	 * @param trabalho
	 */
	void alterarTrabalhoConclusao(DataMap trabalho);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<DataMap> listarFinanciadores(String matricula);

	/**
	 * 
	 * @param matricula1
	 * @param tipoDefesa
	 * @return
	 */
	List<Ly_banca_defesa> listarBancaDefesa(
			String matricula1,
			String tipoDefesa);

	/**
	 * 
	 * @param matricula_pos
	 * @param sequencial
	 * @return
	 */
	List<DataMap> listarResumoDefesa(
			String matricula_pos, Short sequencial);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<DataMap> listarProficiencias(String matricula);

	/**
	 * 
	 * @return
	 */
	List<DataMap> listarGrandesAreas();

	/**
	 * 
	 * @return
	 */
	List<DataMap> listarVinculoEmpregaticio();

	/**
	 * 
	 * @return
	 */
	List<DataMap> listarExpectativaAtuacao();

	/**
	 * 
	 * @return
	 */
	List<DataMap> listarTipoEmpresa();

	/**
	 * 
	 * @param matricula_pos
	 * @return
	 */
	DataMap obterTrabalhoDeConclusao(
			String matricula_pos);

	/**
	 * 
	 * @param patrocinador
	 */
	void cadastrarPatrocinador(DataMap patrocinador);

	/**
	 * 
	 * @param patrocinador
	 */
	void alterarPatrocinador(DataMap patrocinador);

	/**
	 * 
	 * @param patrocinador
	 */
	void removerPatrocinador(DataMap patrocinador);

	/**
	 * 
	 * @param area
	 */
	void associarAreaDeTrabalhoConclusao(DataMap area);

	/**
	 * 
	 * @param area
	 */
	void alterarAreaDeTrabalhoConclusao(DataMap area);

	/**
	 * 
	 * @param area
	 */
	void excluirAreaDeTrabalhoConclusao(DataMap area);

	/**
	 * 
	 * @param trabalho
	 * @return
	 */
	DataMap obterRecibo(String trabalho);
	
	/**
	 * 
	 * @param matricula
	 * @return
	 */
	DataMap downloadArquivo(String matricula);

	/**
	 * 
	 * @param dados
	 */
	void validaTrabalhoConclusaoPasso1(Ly_dados_trab_concl dados);

	/**
	 * 
	 * @param dados
	 */
	void validaTrabalhoConclusaoPasso2(Ly_dados_trab_concl dados);

	/**
	 * 
	 * @param areas
	 */
	void validaTrabalhoConclusaoPasso3(List<Ly_area_trab_concl> areas);

	/**
	 * 
	 * @param patrocinadores
	 * @param novo
	 * @param tipo
	 */
	void validaTrabalhoConclusaoPasso4(
			List<Ly_patrocinadores> patrocinadores,
			Ly_patrocinadores novo, TipoValidacao tipo);

	
	/**
	 * Temporario
	 */
	DataMap insereArquivoTemporario(DataMap at);
	
	/**
	 * Temporario
	 */
	DataMap obterArquivoTemporario(Long codArquivoTemporario);
	
	/**
	 * Temporario
	 */
	void limpaPatrocinadoresTrabalhoConclusao(String codAluno);
	
	/**
	 * Temporario
	 */
	void limpaAreasTrabalhoConclusao(String codAluno);
	
	
	/** Pegar situacao do aluno **/
	String situacaoAluno(String codAluno);
	
	/**
	 * Returns Boolean rather than boolean, so a null result is possible. Unboxing it in a
	 * condition then throws NullPointerException.
	 */
	Boolean permiteModPos(String codAluno);

	/**
	 * Gerencia os dados do aluno de pos graduacao.
	 * 
	 * @see Ly_dados_pos
	 */

	/**
	 * [ PARTE 1 ]. Qualificacao
	 * 
	 * @see Ly_dados_qualificacao
	 */

	/**
	 * Alteracao de dados da qualificacao de um aluno
	 * 
	 * @param novo
	 * @param antigo
	 */
	void alterarQualificacao(Ly_dados_qualificacao novo,
			Ly_dados_qualificacao antigo);

	/**
	 * 
	 * @param dados
	 */
	void incluirQualificacaoParaOAluno(Ly_dados_qualificacao dados);

	/**
	 * 
	 * @param dados
	 */
	void removerQualificacao(Ly_dados_qualificacao dados);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<Ly_dados_qualificacao> obterQualificacoes(
			String matricula);

	/**
	 * 
	 * @param novo
	 * @param antigo
	 */
	void alterarDocenteDaBancaQualificacao(Ly_banca_qualificacao novo,
			Ly_banca_qualificacao antigo);

	/**
	 * 
	 * @param novo
	 */
	void incluirDocenteDaQualificacao(Ly_banca_qualificacao novo);

	/**
	 * 
	 * @param novo
	 */
	void removerDocenteDaBancaQualificacao(Ly_banca_qualificacao novo);

	/**
	 * 
	 * @param matricula
	 * @param sequencia
	 * @return
	 */
	List<Ly_banca_qualificacao> obterBancaQualificacoes(
			String matricula, Short sequencia);

	/**
	 * [ PARTE 2 ]. Proficiencia
	 * 
	 * @see Ly_dados_proficiencia
	 */

	/**
	 * alterar dados da proficiencia
	 * 
	 * @param novo
	 * @param antigo
	 */
	void alterarProficiencia(Ly_dados_proficiencia novo,
			Ly_dados_proficiencia antigo);

	/**
	 * Inserir nova lingua para proficiencia
	 * 
	 * @param dados
	 */
	void incluirProficiencia(Ly_dados_proficiencia dados);

	/**
	 * Remover uma lingua da proficiencia
	 * 
	 * @param dados
	 */
	void removerProficiencia(Ly_dados_proficiencia dados);

	/**
	 * Listar proficiencias atribuidas
	 * 
	 * @param matricula
	 * @return
	 */
	List<Ly_dados_proficiencia> listarProficiencia(
			String matricula);

	/**
	 * [ PARTE 3 ]. Defesa ........
	 * 
	 * @see Ly_dados_defesa
	 */
	void alterarDefesas(Ly_dados_defesa velho,
			Ly_dados_defesa antigo);

	/**
	 * 
	 * @param dados
	 */
	void incluirDefesas(Ly_dados_defesa dados);

	/**
	 * 
	 * @param dados
	 */
	void removerDefesas(Ly_dados_defesa dados);

	/**
	 * 
	 * @param matricula
	 */
	List<Ly_dados_defesa> listarDefesas(
			String matricula);

	/**
	 * Alterar defesa
	 * 
	 * @param novo
	 * @param antigo
	 */
	void alterarBancaDefesa(Ly_banca_defesa novo,
			Ly_banca_defesa antigo);

	/**
	 * 
	 * @param dados
	 */
	void incluirBancaDefesa(Ly_banca_defesa dados);

	/**
	 * 
	 * @param dados
	 */
	void removerBancaDefesa(Ly_banca_defesa dados);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<Ly_banca_defesa> obterBancaDefesa(
			String matricula,
			String tipoDefesa);

	/**
	 * [ PARTE 4 ]. Orientadores ..........
	 * 
	 * @see Ly_orientadores
	 */
	void alterarOrientador(Ly_orientadores velho,
			Ly_orientadores antigo);

	/**
	 * 
	 * @param ori
	 */
	void incluirOrientador(Ly_orientadores ori);

	/**
	 * 
	 * @param dados
	 */
	void removerOrientador(Ly_orientadores dados);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<Ly_orientadores> listarOrientadores(
			String matricula);

	/**
	 * [ PARTE 5 ]. Dominios Especificos
	 */

	/**
	 * 
	 * @param codigo
	 * @return
	 */
	List<DataMap> listarLinguasProficiencia(String codigo);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<DataMap> listarTiposOrientador(String matricula);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<DataMap> listarSalasQualificacao(String matricula);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<DataMap> listarResultadosQualificacao(
			String matricula);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<DataMap> listarNivelDocente(String matricula);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<DataMap> listarMencaoDefesa(String matricula);

	/**
	 * 
	 * @param codigo
	 * @param isAluno
	 * @return
	 */
	List<DataMap> listaAreaPesquisa(String codigo, String isAluno);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<DataMap> listaAreaPesquisaTodas(String matricula, String isAluno);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<DataMap> listaLinhaPesquisa(String matricula, String cod_area, String isAluno);

	/**
	 * 
	 * @param matricula
	 * @return
	 */
	List<DataMap> listaLinhaPesquisaTodas(String matricula, String cod_area, String isAluno);

	/**
	 * [ OCORRENCIA POS ]
	 * 
	 * @see Ly_ocorrencias_pos
	 */

	void alterarOcorrenciaPos(Ly_ocorrencias_pos velho,
			Ly_ocorrencias_pos antigo);

	/**
	 * 
	 * @param dados
	 */
	void incluirOcorrenciaPos(Ly_ocorrencias_pos dados);

	/**
	 * 
	 * @param dados
	 */
	void removerOcorrenciaPos(Ly_ocorrencias_pos dados);

	List<Ly_ocorrencias_pos> listarOcorrencias(
			String aluno);

	/**
	 * [ PARTE ocorrencia-etapas ]. Dominios Especificos
	 */

	/**
	 * 
	 * @param codigo
	 * @return
	 */
	List<DataMap> listarEtapas(String codigo);

	/**
	 * Both parameters share one type, so swapping novo and antigo still compiles. Callers must
	 * pass the new values first and the current record second.
	 */
	void alterarDadosPos(Ly_dados_pos novo,
			Ly_dados_pos antigo);

	/**
	 * 
	 * @param ocorrencia
	 */
	void incluirDadosPos(Ly_dados_pos ocorrencia);

	/**
	 * 
	 * @param dados
	 */
	void removerDadosPos(Ly_dados_pos dados);

	/**
	 * Returns a single record for one matricula_pos, not a list.
	 */
	Ly_dados_pos listarDadosPos(
			String matricula_pos);

	/**
	 * Same order as the other alter methods: novo first, then antigo. Both are
	 * Ly_dados_trab_concl, so the compiler cannot catch a swap.
	 */
	void alterarDadosDoTrabalhoDeConclusao(
			Ly_dados_trab_concl novo,
			Ly_dados_trab_concl antigo);

	List<Ly_dados_trab_concl> listarDadosDoTrabalhoDeConclusaoDeCurso(
			String aluno);

	/**
	 * Overloads the DataMap form of alterarPatrocinador. This form takes the new record first and
	 * the old one second, and a swap still compiles.
	 */
	void alterarPatrocinador(Ly_patrocinadores velho,
			Ly_patrocinadores antigo);

	List<Ly_patrocinadores> listarPatrocinadores(
			String aluno);

	/**
	 * Overloads the DataMap form of alterarAreaDeTrabalhoConclusao. Here novo comes before antigo,
	 * and both are the same type.
	 */
	void alterarAreaDeTrabalhoConclusao(Ly_area_trab_concl novo,
			Ly_area_trab_concl antigo);

	List<Ly_area_trab_concl> listarAreasPesquisaTrabalhoConclusao(
			String aluno);

	/**
	 * novo comes before antigo, and a swap is not caught at compile time.
	 */
	void alterarArquivoDeTrabalhoDeConclusao(
			Ly_imagem_trab_concl novo,
			Ly_imagem_trab_concl antigo);

	List<Ly_imagem_trab_concl> listarArquivosDeTrabalhoDeConclusao(
			String aluno);
	
	/**
	 * Boxed return type: test for null before unboxing, or the caller fails with
	 * NullPointerException.
	 */
	Boolean urlTCC(String codAluno);
	

	/**
	 * Both arguments are Strings, so passing tipo where area is expected compiles without error.
	 */
	List<DataMap> listarAreas(String area, String tipo);
	
	/**
	 * Keyed by isbn, whereas downloadArquivo is keyed by matricula.
	 */
	DataMap baixarTrabalho(String isbn);
	

	/**
	 * Overloads removerPatrocinador(DataMap). The declared type of the argument, not its runtime
	 * type, fixes which one is called.
	 */
	void removerPatrocinador(Ly_patrocinadores patrocinador);
	
	/**
	 * Typed counterpart of cadastrarPatrocinador(DataMap), which takes the same data in map form.
	 */
	void inserirPatrocinador(Ly_patrocinadores patrocinador);

	void removerAreasTrabalhoConcl(Ly_area_trab_concl area);
	
	/**
	 * Typed counterpart of associarAreaDeTrabalhoConclusao(DataMap).
	 */
	void inserirAreasTrabalhoConcl(Ly_area_trab_concl area);
	
	/**
	 * Typed counterpart of cadastrarTrabalhoConclusao(DataMap).
	 */
	void inserirDadosTrabalhoConcl(Ly_dados_trab_concl dados);
	
	/**
	 * Typed counterpart of cadastrarArquivoTrabalho, taking one Ly_imagem_trab_concl instead of
	 * separate name, extension, size and bytes.
	 */
	void inserirArquivoTrabalhoConcl(Ly_imagem_trab_concl arquivo);
	
	List<DataMap> listarAreaPesquisaDROP(String isAluno);
	
	/**
	 * Filters by cod_area only. Unlike listaLinhaPesquisa, it takes neither matricula nor isAluno.
	 */
	List<DataMap> listarLinhaPesquisaDROP(String cod_area);
	
}
