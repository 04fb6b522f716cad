/*
 * Keeps operational lesson slots in LY_HOR_OPER, each keyed by unit, shift, weekday and lesson
 * number with a start and end time. It overrides the base DAO's validation and pre-operation hooks
 * so that inserts and changes are checked for order, overlap and duplicates, and a stored
 * procedure is run with the slot data. Query methods list, fetch or test slots, with optional
 * filters. A separate flow copies a slot's new times onto matching class schedules and agenda
 * entries, builds a text log of the work, and records the outcome on an integration process row;
 * another method lists those process rows.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.hades.nucleo.rn.ServicoUsuarioHD;
import techne.lyceum.LyceumException;
import techne.lyceum.data.storedprocedures.A_duracao_aula;
import techne.lyceum.nucleo.rn.dao.ServicoHorOperDAOBase;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Spring registers this under the bean name servicoHorOperDAO, and the fields below are filled by
 * injection.
 */
@Service(value = "servicoHorOperDAO")
public class ServicoHorOperDAOImpl extends ServicoHorOperDAOBase implements ServicoHorOperDAO {

    /**
     * Passed to A_duracao_aula.execute in preOperacao so the stored procedure runs under this
     * transaction manager.
     */
    @Autowired
    private HibernateTransactionManager transactionManager;

    /**
     * Receives the end time, success flag, log and output file of each agenda update process.
     */
    @Autowired
    private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;

    /**
     * Gives the current timestamp that closes a process and the current date, without time, that
     * limits the process listing to today's runs.
     */
    @Autowired
    private ServicoData servicoData;

    /**
     * Decides whether the process listing is limited to the caller's own runs.
     */
    @Autowired
    private ServicoUsuarioHD servicoUsuarioHD;

    /**
     * Lists and rewrites class schedule rows during the agenda update process.
     */
    @Autowired
    private ServicoHorAulaDAO servicoHorAulaDAO;

    /**
     * Lists and rewrites agenda rows during the agenda update process.
     */
    @Autowired
    private ServicoAgendaDAO servicoAgendaDAO;

    /**
     * Supplies the hor_livre_turma option that can block the agenda update process.
     */
    @Autowired
    private ServicoOpcoes servicoOpcoes;

    /**
     * Runs checks only for inserts and changes: time order and overlap for both, and a duplicate
     * lesson check for inserts only. Each failure throws a LyceumException whose text shows the
     * offending row.
     */
    @Override
    protected void validarOperacao(Ly_hor_oper entidadeVelha, Ly_hor_oper entidadeNova, OperacaoDAO operacao) {
        if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
            // The order check is skipped when either time is missing; equal times are rejected as
            // well, so 08:00 to 08:00 fails just like 09:00 to 08:00.
            if (!Validacoes.ehNullOuVazio(entidadeNova.getHoraini_aula())
                    && !Validacoes.ehNullOuVazio(entidadeNova.getHorafim_aula())) {
                if (entidadeNova.getHoraini_aula().after(entidadeNova.getHorafim_aula())
                        || entidadeNova.getHoraini_aula().equals(entidadeNova.getHorafim_aula())) {
                    throw new LyceumException("O Horário de início deve ser menor que o Horário de Término.");
                }
            }

            // Verificação de conflito de horário
            if ("N".equalsIgnoreCase(entidadeNova.getString("CONFLITO"))) {
                // Two ranges overlap when the stored start is before the new end and the stored
                // end is after the new start. Existing 08:00–08:50 and new 08:50–09:40 do not
                // clash, because 08:50 > 08:50 is false. This runs only when CONFLITO is "N" in
                // any case; any other value, including null, skips it.
                String conflito = " select * from ly_hor_oper "
                        + "where horaini_aula < :horaFim "
                        + " and horafim_aula > :horaInicio "
                        + " and faculdade = :faculdade "
                        + " and dia_semana = :diaSemana "
                        + " and turno = :turno ";
                DataMap params = new DataMap();
                params.put("horaFim", DataUtil.dataHorarioFormatadaSql(entidadeNova.getHorafim_aula()));
                params.put("horaInicio", DataUtil.dataHorarioFormatadaSql(entidadeNova.getHoraini_aula()));
                params.put("faculdade", entidadeNova.getFaculdade());
                params.put("diaSemana", entidadeNova.getDia_semana());
                params.put("turno", entidadeNova.getTurno());
                // On a change, the row's own lesson number is excluded, so that it isn't reported
                // as clashing with its own stored times.
                if (operacao.equals(OperacaoDAO.ALTERACAO)) {
                    conflito += "and aula <> :aula ";
                    params.put("aula", entidadeNova.getAula());
                }
                // Only one clashing row is fetched and shown in the message, even if several
                // overlap.
                DataMap existeConflito = getRepositorio().buscaResultadoUnicoSql(conflito, params);
                if (!Validacoes.ehNullOuVazio(existeConflito)) {
                    throw new LyceumException("Conflito de horário!\n"
                            + "Turno : " + existeConflito.getString("TURNO") + " \n"
                            + "Unidade: " + existeConflito.getString("FACULDADE") + " \n"
                            + "Aula : " + existeConflito.getString("AULA") + " \n"
                            + "Hora Início: " + DataUtil.horarioFormatadoData(existeConflito.getDate("HORAINI_AULA")) + " \n"
                            + "Hora Fim : " + DataUtil.horarioFormatadoData(existeConflito.getDate("HORAFIM_AULA")) + " \n"
                            + "Para permitir a alteração mesmo assim, selecione a caixa 'Permitir Conflito de Horários'.");
                }
            }

        }

