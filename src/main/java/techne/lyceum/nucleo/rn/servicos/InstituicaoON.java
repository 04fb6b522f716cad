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

/**
 * Service contract for institution data: teaching and physical units, academic periods,
 * dependencies and related registers. Queries return rows as DataMap or as table records. Every
 * alterar method takes two records of the same type, and which position holds the current record
 * differs from method to method, so check the parameter names before each call.
 */
public interface InstituicaoON
{
	/**
	 * Eighteen positional String filters come before the code list. A swapped pair still compiles,
	 * so keep the declared order when adding or moving a filter.
	 */
	public List<DataMap> listarUnidadesEnsino(
	        String codigo,
	        String nome,
	        String codigoFaculdade,
	        String codigoCentro,
	        String codigoDepto,
	        String situacao,
	        String tipo,
	        String codigoMantenedora,
	        String codigoMarca,
	        String cidade,
	        String estado,
	        String cep,
	        String telefone,
	        String email,
	        String site,
	        String cnpj,
	        String inscricao,
	        String codigoUnidadeFisica,
	        List<String> codigos);

	/**
	 * Ten positional String filters; the compiler cannot catch two of them exchanged.
	 */
	public List<DataMap> listarUnidadesFisicas(
	        String codigo,
	        String nome,
	        String codigoGrupo,
	        String situacao,
	        String cidade,
	        String estado,
	        String cep,
	        String bairro,
	        String logradouro,
	        String numero);

	/**
	 * Year is a Short and period a Byte throughout this contract. Wrappers do not convert into
	 * each other, and an int argument is not narrowed in a call, so an int or Short period needs
	 * an explicit cast to byte.
	 */
	public List<DataMap> listarSubperiodosLetivos(Short ano, Byte periodo);

	public List<DataMap> listarPeriodosLetivos(Short ano);

	public List<DataMap> listarPeriodosLetivosApenasCodigos(Short ano);

	public List<DataMap> listarAnosLetivos();

	public List<DataMap> listarTurnos();

	public List<DataMap> listarInstituicoes(
	        String codigo,
	        String nome,
	        String cnpj,
	        String cidade,
	        String estado,
	        String situacao,
	        String tipo,
	        List<String> empresas,
	        String codigoMantenedora,
	        String codigoMarca,
	        QueryAttributes atributos);

	public List<DataMap> listarAnoEPeriodoLetivos();

	public Ly_periodo_letivo obterDadosDoPeriodoLetivo(Short ano, Byte periodo);

	public List<DataMap> listarInstituicoesTodas(String codigo, String nome, QueryAttributes atributos);

	public List<DataMap> listarTipoInstituicao();

	public List<DataMap> buscaUnidadesFisicas(String nomeFisica, String cidade);

	public List<DataMap> buscaUnidadesResposaveis(String nomeResponsavel, String cidade);

	public List<DataMap> buscaUnidadesEnsinoSecretaria(String nomeResponsavel, String cidade);

	public List<DataMap> buscaUnidadesEnsino(String nomeResponsavel, String cidade);

	public List<DataMap> listarInstituicoesAluno(String nomeAluno);

	public List<DataMap> listarAnoPorCursoAtivo(
	        String codigoAluno,
	        String codigoUnidade,
	        String codigoFaculdade,
	        String codigoCurso,
	        String codigoGrade);

	public List<DataMap> listarPeriodoPorCursoAtivo(
	        String codigoAluno,
	        String codigoUnidade,
	        String codigoFaculdade,
	        String codigoCurso,
	        Short ano,
	        String codigoGrade);

	public List<DataMap> listarSubperiodoTurmaGrade(
	        String codigoAluno,
	        String codigoUnidade,
	        String codigoFaculdade,
	        String codigoCurso,
	        Short ano,
	        Byte periodo,
	        String codigoGrade);

	public List<DataMap> listaFaculdades(String codigoUnidade, String codigoBusca);

	public List<DataMap> listaFaculdadesTodas(String codigoUnidade, String codigoBusca);

