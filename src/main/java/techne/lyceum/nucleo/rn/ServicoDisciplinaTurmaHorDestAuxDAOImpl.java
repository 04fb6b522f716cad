/*
 * Manages short-lived rows that copy a source class's lesson timetable onto a destination
 * discipline offering. It also serves weekday and lesson drop-downs read from the operating-hours
 * table LY_HOR_OPER. gerarDisciplinasTurmaHorDestAux first purges rows stamped more than two days
 * ago. It then builds one row for each lesson returned by servicoHorarios and inserts it. The
 * update stamp set on insert or change is what the purge uses to find stale rows, so these rows
 * act as working data rather than permanent records.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.rn.dao.ServicoDisciplinaTurmaHorDestAuxDAOBase;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_hor_dest_aux;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinaTurmaHorDestAuxDAO")
public class ServicoDisciplinaTurmaHorDestAuxDAOImpl extends ServicoDisciplinaTurmaHorDestAuxDAOBase implements ServicoDisciplinaTurmaHorDestAuxDAO {

//Referências
	@Autowired
	private DatabaseUtil databaseUtil;
	
	/**
	 * Supplies the current date-time for update stamps and the current date without time for the
	 * purge cutoff.
	 */
	@Autowired
	private ServicoData servicoData;

	@Autowired
	private ServicoOpcoes servicoOpcoes;
	
	@Autowired
	private ServicoGrupoTurmaOrigAuxDAO servicoGrupoTurmaOrigAuxDAO;

	@Autowired
	private ServicoTurmaDAO servicoTurmaDAO;
	
	/**
	 * Source of the lessons that gerarDisciplinasTurmaHorDestAux copies.
	 */
	@Autowired
	private ServicoHorarios servicoHorarios;

	@Override
	public Ly_disciplina_turma_hor_dest_aux obter(Long id) {
		String consulta = "SELECT * FROM LY_DISCIPLINA_TURMA_HOR_DEST_AUX WHERE ID = :id ";
	
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("id", id);
		
		return getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_disciplina_turma_hor_dest_aux.class);
	}
	
	@Override
	public List<Ly_disciplina_turma_hor_dest_aux> listarDisciplinasTurmaHorDestAuxDaTurma(Long idDisciplinaTurmaDestAux) {
		String consulta = "SELECT * FROM LY_DISCIPLINA_TURMA_HOR_DEST_AUX WHERE ID_DISCIPLINA_TURMA_DEST_AUX = :idDisciplinaTurmaDestAux ";
	
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("idDisciplinaTurmaDestAux", idDisciplinaTurmaDestAux);
		// Returns every timetable row generated for one destination offering; the query has no
		// ORDER BY, so the row order is not fixed.
		return getRepositorio().buscarSQLDTO(consulta, params, Ly_disciplina_turma_hor_dest_aux.class);
	}

	@Override
	public boolean existeDisciplinaTurmaHorDestAuxDaTurma(Long idDisciplinaTurmaDestAux) {
		String consulta = "SELECT 1 FROM LY_DISCIPLINA_TURMA_HOR_DEST_AUX WHERE ID_DISCIPLINA_TURMA_DEST_AUX = :idDisciplinaTurmaDestAux ";
	
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("idDisciplinaTurmaDestAux", idDisciplinaTurmaDestAux);
		
		// Only existence matters, so the query selects the constant 1 instead of columns.
		return getRepositorio().existeRegistroSql(consulta, params);
	}
	
	@Override
	@Transactional
	public List<DataMap> listarDiasSemanaDaDisciplinaTurmaDestAuxParaDropDown(Long id) {
		// Joins the destination offering to operating hours on both TURNO and FACULDADE, so only
		// weekdays on which that shift and unit operate appear, each once because of DISTINCT.
		String consulta = ""+
				"SELECT DISTINCT ho.DIA_SEMANA as DIA_SEMANA "+
				"FROM LY_HOR_OPER ho INNER JOIN LY_DISCIPLINA_TURMA_DEST_AUX t "+
					" ON t.TURNO = ho.TURNO AND t.FACULDADE = ho.FACULDADE "+
				"WHERE t.ID = :id "+
				"ORDER BY ho.DIA_SEMANA ";
		
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("id", id);
		
		List<DataMap> listaMap = getRepositorio().buscarSqlMap(consulta, params);
		
		if ( listaMap != null && !listaMap.isEmpty() ) {
			for ( DataMap itemMap : listaMap ) {
				// Adds a readable label under the key descricao next to the raw DIA_SEMANA byte,
				// so the drop-down has both a value and a text.
				itemMap.put("descricao", Formatador.converterDiaSemanaParaDescricao(itemMap.getByte("DIA_SEMANA")));
			}
			return listaMap;
		}
		
		// An empty list, never null, comes back when the offering has no matching operating hours.
		return new ArrayList<DataMap>();
	}

	@Override
	@Transactional
	public List<DataMap> listarAulasDaDisciplinaTurmaDestAuxParaDropDown(Long id, Byte diaSemana) {
		// Here id is the LY_DISCIPLINA_TURMA_DEST_AUX id, as in the weekday
		// query.
		String consulta = ""+
				"SELECT DISTINCT ";
		consulta += " ho.AULA as aula,"; 
		// Builds the label as lesson number, start time and end time; RIGHT('00' + x, 2)
		// zero-pads, so lesson 3 running from 7:05 to 7:50 reads '3 - 07:05 - 07:50'.
		consulta += "   CONVERT(varchar, ho.AULA) + ' - ' + "+
		     "     RIGHT('00' + CONVERT(varchar, DATEPART(HOUR, ho.HORAINI_AULA)), 2) + ':' + RIGHT('00' + CONVERT(varchar, DATEPART(MINUTE, ho.HORAINI_AULA)), 2) + ' - ' + "+
		     "     RIGHT('00' + CONVERT(varchar, DATEPART(HOUR, ho.HORAFIM_AULA)), 2) + ':' + RIGHT('00' + CONVERT(varchar, DATEPART(MINUTE, ho.HORAFIM_AULA)), 2) as aula_horaini_horafim ";
				consulta +="FROM LY_HOR_OPER ho INNER JOIN LY_DISCIPLINA_TURMA_DEST_AUX t"+
						" ON t.TURNO = ho.TURNO AND t.FACULDADE = ho.FACULDADE "+
					"WHERE t.ID = :id ";
		
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("id", id);
		
		// A null weekday lists the lessons of all days; the optional filter has to be appended
		// after WHERE and before ORDER BY for the SQL to stay valid.
		if ( diaSemana != null ) {
			consulta += "AND ho.DIA_SEMANA = :diaSemana ";
			params.put("diaSemana", diaSemana);
		}
		
		consulta += "ORDER BY ho.AULA ";
		
		return getRepositorio().buscarSqlMap(consulta, params);
	}
	
	@Override
	@Transactional
	public List<Long> gerarDisciplinasTurmaHorDestAux(Ly_disciplina_turma_dest_aux lyDisciplinaDestAux, Short anoHor, Byte periodoHor, String codDisciplinaHor, String codTurmaHor) {
		// Fails before any purge or insert when the destination offering is missing.
		Validacoes.validarCampoObrigatorio(lyDisciplinaDestAux, "Dados da Disciplina Avulsa de Destino");
		
		List<Long> listaIDsHorDestino = new ArrayList<Long>();
		
		//Remove os antigos
		removerDisciplinasTurmaHorDestAuxAntigos();
		
		// Fetches the lessons for the given source discipline, class, year and period; each
		// returned map becomes one new row.
		List<DataMap> listaHorariosMap = servicoHorarios.listarAulasDocente(codDisciplinaHor, codTurmaHor, anoHor, periodoHor, null);
		
		for ( DataMap horarioMap : listaHorariosMap ) {
			Ly_disciplina_turma_hor_dest_aux lyDisciplinaHorDestAux = new Ly_disciplina_turma_hor_dest_aux();
			
			// Year, period, discipline and class come from the destination offering, while unit,
			// shift, day, lesson, teacher and room below come from the source lesson.
			lyDisciplinaHorDestAux.setAno(lyDisciplinaDestAux.getAno());
			lyDisciplinaHorDestAux.setPeriodo(lyDisciplinaDestAux.getPeriodo());
			lyDisciplinaHorDestAux.setDisciplina(lyDisciplinaDestAux.getDisciplina());
			lyDisciplinaHorDestAux.setTurma(lyDisciplinaDestAux.getTurma());
			
			lyDisciplinaHorDestAux.setFaculdade(horarioMap.getString("faculdade"));
			lyDisciplinaHorDestAux.setTurno(horarioMap.getString("turno"));
			lyDisciplinaHorDestAux.setDia_semana(horarioMap.getByte("dia_semana"));
			lyDisciplinaHorDestAux.setAula(horarioMap.getShort("aula"));

			lyDisciplinaHorDestAux.setNum_func(horarioMap.getLong("num_func"));
			lyDisciplinaHorDestAux.setDependencia(horarioMap.getString("dependencia"));
			// A lesson with no qtde_aula counts as one class unit.
			lyDisciplinaHorDestAux.setQtde_aula(horarioMap.get("qtde_aula") == null ? BigDecimal.ONE : horarioMap.getBigDecimal("qtde_aula"));
			lyDisciplinaHorDestAux.setFrequencia(horarioMap.getString("frequencia"));
			
			lyDisciplinaHorDestAux.setHoraini_aula(horarioMap.getDate("horaini_aula"));
			lyDisciplinaHorDestAux.setHorafim_aula(horarioMap.getDate("horafim_aula"));
			lyDisciplinaHorDestAux.setTipo_aula_docente(horarioMap.getString("tipo"));
			
			// Validity dates are taken from the destination offering, not from the source lesson.
			lyDisciplinaHorDestAux.setData_inicio(lyDisciplinaDestAux.getDt_inicio());
			lyDisciplinaHorDestAux.setData_fim(lyDisciplinaDestAux.getDt_fim());
			
			lyDisciplinaHorDestAux.setId_disciplina_turma_dest_aux(lyDisciplinaDestAux.getId());
			lyDisciplinaHorDestAux.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
			
			// The new ID is read from the same object after inclusion, so the returned IDs follow
			// the order in which the lessons were listed.
			this.incluir(lyDisciplinaHorDestAux);
			listaIDsHorDestino.add(lyDisciplinaHorDestAux.getId());
		}
		
		return listaIDsHorDestino;
	}

	@Transactional
	private void removerDisciplinasTurmaHorDestAuxAntigos() {
		// Deletes stale rows of every offering, not only the one being generated.
		final String sql = "DELETE FROM LY_DISCIPLINA_TURMA_HOR_DEST_AUX WHERE STAMP_ATUALIZACAO < :dataAntiga ";
		
		Map<String,Object> params = new HashMap<String,Object>();
		// The cutoff is today at midnight minus two days: when run on day D, a row stamped at D-3
		// 23:00 is deleted and one stamped at D-2 08:00 stays.
		params.put("dataAntiga", DataUtil.subtraiDias(servicoData.getDataCorrenteSemHoraDate(), 2));
		
		getRepositorio().executaSQL(sql, params);
	}

	@Override
	protected void validarOperacao(Ly_disciplina_turma_hor_dest_aux entidadeVelha, Ly_disciplina_turma_hor_dest_aux entidadeNova, OperacaoDAO operacao) {
		//Valida Inserir
		if ( operacao.equals(OperacaoDAO.INSERCAO) ) {
			// Year and period are required on insert only.
			Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
			Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Período");
		}
		
		//Valida Alterar ou Remover
		if ( operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.REMOCAO) ) {
			// Changes and removals need the existing row's ID.
			Validacoes.validarCampoObrigatorio(entidadeVelha.getId(), "ID do Horário");
		}

		//Valida Inserir ou Alterar
		if ( operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO) ) {
			// O stamp de atualização funciona como um auxiliar para expurgar os recursos usados pelo serviço
			entidadeNova.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		}
	}
}
