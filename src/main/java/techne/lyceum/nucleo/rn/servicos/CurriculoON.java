/*
 * Declares the service contract for curriculum, course, class and subject data as a Java
 * interface. Read methods return either untyped DataMap rows, singly or in a List, or typed Ly_
 * entity objects from techne.lyceum.nucleo.tabela. Write methods take those entity objects. Every
 * alterar method takes two arguments of the same entity type first, so the old/new pair is matched
 * purely by position. Many names are overloaded by arity or parameter type, and some overloads
 * also differ in return type. No shared state or required call order is declared here, so any such
 * rules belong to the implementing class.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_assoc_turma_subturma;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_disc;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_mestre;
import techne.lyceum.nucleo.tabela.Ly_associacao_turma_turma;
import techne.lyceum.nucleo.tabela.Ly_ativ_compl_carga_hor;
import techne.lyceum.nucleo.tabela.Ly_atividades_complementares;
import techne.lyceum.nucleo.tabela.Ly_avaliado;
import techne.lyceum.nucleo.tabela.Ly_colecao_livros;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_curriculo_seq;
import techne.lyceum.nucleo.tabela.Ly_curriculo_unidade_fisica;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_curso_decreto;
import techne.lyceum.nucleo.tabela.Ly_curso_outra_inst;
import techne.lyceum.nucleo.tabela.Ly_depto;
import techne.lyceum.nucleo.tabela.Ly_detalhes_curriculo;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_docente_autor;
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;
import techne.lyceum.nucleo.tabela.Ly_entrega_diario;
import techne.lyceum.nucleo.tabela.Ly_evento_curso;
import techne.lyceum.nucleo.tabela.Ly_freq_disciplina;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_grade_eletivas;
import techne.lyceum.nucleo.tabela.Ly_grupo_assoc_disciplina;
import techne.lyceum.nucleo.tabela.Ly_grupo_curso;
import techne.lyceum.nucleo.tabela.Ly_grupo_disciplina_esc;
import techne.lyceum.nucleo.tabela.Ly_grupo_eletivas;
import techne.lyceum.nucleo.tabela.Ly_grupo_provas;
import techne.lyceum.nucleo.tabela.Ly_habilit_disciplina;
import techne.lyceum.nucleo.tabela.Ly_habilitacoes;
import techne.lyceum.nucleo.tabela.Ly_kit;
import techne.lyceum.nucleo.tabela.Ly_modalidade_curso;
import techne.lyceum.nucleo.tabela.Ly_oferta_disc_grupo;
import techne.lyceum.nucleo.tabela.Ly_periodo_cursos;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag;
import techne.lyceum.nucleo.tabela.Ly_plan_didat_pedag_t;
import techne.lyceum.nucleo.tabela.Ly_plano_did_ped_res_t;
import techne.lyceum.nucleo.tabela.Ly_prematgrade;
import techne.lyceum.nucleo.tabela.Ly_prova_discip;
import techne.lyceum.nucleo.tabela.Ly_provas_por_grupo;
import techne.lyceum.nucleo.tabela.Ly_resp_curriculo;
import techne.lyceum.nucleo.tabela.Ly_responsavel_curso;
import techne.lyceum.nucleo.tabela.Ly_responsavel_serie;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.nucleo.tabela.Ly_serie_grp_eletivas;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina;
import techne.lyceum.nucleo.tabela.Ly_tabela_servicos;
import techne.lyceum.nucleo.tabela.Ly_tipo_disciplina;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turma_docente;
import techne.lyceum.nucleo.tabela.Ly_turma_unid_fisica;
import techne.lyceum.nucleo.tabela.Ly_turmas_associadas;
import techne.lyceum.nucleo.tabela.Ly_turno;

/**
 * Every member is an abstract method declaration; there are no constants, default or static
 * methods. An implementing class must therefore give a body for each signature, and for each
 * overload separately.
 */