	/**
	 * subperiodo is a Short here and in the next two methods, but a Byte in listarDadosSubperiodo
	 * and the other subperiod methods. A Byte value has to be converted before it can be passed
	 * here.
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

	public List<DataMap> listarDisciplinasGradesSeries(
	        Short ano,
	        Byte periodo,
	        String codigoUnidade,
	        String codigoFaculdade,
	        String codigoCurso,
	        String codigoGradeCurricular,
	        String codigoSerie,
	        String codigoTurma,
	        String codigoDisciplina,
	        Short subperiodo);

	public List<DataMap> listarAlunosAviso(
	        Short ano,
	        Byte periodo,
	        String codigoUnidade,
	        String codigoFaculdade,
	        String codigoCurso,
	        String codigoGradeCurricular,
	        String codigoSerie,
	        String codigoTurma,
	        Short subperiodo,
	        String codigorDisciplina);

	public List<Ly_fl_unidade_periodo> listarDadosComplementaresUnidadeEnsino(String codigoUnidadeEnsino, Short ano, Byte periodo);

	public List<Ly_fl_curso_periodo> listarDadosComplementaresCurso(String codigoCurso, Short ano, Byte periodo);

	public List<DataMap> listarFlexFields(String entidade);

	public String verificaSQLListaValoresEhCombo(DataMap ff);

	public List<DataMap> executaSQL(String sql);

	/**
	 * Current values come first and new values second. Both have the same type, so a swap still
	 * compiles.
	 */
	public void alterarDadosComplementaresUnidadeEnsino(
	        Ly_fl_unidade_periodo camposAtuais,
	        Ly_fl_unidade_periodo novosCampos);

	/**
	 * Same order as the unit version: current record first.
	 */
	public void alterarDadosComplementaresCurso(Ly_fl_curso_periodo camposAtuais, Ly_fl_curso_periodo novosCampos);

	public void inserirDadosComplementaresUnidadeEnsino(Ly_fl_unidade_periodo campos);

	public void inserirDadosComplementaresCurso(Ly_fl_curso_periodo campos);

	public void excluirDadosComplementaresUnidadeEnsino(Ly_fl_unidade_periodo campos);

	public void excluirDadosComplementaresCurso(Ly_fl_curso_periodo campos);

	public DataMap listarDadosSubperiodo(Short ano, Byte periodo, Byte subperiodo);

	/**
	 * This overload is chosen by arity. The seven-argument form filters by unit, faculty, course,
	 * year, series and discipline; the two-argument form takes only the name plus query
	 * attributes.
	 */
	public List<DataMap> listarAlunosAtivosSecretaria(
	        String unidadeEnsinoCodigo,
	        String faculdadeCodigo,
	        String cursoCodigo,
	        Short ano,
	        String serieCodigo,
	        String disciplinaCodigo,
	        String nomeAluno);

	public List<DataMap> listarAlunosAtivosSecretaria(String nomeAluno, QueryAttributes atributos);

	public String obterNomeDaUnidadeEnsino(String codigo);

	public Ly_unidade_ensino obterUnidadeEnsinoVwFaculdade(String codigo);

	public Ly_unidade_ensino incluirUnidadeEnsino(Ly_unidade_ensino unidade);

	/**
	 * Here the new record comes first and the current one second, the reverse of
	 * alterarDadosComplementaresUnidadeEnsino. The same order holds for the dependency, resource,
	 * department image, composition code, conveniada, group, mantenedora, marca, dependency type,
	 * associated unit and physical unit methods.
	 */
	public Ly_unidade_ensino alterarUnidadeEnsino(Ly_unidade_ensino unidade, Ly_unidade_ensino unidadeAtual);

	public void removerUnidadeEnsino(Ly_unidade_ensino unidade);

	public String obterNomeDaUnidadeFisica(String codigo);

	public List<DataMap> listarAnoPorData(Date inicio, Date fim);

	public List<DataMap> listarPeriodosPorData(Date inicio, Date fim, Short ano);

	/**
	 * Two overloads share this name with different return types. This three-argument form yields
	 * DataMap rows and the five-argument form yields Ly_dependencia records. listarDependencia, in
	 * the singular, is a separate method with its own filters.
	 */
	public List<DataMap> listarDependencias(String codigoUnidadeEnsino, Boolean recurso, String tipo);

	public String obterDescricaoDaDependencia(String codigoUnidadeEnsino, String codigoDependencia);

	public String obterMnemonicoDaUnidadeFisica(String codigoFisica);

	public String obterCodigoDoCentroCusto(String codigo);

	public String obterDescricaoDoCentroCusto(String codigo);

	public List<DataMap> listarCentrosCustoParaSearchBox(String filtro, String situacao);

	public String obterDescricaoDoSuperiodoLetivo(Short ano, Byte periodoLetivo, Byte subperiodoLetivo);

	public String obterDescricaoDoSuperiodoLetivoDaTurmaSerie(Long codigoTurmaSerie, Byte subperiodoLetivo);

