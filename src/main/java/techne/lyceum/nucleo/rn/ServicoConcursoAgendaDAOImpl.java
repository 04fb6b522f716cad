/*
 * Validates, normalises and queries exam-time slots (Ly_concurso_agenda) of a selection process.
 * On insert or change, validarOperacao requires the key fields and demands that the concurso be
 * flagged AGENDADO = 'S'. It also refuses a second slot with the same concurso, date, start time
 * and unit, and on insert it refuses a repeated HORARIO_PROVA. Then validarFlexFields replaces
 * each filled flex field with its validated value. preOperacao rewrites the start time onto a
 * fixed date, and three read methods build SQL Server queries with optional filters and seat
 * counts taken from LY_CANDIDATO.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.rn.dao.ServicoConcursoAgendaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_concurso_agenda;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoConcursoAgendaDAO")
public class ServicoConcursoAgendaDAOImpl extends ServicoConcursoAgendaDAOBase implements ServicoConcursoAgendaDAO {

	/**
	 * Checks and normalises the ten flex-field values in validarFlexFields.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	
	/**
	 * Used only by preOperacao to rebuild the start time.
	 */
	@Autowired
    private ServicoData servicoData;
	
	@Override
	protected void validarOperacao(Ly_concurso_agenda entidadeVelha, Ly_concurso_agenda entidadeNova, OperacaoDAO operacao) {		
		// A null or empty new entity skips every check below but still reaches validarFlexFields,
		// which returns early on null.
		if ((operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) && !Validacoes.ehNullOuVazio(entidadeNova)) {
			
			// Required fields are checked first, in this order, before any query runs.
			Validacoes.validarCampoObrigatorio(entidadeNova.getConcurso(), "Concurso");
			Validacoes.validarCampoObrigatorio(entidadeNova.getHorario_prova(), "Horário");
			Validacoes.validarCampoObrigatorio(entidadeNova.getUnidade(), "Unidade");
			Validacoes.validarCampoObrigatorio(entidadeNova.getData(), "Data");
			Validacoes.validarCampoObrigatorio(entidadeNova.getHora_inicio(), "Horário de Início");
			
			String sql = " SELECT 1 FROM LY_CONCURSO WHERE CONCURSO = :concurso and AGENDADO = 'S' ";
			
			DataMap params = new DataMap();
            params.put("concurso", entidadeNova.getConcurso());
            // A null answer is treated like a missing row, so the slot is refused.
            Boolean ehAgendado = getRepositorio().existeRegistroSql(sql, params);
            if(ehAgendado == null || !ehAgendado) {
                throw new LyceumException("Não é permitido cadastrar horários para concursos não agendados.");
            }
			
			// Duplicate test: the same concurso, date, start time and unit already present. params
			// is cleared and refilled because the earlier concurso-only map is reused.
			sql = " SELECT 1 FROM LY_CONCURSO_AGENDA "
					+ " WHERE CONCURSO = :concurso AND DATA = :data AND HORA_INICIO = :horaInicio AND UNIDADE = :unidade  ";
			
			params.clear();
            params.put("concurso", entidadeNova.getConcurso());
            params.put("data", entidadeNova.getData());
            params.put("horaInicio", entidadeNova.getHora_inicio());
            params.put("unidade", entidadeNova.getUnidade());
            
			// On change, the row with this HORARIO_PROVA is excluded so a slot can be saved
			// without clashing with itself.
			if(operacao.equals(OperacaoDAO.ALTERACAO)){
				sql += " and HORARIO_PROVA <> :horario ";
				params.put("horario", entidadeNova.getHorario_prova());
			}
			
			Boolean existeAgendamentos = getRepositorio().existeRegistroSql(sql, params);
			
			if(existeAgendamentos){
				throw new LyceumException("Horário já cadastrado para a mesma unidade.");
			}
			
            // HORARIO_PROVA must be unique within a concurso; on change this is not rechecked, so
            // only inserts can trip it.
            if (operacao.equals(OperacaoDAO.INSERCAO)){
                sql = " SELECT 1 FROM LY_CONCURSO_AGENDA "
                        + " WHERE CONCURSO = :concurso and HORARIO_PROVA = :horario  ";
                
                params.clear();
                params.put("concurso", entidadeNova.getConcurso());
                params.put("horario", entidadeNova.getHorario_prova());
    
                Boolean horarioJaCadastrado = getRepositorio().existeRegistroSql(sql, params);
                if(horarioJaCadastrado){
                    throw new LyceumException("Horário " + entidadeNova.getHorario_prova() + " já cadastrado para este concurso.");
                }
            }
		}
		
		// Runs for every operation, outside the insert/change block.
		validarFlexFields(entidadeNova);
	}
	
	@Override
	protected void preOperacao(Ly_concurso_agenda entidadeVelha, Ly_concurso_agenda entidadeNova, OperacaoDAO operacao) {
		
		// Skipped when no start time is set, leaving the field null.
		if ((operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) && entidadeNova.getHora_inicio() != null) {
		    
			// Only the 24-hour hour, minute and second survive; year, month and day are the fixed
			// arguments 1899, 12, 30. Example: a start of 14:30:05 on any day becomes that fixed
			// date at 14:30:05, so start times written here differ only by time of day.
			Date horaInicioAlterada = servicoData.alterarDataHora(
			        1899, 
                    12, 
                    30,
			        DataUtil.getHora24(entidadeNova.getHora_inicio()),
			        DataUtil.getMinuto(entidadeNova.getHora_inicio()),
			        DataUtil.getSegundo(entidadeNova.getHora_inicio()));
	           
            entidadeNova.setHora_inicio(horaInicioAlterada);
        }
    }
	
    @Override
	public List<Ly_concurso_agenda> listarConcursoAgenda(String concurso, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, 
			String flexField06, String flexField07, String flexField08, String flexField09, String flexField10, String unidade, java.util.Date data, boolean verificaVagas, 
			boolean maiorDataCorrente, boolean permiteAgendamentoMesmoDia) {
		// The inner join drops slots whose UNIDADE has no LY_INSTITUICAO row with that
		// OUTRA_FACULDADE. CONVERT style 108 cut to five characters yields HORA as HH:MM, and 1 =
		// 1 lets every optional filter start with AND.
		String sql = " SELECT ca.*, CONVERT(VARCHAR(5), HORA_INICIO, 108) HORA, i.NOME_COMP FROM LY_CONCURSO_AGENDA ca JOIN LY_INSTITUICAO i on ca.UNIDADE = i.OUTRA_FACULDADE WHERE 1 = 1 ";
		DataMap params = new DataMap();
		if(!Validacoes.ehNullOuVazio(concurso)){
			sql +=" AND ca.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		
		if (!Validacoes.ehNullOuVazio(unidade))
        {
            sql += " AND ca.unidade = :unidade ";
            params.put("unidade", unidade);
        }
		
		// The stored DATA is cut to its date part before comparison.
		if (!Validacoes.ehNullOuVazio(data))
        {
            sql += " AND convert(date,ca.data) = :data ";
            params.put("data", data);
        }
		
		// Each non-empty flex argument adds one equality test on its column, and all tests are
		// ANDed.
		if (!Validacoes.ehNullOuVazio(flexField01)){
			sql += " AND ca.FL_FIELD_01 = :flexField01";
			params.put("flexField01", flexField01);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField02)){
			sql += " AND ca.FL_FIELD_02 = :flexField02";
			params.put("flexField02", flexField02);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField03)){
			sql += " AND ca.FL_FIELD_03 = :flexField03";
			params.put("flexField03", flexField03);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField04)){
			sql += " AND ca.FL_FIELD_04 = :flexField04";
			params.put("flexField04", flexField04);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField05)){
			sql += " AND ca.FL_FIELD_05 = :flexField05";
			params.put("flexField05", flexField05);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField06)){
			sql += " AND ca.FL_FIELD_06 = :flexField06";
			params.put("flexField06", flexField06);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField07)){
			sql += " AND ca.FL_FIELD_07 = :flexField07";
			params.put("flexField07", flexField07);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField08)){
			sql += " AND ca.FL_FIELD_08 = :flexField08";
			params.put("flexField08", flexField08);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField09)){
			sql += " AND ca.FL_FIELD_09 = :flexField09";
			params.put("flexField09", flexField09);
		}
		
		if (!Validacoes.ehNullOuVazio(flexField10)){
			sql += " AND ca.FL_FIELD_10 = :flexField10";
			params.put("flexField10", flexField10);
		}
		
		// Without same-day booking, only slots whose DATA is later than the current moment remain.
		if (maiorDataCorrente) {
			if(permiteAgendamentoMesmoDia) {
				// Same-day slots stay while their HH:MM start is not yet past, because zero-padded
				// 24-hour text compares in time order. Example: at 09:15 a 09:15 slot is kept and
				// a 09:10 slot is dropped.
				sql += " AND (DATA > GETDATE() or (DATA = convert(date,GETDATE()) and CONVERT(VARCHAR(5), HORA_INICIO, 108) >= CONVERT(VARCHAR(5), GETDATE(), 108)) )";
			} else {
				sql += " AND DATA > GETDATE() ";
			}
		}
		
		// A null NUM_VAGAS means no seat limit. Otherwise a slot is kept only while it has more
		// seats than candidates booked on the same concurso and HORARIO_PROVA. Example: 30 seats
		// with 29 candidates stays, and with 30 candidates it is dropped.
		if (verificaVagas){
		    sql += " AND (ca.NUM_VAGAS is null or "
	              + " ca.NUM_VAGAS > (                                                             \r\n    "
	                + "SELECT                                                                                              \r\n      "
	                + "COUNT(C.CANDIDATO)                                                                                \r\n    "
	              + "FROM                                                                                                \r\n      "
	                + "LY_CANDIDATO C                                                                                    \r\n    "
	              + "WHERE                                                                                               \r\n      "
	                + "C.CONCURSO = ca.CONCURSO                                                                          \r\n      "
	                + "AND C.HORARIO_PROVA = ca.HORARIO_PROVA ))                                                        \r\n";
		}
		
		// Rows come grouped by unit, then in date and start-time order.
		sql += " ORDER BY UNIDADE, DATA, HORA_INICIO ";
		List<Ly_concurso_agenda> retorno =  getRepositorio().buscarSQLDTO(sql, params, Ly_concurso_agenda.class);

		return retorno;
	}
	
	/**
	 * For each of the ten columns, a non-empty value is sent to validarFlexField with table name
	 * LY_PROVA_CONCURSO and its column name, and the returned value overwrites the field. Empty
	 * values are left as they are.
	 */
	private void validarFlexFields(Ly_concurso_agenda entidade) {
        if (entidade == null) {
            return;
        }
        
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
            entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_01", entidade.getFl_field_01()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
            entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_02", entidade.getFl_field_02()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
            entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_03", entidade.getFl_field_03()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
            entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_04", entidade.getFl_field_04()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
            entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_05", entidade.getFl_field_05()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
            entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_06", entidade.getFl_field_06()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
            entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_07", entidade.getFl_field_07()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
            entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_08", entidade.getFl_field_08()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
            entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_09", entidade.getFl_field_09()));
        }
        if (!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
            entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_PROVA_CONCURSO", "FL_FIELD_10", entidade.getFl_field_10()));
        }
    }
    
    @Override
    public List<Ly_concurso_agenda> listarConcursoAgendaComVagas(String concurso) {
    	// A missing concurso throws before any query.
    	Validacoes.validarCampoObrigatorio(concurso, "Concurso");
    	
    	// Unlike listarConcursoAgenda, a null NUM_VAGAS fails the seat comparison, so unlimited
    	// slots are excluded, as are slots with zero seats, and no institution join is done.
    	// descricaoHorario joins the date in style 103 (dd/mm/yyyy), the HH:MM start and the seat
    	// total with ' | ' separators.
    	String sql = 
    			"SELECT \r\n" + 
    			"  *\r\n" + 
    			"  ,CONVERT(VARCHAR(5),HORA_INICIO, 108) HORA_INICIO_FORMATADO \r\n" + 
    			"  ,((CONVERT(VARCHAR(10),DATA, 103))  + ' | ' + (CONVERT(VARCHAR(5),HORA_INICIO, 108)) + ' | ' + cast(NUM_VAGAS as varchar(10))) as descricaoHorario \r\n" + 
    			"FROM \r\n" + 
    			"  LY_CONCURSO_AGENDA\r\n" + 
    			"WHERE \r\n" + 
    			"  CONCURSO = :concurso\r\n" + 
    			"  AND NUM_VAGAS > (\r\n" + 
    			"    SELECT \r\n" + 
    			"      COUNT(CANDIDATO) \r\n" + 
    			"    FROM \r\n" + 
    			"      LY_CANDIDATO C \r\n" + 
    			"    WHERE \r\n" + 
    			"      C.CONCURSO = LY_CONCURSO_AGENDA.CONCURSO \r\n" + 
    			"      AND C.HORARIO_PROVA = LY_CONCURSO_AGENDA.HORARIO_PROVA ) \r\n" + 
    			"      AND (NUM_VAGAS > 0) \r\n" + 
    			"ORDER BY \r\n" + 
    			"  DATA\r\n" + 
    			"  ,HORARIO_PROVA\r\n" + 
    			"  ,HORA_INICIO";
    	
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("concurso", concurso);
        
        // Results run by date, then HORARIO_PROVA, then start time.
        return getRepositorio().buscarSQLDTO(sql, parameters, Ly_concurso_agenda.class);	
    }
    
    @Override
	public Ly_concurso_agenda obterAgendamento(String concurso, String candidato, Long horarioProva) {
		// Slots with no candidates are kept. Filtering on candidato, though, keeps only the slot
		// that candidate is booked on.
		String sql = " SELECT ca.*, CONVERT(VARCHAR(5), HORA_INICIO, 108) HORA, i.NOME_COMP FROM LY_CONCURSO_AGENDA ca JOIN LY_INSTITUICAO i on ca.UNIDADE = i.OUTRA_FACULDADE "
					+ " WHERE 1 = 1 ";
		
		DataMap params = new DataMap();
		
		// Each non-empty argument adds one condition; the three are independent and can be
		// combined.
		if (!Validacoes.ehNullOuVazio(concurso)){
			sql += " AND ca.CONCURSO = :concurso ";
			params.put("concurso", concurso);
		}
		
		if (!Validacoes.ehNullOuVazio(candidato)){
			sql += " AND EXISTS (SELECT 1 FROM ly_candidato c WHERE c.concurso = ca.concurso and c.horario_prova = ca.horario_prova and c.candidato = :candidato) ";
			params.put("candidato", candidato);
		}
		
    	if (!Validacoes.ehNullOuVazio(horarioProva)){
    		sql += " AND ca.HORARIO_PROVA = :horarioProva ";
    		params.put("horarioProva", horarioProva);
		}
		
		// The query shares listarConcursoAgenda's select and institution join, so HORA and
		// NOME_COMP are filled here too.
		Ly_concurso_agenda retorno =  getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_concurso_agenda.class);
		
		return retorno;
	}
}
