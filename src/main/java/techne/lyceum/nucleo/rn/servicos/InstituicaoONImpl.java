/*
 * Exposes one Spring service, registered as the bean instituicaoON, that implements the
 * InstituicaoON interface by forwarding each call to one of many injected services and DAOs. These
 * cover teaching units, physical units, academic years and periods, dependencies, partner
 * entities, questionnaires, and user-to-unit and user-to-course links. Most methods pass their
 * arguments through unchanged and return the collaborator's result as is. Several include and
 * alter methods cast the DAO's returned object back to the entity type. Beyond plain forwarding,
 * listarTurnos fixes its argument to null and obterFaculdadeVW reduces a list lookup to its first
 * row. Collaborators arrive through the constructor, one setter and field injection, so the
 * container must finish wiring the bean before any method is called.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.ServicoAgenda;
import techne.lyceum.nucleo.rn.ServicoAluno;
import techne.lyceum.nucleo.rn.ServicoAuxturmaAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoCargo;
import techne.lyceum.nucleo.rn.ServicoCentroDeCustoDAO;
import techne.lyceum.nucleo.rn.ServicoCodComposicaoAlunoDAO;
import techne.lyceum.nucleo.rn.ServicoConveniadaContatosDAO;
import techne.lyceum.nucleo.rn.ServicoConveniadaDAO;
import techne.lyceum.nucleo.rn.ServicoConveniadaServicosDAO;
import techne.lyceum.nucleo.rn.ServicoCurso;
import techne.lyceum.nucleo.rn.ServicoDadosSerasaDAO;
import techne.lyceum.nucleo.rn.ServicoDependenciaDAO;
import techne.lyceum.nucleo.rn.ServicoDeptoDAO;
import techne.lyceum.nucleo.rn.ServicoEstagioEmpresaDAO;
import techne.lyceum.nucleo.rn.ServicoFLCursoPeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoFLUnidadePeriodoDAO;
import techne.lyceum.nucleo.rn.ServicoFlexFields;
import techne.lyceum.nucleo.rn.ServicoFuncao;
import techne.lyceum.nucleo.rn.ServicoGrupoUnidEnsDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoUnidFisDAO;
import techne.lyceum.nucleo.rn.ServicoHorarios;
import techne.lyceum.nucleo.rn.ServicoImgDeptoDAO;
import techne.lyceum.nucleo.rn.ServicoIngresso;
import techne.lyceum.nucleo.rn.ServicoInstituicao;
import techne.lyceum.nucleo.rn.ServicoLogoImagemDAO;
import techne.lyceum.nucleo.rn.ServicoMantenedoraDAO;
import techne.lyceum.nucleo.rn.ServicoMarcaDAO;
import techne.lyceum.nucleo.rn.ServicoNotaDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoes;
import techne.lyceum.nucleo.rn.ServicoPeriodoLetivo;
import techne.lyceum.nucleo.rn.ServicoProvaInstitucionalDAO;
import techne.lyceum.nucleo.rn.ServicoQuestionario;
import techne.lyceum.nucleo.rn.ServicoRecursoDependenciaDAO;
import techne.lyceum.nucleo.rn.ServicoServicoOfertadoNaInstituicao;
import techne.lyceum.nucleo.rn.ServicoTipoConveniadoDAO;
import techne.lyceum.nucleo.rn.ServicoTipoDependenciaDAO;
import techne.lyceum.nucleo.rn.ServicoTurma;
import techne.lyceum.nucleo.rn.ServicoTurno;
import techne.lyceum.nucleo.rn.ServicoUnidadeEnsino;
import techne.lyceum.nucleo.rn.ServicoUnidadeEnsinoDAO;
import techne.lyceum.nucleo.rn.ServicoUnidadeFisica;
import techne.lyceum.nucleo.rn.ServicoUnidadeFisicaDAO;
import techne.lyceum.nucleo.rn.ServicoUnidadesAssociadasDAO;
import techne.lyceum.nucleo.rn.ServicoUsuarioCursosDAO;
import techne.lyceum.nucleo.rn.ServicoUsuarioUnidadeDAO;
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
 * The bean name in the annotation lets other beans look this class up by name. Callers that inject
 * by the InstituicaoON type receive this class whenever it is the single implementation of that
 * interface in the context.
 */
@Service("instituicaoON")
public class InstituicaoONImpl implements InstituicaoON {


    //<editor-fold defaultstate="collapsed" desc="DI">
    private ServicoUnidadeEnsino servicoUnidadeEnsino;

    /**
     * This field and the other un-annotated fields down to servicoIngresso are assigned only in
     * the constructor. Nothing reassigns them afterwards, so they keep the instances Spring passed
     * in for the lifetime of the bean.
     */
    private ServicoUnidadeFisica servicoUnidadeFisica;

    /**
     * All period-letivo lookups in this class use this one service: years, periods, subperiods,
     * dropdown lists, descriptions and date-range queries.
     */
    private ServicoPeriodoLetivo servicoPeriodoLetivo;

    private ServicoTurno servicoTurno;

    private ServicoInstituicao servicoInstituicao;

    private ServicoTurma servicoTurma;

    private ServicoAluno servicoAluno;

    /**
     * This field holds a DAO type even though its name lacks the DAO suffix. It backs listing,
     * inserting, altering and removing supplementary data keyed by teaching unit, year and period.
     */
    private ServicoFLUnidadePeriodoDAO servicoFLUnidadePeriodo;

    /**
     * This field is the course counterpart of servicoFLUnidadePeriodo. Its four operations mirror
     * that field's, keyed by course instead of teaching unit.
     */
    private ServicoFLCursoPeriodoDAO servicoFLCursoPeriodo;

    /**
     * This service answers the flex-field list and both SQL-related methods. executaSQL forwards
     * its raw string here without any inspection in this class.
     */
    private ServicoFlexFields servicoFlexFields;

    /**
     * The constructor does not set this field. It is filled only by setServicoCentroDeCustoDAO, so
     * the cost-centre methods rely on that setter having run.
     */
    private ServicoCentroDeCustoDAO servicoCentroDeCustoDAO;

    private ServicoIngresso servicoIngresso;

    /**
     * From here on, collaborators are injected straight into the fields after the constructor
     * returns. None of them can be used inside the constructor, which touches only its own
     * parameters.
     */
    @Autowired
    private ServicoFuncao servicoFuncao;

    @Autowired
    private ServicoCargo servicoCargo;

    @Autowired
    private ServicoEstagioEmpresaDAO servicoEstagioEmpresaDAO;

    @Autowired
    private ServicoRecursoDependenciaDAO servicoRecursoDependenciaDAO;

    @Autowired
    private ServicoTipoDependenciaDAO servicoTipoDependenciaDAO;

    @Autowired
    private ServicoQuestionario servicoQuestionario;

    @Autowired
    private ServicoOpcoes servicoOpcoes;

    @Autowired
    private ServicoHorarios servicoHorarios;

    /**
     * Teaching-unit CRUD, the name lookup and the view-based listings all use this DAO. The list
     * and search methods higher up go through servicoUnidadeEnsino instead.
     */
    @Autowired
    private ServicoUnidadeEnsinoDAO servicoUnidadeEnsinoDAO;

    @Autowired
    private ServicoAgenda servicoAgenda;

    @Autowired
    private ServicoCurso servicoCurso;

    @Autowired
    private ServicoServicoOfertadoNaInstituicao servicoServicoOfertadoNaInstituicao;

    @Autowired
    private ServicoNotaDAO servicoNotaDAO;

    @Autowired
    private ServicoAuxturmaAlunoDAO servicoAuxturmaAlunoDAO;

    @Autowired
    private ServicoGrupoUnidEnsDAO servicoGrupoUnidEnsDAO;

    @Autowired
    private ServicoMarcaDAO servicoMarcaDAO;

    @Autowired
    private ServicoMantenedoraDAO servicoMantenedoraDAO;

    @Autowired
    private ServicoDeptoDAO servicoDeptoDAO;

    @Autowired
    private ServicoImgDeptoDAO servicoImgDeptoDAO;

    @Autowired
    private ServicoCodComposicaoAlunoDAO servicoCodComposicaoAlunoDAO;

