/*
 * Declares a stateless service contract through which callers read and maintain institution
 * records such as Ly_unidade_ensino, Ly_unidade_fisica, Ly_dependencia, Ly_conveniada and
 * Ly_depto. Query methods return either generic DataMap rows, whose keys the signatures do not
 * fix, or typed lists of the imported Ly_ table classes. Maintenance of a table type is mostly
 * grouped as listar, incluir, alterar and remover methods. Each alterar method takes two instances
 * of the same type, one named as the current record and one as the new values, but their order
 * varies. Academic time is passed as a Short year, a Byte period and a Byte subperiod, and several
 * searches also accept a QueryAttributes argument.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_auxturma_aluno;
import techne.lyceum.nucleo.tabela.Ly_centro_de_custo;
import techne.lyceum.nucleo.tabela.Ly_codcomposicao_aluno;
import techne.lyceum.nucleo.tabela.Ly_conveniada;
import techne.lyceum.nucleo.tabela.Ly_conveniada_contatos;
import techne.lyceum.nucleo.tabela.Ly_conveniada_servicos;
import techne.lyceum.nucleo.tabela.Ly_dados_serasa;
import techne.lyceum.nucleo.tabela.Ly_dependencia;
import techne.lyceum.nucleo.tabela.Ly_depto;
import techne.lyceum.nucleo.tabela.Ly_fl_curso_periodo;
import techne.lyceum.nucleo.tabela.Ly_fl_unidade_periodo;
import techne.lyceum.nucleo.tabela.Ly_grupo_unid_ens;
import techne.lyceum.nucleo.tabela.Ly_grupo_unid_fis;
import techne.lyceum.nucleo.tabela.Ly_img_depto;
import techne.lyceum.nucleo.tabela.Ly_logo_imagem;
import techne.lyceum.nucleo.tabela.Ly_mantenedora;
import techne.lyceum.nucleo.tabela.Ly_marca;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_prova_institucional;
import techne.lyceum.nucleo.tabela.Ly_recurso_dependencia;
import techne.lyceum.nucleo.tabela.Ly_tipo_conveniado;
import techne.lyceum.nucleo.tabela.Ly_tipo_dependencia;
import techne.lyceum.nucleo.tabela.Ly_unidade_ensino;
import techne.lyceum.nucleo.tabela.Ly_unidade_fisica;
import techne.lyceum.nucleo.tabela.Ly_unidades_associadas;
import techne.lyceum.nucleo.tabela.Ly_usuario_cursos;
import techne.lyceum.nucleo.tabela.Ly_usuario_unidade;

public interface InstituicaoON
{
	/**
	 * Takes nineteen positional filters: eighteen Strings and a trailing List of unit type codes.
	 * Most code and name filters come in Exato and Like variants, but they are not in the same
	 * order as in listarUnidadesFisicas. Because nearly every argument is a String, two swapped
	 * arguments still compile, so callers must match positions by hand.
	 */
	public List<DataMap> listarUnidadesEnsino(
	        String codUnidadeEnsinoExato,
	        String nomeUnidadeEnsinoLike,
	        String codUsuarioExato,
	        String codUnidadeEnsinoLike,
	        String nomeUnidadeEnsinoExato,
	        String codUnidadeFisicaExato,
	        String codUnidadeFisicaLike,
	        String nomeUnidadeFisicaExato,
	        String nomeUnidadeFisicaLike,
	        String codMunicipioExato,
	        String codMunicipioLike,
	        String ufExato,
	        String cnpjExato,
	        String tipoConveniadoExato,
	        String codConveniadoExato,
	        String seqLocal,
	        String nomeFantasiaLike,
	        String nomeFantasia,
	        List<String> listaCodigosTiposUnidade);

	/**
	 * Takes ten String filters. Here codUsuario has no Exato suffix and uf comes last, unlike the
	 * ufExato filter of listarUnidadesEnsino.
	 */
	public List<DataMap> listarUnidadesFisicas(
	        String codUnidadeEnsinoExato,
	        String codUnidadeFisicaExato,
	        String nomeUnidadeFisicaLike,
	        String codUsuario,
	        String codUnidadeEnsinoLike,
	        String codUnidadeFisicaLike,
	        String nomeUnidadeEnsinoLike,
	        String nomeUnidadeFisicaExato,
	        String nomeUnidadeEnsinoExato,
	        String uf);

	/**
	 * Year and period are boxed Short and Byte. An int literal argument therefore needs a (short)
	 * or (byte) cast, because Java does not narrow int arguments in method calls.
	 */
	public List<DataMap> listarSubperiodosLetivos(Short ano, Byte periodo);

	public List<DataMap> listarPeriodosLetivos(Short ano);

	/**
	 * Uses the same Short year key as listarPeriodosLetivos. Both return DataMap rows, so any
	 * difference in the returned columns cannot be seen from the signatures.
	 */
	public List<DataMap> listarPeriodosLetivosApenasCodigos(Short ano);

	public List<DataMap> listarAnosLetivos();

	public List<DataMap> listarTurnos();

	/**
	 * Takes eleven filters, with the institution types passed as a List of codes and paging or
	 * sorting settings passed as the final QueryAttributes.
	 */
	public List<DataMap> listarInstituicoes(
	        String codInstituicao,
	        String nomeCompletoInstituicao,
	        String nomeAbreviadoInstituicao,
	        String codPais,
	        String nomePais,
	        String codMunicipio,
	        String nomeMunicipio,
	        List<String> listaCodTipoInstituicao,
	        String descricaoTipoInstituicao,
	        String cnpj,
	        QueryAttributes queryAttributes);

	public List<DataMap> listarAnoEPeriodoLetivos();

	/**
	 * Uses the same year and period key as listarSubperiodosLetivos but returns a single typed
	 * Ly_periodo_letivo instead of DataMap rows.
	 */
	public Ly_periodo_letivo obterDadosDoPeriodoLetivo(Short ano, Byte periodo);

	/**
	 * Accepts only the code and full-name filters of listarInstituicoes, plus the same
	 * QueryAttributes.
	 */
	public List<DataMap> listarInstituicoesTodas(String codInstituicao, String nomeCompletoInstituicao, QueryAttributes queryAttributes);

	public List<DataMap> listarTipoInstituicao();

	public List<DataMap> buscaUnidadesFisicas(String codUnidadeFisica, String nomeUnidadeFisica);

	public List<DataMap> buscaUnidadesResposaveis(String codUnidadeResponsavel, String nomeUnidadeResponsavel);

	public List<DataMap> buscaUnidadesEnsinoSecretaria(String codUnidadeEnsino, String nomeUnidadeEnsino);

	public List<DataMap> buscaUnidadesEnsino(String codUnidadeEnsino, String nomeUnidadeEnsino);

	public List<DataMap> listarInstituicoesAluno(String codAluno);

	/**
	 * This method and the next two share the same four leading String keys and trailing ativo
	 * flag. The next one inserts a Short year and the one after adds a Byte period, so a year
	 * picked from this result can feed the period query, and that pair can feed the subperiod
	 * query.
	 */
	public List<DataMap> listarAnoPorCursoAtivo(
	        String unidade_ensino,
	        String curso,
	        String disciplina,
	        String turma,
	        String ativo);

	public List<DataMap> listarPeriodoPorCursoAtivo(
	        String unidade_ensino,
	        String curso,
	        String disciplina,
	        String turma,
	        Short ano,
	        String ativo);

	public List<DataMap> listarSubperiodoTurmaGrade(
	        String unidade_ensino,
	        String curso,
	        String disciplina,
	        String turma,
	        Short ano,
	        Byte periodo,
	        String ativo);

	public List<DataMap> listaFaculdades(String codInstituicao, String nomeCompletoInstituicao);

	public List<DataMap> listaFaculdadesTodas(String codInstituicao, String nomeCompletoInstituicao);

	/**
	 * Here the subperiod is a Short, while the other subperiod parameters in this contract are
	 * Byte.
	 */
	public List<DataMap> listarTurmasGradesSeries(
	        Short ano,
	        Byte periodo,
	        String codigoUnidade,
	        String codigoFaculdade,
	        String codigoCurso,
	        String codigoGradeCurricular,
	        String codigoSerie,
	        String codigoTurma,
	        Short subperiodo);

	/**
	 * The period is named semestre here but keeps the Byte type of periodo elsewhere, and the
	 * series is a Short.
	 */
	public List<DataMap> listarDisciplinasGradesSeries(
	        Short ano,
	        Byte semestre,
	        String codTurno,
	        String codCurso,
	        String codUnidadeResponsavel,
	        String codFaculdade,
	        String codDiciplina,
	        String nomeDisciplina,
	        String codTurma,
	        Short serie);

	/**
	 * Keeps the leading parameters of listarDisciplinasGradesSeries in the same order and appends
	 * codAluno.
	 */
	public List<DataMap> listarAlunosAviso(
	        Short ano,
	        Byte semestre,
	        String codTurno,
	        String codCurso,
	        String codUnidadeResponsavel,
	        String codFaculdade,
	        String codDisciplina,
	        String turma,
	        Short serie,
	        String codAluno);

	/**
	 * Returns typed Ly_fl_unidade_periodo rows. These are the objects that the alterar, inserir
	 * and excluir methods for unit complementary data below take back.
	 */
	public List<Ly_fl_unidade_periodo> listarDadosComplementaresUnidadeEnsino(String unidadeEnsino, Short ano, Byte periodo);

	public List<Ly_fl_curso_periodo> listarDadosComplementaresCurso(String curso, Short ano, Byte periodo);

	public List<DataMap> listarFlexFields(String tabela);

	/**
	 * Accepts a DataMap, such as one element of the listarFlexFields result, and returns a String.
	 */
	public String verificaSQLListaValoresEhCombo(DataMap flexField);

	public List<DataMap> executaSQL(String sql);

	/**
	 * The current fields come first and the new fields second here and in
	 * alterarDadosComplementaresCurso. Several alterar methods further down use the opposite
	 * order.
	 */
	public void alterarDadosComplementaresUnidadeEnsino(
	        Ly_fl_unidade_periodo camposAtuais,
	        Ly_fl_unidade_periodo novosCampos);

	public void alterarDadosComplementaresCurso(Ly_fl_curso_periodo camposAtuais, Ly_fl_curso_periodo novosCampos);

	public void inserirDadosComplementaresUnidadeEnsino(Ly_fl_unidade_periodo campos);

	public void inserirDadosComplementaresCurso(Ly_fl_curso_periodo campos);

	public void excluirDadosComplementaresUnidadeEnsino(Ly_fl_unidade_periodo campos);

	public void excluirDadosComplementaresCurso(Ly_fl_curso_periodo campos);

	/**
	 * Returns one DataMap rather than a list, keyed by year, period and subperiod.
	 */
	public DataMap listarDadosSubperiodo(Short ano, Byte periodo, Byte subperiodo);

	/**
	 * Overloaded with the next method. Java picks the version by argument count and types: seven
	 * filter values here, or a name with QueryAttributes there.
	 */
	public List<DataMap> listarAlunosAtivosSecretaria(
	        String codCurso,
	        String codTurno,
	        String codCurriculo,
	        Short serie,
	        String codFaculdade,
	        String codUnidadeFisica,
	        String turmaPref);

	public List<DataMap> listarAlunosAtivosSecretaria(String nomeAluno, QueryAttributes queryAttributes);

	public String obterNomeDaUnidadeEnsino(String codUnidadeEnsino);

	public Ly_unidade_ensino obterUnidadeEnsinoVwFaculdade(String codUnidadeEns);

	/**
	 * Returns the Ly_unidade_ensino after insertion, so callers can hold the returned instance
	 * instead of the one passed in.
	 */
	public Ly_unidade_ensino incluirUnidadeEnsino(Ly_unidade_ensino unidade);

	/**
	 * The new unit comes first and the current unit second, which is the reverse of
	 * alterarDadosComplementaresUnidadeEnsino.
	 */
	public Ly_unidade_ensino alterarUnidadeEnsino(Ly_unidade_ensino unidade, Ly_unidade_ensino unidadeAtual);

	public void removerUnidadeEnsino(Ly_unidade_ensino unidade);

	public String obterNomeDaUnidadeFisica(String codUnidadeFisica);

	public List<DataMap> listarAnoPorData(Date dataInicio, Date dataFim);

	/**
	 * Takes the same Date range as listarAnoPorData plus a Short year, so a year taken from that
	 * result can narrow this query.
	 */
	public List<DataMap> listarPeriodosPorData(Date dataInicio, Date dataFim, Short ano);

	/**
	 * Overloads the five-argument listarDependencias further down, which returns typed
	 * Ly_dependencia objects. This version returns DataMap rows and takes a Boolean somenteAtivas
	 * instead of the String ativaInativaTodas.
	 */
	public List<DataMap> listarDependencias(String codFaculdade, Boolean somenteAtivas, String tipo);

	public String obterDescricaoDaDependencia(String codFaculdade, String codDependencia);

	public String obterMnemonicoDaUnidadeFisica(String codUnidadeFisica);

	public String obterCodigoDoCentroCusto(String idCentroCusto);

	public String obterDescricaoDoCentroCusto(String idCentroCusto);

	public List<DataMap> listarCentrosCustoParaSearchBox(String idCentroCusto, String descricaoCentroCusto);

	/**
	 * A subperiod description can be obtained here by year, period and subperiod, or by the next
	 * method using a Long gradeId and subperiod.
	 */
	public String obterDescricaoDoSuperiodoLetivo(Short ano, Byte periodo, Byte subperiodo);

	public String obterDescricaoDoSuperiodoLetivoDaTurmaSerie(Long gradeId, Byte subperiodo);

	/**
	 * Combines both subperiod keys: year and period together with the Long gradeId.
	 */
	public List<DataMap> listarSubperiodosParaDropdown(Short ano, Byte periodo, Long gradeId);

	/**
	 * Overloaded further down with an (idFaculdade, idCurso) variant that returns the same
	 * Ly_opcoes type.
	 */
	public Ly_opcoes obterOpcoes();

	public List<DataMap> listarAnosLetivosSecretaria();

	public List<DataMap> listarPeriodosLetivosSecretaria(Short ano);

	public String obterCodigoDescricaoDoPeriodoLetivo(Short ano, Byte periodo);

	/**
	 * Returns both dates in one DataMap, keyed by the same Short and Byte pair as the period
	 * lookups.
	 */
	public DataMap obterDataInicioEFimPeriodoLetivo(Short ano, Byte semestre);

	/**
	 * The weekday is a Byte and the range is two Dates; the units are passed as String codes.
	 */
	public List<DataMap> listarHorarioOperacional(
	        String codigoUnidadeEnsino,
	        String codigoFaculdade,
	        Byte diaSemana,
	        Short ano,
	        Date dtInicio,
	        Date dtTermino);

	/**
	 * Takes a Long gradeId, the same key type as obterDescricaoDoSuperiodoLetivoDaTurmaSerie, plus
	 * a String user.
	 */
	public void removerHorariosDaTurmaSerie(Long gradeId, String usuario);

	public List<DataMap> listarTiposCursos();

	/**
	 * Takes fourteen positional values: thirteen Strings and one BigDecimal renda in thirteenth
	 * place.
	 */
	public void enviarEmailIngresso(
	        String email,
	        String nome,
	        String telefone,
	        String cursosInteresse,
	        String unidadeEnsino,
	        String faculdade,
	        String turno,
	        String cidade,
	        String estado,
	        String cep,
	        String endereco,
	        String numero,
	        BigDecimal renda,
	        String informacao);

	public Ly_opcoes obterOpcoes(String idFaculdade, String idCurso);

	public List<DataMap> listarFuncoes();

	public List<DataMap> buscarCargos(String codCargo, String descricao);

	public List<DataMap> listarEmpresas(String empresa, String nome);

	public List<DataMap> listarProvaInst();

	/**
	 * Has exactly the same ten parameters as atualizaListaAluno; the two differ only in returning
	 * typed Ly_prova_institucional objects instead of DataMap rows.
	 */
	public List<Ly_prova_institucional> buscarAlunoProvaInst(
	        String aluno,
	        String curso,
	        String turno,
	        String curriculo,
	        String prova,
	        Short serie,
	        Boolean apenasAtivo,
	        String turma,
	        Short ano,
	        Byte periodo);

	public List<DataMap> atualizaListaAluno(
	        String aluno,
	        String curso,
	        String turno,
	        String curriculo,
	        String prova,
	        Short serie,
	        Boolean apenasAtivo,
	        String turma,
	        Short ano,
	        Byte periodo);

	/**
	 * Unlike most alterar methods, this takes the stored instance first and the new one second,
	 * and returns nothing.
	 */
	public void updateProvaInst(Ly_prova_institucional provaBD, Ly_prova_institucional provaNova);

	public void deleteProvaInst(Ly_prova_institucional prova);

	public List<DataMap> listarFaculdadeDependencia();

	public List<DataMap> listarDependenciaFaculdade(String faculdade);

	public List<DataMap> listarServicosDisponiveisNaInstituicaoPgtoPreExecucao();

	public DataMap buscaTipoCurso(String tipoCurso);

	/**
	 * Resolved apart from the three-argument listarDependencias by its five parameters. The
	 * activity filter here is the String ativaInativaTodas rather than a Boolean.
	 */
	public List<Ly_dependencia> listarDependencias(
	        String faculdade,
	        String dependencia,
	        String tipo,
	        String ativaInativaTodas,
	        QueryAttributes queryAttributes);

	public List<Ly_recurso_dependencia> listarRecursosDependecia(String faculdade, String dependencia);

	public Ly_dependencia incluirDependencia(Ly_dependencia dependencia);

	/**
	 * The new dependency comes first and the current one second; alterarRecursoDependencia follows
	 * the same order.
	 */
	public Ly_dependencia alterarDependencia(Ly_dependencia dependencia, Ly_dependencia dependenciaAtual);

	public void removerDependencia(Ly_dependencia dependencia);

	public Ly_recurso_dependencia incluirRecursoDependencia(Ly_recurso_dependencia recursoDep);

	public Ly_recurso_dependencia alterarRecursoDependencia(
	        Ly_recurso_dependencia recursoDep,
	        Ly_recurso_dependencia recursoDepAtual);

	public void removerRecursoDependencia(Ly_recurso_dependencia recursoDep);

	/**
	 * The last argument is a String array of dependency codes, next to the single dependencia
	 * String filter.
	 */
	public List<DataMap> listarAgendasDependencias(
	        String unidadeFisica,
	        String turno,
	        String dependencia,
	        Date dataInicial,
	        String tipoDepend,
	        Boolean somenteAtivas,
	        String[] listaDependencias);

	public List<DataMap> listarUnidadeFisicasSearch(String nomeFaculdade);

	public DataMap getUnidadeFisicasSearch(String faculdade);

	/**
	 * Takes a student, a year and period, a class, a subject and a Date range with a reason, and
	 * returns nothing.
	 */
	public void abonarFaltas(
	        String codigoAluno,
	        Short anoLetivo,
	        Byte periodoLetivo,
	        String turmaSerieDetail,
	        String codigoDisciplina,
	        Date dataInicioJustificativa,
	        Date dataFinalJustificativa,
	        String motivo);

	public List<Ly_auxturma_aluno> listarAlunosAux(
	        String auxiliar,
	        Short ano,
	        Byte semestre,
	        String disciplina,
	        String turma,
	        QueryAttributes queryAttributes);

	public void incluirAuxturmaAluno(Ly_auxturma_aluno aux);

	/**
	 * The current record comes first and the new one second, the reverse of alterarUnidadeEnsino.
	 */
	public void alterarAuxturmaAluno(Ly_auxturma_aluno auxAtual, Ly_auxturma_aluno aux);

	public void removerAuxturmaAluno(Ly_auxturma_aluno auxAtual);

	public List<Ly_centro_de_custo> listarCentroDeCusto(String centroCusto, String natureza, String filtroAtivo);

	/**
	 * These three view queries take the year as a String, while most other methods use a Short.
	 */
	public List<DataMap> listarCursoAtivoVW(String idade, QueryAttributes queryAttributes);

	public List<DataMap> listarSerieCursoAtivoVW(String ano, QueryAttributes queryAttributes);

	public List<DataMap> listarTurmaCursoAtivoVW(String faculdade, String ano, String periodo, QueryAttributes queryAttributes);

	/**
	 * Here the grade id is a String gradeID, unlike the Long gradeId parameters elsewhere.
	 */
	public List<DataMap> listarMateriasTurma(String gradeID, QueryAttributes queryAttributes);

	public List<DataMap> listarFaculdadeVW(String faculdade, String nome);

	public DataMap obterFaculdadeVW(String faculdade);

	/**
	 * A distinct method from the listarDependencias overloads: it filters by description and an
	 * Integer numeroAlunos.
	 */
	public List<Ly_dependencia> listarDependencia(String faculdade, String dependencia, String descricao, Integer numeroAlunos);

	public List<DataMap> listarVwOutrasFaculdades(String outraFaculdade, String nome);

	public List<Ly_depto> listarDepto(String codUnidadeEns);

	public Ly_depto incluirDepto(Ly_depto departamento);

	/**
	 * The current department comes first and the new one second. alterarImgDepto below uses the
	 * reverse order.
	 */
	public Ly_depto alterarDepto(Ly_depto deptoAtual, Ly_depto depto);

	public void removerDepto(Ly_depto departamento);

	public Ly_img_depto obterImgDepto(String faculdade, String depto);

	public Ly_img_depto incluirImgDepto(Ly_img_depto imgDepto);

	public Ly_img_depto alterarImgDepto(Ly_img_depto imgDepto, Ly_img_depto imgDeptoAtual);

	public void removerImgDepto(Ly_img_depto imgDepto);

	public List<Ly_codcomposicao_aluno> listarCodComposicaoAluno(String unidade);

	public Ly_codcomposicao_aluno incluirCodComposicaoAluno(Ly_codcomposicao_aluno comp);

	public Ly_codcomposicao_aluno alterarCodComposicaoAluno(
	        Ly_codcomposicao_aluno comp,
	        Ly_codcomposicao_aluno compAtual);

	public void removerCodComposicaoAluno(Ly_codcomposicao_aluno comp);

	public List<Ly_conveniada> listarConveniada(String unidadeEnsino);

	public Ly_conveniada incluirConveniada(Ly_conveniada convenio);

	/**
	 * In this method and every alterar method through alterarUnidadeFisica, the new record comes
	 * first and the current record second.
	 */
	public Ly_conveniada alterarConveniada(Ly_conveniada convenio, Ly_conveniada convenioAtual);

	public void removerConveniada(Ly_conveniada convenio);

	public List<Ly_tipo_conveniado> listarTipoConveniado(String tipo, String descricao);

	public List<Ly_conveniada_servicos> listarConveniadaServicos(String unidadeEnsino);

	public Ly_conveniada_servicos incluirConveniadaServicos(Ly_conveniada_servicos convenioServico);

	public Ly_conveniada_servicos alterarConveniadaServicos(
	        Ly_conveniada_servicos convenioServico,
	        Ly_conveniada_servicos convenioServicoAtual);

	public void removerConveniadaServicos(Ly_conveniada_servicos convenioServico);

	public List<Ly_conveniada_contatos> listarConveniadaContatos(String unidadeEnsino);

	public Ly_conveniada_contatos incluirConveniadaContatos(Ly_conveniada_contatos convenioContato);

	public Ly_conveniada_contatos alterarConveniadaContatos(
	        Ly_conveniada_contatos convenioContato,
	        Ly_conveniada_contatos convenioContatoAtual);

	public void removerConveniadaContatos(Ly_conveniada_contatos convenioContato);

	public List<Ly_dados_serasa> listarDadosSerasa(String unidadeEns);

	public Ly_dados_serasa incluirDadosSerasa(Ly_dados_serasa serasa);

	public Ly_dados_serasa alterarDadosSerasa(Ly_dados_serasa serasa, Ly_dados_serasa serasaAtual);

	public void removerDadosSerasa(Ly_dados_serasa serasa);

	public List<Ly_grupo_unid_ens> listarGrupoUnidEns();

	public Ly_grupo_unid_ens incluirGrupoUnidEns(Ly_grupo_unid_ens grupo);

	public Ly_grupo_unid_ens alterarGrupoUnidEns(Ly_grupo_unid_ens grupo, Ly_grupo_unid_ens grupoAtual);

	public void removerGrupoUnidEns(Ly_grupo_unid_ens grupo);

	public List<Ly_grupo_unid_fis> listarGrupoUnidFis();

	public Ly_grupo_unid_fis incluirGrupoUnidFis(Ly_grupo_unid_fis grupo);

	public Ly_grupo_unid_fis alterarGrupoUnidFis(Ly_grupo_unid_fis grupo, Ly_grupo_unid_fis grupoAtual);

	public void removerGrupoUnidFis(Ly_grupo_unid_fis grupo);

	public List<Ly_mantenedora> listarMantenedora(String mantenedora, String nome);

	public Ly_mantenedora incluirMantenedora(Ly_mantenedora mantenedora);

	public Ly_mantenedora alterarMantenedora(Ly_mantenedora mantenedora, Ly_mantenedora mantenedoraAtual);

	public void removerMantenedora(Ly_mantenedora mantenedora);

	public List<Ly_marca> listarMarca();

	public Ly_marca incluirMarca(Ly_marca marca);

	public Ly_marca alterarMarca(Ly_marca marca, Ly_marca marcaAtual);

	public void removerMarca(Ly_marca marca);

	public List<Ly_tipo_dependencia> listarTiposDependencia();

	public Ly_tipo_dependencia incluirTipoDependencia(Ly_tipo_dependencia depen);

	public Ly_tipo_dependencia alterarTipoDependencia(Ly_tipo_dependencia depen, Ly_tipo_dependencia depenAtual);

	public void removerTipoDependencia(Ly_tipo_dependencia depen);

	public List<Ly_unidades_associadas> listarUnidadesAssociadas(String unidEnsino, String unidFisica);

	public Ly_unidades_associadas incluirUnidadesAssociadas(Ly_unidades_associadas unidadeAssociada);

	public Ly_unidades_associadas alterarUnidadesAssociadas(
	        Ly_unidades_associadas unidadeAssociada,
	        Ly_unidades_associadas unidadeAssociadaAtual);

	public void removerUnidadesAssociadas(Ly_unidades_associadas unidadeAssociada);

	public List<Ly_logo_imagem> listarLogoImage(String unidadeCodigo, String nome);

	public List<DataMap> listarVwFaculdadeUnidadeEnsino(String faculdade, String nomeUnidadeEnsino);

	public List<DataMap> listarVwFaculdadeUnidadeEnsinoSemEnsino(String faculdade, String nomeUnidadeEnsino);

	public List<DataMap> listarVwFaculdadeFisica(String faculdade, String nomeUnidadeFisica);

	public List<DataMap> listarVwUnidadeFisica(String faculdade, String nome);

	public List<Ly_unidade_fisica> listarUnidadeFisica(String unidFisica);

	public Ly_unidade_fisica incluirUnidadeFisica(Ly_unidade_fisica unidade);

	public Ly_unidade_fisica alterarUnidadeFisica(Ly_unidade_fisica unidade, Ly_unidade_fisica unidadeAtual);

	public void removerUnidadeFisica(Ly_unidade_fisica unidade);

	/**
	 * Overloads the no-argument listarGrupoUnidFis with group and description filters; both return
	 * Ly_grupo_unid_fis lists.
	 */
	public List<Ly_grupo_unid_fis> listarGrupoUnidFis(String grupo, String descricao);

	/**
	 * The teacher filter is a Long, while the unit filters are Strings.
	 */
	public List<DataMap> buscaUnidadesEnsinoPorDocente(
	        String codUnidadeEnsino,
	        String nomeUnidadeEnsino,
	        Long docente);

	public List<DataMap> listarQuestionarios(
	        String tipo,
	        String questionario,
	        Date dataIni,
	        Date dataFim,
	        String aplicacao,
	        String aluno,
	        QueryAttributes queryAttributes);

	public List<DataMap> listarTiposQuestionario();

	public List<DataMap> listarQuestionarioDrp(String tipo);

	/**
	 * Uses the same Date range as listarQuestionarios with the questionnaire type and code, so
	 * these can feed the aplicacao filters of listarQuestionarios and
	 * listarRespostasQuestionarios.
	 */
	public List<DataMap> listarAplicacaoQuestionario(
	        Date dataIni,
	        Date dataFim,
	        String tipoquest,
	        String questionario);

	public List<DataMap> listarRespostasQuestionarios(
	        String tipo,
	        String questionario,
	        String aplicacao,
	        String aluno,
	        QueryAttributes queryAttributes);

	/**
	 * Returns a primitive int, so no null is possible, unlike the boxed Short years taken
	 * elsewhere.
	 */
	public int AnoAtual();

	public List<DataMap> listarUsuarioUnidade(String usuario);

	/**
	 * Inserting and removing user-unit links return nothing. alterarUsuarioUnidade takes the
	 * current link first and the new link second, and so does alterarUsuarioCursos.
	 */
	public void inserirUsuarioUnidade(Ly_usuario_unidade usuarioUnidade);

	public void removerUsuarioUnidade(Ly_usuario_unidade usuarioUnidade);

	public void alterarUsuarioUnidade(Ly_usuario_unidade usuarioUnidadeAtual, Ly_usuario_unidade usuarioUnidade);

	public List<DataMap> listarUsuarioCursos(String usuario);

	public List<DataMap> listarUsuarioCursosSrc(String curso, String nomeCurso);

	public void inserirUsuarioCursos(Ly_usuario_cursos usuarioCursos);

	public void removerUsuarioCursos(Ly_usuario_cursos usuarioCursos);

	public void alterarUsuarioCursos(Ly_usuario_cursos usuarioCursosAtual, Ly_usuario_cursos usuarioCursos);

	/**
	 * Returns a single DataMap, not a list, even though the name starts with listar.
	 */
	public DataMap listarOpcoesAcesso();
}
