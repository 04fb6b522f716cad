package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoHorAulaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aula_docente;
import techne.lyceum.nucleo.tabela.Ly_hor_aula;
import techne.lyceum.nucleo.tabela.Ly_hor_aulaId;
import techne.lyceum.nucleo.tabela.Ly_hor_oper;
import techne.lyceum.nucleo.tabela.Ly_hor_operId;
import techne.lyceum.nucleo.tabela.Ly_hor_padrao;
import techne.lyceum.nucleo.tabela.Ly_hor_padraoId;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turma_docente_cred;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoHorarios")
public class ServicoHorariosImpl extends ServicoHorAulaDAOBase implements ServicoHorarios {

	@Autowired
	private Repositorio repositorio;

	@Autowired
	private ServicoData servicoData;

	@Autowired
	private ServicoOpcoes servicoOpcoes;

	@Autowired
	private ServicoAgenda servicoAgenda;

	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;

	@Autowired
	private ServicoHorOperDAO servicoHorOperDAO;

	@Autowired
	private ServicoTurmaDocenteCredDAO servicoTurmaDocenteCredDAO;

	@Override
	@Transactional
	public void incluirHorariosDaTurmaAPartirDoHorarioPadrao(Short ano, Byte periodo, String codDisciplina,
			String codTurma, String horPadrao, Short aula, Byte diaSemana, String codUsuario,
			Boolean permiteChoqueHorarioTela) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(horPadrao, "Horário Padrão");
		Validacoes.validarCampoObrigatorio(aula, "Aula");
		Validacoes.validarCampoObrigatorio(diaSemana, "Dia da Semana");
		// Obter a turma para trazer os dados por ele
		Ly_turma lyTurma = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, codDisciplina, codTurma);
		// The lookup uses the secretaria view of the turma. A missing turma stops the insert
		// before any write.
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

		// This label is passed to both validaHorario and the agenda generation.
		String operacao = "Insere horário padrão";

		// The options are read per responsible unidade of the turma. They supply the placeholder
		// docente and the docente clash permission.
		Ly_opcoes lyOpcoes = servicoOpcoes.obterOpcoes(lyTurma.getUnidade_responsavel(), null);
		Long codDocenteADefinir = lyOpcoes.getDocente_a_definir();
		boolean permiteChoqueHorarioOpcoes = Formatador.stringToBoolean(lyOpcoes.getPerm_choque_hor_docente());
		boolean permiteChoqueHorarioTurma = Formatador.stringToBoolean(lyTurma.getPermite_choque_horario());

		// An operating slot keyed by turno, faculdade, day and aula is created from the padrão
		// times when none exists yet. This lets the turma's new slot find a matching operating
		// slot. An existing slot keeps its own times.
		boolean existeHorOper = repositorio.existeId(new Ly_hor_operId(codTurno, codFaculdade, diaSemana, aula),
				Ly_hor_oper.class);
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
		// The tipo from the horário padrão is not stored on the turma slot. It goes to the aula
		// docente record instead (see setTipo further down).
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

		// A turma that already has this aula on this day is rejected. This check runs after the
		// operating slot insert above.
		Ly_hor_aula lyHorAulaOld = (Ly_hor_aula) repositorio.buscarPorId(
				new Ly_hor_aulaId(codTurno, codFaculdade, diaSemana, aula, codDisciplina, codTurma, ano, periodo),
				Ly_hor_aula.class);
		boolean existeHorAula = lyHorAulaOld != null;
		if (existeHorAula) {
			throw new LyceumException(MensagemLyceum.getReplace("ServicoHorariosImpl.aula.ja.esta.cadastrada", aula,
					Formatador.converterDiaSemanaParaDescricao(diaSemana)));
		}

		// Clash validation runs only when the turma's docente is not the "docente a definir"
		// placeholder from the options. If the options define no placeholder, validation always
		// runs.
		if (codDocenteADefinir == null || codDocenteADefinir.compareTo(codDocente) != 0) {
			BigDecimal numAulasSemanaisDisciplina = this.obtemAulasSemanais(codDisciplina, codTurma, ano, periodo,
					frequencia);
			// The same qtdeAula is passed for both quantity arguments, because the slot being
			// added has no earlier quantity. validaHorario gets both the class dates
			// (dt_inicio_aula/dt_fim_aula) and the turma's dt_inicio/dt_fim.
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

		// The agenda is generated for the class period before the aula docente and slot are saved
		// by cadastrarHorariosTurma below.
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
	
	@Override
	@Transactional
	public void trocarDocenteDoHorarioTurmaSecretaria(Short ano, Byte periodo, String codDisciplina, String codTurma,
			Long codDocente, Short aula, Byte diaSemana, String codTurno, String codFaculdade, Date dataInicio,
			Long codNovoDocente, String codUsuario) {
		
		// Obter a turma para trazer os dados por ele
		Ly_turma lyTurma = servicoTurmaDAO.obterTurmaSecretaria(ano, periodo, codDisciplina, codTurma);
		Validacoes.validarObjetoNuloOuVazio(lyTurma, "validacoes.turma.nao.existe",
				new Object[]{codTurma, codDisciplina, ano, periodo});
		
		// The same-docente rejection applies only when both codes are given. A null on either side
		// skips it.
		if (codNovoDocente != null && codDocente != null && codNovoDocente.compareTo(codDocente) == 0) {
			throw new LyceumException(
					MensagemLyceum.get("ServicoHorariosImpl.troca.docente.mesmo.docente"));
		}
		
		// Carregar a data inicio e fim
		Date dataInicioAula  = lyTurma.getDate("dt_inicio_aula");
		Date dataFimAula = lyTurma.getDate("dt_fim_aula");
		
		String operacao = "Troca docente";

		// The agenda is written before the fulfilled-class check. Whether it persists when that
		// check throws depends on transaction rollback for LyceumException.
		servicoAgenda.cadastarAgendaData(ano, periodo, codDisciplina, codTurma, aula, diaSemana, codDocente.toString(), dataInicioAula, dataFimAula, operacao, codUsuario); 
		String tipoContexto = "B";

		// Impede a troca se o docente a ser trocado já cumpriu aulas
		if ( existeAulaCumpridaPeloDocente(codDocente, dataInicioAula) ) {
			throw new LyceumException(MensagemLyceum.get("ServicoHorariosImpl.existe.aula.cumprida.para.docente.trocado"));
		}
		
		trocarDocenteDoHorarioTurma(codDocente, codNovoDocente, codTurma, codDisciplina, ano, periodo, tipoContexto,
				dataInicioAula, dataFimAula, lyTurma.getDt_inicio(), null);
		
		// Remover o docente, se possível
		this.removerDocCred(ano, periodo, codDisciplina, codTurma, codDocente);
		
	}
	
	/**
	 * Verifica se já ocorreu aulas do docente a partir da <param>dataInicio<param>.
	 * 
	 * 
	 * @param codDocente
	 * @param dataInicio
	 * @return verdadeiro, caso exista aula; falso, caso negativo.
	 */
	private boolean existeAulaCumpridaPeloDocente(Long codDocente, Date dataInicio) {
		// Any single row is enough, so the query selects a constant instead of columns.
		final String consulta = "SELECT 1 "
				+ "FROM LY_AGENDA "
				+ "WHERE EVENTO_CUMP = 'S' "
				+ "AND DATA >= :dataInicio "
				+ "AND NUM_FUNC = :codDocente ";
		Map<String, Object> params = new HashMap<>();
		params.put("codDocente", codDocente);
		params.put("dataInicio", dataInicio);
		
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
		
		if (lyTurmaDocenteCred != null) {
			// The UNION merges slot assignments and agenda entries for the docente in this turma.
			// A match in either source counts as existing.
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
		// Unlike the insert flow, this path rejects a missing options record before reading the
		// habilitação flag.
		Validacoes.validarObjetoNuloOuVazio(opcoes, "regraNegocio.opcoes.erro.obter.opcoesLyceum");

		// Qualification filtering is on unless the option is exactly "N". A null option also keeps
		// it on.
		boolean validaHabilitacoes = opcoes.getCritica_habilitacoes() == null
				|| !opcoes.getCritica_habilitacoes().equals("N");

		String consulta = "";
		if (validaHabilitacoes) {
			// Only docentes qualified for the discipline and linked to at least one unidade are
			// listed. DISTINCT removes repeats caused by several qualification or unidade rows per
			// docente.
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
			// This is the same listing without the qualification join, so any docente with a
			// unidade link is offered.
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

	@Override
	@Transactional
	public List<DataMap> listarDocentesExclusaoNoHorarioAula(Short ano, Byte periodo, String codDisciplina,
			String codTurma, Short aula, Byte diaSemana, String codTurno, String codFaculdade, Date dataInicio) {
		// This is the reverse of the inclusion listing: only docentes already assigned to this
		// exact slot and start date can be picked for removal.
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
}
