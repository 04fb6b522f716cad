package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.td.ValidaHorarioTD;
import techne.lyceum.nucleo.modelo.Dependencia;
import techne.lyceum.nucleo.modelo.DependenciaId;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_aula_docenteId;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_aulaId;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_hor_operId;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios {

    @Autowired
    private Repositorio repositorio;

    @Autowired
    private ServicoOpcoes servicoOpcoes;

    @Autowired
    private ServicoAgenda servicoAgenda;

    @Autowired
    private ServicoGradeTurma servicoGradeTurma;

    @Autowired
    private ServicoFrequencia servicoFrequencia;

    @Autowired
    private ServicoTurmaDAO servicoTurmaDAO;

    @Autowired
    private ServicoHorOperDAO servicoHorOperDAO;

    @Autowired
    private ServicoAulaDocenteDAO servicoAulaDocenteDAO;

    @Override
    public List<DataMap> listarHorariosDaAulaDocente(String codFaculdade, String turno, String codDisciplina, String codTurma, Short ano, Byte semestre) {

        // Collects every missing filter and throws once, so the query never runs with a null
        // parameter.
        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(turno, "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);

        // DISTINCT gives one row per aula and weekday, even when several docentes share that slot.
        String consulta =
                "SELECT DISTINCT " +
                        "ad.AULA as aula, " +
                        "ad.DIA_SEMANA as dia_semana " +
                        "FROM LY_AULA_DOCENTE ad " +
                        "WHERE ad.FACULDADE = :codFaculdade AND ad.TURNO = :turno AND ad.DISCIPLINA = :codDisciplina AND ad.TURMA = :codTurma AND ad.ANO = :ano AND ad.SEMESTRE = :semestre ";

        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("codFaculdade", codFaculdade);
        pars.put("turno", turno);
        pars.put("codDisciplina", codDisciplina);
        pars.put("codTurma", codTurma);
        pars.put("ano", ano);
        pars.put("semestre", semestre);

        return repositorio.buscarSqlMap(consulta.toString(), pars);
    }

    /**
     * Checks required fields, that referenced rows exist, and that the turma accepts horários. All
     * failures are raised together.
     */
    private void validaCamposHorarioAula(Ly_hor_aula ly_hor_aula, Boolean importacaoUrania) {
        // A null flag is treated as a normal, non-import save.
        if (importacaoUrania == null) {
            importacaoUrania = false;
        }
        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(ly_hor_aula.getTurno(), "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(ly_hor_aula.getFaculdade(), "Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(ly_hor_aula.getDia_semana(), "Dia da Semana", lyceumException);
        Validacoes.validarCampoObrigatorio(ly_hor_aula.getAula(), "Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(ly_hor_aula.getDisciplina(), "Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ly_hor_aula.getTurma(), "Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ly_hor_aula.getAno(), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(ly_hor_aula.getSemestre(), "Semestre", lyceumException);

        //Valida se a DEPENDENCIA existe
        if (!Validacoes.ehNullOuVazio(ly_hor_aula.getDependencia()) &&
                !repositorio.existeId(new DependenciaId(
                        ly_hor_aula.getFaculdade(),
                        ly_hor_aula.getDependencia()), Dependencia.class)) {

            lyceumException.addMessage(
                    MensagemLyceum.getReplace(
                            "validacoes.dependencia.nao.existe",
                            ly_hor_aula.getDependencia(),
                            ly_hor_aula.getFaculdade()));
        }

        //Verifica se a turma existe
        Ly_turma turma = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(
                ly_hor_aula.getDisciplina(),
                ly_hor_aula.getTurma(),
                ly_hor_aula.getAno(),
                ly_hor_aula.getSemestre()), Ly_turma.class);

        // A missing turma is collected as a message and the remaining checks still run. The
        // tem_horario check below is skipped for it.
        if (Validacoes.ehNullOuVazio(turma)) {
            lyceumException.addMessage(
                    MensagemLyceum.getReplace(
                            "aonline.infoPessoais.horarioAula.referencia.nao.cadastrada",
                            "Turma"));
        }

        //Verifica se o OPER existe
        if (!repositorio.existeId(new Ly_hor_operId(
                ly_hor_aula.getTurno(),
                ly_hor_aula.getFaculdade(),
                ly_hor_aula.getDia_semana(),
                ly_hor_aula.getAula()),
                Ly_hor_oper.class)) {

            lyceumException.addMessage(
                    MensagemLyceum.getReplace(
                            "aonline.infoPessoais.horarioAula.referencia.nao.cadastrada",
                            "Turno"));
        }

        //Verifica se a turma possui horario
        if (turma != null && turma.getTem_horario() != null) {
            if (!Formatador.stringToBoolean(turma.getTem_horario())) {

                lyceumException.addMessage(
                        MensagemLyceum.get(
                                "aonline.infoPessoais.horarioAula.turma.definida.sem.horario"));
            }
        }

        //Verifica se os dados do horario de aula são válidos
        if (!importacaoUrania) {
            // The external validation checks hours, weekday and tipo against the turma. Its
            // message is appended to the collected errors rather than thrown on its own.
            ValidaHorarioTD validaHorarioTD = epValidaHorario(
                    ly_hor_aula.getAno(),
                    ly_hor_aula.getSemestre(),
                    ly_hor_aula.getDisciplina(),
                    ly_hor_aula.getTurma(),
                    ly_hor_aula.getHoraini_aula(),
                    ly_hor_aula.getHorafim_aula(),
                    ly_hor_aula.getDia_semana(),
                    ly_hor_aula.getTipo());

            if (!validaHorarioTD.getValido()) {
                lyceumException.addMessage(
                        MensagemLyceum.getReplace(
                                "aonline.infoPessoais.horarioAula.problemas.insercao.horario",
                                validaHorarioTD.getMsg()));
            }
        }

        // Every problem found above is thrown together in one exception.
        Validacoes.lancarLyceumException(lyceumException);

    }

    @Override
    public boolean validaHorarioAula(Ly_hor_aula ha) {
        // A null argument is an error, not a false result.
        if (ha == null) {
            throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.cadastro.dados.nao.informados"));
        }

        // True only when a row exists for the full eight-part key.
        if (repositorio.existeId(new Ly_hor_aulaId(
                ha.getTurno(),
                ha.getFaculdade(),
                ha.getDia_semana(),
                ha.getAula(),
                ha.getDisciplina(),
                ha.getTurma(),
                ha.getAno(),
                ha.getSemestre()), Ly_hor_aula.class)) {

            return true;
        }
        return false;
    }

    /**
     * Valida se para o ano (ano), Semestre(semestre), disciplina(disciplina) e
     * turma(turma) o docente(numFunc) está alocado em algum horário no período
     * de inicio e fim e na hora correspondente a aula (aula-dia_semana-turno-faculdade)
     *
     * @param turma
     * @param disciplina
     * @param ano
     * @param semestre
     * @param numFunc
     * @param diaSemana
     * @param aula
     * @param turno
     * @param faculdade
     * @param horaInicio
     * @param horaFim
     * @return String de erro com informacoes sobre o docente ou null
     */
    public String validaDocente(
            String turma,
            String disciplina,
            Short ano,
            Byte semestre,
            Long numFunc,
            Byte diaSemana,
            Short aula,
            String turno,
            String faculdade,
            Date horaInicio,
            Date horaFim) {

        // Returns a message describing the first conflict found, or null when the docente is free
        // in the slot.
        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(turno, "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(faculdade, "Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana", lyceumException);
        Validacoes.validarCampoObrigatorio(disciplina, "Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(turma, "Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(semestre, "Período", lyceumException);
        Validacoes.validarCampoObrigatorio(numFunc, "Docente", lyceumException);

        if (Validacoes.ehNullOuVazio(aula)) {
            if (Validacoes.ehNullOuVazio(horaInicio) || Validacoes.ehNullOuVazio(horaFim)) {
                throw new LyceumException("Necessário infomar a Aula ou a Hora de Início e a Hora de Fim.");
            }
        } else {
            // Only when both hours are missing are they taken from the Ly_hor_oper slot of this
            // aula. If just one hour was given, it is kept as is and rejected by the pair checks
            // below.
            if (Validacoes.ehNullOuVazio(horaInicio) && Validacoes.ehNullOuVazio(horaFim)) {
                Ly_hor_oper horOper = servicoHorOperDAO.obter(faculdade, turno, diaSemana, aula);
                horaInicio = horOper.getHoraini_aula();
                horaFim = horOper.getHorafim_aula();
            }
        }
        // Exactly one hour given is rejected whether or not aula was informed.
        if (Validacoes.ehNullOuVazio(horaInicio) && !Validacoes.ehNullOuVazio(horaFim)) {
            throw new LyceumException("Necessário infomar a hora de início e de fim.");
        }

        if (!Validacoes.ehNullOuVazio(horaInicio) && Validacoes.ehNullOuVazio(horaFim)) {
            throw new LyceumException("Necessário infomar a hora de início e de fim.");
        }

        // Missing required fields are reported only here, after the aula/hour checks. An
        // incomplete aula or hour pair therefore raises its own message first, and the other
        // missing fields are not shown.
        Validacoes.lancarLyceumException(lyceumException);

        Ly_turma lyTurma = servicoTurmaDAO.obterTurma(ano, semestre, disciplina, turma);

        if (lyTurma == null) {
            throw new LyceumException("Turma inválida.");
        }

        Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(lyTurma.getUnidade_responsavel(), null);

        Long codDocenteADefinir = lyOpcoes.getDocente_a_definir();

        // The docente set up as "a definir" in the options of the turma's unidade responsável is a
        // placeholder. It may sit in any number of slots at once, so both conflict checks are
        // skipped and null is returned.
        if (codDocenteADefinir != null && codDocenteADefinir.compareTo(numFunc) == 0) {
            return null;
        }

        // Two intervals overlap when each one starts before the other ends, so back-to-back slots
        // do not conflict: 08:00–10:00 and 10:00–12:00 pass, while 08:00–10:00 and 09:30–11:00
        // conflict. The same test is applied to the turma period (DATA_INICIO/DATA_FIM) and to the
        // class hours. Rows for the same disciplina and turma are excluded, so a slot never
        // conflicts with itself.
        String sql = "SELECT ha.*, ad.NUM_FUNC, doc.NOME_COMPL, d.NOME " +
                "                                                                                           " +
                "FROM LY_HOR_AULA ha                                                                                                                           " +
                "inner join LY_AULA_DOCENTE ad ON ha.TURNO = ad.TURNO AND ha.FACULDADE = ad.FACULDADE AND ha.DIA_SEMANA = ad.DIA_SEMANA AND ha.AULA = ad.AULA                " +
                "AND ha.DISCIPLINA = ad.DISCIPLINA AND ha.TURMA = ad.TURMA AND ha.ANO = ad.ANO AND ha.SEMESTRE = ad.SEMESTRE           " +
                "inner join ly_disciplina d on d.disciplina = ha.disciplina                                                                                    " +
                "inner join ly_docente doc on doc.num_func = ad.num_func                                                                                       " +
                "WHERE ad.DIA_SEMANA = :diaSemana                                                                                                              " +
                "AND ad.ANO = :ano                                                                                                                             " +
                "AND ad.SEMESTRE = :semestre                                                                                                                   " +
                "AND ad.DATA_INICIO < :dataFim                                                                                                                 " +
                "AND ad.DATA_FIM > :dataInicio                                                                                                                 " +

                "AND ((ad.DISCIPLINA <> :disciplina) OR (ad.DISCIPLINA = :disciplina AND ad.TURMA <> :turma))                                                  " +

                "AND ha.HORAINI_AULA < :horaFim                                                                                                                " +
                "AND ha.HORAFIM_AULA > :horaIni                                                                                                                " +

                "AND ad.NUM_FUNC = :numFunc                                                                                                                   ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("diaSemana", diaSemana);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("dataInicio", lyTurma.getDt_inicio());
        params.put("dataFim", lyTurma.getDt_fim());
        params.put("turma", turma);
        params.put("disciplina", disciplina);
        params.put("horaIni", horaInicio);
        params.put("horaFim", horaFim);
        params.put("numFunc", numFunc);


        DataMap docenteComAulaNoHorarioMap = repositorio.buscaResultadoUnicoSql(sql, params);
        // Only one conflicting class is described in the message, even when the docente has
        // several in this slot.
        if (docenteComAulaNoHorarioMap != null) {

            docenteComAulaNoHorarioMap.getString("NUM_FUNC");
            String disciplinaDocente = docenteComAulaNoHorarioMap.getString("DISCIPLINA");
            String turmaDocente = docenteComAulaNoHorarioMap.getString("TURMA");
            String faculdadeDocente = docenteComAulaNoHorarioMap.getString("FACULDADE");
            Short anoDocente = docenteComAulaNoHorarioMap.getShort("ANO");
            Byte semestreDocente = docenteComAulaNoHorarioMap.getByte("SEMESTRE");
            String tipoDocente = docenteComAulaNoHorarioMap.getString("TIPO");
            String frequenciaDocente = docenteComAulaNoHorarioMap.getString("FREQUENCIA");
            String nomeDoc = docenteComAulaNoHorarioMap.getString("NOME_COMPL");
            String nomeDisc = docenteComAulaNoHorarioMap.getString("NOME");

            //Busca se a turma tem uma mãe

            DataMap retTurmaAssociadaMap = verificaTurmaFilhaEAssociada(disciplinaDocente, turmaDocente, faculdadeDocente, anoDocente, semestreDocente);
            // A conflicting class is not reported when its turma mãe is the turma being checked,
            // because the two share the slot by design. In that case the check falls through to
            // the agenda query below. A null result from verificaTurmaFilhaEAssociada counts as
            // having no mother and is reported.
            String turmaMae = (retTurmaAssociadaMap == null ? null : retTurmaAssociadaMap.getString("turma_mae"));

            //Valida se a turma mãe é a turma informada no metodo
            if (turmaMae == null || !turmaMae.equals(turma))
                return new StringBuilder()
                        .append("O docente ").append(numFunc).append(" - ").append(nomeDoc).append(" está alocado neste horário para a aula:")
                        .append(" <br>Disciplina: ").append(disciplinaDocente).append(" - ").append(nomeDisc).append(" <br>Turma: ").append(turmaDocente)
                        .append(" <br>Ano: ").append(anoDocente).append(" <br>Período: ").append(semestreDocente)
                        .append("<br>Tipo: ").append((tipoDocente != null ? tipoDocente : ""))
                        .append("<br>Frequencia:  ").append(frequenciaDocente).toString();
        }

        // Agenda entries are matched on their single DATA, inclusive at both ends of the turma
        // period. Hours still use the strict overlap, so an entry ending exactly at horaIni does
        // not conflict.
        sql = "SELECT * FROM LY_AGENDA "
                + "WHERE NUM_FUNC = :numFunc "
                + " AND  DIA_SEMANA = :diaSemana "
                + " AND HORA_INICIO  < :horaFim "
                + " AND  HORA_FIM  > :horaIni "
                + " AND DATA >= :dtInicio "
                + " AND DATA <= :dtFim "
                + " AND ((DISCIPLINA <> :disciplina) OR (DISCIPLINA = :disciplina AND TURMA <> :turma)) ";

        Map<String, Object> params3 = new HashMap<String, Object>();
        params3.put("numFunc", numFunc);
        params3.put("diaSemana", diaSemana);
        params3.put("horaFim", horaFim);
        params3.put("horaIni", horaInicio);
        params3.put("dtInicio", lyTurma.getDt_inicio());
        params3.put("dtFim", lyTurma.getDt_fim());
        params3.put("turma", turma);
        params3.put("disciplina", disciplina);


        DataMap retAgenda = repositorio.buscaResultadoUnicoSql(sql, params3);
        if (retAgenda != null)
            return new StringBuilder().append("O docente ").append(numFunc).append(" está alocado neste horário na agenda:")
                    .append(" <br>Disciplina: ").append(retAgenda.getString("DISCIPLINA")).append(" <br>Turma: ").append(retAgenda.getString("TURMA"))
                    .append(" <br>Ano: ").append(retAgenda.getString("ANO")).append(" <br>Período: ").append(retAgenda.getString("SEMESTRE"))
                    .append("<br>Data: ").append(retAgenda.getString("DATA"))
                    .append("<br>Descrição: ").append(retAgenda.getString("DESCRICAO")).toString();

        return null;
    }

    @Transactional
    @Override
    public void removerHorariosTurma(Ly_hor_aula ha, Ly_aula_docente ad, Boolean removeAgenda, String usuario) {

        // A null removeAgenda means the agenda entries are removed too.
        if (removeAgenda == null) {
            removeAgenda = true;
        }

        // Both keys must be complete before the rows are reloaded by id.
        validaCamposPreenchidosHoraAula(ha);
        validaCamposPreenchidosAulaDocente(ad);

        // The caller's object is replaced by the stored row. From here on, data_fim and the other
        // columns come from the database, not from the request.
        ad = (Ly_aula_docente) repositorio.buscarPorId(new Ly_aula_docenteId(
                ad.getNum_func(),
                ad.getTurno(),
                ad.getFaculdade(),
                ad.getDia_semana(),
                ad.getAula(),
                ad.getDisciplina(),
                ad.getTurma(),
                ad.getAno(),
                ad.getSemestre(),
                ad.getData_inicio()), Ly_aula_docente.class);

        //Datas da remoção
        final Date Data = ad.getData_inicio();
        final Date DataFinal = ad.getData_fim();

        ha = (Ly_hor_aula) repositorio.buscarPorId(new Ly_hor_aulaId(
                ha.getTurno(),
                ha.getFaculdade(),
                ha.getDia_semana(),
                ha.getAula(),
                ha.getDisciplina(),
                ha.getTurma(),
                ha.getAno(),
                ha.getSemestre()), Ly_hor_aula.class);

        String operacao = "Remove horário";

        BigDecimal iDocePorHorario = obtemQtdeDocenteHorario(
                ad.getTurma(),
                ad.getDisciplina(),
                ad.getAno(),
                ad.getSemestre(),
                ad.getDia_semana(),
                ad.getAula(),
                ad.getTurno(),
                ad.getFaculdade());

        // With more than one docente in the slot, only this docente's link is removed and the
        // Ly_hor_aula row stays for the others. With one docente or none, the whole horário is
        // removed, together with its grade entries and frequency lists.
        if (iDocePorHorario.compareTo(BigDecimal.ONE) > 0) {
            //Se existe mais docentes neste horário

            //existe?
            if (!validaAulaDocente(ad)) {
                throw new LyceumException("Não existe este horário de aula para o docente informado.");
            }

            removerAulaDocente(ad, Data, DataFinal, removeAgenda);

        } else {

            List<DataMap> gradeTurma = existeGrade(ad.getTurma(), ad.getDisciplina(), ad.getAno(), ad.getSemestre());
            if (!gradeTurma.isEmpty()) {
                for (DataMap dataMap : gradeTurma) {
                    // Only grade rows with no docente are removed here. Rows tied to a NUM_FUNC
                    // are left in place.
                    if (dataMap.get("NUM_FUNC") == null) {
                        servicoGradeTurma.removerGradeTurma(
                                dataMap.getShort("ANO"),
                                dataMap.getByte("SEMESTRE"),
                                dataMap.getString("DISCIPLINA"),
                                dataMap.getString("TURMA"),
                                dataMap.getLong("GRADE_ID"));
                    }
                }
            }

            if (removeAgenda) {

                // Frequency lists are looked up through the agenda entries from data_inicio on.
                // They are deleted only when the agenda is being removed as well.
                List<Long> listaCodigosListasFrequencia = servicoFrequencia.listarCodigosListasFrequenciaDeAgendas(
                        ad.getDisciplina(),
                        ad.getTurma(),
                        ad.getAno(),
                        ad.getSemestre(),
                        ha.getDependencia(),
                        ad.getAula(),
                        ad.getDia_semana(),
                        ad.getTurno(),
                        ad.getData_inicio());

                if (listaCodigosListasFrequencia != null && !listaCodigosListasFrequencia.isEmpty()) {
                    for (Long codLista : listaCodigosListasFrequencia) {
                        servicoFrequencia.removerListaDeFrequencia(
                                ad.getDisciplina(),
                                ad.getTurma(),
                                ad.getAno(),
                                ad.getSemestre(),
                                codLista,
                                false);
                    }
                }
            }

            removerHorarioAula(ha, ad, Data, DataFinal, removeAgenda);

        }

        // The operation is logged in both branches, with the docente number as text.
        insereAgendaData(ad.getDisciplina(),
                ad.getTurma(),
                ad.getAno(),
                ad.getSemestre(),
                ad.getNum_func().toString(),
                ad.getDia_semana(),
                ad.getAula(),
                Data,
                DataFinal,
                usuario,
                operacao);
    }

    @Override
    public BigDecimal obtemQtdeDocenteHorario(String turma,
                                              String disciplina,
                                              Short ano,
                                              Byte semestre,
                                              Byte diaSemana,
                                              Short aula,
                                              String turno,
                                              String faculdade) {
        // All missing fields are gathered and thrown as one exception.
        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(turno, "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(faculdade, "Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana", lyceumException);
        Validacoes.validarCampoObrigatorio(aula, "Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(disciplina, "Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(turma, "Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);

        // Stays zero when the query returns no row.
        BigDecimal numDocePorHorario = BigDecimal.ZERO;
        // Counts docentes linked to one slot. The slot is the full Ly_hor_aula key (disciplina,
        // turma, ano, semestre, turno, faculdade, dia, aula).
        String sql = "SELECT isnull(COUNT(*),0) as cont "
                + " FROM LY_AULA_DOCENTE "
                + " WHERE "
                + " DISCIPLINA = :disciplina AND "
                + " TURMA = :turma AND "
                + " ANO = :ano AND  "
                + "  SEMESTRE = :semestre AND "
                + " TURNO = :turno AND "
                + " FACULDADE = :faculdade AND "
                + " DIA_SEMANA = :diaSemana AND "
                + " AULA = :aula ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("turno", turno);
        params.put("faculdade", faculdade);
        params.put("diaSemana", diaSemana);
        params.put("aula", aula);

        DataMap resultado = repositorio.buscaResultadoUnicoSql(sql, params);
        if (resultado != null) {
            numDocePorHorario = resultado.getBigDecimal("cont");
        }

        // COUNT gives a whole number, so scale 0 needs no rounding. Two docentes in the slot give
        // 2.
        return numDocePorHorario.setScale(0);
    }

    @Override
    @Transactional
    public void removerAulaDocente(Ly_aula_docente ad, Date Data, Date DataFinal, Boolean removeAgenda) {

        //existe a aula docente?
        if (!validaAulaDocente(ad)) {
            throw new LyceumException(MensagemLyceum.get("secretaria.auladocente.excluir.nao.existe"));
        }

        if (removeAgenda == null) {
            removeAgenda = true;
        }

        //Verifica se a aula do docente pode ser removida
        String msg = podeRemoverAulaDocente(ad);
        if (msg != null) {
            throw new LyceumException(msg);
        }

        // Agenda entries for the period go first. The Ly_aula_docente row is then reloaded and
        // deleted.
        if (removeAgenda) {
            servicoAgenda.removePeriodo(ad, null, Data, DataFinal, null);
        }

        //Verifica se o objeto está no BD
        //e busca todos os dados dele no BD
        ad = (Ly_aula_docente) repositorio.buscarPorId(new Ly_aula_docenteId(
                ad.getNum_func(),
                ad.getTurno(),
                ad.getFaculdade(),
                ad.getDia_semana(),
                ad.getAula(),
                ad.getDisciplina(),
                ad.getTurma(),
                ad.getAno(),
                ad.getSemestre(),
                ad.getData_inicio()), Ly_aula_docente.class);

        if (ad == null) {
            throw new LyceumException("Horário de aula do docente não cadastrada.");
        }

        servicoAulaDocenteDAO.remover(ad);
    }

}
