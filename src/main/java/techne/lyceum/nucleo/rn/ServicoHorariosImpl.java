/*
 * Maintains a class's weekly timetable: slot rows in LY_HOR_AULA keyed by turno, faculdade, day,
 * aula, disciplina, turma, ano and semestre; teacher rows in LY_AULA_DOCENTE, whose key adds
 * num_func and data_inicio; and the LY_AGENDA dates generated from them. Most writes go through
 * cadastrarHorariosTurma, alterarHorariosTurma and removerHorariosTurma, and the map- and
 * grid-based methods near the end build entities and hand them to these. Before writing, the
 * insert and change paths check several things: required fields, class date ranges, teacher leave,
 * unavailable activity hours, room (dependência) clashes, teacher clashes and the weekly class
 * quota. Many of these checks return a message instead of throwing, so the caller can let a
 * permitted conflict pass. A slot is written before its teacher row and a teacher row before its
 * agenda; removals run in the reverse order, and the changes are logged through insereAgendaData
 * or the agenda service.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.util.Validacoes;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import org.springframework.transaction.annotation.Transactional;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_aula_docenteId;
import techne.lyceum.nucleo.tabela.Ly_hor_aulaId;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Formatador;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import techne.TechneException;
import techne.lyceum.nucleo.tabela.Ly_agenda;
import techne.lyceum.nucleo.tabela.Ly_hist_ativ_docente;
import techne.lyceum.nucleo.tabela.Ly_alt_docente_turma;
import techne.lyceum.util.DataUtil;
import java.math.RoundingMode;
import techne.lyceum.nucleo.ep.td.ValidaAulaDocenteTD;
import techne.lyceum.nucleo.tabela.Ly_agenda_data;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.nucleo.ep.td.ValidaHorarioTD;
import techne.lyceum.nucleo.modelo.Dependencia;
import techne.lyceum.nucleo.modelo.DependenciaId;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_hor_operId;
import techne.EP;
import techne.lyceum.data.storedprocedures.A_quantidade_aula;
import techne.lyceum.data.storedprocedures.A_valida_aula_docente;
import techne.lyceum.data.storedprocedures.A_valida_horario;
import techne.lyceum.data.storedprocedures.S_disciplina_aulas_semanais;
import java.util.ArrayList;
import java.util.Locale;
import techne.lyceum.data.storedprocedures.Horario_aula_valid;
import techne.lyceum.data.storedprocedures.Turma_valid;
import techne.control.description.QueryAttributes;
import techne.lyceum.nucleo.tabela.Ly_hor_padrao;
import techne.lyceum.nucleo.tabela.Ly_hor_padraoId;
import techne.lyceum.nucleo.tabela.Ly_turma_docente_cred;

/**
 * Service for changing a class time slot (Ly_hor_aula) and the teacher entry tied to it
 * (Ly_aula_docente). Both public methods are transactional, so an exception thrown partway rolls
 * back every write made before it.
 *
 * Service for class timetable slots (LY_HOR_AULA) and the teachers assigned to them
 * (LY_AULA_DOCENTE), including the agenda entries generated from those assignments.
 *
 * Queries over class timetables and docente assignments (LY_HOR_AULA, LY_AULA_DOCENTE,
 * LY_HOR_OPER) that count weekly classes and list assignments.
 *
 * Spring service registered as "servicoHorarios". It queries ly_hor_aula, ly_turma,
 * ly_aula_docente and ly_hor_oper, and simulates a class calendar to detect schedule clashes.
 *
 * Registered under the bean name "servicoHorarios". It inherits verificaTurmaFilhaEAssociada from
 * ServicoHorAulaDAOBase.
 *
 * Service for a class's timetable. It keeps the slot rows (Ly_hor_aula) and the teacher rows
 * (Ly_aula_docente) in step. All writes go through the inherited cadastrarHorariosTurma,
 * removerHorariosTurma and removerHorAula.
 */