        if (operacao.equals(OperacaoDAO.INSERCAO)) {
            // Same unit, shift, weekday and lesson number means the slot already exists, whatever
            // its times.
            String existehorarioAula = " SELECT * FROM LY_HOR_OPER WHERE AULA = :aula"
                    + " AND DIA_SEMANA = :diaSemana "
                    + " AND  FACULDADE = :faculdade "
                    + " AND TURNO =  :turno ";
            DataMap param = new DataMap();
            param.put("aula", entidadeNova.getAula());
            param.put("diaSemana", entidadeNova.getDia_semana());
            param.put("faculdade", entidadeNova.getFaculdade());
            param.put("turno", entidadeNova.getTurno());
            DataMap existeAula = getRepositorio().buscaResultadoUnicoSql(existehorarioAula, param);
            if (!Validacoes.ehNullOuVazio(existeAula)) {
                throw new LyceumException("Não é possível incluir uma aula já existente!\n"
                        + "Turno : " + existeAula.getString("TURNO") + " \n"
                        + "Unidade: " + existeAula.getString("FACULDADE") + " \n"
                        + "Aula : " + existeAula.getString("AULA") + " \n"
                        + "Hora Início: " + DataUtil.horarioFormatadoData(existeAula.getDate("HORAINI_AULA")) + " \n"
                        + "Hora Fim : " + DataUtil.horarioFormatadoData(existeAula.getDate("HORAFIM_AULA"))
                        + ".");
            }
        }
    }

    /**
     * For inserts and changes, gathers a message for each missing required field into one
     * exception, hands it to lancarLyceumException, and then calls the A_duracao_aula stored
     * procedure with the slot's values.
     */
    @Override
    protected void preOperacao(Ly_hor_oper entidadeVelha, Ly_hor_oper entidadeNova, OperacaoDAO operacao) {
        if (operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
            LyceumException ex = new LyceumException();
            Validacoes.validarCampoObrigatorio(entidadeNova.getFaculdade(), "Unidade Física <br>", ex);
            Validacoes.validarCampoObrigatorio(entidadeNova.getTurno(), "Turno <br>", ex);
            Validacoes.validarCampoObrigatorio(entidadeNova.getDia_semana(), "Dia da Semana <br>", ex);
            Validacoes.validarCampoObrigatorio(entidadeNova.getAula(), "Aula <br>", ex);
            Validacoes.validarCampoObrigatorio(entidadeNova.getHoraini_aula(), "Horário de Início <br>", ex);
            Validacoes.validarCampoObrigatorio(entidadeNova.getHorafim_aula(), "Horário de Término <br>", ex);
            Validacoes.lancarLyceumException(ex);

            A_duracao_aula.Params pars = new A_duracao_aula.Params();
            // The weekday and lesson number are narrowed to byte and short and then widened to
            // BigDecimal, the type the procedure parameters take.
            BigDecimal diadasemana = BigDecimal.valueOf(entidadeNova.getDia_semana().byteValue());
            BigDecimal aula = BigDecimal.valueOf(entidadeNova.getAula().shortValue());
            pars.setP_turno(entidadeNova.getTurno());
            pars.setP_faculdade(entidadeNova.getFaculdade());
            pars.setP_dia_semana(diadasemana);
            pars.setP_aula(aula);
            pars.setP_horaini_aula(entidadeNova.getHoraini_aula());
            pars.setP_horafim_aula(entidadeNova.getHorafim_aula());
            pars.setP_duracao_aula(entidadeNova.getDuracao_aula());
            // Any failure from the procedure is replaced by a fixed message; the original
            // exception is neither chained nor logged here.
            try {
                A_duracao_aula.execute(getRepositorio(), pars, transactionManager);
            } catch (Exception e) {
                throw new LyceumException("Erro ao inserir a duração.");
            }
        }
    }

    /**
     * Filters by shift and unit, and by weekday only when one is given. Results are sorted by
     * unit, shift, weekday and start time, with qa passed through to the repository query.
     */
    @Override
    public List<Ly_hor_oper> listarHorarioOper(String faculdade, String turno, String diasemana, QueryAttributes qa) {
        String sql = " SELECT * FROM LY_HOR_OPER WHERE TURNO = :turno AND FACULDADE = :faculdade ";
        DataMap params = new DataMap();
        params.put("turno", turno);
        params.put("faculdade", faculdade);

        if (!Validacoes.ehNullOuVazio(diasemana)) {
            sql += " AND DIA_SEMANA = :diasemana ";
            params.put("diasemana", diasemana);
        }

        sql += " ORDER BY FACULDADE, TURNO, DIA_SEMANA, HORAINI_AULA ";

        return getRepositorio().buscarSQLDTO(sql, params, Ly_hor_oper.class, qa);
    }

    /**
     * Runs the agenda update and saves its outcome on process idProcesso. Any exception is caught
     * here and saved as a failed run, so callers never see it.
     */
    @Transactional
    @Override
    public void executaProcessoAlteracaoHorarios(String codUsuario, Long idProcesso, String turno, String faculdade, String diaSemana, String aula, Date horaInicial, Date horaFinal, Date dataAlteracao) {
        try {
            // Executa o processo para atualizar as agendas conforme configurado
            DataMap resultadoMap = executarProcessoAlteracaoAgendas(codUsuario, idProcesso, turno, faculdade, diaSemana, aula, horaInicial, horaFinal, dataAlteracao);
            // A null result counts as a failed run with no log and no file.
            boolean sucesso = resultadoMap == null ? false : resultadoMap.getBoolean("sucesso");
            // The log text is stored in its own column only when the run failed; a successful run
            // keeps its log only inside the output file.
            String log = !sucesso && resultadoMap != null ? resultadoMap.getString("log") : null;
            byte[] arquivoSaida = resultadoMap == null ? null : (byte[]) resultadoMap.get("arquivo");
            servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso,
                    servicoData.getDataHoraCorrenteDate(),
                    sucesso,
                    log,
                    arquivoSaida,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        } catch (Exception e) {
            // When the exception has no message, its cause is recorded instead, so the process row
            // never gets a blank error.
            String msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? "Erro crítico: " + e.getCause() : e.getMessage();
            servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso,
                    servicoData.getDataHoraCorrenteDate(),
                    false,
                    msgErro,
                    null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        }
    }

    /**
     * Looks for a class schedule row at physical units whose class is not deactivated and ends on
     * or after dataAlteracao, joined to its teacher through LY_AULA_DOCENTE. The times must match
     * exactly.
     */
    @Override
    public DataMap listarHorarioAulas(String turno, String faculdade, String diaSemana, String aula, Date horaInicial, Date horaFinal, Date dataAlteracao) {
        String sql = "SELECT HA.* FROM LY_HOR_AULA HA "
                + "INNER JOIN LY_FACULDADE F ON F.FACULDADE = HA.FACULDADE "
                + " INNER JOIN LY_AULA_DOCENTE AD ON AD.TURNO = HA.TURNO AND AD.FACULDADE = HA.FACULDADE "
                + " AND AD.DIA_SEMANA = HA.DIA_SEMANA AND AD.AULA = HA.AULA AND AD.DISCIPLINA = HA.DISCIPLINA "
                + " AND AD.TURMA = HA.TURMA AND AD.ANO = HA.ANO AND AD.SEMESTRE = HA.SEMESTRE "
                + " INNER JOIN LY_DOCENTE D ON D.NUM_FUNC = AD.NUM_FUNC "
                + " INNER JOIN LY_TURMA T ON T.TURMA = HA.TURMA AND T.DISCIPLINA = HA.DISCIPLINA AND T.ANO = HA.ANO "
                + " AND T.SEMESTRE = HA.SEMESTRE"
                + " WHERE F.FISICA = 'S' AND HA.FACULDADE = :faculdade AND HA.TURNO = :turno "
                + " AND HA.DIA_SEMANA = :diaSemana AND HA.AULA = :aula AND HA.HORAINI_AULA = :horaini "
                + " AND HA.HORAFIM_AULA = :horafim"
                + " AND T.SIT_TURMA <> 'Desativada' AND T.DT_FIM >= :dataAlteracao";

        // All three dates are sent as text in yyyy-MM-dd HH:mm:ss form, so a start at eight
        // o'clock compares as 08:00:00 in the time part.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String horaInicialTexto = formatter.format(horaInicial);
        String horaFinalTexto = formatter.format(horaFinal);
        String dataAlteracaoTexto = formatter.format(dataAlteracao);

        DataMap params = new DataMap();
        params.put("horaini", horaInicialTexto);
        params.put("horafim", horaFinalTexto);
        params.put("turno", turno);
        params.put("faculdade", faculdade);
        params.put("diaSemana", diaSemana);
        params.put("aula", aula);
        params.put("dataAlteracao", dataAlteracaoTexto);

        // Returns a single row, even though the joins can match several teachers or classes.
        return getRepositorio().buscaResultadoUnicoSql(sql, params);
    }

    /**
     * Rewrites the start and end of matching class schedules, then of matching agenda rows,
     * logging each change. It returns a map with sucesso, the log text and the same log as bytes
     * under arquivo.
     */
    @Override
    public DataMap executarProcessoAlteracaoAgendas(String codUsuario, Long idProcesso, String turno, String faculdade, String diaSemana, String aula, Date horaInicial, Date horaFinal, Date dataAlteracao) {

        boolean sucesso = true;

        // Parsed before the try block, so a weekday that is not numeric throws out of this method
        // instead of being written to the log.
        Byte diadaSemana = Byte.parseByte(diaSemana);

        // Cabeçalho do resultado
        String log = "***********************************************************************************" + Formatador.LINE_BREAK;
        log += "*********************** PROCESSO DE ATUALIZAÇÃO DE AGENDAS ************************" + Formatador.LINE_BREAK;
        log += "***********************************************************************************" + Formatador.LINE_BREAK;
        log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;

        log += "Horário Operacional Atualizado:";
        log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;

        log = log + "Unidade:            " + faculdade + Formatador.LINE_BREAK;
        log = log + "Turno:              " + turno + Formatador.LINE_BREAK;
        log = log + "Dia da Semana:      " + DataUtil.converteDiaByteDiaString(diadaSemana) + Formatador.LINE_BREAK;
        log = log + "Aula:               " + aula + Formatador.LINE_BREAK;
        log = log + "Hora de Início:     " + DataUtil.dataFormatadaParaHoraMinuto(horaInicial) + Formatador.LINE_BREAK;
        log = log + "Hora de Término:    " + DataUtil.dataFormatadaParaHoraMinuto(horaFinal) + Formatador.LINE_BREAK + Formatador.LINE_BREAK;

        // Início da atualização dos horários:
        log += "*** Início da execução do processo ***";
        log += Formatador.LINE_BREAK + Formatador.LINE_BREAK + Formatador.LINE_BREAK;

        Ly_opcoes op = servicoOpcoes.obterOpcoes();

        // Inicia o processo de atualização de agendas
        try {
            // When the option is "S", nothing is changed and the run is marked as failed with a
            // note in the log; a missing option row or value lets the update go ahead.
            if ((op != null && op.getHor_livre_turma() != null) && "S".equalsIgnoreCase(op.getHor_livre_turma())) {
                sucesso = false;
                log += "A opção 'Permite horários livres' (ly_opcoes) está marcada para Sim e não será realizada a atualização de horários.";
                log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
            } else {
                // Class schedules are matched by shift, unit, weekday and lesson number only,
                // without their old times.
                List<Ly_hor_aula> horarioAulas = servicoHorAulaDAO.listarHorarioAulas(turno, faculdade, diaSemana, aula);
                if (!Validacoes.ehNullOuVazio(horarioAulas)) {
                    log += "*** Horários de Aula***";
                    log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
                    for (Ly_hor_aula ly_hor_aula : horarioAulas) {
                        // A copy of the row is taken before the setters run, so alterar receives
                        // both the old and the new state.
                        Ly_hor_aula velho = new Ly_hor_aula();
                        velho.putAll(ly_hor_aula);
                        ly_hor_aula.setHoraini_aula(horaInicial);
                        ly_hor_aula.setHorafim_aula(horaFinal);
                        servicoHorAulaDAO.alterar(velho, ly_hor_aula);
                        log += "Horário de aula atualizado da turma " + ly_hor_aula.getTurma() + " da disciplina " + ly_hor_aula.getDisciplina() + " do ano " + ly_hor_aula.getAno() + " e período " + ly_hor_aula.getSemestre() + ", na aula " + ly_hor_aula.getAula();
                        log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
                    }
                } else {
                    // Finding no rows is not an error; sucesso stays true and the log says so.
                    sucesso = true;
                    log += "Nenhum horário de aula foi encontrado para ser atualizado.";
                    log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
                }

                // Agenda rows are fetched with dataAlteracao as well as the slot key; this query
                // runs even if schedule rows were updated or none were found.
                List<Ly_agenda> agendaHorarios = servicoAgendaDAO.listarHorariosAgenda(turno, faculdade, diaSemana, aula, dataAlteracao);
                if (!Validacoes.ehNullOuVazio(agendaHorarios)) {
                    log += "*** Agendas de Aula***";
                    log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
                    for (Ly_agenda ly_agenda : agendaHorarios) {
                        Ly_agenda velhoAgenda = new Ly_agenda();
                        velhoAgenda.putAll(ly_agenda);
                        ly_agenda.setHora_inicio(horaInicial);
                        ly_agenda.setHora_fim(horaFinal);
                        servicoAgendaDAO.alterar(velhoAgenda, ly_agenda);
                        // Missing agenda fields are logged as empty text instead of "null"; the
                        // lesson number is printed as it is.
                        log += "Agenda atualizada da turma " + (ly_agenda.getTurma() != null ? ly_agenda.getTurma() : "") + " da disciplina " + (ly_agenda.getDisciplina() != null ? ly_agenda.getDisciplina() : "") + " do ano " + (ly_agenda.getAno() != null ? ly_agenda.getAno() : "") + " e período " + (ly_agenda.getSemestre() != null ? ly_agenda.getSemestre() : "") + ", na aula " + ly_agenda.getAula() + ", docente " + (ly_agenda.getNum_func() != null ? ly_agenda.getNum_func() : "") + ", dependência " + (ly_agenda.getDependencia() != null ? ly_agenda.getDependencia() : "");
                        log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
                    }
                } else {
                    sucesso = true;
                    log += "Nenhuma agenda foi encontrada para ser atualizada.";
                    log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
                }
            }
        } catch (Exception e) {
            // The first exception ends the loop, so later rows are not touched, and the run is
            // marked as failed.
            log += "ERRO: " + e.getMessage();
            log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
            sucesso = false;
        }

        log += "*** Fim da execução do processo ***";

        // Retorna informações para o RN
        DataMap resultadoMap = new DataMap();
        resultadoMap.put("sucesso", sucesso);
        resultadoMap.put("log", log);
        // The finished log is also turned into bytes, which the caller stores as the process
        // output file.
        resultadoMap.put("arquivo", Formatador.converterStringParaArrayBytes(log));

        return resultadoMap;
    }

    /**
     * Lists today's ATUALIZAR_AGENDA process rows, newest first. A null codUsuario shows every
     * row. Otherwise, a user who is not privileged, or whose privilege check returns null, sees
     * only rows whose INFO_01 equals their code.
     */
    @Override
    public List<DataMap> listarProcessosAtualizacaoTurmasAgenda(String codUsuario) {
        String consulta = "SELECT * FROM LY_PROCESSO_INTEGRACAO WHERE TIPO = :tipo AND DATA_INICIO >= :dataInicio ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tipo", "ATUALIZAR_AGENDA");
        params.put("dataInicio", servicoData.getDataCorrenteSemHoraDate());

        if (codUsuario != null) {
            Boolean usuarioPrivilegiado = servicoUsuarioHD.ehPrivilegiado(codUsuario);
            if (usuarioPrivilegiado == null || !usuarioPrivilegiado) {
                consulta += "AND INFO_01 = :codUsuario ";
                params.put("codUsuario", codUsuario);
            }
        }

        consulta += "ORDER BY DATA_INICIO DESC ";

        return getRepositorio().buscarSqlMap(consulta, params);
    }

    /**
     * Shift and unit are always filtered; weekday and lesson are filtered only when given. A
     * single slot is returned, so a call without weekday or lesson relies on the repository's
     * single-result handling of several matches.
     */
    @Override
    public Ly_hor_oper obter(String faculdade, String turno, Byte diasemana, Short aula) {
        String sql = " SELECT * FROM LY_HOR_OPER WHERE TURNO = :turno AND FACULDADE = :faculdade ";
        DataMap params = new DataMap();
        params.put("turno", turno);
        params.put("faculdade", faculdade);

        if (!Validacoes.ehNullOuVazio(diasemana)) {
            sql += " AND DIA_SEMANA = :diasemana ";
            params.put("diasemana", diasemana);
        }

        if (!Validacoes.ehNullOuVazio(aula)) {
            sql += " AND AULA = :aula ";
            params.put("aula", aula);
        }

        sql += " ORDER BY TURNO,DIA_SEMANA,AULA ";

        return (Ly_hor_oper) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_hor_oper.class);
    }

    /**
     * Each time or key argument that is null or empty drops its condition. Passing only shift and
     * unit therefore asks whether that unit has any slot in that shift at all.
     */
    @Override
    public boolean existeHorario(String faculdade, String turno, Byte diasemana, Short aula, Date horaIni, Date horaFim) {
        String sql = " SELECT * FROM LY_HOR_OPER WHERE TURNO = :turno AND FACULDADE = :faculdade ";
        DataMap params = new DataMap();
        params.put("turno", turno);
        params.put("faculdade", faculdade);

        if (!Validacoes.ehNullOuVazio(diasemana)) {
            sql += " AND DIA_SEMANA = :diasemana ";
            params.put("diasemana", diasemana);
        }

        if (!Validacoes.ehNullOuVazio(aula)) {
            sql += " AND AULA = :aula ";
            params.put("aula", aula);
        }

        if (!Validacoes.ehNullOuVazio(horaIni)) {
            sql += " AND HORAINI_AULA = :horaIni ";
            params.put("horaIni", horaIni);
        }

        if (!Validacoes.ehNullOuVazio(horaFim)) {
            sql += " AND HORAFIM_AULA = :horaFim ";
            params.put("horaFim", horaFim);
        }

        return getRepositorio().existeRegistroSql(sql, params);
    }

}
