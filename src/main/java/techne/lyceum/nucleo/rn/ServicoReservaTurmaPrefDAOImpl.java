/*
 * Runs two fixed, parameterised native queries that return plain DataMap rows, and applies no
 * entity checks on save. Every argument of each query is bound, so none of the filters is
 * optional.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoReservaTurmaPrefDAOBase;
import techne.lyceum.nucleo.tabela.Ly_reserva_turma_pref;

@Service("servicoReservaTurmaPrefDAO")
public class ServicoReservaTurmaPrefDAOImpl extends ServicoReservaTurmaPrefDAOBase implements ServicoReservaTurmaPrefDAO {

	/**
	 * Accepts every operation without any check.
	 */
	@Override
	protected void validarOperacao(Ly_reserva_turma_pref entidadeVelha, Ly_reserva_turma_pref entidadeNova, OperacaoDAO operacao) {
	}
	
	
	@Override
	public List<DataMap> listarTurmaPrefVagas(final String disciplina, final String turma, final Short ano, 
			final Byte periodo) {
		
		// The periodo argument is matched against the SEMESTRE column, and rows come back sorted
		// by TURMA_PREF.
		String sql = " SELECT DISCIPLINA, TURMA, ANO,SEMESTRE, TURMA_PREF, VAGAS   "
				+ "  FROM LY_RESERVA_TURMA_PREF                                 "
				+ " WHERE DISCIPLINA =:disciplina                                  "
				+ " AND TURMA =:turma                                          "
				+ " AND ANO =:ano                                              "
				+ " AND SEMESTRE =:periodo                                 " 
				+ " ORDER BY TURMA_PREF                                      ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		// buscarSqlMap returns each row as a DataMap instead of a mapped entity.
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	@Override
	public List<DataMap> listarTurmaPref(final Short ano, final Byte periodo, final String curso, 
			final String turno, final String curriculo) {

		
		// Reads LY_TURMAS_ASSOCIADAS rather than the reservation table, keeping only classes with
		// STATUS_TURMA 'Ativa' whose last generated year and period equal ano and periodo.
		String sql = " SELECT TURMA_ASSOCIADA, CURSO, TURNO, CURRICULO, ULT_SERIE_GERADA  "
				+ " FROM LY_TURMAS_ASSOCIADAS                                          "
				+ " WHERE  STATUS_TURMA = 'Ativa'                                      "
				+ " AND ULT_ANO_GERADO =:ano                                           "
				+ " AND ULT_PER_GERADO =:periodo                                       "
				+ " AND CURSO =:curso                                                  "
				+ " AND TURNO =:turno                                                  "
				+ " AND CURRICULO =:curriculo                                         ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		

		return getRepositorio().buscarSqlMap(sql, params);
	}

}
