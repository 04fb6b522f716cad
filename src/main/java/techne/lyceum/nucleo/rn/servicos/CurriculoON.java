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
 * Service contract for courses, curricula, series, classes and the records around them. List
 * methods return either untyped DataMap rows or Ly_* table beans, and the same name often does
 * both across overloads, so check the return type when switching overloads. Update methods take
 * two beans of one table type, and the order of those two beans is not the same everywhere; each
 * method that differs is marked below.
 */
public interface CurriculoON {
	/**
	 * One of four listarCursos overloads. This 7-argument form matches the 8-argument one except
	 * for the trailing cod_turma, so adding or dropping that last argument switches to the other
	 * method without a compile error.
	 */
	public List<DataMap> listarCursos(String codigoInstituicao, String codigoUnidade, String codigoDepto, Boolean habilitacoes, String semCampus, String somenteCurso, QueryAttributes atributos);
	/**
	 * fecharCurriculos here is a List<BigDecimal>. listarGradesSerie takes a parameter with the
	 * same name as a plain String, so values cannot be passed from one to the other unchanged.
	 */
	public List<DataMap> listarCurriculos(String codigoCurso, String codigoTurno, String codigoSerie, String excluirTurmas,
			List<BigDecimal> fecharCurriculos, String matriculaAlunoPertencente, List<String> aluNvConcMatPorCurso, List<String> anoAluNvConcMatPorCurso, List<String> periodoAluNvConcMatPorCurso,
			List<String> tipoAlteracao, List<String> matriculaAluno, Boolean buscarCurriculoSerie, Boolean buscarCurriculoAlunoTurma, Boolean buscarAluno);
	public List<DataMap> listarCurriculosSecretaria(String codigoCurso, String codigoTurno, String codigoAno, String codigoCurriculo);
	/**
	 * Returns DataMap rows. The 5-argument listarCurriculo, which adds QueryAttributes, returns
	 * Ly_curriculo beans instead, so adding the atributos argument changes the element type.
	 */
	public List<DataMap> listarCurriculo(String codigoCurso, String codigoTurno, String codigoUnidade, Boolean checked);
	public List<DataMap> listarCurriculoAluno(String matricula);	
	public List<DataMap> obterCurriculoCompletoAluno(String matricula);	
	public List<DataMap> listarAproveitamentosDeCredito(Long codigoAluno, String codigoSerie);	
	public DataMap obterCursoAluno(String matricula);
	public List<DataMap> listarAtualizacoesDeSerie(String matricula);	
	public List<DataMap> listarOrientadores(String unidade);	
	public DataMap obterTurnoSerieAluno(String matricula);
	public List<DataMap> listarAtividadesComplementares(String matricula);
	public DataMap obtemAtividadeCumpridaACumprirCreditos(String matricula);
	public List<DataMap> listarAreasDeConcentracaoPorAluno(String matricula, boolean somenteAtivos);
	/**
	 * The interval bounds are Strings, not Dates, so any parsing or format rule belongs to the
	 * implementation. The result is a primitive boolean and can never be null.
	 */
	public boolean buscaTrancIntervData(String matricula, String dataini, String datafim);
	public List<DataMap> listarSeriesDoCurriculo(String codigoCurso, String codigoCurriculo, String codigoTurno);
	public List<DataMap> listarAreasDeConcentracaoDocente(String unidade);
	public List<DataMap> listarAlunosComAtividadesComplementar(String codigoCurso, String codigoCurriculo, Short ano, Short periodo, Byte limitarAproveitamento, 
			String codigoResp, String codigoSerie, String codigoTurno, QueryAttributes atributos);
	public List<DataMap> buscaCursosSecretaria(String depto, String codigoTipo, String somenteCurso);
	/**
	 * The 3-argument buscaCursos shares the first parameter (depto) but takes cod_curso in second
	 * place where this one takes codigoTipo. Keep the argument positions straight when moving
	 * between the two.
	 */
	public List<DataMap> buscaCursos(String depto, String codigoTipo, String somenteCurso, String somenteCurso1);
	public List<DataMap> listarSeriesPorCurso(String codigoCurso, String ano);
	public List<DataMap> buscarAtividades(String buscaCampo1, String buscaCampo2);
	public List<DataMap> buscarGrupoAtividade(String buscaCampo1, String buscaCampo2);
	public List<DataMap> buscarTipoAtividade(String buscaCampo1, String buscaCampo2);
	public List<DataMap> listarDescricaoData();
	public List<DataMap> listarSituacaoAtividade();
	public List<Ly_curso_outra_inst> listarCursosOutraInstituicao(String cod_instituicao, String descri_curso, String semCampus, QueryAttributes atributos);
	public void inserirAtividadeComplementar(Ly_atividades_complementares bean);
	/**
	 * Original bean first, edited bean second.
	 */
	public void alterarAtividadeComplemetar(Ly_atividades_complementares DadosOriginais, Ly_atividades_complementares Dados);
	public void removerAtividadeComplementar(Ly_atividades_complementares DadosOriginais);
	public List<DataMap> buscaInstituicoes(String buscaCampo1, String buscaCampo2);
	public List<DataMap> listarAtividadesComplementaresDetalhe(String matricula);
	public DataMap obtemTotaisDetalhesCargaHoraria(String matricula);
	public List<DataMap> listarDisciplinasPreMatriculadas(String matricula);
	public List<DataMap> listarDisciplinasMatriculadasOuTrancadasAluno(String matricula);
	public List<DataMap> listarCurriculosPorCursoETurno(String codigoCurso, String codigoTurno);
	public List<DataMap> listarCursos(String semCampus);
	public List<DataMap> listarUnidadesFisicas();
	public List<DataMap> listarUnidadesResponsaveis();
	public List<DataMap> listarDocentes(String codigoUnidade, String codigoTurno);
	public List<DataMap> listarAnos();
	/**
	 * Takes the year as a Short, while listaPeriodoLetivo takes a Long. A value taken from one
	 * must be converted before passing it to the other.
	 */
	public List<DataMap> listarPeriodos(Short ano);
	public List<DataMap> listarCursos(String codigoCurso, String excluirTurmas);
	public List<DataMap> listarTurnos(String codigoCurso);
	/**
	 * Same arity as listarCurriculos(String, String, String, String). A call with literal nulls in
	 * the last two positions matches both and does not compile without a cast. periodo is a Byte:
	 * Java will not narrow an int literal in a method call, so pass a byte-cast value or a Byte.
	 */
	public List<DataMap> listarCurriculos(String codigoCurso, String codigoTurno, Short ano, Byte periodo);
	public List<DataMap> listarSeries(String codigoCurso, String codigoCurriculo, String codigoTurno);
	/**
	 * ano (Short) and periodo (Byte) are boxed, so null compiles, and int literals need explicit
	 * casts. pagina is also a Short.
	 */
	public List<DataMap> listarTurmas(String codigoCurso, String codigoCurriculo, Long codigoSerie, Short ano, Byte periodo,
			String nmerticCodigoDisciplina, String nmerticCodigoDocente, String nmerticCodigoSala, Short pagina);
	public List<DataMap> listarTurmasTodas(String codigoCurso, String codigoCurriculo, String codigoTurno, String codigoSerie, String excluirTurmas, Short pagina);
	/**
	 * from and to are java.util.Date, unlike the String date bounds used elsewhere. codigo and
	 * codigoTurma are Longs, while codTurma and cod_grade are String lists.
	 */
	public List<DataMap> listarGradesSerie(Long codigo, String fecharCurriculos, String acao, String modulo, String identificacao, 
			Short pagina, Short ano, Byte periodo, String horario, Long codigoTurma, Date from, Date to, String exportar, Boolean checked, String codcurso, String curriculo, String codunid_fisica, 
			String cod_turno, String serie, List<String> codTurma, List<String> cod_grade, String id);
	public void alterarPrematgrade(Ly_prematgrade ant, Ly_prematgrade prem);
	public void incluirPrematgrade(Ly_prematgrade prem);
	public void removerPrematgrade(Ly_prematgrade prem);
	public List<Ly_prematgrade> listarPrematgrade(String somenteCurso);
	public List<DataMap> listarCurriculosPorCursoETurnoNObrigatorio(String codigoCurso, String codigoTurno);
	public List<DataMap> listarCurriculoSecretaria(String codigoCurso, String codigoTurno, String codigoAno, Boolean checked);
	public List<DataMap> listarAtividadesComplementarPorAluno(String matricula, String codigoCurso, String codigoTurno,
			String separaArea);
	public List<DataMap> listarCursosCoordenador(String somenteCurso);
	public DataMap executaProcedureCalculoPrazoConcl(String codCurso, String curric, String matricula, String ano, String periodo);
	public String obterInstituicaoCurso(String codigoCurso);
	public DataMap listarInformacoesCurriculares(String codCurso, String curric, String codTurno, String codSerie);
	/**
	 * Four-String overload of listarCurriculos; see the (String, String, Short, Byte) form for the
	 * null-argument ambiguity between them.
	 */
	public List<DataMap> listarCurriculos(String codcurso, String codigoTurno, String codSerie, String codCurriculo);
	public List<DataMap> listarDetalhesSeries(String codCurso, String curric, String codSerie, String ano);
	public void incluirSerie(Ly_serie bean);
	public void alterarSerie(Ly_serie ant, Ly_serie serie);
	public void removerSerie(Ly_serie bean);
	public List<Ly_detalhes_curriculo> listarDetalhesCurriculo(String cod_curso, String curriculo, String cod_serie, String cod_turno, 
			String cod_disciplina, String cod_fase, String cod_grupo, String cod_subdepto, String cod_deptofaculd, String sala_aula, String fim_semana,
			String mostrar_autor_ement, String mostrar_carga_hor);
	public void incluirDetalhesCurriculo(Ly_detalhes_curriculo bean);
	public void alterarDetalhesCurriculo(Ly_detalhes_curriculo antigo, Ly_detalhes_curriculo novo);
	public void removerDetalhesCurriculo(Ly_detalhes_curriculo bean);
	/**
	 * Boxed Boolean. Unboxing it straight into a boolean throws NullPointerException if an
	 * implementation returns null.
	 */
	public Boolean existeRegstro(String cod_curso, String curriculo, String cod_serie);
	public void inserirPlanoDidPedResT(Ly_plano_did_ped_res_t bean);
	/**
	 * Edited bean first, original second: the reverse of most alterar methods here.
	 */
	public void alterarPlanoDidPedResT(Ly_plano_did_ped_res_t novo, Ly_plano_did_ped_res_t original);
	/**
	 * Same edited-then-original order as alterarPlanoDidPedResT, followed by the altering user and
	 * a message text.
	 */
	public void alterarComDocente(Ly_plano_did_ped_res_t novo, Ly_plano_did_ped_res_t original,
			Long usuarioAlteracao, String mensagemEnvioEmail);
	public void removerComDocente(Ly_plano_did_ped_res_t bean, Long usuarioAlteracao,
			String mensagemEnvioEmail);
	public void excluirPlanoDidPedResT(Ly_plano_did_ped_res_t bean);
	public List<DataMap> listarPlanoDidatPedag(String cod_curso, String curriculo, Short disciplina, Byte turma);
	public void inserirPlanDidatPedagT(Ly_plan_didat_pedag_t bean);
	/**
	 * Edited bean first, original second.
	 */
	public void alterarPlanDidatPedagT(Ly_plan_didat_pedag_t novo, Ly_plan_didat_pedag_t original);
	public void removerPlanDidatPedagT(Ly_plan_didat_pedag_t bean);
	public Ly_plan_didat_pedag_t buscarPlanoDidatPedag(String cod_curso, String curriculo, Short disciplina, Byte turma, String subdisciplina);
	public List<DataMap> buscaCursos(String depto, String cod_curso, String ind);
	public List<DataMap> listarTiposAtividadesComplementares();
	public String obterDescricaoTipoAtividadeComplementar(String codigoTipo);
	public List<DataMap> listarTiposAtivComplCargaHoraria(String cod_curso, String curriculo, String cod_subnivel);
	public List<Ly_plan_didat_pedag_t> listarPlanosTurma(String cod_curso, String curriculo, Short disciplina, Byte turma);
	public void copiaPlanDidatPedagTEntreTurmas(Short ano, Byte periodo, String codCurso, String codCurriculo, String codDisciplina);
	public List<Ly_curso> listarCursoDAO(String cod_curso, String cod_cursootrainst, String dt_validade, String cod_situacao, 
			String cod_nivel, String cod_subnivel, String cod_grupo, String cod_subdepto, QueryAttributes atributos);
	public List<Ly_curso> listarCursosCobradosPorCurso(String cod_cursocobranc, QueryAttributes atributos);
	public List<Ly_curso> listarCursosCobradosPorSerie(String cod_cursocobranc, QueryAttributes atributos);
	public List<Ly_curso> listarCursoCobranDiscNao(String cod_disciplina, QueryAttributes atributos);
	public List<Ly_curso> listarCobrancDiscNao(String cod_curso_disc, String cod_cursodiscobranc);
	public List<Ly_curso> listarCursoCobradoPorSerieOuDisciplina(String cod_cursocobranc, String cod_serie);
	public List<Ly_curso> listarCursoCobradoPorCursoOuDisciplina(String cod_curso_discobr, String cod_curso_disc);
	public Ly_curso obterCurso(String cod_curso);
	public DataMap buscarCursoDAO(String cod_curso);
	public void inserirCursoDAO(Ly_curso bean);
	/**
	 * Edited bean first, original second.
	 */
	public void alterarCursoDAO(Ly_curso novo, Ly_curso original);
	public void removerCursoDAO(Ly_curso bean);
	public List<DataMap> listarCursoVinculadoSearch(String cod_curso);
	public DataMap getCursoVinculadoSearch(String cods);
	public List<DataMap> listarCursoVinculado(String somenteCurso, String somenteCurso1);
	public List<DataMap> listarUnidadeVinculada(String combo_unidade_fisica);
	public List<Ly_curso> listarCursosSemGrupo(String cod_instituicao, String cod_unidade_fisica);
	public List<DataMap> buscarCursoAssociado(String cod_grupo_assoc_curso, String cod_curso);
	public List<DataMap> listarVwCursoNivel(String esconderCoordenacao, String de, String para);
	public List<DataMap> listarCursosCoordenacaoAtivo(String cod_grupo_assoc_curso, String cod_curso, Boolean ativo, String cod_usuario);
	public List<Ly_depto> listarDepto(QueryAttributes atributos);
	public List<Ly_depto> listarDepartamento(String cod_tipo);
	public List<DataMap> listarFaculdadesDepto(String cod_deptofaculd, String cod_deptofaculd1, String cod_deptofaculd2);
	public List<Ly_grupo_curso> listarGrupoCurso(String checked, QueryAttributes atributos);
	public List<Ly_grupo_curso> listarGruposCurso(String somenteCurso, String somenteCurso1);
	public void inserirGrupoCurso(Ly_grupo_curso grupo_curso);
	public void alterarGrupoCurso(Ly_grupo_curso ant, Ly_grupo_curso grupo_curso);
	public void removerGrupoCurso(Ly_grupo_curso grupo_curso);
	public List<Ly_modalidade_curso> listarModalidadeCurso(QueryAttributes atributos);
	public List<Ly_kit> listarKit();
	public List<Ly_habilitacoes> listarHabilitacoesPorCurso(String somenteCurso, QueryAttributes atributos);
	public void inserirHabilitacoes(Ly_habilitacoes habilitac);
	public void alterarHabilitacoes(Ly_habilitacoes ant, Ly_habilitacoes habilitac);
	public void removerHabilitacoes(Ly_habilitacoes habilitacoes);
	public List<Ly_curso_decreto> listarDecretoCurso(String somenteCurso, QueryAttributes atributos);
	public void inserirDecretoCurso(Ly_curso_decreto dec_curso);
	public void alterarDecretoCurso(Ly_curso_decreto ant, Ly_curso_decreto dec_curso);
	public void removerDecretoCurso(Ly_curso_decreto dec_curso);
	public List<DataMap> listarPortaria();
	public List<Ly_responsavel_curso> listarResponsaveisPorCurso(String somenteCurso, QueryAttributes atributos);
	public void inserirResponsavelCurso(Ly_responsavel_curso respon_curso);
	public void alterarResponsavelCurso(Ly_responsavel_curso ant, Ly_responsavel_curso respon_curso);
	public void removerResponsavelCurso(Ly_responsavel_curso respon_curso);
	public List<DataMap> listarFuncoes();
	public void inserirDisciplinaDAO(Ly_disciplina bean);
	/**
	 * Edited bean first, original second.
	 */
	public void alterarDisciplinaDAO(Ly_disciplina novo, Ly_disciplina original);
	public void removerDisciplinaDAO(Ly_disciplina bean);
	public Ly_disciplina obterDisciplina(String cod_disciplina);
	public boolean verificarAcessoUserDiscip(String cod_usuario, String cod_disciplina);
	/**
	 * Two- and five-argument listarDisciplinas return Ly_disciplina beans. The nine-argument
	 * overload returns DataMap rows.
	 */
	public List<Ly_disciplina> listarDisciplinas(String codCurso, String curric);
	public List<Ly_disciplina> listarDisciplinas(String ano, String periodo, String codCurso, String cod_curso_oferta,
			String curric);
	public List<Ly_disciplina> listarDisciplinasGrade(String serie, String turma, String cod_plano, String status, QueryAttributes atributos);
	public void inserirPlanDidatPedag(Ly_plan_didat_pedag plano);
	/**
	 * Edited bean first, original second.
	 */
	public void alterarPlanDidatPedag(Ly_plan_didat_pedag novo, Ly_plan_didat_pedag original);
	public void removerPlanDidatPedag(Ly_plan_didat_pedag plano);
	public List<Ly_plan_didat_pedag> listarPlanDidatPedag(String cod_disciplina, QueryAttributes atributos);
	public List<Ly_plan_didat_pedag> listarPlanoDisciplina(String cod_disciplina);
	public void inserirHabilitDisciplina(Ly_habilit_disciplina habilit_disciplina);
	public void alterarHabilitDisciplina(Ly_habilit_disciplina ant, Ly_habilit_disciplina habilit_disciplina);
	public void removerHabilitDisciplina(Ly_habilit_disciplina habilit_disciplina);
	public List<Ly_habilit_disciplina> listarHabilitDisciplina(String cod_disciplina, QueryAttributes atributos);
	public void inserirProvaDiscip(Ly_prova_discip prova_discip);
	public void alterarProvaDiscip(Ly_prova_discip ant, Ly_prova_discip prova_discip);
	public void removerProvaDiscip(Ly_prova_discip prova_discip);
	public List<Ly_prova_discip> listarProvaDiscip(String cod_disciplina, QueryAttributes atributos);
	public List<Ly_prova_discip> listarProvaDiscipPorDisciplina(String cod_disciplina);
	public List<Ly_prova_discip> listarPorDisciplinaEOficial(String cod_disciplina, String oficial);
	public List<Ly_prova_discip> listarProvaProvaDiscip(String cod_prova);
	public Ly_prova_discip obterProvaProvaDiscip(String cod, String cod_prova);
	public void inserirFreqDisciplina(Ly_freq_disciplina freq_disciplina);
	public void alterarFreqDisciplina(Ly_freq_disciplina ant, Ly_freq_disciplina freq_disciplina);
	public void removerFreqDisciplina(Ly_freq_disciplina freq_disciplina);
	public List<Ly_freq_disciplina> listarFreqDisciplina(String cod_disciplina, QueryAttributes atributos);
	public List<Ly_freq_disciplina> listarFreqDisciplinaPorDisciplina(String cod_disciplina);
	public List<DataMap> listarDocentesPorUnidade(String combo_unidade_fisica, String semFiltro);
	public Ly_freq_disciplina existeRegistroFreqDisciplina(String cod_disciplina, String nomeDocente);
	public void inserirEmentaDiscip(Ly_ementa_discip ementa_discip);
	public void alterarEmentaDiscip(Ly_ementa_discip ant, Ly_ementa_discip ementa_discip);
	public void removerEmentaDiscip(Ly_ementa_discip ementa_discip);
	public List<Ly_ementa_discip> listarEmentaDiscip(String cod_grupo_assoc_exterior);
	public Ly_ementa_discip obterEmentaDiscip(String cod_curso, String curriculo);
	public void inserirSubDisciplina(Ly_subdisciplina subdisciplina);
	public void alterarSubDisciplina(Ly_subdisciplina ant, Ly_subdisciplina subdisciplina);
	public void removerSubDisciplina(Ly_subdisciplina subdisciplina);
	public List<Ly_subdisciplina> listarSubDisciplina(String cod_disciplina);
	public Ly_subdisciplina obterSubDisciplina(String cod_curso, String curriculo);
	public void inserirGrupoProvas(Ly_grupo_provas grupo_provas);
	public void alterarGrupoProvas(Ly_grupo_provas ant, Ly_grupo_provas grupo_provas);
	public void removerGrupoProvas(Ly_grupo_provas grupo_provas);
	public List<Ly_grupo_provas> listarGrupoProvasConformeDisciplina(String cod_disciplina);
	public void inserirProvasPorGrupo(Ly_provas_por_grupo provas_por_grupo);
	public void alterarProvasPorGrupo(Ly_provas_por_grupo ant, Ly_provas_por_grupo provas_por_grupo);
	public void removerProvasPorGrupo(Ly_provas_por_grupo provas_por_grupo);
	public List<Ly_provas_por_grupo> listarProvasPorGrupo(String cod_grupo, String cod_disciplina, String cod_prova);
	public void inserirDocenteAutor(Ly_docente_autor docente_autor);
	public void alterarDocenteAutor(Ly_docente_autor ant, Ly_docente_autor docente_autor);
	public void removerDocenteAutor(Ly_docente_autor docente_autor);
	public List<Ly_docente_autor> listarDocenteAutor(String cod_disciplina);
	/**
	 * Returns nothing, so a failed check can only surface as an exception or as a side effect.
	 */
	public void validarDocente(Long usuarioAlteracao, List<Ly_docente_autor> docenteAutorList);
	/**
	 * Void like validarDocente: a total that fails the check can only be reported through an
	 * exception or a side effect.
	 */
	public void validarPorcentagemTotal(List<Ly_docente_autor> docenteAutorList);
	public List<Ly_docente_autor> listarDocenteAutorCorreto(String anoLetivo, String periodoLetivo, String cod_curso);
	/**
	 * The 14-argument listarCurriculo takes every filter, including year and period, as a String.
	 */
	public List<Ly_curriculo> listarCurriculo(String cod_curso, String cod_cursootrainst, String curriculo, String cod_serie, String cod_turno,
			String ano_letivo, String periodo_letivo, String cod_tipo, String ativo, String sala_aula, String fim_semana,
			String mostrar_autor_ement, String mostrar_carga_hor, QueryAttributes atributos);
	public List<Ly_curriculo> listarCurriculo(String somenteCurso, String somenteCurso1, String codigoUnidade, Boolean checked,
			QueryAttributes atributos);
	public void inserirCurriculo(Ly_curriculo curriculo);
	public void alterarCurriculo(Ly_curriculo ant, Ly_curriculo curriculo);
	public void removerCurriculo(Ly_curriculo curriculo);
	public List<Ly_tipo_disciplina> listarTipoDisciplina(QueryAttributes atributos);
	public Ly_tipo_disciplina obterTipoTipoDisciplina(String cod_tipo_disciplina);
	public Ly_tipo_disciplina obterTipoDisciplina(String cod_nivel);
	public List<DataMap> obtemIndices();
	public List<Ly_serie> listarSeriesCurriculo(String cod_curso, String cod_cursootrainst, String curriculo, String cod_serie,
			String cod_turno, String mostrar_carga_hor, String poem, String rot, String estagio, String ano_semestre_min, String ano_semestre_max,
			String ano_semestre, String combo_campus);
	public void inserirSeriesCurriculo(Ly_serie series_curriculo);
	public void alterarSeriesCurriculo(Ly_serie ant, Ly_serie series_curriculo);
	public void removerSeriesCurriculo(Ly_serie series_curriculo);
	public Ly_serie obterSerie(Short ano, String cod_curso, String curriculo, String cod_serie);
	/**
	 * Passing three Strings without QueryAttributes selects the overload below, not this one.
	 */
	public List<Ly_serie> listarSerie(String ano_letivo, String periodo_letivo, String somenteCurso, QueryAttributes atributos);
	public List<Ly_serie> listarSerie(String codCurso, String curric, String cod_serie);
	public List<Ly_responsavel_serie> listarResponsavelSerieFlexField(String somenteCurso, String cod_curso_oferta, String curric, String cod_serie,
			String cod_fase, String cod_subnivel, String cod_dependencia, String tipo, String probatorio, String colocado, String acerto,
			String anterior, String cod_forma_periodo);
	public void inserirResponsavelSerie(Ly_responsavel_serie responsavel_serie);
	public void alterarResponsavelSerie(Ly_responsavel_serie ant, Ly_responsavel_serie responsavel_serie);
	public void removerResponsavelSerie(Ly_responsavel_serie responsavel_serie);
	public List<Ly_curriculo_seq> listarCurriculoSeq(String somenteCurso, String somenteCurso1, String cod_curso_oferta, String curric,
			String cod_serie, String cod_turno, String ano_letivo, String periodo_letivo, String curso_destino, String curric_destino, String turno_destino,
			String seq_curso, String ano_letivo_destino, String periodo_letivo_destino, String efeito_retroat, String nivelar_carga_hor);
	public void incluirCurriculoSeq(Ly_curriculo_seq curriculo_seq);
	public void alterarCurriculoSeq(Ly_curriculo_seq ant, Ly_curriculo_seq curriculo_seq);
	public void removerCurriculoSeq(Ly_curriculo_seq curriculo_seq);
	public List<Ly_colecao_livros> listarColecaoLivrosSerch(String do_campo);
	public DataMap getColecaoLivrosSerch(String do_campo);
	public void incluirTurma(Ly_turma turma);
	/**
	 * Two-argument form. The 11-argument alterarTurma starts with the same two beans and adds
	 * layout options; the argument count alone decides which one runs.
	 */
	public void alterarTurma(Ly_turma ant, Ly_turma turma);
	public void removerTurma(Ly_turma turma);
	public List<Ly_turma> listarTurmaNivel(String cod_curso, Short administrar_turma, Byte administrar_turma2);
	public List<Ly_turma> listarTurmaNiveis(String cod_curso, Short administrar_turma, Byte administrar_turma2, String cod_curso_oferta,
			String curric);
	public void incluirGrade(Ly_grade grade);
	public void alterarGrade(Ly_grade ant, Ly_grade grade);
	public void removerGrade(Ly_grade grade);
	public List<Ly_grade> listarGradeDisciplinas(String com_curso, String curric, String serie, String mostrar);
	/**
	 * obterGrade with four Strings takes cod_curso first. The five-argument overload takes serie
	 * first and adds a Short status, so the same positions carry different values.
	 */
	public Ly_grade obterGrade(String cod_curso, String curric, String serie, String cod_turma);
	public List<Ly_grade> listarGrade(String serie, String turma, String cod_plano, String primary_key, Short mostrar);
	public Ly_grade obterGrade(String serie, String turma, String cod_plano, String primary_key, Short status);
	public Ly_grade obterGradeCurriculosDisciplina(String disciplina);
	public List<Ly_grade> listarGradesPorDisciplina(String cod_plano, QueryAttributes atributos);
	public void incluirTabelaServico(Ly_tabela_servicos tabela_servicos);
	public List<Ly_resp_curriculo> listaRespCurriculo(Short ano_letivo, Byte periodo_letivo, String cod_curso, String curriculo, String cod_serie,
			Short num_meses);
	public void inserirRespCurriculo(Ly_resp_curriculo bean);
	public void alterarRespCurriculo(Ly_resp_curriculo ant, Ly_resp_curriculo bean);
	public void removerRespCurriuclo(Ly_resp_curriculo bean);
	public List<DataMap> buscaCurso(String departamento, String cod_matriz);
	public List<DataMap> listaSerie(String cod_curso, String curriculo, String turno);
	public List<DataMap> listaTurno();
	public List<DataMap> listaCurriculo(String departamento, String cod_matriz);
	public List<DataMap> listaAnoLetivo();
	/**
	 * Year as a Long here, against Short in listarPeriodos and listarAnos-based calls.
	 */
	public List<DataMap> listaPeriodoLetivo(Long ano_letivo);
	public void replicaSecretarioCurso(DataMap registroCurso);
	public List<DataMap> listaSecretario();
	public List<DataMap> listaFuncao();
	public List<Ly_curriculo_unidade_fisica> listarCurriculoUnidadeFisica(String cod_curso, String cod_cursootrainst, String curriculo, String cod_unidade_fisica, 
			String cod_turno, String alocar_salas_aula_compart_unid_fisica, String aberto, String cod_departamento, String cod_oferta_disciplina, String ano_letivo,
			String periodo_letivo, String disciplina, String cod_tipo);
	public void incluirCurriculoUnidadeFisica(Ly_curriculo_unidade_fisica bean);
	public void alterarCurriculoUnidadeFisica(Ly_curriculo_unidade_fisica ant, Ly_curriculo_unidade_fisica bean);
	public void removerCurriculoUnidadeFisisica(Ly_curriculo_unidade_fisica bean);
	public Ly_curriculo_unidade_fisica obterUnidadeFisica(String cod_depto, String curso, String cod_ativ_compl, String ano_letivo);
	public List<Ly_ativ_compl_carga_hor> listarAtivComplCargaHor(String cod_curso, String curriculo, String cod_ativ_compl, String cod_tipo, String cod_cargo,
			String carga_hor_min, String carga_hor_max, String cod_oferec_aluno_fora_curso, String tipo, String alocar_usuario, String alocar_salas_aula, String cod_depto, String checked);
	public void incluirAtivComplCargaHor(Ly_ativ_compl_carga_hor bean);
	public void alterarAtivComplCargaHor(Ly_ativ_compl_carga_hor ant, Ly_ativ_compl_carga_hor bean);
	public void removerAtivComplCargaHor(Ly_ativ_compl_carga_hor bean);
	public List<Ly_serie_grp_eletivas> listarSerieGrpEletivas(String cod_oferec_aluno_fora_curso, String cod_ativ_compl, String cod_categ_trabalho, String curriculo, String cod_serie,
			String cod_turno, String cod_fase, String ano_fixado, String cod_grupo, String cod_subnivel, String cod_disciplina, String filiacao, String cod_tipo);
	public void incluirSerieGrpEletivas(Ly_serie_grp_eletivas bean);
	public void alterarSerieGrpEletivasDAO(Ly_serie_grp_eletivas ant, Ly_serie_grp_eletivas bean);
	public void removerSerieGrpEletivasDAO(Ly_serie_grp_eletivas bean);
	public Ly_serie_grp_eletivas obterGrupoDisciplina(String cod_curso, String curriculo, String cod_serie, String cod_turno, Short num_convoc);
	public void removerAvaliado(Ly_avaliado bean);	
	public List<Ly_grupo_eletivas> listarGrupoEletivas(String cod_curso, String curriculo, String probatorio, String cod_serie, String cod_turno,
			String cod_fase, String cod_disciplina, String ano_letivo, String periodo_letivo, String ano_letivo_fixa, String periodo_letivo_fixa,
			String cod_grupo, String cod_subnivel);
	public void incluirGrupoEletivas(Ly_grupo_eletivas bean);
	public void alterarGrupoEletivas(Ly_grupo_eletivas ant, Ly_grupo_eletivas bean);
	public void removerGrupoEletivas(Ly_grupo_eletivas bean);
	public Ly_grupo_eletivas obterGrupoEletivas(String cod_curso, String curriculo, String cod_serie, String cod_turno);
	/**
	 * qtde_faltas is a Short and ativo a Byte. Both are boxed and need explicit casts from int
	 * values.
	 */
	public void abonoDeFaltas(String absentismo_disciplina_id, Short qtde_faltas, Byte ativo,
			String cod_instituicao, String cod_usuario, Date dataInicio, Date dataFim, String abonar_faltas);
	public List<DataMap> listarTiposAlteracao();
	/**
	 * curriculos is an array, not varargs. periodo_letivo is a Short and turno a Byte, while
	 * ano_letivo stays a String.
	 */
	public List<DataMap> listarDisciplinaPorCursosAtivos(String codigoCurso, String[] curriculos, String ano_letivo, Short periodo_letivo, Byte turno);
	public List<DataMap> listarTurmasDisciplinaPorCursosAtivos(String[] disciplina, Short situacao, Byte opcoes, String cod_disciplina);
	/**
	 * Overload of the two-argument alterarTurma with the same leading beans. Every extra flag is a
	 * boxed Boolean or Date, so each of them accepts null at compile time.
	 */
	public void alterarTurma(Ly_turma ant, Ly_turma turma, Date dias_semana, Boolean gerar_sala_aula, Date legenda_externa, Boolean hora_labels,
			Boolean turno, Boolean fonte, Boolean cor, Boolean sigla, Boolean linha);
	public List<DataMap> listarCursos(String cod_instituicao, String cod_unidade_fisica, String cod_depto, Boolean habilitacoes, String semCampus,
			String somenteCurso, QueryAttributes atributos, String cod_turma);
	public List<Ly_turno> listarTurnosDAO();
	public List<Ly_tabela_servicos> listarTabelaServicoNaoSolicitavel();
	public List<Ly_grupo_disciplina_esc> listarGrupoDisciplinaEsc(String cod_depto, String cod_disc);
	/**
	 * Returns an Ly_grupo_disciplina_esc where most inserir methods return void. The interface
	 * does not say whether it is the same instance as the argument.
	 */
	public Ly_grupo_disciplina_esc inserirGrupoDisciplinaEsc(Ly_grupo_disciplina_esc grupo_disciplina_esc);
	public Ly_grupo_disciplina_esc alterarGrupoDisciplinaEsc(Ly_grupo_disciplina_esc ant, Ly_grupo_disciplina_esc grupo_disciplina_esc);
	public void removerGrupoDisciplinaEsc(Ly_grupo_disciplina_esc grupo_disciplina_esc);
	/**
	 * The three-argument listarGrupoAssocDisciplina narrows by cod_disciplina and
	 * cod_grupo_eletivo as well.
	 */
	public List<Ly_grupo_assoc_disciplina> listarGrupoAssocDisciplina(String cod_grupo_assoc);
	public Ly_grupo_assoc_disciplina inserirGrupoAssocDisciplina(Ly_grupo_assoc_disciplina grupo_assoc_disciplina);
	public void removerGrupoAssocDisciplina(Ly_grupo_assoc_disciplina grupo_assoc_disciplina);
	/**
	 * Mixes numeric types: ano_letivo Short, periodo_letivo Byte, periodo Long.
	 */
	public List<DataMap> listarDisciplinaPorCursosAtivosChr(String codigoCurso, String[] curriculos, String opcao, Short ano_letivo, Byte periodo_letivo,
			Long periodo);
	public List<DataMap> listarCursosChrDol(String cod_instituicao, String cod_unidade_fisica, String cod_depto, Boolean habilitacoes, String semCampus,
			String somenteCurso, QueryAttributes atributos, String cod_turma);
	public List<DataMap> listarAlunosDaTurma(Short ano_letivo, Byte periodo_letivo, String[] codigoCurso, String[] curriculo,
			String[] cod_plano);
	public List<Ly_grupo_assoc_disciplina> listarGrupoAssocDisciplina(String cod_grupo_assoc, String cod_disciplina, String cod_grupo_eletivo);
	public List<Ly_grade_eletivas> listarGradeEletivas(String cod_curso, String curriculo, String cod_serie, String cod_turma, String cod_tipo,
			String cod_categ_trabalho);
	public Ly_grade_eletivas inserirGradeEletivas(Ly_grade_eletivas grade_eletivas);
	public Ly_grade_eletivas alterarGradeEletivas(Ly_grade_eletivas ant, Ly_grade_eletivas grade_eletivas);
	public void removerGradeEletivas(Ly_grade_eletivas grade_eletivas);
	public List<Ly_entrega_diario> listarEntregas(String cod_curso, String curriculo, String cod_serie, String cod_turma, String cod_usuario);
	public Ly_entrega_diario incluirEntregaDiario(Ly_entrega_diario entrega_diario);
	public Ly_entrega_diario alterarEntregaDiario(Ly_entrega_diario ant, Ly_entrega_diario entrega_diario);
	public void removerEntregaDiario(Ly_entrega_diario entrega_diario);
	public List<DataMap> listarTurmaEntregaDiario(String matricula, String perfil, String cod_instituicao, String checked);
	public List<DataMap> listarDocentesEntregaDiario(String matricula, String cod_instituicao, String perfil, String cod_usuario, String checked, String unidade_disciplina);
	public List<Ly_oferta_disc_grupo> listarOfertasGrupoDisc(Short ano, Byte periodo, String cod_curso, String curriculo, String cod_serie, String cod_turma);
	public List<DataMap> listarTurmaOfertasGrupoDisc(String checked, String unidade_fisica, String cod_depto, String ano);
	public List<DataMap> listarGruposOfertasGrupoDisc();
	public Ly_oferta_disc_grupo incluirOfertaDiscGrupo(Ly_oferta_disc_grupo oferta_disc_grupo);
	public Ly_oferta_disc_grupo alterarOfertaDiscGrupo(Ly_oferta_disc_grupo ant, Ly_oferta_disc_grupo oferta_disc_grupo);
	public void removerOfertaDiscGrupo(Ly_oferta_disc_grupo oferta_disc_grupo);
	public List<DataMap> listarCurriculosParaCopia(String opcao, String ano_letivo, String periodo_letivo);
	public List<Ly_oferta_disc_grupo> listarDisciplinasPorCurriculo(Short ano, Byte periodo, String cod_depto, String checked, String cod_usuario, String nome_deptofaculd);
	/**
	 * Year and period arrive twice: ano and periodo as Short/Byte, and ano_letivo and
	 * periodo_letivo as Strings. Callers must fill both pairs.
	 */
	public void replicarOfertasGrupoDisc(List<DataMap> registroTurma, Short ano, Byte periodo, String opcao, String ano_letivo, String periodo_letivo, String cod_turma);
	public List<Ly_evento_curso> listarEventoCurso(String cod_curso, String curriculo, String cod_evento);
	public List<DataMap> listarEventos(String cod_curso, String curriculo);
	public List<DataMap> listarValoresFiltro(String ano);
	public Ly_evento_curso incluirEventoCurso(Ly_evento_curso evento_curso);
	public Ly_evento_curso alterarEventoCurso(Ly_evento_curso ant, Ly_evento_curso evento_curso);
	public void removerEventoCurso(Ly_evento_curso evento_curso);
	public Ly_periodo_cursos incluirAgendaCurso(Ly_periodo_cursos agenda_curso);	
	public Ly_periodo_cursos alterarAgendaCurso(Ly_periodo_cursos ant, Ly_periodo_cursos agenda_curso);
	public void removerAgendaCurso(Ly_periodo_cursos agenda_curso);
	public List<Ly_periodo_cursos> listarAgendaCurso(String combo_instituicao, String combo_campus, String cod_instituicao);
	public List<DataMap> listarNivel(String combo_subdepto);
	public List<DataMap> listarSubNivel(String combo_unidade_fisica);
	public List<DataMap> listarCursosAgenda(String cod_nivel, String cod_subnivel);
	public Ly_periodo_cursos obterAgendaCurso(String cod_instituicao, String cod_curso, String cod_unidade_fisica);
	public void incluirAgendaLote(String cod_usuario, String cod_instituicao, String cod_unidade_fisica);
	/**
	 * cod_unidade_fisica is a Short and cod_curso a Byte here. Most other methods take these codes
	 * as Strings, so values need converting between them.
	 */
	public List<Ly_assoc_turma_subturma> listarAssocTurmaSubturma(String cod_instituicao, Short cod_unidade_fisica, Byte cod_curso, String cod_jornal);
	public Ly_assoc_turma_subturma incluirAssocTurmaSubturma(Ly_assoc_turma_subturma assoc_turma_subturma);
	public Ly_assoc_turma_subturma alterarAssocTurmaSubturma(Ly_assoc_turma_subturma ant, Ly_assoc_turma_subturma assoc_turma_subturma);
	public void removerAssocTurmaSubturma(Ly_assoc_turma_subturma assoc_turma_subturma);
	/**
	 * The three-String listarTurmasAssociadas returns Ly_turmas_associadas beans. The overload
	 * starting with Short ano and Byte periodo returns DataMap rows.
	 */
	public List<Ly_turmas_associadas> listarTurmasAssociadas(String cod_instituicao, String cod_unidade_fisica, String cod_curso);
	public Ly_turmas_associadas incluirTurmasAssociadas(Ly_turmas_associadas turmas_associadas);
	public Ly_turmas_associadas alterarTurmasAssociadas(Ly_turmas_associadas ant, Ly_turmas_associadas turmas_associadas);
	public void removerTurmasAssociadas(Ly_turmas_associadas turmas_associadas);
	public List<Ly_turma_unid_fisica> listarTurmaUnidFisica(String cod_instituicao, String cod_unidade_fisica, String cod_depto, String ano_letivo);
	public Ly_turma_unid_fisica incluirTurmaUnidFisica(Ly_turma_unid_fisica turma_unid_fisica);
	public Ly_turma_unid_fisica alterarTurmaUnidFisica(Ly_turma_unid_fisica ant, Ly_turma_unid_fisica turma_unid_fisica);
	public void removerTurmaUnidFisica(Ly_turma_unid_fisica turma_unid_fisica);
	public List<Ly_associacao_turma_disc> listarAssociacaoTurmaPorDisciplina(Long cod_turma);
	public List<DataMap> listarHorariosTurmaDisciplinaPrincipal(Long codigoTurma, String codigoDisciplina,
			String codigoUno);
	public List<Ly_associacao_turma_turma> listarAssociacaoTurmaPorTurma(Long cod_turma);
	public List<DataMap> listarDisciplinasAssociacaoTurma(Short ano, Byte periodo, String cod_turma);
	public List<DataMap> listarHorariosTurmaPrincipal(Long cod_turma);
	public List<Ly_associacao_turma_mestre> listarMestrasTurma(Short ano, Byte periodo, String cod_turma,
			String cod_curso, String cod_matriz, String cod_serie, String turma);
	public List<Ly_associacao_turma_mestre> listaMestrasDisciplina(Short ano, Byte periodo, String cod_turma,
			String cod_curso, String cod_matriz, String cod_serie, String turma, String cod_disciplina,
			String oficial);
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
	 * Primitive boolean result, never null.
	 */
	public boolean verificaSeEstaAssociadaDisciplina(Short ano, Byte periodo, String cod_instituicao, String cod_unidade_fisica, String cod_curso, String cod_jornal);
	public List<DataMap> listarTurmasPrincipais(Short ano, Byte periodo, String cod_instituicao, String cod_unidade_fisica, String cod_curso,
			String cod_jornal);
	public List<DataMap> listarTurmasAssociadas(Short ano, Byte periodo, String cod_instituicao, String cod_unidade_fisica, String cod_curso,
			String cod_jornal);
	public List<DataMap> listarTurmasDisciplinasPrincipais(Short ano, Byte periodo, String cod_instituicao, String cod_unidade_fisica, String cod_curso,
			String cod_jornal, String cod_turma, String cod_disc);
	public List<DataMap> listarTurmasDisciplinasAssociadas(Short ano, Byte periodo, String cod_instituicao, String cod_unidade_fisica, String cod_curso,
			String cod_jornal, String cod_turma, String cod_disc);
	public List<DataMap> listarDisciplinasPrincipais(Short ano, Byte periodo, String cod_instituicao, String cod_unidade_fisica, String cod_curso,
			String cod_jornal, String cod_turma);
	public List<DataMap> listarDisciplinasAssociadas(Short ano, Byte periodo, String cod_instituicao, String cod_unidade_fisica, String cod_curso,
			String cod_jornal, String cod_turma);
	/**
	 * Campus is passed as a Long cod_campus, while most methods take the physical unit as a
	 * String.
	 */
	public void executaProcessoReplicaAssocTurma(String cod_instituicao, Long cod_campus, String cod_curso,
			String curriculo, String serie, Short ano_letivo, Byte periodo_letivo, String cod_disciplina,
			String cod_turma, String cod_turno, String cod_usuario);
	public void executaProcessoVerificaAssocTurma(String cod_instituicao, Long cod_campus, String cod_curso,
			String curriculo, Short ano_letivo, Byte periodo_letivo, String cod_usuario);
	public List<DataMap> listarCursosVerificacao();
	public List<DataMap> listarUnidadesVerificacao();
	public List<DataMap> listarTurmasVerificacao(Short ano, Byte periodo, String cod_unidade_fisica, String cod_nivel);
	public List<DataMap> listarTurmasReplicacao(Short ano, Byte periodo, String cod_unidade_fisica, String cod_curso,
			String cod_nivel);
	public List<DataMap> listarTurmasFilhasReplicacao(Short ano, Byte periodo, String cod_unidade_fisica, String cod_curso,
			String cod_nivel);
	public List<DataMap> listarProcessosVerificacao(String cod_usuario);
	public List<DataMap> listarProcessosReplicacao(String cod_usuario);
	/**
	 * cod_curso is a Short and cod_jornal a Byte here, unlike the String forms used by
	 * listarTurmasPrincipais and its siblings.
	 */
	public List<Ly_turma_docente> listarTurmaDocentes(String cod_instituicao, String cod_unidade_fisica, Short cod_curso,
			Byte cod_jornal);
	public Ly_turma_docente incluirTurmaDocente(Ly_turma_docente turma_docente);
	/**
	 * Original bean first, altered bean second.
	 */
	public Ly_turma_docente alterarTurmaDocente(Ly_turma_docente turmaDocenteOriginal,
			Ly_turma_docente turmaDocenteAlterado);
	public void removerTurmaDocente(Ly_turma_docente turma_docente);
	/**
	 * No arguments and a primitive boolean result, so the answer cannot depend on any
	 * caller-supplied course or class.
	 */
	public boolean verificarSecargaHorariaEhLivre();
	public List<Ly_grupo_disciplina_esc> listarGruposDaDisciplina(String cod_instituicao, String cod_disciplina,
			String cod_unidade_fisica);
	/**
	 * Nine-argument listarDisciplinas. Unlike the other two overloads it returns DataMap rows, not
	 * Ly_disciplina beans.
	 */
	public List<DataMap> listarDisciplinas(String somenteCurso, String pMatriz, String serie, String nomeDocente, String cod_disciplina,
			String cod_docente, String cod_oferta, String cod_usuario, String ano);
}
