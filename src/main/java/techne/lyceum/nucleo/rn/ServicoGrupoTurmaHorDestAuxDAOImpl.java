/*
 * Keeps the temporary lesson-schedule rows of LY_GRUPO_TURMA_HOR_DEST_AUX, each linked to a
 * destination group row through ID_GRUPO_TURMA_DEST_AUX. gerarGruposTurmaHorDestAux first purges
 * rows whose STAMP_ATUALIZACAO is older than two days. It then copies each lesson from
 * servicoHorarios.listarAulasDocente into a new row that takes the group's year, period,
 * discipline, class, dates and ID, and returns the new IDs. The two dropdown queries join
 * LY_HOR_OPER to the destination group on TURNO and FACULDADE to offer the weekdays and lesson
 * slots of that group's shift. validarOperacao checks required fields for each operation and
 * refreshes the stamp that the purge compares against.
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
import techne.lyceum.nucleo.rn.dao.ServicoGrupoTurmaHorDestAuxDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_hor_dest_aux;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoGrupoTurmaHorDestAuxDAO")
public class ServicoGrupoTurmaHorDestAuxDAOImpl extends ServicoGrupoTurmaHorDestAuxDAOBase implements ServicoGrupoTurmaHorDestAuxDAO {

    //injecao dos servicos da camada de negocio
	@Autowired private DatabaseUtil							databaseUtil;
	/**
	 * Source of the current date-time written to STAMP_ATUALIZACAO and of the current date used
	 * for the purge cutoff.
	 */
	@Autowired private ServicoData 							servicoData;
	@Autowired private ServicoOpcoes 						servicoOpcoes;
	@Autowired private ServicoGrupoTurmaOrigAuxDAO 			servicoGrupoTurmaOrigAuxDAO;
	@Autowired private ServicoTurmaDAO 						servicoTurmaDAO;
	@Autowired private ServicoHorarios     					servicoHorarios;
	
	/**
	 * Looks up a single row by its primary key and maps it onto the table DTO.
	 */
	@Override
	public Ly_grupo_turma_hor_dest_aux obter(Long id) {
		String consulta = 
		    " SELECT " +
		    " * " +
		    " FROM LY_GRUPO_TURMA_HOR_DEST_AUX " +
		    " WHERE ID = :id ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		return (Ly_grupo_turma_hor_dest_aux) getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_grupo_turma_hor_dest_aux.class);
	}

	/**
	 * Returns every schedule row linked to the given destination group, in no particular order.
	 */
	@Override
	public List<Ly_grupo_turma_hor_dest_aux> listarGruposTurmaHorDestAuxDaTurma(Long idGrupoTurmaDestAux) {
		String consulta = 
		    " SELECT " +
    		" * " +
    		" FROM LY_GRUPO_TURMA_HOR_DEST_AUX " +
    		" WHERE ID_GRUPO_TURMA_DEST_AUX = :idGrupoTurmaDestAux ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idGrupoTurmaDestAux", idGrupoTurmaDestAux);
		return getRepositorio().buscarSQLDTO(consulta, params, Ly_grupo_turma_hor_dest_aux.class);
	}

	/**
	 * Uses the same filter as listarGruposTurmaHorDestAuxDaTurma, but only asks the repository
	 * whether any matching row exists.
	 */
	@Override
	public boolean existeGrupoTurmaHorDestAuxDaTurma(Long idGrupoTurmaDestAux) {
		String consulta = 
		    " SELECT " +
    		" * " +
    		" FROM LY_GRUPO_TURMA_HOR_DEST_AUX " +
    		" WHERE ID_GRUPO_TURMA_DEST_AUX = :idGrupoTurmaDestAux ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idGrupoTurmaDestAux", idGrupoTurmaDestAux);
		return getRepositorio().existeRegistroSql(consulta, params);
	}

	/**
	 * Weekdays come from the operating timetable of the group's shift and faculty; DISTINCT makes
	 * each day appear once.
	 */
	@Override
	@Transactional
    public List<DataMap> listarDiasSemanaDoGrupoTurmaDestAuxParaDropDown(Long id) {
		String consulta = 
            " SELECT DISTINCT " +
            " ho.DIA_SEMANA as DIA_SEMANA " +
            " FROM LY_HOR_OPER ho " +
            " INNER JOIN LY_GRUPO_TURMA_DEST_AUX t ON t.TURNO = ho.TURNO AND t.FACULDADE = ho.FACULDADE " +
            " WHERE t.ID = :id " +
            " ORDER BY ho.DIA_SEMANA ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        List<DataMap> listaMap = getRepositorio().buscarSqlMap(consulta, params);
        // Each row gets a descricao entry that Formatador builds from DIA_SEMANA; a null or empty
        // result becomes a new empty list, so this method never returns null.
        if (listaMap != null && !listaMap.isEmpty()) {
            for (DataMap itemMap : listaMap) {
               itemMap.put("descricao", Formatador.converterDiaSemanaParaDescricao(itemMap.getByte("DIA_SEMANA")));
            }
            return listaMap;
        } else {
            return new ArrayList<DataMap>();
        }
    }

	/**
	 * Builds dropdown items for the lesson slots of the group's shift and faculty, optionally
	 * limited to one weekday.
	 */
	@Override
	@Transactional
	public List<DataMap> listarAulasDoGrupoTurmaDestAuxParaDropDown(Long id, Byte diaSemana) {
		String consulta = 
            " SELECT DISTINCT " +
            "   ho.AULA as aula, " +
            "   CONVERT(varchar, ho.AULA) + ' - ' + " +
            "     RIGHT('00' + CONVERT(varchar, DATEPART(HOUR, ho.HORAINI_AULA)), 2) + ':' + RIGHT('00' + CONVERT(varchar, DATEPART(MINUTE, ho.HORAINI_AULA)), 2) + ' - ' + " +
            "     RIGHT('00' + CONVERT(varchar, DATEPART(HOUR, ho.HORAFIM_AULA)), 2) + ':' + RIGHT('00' + CONVERT(varchar, DATEPART(MINUTE, ho.HORAFIM_AULA)), 2) as aula_horaini_horafim " +
            " FROM LY_HOR_OPER ho " +
            " INNER JOIN LY_GRUPO_TURMA_DEST_AUX t ON t.TURNO = ho.TURNO AND t.FACULDADE = ho.FACULDADE " +
            " WHERE t.ID = :id ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        // A null diaSemana leaves out the day filter, so slots of every weekday are listed, and
        // DISTINCT collapses slots that share the same number and times.
        if (diaSemana != null) {
            consulta += "AND ho.DIA_SEMANA = :diaSemana ";
            params.put("diaSemana", diaSemana);
        }
        // ORDER BY is appended only after the optional filter, because an AND placed after it
        // would not be valid SQL.
        consulta += "ORDER BY ho.AULA ";
        return getRepositorio().buscarSqlMap(consulta, params);
    }

	/**
	 * Validates the group, purges stale rows, then reads the lessons of the given discipline,
	 * class, year and period and stores one row per lesson.
	 */
	@Override
	@Transactional
	public List<Long> gerarGruposTurmaHorDestAux(Ly_grupo_turma_dest_aux lyGrupoDestAux, Short anoHor, Byte periodoHor, String codDisciplinaHor, String codTurmaHor) {
		Validacoes.validarCampoObrigatorio(lyGrupoDestAux, "Dados do Grupo de Destino");
		List<Long> listaIDsHorDestino = new ArrayList<Long>(); 
		// The purge runs before any insert, so rows from recent calls survive while rows older
		// than the cutoff are removed.
		removerGruposTurmaHorDestAuxAntigos();
		List<DataMap> listaHorariosMap = servicoHorarios.listarAulasDocente(codDisciplinaHor, codTurmaHor, anoHor, periodoHor, null);
		Ly_grupo_turma_hor_dest_aux lyGrupoHorDestAux;
		for (DataMap horarioMap : listaHorariosMap) {
		    lyGrupoHorDestAux = new Ly_grupo_turma_hor_dest_aux();
		    lyGrupoHorDestAux.setAno(lyGrupoDestAux.getAno());
		    lyGrupoHorDestAux.setPeriodo(lyGrupoDestAux.getPeriodo());
		    lyGrupoHorDestAux.setDisciplina(lyGrupoDestAux.getDisciplina());
		    lyGrupoHorDestAux.setTurma(lyGrupoDestAux.getTurma());
		    
		    //dados do horario
		    lyGrupoHorDestAux.setFaculdade(horarioMap.getString("faculdade"));
            lyGrupoHorDestAux.setTurno(horarioMap.getString("turno"));
            lyGrupoHorDestAux.setDia_semana(horarioMap.getByte("dia_semana"));
            lyGrupoHorDestAux.setAula(horarioMap.getShort("aula"));
            lyGrupoHorDestAux.setNum_func(horarioMap.getLong("num_func"));
            lyGrupoHorDestAux.setDependencia(horarioMap.getString("dependencia"));
            // A missing qtde_aula counts as one lesson.
            lyGrupoHorDestAux.setQtde_aula(horarioMap.get("qtde_aula") == null ? BigDecimal.ONE : horarioMap.getBigDecimal("qtde_aula"));
            lyGrupoHorDestAux.setFrequencia(horarioMap.getString("frequencia"));
            lyGrupoHorDestAux.setHoraini_aula(horarioMap.getDate("horaini_aula"));
            lyGrupoHorDestAux.setHorafim_aula(horarioMap.getDate("horafim_aula"));
            lyGrupoHorDestAux.setTipo_aula_docente(horarioMap.getString("tipo"));
            
            //fk e controle
            lyGrupoHorDestAux.setData_inicio(lyGrupoDestAux.getDt_inicio());
	        lyGrupoHorDestAux.setData_fim(lyGrupoDestAux.getDt_fim());
		    // The foreign key ties each copy to the destination group, which is the column
		    // listarGruposTurmaHorDestAuxDaTurma filters on.
		    lyGrupoHorDestAux.setId_grupo_turma_dest_aux(lyGrupoDestAux.getId());
		    lyGrupoHorDestAux.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		    
		    //gravando
		    incluir(lyGrupoHorDestAux);
		    // The ID is read from the same object after incluir, so the returned list follows the
		    // order of listaHorariosMap.
		    listaIDsHorDestino.add(lyGrupoHorDestAux.getId());
		}
		return listaIDsHorDestino;
	}

	/**
	 * The cutoff is the current date without time minus two days; a row stamped any time before
	 * that midnight is deleted, and one stamped on the cutoff day or later stays.
	 */
	@Transactional
    private void removerGruposTurmaHorDestAuxAntigos() {
        String sql = "DELETE FROM LY_GRUPO_TURMA_HOR_DEST_AUX WHERE STAMP_ATUALIZACAO < :dataAntiga ";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("dataAntiga", DataUtil.subtraiDias(servicoData.getDataCorrenteSemHoraDate(), 2));
        getRepositorio().executaSQL(sql, params);
    }

	/**
	 * On insert the new entity, year and period are required; on update or removal the old entity
	 * and its ID are required. Insert and update both set STAMP_ATUALIZACAO to now, which keeps
	 * the row out of the two-day purge.
	 */
	@Override
	protected void validarOperacao(Ly_grupo_turma_hor_dest_aux entidadeVelha, Ly_grupo_turma_hor_dest_aux entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {
		    Validacoes.validarCampoObrigatorio(entidadeNova, "Informações do Horário");
		    Validacoes.validarCampoObrigatorio(entidadeNova.getAno(), "Ano");
		    Validacoes.validarCampoObrigatorio(entidadeNova.getPeriodo(), "Período");
		}
		if (operacao.equals(OperacaoDAO.ALTERACAO) ||
		    operacao.equals(OperacaoDAO.REMOCAO)) {
		    Validacoes.validarCampoObrigatorio(entidadeVelha, "Informações do Horário");
		    Validacoes.validarCampoObrigatorio(entidadeVelha.getId(), "ID do Horário");
		}
		if (operacao.equals(OperacaoDAO.INSERCAO) || 
		    operacao.equals(OperacaoDAO.ALTERACAO)) {
		    entidadeNova.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
		}
	}
}