	public List<DataMap> listarSubperiodosParaDropdown(Short ano, Byte periodoLetivo, Long codigoTurmaSerie);

	/**
	 * Overloaded: with no arguments, or scoped by unit and faculty code.
	 */
	public Ly_opcoes obterOpcoes();

	public List<DataMap> listarAnosLetivosSecretaria();

	public List<DataMap> listarPeriodosLetivosSecretaria(Short ano);

	public String obterCodigoDescricaoDoPeriodoLetivo(Short ano, Byte periodo);

	public DataMap obterDataInicioEFimPeriodoLetivo(Short anoLetivo, Byte periodoLetivo);

	/**
	 * dtInicio and dtTermino are adjacent Date parameters, so passing them reversed still
	 * compiles.
	 */
	public List<DataMap> listarHorarioOperacional(
	        String codigoUnidadeEnsino,
	        String codigoFaculdade,
	        Byte diaSemana,
	        Short ano,
	        Date dtInicio,
	        Date dtTermino);

	public void removerHorariosDaTurmaSerie(Long codigo, String codigoUnidadeEnsino);

	public List<DataMap> listarTiposCursos();

	/**
	 * Thirteen Strings and one BigDecimal, all positional. Only renda is type-checked against its
	 * neighbours.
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

	public Ly_opcoes obterOpcoes(String codigoUnidadeEnsino, String codigoFaculdade);

	public List<DataMap> listarFuncoes();

	public List<DataMap> buscarCargos(String codigoUnidadeFisica, String nome);

	public List<DataMap> listarEmpresas(String codigoUnidadeFisica, String nome);

	public List<DataMap> listarProvaInst();

	/**
	 * buscarAlunoProvaInst and atualizaListaAluno take the same ten parameters in the same order
	 * but return different types: records here, DataMap rows there.
	 */
	public List<Ly_prova_institucional> buscarAlunoProvaInst(
	        String codigoUnidadeEnsino,
	        String codigoFaculdade,
	        String codigoCurso,
	        String codigoSerie,
	        String codigoAluno,
	        Short ano,
	        Boolean excetoVinculados,
	        String nome,
	        Short codprova,
	        Byte subperiodo);

	public List<DataMap> atualizaListaAluno(
	        String codigoUnidadeEnsino,
	        String codigoFaculdade,
	        String codigoCurso,
	        String codigoSerie,
	        String codigoAluno,
	        Short ano,
	        Boolean excetoVinculados,
	        String nome,
	        Short codprova,
	        Byte subperiodo);

	/**
	 * The stored record (provaBD) comes first and the new one second.
	 */
	public void updateProvaInst(Ly_prova_institucional provaBD, Ly_prova_institucional provaNova);

	public void deleteProvaInst(Ly_prova_institucional prova);

	public List<DataMap> listarFaculdadeDependencia();

	public List<DataMap> listarDependenciaFaculdade(String codigoFaculdade);

	public List<DataMap> listarServicosDisponiveisNaInstituicaoPgtoPreExecucao();

	public DataMap buscaTipoCurso(String nome);

	/**
	 * This five-argument overload returns typed records, while the three-argument
	 * listarDependencias returns DataMap rows.
	 */
	public List<Ly_dependencia> listarDependencias(
	        String codigoUnidadeEnsino,
	        String codigoFaculdade,
	        String blocoDependecia,
	        String usada,
	        QueryAttributes atributos);

	public List<Ly_recurso_dependencia> listarRecursosDependecia(String codigoDependencia, String codigoUnidadeEnsino);

	public Ly_dependencia incluirDependencia(Ly_dependencia dependencia);

	public Ly_dependencia alterarDependencia(Ly_dependencia dependencia, Ly_dependencia dependenciaAtual);

	public void removerDependencia(Ly_dependencia dependencia);

	public Ly_recurso_dependencia incluirRecursoDependencia(Ly_recurso_dependencia recursoDep);

	public Ly_recurso_dependencia alterarRecursoDependencia(
	        Ly_recurso_dependencia recursoDep,
	        Ly_recurso_dependencia recursoDepAtual);

	public void removerRecursoDependencia(Ly_recurso_dependencia recursoDep);

	public List<DataMap> listarAgendasDependencias(
	        String codigoUnidadeEnsino,
	        String codigoFaculdade,
	        String codigoDependencia,
	        Date data,
	        String tipoReposicao,
	        Boolean apenasAgendas,
	        String[] codigosProfessores);