@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios {
    /** Componente utilizado para manipular dados */
    @Autowired
    private Repositorio repositorio;

    /**
     * Supplies the current date-time stamped into stamp_atualizacao and used as the cut-off that
     * defines a teacher row that is still active. It also provides dateAdd for the agenda period
     * arithmetic in alterarAulaDocente.
     */
    @Autowired
    private ServicoData servicoData;

    /**
     * Reads unit-level settings, either as Ly_opcoes (hor_livre_turma, critica_habilitacoes,
     * docente_a_definir, perm_choque_hor_docente, agenda_aula_cumprida) or as Opcoes
     * (getHorLivreTurma, getPermChoqueHorDocente, getTelaTurmaSerieGraduacao). These flags switch
     * several checks below on or off.
     */
    @Autowired
    private ServicoOpcoes servicoOpcoes;

	/** Serviço para manipular a agenda */
    @Autowired
    private ServicoAgenda servicoAgenda;

    /**
     * Removes LY_GRADE_TURMA links whose series row has no teacher. This happens when a slot is
     * removed, or when its key moves in alterarHorariosTurma.
     */
    @Autowired
    private ServicoGradeTurma servicoGradeTurma;

    /**
     * Lists and deletes the attendance lists tied to the agenda of a slot that
     * removerHorariosTurma deletes completely.
     */
    @Autowired
    private ServicoFrequencia servicoFrequencia;

    /**
     * Gives a class's responsible unit, edits the class and its class-teacher rows during a
     * teacher swap, and records the swap in the alteration log.
     */
    @Autowired
    private ServicoTurma servicoTurma;

    /**
     * Returns a student's holidays for a date range; simulaGeraAgenda and agendaDataDiaSemana use
     * them to push simulated dates forward.
     */
    @Autowired
    private ServicoDisciplina servicoDisciplina;

    /**
     * Lists the classes of a series grid (gradeId) for a discipline; manterHorariosDaTurmaSerie
     * takes the first row of each list.
     */
    @Autowired
    private ServicoGradeSerieDAO servicoGradeSerieDAO;

    /**
     * Loads Ly_turma rows. obterTurma serves the clash checks and verificaAulaCumprida;
     * obterTurmaSecretaria serves the methods near the end, whose rows are also read for
     * dt_inicio_aula and dt_fim_aula.
     */
    @Autowired
    private ServicoTurmaDAO servicoTurmaDAO;

    @Autowired
    private ServicoHorPadraoDAO servicoHorPadraoDAO;

    /**
     * Reads one LY_HOR_OPER row for validaDocente, tests whether an operational hour exists for
     * manterHorariosDaTurmaSerie, and inserts one in incluirHorariosDaTurmaAPartirDoHorarioPadrao.
     */
    @Autowired
    private ServicoHorOperDAO servicoHorOperDAO;

    /**
     * Deletes the LY_TURMA_DOCENTE_CRED row found by removerDocCred.
     */
    @Autowired
    private ServicoTurmaDocenteCredDAO servicoTurmaDocenteCredDAO;

    /**
     * Looks up a teacher's full name for the messages in
     * efetivarInclusaoExclusaoDocentesDoHorario.
     */
    @Autowired
    private ServicoDocente servicoDocente;

    /**
     * Inserts the LY_HIST_ATIV_DOCENTE rows built by atualizarHistAgenda.
     */
    @Autowired
    private ServicoHistAtivDocenteDAO servicoHistAtivDocenteDAO;

    /**
     * Persists teacher rows: incluir in cadastrarAulaDocente, alterar with old and new objects in
     * alterarAulaDocente, and remover in removerAulaDocente.
     */
    @Autowired
    private ServicoAulaDocenteDAO servicoAulaDocenteDAO;

	/** Serviço para manipular os horários de aula */
    @Autowired
    private ServicoHorAulaDAO servicoHorAulaDAO;

    @Override
    protected void validarOperacao(Ly_hor_aula entidadeVelha, Ly_hor_aula entidadeNova, OperacaoDAO operacao) {
    }

    private final String DEPENDENCIA_INDETERMINADA = "Indeterminada";
    private final String DEPENDENCIA_NI = "NI";

    /**
     * Checks the ten key fields a teacher row needs before any lookup by key. Every missing field
     * is gathered into one LyceumException, which lancarLyceumException raises at the end, so the
     * user sees all gaps together. A null row fails at once with the 'dados não informados'
     * message. data_fim is not required here; date rules are applied later by
     * validaCamposAulaDocente and the callers.
     */
    public void validaCamposPreenchidosAulaDocente(Ly_aula_docente ad)
    {
        if (ad == null) {
            throw new LyceumException(MensagemLyceum.get("secretaria.auladocente.cadastro.dados.nao.informados"));
        }

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(ad.getFaculdade(), "Código da Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getTurno(), "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getDisciplina(), "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getTurma(), "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getAno(), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getSemestre(), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getAula(), "Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getDia_semana(), "Dia da Semana", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getNum_func(), "Docente", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.getData_inicio(), "Data de Início", lyceumException);

        Validacoes.lancarLyceumException(lyceumException);
    }

    /**
     * Applies the same ten checks to a teacher row passed as a DataMap, read by lower-case column
     * keys such as 'num_func' and 'data_inicio'. alterarHorariosTurma calls it on both the new map
     * and, when given, the old map.
     */
    public void validaCamposPreenchidosAulaDocente(DataMap ad)
    {
        if (ad == null) {
            throw new LyceumException(MensagemLyceum.get("secretaria.auladocente.cadastro.dados.nao.informados"));
        }

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(ad.get("faculdade"), "Código da Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("turno"), "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("disciplina"), "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("turma"), "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("ano"), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("semestre"), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("aula"), "Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("dia_semana"), "Dia da Semana", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("num_func"), "Docente", lyceumException);
        Validacoes.validarCampoObrigatorio(ad.get("data_inicio"), "Data de Início", lyceumException);

        Validacoes.lancarLyceumException(lyceumException);
    }

    /**
     * Checks the eight fields that form the LY_HOR_AULA key. Hours, frequency, room and quantity
     * are not required here; validaHorario later requires the start and end hours.
     */
    public void validaCamposPreenchidosHoraAula(Ly_hor_aula ha) 
    {
        if (ha == null) {
            throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.cadastro.dados.nao.informados"));
        }

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(ha.getFaculdade(), "Código da Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getTurno(), "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getDisciplina(), "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getTurma(), "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getAno(), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getSemestre(), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getAula(), "Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.getDia_semana(), "Dia da Semana", lyceumException);

        Validacoes.lancarLyceumException(lyceumException);        
    }

    /**
     * DataMap form of the slot-key check. alterarHorariosTurma uses it on the new map and on the
     * old map before either is used as a lookup key.
     */
    public void validaCamposPreenchidosHoraAula(DataMap ha) 
    {
        if (ha == null) {
            throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.cadastro.dados.nao.informados"));
        }

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(ha.get("faculdade"), "Código da Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("turno"), "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("disciplina"), "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("turma"), "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("ano"), "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("semestre"), "Semestre", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("aula"), "Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(ha.get("dia_semana"), "Dia da Semana", lyceumException);

        Validacoes.lancarLyceumException(lyceumException);        
    }
	
	/**
	 * Applies an already prepared change to one slot row. When the key or the frequency changes,
	 * it deletes the teacher row before the update and inserts it again after.
	 * alterarHorariosTurma reaches it after its own checks, and it repeats the field checks
	 * itself. validaConflitoHorarioDocente is passed on as cadastrarAulaDocente's
	 * validaConflitoAgendas.
	 */
	@Override
	@Transactional
	public void alterarHorarioAula(Ly_hor_aula ha, Ly_hor_aula haOld,
			Ly_aula_docente ad, Ly_aula_docente adOld, boolean alterouChaves,
			boolean atualizaAgenda, Boolean importacaoUrania, Boolean validaConflitoHorarioDocente) {
		validaCamposPreenchidosHoraAula(ha);
		validaCamposPreenchidosHoraAula(haOld);
		validaCamposPreenchidosAulaDocente(adOld);
		validaCamposPreenchidosAulaDocente(ad);
		// The old slot must exist by its eight-part key, since the UPDATE below addresses it by
		// that key.
		if (!validaHorarioAula(haOld)) {
			throw new LyceumException("Horário de aula não cadastrado.");
		}
		// Checks the new values: key fields, that the dependência exists for the faculdade, that
		// the class and the operational aula exist, that the class has tem_horario, and the
		// A_valida_horario procedure unless importacaoUrania is true.
		validaCamposHorarioAula(ha, importacaoUrania);
		// Only adOld is deleted and inserted again below. So a slot shared by two or more teacher
		// rows cannot have its key changed here; the count includes every teacher and every start
		// date.
		if (alterouChaves) {
			BigDecimal numDocentesHorario = obtemQtdeDocenteHorario(haOld
					.getTurma(), haOld.getDisciplina(), haOld.getAno(), haOld
					.getSemestre(), haOld.getDia_semana(),
					haOld.getAula(), haOld.getTurno(), haOld
					.getFaculdade());
			if (numDocentesHorario.compareTo(BigDecimal.ONE) > 0) {
				throw new LyceumException(
						"Não é possível alterar horário de aula anterior, existe(m) docente(s)"
								+ " para este horário de aula.");
			}
			// The target key must be free, otherwise the key-changing UPDATE would land on an
			// existing slot.
			if (validaHorarioAula(ha)) {
				throw new LyceumException(
						"Horário de aula para o qual está sendo alterado já está cadastrado.");
			}
		}
		// Room change: both sides go through vaziaSeNull before comparing. A new non-null room is
		// checked for clashes first. The agenda is then moved even when the new room is null.
		if (!Formatador.vaziaSeNull(ha.getDependencia()).equals(
				Formatador.vaziaSeNull(haOld.getDependencia()))) {
			if (ha.getDependencia() != null) {
				String msg = validaDependencia(ha);
				if (msg != null) {
					throw new LyceumException(msg);
				}
			}
			// Future agenda rows of the slot follow it to the new room and faculdade.
			alteraDependenciaAgenda(ha, haOld, ad);
		}
		// A changed tipo is copied to every teacher row under the new slot key.
		if (!Formatador.vaziaSeNull(ha.getTipo()).equals(
				Formatador.vaziaSeNull(haOld.getTipo()))) {
			alteraTipoAulaDocente(ha);
		}
		// The teacher row carries the old slot key, so it is deleted here, agenda included when
		// atualizaAgenda is true. The new dates of ad bound the agenda removal.
		if (alterouChaves
				|| !Formatador.vaziaSeNull(ha.getFrequencia()).equals(
						Formatador.vaziaSeNull(haOld.getFrequencia()))) {
			removerAulaDocente(adOld, ad.getData_inicio(),
					ad.getData_fim(), atualizaAgenda);
		}
		// Stamped with the current time just before the UPDATE writes it.
		ha.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		updateHorarioAula(ha, haOld);
		// The teacher row is inserted again only after the slot has its new key, because
		// cadastrarAulaDocente refuses a row whose slot does not exist.
		if (alterouChaves
				|| !Formatador.vaziaSeNull(ha.getFrequencia()).equals(
					Formatador.vaziaSeNull(haOld.getFrequencia()))) {
			insereAulaDocente(ad, ad.getData_inicio(), ad.getData_fim(),
					atualizaAgenda, validaConflitoHorarioDocente);
		}
	}

	/**
	 * Edits a slot and its teacher row from maps; an entity may be passed as the map. It loads the
	 * stored rows, lays the new values over copies, and refuses any change to turno, disciplina,
	 * turma, ano, semestre or teacher. It then checks dates and conflicts and picks one of three
	 * writes: update only the teacher row, update the slot in place, or insert a new slot when the
	 * target key already has several teachers. A successful run ends by logging the operation.
	 */
	@Override
	@Transactional
	public void alterarHorariosTurma(DataMap horarioAula,
			DataMap aulaDocente, DataMap horarioAulaOld, DataMap aulaDocenteOld,
			boolean alteraComTurmaAssociada, Boolean atualizaAgenda,
			String usuario, Boolean alteraComDocenteOutraAtividade,
			boolean alteraComConflitoDependencia,
			boolean alteraComConflitoHorarioDocente, Boolean importacaoUrania) {
		// A null atualizaAgenda means the agenda is kept in step with the edit. false changes the
		// rows without touching LY_AGENDA.
		if (atualizaAgenda == null) {
			atualizaAgenda = true;
		}
		// validaQtdeAulas recognises this exact text. For it, the old slot's share is subtracted
		// before the weekly comparison, so the slot being edited is not counted twice.
		String operacao = "Altera horário";
		// bInsereHoraAula is set when the new slot key already holds more than one teacher row,
		// and bAtualizouHorAula once alterarHorarioAula has run. bHorarioAlterado marks a changed
		// slot field, and bDataAlterada a changed teacher date or tipo.
		boolean bInsereHoraAula = false;
		boolean bAtualizouHorAula = false;
		boolean bHorarioAlterado = false;
		boolean bDataAlterada = false;
		boolean bHoraAulaAlterado = false;
		// Set only when the protected key parts match and faculdade, day or aula differ. It makes
		// alterarHorarioAula rewrite the slot key and insert the teacher row again.
		boolean alterouChaves = false;
		validaCamposPreenchidosHoraAula(horarioAula);
		validaCamposPreenchidosAulaDocente(aulaDocente);
		// Key values are read from the new teacher map. They are compared further down with the
		// stored row to find out which parts changed.
		String disciplina = aulaDocente.getString("disciplina");
		String turma = aulaDocente.getString("turma");
		String faculdade = aulaDocente.getString("faculdade");
		String turno = aulaDocente.getString("turno");
		Byte diaSemana = aulaDocente.getByte("dia_semana");
		Short aula = aulaDocente.getShort("aula");
		Short ano = aulaDocente.getShort("ano");
		Byte semestre = aulaDocente.getByte("semestre");
		Long numFunc = aulaDocente.getLong("num_func");
		Date dtIni = aulaDocente.getDate("data_inicio");
		Ly_aula_docente adOld = null;
		Ly_hor_aula haOld = null;
		// Without an old map, the stored teacher row is looked up with the new values, which finds
		// it only when its key is unchanged.
		if (aulaDocenteOld == null) {
			adOld = (Ly_aula_docente) repositorio.buscarPorId(
					new Ly_aula_docenteId(numFunc, turno,
							faculdade, diaSemana, aula, disciplina, turma, ano,
							semestre, dtIni),
					Ly_aula_docente.class);
		} else {
			// The old map must carry the full key, data_inicio included, because that key locates
			// the stored row.
			validaCamposPreenchidosAulaDocente(aulaDocenteOld);
			adOld = (Ly_aula_docente) repositorio.buscarPorId(
					new Ly_aula_docenteId(aulaDocenteOld
							.getLong("num_func"), aulaDocenteOld
							.getString("turno"), aulaDocenteOld
							.getString("faculdade"), aulaDocenteOld
							.getByte("dia_semana"), aulaDocenteOld
							.getShort("aula"), aulaDocenteOld
							.getString("disciplina"), aulaDocenteOld
							.getString("turma"), aulaDocenteOld
							.getShort("ano"), aulaDocenteOld
							.getByte("semestre"), aulaDocenteOld
							.getDate("data_inicio")),
					Ly_aula_docente.class);
		}
		// No stored teacher row for the old key means there is nothing to edit.
		if (adOld == null) {
			throw new LyceumException("Horário de aula do docente não cadastrado.");
		}
		// The stored values are copied into a fresh entity so that adOld keeps them for the
		// comparisons below while ad takes the edits. Both are passed to repositorio.detatch
		// before the new values are laid over ad.
		Ly_aula_docente ad = new Ly_aula_docente();
		ad.setNum_func(adOld.getNum_func());
		ad.setTurno(adOld.getTurno());
		ad.setFaculdade(adOld.getFaculdade());
		ad.setDia_semana(adOld.getDia_semana());
		ad.setAula(adOld.getAula());
		ad.setDisciplina(adOld.getDisciplina());
		ad.setTurma(adOld.getTurma());
		ad.setAno(adOld.getAno());
		ad.setSemestre(adOld.getSemestre());
		ad.setTipo(adOld.getTipo());
		ad.setData_inicio(adOld.getData_inicio());
		ad.setData_fim(adOld.getData_fim());
		ad.setTipo_docente(adOld.getTipo_docente());
		ad.setTipo_tutoria(adOld.getTipo_tutoria());
		ad.setStamp_atualizacao(adOld.getStamp_atualizacao());
		repositorio.detatch(adOld);
		repositorio.detatch(ad);
		// An entity passed as the map is first turned into a plain map with entidadeParaMap. A
		// plain map is copied onto ad directly.
		if (aulaDocente instanceof Ly_aula_docente) {
			DataMap temp = ConversorMapEntidade.entidadeParaMap(aulaDocente);
			ConversorMapEntidade.mapParaEntidade(temp, ad);
		} else {
			ConversorMapEntidade.mapParaEntidade(aulaDocente, ad);
		}
		// The stored slot is found the same way: by the new key when no old map is given,
		// otherwise by the old map's key.
		if (horarioAulaOld == null) {
			haOld = (Ly_hor_aula) repositorio.buscarPorId(
					new Ly_hor_aulaId(turno, faculdade, diaSemana,
							aula, disciplina, turma, ano, semestre),
					Ly_hor_aula.class);
		} else {
			validaCamposPreenchidosHoraAula(horarioAulaOld);
			haOld = (Ly_hor_aula) repositorio.buscarPorId(
					new Ly_hor_aulaId(horarioAulaOld
							.getString("turno"), horarioAulaOld
							.getString("faculdade"), horarioAulaOld
							.getByte("dia_semana"), horarioAulaOld
							.getShort("aula"), horarioAulaOld
							.getString("disciplina"), horarioAulaOld
							.getString("turma"), horarioAulaOld
							.getShort("ano"), horarioAulaOld
							.getByte("semestre")),
					Ly_hor_aula.class);
		}
		if (haOld == null) {
			throw new LyceumException("Horário de aula não cadastrado.");
		}
		// Same copy-then-overlay step for the slot: haOld stays as stored and ha holds the edit.
		Ly_hor_aula ha = new Ly_hor_aula();
		ha.setTurno(haOld.getTurno());
		ha.setFaculdade(haOld.getFaculdade());
		ha.setDia_semana(haOld.getDia_semana());
		ha.setAula(haOld.getAula());
		ha.setDisciplina(haOld.getDisciplina());
		ha.setTurma(haOld.getTurma());
		ha.setAno(haOld.getAno());
		ha.setSemestre(haOld.getSemestre());
		ha.setTipo(haOld.getTipo());
		ha.setFrequencia(haOld.getFrequencia());
		ha.setHoraini_aula(haOld.getHoraini_aula());
		ha.setHorafim_aula(haOld.getHorafim_aula());
		ha.setQtde_aula(haOld.getQtde_aula());
		ha.setStamp_atualizacao(haOld.getStamp_atualizacao());
		repositorio.detatch(haOld);
		repositorio.detatch(ha);
		if (horarioAula instanceof Ly_hor_aula) {
			DataMap temp = ConversorMapEntidade.entidadeParaMap(horarioAula);
			ConversorMapEntidade.mapParaEntidade(temp, ha);
		} else {
			ConversorMapEntidade.mapParaEntidade(horarioAula, ha);
		}
		// Read after the overlay, so these are the requested values. dtFim is the teacher row's
		// new end date.
		String dependencia = ha.getDependencia();
		String frequencia = ha.getFrequencia();
		String tipo = ha.getTipo();
		Date dtFim = ad.getData_fim();
		// Both stored rows must still exist by their full keys before anything is written.
		if (!validaHorarioAula(haOld)) {
			throw new LyceumException("Horário de aula não cadastrado.");
		}
		if (!validaAulaDocente(adOld)) {
			throw new LyceumException(
					"Não existe este horário de aula para o docente informado.");
		}
		// Turno, disciplina, turma, teacher, ano and semestre must equal the stored teacher row;
		// otherwise the request ends in the final else. Only faculdade, day and aula may move the
		// key.
		if (disciplina.equals(adOld.getDisciplina())
			&& turma.equals(adOld.getTurma()) 
			&& numFunc.equals(adOld.getNum_func())
			&& turno.equals(adOld.getTurno())
			&& ano.equals(adOld.getAno()) 
			&& semestre.equals(adOld.getSemestre())) {
			if (!faculdade.equals(adOld.getFaculdade())
				|| !diaSemana.equals(adOld.getDia_semana())
				|| !aula.equals(adOld.getAula())) {
				alterouChaves = true;
			}
			// A class listed as a child in VW_ASSOCIACAO_TURMAS blocks the edit unless
			// alteraComTurmaAssociada is true. The message names its turma_mae.
			if (!alteraComTurmaAssociada) {
				DataMap mapTurmaMae = verificaTurmaFilhaEAssociada(
						disciplina, turma, faculdade, ano, semestre);
				if (mapTurmaMae != null
					&& mapTurmaMae.get("turma_mae") != null) {
					throw new LyceumException(
							MensagemLyceum
									.getReplace(
											"secretaria.turma.turma.associada",
											mapTurmaMae
													.getString("turma_mae")));
				}
			}
			Date DataInicioTurma = null;
			Date DataFimTurma = null;
			String sUnidResponsavel = null;
			String curso = null;
			String curriculo = null;
			String sTurno = null;
			// The class dates, unit, curso and curriculo drive the checks below. A class missing
			// from LY_TURMA ends in 'Turma inválida'.
			DataMap dadosTurma = buscaDadosTurma(turma, disciplina,
					ano, semestre);
			if (dadosTurma != null) {
				DataInicioTurma = dadosTurma.getDate("dtInicio");
				DataFimTurma = dadosTurma.getDate("dtFim");
				sUnidResponsavel = dadosTurma.getString("unidadeResp");
				sTurno = dadosTurma.getString("turno");
				curso = dadosTurma.getString("curso");
				curriculo = dadosTurma.getString("curriculo");
				// Default hours and quantity for the new aula are taken from LY_HOR_OPER for the
				// new day, faculdade and turno. This throws when that operational aula does not
				// exist.
				DataMap horaqtd = buscaQtdAulaHoraIniFim(aula,
						diaSemana, faculdade, turno, numFunc, ano, semestre, disciplina, turma);
				// A value given in the request is kept, and a missing start hour, end hour or
				// quantity takes the operational value. Example: no hours requested and
				// operational hours of 08:00–08:50 give a slot of 08:00–08:50.
				Date horaIni = (ha.getHoraini_aula() == null) ? horaqtd
						.getDate("horaIni") : ha.getHoraini_aula();
				Date horaFim = (ha.getHorafim_aula() == null) ? horaqtd
						.getDate("horaFim") : ha.getHorafim_aula();
				BigDecimal qtd_aula = (ha.getQtde_aula() == null) ? horaqtd
						.getBigDecimal("qdteAula") : ha.getQtde_aula();
				Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(
						sUnidResponsavel, null);
				boolean permiteHorarioLivreTurma = Formatador
						.stringToBoolean(lyOpcoes.getHor_livre_turma());
				if (ha.getHoraini_aula() == null
					|| (ha.getHoraini_aula() != null && !permiteHorarioLivreTurma)) {
					ha.setHoraini_aula(horaIni);
				}
				if (ha.getHorafim_aula() == null
					|| (ha.getHorafim_aula() != null && !permiteHorarioLivreTurma)) {
					ha.setHorafim_aula(horaFim);
				}
				// Quantity of the slot as stored before the edit, computed for its own aula and
				// the old teacher. validaHorario hands it to validaQtdeAulas, which removes the
				// old share from the weekly count.
				DataMap horaqtdOld = buscaQtdAulaHoraIniFim(haOld
						.getAula(), haOld.getDia_semana(), haOld
						.getFaculdade(), haOld.getTurno(), adOld
						.getNum_func(), haOld.getAno(), haOld
						.getSemestre(), haOld.getDisciplina(), haOld
						.getTurma());
				BigDecimal qtd_aulaOld = horaqtdOld
						.getBigDecimal("qdteAula");
				// The teacher's start date must lie within the class's dtInicio–dtFim range. A
				// missing start date ends in 'Informe a data inicial' at the bottom.
				if (dtIni != null) {
					if (dtIni.compareTo(DataInicioTurma) < 0) {
						throw new LyceumException(
								"A data inicial da agenda do docente não pode ser menor "
										+ "que a data inicial da agenda da turma!");
					}
					if (dtIni.compareTo(DataFimTurma) > 0) {
						throw new LyceumException(
								"A data inicial da agenda do docente não pode ser maior "
										+ "que a data final da agenda da turma!");
					}
					// The end date follows the same range rule. A missing end date ends in
					// 'Informe a data final'.
					if (dtFim != null) {
						if (dtFim.compareTo(DataInicioTurma) < 0) {
							throw new LyceumException(
									"A data final da agenda do docente não pode ser menor "
											+ "que a data inicial da agenda da turma!");
						}
						if (dtFim.compareTo(DataFimTurma) > 0) {
							throw new LyceumException(
									"A data final da agenda do docente não pode ser maior "
											+ "que a data final da agenda da turma!");
						}
						// Example: class days 1–120 with teacher days 10–5 passes both range
						// checks but fails here, because the start comes after the end.
						if (dtIni.compareTo(dtFim) > 0) {
							throw new LyceumException(
									"A data inicial da agenda do docente não pode ser maior que a data final!");
						} else {
							String sFac = null;
							if (!faculdade.equals(adOld.getFaculdade())) {
								sFac = adOld.getFaculdade();
							} else {
								sFac = faculdade;
							}
							// Opcoes for the new faculdade and course. Only getHorLivreTurma is
							// read, to decide whether a changed start hour counts as a slot
							// change.
							Opcoes opcao = servicoOpcoes.obtemOpcoes(
									faculdade, curso);
							if (opcao == null) {
								throw new LyceumException(
										"Opções do sistema não configuradas (Ly_opcoes). "
												+ "Não foi possível obter a opção de horário livre da turma.");
							}
							// bHorarioAlterado is set when the day, aula, dependência, faculdade,
							// frequência or end hour differ. A changed start hour also sets it,
							// but only when free hours are allowed.
							if (!diaSemana.equals(haOld.getDia_semana())
								|| !aula.equals(haOld.getAula())
								|| !Formatador.vaziaSeNull(
										dependencia).equals(
										Formatador.vaziaSeNull(haOld
													.getDependencia()))
								|| !faculdade.equals(haOld.getFaculdade())
								|| !Formatador.vaziaSeNull(frequencia).equals(
										Formatador.vaziaSeNull(haOld
												.getFrequencia()))
								|| ((opcao.getHorLivreTurma() && !horaIni
										.equals(haOld.getHoraini_aula())))
								|| !horaFim.equals(haOld.getHorafim_aula())) {
								bHorarioAlterado = true;
							}
							// bDataAlterada is set when the teacher's start date, end date or tipo
							// differ from the stored row.
							if (!dtIni.equals(adOld.getData_inicio()) 
								|| !dtFim.equals(adOld.getData_fim())
								|| !Formatador.vaziaSeNull(tipo)
										.equals(Formatador.vaziaSeNull(
												adOld.getTipo())) 
								|| !sFac.equals(adOld.getFaculdade())) {
								bDataAlterada = true;
							}
							// permiteExcecoes is true when the unit allows teacher clashes or the
							// user holds the clash permission.
							boolean bPermiteExcecoes = permiteExcecoes(
									sUnidResponsavel, null, usuario);
							// The teacher-activity check is skipped only when the caller asks for
							// it and the user is allowed. Otherwise an unavailable activity hour
							// that overlaps this slot stops the edit.
							if (!alteraComDocenteOutraAtividade
									|| !bPermiteExcecoes) {
								String msg = validaHorarioAtivDocente(
										faculdade, disciplina, turma, turno,
										numFunc, ano, semestre, diaSemana,
										aula);
								if (msg != null) {
									throw new LyceumException(msg);
								}
							}
							// Weekly total for the discipline at this frequency. Zero means no
							// weekly total is configured, and the edit is refused.
							BigDecimal numAulasSemanaisDisciplina = obtemAulasSemanais(
									disciplina, turma, ano,
									semestre, frequencia);
							if (numAulasSemanaisDisciplina
									.compareTo(BigDecimal.ZERO) == 0) {
								throw new LyceumException(
										"Número de aulas semanais não definido para a disciplina.");
							}
							// Dates-only path: the slot is untouched, so only leave and teacher
							// clashes are checked before alterarAulaDocente updates the teacher
							// row and its agenda.
							if (!bHorarioAlterado
									&& bDataAlterada) {
								String msg = verificaLicencaDoc(
										numFunc, dtIni, dtFim);
								if (msg != null) {
									throw new LyceumException(msg);
								} else {
									// validaDocente looks for the same teacher in another class at
									// overlapping hours, first among teacher rows and then in
									// LY_AGENDA. The check is skipped when
									// alteraComConflitoHorarioDocente is true.
									if (!alteraComConflitoHorarioDocente) {
										msg = validaDocente(
												turma,
												disciplina,
												ano,
												semestre,
												numFunc,
												diaSemana,
												aula,
												turno,
												faculdade,
												horaIni,
												horaFim);
										if (msg == null) {
											alterarAulaDocente(
													ad,
													adOld,
													atualizaAgenda);
											bHoraAulaAlterado = false;
										} else {
											throw new LyceumException(msg);
										}
									} else {
										alterarAulaDocente(ad, adOld,
												atualizaAgenda);
										bHoraAulaAlterado = false;
									}
								}
							} else {
								// Slot-change path: validaHorario checks the value ranges, the
								// weekly quota with the old share removed, the stored-procedure
								// rules and the operational hour, all before any write.
								DataMap retValidaHorario = validaHorario(
										ha,
										haOld,
										ad.getData_inicio(),
										ad.getData_fim(),
										operacao,
										numFunc,
										numAulasSemanaisDisciplina,
										DataInicioTurma,
										DataFimTurma, qtd_aula,
										qtd_aulaOld, haOld.getFrequencia());
								if (!retValidaHorario
										.getBoolean("validaHorario")) {
									throw new LyceumException(
											retValidaHorario
													.getString("msg"));
								}
								// When the key moves, the teacher rows already at the new key
								// decide between moving this slot and inserting a new one. Two or
								// more rows there set bInsereHoraAula.
								if (alterouChaves) {
									BigDecimal iDocePorHorario = obtemQtdeDocenteHorario(
											turma, disciplina, ano, semestre,
											diaSemana, aula, turno, faculdade);
									if (iDocePorHorario
											.compareTo(BigDecimal.ONE) > 0) {
										bInsereHoraAula = true;
									}
									// Series grid links (LY_GRADE_TURMA through LY_GRADE_SERIE) of
									// this class whose NUM_FUNC is null are removed before the key
									// moves.
									List<DataMap> gradeTurma = existeGrade(
											turma, disciplina, ano, semestre);
									if (!gradeTurma.isEmpty()) {
										for(DataMap dataMap : gradeTurma) {
											if (dataMap.get("NUM_FUNC") == null) {
												servicoGradeTurma
														.removerGradeTurma(
																dataMap.getShort("ANO"), dataMap.getByte("SEMESTRE"),
																dataMap.getString("DISCIPLINA"), dataMap.getString("TURMA"),
																dataMap.getLong("GRADE_ID"));
											}
										}
									}
								}
								// Without alteraComConflitoDependencia the new dependência must be
								// free at these hours. validaDependencia returns a message naming
								// the class that already holds it.
								if (!alteraComConflitoDependencia) {
									String msg = validaDependencia(ha);
									if (msg != null) {
										throw new LyceumException(
												msg);
									}
									if (bInsereHoraAula) {
										cadastrarHoraAula(ha, ad, dtIni, dtFim,
												false, importacaoUrania,
												!alteraComConflitoHorarioDocente);
										removerAulaDocente(ad, dtIni,
												dtFim, false);
										bHoraAulaAlterado = false;
									} else {
										// Update path: alterarHorarioAula rewrites the slot by its
										// old key and, when the key or frequency changed, inserts
										// the teacher row again. The negated flag makes it check
										// teacher clashes only when the caller did not allow them.
										alterarHorarioAula(
												ha,
												haOld,
												ad,
												adOld,
												alterouChaves,
												atualizaAgenda,
												importacaoUrania,
												!alteraComConflitoHorarioDocente);
										bAtualizouHorAula = true;
									}
								} else if (bInsereHoraAula) {
									cadastrarHoraAula(ha, ad, dtIni, dtFim,
											false, importacaoUrania,
											!alteraComConflitoHorarioDocente);
									removerAulaDocente(ad, dtIni, dtFim,
											false);
									bHoraAulaAlterado = false;
								} else {
									alterarHorarioAula(ha, haOld, ad,
											adOld, alterouChaves,
											atualizaAgenda, importacaoUrania,
											!alteraComConflitoHorarioDocente);
									bAtualizouHorAula = true;
								}
							}
							// When both the slot and the dates changed, the teacher row is updated
							// after the slot. ad is both old and new here, so alterarAulaDocente
							// sees no difference. With atualizaAgenda true it neither trims nor
							// extends the agenda, generates agenda only when the class has none,
							// writes history and stamps the row. A reported clash with clashes
							// disallowed skips the call.
							if (bHorarioAlterado
								&& bDataAlterada
								&& bAtualizouHorAula) {
								String msg = verificaLicencaDoc(numFunc,
										dtIni, dtFim);
								if (msg != null) {
									throw new LyceumException(msg);
								} else {
									msg = validaDocente(turma,
											disciplina, ano,
											semestre, numFunc,
											diaSemana, aula, turno,
											faculdade, horaIni,
											horaFim);
									if (msg == null) {
										alterarAulaDocente(
												ad,
												ad,
												atualizaAgenda);
										bHoraAulaAlterado = false;
									} else if (alteraComConflitoHorarioDocente) {
										alterarAulaDocente(ad, ad,
												atualizaAgenda);
										bHoraAulaAlterado = false;
									}
								}
							} else if (bDataAlterada
									&& !bAtualizouHorAula) {
								DataMap retValidaHorario = validaHorario(
										ha,
										haOld,
										ad.getData_inicio(),
										ad.getData_fim(),
										operacao,
										numFunc,
										numAulasSemanaisDisciplina,
										DataInicioTurma,
										DataFimTurma, qtd_aula,
										qtd_aulaOld,
										haOld.getFrequencia());
								if (!retValidaHorario
										.getBoolean("validaHorario")) {
									throw new LyceumException(
											retValidaHorario
													.getString("msg"));
								}
								alterarHorarioAula(ha, haOld, ad, adOld,
										alterouChaves, atualizaAgenda,
										importacaoUrania,
										!alteraComConflitoHorarioDocente);
								bAtualizouHorAula = true;
							}
							if (bHoraAulaAlterado) {
								alterarAulaDocente(ad, adOld,
										atualizaAgenda);
							}
							// Logs the edit in LY_AGENDA_DATA with the teacher number as text and
							// the teacher row's resulting dates.
							insereAgendaData(disciplina, turma, ano,
									semestre, numFunc.toString(), diaSemana,
									aula, ad.getData_inicio(), ad
											.getData_fim(),
									usuario,	operacao);
						}
					} else {
						throw new LyceumException("Informe a data final da agenda do docente.");
					}
				} else {
					throw new LyceumException(
							"Informe a data inicial da agenda do docente.");
				}
			} else {
				throw new LyceumException("Turma inválida.");
			}
		} else {
			// Reached when turno, disciplina, turma, ano, semestre or the teacher differ from the
			// stored teacher row.
			throw new LyceumException(
					"Turno, disciplina, turma, ano, semestre e/ou docente não "
							+ "podem ser alterados.");
		}
	}

/**
 * Rewrites one LY_HOR_AULA row, key columns included, with a native UPDATE addressed by the old
 * key, so a key change takes a single statement. The inherited executePrU and executePoU hooks run
 * before and after it. A non-empty message from either hook aborts with TechneException; the
 * second can only do so after the UPDATE has run.
 */
private void updateHorarioAula(Ly_hor_aula ha, Ly_hor_aula haOld) {
		
		
		String erroPre = executePrU(ha, haOld);
		if (!Validacoes.ehNullOuVazio(erroPre)) {
			throw new TechneException(erroPre);
		}
		Map<String, Object> params = new HashMap<String, Object>();
		

		
		
		// Parameters ending in Old address the stored row; the others carry its new values.
		params.put("disciplinaOld", haOld.getDisciplina() );
		params.put("turmaOld", haOld.getTurma() );
		params.put("anoOld", haOld.getAno() );
		params.put("semestreOld", haOld.getSemestre() );
		params.put("faculdadeOld", haOld.getFaculdade() );
		params.put("turnoOld", haOld.getTurno() );
		params.put("aulaOld", haOld.getAula() );
		params.put("diaSemanaOld", haOld.getDia_semana() );
		
		params.put("disciplina", ha.getDisciplina() );
		params.put("turma", ha.getTurma() );
		params.put("ano", ha.getAno() );
		params.put("semestre", ha.getSemestre() );
		params.put("faculdade", ha.getFaculdade() );
		params.put("turno", ha.getTurno() );
		params.put("aula", ha.getAula() );
		params.put("diaSemana", ha.getDia_semana() );
			
		params.put("tipo", ha.getTipo() );
		params.put("dependencia", ha.getDependencia() );
		params.put("frequencia", ha.getFrequencia() );
		params.put("horaIni", ha.getHoraini_aula() );
		params.put("horaFim", ha.getHorafim_aula() );
		params.put("qtdeAula", ha.getQtde_aula() );
		
		params.put("stamp", ha.getStamp_atualizacao() );
		
		String sql =
			"UPDATE LY_HOR_AULA SET "+
			"disciplina = :disciplina,  "+
			"turma = :turma ,  "+
			"ano = :ano ,  "+
			"semestre = :semestre ,  "+
			"faculdade = :faculdade ,  "+
			"aula = :aula ,  "+
			"dia_semana = :diaSemana ,  "+
			"turno = :turno ,  "+
			"tipo = :tipo ,  "+
			"dependencia = :dependencia ,  "+
			"frequencia = :frequencia ,  "+
			"horaini_aula = :horaIni ,  "+
			"horafim_aula = :horaFim ,  "+
			"qtde_aula = :qtdeAula ,  "+
			"stamp_atualizacao = :stamp ";

			

			// cria a claula where
		sql = sql + " WHERE  ";
		sql = sql + " DISCIPLINA = :disciplinaOld  and ";
		sql = sql + " TURMA = :turmaOld  and ";
		sql = sql + " ANO = :anoOld  and ";
		sql = sql + " SEMESTRE = :semestreOld  and ";
		sql = sql + " FACULDADE = :faculdadeOld  and ";
		sql = sql + " AULA = :aulaOld  and ";
		sql = sql + " DIA_SEMANA = :diaSemanaOld  and ";
		sql = sql + " TURNO = :turnoOld ";
		if ((ha.getTipo() == null)){	
			params.put("tipo" , null );
		}else{
			params.put("tipo" , ha.getTipo() );
		}
		repositorio.executaSQL(sql, params);

		// The post-update hook sees both the new and the old slot after the row has changed.
		String erroPos = executePoU(ha, haOld);
		if (!Validacoes.ehNullOuVazio(erroPos)) {
			throw new TechneException(erroPos);
		}
	}

	
	/**
	 * Copies the slot's tipo to every LY_AULA_DOCENTE row under the slot key, whatever the teacher
	 * or start date. A null tipo clears it on all of them.
	 */
	private void alteraTipoAulaDocente(Ly_hor_aula ha) {
		Map<String, Object> params = new HashMap<String, Object>();

		// recuperando valores
		params.put("disciplina", ha.getDisciplina() );
		params.put("turma", ha.getTurma() );
		params.put("ano", ha.getAno() );
		params.put("semestre", ha.getSemestre() );
		params.put("faculdade", ha.getFaculdade() );
		params.put("turno", ha.getTurno() );
		params.put("aula", ha.getAula() );
		params.put("diaSemana", ha.getDia_semana() );
		

		String sql =
			"UPDATE LY_AULA_DOCENTE SET "+
			"TIPO = :tipo ";

			// cria a claula where
		sql = sql + " WHERE  ";
		sql = sql + " DISCIPLINA = :disciplina  and ";
		sql = sql + " TURMA = :turma  and ";
		sql = sql + " ANO = :ano  and ";
		sql = sql + " SEMESTRE = :semestre  and ";
		sql = sql + " FACULDADE = :faculdade  and ";
		sql = sql + " AULA = :aula  and ";
		sql = sql + " DIA_SEMANA = :diaSemana  and ";
		sql = sql + " TURNO = :turno ";
		if ((ha.getTipo() == null)){	
			params.put("tipo" , null );
		}else{
			params.put("tipo" , ha.getTipo() );
		}
		repositorio.executaSQL(sql, params);

	}
	
/**
 * Moves existing agenda entries of this slot to the new dependência and faculdade. The WHERE uses
 * the new disciplina, turma, day, aula and turno but the old dependência and faculdade, so it
 * matches rows written before the change. In SQL an equality with a null old dependência matches
 * nothing, so agenda rows without a room are left as they are.
 */
private void alteraDependenciaAgenda(Ly_hor_aula ha, Ly_hor_aula haOld, Ly_aula_docente ad) {
		
		
		Map<String, Object> params = new HashMap<String, Object>();

		// recuperando valores


		
		params.put("dependencia" , ha.getDependencia() );
		params.put("disciplina", ha.getDisciplina() );
		params.put("turma", ha.getTurma() );
		params.put("ano", ha.getAno() );
		params.put("semestre", ha.getSemestre() );
		params.put("faculdade", ha.getFaculdade() );
		params.put("turno", ha.getTurno() );
		params.put("aula", ha.getAula() );
		params.put("diaSemana", ha.getDia_semana() );
		params.put("dependenciaOld", haOld.getDependencia());
		params.put("faculdadeOld", haOld.getFaculdade());
		
		String sql =
			"UPDATE LY_AGENDA SET "+
			"DEPENDENCIA = :dependencia ,  "+
			"FACULDADE = :faculdade ";

			// cria a claula where
		sql = sql + " WHERE  ";
		sql = sql + " DISCIPLINA = :disciplina  and ";
		sql = sql + " TURMA = :turma  and ";
		sql = sql + " ANO = :ano  and ";
		sql = sql + " SEMESTRE = :semestre  and ";
		sql = sql + " DEPENDENCIA = :dependenciaOld  and ";
		sql = sql + " FACULDADE = :faculdadeOld  and ";
		sql = sql + " AULA = :aula  and ";
		sql = sql + " DIA_SEMANA = :diaSemana  and ";
		sql = sql + " TURNO = :turno ";

		if (ad.getData_inicio() == null) {
			sql += " and DATA > :dtIni ";
			params.put("dtIni", ad.getData_inicio());
		} else {
			sql += " and DATA > :dtIni "; 
			params.put("dtIni", servicoData.getDataHoraCorrenteDate());
		}

		// Only agenda dates later than the :dtIni bound are moved.
		repositorio.executaSQL(sql, params);

	}	
	
	/**
	 * Updates one teacher row. When atualizaAgenda is true, it also reshapes the agenda to the new
	 * range: removed dates are deleted, newly covered dates are generated, and history rows are
	 * written only when the range is unchanged. Called directly and from alterarHorariosTurma and
	 * trocarDocenteDoHorarioTurma.
	 */
	@Override
	@Transactional
	public void alterarAulaDocente(Ly_aula_docente ad,
			Ly_aula_docente adOld, boolean atualizaAgenda) {

		validaCamposPreenchidosAulaDocente(ad);
		validaCamposPreenchidosAulaDocente(adOld);
		
		// The old row must exist by its full key, data_inicio included.
		if (!validaAulaDocente(adOld)) {
			throw new LyceumException("Não existe este horário de aula para o docente informado.");
		}
		// validaCamposAulaDocente checks that the teacher, class and slot exist and that the dates
		// lie within the class dates. For child classes with no running teacher row at the slot,
		// it also checks the weekly quota.
		validaCamposAulaDocente(ad, false);
		
        // verifica se a chave do horário do docente está sendo alterada
		if (!ad.getNum_func().equals(adOld.getNum_func()) || 
				!ad.getTurno().equals(adOld.getTurno()) || 
				!ad.getFaculdade().equals(adOld .getFaculdade())|| 
				!ad.getDia_semana().equals(adOld.getDia_semana()) || 
				!ad.getAula().equals(adOld .getAula()) || 
				!ad.getAno().equals(adOld .getAno()) || 
				!ad.getSemestre().equals(adOld .getSemestre()) || 
				!ad.getDisciplina().equals(adOld .getDisciplina()) ||
				!ad.getTurma().equals(adOld .getTurma())) {
			
			// A changed key must not land on an existing teacher row.
			if(validaAulaDocente(ad)){
				throw new LyceumException("Já existe horário de aula que está sendo alterado para o docente.");
			}
			
			String msg = podeRemoverAulaDocente(adOld);
			if (msg != null) {
				throw new LyceumException("Não é possível excluir horário anterior. " + msg);
			}
		}
		
		// bGeraHist starts true and is cleared by any trim or extension of the agenda range.
		// bNaoTemAgenda is set when the class has no agenda at all. geraAgenda comes from
		// buscaOpcoesAgenda.
		boolean bGeraHist = true;
		boolean bNaoTemAgenda = false;
		boolean geraAgenda = false;
	
		
		// Example: stored range days 1–100, new range days 15–120. The later start deletes agenda
		// days 1–14, and nothing is cut at the end. Because the class has agenda and the end moved
		// later, days 101 up to the dataFim returned by buscaOpcoesAgenda are generated. No
		// history is written.
		if(atualizaAgenda){
			// verifica se a data inicial do aula docente está maior que a data inicial do aula docente antigo
			if(ad.getData_inicio().compareTo(adOld.getData_inicio()) > 0) {
				// deleta agenda de (data inicial de aula docente antigo até data inicial de aula docente -1)
				servicoAgenda.removePeriodo(ad, ad.getNum_func(), adOld.getData_inicio(), servicoData.dateAdd(ad.getData_inicio(), -1, Calendar.DATE),null );
				bGeraHist = false;
			}
			
			// verifica se a data final do aula docente está menor que a data final do aula docente antigo
			if(ad.getData_fim().compareTo(adOld.getData_fim())< 0) {
				// deleta agenda de (data final de aula docente + 1 até data final de aula docente antigo)
				servicoAgenda.removePeriodo(ad, ad.getNum_func(), servicoData.dateAdd(ad.getData_fim(), 1, Calendar.DATE), adOld.getData_fim(),null );
				bGeraHist = false;
			}
			
			// Verifica se a turma existe na tabela  LY_AGENDA 
			BigDecimal iTotAgenda = servicoAgenda.obterQtdeAgendas(ad.getDisciplina(), ad.getTurma(),
					ad.getAno(), ad.getSemestre(), ad.getTurno());
			//Verifica se tem agendas
			if(iTotAgenda.compareTo( BigDecimal.ZERO ) > 0  ) {
				bNaoTemAgenda = false;
			}else {
				bNaoTemAgenda = true;
			}
			
			
			Date dtIniNew = ad.getData_inicio();
			Date dtFimNew = ad.getData_fim();
			
			// chama o metodo que busca as opções de agenda
			if( ( ad.getData_inicio().compareTo( adOld.getData_inicio() ) < 0) 
					|| (ad.getData_fim().compareTo( adOld.getData_fim() )	> 0) 
					|| bNaoTemAgenda ) {
				// Called when the range grows on either side or no agenda exists. It returns
				// whether generation is on, plus the dataInicio and dataFim that generation should
				// use; these replace dtIniNew and dtFimNew.
				DataMap opcoesAgenda = servicoAgenda.buscaOpcoesAgenda(ad.getDisciplina(), ad.getTurma(),
						ad.getAno(), ad.getSemestre(), ad.getData_inicio(),
						ad.getData_fim());
				// se retornar as opções 
				if (opcoesAgenda != null) {
					// verifica se gera agenda
					geraAgenda = opcoesAgenda.getBoolean("geraAgenda");
				}
				dtIniNew = opcoesAgenda.getDate("dataInicio");
				dtFimNew = opcoesAgenda.getDate("dataFim");
			}
		
			//Pega o campo depencencia
			String codDependencia = null;
			// The slot's dependência is written into each generated agenda row. It stays null when
			// the slot row is missing.
			Ly_hor_aula lyHorAula = (Ly_hor_aula) repositorio.buscarPorId(
					new Ly_hor_aulaId(ad.getTurno(), ad.getFaculdade(), ad.getDia_semana(), ad.getAula(),
							ad.getDisciplina(), ad.getTurma(), ad.getAno(), ad.getSemestre()), Ly_hor_aula.class);
			if (lyHorAula != null) {
				codDependencia = lyHorAula.getDependencia();
			}
						
 			// With no agenda yet, the range from dtIniNew to the day before dtFimNew is generated,
 			// if generation is on.
 			if (bNaoTemAgenda) {
				// se trigger de opções gera agenda
				if (geraAgenda) {
					// insere periodo na agenda na periodo da data inicial
					// até o dia anterior da data final.
					servicoAgenda.inserePeriodo(ad, ad.getNum_func(), codDependencia, dtIniNew,
							servicoData.dateAdd(dtFimNew,-1, Calendar.DATE), false);
				}
			} else {
				// se a data inicial de aula docente for menor que a data inicial de aula docente antigo
				if(ad.getData_inicio().compareTo(adOld.getData_inicio()) < 0 ) {
					// insere agenda na data inicial até (data inicial de aula docente antiga -1)
					servicoAgenda.inserePeriodo(ad, ad.getNum_func(), codDependencia, dtIniNew,
						servicoData.dateAdd(adOld.getData_inicio(),-1, Calendar.DATE), false);
					bGeraHist = false;
				}
				// se a data final de aula docente for maior que a data final de aula docente antigo
				if(ad.getData_fim().compareTo(adOld.getData_fim()) > 0 ) {
					
					// insere agenda no período de (data final de aula docente antigo +1) até a data final de aula docente
					servicoAgenda.inserePeriodo(ad, ad.getNum_func(), codDependencia, servicoData.dateAdd(adOld.getData_fim(),1, Calendar.DATE), dtFimNew, false);
					bGeraHist = false;
				}
			}
			// History is written only when no part of the agenda was removed or added.
			if(bGeraHist) {
				atualizarHistAgenda(ad);
			}
		}
		// Stamped and then saved through the DAO, which receives both the old and the new objects.
		ad.setStamp_atualizacao( servicoData.getDataHoraCorrenteDate() );
		
			servicoAulaDocenteDAO.alterar(adOld, ad);
	}
	
	
	

	/**
	 * Snapshots one teacher slot's agenda into LY_HIST_ATIV_DOCENTE. Each LY_AGENDA row of this
	 * teacher, slot key and date range, ends included, becomes an 'ALTERACAO' history row of type
	 * 'AULA'.
	 */
	public  void atualizarHistAgenda(Ly_aula_docente ad) {
		
		String sql = "";
		sql += "select * from LY_AGENDA ";
		sql += " where num_func = :docente ";
		sql += " and ano = :ano ";
		sql += " and semestre = :semestre";
		sql += " and turno = :turno";
		sql += " and faculdade = :faculdade ";
		sql += " and dia_semana = :diaSemana ";
		sql += " and aula = :aula ";
		sql += " and disciplina = :disciplina ";
		sql += " and turma = :turma ";
		sql += " and data >= :dataInicio ";
		sql += " and data <= :dataFim ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ad.getAno());
		params.put("semestre", ad.getSemestre());
		params.put("turno", ad.getTurno());
		params.put("faculdade", ad.getFaculdade());
		params.put("diaSemana", ad.getDia_semana());
		params.put("aula", ad.getAula());
		params.put("disciplina", ad.getDisciplina());
		params.put("turma", ad.getTurma());
		params.put("dataInicio",ad.getData_inicio() );
		params.put("dataFim", ad.getData_fim() );
		params.put("docente", ad.getNum_func());
		
		List<Ly_agenda> agendas = repositorio.buscarSQLDTO(sql, params,Ly_agenda.class);
		sql = "";
		// The slot's qtde_aula is read once before the loop, with a null quantity read as 0 by
		// isnull, and written on every history row.
		sql += "select isnull(qtde_aula,0) from ly_hor_aula";
		sql += " where ano = :ano ";
		sql += " and semestre = :semestre";
		sql += " and turno = :turno";
		sql += " and faculdade = :faculdade ";
		sql += " and dia_semana = :diaSemana ";
		sql += " and aula = :aula ";
		sql += " and disciplina = :disciplina ";
		sql += " and turma = :turma ";
			
		params.clear();
		params.put("ano", ad.getAno());
		params.put("semestre", ad.getSemestre());
		params.put("turno", ad.getTurno());
		params.put("faculdade", ad.getFaculdade());
		params.put("diaSemana", ad.getDia_semana());
		params.put("aula", ad.getAula());
		params.put("disciplina", ad.getDisciplina());
		params.put("turma", ad.getTurma());
		BigDecimal qtdeAulas = (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql, params);
		
		// One history row per agenda row. periodo takes the agenda's semestre and unidade_fis its
		// faculdade; tipo_aula comes from the teacher row.
		for (Ly_agenda agenda : agendas) {
			Ly_hist_ativ_docente novo = new Ly_hist_ativ_docente();
			novo.setTurno(agenda.getTurno());
			novo.setDisciplina(agenda.getDisciplina());
			novo.setTurma(agenda.getTurma());
			novo.setAno(agenda.getAno());
			novo.setPeriodo(agenda.getSemestre());
			novo.setNum_func(agenda.getNum_func());
			novo.setDia_semana(agenda.getDia_semana());
			novo.setAula(agenda.getAula());
			novo.setUnidade_fis(agenda.getFaculdade());
			novo.setHora_inicio(agenda.getHora_inicio());
			novo.setHora_fim(agenda.getHora_fim());
			novo.setData(agenda.getData());
			novo.setQtde(qtdeAulas);
			novo.setTipo_aula(ad.getTipo());
			novo.setTipo_ativ("AULA");
			novo.setDescricao(agenda.getDescricao());
			novo.setCancelada(agenda.getCancelada());
			novo.setEvento_cump(agenda.getEvento_cump());
			novo.setNum_func_subst(agenda.getNum_func());
			novo.setMotivo_subst(agenda.getMotivo_subst());
			novo.setOcorrencia(agenda.getOcorrencia());
			novo.setMotivo(agenda.getMotivo());
			novo.setOperacao("ALTERACAO");
			novo.setReposicao(agenda.getReposicao());
			servicoHistAtivDocenteDAO.incluir(novo);
		}
	}	
	

	
	
	/**
	 * Creates a teacher assignment, together with the slot when the slot does not exist yet. Hours
	 * and quantity default from LY_HOR_OPER. The request is checked against the class dates,
	 * teacher activities, leave, the weekly quota, the slot rules and teacher clashes, then logged
	 * and written. Each ins... flag lets one kind of conflict through; the activity and
	 * teacher-clash flags act only when permiteExcecoes allows.
	 */
	@Override
	@Transactional
	public void cadastrarHorariosTurma(Ly_hor_aula ha,
			Ly_aula_docente ad,String usuario,
			boolean insConflitoTurmaMae,
			boolean insConflitoAtividadeDocente,
			boolean insConflitoHorarioDocente,
			boolean insConflitoDependencia,
			Boolean insereAgenda,
			Boolean importacaoUrania ) {
		
		validaCamposPreenchidosHoraAula(ha);
		validaCamposPreenchidosAulaDocente(ad);
		
		
		// A null insereAgenda means agenda rows are generated for the new teacher row.
		if(insereAgenda ==null) {
			insereAgenda = true;			
		}
		// variavies da turma

		String disciplina = ad.getDisciplina();
		// Key parts come from the teacher row; dependência, frequência and tipo come from the
		// slot.
		String turma = ad.getTurma();
		String faculdade = ad.getFaculdade();
		String dependencia = ha.getDependencia();
		String turno = ad.getTurno();
		Byte diaDaSemana = ad.getDia_semana();
		Short aula = ad.getAula();
		Short ano = ad.getAno();
		Byte semestre = ad.getSemestre();
		String frequencia = ha.getFrequencia();
		String tipo = ha.getTipo();
		Long numFunc = ad.getNum_func();
		
		// datas, unidade resopsavel e curso contidos na turma
		Date DataInicioTurma = null;
		Date DataFimTurma = null;
		String sUnidResponsavel = null;
		String curso = null;
		String curriculo = null;
		
		// buscando data inicial, data final da turma
		DataMap dadosTurma = buscaDadosTurma(turma, disciplina, ano, semestre);
		// A class missing from LY_TURMA ends in 'Turma inválida' at the bottom. Otherwise its
		// dates, unit, course and curriculum feed the checks.
		if (dadosTurma != null) {

			DataInicioTurma = dadosTurma.getDate("dtInicio");
			DataFimTurma = dadosTurma.getDate("dtFim");
			sUnidResponsavel = dadosTurma.getString("unidadeResp");
			curso = dadosTurma.getString("curso");
			curriculo = dadosTurma.getString("curriculo");
			
			// busca quantidade de aulas e horários de início e fim
		
			DataMap horaqtd = buscaQtdAulaHoraIniFim(aula, diaDaSemana, faculdade, turno,  numFunc,  ano, semestre,disciplina, turma);

			// A requested hour or quantity is kept, and a missing one takes the operational value
			// from buscaQtdAulaHoraIniFim, which throws when LY_HOR_OPER lacks this aula.
			Date horaIni = ha.getHoraini_aula() == null ? 
					horaqtd.getDate("horaIni") : ha.getHoraini_aula();

			Date horaFim = ha.getHorafim_aula() == null ? 
					horaqtd.getDate("horaFim") : ha.getHorafim_aula();

			BigDecimal qtd_aula = ha.getQtde_aula() == null ? 
					horaqtd.getBigDecimal("qdteAula") : ha.getQtde_aula(); 

			Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(sUnidResponsavel, null);
			boolean permiteHorarioLivreTurma = Formatador.stringToBoolean(lyOpcoes.getHor_livre_turma());
			
			
			if ((ha.getHoraini_aula() == null) || (ha.getHoraini_aula() != null && !permiteHorarioLivreTurma))
				ha.setHoraini_aula(horaIni);
			if ((ha.getHorafim_aula() == null) || (ha.getHorafim_aula() != null && !permiteHorarioLivreTurma))
				ha.setHorafim_aula(horaFim);

			// Unlike 'Altera horário', this text makes validaQtdeAulas add the new share without
			// subtracting an old one.
			String operacao = "Insere horário";

			
		
			// A child class in VW_ASSOCIACAO_TURMAS blocks the insert unless insConflitoTurmaMae
			// is true.
			if (!insConflitoTurmaMae) {
				DataMap mapTurmaMae = verificaTurmaFilhaEAssociada(disciplina, turma,
						faculdade, ano, semestre);
				if (mapTurmaMae != null && mapTurmaMae.get("turma_mae") != null) {
					throw new LyceumException(MensagemLyceum.getReplace("secretaria.turma.turma.associada", mapTurmaMae.getString("turma_mae")));
				}
			}

			// verificando se a data inicial e final foram inseridas
			Date auxDtIni = ad.getData_inicio() ;
			Date auxDtFim = ad.getData_fim();

			// The start date must lie within the class dates, the end date likewise, and the start
			// must not come after the end. Missing dates end in the 'Informe a data' errors at the
			// bottom.
			if (auxDtIni != null) {
				//Verifica se o docente além de estar contido no período da turma não é menor qie a data inicial
				if( auxDtIni.compareTo(DataInicioTurma) < 0) {
					throw new LyceumException("A data inicial da aula do docente não pode ser menor que a data inicial da turma!");
				}else {
					//Verifica se o docente além de estar contido no período da turma não é maior que a data inicial
					if( auxDtIni.compareTo(DataFimTurma)> 0) {
						throw new LyceumException("A data inicial da aula do docente não pode ser maior que a data final da turma!");
					}
				}
				if (auxDtFim != null) {

					if (auxDtFim.compareTo(DataInicioTurma) < 0) {
						throw new LyceumException("A data final da aula do docente não pode ser menor que a data inicial da turma!");
					}else {
						//Verifica se o docente além de estar contido no período da turma não é maior que a data final 
						if (auxDtFim.compareTo(DataFimTurma) > 0) {
							throw new LyceumException("A data final da aula do docente não pode ser maior que a data final turma!");
						}else {
							if (auxDtIni.compareTo(auxDtFim) > 0) {
								throw new LyceumException("A data inicial da aula do docente não pode ser maior que a data final!");
							}
						}
					}
					
					// Data and DataFinal are the teacher's requested dates. They are logged and
					// passed to the inserts.
					Date Data = auxDtIni;
					Date DataFinal = auxDtFim;

					// valida conflito com atividades do docente, salvo se a exceção for permitida e solicitada
					boolean bPermiteExcecoes = permiteExcecoes(sUnidResponsavel, null, usuario);
					
					// The activity check runs unless the caller allows the conflict and the user
					// is permitted.
					if(!insConflitoAtividadeDocente || !bPermiteExcecoes ) {	
						String msg = validaHorarioAtivDocente(faculdade, disciplina, turma, turno, numFunc,
								ano, semestre, diaDaSemana, aula);
						if (msg !=null) {
							throw new LyceumException(msg);
						}
					}
						
					
					// verifica se o docente está na licenciado na data informada
					String msg = verificaLicencaDoc(numFunc, auxDtIni, auxDtFim);
					// Any leave row that overlaps the requested range, ends included, stops the
					// insert.
					if (msg !=null) {
						throw new LyceumException(msg);
					}
					
					// pega a qtd aula semnais para disciplina
					BigDecimal numAulasSemanaisDisciplina = obtemAulasSemanais(disciplina, turma, ano, semestre,
							frequencia);

					// Zero means no weekly total is configured for the discipline, so the quota
					// cannot be checked.
					if (numAulasSemanaisDisciplina.compareTo(BigDecimal.ZERO) == 0) {
						throw new LyceumException("Número de aulas semanais não definido para a disciplina.");
					}

					// A class with permite_choque_horario set skips the teacher-clash check below.
					boolean permiteChoqueHorarioTurma = Formatador.stringToBoolean(dadosTurma.getString("permite_choque_horario"));
					// haOld and the old quantity and frequency are null because nothing is being
					// replaced.
					DataMap retValidaHorario = validaHorario(ha, null, ad.getData_inicio(), ad.getData_fim(), operacao,
							numFunc, numAulasSemanaisDisciplina, DataInicioTurma, DataFimTurma, qtd_aula, null, null);
					// valida o horário da aula
					if (!retValidaHorario.getBoolean("validaHorario")) {
						throw new LyceumException(retValidaHorario.getString("msg"));
					}

					// Teacher clashes are checked unless the user is permitted and the caller
					// asked to allow them.
					if(!permiteChoqueHorarioTurma) {
						// valida conflito de horário do docente, salvo se a exceção for permitida e solicitada
						if(!bPermiteExcecoes || !insConflitoHorarioDocente ) {
							msg = validaDocente(turma, disciplina, ano, semestre, numFunc, diaDaSemana, aula, turno,
									faculdade, horaIni, horaFim);
							if (!Validacoes.ehNullOuVazio(msg)) {	
								throw new LyceumException(msg);
							}
						}
					}
					
					
					// dia da semana da data inicial
					GregorianCalendar gc = new GregorianCalendar();
					// The day logged is the weekday of the start date as Calendar.DAY_OF_WEEK
					// gives it (1 Sunday to 7 Saturday), not the slot's dia_semana. Example: a
					// start date on a Wednesday logs 4 even when the slot is on day 2.
					gc.setTime(Data);
					Integer idiaSemana = gc.get(Calendar.DAY_OF_WEEK);
					Byte diaSemana = idiaSemana.byteValue();
					
					// Logged before any row is written.
					insereAgendaData(disciplina, turma, ano, semestre, numFunc.toString(), diaSemana, aula, Data ,DataFinal,usuario, operacao);
					
					// tipo is set back to the requested slot value and the slot is stamped.
					ha.setTipo(tipo);
					ha.setStamp_atualizacao( servicoData.getDataHoraCorrenteDate());

					// verifica se existe hora aula associada
					boolean bExisteHor = existeHoraAula(turno, faculdade, diaDaSemana, aula, disciplina, turma, ano,
							semestre);
					// An existing slot only gains this teacher row. A new slot is inserted with it
					// by cadastrarHoraAula, after a room check unless insConflitoDependencia is
					// true. The negated insConflitoHorarioDocente becomes cadastrarAulaDocente's
					// validaConflitoAgendas, so teacher clashes are checked again there unless the
					// caller allowed them.
					if (bExisteHor) {
						insereAulaDocente(ad, Data, DataFinal, insereAgenda, !insConflitoHorarioDocente);
					} else {

						if ( insConflitoDependencia ) {// se não existir hora_aula
							cadastrarHoraAula(ha,ad, Data, DataFinal, insereAgenda,importacaoUrania, ! insConflitoHorarioDocente);
						} else {

							msg = validaDependencia(ha);
							if (msg !=null) {
								throw new LyceumException(msg);
							}

							cadastrarHoraAula(ha,ad, Data, DataFinal, insereAgenda,importacaoUrania, ! insConflitoHorarioDocente);
							
						}
					}
				} else {
					throw new LyceumException("Informe a data final da aula do docente.");
					
				}
			} else {
				throw new LyceumException("Informe a data inicial da aula do docente.");
				
			}
		} else {
			throw new LyceumException("Turma inválida.");
		}

	}

	/**
	 * Replaces one teacher with another across a class's timetable. It switches the class-teacher
	 * rows, creates the new teacher's rows at each slot, and reassigns the agenda. When the
	 * teacher really changes, it deletes the old rows or ends them the day before the class start.
	 * Context 'B' also updates the class itself; 'G' starts the new rows and the reassigned agenda
	 * at dataInicioAulaPadrao.
	 */
	@Override
    public void trocarDocenteDoHorarioTurma(Long codOriginalDocente,
            Long codNovoDocente, String codTurma, String codDisciplina, Short ano, Byte periodo,
            String tipoContexto, Date dataInicioAulaPadrao, Date dataFimAulaPadrao, Date dataInicioTurma,
            Boolean insereAgenda)
    {
        // codOriginalDocente is not among these checks; trocarTurmaDocente requires it below.
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(codNovoDocente, "C\u00f3digo do Novo Docente do Hor\u00e1rio da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo", lyceumException);
        Validacoes.validarCampoObrigatorio(tipoContexto, "Tipo do Contexto", lyceumException);
        Validacoes.validarCampoObrigatorio(dataInicioAulaPadrao, "Data de In\u00edcio Padr\u00e3o da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(dataFimAulaPadrao, "Data de Fim Padr\u00e3o da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(dataInicioTurma, "Data de In\u00edcio da Turma", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);
        // A null insereAgenda becomes true and is passed on to cadastrarAulaDocente.
        if( insereAgenda == null ) insereAgenda = true;
        boolean ehTrocaDocente = true;
        String codUnidadeResponsavel = servicoTurma.obterUnidadeResponsavelDaTurma(codTurma, codDisciplina, ano, periodo);
        Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(codUnidadeResponsavel, null);
        Validacoes.validarObjetoNuloOuVazio(opcoes, "regraNegocio.opcoes.erro.obter.opcoesLyceum");
        // Qualification checks are on unless critica_habilitacoes is 'N'; a null setting counts as
        // on.
        boolean validaHabilitacoes = opcoes.getCritica_habilitacoes()==null || !opcoes.getCritica_habilitacoes().equals("N");
        // The new teacher must be active, linked to a unit and, with checks on, qualified for the
        // discipline. The message depends on which rule applied.
        if (!verificarSeDocenteValidoParaTrocaDocente(codNovoDocente, codDisciplina, validaHabilitacoes))
        {
        	if( validaHabilitacoes )
        		throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.horariosTurma.docente.sem.habilitacaoDisciplina.para.troca.docente", codNovoDocente, codDisciplina));
    		else
    			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.horariosTurma.docente.invalido.para.troca.docente", codNovoDocente));
    	}
        // The class-teacher rows are switched before the slot rows are touched.
        trocarTurmaDocente(codOriginalDocente, codNovoDocente, codTurma, codDisciplina, ano, periodo, validaHabilitacoes);
        // Leave is checked for the new teacher over the default lesson range.
        String msg = verificaLicencaDoc(codNovoDocente, dataInicioAulaPadrao, dataFimAulaPadrao);
        if (msg!=null)
            throw new LyceumException(msg);
        // Context 'B' gives the class row the new teacher, with the class start and the default
        // lesson end as dates.
        if (tipoContexto.equals("B"))
        {
            DataMap turmaMap = new DataMap();
            turmaMap.put("turma",codTurma);
            turmaMap.put("disciplina",codDisciplina);
            turmaMap.put("ano",ano);
            turmaMap.put("semestre",periodo);
            turmaMap.put("num_func",codNovoDocente);
            servicoTurma.alterarTurma(turmaMap, dataInicioTurma, null, dataFimAulaPadrao, true, null, null, null, null, null);
        }
        // The original teacher's rows in this class, joined to their slot data; each one becomes a
        // row for the new teacher.
        List<DataMap> listaAulasDocentesMap = listarAulasDocente(codDisciplina, codTurma, ano, periodo, codOriginalDocente);
        if (listaAulasDocentesMap!=null && !listaAulasDocentesMap.isEmpty())
        {
            for (DataMap aulaDocenteMap : listaAulasDocentesMap)
            {
                String codFaculdade = aulaDocenteMap.getString("faculdade");
                String codTurno = aulaDocenteMap.getString("turno");
                String tipo = aulaDocenteMap.getString("tipo");
                Byte diaSemana = aulaDocenteMap.getByte("dia_semana");
                Short aula = aulaDocenteMap.getShort("aula");
                Date dataInicioAulaDocente =  aulaDocenteMap.getDate("data_inicio");
                Date dataFimAulaDocente =  aulaDocenteMap.getDate("data_fim");
                // At each slot the new teacher must not have an unavailable activity.
                msg = validaHorarioAtivDocente(codFaculdade, codDisciplina, codTurma, codTurno, codNovoDocente, ano, periodo, diaSemana, aula);
                if (msg != null)
                    throw new LyceumException(msg);
                Ly_aula_docente aulaDocente = new Ly_aula_docente();
                aulaDocente.setTurno(codTurno);
                aulaDocente.setFaculdade(codFaculdade);
                aulaDocente.setDia_semana(diaSemana);
                aulaDocente.setAula(aula);
                aulaDocente.setDisciplina(codDisciplina);
                aulaDocente.setTurma(codTurma);
                aulaDocente.setAno(ano);
                aulaDocente.setSemestre(periodo);
                aulaDocente.setNum_func(codNovoDocente);
                aulaDocente.setTipo(tipo);
                aulaDocente.setData_fim(dataFimAulaDocente);
                // 'G' starts the new row at the default lesson start; otherwise the row keeps the
                // original start. The end date is copied in both cases.
                if (tipoContexto.equals("G"))
                {
                    aulaDocente.setData_inicio(dataInicioAulaPadrao);
                }else{
                    aulaDocente.setData_inicio(dataInicioAulaDocente);
                }
                // Passing ehTrocaDocente true keeps cadastrarAulaDocente from regenerating agenda,
                // except for associated child classes with a null start. It also changes how
                // validaCamposAulaDocente sums the quota.
                cadastrarAulaDocente(aulaDocente, dataInicioAulaDocente, dataFimAulaDocente, ehTrocaDocente, insereAgenda, null);
                List<DataMap> listaAgendasDaAulaDocenteMap = null;
                // The original teacher's agenda rows at this slot are reassigned rather than
                // regenerated; in 'G' this applies only from the default start.
                if (tipoContexto.equals("G"))
                {
                	listaAgendasDaAulaDocenteMap = servicoAgenda.listarAgendas(codTurma, ano, periodo, null,
                			dataInicioAulaPadrao, null, codFaculdade, codOriginalDocente, codTurno, diaSemana, aula, null, null, null, null, codDisciplina);
                }
                else
                {
                	listaAgendasDaAulaDocenteMap = servicoAgenda.listarAgendas(codTurma, ano, periodo, null,
                			null, null, codFaculdade, codOriginalDocente, codTurno, diaSemana, aula, null, null, null, null, codDisciplina);
                }
                if(listaAgendasDaAulaDocenteMap!=null && !listaAgendasDaAulaDocenteMap.isEmpty())
                {
                    for (DataMap agendaDaAulaDocenteMap : listaAgendasDaAulaDocenteMap) {
                        Long codAgenda = agendaDaAulaDocenteMap.getLong("agenda");
                        // Each agenda row is loaded, passed to repositorio.detatch, given the new
                        // teacher and saved through alterarAgenda.
                        Ly_agenda agenda = (Ly_agenda) repositorio.buscarPorId(codAgenda, Ly_agenda.class);
                        repositorio.detatch(agenda);
                        agenda.setNum_func(codNovoDocente);
                        servicoAgenda.alterarAgenda(agenda, true);
                    }
                }
            }
        }
        // A second pass reassigns any remaining agenda rows of the original teacher in this class,
        // whatever the slot.
        List<DataMap> listaAgendasOriginaisMap = null;
        if (tipoContexto.equals("G"))
        {
            listaAgendasOriginaisMap = servicoAgenda.listarAgendas(codTurma, ano, periodo, null,
            		dataInicioAulaPadrao, null, null, codOriginalDocente, null, null, null, null, null, null, null, codDisciplina);
        }else{
            listaAgendasOriginaisMap = servicoAgenda.listarAgendas(codTurma, ano, periodo, null,
            		null, null, null, codOriginalDocente, null, null, null, null, null, null, null, codDisciplina);
        }
        if (listaAgendasOriginaisMap!=null && !listaAgendasOriginaisMap.isEmpty())
        {
            for (DataMap agendaMap : listaAgendasOriginaisMap) {
                Long codAgenda = agendaMap.getLong("agenda");
                Ly_agenda agenda = (Ly_agenda) repositorio.buscarPorId(codAgenda, Ly_agenda.class);
                repositorio.detatch(agenda);
                agenda.setNum_func(codNovoDocente);
                servicoAgenda.alterarAgenda(agenda, true);
            }
        }
        // Old rows are cleaned up only when the teacher actually changes.
        if (!codOriginalDocente.equals(codNovoDocente) && listaAulasDocentesMap!=null && !listaAulasDocentesMap.isEmpty())
        {
            for (DataMap aulaDocenteMap : listaAulasDocentesMap)
            {
                String codTurno = aulaDocenteMap.getString("turno");
                String codFaculdade = aulaDocenteMap.getString("faculdade");
                Short aula = aulaDocenteMap.getShort("aula");
                Byte diaSemana = aulaDocenteMap.getByte("dia_semana");
                Date dataInicioAulaDocente =  aulaDocenteMap.getDate("data_inicio");
                Date dataFimAulaDocente =  aulaDocenteMap.getDate("data_fim");
                // When the class starts on the default lesson start, the old row is deleted with
                // its agenda. Otherwise it is kept and ended the day before the class start, with
                // atualizaAgenda false, so its agenda is not touched.
                if (dataInicioTurma.compareTo(dataInicioAulaPadrao)==0)
                {
                    Ly_aula_docente aulaDocenteId = new Ly_aula_docente();
                    aulaDocenteId.setDisciplina(codDisciplina);
                    aulaDocenteId.setTurma(codTurma);
                    aulaDocenteId.setAno(ano);
                    aulaDocenteId.setSemestre(periodo);
                    aulaDocenteId.setNum_func(codOriginalDocente);
                    aulaDocenteId.setAula(aula);
                    aulaDocenteId.setDia_semana(diaSemana);
                    aulaDocenteId.setTurno(codTurno);
                    aulaDocenteId.setFaculdade(codFaculdade);
                    aulaDocenteId.setData_inicio(dataInicioAulaDocente);
                    removerAulaDocente(aulaDocenteId, dataInicioAulaDocente, dataFimAulaDocente, true);
                }else{
                    Ly_aula_docente aulaDocenteOriginal = (Ly_aula_docente) repositorio.buscarPorId( new Ly_aula_docenteId(
                            codOriginalDocente, codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano,
                            periodo, dataInicioAulaDocente), Ly_aula_docente.class );
                    aulaDocenteOriginal.setData_fim(DataUtil.subtraiDias(dataInicioTurma, 1));
                    alterarAulaDocente(aulaDocenteOriginal, aulaDocenteOriginal, false );
                }
            }
        }
        // Records the swap with the previous teacher and the current time.
        Ly_alt_docente_turma altDocenteTurma = new Ly_alt_docente_turma();
        altDocenteTurma.setTurma(codTurma);
        altDocenteTurma.setDisciplina(codDisciplina);
        altDocenteTurma.setAno(ano);
        altDocenteTurma.setSemestre(periodo);
        altDocenteTurma.setNum_func_ant(codOriginalDocente);
        altDocenteTurma.setDt_alteracao(servicoData.getDataHoraCorrenteDate());
        servicoTurma.cadastrarAltDocenteTurma(altDocenteTurma);
    }

	/**
	 * True when the teacher is active ('S') and has at least one LY_DOCENTE_UNIDADE row. With
	 * validaHabilitacoes, a LY_HABILIT_DISCIPLINA row for the discipline is also required. The
	 * habilitation join and its filter are added together, so codDisciplina is bound only when it
	 * is used.
	 */
	private boolean verificarSeDocenteValidoParaTrocaDocente(Long codDocente, String codDisciplina, boolean validaHabilitacoes)
	{
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDocente", codDocente);
		String consulta =  "SELECT 1 "+
							"FROM LY_DOCENTE d "+
							"INNER JOIN LY_DOCENTE_UNIDADE du ON du.NUM_FUNC = d.NUM_FUNC ";
							
		if (validaHabilitacoes)
		{
			consulta += "INNER JOIN LY_HABILIT_DISCIPLINA ha ON ha.NUM_FUNC = d.NUM_FUNC ";
		}
		
		consulta += "WHERE d.ATIVO = 'S' "+
					"AND d.NUM_FUNC = :codDocente ";
		
		if (validaHabilitacoes)
		{
			consulta += "AND ha.DISCIPLINA = :codDisciplina";
			params.put("codDisciplina", codDisciplina);
		}
					
		return repositorio.existeRegistroSql(consulta, params);
	}

	/**
	 * Applies the same validity rule before a slot is inserted, driven by the unit's
	 * critica_habilitacoes, and throws instead of returning false.
	 */
	@Override
	public void verificarSeDocenteValidoParaCadastroDeHorario(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte periodo)
	{
		String codUnidadeResponsavel = servicoTurma.obterUnidadeResponsavelDaTurma(codTurma, codDisciplina, ano, periodo);
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(codUnidadeResponsavel, null);
		Validacoes.validarObjetoNuloOuVazio(opcoes, "regraNegocio.opcoes.erro.obter.opcoesLyceum");
		boolean validaHabilitacoes = opcoes.getCritica_habilitacoes()==null || !opcoes.getCritica_habilitacoes().equals("N");
		if (!verificarSeDocenteValidoParaTrocaDocente(codDocente, codDisciplina, validaHabilitacoes))
    	{
    		if( validaHabilitacoes )
    			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.horariosTurma.docente.sem.habilitacaoDisciplina.para.insercao.docente", String.valueOf(codDocente), codDisciplina));
    		else
    			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.horariosTurma.docente.invalido.para.insercao.docente", String.valueOf(codDocente)));
    	}
	}

	/**
	 * Sets num_func to the new teacher on every class-teacher row of the original teacher; an
	 * empty list changes nothing. 'chave' is put back as a Long before each alterarTurmaDocente
	 * call.
	 */
	public void trocarTurmaDocente(Long codOriginalDocente, Long codNovoDocente, String codTurma, String codDisciplina, Short ano, Byte periodo, Boolean validaHabilitacoes)
    {
        LyceumException lyceumException = new LyceumException();
        Validacoes.validarCampoObrigatorio(codOriginalDocente, "C\u00f3digo do Docente Original do Hor\u00e1rio da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(codNovoDocente, "C\u00f3digo do Novo Docente do Hor\u00e1rio da Aula", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(periodo, "Per\u00edodo", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);
        List<DataMap> listaTurmasDocentesOriginaisMap = servicoTurma.listarTurmasDocentes(codTurma, codDisciplina, ano, periodo, codOriginalDocente);
        if (listaTurmasDocentesOriginaisMap!=null && !listaTurmasDocentesOriginaisMap.isEmpty())
        {
            for (DataMap turmaDocenteOriginalMap : listaTurmasDocentesOriginaisMap)
            {
                turmaDocenteOriginalMap.put("chave", turmaDocenteOriginalMap.getLong("chave"));
                turmaDocenteOriginalMap.put("num_func", codNovoDocente);
                servicoTurma.alterarTurmaDocente(turmaDocenteOriginalMap, validaHabilitacoes);
            }
        }
    }

	/**
	 * Returns turma_mae and chave_mestre when the class appears as a child in VW_ASSOCIACAO_TURMAS
	 * for the given faculdade, ano and periodo, or null otherwise. faculdade is not in the
	 * required checks.
	 */
	@Override
    public DataMap verificaTurmaFilhaEAssociada(String disciplina, String turma, String faculdade, Short ano, Byte semestre)
    {
        Validacoes.validarCampoObrigatorio(turma, "C\u00f3digo da Turma");
        Validacoes.validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        String sql = "SELECT turma_mae, chave_mestre FROM VW_ASSOCIACAO_TURMAS  where DISC_FILHA = :disciplina  and TURMA_FILHA = :turma  and UNIDFIS_FILHA= :faculdade  and Ano = :ano  and PERIODO = :semestre ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("faculdade", faculdade);
        params.put("ano", ano);
        params.put("semestre", semestre);
        return repositorio.buscaResultadoUnicoSql(sql, params);
    }

	/**
	 * Returns the LY_TURMA fields the timetable checks need, under the aliases dtInicio, dtFim,
	 * unidadeResp, curso, curriculo, dependencia, turno and permite_choque_horario. Returns null
	 * when the class does not exist.
	 */
	@Override
	public DataMap buscaDadosTurma(String turma, String disciplina, Short ano, Byte semestre)
    {
        Validacoes.validarCampoObrigatorio(turma, "C\u00f3digo da Turma");
        Validacoes.validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        String sql = "select DT_INICIO as dtInicio,  DT_FIM as dtFim,  UNIDADE_RESPONSAVEL as unidadeResp,  CURSO as curso,  CURRICULO as curriculo,  DEPENDENCIA as dependencia,  TURNO as turno,  PERMITE_CHOQUE_HORARIO as permite_choque_horario  "+
        "from LY_TURMA   where DISCIPLINA = :disciplina  and TURMA = :turma  and ANO = :ano  and SEMESTRE = :semestre";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("turma", turma);
        params.put("disciplina", disciplina);
        params.put("ano", ano);
        params.put("semestre", semestre);
        return repositorio.buscaResultadoUnicoSql(sql, params);
    }

	/**
	 * True when the unit's options allow teacher clashes. Otherwise it is true only for a user
	 * who, in system 'Lyceum', has the transaction 'Permite choque nos Horários dos Docentes' or
	 * is marked privil 'S'. With the option off, a null user gets false.
	 */
	@Override
    public boolean permiteExcecoes(String faculdade, String curso, String usuario)
    {
        Validacoes.validarCampoObrigatorio(faculdade, "C\u00f3digo da Unidade");
        Opcoes opcao = servicoOpcoes.obtemOpcoes(faculdade, curso);
        boolean sPER_HOR_DOCENTE_DUPL = opcao.getPermChoqueHorDocente();
        boolean bPermiteExcecoes = true;

        if (sPER_HOR_DOCENTE_DUPL == false)
        {
            bPermiteExcecoes = false;
            if (usuario != null)
            {
                String sql = "select distinct u.usuario from usuario u left outer join padusuario p "+
				         "on p.usuario = u.usuario left outer join transpadaces s on s.padaces = p.padaces "+
						 "left outer join transacao t on s.trans = t.trans where s.sis = 'Lyceum' "+
                   		 "and ( upper(t.trans) = upper('Permite choque nos Hor\u00e1rios dos Docentes') "+
                   		 "or u.privil ='S') and u.usuario = :usuario";
                Map<String, Object> params = new HashMap<String, Object>();
        		params.put("usuario", usuario);
        		if( repositorio.existeRegistroSql(sql, params))
        		{
        			bPermiteExcecoes = true;
        		}
            }
        }
        return bPermiteExcecoes;
    }

	/**
	 * Returns a message naming an unavailable activity (disponivel 'N') of the teacher that
	 * overlaps this slot on its day, or null. The activity must lie inside the period's dates.
	 * Overlap is strict: an activity at 10:00–11:00 and a class at 11:00–12:00 do not clash. A
	 * slot not yet in LY_HOR_AULA gives null, since its hours come from that row.
	 */
	@Override
    public String validaHorarioAtivDocente(String faculdade, String disciplina, String turma, String turno, Long numFunc, Short ano, Byte semestre,
                                          Byte diaDaSemana, Short aula)
    {
        Validacoes.validarCampoObrigatorio(turma, "C\u00f3digo da Turma");
        Validacoes.validarCampoObrigatorio(disciplina, "C\u00f3digo da Disciplina");
        Validacoes.validarCampoObrigatorio(faculdade, "C\u00f3digo da Unidade");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");
        Validacoes.validarCampoObrigatorio(turno, "Turno");
        Validacoes.validarCampoObrigatorio(numFunc, "Docente");
        Validacoes.validarCampoObrigatorio(diaDaSemana, "Dia da Semana");
        Validacoes.validarCampoObrigatorio(aula, "Aula");
        String sql = "Select T.Descricao from LY_DOCENTE_ATIVIDADES_HORARIOS H, LY_DOCENTE_TIPOS_ATIVIDADES T, LY_HOR_AULA O, LY_PERIODO_LETIVO p" +
                "  where o.DIA_SEMANA = h.DIA_SEMANA and " +
                " h.codativ_docen = t.codativ_docen and " +
                " o.DIA_SEMANA = :diaDaSemana and " +
                " o.Aula = :aula and " +
                " o.Turno = :turno and " +
                " o.Faculdade = :faculdade and " +
                " o.disciplina = :disciplina and " +
                " o.turma = :turma and " +
                " o.ano = :ano and " +
                " o.semestre = :semestre and " +
                " t.disponivel = 'N' and " +
                " h.NUM_FUNC = :numFunc and " +
                " p.ANO = :ano and " +
                " p.PERIODO = :semestre and " +
                " h.data_ini >= p.dt_inicio and  h.data_fim <= p.dt_fim and " +
                " (h.HORA_FIM > o.HORAINI_AULA and " +
                " h.HORA_INICIO < o.HORAFIM_AULA) ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("diaDaSemana", diaDaSemana);
        params.put("aula", aula);
        params.put("turno", turno);
        params.put("faculdade", faculdade);
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("numFunc", numFunc);
        Object obj = repositorio.buscaPrimeiroCampoSql(sql, params);
        if (obj!=null)
        {
            return "O docente est\u00e1 com este hor\u00e1rio indispon\u00edvel para dar aula. Verifique a Atividade:  "+obj.toString()+", no cadastro de hor\u00e1rios de atividades do docente.";
        }
        return null;
    }

	/**
	 * Returns a message when any LY_LICENCA_DOCENTE row of the teacher overlaps dtIni–dtFim, ends
	 * included, or null otherwise. The four OR clauses cover leave that starts inside, ends
	 * inside, covers the range or lies inside it. Example: for range days 10–20, leave on days
	 * 1–10 clashes because DTFIM 10 falls within 10–20.
	 */
	@Override
	public String verificaLicencaDoc(Long numFunc, Date dtIni, Date dtFim) {
		Validacoes.validarCampoObrigatorio(numFunc, "Docente");
		Validacoes.validarCampoObrigatorio(dtIni, "Data de Início");
		Validacoes.validarCampoObrigatorio(dtFim, "Data de Fim");
		String sql =  "SELECT num_func"
			    + " FROM LY_LICENCA_DOCENTE"
			    + " WHERE  NUM_FUNC = :numFunc "
			    + " AND ((DTINI >= :dtIni AND DTINI <= :dtFim) " 
			    + " or (DTFIM >= :dtIni And DTFIM <= :dtFim ) " 
			    + " or (DTINI <= :dtIni And DTFIM >= :dtFim ) " 
			    + " or (DTINI >= :dtIni AND DTFIM <= :dtFim ))";

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("numFunc",numFunc);
		params.put("dtIni",dtIni);
		params.put("dtFim",dtFim);

		if (repositorio.existeRegistroSql(sql, params)) {
			return "Docente estará em licença neste período.";
		}
		return null;
	}

	/**
	 * Finds the weekly total for the discipline. The class's curso, turno and curriculo select
	 * LY_GRADE_ELETIVAS, then LY_GRADE if that gives zero, then LY_DISCIPLINA if still zero. Each
	 * source adds aula, lab and activity hours, with nulls as 0. The procedure then returns the
	 * value used. Example: 2 + 1 + 0 gives 3.00.
	 */
	@Override
	public BigDecimal obtemAulasSemanais(String disciplina, String turma, Short ano, Byte semestre, String frequencia) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		BigDecimal aulasSemanais = BigDecimal.ZERO;
		String curso = null;
		String turno = null;
		String curriculo = null;
		String sql;
		DataMap resultado;
		sql = "select curso, turno, curriculo from ly_turma where ano = :ano and semestre = :semestre and disciplina = :disciplina and turma = :turma ";
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("ano",ano);
		params.put("semestre",semestre);
		params.put("disciplina",disciplina);
		params.put("turma",turma);
		resultado = (DataMap)repositorio.buscaResultadoUnicoSql(sql, params);
		if (resultado != null) {
			if (resultado.get("curso") != null) {
				curso = resultado.getString("curso");
			}
			if (resultado.get("turno") != null) {
				turno = resultado.getString("turno");
			}
			if (resultado.get("curriculo") != null) {
				curriculo = resultado.getString("curriculo");
			}
		}

		//Obtem quantidade de aulas semanais da tabela
		//ly_grade_eletivas quando definida
		if ((curso != null) && (turno != null) && (curriculo != null)) {
			sql = " select (isnull(aulas_sem_aula,0) + isnull(aulas_sem_lab,0) + isnull(aulas_sem_ativ,0)) as aulas" 
					+ " from ly_grade_eletivas "
					+ " where curso = :curso" + " and turno = :turno "
					+ " and curriculo = :curriculo" + " and disciplina = :disciplina ";

			Map<String,Object> params2 = new HashMap<String,Object>();
			params2.put("curso",curso);
			params2.put("turno",turno);
			params2.put("curriculo",curriculo);
			params2.put("disciplina",disciplina);

			resultado = (DataMap)repositorio.buscaResultadoUnicoSql(sql, params2);
			if (resultado != null && resultado.get("aulas") != null) {
				aulasSemanais = resultado.getBigDecimal("aulas");
			}					

			if (aulasSemanais.compareTo(BigDecimal.ZERO) == 0){
				//Obtem quantidade de aulas semanais da tabela
				//ly_grade quando definida
				sql = "select (isnull(aulas_sem_aula,0) + isnull(aulas_sem_lab,0) + isnull(aulas_sem_ativ,0)) as aulas" 
						 + " from ly_grade where curso = :curso" + " and turno = :turno " 
						 + " and curriculo = :curriculo" + " and disciplina = :disciplina ";

				Map<String,Object> params3 = new HashMap<String,Object>();
				params3.put("curso",curso);
				params3.put("turno",turno);
				params3.put("curriculo",curriculo);
				params3.put("disciplina",disciplina);

				resultado = (DataMap)repositorio.buscaResultadoUnicoSql(sql, params3);
				if (resultado != null && resultado.get("aulas") != null) {
					aulasSemanais =  resultado.getBigDecimal("aulas");
				}
			}
		}

		// Also reached directly when the class lacks curso, turno or curriculo.
		if (aulasSemanais.compareTo(BigDecimal.ZERO) == 0) {
			// obtem quantidade aulas semanais do cadastro de disciplina
			sql = "select (isnull(aulas_sem_aula,0) + isnull(aulas_sem_lab,0) + isnull(aulas_sem_ativ,0)) as aulas" + " from ly_disciplina " + " where disciplina = :disciplina ";

			Map<String,Object> params4 = new HashMap<String,Object>();
			params4.put("disciplina",disciplina);
			resultado = (DataMap)repositorio.buscaResultadoUnicoSql(sql, params4);
			if (resultado != null && resultado.get("aulas") != null) {
				aulasSemanais = resultado.getBigDecimal("aulas");
			}
		}

		// S_disciplina_aulas_semanais receives the total in p_qtde_aula, together with turno and
		// frequência, and returns the value kept.
		aulasSemanais = executaEPSDisciplinaAulasSemanais(ano, semestre, disciplina, turma, turno, frequencia, aulasSemanais);

		// HALF_DOWN to two decimals: 2.345 becomes 2.34, while 2.346 becomes 2.35.
		return aulasSemanais.setScale(2, RoundingMode.HALF_DOWN);
	}

	/**
	 * Writes one LY_AGENDA_DATA log row: the slot, the teacher as text, the affected date range,
	 * the current time, the user and the operation name.
	 */
	@Transactional
	@Override
	public void insereAgendaData(String disciplina, String turma, Short ano, Byte semestre, String docente, Byte diaSemana, Short aula,
			Date dataInicial, Date dataFinal, String usuario, String operacao) {

		Ly_agenda_data ad = new Ly_agenda_data();
		ad.setDisciplina(disciplina);
		ad.setTurma(turma);
		ad.setAno(ano);
		ad.setSemestre(semestre);
		ad.setDocentes(docente);
		ad.setDia_semana(diaSemana);
		ad.setAula(aula);
		ad.setDt_inicial(dataInicial);
		ad.setData(servicoData.getDataHoraCorrenteDate());
		ad.setDt_final(dataFinal);
		ad.setUsuario(usuario);
		ad.setOperacao(operacao);

		repositorio.inserir(ad);
	}
	
	/**
	 * Validates a slot before an insert or change and returns {validaHorario, msg} instead of
	 * throwing, so callers can decide what a failure means. Missing key fields or hours and
	 * out-of-range values throw. The quota, the A_valida_aula_docente procedure and the
	 * operational hour are then checked in that order, and the first failure is returned.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public DataMap validaHorario(Ly_hor_aula ha, Ly_hor_aula haOld,
			Date dataInicioAula, Date dataFimAula, String operacao, Long numFunc, BigDecimal numAulasSemanaisDisciplina, Date dataInicioTurma, Date dataFimTurma, BigDecimal qtdeAula, BigDecimal qtdeAulaOld, String frequenciaOld) {
		DataMap retorno = new DataMap();
		String msg = null;
		boolean validaHorario = true;
		List<DataMap> listaHorarios = null;

		// Validacao dos campos obrigatorios
		validaCamposPreenchidosHoraAula(ha);
		Validacoes.validarCampoObrigatorio(ha.getHoraini_aula(), "Hora de Início da Aula");
		Validacoes.validarCampoObrigatorio(ha.getHorafim_aula(), "Hora de Fim da Aula");

		
		// Range rules: aula not negative, day 0–7, ano 1900 or later, semestre 0–99.
		if ((ha.getAula() != null && ha.getAula().shortValue() < 0)) {
			throw new LyceumException("Aula não pode ser menor que zero.");
		}
		if ((ha.getDia_semana().byteValue()<0 || ha.getDia_semana().byteValue()>7)) {
			throw new LyceumException("Dia da semana deve estar entre 0 e 7.");
		}
		if ((ha.getAno().shortValue() <1900)) {
			throw new LyceumException("Ano não pode ser menor que 1900.");
		}
		if ((ha.getSemestre().byteValue() <0 || ha.getSemestre().byteValue()>99)) {
			throw new LyceumException("Semestre deve estar entre 0 e 99.");
		}
		
		// A false validaQtdeAulas returns at once with its message; a missing flag counts as
		// passing.
		DataMap retornoValidaQtdeAulasMap = validaQtdeAulas(ha.getFaculdade(), ha.getDisciplina(), ha.getAno(), ha.getSemestre(), ha.getTurma(), ha.getTurno(), operacao, ha.getDia_semana(), ha.getAula(), dataInicioTurma, dataFimTurma, qtdeAula, qtdeAulaOld, ha.getFrequencia(), frequenciaOld, numAulasSemanaisDisciplina);
		if (retornoValidaQtdeAulasMap.get("validaQtdeAulas") != null && retornoValidaQtdeAulasMap.getBoolean("validaQtdeAulas")==false) {
			retorno.put("validaHorario", false);
			retorno.put("msg", retornoValidaQtdeAulasMap.getString("msg"));	
			return retorno;
		}
		
		// Verifica se o horario esta correto
		ValidaAulaDocenteTD validaAulaDocenteTD = executaEpValidaAulaDocente(ha.getFaculdade(), ha.getDisciplina(), ha
				.getAno(), ha.getSemestre(), ha.getTurma(), ha.getTurno(), numFunc, ha.getAula(), ha.getDia_semana(), ha
				.getHoraini_aula(), ha.getHorafim_aula(), dataInicioTurma, dataFimTurma, qtdeAula);
		// Only an explicit 'N' from the procedure fails; a null result or a null valido passes.
		if ((validaAulaDocenteTD != null && validaAulaDocenteTD.getValido() != null && validaAulaDocenteTD.getValido().equals("N"))) {
			retorno.put("validaHorario", false);
			retorno.put("msg", validaAulaDocenteTD.getMsg());
			return retorno;
		}
		// Passes when LY_HOR_OPER has at least one row for the slot's turno, faculdade, day and
		// aula.
		listaHorarios = obterDadosHorarioOperacional(ha.getTurno(), ha.getFaculdade(), ha.getDia_semana(), ha.getAula());
		if (listaHorarios != null && !listaHorarios.isEmpty()) {
			retorno.put("validaHorario", validaHorario);
			retorno.put("msg", msg);
			return retorno;
		}
		retorno.put("validaHorario", false);
		retorno.put("msg", MensagemLyceum.getReplace("validacoes.horarioOperacional.nao.existe",  ha.getFaculdade(), ha.getAula(), ha.getTurno()));
		return retorno;
	}
	
	
	/**
	 * Distinct start and end hours in LY_HOR_OPER for the faculdade and turno, ordered by start.
	 * Day and aula narrow the query only when they are not empty.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List<DataMap> obterDadosHorarioOperacional(String turno, String faculdade, Byte diaSemana, Short aula) {
		StringBuilder sql = new StringBuilder(
		"SELECT DISTINCT HORAINI_AULA as horaini_aula, HORAFIM_AULA as horafim_aula "
		+ "FROM LY_HOR_OPER "
		+ " WHERE faculdade = :faculdade "
		+ " and turno = :turno ");

		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(diaSemana)) {
			sql.append(" and dia_semana = :diaSemana ");
			params.put("diaSemana", diaSemana);
		}
		if (!Validacoes.ehNullOuVazio(aula)) {
			sql.append(" and aula = :aula ");
			params.put("aula", aula);
		}
		sql.append(" ORDER BY HORAINI_AULA");
		params.put("turno", turno);
		params.put("faculdade", faculdade);

		return (List<DataMap>) repositorio.buscarSqlMap(sql.toString(), params);
	}
	
	/**
	 * Projects the discipline's weekly load after the change and compares it with
	 * numAulasSemanaisDisciplina. It starts from the rows overlapping the class dates and adds the
	 * new share, halved when quinzenal. For 'Altera horário' it removes the old share, then
	 * deducts earlier rows at this slot. Example: 3, plus 2 quinzenal to 4, minus 2 semanal to 2,
	 * minus 0, against a limit of 4: passes.
	 */
	@Override
	public DataMap validaQtdeAulas(String faculdade, String disciplina, Short ano, Byte semestre, String turma, String turno, String operacao, Byte diaSemana, Short aula, Date dataInicio, Date dataFim, BigDecimal qtde_aula, BigDecimal qtde_aulaOld, String frequencia, String frequenciaOld, BigDecimal numAulasSemanaisDisciplina) {
		DataMap retorno = new DataMap();
		String msg = null;
		BigDecimal  numAulasSemanais = BigDecimal.ZERO;
		BigDecimal  qtdeAulasEmDatasAnteriores = BigDecimal.ZERO;
		
		numAulasSemanais = obterQtdeAulaPorFrequenciaDaTurma(disciplina, turma, ano, semestre, dataInicio, dataFim);
		
		//se frequência do registro que está sendo alocado é quinzenal divide-se por 2 a qtde_aula
		//pois a cada 2 semanas existe 1 aula de fato
		if ("QUINZENAL".equalsIgnoreCase(frequencia)){
			// qtde_aula is required here. Halving by 2 is exact in BigDecimal, so 3 becomes 1.5
			// without a rounding mode.
			numAulasSemanais = numAulasSemanais.add(qtde_aula.divide(new BigDecimal(2)));	
		}
		else {
			//Frequência semanal soma a qtde_aula
			numAulasSemanais = numAulasSemanais.add(qtde_aula);
			
		}		
		// For a change, qtde_aulaOld is required and its share is removed, halved when the old
		// frequency was quinzenal.
		if ("Altera horário".equalsIgnoreCase(operacao)) {
			if ("QUINZENAL".equalsIgnoreCase(frequenciaOld)){
				numAulasSemanais = numAulasSemanais.subtract(qtde_aulaOld.divide(new BigDecimal(2)));	
			}
			else {
				//Frequência semanal  diminui a qtde_aulaOld
				numAulasSemanais = numAulasSemanais.subtract(qtde_aulaOld);
			}
			
		}	

		// Teacher rows at this same slot that started before dataInicio are deducted as well.
		qtdeAulasEmDatasAnteriores = obterQtdeAulaNasDatasAnterioresDataInicio(disciplina, turma, ano, semestre, faculdade, diaSemana, turno, dataInicio, aula);

		numAulasSemanais = numAulasSemanais.subtract(qtdeAulasEmDatasAnteriores);
		
		// The message names the frequency in the plural: quinzenais, mensais, or semanais for any
		// other value.
		if (numAulasSemanais.compareTo(numAulasSemanaisDisciplina) > 0) {
			String descricaoFrequencia = "QUINZENAL".equalsIgnoreCase(frequencia) ?
					"quinzenais" : "MENSAL".equalsIgnoreCase(frequencia) ? "mensais" : "semanais";
			msg = MensagemLyceum.getReplace("regraNegocio.aulaDocente.numero.aulas.excedidas", disciplina,descricaoFrequencia, numAulasSemanaisDisciplina, numAulasSemanais);
			retorno.put("validaQtdeAulas", false);
		} else {
			retorno.put("validaQtdeAulas", true);
		}
		retorno.put("msg", msg);
		
		return retorno;
	}
	
	/**
	 * Sums the weekly share of the class's teacher rows that overlap dataInicio–dataFim, with
	 * quinzenal halved and mensal quartered. DISTINCT over day, aula and share makes two teachers
	 * in one slot count once. A row is left out when another teacher row of the class, turno and
	 * faculdade ends the day before it starts. Example: weekly 2 and quinzenal 2 give 3.
	 */
	@Override
	public BigDecimal obterQtdeAulaPorFrequenciaDaTurma(String disciplina, String turma, Short ano, Byte semestre, Date dataInicio, Date dataFim) {
		DataMap params =  new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("dataInicio", dataInicio);	
		params.put("dataFim", dataFim);
		
		String consulta = 
		 "SELECT isnull(SUM(qtde_aula), 0) as aulas"
		+ " FROM  ( "
		+ "\tSELECT distinct A.dia_semana, A.aula,  "
			+ " ( CASE UPPER(H.FREQUENCIA) "
            + "\t   WHEN 'QUINZENAL' THEN (ISNULL(QTDE_AULA,0)/2)  "
            + "\t   WHEN 'MENSAL'    THEN (ISNULL(QTDE_AULA,0)/4)  "
            + "\t   ELSE ISNULL(QTDE_AULA, 0) end ) AS qtde_aula  "
		+ "\t  FROM LY_AULA_DOCENTE A, LY_HOR_AULA H   "	
		+ " Where A.DISCIPLINA = :disciplina   "
		+ " AND A.TURMA = :turma   "
		+ " AND A.ANO = :ano   "
		+ " AND A.SEMESTRE = :semestre   "
		+ " AND (   " 
		+ " (  (A.DATA_INICIO >=  :dataInicio  AND A.DATA_INICIO <=  :dataFim ) "
		+ "  OR (A.DATA_FIM    >=  :dataInicio  AND A.DATA_FIM <=  :dataFim )   "
		+ " OR (A.DATA_INICIO <=  :dataInicio  AND A.DATA_FIM >=  :dataFim )   "
		+ " OR (A.DATA_INICIO >=  :dataInicio  AND A.DATA_FIM <=  :dataFim )    "
		+ " )   "
		+ " )   "
		+ " AND H.TURNO = A.TURNO   "
		+ " AND H.FACULDADE = A.FACULDADE   "
		+ " AND H.DIA_SEMANA = A.DIA_SEMANA   "
		+ " AND H.AULA = A.AULA   "
		+ " AND H.DISCIPLINA = A.DISCIPLINA   "
		+ " AND H.TURMA = A.TURMA   "
		+ " AND H.ANO = A.ANO   "
		+ " AND NOT EXISTS    "
		+ " ( SELECT 1 FROM LY_AULA_DOCENTE AD    "
		+ " WHERE (AD.DATA_FIM + 1) = (A.DATA_INICIO) "
		+ " AND A.TURNO      = AD.TURNO "
		+ " AND A.FACULDADE  = AD.FACULDADE"
		+ " AND A.DISCIPLINA = AD.DISCIPLINA"
		+ " AND A.TURMA      = AD.TURMA"
		+ " AND A.ANO        = AD.ANO"
		+ " AND A.SEMESTRE   = AD.SEMESTRE "
		+ " AND AD.DISCIPLINA = :disciplina"
		+ " AND AD.TURMA = :turma"
		+ " AND AD.ANO = :ano"
		+ " AND AD.SEMESTRE = :semestre "
		+ " )  ) t ";
		
		// No result row yields zero.
		DataMap aulasSemanaisTurmaMap = (DataMap) repositorio.buscaResultadoUnicoSql(consulta, params);
		return aulasSemanaisTurmaMap == null ? BigDecimal.ZERO : aulasSemanaisTurmaMap.getBigDecimal("aulas"); 
	}
	
	/**
	 * Applies the same per-slot share, restricted to this day, aula, faculdade and turno and to
	 * rows that started before dataInicio. validaQtdeAulas deducts the result from its projection.
	 */
	@Override
	public BigDecimal obterQtdeAulaNasDatasAnterioresDataInicio(String disciplina, String turma, Short ano, Byte semestre,String faculdade, Byte diaSemana, String turno, Date dataInicio, Short aula) {
		DataMap params =  new DataMap();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("dia_semana", diaSemana);
		params.put("faculdade", faculdade);
		params.put("turno", turno);
		params.put("dataInicio", dataInicio);
		params.put("aula", aula);
		params.put("dia_semana", diaSemana);
		
		String consulta = 
		"SELECT isnull(SUM(qtde_aula),0) as aulas"
		+ " FROM   ( "	
		+ "SELECT distinct A.dia_semana, A.aula,   "
		+ "  ( CASE UPPER(H.FREQUENCIA)"
		+ "    WHEN 'QUINZENAL' THEN (ISNULL(QTDE_AULA,0)/2) "
		+ "   WHEN 'MENSAL'    THEN (ISNULL(QTDE_AULA,0)/4)"
		+ "    ELSE ISNULL(QTDE_AULA, 0) end ) as qtde_aula   "
		+ " FROM LY_AULA_DOCENTE A, LY_HOR_AULA H   "
		+ " Where A.DISCIPLINA = :disciplina"
		+ " AND A.TURMA = :turma"
		+ " AND A.ANO = :ano"
		+ " AND A.SEMESTRE = :semestre"
		+ " AND A.AULA = :aula " 
		+ " AND A.DIA_SEMANA = :dia_semana"
		+ " AND A.FACULDADE  = :faculdade"
		+ " AND A.TURNO = :turno"
		
		+ " AND " //nos horários pesquisados pode haver no mesmo dia da semana e aula duas aulas, uma quinzenal e outra semanal, para saber a qtde semanal pega-se parte das quinzenais
		+ " ("
		+ "  A.DATA_INICIO < :dataInicio "
		+ ")"
		+ " AND H.TURNO = A.TURNO"
		+ " AND H.FACULDADE = A.FACULDADE"
		+ " AND H.DIA_SEMANA = A.DIA_SEMANA"
		+ " AND H.AULA = A.AULA"
		+ " AND H.DISCIPLINA = A.DISCIPLINA"
		+ " AND H.TURMA = A.TURMA"
		+ " AND H.ANO = A.ANO"
		+ " AND H.SEMESTRE = A.SEMESTRE "
	+ "  ) t ";	
		
		DataMap aulasSemanaisPorDataInicioMap = (DataMap) repositorio.buscaResultadoUnicoSql(consulta, params);
		return aulasSemanaisPorDataInicioMap == null ? BigDecimal.ZERO : aulasSemanaisPorDataInicioMap.getBigDecimal("aulas"); 
	}

	/**
	 * True when the slot row exists; all eight key parts are required.
	 */
	@Override
	public boolean existeHoraAula(String turno, String faculdade, Byte diaSemana, Short aula, String disciplina, String turma, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Unidade");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
		Validacoes.validarCampoObrigatorio(aula, "Aula");
		
		String sql = "SELECT turma" 
		 + " FROM LY_HOR_AULA "
		 + " Where TURNO = :turno "
		 + " AND FACULDADE = :faculdade "
		 + " AND DIA_SEMANA = :diaSemana "
		 + " AND AULA = :aula "
		 + " AND DISCIPLINA = :disciplina "
		 + " AND TURMA = :turma "
		 + " AND ANO = :ano "
		 + " AND SEMESTRE = :semestre ";
		
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("turno",turno);
		params.put("faculdade",faculdade);
		params.put("diaSemana",diaSemana);
		params.put("aula",aula);
		params.put("disciplina",disciplina);
		params.put("turma",turma);
		params.put("ano",ano);
		params.put("semestre",semestre);
		
		return repositorio.existeRegistroSql(sql, params);
	}
	
	/**
	 * True when a teacher row exists for the slot key and teacher. data_inicio narrows the match
	 * only when it is set, so a null start matches any of the teacher's rows at the slot.
	 */
	@Override
	public boolean existeAulaDocente(Ly_aula_docente ad) {
		Validacoes.validarCampoObrigatorio(ad.getTurma(), "Código da Turma");
		Validacoes.validarCampoObrigatorio(ad.getDisciplina(), "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ad.getFaculdade(), "Código da Unidade");
		Validacoes.validarCampoObrigatorio(ad.getAno(), "Ano");
		Validacoes.validarCampoObrigatorio(ad.getSemestre(), "Semestre");
		Validacoes.validarCampoObrigatorio(ad.getTurno(), "Turno");
		Validacoes.validarCampoObrigatorio(ad.getDia_semana(), "Dia da Semana");
		Validacoes.validarCampoObrigatorio(ad.getAula(), "Aula");
		Validacoes.validarCampoObrigatorio(ad.getNum_func(), "Docente");

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("turno",ad.getTurno());
		params.put("faculdade",ad.getFaculdade());
		params.put("diaSemana",ad.getDia_semana());
		params.put("aula",ad.getAula());
		params.put("disciplina",ad.getDisciplina());
		params.put("turma",ad.getTurma());
		params.put("ano",ad.getAno());
		params.put("semestre",ad.getSemestre());
		params.put("num_func",ad.getNum_func());

		String sql = "SELECT turma" 
				 + " FROM LY_AULA_DOCENTE "
				 + " Where TURNO = :turno "
				 + " AND FACULDADE = :faculdade "
				 + " AND DIA_SEMANA = :diaSemana "
				 + " AND AULA = :aula "
				 + " AND DISCIPLINA = :disciplina "
				 + " AND TURMA = :turma "
				 + " AND ANO = :ano "
				 + " AND SEMESTRE = :semestre "
				 + " and num_func = :num_func ";
		if (ad.getData_inicio() != null){
			sql += " and data_inicio = :data ";
			params.put("data",ad.getData_inicio());
		}	
		
		return repositorio.existeRegistroSql(sql, params);
	}

	/**
	 * Same test with loose arguments; dtIni narrows the match only when it is given.
	 */
	public boolean existeAulaDocente(String turno, String faculdade, Byte diaSemana, Short aula, String disciplina, String turma, Short ano, Byte semestre, Long numFunc, Date dtIni) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Unidade");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
		Validacoes.validarCampoObrigatorio(aula, "Aula");
		Validacoes.validarCampoObrigatorio(numFunc, "Docente");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turno", turno);
		params.put("faculdade", faculdade);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("num_func", numFunc);

		String sql = "SELECT turma FROM LY_AULA_DOCENTE "
				+ " Where TURNO = :turno "
				+ " AND FACULDADE = :faculdade "
				+ " AND DIA_SEMANA = :diaSemana "
				+ " AND AULA = :aula "
				+ " AND DISCIPLINA = :disciplina "
				+ " AND TURMA = :turma " 
				+ " AND ANO = :ano " 
				+ " AND SEMESTRE = :semestre " 
				+ " and num_func = :num_func ";

		if (dtIni != null) {
			sql += " and data_inicio = :data ";
			params.put("data", dtIni);
		}

		return repositorio.existeRegistroSql(sql, params);
	}  

	/**
	 * Confirms that the class exists, then lets cadastrarAulaDocente do the insert, including
	 * agenda generation, with pTrocaDoc null, which is read as false.
	 */
	@Transactional
	public void insereAulaDocente(final Ly_aula_docente aulaDocente, final Date Data, final Date DataFinal, final boolean insereAgenda, final Boolean validaConflitoHorarioDocente) {
		DataMap dadosTurma = buscaDadosTurma(aulaDocente.getTurma(), aulaDocente.getDisciplina(), aulaDocente.getAno(), aulaDocente.getSemestre());
		if (dadosTurma == null) {
			throw new LyceumException("Erro ao inserir aulas do docente: turma não encontrada.");
		}

		cadastrarAulaDocente(aulaDocente, Data, DataFinal, null, insereAgenda, validaConflitoHorarioDocente);
	}

	/**
	 * Inserts a teacher row and, when insereAgenda is true, its agenda. The key must be new, the
	 * references and dates valid, and the slot present; unless validaConflitoAgendas is false, the
	 * teacher must also be free. An associated child class with a null dataInicio takes agenda
	 * from its mother class; other inserts regenerate the range unless this is a swap.
	 */
	@Override
	@Transactional
	public void cadastrarAulaDocente(final Ly_aula_docente aulaDocente, Date dataInicio, final Date DataFinal, Boolean pTrocaDoc, final boolean insereAgenda, Boolean validaConflitoAgendas) {
		String mensagemValidacaoDocente = null;
		Date dtIni = null;
		Date dtFim = null;

		// Nulls default to no swap and to checking teacher clashes.
		if (pTrocaDoc == null) {
			pTrocaDoc = false;
		}

		if (validaConflitoAgendas == null) {
			validaConflitoAgendas = true;
		}

		if (validaAulaDocente(aulaDocente)) {
			throw new LyceumException("Já existe este mesmo horário de aula associado ao docente informado.");
		}

		validaCamposAulaDocente(aulaDocente, pTrocaDoc);

		// The slot must already exist; callers such as cadastrarHoraAula insert it first.
		if (!existeHoraAula(aulaDocente.getTurno(), aulaDocente.getFaculdade(), aulaDocente.getDia_semana(), aulaDocente.getAula(), aulaDocente.getDisciplina(), aulaDocente.getTurma(), aulaDocente.getAno(), aulaDocente.getSemestre())) {
			throw new LyceumException("Não é possível inserir aula docente. Horário de aula não cadastrado.");
		}

		// Hours are passed as null, so validaDocente takes them from LY_HOR_OPER for the slot's
		// day and aula.
		if(validaConflitoAgendas) {
			mensagemValidacaoDocente = validaDocente(aulaDocente.getTurma(), aulaDocente.getDisciplina(), aulaDocente.getAno(), aulaDocente.getSemestre(), aulaDocente.getNum_func(), aulaDocente.getDia_semana(), aulaDocente.getAula(), aulaDocente.getTurno(), aulaDocente.getFaculdade(), null, null);
			if ((mensagemValidacaoDocente != null) && (!mensagemValidacaoDocente.isEmpty())){
				throw new LyceumException(mensagemValidacaoDocente);
			}
		}

		aulaDocente.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		servicoAulaDocenteDAO.incluir(aulaDocente);

		if (insereAgenda) {

			DataMap mapChaveMae = verificaTurmaFilhaEAssociada(aulaDocente.getDisciplina(), aulaDocente.getTurma(), aulaDocente.getFaculdade(), aulaDocente.getAno(), aulaDocente.getSemestre());

			if ((mapChaveMae != null) && (mapChaveMae.get("chave_mestre") != null) && (dataInicio == null)) {
				servicoAgenda.insereAgendaTurmaAssociada(aulaDocente, mapChaveMae.getLong("chave_mestre"));
			} else if (!pTrocaDoc) {

				// Without a dataInicio the range starts today, without a time part.
				if (dataInicio == null) {
					dtIni = servicoData.getDataCorrenteSemHoraDate();
				} else {
					dtIni = dataInicio;
				}

				// dtFim is still null here. When buscaOpcoesAgenda reports a geraAgenda value, its
				// dataInicio and dataFim replace the range.
				DataMap opcoesAgenda = servicoAgenda.buscaOpcoesAgenda(aulaDocente.getDisciplina(), aulaDocente.getTurma(), aulaDocente.getAno(), aulaDocente.getSemestre(), dtIni, dtFim);
				boolean geraAgenda = false;
				if(opcoesAgenda != null && opcoesAgenda.get("geraAgenda") != null) {
					geraAgenda = opcoesAgenda.getBoolean("geraAgenda");
					dtIni = opcoesAgenda.getDate("dataInicio");
					dtFim = opcoesAgenda.getDate("dataFim");
				}

				// Existing agenda of this slot in the range is cleared first, so the generated
				// rows replace it.
				servicoAgenda.removePeriodo(aulaDocente, null, dtIni, dtFim, null);

				// Generation ends at DataFinal, the caller's end date, instead of the end returned
				// by buscaOpcoesAgenda; a null DataFinal is passed on as null.
				if (geraAgenda) {
					if (DataFinal == null) {
						dtFim = null;
					} else {
						dtFim = DataFinal;
					}

					// The slot's dependência is written into the generated agenda rows.
					String codDependencia = null;
					Ly_hor_aula lyHorAula = repositorio.buscarPorId(new Ly_hor_aulaId(aulaDocente.getTurno(), aulaDocente.getFaculdade(), 
							aulaDocente.getDia_semana(), aulaDocente.getAula(), 
							aulaDocente.getDisciplina(), aulaDocente.getTurma(), 
							aulaDocente.getAno(), aulaDocente.getSemestre()), Ly_hor_aula.class);

					if(lyHorAula != null) {
						codDependencia = lyHorAula.getDependencia();
					}

					servicoAgenda.inserePeriodo(aulaDocente, aulaDocente.getNum_func(), codDependencia, dtIni, dtFim, false);
				}
			}
		}
	}

	/**
	 * True when a teacher row exists with this exact ten-part key, start date included. A null row
	 * throws the 'dados não informados' message.
	 */
	@Override
	public boolean validaAulaDocente(Ly_aula_docente ad) {
		if (ad == null) {
			throw new LyceumException(MensagemLyceum.get("secretaria.auladocente.cadastro.dados.nao.informados"));
		}

		if (repositorio.existeId(new Ly_aula_docenteId(ad.getNum_func(), ad.getTurno(), ad.getFaculdade(), ad.getDia_semana(), ad.getAula(), ad.getDisciplina(), ad.getTurma(), ad.getAno(), ad.getSemestre(), ad.getData_inicio()), Ly_aula_docente.class)) {
			return true;
		}

		return false;

	}  

	/**
	 * Checks that the teacher and class exist, the key fields are filled, the slot exists, and the
	 * years and dates lie within the class dates. Messages are collected and raised together. For
	 * an associated child class with no running teacher row at the slot, it also checks that the
	 * allocated weekly load stays within the discipline's total.
	 */
	private void validaCamposAulaDocente(Ly_aula_docente ad, boolean bTrocaDocente) {
		LyceumException lyceumException = new LyceumException();

		if (Validacoes.validarCampoObrigatorio(ad.getNum_func(), "Código do Docente", lyceumException)) {
			if (! repositorio.existeId(ad.getNum_func(), Ly_docente.class)) {
				lyceumException.addMessage(MensagemLyceum.getReplace("validacoes.docente.nao.existe", ad.getNum_func()));
			}
		}

		if (Validacoes.validarCampoObrigatorio(ad.getTurma(), "Código da Turma", lyceumException)) {
			if (! repositorio.existeId(new Ly_turmaId(ad.getDisciplina(), ad.getTurma(), ad.getAno(), ad.getSemestre()), Ly_turma.class)) {
				lyceumException.addMessage(MensagemLyceum.getReplace("validacoes.turma.nao.existe",ad.getTurma()));
			}
		}

		Validacoes.validarCampoObrigatorio(ad.getTurno(), "Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getFaculdade(), "Código da Unidade", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getDia_semana(), "Dia da Semana", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getAula(), "Aula", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getDisciplina(), "Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getAno(), "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getSemestre(), "Semestre", lyceumException);
		Validacoes.validarCampoObrigatorio(ad.getData_inicio(), "Data de Início da Aula", lyceumException);

		// A missing slot throws at once, before the collected messages are raised.
		if (!existeHoraAula(ad.getTurno(), ad.getFaculdade(), ad.getDia_semana(), ad.getAula(), ad.getDisciplina(), ad.getTurma(), ad.getAno(), ad.getSemestre())) {
			throw new LyceumException("Horário aula não cadastrado.");
		}

		// Looks up a stored row with the same full key. When one exists, sNumFuncOld is set and
		// that row's share is subtracted below.
		final Ly_aula_docente adOld = repositorio.buscarPorId(new Ly_aula_docenteId(ad.getNum_func(), ad.getTurno(), ad.getFaculdade(), ad.getDia_semana(), ad.getAula(), ad.getDisciplina(), ad.getTurma(), ad.getAno(), ad.getSemestre(), ad.getData_inicio()), Ly_aula_docente.class);  

		Long sNumFuncNew = ad.getNum_func();  
		Long sNumFuncOld = null;
		if (adOld != null) {
			sNumFuncOld = adOld.getNum_func();
		}

		Date dtIni = ad.getData_inicio();  
		Date dtFim = ad.getData_fim();    

		DataMap dadosTurma = buscaDadosTurma(ad.getTurma(), ad.getDisciplina(), ad.getAno(), ad.getSemestre());

		Date DataInicioTurma = dadosTurma.getDate("dtInicio");
		Date DataFimTurma = dadosTurma.getDate("dtFim");

		// A year before 1900 is treated as invalid. Each message ends with <br> for display.
		if (DataUtil.getAno(dtIni) < 1900) {
			lyceumException.addMessage("Ano da data inicial inválido. <br>");
		}

		if (dtIni.compareTo(DataInicioTurma) < 0) {
			lyceumException.addMessage("Data inicial do horário não pode ser menor que a data inicial turma. <br>");
		}

		if (dtIni.compareTo(DataFimTurma) > 0) {
			lyceumException.addMessage("Data inicial do horário não pode ser maior que a data final da turma. <br>");
		}

		if (dtFim != null) {
			if (DataUtil.getAno(dtFim) < 1900) {
				lyceumException.addMessage("Ano da data final inválido. <br>");
			}

			if (dtFim.compareTo(DataInicioTurma) < 0) {
				lyceumException.addMessage("Data final do horário não pode ser menor que a data inicial turma. <br>");
			}

			if (dtFim.compareTo(DataFimTurma) > 0) {
				lyceumException.addMessage("Data final do horário não pode ser maior que a data final da turma. <br>");
			}
		}

		// All collected messages are raised here together.
		Validacoes.lancarLyceumException(lyceumException);

		DataMap mapTurmaMae = verificaTurmaFilhaEAssociada(ad.getDisciplina(), ad.getTurma(), ad.getFaculdade(), ad.getAno(), ad.getSemestre());

		if ((mapTurmaMae != null) && (mapTurmaMae.get("turma_mae") != null)) {

			// The quota rule applies only when no running teacher row (DATA_FIM from now on)
			// exists at this slot.
			BigDecimal sCont = buscaQtdeAulaDocente(ad.getDisciplina(), ad.getTurma(), ad.getFaculdade(), ad.getAno(), ad.getSemestre(), ad.getTurno(), ad.getDia_semana(), ad.getAula());

			if (sCont.compareTo(BigDecimal.ZERO) == 0) {
				BigDecimal sNumAulasSem = BigDecimal.ZERO;

				// A swap sums the allocated load without the teacher being placed; otherwise every
				// running row counts.
				if (bTrocaDocente) {
					sNumAulasSem = somaQtdeAulaPorFrequencia(ad.getDisciplina(), ad.getTurma(), ad.getFaculdade(), ad.getAno(), ad.getSemestre(), ad.getTurno(), ad.getTipo(), ad.getNum_func());
				} else {
					sNumAulasSem = somaQtdeAulaPorFrequencia(ad.getDisciplina(), ad.getTurma(), ad.getFaculdade(), ad.getAno(), ad.getSemestre(), ad.getTurno(), ad.getTipo(), null);
				}

				BigDecimal sQtdeAula = BigDecimal.ZERO;  

				if ((sNumFuncNew != null) && (sNumFuncOld != null)) {
					sQtdeAula = calculaQuantidadeAula(adOld.getAno(),adOld.getSemestre(),adOld.getTurno(),adOld.getTurma(),adOld.getDisciplina(), ad.getTipo(), adOld.getFaculdade(), adOld.getDia_semana(), adOld.getAula(), adOld.getNum_func());
					sNumAulasSem = sNumAulasSem.subtract(sQtdeAula);  
				}  

				if (! bTrocaDocente) {
					sQtdeAula =	calculaQuantidadeAula(ad.getAno(), ad.getSemestre(), ad.getTurno(), ad.getTurma(), ad.getDisciplina(), ad.getTipo(), ad.getFaculdade(), ad.getDia_semana(), ad.getAula(), ad.getNum_func());
					sNumAulasSem = sNumAulasSem.subtract(sQtdeAula);
				}

				BigDecimal sNumAulasSemDisc = obtemAulasSemanais(ad.getDisciplina(),ad.getTurma(),ad.getAno(),ad.getSemestre(),null);


				BigDecimal validaAulasSemanais = null;
				Opcoes opcao = null;

				if ((dadosTurma.getString("curso") != null) && (dadosTurma.getString("curriculo") != null)) {
					validaAulasSemanais = validaAulasSemanais(ad.getDisciplina(), dadosTurma.getString("curso"), ad.getTurno(), dadosTurma.getString("curriculo"));
					opcao = servicoOpcoes.obtemOpcoes(dadosTurma.getString("unidadeResp"), dadosTurma.getString("curso"));

				}

				// The comparison applies when the discipline and grade define a non-zero weekly
				// total, or when the options' getTelaTurmaSerieGraduacao is false.
				if ((validaAulasSemanais != null && validaAulasSemanais.compareTo(BigDecimal.ZERO) != 0) || (opcao != null && ! opcao.getTelaTurmaSerieGraduacao())) {  

					// Example: 4 lessons foreseen and 4.50 allocated after the deductions: the
					// insert is refused, with both numbers in the message.
					if (sNumAulasSem.compareTo(sNumAulasSemDisc) > 0) {
						throw new LyceumException("Número de aulas alocadas para a disciplina " + ad.getDisciplina() + " já excedeu o número das aulas previstas." + "Total de aulas previstas = " + sNumAulasSemDisc + "Total de aulas lançadas  = " + sNumAulasSem);
					}  
				}    

			}
		}
	}

	/**
	 * Inserts a new slot and then its teacher row. The slot must not exist and its references must
	 * pass validaCamposHorarioAula. A_quantidade_aula sets the quantity from the hours. The slot
	 * is saved before insereAulaDocente, which requires it to exist.
	 */
	@Override
	@Transactional
	public void cadastrarHoraAula(final Ly_hor_aula horaAula, final Ly_aula_docente aulaDocente, final Date dataInicio, final Date DataFinal, final boolean insereAgenda, final Boolean importacaoUrania, final Boolean validaConflitoHorarioDocente) {
		Date dtIni = null;    
		Date dtFim = null;

		if (validaHorarioAula(horaAula)) {
			throw new LyceumException("Horário de aula já cadastrado.");
		}

		validaCamposHorarioAula(horaAula, importacaoUrania);

		// Example: a qtde_aula of 0 or null is sent to the procedure as 1, and whatever the
		// procedure returns is stored.
		if ((horaAula.getQtde_aula() == null) || (horaAula.getQtde_aula().compareTo(BigDecimal.ZERO) == 0)) {
			horaAula.setQtde_aula(BigDecimal.ONE);
		}

		BigDecimal quantidadeAula = executaEPAQuantidadeAula(aulaDocente.getNum_func(), horaAula.getAno(), horaAula.getSemestre(), 
				horaAula.getDisciplina(), horaAula.getTurma(), horaAula.getHoraini_aula(), 
				horaAula.getHorafim_aula(), horaAula.getQtde_aula());
		horaAula.setQtde_aula(quantidadeAula);

		horaAula.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		servicoHorAulaDAO.incluir(horaAula);

		insereAulaDocente(aulaDocente, dataInicio, DataFinal, insereAgenda, validaConflitoHorarioDocente);

	}

	/**
	 * Returns a message when the slot's dependência is already held, on the same day and
	 * faculdade, by another active class ('Desativada' excluded) whose class dates and slot hours
	 * overlap this one; otherwise null. Empty, 'Indeterminada' and 'NI' rooms are not checked. The
	 * other slot must differ in both disciplina and turma.
	 */
	@Override
	public String validaDependencia(Ly_hor_aula horaAula) {
		if (horaAula == null) {
			throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.cadastro.dados.nao.informados"));
		}
		String sMsg = null;

		if (Validacoes.ehNullOuVazio(horaAula.getDependencia())
				|| (horaAula.getDependencia().equals("Indeterminada")) ||
				(horaAula.getDependencia().equals("NI"))){ 
			return sMsg;
		}

		DataMap dadosTurma = buscaDadosTurma(horaAula.getTurma(), horaAula.getDisciplina(), horaAula.getAno(), horaAula.getSemestre());
		
		if(dadosTurma == null){
			throw new LyceumException("Turma inválida.");
		}

		String sql = "SELECT ha.*, d.NOME, t.DT_INICIO, t.DT_FIM " +
		" FROM  LY_HOR_AULA ha " +
		"inner join LY_DISCIPLINA d on d.DISCIPLINA = ha.DISCIPLINA " +    
		"inner join LY_TURMA t on t.DISCIPLINA = ha.DISCIPLINA AND t.TURMA = ha.TURMA AND t.ANO = ha.ANO AND t.SEMESTRE = ha.SEMESTRE " +
		"where ha.DISCIPLINA <> :disciplina AND ha.TURMA <> :turma " +
		"AND ha.DEPENDENCIA = :dependencia " +
		"AND ha.FACULDADE = :faculdade " +
		"AND ha.DIA_SEMANA = :diaSemana " +
		"AND t.SIT_TURMA <> :desativada " +
		"AND t.DT_INICIO < :dtFim " +
		"AND t.DT_FIM > :dtIni " +  
		"AND ha.HORAINI_AULA < :horaFim " +
		"AND ha.HORAFIM_AULA > :horaIni ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", horaAula.getDisciplina());
		params.put("turma", horaAula.getTurma());
		params.put("dependencia", horaAula.getDependencia());
		params.put("faculdade", horaAula.getFaculdade());
		params.put("diaSemana", horaAula.getDia_semana());
		params.put("desativada", "Desativada");
		params.put("dtFim", dadosTurma.getDate("dtFim"));
		params.put("dtIni", dadosTurma.getDate("dtInicio"));
		params.put("horaFim", horaAula.getHorafim_aula());
		params.put("horaIni", horaAula.getHoraini_aula());

		// A single clashing slot is reported, with its discipline and name, class, period, day,
		// aula and class dates separated by <br>.
		Ly_hor_aula resultado = repositorio.buscarResultadoUnicoSQLDTO(sql, params, Ly_hor_aula.class);

		if(resultado != null) {
			sMsg = "A dependência " + horaAula.getDependencia() + 
			" está alocada neste horário  para: <br>" + 
			"Disciplina: " + resultado.getDisciplina() + " - " + resultado.getString("NOME") + "<br>" + 
			"Turma     : " + resultado.getTurma() + "<br>" +
			"Ano       : " + resultado.getAno() + "<br>" + 
			"Período   : " + resultado.getSemestre() + "<br>" + 
			"Dia Semana: " + resultado.getDia_semana() + "<br>" + 
			"Aula      : " + resultado.getAula() + "<br>" +
			"Início    : " + DataUtil.dataFormatadaDiaMesAnoComBarras(resultado.getDate("DT_INICIO")) + "<br>" + 
			"Término   : " + (resultado.get("DT_FIM") != null ? DataUtil.dataFormatadaDiaMesAnoComBarras(resultado.getDate("DT_FIM")) : "");
			return sMsg;
		}
		return sMsg;
	}

	/**
	 * Reads the operational hours of one aula on one day for the faculdade and turno, and adds
	 * horaIni, horaFim and qdteAula to that row. Throws when LY_HOR_OPER has no such aula.
	 */
	private DataMap
	buscaQtdAulaHoraIniFim(Short aula, Byte diaSemana, String faculdade, String turno, Long numFunc, Short ano, Byte semestre, String disciplina, String turma) {
		DataMap retorno = new DataMap();

		String sql = "SELECT DISTINCT AULA, "
				+ "HORAINI_AULA, "
				+ "HORAFIM_AULA "
				+ "FROM LY_HOR_OPER  "
				+ "where aula = :aula  "
				+ "and dia_semana = :diaSemana  "
				+ "and faculdade = :faculdade  "
				+ "and turno = :turno  "
				+ "ORDER BY HORAINI_AULA";

		Map<String,Object> params = new HashMap<String, Object>();
		params.put("turno", turno);
		params.put("faculdade", faculdade);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);
		retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno != null) {
			retorno.put("horaIni", retorno.getDate("HORAINI_AULA"));
			retorno.put("horaFim", retorno.getDate("HORAFIM_AULA"));
			BigDecimal qtd = BigDecimal.ONE;
			// A_quantidade_aula, seeded with 1, turns the hour span into a quantity. A zero result
			// falls back to 1.
			qtd = executaEPAQuantidadeAula(numFunc, ano, semestre, disciplina, turma, retorno.getDate("HORAINI_AULA"),retorno.getDate("HORAFIM_AULA"), qtd);
			if(qtd.equals(BigDecimal.ZERO)){
				retorno.put("qdteAula", new BigDecimal(1));
			}else{
				retorno.put("qdteAula", qtd);
			}
			return retorno;
		} else {
			throw new LyceumException("Atenção! Não há aula "+aula+" cadastrada no horário operacional da unidade.");
		}
	}

	/**
	 * Counts the teacher rows at the slot whose DATA_FIM is at or after now, so rows that have
	 * ended are not counted.
	 */
	@Override
	public BigDecimal
	buscaQtdeAulaDocente(String disciplina, String turma, String faculdade, Short ano, Byte semestre, String turno, Byte diaSemana, Short aula) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Unidade");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(aula, "Aula");
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");

		BigDecimal qtd = BigDecimal.ZERO;

		String sql = " Select isnull( count(*),0) qtde "
					+" From LY_AULA_DOCENTE  "
					+" Where TURNO = :turno " 
					+" AND FACULDADE = :faculdade " 
					+" AND DISCIPLINA = :disciplina " 
					+" AND TURMA = :turma " 
					+" AND ANO = :ano " 
					+" AND SEMESTRE = :semestre " 
					+" AND AULA = :aula " 
					+" AND DIA_SEMANA = :diaSemana " 
					+" AND DATA_FIM >= :dataCorrente ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turno",turno);
		params.put("disciplina",disciplina);
		params.put("turma",turma);
		params.put("faculdade",faculdade);
		params.put("ano",ano);
		params.put("semestre",semestre);
		params.put("aula",aula);	
		params.put("diaSemana",diaSemana);	
		params.put("dataCorrente", servicoData.getDataHoraCorrenteDate());
		DataMap resultado = repositorio.buscaResultadoUnicoSql(sql, params);
		if (resultado != null) {
			qtd = resultado.getBigDecimal("qtde");
		}	
		// The count is returned with scale 0.
		return qtd.setScale(0);
	}

	/**
	 * Sums the weekly share of each running teacher row (DATA_FIM after now) over all slots of the
	 * class in this faculdade and turno, with quinzenal halved and mensal quartered. Each teacher
	 * row counts, so a shared slot counts twice. A tipo narrows the sum to slots of that tipo, and
	 * numFunc excludes that teacher. Example: weekly 2 and quinzenal 3 give 3.50.
	 */
	@Override
	public BigDecimal
	somaQtdeAulaPorFrequencia(String disciplina, String turma, String faculdade, Short ano, Byte semestre, String turno, String tipo, Long numFunc) {
		BigDecimal soma = BigDecimal.ZERO;
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Unidade");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		Map<String,Object> params = new HashMap<String, Object>();
		String sql = "select isnull(sum(  CASE UPPER(HA.FREQUENCIA) "
							+" WHEN 'QUINZENAL' THEN (ISNULL(QTDE_AULA,0)/2) "
							+" WHEN 'MENSAL'    THEN (ISNULL(QTDE_AULA,0)/4) " 
							+" ELSE ISNULL(QTDE_AULA, 0) end  ),0) as qtde "
					+" from LY_HOR_AULA ha "
					+" INNER JOIN ly_aula_docente ad ON HA.TURNO = AD.TURNO AND HA.FACULDADE = AD.FACULDADE AND HA.AULA = AD.AULA AND HA.DIA_SEMANA = AD.DIA_SEMANA AND HA.DISCIPLINA = ad.DISCIPLINA AND HA.TURMA = AD.TURMA AND HA.ANO = AD.ANO AND HA.SEMESTRE = AD.SEMESTRE " 
					+" where HA.TURNO = :turno "
					+" AND HA.FACULDADE = :faculdade "
					+" AND HA.DISCIPLINA = :disciplina "
					+" AND HA.TURMA = :turma "
					+" AND HA.ANO = :ano "
					+" AND HA.SEMESTRE = :semestre "
					+" and ad.DATA_FIM > :dataCorrente ";//filtrar pela data fim do cadastro pois aí o registro não estará mais ativo.

		if (tipo != null) {
			sql += " AND HA.TIPO = :tipo ";
			params.put("tipo", tipo);
		}
		
		if (numFunc != null) {
			sql += "  AND AD.NUM_FUNC <> "+":numFunc";
			params.put("numFunc", numFunc);
		}
				
		params.put("turno",turno);
		params.put("faculdade",faculdade);
		params.put("disciplina",disciplina);
		params.put("turma",turma);
		params.put("ano",ano);
		params.put("semestre",semestre);	
		params.put("dataCorrente", servicoData.getDataHoraCorrenteDate());
		DataMap resultado = repositorio.buscaResultadoUnicoSql(sql, params);
		if (resultado != null) {
			soma = resultado.getBigDecimal("qtde");
		}
		return soma.setScale(2, RoundingMode.DOWN);
	}

	/**
	 * Quantity of one slot for a teacher. It reads the slot's hours and frequência, optionally
	 * filtered by tipo, and asks A_quantidade_aula seeded with 1. Throws when the slot is missing.
	 */
	@Override
	public BigDecimal
	calculaQuantidadeAula(Short ano, Byte semestre, String turno, String turma, String disciplina, String tipo, String faculdade,Byte diaSemana,Short aula,Long numFunc) {
		BigDecimal qtd = new BigDecimal(1);
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Unidade");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
		Validacoes.validarCampoObrigatorio(aula, "Aula");
		Validacoes.validarCampoObrigatorio(numFunc, "Código do Docente");
		
		Map<String,Object> params = new HashMap<String, Object>();
		String sql = " select distinct HORAINI_AULA,  HORAFIM_AULA, HA.FREQUENCIA " 
					+" from LY_HOR_AULA ha " 
					+" Where HA.TURNO = :turno " 
					+" AND HA.FACULDADE = :faculdade "
					+" AND HA.DISCIPLINA = :disciplina " 
					+" AND HA.TURMA = :turma " 
					+" AND HA.ANO = :ano " 
					+" AND HA.SEMESTRE = :semestre " 
					+" AND HA.DIA_SEMANA = :diaSemana "
					+" AND HA.AULA = :aula ";
	
		if (tipo != null) {
			sql += "AND HA.TIPO = :tipo ";
			params.put("tipo", tipo);
		}
		
		params.put("turno",turno);
		params.put("faculdade",faculdade);
		params.put("disciplina",disciplina);
		params.put("turma",turma);
		params.put("ano",ano);
		params.put("semestre",semestre);	
		params.put("diaSemana",diaSemana);	
		params.put("aula",aula);
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, params);
		if (retorno != null) {
			retorno.put("horaIni", retorno.getDate("HORAINI_AULA"));
			retorno.put("horaFim", retorno.getDate("HORAFIM_AULA"));
			String frequencia = retorno.getString("FREQUENCIA");
			qtd = executaEPAQuantidadeAula(numFunc, ano, semestre, disciplina, turma, retorno.getDate("HORAINI_AULA"), retorno.getDate("HORAFIM_AULA"), qtd);
			if("Quinzenal".equalsIgnoreCase(frequencia)){
				qtd = qtd.divide(new BigDecimal(2)); 
			}
			// The result is kept at two decimals, truncated as in somaQtdeAulaPorFrequencia. After
			// the quinzenal halving, an odd value such as 3 becomes 1.50, while 4 becomes 2.00.
			return qtd.setScale(2, RoundingMode.DOWN);
		} else {
			throw new LyceumException("Atenção! Não há aula cadastrada com esse código." );
		}
	}

	/**
	 * Returns the LY_DISCIPLINA weekly total plus the LY_GRADE total for the course, turno and
	 * curriculum. Each total adds aula, lab and activity hours with nulls as 0, and a missing row
	 * adds 0. Example: 2 + 0 + 0 and 2 + 1 + 0 return 5. validaCamposAulaDocente only tests the
	 * result against zero.
	 */
	@Override
	public BigDecimal
	validaAulasSemanais(String disciplina, String curso, String turno, String curriculo) {

		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(curso, "Código do Curso");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo");

		String sql = "SELECT isnull(AULAS_SEM_AULA,0) as AULAS_SEM_AULA,"
				+ " isnull(AULAS_SEM_LAB,0) as AULAS_SEM_LAB, "
				+ " isnull(AULAS_SEM_ATIV,0) as AULAS_SEM_ATIV"
				+ " FROM LY_DISCIPLINA"
				+ " where disciplina = :disciplina";
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, params);

		BigDecimal sAulas_Teoricas = BigDecimal.ZERO;
		BigDecimal sAulas_Praticas = BigDecimal.ZERO;
		BigDecimal sAulas_Ativ = BigDecimal.ZERO;
		BigDecimal sTotal_Aulas = BigDecimal.ZERO;

		if(retorno != null) {
			sAulas_Teoricas = retorno.getBigDecimal("AULAS_SEM_AULA");
			sAulas_Praticas = retorno.getBigDecimal("AULAS_SEM_LAB");
			sAulas_Ativ = retorno.getBigDecimal("AULAS_SEM_ATIV");
			sTotal_Aulas = sAulas_Teoricas.add(sAulas_Praticas).add(sAulas_Ativ);
		}

		sql = "SELECT isnull(AULAS_SEM_AULA,0) as AULAS_SEM_AULA,"
				+ " isnull(AULAS_SEM_LAB,0) as AULAS_SEM_LAB, "
				+ " isnull(AULAS_SEM_ATIV,0) as AULAS_SEM_ATIV"
				+ " FROM LY_GRADE"
				+ " where disciplina = :disciplina"
				+ " and curso = :curso"
				+ " and turno = :turno"
				+ " and curriculo = :curriculo";
		Map<String,Object> params2 = new HashMap<String, Object>();
		params2.put("disciplina", disciplina);
		params2.put("curso", curso);
		params2.put("turno", turno);
		params2.put("curriculo", curriculo);
		retorno = repositorio.buscaResultadoUnicoSql(sql, params2);

		BigDecimal sAulas_Teoricas_Grd = BigDecimal.ZERO;
		BigDecimal sAulas_Praticas_Grd = BigDecimal.ZERO;
		BigDecimal sAulas_Ativ_Grd = BigDecimal.ZERO;
		BigDecimal sTotal_Aulas_Grd = BigDecimal.ZERO;

		if(retorno != null) {
			sAulas_Teoricas_Grd = retorno.getBigDecimal("AULAS_SEM_AULA");
			sAulas_Praticas_Grd = retorno.getBigDecimal("AULAS_SEM_LAB");
			sAulas_Ativ_Grd = retorno.getBigDecimal("AULAS_SEM_ATIV");
			sTotal_Aulas_Grd = sAulas_Teoricas_Grd.add(sAulas_Praticas_Grd).add(sAulas_Ativ_Grd);
		}

		BigDecimal total = sTotal_Aulas_Grd.add(sTotal_Aulas);

		return total;
	}

	/**
	 * Lists teacher rows joined to their slot data. Each non-null argument adds an equality
	 * filter; with all arguments null the list is unfiltered. maisDeUmParametro puts AND before
	 * every filter after the first.
	 */
	@Override
	public List<DataMap> 
	listarAulasDocente(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codDocente) {
		StringBuilder consulta = new StringBuilder("SELECT ");
			consulta.append("ad.TURNO as turno, ");
			consulta.append("ad.FACULDADE as faculdade, ");
			consulta.append("ad.DIA_SEMANA as dia_semana, ");
			consulta.append("ad.AULA as aula, ");
			consulta.append("ad.DISCIPLINA as disciplina, ");
			consulta.append("ad.TURMA as turma, ");
			consulta.append("ad.ANO as ano, ");
			consulta.append("ad.SEMESTRE as semestre, ");
			consulta.append("ad.NUM_FUNC as num_func, ");
			consulta.append("ad.TIPO as tipo, ");
			consulta.append("ad.DATA_INICIO as data_inicio, ");
			consulta.append("ad.DATA_FIM as data_fim, ");
			consulta.append("ha.DEPENDENCIA as dependencia, ");
			consulta.append("ha.QTDE_AULA as qtde_aula, ");
			consulta.append("ha.HORAINI_AULA as horaini_aula, ");
			consulta.append("ha.HORAFIM_AULA as horafim_aula, ");
			consulta.append("ha.FREQUENCIA as frequencia ");
		consulta.append("FROM LY_AULA_DOCENTE ad ");
			consulta.append("INNER JOIN LY_HOR_AULA ha ON ");
				consulta.append("ha.FACULDADE = ad.FACULDADE ");
				consulta.append("AND ha.TURNO = ad.TURNO ");
				consulta.append("AND ha.DISCIPLINA = ad.DISCIPLINA ");
				consulta.append("AND ha.TURMA = ad.TURMA ");
				consulta.append("AND ha.ANO = ad.ANO ");
				consulta.append("AND ha.SEMESTRE = ad.SEMESTRE ");
				consulta.append("AND ha.DIA_SEMANA = ad.DIA_SEMANA ");
				consulta.append("AND ha.AULA = ad.AULA ");
		
		Map<String,Object> pars = new HashMap<String, Object>();
		if (codDisciplina == null && codTurma == null && ano == null && semestre == null && codDocente == null) {
			return this.repositorio.buscarSqlMap(consulta.toString());
		}else {
			consulta.append("WHERE ");
			boolean maisDeUmParametro = false;
			if (codDisciplina != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.DISCIPLINA = :codDisciplina ");
				pars.put("codDisciplina", codDisciplina);
				maisDeUmParametro = true;
			}
			if (codTurma != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.TURMA = :codTurma ");
				pars.put("codTurma", codTurma);
				maisDeUmParametro = true;
			}
			if (ano != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.ANO = :ano ");
				pars.put("ano", ano);
				maisDeUmParametro = true;
			}
			if (semestre != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.SEMESTRE = :semestre ");
				pars.put("semestre", semestre);
				maisDeUmParametro = true;
			}
			if (codDocente != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.NUM_FUNC = :codDocente ");
				pars.put("codDocente", codDocente);
				maisDeUmParametro = true;
			}
			return this.repositorio.buscarSqlMap(consulta.toString(), pars);
		}
	}

	/**
	 * Search variant: each non-null argument becomes a LIKE wrapped in %, so numbers match as
	 * text. Example: aula 1 matches aulas 1, 10, 11 and 21. Unit, discipline name and teacher name
	 * use EXISTS subqueries. With no argument the whole join is returned; DISTINCT leaves out day,
	 * aula and hours.
	 */
	@Override
	public List<DataMap> 
	listarAulasDocenteSemDadosHorarioAula(
		String turno, String codUnidadeResponsavel, String codFaculdade, String codDisciplina, String nomeDisciplina,
	    String codTurma, Short ano, Byte semestre, String codDependencia, Long codDocente, String nomeDocente,
		Byte diaSemana, Short aula) {
		
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT ");
			consulta.append("ad.ANO as ano, ");
			consulta.append("ad.DISCIPLINA as disciplina, ");
			consulta.append("ad.FACULDADE as faculdade, ");
			consulta.append("ad.NUM_FUNC as num_func, ");
			consulta.append("ad.TURMA as turma, ");
			consulta.append("ad.SEMESTRE as semestre, ");
			consulta.append("ad.TIPO as tipo, ");
			consulta.append("ad.TURNO as turno, ");
			consulta.append("ad.DATA_INICIO as data_inicio, ");
			consulta.append("ad.DATA_FIM as data_fim, ");
			consulta.append("ha.DEPENDENCIA as dependencia, ");
			consulta.append("ha.FREQUENCIA as frequencia ");
		consulta.append("FROM LY_AULA_DOCENTE ad ");
			consulta.append("INNER JOIN LY_HOR_AULA ha ON ");
				consulta.append("ha.FACULDADE = ad.FACULDADE ");
				consulta.append("AND ha.TURNO = ad.TURNO ");
				consulta.append("AND ha.DISCIPLINA = ad.DISCIPLINA ");
				consulta.append("AND ha.TURMA = ad.TURMA ");
				consulta.append("AND ha.ANO = ad.ANO ");
				consulta.append("AND ha.SEMESTRE = ad.SEMESTRE ");
				consulta.append("AND ha.DIA_SEMANA = ad.DIA_SEMANA ");
				consulta.append("AND ha.AULA = ad.AULA ");
		  
		Map<String,Object> pars = new HashMap<String, Object>();
		if (turno == null && 
			codUnidadeResponsavel == null && 
			codFaculdade == null &&
			codDisciplina == null && 
			nomeDisciplina == null && 
			codTurma == null && 
			ano == null && 
			semestre == null && 
			codDependencia == null && 
			codDocente == null && 
			nomeDocente == null && 
			diaSemana == null && 
			aula == null) {
			return this.repositorio.buscarSqlMap(consulta.toString());
		}else {
			consulta.append("WHERE ");
			boolean maisDeUmParametro = false;
			if (turno != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.TURNO like :turno ");
				pars.put("turno", turno == null ? null : "%" + turno + "%");
				maisDeUmParametro = true;
			}

			if (codUnidadeResponsavel != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("EXISTS (SELECT 1 FROM LY_TURMA t ");
				consulta.append("WHERE t.DISCIPLINA = ad.DISCIPLINA ");
				consulta.append("AND t.TURMA = ad.TURMA ");
				consulta.append("AND t.ANO = ad.ANO ");
				consulta.append("AND t.SEMESTRE = ad.SEMESTRE ");
				consulta.append("AND t.UNIDADE_RESPONSAVEL like :codUnidadeResponsavel) ");
				pars.put("codUnidadeResponsavel", codUnidadeResponsavel == null ? null : "%" + codUnidadeResponsavel + "%");
				maisDeUmParametro = true;
			}

			if (codFaculdade != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.FACULDADE like :codFaculdade ");
				pars.put("codFaculdade", codFaculdade == null ? null : "%" + codFaculdade + "%");
				maisDeUmParametro = true;
			}

			if (codDisciplina != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.DISCIPLINA like :codDisciplina ");
				pars.put("codDisciplina", codDisciplina == null ? null : "%" + codDisciplina + "%");
				maisDeUmParametro = true;
			}

			if (nomeDisciplina != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("EXISTS (SELECT 1 FROM LY_DISCIPLINA disc ");
				consulta.append("WHERE disc.DISCIPLINA = ad.DISCIPLINA ");
				consulta.append("AND disc.NOME like :nomeDisciplina) ");
				pars.put("nomeDisciplina", nomeDisciplina == null ? null : "%" + nomeDisciplina + "%");
				maisDeUmParametro = true;
			}

			if (codTurma != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.TURMA like :codTurma ");
				pars.put("codTurma", codTurma == null ? null : "%" + codTurma + "%");
				maisDeUmParametro = true;
			}

			if (ano != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.ANO like :ano ");
				pars.put("ano", ano == null ? null : "%" + ano.toString() + "%");
				maisDeUmParametro = true;
			}

			if (semestre != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.SEMESTRE like :semestre ");
				pars.put("semestre", semestre == null ? null : "%" + semestre.toString() + "%");
				maisDeUmParametro = true;
			}

			if (codDependencia != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ha.DEPENDENCIA like :codDependencia ");
				pars.put("codDependencia", codDependencia == null ? null : "%" + codDependencia + "%");
				maisDeUmParametro = true;
			}

			if (codDocente != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.NUM_FUNC like :codDocente ");
				pars.put("codDocente", codDocente == null ? null : "%" + codDocente + "%");
				maisDeUmParametro = true;
			}

			if (nomeDocente != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("EXISTS (SELECT 1 FROM LY_DOCENTE d ");
				consulta.append("WHERE d.NUM_FUNC = ad.NUM_FUNC ");
				consulta.append("AND d.NOME_COMPL like :nomeDocente) ");
				pars.put("nomeDocente", nomeDocente == null ? null : "%" + nomeDocente + "%");
				maisDeUmParametro = true;
			}

			if (diaSemana != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.DIA_SEMANA like :diaSemana ");
				pars.put("diaSemana", diaSemana == null ? null : "%" + diaSemana.toString() + "%");
				maisDeUmParametro = true;
			}

			if (aula != null) {
				if (maisDeUmParametro)
					consulta.append("AND ");
				consulta.append("ad.AULA like :aula ");
				pars.put("aula", aula == null ? null : "%" + aula.toString() + "%");
				maisDeUmParametro = true;
			}
			return this.repositorio.buscarSqlMap(consulta.toString(), pars);
		}
	}

    /**
     * Distinct day and aula pairs that have teacher rows for one class in one faculdade and turno.
     * The six arguments are required and checked together.
     */
    @Override
    public List<DataMap> listarHorariosDaAulaDocente(String codFaculdade, String turno, String codDisciplina, String codTurma, Short ano, Byte semestre) {

        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(turno, "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(semestre, "Semestre", lyceumException);
        Validacoes.lancarLyceumException(lyceumException);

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
     * Collects problems with a slot before it is inserted or changed: missing key fields, a
     * dependência unknown for the faculdade, a missing class, a missing operational aula, and a
     * class whose tem_horario is false. Unless importacaoUrania is true, it also includes the
     * A_valida_horario verdict. All messages are raised together, and a null importacaoUrania
     * counts as false.
     */
    private void validaCamposHorarioAula(Ly_hor_aula ly_hor_aula, Boolean importacaoUrania) {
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

        Validacoes.lancarLyceumException(lyceumException);

    }

    /**
     * True when the slot exists by its eight-part key; a null slot throws.
     */
    @Override
    public boolean validaHorarioAula(Ly_hor_aula ha) {
        if (ha == null) {
            throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.cadastro.dados.nao.informados"));
        }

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

        // Missing fields are collected here but raised only after the hour checks below, which
        // throw at once.
        LyceumException lyceumException = new LyceumException();

        Validacoes.validarCampoObrigatorio(turno, "Turno", lyceumException);
        Validacoes.validarCampoObrigatorio(faculdade, "Faculdade", lyceumException);
        Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana", lyceumException);
        Validacoes.validarCampoObrigatorio(disciplina, "Disciplina", lyceumException);
        Validacoes.validarCampoObrigatorio(turma, "Turma", lyceumException);
        Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
        Validacoes.validarCampoObrigatorio(semestre, "Período", lyceumException);
        Validacoes.validarCampoObrigatorio(numFunc, "Docente", lyceumException);

        // Without an aula both hours are required. With an aula and no hours, the operational
        // hours of that aula are used.
        if (Validacoes.ehNullOuVazio(aula)) {
            if (Validacoes.ehNullOuVazio(horaInicio) || Validacoes.ehNullOuVazio(horaFim)) {
                throw new LyceumException("Necessário infomar a Aula ou a Hora de Início e a Hora de Fim.");
            }
        } else {
            if (Validacoes.ehNullOuVazio(horaInicio) && Validacoes.ehNullOuVazio(horaFim)) {
                Ly_hor_oper horOper = servicoHorOperDAO.obter(faculdade, turno, diaSemana, aula);
                horaInicio = horOper.getHoraini_aula();
                horaFim = horOper.getHorafim_aula();
            }
        }
        // A single given hour, start or end alone, is refused.
        if (Validacoes.ehNullOuVazio(horaInicio) && !Validacoes.ehNullOuVazio(horaFim)) {
            throw new LyceumException("Necessário infomar a hora de início e de fim.");
        }

        if (!Validacoes.ehNullOuVazio(horaInicio) && Validacoes.ehNullOuVazio(horaFim)) {
            throw new LyceumException("Necessário infomar a hora de início e de fim.");
        }

        Validacoes.lancarLyceumException(lyceumException);

        // The class dates bound both searches below, and a missing class throws.
        Ly_turma lyTurma = servicoTurmaDAO.obterTurma(ano, semestre, disciplina, turma);

        if (lyTurma == null) {
            throw new LyceumException("Turma inválida.");
        }

        Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(lyTurma.getUnidade_responsavel(), null);

        // The placeholder teacher docente_a_definir returns null here, before any search.
        Long codDocenteADefinir = lyOpcoes.getDocente_a_definir();

        if (codDocenteADefinir != null && codDocenteADefinir.compareTo(numFunc) == 0) {
            return null;
        }

        // First search: a teacher row of this teacher in another class (another discipline, or the
        // same discipline with another turma) on the same day and period. Its dates must overlap
        // the class dates and its slot hours these hours. Comparisons are strict, so 08:00–09:00
        // and 09:00–10:00 do not clash.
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
            // A clash with a child class of this turma is accepted: the message is returned only
            // when the class found has no turma_mae or its turma_mae differs from this turma.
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

        // Second search: agenda rows of this teacher on the same day and within the class dates,
        // in another class, with overlapping hours. The first row found is reported with its date
        // and description.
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

        // null means no clash was found.
        return null;
    }

    /**
     * Removes one teacher assignment. When it is the only one at the slot, the slot also goes,
     * with its series grid links without a teacher and its attendance lists. 'Remove horário' is
     * logged. Both arguments are reloaded by key, so only their key fields matter. A null
     * removeAgenda means the agenda is removed.
     */
    @Transactional
    @Override
    public void removerHorariosTurma(Ly_hor_aula ha, Ly_aula_docente ad, Boolean removeAgenda, String usuario) {

        if (removeAgenda == null) {
            removeAgenda = true;
        }

        validaCamposPreenchidosHoraAula(ha);
        validaCamposPreenchidosAulaDocente(ad);

        // Reloads the teacher row to get its stored dates, which bound the agenda removal and the
        // log.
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

        // Counts every teacher row at the slot, whatever the teacher or start date.
        BigDecimal iDocePorHorario = obtemQtdeDocenteHorario(
                ad.getTurma(),
                ad.getDisciplina(),
                ad.getAno(),
                ad.getSemestre(),
                ad.getDia_semana(),
                ad.getAula(),
                ad.getTurno(),
                ad.getFaculdade());

        // With two or more teachers, only this teacher row and its agenda are removed; the slot
        // stays.
        if (iDocePorHorario.compareTo(BigDecimal.ONE) > 0) {
            //Se existe mais docentes neste horário

            //existe?
            if (!validaAulaDocente(ad)) {
                throw new LyceumException("Não existe este horário de aula para o docente informado.");
            }

            removerAulaDocente(ad, Data, DataFinal, removeAgenda);

        } else {

            // Last teacher: series grid links whose NUM_FUNC is null are removed first.
            List<DataMap> gradeTurma = existeGrade(ad.getTurma(), ad.getDisciplina(), ad.getAno(), ad.getSemestre());
            if (!gradeTurma.isEmpty()) {
                for (DataMap dataMap : gradeTurma) {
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

            // Attendance lists found for the slot's agenda are deleted before the agenda itself.
            // They are selected by disciplina, turma, period, dependência, aula, day, turno and
            // the teacher's start date.
            if (removeAgenda) {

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

            // removerHorarioAula deletes the teacher row, and then the slot once no teacher row is
            // left.
            removerHorarioAula(ha, ad, Data, DataFinal, removeAgenda);

        }

        // The log uses the removed row's dates and the teacher number as text.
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

    /**
     * Counts every LY_AULA_DOCENTE row at the slot key, any teacher or start date, with scale 0.
     * alterarHorarioAula refuses a key change above 1, removerHorariosTurma removes the whole slot
     * at 1 or less, and removerHorarioAula deletes the slot at 0.
     */
    @Override
    public BigDecimal obtemQtdeDocenteHorario(String turma,
                                              String disciplina,
                                              Short ano,
                                              Byte semestre,
                                              Byte diaSemana,
                                              Short aula,
                                              String turno,
                                              String faculdade) {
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

        BigDecimal numDocePorHorario = BigDecimal.ZERO;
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

        return numDocePorHorario.setScale(0);
    }

    /**
     * Deletes one teacher row by its full key. When removeAgenda is not false, its agenda between
     * Data and DataFinal is removed first. The row is reloaded by key before the DAO removes it.
     */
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
	
	
	/**
	 * Verifica se o horario de aula docente pode ser removido.
	 * @param ad
	 * @return
	 */
	private String podeRemoverAulaDocente(Ly_aula_docente ad){
		
		boolean podeRemover = true;
		
		if ( podeRemover ){
			return null;
		}else{
			return "Horário de aula do docente não pode ser removido";
		}

	}	
	
	/**
	 * Remove a aula do docente e, quando não restar docente no horário,
	 * remove também o horário de aula.
	 */
	@Override
	@Transactional
	public void removerHorarioAula(Ly_hor_aula ha, Ly_aula_docente ad, Date Data, Date DataFinal, boolean removeAgenda) {

		// The slot must exist by its key.
		if (!validaHorarioAula(ha)) {
			throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.excluir.nao.existe"));
		}
		
		// With removeAgenda true, the agenda range is cleared before the teacher row is deleted.
		if (removeAgenda)
    	{
            servicoAgenda.removePeriodo(ad, null, Data, DataFinal, null);
    	}
    
    	removerAulaDocente(ad, Data, DataFinal, removeAgenda);
    	
    	// The slot row is deleted only when no teacher row of any teacher or start date is left.
    	BigDecimal numDocentesHorario = obtemQtdeDocenteHorario(
    							ad.getTurma(), ad.getDisciplina()
    							, ad.getAno(), ad.getSemestre()
    							, ad.getDia_semana(), ad.getAula()
    							, ad.getTurno(), ad.getFaculdade()
    							);
    	
    	if( numDocentesHorario.compareTo(BigDecimal.ZERO) == 0 ){
            ha = (Ly_hor_aula) repositorio.buscarPorId( new Ly_hor_aulaId( 	ha.getTurno(), 
				   		ha.getFaculdade(), 
				   		ha.getDia_semana(), 
				   		ha.getAula(), 
            			ha.getDisciplina(), 
                		ha.getTurma(), 
                		ha.getAno(), 
                		ha.getSemestre()
            	), Ly_hor_aula.class);
            servicoHorAulaDAO.remover(ha);
    	}
	}

	/**
	 * Remove um horário de aula.
	 */
	@Transactional
	private void removerHorAula(Ly_hor_aula ha) {

		// The slot is reloaded by key before deletion. Teacher rows and agenda are not touched
		// here.
		if (!validaHorarioAula(ha)) {
			throw new LyceumException(MensagemLyceum.get("secretaria.horarioaula.excluir.nao.existe"));
		}
        ha = (Ly_hor_aula) repositorio.buscarPorId( new Ly_hor_aulaId( 	ha.getTurno(), 
				   										ha.getFaculdade(), 
				   										ha.getDia_semana(), 
				   										ha.getAula(), 
				   										ha.getDisciplina(),
				   										ha.getTurma(), 
				   										ha.getAno(), 
				   										ha.getSemestre()
				   									), Ly_hor_aula.class);
        
		servicoHorAulaDAO.remover(ha);

	}
	
	/**
	 * Returns the class's series-grid links (LY_GRADE_SERIE joined to LY_GRADE_TURMA), each with
	 * the series row's NUM_FUNC. An empty list means no link.
	 */
	@Override
	public List<DataMap> existeGrade(String turma, String disciplina, Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT CURSO, CURRICULO, TURNO, DISCIPLINA, gt.ANO, gt.SEMESTRE, gt.TURMA, gt.GRADE_ID, GS.NUM_FUNC " );
		sql.append(" FROM LY_GRADE_SERIE gs ");
		sql.append(" inner join LY_GRADE_TURMA gt ");
		sql.append(" ON gs.GRADE_ID = gt.GRADE_ID ");
		sql.append(" where DISCIPLINA = :disciplina ");
		sql.append(" and TURMA = :turma ");
		sql.append(" and gt.ANO = :ano ");
		sql.append(" and gt.SEMESTRE = :semestre");

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("turma", turma);
		parametros.put("disciplina", disciplina);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		List<DataMap> resultado = repositorio.buscarSqlMap(sql.toString(), parametros);
		
		return resultado;
	
	}


	/**
	 * Teacher rows for one slot key and teacher. data_inicio and data_fim filter only when set,
	 * through the ':x is null OR' pattern. Numeric columns are put back as Long, Short and Byte.
	 */
	@Override
	public List<DataMap> listarAulasDocente(Ly_aula_docente ad) {
		
	    String sql = "SELECT NUM_FUNC, TURNO, FACULDADE, DIA_SEMANA, AULA, disciplina, TURMA, ANO,  SEMESTRE, TIPO, DATA_FIM, DATA_INICIO  " +
			         "FROM LY_AULA_DOCENTE " +
			         " WHERE  DISCIPLINA = :disciplina AND " +
                     " TURMA = :turma		 AND " +
			         " ANO = :ano			 AND " + 
			         " SEMESTRE = :semestre	 AND " +
			         " TURNO = :turno		 AND " + 
			         " FACULDADE = :faculdade AND " + 
			         " DIA_SEMANA = :diaSemana AND " + 
			         " AULA = :aula AND " +
			         " NUM_FUNC = :num_func AND " + 
			         " (:data_inicio is null OR (:data_inicio is not null AND DATA_INICIO = :data_inicio)) AND " + 
			         " (:data_fim is null OR (:data_fim is not null AND DATA_FIM = :data_fim)) ";
		
	    Map<String, Object> params = new HashMap<String, Object>();
	    params.put("disciplina", ad.getDisciplina());
	    params.put("turma", ad.getTurma());
	    params.put("ano", ad.getAno());
	    params.put("semestre", ad.getSemestre());
	    params.put("turno", ad.getTurno());
	    params.put("faculdade", ad.getFaculdade());
	    params.put("diaSemana", ad.getDia_semana());
	    params.put("aula", ad.getAula());
	    params.put("num_func", ad.getNum_func());
	    params.put("data_inicio", ad.getData_inicio());
	    params.put("data_fim", ad.getData_fim());
	    
	    List<DataMap> resultado = repositorio.buscarSqlMap(sql.toString(), params);
	    for (DataMap dataMap : resultado) {
	    	dataMap.put("NUM_FUNC", dataMap.getLong("NUM_FUNC"));
	    	dataMap.put("ANO", dataMap.getShort("ANO"));
	    	dataMap.put("SEMESTRE", dataMap.getByte("SEMESTRE"));
	    	dataMap.put("DIA_SEMANA", dataMap.getByte("DIA_SEMANA"));
	    	dataMap.put("AULA", dataMap.getShort("AULA"));

		}
	    return resultado;
	}
	    

	/**
	 * Quantity and tipo of one slot, or null when the slot does not exist.
	 */
	@Override
	public DataMap listarQuantidadeETipoAula(String turno, String faculdade, Byte dia_semana, Short aula, String disciplina, String turma, Short ano, Byte semestre){
		
		DataMap quantidadeETipoAula = new DataMap();
		   
    	DataMap parametros = new DataMap();
    	parametros.put("ano", ano);
    	parametros.put("semestre", semestre);
        parametros.put("turno", turno);
        parametros.put("unidade_fisica", faculdade);
        parametros.put("dia_semana", dia_semana);
        parametros.put("aula", aula);
        parametros.put("disciplina", disciplina);
        parametros.put("turma", turma);
        
        
        String consultaSQL = " SELECT QTDE_AULA AS qtde_aula,    TIPO AS tipo  FROM LY_HOR_AULA  "
        							  + " WHERE ANO = :ano    AND SEMESTRE = :semestre    AND TURNO = :turno    AND FACULDADE = :unidade_fisica    AND DIA_SEMANA = :dia_semana    AND AULA = :aula    AND DISCIPLINA = :disciplina    AND TURMA = :turma ";
        
        quantidadeETipoAula = repositorio.buscaResultadoUnicoSql(consultaSQL, parametros);       
        return quantidadeETipoAula;
    }

	/**
	 * Throws the 'donline.validar.horario.aula' message when the slot does not exist.
	 */
	@Override
	public void validarHorarioAula(String turno, String faculdade, Byte diaSemana, Short aula, String disciplina, String turma, Short ano, Byte semestre){

		Ly_hor_aula hora_aula = obterHorarioAula( turno, faculdade,
				                                  diaSemana, aula, 
				                                  disciplina, turma,
				                                  ano, semestre );
		
		
        if (hora_aula == null) 
        {
            throw new LyceumException(MensagemLyceum.get("donline.validar.horario.aula"));
        }
	}
	
	/**
	 * Obtém o horário de aula pela sua chave, ou null se não existir.
	 */
	@Override
	public Ly_hor_aula obterHorarioAula( String turno, String faculdade,
			                             Byte dia_semana, Short aula, 
			                             String disciplina, String turma,
			                             Short ano, Byte semestre) {

		Ly_hor_aula hora_aula = null;
		
		Ly_hor_aulaId id = new Ly_hor_aulaId(turno, faculdade, dia_semana, aula, disciplina, turma, ano, semestre);
		hora_aula = (Ly_hor_aula) repositorio.buscarPorId(id, Ly_hor_aula.class);
		
		return hora_aula;
	}
	
	
	/**
	 * Reads a teacher row by its full key after all ten fields are checked, then passes it to
	 * repositorio.detatch before returning it.
	 */
	@Override
	public Ly_aula_docente obterAulaDocentePorId(Long codDocente, String turma, String disciplina, Short ano, Byte semestre,
			Byte diaSemana, Short aula, String turno, String faculdade, Date dataInicio) {
		
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente", lyceumException);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lyceumException);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "Período", lyceumException);
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana", lyceumException);
		Validacoes.validarCampoObrigatorio(aula, "Aula", lyceumException);
		Validacoes.validarCampoObrigatorio(turno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(faculdade, "Código da Faculdade", lyceumException);
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início da Aula", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		Ly_aula_docenteId id = new Ly_aula_docenteId(
				codDocente, 
				turno, faculdade,
				diaSemana, aula,
				disciplina, turma, ano, semestre, 
				dataInicio);

		Ly_aula_docente aulaDocente = (Ly_aula_docente) repositorio.buscarPorId(id, Ly_aula_docente.class);
		repositorio.detatch(aulaDocente);
		
		return aulaDocente;
		
	}	

    /**
     * Calcula a quantidade de aula do docente.
     */
    @Override
    @EP(substitui = true)
    public BigDecimal executaEPAQuantidadeAula(Long numFunc, Short ano, Byte semestre, String disciplina, String turma,
            Date horaIni, Date horaFim, BigDecimal qtd) {

    	// Runs the A_quantidade_aula procedure with the teacher, period, class and hours. qtd goes
    	// in as p_qtde_aula, and the procedure's p_qtde_aula comes back. ano, semestre and numFunc
    	// are unboxed, so they must not be null.
    	A_quantidade_aula.Params parametrosProc = new A_quantidade_aula.Params();
    			
    	parametrosProc.setP_ano(new BigDecimal (ano.shortValue()));
    	parametrosProc.setP_semestre(new BigDecimal(semestre.byteValue()));
    	parametrosProc.setP_disciplina(disciplina);
    	parametrosProc.setP_turma(turma);
    	parametrosProc.setP_horafim_aula(horaFim);
    	parametrosProc.setP_horaini_aula(horaIni);
    	parametrosProc.setP_num_func(new BigDecimal(numFunc.longValue()));
    	
    	parametrosProc.setP_qtde_aula(qtd);

    	A_quantidade_aula.execute(repositorio, parametrosProc);
    	
    	qtd = parametrosProc.getP_qtde_aula();
    	        	
    	return qtd;
    	
	}

    @EP(substitui = true)
    public BigDecimal executaEPSDisciplinaAulasSemanais(Short ano, Byte semestre, String disciplina, String turma,
            String turno, String frequencia, BigDecimal aulasSemanais) {

    	// Same in-and-out pattern for S_disciplina_aulas_semanais, with the result rounded to two
    	// decimals using HALF_DOWN.
    	S_disciplina_aulas_semanais.Params parametrosProc = new S_disciplina_aulas_semanais.Params();

    	parametrosProc.setP_ano(new BigDecimal (ano.shortValue()));
    	parametrosProc.setP_semestre(new BigDecimal(semestre.byteValue()));
    	parametrosProc.setP_disciplina(disciplina);
    	parametrosProc.setP_turma(turma);
    	parametrosProc.setP_turno(turno);
    	parametrosProc.setP_frequencia(frequencia);
    	
    	parametrosProc.setP_qtde_aula(aulasSemanais);
    	
    	S_disciplina_aulas_semanais.execute(repositorio, parametrosProc);
    	
    	aulasSemanais = parametrosProc.getP_qtde_aula();
    	
    	return aulasSemanais.setScale(2, RoundingMode.HALF_DOWN);
	}

	
	/**
	 * Copies the transfer object into A_valida_aula_docente's parameters, runs the procedure and
	 * writes back valido and msg. A null argument is replaced by an empty object.
	 */
	@EP(substitui = true)
	public ValidaAulaDocenteTD epValidaAulaDocente(ValidaAulaDocenteTD validaAulaDocenteTD) {
		
		if(validaAulaDocenteTD == null){
			validaAulaDocenteTD = new ValidaAulaDocenteTD();
		}
		
		A_valida_aula_docente.Params paramsValidaAuldaDocente = new A_valida_aula_docente.Params();
		
		paramsValidaAuldaDocente.setP_ano(validaAulaDocenteTD.getAno());
		paramsValidaAuldaDocente.setP_aula(validaAulaDocenteTD.getAula());
		paramsValidaAuldaDocente.setP_dataini(validaAulaDocenteTD.getDataini());
		paramsValidaAuldaDocente.setP_datafim(validaAulaDocenteTD.getDatafim());
		paramsValidaAuldaDocente.setP_dia_semana(validaAulaDocenteTD.getDia_semana());
		paramsValidaAuldaDocente.setP_disciplina(validaAulaDocenteTD.getDisciplina());
		paramsValidaAuldaDocente.setP_faculdade(validaAulaDocenteTD.getFaculdade());
		paramsValidaAuldaDocente.setP_horafim_aula(validaAulaDocenteTD.getHorafim_aula());
		paramsValidaAuldaDocente.setP_horaini_aula(validaAulaDocenteTD.getHoraini_aula());
		paramsValidaAuldaDocente.setP_msg(validaAulaDocenteTD.getMsg());
		paramsValidaAuldaDocente.setP_num_func(validaAulaDocenteTD.getNum_func());
		paramsValidaAuldaDocente.setP_qtde_aula(validaAulaDocenteTD.getQtde_aula());
		paramsValidaAuldaDocente.setP_semestre(validaAulaDocenteTD.getSemestre());
		paramsValidaAuldaDocente.setP_turma(validaAulaDocenteTD.getTurma());
		paramsValidaAuldaDocente.setP_turno(validaAulaDocenteTD.getTurno());
		paramsValidaAuldaDocente.setP_valido(validaAulaDocenteTD.getValido());
		
		A_valida_aula_docente.execute(repositorio, paramsValidaAuldaDocente);
		
		validaAulaDocenteTD.setValido(paramsValidaAuldaDocente.getP_valido());
		validaAulaDocenteTD.setMsg(paramsValidaAuldaDocente.getP_msg());
		
		return validaAulaDocenteTD;
		
	}
	
	/**
	 * Runs A_valida_horario and converts the first character of p_valido with charToBoolean. A
	 * null p_valido leaves valido null.
	 */
	@EP(substitui = true)
	public ValidaHorarioTD epValidaHorario(Short ano, Byte semestre, String disciplina, String turma, Date horaIniAula, Date horaFinalAula, Byte diaSemana, String tipoAula) {
		ValidaHorarioTD validaHorarioTd = new ValidaHorarioTD();

		A_valida_horario.Params params = new A_valida_horario.Params();
		params.setP_ano(ano == null ? null : new BigDecimal(ano.shortValue()));
		params.setP_semestre(semestre == null ? null : new BigDecimal(semestre.byteValue()));
		params.setP_disciplina(disciplina);
		params.setP_turma(turma);
		params.setP_horaini_aula(horaIniAula);
		params.setP_horafim_aula(horaFinalAula);
		params.setP_dia_semana(diaSemana == null ? null : new BigDecimal(diaSemana.byteValue()));
		params.setP_tipo_aula(tipoAula);
		
		A_valida_horario.execute(repositorio, params);

		validaHorarioTd.setValido(params.getP_valido() == null ? null : Formatador.charToBoolean(params.getP_valido().charAt(0)));
		validaHorarioTd.setMsg(params.getP_msg());
		
		return validaHorarioTd;
	}
	
	/**
	 * Monta os dados da aula do docente e executa a validação pelo EP.
	 */
	private ValidaAulaDocenteTD executaEpValidaAulaDocente(String faculdade, String disciplina, Short ano, Byte semestre, String turma,
			String turno, Long numFunc, Short aula, Byte diaSemana, Date horaIniAula, Date horaFimAula, Date dataInicio,
			Date dataFim, BigDecimal qtdeAula) {
		
		// Builds the transfer object with numeric fields as BigDecimal and dates as year-month-day
		// text. validaHorario passes the class dates here as dataInicio and dataFim.
		ValidaAulaDocenteTD validaAulaDocenteTD = new ValidaAulaDocenteTD();
		validaAulaDocenteTD.setAno(ano == null ? null : new BigDecimal(ano.shortValue()));
		validaAulaDocenteTD.setAula(aula == null ? null : new BigDecimal(aula.shortValue()));
		validaAulaDocenteTD.setDataini(DataUtil.dataFormatadaParaAnoMesDia(dataInicio));
		validaAulaDocenteTD.setDatafim(DataUtil.dataFormatadaParaAnoMesDia(dataFim) );
		validaAulaDocenteTD.setDia_semana(diaSemana == null ? null : new BigDecimal(diaSemana.byteValue()));
		validaAulaDocenteTD.setDisciplina(disciplina);
		validaAulaDocenteTD.setFaculdade(faculdade);
		validaAulaDocenteTD.setHoraini_aula(horaIniAula);
		validaAulaDocenteTD.setHorafim_aula(horaFimAula);
		validaAulaDocenteTD.setNum_func(numFunc == null ? null : new BigDecimal(numFunc.longValue()));
		validaAulaDocenteTD.setQtde_aula(qtdeAula);
		validaAulaDocenteTD.setSemestre(semestre == null ? null : new BigDecimal(semestre.byteValue()));
		validaAulaDocenteTD.setTurma(turma);
		validaAulaDocenteTD.setTurno(turno);
		
		return epValidaAulaDocente(validaAulaDocenteTD);
	}  
	
	/**
	 * Each filter applies only when its value is given. The hour filters compare time parts
	 * through dbo.OBTEM_HORA and return aulas that start at or after horaIniAula and end at or
	 * before horaFimAula.
	 */
	@Override
	public List<DataMap> listarHorarioOperacional(String turno, String faculdade, Byte diaSemana, Short aula, Date horaIniAula, Date horaFimAula) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("turno", turno);
		params.put("faculdade", faculdade);
		params.put("diaSemana", diaSemana);
		params.put("aula", aula);
		params.put("horaIniAula", horaIniAula);
		params.put("horaFimAula", horaFimAula);
		
		StringBuilder query = new StringBuilder();
		query.append(" select ");
		query.append("   TURNO as turno, ");
		query.append("   FACULDADE as faculdade, ");
		query.append("   DIA_SEMANA as diaSemana, ");
		query.append("   AULA as aula, ");
		query.append("   HORAINI_AULA as horaIniAula, ");
		query.append("   HORAFIM_AULA as horaFimAula, ");
		query.append("   CURSO as curso, ");
		query.append("   CURRICULO as curriculo, ");
		query.append("   SERIE as serie, ");
		query.append("   ORDEM as ordem, ");
		query.append("   STAMP_ATUALIZACAO as stampAtualizacao, ");
		query.append("   DURACAO_AULA as duracaoAula ");
		query.append(" from ");
		query.append("   LY_HOR_OPER ");
		query.append(" where ");
		query.append("   (((:turno is not null ) AND (TURNO = :turno)) OR (:turno is null)) AND ");
		query.append("   (((:faculdade is not null ) AND (FACULDADE = :faculdade)) OR (:faculdade is null)) AND ");
		query.append("   (((:diaSemana is not null ) AND (DIA_SEMANA = :diaSemana)) OR (:diaSemana is null)) AND ");
		query.append("   (((:aula is not null ) AND (AULA = :aula)) OR (:aula is null)) AND ");
		query.append("   (((:horaIniAula is not null ) AND (dbo.OBTEM_HORA(HORAINI_AULA) >= dbo.OBTEM_HORA(:horaIniAula))) OR (:horaIniAula is null)) AND ");
		query.append("   (((:horaFimAula is not null ) AND (dbo.OBTEM_HORA(HORAFIM_AULA) <= dbo.OBTEM_HORA(:horaFimAula))) OR (:horaFimAula is null)) ");
		query.append(" ORDER BY FACULDADE, TURNO, DIA_SEMANA, HORAINI_AULA");
		

		return repositorio.buscarSqlMap(query.toString(), params);

	
	}

    /**
     * Traz uma lista de horarios de uma matricula
     *
     * @param matricula parametro de matricula
     */
    @Override
    public List<DataMap> listarHorariosDisciplinasMatricula(final DataMap matricula)
    {
        // Cria uma lista para preencher com os horarios da matricula
        List<DataMap> horariosDisciplinasMatricula = new ArrayList<>();

        // Verifica se a matricula esta matriculado
        if (matricula.getString("sit_matricula").equals("Matriculado"))
        {
            // Verifica se existe uma turma na matricula
            if (!Validacoes.ehNullOuVazio(matricula.getString("turma")))
            {
                // Only an enrolment with sit_matricula 'Matriculado' is listed. Each of turma,
                // subturma1 and subturma2 that is filled runs the same query, and its rows are
                // appended in that order.
                Map<String, Object> parametros = new HashMap<>();
                parametros.put("disciplina", matricula.getString("disciplina"));
                parametros.put("turma", matricula.getString("turma"));
                parametros.put("ano", matricula.getShort("ano"));
                parametros.put("semestre", matricula.getByte("semestre"));
                //@formatter:off
                final StringBuilder consultaSQL = new StringBuilder(" select ha.dia_semana, ha.horaini_aula, ha.horafim_aula, ha.frequencia, ");
                // Each row joins slot hours, class dates and unit, and one teacher row's dates, so
                // a slot with two teachers appears twice.
                consultaSQL.append(" t.dt_inicio as dt_inicio_turma, t.dt_fim as dt_fim_turma, t.ano, t.semestre, t.curso, t.unidade_responsavel, t.faculdade as faculdade_turma, ");
                consultaSQL.append(" ad.num_func, ad.turno, ad.faculdade, ad.aula, ad.disciplina, ad.turma, ");
                consultaSQL.append(" ha.dependencia, ad.data_inicio as data_inicio_aula, ad.data_fim as data_fim_aula ");
                consultaSQL.append(" from ly_hor_aula ha ");
                consultaSQL.append(" inner join ly_turma t ");
                consultaSQL.append(" on ha.disciplina = t.disciplina and ");
                consultaSQL.append(" t.turma = ha.turma and ");
                consultaSQL.append(" t.ano = ha.ano and ");
                consultaSQL.append(" t.semestre = ha.semestre ");
                consultaSQL.append(" inner join ly_aula_docente ad ");
                consultaSQL.append(" on ad.turno = ha.turno and ");
                consultaSQL.append(" ad.faculdade = ha.faculdade and ");
                consultaSQL.append(" ad.dia_semana = ha.dia_semana and ");
                consultaSQL.append(" ad.aula = ha.aula and ");
                consultaSQL.append(" ad.disciplina = ha.disciplina and ");
                consultaSQL.append(" ad.turma = ha.turma and ");
                consultaSQL.append(" ad.ano = ha.ano and ");
                consultaSQL.append(" ad.semestre = ha.semestre ");
                consultaSQL.append(" where ha.disciplina = :disciplina ");
                consultaSQL.append(" and ha.turma in (:turma) ");
                consultaSQL.append(" and ha.ano = :ano ");
                consultaSQL.append(" and ha.semestre = :semestre ");
                consultaSQL.append(" order by ha.disciplina, ha.turma ");

                // Altera uma lista que traz os horarios da matricula de acordo com o que foi passado por parametro
                List<DataMap> horariosAulaTurma = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
                horariosDisciplinasMatricula.addAll(horariosAulaTurma);
                //@formatter:on
            }

            if (!Validacoes.ehNullOuVazio(matricula.getString("subturma1")))
            {
                Map<String, Object> parametros = new HashMap<>();
                parametros.put("disciplina", matricula.getString("disciplina"));
                parametros.put("turma", matricula.getString("subturma1"));
                parametros.put("ano", matricula.getShort("ano"));
                parametros.put("semestre", matricula.getByte("semestre"));

                //@formatter:off
                final StringBuilder consultaSQL = new StringBuilder(" select ha.dia_semana, ha.horaini_aula, ha.horafim_aula, ha.frequencia, ");
                consultaSQL.append(" t.dt_inicio as dt_inicio_turma, t.dt_fim as dt_fim_turma, t.ano, t.semestre, t.curso, t.unidade_responsavel, t.faculdade as faculdade_turma, ");
                consultaSQL.append(" ad.num_func, ad.turno, ad.faculdade, ad.aula, ad.disciplina, ad.turma, ");
                consultaSQL.append(" ha.dependencia, ad.data_inicio as data_inicio_aula, ad.data_fim as data_fim_aula ");
                consultaSQL.append(" from ly_hor_aula ha ");
                consultaSQL.append(" inner join ly_turma t ");
                consultaSQL.append(" on ha.disciplina = t.disciplina and ");
                consultaSQL.append(" t.turma = ha.turma and ");
                consultaSQL.append(" t.ano = ha.ano and ");
                consultaSQL.append(" t.semestre = ha.semestre ");
                consultaSQL.append(" inner join ly_aula_docente ad ");
                consultaSQL.append(" on ad.turno = ha.turno and ");
                consultaSQL.append(" ad.faculdade = ha.faculdade and ");
                consultaSQL.append(" ad.dia_semana = ha.dia_semana and ");
                consultaSQL.append(" ad.aula = ha.aula and ");
                consultaSQL.append(" ad.disciplina = ha.disciplina and ");
                consultaSQL.append(" ad.turma = ha.turma and ");
                consultaSQL.append(" ad.ano = ha.ano and ");
                consultaSQL.append(" ad.semestre = ha.semestre ");
                consultaSQL.append(" where ha.disciplina = :disciplina ");
                consultaSQL.append(" and ha.turma in (:turma) ");
                consultaSQL.append(" and ha.ano = :ano ");
                consultaSQL.append(" and ha.semestre = :semestre ");
                consultaSQL.append(" order by ha.disciplina, ha.turma ");

                // Altera uma lista que traz os horarios da matricula de acordo com o que foi passado por parametro
                List<DataMap> horariosAulaSubTurma1 = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
                horariosDisciplinasMatricula.addAll(horariosAulaSubTurma1);
                //@formatter:on
            }

            if (!Validacoes.ehNullOuVazio(matricula.getString("subturma2")))
            {
                Map<String, Object> parametros = new HashMap<>();
                parametros.put("disciplina", matricula.getString("disciplina"));
                parametros.put("turma", matricula.getString("subturma2"));
                parametros.put("ano", matricula.getShort("ano"));
                parametros.put("semestre", matricula.getByte("semestre"));
                //@formatter:off
                final StringBuilder consultaSQL = new StringBuilder(" select ha.dia_semana, ha.horaini_aula, ha.horafim_aula, ha.frequencia, ");
                consultaSQL.append(" t.dt_inicio as dt_inicio_turma, t.dt_fim as dt_fim_turma, t.ano, t.semestre, t.curso, t.unidade_responsavel, t.faculdade as faculdade_turma, ");
                consultaSQL.append(" ad.num_func, ad.turno, ad.faculdade, ad.aula, ad.disciplina, ad.turma, ");
                consultaSQL.append(" ha.dependencia, ad.data_inicio as data_inicio_aula, ad.data_fim as data_fim_aula ");
                consultaSQL.append(" from ly_hor_aula ha ");
                consultaSQL.append(" inner join ly_turma t ");
                consultaSQL.append(" on ha.disciplina = t.disciplina and ");
                consultaSQL.append(" t.turma = ha.turma and ");
                consultaSQL.append(" t.ano = ha.ano and ");
                consultaSQL.append(" t.semestre = ha.semestre ");
                consultaSQL.append(" inner join ly_aula_docente ad ");
                consultaSQL.append(" on ad.turno = ha.turno and ");
                consultaSQL.append(" ad.faculdade = ha.faculdade and ");
                consultaSQL.append(" ad.dia_semana = ha.dia_semana and ");
                consultaSQL.append(" ad.aula = ha.aula and ");
                consultaSQL.append(" ad.disciplina = ha.disciplina and ");
                consultaSQL.append(" ad.turma = ha.turma and ");
                consultaSQL.append(" ad.ano = ha.ano and ");
                consultaSQL.append(" ad.semestre = ha.semestre ");
                consultaSQL.append(" where ha.disciplina = :disciplina ");
                consultaSQL.append(" and ha.turma in (:turma) ");
                consultaSQL.append(" and ha.ano = :ano ");
                consultaSQL.append(" and ha.semestre = :semestre ");
                consultaSQL.append(" order by ha.disciplina, ha.turma ");

                // Altera uma lista que traz os horarios da matricula de acordo com o que foi passado por parametro
                List<DataMap> horariosAulaSubTurma2 = repositorio.buscarSqlMap(consultaSQL.toString(), parametros);
                horariosDisciplinasMatricula.addAll(horariosAulaSubTurma2);
                //@formatter:on
            }
        }

        // Retorna uma lista de horarios da disciplina de acordo com os parametros
        return horariosDisciplinasMatricula;
    }

    /**
     * Simula a Geracao da Agenda para a Apresentacao de Conflitos de Horarios
     *
     * @param horario - Informacoes do Horario
     * @param dataInicial - Periodo Inicial
     * @param dataFinal - Periodo Final
     * @param aluno- Aluno para obter seus feriados.
     *
     * @return List<DataMap>
     */
    @Override
    @SuppressWarnings("unchecked")
    public List<DataMap> simulaGeraAgenda(final DataMap horario, Date dataInicial, Date dataFinal, String aluno)
    {
        // Define variavel de Retorno.
        List<DataMap> horariosAgendaSimulada = new ArrayList<>();
        // Builds the dates a slot would occupy between dataInicial and dataFinal, one map per
        // date, for CoincideHorario to compare. A slot that fails Horario_aula_valid ('S') gives
        // an empty list.
        DataMap horarioAgendaSimulada;

        // Define a variavel de Procedure do Banco de Dados.
        final Horario_aula_valid.Params p = new Horario_aula_valid.Params();

        // Popula a Procedure para a validacao do DataMap Recebido.
        p.setP_turno(horario.getString("turno"));
        p.setP_faculdade(horario.getString("faculdade"));
        p.setP_dia_semana(horario.getBigDecimal("dia_semana"));
        p.setP_aula(horario.getBigDecimal("aula"));
        p.setP_disciplina(horario.getString("disciplina"));
        p.setP_turma(horario.getString("turma"));
        p.setP_ano(horario.getBigDecimal("ano"));
        p.setP_semestre(horario.getBigDecimal("semestre"));

        // Executa a Procedure de Validacao.
        Horario_aula_valid.execute(repositorio, p);

        // Verifica se o Horario Recebido eh Valido.
        if (!"S".equals(p.getP_return()))
        {
            // Retorna a Lista de Horario Vazia.
            return horariosAgendaSimulada;
        }

        // Define a Frequencia do Horario e a Data Inicial Original para posterior utilizacao.
        String frequencia = horario.getString("frequencia");
        // The requested start is kept in every map as data_inicial_original, while data_inicial
        // moves with each step.
        final Date dataInicialOriginal = dataInicial;

        // Caso nao hajam Datas Especificadas.
        if (Validacoes.ehNullOuVazio(dataInicial) || Validacoes.ehNullOuVazio(dataFinal))
        {
            // Valida a Turma de Acordo com o Horario.
            final Turma_valid.Params p1 = new Turma_valid.Params();

            // Popula a Procedure de Validacao da Turma.
            p1.setP_disciplina(horario.getString("disciplina"));
            p1.setP_turma(horario.getString("turma"));
            p.setP_ano(horario.getBigDecimal("ano"));
            p.setP_semestre(horario.getBigDecimal("semestre"));

            // Executa a Procedure de Validacao.
            Turma_valid.execute(repositorio, p1);

            // Verifica se a Turma Obteve Resultado.
            if (!"S".equals(p1.getP_return()))
            {
                // Retorna a Lista de Horario Vazia.
                return horariosAgendaSimulada;
            }
        }

        // Verifica se a Frequencia veio Vazia.
        if (Validacoes.ehNullOuVazio(frequencia))
        {
            // Ajusta a Frequencia para Semanal.
            frequencia = "Semanal";
        }

        // Define Variavel com Quantidade de Dias para Acrescentar.
        int dias = 0;

        // Verifica qual a Frequencia do Horario.
        if (frequencia.toUpperCase().equals("SEMANAL"))
        {
            // Step sizes: Semanal 7 days, Quinzenal 14, 'TRÊS SEMANAS' 21, and Mensal one calendar
            // month, for which dias 30 is only a marker. An empty frequência counts as Semanal,
            // and any other value gives an empty list.
            dias = 7;
        }
        else if (frequencia.toUpperCase().equals("QUINZENAL"))
        {
            dias = 14;
        }
        else if (frequencia.toUpperCase().equals("TRÊS SEMANAS"))
        {
            dias = 21;
        }
        else if (frequencia.toUpperCase().equals("MENSAL"))
        {
            dias = 30;
        }
        else
        {
            // Uma frequencia nao reconhecida nao gera datas simuladas.
            return horariosAgendaSimulada;
        }

        // Define a Lista de Feriados do Aluno
        List<DataMap> feriadosAluno = new ArrayList<>();

        // Recebe lista de Feriados do Aluno nos Periodos Definidos.
        feriadosAluno = servicoDisciplina.obtemFeriadosDoAluno(aluno, dataInicial, dataInicial);

        // Calendario para percorrer o periodo definido validando a frequencia e o horario.
        final GregorianCalendar calendar = new GregorianCalendar(new Locale("pt", "BR"));

        // Define o Dia da Semana com Inicial Domingo.
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);

        // Define o Dia da Semana do Horario Recebido
        final BigDecimal diaSemana = horario.getBigDecimal("dia_semana");

        // Posiciona o Calendario na Data Inicial
        calendar.setTime(dataInicial);

        // Agenda a Data do Dia da Semana Correto.
        dataInicial = this.agendaDataDiaSemana(dataInicial, aluno, dias, calendar, diaSemana);

        // Define o Calendario da Data Inicial Agendada
        calendar.setTime(dataInicial);

        // Percorre o Periodo Recebido.
        while (dataInicial.before(dataFinal) || dataInicial.equals(dataFinal))
        {
            // Gera objeto que viajara na Lista de Retorno.
            horarioAgendaSimulada = new DataMap();

            // Gera os dados para comparacao.
            horarioAgendaSimulada.put("disciplina", horario.getString("disciplina"));
            horarioAgendaSimulada.put("turma", horario.getString("turma"));
            horarioAgendaSimulada.put("dia_semana", diaSemana);
            horarioAgendaSimulada.put("horaini_aula", horario.getDate("horaini_aula"));
            horarioAgendaSimulada.put("horafim_aula", horario.getDate("horafim_aula"));
            horarioAgendaSimulada.put("data_inicial_original", dataInicialOriginal);
            horarioAgendaSimulada.put("data_final", dataFinal);
            horarioAgendaSimulada.put("data_inicial", dataInicial);

            // Preenche a Lista de Retorno.
            horariosAgendaSimulada.add(horarioAgendaSimulada);

            // Verifica a Frequencia do Horario para Agendar a Proxima Data.
            if (dias == 30)
            {
                // Agenda o Proximo Mes da Data.
                calendar.add(Calendar.MONTH, 1);
                dataInicial = calendar.getTime();
            }
            else
            {
                // Agenda a Proxima Data de Acordo com a Frequencia.
                calendar.add(Calendar.DAY_OF_MONTH, dias);
                // Example: a Quinzenal slot on day 2 with a range starting on a Wednesday. The
                // first date is the following Monday, then every 14 days. Each date that is a
                // holiday for the student is pushed a further 14 days.
                dataInicial = calendar.getTime();
            }

            // Novamente Valida a Data a se Agendar com Base em Feriados.
            dataInicial = this.agendaDataDiaSemana(dataInicial, aluno, dias, calendar, diaSemana);

            // Define a Data Agendada como Calendário.
            calendar.setTime(dataInicial);
        }

        // Retorna a Lista de Horarios Simulados.
        return horariosAgendaSimulada;
    }

    /**
     * Metodo auxiliar para agendar a Data Correta com Base no Dia da Semana
     */
    @SuppressWarnings("unchecked")
    private Date agendaDataDiaSemana(Date dataInicial, String aluno, final int dias,
            final GregorianCalendar calendar, final BigDecimal diaSemana)
    {
        // Agenda a Primeira Data de Acordo com o Dia da Semana.
        while (!diaSemana.equals(new BigDecimal(calendar.get(Calendar.DAY_OF_WEEK))))
        {
            // Agenda o Proximo Dia a Analisar.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            // Moves the calendar one day at a time until its DAY_OF_WEEK (1 Sunday to 7 Saturday)
            // equals diaSemana; a date already on that weekday stays.
            dataInicial = calendar.getTime();
        }

        // Valida a Data a se Agendar com Base em Feriados.
        while (servicoDisciplina.obtemFeriadosDoAluno(aluno, dataInicial, dataInicial).size() > 0)
        {
            // Verifica a Frequencia do Horario para Agendar a Proxima Data.
            if (dias == 30)
            {
                // Agenda o Proximo Mes da Data.
                calendar.add(Calendar.MONTH, 1);
                // A date that is a holiday for the student is pushed by a whole step (a month for
                // Mensal), so day-based steps keep the weekday.
                dataInicial = calendar.getTime();
            }
            else
            {
                // Agenda a Proxima Semana de Acordo com a Frequencia.
                calendar.add(Calendar.DAY_OF_MONTH, dias);
                dataInicial = calendar.getTime();
            }
        }

        // Retorna a Data Agendada.
        return dataInicial;
    }

    /**
     * Verifica se existe uma turma informada no horario de aulas
     *
     * @param turma - Recebe os dados de uma turma
     *
     * @return True - Caso exista ou False - caso nao exista
     */
    @Override
    public Boolean existeHoraAula(final String disciplina, final String turma, final Short ano, final Byte semestre)
    {
        // Validar Turma
        Validacoes.validarCampoObrigatorio(turma, "Código da Turma");
        // Validar Disciplina
        Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina");
        // Validar Ano
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        // Validar Semestre
        Validacoes.validarCampoObrigatorio(semestre, "Semestre");

        // Consulta SQL da turma
        // @formatter:off
        final String sql =
            "select ha.turma from ly_hor_aula ha  inner join ly_turma t  on t.turma = ha.turma and  t.disciplina = ha.disciplina and  t.ano = ha.ano and  t.semestre = ha.semestre and  t.turno = ha.turno and  t.faculdade = ha.faculdade  Where t.disciplina = :disciplina  AND" + " t.turma = :turma  AND t.ano = :ano  AND t.semestre = :semestre ";

        // Cria os Parametros para Consulta
        final Map<String, Object> params = new HashMap<>();
        // The join also requires the slot's turno and faculdade to equal the class's own, so slots
        // stored under another turno or faculdade are not found.
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("ano", ano);
        params.put("semestre", semestre);
        // @formatter:on

        // Recebe o retorno pela consulta
        return repositorio.existeRegistroSql(sql, params);
    }

    /**
     * Verifica se o Horario Gerado para os Dados Informados Coincide com Algum Outro Horario
     *
     * @Param horariosSimulaGeraAgenda - Lista de Horarios a Verificar
     * @Param disciplina - Disciplina Informada
     * @Param turma - Turma Informada
     * @return String - Com a Disciplina e a(s) Turma(s) que Coincidiram
     */
    @Override
    public String CoincideHorario(List<DataMap> horariosSimulaGeraAgenda, String disciplina, String turma)
    {
        // Definicao de Variaveis Auxiliares de Controle.
        String retorno = "";
        // Splits the list into the entries of the given disciplina and turma (case-insensitive)
        // and the rest, removing those entries from the caller's list. It then looks for a pair on
        // the same day with overlapping hours, overlapping original ranges and the same simulated
        // date. Returns 'disc / turma e disc / turma' for the first pair, or an empty string.
        List<DataMap> horariosAux = new ArrayList<>();

        // Percorre todos os Horarios Agendados.
        for (DataMap horario : horariosSimulaGeraAgenda)
        {
            // Verifica se o Horario a Ser Analisado Eh Igual ao Horario do Loop de Analise.
            if (horario.getString("disciplina").toUpperCase().equals(disciplina.toUpperCase())
                    && horario.getString("turma").toUpperCase().equals(turma.toUpperCase()))
            {
                // Adiciona a Lista Auxiliar.
                horariosAux.add(horario);
            }
        }

        // Remove da Lista de Horarios, Todos Aqueles que Coincidem com os que Estao Sendo Analisados.
        horariosSimulaGeraAgenda.removeAll(horariosAux);

        // Percorre todos os Horarios Agendados.
        for (final DataMap horario : horariosSimulaGeraAgenda)
        {
            // Percorre todos os Horarios Coincidentes.
            for (final DataMap horarioAux : horariosAux)
            {
                // Verifica se o Dia da Semana eh o Mesmo.
                if (horario.getBigDecimal("dia_semana").equals(horarioAux.getBigDecimal("dia_semana")))
                {
                    // Verifica se os Horarios das Aulas se Chocam.
                    if ((horario.getDate("horaini_aula").before(horarioAux.getDate("horafim_aula")))
                            && (horario.getDate("horafim_aula").after(horarioAux.getDate("horaini_aula"))))
                    {
                        // Verifica se as Datas Sao as Mesmas.
                        if ((horario.getDate("data_inicial_original").before(horarioAux.getDate("data_final"))
                                || horario.getDate("data_inicial_original")
                                        .equals(horarioAux.getDate("data_final")))
                                && (horario.getDate("data_final")
                                        .after(horarioAux.getDate("data_inicial_original"))
                                        || horario.getDate("data_final")
                                                .equals(horarioAux.getDate("data_inicial_original")))
                                && horario.getDate("data_inicial")
                                        .equals(horarioAux.getDate("data_inicial")))
                        {
                            // Cria o Objeto de Retorno.
                            retorno = new StringBuilder(String.valueOf(horarioAux.getString("disciplina")))
                                    .append(" / ").append(horarioAux.getString("turma")).append(" e ")
                                    .append(horario.getString("disciplina")).append(" / ")
                                    .append(horario.getString("turma")).toString();

                            // Retorna o Resultado.
                            return retorno;
                        }
                        // Verifica se o Inicio da Data Inicial de um Horario, eh Anterior a do Outro.
                        else if (horario.getDate("data_inicial").before(horarioAux.getDate("data_inicial")))
                        {
                            // Retorna para o Loop Externo com o Horario Atual.
                            break;
                        }
                    }
                }
            }
        }

        // Retorna o Resultado.
        return retorno;
    }

    /**
     * Number of operational aulas per weekday for a faculdade and turno, highest day code first.
     */
    @Override
    public List<DataMap> listarQuantidadeAulasPorDiaSemana(final String codTurno, final String codFaculdade)
    {

        // Validar Turno
        Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno");
        // Validar Faculdade
        Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");

        final String consulta = "SELECT COUNT(AULA) as total_aulas, DIA_SEMANA as dia_semana FROM LY_HOR_OPER WHERE "
                + "FACULDADE = :codFaculdade AND TURNO = :codTurno GROUP BY DIA_SEMANA ORDER BY DIA_SEMANA DESC ";

        final Map<String, Object> params = new HashMap<>();
        params.put("codTurno", codTurno);
        params.put("codFaculdade", codFaculdade);

        return repositorio.buscarSqlMap(consulta, params);
    }

    /**
     * Operational aulas of one day with their hours, in aula order.
     */
    @Override
    public List<DataMap> listarAulasPorDiaSemana(String codTurno, String codFaculdade, Byte diaSemana)
    {

        // Validar Turno
        Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno");
        // Validar Faculdade
        Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
        // Validar Dia da Semana
        Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");

        final String consulta = "SELECT AULA as aula, HORAINI_AULA as horaini_aula, HORAFIM_AULA as horafim_aula FROM LY_HOR_OPER "
                + "WHERE FACULDADE = :codFaculdade AND TURNO = :codTurno AND DIA_SEMANA = :diaSemana ORDER BY AULA ASC ";

        final Map<String, Object> params = new HashMap<>();
        params.put("codTurno", codTurno);
        params.put("codFaculdade", codFaculdade);
        params.put("diaSemana", diaSemana);

        return repositorio.buscarSqlMap(consulta, params);
    }

    /**
     * Distinct teachers with rows at one slot key, whatever the start date.
     */
    @Override
    public List<DataMap> listarAulasDocenteNoMesmoHorarioAula(
            final String codTurno,
            final String codFaculdade,
            final Byte diaSemana,
            final Short aula,
            final String codDisciplina,
            final String codTurma,
            final Short ano,
            final Byte periodo)
    {

        // Validar Turno
        Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno");
        // Validar Faculdade
        Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
        // Validar Dia da Semana
        Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
        // Validar aula
        Validacoes.validarCampoObrigatorio(aula, "Aula");
        // Validar Disciplina
        Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
        // Validar Turma
        Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
        // Validar ano
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        // Validar período
        Validacoes.validarCampoObrigatorio(periodo, "Período");

        final String consulta = "SELECT DISTINCT ad.NUM_FUNC as num_func FROM LY_AULA_DOCENTE ad WHERE " + "    ad.TURNO = :codTurno AND "
                + "ad.FACULDADE = :codFaculdade AND " + "ad.DISCIPLINA = :codDisciplina AND "
                + "ad.TURMA = :codTurma AND " + "ad.ANO = :ano AND " + "ad.SEMESTRE = :periodo AND "
                + "ad.DIA_SEMANA = :diaSemana AND " + "ad.AULA = :aula ";

        final Map<String, Object> params = new HashMap<>();
        params.put("codTurno", codTurno);
        params.put("codFaculdade", codFaculdade);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("diaSemana", diaSemana);
        params.put("aula", aula);

        return repositorio.buscarSqlMap(consulta, params);

    }

    /**
     * Distinct faculdade, teacher, turno and start of the teacher rows that have a slot. 'WHERE 1
     * = 1' lets each given filter begin with AND; with every argument null the list is unfiltered.
     */
    @Override
    public List<DataMap> listarAulasDocenteDaTurma(
            final Short ano,
            final Byte periodo,
            final String codDisciplina,
            final String codTurma,
            final Byte diaSemana,
            final Short aula)
    {

        final StringBuilder consulta = new StringBuilder("SELECT DISTINCT ad.FACULDADE as faculdade, ad.NUM_FUNC as num_func, ad.TURNO as turno, ad.DATA_INICIO as data_inicio ");
        consulta.append("FROM LY_AULA_DOCENTE ad ");
        consulta.append("INNER JOIN LY_HOR_AULA ha ");
        consulta.append("ON ha.FACULDADE = ad.FACULDADE ");
        consulta.append("AND ha.TURNO = ad.TURNO ");
        consulta.append("AND ha.DISCIPLINA = ad.DISCIPLINA ");
        consulta.append("AND ha.TURMA = ad.TURMA ");
        consulta.append("AND ha.ANO = ad.ANO ");
        consulta.append("AND ha.SEMESTRE = ad.SEMESTRE ");
        consulta.append("AND ha.DIA_SEMANA = ad.DIA_SEMANA ");
        consulta.append("AND ha.AULA = ad.AULA ");

        final Map<String, Object> pars = new HashMap<>();

        if (ano == null && periodo == null && codDisciplina == null && codTurma == null && diaSemana == null && aula == null)
        {
            return repositorio.buscarSqlMap(consulta.toString());
        }

        consulta.append("WHERE 1 = 1 ");

        if (ano != null)
        {
            consulta.append("AND ad.ANO = :ano ");
            pars.put("ano", ano);
        }
        if (periodo != null)
        {
            consulta.append("AND ad.SEMESTRE = :periodo ");
            pars.put("periodo", periodo);
        }
        if (codDisciplina != null)
        {
            consulta.append("AND ad.DISCIPLINA = :codDisciplina ");
            pars.put("codDisciplina", codDisciplina);
        }
        if (codTurma != null)
        {
            consulta.append("AND ad.TURMA = :codTurma ");
            pars.put("codTurma", codTurma);
        }
        if (diaSemana != null)
        {
            consulta.append("AND ad.DIA_SEMANA = :diaSemana ");
            pars.put("diaSemana", diaSemana);
        }
        if (aula != null)
        {
            consulta.append("AND ad.AULA = :aula ");
            pars.put("aula", aula);
        }

        return repositorio.buscarSqlMap(consulta.toString(), pars);

    }

    /**
     * True when some teacher row belongs to a class linked to the series grid gradeId.
     */
    @Override
    public boolean existeAulaDocenteNaTurmaSerie(final Long gradeId)
    {

        final String consulta = "SELECT 1 FROM LY_AULA_DOCENTE ad " + "       INNER JOIN LY_GRADE_TURMA gt ON gt.ANO = ad.ANO "
                + "                                   AND gt.SEMESTRE = ad.SEMESTRE "
                + "                                   AND gt.DISCIPLINA = ad.DISCIPLINA "
                + "                                   AND gt.TURMA = ad.TURMA "
                + "       INNER JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID "
                + "       WHERE gs.GRADE_ID = :gradeId ";

        final Map<String, Object> params = new HashMap<>();
        params.put("gradeId", gradeId);

        return repositorio.existeRegistroSql(consulta, params);
    }

    /**
     * True when the class has any teacher row.
     */
    @Override
    public boolean existeAulaDocenteNaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma)
    {

        final String consulta = "SELECT 1 FROM LY_AULA_DOCENTE ad " + "       WHERE ad.ANO = :ano "
                + "         AND ad.SEMESTRE = :periodo " + "         AND ad.DISCIPLINA = :codDisciplina "
                + "         AND ad.TURMA = :codTurma ";

        final Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);

        return repositorio.existeRegistroSql(consulta, params);
    }

    /**
     * All columns of the class's teacher rows that have a matching slot row.
     */
    @Override
    public List<DataMap> listarAulasDocenteDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma)
    {
        final String consulta = "SELECT A.* FROM LY_HOR_AULA H, LY_AULA_DOCENTE A "
                + "Where A.Turno = H.Turno " + "   AND A.FACULDADE = H.FACULDADE"
                + "   AND A.DIA_SEMANA = H.DIA_SEMANA" + "   AND A.AULA = H.AULA"
                + "   AND A.DISCIPLINA = H.DISCIPLINA" + "   AND A.TURMA = H.TURMA"
                + "   AND A.ANO = H.ANO" + "   AND A.SEMESTRE = H.SEMESTRE" + "   AND H.DISCIPLINA = :codDisciplina"
                + "   AND H.TURMA = :codTurma" + "   AND H.ANO = :ano" + "   AND H.SEMESTRE = :periodo ";

        final Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);

        return repositorio.buscarSqlMap(consulta, params);

    }

    @Override
    public Date verificaAulaCumprida(Short ano, Byte periodo, String codDisciplina, String codTurma, Date dataIni, Date dataFim, Long codDocente, String codDependencia, Short aula, Byte diaSemana) {
        // Returns the date of a completed agenda row (evento_cump 'S') after dataIni and up to
        // dataFim, with optional teacher, dependência, aula and day filters, ordered by date.
        // Returns null for an associated child class or when none is found. A class not found is
        // looked up as a child with an empty faculdade.
        Ly_turma lyTurmaFilha = servicoTurmaDAO.obterTurma(ano, periodo, codDisciplina, codTurma);
        DataMap turmaFilha = verificaTurmaFilhaEAssociada(codDisciplina, codTurma, lyTurmaFilha == null ? "" : lyTurmaFilha.getFaculdade(), ano, periodo);

        String turmaMae = turmaFilha == null ? null : turmaFilha.getString("turma_mae");

        if (!Validacoes.ehNullOuVazio(turmaMae)) {
            return null;
        }

        Map<String, Object> params = new HashMap<String, Object>();

        String consulta = "select data from ly_agenda  "
                + "where disciplina = :codDisciplina  "
                + "and turma = :codTurma  "
                + "and ano = :ano  "
                + "and semestre = :periodo  "
                + "and evento_cump = 'S'  "
                + "and data > :dataIni  "
                + "and data <= :dataFim ";

        if (!Validacoes.ehNullOuVazio(codDocente)) {
            consulta += " and num_func = :codDocente  ";
            params.put("codDocente", codDocente);
        }

        if (!Validacoes.ehNullOuVazio(codDependencia)) {
            consulta += " and dependencia = :codDependencia  ";
            params.put("codDependencia", codDependencia);
        }

        if (!Validacoes.ehNullOuVazio(aula)) {
            consulta += " and aula = :aula  ";
            params.put("aula", aula);
        }

        if (!Validacoes.ehNullOuVazio(diaSemana)) {
            consulta += " and dia_semana = :diaSemana  ";
            params.put("diaSemana", diaSemana);
        }

        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("dataIni", dataIni);
        params.put("dataFim", dataFim);

        consulta += " order by data ";

        DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, params);

        return itemMap == null ? null : itemMap.getDate("data");
    }

    @Override
    public List<DataMap> listarColunasCabecalhoHorariosDaTurmaSerie(Long gradeId) {
        // Column definitions for the series timetable grid: a read-only Horário column, one
        // editable column per day from Monday to Sunday, and hidden grade_id, horaini_aula,
        // horafim_aula and aula columns. The dataIndex values match the aliases of
        // listarHorariosAulaDaTurmaSerieParaGradeHorarios.
        List<DataMap> listaCabecalhosMap = new ArrayList<DataMap>();

        DataMap item01Map = new DataMap();
        item01Map.put("id", "horario");
        item01Map.put("dataIndex", "horario");
        item01Map.put("titulo", "Horário");
        item01Map.put("readOnly", Boolean.TRUE);
        item01Map.put("width", 125);
        listaCabecalhosMap.add(item01Map);

        DataMap item02Map = new DataMap();
        item02Map.put("id", "segunda");
        item02Map.put("dataIndex", "segunda");
        item02Map.put("titulo", "Segunda");
        item02Map.put("readOnly", Boolean.FALSE);
        item02Map.put("width", 125);
        listaCabecalhosMap.add(item02Map);

        DataMap item03Map = new DataMap();
        item03Map.put("id", "terca");
        item03Map.put("dataIndex", "terca");
        item03Map.put("titulo", "Terça");
        item03Map.put("readOnly", Boolean.FALSE);
        item03Map.put("width", 125);
        listaCabecalhosMap.add(item03Map);

        DataMap item04Map = new DataMap();
        item04Map.put("id", "quarta");
        item04Map.put("dataIndex", "quarta");
        item04Map.put("titulo", "Quarta");
        item04Map.put("readOnly", Boolean.FALSE);
        item04Map.put("width", 125);
        listaCabecalhosMap.add(item04Map);

        DataMap item05Map = new DataMap();
        item05Map.put("id", "quinta");
        item05Map.put("dataIndex", "quinta");
        item05Map.put("titulo", "Quinta");
        item05Map.put("readOnly", Boolean.FALSE);
        item05Map.put("width", 125);
        listaCabecalhosMap.add(item05Map);

        DataMap item06Map = new DataMap();
        item06Map.put("id", "sexta");
        item06Map.put("dataIndex", "sexta");
        item06Map.put("titulo", "Sexta");
        item06Map.put("readOnly", Boolean.FALSE);
        item06Map.put("width", 125);
        listaCabecalhosMap.add(item06Map);

        DataMap item07Map = new DataMap();
        item07Map.put("id", "sabado");
        item07Map.put("dataIndex", "sabado");
        item07Map.put("titulo", "Sábado");
        item07Map.put("readOnly", Boolean.FALSE);
        item07Map.put("width", 125);
        listaCabecalhosMap.add(item07Map);

        DataMap domingo = new DataMap();
        domingo.put("id", "domingo");
        domingo.put("dataIndex", "domingo");
        domingo.put("titulo", "Domingo");
        domingo.put("readOnly", Boolean.FALSE);
        domingo.put("width", 125);
        listaCabecalhosMap.add(domingo);

        DataMap hidden01Map = new DataMap();
        hidden01Map.put("id", "grade_id");
        hidden01Map.put("dataIndex", "grade_id");
        hidden01Map.put("dataType", "NUMBER");
        hidden01Map.put("titulo", "");
        hidden01Map.put("readOnly", Boolean.TRUE);
        hidden01Map.put("hidden", Boolean.TRUE);
        hidden01Map.put("width", 0);
        listaCabecalhosMap.add(hidden01Map);

        DataMap hidden02Map = new DataMap();
        hidden02Map.put("id", "horaini_aula");
        hidden02Map.put("dataIndex", "horaini_aula");
        hidden02Map.put("titulo", "");
        hidden02Map.put("readOnly", Boolean.TRUE);
        hidden02Map.put("hidden", Boolean.TRUE);
        hidden02Map.put("width", 0);
        listaCabecalhosMap.add(hidden02Map);

        DataMap hidden03Map = new DataMap();
        hidden03Map.put("id", "horafim_aula");
        hidden03Map.put("dataIndex", "horafim_aula");
        hidden03Map.put("titulo", "");
        hidden03Map.put("readOnly", Boolean.TRUE);
        hidden03Map.put("hidden", Boolean.TRUE);
        hidden03Map.put("width", 0);
        listaCabecalhosMap.add(hidden03Map);

        DataMap hidden04Map = new DataMap();
        hidden04Map.put("id", "aula");
        hidden04Map.put("dataIndex", "aula");
        hidden04Map.put("dataType", "NUMBER");
        hidden04Map.put("titulo", "");
        hidden04Map.put("readOnly", Boolean.TRUE);
        hidden04Map.put("hidden", Boolean.TRUE);
        hidden04Map.put("width", 0);
        listaCabecalhosMap.add(hidden04Map);

        return listaCabecalhosMap;
    }

    @Override
    @Transactional
    public List<DataMap> listarHorariosDaTurmaSerie(Long gradeId) {

        // Operational hours of the grid's faculdade and turno, with horario built as 'HH:MM -
        // HH:MM' from CONVERT style 108 cut to five characters.
        String consulta = "SELECT DISTINCT "
                + "    ho.HORAINI_AULA, "
                + "    ho.HORAFIM_AULA, "
                + "    ho.AULA, "
                + "    CONVERT(varchar(5), ho.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho.HORAFIM_AULA, 108) as horario "
                + "FROM LY_HOR_OPER ho "
                + "INNER JOIN LY_GRADE_SERIE gs ON gs.FACULDADE = ho.FACULDADE AND gs.TURNO = ho.TURNO "
                + "WHERE gs.GRADE_ID = :gradeId "
                + "ORDER BY ho.HORAINI_AULA, ho.AULA ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("gradeId", gradeId);

        return repositorio.buscarSqlMap(consulta, params);
    }

    @Override
    @Transactional
    public List<DataMap> listarHorariosAulaDaTurmaSerieParaGradeHorarios(Long gradeId) {

        // One row per operational aula of the grid (x), with one column per weekday holding the
        // discipline placed there. y2–y7 read DIA_SEMANA 2–7 as segunda to sábado, and y8 reads 1
        // as domingo. horario pads the aula to two digits: aula 3 at 08:00–08:50 gives '03 - 08:00
        // - 08:50'.
        String consulta = "SELECT x.*, "
                + "       y2.DISCIPLINA as segunda, "
                + "       y3.DISCIPLINA as terca, "
                + "       y4.DISCIPLINA as quarta, "
                + "       y5.DISCIPLINA as quinta, "
                + "       y6.DISCIPLINA as sexta, "
                + "       y7.DISCIPLINA as sabado, "
                + "       y8.DISCIPLINA as domingo "
                + "FROM ("
                + "   SELECT DISTINCT "
                + "    gs.GRADE_ID as grade_id, "
                + "    ho.HORAINI_AULA as horaini_aula, "
                + "    ho.HORAFIM_AULA as horafim_aula, "
                + "    ho.AULA as aula,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho.AULA), 2) + ' - ' + CONVERT(varchar(5), ho.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho.HORAFIM_AULA, 108) as horario"
                + "   FROM LY_HOR_OPER ho"
                + "   INNER JOIN LY_GRADE_SERIE gs ON gs.FACULDADE = ho.FACULDADE AND gs.TURNO = ho.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt ON gt.GRADE_ID = gs.GRADE_ID"
                + "   WHERE gs.GRADE_ID = :gradeId"
                + "  ) x "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                          AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                          AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                           AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "   WHERE ho1.DIA_SEMANA = 2 AND gs1.GRADE_ID = :gradeId "
                + ") y2 ON x.AULA = y2.AULA AND x.HORAINI_AULA = y2.HORAINI_AULA AND x.HORAFIM_AULA = y2.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                          AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                          AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                           AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "   WHERE ho1.DIA_SEMANA = 3 AND gs1.GRADE_ID = :gradeId "
                + ") y3 ON x.AULA = y3.AULA AND x.HORAINI_AULA = y3.HORAINI_AULA AND x.HORAFIM_AULA = y3.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                          AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                          AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                           AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "   WHERE ho1.DIA_SEMANA = 4 AND gs1.GRADE_ID = :gradeId "
                + ") y4 ON x.AULA = y4.AULA AND x.HORAINI_AULA = y4.HORAINI_AULA AND x.HORAFIM_AULA = y4.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                 AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "   WHERE ho1.DIA_SEMANA = 5 AND gs1.GRADE_ID = :gradeId "
                + ") y5 ON x.AULA = y5.AULA AND x.HORAINI_AULA = y5.HORAINI_AULA AND x.HORAFIM_AULA = y5.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                 AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "   WHERE ho1.DIA_SEMANA = 6 AND gs1.GRADE_ID = :gradeId "
                + ") y6 ON x.AULA = y6.AULA AND x.HORAINI_AULA = y6.HORAINI_AULA AND x.HORAFIM_AULA = y6.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                 AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "    WHERE ho1.DIA_SEMANA = 7 AND gs1.GRADE_ID = :gradeId "
                + ") y7 ON x.AULA = y7.AULA AND x.HORAINI_AULA = y7.HORAINI_AULA AND x.HORAFIM_AULA = y7.HORAFIM_AULA "
                + "LEFT JOIN ("
                + "   SELECT DISTINCT "
                + "    ho1.HORAINI_AULA, "
                + "    ho1.HORAFIM_AULA, "
                + "    ho1.AULA,  "
                + "    RIGHT('00' +CONVERT(varchar(2), ho1.AULA), 2) + ' - ' + CONVERT(varchar(5), ho1.HORAINI_AULA, 108) + ' - ' + CONVERT(varchar(5), ho1.HORAFIM_AULA, 108) as horario, "
                + "    ha.DISCIPLINA "
                + "   FROM LY_HOR_OPER ho1"
                + "   INNER JOIN LY_GRADE_SERIE gs1 ON gs1.FACULDADE = ho1.FACULDADE AND gs1.TURNO = ho1.TURNO"
                + "   INNER JOIN LY_GRADE_TURMA gt1 ON gt1.GRADE_ID = gs1.GRADE_ID"
                + "   INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ho1.TURNO AND ha.FACULDADE = ho1.FACULDADE"
                + "                AND ha.DIA_SEMANA = ho1.DIA_SEMANA AND ha.AULA = ho1.AULA"
                + "                AND ha.ANO = gt1.ANO AND ha.SEMESTRE = gt1.SEMESTRE"
                + "                 AND ha.DISCIPLINA = gt1.DISCIPLINA AND ha.TURMA = gt1.TURMA"
                + "    WHERE ho1.DIA_SEMANA = 1 AND gs1.GRADE_ID = :gradeId "
                + ") y8 ON x.AULA = y8.AULA AND x.HORAINI_AULA = y8.HORAINI_AULA AND x.HORAFIM_AULA = y8.HORAFIM_AULA "
                + "ORDER BY x.horario ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("gradeId", gradeId);

        return repositorio.buscarSqlMap(consulta, params);
    }

    @Transactional
    @Override
    public void manterHorariosDaTurmaSerie(Long gradeId
                                         , String codDisciplina
                                         , Short aula
                                         , Byte diaSemana
                                         , String codDisciplinaOld
                                         , String codUsuario
                                         , Date horaIni
                                         , Date horaFim)
    {
        // Applies one grid cell edit for a series grid. The old and new disciplines decide between
        // inserting, replacing and clearing the slot of the class teaching that discipline.
        // '(Vazio)' means cleared; with neither an old nor a new discipline nothing happens.
        // codDisciplina is dereferenced, so it must not be null.
        if (codDisciplina.equals("(Vazio)"))
        {
            codDisciplina = null;
        }

        if (codDisciplinaOld == null && codDisciplina == null)
        {
            return;
        }

        // recupera turma da grade serie
        List<DataMap> listaTurmasMap = this.servicoGradeSerieDAO.listarTurmasDaGradeSerieSecretariaParaHorarios(gradeId, codDisciplina);
        Validacoes.validarObjetoNuloOuVazio(listaTurmasMap, "TACDT016DImpl.nao.existem.turmas.para.grade.serie", new Object[] { gradeId });
        // The first class listed for the grid and discipline supplies period, class, faculdade,
        // dependência, turno, teacher and lesson dates.
        DataMap turmaMap = listaTurmasMap.get(0);
        Short ano = turmaMap.getShort("ANO");
        Byte periodo = turmaMap.getByte("SEMESTRE");
        String codTurma = turmaMap.getString("TURMA");
        String codFaculdade = turmaMap.getString("FACULDADE");
        String codDependencia = turmaMap.getString("DEPENDENCIA");
        String codTurno = turmaMap.getString("TURNO");
        Long codDocente = turmaMap.getLong("NUM_FUNC");
        Date dataInicio = turmaMap.getDate("dt_inicio_aula");

        // verifica se existe o horario operacional da aula selecionada
        if (!this.servicoHorOperDAO.existeHorario(codFaculdade, codTurno, diaSemana, aula, horaIni, horaFim))
        {
            // The chosen aula and hours must exist as an operational hour on that day.
            throw new LyceumException("Não existe o horário operacional Aula: " + aula + " / " + DataUtil.horarioFormatadoData(horaIni) + " - " + DataUtil.horarioFormatadoData(horaFim) + " selecionado no dia da semana " + DataUtil.converteDiaByteDiaString(diaSemana) + ".");
        }

        // Popula novo objeto de horario (regra de Business Object)
        Ly_hor_aula ha = new Ly_hor_aula();
        ha.setAno(ano);
        ha.setSemestre(periodo);
        ha.setDisciplina(codDisciplina);
        ha.setTurma(codTurma);
        ha.setAula(aula);
        ha.setDia_semana(diaSemana);
        ha.setDependencia(codDependencia);
        ha.setFaculdade(codFaculdade);
        ha.setTurno(codTurno);
        // Grid slots are always weekly. tipo and quantity stay null, so the inserts fill in the
        // defaults.
        ha.setFrequencia("Semanal");
        ha.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ha.setTipo(null);
        ha.setQtde_aula(null);

        //  Popula o novo objeto dos dados do docente, data, tipo de tutoria do docente (regra de Business Object)
        Ly_aula_docente ad = new Ly_aula_docente();
        ad.setAno(ano);
        ad.setSemestre(periodo);
        ad.setDisciplina(codDisciplina);
        ad.setTurma(codTurma);
        ad.setAula(aula);
        ad.setDia_semana(diaSemana);
        ad.setFaculdade(codFaculdade);
        ad.setTurno(codTurno);
        ad.setNum_func(codDocente);
        ad.setData_inicio(dataInicio);
        ad.setData_fim(turmaMap.getDate("dt_fim_aula"));
        ad.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ad.setTipo(null);
        ad.setTipo_docente(null);
        ad.setTipo_tutoria(null);

        if (codDisciplinaOld == null) // sem disciplina antiga: apenas cadastra o horario novo
        {
            // Inserted with every conflict override off and agenda generation on.
            this.cadastrarHorariosTurma(ha, ad, codUsuario, false, false, false, false, true, null);
        }
        else
        {
            // recupera turma antiga da grade serie
            List<DataMap> listaTurmasOldMap = this.servicoGradeSerieDAO.listarTurmasDaGradeSerieSecretariaParaHorarios(gradeId, codDisciplinaOld);
            Validacoes.validarObjetoNuloOuVazio(listaTurmasOldMap, "TACDT016DImpl.nao.existem.turmas.para.grade.serie", new Object[] { gradeId });
            DataMap turmaOldMap = listaTurmasOldMap.get(0);

            Short anoOld = turmaOldMap.getShort("ANO");
            Byte periodoOld = turmaOldMap.getByte("SEMESTRE");
            String codTurmaOld = turmaOldMap.getString("TURMA");
            String codFaculdadeOld = turmaOldMap.getString("FACULDADE");
            String codDependenciaOld = turmaOldMap.getString("DEPENDENCIA");
            String codTurnoOld = turmaOldMap.getString("TURNO");
            Long codDocenteOld = turmaOldMap.getLong("NUM_FUNC");
            Date dataInicioOld = turmaOldMap.getDate("dt_inicio_aula");

            // Whether the old class's teacher row exists at this cell decides the path. Without
            // it, only the old slot is deleted, and the new one is inserted with every override
            // on.
            boolean existeAulaDocenteOld = this.repositorio.existeId(new Ly_aula_docenteId(codDocenteOld, codTurnoOld, codFaculdadeOld, diaSemana, aula, codDisciplinaOld, codTurmaOld, anoOld, periodoOld, dataInicioOld),
                                                                     Ly_aula_docente.class);

            if (!existeAulaDocenteOld)
            {
                // Popula o objeto da aula antiga para a remoção (regra de Business Objetc)
                Ly_hor_aula haOld = new Ly_hor_aula();
                haOld.setAula(aula);
                haOld.setDia_semana(diaSemana);
                haOld.setAno(anoOld);
                haOld.setSemestre(periodoOld);
                haOld.setTurma(codTurmaOld);
                haOld.setFaculdade(codFaculdadeOld);
                haOld.setTurno(codTurnoOld);
                haOld.setDisciplina(codDisciplinaOld);
                this.removerHorAula(haOld);
                this.cadastrarHorariosTurma(ha, ad, codUsuario, true, true, true, true, true, null);

            }
            else
            {
                // Replace: the old slot and its agenda are removed, then the new one is inserted
                // with every override on and agenda generation off.
                if (codDisciplinaOld != null && codDisciplina != null) // se disciplina antiga e nova != Vazio
                {
                    // Popula o objeto da aula antiga e da aula docente para a remoção (regra de Business Objetc)
                    Ly_hor_aula haOld = new Ly_hor_aula();
                    haOld.setAula(aula);
                    haOld.setDia_semana(diaSemana);
                    haOld.setAno(anoOld);
                    haOld.setSemestre(periodoOld);
                    haOld.setTurma(codTurmaOld);
                    haOld.setFaculdade(codFaculdadeOld);
                    haOld.setTurno(codTurnoOld);
                    haOld.setDisciplina(codDisciplinaOld);

                    // Popula o objeto da aula docente antiga para a remoção (regra de Business Object)
                    Ly_aula_docente adOld = new Ly_aula_docente();
                    adOld.setAula(aula);
                    adOld.setDia_semana(diaSemana);
                    adOld.setAno(anoOld);
                    adOld.setSemestre(periodoOld);
                    adOld.setDisciplina(codDisciplinaOld);
                    adOld.setTurma(codTurmaOld);
                    adOld.setFaculdade(codFaculdadeOld);
                    adOld.setTurno(codTurnoOld);
                    adOld.setData_inicio(dataInicioOld);
                    adOld.setNum_func(codDocenteOld);

                    // 1. Remove o horário antigo, inclusive da agenda, por vir a ser alterado
                    this.removerHorariosTurma(haOld, adOld, true, codUsuario);

                    // 2. Insere o horário novo para o elemento dessa grade
                    this.cadastrarHorariosTurma(ha, ad, codUsuario, true, true, true, true, false, null);
                }

                // Clear: ha and ad are pointed at the old class and teacher before the removal.
                if (codDisciplinaOld != null && codDisciplina == null) // remover horário antigo
                {
                    // Popula o objeto da disciplina antiga e da aula docente para a remoção (regra de Business Objetc)
                    ha.setAno(anoOld);
                    ha.setSemestre(periodoOld);
                    ha.setDisciplina(codDisciplinaOld);
                    ha.setTurma(codTurmaOld);
                    ha.setFaculdade(codFaculdadeOld);
                    ha.setTurno(codTurnoOld);

                    ad.setAno(anoOld);
                    ad.setSemestre(periodoOld);
                    ad.setDisciplina(codDisciplinaOld);
                    ad.setTurma(codTurmaOld);
                    ad.setFaculdade(codFaculdadeOld);
                    ad.setTurno(codTurnoOld);
                    ad.setData_inicio(dataInicioOld);
                    ad.setNum_func(codDocenteOld);

                    // 1. Remove o horário antigo, inclusive da agenda
                    this.removerHorariosTurma(ha, ad, true, codUsuario);
                }
            }
        }
    }
    
    @Override
    @Transactional
    public List<DataMap> listarHorariosDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma)
    {
        // Slot and teacher rows of one class with the teacher's name, one row per teacher row,
        // ordered by day and aula.
        String consulta =
            "SELECT DISTINCT " +
            "  ha.TURNO, " +
            "  ha.FACULDADE, " +
            "  ha.DIA_SEMANA, " +
            "  ha.AULA, " +
            "  ha.DISCIPLINA, " +
            "  ha.TURMA, " +
            "  ha.ANO, " +
            "  ha.SEMESTRE, " +
            "  ha.DEPENDENCIA, " +
            "  ha.TIPO as tipo_hor_aula, " +
            "  ha.FREQUENCIA, " +
            "  ha.HORAINI_AULA, " +
            "  ha.HORAFIM_AULA, " +
            "  ha.QTDE_AULA, " +
            "  ad.NUM_FUNC, " +
            "  ad.DATA_INICIO, " +
            "  ad.DATA_FIM, " +
            "  ad.TIPO as tipo_aula_docente, " +
            "  doc.NOME_COMPL as nome_docente " +
            "FROM LY_HOR_AULA ha " +
            "INNER JOIN LY_AULA_DOCENTE ad ON ad.DIA_SEMANA = ha.DIA_SEMANA AND ad.AULA = ha.AULA " +
            "                             AND ad.ANO = ha.ANO AND ad.SEMESTRE = ha.SEMESTRE " +
            "                             AND ad.DISCIPLINA = ha.DISCIPLINA AND ad.TURMA = ha.TURMA " +
            "                             AND ad.FACULDADE = ha.FACULDADE AND ad.TURNO = ha.TURNO " +
            "INNER JOIN LY_DOCENTE doc ON doc.NUM_FUNC = ad.NUM_FUNC " +
            "WHERE ha.ANO = :ano " +
            "  AND ha.SEMESTRE = :periodo " +
            "  AND ha.DISCIPLINA = :codDisciplina " +
            "  AND ha.TURMA = :codTurma " +
            "ORDER BY ha.DIA_SEMANA, ha.AULA ";
        
        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        
        return this.repositorio.buscarSqlMap(consulta, params);
    }
    
    @Override
    public List<DataMap> listarDiasSemana()
    {
        // Weekday choices from Monday (2) to Saturday (7), using the DIA_SEMANA codes; Sunday (1)
        // is not offered.
        List<DataMap> listaMap = new ArrayList<>();

        DataMap item01Map = new DataMap();
        item01Map.put("codigo", new Byte("2"));
        item01Map.put("descricao", "Segunda");
        listaMap.add(item01Map);

        DataMap item02Map = new DataMap();
        item02Map.put("codigo", new Byte("3"));
        item02Map.put("descricao", "Terça");
        listaMap.add(item02Map);

        DataMap item03Map = new DataMap();
        item03Map.put("codigo", new Byte("4"));
        item03Map.put("descricao", "Quarta");
        listaMap.add(item03Map);

        DataMap item04Map = new DataMap();
        item04Map.put("codigo", new Byte("5"));
        item04Map.put("descricao", "Quinta");
        listaMap.add(item04Map);

        DataMap item05Map = new DataMap();
        item05Map.put("codigo", new Byte("6"));
        item05Map.put("descricao", "Sexta");
        listaMap.add(item05Map);

        DataMap item06Map = new DataMap();
        item06Map.put("codigo", new Byte("7"));
        item06Map.put("descricao", "Sábado");
        listaMap.add(item06Map);

        return listaMap;
    }
    
    @Override
    @Transactional
    public List<DataMap> listarDiasSemanaDaTurmaParaDropDown(Short ano, Byte periodo, String codDisciplina, String codTurma)
    {
        // Weekdays with operational aulas in the class's turno and faculdade, each described by
        // converterDiaSemanaParaDescricao. An empty result returns a new empty list.
        String consulta = 
                "SELECT DISTINCT ho.DIA_SEMANA as DIA_SEMANA " +
                "FROM LY_HOR_OPER ho " +
                "INNER JOIN LY_TURMA t ON t.TURNO = ho.TURNO AND t.FACULDADE = ho.FACULDADE " +
                "WHERE t.ANO = :ano " +
                "  AND t.SEMESTRE = :periodo " +
                "  AND t.DISCIPLINA = :codDisciplina " +
                "  AND t.TURMA = :codTurma " +
                "ORDER BY ho.DIA_SEMANA ";
        
        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        
        List<DataMap> listaMap = this.repositorio.buscarSqlMap(consulta, params);
        
        if (listaMap == null || listaMap.isEmpty()) return new ArrayList<>();
        
        for (DataMap itemMap : listaMap)
        {
            itemMap.put("descricao", Formatador.converterDiaSemanaParaDescricao(itemMap.getByte("DIA_SEMANA")));
        }
        
        return listaMap;
    }
    
    @Override
    @Transactional
    public List<DataMap> listarAulasDaTurmaParaDropDown(Short ano, Byte periodo, String codDisciplina, String codTurma, Byte diaSemana)
    {
        // Operational aulas of the class's turno and faculdade labelled 'N - HH:MM - HH:MM',
        // optionally for one day. Without a day, an aula appears once for each distinct label.
        String consulta =
                "SELECT DISTINCT " +
                "  ho.AULA as aula, " +
                "  CONVERT(varchar, ho.AULA) + ' - ' + " +
                "     RIGHT('00' + CONVERT(varchar, DATEPART(HOUR, ho.HORAINI_AULA)), 2) + ':' + RIGHT('00' + CONVERT(varchar, DATEPART(MINUTE, ho.HORAINI_AULA)), 2) + ' - ' + " +
                "     RIGHT('00' + CONVERT(varchar, DATEPART(HOUR, ho.HORAFIM_AULA)), 2) + ':' + RIGHT('00' + CONVERT(varchar, DATEPART(MINUTE, ho.HORAFIM_AULA)), 2) as aula_horaini_horafim " +
                "FROM LY_HOR_OPER ho " +
                "INNER JOIN LY_TURMA t ON t.TURNO = ho.TURNO AND t.FACULDADE = ho.FACULDADE " +
                "WHERE t.ANO = :ano " +
                "  AND t.SEMESTRE = :periodo " +
                "  AND t.DISCIPLINA = :codDisciplina " +
                "  AND t.TURMA = :codTurma ";

        Map<String, Object> params = new HashMap<>();
        params.put("ano", ano);
        params.put("periodo", periodo);
        params.put("codDisciplina", codDisciplina);
        params.put("codTurma", codTurma);
        
        if (diaSemana != null)
        {
            consulta += "AND ho.DIA_SEMANA = :diaSemana ";
            params.put("diaSemana", diaSemana);
        }
        
        consulta += "ORDER BY ho.AULA ";
        
        return this.repositorio.buscarSqlMap(consulta, params);
    }

    @Override
    @Transactional
    public Ly_hor_aula cadastrarHorarioDaTurma(DataMap horarioMap, String codUsuario, Boolean insereAgenda)
    {
        // Builds slot and teacher entities from a map with upper-case keys ('tipo_aula_docente' in
        // lower case). They are inserted through cadastrarHorariosTurma with no conflict
        // overrides, and the stored slot is returned.
        Short ano = horarioMap.getShort("ANO");
        Byte periodo = horarioMap.getByte("SEMESTRE");

        String codDisciplina = horarioMap.getString("DISCIPLINA");
        String codTurma = horarioMap.getString("TURMA");
        String codTurno = horarioMap.getString("TURNO");
        String codFaculdade = horarioMap.getString("FACULDADE");
        String codDependencia = horarioMap.getString("DEPENDENCIA");

        Long codDocente = horarioMap.getLong("NUM_FUNC");

        Short aula = horarioMap.getShort("AULA");
        Byte diaSemana = horarioMap.getByte("DIA_SEMANA");

        Date dataInicio = horarioMap.getDate("DATA_INICIO");
        Date dataFim = horarioMap.getDate("DATA_FIM");

        String frequencia = horarioMap.getString("FREQUENCIA");
        String tipoAulaDocente = horarioMap.getString("tipo_aula_docente");
        BigDecimal qtdeAula = horarioMap.getBigDecimal("QTDE_AULA");
        Date horaIni = horarioMap.getDate("HORAINI_AULA");
        Date horaFim = horarioMap.getDate("HORAFIM_AULA");

        // Popula o novo objeto da nova aula (regra de Business Object)
        Ly_hor_aula ha = new Ly_hor_aula();
        ha.setAno(ano);
        ha.setSemestre(periodo);
        ha.setDisciplina(codDisciplina);
        ha.setTurma(codTurma);
        ha.setAula(aula);
        ha.setDia_semana(diaSemana);
        ha.setDependencia(codDependencia);
        ha.setFaculdade(codFaculdade);
        ha.setTurno(codTurno);
        ha.setFrequencia(frequencia);
        ha.setQtde_aula(qtdeAula);
        ha.setHoraini_aula(horaIni);
        ha.setHorafim_aula(horaFim);
        ha.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ha.setTipo(null);

        // Popula o novo objeto dos dados do docente, data, tipo de tutoria do docente (regra de Business Object)
        Ly_aula_docente ad = new Ly_aula_docente();
        ad.setAno(ano);
        ad.setSemestre(periodo);
        ad.setDisciplina(codDisciplina);
        ad.setTurma(codTurma);
        ad.setAula(aula);
        ad.setDia_semana(diaSemana);
        ad.setFaculdade(codFaculdade);
        ad.setTurno(codTurno);
        ad.setNum_func(codDocente);
        ad.setData_inicio(dataInicio);
        ad.setData_fim(dataFim);
        ad.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ad.setTipo(tipoAulaDocente);
        ad.setTipo_docente(null);
        ad.setTipo_tutoria(null);

        // 1. Inserir o horario novo (na agenda, se insereAgenda)
        this.cadastrarHorariosTurma(ha, ad, codUsuario, false, false, false, false, insereAgenda, null);

        return obterHorarioAula(codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo);
    }

    @Override
    public Ly_hor_aula alterarHorarioDaTurma(DataMap horarioOldMap, DataMap horarioNovoMap, String codUsuario)
    {
        // Changes a slot by removing the old assignment with its agenda and inserting the new one.
        // Hours and quantity are left null, so they come from the operational hour.
        Short ano = horarioNovoMap.getShort("ANO");
        Byte periodo = horarioNovoMap.getByte("SEMESTRE");

        String codDisciplina = horarioNovoMap.getString("DISCIPLINA");
        String codTurma = horarioNovoMap.getString("TURMA");
        String codTurno = horarioNovoMap.getString("TURNO");
        String codFaculdade = horarioNovoMap.getString("FACULDADE");
        String codDependencia = horarioNovoMap.getString("DEPENDENCIA");

        Long codDocente = horarioNovoMap.getLong("NUM_FUNC");

        Short aula = horarioNovoMap.getShort("AULA");
        Byte diaSemana = horarioNovoMap.getByte("DIA_SEMANA");

        Date dataInicio = horarioNovoMap.getDate("DATA_INICIO");
        Date dataFim = horarioNovoMap.getDate("DATA_FIM");

        String frequencia = horarioNovoMap.getString("FREQUENCIA");
        String tipoAulaDocente = horarioNovoMap.getString("tipo_aula_docente");

        // Popula o novo objeto da nova aula (regra de Business Object)
        Ly_hor_aula ha = new Ly_hor_aula();
        ha.setAno(ano);
        ha.setSemestre(periodo);
        ha.setDisciplina(codDisciplina);
        ha.setTurma(codTurma);
        ha.setAula(aula);
        ha.setDia_semana(diaSemana);
        ha.setDependencia(codDependencia);
        ha.setFaculdade(codFaculdade);
        ha.setTurno(codTurno);
        ha.setFrequencia(frequencia);
        ha.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ha.setTipo(null);
        ha.setQtde_aula(null);

        // Popula o novo objeto dos dados do docente, data, tipo de tutoria do docente (regra de Business Object)
        Ly_aula_docente ad = new Ly_aula_docente();
        ad.setAno(ano);
        ad.setSemestre(periodo);
        ad.setDisciplina(codDisciplina);
        ad.setTurma(codTurma);
        ad.setAula(aula);
        ad.setDia_semana(diaSemana);
        ad.setFaculdade(codFaculdade);
        ad.setTurno(codTurno);
        ad.setNum_func(codDocente);
        ad.setData_inicio(dataInicio);
        ad.setData_fim(dataFim);
        ad.setStamp_atualizacao(this.servicoData.getDataHoraCorrenteDate());
        ad.setTipo(tipoAulaDocente);
        ad.setTipo_docente(null);
        ad.setTipo_tutoria(null);

        Short anoOld = horarioOldMap.getShort("ANO");
        Byte periodoOld = horarioOldMap.getByte("SEMESTRE");
        String codDisciplinaOld = horarioOldMap.getString("DISCIPLINA");
        String codTurmaOld = horarioOldMap.getString("TURMA");
        String codTurnoOld = horarioOldMap.getString("TURNO");
        String codFaculdadeOld = horarioOldMap.getString("FACULDADE");
        String codDependenciaOld = horarioOldMap.getString("DEPENDENCIA");
        Long codDocenteOld = horarioOldMap.getLong("NUM_FUNC");

        Short aulaOld = horarioOldMap.getShort("AULA");
        Byte diaSemanaOld = horarioOldMap.getByte("DIA_SEMANA");

        Date dataInicioOld = horarioOldMap.getDate("DATA_INICIO");

        // Popula o objeto da aula antiga para a remoção (regra de Business Objetc)
        Ly_hor_aula haOld = new Ly_hor_aula();
        haOld.setAula(aulaOld);
        haOld.setDia_semana(diaSemanaOld);
        haOld.setAno(anoOld);
        haOld.setSemestre(periodoOld);
        haOld.setTurma(codTurmaOld);
        haOld.setFaculdade(codFaculdadeOld);
        haOld.setTurno(codTurnoOld);
        haOld.setDisciplina(codDisciplinaOld);

        // Popula o objeto da aula docente para a remoção (regra de Business Objetc)
        Ly_aula_docente adOld = new Ly_aula_docente();
        adOld.setAula(aulaOld);
        adOld.setDia_semana(diaSemanaOld);
        adOld.setAno(anoOld);
        adOld.setSemestre(periodoOld);
        adOld.setDisciplina(codDisciplinaOld);
        adOld.setTurma(codTurmaOld);
        adOld.setFaculdade(codFaculdadeOld);
        adOld.setTurno(codTurnoOld);
        adOld.setData_inicio(dataInicioOld);
        adOld.setNum_func(codDocenteOld);

        // 1. Remove o horário antigo que estava previso na aba agenda, por ter sido alterado
        this.removerHorariosTurma(haOld, adOld, true, codUsuario);

        // 2. Inserir o horario novo nas abas agenda por ter sido alterado
        this.cadastrarHorariosTurma(ha, ad, codUsuario, false, false, false, false, true, null);

        return obterHorarioAula(codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo);
    }

  @Override
  @Transactional
  public void removerHorarioDaTurma(DataMap horarioMap, String codUsuario)
  {
    // Removes one assignment described by a map, agenda included, through removerHorariosTurma.
    // The slot goes only when no other teacher remains.
    Short ano = horarioMap.getShort("ANO");
    Byte periodo = horarioMap.getByte("SEMESTRE");
    String codDisciplina = horarioMap.getString("DISCIPLINA");
    String codTurma = horarioMap.getString("TURMA");
    String codTurno = horarioMap.getString("TURNO");
    String codFaculdade = horarioMap.getString("FACULDADE");
    String codDependencia = horarioMap.getString("DEPENDENCIA");
    Long codDocente = horarioMap.getLong("NUM_FUNC");
    Short aula = horarioMap.getShort("AULA");
    Byte diaSemana = horarioMap.getByte("DIA_SEMANA");
    Date dataInicio = horarioMap.getDate("DATA_INICIO");

    Ly_hor_aula ha = new Ly_hor_aula();
    ha.setAula(aula);
    ha.setDia_semana(diaSemana);
    ha.setAno(ano);
    ha.setSemestre(periodo);
    ha.setTurma(codTurma);
    ha.setFaculdade(codFaculdade);
    ha.setTurno(codTurno);
    ha.setDisciplina(codDisciplina);
    ha.setDependencia(codDependencia);

    Ly_aula_docente ad = new Ly_aula_docente();
    ad.setAula(aula);
    ad.setDia_semana(diaSemana);
    ad.setAno(ano);
    ad.setSemestre(periodo);
    ad.setDisciplina(codDisciplina);
    ad.setTurma(codTurma);
    ad.setFaculdade(codFaculdade);
    ad.setTurno(codTurno);
    ad.setData_inicio(dataInicio);
    ad.setNum_func(codDocente);

    removerHorariosTurma(ha, ad, true, codUsuario);
  }

  /**
   * 
   * @param ano Ano
   * @param periodo Período (semestre)
   * @param codDisciplina Código da Disciplina
   * @param codTurma Código da Turma
   * @param codDependencia Código da Dependencia
   * @param codDocente Código do Docente
   * @param dataInicio Data de Início
   * @param dataFim Data de Fim
   * @param diaSemanaInicio Dia da Semana - Início
   * @param diaSemanaFim Dia da Semana - Fim
   * @param aulaInicio Aula - Início
   * @param aulaFim Aula - Fim
   * @param frequencia Frequência
   * @param tipoAulaDocente Tipo de Aula Docente
   * @param dataAgenda Data da Agenda; se informada, as agendas das aulas nessa data são recriadas
   * @param codUsuario Código do Usuário
   */
  @Override
  @Transactional
  public void efetivarCriacaoHorariosMultiplosDaTurma(Short ano,
                                                      Byte periodo,
                                                      String codDisciplina,
                                                      String codTurma,
                                                      String codDependencia,
                                                      Long codDocente,
                                                      Date dataInicio,
                                                      Date dataFim,
                                                      Byte diaSemanaInicio,
                                                      Byte diaSemanaFim,
                                                      Short aulaInicio,
                                                      Short aulaFim,
                                                      String frequencia,
                                                      String tipoAulaDocente,
                                                      Date dataAgenda,
                                                      String codUsuario)
  {
    // The class must exist. Its faculdade, turno, unit and permite_choque_horario apply to every
    // generated slot.
    Ly_turma lyTurma = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, codDisciplina, codTurma);
    Validacoes.validarObjetoNuloOuVazio(lyTurma, "validacoes.turma.nao.existe", new Object[]
      { codTurma, codDisciplina, ano, periodo });
    boolean permiteChoqueHorarioTela = true;
    LyceumException lyceumException = new LyceumException();
    Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(codDependencia, "Dependência <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início da Aula <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(dataFim, "Data de Fim da Aula <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(diaSemanaInicio, "Dia da Semana Inicial <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(diaSemanaFim, "Dia da Semana Final <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(aulaInicio, "Aula Inicial <br>", lyceumException);
    Validacoes.validarCampoObrigatorio(aulaFim, "Aula Final <br>", lyceumException);
    Validacoes.lancarLyceumException(lyceumException);
    // Day and aula ranges must not be reversed; equal bounds create a single day or aula.
    if (diaSemanaInicio.compareTo(diaSemanaFim) > 0)
    {
      throw new LyceumException(MensagemLyceum.get("ServicoHorariosImpl.diaSemanaFinal.deve.ser.maior.que.diaSemanaInicial"));
    }
    if (aulaInicio.compareTo(aulaFim) > 0)
    {
      throw new LyceumException(MensagemLyceum.get("ServicoHorariosImpl.aulaFinal.deve.ser.maior.que.aulaInicial"));
    }
    String operacao = "Insere horário múltiplo";
    String codFaculdade = lyTurma.getFaculdade();
    String codTurno = lyTurma.getTurno();
    Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(lyTurma.getUnidade_responsavel(), null);
    Long codDocenteADefinir = lyOpcoes.getDocente_a_definir();
    // A class that allows clashes skips validation of existing slots below.
    boolean permiteChoqueHorarioTurma = Formatador.stringToBoolean(lyTurma.getPermite_choque_horario());
    // Loop responsável e gerar Agenda
    for (byte diaSemanaAtual = diaSemanaInicio; diaSemanaAtual <= diaSemanaFim; diaSemanaAtual++) // Loop dos dias da semana
    {
      // For each weekday in the range, every date from dataInicio to dataFim is walked, and dates
      // on that weekday receive each aula in the range. Example: days 2–3, aulas 1–2, 14 days:
      // each weekday matches twice. The first match inserts four slots with teacher rows; the
      // second finds them and only logs again.
      for (Date dataAtual = dataInicio; dataAtual.compareTo(dataFim) <= 0; dataAtual = DataUtil.adicionaDias(dataAtual, 1)) // Loop que vai de data de início a data de fim para gerar agenda
      {
        if (DataUtil.getDiaSemana(dataAtual) == diaSemanaAtual)
        {
          for (short aulaAtual = aulaInicio; aulaAtual <= aulaFim; aulaAtual++) // Loop gerar horário
          {
            // Busca qdteAula, HORAINI_AULA e HORAFIM_AULA da aula
            DataMap horaqtdMap = buscaQtdAulaHoraIniFim(aulaAtual, diaSemanaAtual, codFaculdade, codTurno, codDocente, ano, periodo, codDisciplina, codTurma);
            // Hours and quantity come from LY_HOR_OPER; an aula missing there throws.
            BigDecimal qtdeAula = horaqtdMap.getBigDecimal("qdteAula");
            Date horaIniAula = horaqtdMap.getDate("HORAINI_AULA");
            Date horaFimAula = horaqtdMap.getDate("HORAFIM_AULA");

            BigDecimal numAulasSemanaisDisciplina = obtemAulasSemanais(codDisciplina, codTurma, ano, periodo, frequencia);
            Ly_hor_aula ha = new Ly_hor_aula();
            ha.setAno(ano);
            ha.setSemestre(periodo);
            ha.setDisciplina(codDisciplina);
            ha.setTurma(codTurma);
            ha.setAula(aulaAtual);
            ha.setDia_semana(diaSemanaAtual);
            ha.setDependencia(codDependencia);
            ha.setFaculdade(codFaculdade);
            ha.setTurno(codTurno);
            ha.setFrequencia(frequencia);
            ha.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
            ha.setTipo(null);
            ha.setQtde_aula(qtdeAula);
            ha.setHoraini_aula(horaIniAula);
            ha.setHorafim_aula(horaFimAula);

            Ly_hor_aula haOld = new Ly_hor_aula();
            haOld.setAno(ano);
            haOld.setSemestre(periodo);
            haOld.setDisciplina(codDisciplina);
            haOld.setTurma(codTurma);
            haOld.setAula(aulaAtual);
            haOld.setDia_semana(diaSemanaAtual);
            haOld.setFaculdade(codFaculdade);
            haOld.setTurno(codTurno);

            // An existing slot is validated only when the class forbids clashes and the teacher is
            // not docente_a_definir. A failed validation skips this aula and date without an
            // error.
            Ly_hor_aula lyHorAulaOld = (Ly_hor_aula) repositorio.buscarPorId(new Ly_hor_aulaId(codTurno, codFaculdade, diaSemanaAtual, aulaAtual, codDisciplina, codTurma, ano, periodo), Ly_hor_aula.class);
            boolean existeHorAula = (lyHorAulaOld != null);
            if (existeHorAula && !permiteChoqueHorarioTurma)
            {
              if (codDocenteADefinir == null || !(codDocenteADefinir.compareTo(codDocente) == 0))
              {
                DataMap retornoValidaHorarioMap = validaHorario(ha, haOld, dataInicio, dataFim, operacao, codDocente, numAulasSemanaisDisciplina, lyTurma.getDt_inicio(), lyTurma.getDt_fim(), qtdeAula, lyHorAulaOld.getQtde_aula(), lyHorAulaOld.getFrequencia());
                if (retornoValidaHorarioMap.getBoolean("validaHorario") == false)
                {
                  if (permiteChoqueHorarioTurma == false)
                  {
                    continue;
                  }
                  else if (!permiteChoqueHorarioTela)
                  {
                    throw new LyceumException(retornoValidaHorarioMap.getString("msg"));
                  }
                }
              }
            }
            // The creation is logged for each processed aula and date, even when nothing new is
            // inserted.
            servicoAgenda.cadastarAgendaData(ano, periodo, codDisciplina, codTurma, aulaAtual, diaSemanaAtual, codDocente.toString(), dataInicio, dataFim, operacao, codUsuario);
            // Aula Docente do período
            boolean existeAulaDocente = repositorio.existeId(new Ly_aula_docenteId(codDocente, codTurno, codFaculdade, diaSemanaAtual, aulaAtual, codDisciplina, codTurma, ano, periodo, dataInicio), Ly_aula_docente.class);
            Ly_aula_docente ad = new Ly_aula_docente();
            ad.setAno(ano);
            ad.setSemestre(periodo);
            ad.setDisciplina(codDisciplina);
            ad.setTurma(codTurma);
            ad.setAula(aulaAtual);
            ad.setDia_semana(diaSemanaAtual);
            ad.setFaculdade(codFaculdade);
            ad.setTurno(codTurno);
            ad.setNum_func(codDocente);
            ad.setData_inicio(dataInicio);
            ad.setData_fim(dataFim);
            ad.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
            ad.setTipo(tipoAulaDocente);
            ad.setTipo_docente(null);
            ad.setTipo_tutoria(null);
            //
            // Se não houver horário: cadastra o horário com a aula docente
            // Se já houver horário sem aula docente para o período: insere a aula docente
            //
            if (!existeHorAula)
            {
              // No slot: insert the slot and teacher row with agenda. A slot without a row for
              // this teacher and start: add the row, with agenda and clash checks. Both present:
              // nothing is written.
              cadastrarHorariosTurma(ha, ad, codUsuario, false, false, false, false, true, null);
            }
            if (existeHorAula && !existeAulaDocente)
            {
              insereAulaDocente(ad, null, null, true, true);
            }
          }
        }
      }
    }

    // With a dataAgenda, each aula's agenda for this teacher on that date is replaced by one
    // confirmed row. An attendance list with baixa on that date stops the whole operation.
    if (dataAgenda != null)
    {
      for (short aulaAtual = aulaInicio; aulaAtual <= aulaFim; aulaAtual++) // Loop gerar horário
      {
        // Remove os agendamentos da Aula Docente do Horário na Data da Agenda
        Byte diaSemanaAgenda = DataUtil.getDiaSemanaByte(dataAgenda);
        List<DataMap> listaAgendasMap = servicoAgenda.listarAgendasDaAulaDocenteNaData(ano, periodo, codDisciplina, codTurma, codFaculdade, codTurno, aulaAtual, diaSemanaAgenda, codDocente, dataAgenda);
        if (listaAgendasMap != null && !listaAgendasMap.isEmpty())
        {
          for (DataMap agendaMap : listaAgendasMap)
          {
            Long codAgenda = agendaMap.getLong("AGENDA");
            Long listaAgenda = agendaMap.getLong("LISTA");
            if (servicoAgenda.existeListaComBaixa(codTurma, codDisciplina, ano, periodo, codFaculdade, dataAgenda, codTurno, listaAgenda))
            {
              throw new LyceumException(MensagemLyceum.get("donline.agenda.cadastrar.existe.lista.frequencia.com.baixa"));
            }
            servicoAgenda.removerAgendamento(codAgenda);
          }
        }
        // Inserir nova agenda do horário
        Ly_hor_aula lyHorAula = (Ly_hor_aula) repositorio.buscarPorId(new Ly_hor_aulaId(codTurno, codFaculdade, diaSemanaAgenda, aulaAtual, codDisciplina, codTurma, ano, periodo), Ly_hor_aula.class);
        // The new agenda row takes the slot's hours, so a slot must exist on dataAgenda's weekday.
        // evento_cump comes from agenda_aula_cumprida.
        Ly_agenda lyAgenda = new Ly_agenda();
        lyAgenda.setAno(ano);
        lyAgenda.setSemestre(periodo);
        lyAgenda.setDisciplina(codDisciplina);
        lyAgenda.setTurma(codTurma);
        lyAgenda.setFaculdade(codFaculdade);
        lyAgenda.setTurno(codTurno);
        lyAgenda.setAula(aulaAtual);
        lyAgenda.setDia_semana(diaSemanaAgenda);
        lyAgenda.setDependencia(codDependencia);
        lyAgenda.setData(dataAgenda);
        lyAgenda.setNum_func(codDocente);
        lyAgenda.setEvento_cump((lyOpcoes.getAgenda_aula_cumprida() == null) ? null : lyOpcoes.getAgenda_aula_cumprida());
        lyAgenda.setCancelada("N");
        lyAgenda.setConfirmada("S");
        lyAgenda.setGera_lista("S");
        lyAgenda.setHora_inicio(lyHorAula.getHoraini_aula());
        lyAgenda.setHora_fim(lyHorAula.getHorafim_aula());
        servicoAgenda.cadastrarAgenda(lyAgenda, true);
      }
    }
  }

  /**
   * Controle da Tabela Horário Aula e Aula Docente
   * 
   * @param ha Horário definitivo para ser persistido
   * @param ad Docente definitivo para ser persistido
   * @param codUsuario Código do Usuário
   * @param importacaoUrania Importação para o Urânia; padrão verdadeiro
   */
  @Override
  @Transactional
  public void manterHorariosDaTurma(Ly_hor_aula ha, Ly_aula_docente ad, String codUsuario, Boolean importacaoUrania)
  {
    // Replaces a slot and its teacher row by deleting and inserting. No slot: insert both. A slot
    // without this teacher row: delete the slot only, then insert both. Both present: remove
    // through removerHorariosTurma, then insert. Inserts use every override and generate agenda. A
    // null importacaoUrania means true, which skips A_valida_horario when the slot is inserted.
    if (importacaoUrania == null)
    {
      importacaoUrania = true;
    }
    Short ano = ad.getAno();
    Byte periodo = ad.getSemestre();
    String codDisciplina = ad.getDisciplina();
    String codTurma = ad.getTurma();
    String codTurno = ad.getTurno();
    String codFaculdade = ad.getFaculdade();
    Byte diaSemana = ad.getDia_semana();
    Short aula = ad.getAula();
    Long codDocente = ad.getNum_func();
    Date dataInicio = ad.getData_inicio();
    //
    // A chave de Ly_aula_docente estende a de Ly_hor_aula com docente e data de início
    //
    boolean existeHorAula = repositorio.existeId(new Ly_hor_aulaId(codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo), Ly_hor_aula.class);
    boolean existeAulaDocente = repositorio.existeId(new Ly_aula_docenteId(codDocente, codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo, dataInicio), Ly_aula_docente.class);
    // Se as chaves não existem em ambas as tabelas INSERIR nas duas tabelas
    // Se apenas existe Ly_hor_aula então remover o horário e INSERIR em ambas as tabelas
    // Se as chaves existem em ambas as tabelas então remover e INSERIR em ambas as tabelas
    if (!existeHorAula)
    {
      cadastrarHorariosTurma(ha, ad, codUsuario, true, true, true, true, true, importacaoUrania);
    }
    if (existeHorAula && !existeAulaDocente)
    {
      Ly_hor_aula haOld = new Ly_hor_aula();
      haOld.setAno(ano);
      haOld.setSemestre(periodo);
      haOld.setDisciplina(codDisciplina);
      haOld.setTurma(codTurma);
      haOld.setAula(aula);
      haOld.setDia_semana(diaSemana);
      haOld.setFaculdade(codFaculdade);
      haOld.setTurno(codTurno);
      removerHorAula(haOld);
      cadastrarHorariosTurma(ha, ad, codUsuario, true, true, true, true, true, importacaoUrania);
    }
    if (existeHorAula && existeAulaDocente)
    {
      removerHorariosTurma(ha, ad, true, codUsuario);
      cadastrarHorariosTurma(ha, ad, codUsuario, true, true, true, true, true, importacaoUrania);
    }
  }

	@Override
	@Transactional
	public void incluirHorariosDaTurmaAPartirDoHorarioPadrao(Short ano, Byte periodo, String codDisciplina,
			String codTurma, String horPadrao, Short aula, Byte diaSemana, String codUsuario,
			Boolean permiteChoqueHorarioTela) {
		// Creates one slot for the class from a standard schedule (LY_HOR_PADRAO by horPadrao, day
		// and aula). The class's teacher, dependência and lesson dates are used. It is refused
		// when the slot exists or the teacher is on leave.
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(horPadrao, "Horário Padrão");
		Validacoes.validarCampoObrigatorio(aula, "Aula");
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
		// Obter a turma para trazer os dados por ele
		Ly_turma lyTurma = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, codDisciplina, codTurma);
		Validacoes.validarObjetoNuloOuVazio(lyTurma, "validacoes.turma.nao.existe",
				new Object[]{codTurma, codDisciplina, ano, periodo});
		// Pega o Horário padrão
		Ly_hor_padrao lyHorPadrao = (Ly_hor_padrao) repositorio.buscarPorId(new Ly_hor_padraoId(horPadrao, diaSemana, aula),
				Ly_hor_padrao.class);
		// Valida se ele existe
		Validacoes.validarObjetoNuloOuVazio(lyHorPadrao, "validacoes.horarioPadrao.nao.existe",
				new Object[]{horPadrao, aula, Formatador.converterDiaSemanaParaDescricao(diaSemana)});
		// Carrega as infos que serão necessárias na função
		String codFaculdade = lyTurma.getFaculdade();
		String codDependencia = lyTurma.getDependencia();
		String codTurno = lyTurma.getTurno();
		Long codDocente = lyTurma.getNum_func();
		// Utiliza as datas de início/fim de aula da turma
		Date dataInicio = lyTurma.getDate("dt_inicio_aula");
		Date dataFim = lyTurma.getDate("dt_fim_aula");

		BigDecimal qtdeAula = lyHorPadrao.getQtde_aula();
		Date horaIniAula = lyHorPadrao.getHoraini_aula();
		Date horaFimAula = lyHorPadrao.getHorafim_aula();
		String tipoAulaDocente = lyHorPadrao.getTipo();
		String frequencia = lyHorPadrao.getFrequencia();

		// Verifica licença
		String retornoLicencaDocente = verificaLicencaDoc(codDocente, dataInicio, dataFim);
		if (!Validacoes.ehNullOuVazio(retornoLicencaDocente)) {
			throw new LyceumException(retornoLicencaDocente);
		}

		String operacao = "Insere horário padrão";

		Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(lyTurma.getUnidade_responsavel(), null);
		Long codDocenteADefinir = lyOpcoes.getDocente_a_definir();
		boolean permiteChoqueHorarioOpcoes = Formatador.stringToBoolean(lyOpcoes.getPerm_choque_hor_docente());
		boolean permiteChoqueHorarioTurma = Formatador.stringToBoolean(lyTurma.getPermite_choque_horario());

		boolean existeHorOper = repositorio.existeId(new Ly_hor_operId(codTurno, codFaculdade, diaSemana, aula),
				Ly_hor_oper.class);
		// A missing operational hour is created from the standard schedule's hours, so the checks
		// that follow can find it.
		if (!existeHorOper) {
			Ly_hor_oper ho = new Ly_hor_oper();
			ho.setAula(aula);
			ho.setDia_semana(diaSemana);
			ho.setFaculdade(codFaculdade);
			ho.setTurno(codTurno);
			ho.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());

			ho.setHoraini_aula(horaIniAula);
			ho.setHorafim_aula(horaFimAula);

			servicoHorOperDAO.incluir(ho);
		}

		// preenche dados para inclusão
		Ly_hor_aula ha = new Ly_hor_aula();
		ha.setAno(ano);
		ha.setSemestre(periodo);
		ha.setDisciplina(codDisciplina);
		ha.setTurma(codTurma);
		ha.setAula(aula);
		ha.setDia_semana(diaSemana);
		ha.setDependencia(codDependencia);
		ha.setFaculdade(codFaculdade);
		ha.setTurno(codTurno);
		ha.setFrequencia(frequencia);
		ha.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		ha.setTipo(null);
		ha.setQtde_aula(qtdeAula);
		ha.setHoraini_aula(horaIniAula);
		ha.setHorafim_aula(horaFimAula);

		// seta dados para validações
		Ly_hor_aula haOld = new Ly_hor_aula();
		haOld.setAno(ano);
		haOld.setSemestre(periodo);
		haOld.setDisciplina(codDisciplina);
		haOld.setTurma(codTurma);
		haOld.setAula(aula);
		haOld.setDia_semana(diaSemana);
		haOld.setFaculdade(codFaculdade);
		haOld.setTurno(codTurno);

		Ly_hor_aula lyHorAulaOld = (Ly_hor_aula) repositorio.buscarPorId(
				new Ly_hor_aulaId(codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo),
				Ly_hor_aula.class);
		boolean existeHorAula = lyHorAulaOld != null;
		if (existeHorAula) {
			throw new LyceumException(MensagemLyceum.getReplace("ServicoHorariosImpl.aula.ja.esta.cadastrada", aula,
					Formatador.converterDiaSemanaParaDescricao(diaSemana)));
		}

		// Validation is skipped for docente_a_definir. Otherwise a failure blocks only when the
		// unit options, the class and the caller all forbid clashes.
		if (codDocenteADefinir == null || codDocenteADefinir.compareTo(codDocente) != 0) {
			BigDecimal numAulasSemanaisDisciplina = this.obtemAulasSemanais(codDisciplina, codTurma, ano, periodo,
					frequencia);
			DataMap retornoValidaHorarioMap = this.validaHorario(ha, haOld, dataInicio, dataFim, operacao, codDocente,
					numAulasSemanaisDisciplina, lyTurma.getDt_inicio(), lyTurma.getDt_fim(), qtdeAula, qtdeAula,
					frequencia);
			// Só bloqueia o choque de horário quando nenhuma das configurações o permite
			if (!retornoValidaHorarioMap.getBoolean("validaHorario") && 
					(!permiteChoqueHorarioOpcoes && !permiteChoqueHorarioTurma) && 
					!permiteChoqueHorarioTela) {
				throw new LyceumException(retornoValidaHorarioMap.getString("msg"));
			}
		}

		// Logged before the insert. cadastrarHorariosTurma then runs its own checks with no
		// overrides.
		servicoAgenda.cadastarAgendaData(ano, periodo, codDisciplina, codTurma, aula, diaSemana, codDocente.toString(),
				dataInicio, dataFim, operacao, codUsuario);
		
		// preenche dados de inclusão de aula docente
		Ly_aula_docente ad = new Ly_aula_docente();
		ad.setAno(ano);
		ad.setSemestre(periodo);
		ad.setDisciplina(codDisciplina);
		ad.setTurma(codTurma);
		ad.setAula(aula);
		ad.setDia_semana(diaSemana);
		ad.setFaculdade(codFaculdade);
		ad.setTurno(codTurno);
		ad.setNum_func(codDocente);
		ad.setData_inicio(dataInicio);
		ad.setData_fim(dataFim);
		ad.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		ad.setTipo(tipoAulaDocente);
		ad.setTipo_docente(null);
		ad.setTipo_tutoria(null);

		// cadastrar hor turma
		cadastrarHorariosTurma(ha, ad, codUsuario, false, false, false, false, true, null);
	}

	/**
	 * One teacher row by its full key, with the slot's DEPENDENCIA added, mapped to
	 * Ly_aula_docente.
	 */
	@Override
	@Transactional
	public Ly_aula_docente obterDadosAulaDocente(Short ano, Byte periodo, String codDisciplina, String codTurma,
			Long codDocente, Short aula, Byte diaSemana, String codTurno, String codFaculdade, Date dataInicio) {
		// Junta o horário da turma para trazer a dependência
		final String consulta = "SELECT ad.*, " + 
				"       ha.DEPENDENCIA as DEPENDENCIA " + 
				"FROM LY_AULA_DOCENTE ad " + 
				"INNER JOIN LY_HOR_AULA ha ON ha.TURNO = ad.TURNO AND ha.FACULDADE = ad.FACULDADE " + 
				"  AND ha.ANO = ad.ANO AND ha.SEMESTRE = ad.SEMESTRE " + 
				"  AND ha.DISCIPLINA = ad.DISCIPLINA AND ha.TURMA = ad.TURMA " + 
				"  AND ha.DIA_SEMANA = ad.DIA_SEMANA AND ha.AULA = ad.AULA " + 
				"WHERE ad.ANO = :ano AND ad.SEMESTRE = :periodo " + 
				"  AND ad.DISCIPLINA = :codDisciplina AND ad.TURMA = :codTurma " + 
				"  AND ad.NUM_FUNC = :codDocente AND ad.AULA = :aula " + 
				"  AND ad.DIA_SEMANA = :diaSemana AND ad.TURNO = :codTurno " + 
				"  AND ad.FACULDADE = :codFaculdade AND ad.DATA_INICIO = :dataInicio ";
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("codDocente", codDocente);
		params.put("aula", aula);
		params.put("diaSemana", diaSemana);
		params.put("codTurno", codTurno);
		params.put("codFaculdade", codFaculdade);
		params.put("dataInicio", dataInicio);

		return (Ly_aula_docente) repositorio.buscarResultadoUnicoSQLDTO(consulta, params, Ly_aula_docente.class);
	}
	
	/**
	 * Swaps a class's teacher in context 'B' using the class's lesson dates. It is refused when
	 * the old and new teachers are equal, or when the old teacher has completed agenda since the
	 * lesson start. The old teacher's credit row is then removed when removerDocCred's rule holds.
	 */
	@Override
	@Transactional
	public void trocarDocenteDoHorarioTurmaSecretaria(Short ano, Byte periodo, String codDisciplina, String codTurma,
			Long codDocente, Short aula, Byte diaSemana, String codTurno, String codFaculdade, Date dataInicio,
			Long codNovoDocente, String codUsuario) {
		
		// Obter a turma para trazer os dados por ele
		Ly_turma lyTurma = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, codDisciplina, codTurma);
		Validacoes.validarObjetoNuloOuVazio(lyTurma, "validacoes.turma.nao.existe",
				new Object[]{codTurma, codDisciplina, ano, periodo});
		
		if (codNovoDocente != null && codDocente != null && codNovoDocente.compareTo(codDocente) == 0) {
			throw new LyceumException(
					MensagemLyceum.get("ServicoHorariosImpl.troca.docente.mesmo.docente"));
		}
		
		// Carregar a data inicio e fim
		Date dataInicioAula  = lyTurma.getDate("dt_inicio_aula");
		Date dataFimAula = lyTurma.getDate("dt_fim_aula");
		
		String operacao = "Troca docente";

		// The swap is logged before the completed-lesson check that may refuse it.
		servicoAgenda.cadastarAgendaData(ano, periodo, codDisciplina, codTurma, aula, diaSemana, codDocente.toString(), dataInicioAula, dataFimAula, operacao, codUsuario); 
		String tipoContexto = "B";

		// Impede a troca se o docente a ser trocado já cumpriu aulas
		if ( existeAulaCumpridaPeloDocente(codDocente, dataInicioAula, codDisciplina, codTurma, ano, periodo) ) {
			throw new LyceumException(MensagemLyceum.get("ServicoHorariosImpl.existe.aula.cumprida.para.docente.trocado"));
		}
		
		trocarDocenteDoHorarioTurma(codDocente, codNovoDocente, codTurma, codDisciplina, ano, periodo, tipoContexto,
				dataInicioAula, dataFimAula, lyTurma.getDt_inicio(), null);
		
		// Remover o docente, se possível
		this.removerDocCred(ano, periodo, codDisciplina, codTurma, codDocente);
		
	}
	
	/**
	 * Verifica se já ocorreu aulas do docente na turma a partir da <param>dataInicio<param>.
	 * 
	 * 
	 * @param codDocente
	 * @param dataInicio
	 * @return verdadeiro, caso exista aula; falso, caso negativo.
	 */
	private boolean existeAulaCumpridaPeloDocente(Long codDocente, Date dataInicio, String codDisciplina,
			String codTurma, Short ano, Byte periodo) {
		final String consulta = "SELECT 1 "
				+ "FROM LY_AGENDA "
				+ "WHERE EVENTO_CUMP = 'S' "
				+ "AND DATA >= :dataInicio "
				+ "AND NUM_FUNC = :codDocente "
				+ "AND DISCIPLINA = :codDisciplina "
				+ "AND TURMA = :codTurma "
				+ "AND ANO = :ano "
				+ "AND SEMESTRE = :periodo ";
		Map<String, Object> params = new HashMap<>();
		params.put("codDocente", codDocente);
		params.put("dataInicio", dataInicio);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		return repositorio.existeRegistroSql(consulta, params);
	}
	
	
	/**
	 * Remove o crédito do docente na turma quando ele possui aulas alocadas
	 * ou agenda na turma.
	 * 
	 * @param ano
	 * @param periodo
	 * @param codDisciplina
	 * @param codTurma
	 * @param codDocente
	 */
	@Transactional
	private void removerDocCred(Short ano, Byte periodo, String codDisciplina, String codTurma, Long codDocente) {
		// A principio buscará pela chave primaria
		final String consultaTurmaDocenteCred = "SELECT * "
				+ "FROM LY_TURMA_DOCENTE_CRED "
				+ "WHERE ANO = :ano "
				+ "AND PERIODO = :periodo "
				+ "AND DISCIPLINA = :codDisciplina "
				+ "  AND TURMA = :codTurma "
				+ "AND NUMFUNC = :codDocente ";
		
		Map<String, Object> paramsTurmaDocenteCred = new HashMap<>();
		paramsTurmaDocenteCred.put("ano", ano);
		paramsTurmaDocenteCred.put("periodo", periodo);
		paramsTurmaDocenteCred.put("codDisciplina", codDisciplina);
		paramsTurmaDocenteCred.put("codTurma", codTurma);
		paramsTurmaDocenteCred.put("codDocente", codDocente);
		Ly_turma_docente_cred lyTurmaDocenteCred = (Ly_turma_docente_cred) repositorio.buscarResultadoUnicoSQLDTO(
				consultaTurmaDocenteCred, paramsTurmaDocenteCred, Ly_turma_docente_cred.class);
		
		// The credit row is looked up by ANO, PERIODO, DISCIPLINA, TURMA and NUMFUNC; nothing
		// happens when there is none.
		if (lyTurmaDocenteCred != null) {
			final String consultaDocenteComAgenda = "SELECT R.NUM_FUNC "
					+ "FROM ( "
					+ "SELECT A.NUM_FUNC "
					+ "FROM LY_AULA_DOCENTE, LY_DOCENTE A "
					+ "WHERE LY_AULA_DOCENTE.DISCIPLINA = :codDisciplina "
					+ "AND         LY_AULA_DOCENTE.TURMA = :codTurma "
					+ "AND         LY_AULA_DOCENTE.ANO = :ano "
					+ "AND          LY_AULA_DOCENTE.SEMESTRE = :periodo "
					+ "AND         LY_AULA_DOCENTE.NUM_FUNC = A.NUM_FUNC "
					+ "AND          LY_AULA_DOCENTE.NUM_FUNC = :codDocente "
					+ "UNION  "
					+ "SELECT B.NUM_FUNC "
					+ "FROM LY_AGENDA, LY_DOCENTE B "
					+ "WHERE LY_AGENDA.DISCIPLINA = :codDisciplina "
					+ "AND       LY_AGENDA.TURMA = :codTurma "
					+ "AND      LY_AGENDA.ANO = :ano "
					+ "AND      LY_AGENDA.SEMESTRE = :periodo "
					+ "AND     LY_AGENDA.NUM_FUNC = B.NUM_FUNC "
					+ "AND      LY_AGENDA.NUM_FUNC = :codDocente "
					+ ") R ";
			Map<String, Object> paramsDocenteComAgenda = new HashMap<>();
			paramsDocenteComAgenda.put("ano", ano);
			paramsDocenteComAgenda.put("periodo", periodo);
			paramsDocenteComAgenda.put("codDisciplina", codDisciplina);
			paramsDocenteComAgenda.put("codTurma", codTurma);
			paramsDocenteComAgenda.put("codDocente", codDocente);
			boolean existeDocenteComAgendaMap = repositorio.existeRegistroSql(consultaDocenteComAgenda, paramsDocenteComAgenda);
			
			// Remover o docente
			if (existeDocenteComAgendaMap) {
				servicoTurmaDocenteCredDAO.remover(lyTurmaDocenteCred);
			}
		}
	}

	/**
	 * Candidates to add to a slot: teachers from VW_DOCENTE who have a unit link and no row at
	 * this slot with this start date. When critica_habilitacoes is not 'N' they must also be
	 * qualified for the discipline. queryAttributes is passed to the query.
	 */
	@Override
	@Transactional
	public List<DataMap> listarDocentesInclusaoNoHorarioAula(Short ano, Byte periodo, String codDisciplina,
			String codTurma, Short aula, Byte diaSemana, String codTurno, String codFaculdade, Date dataInicio,
			QueryAttributes queryAttributes) {
		
		// Obter a turma para trazer a Unidade
		Ly_turma lyTurma = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, codDisciplina, codTurma);
		Validacoes.validarObjetoNuloOuVazio(lyTurma, "validacoes.turma.nao.existe",
				new Object[]{codTurma, codDisciplina, ano, periodo});
		
		Ly_opcoes opcoes = servicoOpcoes.obterOpcoes(lyTurma.getUnidade_responsavel(), null);
		Validacoes.validarObjetoNuloOuVazio(opcoes, "regraNegocio.opcoes.erro.obter.opcoesLyceum");

		boolean validaHabilitacoes = opcoes.getCritica_habilitacoes() == null
				|| !opcoes.getCritica_habilitacoes().equals("N");

		String consulta = "";
		if (validaHabilitacoes) {
			consulta = "SELECT DISTINCT doc.NUM_FUNC as NUM_FUNC, "
					+ "doc.NOME_COMPL as NOME_COMPL " + 
					"FROM VW_DOCENTE doc " + 
					"INNER JOIN LY_HABILIT_DISCIPLINA hd ON hd.NUM_FUNC = doc.NUM_FUNC "
					+ "INNER JOIN LY_DOCENTE_UNIDADE du ON du.NUM_FUNC = doc.NUM_FUNC " + 
					"WHERE hd.DISCIPLINA = :codDisciplina " + 
					"  AND NOT EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad " + 
					"    WHERE ad.NUM_FUNC = doc.NUM_FUNC " + 
					"      AND ad.ANO = :ano " + 
					"      AND ad.SEMESTRE = :periodo " + 
					"      AND ad.DISCIPLINA = :codDisciplina " + 
					"      AND ad.TURMA = :codTurma " + 
					"      AND ad.AULA = :aula " + 
					"      AND ad.DIA_SEMANA = :diaSemana " + 
					"      AND ad.TURNO = :codTurno " + 
					"      AND ad.FACULDADE = :codFaculdade " + 
					"      AND ad.DATA_INICIO = :dataInicio) ";
		} else {
			consulta = "SELECT DISTINCT doc.NUM_FUNC as NUM_FUNC, "
					+ "doc.NOME_COMPL as NOME_COMPL " + 
					"FROM VW_DOCENTE doc " + 
					"INNER JOIN LY_DOCENTE_UNIDADE du ON du.NUM_FUNC = doc.NUM_FUNC " + 
					"WHERE NOT EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad " + 
					"    WHERE ad.NUM_FUNC = doc.NUM_FUNC " + 
					"      AND ad.ANO = :ano " + 
					"      AND ad.SEMESTRE = :periodo " + 
					"      AND ad.DISCIPLINA = :codDisciplina " + 
					"      AND ad.TURMA = :codTurma " + 
					"      AND ad.AULA = :aula " + 
					"      AND ad.DIA_SEMANA = :diaSemana " + 
					"      AND ad.TURNO = :codTurno " + 
					"      AND ad.FACULDADE = :codFaculdade " + 
					"      AND ad.DATA_INICIO = :dataInicio) ";
		}
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("aula", aula);
		params.put("diaSemana", diaSemana);
		params.put("codTurno", codTurno);
		params.put("codFaculdade", codFaculdade);
		params.put("dataInicio", dataInicio);

		return repositorio.buscarSqlMap(consulta, params, queryAttributes);
	}

	/**
	 * Teachers who currently hold a row at this slot with this start date, the candidates for
	 * removal.
	 */
	@Override
	@Transactional
	public List<DataMap> listarDocentesExclusaoNoHorarioAula(Short ano, Byte periodo, String codDisciplina,
			String codTurma, Short aula, Byte diaSemana, String codTurno, String codFaculdade, Date dataInicio) {
		final String consulta = "SELECT DISTINCT ad.NUM_FUNC as NUM_FUNC, "
				+ "doc.NOME_COMPL as NOME_COMPL " + 
				"FROM LY_AULA_DOCENTE ad " + 
				"INNER JOIN LY_DOCENTE doc ON ad.NUM_FUNC = doc.NUM_FUNC " +
				"WHERE ad.ANO = :ano " + 
				"  AND ad.SEMESTRE = :periodo " + 
				"  AND ad.DISCIPLINA = :codDisciplina " + 
				"  AND ad.TURMA = :codTurma " + 
				"  AND ad.AULA = :aula " + 
				"  AND ad.DIA_SEMANA = :diaSemana " + 
				"  AND ad.TURNO = :codTurno " + 
				"  AND ad.FACULDADE = :codFaculdade " + 
				"  AND ad.DATA_INICIO = :dataInicio ";
		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("aula", aula);
		params.put("diaSemana", diaSemana);
		params.put("codTurno", codTurno);
		params.put("codFaculdade", codFaculdade);
		params.put("dataInicio", dataInicio);

		return repositorio.buscarSqlMap(consulta, params);
	}

  /**
   * Adds and removes teachers of one slot. At least one teacher must remain: 1 present, 0 added
   * and 1 removed makes 0 and is refused. Each addition checks for a duplicate, activities and
   * leave, inserts with agenda and calls removerDocCred. Each removal deletes the row with its
   * agenda up to the class's lesson end.
   */
  @Override
  @Transactional
  public void efetivarInclusaoExclusaoDocentesDoHorario(Short ano, Byte periodo, String codDisciplina, String codTurma,
      Short aula, Byte diaSemana, String codTurno, String codFaculdade, Date dataInicio, Long[] listaCodDocentesInclusao,
      Long[] listaCodDocentesExclusao, Date dataInicioAgendaInclusao, Date dataFimAgendaInclusao,
      String tipoAulaDocenteInclusao, Date dataInicioAgendaExclusao, String codUsuario) {

    Validacoes.validarCampoObrigatorio(ano, "Ano");
    Validacoes.validarCampoObrigatorio(periodo, "Período");
    Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
    Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
    Validacoes.validarCampoObrigatorio(aula, "Aula");
    Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
    Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno");
    Validacoes.validarCampoObrigatorio(codFaculdade, "Código da Faculdade");
    Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");

    Ly_turma lyTurma = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, codDisciplina, codTurma);
    Validacoes.validarObjetoNuloOuVazio(lyTurma, "validacoes.turma.nao.existe", new Object[] {codTurma, codDisciplina, ano, periodo});

    // data fim usada na exclusão de docentes do horário -> usada na remoção da aula docente
    Date dataFimAula = lyTurma.getDate("dt_fim_aula");

    /** Validações */

    // Valida se pelo menos um docente foi selecionado
    Long qtdeDocentesIncluidos = (listaCodDocentesInclusao == null) ? 0 : (long) listaCodDocentesInclusao.length;
    Long qtdeDocentesExcluidos = (listaCodDocentesExclusao == null) ? 0 : (long) listaCodDocentesExclusao.length;

    if (qtdeDocentesIncluidos == 0 && qtdeDocentesExcluidos == 0) { 
      throw new LyceumException(MensagemLyceum.get("ServicoHorariosImpl.incluir.excluir.docentes.nenhum.docente.selecionado"));    
    }

    // Recupera a lista de docentes inclusos no horário.
    List<DataMap> listaDocentesDoHorarioMap =
        listarDocentesExclusaoNoHorarioAula(ano, periodo, codDisciplina, codTurma, aula, diaSemana, codTurno, codFaculdade,
            dataInicio);
    Long qtdeDocentesDoHorario = (listaDocentesDoHorarioMap == null) ? 0 : (long) listaDocentesDoHorarioMap.size();

    // Verifica se após a exclusão haverá docentes no horário.
    if (qtdeDocentesDoHorario + qtdeDocentesIncluidos - qtdeDocentesExcluidos <= 0) {
      throw new LyceumException(MensagemLyceum.get("ServicoHorariosImpl.incluir.excluir.docentes.turma.sem.docentes"));    
    }

    /** Inclusão de Docentes */

    for (int i = 0; i < qtdeDocentesIncluidos; i++) {

      // The agenda dates are required only when someone is added.
      Validacoes.validarCampoObrigatorio(dataInicioAgendaInclusao, "Data de Início da Agenda");
      Validacoes.validarCampoObrigatorio(dataFimAgendaInclusao, "Data de Fim da Agenda");

      Long codDocenteInclusao = listaCodDocentesInclusao[i];
      String nomeCompletoDocenteInclusao = servicoDocente.obterNomeCompletoDoDocente(codDocenteInclusao);

      /** Validações */

      // Valida se o docente já está incluído na aula.
      boolean existeAulaDocente =
          repositorio.existeId(new Ly_aula_docenteId(codDocenteInclusao, codTurno, codFaculdade, diaSemana, aula, codDisciplina,
              codTurma, ano, periodo, dataInicio), Ly_aula_docente.class);

      if (existeAulaDocente) {
        throw new LyceumException(MensagemLyceum.getReplace("ServicoHorariosImpl.aulaDocente.ja.esta.cadastrada", aula,
            Formatador.converterDiaSemanaParaDescricao(diaSemana), codDocenteInclusao + " - " + nomeCompletoDocenteInclusao));
      }

      // Verifica os horários de atividades do docente.
      String msg =
          validaHorarioAtivDocente(codFaculdade, codDisciplina, codTurma, codTurno, codDocenteInclusao, ano, periodo,
              diaSemana, aula);

      if (msg != null)
        throw new LyceumException(msg);

      // Verifica a licença do docente.
      msg =
          verificaLicencaDoc(codDocenteInclusao, dataInicioAgendaInclusao, dataFimAgendaInclusao);
      if (msg != null)
        throw new LyceumException(msg);

      // Montar uma instância do objeto Ly_aula_docente.
      Ly_aula_docente ad = new Ly_aula_docente();
      ad.setAno(ano);
      ad.setSemestre(periodo);
      ad.setDisciplina(codDisciplina);
      ad.setTurma(codTurma);
      ad.setAula(aula);
      ad.setDia_semana(diaSemana);
      ad.setFaculdade(codFaculdade);
      ad.setTurno(codTurno);
      ad.setNum_func(codDocenteInclusao);
      // The added row starts at dataInicioAgendaInclusao, while the duplicate check above uses the
      // slot's dataInicio.
      ad.setData_inicio(dataInicioAgendaInclusao);
      ad.setData_fim(dataFimAgendaInclusao);
      ad.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
      ad.setTipo(tipoAulaDocenteInclusao);
      ad.setTipo_docente(null);
      ad.setTipo_tutoria(null);

      // Inserir a Ly_aula_docente, com a agenda
      boolean insereAgenda = true;
      cadastrarAulaDocente(ad, dataInicioAgendaInclusao, dataFimAgendaInclusao, null, insereAgenda, null);

      // Remove o docente da tabela Ly_doc_cred
      removerDocCred(ano, periodo, codDisciplina, codTurma, listaCodDocentesInclusao[i]);
    }

    /** Exclusão de Docentes */

    for (int i = 0; i < qtdeDocentesExcluidos; i++) {

      Long codDocenteExclusao = listaCodDocentesExclusao[i];
      String nomeCompletoDocenteExclusao = servicoDocente.obterNomeCompletoDoDocente(codDocenteExclusao);

      /** Validações */

      // Valida se o docente está incluído na aula.
      boolean existeAulaDocente =
          repositorio.existeId(new Ly_aula_docenteId(codDocenteExclusao, codTurno, codFaculdade, diaSemana, aula, codDisciplina,
              codTurma, ano, periodo, dataInicio), Ly_aula_docente.class);

      if (!existeAulaDocente) {
        throw new LyceumException(MensagemLyceum.getReplace("ServicoHorariosImpl.aulaDocente.nao.esta.cadastrada", aula,
            Formatador.converterDiaSemanaParaDescricao(diaSemana), codDocenteExclusao + " - " + nomeCompletoDocenteExclusao));
      }

      // Monta uma instância do objeto Ly_aula_docente.
      Ly_aula_docente ad = new Ly_aula_docente();
      ad.setAno(ano);
      ad.setSemestre(periodo);
      ad.setDisciplina(codDisciplina);
      ad.setTurma(codTurma);
      ad.setAula(aula);
      ad.setDia_semana(diaSemana);
      ad.setFaculdade(codFaculdade);
      ad.setTurno(codTurno);
      ad.setNum_func(codDocenteExclusao);
      // The row removed is the one with the slot's dataInicio; its agenda is cleared from
      // dataInicioAgendaExclusao to dataFimAula.
      ad.setData_inicio(dataInicio);

      // Remove a Ly_aula_docente até a data de fim das aulas da turma (dataFimAula)
      removerAulaDocente(ad, dataInicioAgendaExclusao, dataFimAula, null );

      // Remove o docente da tabela Ly_doc_cred
      removerDocCred(ano, periodo, codDisciplina, codTurma, listaCodDocentesExclusao[i]);
    }

  }

  @Override
  @Transactional
  public void removerHorariosDaTurmaSerie(Long gradeId, String usuario) {

    // Removes every teacher assignment of every class linked to the series grid through
    // removerHorariosTurma. Each slot goes when its last teacher row does.
    Validacoes.validarCampoObrigatorio(gradeId, "ID da Turma Série");

    String consulta =
        "SELECT ad.*, ha.DEPENDENCIA as dependencia " +
                    "FROM LY_AULA_DOCENTE ad " +
                    "  INNER JOIN LY_HOR_AULA ha ON ha.ANO = ad.ANO " +
                    "      AND ha.SEMESTRE = ad.SEMESTRE AND ha.DISCIPLINA = ad.DISCIPLINA " +
                    "      AND ha.TURMA = ad.TURMA " +
                    "      AND ha.TURNO = ad.TURNO " +
                    "      AND ha.FACULDADE = ad.FACULDADE " +
                    "      AND ha.DIA_SEMANA = ad.DIA_SEMANA " +
                    "      AND ha.AULA = ad.AULA " +
                    " INNER JOIN LY_GRADE_TURMA gt ON gt.ANO = ad.ANO " +
                    "    AND gt.SEMESTRE = ad.SEMESTRE " +
                    "    AND gt.DISCIPLINA = ad.DISCIPLINA " +
                    "    AND gt.TURMA = ad.TURMA " +
                    "WHERE gt.GRADE_ID = :gradeId " ;

    Map<String, Object> params = new HashMap<String, Object>();
    params.put("gradeId", gradeId);

    // Only the key fields of the loaded rows matter, because removerHorariosTurma reloads both
    // rows by key.
    List<Ly_aula_docente> ads = repositorio.buscarSQLDTO(consulta, params, Ly_aula_docente.class);
    

    for (Ly_aula_docente ad : ads) {
      
      Ly_hor_aula ha = new Ly_hor_aula();
      ha.setAno(ad.getAno());
      ha.setSemestre(ad.getSemestre());
      ha.setDisciplina(ad.getDisciplina());
      ha.setTurma(ad.getTurma());  
      ha.setTurno(ad.getTurno());
      ha.setFaculdade(ad.getFaculdade());
      ha.setDia_semana(ad.getDia_semana());
      ha.setAula(ad.getAula()); 

      /* remover o horario da turma */
      removerHorariosTurma(ha, ad, true, usuario);
    }
     
  }

}