    @Autowired
    private ServicoConveniadaDAO servicoConveniadaDAO;

    @Autowired
    private ServicoTipoConveniadoDAO servicoTipoConveniadoDAO;

    @Autowired
    private ServicoConveniadaServicosDAO servicoConveniadaServicosDAO;

    @Autowired
    private ServicoConveniadaContatosDAO servicoConveniadaContatosDAO;

    @Autowired
    private ServicoDadosSerasaDAO servicoDadosSerasaDAO;

    @Autowired
    private ServicoGrupoUnidFisDAO servicoGrupoUnidFisDAO;

    @Autowired
    private ServicoUnidadesAssociadasDAO servicoUnidadesAssociadasDAO;

    @Autowired
    private ServicoLogoImagemDAO servicoLogoImagemDAO;

    /**
     * This DAO handles physical-unit CRUD and the view listings. Name, mnemonic and search lookups
     * for physical units go through servicoUnidadeFisica instead.
     */
    @Autowired
    private ServicoUnidadeFisicaDAO servicoUnidadeFisicaDAO;

    /**
     * Dependency listings, descriptions, agenda queries and CRUD all route through this DAO. Both
     * listarDependencias overloads and listarDependencia reach it through different DAO methods.
     */
    @Autowired
    private ServicoDependenciaDAO servicoDependenciaDAO;

    @Autowired
    private ServicoProvaInstitucionalDAO servicoProvaInstitucionalDAO;

    @Autowired
    private ServicoUsuarioUnidadeDAO servicoUsuarioUnidadeDAO;

    @Autowired
    private ServicoUsuarioCursosDAO servicoUsuarioCursosDAO;

    //</editor-fold>

    @Autowired
    public void setServicoCentroDeCustoDAO(ServicoCentroDeCustoDAO servicoCentroDeCustoDAO) {
        // Spring calls this annotated setter after construction to inject the cost-centre DAO.
        // Calling it again later replaces the instance that obterCodigoDoCentroCusto,
        // obterDescricaoDoCentroCusto, listarCentrosCustoParaSearchBox and listarCentroDeCusto
        // use.
        this.servicoCentroDeCustoDAO = servicoCentroDeCustoDAO;
    }

    /**
     * Spring resolves each of the eleven parameters by type before the object exists. If any bean
     * is missing, creation of this service fails instead of producing a partly wired instance.
     */
    @Autowired
    public InstituicaoONImpl(ServicoUnidadeEnsino servicoUnidadeEnsino, ServicoUnidadeFisica servicoUnidadeFisica,
            ServicoPeriodoLetivo servicoPeriodoLetivo, ServicoTurno servicoTurno,
            ServicoInstituicao servicoInstituicao, ServicoAluno servicoAluno,
            ServicoTurma servicoTurma, ServicoFLUnidadePeriodoDAO servicoFLUnidadePeriodo,
            ServicoFLCursoPeriodoDAO servicoFLCursoPeriodo, ServicoFlexFields servicoFlexFields,
            ServicoIngresso servicoIngresso) {
        // Each parameter goes into the field of the same type. The order of these assignments
        // differs from the parameter order, which has no effect because they are independent.
        this.servicoUnidadeEnsino = servicoUnidadeEnsino;
        this.servicoUnidadeFisica = servicoUnidadeFisica;
        this.servicoTurno = servicoTurno;
        this.servicoPeriodoLetivo = servicoPeriodoLetivo;
        this.servicoInstituicao = servicoInstituicao;
        this.servicoAluno = servicoAluno;
        this.servicoTurma = servicoTurma;
        this.servicoFLUnidadePeriodo = servicoFLUnidadePeriodo;
        this.servicoFLCursoPeriodo = servicoFLCursoPeriodo;
        this.servicoFlexFields = servicoFlexFields;
        this.servicoIngresso = servicoIngresso;
    }

