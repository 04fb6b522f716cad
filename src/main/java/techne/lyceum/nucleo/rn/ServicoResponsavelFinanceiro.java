package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;

/**
 * Contract for registering, changing, removing and listing Ly_resp_finan. Several methods return
 * raw DataMap rows instead of entities, so callers read columns by name. The three
 * listarResponsaveisFinanceiros overloads differ in arity and argument types. Turno and serie
 * appear as String, Short or Byte depending on the overload, so the wrapper types passed pick the
 * overload. Both cadastrar methods return a String, while the alterar and remover methods return
 * nothing.
 */
public interface ServicoResponsavelFinanceiro {
	/**
	 * Cadastra (insere ou altera) o Responsável Financeiro no banco de dados
	 *
	 * @param resp_finan Ly_resp_finan
	 * @return String
	 */
	public String cadastrarResponsavelFinanceiro(Ly_resp_finan resp_finan,
			boolean cadastrarNovoAluno);

	/**
	 * Cadastra (insere ou altera) o Responsável Financeiro no banco de dados
	 *
	 * @return String
	 */
	public String cadastraResponsavelFinanceiro(Long pessoa, boolean usarCPFcomoCodigoResp,
			boolean boletoUnico);

	/**
	 * Altera parâmetros do Responsável Financeiro no banco de dados
	 *
	 * @param dados Map
	 */
	public void alterarResponsavelFinanceiro(DataMap dados);

	/**
	 * Altera o Responsável Financeiro no banco de dados
	 *
	 * @param entidade Ly_resp_finan
	 */
	public void alterarResponsavelFinanceiroEntidade(Ly_resp_finan entidade);

	/**
	 * Remove Responsável Financeiro do banco de dados
	 *
	 * @param resp String
	 */
	public void removerResponsavelFinanceiro(String resp);

	/**
	 * Busca responsáveis financeiros, paginado, solicitado pelo usuário com os parâmetros
	 *
	 * @param resp String
	 * @param titular String
	 * @param cpfTitular String
	 * @param cgcTitular String
	 * @param pessoa Long
	 * @param queryAttributes QueryAttributes
	 * @param exibirRespositoriosLegados booleano
	 * @param situacao String
	 * @param curso String
	 * @return Lista de responsáveis financeiros
	 */
	public List<DataMap> listarResponsaveisFinanceiros(String resp, String titular, String cpfTitular,
			String cgcTitular, Long pessoa, QueryAttributes queryAttributes, boolean exibirRespositoriosLegados,
			String situacao, String curso);

	/**
	 * Busca responsáveis financeiros com os parâmetros fornecidos.
	 *
	 * @param respons String com o código do grupo de responsáveis financeiros
	 * @param nomeResponsavel String com o nome do responsável financeiro
	 * @param cpf String com o cpf do responsável financeiro
	 * @param cgc String com o cgc do responsável financeiro
	 * @param pessoa Long com o código da pessoa (aluno)
	 * @param qa QueryAttributes
	 * @return Lista de responsáveis financeiros
	 */
	public List<Ly_resp_finan> listarResponsavelFinanceiro(String respons, String nomeResponsavel, String cpf, String cgc,
			Long pessoa, boolean somenteAtivos, QueryAttributes qa);

	/**
	 * Lista os dados dos responsáveis financeiros de todos os alunos de um curso, serie, turno
	 *
	 * @param cursoId String com o código do curso
	 * @param turnoId String com o código do turno do curso
	 * @param serieId Short com o código da serie do curso
	 * @param unidadeEnsinoId Byte
	 * @param dataInicial Date
	 * @param dataFinal Date
	 * @return Lista de responsáveis financeiros
	 */
	public List<DataMap> listarResponsaveisFinanceiros(String cursoId, String turnoId, Short serieId, Byte unidadeEnsinoId,
			Date dataInicial, Date dataFinal);

