package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_autor;
import techne.lyceum.nucleo.td.PaginacaoTD;

public interface ServicoDocente {
	
	public Long cadastrarDocente(DataMap dados);
	
	public void alterarDocente(DataMap dados);
	
	public void removerDocente(Long codigo);
	
	public List<DataMap> listarDocentes(Long codigo, String nome, 
			String matricula, List<String> unidades, String situacao, String cpf, 
			String telefone, Boolean ativo, String tipo, String regime, String titulacao,
			String sexo, String dataInicio, String dataFim, String areaAtuacao,
			Short ano, List<String> disciplinas, PaginacaoTD paginacao);
	
	public DataMap obterDocente(Long codigo);
	
	public String obterNomeCompletoDoDocente(Long codigo);
	
	public List<DataMap> listarDocenteUnidades(Long codigo);
	
	public List<DataMap> listarHabilitacoesDisciplinas(Long codigo);
	
	public List<DataMap> listarDocumentosEntregues(Long codigo);
	
	public void associarHabilitacaoDisciplina(Long codigo, String disciplina);
	
	boolean verificarHabilitacaoDisciplina(Long codigo, String disciplina);
	
	public List<DataMap> listarDocentesDoCoordenador(Long codigo);
	
	public List<DataMap> listarDocentesAutoresDaDisciplina(String disciplina);
	
	public Long obterCodigoDocentePorCampoLyDocente(String campo, String valor, Long codigo);
	
	Boolean verificarExisteDocente(Long codigo);
	
	/**
	 * This takes a primitive long, unlike the other lookups, so a null Long from a caller fails on
	 * unboxing before the call is made.
	 */
	String obterPadraoAcessoDocente(long codigo);
	
	List<DataMap> listarDocenteLov(String codigo, String nome, String unidade,
			String situacao ,String tipo, String regime, Short ano, Byte periodo);
	
	List<DataMap> listarDocentesPorCursoAtivo(Long codigoDocente, String nomeDocente, String unidadeEnsino,
			String cursoEspecifico, String situacao, Short ano, Byte periodo, String codTurno, String notEplCodSala);
	
	List<DataMap> listarDocentesGrade(Long codigoDocente, String nomeDocente, String unidadeEnsino,
			String cursoEspecifico, String situacao, Short ano, Byte periodo, String codTurno,
			String notEplCodSala);
	
	List<DataMap> listarDocentesAutores(String codigoDisciplina, Long codDocente, String codUnidade, String nomeDocente,
			String condDoc, PaginacaoTD pag);
	
	List<DataMap> listarDocentesTodas(String diNome, String diSituacaoDoc);
	
	List<DataMap> listarDocenteAtivo(Long numFunc, String unidadeEns);
	
	List<DataMap> listarDocentesUnidade(String unidadeEns, String diSituacaoDoc);
	
	List<DataMap> listarAlunosTodas(String diNome, String diSituacaoAluno);
	
	List<DataMap> obtemDocentes(String cursoEspecifico, String situacao, Short baseAno, Byte eplPeriodo);

	DataMap obterFotoDocente(Long numFunc);
	
	boolean autenticarDocentePorWinUsuario(String winDocen, String winSenha);
	
	List<DataMap> listarDocentesAtivosSemRepeticaoDaUnidadeEnsino(String diPertence);
	
	List<DataMap>	listarDocentesSemRepeticaoDasTurmas(Short baseAno, Byte basePeriodo, String diUnidadeEns,
			String diCurso, String diTurma, String discip, Boolean naoMostrarDocenteDeSubstituicao);
	
	List<DataMap> listarDocentesVW(String unidadeEns, String situacao);
	
	List<DataMap> listarDocentesHabilitadosDisciplina(String numFunc, String nome, String disciplina);
	
	/**
	 * Returns a single entity rather than a list.
	 */
	public	Ly_docente obterDocenteAtivoHabilitadoDisciplina(String disciplina);
	
	public List<Ly_docente_autor> listarDocentesUnidadeAtivo(String codigo, String nome);
	
	public List<Ly_docente_autor> listarDocentesHabilitadosDisciplinas(String codigo, String nome, String disciplina);
	
	public Boolean verificarExisteDocenteUnidade(String unidade, String disciplina, Long codigo);
	
	void cadastrarLotacaoDocente(DataMap dados);
	
	void ativarOuInativarLotacaoDocente(DataMap dados);
	
	public boolean validaPessoaDocenteObrigatoria();
	
	public List<DataMap> listarDocenteAtivoVW(String unidadeEns, QueryAttributes queryAttributes);
	
	public void resetSenhaDocente(String codigo, String senha);
	
	public void cadastrarNovaSenhaDocente(String codigo, String senhaAtual, String senhaNova);
	
	/**
	 * This shares its name with the paginated search above but takes six String parameters. The
	 * two overloads are told apart by argument count.
	 */
	List<DataMap> listarDocentes(String ly, String script, String nomeDocen, String nomeSocialDocen, 
			String docen, String curso);
	
	List<DataMap> listarMotivosTAC();
	
	DataMap listarDadosDocente(String numFunc);
	
	void alterarDadosDocente(Long numFunc, String nomeCompl, String email, String telCel, Date dataNascCpl);
}
