/*
 * Answers area-of-concentration lookups by building SQL with named parameters, running it through
 * the injected Repositorio and returning the rows as DataMap lists. The per-student listing then
 * enriches each row by asking ServicoDisciplina for the student's situation in that elective
 * group, and rewrites the numeric columns as "situation/row" strings. The teacher listing keeps
 * only assignments whose date range covers the current moment taken from ServicoData. The course,
 * shift and curriculum listings narrow each other in that order, and the shift and curriculum
 * listings return an empty list without querying when a required filter is blank.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.util.Validacoes;

@Service("servicoAreaConcentracao")
public class ServicoAreaConcentracaoImpl implements ServicoAreaConcentracao {
	
    /**
     * Collaborators are set by Spring through the setters below, and every query method
     * dereferences them directly, so the bean has to be wired before any call.
     */
    private Repositorio repositorio;
    private ServicoDisciplina servicoDisciplina;
    private ServicoData servicoData;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
    @Autowired
    public void setServicoDisciplina(ServicoDisciplina servicoDisciplina) {
        this.servicoDisciplina = servicoDisciplina;
    }
    
    @Autowired
    public void setServicoData(ServicoData servicoData) {
        this.servicoData = servicoData;
    }	
	
    /**
     * Only a null codAluno is rejected; an empty string reaches the query and simply matches no
     * student. The joins give one row per pair of a student area and an elective group that
     * LY_AREA_GRUPO links to that area, within the same course, shift and curriculum. Rows are
     * ordered by area, then by group.
     */
    @Override
    public List<DataMap> listarAreasDeConcentracaoPorAluno(String codAluno, boolean verMatriculadas) {		
        if (codAluno == null) 
            throw new LyceumException(Mensagem.getCampoObrigatorio("C\u00f3digo do Aluno"));
        
        StringBuilder consultaSQL = new StringBuilder(" SELECT T1.AREA_CONCENTRACAO as area, ");
        consultaSQL.append(" T2.SERIE AS serie, ");
        // isnull turns missing hour, count and credit totals into 0, so the later getInteger calls
        // on the row read a number instead of NULL.
        consultaSQL.append(" isnull(T2.HORAS_AULA,0) as horasAula, ");
        consultaSQL.append(" isnull(T2.HORAS_ESTAGIO,0) as horasEstagio, ");
        consultaSQL.append(" isnull(T2.HORAS_LAB,0) as horasLab, ");
        consultaSQL.append(" T2.GRUPO_DISC as grupo, ");
        consultaSQL.append(" isnull(T2.QTD,0) as numDisciplinas, ");
        consultaSQL.append("  isnull(T2.CREDITOS,0) as creditos, ");
        consultaSQL.append(" T2.CURSO as curso, ");
        consultaSQL.append(" T2.CURRICULO as curriculo, ");
        consultaSQL.append(" T2.TURNO as turno, ");
        consultaSQL.append(" T1.COMPLETA as completa ");
        consultaSQL.append("  FROM LY_ALUNO_AREA T1, LY_AREA_GRUPO T4, LY_GRUPO_ELETIVAS T2, LY_ALUNO T3 "); 
        consultaSQL.append("    WHERE T3.ALUNO = :codAluno AND  ");                                           
        consultaSQL.append("    T1.ALUNO = T3.ALUNO AND  ");         
        consultaSQL.append("    T1.CURSO = T4.CURSO AND  ");         
        consultaSQL.append("    T1.TURNO = T4.TURNO AND  ");         
        consultaSQL.append("    T1.CURRICULO = T4.CURRICULO AND  ");         
        consultaSQL.append("    T1.AREA_CONCENTRACAO = T4.AREA_CONCENTRACAO AND  ");     
        consultaSQL.append("    T1.CURSO = T2.CURSO AND  ");                             
        consultaSQL.append("    T1.TURNO = T2.TURNO AND  ");                          
        consultaSQL.append("    T1.CURRICULO = T2.CURRICULO AND  ");                  
        consultaSQL.append("    T4.GRUPO_DISC = T2.GRUPO_DISC   ");           
        consultaSQL.append("  ORDER BY T1.AREA_CONCENTRACAO, T2.GRUPO_DISC ");
		
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codAluno", codAluno);
        List<DataMap> result = repositorio.buscarSqlMap(consultaSQL.toString(), params);
        // A null from the repository becomes a new empty list, so callers can iterate the result
        // without a null check.
        if (result == null){
            return new ArrayList<>();
        }

        // ServicoDisciplina is called once per row, with the row's own course, shift, curriculum
        // and group plus the caller's verMatriculadas flag, so large results cost one extra lookup
        // per group.
        for (DataMap dataMap : result) {
        	DataMap situacao = this.servicoDisciplina.SituacaoAlunoGrupoEletivas(codAluno, 
            dataMap.getString("curso"), 
            dataMap.getString("turno"),
            dataMap.getString("curriculo"),
            dataMap.getString("grupo"),
            verMatriculadas);
            // Overwrites the Integer with a String formed from the situation value, a slash and
            // the row value. For example, a situation of 12 credits and a row total of 20 gives
            // "12/20". After the loop these five keys hold strings, so callers must read them as
            // text.
            dataMap.put("creditos", situacao.getInteger("creditos")+"/"+ dataMap.getInteger("creditos"));
            dataMap.put("horasAula", situacao.getInteger("horasAula")+"/"+ dataMap.getInteger("horasAula"));
            dataMap.put("horasEstagio", situacao.getInteger("horasEstagio")+"/"+ dataMap.getInteger("horasEstagio"));
            dataMap.put("horasLab", situacao.getInteger("horasLab")+"/"+ dataMap.getInteger("horasLab"));
            dataMap.put("numDisciplinas", situacao.getInteger("numDisciplinas")+"/"+ dataMap.getInteger("numDisciplinas"));
        }
		return result;
	}
    
    @Override
    public List<DataMap> listarAreasDeConcentracaoDocente(String codDocente) {
        // The same instant fills both date parameters. A row qualifies when it started on or
        // before now and either ends on or after now or has no end date. For example, dt_ini one
        // month ago with a null dt_fim is kept, while dt_fim yesterday is dropped.
        Date atualDate = this.servicoData.getDataHoraCorrenteDate();
        StringBuilder consultaSQL = new StringBuilder();
        consultaSQL.append(" Select area_concentracao area ");
        consultaSQL.append(" From ly_area_docente ");
        consultaSQL.append(" Where docente = :codDocente ");
        consultaSQL.append(" and dt_ini <= :atualDate ");
        consultaSQL.append(" and (dt_fim >= :atualDate or dt_fim is null) ");
        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codDocente", codDocente);
        params.put("atualDate", atualDate);
        
        // codDocente is passed through unchecked, and the repository result is returned as is,
        // with no empty-list substitution.
        List<DataMap> result = repositorio.buscarSqlMap(consultaSQL.toString(), params);
        
        return result;
    }
    
    @Override
    public List<DataMap> listarCursosAreaConcentracao(String codCurso, String nomeCurso) {
    	// Only courses that own at least one ly_area_concentracao row are listed. Each non-blank
    	// filter adds one AND clause and its parameter. The name is matched as a substring, so
    	// "Eng" becomes "%Eng%". With both filters blank, every such course is returned.
    	StringBuilder sql = new StringBuilder("SELECT c.CURSO, c.NOME FROM VW_CURSO c ");
    	sql.append(" WHERE exists (select 1 from ly_area_concentracao ac where ac.curso = c.CURSO) ");
    	DataMap params = new DataMap();
    	
    	if (!Validacoes.ehNullOuVazio(codCurso)) {
    		sql.append(" AND c.CURSO = :codCurso ");
    		params.put("codCurso", codCurso);
    	}
    	if (!Validacoes.ehNullOuVazio(nomeCurso)) {
    		sql.append(" AND c.NOME LIKE :nomeCurso ");
    		params.put("nomeCurso", new StringBuilder("%").append(nomeCurso).append("%").toString());
    	}
    	return this.repositorio.buscarSqlMap(sql.toString(), params);
    }

    @Override
    public List<DataMap> listarTurnosAreaConcentracao(String codCurso) {
        if (Validacoes.ehNullOuVazio(codCurso))
            return new ArrayList<>();      
        
        String consulta = "SELECT  t.TURNO as turno, t.MNEMONICO as mnemonico,   " + 
                                  "  t.DESCRICAO as descricao " + 
                          " FROM LY_TURNO t ";
        
        consulta += " WHERE EXISTS (SELECT 1 FROM LY_CURRICULO curr WHERE curr.TURNO = t.TURNO AND curr.CURSO = :codCurso) ";
        consulta += " AND EXISTS (select 1 from ly_area_concentracao ac where ac.curso =  :codCurso and ac.turno = t.turno) ";      
        consulta += " ORDER BY t.TURNO ";        
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("codCurso", codCurso);
        return this.repositorio.buscarSqlMap(consulta, params);               
    }      
    
    @Override
    public List<DataMap> listarCurriculosAreaConcentracao(String codCurso, String codTurno) {
        
        // Both course and shift are required. DISTINCT collapses repeated curriculum codes from
        // VW_CURRICULO. A curriculum is kept only when an area row exists for that exact course,
        // shift and curriculum.
        if (Validacoes.ehNullOuVazio(codCurso) || Validacoes.ehNullOuVazio(codTurno))
            return new ArrayList<>();
        
        String sql = "SELECT DISTINCT cur.CURRICULO as curriculo FROM VW_CURRICULO cur WHERE ";
        sql += " cur.CURSO = :codCurso ";
        sql += " AND cur.TURNO = :codTurno ";
        sql += " AND EXISTS (select 1 from ly_area_concentracao ac where ac.curso = :codCurso and ac.turno = :codTurno  and ac.curriculo = cur.CURRICULO )  ";
        DataMap params = new DataMap();                
        params.put("codCurso", codCurso);
        params.put("codTurno", codTurno);                        
        return this.repositorio.buscarSqlMap(sql.toString(), params);          
    }
}