    //<editor-fold defaultstate="collapsed" desc="Métodos">

//<editor-fold defaultstate="collapsed" desc="UnidadeEnsino">
    @Override
    public List<DataMap> listarUnidadesEnsino(String codUnidadeEnsinoExato, String nomeUnidadeEnsinoLike,
            String codUsuarioExato, String codUnidadeEnsinoLike, String nomeUnidadeEnsinoExato,
            String codUnidadeFisicaExato, String codUnidadeFisicaLike, String nomeUnidadeFisicaExato, String nomeUnidadeFisicaLike,
            String codMunicipioExato, String codMunicipioLike, String ufExato, String cnpjExato, String tipoConveniadoExato,
            String codConveniadoExato, String seqLocal, String nomeFantasiaLike, String nomeFantasia, List<String> listaCodigosTiposUnidade) {
        // All nineteen filters are forwarded positionally in the declared order. Most are Strings,
        // so swapping two positions still compiles but silently filters on the wrong column; keep
        // both signatures aligned when editing.
        return servicoUnidadeEnsino.listarUnidadesEnsino(codUnidadeEnsinoExato, nomeUnidadeEnsinoLike,
                codUsuarioExato, codUnidadeEnsinoLike, nomeUnidadeEnsinoExato, codUnidadeFisicaExato,
                codUnidadeFisicaLike, nomeUnidadeFisicaExato, nomeUnidadeFisicaLike,
                codMunicipioExato, codMunicipioLike, ufExato, cnpjExato, tipoConveniadoExato,
                codConveniadoExato, seqLocal, nomeFantasiaLike, nomeFantasia, listaCodigosTiposUnidade);
    }
//</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Unidade Fisica">
    @Override
    public List<DataMap> listarUnidadesFisicas(String codUnidadeEnsinoExato, String codUnidadeFisicaExato,
            String nomeUnidadeFisicaLike, String codUsuario, String codUnidadeEnsinoLike, String codUnidadeFisicaLike,
            String nomeUnidadeEnsinoLike, String nomeUnidadeFisicaExato, String nomeUnidadeEnsinoExato, String uf) {
        // The argument order here differs from listarUnidadesEnsino: codUsuario comes fourth and
        // uf last. Check each position against the service signature when changing either side.
        return servicoUnidadeFisica.listarUnidadesFisicas(codUnidadeEnsinoExato, codUnidadeFisicaExato,
                nomeUnidadeFisicaLike, codUsuario, codUnidadeEnsinoLike,
                codUnidadeFisicaLike, nomeUnidadeEnsinoLike,nomeUnidadeFisicaExato, nomeUnidadeEnsinoExato, uf);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Periodo Letivo">
    @Override
    public List<DataMap> listarAnosLetivos() {
        // Forwards with no arguments and returns the service's list of year rows unchanged.
        return servicoPeriodoLetivo.listarAnosLetivos();
    }

    @Override
    public int AnoAtual() {
        // Returns the service's int directly; nothing in this class computes or caches the current
        // year.
        return servicoPeriodoLetivo.AnoAtual();
    }

    @Override
    public List<DataMap> listarPeriodosLetivos(Short ano) {
        // ano is a boxed Short and passes through unchecked. Whatever the service does with a null
        // year decides the result.
        return servicoPeriodoLetivo.listarPeriodosLetivos(ano);
    }

    @Override
    public List<DataMap> listarAnosLetivosSecretaria() {
        // This variant and the one below call the service's Secretaria-suffixed methods instead of
        // the plain ones. The choice of overload decides which service query runs.
        return servicoPeriodoLetivo.listarAnosLetivosSecretaria();
    }

    @Override
    public List<DataMap> listarPeriodosLetivosSecretaria(Short ano) {
        return servicoPeriodoLetivo.listarPeriodosLetivosSecretaria(ano);
    }

    @Override
    public List<DataMap> listarPeriodosLetivosApenasCodigos(Short ano) {
        // Same year parameter as listarPeriodosLetivos, but it calls a separate service method, so
        // the two can return rows of different shape.
        return servicoPeriodoLetivo.listarPeriodosLetivosApenasCodigos(ano);
    }

    @Override
    public List<DataMap> listarSubperiodosLetivos(Short ano, Byte periodo) {
        // Narrows by both year and period. Both keys are boxed and forwarded as given, including
        // null.
        return servicoPeriodoLetivo.listarSubperiodosLetivos(ano, periodo);
    }

    @Override
    public List<DataMap> listarTurnos() {
        // Always passes null as the service's single argument, so callers of this facade cannot
        // narrow the list of turns. Any filtering needs a new method that passes a value.
        return servicoTurno.listarTurnos(null);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Unidade Ensino">
    @Override
    public List<DataMap> listarInstituicoes(String codInstituicao, String nomeCompletoInstituicao, String nomeAbreviadoInstituicao, String codPais,
            String nomePais, String codMunicipio, String nomeMunicipio, List<String> listaCodTipoInstituicao, String descricaoTipoInstituicao, String cnpj,
            QueryAttributes queryAttributes) {
        // The list of type codes and the QueryAttributes object are handed over by reference
        // together with the nine text filters, in the same positional order.
        return servicoInstituicao.listarInstituicoes(codInstituicao, nomeCompletoInstituicao, nomeAbreviadoInstituicao, codPais,
                nomePais, codMunicipio, nomeMunicipio, listaCodTipoInstituicao, descricaoTipoInstituicao, cnpj, queryAttributes);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Periodo Letivo">
    @Override
    public List<DataMap> listarAnoEPeriodoLetivos() {
        // Returns year-and-period combined rows from the same period service used by the separate
        // year and period listings.
        return servicoPeriodoLetivo.listarAnoEPeriodoLetivos();
    }
    //</editor-fold>

    @Override
    public Ly_periodo_letivo obterDadosDoPeriodoLetivo(Short ano, Byte periodo) {
        // Returns the period entity itself rather than a DataMap. A missing period gives whatever
        // the service returns for it.
        return servicoPeriodoLetivo.obterDadosDoPeriodoLetivo(ano, periodo);
    }

    //<editor-fold defaultstate="collapsed" desc="Unidade Ensino">
    @Override
    public List<DataMap> listarInstituicoesTodas(String codInstituicao, String nomeCompletoInstituicao, QueryAttributes queryAttributes) {
        // A shorter search than listarInstituicoes: only code, full name and paging or query
        // attributes go to the service.
        return servicoInstituicao.listarInstituicoesTodas(codInstituicao, nomeCompletoInstituicao, queryAttributes);
    }

    @Override
    public List<DataMap> listarTipoInstituicao() {
        return servicoInstituicao.listarTipoInstituicao();
    }
    //</editor-fold>

    @Override
    public List<DataMap> listaFaculdadesTodas(String codInstituicao, String nomeCompletoInstituicao) {
        // This method and listaFaculdades take identical arguments but call different service
        // methods. Picking the wrong one changes which result set the caller gets.
        return servicoInstituicao.listaFaculdadesTodas(codInstituicao, nomeCompletoInstituicao);
    }

    @Override
    public List<DataMap> listaFaculdades(String codInstituicao, String nomeCompletoInstituicao) {
        return servicoInstituicao.listaFaculdades(codInstituicao, nomeCompletoInstituicao);
    }

        //<editor-fold defaultstate="collapsed" desc="Unidade Ensino">
    @Override
    public List<DataMap> buscaUnidadesFisicas(String codUnidadeFisica, String nomeUnidadeFisica){
        // The physical-unit search goes through servicoUnidadeFisica, not servicoUnidadeFisicaDAO,
        // unlike the view and CRUD methods further down.
        return servicoUnidadeFisica.buscaUnidadesFisicas(codUnidadeFisica, nomeUnidadeFisica);
    }

    @Override
    public List<DataMap> buscaUnidadesResposaveis(String codUnidadeResponsavel, String nomeUnidadeResponsavel){
        return servicoUnidadeFisica.buscaUnidadesResposaveis(codUnidadeResponsavel, nomeUnidadeResponsavel);
    }

    @Override
    public List<DataMap> buscaUnidadesEnsinoSecretaria(String codUnidadeEnsino, String nomeUnidadeEnsino){
        // The three buscaUnidadesEnsino variants share the code and name arguments. The docente
        // variant adds a Long; this one selects the service's Secretaria query.
        return servicoUnidadeEnsino.buscaUnidadesEnsinoSecretaria(codUnidadeEnsino, nomeUnidadeEnsino);
    }

    @Override
    public List<DataMap> buscaUnidadesEnsinoPorDocente(String codUnidadeEnsino, String nomeUnidadeEnsino, Long docente){
        // docente is a boxed Long forwarded unchanged, so the service decides how a null teacher
        // identifier is handled.
        return servicoUnidadeEnsino.buscaUnidadesEnsinoPorDocente(codUnidadeEnsino, nomeUnidadeEnsino, docente);
    }
    @Override
    public List<DataMap> buscaUnidadesEnsino(String codUnidadeEnsino, String nomeUnidadeEnsino){
        return servicoUnidadeEnsino.buscaUnidadesEnsino(codUnidadeEnsino, nomeUnidadeEnsino);
    }

        /**
     *  Metodo que esta Listando as instituicoes referente ao aluno passando como parametros o codigo do aluno
     * @param codAluno
     * @return lista de instituicoes referenciadas ao aluno
     */
    @Override
    public List<DataMap> listarInstituicoesAluno(String codAluno) {
        return servicoInstituicao.listarInstituicoesAluno(codAluno);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="High">
    @Override
    public List<DataMap> listarAnoPorCursoAtivo(String unidade_ensino, String curso, String disciplina, String turma, String ativo) {
        // These three methods form a cascade of year, then period, then subperiod for a unit,
        // course, subject and class. The later ones take the earlier selections as extra keys.
        return servicoPeriodoLetivo.listarAnoPorCursoAtivo(unidade_ensino, curso, disciplina, turma, ativo);
    }

    @Override
    public List<DataMap> listarPeriodoPorCursoAtivo(String unidade_ensino, String curso, String disciplina, String turma, Short ano, String ativo) {
        // Adds the chosen year to the filters of listarAnoPorCursoAtivo, so it is normally called
        // with a year that method returned.
        return servicoPeriodoLetivo.listarPeriodoPorCursoAtivo(unidade_ensino, curso, disciplina, turma, ano, ativo);
    }

    @Override
    public List<DataMap> listarSubperiodoTurmaGrade(String unidade_ensino, String curso, String disciplina, String turma, Short ano, Byte periodo, String ativo) {
        // Adds both year and period to the same filters to list subperiods for the class grade.
        return servicoPeriodoLetivo.listarSubperiodoTurmaGrade(unidade_ensino, curso, disciplina, turma, ano, periodo, ativo);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Serie">
    @Override
    public List<DataMap> listarTurmasGradesSeries(Short ano, Byte semestre, String codTurno, String codCurso,
            String codUnidadeResponsavel, String codFaculdade, String codTurma, String nomeTurma, Short codSerie) {
        // The semester parameter is passed where the service expects its period argument. Nothing
        // else is transformed.
        return servicoTurma.listarTurmasGradesSeries(ano, semestre, codTurno, codCurso,
                codUnidadeResponsavel, codFaculdade, codTurma, nomeTurma, codSerie);
    }

    @Override
    public List<DataMap> listarDisciplinasGradesSeries(Short ano, Byte semestre, String codTurno, String codCurso,
            String codUnidadeResponsavel, String codFaculdade, String codDiciplina, String nomeDisciplina,
            String codTurma, Short serie) {
        // Ten filters are forwarded positionally. codDiciplina and nomeDisciplina sit between
        // codFaculdade and codTurma, and their order matters for the same reason as above.
        return servicoTurma.listarDisciplinasGradesSeries(ano, semestre, codTurno, codCurso,
                codUnidadeResponsavel, codFaculdade, codDiciplina, nomeDisciplina, codTurma, serie);
    }
    //</editor-fold>

    @Override
    public List<DataMap> listarAlunosAviso(Short ano, Byte semestre, String codTurno, String codCurso,
            String codUnidadeResponsavel, String codFaculdade, String codDisciplina, String turma,
            Short serie, String codAluno) {
        // Uses servicoAluno instead of servicoTurma although it takes nearly the same filters as
        // the two grade methods above, plus serie and codAluno.
        return servicoAluno.listarAlunosAviso(ano, semestre, codTurno, codCurso,
                codUnidadeResponsavel, codFaculdade, codDisciplina, turma, serie, codAluno);
    }

    @Override
    public List<Ly_fl_unidade_periodo> listarDadosComplementaresUnidadeEnsino(String unidadeEnsino, Short ano, Byte periodo) {
        // Returns typed entities rather than DataMap rows, keyed by teaching unit, year and
        // period. These are the records the alter and delete methods below expect.
        return servicoFLUnidadePeriodo.listar(unidadeEnsino, ano, periodo);
    }

    @Override
    public List<Ly_fl_curso_periodo> listarDadosComplementaresCurso(String curso, Short ano, Byte periodo) {
        return servicoFLCursoPeriodo.listar(curso, ano, periodo);
    }

    @Override
    public List<DataMap> listarFlexFields(String tabela) {
        // Lists the flex fields defined for the given table name; each returned DataMap can be
        // passed to verificaSQLListaValoresEhCombo.
        return servicoFlexFields.listarFlexFields(tabela);
    }

    @Override
    public String verificaSQLListaValoresEhCombo(DataMap flexField) {
        // Receives a single flex-field row, as produced by listarFlexFields, and returns the
        // service's String answer without interpretation.
        return servicoFlexFields.verificaSQLListaValoresEhCombo(flexField);
    }

    @Override
    public List<DataMap> executaSQL(String sql) {
        // The SQL text goes to servicoFlexFields untouched, and the rows it produces come back as
        // DataMaps. No parsing or parameter binding happens in this class.
        return servicoFlexFields.executaSQL(sql);
    }

    @Override
    public void alterarDadosComplementaresUnidadeEnsino(Ly_fl_unidade_periodo entidadeVelha, Ly_fl_unidade_periodo entidadeNova) {
        // Passes the entity as previously read first and the edited one second, matching the DAO's
        // alterar parameter order. Swapping them would apply the old values.
        servicoFLUnidadePeriodo.alterar(entidadeVelha, entidadeNova);
    }

    @Override
    public void alterarDadosComplementaresCurso(Ly_fl_curso_periodo entidadeVelha, Ly_fl_curso_periodo entidadeNova) {
        servicoFLCursoPeriodo.alterar(entidadeVelha, entidadeNova);
    }

    @Override
    public void inserirDadosComplementaresUnidadeEnsino(Ly_fl_unidade_periodo entidadeNova) {
        // The DAO's incluir result is not returned here, unlike the teaching-unit include, which
        // casts and returns it.
        servicoFLUnidadePeriodo.incluir(entidadeNova);
    }

    @Override
    public void inserirDadosComplementaresCurso(Ly_fl_curso_periodo entidadeNova) {
        servicoFLCursoPeriodo.incluir(entidadeNova);
    }

    @Override
    public void excluirDadosComplementaresUnidadeEnsino(Ly_fl_unidade_periodo entidadeVelha) {
        // Removal takes the previously read entity, the same object a prior listar call produced.
        servicoFLUnidadePeriodo.remover(entidadeVelha);
    }

    @Override
    public void excluirDadosComplementaresCurso(Ly_fl_curso_periodo entidadeVelha) {
        servicoFLCursoPeriodo.remover(entidadeVelha);
    }

    @Override
    public DataMap listarDadosSubperiodo(Short ano, Byte periodo, Byte subperiodo) {
        // Returns a single DataMap instead of a list, for the exact year, period and subperiod
        // triple.
        return servicoPeriodoLetivo.listarDadosSubperiodo(ano, periodo, subperiodo);
    }

    @Override
    public List<DataMap> listarAlunosAtivosSecretaria(String filtro, QueryAttributes queryAttributes) {
        // The first overload takes a free-text filter plus QueryAttributes. The second takes seven
        // explicit fields. Java picks between them by argument count and types.
        return servicoAluno.listarAlunosAtivosSecretaria(filtro, queryAttributes);
    }

    @Override
    public List<DataMap> listarAlunosAtivosSecretaria(String codCurso, String codTurno, String codCurriculo,
            Short serie, String codFaculdade, String codUnidadeFisica, String turmaPref) {
        return servicoAluno.listarAlunosAtivosSecretaria(codCurso, codTurno, codCurriculo, serie, codFaculdade,
                codUnidadeFisica, turmaPref);
    }

    @Override
    public String obterNomeDaUnidadeEnsino(String codUnidadeEnsino) {
        // Unlike the physical-unit name lookup, which uses servicoUnidadeFisica, this goes
        // straight to the teaching-unit DAO.
        return servicoUnidadeEnsinoDAO.obterNomeDaUnidadeEnsino(codUnidadeEnsino);
    }

    @Override
    public Ly_unidade_ensino obterUnidadeEnsinoVwFaculdade(String codUnidadeEns) {
        // Delegates to the DAO's obterVwFaculdade, so the entity comes from that DAO method rather
        // than from a plain key read.
        return servicoUnidadeEnsinoDAO.obterVwFaculdade(codUnidadeEns);
    }

    @Override
    public Ly_unidade_ensino incluirUnidadeEnsino(Ly_unidade_ensino novo) {
        // The DAO's incluir result is cast to Ly_unidade_ensino. If the DAO ever returned another
        // type, the cast would throw ClassCastException here, not in the DAO.
        return (Ly_unidade_ensino) servicoUnidadeEnsinoDAO.incluir(novo);
    }

    @Override
    public Ly_unidade_ensino alterarUnidadeEnsino(Ly_unidade_ensino velho, Ly_unidade_ensino novo) {
        // Passes old and new in the DAO's order and casts the DAO's result back to the entity
        // type, as incluirUnidadeEnsino does.
        return (Ly_unidade_ensino) servicoUnidadeEnsinoDAO.alterar(velho, novo);
    }

    @Override
    public void removerUnidadeEnsino(Ly_unidade_ensino velho) {
        servicoUnidadeEnsinoDAO.remover(velho);
    }

    @Override
    public String obterNomeDaUnidadeFisica(String codUnidadeFisica) {
        return servicoUnidadeFisica.obterNomeDaUnidadeFisica(codUnidadeFisica);
    }

    @Override
    public List<DataMap> listarDependencias(String codFaculdade, Boolean somenteAtivas, String tipo) {
        // This three-argument overload returns DataMap rows. The five-argument listarDependencias
        // further down returns Ly_dependencia entities from a different DAO listar.
        return servicoDependenciaDAO.listar(codFaculdade, somenteAtivas, tipo);
    }

    @Override
    public String obterDescricaoDaDependencia(String codFaculdade, String codDependencia) {
        // A dependency is identified by both the faculty code and the dependency code. Both are
        // forwarded in that order.
        return servicoDependenciaDAO.obterDescricaoDaDependencia(codFaculdade, codDependencia);
    }

    @Override
    public String obterMnemonicoDaUnidadeFisica(String codUnidadeFisica) {
        return servicoUnidadeFisica.obterMnemonicoDaUnidadeFisica(codUnidadeFisica);
    }

    @Override
    public List<DataMap> listarAnoPorData(Date dataInicio, Date dataFim) {
        // The two date bounds go through as given. This class does not check that dataInicio
        // precedes dataFim.
        return servicoPeriodoLetivo.listarAnoPorData(dataInicio, dataFim);
    }

    @Override
    public List<DataMap> listarPeriodosPorData(Date dataInicio, Date dataFim, Short ano) {
        // Same date bounds as listarAnoPorData plus the chosen year, forming a year-then-period
        // cascade.
        return servicoPeriodoLetivo.listarPeriodosPorData(dataInicio, dataFim, ano);
    }

    @Override
    public String obterCodigoDoCentroCusto(String idCentroCusto) {
        // This and the next two methods read the DAO field set by setServicoCentroDeCustoDAO, not
        // by the constructor.
        return servicoCentroDeCustoDAO.obterCodigoDoCentroCusto(idCentroCusto);
    }

    @Override
    public String obterDescricaoDoCentroCusto(String idCentroCusto) {
        return servicoCentroDeCustoDAO.obterDescricaoDoCentroCusto(idCentroCusto);
    }

    @Override
    public List<DataMap> listarCentrosCustoParaSearchBox(String idCentroCusto, String descricaoCentroCusto) {
        return servicoCentroDeCustoDAO.listarCentrosCustoParaSearchBox(idCentroCusto, descricaoCentroCusto);
    }

    @Override
    public String obterDescricaoDoSuperiodoLetivo(Short ano, Byte periodo, Byte subperiodo) {
        return servicoPeriodoLetivo.obterDescricaoDoSuperiodoLetivo(ano, periodo, subperiodo);
    }

    @Override
    public String obterDescricaoDoSuperiodoLetivoDaTurmaSerie(Long gradeId, Byte subperiodo) {
        // Looks up the subperiod description through the grade id instead of year and period.
        return servicoPeriodoLetivo.obterDescricaoDoSuperiodoLetivoDaTurmaSerie(gradeId, subperiodo);
    }

    @Override
    public List<DataMap> listarSubperiodosParaDropdown(Short ano, Byte periodo, Long gradeId) {
        // Combines year, period and grade id, then returns rows meant for a dropdown as the
        // service builds them.
        return servicoPeriodoLetivo.listarSubperiodosParaDropdown(ano, periodo, gradeId);
    }

    @Override
    public Ly_opcoes obterOpcoes() {
        // Overloaded with obterOpcoes(String, String) below. This form passes no faculty or
        // course, and the service decides which options record applies.
        return servicoOpcoes.obterOpcoes();
    }

    @Override
    public String obterCodigoDescricaoDoPeriodoLetivo(Short ano, Byte periodo) {
        return servicoPeriodoLetivo.obterCodigoDescricaoDoPeriodoLetivo(ano, periodo);
    }

    @Override
    public DataMap obterDataInicioEFimPeriodoLetivo(Short ano, Byte semestre) {
        // Returns start and end dates in one DataMap. The semester parameter fills the period slot
        // of the service call.
        return servicoPeriodoLetivo.obterDataInicioEFimPeriodoLetivo(ano, semestre);
    }

    @Override
    public List<DataMap> listarHorarioOperacional(String turno, String faculdade, Byte diaSemana, Short aula,
            Date horaIniAula, Date horaFimAula) {
        // The six filters, including the two Date times and the Short class number, are forwarded
        // unchanged to servicoHorarios.
        return servicoHorarios.listarHorarioOperacional(turno, faculdade, diaSemana, aula,
                horaIniAula, horaFimAula);
    }

    @Override
    public void removerHorariosDaTurmaSerie(Long gradeId, String usuario) {
        // usuario travels with the grade id to the service, which performs the removal. The change
        // is not reflected in any state held here.
        servicoHorarios.removerHorariosDaTurmaSerie(gradeId, usuario);
    }

    @Override
    public List<DataMap> listarTiposCursos() {
        return servicoCurso.listarTiposCursos();
    }

    @Override
    public void enviarEmailIngresso(String codAluno, String nomeCompleto, String nomeAbrev,
            String eMailPessoa, String eMailPai, String eMailMae, String eMailOutrosResp,
            String codCurso, String nomeCurso, String turno, String descricaoTurno,
            String curriculo, BigDecimal serie, String listaEspera) {
        // Fourteen arguments are forwarded in order: three name fields, four e-mail addresses,
        // course, turn, curriculum, serie as BigDecimal and listaEspera. Sending and any failures
        // are the service's concern.
        servicoIngresso.enviarEmailIngresso(codAluno, nomeCompleto, nomeAbrev,
                eMailPessoa, eMailPai, eMailMae, eMailOutrosResp,
                codCurso, nomeCurso, turno, descricaoTurno,
                curriculo, serie, listaEspera);
    }

    @Override
    public Ly_opcoes obterOpcoes(String idFaculdade, String idCurso) {
        // Faculty and course ids select the options record. With both absent, callers use the
        // no-argument overload above.
        return servicoOpcoes.obterOpcoes(idFaculdade, idCurso);
    }

    @Override
    public List<DataMap> listarFuncoes() {
        return servicoFuncao.listarFuncoes();
    }

    @Override
    public List<DataMap> buscarCargos(String codCargo, String descricao) {
        return servicoCargo.buscarCargos(codCargo, descricao);
    }

    @Override
    public List<DataMap> listarEmpresas(String empresa, String nome) {
        return servicoEstagioEmpresaDAO.listarEmpresas(empresa, nome);
    }

    @Override
    public List<DataMap> listarProvaInst() {
        return servicoProvaInstitucionalDAO.listarProvaInst();
    }

    @Override
    public List<Ly_prova_institucional> buscarAlunoProvaInst(String aluno, String curso, String turno, String curriculo, String prova,
            Short serie, Boolean apenasAtivo, String turma, Short ano, Byte periodo) {
        // Returns Ly_prova_institucional entities for the ten filters. atualizaListaAluno takes
        // the same filters in the same order but returns DataMap rows.
        return servicoProvaInstitucionalDAO.buscarAlunoProvaInst(aluno, curso, turno, curriculo, prova, serie, apenasAtivo, turma, ano, periodo);
    }

    @Override
    public List<DataMap> atualizaListaAluno(String aluno, String curso, String turno, String curriculo, String prova,
            Short serie, Boolean apenasAtivo, String turma, Short ano, Byte periodo) {
        return servicoProvaInstitucionalDAO.atualizaListaAluno(aluno, curso, turno, curriculo, prova, serie, apenasAtivo, turma, ano, periodo);
    }

    @Override
    public void updateProvaInst(Ly_prova_institucional velho, Ly_prova_institucional novo) {
        // Unlike most alter methods here, this calls the DAO's own updateProvaInst rather than a
        // generic alterar, and it returns nothing.
        servicoProvaInstitucionalDAO.updateProvaInst(velho, novo);
    }

    @Override
    public void deleteProvaInst(Ly_prova_institucional velho) {
        servicoProvaInstitucionalDAO.deleteProvaInst(velho);
    }

    @Override
    public List<DataMap> listarFaculdadeDependencia() {
        // This and the next method form a pair: the first lists faculties that have dependencies,
        // the second lists dependencies for one chosen faculty.
        return servicoDependenciaDAO.listarFaculdadeDependencia();
    }

    @Override
    public List<DataMap> listarDependenciaFaculdade(String faculdade) {
        return servicoDependenciaDAO.listarDependenciaFaculdade(faculdade);
    }

    @Override
    public List<DataMap> listarServicosDisponiveisNaInstituicaoPgtoPreExecucao() {
        return servicoServicoOfertadoNaInstituicao.listarServicosDisponiveisNaInstituicaoPgtoPreExecucao();
    }

    @Override
    public DataMap buscaTipoCurso(String tipoCurso){
        // Returns one DataMap for a single course-type code rather than a list.
        return servicoCurso.buscaTipoCurso(tipoCurso);
    }

    @Override
    public List<Ly_dependencia> listarDependencias(String faculdade, String dependencia, String tipo, String ativaInativaTodas, QueryAttributes queryAttributes) {
        // Passes ativaInativaTodas as a String and QueryAttributes along with the keys. The DAO's
        // five-argument listar decides how each value narrows the result.
        return servicoDependenciaDAO.listar(faculdade, dependencia, tipo, ativaInativaTodas, queryAttributes);
    }

    @Override
    public Ly_dependencia incluirDependencia(Ly_dependencia novo) {
        // Casts the DAO's incluir result back to Ly_dependencia, so the caller receives the stored
        // object as the DAO returns it.
        return (Ly_dependencia) servicoDependenciaDAO.incluir(novo);
    }

    @Override
    public Ly_dependencia alterarDependencia(Ly_dependencia velho, Ly_dependencia novo) {
        return (Ly_dependencia) servicoDependenciaDAO.alterar(velho, novo);
    }

    @Override
    public void removerDependencia(Ly_dependencia velho) {
         servicoDependenciaDAO.remover(velho);
    }

    @Override
    public List<Ly_recurso_dependencia> listarRecursosDependecia(String faculdade, String dependencia) {
        // The method name spells Dependecia differently from the type and DAO; callers must use
        // the name as declared on the interface.
        return servicoRecursoDependenciaDAO.listar(faculdade, dependencia);
    }

    @Override
    public Ly_recurso_dependencia incluirRecursoDependencia(Ly_recurso_dependencia novo) {
        return (Ly_recurso_dependencia) servicoRecursoDependenciaDAO.incluir(novo);
    }

    @Override
    public Ly_recurso_dependencia alterarRecursoDependencia(Ly_recurso_dependencia velho, Ly_recurso_dependencia novo) {
        return (Ly_recurso_dependencia) servicoRecursoDependenciaDAO.alterar(velho, novo);
    }

    @Override
    public void removerRecursoDependencia(Ly_recurso_dependencia velho) {
        servicoRecursoDependenciaDAO.remover(velho);
    }

    @Override
    public List<Ly_tipo_dependencia> listarTiposDependencia() {
        // Returns every tipo-dependencia entity from the DAO's argument-free listar.
        return servicoTipoDependenciaDAO.listar();
    }

    @Override
    public List<DataMap> listarAgendasDependencias(String unidadeFisica, String turno, String dependencia, Date dataInicial, String tipoDepend, Boolean somenteAtivas, String[] listaDependencias){
        // The String array of dependencies is passed by reference, so the service sees the
        // caller's array as is, alongside the other six filters.
        return servicoDependenciaDAO.listarAgendasDependencias(unidadeFisica, turno, dependencia, dataInicial, tipoDepend, somenteAtivas, listaDependencias);
    }

    @Override
    public List<DataMap> listarUnidadeFisicasSearch(String nomeFaculdade){
        return servicoUnidadeFisica.listarUnidadeFisicasSearch(nomeFaculdade);
    }

    @Override
    public DataMap getUnidadeFisicasSearch(String faculdade){
        // Returns a single DataMap for one faculty code, unlike listarUnidadeFisicasSearch, which
        // returns a list for a name.
        return servicoUnidadeFisica.getUnidadeFisicasSearch(faculdade);
    }

    @Override
    public void abonarFaltas(String codAluno, Short ano, Byte semestre, String codDisciplina, String codTurma, Date dataInicial, Date dataFinal, String situacao) {
        // Eight arguments, including the Date range and situacao, go to the grade DAO's
        // abonarFaltas. Nothing is returned to confirm how many rows changed.
        servicoNotaDAO.abonarFaltas(codAluno, ano, semestre, codDisciplina, codTurma, dataInicial, dataFinal, situacao);
    }

    @Override
    public List<Ly_auxturma_aluno> listarAlunosAux(String auxiliar, Short ano, Byte semestre, String disciplina, String turma, QueryAttributes queryAttributes){
        // Filters auxiliary-class students by auxiliary, year, semester, subject and class,
        // honouring the passed QueryAttributes.
        return servicoAuxturmaAlunoDAO.listarAlunosAux(auxiliar, ano, semestre, disciplina, turma, queryAttributes);
    }

    @Override
    public void incluirAuxturmaAluno(Ly_auxturma_aluno novo) {
        // The include result is discarded; callers that need the stored entity must list it again.
        servicoAuxturmaAlunoDAO.incluir(novo);
    }

    @Override
    public void alterarAuxturmaAluno(Ly_auxturma_aluno velho, Ly_auxturma_aluno novo) {
        servicoAuxturmaAlunoDAO.alterar(velho, novo);
    }

    @Override
    public void removerAuxturmaAluno(Ly_auxturma_aluno velho) {
        servicoAuxturmaAlunoDAO.remover(velho);
    }

    @Override
    public List<Ly_centro_de_custo> listarCentroDeCusto(String centroCusto, String natureza, String codigo) {
        // Uses the setter-injected cost-centre DAO, with three String filters forwarded unchanged.
        return servicoCentroDeCustoDAO.listarCentroDeCusto(centroCusto, natureza, codigo);
    }

    @Override
    public List<DataMap> listarCursoAtivoVW(String filtro, QueryAttributes queryAttributes){
        return servicoCurso.listarCursoAtivoVW(filtro, queryAttributes);
    }

    @Override
    public List<DataMap> listarSerieCursoAtivoVW(String filtro, QueryAttributes queryAttributes){
        return servicoCurso.listarSerieCursoAtivoVW(filtro, queryAttributes);
    }

    @Override
    public List<DataMap> listarTurmaCursoAtivoVW(String filtro, String ano, String periodo, QueryAttributes queryAttributes){
        // Year and period are Strings here, unlike the Short and Byte used elsewhere in this
        // class, and are forwarded without conversion.
        return servicoCurso.listarTurmaCursoAtivoVW(filtro, ano, periodo, queryAttributes);
    }

    @Override
    public List<DataMap> listarMateriasTurma(String gradeID, QueryAttributes queryAttributes){
        // The grade id is a String in this method, while the horario and subperiod methods take it
        // as a Long.
        return servicoCurso.listarMateriasTurma(gradeID, queryAttributes);
    }

    @Override
    public List<DataMap> listarFaculdadeVW(String faculdade, String nome){
        // Also feeds obterFaculdadeVW, which calls this method instead of the service directly.
        return servicoInstituicao.listarFaculdadeVW(faculdade, nome);
    }

    @Override
    public DataMap obterFaculdadeVW(String faculdade){
        // Reuses listarFaculdadeVW with the name filter set to null, so the result depends only on
        // the faculty code passed in.
        List<DataMap> list = listarFaculdadeVW(faculdade, null);
        // Must run before get(0): on an empty list get(0) throws IndexOutOfBoundsException and on
        // a null list the call throws NullPointerException; here either case yields null instead.
        if (Validacoes.ehNullOuVazio(list)) return null;
        // Takes the first row in the order the service returned. If the code matches rows A and B,
        // A is returned and B ignored.
        return list.get(0);
    }

    @Override
    public List<Ly_dependencia> listarDependencia(String faculdade, String dependencia, String descricao, Integer numeroAlunos){
        // numeroAlunos is a boxed Integer passed through, so null reaches the DAO unchanged.
        return servicoDependenciaDAO.listarDependencia(faculdade, dependencia, descricao, numeroAlunos);
    }

    @Override
    public List<Ly_grupo_unid_ens> listarGrupoUnidEns() {
        return servicoGrupoUnidEnsDAO.listar();
    }

    @Override
    public List<Ly_marca> listarMarca(){
        return servicoMarcaDAO.listar();
    }

    @Override
    public List<Ly_mantenedora> listarMantenedora(String mantenedora, String nome){
        return servicoMantenedoraDAO.listar(mantenedora, nome);
    }

    @Override
    public List<DataMap> listarVwOutrasFaculdades(String outraFaculdade, String nome) {
        // Returns DataMap rows from the teaching-unit DAO's other-faculties view, filtered by code
        // and name.
        return servicoUnidadeEnsinoDAO.listarVwOutrasFaculdades(outraFaculdade, nome);
    }

    @Override
    public List<Ly_depto> listarDepto(String codUnidadeEns) {
        // Lists department entities for one teaching unit. incluirDepto, alterarDepto and
        // removerDepto operate on these objects.
        return servicoDeptoDAO.listarDepto(codUnidadeEns);
    }

    @Override
    public Ly_depto incluirDepto(Ly_depto novo) {
        return (Ly_depto) servicoDeptoDAO.incluir(novo);
    }

    @Override
    public Ly_depto alterarDepto(Ly_depto velho, Ly_depto novo) {
        return (Ly_depto) servicoDeptoDAO.alterar(velho, novo);
    }

    @Override
    public void removerDepto(Ly_depto velho) {
        servicoDeptoDAO.remover(velho);
    }

    @Override
    public Ly_img_depto obterImgDepto(String faculdade, String depto) {
        // Looks up a department image by faculty and department codes, the same pair that
        // identifies a department here.
        return servicoImgDeptoDAO.obter(faculdade, depto);
    }

    @Override
    public Ly_img_depto incluirImgDepto(Ly_img_depto novo) {
        return (Ly_img_depto) servicoImgDeptoDAO.incluir(novo);
    }

    @Override
    public Ly_img_depto alterarImgDepto(Ly_img_depto velho, Ly_img_depto novo) {
        return (Ly_img_depto) servicoImgDeptoDAO.alterar(velho, novo);
    }

    @Override
    public void removerImgDepto(Ly_img_depto velho) {
        servicoImgDeptoDAO.remover(velho);
    }

    @Override
    public List<Ly_codcomposicao_aluno> listarCodComposicaoAluno(String unidade) {
        // The list method and the three write methods below share servicoCodComposicaoAlunoDAO;
        // each write casts or discards the DAO result as the other CRUD groups do.
        return servicoCodComposicaoAlunoDAO.listarCodComposicaoAluno(unidade);
    }

    @Override
    public Ly_codcomposicao_aluno incluirCodComposicaoAluno(Ly_codcomposicao_aluno novo) {
        return (Ly_codcomposicao_aluno) servicoCodComposicaoAlunoDAO.incluir(novo);
    }

    @Override
    public Ly_codcomposicao_aluno alterarCodComposicaoAluno(Ly_codcomposicao_aluno velho, Ly_codcomposicao_aluno novo) {
        return (Ly_codcomposicao_aluno) servicoCodComposicaoAlunoDAO.alterar(velho, novo);
    }

    @Override
    public void removerCodComposicaoAluno(Ly_codcomposicao_aluno velho) {
        servicoCodComposicaoAlunoDAO.remover(velho);
    }

    @Override
    public List<Ly_conveniada> listarConveniada(String unidadeEnsino) {
        // Calls the DAO's listarConveniadas with the teaching unit; the service and contact lists
        // below follow the same one-key pattern.
        return servicoConveniadaDAO.listarConveniadas(unidadeEnsino);
    }

    @Override
    public Ly_conveniada incluirConveniada(Ly_conveniada novo) {
        return (Ly_conveniada) servicoConveniadaDAO.incluir(novo);
    }

    @Override
    public Ly_conveniada alterarConveniada(Ly_conveniada velho, Ly_conveniada novo) {
        return (Ly_conveniada) servicoConveniadaDAO.alterar(velho, novo);
    }

    @Override
    public void removerConveniada(Ly_conveniada velho) {
        servicoConveniadaDAO.remover(velho);
    }

    @Override
    public List<Ly_tipo_conveniado> listarTipoConveniado(String tipo, String descricao) {
        // Filters partner types by type code and description.
        return servicoTipoConveniadoDAO.listar(tipo, descricao);
    }
    @Override
    public List<Ly_conveniada_servicos> listarConveniadaServicos(String unidadeEnsino) {
        // Lists services for partner entities of one teaching unit through their own DAO, separate
        // from the partner list itself.
        return servicoConveniadaServicosDAO.listarConveniadasServicos(unidadeEnsino);
    }

    @Override
    public Ly_conveniada_servicos incluirConveniadaServicos(Ly_conveniada_servicos novo) {
        return (Ly_conveniada_servicos) servicoConveniadaServicosDAO.incluir(novo);
    }

    @Override
    public Ly_conveniada_servicos alterarConveniadaServicos(Ly_conveniada_servicos velho, Ly_conveniada_servicos novo) {
        return (Ly_conveniada_servicos) servicoConveniadaServicosDAO.alterar(velho, novo);
    }

    @Override
    public void removerConveniadaServicos(Ly_conveniada_servicos velho) {
        servicoConveniadaServicosDAO.remover(velho);
    }

    @Override
    public List<Ly_conveniada_contatos> listarConveniadaContatos(String unidadeEnsino) {
        // Same unit key as the partner and service lists, served by the contacts DAO.
        return servicoConveniadaContatosDAO.listarConveniadasContatos(unidadeEnsino);
    }

    @Override
    public Ly_conveniada_contatos incluirConveniadaContatos(Ly_conveniada_contatos novo) {
        return (Ly_conveniada_contatos) servicoConveniadaContatosDAO.incluir(novo);
    }

    @Override
    public Ly_conveniada_contatos alterarConveniadaContatos(Ly_conveniada_contatos velho, Ly_conveniada_contatos novo) {
        return (Ly_conveniada_contatos) servicoConveniadaContatosDAO.alterar(velho, novo);
    }

    @Override
    public void removerConveniadaContatos(Ly_conveniada_contatos velho) {
        servicoConveniadaContatosDAO.remover(velho);
    }

    @Override
    public List<Ly_dados_serasa> listarDadosSerasa(String unidadeEns) {
        // Lists the records of servicoDadosSerasaDAO for one teaching unit; the next three methods
        // write through that same DAO.
        return servicoDadosSerasaDAO.listar(unidadeEns);
    }

    @Override
    public Ly_dados_serasa incluirDadosSerasa(Ly_dados_serasa novo) {
        return (Ly_dados_serasa) servicoDadosSerasaDAO.incluir(novo);
    }

    @Override
    public Ly_dados_serasa alterarDadosSerasa(Ly_dados_serasa velho, Ly_dados_serasa novo) {
        return (Ly_dados_serasa) servicoDadosSerasaDAO.alterar(velho, novo);
    }

    @Override
    public void removerDadosSerasa(Ly_dados_serasa velho) {
         servicoDadosSerasaDAO.remover(velho);
    }

    @Override
    public Ly_grupo_unid_ens incluirGrupoUnidEns(Ly_grupo_unid_ens novo) {
        // The teaching-unit group list comes from listarGrupoUnidEns higher up; the include, alter
        // and remove methods sit here.
        return (Ly_grupo_unid_ens) servicoGrupoUnidEnsDAO.incluir(novo);
    }

    @Override
    public Ly_grupo_unid_ens alterarGrupoUnidEns(Ly_grupo_unid_ens velho, Ly_grupo_unid_ens novo) {
        return (Ly_grupo_unid_ens) servicoGrupoUnidEnsDAO.alterar(velho, novo);
    }

    @Override
    public void removerGrupoUnidEns(Ly_grupo_unid_ens velho) {
        servicoGrupoUnidEnsDAO.remover(velho);
    }

    @Override
    public List<Ly_grupo_unid_fis> listarGrupoUnidFis() {
        // Two overloads: this one calls the DAO's argument-free listar, the next passes group code
        // and description to its two-argument listar.
        return servicoGrupoUnidFisDAO.listar();
    }

    @Override
    public List<Ly_grupo_unid_fis> listarGrupoUnidFis(String grupo, String descricao) {
        return servicoGrupoUnidFisDAO.listar(grupo, descricao);
    }


    @Override
    public Ly_grupo_unid_fis incluirGrupoUnidFis(Ly_grupo_unid_fis novo) {
        return (Ly_grupo_unid_fis) servicoGrupoUnidFisDAO.incluir(novo);
    }

    @Override
    public Ly_grupo_unid_fis alterarGrupoUnidFis(Ly_grupo_unid_fis velho, Ly_grupo_unid_fis novo) {
        return (Ly_grupo_unid_fis) servicoGrupoUnidFisDAO.alterar(velho, novo);
    }

    @Override
    public void removerGrupoUnidFis(Ly_grupo_unid_fis velho) {
         servicoGrupoUnidFisDAO.remover(velho);
    }

    @Override
    public Ly_mantenedora incluirMantenedora(Ly_mantenedora novo) {
        // Maintainer writes cast the DAO's result back to Ly_mantenedora; the list method sits
        // near the top under listarMantenedora.
        return (Ly_mantenedora) servicoMantenedoraDAO.incluir(novo);
    }

    @Override
    public Ly_mantenedora alterarMantenedora(Ly_mantenedora velho, Ly_mantenedora novo) {
        return (Ly_mantenedora) servicoMantenedoraDAO.alterar(velho, novo);
    }

    @Override
    public void removerMantenedora(Ly_mantenedora velho) {
        servicoMantenedoraDAO.remover(velho);
    }

    @Override
    public Ly_marca incluirMarca(Ly_marca novo) {
        return (Ly_marca) servicoMarcaDAO.incluir(novo);
    }

    @Override
    public Ly_marca alterarMarca(Ly_marca velho, Ly_marca novo) {
        return (Ly_marca) servicoMarcaDAO.alterar(velho, novo);
    }

    @Override
    public void removerMarca(Ly_marca velho) {
         servicoMarcaDAO.remover(velho);
    }

    @Override
    public Ly_tipo_dependencia incluirTipoDependencia(Ly_tipo_dependencia novo) {
        return (Ly_tipo_dependencia) servicoTipoDependenciaDAO.incluir(novo);
    }

    @Override
    public Ly_tipo_dependencia alterarTipoDependencia(Ly_tipo_dependencia velho, Ly_tipo_dependencia novo) {
        return (Ly_tipo_dependencia) servicoTipoDependenciaDAO.alterar(velho, novo);
    }

    @Override
    public void removerTipoDependencia(Ly_tipo_dependencia velho) {
         servicoTipoDependenciaDAO.remover(velho);
    }

    @Override
    public List<Ly_unidades_associadas> listarUnidadesAssociadas(String unidEnsino, String unidFisica) {
        // Delegates to the DAO's listarVwFaculdade with teaching-unit and physical-unit codes, and
        // returns typed entities rather than DataMap rows.
        return servicoUnidadesAssociadasDAO.listarVwFaculdade(unidEnsino, unidFisica);
    }

    @Override
    public Ly_unidades_associadas incluirUnidadesAssociadas(Ly_unidades_associadas novo) {
        return (Ly_unidades_associadas) servicoUnidadesAssociadasDAO.incluir(novo);
    }

    @Override
    public Ly_unidades_associadas alterarUnidadesAssociadas(Ly_unidades_associadas velho, Ly_unidades_associadas novo) {
        return (Ly_unidades_associadas) servicoUnidadesAssociadasDAO.alterar(velho, novo);
    }

    @Override
    public void removerUnidadesAssociadas(Ly_unidades_associadas velho) {
         servicoUnidadesAssociadasDAO.remover(velho);
    }

    @Override
    public List<Ly_logo_imagem> listarLogoImage(String chave, String nome){
        // Filters logo images by key and name; this class exposes no write methods for them.
        return servicoLogoImagemDAO.listarLogoImage(chave, nome);
    }

    @Override
    public List<DataMap> listarVwFaculdadeUnidadeEnsino(String faculdade, String nomeUnidadeEnsino) {
        // Both this and listarVwFaculdadeUnidadeEnsinoSemEnsino take a faculty and name but call
        // different DAO methods, so they can return different rows.
        return servicoUnidadeEnsinoDAO.listarVwFaculdade(faculdade, nomeUnidadeEnsino);
    }

    @Override
    public List<DataMap> listarVwFaculdadeFisica(String faculdade, String nomeUnidadeFisica) {
        // Returns DataMap view rows for physical units, while listarUnidadeFisica below returns
        // entities for a single code.
        return servicoUnidadeFisicaDAO.listarVwFaculdade(faculdade, nomeUnidadeFisica);
    }
        @Override
    public List<DataMap> listarVwUnidadeFisica(String faculdade, String nome){
        return servicoUnidadeFisicaDAO.listarVwUnidadeFisica(faculdade, nome);
    }

    @Override
    public List<Ly_unidade_fisica> listarUnidadeFisica(String unidFisica) {
        // Entities returned here are what alterarUnidadeFisica and removerUnidadeFisica expect as
        // the old value.
        return servicoUnidadeFisicaDAO.listar(unidFisica);
    }

    @Override
    public Ly_unidade_fisica incluirUnidadeFisica(Ly_unidade_fisica novo) {
        return (Ly_unidade_fisica) servicoUnidadeFisicaDAO.incluir(novo);
    }

    @Override
    public Ly_unidade_fisica alterarUnidadeFisica(Ly_unidade_fisica velho, Ly_unidade_fisica novo) {
        return (Ly_unidade_fisica) servicoUnidadeFisicaDAO.alterar(velho, novo);
    }
    @Override
    public void removerUnidadeFisica(Ly_unidade_fisica velho) {
        servicoUnidadeFisicaDAO.remover(velho);
    }

    @Override
    public List<DataMap> listarQuestionarios(String tipo, String questionario, Date dataIni, Date dataFim,
        String aplicacao, String aluno, QueryAttributes queryAttributes){

         // Forwards six filters plus QueryAttributes in order; dataIni and dataFim are Date values
         // passed through without range checks.
         return servicoQuestionario.listarQuestionarios(tipo, questionario, dataIni, dataFim,
        aplicacao, aluno, queryAttributes);
    }

    @Override
    public List<DataMap> listarTiposQuestionario(){
        return servicoQuestionario.listarTiposQuestionario();
    }

    @Override
    public List<DataMap> listarQuestionarioDrp(String tipo){
        // Lists questionnaires of one type, for a dropdown filled after a type is picked from
        // listarTiposQuestionario.
        return servicoQuestionario.listarQuestionarioDrp(tipo);
    }

    @Override
    public List<DataMap> listarAplicacaoQuestionario(Date dataIni, Date dataFim,
        String tipoquest, String questionario){
            // The date range comes first, then questionnaire type and questionnaire, matching the
            // service's parameter order.
            return servicoQuestionario.listarAplicacaoQuestionario(dataIni, dataFim,tipoquest, questionario);
        }

    @Override
    public List<DataMap> listarRespostasQuestionarios(String tipo, String questionario,
            String aplicacao, String aluno, QueryAttributes queryAttributes){

         // Same tipo, questionario, aplicacao and aluno filters as listarQuestionarios but without
         // dates, returning answer rows.
         return servicoQuestionario.listarRespostasQuestionarios(tipo, questionario,
        aplicacao, aluno, queryAttributes);
    }

    @Override
    public List<DataMap> listarUsuarioUnidade(String usuario){
        // Lists user-to-unit links for one user. The insert, remove and alter methods below change
        // those links through the same DAO.
        return servicoUsuarioUnidadeDAO.listarUsuarioUnidade(usuario);
    }

    @Override
    public List<DataMap> listarVwFaculdadeUnidadeEnsinoSemEnsino(String faculdade, String nomeUnidadeEnsino){
        // Uses the DAO's SemEnsino view variant, with the same two filters as
        // listarVwFaculdadeUnidadeEnsino.
        return servicoUnidadeEnsinoDAO.listarVwFaculdadeSemEnsino(faculdade, nomeUnidadeEnsino);
    }

    @Override
    public void inserirUsuarioUnidade(Ly_usuario_unidade novo){
        // The DAO's include result is discarded, so this void method gives callers nothing to
        // confirm the stored link.
        servicoUsuarioUnidadeDAO.incluir(novo);
    }

    @Override
    public void removerUsuarioUnidade(Ly_usuario_unidade velho){
        servicoUsuarioUnidadeDAO.remover(velho);
    }

    @Override
    public void alterarUsuarioUnidade(Ly_usuario_unidade velho, Ly_usuario_unidade novo){
         // Old link first and new second, the same order used by every alter method in this class.
         servicoUsuarioUnidadeDAO.alterar(velho, novo);
    }

    @Override
    public List<DataMap> listarUsuarioCursos(String usuario){
        // User-to-course links follow the same list, insert, remove and alter pattern as the
        // user-to-unit links above.
        return servicoUsuarioCursosDAO.listarUsuarioCursos(usuario);
    }

    @Override
    public List<DataMap> listarUsuarioCursosSrc(String curso, String nomeCurso){
        // Searches courses by code and name through the user-courses DAO.
        return servicoUsuarioCursosDAO.listarUsuarioCursosSrc(curso, nomeCurso);
    }

    @Override
    public void inserirUsuarioCursos(Ly_usuario_cursos novo){
        servicoUsuarioCursosDAO.incluir(novo);
    }

    @Override
    public void removerUsuarioCursos(Ly_usuario_cursos velho){
        servicoUsuarioCursosDAO.remover(velho);
    }

    @Override
    public void alterarUsuarioCursos(Ly_usuario_cursos velho, Ly_usuario_cursos novo){
         servicoUsuarioCursosDAO.alterar(velho, novo);
    }

    @Override
    public DataMap listarOpcoesAcesso(){
        // Returns one DataMap from the user-courses DAO, not a list, and takes no arguments.
        return servicoUsuarioCursosDAO.listarOpcoesAcesso();
    }

    //</editor-fold>

}
