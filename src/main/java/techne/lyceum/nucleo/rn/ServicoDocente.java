/*
 * Declares the docente service contract: creating, changing and removing a docente from DataMap
 * fields, recording and toggling lotações, checking habilitations and existence, a photo lookup,
 * authentication by winUsuario and senha, password reset, and many filtered listings returned
 * either as DataMap rows or as table entities. ServicoDocenteAutorDAOImpl relies on
 * listarDocentesHabilitadosDisciplinas and listarDocentesUnidadeAtivo to pick candidate authors of
 * a disciplina.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_docente_autor;
import techne.lyceum.nucleo.td.PaginacaoTD;

public interface ServicoDocente {
	
	public Long cadastrarDocente(DataMap docenteMap);
	
	public void alterarDocente(DataMap docenteMap);
	
	public void removerDocente(Long numFunc);
	
	/**
	 * Overloaded by arity with the six-String listarDocentes below. This form takes typed and list
	 * filters plus a PaginacaoTD.
	 */
	public List<DataMap> listarDocentes(Long numFunc, String nomeCompleto, 
			String codFaculdade, List<String> listaDisciplinasHabilitadas, String nomeDisciplinaHabilitada, String codFaculdadeUnidadeDocente, 
			String codDeptoUnidadeDocente, Boolean unidadeDocenteAtiva, String cpfPessoa, String nomeMunicipioDocente, String ufMunicipioDocente,
			String codTurmaDisciplinaLike, String codPessoa, String miniCurriculo, String turmaDisciplinaAuxiliar,
			Short grauMinimo, List<String> pessoas, PaginacaoTD paginacao);
	
	public DataMap obterDocente(Long numFunc);
	
	public String obterNomeCompletoDoDocente(Long numFunc);
	
	public List<DataMap> listarDocenteUnidades(Long numFunc);
	
	public List<DataMap> listarHabilitacoesDisciplinas(Long numFunc);
	
	public List<DataMap> listarDocumentosEntregues(Long numFunc);
	
	public void associarHabilitacaoDisciplina(Long numFunc, String codDisciplina);
	
	boolean verificarHabilitacaoDisciplina(Long codDocente, String codDisciplina);
	
	public List<DataMap> listarDocentesDoCoordenador(Long codCoordenador);
	
	public List<DataMap> listarDocentesAutoresDaDisciplina(String codDisciplina);
	
	public Long obterCodigoDocentePorCampoLyDocente(String nomeCampoLyDocente, String valorCampoLyDocente, Long codPessoa);
	
	/**
	 * Returns a boxed Boolean, unlike the primitive boolean of verificarHabilitacaoDisciplina. A
	 * caller that unboxes the result directly depends on it never being null.
	 */
	Boolean verificarExisteDocente(Long codDocente);
	
	/**
	 * Takes a primitive long, so a caller holding a null Long, which the other lookups accept,
	 * gets a NullPointerException on unboxing before the call is made.
	 */
	String obterPadraoAcessoDocente(long codDocente);
	
	List<DataMap> listarDocenteLov(String docente, String nomeDocente, String restrigirHabilitacao,
			String aluno ,String disciplina, String ordem, Short ano, Byte periodo);
	
	/**
	 * Has the same parameter list as listarDocentesGrade. Here ativoStr is a String rather than
	 * the Boolean unidadeDocenteAtiva of listarDocentes.
	 */
	List<DataMap> listarDocentesPorCursoAtivo(Long codDocente, String nome_compl, String codUnidadeEnsino,
			String codDisciplina, String codTurma, Short ano, Byte semestre, String codCurso, String ativoStr);
	
	List<DataMap> listarDocentesGrade(Long codDocente, String nome_compl, String codUnidadeEnsino,
			String codDisciplina, String codTurma, Short ano, Byte semestre, String codCurso,
			String ativoStr);
	
	List<DataMap> listarDocentesAutores(String codDisciplina, Long codPessoa, String nomeCompletoDocenteExato, String nomeCompletoDocenteLike,
			String cpfDocente, PaginacaoTD paginacao);
	
	List<DataMap> listarDocentesTodas(String diNome, String nomeCompleto);
	
	List<DataMap> listarDocenteAtivo(Long numFunc, String nome);
	
	List<DataMap> listarDocentesUnidade(String unidadeEns, String nomeCompleto);
	
	List<DataMap> listarAlunosTodas(String diNome, String nomeCompleto);
	
	List<DataMap> obtemDocentes(String disciplina, String turma, Short ano, Byte periodo);

	DataMap obterFotoDocente(Long codPessoa);
	
	boolean autenticarDocentePorWinUsuario(String winUsuario, String senha);
	
	List<DataMap> listarDocentesAtivosSemRepeticaoDaUnidadeEnsino(String codUnidadeEnsino);
	
	List<DataMap>	listarDocentesSemRepeticaoDasTurmas(Short ano, Byte semestre, String codTurno,
			String codCurso, String codUnidadeResponsavel, String codFaculdade, Boolean apenasTurmasComGradeSerie);
	
	List<DataMap> listarDocentesVW(String unidadeEns, String nomeCompleto);
	
	List<DataMap> listarDocentesHabilitadosDisciplina(String numFunc, String nomeCompleto, String disciplina);
	
	public	Ly_docente obterDocenteAtivoHabilitadoDisciplina(String disciplina);
	
	/**
	 * Both return Ly_docente_autor entities rather than Ly_docente. ServicoDocenteAutorDAOImpl
	 * passes these lists through as they come: the second when critica_habilitacoes is S, the
	 * first when the options or that flag are null or the flag is N.
	 */
	public List<Ly_docente_autor> listarDocentesUnidadeAtivo(String codigo, String nomeDocente);
	
	public List<Ly_docente_autor> listarDocentesHabilitadosDisciplinas(String codigo, String nomeDocente, String disciplina);
	
	public Boolean verificarExisteDocenteUnidade(String faculdade, String depto, Long codigoDocente);
	
	void cadastrarLotacaoDocente(DataMap docenteUnidadeMap);
	
	void ativarOuInativarLotacaoDocente(DataMap docenteUnidadeMap);
	
	public boolean validaPessoaDocenteObrigatoria();
	
	/**
	 * Takes a QueryAttributes instead of a PaginacaoTD, as
	 * ServicoDocenteAtividadesHorariosDAO.listar does.
	 */
	public List<DataMap> listarDocenteAtivoVW(String unidadeEns, QueryAttributes queryAttributes);
	
	public void resetSenhaDocente(String login, String path);
	
	public void cadastrarNovaSenhaDocente(String codigo, String senha, String repeticaoSenha);
	
	/**
	 * Second listarDocentes overload, in which every filter is a String, including ano and
	 * periodo, which the other listings take as Short and Byte.
	 */
	List<DataMap> listarDocentes(String codigoDocente, String nomeDocente, String ano, String periodo, 
			String disciplina, String turma);
	
	List<DataMap> listarMotivosTAC();
	
	DataMap listarDadosDocente(String docente);
	
	void alterarDadosDocente(Long docente, String mailbox, String email, String habTac, Date habTacData);
}