public interface CurriculoON {
	/**
	 * The seven-parameter form of listarCursos. Further down, an eight-parameter overload appends
	 * a String TipoCurso, and listarCursosChrDol repeats that eight-parameter shape; one- and
	 * two-String overloads also exist. Boolean ativo is boxed, so null is a legal argument here.
	 */
	public List<DataMap> listarCursos(String codUnidadeResponsavel, String codCurso, String nomeCurso, Boolean ativo, String codGrupoCurso, String codUsuario, QueryAttributes queryAttributes);
	/**
	 * Fourteen parameters, mostly String and List<String>, so adjacent arguments of the same type
	 * can be swapped without a compile error. fecharCurriculos is a List<BigDecimal> here, while
	 * listarGradesSerie takes a String of the same name. The three trailing Boolean flags are
	 * boxed and accept null.
	 */
	public List<DataMap> listarCurriculos(String codigoCurso, String codigoTurno, String codigoSerie, String excluirTurmas,
			List<BigDecimal> fecharCurriculos, String matriculaAlunoPertencente, List<String> aluNvConcMatPorCurso, List<String> anoAluNvConcMatPorCurso, List<String> periodoAluNvConcMatPorCurso,
			List<String> tipoAlteracao, List<String> matriculaAluno, Boolean buscarCurriculoSerie, Boolean buscarCurriculoAlunoTurma, Boolean buscarAluno);
	public List<DataMap> listarCurriculosSecretaria(String unidadeEnsino, String curso, String turno, String curriculo);
	/**
	 * Returns DataMap rows. The overload that adds a trailing QueryAttributes after the same four
	 * arguments returns List<Ly_curriculo> instead, so appending that argument changes the element
	 * type the caller must handle.
	 */
	public List<DataMap> listarCurriculo(String codCurso, String codTurno, String codCurriculo, Boolean apenasNaoExtintos);
	public List<DataMap> listarCurriculoAluno(String idAluno);	
	public List<DataMap> obterCurriculoCompletoAluno(String idAluno);	
	/**
	 * The person key is a Long while the student key is a String, unlike the many methods here
	 * that take a single String codAluno.
	 */
	public List<DataMap> listarAproveitamentosDeCredito(Long codPessoa, String codAluno);	
	public DataMap obterCursoAluno(String codAluno);
	public List<DataMap> listarAtualizacoesDeSerie(String codAluno);	
	public List<DataMap> listarOrientadores(String codAluno);	
	public DataMap obterTurnoSerieAluno(String codAluno);
	public List<DataMap> listarAtividadesComplementares(String codAluno);
	public DataMap obtemAtividadeCumpridaACumprirCreditos(String codAluno);
	/**
	 * verMatriculadas is a primitive boolean. Passing a Boolean variable that holds null
	 * auto-unboxes at the call site and throws NullPointerException before the implementation
	 * runs.
	 */
	public List<DataMap> listarAreasDeConcentracaoPorAluno(String codAluno, boolean verMatriculadas);
	/**
	 * Declared with a primitive boolean result, so a caller always receives true or false and
	 * never null, unlike existeRegstro, which returns a boxed Boolean.
	 */
	public boolean buscaTrancIntervData(String pCurso, String pTurno, String pCurriculo);
	public List<DataMap> listarSeriesDoCurriculo(String codCurriculo, String codCurso, String codTurno);
	public List<DataMap> listarAreasDeConcentracaoDocente(String codDocente);
	/**
	 * serie and ano are Short and periodo is Byte. An int literal is not narrowed in a method
	 * call, so passing 3 for serie does not compile; write (short) 3. Byte holds only -128 to 127,
	 * and Short up to 32767.
	 */
	public List<DataMap> listarAlunosComAtividadesComplementar(String codAluno, String codCurso, Short serie, Short ano, Byte periodo, 
			String atividade, String grupo, String codFaculdade, QueryAttributes queryAttributes);
	public List<DataMap> buscaCursosSecretaria(String codCurso, String nomeCurso, String codFaculdade);
	/**
	 * Overloaded with a three-String buscaCursos further down. The two differ only in arity, so
	 * the argument count alone selects which one runs.
	 */
	public List<DataMap> buscaCursos(String depto, String codigoTipo, String somenteCurso, String somenteCurso1);
	public List<DataMap> listarSeriesPorCurso(String codCurso, String codTurno);
	public List<DataMap> buscarAtividades(String codAtividade, String nomeAtividade);
	public List<DataMap> buscarGrupoAtividade(String codGrupoAtividade, String nomeGrupoAtividade);
	public List<DataMap> buscarTipoAtividade(String codTipoAtividade, String nomeTipoAtividade);
	/**
	 * Takes no arguments, as listarSituacaoAtividade does, so any filtering is fixed inside the
	 * implementation.
	 */
	public List<DataMap> listarDescricaoData();
	public List<DataMap> listarSituacaoAtividade();
	/**
	 * Returns typed Ly_curso_outra_inst objects rather than DataMap rows. QueryAttributes is the
	 * last parameter, the same placement used by the other methods in this interface that accept
	 * it.
	 */
	public List<Ly_curso_outra_inst> listarCursosOutraInstituicao(String codCurso, String nomeCurso, String codOutraInst, QueryAttributes queryAttributes);
	/**
	 * With alterarAtividadeComplemetar and removerAtividadeComplementar, forms a write trio on
	 * Ly_atividades_complementares. The alterar method takes DadosOriginais first and Dados
	 * second.
	 */
	public void inserirAtividadeComplementar(Ly_atividades_complementares atividadeComplementar);
	public void alterarAtividadeComplemetar(Ly_atividades_complementares DadosOriginais, Ly_atividades_complementares Dados);
	public void removerAtividadeComplementar(Ly_atividades_complementares atividadeComplementar);
	public List<DataMap> buscaInstituicoes(String codInstituicao, String nomeInstituicao);
	public List<DataMap> listarAtividadesComplementaresDetalhe(String codAluno);
	public DataMap obtemTotaisDetalhesCargaHoraria(String codAluno);
	public List<DataMap> listarDisciplinasPreMatriculadas(String codAluno);
	public List<DataMap> listarDisciplinasMatriculadasOuTrancadasAluno(String codAluno);
	public List<DataMap> listarCurriculosPorCursoETurno(String codCurso, String codTurno);
	/**
	 * A one-String overload of listarCursos. The two-String form below takes unidadeEns and
	 * unidadeFis, and the overloads are told apart only by arity.
	 */
	public List<DataMap> listarCursos(String codUnidadeDeEnsino);
	public List<DataMap> listarUnidadesFisicas();
	public List<DataMap> listarUnidadesResponsaveis();
	public List<DataMap> listarDocentes(String unidadeEns, String unidadeFis);
	public List<DataMap> listarAnos();
	/**
	 * ano is Short here, while listaPeriodoLetivo further down takes a Long ano. A year held for
	 * one call must be widened or narrowed before it is passed to the other, for example with
	 * shortValue().
	 */
	public List<DataMap> listarPeriodos(Short ano);
	public List<DataMap> listarCursos(String unidadeEns, String unidadeFis);
	public List<DataMap> listarTurnos(String codCurso);
	/**
	 * This overload and the four-String listarCurriculos share an arity. A call
	 * listarCurriculos(a, b, null, null) matches both and neither is more specific, so it fails to
	 * compile. Cast the nulls, as (Short) null and (Byte) null, to choose this one.
	 */
	public List<DataMap> listarCurriculos(String unidadeEns, String unidadeFis, Short ano, Byte periodo);
	public List<DataMap> listarSeries(String codCurso, String codTurno, String codCurriculo);
	/**
	 * codigoSerie is a Long here, whereas other methods carry the series as Short (obterSerie,
	 * listaRespCurriculo) or String (listarGradeDisciplinas, obterGrade). The three nmertic
	 * parameters are Strings and pagina is a Short.
	 */
	public List<DataMap> listarTurmas(String codigoCurso, String codigoCurriculo, Long codigoSerie, Short ano, Byte periodo,
			String nmerticCodigoDisciplina, String nmerticCodigoDocente, String nmerticCodigoSala, Short pagina);
	public List<DataMap> listarTurmasTodas(String unidade, String unidadeFisica, String curso, String turno, String curriculo, Short serie);
	/**
	 * Twenty-two parameters. The runs of Strings, such as codcurso, curriculo, codunid_fisica,
	 * cod_turno and serie, can be reordered without a compile error. from and to are both
	 * java.util.Date. codigoTurma is a single Long while codTurma is a List<String>.
	 */
	public List<DataMap> listarGradesSerie(Long codigo, String fecharCurriculos, String acao, String modulo, String identificacao, 
			Short pagina, Short ano, Byte periodo, String horario, Long codigoTurma, Date from, Date to, String exportar, Boolean checked, String codcurso, String curriculo, String codunid_fisica, 
			String cod_turno, String serie, List<String> codTurma, List<String> cod_grade, String id);
	/**
	 * Takes the prior Ly_prematgrade first and the new one second. Both have the same type, so
	 * only argument order tells them apart.
	 */
	public void alterarPrematgrade(Ly_prematgrade ant, Ly_prematgrade prem);
	public void incluirPrematgrade(Ly_prematgrade prem);
	public void removerPrematgrade(Ly_prematgrade prem);
	/**
	 * Returns typed Ly_prematgrade objects keyed by a String aluno, whereas the pre-enrolment
	 * query listarDisciplinasPreMatriculadas returns DataMap rows.
	 */
	public List<Ly_prematgrade> listarPrematgrade(String aluno);
	public List<DataMap> listarCurriculosPorCursoETurnoNObrigatorio(String codCurso, String codTurno);
	/**
	 * Shares its exact parameter list with the four-argument listarCurriculo, including the boxed
	 * Boolean apenasNaoExtintos. Both return DataMap rows.
	 */
	public List<DataMap> listarCurriculoSecretaria(String codCurso, String codTurno, String codCurriculo, Boolean apenasNaoExtintos);
	public List<DataMap> listarAtividadesComplementarPorAluno(String codAluno, String descricao, String cargaHoraria,
			String grupo);
	public List<DataMap> listarCursosCoordenador(String codDocente);
	public DataMap executaProcedureCalculoPrazoConcl(String aluno, String cursoNovo, String turnoNovo, String curriculoNovo, String serieNova);
	public String obterInstituicaoCurso(String curso);
	/**
	 * Returns a single DataMap. listarCurriculosSecretaria and the four-String listarCurriculos
	 * take the same four String arguments but return lists.
	 */
	public DataMap listarInformacoesCurriculares(String unidadeEnsino, String curso, String turno, String curriculo);
	public List<DataMap> listarCurriculos(String unidadeEnsino, String curso, String turno, String curriculo);
	public List<DataMap> listarDetalhesSeries(String codCurso, String codTurno, String codCurriculo, String serie);
	/**
	 * incluirSerie, alterarSerie and removerSerie operate on Ly_serie, and so do
	 * inserirSeriesCurriculo, alterarSeriesCurriculo and removerSeriesCurriculo further down. Two
	 * separate write trios share one entity type.
	 */
	public void incluirSerie(Ly_serie bean);
	public void alterarSerie(Ly_serie ant, Ly_serie serie);
	public void removerSerie(Ly_serie bean);
	/**
	 * Thirteen String parameters: curso, turno and curriculo, then ten flexField values. The same
	 * shape recurs in listarSeriesCurriculo, listarResponsavelSerieFlexField,
	 * listarCurriculoUnidadeFisica, listarAtivComplCargaHor, listarSerieGrpEletivas and
	 * listarGrupoEletivas. Since every argument is a String, only position distinguishes them.
	 */
	public List<Ly_detalhes_curriculo> listarDetalhesCurriculo(String curso, String turno, String curriculo, String flexField01, 
			String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08,
			String flexField09, String flexField10);
	public void incluirDetalhesCurriculo(Ly_detalhes_curriculo bean);
	public void alterarDetalhesCurriculo(Ly_detalhes_curriculo antigo, Ly_detalhes_curriculo novo);
	public void removerDetalhesCurriculo(Ly_detalhes_curriculo bean);
	/**
	 * Returns a boxed Boolean. Using the result directly in an if statement unboxes it, which
	 * throws NullPointerException if the implementation ever returns null.
	 */
	public Boolean existeRegstro(String curso, String turno, String curriculo);
	public void inserirPlanoDidPedResT(Ly_plano_did_ped_res_t bean);
	/**
	 * Takes velho first and original second, both Ly_plano_did_ped_res_t.
	 */
	public void alterarPlanoDidPedResT(Ly_plano_did_ped_res_t velho, Ly_plano_did_ped_res_t original);
	/**
	 * The first parameter is named novo and the second original, an order unlike
	 * alterarPlanoDidPedResT just above. Both have the same type, so a swapped call still
	 * compiles. codDocente and curso follow the pair.
	 */
	public void alterarComDocente(Ly_plano_did_ped_res_t novo, Ly_plano_did_ped_res_t original,
			Long codDocente, String curso);
	/**
	 * Takes the same bean as excluirPlanoDidPedResT plus a Long docente code and a String course.
	 * The two removal methods are therefore told apart by arity.
	 */
	public void removerComDocente(Ly_plano_did_ped_res_t bean, Long codDocente,
			String curso);
	public void excluirPlanoDidPedResT(Ly_plano_did_ped_res_t bean);
	/**
	 * Returns DataMap rows. listarPlanosTurma takes the identical four arguments (disciplina,
	 * turma, Short ano, Byte semestre) but returns typed Ly_plan_didat_pedag_t objects.
	 * buscarPlanoDidatPedag adds an aula String and returns a single object.
	 */
	public List<DataMap> listarPlanoDidatPedag(String disciplina, String turma, Short ano, Byte semestre);
	public void inserirPlanDidatPedagT(Ly_plan_didat_pedag_t bean);
	public void alterarPlanDidatPedagT(Ly_plan_didat_pedag_t velho, Ly_plan_didat_pedag_t original);
	public void removerPlanDidatPedagT(Ly_plan_didat_pedag_t bean);
	public Ly_plan_didat_pedag_t buscarPlanoDidatPedag(String disciplina, String turma, Short ano, Byte semestre, String aula);
	public List<DataMap> buscaCursos(String codCurso, String nomeCurso, String codFaculdade);
	public List<DataMap> listarTiposAtividadesComplementares();
	public String obterDescricaoTipoAtividadeComplementar(String tipoAtivCompl);
	public List<DataMap> listarTiposAtivComplCargaHoraria(String codCurso, String codTurno, String codCurriculo);
	public List<Ly_plan_didat_pedag_t> listarPlanosTurma(String disciplina, String turma, Short ano, Byte semestre);
	/**
	 * Puts ano and semestre first, whereas listarPlanosTurma takes them after disciplina and
	 * turma. turmaOrigem and turmaDestino are both Strings, so their order is positional only.
	 */
	public void copiaPlanDidatPedagTEntreTurmas(Short ano, Byte semestre, String disciplina, String turmaOrigem, String turmaDestino);
	/**
	 * Eight String filters followed by QueryAttributes. ativo is a String here, while listarCursos
	 * takes it as a boxed Boolean.
	 */
	public List<Ly_curso> listarCursoDAO(String curso, String tipo, String grupoCurso, String modalidade, 
			String ativo, String nome, String faculdade, String departamento, QueryAttributes queryAttributes);
	/**
	 * listarCursosCobradosPorCurso, listarCursosCobradosPorSerie and listarCursoCobranDiscNao take
	 * a course String and QueryAttributes. The three methods that follow take course and name
	 * Strings instead. All six return Ly_curso objects.
	 */
	public List<Ly_curso> listarCursosCobradosPorCurso(String curso, QueryAttributes queryAttributes);
	public List<Ly_curso> listarCursosCobradosPorSerie(String curso, QueryAttributes queryAttributes);
	public List<Ly_curso> listarCursoCobranDiscNao(String curso, QueryAttributes queryAttributes);
	public List<Ly_curso> listarCobrancDiscNao(String curso, String nome);
	public List<Ly_curso> listarCursoCobradoPorSerieOuDisciplina(String curso, String nome);
	public List<Ly_curso> listarCursoCobradoPorCursoOuDisciplina(String curso, String nome);
	/**
	 * obterCurso returns a typed Ly_curso, while buscarCursoDAO, which takes the same single
	 * String, returns an untyped DataMap.
	 */
	public Ly_curso obterCurso(String curso);
	public DataMap buscarCursoDAO(String curso);
	public void inserirCursoDAO(Ly_curso bean);
	public void alterarCursoDAO(Ly_curso velho, Ly_curso original);
	public void removerCursoDAO(Ly_curso bean);
	public List<DataMap> listarCursoVinculadoSearch(String nome);
	public DataMap getCursoVinculadoSearch(String curso);
	public List<DataMap> listarCursoVinculado(String curso, String nome);
	public List<DataMap> listarUnidadeVinculada(String curso);
	public List<Ly_curso> listarCursosSemGrupo(String curso, String nomeCurso);
	public List<DataMap> buscarCursoAssociado(String curso, String nome);
	public List<DataMap> listarVwCursoNivel(String tipo, String codCurso, String nomeCurso);
	public List<DataMap> listarCursosCoordenacaoAtivo(String codCurso, String nomeCurso, Boolean somenteAtivo, String numFunc);
	/**
	 * listarDepto takes only QueryAttributes, while listarDepartamento filters by a faculdade
	 * String. Both return Ly_depto objects.
	 */
	public List<Ly_depto> listarDepto(QueryAttributes queryAttributes);
	public List<Ly_depto> listarDepartamento(String faculdade);
	public List<DataMap> listarFaculdadesDepto(String depto, String faculdade, String nomeFaculdade);
	/**
	 * listarGrupoCurso takes a code plus QueryAttributes, and listarGruposCurso takes a code and a
	 * description String. Both return Ly_grupo_curso.
	 */
	public List<Ly_grupo_curso> listarGrupoCurso(String grupoCurso, QueryAttributes queryAttributes);
	public List<Ly_grupo_curso> listarGruposCurso(String grupoCurso, String descricao);
	public void inserirGrupoCurso(Ly_grupo_curso grupo_curso);
	public void alterarGrupoCurso(Ly_grupo_curso ant, Ly_grupo_curso grupo_curso);
	public void removerGrupoCurso(Ly_grupo_curso grupo_curso);
	public List<Ly_modalidade_curso> listarModalidadeCurso(QueryAttributes queryAttributes);
	public List<Ly_kit> listarKit();
	public List<Ly_habilitacoes> listarHabilitacoesPorCurso(String curso, QueryAttributes queryAttributes);
	public void inserirHabilitacoes(Ly_habilitacoes habilitac);
	public void alterarHabilitacoes(Ly_habilitacoes ant, Ly_habilitacoes habilitac);
	public void removerHabilitacoes(Ly_habilitacoes habilitacoes);
	public List<Ly_curso_decreto> listarDecretoCurso(String curso, QueryAttributes queryAttributes);
	public void inserirDecretoCurso(Ly_curso_decreto dec_curso);
	public void alterarDecretoCurso(Ly_curso_decreto ant, Ly_curso_decreto dec_curso);
	public void removerDecretoCurso(Ly_curso_decreto dec_curso);
	public List<DataMap> listarPortaria();
	public List<Ly_responsavel_curso> listarResponsaveisPorCurso(String curso, QueryAttributes queryAttributes);
	public void inserirResponsavelCurso(Ly_responsavel_curso respon_curso);
	public void alterarResponsavelCurso(Ly_responsavel_curso ant, Ly_responsavel_curso respon_curso);
	public void removerResponsavelCurso(Ly_responsavel_curso respon_curso);
	public List<DataMap> listarFuncoes();
	public void inserirDisciplinaDAO(Ly_disciplina bean);
	public void alterarDisciplinaDAO(Ly_disciplina velho, Ly_disciplina original);
	public void removerDisciplinaDAO(Ly_disciplina bean);
	public Ly_disciplina obterDisciplina(String nome);
	/**
	 * Returns a primitive boolean for a subject code and user name, so the result is never null.
	 */
	public boolean verificarAcessoUserDiscip(String disciplina, String userName);
	/**
	 * listarDisciplinas has three overloads. The two- and five-String forms return Ly_disciplina
	 * objects, while the nine-String form at the end of the interface returns DataMap rows. Arity
	 * alone decides both the selected method and the element type.
	 */
	public List<Ly_disciplina> listarDisciplinas(String disciplina, String nome);
	public List<Ly_disciplina> listarDisciplinas(String ano, String disciplina, String curso, String turno,
			String curriculo);
	public List<Ly_disciplina> listarDisciplinasGrade(String disciplina, String curso, String turno, String curriculo, QueryAttributes queryAttributes);
	public void inserirPlanDidatPedag(Ly_plan_didat_pedag plano);
	public void alterarPlanDidatPedag(Ly_plan_didat_pedag velho, Ly_plan_didat_pedag original);
	public void removerPlanDidatPedag(Ly_plan_didat_pedag plano);
	public List<Ly_plan_didat_pedag> listarPlanDidatPedag(String disciplina, QueryAttributes queryAttributes);
	public List<Ly_plan_didat_pedag> listarPlanoDisciplina(String disciplina);
	public void inserirHabilitDisciplina(Ly_habilit_disciplina habilit_disciplina);
	public void alterarHabilitDisciplina(Ly_habilit_disciplina ant, Ly_habilit_disciplina habilit_disciplina);
	public void removerHabilitDisciplina(Ly_habilit_disciplina habilit_disciplina);
	public List<Ly_habilit_disciplina> listarHabilitDisciplina(String disciplina, QueryAttributes queryAttributes);
	public void inserirProvaDiscip(Ly_prova_discip prova_discip);
	public void alterarProvaDiscip(Ly_prova_discip ant, Ly_prova_discip prova_discip);
	public void removerProvaDiscip(Ly_prova_discip prova_discip);
	/**
	 * listarProvaDiscip takes QueryAttributes. listarProvaDiscipPorDisciplina and
	 * listarProvaProvaDiscip take only the subject. listarPorDisciplinaEOficial adds an oficial
	 * String, and obterProvaProvaDiscip returns one Ly_prova_discip for a subject and test pair.
	 */
	public List<Ly_prova_discip> listarProvaDiscip(String disciplina, QueryAttributes queryAttributes);
	public List<Ly_prova_discip> listarProvaDiscipPorDisciplina(String disciplina);
	public List<Ly_prova_discip> listarPorDisciplinaEOficial(String disciplina, String oficial);
	public List<Ly_prova_discip> listarProvaProvaDiscip(String disciplina);
	public Ly_prova_discip obterProvaProvaDiscip(String disciplina, String prova);
	public void inserirFreqDisciplina(Ly_freq_disciplina freq_disciplina);
	public void alterarFreqDisciplina(Ly_freq_disciplina ant, Ly_freq_disciplina freq_disciplina);
	public void removerFreqDisciplina(Ly_freq_disciplina freq_disciplina);
	public List<Ly_freq_disciplina> listarFreqDisciplina(String disciplina, QueryAttributes queryAttributes);
	public List<Ly_freq_disciplina> listarFreqDisciplinaPorDisciplina(String disciplina);
	public List<DataMap> listarDocentesPorUnidade(String combo_unidade_fisica, String nomeCompleto);
	/**
	 * Declared to return a Ly_freq_disciplina, not a boolean, so the caller works with the
	 * returned reference rather than a true or false value.
	 */
	public Ly_freq_disciplina existeRegistroFreqDisciplina(String disciplina, String freqDisciplina);
	public void inserirEmentaDiscip(Ly_ementa_discip ementa_discip);
	public void alterarEmentaDiscip(Ly_ementa_discip ant, Ly_ementa_discip ementa_discip);
	public void removerEmentaDiscip(Ly_ementa_discip ementa_discip);
	public List<Ly_ementa_discip> listarEmentaDiscip(String disciplina);
	public Ly_ementa_discip obterEmentaDiscip(String ementa, String disciplina);
	public void inserirSubDisciplina(Ly_subdisciplina subdisciplina);
	public void alterarSubDisciplina(Ly_subdisciplina ant, Ly_subdisciplina subdisciplina);
	public void removerSubDisciplina(Ly_subdisciplina subdisciplina);
	public List<Ly_subdisciplina> listarSubDisciplina(String disciplina);
	public Ly_subdisciplina obterSubDisciplina(String disciplina, String subDisciplina);
	public void inserirGrupoProvas(Ly_grupo_provas grupo_provas);
	public void alterarGrupoProvas(Ly_grupo_provas ant, Ly_grupo_provas grupo_provas);
	public void removerGrupoProvas(Ly_grupo_provas grupo_provas);
	public List<Ly_grupo_provas> listarGrupoProvasConformeDisciplina(String disciplina);
	public void inserirProvasPorGrupo(Ly_provas_por_grupo provas_por_grupo);
	public void alterarProvasPorGrupo(Ly_provas_por_grupo ant, Ly_provas_por_grupo provas_por_grupo);
	public void removerProvasPorGrupo(Ly_provas_por_grupo provas_por_grupo);
	public List<Ly_provas_por_grupo> listarProvasPorGrupo(String disciplina, String grupoProva, String provaOficial);
	public void inserirDocenteAutor(Ly_docente_autor docente_autor);
	public void alterarDocenteAutor(Ly_docente_autor ant, Ly_docente_autor docente_autor);
	public void removerDocenteAutor(Ly_docente_autor docente_autor);
	public List<Ly_docente_autor> listarDocenteAutor(String disciplina);
	/**
	 * validarDocente and validarPorcentagemTotal are void and take the author list. Since nothing
	 * is returned, any failure can only reach the caller as an exception.
	 */
	public void validarDocente(Long docente, List<Ly_docente_autor> listaAutores);
	public void validarPorcentagemTotal(List<Ly_docente_autor> listaAutores);
	public List<Ly_docente_autor> listarDocenteAutorCorreto(String anoLetivo, String nomeDocente, String disciplina);
	/**
	 * Fourteen parameters: the key triple, ten flexField Strings and QueryAttributes. Returns
	 * typed Ly_curriculo objects, unlike the four-argument listarCurriculo, which returns DataMap
	 * rows.
	 */
	public List<Ly_curriculo> listarCurriculo(String curso, String turno, String curriculo, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08,
			String flexField09, String flexField10, QueryAttributes queryAttributes);
	/**
	 * Same key triple and Boolean as the DataMap overload, plus a QueryAttributes; this overload
	 * yields Ly_curriculo entities.
	 */
	public List<Ly_curriculo> listarCurriculo(String curso, String turno, String curriculo, Boolean cobradoPorDisciplina,
			QueryAttributes queryAttributes);
	public void inserirCurriculo(Ly_curriculo curriculo);
	public void alterarCurriculo(Ly_curriculo ant, Ly_curriculo curriculo);
	public void removerCurriculo(Ly_curriculo curriculo);
	public List<Ly_tipo_disciplina> listarTipoDisciplina(QueryAttributes queryAttributes);
	/**
	 * obterTipoTipoDisciplina and obterTipoDisciplina have identical signatures, one String
	 * returning Ly_tipo_disciplina, and differ only in name.
	 */
	public Ly_tipo_disciplina obterTipoTipoDisciplina(String tipo);
	public Ly_tipo_disciplina obterTipoDisciplina(String tipo);
	public List<DataMap> obtemIndices();
	public List<Ly_serie> listarSeriesCurriculo(String curso, String turno, String curriculo, String flexField01,
			String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08,
			String flexField09, String flexField10);
	public void inserirSeriesCurriculo(Ly_serie series_curriculo);
	public void alterarSeriesCurriculo(Ly_serie ant, Ly_serie series_curriculo);
	public void removerSeriesCurriculo(Ly_serie series_curriculo);
	/**
	 * The Short serie comes first and the String key triple follows, the reverse of
	 * obterGrupoDisciplina, where serie is last.
	 */
	public Ly_serie obterSerie(Short serie, String curso, String turno, String curriculo);
	/**
	 * listarSerie is overloaded with and without a trailing QueryAttributes. Both return Ly_serie
	 * objects for the same key triple.
	 */
	public List<Ly_serie> listarSerie(String curso, String turno, String curriculo, QueryAttributes queryAttributes);
	public List<Ly_serie> listarSerie(String curso, String turno, String curriculo);
	public List<Ly_responsavel_serie> listarResponsavelSerieFlexField(String curso, String turno, String curriculo, String flexField01,
			String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08,
			String flexField09, String flexField10);
	public void inserirResponsavelSerie(Ly_responsavel_serie responsavel_serie);
	public void alterarResponsavelSerie(Ly_responsavel_serie ant, Ly_responsavel_serie responsavel_serie);
	public void removerResponsavelSerie(Ly_responsavel_serie responsavel_serie);
	/**
	 * Sixteen String parameters: the current triple, then a second triple of cursoSeq, turnoSeq
	 * and curriculoSeq, then ten flexFields. Mixing up the two triples compiles without complaint.
	 */
	public List<Ly_curriculo_seq> listarCurriculoSeq(String curso, String turno, String curriculo, String cursoSeq,
			String turnoSeq, String curriculoSeq, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05,
			String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	public void incluirCurriculoSeq(Ly_curriculo_seq curriculo_seq);
	public void alterarCurriculoSeq(Ly_curriculo_seq ant, Ly_curriculo_seq curriculo_seq);
	public void removerCurriculoSeq(Ly_curriculo_seq curriculo_seq);
	/**
	 * listarColecaoLivrosSerch returns typed Ly_colecao_livros objects, while
	 * getColecaoLivrosSerch, which takes a titulo, returns a single DataMap.
	 */
	public List<Ly_colecao_livros> listarColecaoLivrosSerch(String colecaoLivros);
	public DataMap getColecaoLivrosSerch(String titulo);
	/**
	 * The two-argument alterarTurma below is overloaded by an eleven-argument form further down
	 * that adds dates and flags. Callers choose between them by arity.
	 */
	public void incluirTurma(Ly_turma turma);
	public void alterarTurma(Ly_turma ant, Ly_turma turma);
	public void removerTurma(Ly_turma turma);
	public List<Ly_turma> listarTurmaNivel(String disciplina, Short ano, Byte periodo);
	public List<Ly_turma> listarTurmaNiveis(String disciplina, Short ano, Byte periodo, String nivel,
			String turma);
	public void incluirGrade(Ly_grade grade);
	public void alterarGrade(Ly_grade ant, Ly_grade grade);
	public void removerGrade(Ly_grade grade);
	public List<Ly_grade> listarGradeDisciplinas(String curso, String turno, String curriculo, String serie);
	/**
	 * Two obterGrade overloads: this one takes four Strings (course, curriculum, series, class)
	 * with no turno, and the other takes the curso, turno, curriculo, disciplina order plus a
	 * Short serieIdeal. The differing arity keeps calls unambiguous.
	 */
	public Ly_grade obterGrade(String cod_curso, String curric, String serie, String cod_turma);
	public List<Ly_grade> listarGrade(String curso, String turno, String curriculo, String disciplina, Short serie_ideal);
	public Ly_grade obterGrade(String curso, String turno, String curriculo, String disciplina, Short serieIdeal);
	public Ly_grade obterGradeCurriculosDisciplina(String disciplina);
	public List<Ly_grade> listarGradesPorDisciplina(String disciplina, QueryAttributes queryAttributes);
	public void incluirTabelaServico(Ly_tabela_servicos tabela_servicos);
	/**
	 * Short ano, Byte periodo and Short serie frame the three String keys. Literal ints need
	 * casts, for example (short) 2025 and (byte) 1.
	 */
	public List<Ly_resp_curriculo> listaRespCurriculo(Short ano, Byte periodo, String curso, String turno, String curriculo,
			Short serie);
	public void inserirRespCurriculo(Ly_resp_curriculo bean);
	public void alterarRespCurriculo(Ly_resp_curriculo ant, Ly_resp_curriculo bean);
	/**
	 * Completes the write trio on Ly_resp_curriculo with inserirRespCurriculo and
	 * alterarRespCurriculo.
	 */
	public void removerRespCurriuclo(Ly_resp_curriculo bean);
	public List<DataMap> buscaCurso(String codCurso, String nomeCurso);
	public List<DataMap> listaSerie(String codCurso, String codTurno, String codCurriculo);
	public List<DataMap> listaTurno();
	public List<DataMap> listaCurriculo(String codCurso, String codTurno);
	public List<DataMap> listaAnoLetivo();
	/**
	 * Takes a Long ano, whereas listarPeriodos takes a Short ano.
	 */
	public List<DataMap> listaPeriodoLetivo(Long ano);
	/**
	 * Takes an untyped DataMap, so the keys the implementation reads are not fixed by this
	 * signature.
	 */
	public void replicaSecretarioCurso(DataMap dadosReplica);
	public List<DataMap> listaSecretario();
	public List<DataMap> listaFuncao();
	public List<Ly_curriculo_unidade_fisica> listarCurriculoUnidadeFisica(String curso, String turno, String curriculo, String flexField01, 
			String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07,
			String flexField08, String flexField09, String flexField10);
	public void incluirCurriculoUnidadeFisica(Ly_curriculo_unidade_fisica bean);
	public void alterarCurriculoUnidadeFisica(Ly_curriculo_unidade_fisica ant, Ly_curriculo_unidade_fisica bean);
	public void removerCurriculoUnidadeFisisica(Ly_curriculo_unidade_fisica bean);
	public Ly_curriculo_unidade_fisica obterUnidadeFisica(String curso, String turno, String curriculo, String faculdade);
	public List<Ly_ativ_compl_carga_hor> listarAtivComplCargaHor(String curso, String turno, String curriculo, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	public void incluirAtivComplCargaHor(Ly_ativ_compl_carga_hor bean);
	public void alterarAtivComplCargaHor(Ly_ativ_compl_carga_hor ant, Ly_ativ_compl_carga_hor bean);
	public void removerAtivComplCargaHor(Ly_ativ_compl_carga_hor bean);
	public List<Ly_serie_grp_eletivas> listarSerieGrpEletivas(String curso, String turno, String curriculo, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10);
	public void incluirSerieGrpEletivas(Ly_serie_grp_eletivas bean);
	public void alterarSerieGrpEletivasDAO(Ly_serie_grp_eletivas ant, Ly_serie_grp_eletivas bean);
	public void removerSerieGrpEletivasDAO(Ly_serie_grp_eletivas bean);
	/**
	 * Returns a single Ly_serie_grp_eletivas. The Short serie is the last argument, after the
	 * String group code.
	 */
	public Ly_serie_grp_eletivas obterGrupoDisciplina(String curso, String turno, String curriculo, String grupoDisc, Short serie);
	/**
	 * The only member here that uses Ly_avaliado. There is no matching list, insert or alter
	 * method for that type in this interface.
	 */
	public void removerAvaliado(Ly_avaliado bean);	
	public List<Ly_grupo_eletivas> listarGrupoEletivas(String curso, String turno, String curriculo, String flexField01, String flexField02,
			String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08,
			String flexField09, String flexField10);
	public void incluirGrupoEletivas(Ly_grupo_eletivas bean);
	public void alterarGrupoEletivas(Ly_grupo_eletivas ant, Ly_grupo_eletivas bean);
	public void removerGrupoEletivas(Ly_grupo_eletivas bean);
	public Ly_grupo_eletivas obterGrupoEletivas(String curso, String turno, String curriculo, String grupo);
	/**
	 * qtde_faltas is a Short (up to 32767) and ativo is a Byte. dataInicio and dataFim are
	 * java.util.Date, and the remaining five are Strings, passed by position.
	 */
	public void abonoDeFaltas(String absentismo_disciplina_id, Short qtde_faltas, Byte ativo,
			String cod_instituicao, String cod_usuario, Date dataInicio, Date dataFim, String abonar_faltas);
	public List<DataMap> listarTiposAlteracao();
	/**
	 * Here the Short is periodo_letivo and the Byte is turno, with ano_letivo a String. In
	 * listarDisciplinaPorCursosAtivosChr the Short is ano_letivo, the Byte is periodo_letivo and a
	 * Long periodo is added, so values cannot be passed across the two unchanged.
	 */
	public List<DataMap> listarDisciplinaPorCursosAtivos(String codigoCurso, String[] curriculos, String ano_letivo, Short periodo_letivo, Byte turno);
	public List<DataMap> listarTurmasDisciplinaPorCursosAtivos(String[] disciplinas, Short ano, Byte periodo, String UnidadeFisica);
	/**
	 * Eleven parameters: the old/new Ly_turma pair, then dataInicio, a Boolean, dataFim and six
	 * more Booleans. All seven flags are boxed, accept null and share one type, so only their
	 * order identifies them.
	 */
	public void alterarTurma(Ly_turma ant, Ly_turma turma, Date dataInicio, Boolean altDependencia, Date dataFim, Boolean trocaDocente,
			Boolean atualizaDatasAulasAutomaticamente, Boolean atualizarTodasAgendas, Boolean desconsideraAgendasSemDocente, Boolean verificaConflitoAlocacaoDocente, Boolean ignoraValidacaoHorarioTurma);
	public List<DataMap> listarCursos(String codUnidadeResponsavel, String codCurso, String nomeCurso, Boolean ativo, String codGrupoCurso,
			String codUsuario, QueryAttributes queryAttributes, String TipoCurso);
	/**
	 * listarTurnosDAO and listarTabelaServicoNaoSolicitavel take no arguments and return typed
	 * entity lists.
	 */
	public List<Ly_turno> listarTurnosDAO();
	public List<Ly_tabela_servicos> listarTabelaServicoNaoSolicitavel();
	public List<Ly_grupo_disciplina_esc> listarGrupoDisciplinaEsc(String grupo, String descricao);
	/**
	 * Unlike the void inserts earlier in the interface, this insert and its alterar counterpart
	 * return a Ly_grupo_disciplina_esc value to the caller.
	 */
	public Ly_grupo_disciplina_esc inserirGrupoDisciplinaEsc(Ly_grupo_disciplina_esc grupo_disciplina_esc);
	public Ly_grupo_disciplina_esc alterarGrupoDisciplinaEsc(Ly_grupo_disciplina_esc ant, Ly_grupo_disciplina_esc grupo_disciplina_esc);
	public void removerGrupoDisciplinaEsc(Ly_grupo_disciplina_esc grupo_disciplina_esc);
	/**
	 * One-String overload of listarGrupoAssocDisciplina. The three-String overload puts grupo
	 * last, after the subject code and name, rather than first.
	 */
	public List<Ly_grupo_assoc_disciplina> listarGrupoAssocDisciplina(String grupo);
	/**
	 * Returns the Ly_grupo_assoc_disciplina value. This interface declares no alterar method for
	 * that type, only insert, remove and list.
	 */
	public Ly_grupo_assoc_disciplina inserirGrupoAssocDisciplina(Ly_grupo_assoc_disciplina grupo_assoc_disciplina);
	public void removerGrupoAssocDisciplina(Ly_grupo_assoc_disciplina grupo_assoc_disciplina);
	public List<DataMap> listarDisciplinaPorCursosAtivosChr(String codigoCurso, String[] curriculos, String opcao, Short ano_letivo, Byte periodo_letivo,
			Long periodo);
	public List<DataMap> listarCursosChrDol(String codUnidadeResponsavel, String codCurso, String nomeCurso, Boolean ativo, String codGrupoCurso,
			String codUsuario, QueryAttributes queryAttributes, String TipoCurso);
	/**
	 * Takes three String arrays (subjects, classes, courses) after a Short year and a Byte period.
	 */
	public List<DataMap> listarAlunosDaTurma(Short ano, Byte periodo, String[] disciplinas, String[] turmas,
			String[] cursos);
	public List<Ly_grupo_assoc_disciplina> listarGrupoAssocDisciplina(String codigoDisciplina, String nomeDisciplina, String grupo);
	/**
	 * serieIdeal is a String here, while listarGrade and obterGrade take the ideal series as a
	 * Short.
	 */
	public List<Ly_grade_eletivas> listarGradeEletivas(String disciplina, String curso, String turno, String curriculo, String grupo,
			String serieIdeal);
	public Ly_grade_eletivas inserirGradeEletivas(Ly_grade_eletivas grade_eletivas);
	public Ly_grade_eletivas alterarGradeEletivas(Ly_grade_eletivas ant, Ly_grade_eletivas grade_eletivas);
	public void removerGradeEletivas(Ly_grade_eletivas grade_eletivas);
	/**
	 * Year and period are Strings here, unlike the Short and Byte used by listarOfertasGrupoDisc
	 * and the class methods.
	 */
	public List<Ly_entrega_diario> listarEntregas(String ano, String semetre, String disciplina, String turma, String curso);
	public Ly_entrega_diario incluirEntregaDiario(Ly_entrega_diario entrega_diario);
	public Ly_entrega_diario alterarEntregaDiario(Ly_entrega_diario ant, Ly_entrega_diario entrega_diario);
	public void removerEntregaDiario(Ly_entrega_diario entrega_diario);
	public List<DataMap> listarTurmaEntregaDiario(String ano, String periodo, String curso, String disciplina);
	public List<DataMap> listarDocentesEntregaDiario(String codigoDocente, String nomeDocente, String ano, String periodo, String disciplina, String turma);
	public List<Ly_oferta_disc_grupo> listarOfertasGrupoDisc(Short ano, Byte semestre, String curso, String turno, String curriculo, String grupo);
	public List<DataMap> listarTurmaOfertasGrupoDisc(String ano, String periodo, String curso, String disciplina);
	public List<DataMap> listarGruposOfertasGrupoDisc();
	public Ly_oferta_disc_grupo incluirOfertaDiscGrupo(Ly_oferta_disc_grupo oferta_disc_grupo);
	public Ly_oferta_disc_grupo alterarOfertaDiscGrupo(Ly_oferta_disc_grupo ant, Ly_oferta_disc_grupo oferta_disc_grupo);
	public void removerOfertaDiscGrupo(Ly_oferta_disc_grupo oferta_disc_grupo);
	public List<DataMap> listarCurriculosParaCopia(String curso, String turno, String curriculo);
	public List<Ly_oferta_disc_grupo> listarDisciplinasPorCurriculo(Short ano, Byte semestre, String curso, String turno, String curriculo, String disciplina);
	/**
	 * Carries the period twice: a Short ano and a Byte periodo, and String ano_letivo and
	 * periodo_letivo. The typed and text forms are passed side by side in one call.
	 */
	public void replicarOfertasGrupoDisc(List<DataMap> registroTurma, Short ano, Byte periodo, String opcao, String ano_letivo, String periodo_letivo, String cod_turma);
	public List<Ly_evento_curso> listarEventoCurso(String curso, String ano, String periodo);
	public List<DataMap> listarEventos(String codEvento, String nomeEvento);
	public List<DataMap> listarValoresFiltro(String tipoFiltro);
	public Ly_evento_curso incluirEventoCurso(Ly_evento_curso evento_curso);
	public Ly_evento_curso alterarEventoCurso(Ly_evento_curso ant, Ly_evento_curso evento_curso);
	public void removerEventoCurso(Ly_evento_curso evento_curso);
	/**
	 * incluirAgendaCurso, alterarAgendaCurso, removerAgendaCurso and obterAgendaCurso all operate
	 * on Ly_periodo_cursos, and the insert and alter calls return that type.
	 */
	public Ly_periodo_cursos incluirAgendaCurso(Ly_periodo_cursos agenda_curso);	
	public Ly_periodo_cursos alterarAgendaCurso(Ly_periodo_cursos ant, Ly_periodo_cursos agenda_curso);
	public void removerAgendaCurso(Ly_periodo_cursos agenda_curso);
	public List<Ly_periodo_cursos> listarAgendaCurso(String curso, String modalidade, String nivel);
	public List<DataMap> listarNivel(String curso);
	public List<DataMap> listarSubNivel(String curso);
	public List<DataMap> listarCursosAgenda(String nivel, String subnivel);
	public Ly_periodo_cursos obterAgendaCurso(String curso, String modalidade, String nivel);
	/**
	 * Void and keyed only by three Strings, so it gives the caller no count or result.
	 */
	public void incluirAgendaLote(String curso, String nivel, String subnivel);
	/**
	 * cod_unidade_fisica is a Short and cod_curso a Byte here. listarTurmaDocentes uses the same
	 * names but types them as String and Short, with cod_jornal a Byte.
	 */
	public List<Ly_assoc_turma_subturma> listarAssocTurmaSubturma(String cod_instituicao, Short cod_unidade_fisica, Byte cod_curso, String cod_jornal);
	public Ly_assoc_turma_subturma incluirAssocTurmaSubturma(Ly_assoc_turma_subturma assoc_turma_subturma);
	public Ly_assoc_turma_subturma alterarAssocTurmaSubturma(Ly_assoc_turma_subturma ant, Ly_assoc_turma_subturma assoc_turma_subturma);
	public void removerAssocTurmaSubturma(Ly_assoc_turma_subturma assoc_turma_subturma);
	/**
	 * Returns Ly_turmas_associadas entities for a String key triple. The six-argument
	 * listarTurmasAssociadas overload, which starts with Short ano and Byte periodo, returns
	 * DataMap rows instead.
	 */
	public List<Ly_turmas_associadas> listarTurmasAssociadas(String curso, String turno, String curriculo);
	public Ly_turmas_associadas incluirTurmasAssociadas(Ly_turmas_associadas turmas_associadas);
	public Ly_turmas_associadas alterarTurmasAssociadas(Ly_turmas_associadas ant, Ly_turmas_associadas turmas_associadas);
	public void removerTurmasAssociadas(Ly_turmas_associadas turmas_associadas);
	public List<Ly_turma_unid_fisica> listarTurmaUnidFisica(String curso, String turno, String unidFisica, String serie);
	public Ly_turma_unid_fisica incluirTurmaUnidFisica(Ly_turma_unid_fisica turma_unid_fisica);
	public Ly_turma_unid_fisica alterarTurmaUnidFisica(Ly_turma_unid_fisica ant, Ly_turma_unid_fisica turma_unid_fisica);
	public void removerTurmaUnidFisica(Ly_turma_unid_fisica turma_unid_fisica);
	/**
	 * Keyed by a Long chaveMestreDisciplina, as is listarHorariosTurmaDisciplinaPrincipal, while
	 * the class-level lookups below take a Long chaveMestre.
	 */
	public List<Ly_associacao_turma_disc> listarAssociacaoTurmaPorDisciplina(Long chaveMestreDisciplina);
	public List<DataMap> listarHorariosTurmaDisciplinaPrincipal(Long chaveMestreDisciplina, String disciplinaOriginal,
			String turmaOriginal);
	public List<Ly_associacao_turma_turma> listarAssociacaoTurmaPorTurma(Long chaveMestre);
	public List<DataMap> listarDisciplinasAssociacaoTurma(Short ano, Byte periodo, String turmaAssociada);
	public List<DataMap> listarHorariosTurmaPrincipal(Long chaveMestre);
	public List<Ly_associacao_turma_mestre> listarMestrasTurma(Short ano, Byte periodo, String curso,
			String turno, String curriculo, String turma, String unidadeFisica);
	/**
	 * Extends the listarMestrasTurma argument list by inserting disciplina after turma and
	 * appending unidadeEnsino. Both return Ly_associacao_turma_mestre objects.
	 */
	public List<Ly_associacao_turma_mestre> listaMestrasDisciplina(Short ano, Byte periodo, String curso,
			String turno, String curriculo, String turma, String disciplina, String unidadeFisica,
			String unidadeEnsino);
	public Ly_associacao_turma_disc incluirAssociacaoTurmaDisc(Ly_associacao_turma_disc assocDisc);
	public Ly_associacao_turma_disc alterarAssociacaoTurmaDisc(Ly_associacao_turma_disc ant,
			Ly_associacao_turma_disc atd);
	public void removerAssociacaoTurmaDisc(Ly_associacao_turma_disc atd);
	public Ly_associacao_turma_turma incluirAssociacaoTurmaTurma(Ly_associacao_turma_turma assoc_turma);
	public Ly_associacao_turma_turma alterarAssociacaoTurmaTurma(Ly_associacao_turma_turma ant,
			Ly_associacao_turma_turma at);
	public void removerAssociacaoTurmaTurma(Ly_associacao_turma_turma at);
	public Ly_associacao_turma_mestre incluirTurmaMestre(Ly_associacao_turma_mestre turmaMestre);
	public Ly_associacao_turma_mestre alterarTurmaMestre(Ly_associacao_turma_mestre ant,
			Ly_associacao_turma_mestre tm);
	public void removerTurmaMestre(Ly_associacao_turma_mestre tm);
	/**
	 * Returns a primitive boolean. The six arguments are a Short, a Byte and four Strings in a
	 * fixed order.
	 */
	public boolean verificaSeEstaAssociadaDisciplina(Short ano, Byte periodo, String turmaAssociada, String disciplinaAssociada, String unidadeFisica, String turno);
	/**
	 * This and the next five list methods share the prefix Short ano, Byte periodo, curso, turno,
	 * curriculo, unidadeFisica. The disciplinas variants append unidadeEnsino, and the
	 * turmas-disciplinas variants append unidadeEnsino and then disciplina.
	 */
	public List<DataMap> listarTurmasPrincipais(Short ano, Byte periodo, String curso, String turno, String curriculo,
			String unidadeFisica);
	public List<DataMap> listarTurmasAssociadas(Short ano, Byte periodo, String curso, String turno, String curriculo,
			String unidadeFisica);
	public List<DataMap> listarTurmasDisciplinasPrincipais(Short ano, Byte periodo, String curso, String turno, String curriculo,
			String unidadeFisica, String unidadeEnsino, String disciplina);
	public List<DataMap> listarTurmasDisciplinasAssociadas(Short ano, Byte periodo, String curso, String turno, String curriculo,
			String unidadeFisica, String unidadeEnsino, String disciplina);
	public List<DataMap> listarDisciplinasPrincipais(Short ano, Byte periodo, String curso, String turno, String curriculo,
			String unidadeFisica, String unidadeEnsino);
	public List<DataMap> listarDisciplinasAssociadas(Short ano, Byte periodo, String curso, String turno, String curriculo,
			String unidadeFisica, String unidadeEnsino);
	/**
	 * Eleven parameters, with cod_campus a Long, ano_letivo a Short and periodo_letivo a Byte.
	 * cod_turno comes near the end, after cod_turma, rather than beside the course key. The method
	 * is void.
	 */
	public void executaProcessoReplicaAssocTurma(String cod_instituicao, Long cod_campus, String cod_curso,
			String curriculo, String serie, Short ano_letivo, Byte periodo_letivo, String cod_disciplina,
			String cod_turma, String cod_turno, String cod_usuario);
	/**
	 * Starts with the user code and a Long idProcesso, then course, unit, Short year, Byte period
	 * and the principal class. The method is void.
	 */
	public void executaProcessoVerificaAssocTurma(String codUsuario, Long idProcesso, String curso,
			String unidadeFisica, Short ano, Byte periodo, String turmaPrincipal);
	public List<DataMap> listarCursosVerificacao();
	public List<DataMap> listarUnidadesVerificacao();
	public List<DataMap> listarTurmasVerificacao(Short ano, Byte periodo, String curso, String unidade);
	public List<DataMap> listarTurmasReplicacao(Short ano, Byte periodo, String curso, String turno,
			String unidade);
	public List<DataMap> listarTurmasFilhasReplicacao(Short ano, Byte periodo, String turno, String unidade,
			String turmaPrincipal);
	/**
	 * listarProcessosVerificacao and listarProcessosReplicacao each take only a String user code.
	 */
	public List<DataMap> listarProcessosVerificacao(String codUsuario);
	public List<DataMap> listarProcessosReplicacao(String codUsuario);
	public List<Ly_turma_docente> listarTurmaDocentes(String cod_instituicao, String cod_unidade_fisica, Short cod_curso,
			Byte cod_jornal);
	public Ly_turma_docente incluirTurmaDocente(Ly_turma_docente turma_docente);
	/**
	 * Takes the original first and the changed Ly_turma_docente second, and returns a
	 * Ly_turma_docente.
	 */
	public Ly_turma_docente alterarTurmaDocente(Ly_turma_docente turmaDocenteOriginal,
			Ly_turma_docente turmaDocenteAlterado);
	public void removerTurmaDocente(Ly_turma_docente turma_docente);
	/**
	 * Takes no arguments and returns a primitive boolean.
	 */
	public boolean verificarSecargaHorariaEhLivre();
	/**
	 * Puts turno before curso and curriculo, whereas most methods here order the key as curso,
	 * turno, curriculo.
	 */
	public List<Ly_grupo_disciplina_esc> listarGruposDaDisciplina(String turno, String curso,
			String curriculo);
	/**
	 * The nine-String overload of listarDisciplinas, returning DataMap rows. Year, period and
	 * series are all Strings here, so none of the Short or Byte casts used elsewhere apply.
	 */
	public List<DataMap> listarDisciplinas(String codDisciplina, String nomeDisciplina, String ano, String periodo, String codCurso,
			String codTurno, String codCurriculo, String codSerie, String grupoDisciplina);
}
