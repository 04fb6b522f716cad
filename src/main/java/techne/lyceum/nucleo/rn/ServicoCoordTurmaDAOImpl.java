/*
 * Lists course-class coordinator rows together with the staff name, the course name and the
 * grade-series data. It builds the SQL one filter at a time from whichever arguments are given and
 * binds each one as a named parameter. validarOperacao has an empty body, so no extra rules are
 * checked on insert or update here.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoCoordTurmaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_coord_turma;
import techne.lyceum.util.Validacoes;

/**
 * Serviços para a entidade {@link Ly_coord_turma}.
 */
@Service("servicoCoordTurmaDAO")
public class ServicoCoordTurmaDAOImpl
    extends ServicoCoordTurmaDAOBase
    implements ServicoCoordTurmaDAO
{
    /**
     * {@inheritDoc}
     */
	@Override
    @SuppressWarnings( { "boxing" } )
    public List<DataMap> listar(String curso, Long gradeID, String grade, String numeroFuncionario, Short ano, Byte semestre)
    {
	    // A key goes into this map only together with its condition, so the map always matches the
	    // placeholders in the finished SQL.
	    Map<String, Object> parameters = new HashMap<String, Object>();
	    // The trailing 1=1 lets every optional filter start with "and", so any subset of filters,
	    // including none, still gives valid SQL.
	    String sql = "select" +
	    		"    CT.*" +
	    		"    ,DOC.NOME_COMPL" +
	    		"    ,CUR.NOME" +
	    		"    ,GS.GRADE" +
	    		"    ,GS.TURNO" +
	    		"    ,GS.CURRICULO" +
	    		"    ,GS.SERIE" +
	    		"    ,GS.ANO" +
	    		"    ,GS.SEMESTRE" +
	    		" from" +
	    		"    LY_COORD_TURMA CT" +
	    		" inner join LY_GRADE_SERIE GS" +
	    		"    on gs.GRADE_ID = ct.GRADE_ID" +
	    		" inner join VW_DOCENTE DOC" +
	    		"    on doc.NUM_FUNC = ct.NUM_FUNC" +
	    		" inner join LY_CURSO CUR" +
	    		"    on cur.CURSO = ct.CURSO" +
	    		" where" +
	    		" 1=1 ";
	    
	    // A filter is skipped when ehNullOuVazio accepts its argument, so passing null for all six
	    // returns every joined row.
	    if(!Validacoes.ehNullOuVazio(curso)) {
	    	sql += "   and ct.CURSO = :curso ";
	    	parameters.put("curso", curso);
	    }
	    
	    if(!Validacoes.ehNullOuVazio(gradeID)) {
	    	sql += "   and ct.GRADE_ID = :gradeID ";
	    	parameters.put("gradeID", gradeID);
	    }
	    
	    if(!Validacoes.ehNullOuVazio(grade)) {
	    	sql += "   and gs.GRADE = :grade ";
	    	parameters.put("grade", grade);
	    }
	    
	    if(!Validacoes.ehNullOuVazio(numeroFuncionario)) {
	    	sql += "   and CT.NUM_FUNC = :numeroFuncionario ";
	    	parameters.put("numeroFuncionario", numeroFuncionario);
	    }
	    
	    if(!Validacoes.ehNullOuVazio(ano)) {
	    	sql += "   and GS.ANO = :ano ";
	    	parameters.put("ano", ano);
	    }
	    
	    if(!Validacoes.ehNullOuVazio(semestre)) {
	    	sql += "   and GS.SEMESTRE like :semestre ";
	    	parameters.put("semestre", semestre);
	    }
	    
	    // Ordering by NUM_FUNC keeps each coordinator's rows next to each other in the result.
	    sql+= "order by" +
	    		"    CT.NUM_FUNC ";
	    // Results come back as DataMap rows with the joined columns, not as Ly_coord_turma
	    // entities.
	    return getRepositorio().buscarSqlMap(sql, parameters);
    }
    
    /**
     * {@inheritDoc}
     */
	@Override
    protected void validarOperacao ( Ly_coord_turma entidadeVelha,
                                     Ly_coord_turma entidadeNova,
                                     OperacaoDAO operacao )
    {
    }
}