	/**
	 * Busca os dados pessoais do responsavel financeiro do aluno de uma matrícula específica
	 *
	 * @param matricula String com o código da matrícula
	 * @param unidadeEnsinoId Short
	 * @param turno Byte com o código do turno
	 * @param aluno String com o nome do aluno
	 * @return Map com dados pessoais do responsável financeiro do aluno
	 */
	public DataMap listarDadosPessoaisResponsavelFinanceiro(String matricula, Short unidadeEnsinoId, Byte turno,
			String aluno);

	/**
	 * Lista os dados dos responsáveis financeiros de todos os alunos de um curso, serie, turno
	 *
	 * @param cursoId String com o código do curso
	 * @param turnoId Short com o código do turno do curso
	 * @param serieId Byte com o código da serie do curso
	 * @return Lista de responsáveis financeiros (Map)
	 */
	public List<DataMap> listarResponsaveisFinanceiros(String cursoId, Short turnoId, Byte serieId);

	/**
	 * Atualiza os dados do responsável financeiro
	 *
	 * @param cursoId String com o código do curso
	 * @param turnoId Short com o código do turno do curso
	 * @param serieId Byte com o código da serie do curso
	 * @param dadosResponsavel Map com os dados do responsável financeiro do aluno
	 * @param unidadeEnsinoId String com o código da unidade de ensino
	 */
	public void atualizarDadosResponsavelFinanceiroAluno(String cursoId, Short turnoId, Byte serieId, DataMap dadosResponsavel,
			String unidadeEnsinoId);


	/**
	 * Obtem código do responsável financeiro a partir da sua pessoa
	 *
	 * @param codPessoa Long
	 * @return String
	 */
	public String obterCodResponsavelFinanceiroPorCodPessoa(Long codPessoa);


	/**
	 * Searches by code, name, CPF, CNPJ, teaching unit and course, paged through
	 * paramQueryAttributes. Rows come back as DataMap, not as Ly_resp_finan.
	 */
	public List<DataMap> buscarResponsaveisFinanceiros(String codResponsavel, String nome, String cpf, String cgc,
			String unidadeEnsino, String curso, QueryAttributes paramQueryAttributes);

	/**
	 * Busca os alunos referentes a lista de um responsável financeiro
	 *
	 * @param paramUnidadeEnsino
	 * @param paramCurso
	 * @param paramSerie
	 * @param paramTurno
	 * @param paramNumeroGrupo
	 * @return
	 */
	public List<DataMap> listarAlunosViewFinanceira(String paramUnidadeEnsino, String paramCurso, String paramSerie,
			String paramTurno, String paramNumeroGrupo, String paramSituacao,
			QueryAttributes queryAttributes);

	/**
	 * Verifica se responsavel financeiro esta em dívida ativa
	 * @param paramRespFinan Responsável Financeiro
	 * @return Retorna true se responsavel financeiro está em dívida ativa
	 */
	public boolean verificaSeRespFinanEstaEmDividaAtiva(String paramRespFinan, String unidadeEnsino);


	/**
	 * Lista de Responsáveis Financeiros
	 * @param unidadeEnsino
	 * @param curso
	 * @return
	 */
	public List<DataMap> listaResponsavelFinanceiro(String unidadeEnsino, String curso);

	/**
	 * Lista responsáveis financeiros em dívida ou que assumem outras dívidas
	 * @param paramPessoa
	 * @param paramUnidadeEnsino
	 * @param paramCurso
	 * @param paramSerie
	 * @param paramTurno
	 * @param paramNumeroGrupo
	 * @param paramSituacao
	 * @return
	 */
	public List<Ly_resp_finan> listaResponsavelFinanceiroDividaOuAssumeOutrasDividas(Long paramPessoa, String paramUnidadeEnsino, String paramCurso, Short paramSerie, Byte paramTurno, String paramNumeroGrupo, String paramSituacao);

	/**
	 * Obter dados do responsável financeiro, através de CPF ou CNPJ
	 * @param cpf
	 * @param cgc
	 * @return
	 */
	public Ly_resp_finan obterDadosRespFinanCpfCnpj(String cpf, String cgc);

}
