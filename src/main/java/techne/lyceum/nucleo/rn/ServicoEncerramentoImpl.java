/*
 * Records, edits, reopens and deletes the closings of a student's course (rows of
 * LY_H_CURSOS_CONCL), and keeps the student's status, enrollments, grade row, history rows and
 * charges in step with them. efetivaEncerramento drives a new closing. It checks the input,
 * requires the student to be Ativo and runs the Valida_encerramento procedure. It then applies the
 * rules for each motivo, cancels or locks open enrollments, recalculates charges, sets the status
 * and inserts the row. Editing, reopening and removal first ask existeOutroEncerramento, and they
 * change the student's status only when no other open closing exists.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.Globals;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Valida_encerramento;
import techne.lyceum.data.storedprocedures.Vb_ajusta_desc_divparc;
import techne.lyceum.data.storedprocedures.Vb_calculo_recalculo_aluno;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.ep.td.DiplomaTD;
import techne.lyceum.nucleo.modelo.MotivoEncerramento;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_concl;
import techne.lyceum.nucleo.tabela.Ly_h_cursos_conclId;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_histmatriculaId;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_matriculaId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoEncerramento")
public class ServicoEncerramentoImpl implements ServicoEncerramento {

    private Repositorio repositorio;

    private ServicoAluno servicoAluno;

    private ServicoCurriculo servicoCurriculo;

    private ServicoHCursosConclDAO servicoHCursosConclDAO;

    private ServicoCurso servicoCurso;

    private ServicoPreMatricula servicoPreMatricula;

    private ServicoMatricula servicoMatricula;

    private ServicoOpcoes servicoOpcoes;

    private DatabaseUtil dataBaseUtil;

    private ServicoHistmatriculaDAO servicoHistMatriculaDAO;

    private ServicoDisciplina servicoDisciplina;

    private ServicoUnidadeEnsino servicoUnidadeEnsino;

    private ServicoPessoa servicoPessoa;

    private ServicoOpcoesFinanceiras servicoOpcoesFinanceiras;

    private ServicoTurma servicoTurma;

    private ServicoDocente servicoDocente;

    private ServicoHistoricoDocenteDAO servicoHistoricoDocenteDAO;

    private ServicoNotaHistmatrDAO servicoNotaHistmatrDAO;

    private ServicoMatgradeDAO servicoMatgradeDAO;

    /**
     * Leaves every collaborator null. An instance built this way depends on the setters below,
     * which cover only repositorio, servicoAluno, servicoHCursosConclDAO and servicoCurriculo.
     */
    public ServicoEncerramentoImpl() {
        //Construtor padrao
    }

    /**
     * Spring injects all nineteen collaborators through this constructor, one parameter for each
     * field declared above.
     */
    @Autowired
    public ServicoEncerramentoImpl(Repositorio repositorio, ServicoAluno servicoAluno, ServicoCurriculo servicoCurriculo,
                                   ServicoHCursosConclDAO servicoHCursosConclDAO, ServicoCurso servicoCurso,
                                   ServicoPreMatricula servicoPreMatricula, ServicoMatricula servicoMatricula,
                                   ServicoOpcoes servicoOpcoes, DatabaseUtil dataBaseUtil,
                                   ServicoHistmatriculaDAO servicoHistMatriculaDAO,
                                   ServicoDisciplina servicoDisciplina, ServicoUnidadeEnsino servicoUnidadeEnsino,
                                   ServicoPessoa servicoPessoa, ServicoOpcoesFinanceiras servicoOpcoesFinanceiras,
                                   ServicoTurma servicoTurma, ServicoDocente servicoDocente,
                                   ServicoHistoricoDocenteDAO servicoHistoricoDocenteDAO,
                                   ServicoNotaHistmatrDAO servicoNotaHistmatrDAO,
                                   ServicoMatgradeDAO servicoMatgradeDAO) {
        super();
        this.repositorio = repositorio;
        this.servicoAluno = servicoAluno;
        this.servicoCurriculo = servicoCurriculo;
        this.servicoHCursosConclDAO = servicoHCursosConclDAO;
        this.servicoCurso = servicoCurso;
        this.servicoPreMatricula = servicoPreMatricula;
        this.servicoMatricula = servicoMatricula;
        this.servicoOpcoes = servicoOpcoes;
        this.dataBaseUtil = dataBaseUtil;
        this.servicoHistMatriculaDAO = servicoHistMatriculaDAO;
        this.servicoDisciplina = servicoDisciplina;
        this.servicoUnidadeEnsino = servicoUnidadeEnsino;
        this.servicoPessoa = servicoPessoa;
        this.servicoOpcoesFinanceiras = servicoOpcoesFinanceiras;
        this.servicoTurma = servicoTurma;
        this.servicoDocente = servicoDocente;
        this.servicoHistoricoDocenteDAO = servicoHistoricoDocenteDAO;
        this.servicoNotaHistmatrDAO = servicoNotaHistmatrDAO;
        this.servicoMatgradeDAO = servicoMatgradeDAO;
    }

    /**
     * Setter injection for the repository that every query, lookup and update in this class goes
     * through.
     */
    @Autowired
    public void setRepositorio(Repositorio repositorio) {
        this.repositorio = repositorio;
    }

    @Autowired
    public void setServicoAluno(ServicoAluno servicoAluno) {
        this.servicoAluno = servicoAluno;
    }

    @Autowired
    public void setServicoHCursosConclDAO(ServicoHCursosConclDAO servicoHCursosConclDAO) {
        this.servicoHCursosConclDAO = servicoHCursosConclDAO;
    }

    @Autowired
    public void setServicoCurriculo(ServicoCurriculo servicoCurriculo) {
        this.servicoCurriculo = servicoCurriculo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarEncerramentosDoAluno(String codAluno) {

        // A null code fails at once with a required-field message, before any query is built. An
        // empty string is not rejected here.
        if (codAluno == null) {
            throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
        }

        // Native SQL. Each closing is joined to its course and to the academic periods of entry
        // and of closing with inner joins, so a closing whose year and period match no
        // LY_PERIODO_LETIVO row is left out. The motive and the other institution use left joins
        // and may come back null.
        StringBuilder consultaHQL = new StringBuilder();
        consultaHQL.append("select DISTINCT ");
        consultaHQL.append("    cc.ALUNO as aluno, ");
        consultaHQL.append(" cc.curso as curso,  ");
        consultaHQL.append("  cc.CURRICULO as curriculo, ");
        consultaHQL.append("  cc.TURNO as turno, ");
        consultaHQL.append("  cc.ANO_INGRESSO as anoIngresso, ");
        consultaHQL.append("  cc.SEM_INGRESSO as periodoIngresso, ");
        consultaHQL.append("  per.DESCRICAO as descPeriodoIngresso, ");
        consultaHQL.append("  cc.DT_ENCERRAMENTO as dataEncerramento, ");
        consultaHQL.append("  m.DESCRICAO as motivo, ");
        consultaHQL.append("  cc.OUTRA_FACULDADE as instituicao, ");
        consultaHQL.append("  o.NOME_COMP as nomeInstituicao, ");
        consultaHQL.append("  cc.DT_COLACAO as colacao, ");
        consultaHQL.append("  cc.DT_DIPLOMA as diploma, ");
        consultaHQL.append("  cc.DT_REABERTURA as dataReabertura, ");
        consultaHQL.append("  cc.ANO_ENCERRAMENTO as anoEncerramento, ");
        consultaHQL.append("  cc.SEM_ENCERRAMENTO as periodoEncerramento, ");
        consultaHQL.append(" cc.causa_encerr as causa, ");
        consultaHQL.append(" perEncerramento.DESCRICAO as descPeriodoEncerramento, ");
        consultaHQL.append(" cur.nome as descricaoCurso,  ");
        consultaHQL.append("  per.ID_REDUZIDA as abreviaturaPeriodo  ");
        consultaHQL.append("  from  LY_H_CURSOS_CONCL cc ");
        consultaHQL.append(" INNER JOIN LY_CURSO cur ");
        consultaHQL.append(" on cur.CURSO = cc.CURSO ");
        consultaHQL.append(" inner join LY_PERIODO_LETIVO per ");
        consultaHQL.append("  on per.ANO = cc.ANO_INGRESSO ");
        consultaHQL.append("  and per.PERIODO = cc.SEM_INGRESSO ");
        consultaHQL.append(" inner join LY_PERIODO_LETIVO perEncerramento ");
        consultaHQL.append(" on perEncerramento.ANO = cc.ANO_ENCERRAMENTO ");
        consultaHQL.append("  and perEncerramento.PERIODO = cc.SEM_ENCERRAMENTO ");
        consultaHQL.append(" left join LY_MOTIVOSAIDA m ");
        consultaHQL.append(" on m.MOTIVOSAIDA = cc.MOTIVO  ");
        consultaHQL.append("  left join LY_OUTRAS_FACULDADES o ");
        consultaHQL.append(" on cc.OUTRA_FACULDADE = o.OUTRA_FACULDADE ");
        consultaHQL.append(" where cc.ALUNO = :codAluno");

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);

        // Each DataMap in the result is keyed by the aliases above, for example dataEncerramento,
        // descricaoCurso and abreviaturaPeriodo.
        return repositorio.buscarSqlMap(consultaHQL.toString(), params);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarCausasDeEncerramento() {

        // Returns each closing cause with its code aliased as causa, the same alias that
        // listarEncerramentosDoAluno uses for the cause of a closing.
        String consultaSQL = " SELECT causa_encerr AS causa, descricao FROM LY_CAUSA_ENCERR ";
        return repositorio.buscarSqlMap(consultaSQL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public void alterarEncerramentoDoAluno(Ly_h_cursos_concl velho, Ly_h_cursos_concl novo, Boolean alteraDataNasMatriculas) {

        // The completion checks run only when novo's motivosaida value, compared without regard to
        // case, is Conclusao. A null or empty value skips them.
        if (!Validacoes.ehNullOuVazio(novo.getString("motivosaida"))
            && novo.getString("motivosaida").equalsIgnoreCase("Conclusao")) {

            validaAlteracaoEncerramentoComMotivoConclusao(novo);
        }

        // Enrollment dates are rewritten only when the closing date really changed (Objects.equals
        // treats two nulls as equal) and the caller asked for it. Because the date test comes
        // first, the Boolean flag is unboxed only when the dates differ.
        if (!Objects.equals(velho.getDt_encerramento(), novo.getDt_encerramento()) && alteraDataNasMatriculas) {
            alterarDataDeAlteracaoMatriculaParaDataEncerramento(novo.getDt_encerramento(), novo.getAluno());
        }

        // The status change and the update of the closing row run only after the optional
        // completion checks and the enrollment-date rewrite above have finished without throwing.
        denirAlteracaoDoEncerramento(velho, novo);
    }

    /**
     * Sets the student back to Ativo and clears NUM_CHAMADA with one direct UPDATE, without going
     * through servicoAluno. It is used when an edited closing carries a reopening date.
     */
    private void alteraSituacaoENumChamadaDoAlunoQuandoEhReabertura(String codAluno) {

        // A missing code fails with a field message here, before the UPDATE is issued.
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        String sql = " UPDATE LY_ALUNO SET SIT_ALUNO = :situacaoAluno, NUM_CHAMADA = null  WHERE ALUNO = :codAluno ";

        DataMap params = new DataMap();
        params.put("codAluno", codAluno);
        // The status is stored as the text returned by the enum's toString.
        params.put("situacaoAluno", SituacaoAluno.Ativo.toString());

        repositorio.executaSQL(sql, params);

    }

    /**
     * The student's status changes only when no other open closure exists. If novo has a reopening
     * date, the student goes back to Ativo with NUM_CHAMADA cleared; otherwise the status follows
     * novo's motivo. With another open closure the status is left as it is. In every case the
     * closure row is updated last, after any status change.
     */
    private void denirAlteracaoDoEncerramento(Ly_h_cursos_concl velho, Ly_h_cursos_concl novo) {

        // novo's own row is excluded from the search by its course, shift, curriculum and closing
        // date, so only the student's other closings that are still open are counted.
        if (!existeOutroEncerramento(novo.getAluno(), novo.getCurso(), novo.getTurno(), novo.getCurriculo(),
            novo.getDt_encerramento())) {

            if (!Validacoes.ehNullOuVazio(novo.getDt_reabertura())) {

                this.alteraSituacaoENumChamadaDoAlunoQuandoEhReabertura(novo.getAluno());

            } else {

                SituacaoAluno novaSituacao = defineSituacaoDoAlunoNoEncerramento(novo.getMotivo());
                servicoAluno.alterarSituacaoDoAluno(novo.getAluno(), novaSituacao);
            }
        }

        servicoHCursosConclDAO.alterar(velho, novo);
    }

    /**
     * Tells whether the student has an open closing (one with no reopening date) that differs from
     * the given one in at least one of course, shift, curriculum or closing date. Example: the
     * same course closed on two different dates, neither reopened, gives true whichever of the two
     * dates is passed.
     */
    private Boolean existeOutroEncerramento(String codAluno, String codCurso, String turno, String curriculo,
                                            Date dataEncerramento) {

        // Under SQL three-valued logic a null parameter makes its <> test unknown, so that field
        // alone can never mark a row as different.
        String sql = " select 1 "
            + " from ly_h_cursos_concl"
            + " where "
            + "     aluno = :codAluno and"
            + "     dt_reabertura is null and"
            + "     ("
            + "       curso <> :codCurso"
            + "       or turno <> :turno"
            + "       or curriculo <> :curriculo"
            + "       or dt_encerramento <> :dataEncerramento"
            + "     )";

        DataMap params = new DataMap();

        params.put("codAluno", codAluno);
        params.put("codCurso", codCurso);
        params.put("turno", turno);
        params.put("curriculo", curriculo);
        params.put("dataEncerramento", dataEncerramento);

        // The selected constant only marks that a matching row exists; no column value is read.
        return repositorio.existeRegistroSql(sql, params);

    }

    /**
     * Runs when an edit sets motivosaida to Conclusao. The student must pass the graduate check
     * against the curriculum's credits, novo's diploma data are sent to executaEpDadosDiploma, and
     * the change is refused when the student's curriculum requires a thesis or dissertation.
     */
    private void validaAlteracaoEncerramentoComMotivoConclusao(Ly_h_cursos_concl novo) {

        BigDecimal creditosCurriculo = servicoCurriculo.obterCreditosDoCurriculo(novo.getCurso(), novo.getTurno(),
            novo.getCurriculo());
        // A curriculum with no credit total counts as zero credits, so null is never passed on to
        // the graduate check.
        if (creditosCurriculo == null) {
            creditosCurriculo = BigDecimal.ZERO;
        }

        // The boolean returned here is not read, so only an exception thrown from
        // validarAlunoFormando can stop the edit.
        servicoAluno.validarAlunoFormando(novo.getAluno(), novo.getCurso(), novo.getTurno(), novo.getCurriculo(),
            creditosCurriculo, null, null, null, null, null, false);

        servicoAluno.executaEpDadosDiploma(mapearEncerramentoAlunoMapParaDiplomaTD(novo));

        // This check runs after executaEpDadosDiploma has already been called. The throw is an
        // unchecked LyceumException, so it rolls back the transaction opened by
        // alterarEncerramentoDoAluno.
        if (servicoAluno.verificarCurriculoTeseDissertacaoAluno(novo.getAluno())) {

            throw new LyceumException(
                MensagemLyceum.get("aonline.infoPessoais.encerramento.aluno.por.conclusao.curriculo.exige.teseDissertacao",
                    new Object[]{novo.getAluno()}));
        }
    }

    /**
     * Copies the closing's diploma fields into a DiplomaTD one to one, with two exceptions.
     * dt_diploma is filled from the closing's dt_retira_dip, and num_oficio is wrapped in a
     * BigDecimal, staying null when it is absent.
     */
    private DiplomaTD mapearEncerramentoAlunoMapParaDiplomaTD(Ly_h_cursos_concl cursoConcl) {

        DiplomaTD diplomaTD = new DiplomaTD();
        diplomaTD.setAluno(cursoConcl.getAluno());
        diplomaTD.setDiploma_faculdade(cursoConcl.getDiploma_faculdade());
        diplomaTD.setDt_diploma(cursoConcl.getDt_retira_dip());
        diplomaTD.setDt_oficio(cursoConcl.getDt_oficio());
        diplomaTD.setDt_registro(cursoConcl.getDt_registro());
        diplomaTD.setFolhas(cursoConcl.getFolhas());
        diplomaTD.setLivro(cursoConcl.getLivro());
        diplomaTD.setNome_diploma(cursoConcl.getNome_diploma());
        diplomaTD.setNome_reitor(cursoConcl.getNome_reitor());
        diplomaTD.setNum_oficio(cursoConcl.getNum_oficio() != null ? new BigDecimal(cursoConcl.getNum_oficio()) : null);
        diplomaTD.setProcesso(cursoConcl.getProcesso());
        diplomaTD.setRegistro(cursoConcl.getRegistro());

        return diplomaTD;

    }

    /**
     * Altera a data de alteração das matrículas do aluno para a data de encerramento.
     */
    private void alterarDataDeAlteracaoMatriculaParaDataEncerramento(Date dataEncerramento, String codAluno) {

        // A missing code fails before the UPDATE. Otherwise DT_ULTALT is stamped on every
        // LY_MATRICULA row of the student, whatever its course, period or situation.
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        String sql = " UPDATE LY_MATRICULA SET DT_ULTALT = :dataEncerramento WHERE ALUNO = :codAluno ";

        DataMap params = new DataMap();
        params.put("codAluno", codAluno);
        params.put("dataEncerramento", dataEncerramento);

        repositorio.executaSQL(sql, params);

    }

    /**
     * Picks the status set when an edited closing has no reopening date. The value first passes
     * through Formatador.vaziaSeNull, and the comparisons ignore case. Any text that matches none
     * of the names below ends as Cancelado. Example: titulacao gives Concluido, while Outro and
     * any unknown text give Cancelado.
     */
    private SituacaoAluno defineSituacaoDoAlunoNoEncerramento(String motivo) {

        motivo = Formatador.vaziaSeNull(motivo);

        if (motivo.equalsIgnoreCase("Abandono")) {

            return SituacaoAluno.Cancelado;
        }

        if (motivo.equalsIgnoreCase("Cancelamento")) {

            return SituacaoAluno.Cancelado;
        }

        if (motivo.equalsIgnoreCase("Conclusao")) {

            return SituacaoAluno.Concluido;
        }

        if (motivo.equalsIgnoreCase("Evasao")) {

            return SituacaoAluno.Evadido;
        }

        if (motivo.equalsIgnoreCase("Jubilamento")) {

            return SituacaoAluno.Jubilado;
        }

        if (motivo.equalsIgnoreCase("Transferencia")) {

            return SituacaoAluno.Transferido;
        }

        // Both spellings, Transferencia and Transferido, lead to Transferido.
        if (motivo.equalsIgnoreCase("Transferido")) {

            return SituacaoAluno.Transferido;
        }

        if (motivo.equalsIgnoreCase("Titulacao")) {

            return SituacaoAluno.Concluido;
        }

        if (motivo.equalsIgnoreCase("Outro")) {

            return SituacaoAluno.Cancelado;
        }

        return SituacaoAluno.Cancelado;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<DataMap> listarMotivosDeSaida() {

        // Lists the code and description of every exit motive, keyed by the table's own column
        // names and not by aliases, unlike listarCausasDeEncerramento.
        String consultaSQL = " SELECT MOTIVOSAIDA, DESCRICAO FROM LY_MOTIVOSAIDA ";

        return repositorio.buscarSqlMap(consultaSQL);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public void efetivaEncerramentoDataAtual(DataMap dadosEncerramento) {
        // Finds the academic periods whose start and end enclose the database's current time
        // (GETDATE is SQL Server's clock). Ordering by year and period puts the earliest such
        // period first when several overlap.
        String sql = "SELECT ANO, PERIODO FROM LY_PERIODO_LETIVO WHERE GETDATE() BETWEEN DT_INICIO AND DT_FIM ORDER BY ANO, PERIODO";
        List<DataMap> map = repositorio.buscarSqlMap(sql);

        // The closing date comes from the application server's clock, while the period comes from
        // the database clock. The date is formatted as day/month/four-digit year, so
        // converteStringDate in efetivaEncerramento parses it back to a date.
        Date data = new Date();
        SimpleDateFormat formatador = new SimpleDateFormat("dd/MM/yyyy");
        String dataEncerramento = formatador.format(data);

        dadosEncerramento.put("dt_encerramento", dataEncerramento);
        // Fixed values for this shortcut overwrite anything the caller put under these keys. The
        // motivo is the upper-case text CANCELAMENTO, so the exact-case Conclusao and Titulacao
        // tests in efetivaEncerramento never match it.
        dadosEncerramento.put("motivo", "CANCELAMENTO");
        dadosEncerramento.put("causa_encerr", "NI");
        // When no period encloses the current time, both fields are set to empty strings rather
        // than left out of the map.
        dadosEncerramento.put("ano_encerramento", !map.isEmpty() ? map.get(0).getString("ANO") : "");
        dadosEncerramento.put("sem_encerramento", !map.isEmpty() ? map.get(0).getString("PERIODO") : "");

        // The call goes through this, not the proxy, so it runs inside the transaction already
        // opened for this method.
        this.efetivaEncerramento(dadosEncerramento);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public void efetivaEncerramento(DataMap dadosEncerramento) {

        // The inputs come from the map as text. The two dates go through converteStringDate, and
        // the year and period are read as Short and Byte.
        String aluno = dadosEncerramento.getString("aluno");
        String motivo = dadosEncerramento.getString("motivo");
        String curso = dadosEncerramento.getString("curso");
        String turno = dadosEncerramento.getString("turno");
        String curriculo = dadosEncerramento.getString("curriculo");
        Date dataEncerramento = converteStringDate(dadosEncerramento.getString("dt_encerramento"));
        Short anoEncerramento = dadosEncerramento.getShort("ano_encerramento");
        Byte semEncerramento = dadosEncerramento.getByte("sem_encerramento");

        // All eight required-field checks add their messages to this one exception, and
        // lancarLyceumException is called once after them, so the user can see every missing field
        // together.
        LyceumException ex = new LyceumException();

        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno <br>", ex);
        Validacoes.validarCampoObrigatorio(curso, "Código do Curso<br>", ex);
        Validacoes.validarCampoObrigatorio(turno, "Turno<br>", ex);
        Validacoes.validarCampoObrigatorio(curriculo, "Código do Currículo<br>", ex);
        Validacoes.validarCampoObrigatorio(dataEncerramento, "Data de Encerramento<br>", ex);
        Validacoes.validarCampoObrigatorio(anoEncerramento, "Ano de Encerramento<br>", ex);
        Validacoes.validarCampoObrigatorio(semEncerramento, "Período de Encerramento<br>", ex);
        Validacoes.validarCampoObrigatorio(motivo, "Motivo de Encerramento<br>", ex);

        Validacoes.lancarLyceumException(ex);

        // efetuar encerramento dos dados

        Short ano_ingresso = null;
        Byte sem_ingresso = null;

        // Select AnoSemIngresso; somente alunos ativos podem ser encerrados
        List<DataMap> dadosAluno = servicoAluno.listarAlunos(aluno, null, null, null, null, null, null, null, null, null,
            null, null, null);
        // Every row returned for the code must have sit_aluno exactly Ativo, or the closing stops.
        // The entry year and period come from the last row, and they stay null when no row comes
        // back.
        for (DataMap dataMap : dadosAluno) {
            ano_ingresso = dataMap.getShort("anoIngresso");
            sem_ingresso = dataMap.getByte("semestreIngresso");
            String sitAluno = dataMap.getString("sit_aluno");

            if (!sitAluno.equals("Ativo")) {
                throw new LyceumException(
                    MensagemLyceum.get("ServicoEncerramentoImpl.efetivaEncerramento.validaSituacaoAluno"));
            }

        }

        // The curriculum row supplies the teseDissertacao and pesquisa flags, each compared later
        // with S or N.
        DataMap dadosCurriculo = servicoCurriculo.obterCurriculo(curso, turno, curriculo);

        Date dataAceitePesquisa = null;
        Date dataFaseCurricular = null;

        // The student's post-graduate data. When several rows exist the dates come from the last
        // one, and with no row both dates stay null.
        List<DataMap> pos = dadosPos(aluno);
        for (DataMap dataMap : pos) {
            dataAceitePesquisa = dataMap.getDate("dt_aceite_pesq");
            dataFaseCurricular = dataMap.getDate("dt_fase_curricular");

        }

        // The institution of the course, used later with the course to load the options that
        // govern completion with pending credits.
        String faculdade = servicoCurso.obterInstituicaoCurso(curso);
        Date dataDefesa = null;
        String aprovada = "N";

        // Defense rows come ordered by defense, so after the loop aprovada and dataDefesa hold the
        // values of the last row. With no row they stay N and null.
        List<DataMap> dadosDefesa = dadosDefesa(aluno);

        for (DataMap lyDadosDefesa : dadosDefesa) {

            aprovada = lyDadosDefesa.getString("aprovado");
            dataDefesa = lyDadosDefesa.getDate("data_defesa");
        }

        // Optional dates: missing or empty text leaves them null instead of failing the parse.
        Date dataColacao = null;
        if (!Validacoes.ehNullOuVazio(dadosEncerramento.getString("dt_colacao"))) {
            dataColacao = converteStringDate(dadosEncerramento.getString("dt_colacao"));
        }

        Date dataDiploma = null;
        if (!Validacoes.ehNullOuVazio(dadosEncerramento.getString("dt_diploma"))) {
            dataDiploma = converteStringDate(dadosEncerramento.getString("dt_diploma"));
        }

        // Parameters for the validation done in the database. The year and period are converted to
        // BigDecimal, and p_mensagem starts null and is read back after the call.
        Valida_encerramento.Params params = new Valida_encerramento.Params();
        params.setP_aluno(aluno);
        params.setP_dt_encerramento(dataEncerramento);
        params.setP_motivo(motivo);
        params.setP_outra_faculdade(dadosEncerramento.getString("outra_faculdade"));
        params.setP_dt_colacao(dataColacao);
        params.setP_dt_diploma(dataDiploma);
        params.setP_ano_encerramento(new BigDecimal(anoEncerramento));
        params.setP_sem_encerramento(new BigDecimal(semEncerramento));
        params.setP_causa_encerr(dadosEncerramento.getString("causa_encerr"));
        params.setP_mensagem(null);

        // Any failure of the procedure call is replaced by a fixed message key, so the caught
        // exception itself is not passed on.
        try {
            Valida_encerramento.execute(this.repositorio, params);
        } catch (Exception e) {
            throw new LyceumException(MensagemLyceum.get("ServicoHCurrAluno.erro.chamar.procedure.vb.calculo.recalculo.aluno"));
        }

        String mensagem = params.getP_mensagem();

        // A non-empty message set by the procedure is thrown as it is, so the procedure's own text
        // reaches the user and the closing stops.
        if (!Validacoes.ehNullOuVazio(mensagem)) {
            throw new LyceumException(mensagem);
        }

        // Conclusao is refused when the student has an entry in ly_matricula_provao for their
        // current course that is marked neither attended nor exempted.
        if ("Conclusao".equals(motivo) && this.verificaSeAlunoParticipouDoEnad(aluno)) {
            throw new LyceumException(MensagemLyceum.get("ServicoHCursosConcl.encerramento.aluno.enad"));
        }

        // Pre-enrollments for the course are removed before any enrollment changes. The second
        // argument is whatever verificaAlunoEnsinoBasico returns for the closing year and period.
        servicoPreMatricula.removerAsPreMatriculasDoAlunoNoEncerramento(
            aluno,
            servicoMatricula.verificaAlunoEnsinoBasico(aluno, anoEncerramento, semEncerramento, "Pré-Matrícula"),
            curso);

        // All remaining work runs only inside this block, including the status change and the
        // insert, so it needs a closing date to be present.
        if (!Validacoes.ehNullOuVazio(dataEncerramento)) {
            // The diploma locals start null. Only the Conclusao branch can change them, and at the
            // end they are copied into the new closing row.
            DiplomaTD dadosDiploma = null;
            String diplomaFaculdade = null;
            String diplomaRegistro = null;
            Date dataRegistroDiploma = null;
            String nomeDiploma = null;
            String processoDiploma = null;
            String livroDiploma = null;
            String folhasDiploma = null;
            String nomeReitor = null;
            BigDecimal numOficioAux = null;
            Date dataOficio = null;

            // The match is case-sensitive: only the exact text Conclusao enters this branch.
            if ("Conclusao".equals(motivo)) {
                DiplomaTD diplomaTD = new DiplomaTD();
                diplomaTD.setAluno(aluno);
                diplomaTD.setDiploma_faculdade(diplomaFaculdade);
                diplomaTD.setDt_diploma(dataDiploma);
                diplomaTD.setDt_oficio(dataOficio);
                diplomaTD.setDt_registro(dataRegistroDiploma);
                diplomaTD.setFolhas(folhasDiploma);
                diplomaTD.setLivro(livroDiploma);
                diplomaTD.setNome_diploma(nomeDiploma);
                diplomaTD.setNome_reitor(nomeReitor);
                diplomaTD.setNum_oficio(numOficioAux);
                diplomaTD.setProcesso(processoDiploma);
                diplomaTD.setRegistro(diplomaRegistro);

                // The locals are then reloaded from the same diplomaTD object that was passed in.
                dadosDiploma = servicoAluno.executaEpDadosDiploma(diplomaTD);

                diplomaFaculdade = diplomaTD.getDiploma_faculdade();
                diplomaRegistro = diplomaTD.getRegistro();
                dataRegistroDiploma = diplomaTD.getDt_registro();
                nomeDiploma = diplomaTD.getNome_diploma();
                processoDiploma = diplomaTD.getProcesso();
                livroDiploma = diplomaTD.getLivro();
                folhasDiploma = diplomaTD.getFolhas();
                nomeReitor = diplomaTD.getNome_reitor();
                numOficioAux = diplomaTD.getNum_oficio();
                dataOficio = diplomaTD.getDt_oficio();

                // A curriculum flagged for thesis or dissertation cannot close by Conclusao.
                // Titulacao, below, requires that flag instead.
                if (dadosCurriculo.getString("teseDissertacao").equals("S")) {
                    throw new LyceumException(MensagemLyceum.get("ServicoHCursosConcl.curriculo.exige.tese.dissertacao"));
                }
            }

            // Titulacao needs a thesis or dissertation curriculum. When the curriculum also has
            // pesquisa S, a research acceptance date, a finished curricular phase and an approved
            // defense must all be present, and then VerificaDiscipTeseDissertacao must succeed.
            // With pesquisa other than S no further checks run.
            if ("Titulacao".equals(motivo)) {

                if (dadosCurriculo.getString("teseDissertacao").equals("N")) {

                    throw new LyceumException(
                        MensagemLyceum.get("ServicoHCursosConcl.encerramento.titulacao.somente.com.tese.dissertacao"));
                } else if (dadosCurriculo.getString("pesquisa").equals("S")) {
                    if (Validacoes.ehNullOuVazio(dataAceitePesquisa)) {
                        throw new LyceumException(MensagemLyceum.get("ServicoHCursosConcl.sem.data.aceitacao.trabalho.pesquisa"));
                    }

                    if (Validacoes.ehNullOuVazio(dataFaseCurricular)) {
                        throw new LyceumException(MensagemLyceum.get("ServicoHCursosConcl.fase.curricular.nao.terminada"));
                    }

                    // Passes only when the last defense row has a date and aprovado "S". With no
                    // defense rows the date stays null and aprovada stays "N", so that blocks too.
                    if (Validacoes.ehNullOuVazio(dataDefesa) || !"S".equals(aprovada)) {
                        throw new LyceumException(MensagemLyceum.get("ServicoHCursosConcl.defesa.nao.aprovada"));
                    }

                    Boolean retorno;

                    // This call throws on its own when the student does not have exactly one
                    // enrollment in the closing year and period.
                    retorno = VerificaDiscipTeseDissertacao(aluno, curso, turno, curriculo, anoEncerramento, semEncerramento);

                    if (retorno == false) {
                        throw new LyceumException(MensagemLyceum.get("ServicoHCursosConcl.erro.verifica.tese.dissertacao"));
                    }
                }

            }

            // Only enrollments still Matriculado or Trancado are changed by the loop below.
            List<String> situacoes = new ArrayList<String>();
            situacoes.add("Matriculado");
            situacoes.add("Trancado");

            List<DataMap> matriculas = servicoMatricula.obtemMatriculadasPorSituacoes(aluno, situacoes);

            // Decided once for the whole loop. If the student is locked in the closing year and
            // period, open enrollments become Trancado; otherwise they become Cancelado.
            String motivoCancelamento = null;
            if (servicoAluno.verificarAlunoTrancadoNoAnoSemestre(aluno, anoEncerramento, semEncerramento)) {
                motivoCancelamento = "Trancado";
            } else {
                motivoCancelamento = "Cancelado";
            }

            for (DataMap matrMap : matriculas) {

                // Any open enrollment blocks Conclusao. Because the check sits inside the loop it
                // fires on the first one, and with no open enrollments it never runs.
                if ("Conclusao".equals(motivo)) {
                    throw new LyceumException(MensagemLyceum.get("ServicoHCursosConcl.aluno.nao.pode.ser.concluido"));
                }

                String disciplina = matrMap.getString("disciplina");
                String turma = matrMap.getString("turma");
                Short ano = matrMap.getShort("ano");
                Byte semestre = matrMap.getByte("semestre");
                if (!Validacoes.ehNullOuVazio(motivoCancelamento)) {

                    Ly_matriculaId mId = new Ly_matriculaId();
                    mId.setAluno(aluno);
                    mId.setDisciplina(disciplina);
                    mId.setTurma(turma);
                    mId.setAno(ano);
                    mId.setSemestre(semestre);

                    // The row is fetched twice. The first object is passed as the old state, and
                    // the second is detached before its situation changes, so the change is made
                    // on that copy. alterarSituacaoMatricula receives the new state first, then
                    // the old one.
                    Ly_matricula mOld = (Ly_matricula) repositorio.buscarPorId(mId, Ly_matricula.class);

                    Ly_matricula mNew = (Ly_matricula) repositorio.buscarPorId(mId, Ly_matricula.class);
                    repositorio.detatch(mNew);
                    mNew.setSit_matricula(motivoCancelamento);

                    servicoMatricula.alterarSituacaoMatricula(mNew, mOld);

                }
            }

            // The student's curriculum-grade row, if there is one, gets the same Trancado or
            // Cancelado choice, made by a second identical lock check. The grade id, card number
            // and call number are copied unchanged into the new state.
            Ly_matgrade matGrades = servicoMatgradeDAO.listarMatGrade(aluno);
            if (!Validacoes.ehNullOuVazio(matGrades)) {
                List<String> situacoesMatGrade = new ArrayList<String>();
                situacoesMatGrade.add("Matriculado");
                situacoesMatGrade.add("Trancado");

                String motivoCancelamentoMatGrade = null;
                if (servicoAluno.verificarAlunoTrancadoNoAnoSemestre(aluno, anoEncerramento, semEncerramento)) {
                    motivoCancelamentoMatGrade = "Trancado";
                } else {
                    motivoCancelamentoMatGrade = "Cancelado";
                }

                Ly_matgrade matGradesNovo = new Ly_matgrade();
                matGradesNovo.setAluno(aluno);
                matGradesNovo.setGrade_id(matGrades.getGrade_id());
                matGradesNovo.setNum_carteira(matGrades.getNum_carteira());
                matGradesNovo.setNum_chamada(matGrades.getNum_chamada());
                matGradesNovo.setSit_matgrade(motivoCancelamentoMatGrade);

                servicoMatgradeDAO.alterar(matGrades, matGradesNovo);
            }

            // Conclusao also runs validarAlunoFormando with the curriculum's credits, passed on
            // even when they are null. When it answers true and the course options have
            // ConcluirComCredPend N, closing is refused. A false answer or a missing options row
            // lets it pass.
            BigDecimal creditosCurriculo = null;

            if ("Conclusao".equals(motivo)) {

                creditosCurriculo = servicoCurriculo.obterCreditosDoCurriculo(curso, turno, curriculo);

                boolean alunoFormando = servicoAluno.validarAlunoFormando(aluno, curso, turno, curriculo, creditosCurriculo, false, true,
                    true, null, "Encerramento", false);
                if (alunoFormando) {

                    Opcoes op = servicoOpcoes.obtemOpcoes(faculdade, curso);

                    if (!Validacoes.ehNullOuVazio(op)) {

                        if (op.getConcluirComCredPend().equals("N")) {

                            throw new LyceumException(MensagemLyceum.get("ServicoHCursosConcl.aluno.nao.pode.ser.concluido"));
                        }
                    }
                }

            }

            // anoAux and semAux keep only the previous year and period, which the loop below uses
            // to skip repeats.
            BigDecimal anoAux = null;
            BigDecimal semAux = null;
            Long lancDeb = null;

            // Charges are recalculated for every motivo except the exact text Conclusao.
            if (!"Conclusao".equals(motivo)) {

                List<DataMap> matrAnoSem = servicoMatricula.obtemAnoSmestreQueAlunoEstaMatriculado(aluno);
                for (DataMap matrAnoSemMap : matrAnoSem) {

                    // recalcula somente uma vez por ano/semestre
                    if (Objects.equals(matrAnoSemMap.getBigDecimal("ano"), anoAux)) {
                        if (Objects.equals(matrAnoSemMap.getBigDecimal("semestre"), semAux)) {
                            continue;
                        }
                    }

                    // Only repeats in a row are skipped, because just the previous pair is kept.
                    // Example: rows (A,1),(A,1),(A,2),(A,1) give three calls. The first row always
                    // runs unless its year and period are both null, since the pair starts as
                    // null.
                    anoAux = matrAnoSemMap.getBigDecimal("ano");
                    semAux = matrAnoSemMap.getBigDecimal("semestre");
                    lancDeb = matrAnoSemMap.getLong("lanc_deb");

                    Vb_calculo_recalculo_aluno.Params pars = new Vb_calculo_recalculo_aluno.Params();
                    // Each call is tied to the current database session id from dataBaseUtil, with
                    // matricula and pre_matricula both S and the other options null.
                    pars.setP_sessao_id(dataBaseUtil.getCurrentSPID());
                    pars.setP_aluno(aluno);
                    pars.setP_ano(anoAux);
                    pars.setP_periodo(semAux);
                    pars.setP_matricula("S");
                    pars.setP_pre_matricula("S");
                    pars.setP_prematrconfirmada(null);
                    pars.setP_lote(null);
                    pars.setP_idioma(null);

                    // A failure becomes a fixed message key, and since the exception is unchecked
                    // the whole closing done so far rolls back.
                    try {
                        Vb_calculo_recalculo_aluno.execute(repositorio, pars);
                    } catch (Exception e) {
                        throw new LyceumException(
                            MensagemLyceum.get("ServicoHCurrAluno.erro.chamar.procedure.vb.calculo.recalculo.aluno"));
                    }

                }
            }

            // Every history row of the student whose situation is exactly Inconcluido is rewritten
            // as Aprovado, using the same fetch-twice, detach-and-change pattern as the
            // enrollments.
            List<Ly_histmatricula> historicos = servicoHistMatriculaDAO.listar(aluno, null, null, null);
            for (Ly_histmatricula lyHistmatricula : historicos) {

                if (lyHistmatricula.getSituacao_hist().equals("Inconcluido")) {
                    Ly_histmatriculaId histMatrId = new Ly_histmatriculaId();

                    histMatrId.setAluno(aluno);
                    histMatrId.setOrdem(lyHistmatricula.getOrdem());
                    histMatrId.setAno(lyHistmatricula.getAno());
                    histMatrId.setSemestre(lyHistmatricula.getSemestre());
                    histMatrId.setDisciplina(lyHistmatricula.getDisciplina());

                    Ly_histmatricula histMatrOld = (Ly_histmatricula) repositorio.buscarPorId(histMatrId, Ly_histmatricula.class);

                    Ly_histmatricula histMatrNew = (Ly_histmatricula) repositorio.buscarPorId(histMatrId, Ly_histmatricula.class);
                    repositorio.detatch(histMatrNew);

                    histMatrNew.setSituacao_hist("Aprovado");

                    servicoHistMatriculaDAO.alterar(histMatrOld, histMatrNew);
                }

            }

            // longValue drops any fraction of the BigDecimal, so 12.9 becomes 12. A null stays
            // null.
            Long numOficio = null;
            if (!Validacoes.ehNullOuVazio(numOficioAux)) {
                numOficio = numOficioAux.longValue();
            }

            // Anything thrown while setting the status or inserting the row, including a
            // LyceumException, is rethrown with its message used as a message key for
            // MensagemLyceum.get.
            try {
                String outraFaculdade = null;

                String causaEncerramento = null;

                // Missing or empty texts are stored as null rather than as empty strings.
                if (!Validacoes.ehNullOuVazio(dadosEncerramento.getString("outra_faculdade"))) {
                    outraFaculdade = dadosEncerramento.getString("outra_faculdade");
                }

                if (!Validacoes.ehNullOuVazio(dadosEncerramento.getString("causa_encerr"))) {
                    causaEncerramento = dadosEncerramento.getString("causa_encerr");
                }

                // converteMotivoEncerramentoParaSituacaoAluno returns null for a motivo that
                // MotivoEncerramento.ehValido rejects, and that null is then what
                // alterarSituacaoDoAluno receives.
                SituacaoAluno situacao = converteMotivoEncerramentoParaSituacaoAluno(motivo);
                servicoAluno.alterarSituacaoDoAluno(aluno, situacao);

                // The new row has no reopening date, so later calls to existeOutroEncerramento
                // count it as open. The entry year and period come from the student lookup above.
                Ly_h_cursos_concl encerramento = new Ly_h_cursos_concl();
                encerramento.setAluno(aluno);
                encerramento.setCurso(curso);
                encerramento.setTurno(turno);
                encerramento.setCurriculo(curriculo);
                encerramento.setDt_encerramento(dataEncerramento);
                encerramento.setAno_ingresso(ano_ingresso);
                encerramento.setSem_ingresso(sem_ingresso);
                encerramento.setAno_encerramento(anoEncerramento);
                encerramento.setSem_encerramento(semEncerramento);
                encerramento.setMotivo(motivo);
                encerramento.setCausa_encerr(causaEncerramento);
                encerramento.setOutra_faculdade(outraFaculdade);
                encerramento.setDt_colacao(dataColacao);
                encerramento.setDt_reabertura(null);
                encerramento.setDt_diploma(dataDiploma);
                encerramento.setDiploma_faculdade(diplomaFaculdade);
                encerramento.setRegistro(diplomaRegistro);
                encerramento.setDt_registro(dataRegistroDiploma);
                encerramento.setNome_diploma(nomeDiploma);
                encerramento.setProcesso(processoDiploma);
                encerramento.setLivro(livroDiploma);
                encerramento.setFolhas(folhasDiploma);
                encerramento.setNome_reitor(nomeReitor);
                encerramento.setNum_oficio(numOficio);
                encerramento.setDt_oficio(dataOficio);

                servicoHCursosConclDAO.incluir(encerramento);
            } catch (Exception e) {
                throw new LyceumException(MensagemLyceum.get(e.getMessage()));
            }

        }
    }

    /**
     * Null or empty text gives null. Text containing GMT goes through the deprecated Date(String)
     * parser, which signals bad input with IllegalArgumentException, not ParseException. Any other
     * text must be dd/MM/yyyy, and a ParseException from it is rethrown as an unchecked
     * RuntimeException.
     */
    private Date converteStringDate(String data) {

        if (Validacoes.ehNullOuVazio(data)) {
            return null;
        }

        Date retorno = null;

        // A new formatter is built on each call because SimpleDateFormat is not thread-safe and
        // this bean is a shared singleton. It is lenient by default, so a day 32 rolls into the
        // next month instead of failing.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        try {

            if (data.contains("GMT")) {
                retorno = new Date(data);
            } else {
                retorno = formatter.parse(data);
            }

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        return retorno;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public Boolean verificaFechamentoPeriodoLetivo(String aluno) {

        // True when the student has at least one enrollment in the situation Aprovado, Rep Freq or
        // Rep Nota, and false otherwise. A null code makes the SQL equality match no row, so it
        // gives false.
        String querySQL = " select * from ly_matricula"
            + " where aluno = :aluno "
            + " and sit_matricula in ('Aprovado','Rep Freq','Rep Nota')";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aluno", aluno);

        List<DataMap> dadosAluno = repositorio.buscarSqlMap(querySQL, params);

        if (!Validacoes.ehNullOuVazio(dadosAluno)) {
            return true;
        }
        return false;
    }

    /**
     * Picks the status set by a new closing. A motivo that MotivoEncerramento.ehValido rejects
     * yields null. After that check the comparisons ignore case, and any valid motivo not named
     * below gives Cancelado.
     */
    @Transactional
    private static SituacaoAluno converteMotivoEncerramentoParaSituacaoAluno(String motivo) {

        if (!MotivoEncerramento.ehValido(motivo)) {

            return null;
        }

        // aceita as duas grafias do motivo de transferência
        if (motivo.equalsIgnoreCase("Transferencia")
            || motivo.equalsIgnoreCase("Transferido")) {
            return SituacaoAluno.Transferido;
        }

        if (motivo.equalsIgnoreCase("Cancelamento")) {
            return SituacaoAluno.Cancelado;
        }

        if (motivo.equalsIgnoreCase("Jubilamento")) {
            return SituacaoAluno.Jubilado;
        }

        if (motivo.equalsIgnoreCase("Conclusao")) {
            return SituacaoAluno.Concluido;
        }

        if (motivo.equalsIgnoreCase("Evasao")) {
            return SituacaoAluno.Evadido;
        }

        if (motivo.equalsIgnoreCase("Titulacao")) {
            return SituacaoAluno.Concluido;
        }

        return SituacaoAluno.Cancelado;

    }

    /**
     * Succeeds only when the student has exactly one enrollment in the closing year and period. If
     * that enrollment's discipline is the curriculum's thesis or dissertation, it is set Aprovado,
     * transferred and cleared from its class. If not, it is left as it is and true still comes
     * back. A LyceumException from these steps gives false, and zero or several enrollments throw.
     */
    @Transactional
    private Boolean VerificaDiscipTeseDissertacao(String aluno, String curso, String turno, String curriculo, Short ano,
                                                  Byte periodo) throws LyceumException {

        String turma = null;
        String disciplina = null;

        List<DataMap> matriculas = servicoMatricula.listarMatriculasDoAluno(aluno, ano, periodo, null, null, true);

        // The loop keeps the discipline and class of the last row. They are used only when there
        // is exactly one row, so that row is the one read.
        for (DataMap dataMap : matriculas) {

            disciplina = dataMap.getString("disciplina");
            turma = dataMap.getString("turma");
        }

        if (matriculas.size() == 1) {

            try {
                if (servicoDisciplina.verificaDisciplinaETeseDissertacao(disciplina, curso, turno, curriculo)) {

                    Ly_matriculaId mId = new Ly_matriculaId();
                    mId.setAluno(aluno);
                    mId.setDisciplina(disciplina);
                    mId.setTurma(turma);
                    mId.setAno(ano);
                    mId.setSemestre(periodo);

                    Ly_matricula mOld = (Ly_matricula) repositorio.buscarPorId(mId, Ly_matricula.class);

                    Ly_matricula mNew = (Ly_matricula) repositorio.buscarPorId(mId, Ly_matricula.class);
                    repositorio.detatch(mNew);
                    mNew.setSit_matricula("Aprovado");

                    servicoMatricula.alterarSituacaoMatricula(mNew, mOld);

                    servicoAluno.transfereMatriculas(aluno, null, disciplina, turma, ano, periodo);
                    servicoAluno.limparDadosMatriculasDaTurma(disciplina, turma, ano, periodo, aluno);

                }
            } catch (LyceumException e) {
                return false;
            }

            return true;
        }

        throw new LyceumException(MensagemLyceum.get("ServicoHCursosConcl.aluno.matriculado"));
    }

    /**
     * True when some entry in ly_matricula_provao for the student's current course, the curso on
     * LY_ALUNO, is marked neither attended nor exempted.
     */
    private Boolean verificaSeAlunoParticipouDoEnad(String aluno) {
        String querySQL = " Select 1 "
            + " From ly_matricula_provao mp, ly_aluno a "
            + " Where mp.aluno = a.aluno "
            + " and mp.aluno = :aluno "
            + " and mp.curso = a.curso "
            + " and mp.compareceu = 'N' "
            + " and mp.dispensado = 'N' ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("aluno", aluno);

        List<DataMap> retorno = repositorio.buscarSqlMap(querySQL, params);

        if (!Validacoes.ehNullOuVazio(retorno)) {
            return true;
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public void efetivaReabertura(DataMap dadosReabertura) {

        // altMatriculado must be present, since equals is called on it further down. The value S
        // also reopens every enrollment of the student.
        String aluno = dadosReabertura.getString("aluno");
        String curso = dadosReabertura.getString("curso");
        String turno = dadosReabertura.getString("turno");
        String curriculo = dadosReabertura.getString("curriculo");
        String altMatriculado = dadosReabertura.getString("altMatriculado");

        String dataReabAux = dadosReabertura.getString("dataReabertura");
        // Only the reopening date is required here. A missing closing date becomes null and still
        // takes part in the checks and key lookup below.
        Validacoes.validarCampoObrigatorio(dataReabAux, "Data de Reabertura");

        Date dataReabertura = converteStringDate(dataReabAux);

        String dataEncerrAux = dadosReabertura.getString("dataEncerramento");
        Date dataEncerramento = converteStringDate(dataEncerrAux);

        // A student recorded as deceased cannot be reopened. This check runs before any write.
        if (servicoPessoa.verificaObitoPessoa(aluno)) {
            throw new LyceumException(MensagemLyceum.get("ServicoHCursosConcl.reabertura.aluno.falecido"));
        }

        // Only when no other open closing exists does the student return to Ativo with the call
        // number cleared. The changed copy is fetched and detached first, and a second fetch then
        // supplies the old state for alterarAluno.
        if (!this.existeOutroEncerramento(aluno, curso, turno, curriculo, dataEncerramento)) {

            Ly_aluno a = (Ly_aluno) repositorio.buscarPorId(aluno, Ly_aluno.class);
            repositorio.detatch(a);
            a.setSit_aluno(SituacaoAluno.Ativo.toString());
            a.setNum_chamada(null);
            Ly_aluno aOld = (Ly_aluno) repositorio.buscarPorId(aluno, Ly_aluno.class);
            servicoAluno.alterarAluno(a, aOld, null);
        }

        // The closing is found by its full key, the four course fields plus the closing date, and
        // only its reopening date is set.
        Ly_h_cursos_conclId hId = new Ly_h_cursos_conclId();
        hId.setAluno(aluno);
        hId.setCurso(curso);
        hId.setTurno(turno);
        hId.setCurriculo(curriculo);
        hId.setDt_encerramento(dataEncerramento);

        Ly_h_cursos_concl hNew = (Ly_h_cursos_concl) repositorio.buscarPorId(hId, Ly_h_cursos_concl.class);
        repositorio.detatch(hNew);
        hNew.setDt_reabertura(dataReabertura);

        Ly_h_cursos_concl hOld = (Ly_h_cursos_concl) repositorio.buscarPorId(hId, Ly_h_cursos_concl.class);
        servicoHCursosConclDAO.alterar(hOld, hNew);

        // With S, every enrollment returned by listarMatriculasDoAluno goes back to Matriculado,
        // with its last-change and reopening dates both set to the reopening date.
        if (altMatriculado.equals("S")) {

            List<DataMap> matriculas = servicoMatricula.listarMatriculasDoAluno(aluno, null, null, null, null, false);
            for (DataMap matrMap : matriculas) {

                Ly_matriculaId mId = new Ly_matriculaId();
                mId.setAluno(aluno);
                mId.setDisciplina(matrMap.getString("disciplina"));
                mId.setTurma(matrMap.getString("turma"));
                mId.setAno(matrMap.getShort("ano"));
                mId.setSemestre(matrMap.getByte("semestre"));

                Ly_matricula mOld = (Ly_matricula) repositorio.buscarPorId(mId, Ly_matricula.class);

                Ly_matricula mNew = (Ly_matricula) repositorio.buscarPorId(mId, Ly_matricula.class);
                repositorio.detatch(mNew);
                mNew.setSit_matricula("Matriculado");
                mNew.setDt_ultalt(dataReabertura);
                mNew.setDt_reabertura(dataReabertura);

                servicoMatricula.alterarDadosMatricula(mNew, mOld, true, false, false);

                // The discount adjustment runs only when all of these hold: the enrollment has a
                // debit entry, the course's financial option for that year and period exists with
                // AjustaDescDivparc on, and that debit is split into installments.
                if (!Validacoes.ehNullOuVazio(matrMap.getLong("lanc_deb"))) {

                    OpcaoFinanceira op = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(curso, matrMap.getShort("ano"),
                        matrMap.getByte("semestre"));

                    if (!Validacoes.ehNullOuVazio(op)) {

                        if (op.getAjustaDescDivparc()) {

                            if (this.verificaSeExisteDebitoParcelado(matrMap.getLong("lanc_deb"))) {

                                Vb_ajusta_desc_divparc.Params params = new Vb_ajusta_desc_divparc.Params();
                                params.setP_sessao_id(dataBaseUtil.getCurrentSPID());
                                params.setP_lanc_deb(new BigDecimal(matrMap.getLong("lanc_deb")));
                                params.setP_dt_reabertura(dataReabertura);
                                params.setP_opcao(new BigDecimal(op.getOpcao()));

                                try {
                                    Vb_ajusta_desc_divparc.execute(repositorio, params);
                                } catch (Exception e) {
                                    throw new LyceumException(
                                        MensagemLyceum.get("ServicoHCurrAluno.erro.chamar.procedure.vb.ajusta.desc.divparc"));
                                }
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * True when the debit has at least one row in ly_lanc_deb_parc.
     */
    private Boolean verificaSeExisteDebitoParcelado(Long lancDeb) {

        String querySQL = " select 1 from ly_lanc_deb_parc"
            + " where lanc_deb = :lancDeb ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("lancDeb", lancDeb);

        List<DataMap> retorno = repositorio.buscarSqlMap(querySQL, params);

        if (!Validacoes.ehNullOuVazio(retorno)) {

            return true;

        }
        return false;

    }

    /**
     * Fails on a missing code. Otherwise it returns every ly_dados_pos row of the student, of
     * which efetivaEncerramento reads only dt_aceite_pesq and dt_fase_curricular.
     */
    private List<DataMap> dadosPos(String aluno) {

        Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno");
        StringBuilder consulta = new StringBuilder(" select aluno, prazo_final, dt_fase_curricular, observacao, dt_protocolo_pesq, dt_aceite_pesq, "
            + " descricao_pesq, meio_de_divulgacao from ly_dados_pos "
            + " where aluno = :aluno ");
        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("aluno", aluno);

        List<DataMap> retorno = repositorio.buscarSqlMap(consulta.toString(), pars);

        return retorno;
    }

    private List<DataMap> dadosDefesa(String idAluno) {

        Validacoes.validarCampoObrigatorio(idAluno, "Código do Aluno");

        // The inner joins drop defenses whose research area or research line has no matching row.
        StringBuilder consulta = new StringBuilder(" select dd.aprovado, dd.data_defesa "
            + " from ly_dados_defesa dd "
            + " inner join ly_area_pesquisa ap "
            + " on dd.area_pesquisa = ap.area_pesquisa "
            + " inner join ly_linha_pesquisa lp "
            + " on dd.area_pesquisa = lp.area_pesquisa "
            + " and dd.linha_pesquisa = lp.linha_pesquisa "
            + " and ap.area_pesquisa = lp.area_pesquisa "
            + " where dd.aluno = :idAluno ");
        // Sorting by DEFESA makes the last row the one with the highest DEFESA value, which is the
        // row whose values efetivaEncerramento keeps.
        consulta.append(" ORDER BY DD.ALUNO, DD.DEFESA");

        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("idAluno", idAluno);

        List<DataMap> lista = repositorio.buscarSqlMap(consulta.toString(), pars);

        return lista;
    }

    /**
     * Grants removal when the logged-in user's access profile holds the transaction named Remoção
     * Encerramento. With no principal on the request the user is null, the SQL equality matches
     * nothing and the answer is false.
     */
    @Transactional
    private Boolean verificaTransacaoRemocaoEncerramento() {
        String usuario = null;
        HadesPrincipal p = (HadesPrincipal) Globals.getRequestPrincipal();
        if (p != null) {
            usuario = p.getUsuario();
        }
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("usuario", usuario);

        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" select * ");
        consultaSQL.append(" from hd_padtrans t inner join HD_PADUSUARIO u ");
        consultaSQL.append("      on u.PADACES = t.PADACES ");
        consultaSQL.append("   where u.USUARIO = :usuario ");
        consultaSQL.append("     and TRANS = 'Remoção Encerramento' ");

        DataMap resultado = repositorio.buscaResultadoUnicoSql(consultaSQL.toString(), params);

        if (Validacoes.ehNullOuVazio(resultado)) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public void removeEncerramentoDoAluno(Ly_h_cursos_concl encerramento) {
        // Permission is checked before anything is read, changed or removed.
        if (!verificaTransacaoRemocaoEncerramento()) {

            throw new LyceumException(
                MensagemLyceum.get("ServicoHCursosConcl.usuario.nao.tem.premissao.para.excluir"));

        }

        String aluno = encerramento.getAluno();
        String curso = encerramento.getCurso();
        String turno = encerramento.getTurno();
        String curriculo = encerramento.getCurriculo();

        Date dataEncerramento = encerramento.getDt_encerramento();
        // se for o ultimo encerramento do aluno, deixá-lo como ativo

        if (this.existeOutroEncerramento(aluno, curso, turno, curriculo, dataEncerramento)) {

            // When another open closing remains, the student's status is left as it is and only
            // this row is removed.
            servicoHCursosConclDAO.remover(encerramento);

        } else {

            // With no other open closing, the student is set Ativo first and the row is removed
            // after, both in this transaction.
            servicoAluno.alterarSituacaoDoAluno(aluno, SituacaoAluno.Ativo);
            servicoHCursosConclDAO.remover(encerramento);

        }

        // In both branches every enrollment of the student goes back to Matriculado, with its
        // last-change date set to the removed closing's date. The discount procedure also gets
        // that same closing date as its reopening date.
        List<DataMap> matriculas = servicoMatricula.listarMatriculasDoAluno(aluno, null, null, null, null, false);
        for (DataMap matrMap : matriculas) {

            Ly_matriculaId mId = new Ly_matriculaId();
            mId.setAluno(aluno);
            mId.setDisciplina(matrMap.getString("disciplina"));
            mId.setTurma(matrMap.getString("turma"));
            mId.setAno(matrMap.getShort("ano"));
            mId.setSemestre(matrMap.getByte("semestre"));

            Ly_matricula mOld = (Ly_matricula) repositorio.buscarPorId(mId, Ly_matricula.class);

            Ly_matricula mNew = (Ly_matricula) repositorio.buscarPorId(mId, Ly_matricula.class);
            repositorio.detatch(mNew);
            mNew.setSit_matricula("Matriculado");
            mNew.setDt_ultalt(dataEncerramento);

            // Passes null for the last two options, where efetivaReabertura passes false.
            servicoMatricula.alterarDadosMatricula(mNew, mOld, true, null, null);

            if (!Validacoes.ehNullOuVazio(matrMap.getLong("lanc_deb"))) {

                OpcaoFinanceira op = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(curso, matrMap.getShort("ano"),
                    matrMap.getByte("semestre"));

                if (!Validacoes.ehNullOuVazio(op)) {

                    if (op.getAjustaDescDivparc()) {

                        if (this.verificaSeExisteDebitoParcelado(matrMap.getLong("lanc_deb"))) {

                            Vb_ajusta_desc_divparc.Params params = new Vb_ajusta_desc_divparc.Params();
                            params.setP_sessao_id(dataBaseUtil.getCurrentSPID());
                            params.setP_lanc_deb(new BigDecimal(matrMap.getLong("lanc_deb")));
                            params.setP_dt_reabertura(dataEncerramento);
                            params.setP_opcao(new BigDecimal(op.getOpcao()));

                            try {
                                Vb_ajusta_desc_divparc.execute(repositorio, params);
                            } catch (Exception e) {
                                throw new LyceumException(
                                    MensagemLyceum.get("ServicoHCurrAluno.erro.chamar.procedure.vb.ajusta.desc.divparc"));
                            }
                        }
                    }
                }

            }

        }
    }
}