	public List<DataMap> listarUnidadeFisicasSearch(String filtro);

	public DataMap getUnidadeFisicasSearch(String codigo);

	/**
	 * dataInicioJustificativa and dataFinalJustificativa are adjacent Dates. Keep the start before
	 * the end, because a swap still compiles.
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
	        String codigoUnidadeEnsino,
	        Short ano,
	        Byte periodo,
	        String turma,
	        String codigoAluno,
	        QueryAttributes atributos);

	public void incluirAuxturmaAluno(Ly_auxturma_aluno aux);

	/**
	 * Current record first here, as in alterarDepto, alterarUsuarioUnidade and
	 * alterarUsuarioCursos, and unlike alterarUnidadeEnsino.
	 */
	public void alterarAuxturmaAluno(Ly_auxturma_aluno auxAtual, Ly_auxturma_aluno aux);

	public void removerAuxturmaAluno(Ly_auxturma_aluno auxAtual);

	public List<Ly_centro_de_custo> listarCentroDeCusto(String filtro, String filtroDescricao, String filtroAtivo);

	/**
	 * In these VW listings the year and age arrive as String, while elsewhere the year is a Short,
	 * so convert before calling.
	 */
	public List<DataMap> listarCursoAtivoVW(String idade, QueryAttributes atributo);

	public List<DataMap> listarSerieCursoAtivoVW(String ano, QueryAttributes atributo);

	public List<DataMap> listarTurmaCursoAtivoVW(String faculdade, String idade, String ano, QueryAttributes atributo);

	public List<DataMap> listarMateriasTurma(String turma, QueryAttributes atributo);

	public List<DataMap> listarFaculdadeVW(String unidade, String situacao);

	public DataMap obterFaculdadeVW(String codigo);

	public List<Ly_dependencia> listarDependencia(String bloco, String tipo, String ativa, Integer ordem);

	public List<DataMap> listarVwOutrasFaculdades(String codigoUnidadeEnsino, String filtro);

	public List<Ly_depto> listarDepto(String filtro);

	public Ly_depto incluirDepto(Ly_depto departamento);

	/**
	 * Current department first and new one second, the reverse of alterarImgDepto just below.
	 */
	public Ly_depto alterarDepto(Ly_depto deptoAtual, Ly_depto depto);

	public void removerDepto(Ly_depto departamento);

	public Ly_img_depto obterImgDepto(String idDepto, String dptoUnidade);

	public Ly_img_depto incluirImgDepto(Ly_img_depto imgDepto);

	public Ly_img_depto alterarImgDepto(Ly_img_depto imgDepto, Ly_img_depto imgDeptoAtual);

	public void removerImgDepto(Ly_img_depto imgDepto);

	public List<Ly_codcomposicao_aluno> listarCodComposicaoAluno(String nome);

	public Ly_codcomposicao_aluno incluirCodComposicaoAluno(Ly_codcomposicao_aluno comp);

	public Ly_codcomposicao_aluno alterarCodComposicaoAluno(
	        Ly_codcomposicao_aluno comp,
	        Ly_codcomposicao_aluno compAtual);

	public void removerCodComposicaoAluno(Ly_codcomposicao_aluno comp);

	public List<Ly_conveniada> listarConveniada(String filtroUnidade);

	public Ly_conveniada incluirConveniada(Ly_conveniada convenio);

	public Ly_conveniada alterarConveniada(Ly_conveniada convenio, Ly_conveniada convenioAtual);

	public void removerConveniada(Ly_conveniada convenio);

	public List<Ly_tipo_conveniado> listarTipoConveniado(String filtroTipoUnidade, String textoFiltro);

	public List<Ly_conveniada_servicos> listarConveniadaServicos(String codigoMae);

	public Ly_conveniada_servicos incluirConveniadaServicos(Ly_conveniada_servicos convenioServico);

	public Ly_conveniada_servicos alterarConveniadaServicos(
	        Ly_conveniada_servicos convenioServico,
	        Ly_conveniada_servicos convenioServicoAtual);

	public void removerConveniadaServicos(Ly_conveniada_servicos convenioServico);

	public List<Ly_conveniada_contatos> listarConveniadaContatos(String codigoMae);

	public Ly_conveniada_contatos incluirConveniadaContatos(Ly_conveniada_contatos convenioContato);

	public Ly_conveniada_contatos alterarConveniadaContatos(
	        Ly_conveniada_contatos convenioContato,
	        Ly_conveniada_contatos convenioContatoAtual);

