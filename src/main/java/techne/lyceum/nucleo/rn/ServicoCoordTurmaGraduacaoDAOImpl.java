/*
 * Validates and queries graduation class-coordinator assignments. On insert and update,
 * validarOperacao checks that the start and end dates are both given or both absent, that they are
 * in order, and that they fall inside the class's own range read from LY_TURMA. On insert it also
 * requires the coordinator to appear in LY_COORDENACAO for the class's course. The first failed
 * check throws LyceumException. The two list methods build filtered or fixed SQL and pass it to
 * the repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCoordTurmaGraduacaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_coord_turma_graduacao;
import techne.lyceum.util.Validacoes;

/**
 * Serviços para a entidade {@link Ly_coord_turma_graduacao}.
 */
@Service("servicoCoordTurmaGraduacaoDAO")
public class ServicoCoordTurmaGraduacaoDAOImpl
    extends ServicoCoordTurmaGraduacaoDAOBase
    implements ServicoCoordTurmaGraduacaoDAO
{
    /**
     * {@inheritDoc}
     */
	@Override
    protected void validarOperacao ( Ly_coord_turma_graduacao entidadeVelha,
                                     Ly_coord_turma_graduacao entidadeNova,
                                     OperacaoDAO operacao )
    {
    	// The date rules run only for ALTERACAO and INSERCAO; any other operation skips them.
    	if(operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) {
    		// Rejects a date given without its partner: dt_ini set with dt_fim null throws. When
    		// both are null, the check passes and every later date check is skipped.
    		if((!Validacoes.ehNullOuVazio(entidadeNova.getDt_fim()) && Validacoes.ehNullOuVazio(entidadeNova.getDt_ini())) 
    				|| (Validacoes.ehNullOuVazio(entidadeNova.getDt_fim()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_ini()))) {
    			throw new LyceumException(MensagemLyceum.get("ServicoCoordTurmaGraduacaoDAO.validarOperacao.data.inicio.data.fim"));
    		}		
		//Data inicio da coordenacao na turma é sempre menor que a data fim
    		if(!Validacoes.ehNullOuVazio(entidadeNova.getDt_fim()) && !Validacoes.ehNullOuVazio(entidadeNova.getDt_ini())) {		
    			// Equal dates pass; only a start strictly after the end is rejected.
    			if(entidadeNova.getDt_ini().compareTo(entidadeNova.getDt_fim()) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoCoordTurmaGraduacaoDAO.validarOperacao.data.inicio.maior.que.fim"));
			}			
		/* A data de inicio e fim da coordenacao de turma tem de estar dentro do periodo
		 * do intervalo de datas de inicio e fim da turma
		 */ 
			String sql3 = " SELECT DT_INICIO, DT_FIM"
					+ " FROM LY_TURMA"
					+ " WHERE DISCIPLINA = :disciplina"
					+ " AND TURMA = :turma"
					+ " AND SEMESTRE = :semestre "
					+ " AND ANO = :ano ";

			DataMap params3 = new DataMap();
			params3.put("disciplina", entidadeNova.getDisciplina());
			params3.put("turma", entidadeNova.getTurma());
			// The entity's period is bound to the class's SEMESTRE column.
			params3.put("semestre", entidadeNova.getPeriodo());
			params3.put("ano", entidadeNova.getAno());

			DataMap retorno3 = getRepositorio().buscaResultadoUnicoSql(sql3,params3);
			// A missing class, or one with either date unset, is reported as not registered,
			// because no range can be checked.
			if(Validacoes.ehNullOuVazio(retorno3) || retorno3.getDate("DT_INICIO") == null || retorno3.getDate("DT_FIM") == null) {
				throw new LyceumException("Turma não cadastrada.");
			}
			// Both coordination dates must lie within the class's DT_INICIO to DT_FIM range,
			// boundaries included. A coordination that starts on the class's first day and ends on
			// its last day passes; ending one day later fails the final comparison.
			if(entidadeNova.getDt_ini().compareTo(retorno3.getDate("DT_INICIO")) < 0
					|| entidadeNova.getDt_ini().compareTo(retorno3.getDate("DT_FIM")) > 0
					|| entidadeNova.getDt_fim().compareTo(retorno3.getDate("DT_INICIO")) < 0
					|| entidadeNova.getDt_fim().compareTo(retorno3.getDate("DT_FIM")) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoCoordTurmaGraduacaoDAO.validarOperacao.fora.intervalo.turma"));
			}
    		}
    	}
    	// The course check runs only on insert, so an update never repeats this lookup.
    	if(operacao.equals(OperacaoDAO.INSERCAO)) { // coordenador ao ser inserido tem de ser coordenador do curso
    		String sql = " SELECT CURSO"
					+ " FROM LY_TURMA"
					+ " WHERE DISCIPLINA = :disciplina "
					+ " AND TURMA = :turma"
					+ " AND ANO = :ano"
					+ " AND SEMESTRE = :semestre ";

			DataMap params = new DataMap();
			params.put("disciplina", entidadeNova.getDisciplina());
			params.put("turma", entidadeNova.getTurma());
			params.put("ano", entidadeNova.getAno());
			params.put("semestre", entidadeNova.getPeriodo());

			DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql,params);
			
			// This check runs even when both dates are empty, so inserting an assignment for an
			// unknown class fails here.
			if(Validacoes.ehNullOuVazio(retorno)) {
				throw new LyceumException("Turma não cadastrada.");
			}
			
			// A class with no course skips the coordinator check and is accepted.
			if(!Validacoes.ehNullOuVazio(retorno.getString("CURSO"))) {
				
				String sql2 = " SELECT CURSO"
						+ " FROM LY_COORDENACAO"
						+ " WHERE NUM_FUNC = :num_func"
						+ " AND CURSO = :curso ";

				DataMap params2 = new DataMap();
				params2.put("num_func", entidadeNova.getNum_func());
				params2.put("curso", retorno.getString("CURSO"));

				DataMap retorno2 = getRepositorio().buscaResultadoUnicoSql(sql2,params2);
				
				// If LY_COORDENACAO has no row for this staff number and course, the error message
				// names the course that was expected.
				if(Validacoes.ehNullOuVazio(retorno2)) {
					throw new LyceumException(MensagemLyceum.getReplace("ServicoCoordTurmaGraduacaoDAO.validarOperacao.coordenador.nao.eh.do.curso", retorno.getString("CURSO")));
				}
			}
        }
    }
    
    @Override
    public List<Ly_coord_turma_graduacao> listarTurmasCoordenador(String curso, String faculdade, String numfunc) {
    	// The inner joins keep only assignments whose class appears in VW_DISCIPL_TURMA for the
    	// same year and period, and whose staff number exists in LY_DOCENTE. The course and
    	// faculty filters apply to the view's columns.
    	String sql = " SELECT *,C.NUM_FUNC,E.NOME_COMPL as NOME_COMPLETO,C.DISCIPLINA,DT.NOME as NOME_DICIPLINA,C.TURMA,C.ANO, C.PERIODO,C.DT_INI,C.DT_FIM,"
    			+ " C.UTILIZA_DIARIO"
    			+ " FROM LY_COORD_TURMA_GRADUACAO C "
    			+ " INNER JOIN VW_DISCIPL_TURMA DT ON DT.TURMA = C.TURMA AND DT.DISCIPLINA = C.DISCIPLINA "
    			+ " AND DT.ANO = C.ANO AND DT.SEMESTRE = C.PERIODO"
    			+ " INNER JOIN LY_DOCENTE E ON  E.NUM_FUNC = C.NUM_FUNC"
    			+ " WHERE 1=1 ";
		
    	DataMap params = new DataMap();
		
		// Empty filters are skipped, so passing null for all three returns every assignment,
		// ordered by coordinator.
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND DT.CURSO = :curso ";
			params.put("curso", curso);
		}
			
		if(!Validacoes.ehNullOuVazio(faculdade)) {
			sql += " AND DT.FACULDADE = :faculdade ";
			params.put("faculdade", faculdade);
		} 
		
		if(!Validacoes.ehNullOuVazio(numfunc)) {
			sql += " AND C.NUM_FUNC = :numfunc ";
			params.put("numfunc", numfunc);
		} 
		
		sql += " ORDER BY C.NUM_FUNC ";
		
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_coord_turma_graduacao.class);
    }
    
    @Override
    public List<DataMap> listarTurmas(){
    	// DISTINCT reduces the view to one row per class, year and semester, limited to classes
    	// whose SIT_TURMA is 'Aberta'.
    	String sql = " SELECT DISTINCT TURMA, ANO, SEMESTRE"
    			+ " FROM VW_DISCIPL_TURMA"
    			+ " WHERE SIT_TURMA = 'Aberta'"
    			+ " ORDER BY ANO,SEMESTRE ";
		
		return  getRepositorio().buscarSqlMap(sql);
    }
}