	public void removerConveniadaContatos(Ly_conveniada_contatos convenioContato);

	public List<Ly_dados_serasa> listarDadosSerasa(String codigoMae);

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

	public List<Ly_mantenedora> listarMantenedora(String filtroCodigo, String filtroDescricao);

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

	public List<Ly_unidades_associadas> listarUnidadesAssociadas(String codigo, String unidadeAssociada);

	public Ly_unidades_associadas incluirUnidadesAssociadas(Ly_unidades_associadas unidadeAssociada);

	public Ly_unidades_associadas alterarUnidadesAssociadas(
	        Ly_unidades_associadas unidadeAssociada,
	        Ly_unidades_associadas unidadeAssociadaAtual);

	public void removerUnidadesAssociadas(Ly_unidades_associadas unidadeAssociada);

	public List<Ly_logo_imagem> listarLogoImage(String unidadeCodigo, String faculdadeCodigo);

	public List<DataMap> listarVwFaculdadeUnidadeEnsino(String codigoUnidadeEnsino, String filtro);

	public List<DataMap> listarVwFaculdadeUnidadeEnsinoSemEnsino(String codigoUnidadeEnsino, String filtro);

	public List<DataMap> listarVwFaculdadeFisica(String codigoUnidadeEnsino, String filtro);

	public List<DataMap> listarVwUnidadeFisica(String codigoUnidadeEnsino, String filtro);

	public List<Ly_unidade_fisica> listarUnidadeFisica(String filtro);

	public Ly_unidade_fisica incluirUnidadeFisica(Ly_unidade_fisica unidade);

	public Ly_unidade_fisica alterarUnidadeFisica(Ly_unidade_fisica unidade, Ly_unidade_fisica unidadeAtual);

	public void removerUnidadeFisica(Ly_unidade_fisica unidade);

	/**
	 * Overload of the no-argument listarGrupoUnidFis that filters by code and description.
	 */
	public List<Ly_grupo_unid_fis> listarGrupoUnidFis(String filtroCodigo, String filtroDescricao);

	public List<DataMap> buscaUnidadesEnsinoPorDocente(
	        String instituicaoCodigo,
	        String faculdadeCodigo,
	        Long usuarioCodigo);

	public List<DataMap> listarQuestionarios(
	        String unidadeEnsinoCodigo,
	        String unidadeFaculdadeCodigo,
	        Date dataInicio,
	        Date dataFim,
	        String cursoCodigo,
	        String situacao,
	        QueryAttributes atributos);

	public List<DataMap> listarTiposQuestionario();

	public List<DataMap> listarQuestionarioDrp(String usuarioSeguranca);

	public List<DataMap> listarAplicacaoQuestionario(
	        Date dataInicioAplicacao,
	        Date dataFimAplicacao,
	        String questionarioCodigo,
	        String nomeAluno);

	public List<DataMap> listarRespostasQuestionarios(
	        String unidadeEnsinoCodigo,
	        String unidadeFaculdadeCodigo,
	        String cursoCodigo,
	        String questionarioCodigo,
	        QueryAttributes atributos);

	/**
	 * Returns a primitive int, while years elsewhere are Short. Narrowing to Short needs an
	 * explicit cast.
	 */
	public int AnoAtual();

	public List<DataMap> listarUsuarioUnidade(String codigoUsuario);

	public void inserirUsuarioUnidade(Ly_usuario_unidade usuarioUnidade);

	public void removerUsuarioUnidade(Ly_usuario_unidade usuarioUnidade);

	/**
	 * Current record first and new one second.
	 */
	public void alterarUsuarioUnidade(Ly_usuario_unidade usuarioUnidadeAtual, Ly_usuario_unidade usuarioUnidade);

	public List<DataMap> listarUsuarioCursos(String codigoUsuario);

	public List<DataMap> listarUsuarioCursosSrc(String codigoUsuario, String codigoCursoVWUnidadeFaculdadeCurso);

	public void inserirUsuarioCursos(Ly_usuario_cursos usuarioCursos);

	public void removerUsuarioCursos(Ly_usuario_cursos usuarioCursos);

	/**
	 * Current record first and new one second, as in alterarUsuarioUnidade.
	 */
	public void alterarUsuarioCursos(Ly_usuario_cursos usuarioCursosAtual, Ly_usuario_cursos usuarioCursos);

	public DataMap listarOpcoesAcesso();
}
