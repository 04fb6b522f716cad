/*
 * Serves lookup lists and per-student defense records from LY_DADOS_DEFESA and its related tables,
 * and checks defense rows on each insert, change or removal operation. Every query is a SQL string
 * with named parameters put into a HashMap and run through the repository from getRepositorio(),
 * which returns DataMap rows or Ly_dados_defesa objects. validarOperacao overrides the base class
 * hook. On a change it blocks edits for students whose situation is "Concluido" unless
 * servicoPosGraduacao allows them, and it requires the start time to come before the end time. On
 * any insert or change it confirms that the area, line, faculty and dependency codes exist. It
 * numbers a new defense per student through geraCodigoDefesa.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoDadosDefesaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_dados_defesa;
import techne.lyceum.util.Validacoes;

@Service("servicoDadosDefesaDAO")
public class ServicoDadosDefesaDAOImpl extends ServicoDadosDefesaDAOBase implements ServicoDadosDefesaDAO {

	/**
	 * Filled by the setter below through Spring injection; only validarOperacao reads it, and only
	 * for ALTERACAO.
	 */
	private ServicoPosGraduacao servicoPosGraduacao;
	
	@Autowired
	public void setServicoPosGraduacao(ServicoPosGraduacao servicoPosGraduacao) {
		this.servicoPosGraduacao = servicoPosGraduacao;
	}
	
	@Override
	public List<DataMap> listaAreaPesquisa(String pCod, String pDescricao){
		// Each filter is optional: the "(:x is not null and ...) or (:x is null)" pattern lets one
		// SQL text serve both cases, so a null code or description drops that condition and both
		// null lists every area.
		String consulta = "SELECT DISTINCT area_pesquisa area_pesquisa, descricao descricao " +
				" FROM LY_AREA_PESQUISA " + 
				" WHERE (((:cod is not null) and (area_pesquisa = :cod)) or (:cod is null)) and" +
				" 			(((:nomeCompleto is not null) and (descricao like :nomeCompleto)) or (:nomeCompleto is null)) ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("cod", pCod);
		// Wrapping in % turns the filter into a substring match, e.g. "Bio" becomes "%Bio%" and
		// matches any description containing "Bio".
		pars.put("nomeCompleto", pDescricao == null ? null : "%" + pDescricao + "%");
		
		return this.getRepositorio().buscarSqlMap(consulta, pars);
	} 
	
	@Override
	public List<DataMap> listaAreaPesquisaTodas(String pCod, String pDescricao){
		// Unlike listaAreaPesquisa, the code condition has no "or :cod is null" branch, so a null
		// pCod makes the whole WHERE false and the result is empty; only the description stays
		// optional.
		String consulta = "SELECT DISTINCT area_pesquisa area_pesquisa, descricao descricao " +
				" FROM LY_AREA_PESQUISA " + 
				" WHERE (((:cod is not null) and (area_pesquisa = :cod))) and" +
				" 			(((:nomeCompleto is not null) and (descricao like :nomeCompleto)) or (:nomeCompleto is null)) ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("cod", pCod == null ? null : pCod);
		pars.put("nomeCompleto", pDescricao == null ? null : "%" + pDescricao + "%");
		
		return this.getRepositorio().buscarSqlMap(consulta, pars);
	} 
	
	@Override
	public List<DataMap> listaLinhaPesquisa(String pCodArea, String pCodLinha, String pDescricao){
		// The returned descricao is the area code, " - " and the line description joined, e.g.
		// area "A1" and line "Genética" give "A1 - Genética". The LIKE in WHERE tests the table's
		// own descricao column, not this combined text, since a select alias is not visible in
		// WHERE.
		String consulta = " SELECT DISTINCT linha_pesquisa linha_pesquisa, area_pesquisa + ' - ' + descricao as descricao  " + 
				" FROM LY_LINHA_PESQUISA " + 
				" WHERE \t(((:pCodArea is not null) and (area_pesquisa = :pCodArea)) or (:pCodArea is null)) and " +                 
				"			(((:pCodLinha is not null) and (linha_pesquisa = :pCodLinha)) or (:pCodLinha is null)) and " +
				"			(((:nomeCompleto is not null) and (descricao like :nomeCompleto)) or (:nomeCompleto is null)) ";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("pCodArea", pCodArea);
		pars.put("pCodLinha", pCodLinha);
		pars.put("nomeCompleto", pDescricao == null ? null : "%" + pDescricao + "%");
		
		return this.getRepositorio().buscarSqlMap(consulta, pars);
	} 
	
	@Override
	public List<DataMap> listaLinhaPesquisaTodas(String pCodArea, String pCodLinha, String pDescricao){
		// Both the area and line codes are mandatory here: either one null yields no rows, while
		// the description filter stays optional.
		String consulta = " SELECT DISTINCT linha_pesquisa linha_pesquisa, area_pesquisa + ' - ' + descricao as descricao  " + 
				" FROM LY_LINHA_PESQUISA " + 
				" WHERE \t(((:pCodArea is not null) and (area_pesquisa = :pCodArea))) and " +                 
				" 		 \t(((:pCodLinha is not null) and (linha_pesquisa = :pCodLinha))) and " +
				"			(((:nomeCompleto is not null) and (descricao like :nomeCompleto)) or (:nomeCompleto is null)) ";
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("pCodArea", pCodArea == null ? null : pCodArea);
		pars.put("pCodLinha", pCodLinha == null ? null : pCodLinha);
		pars.put("nomeCompleto", pDescricao == null ? null : "%" + pDescricao + "%");
		
		return this.getRepositorio().buscarSqlMap(consulta, pars);
	} 

	@Override
	public List<DataMap> listarAreaPesquisaDROP(String pValor) {
		String sSQL = null;
		Map<String, Object> pars = new HashMap<String, Object>();
		if (pValor != null) {
			sSQL = " SELECT area_pesquisa valor, descricao " +
					" FROM ly_area_pesquisa " +
					" WHERE area_pesquisa = :valor";
			pars.put("valor", pValor);
		} else
			sSQL = " SELECT area_pesquisa valor, descricao FROM ly_area_pesquisa ";
		
		final StringBuilder consultaSQL = new StringBuilder(sSQL);
		List<DataMap> Opcoes = new ArrayList<DataMap>();
		Opcoes = this.getRepositorio().buscarSqlMap(consultaSQL.toString(), pars);
		
		return Opcoes;
	}

	@Override
	public List<DataMap> listarLinhaPesquisaDROP(String pValor) {
		String sSQL = null;
		Map<String, Object> pars = new HashMap<String, Object>();
		if (pValor != null) {
			sSQL = " SELECT linha_pesquisa valor, descricao " +
					" FROM ly_linha_pesquisa " +
					" WHERE area_pesquisa = :valor";
			pars.put("valor", pValor);
		} else
			sSQL = " SELECT linha_pesquisa valor, descricao FROM ly_linha_pesquisa ";
		
		final StringBuilder consultaSQL = new StringBuilder(sSQL);
		List<DataMap> Opcoes = new ArrayList<DataMap>();
		Opcoes = this.getRepositorio().buscarSqlMap(consultaSQL.toString(), pars);
		
		return Opcoes;
	}

	@Override
	public List<DataMap> listarMencaoDefesa(String pValor) {
		String sSQL = null;
		Map<String, Object> pars = new HashMap<String, Object>();
		if (pValor != null) {
			sSQL = " SELECT item valor, descr descricao " +
					" FROM ITEMTABELA " +
					" WHERE TAB='MencaoPos'  " +
					" 		and ITEM = :valor";
			pars.put("valor", pValor);
		} else
			sSQL = " SELECT item valor, descr descricao FROM ITEMTABELA WHERE TAB='MencaoPos' ";
		
		final StringBuilder consultaSQL = new StringBuilder(sSQL);
		List<DataMap> Opcoes = new ArrayList<DataMap>();
		Opcoes = this.getRepositorio().buscarSqlMap(consultaSQL.toString(), pars);
		
		return Opcoes;
	}	

	@Override
	public List<Ly_dados_defesa> listar(final String idAluno) {
		// The student code is checked before any SQL runs.
		Validacoes.validarCampoObrigatorio(idAluno, "Aluno");
		
		// The INNER JOINs drop any defense whose area, or whose line within that area, has no
		// matching row. listarDadosDefesaDoAluno uses LEFT JOINs and keeps those rows instead.
		final StringBuilder consulta = new StringBuilder(
				" SELECT DD.*, \n "
			   + "		 AP.Descricao descricaoAreaPesquisa, \n "
               + "		 LP.Descricao descricaoLinhaPesquisa "
			   + " FROM LY_DADOS_DEFESA DD "
			   + "	INNER JOIN LY_Area_Pesquisa AP \n "
			   + "										ON \n "
			   + "										DD.Area_Pesquisa = AP.Area_Pesquisa "
               + "							INNER JOIN LY_Linha_Pesquisa LP \n"        
               + "										ON "
			   + "										DD.Area_Pesquisa = LP.Area_Pesquisa \n"        
               + "										AND DD.LINHA_PESQUISA = LP.Linha_Pesquisa \n"        
               + "										AND AP.Area_Pesquisa = LP.Area_Pesquisa "
			   + " WHERE DD.ALUNO = :idAluno ");
		
		// The student is fixed by the WHERE, so rows come out ordered by defense number.
		consulta.append(" ORDER BY DD.ALUNO, DD.DEFESA");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("idAluno", idAluno);
		// Maps each row into Ly_dados_defesa, including the two extra description columns aliased
		// above.
		List<Ly_dados_defesa> lista = getRepositorio().buscarSQLDTO(consulta.toString(), pars, Ly_dados_defesa.class);
		
		return lista;
	}

	@Override
	protected void validarOperacao(final Ly_dados_defesa entidadeVelha, final Ly_dados_defesa entidadeNova, final OperacaoDAO operacao) {
		
		if(operacao.equals(OperacaoDAO.ALTERACAO)){
			// The null check comes first, so a student with no situation skips the block;
			// permiteModPos is asked only when the situation is exactly "Concluido".
			final String situacaoAluno = servicoPosGraduacao.situacaoAluno(entidadeNova.getAluno());
			if (situacaoAluno !=  null && situacaoAluno.equals("Concluido") && !servicoPosGraduacao.permiteModPos(entidadeNova.getAluno())){
				throw new LyceumException(MensagemLyceum.get("ServicoDadosDefesaDAO.alteracao.nao.permitido.curso.concluido"));
			}
			
			// The start must be strictly before the end: equal times, e.g. 14:00 to 14:00, fail
			// because before() returns false. If either time is missing, the check is skipped.
			if (entidadeNova.getHora_ini_def() != null && entidadeNova.getHora_fim_def() != null && !entidadeNova.getHora_ini_def().before(entidadeNova.getHora_fim_def())) {
				throw new LyceumException(MensagemLyceum.get("ServicoDadosQualificacaoDAO.hora.inicial.deve.ser.maior.horafim"));
			}			
		}
		
		// Runs for inserts and changes. The area is checked before the line, because the line
		// lookup needs that area.
		if(!operacao.equals(OperacaoDAO.REMOCAO)){
			validaAreaPesquisa(entidadeNova.getArea_pesquisa());
			validaLinhaPesquisa(entidadeNova.getArea_pesquisa(), entidadeNova.getLinha_pesquisa());
			validaFaculdade(entidadeNova.getFaculdade());
			validaDependencia(entidadeNova.getFaculdade(), entidadeNova.getDependencia());
		}
		// Only fills the number when the caller left it null; a number supplied on insert is kept.
		if(operacao.equals(OperacaoDAO.INSERCAO) && (entidadeNova.getDefesa() == null)){
			final Short codigoProxDefesa = geraCodigoDefesa(entidadeNova.getAluno());
			entidadeNova.setDefesa(codigoProxDefesa);
		}		
	}

	@Transactional
	private void validaAreaPesquisa(final String areaPesquisa) {
		Map<String,Object> pars = new HashMap<String,Object>();
		pars.put("areaPesquisa", areaPesquisa);
		String consultaSQL = " SELECT AREA_PESQUISA FROM LY_AREA_PESQUISA WHERE AREA_PESQUISA = :areaPesquisa ";
		DataMap result = getRepositorio().buscaResultadoUnicoSql(consultaSQL, pars);
		if (result == null || result.size() == 0) {
			throw new LyceumException(MensagemLyceum.get("ServicoDadosDefesaDAO.area.pesquisa.nao.cadastrada"));
		}
	}
	
	@Transactional
	private void validaLinhaPesquisa(final String areaPesquisa, final String linhaPesquisa) {
		Map<String,Object> pars = new HashMap<String,Object>();
		pars.put("areaPesquisa", areaPesquisa);
		pars.put("linhaPesquisa", linhaPesquisa);
		String consultaSQL = " SELECT LINHA_PESQUISA FROM LY_LINHA_PESQUISA "
				+" WHERE LINHA_PESQUISA = :linhaPesquisa "
				+" AND AREA_PESQUISA = :areaPesquisa ";
		DataMap result = getRepositorio().buscaResultadoUnicoSql(consultaSQL, pars);
		if (result == null || result.size() == 0) {
			throw new LyceumException(MensagemLyceum.get("ServicoDadosDefesaDAO.linha.pesquisa.nao.cadastrada"));
		}
	}
	
	@Transactional
	private void validaFaculdade(final String faculdade) {
		// A blank faculty skips the check, so the field is optional.
		if(!Validacoes.ehNullOuVazio(faculdade)) {
			Map<String,Object> pars = new HashMap<String,Object>();
			pars.put("faculdade", faculdade);
			String consultaSQL = " SELECT FACULDADE FROM LY_FACULDADE WHERE FACULDADE = :faculdade ";
			DataMap result = getRepositorio().buscaResultadoUnicoSql(consultaSQL, pars);
			if (result == null || result.size() == 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoDadosDefesaDAO.faculdade.nao.cadastrada"));
			}
		}		
	}
	
	@Transactional
	private void validaDependencia(final String faculdade, final String dependencia) {
		// The dependency is checked as a pair with the faculty. It is skipped when the dependency
		// is blank, even if a faculty is given.
		if(!Validacoes.ehNullOuVazio(dependencia)) {
			Map<String,Object> pars = new HashMap<String,Object>();
			pars.put("faculdade", faculdade);
			pars.put("dependencia", dependencia);
			String consultaSQL = " SELECT DEPENDENCIA FROM LY_DEPENDENCIA WHERE FACULDADE = :faculdade "
					+" AND DEPENDENCIA = :dependencia ";
			DataMap result = getRepositorio().buscaResultadoUnicoSql(consultaSQL, pars);
			if (result == null || result.size() == 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoDadosDefesaDAO.dependencia.nao.cadastrada"));
			}
		}
	}

	@Override
	public List<DataMap> listarAlunosPosGraduacao(String codAlunoExato, Long codCoordenadorAcademicoExato, 
			Long codDocenteOrientadorExato, String codTurmaPreferencialExato, String codUnidadeEnsinoExato, 
			String codTurmaPreferencialLike, String nomeAlunoLike, QueryAttributes queryAttributes){
	
		 // DISTINCT removes the repeats that the joins to grade and teacher rows can produce. The
		 // LEFT JOINs keep students without a class grade or a docente.
		 String consulta = "SELECT DISTINCT\n "
				+" a.ALUNO as aluno,\n "
				+" a.NOME_COMPL as nome_compl,\n "
				+" a.TURMA_PREF as turma_pref,\n "
				+" a.UNIDADE_FISICA as unidade_fisica,\n "
				+" a.CURSO as curso,\n "
				+" a.CURRICULO as curriculo,\n "
				+" a.SIT_ALUNO as sit_aluno,\n "
				+" a.TIPO_ALUNO as tipo_aluno,\n "
				+" c.FACULDADE as faculdade_curso,\n "
				+" c.NOME as nome_curso,\n "
				+" c.GRUPO_CURSO as grupo_curso,\n "
				+" curr.TESE_DISSERTACAO as tese_dissertacao,\n "
				+" gs.NUM_FUNC as num_func_grade_serie,\n "
				+" d.NOME_COMPL as nome_compl_docente_grade_serie\n "
				+"FROM LY_ALUNO a\n "
				+"INNER JOIN LY_CURSO c ON c.CURSO = a.CURSO\n "
				+"INNER JOIN LY_CURRICULO curr ON curr.CURSO = a.CURSO AND curr.TURNO = a.TURNO AND curr.CURRICULO = a.CURRICULO\n "
				+"LEFT JOIN LY_GRADE_TURMA gt ON gt.TURMA = a.TURMA_PREF\n "
				+"LEFT JOIN LY_GRADE_SERIE gs ON gs.GRADE_ID = gt.GRADE_ID\n "
				+"LEFT JOIN LY_DOCENTE d ON d.NUM_FUNC = gs.NUM_FUNC\n ";
		 
		 Map<String,Object> params = new HashMap<String,Object>();
		 
		 
		 // The WHERE clause is added only when at least one filter is non-null; with all filters
		 // null, every student row is returned.
		 if(codAlunoExato != null 
				 || codCoordenadorAcademicoExato != null
				 ||codDocenteOrientadorExato!=null
				 || codTurmaPreferencialExato!=null
				 || codUnidadeEnsinoExato!=null
				 || codTurmaPreferencialLike!=null
				 || nomeAlunoLike!=null){
			 
			 // "1 = 1" lets every filter below append its condition the same way, starting with
			 // AND.
			 consulta+= "WHERE 1 = 1 ";
			 
			 //Se o parâmetro tiver definido adiciona uma condição (AND ?)
			 if(codAlunoExato != null){
				 consulta+= "AND a.ALUNO = :codAlunoExato\n ";
				 params.put("codAlunoExato", codAlunoExato);
			 }
			 if(codCoordenadorAcademicoExato != null){
				 // gs comes from a LEFT JOIN, so this filter also drops students with no grade
				 // row.
				 consulta+= "AND gs.NUM_FUNC = :codCoordenadorAcademicoExato\n ";
				 params.put("codCoordenadorAcademicoExato", codCoordenadorAcademicoExato);
			 }
			 if(codDocenteOrientadorExato != null){
				 // EXISTS matches students with that orientador without adding one row per
				 // orientador.
				 consulta+= "AND EXISTS (SELECT 1 FROM LY_ORIENTADORES o WHERE o.ALUNO = a.ALUNO AND o.NUM_FUNC = :codDocenteOrientadorExato)\n ";
				 params.put("codDocenteOrientadorExato", codDocenteOrientadorExato);
			 }
			 if(codTurmaPreferencialExato != null){
				 consulta+= "AND a.TURMA_PREF = :codTurmaPreferencialExato\n ";
				 params.put("codTurmaPreferencialExato", codTurmaPreferencialExato);
			 }
			 if(codUnidadeEnsinoExato != null){
				 consulta+= "AND c.FACULDADE = :codUnidadeEnsinoExato\n ";
				 params.put("codUnidadeEnsinoExato", codUnidadeEnsinoExato);
			 }
			 if(codTurmaPreferencialLike != null){
				 consulta+= "AND a.TURMA_PREF LIKE :codTurmaPreferencialLike\n ";
				 // Substring match, e.g. "2023" becomes "%2023%".
				 params.put("codTurmaPreferencialLike", "%" + codTurmaPreferencialLike + "%");
			 }
			 if(nomeAlunoLike != null){
				 consulta+= "AND a.NOME_COMPL LIKE :nomeAlunoLike\n ";
				 params.put("nomeAlunoLike", "%" + nomeAlunoLike + "%");
			 }
		 }
		 // Unlike the other queries here, queryAttributes is handed to the repository with the
		 // SQL.
		 return getRepositorio().buscarSqlMap(consulta, params, queryAttributes);
	}

	@Override
	public List<DataMap> listarDadosDefesaDoAluno(String codAluno) {
		// The LEFT JOINs keep defenses whose area or line is not found, with null descriptions.
		// The query has no ORDER BY, so row order is not fixed.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		String consulta = "SELECT\n "
			+"d.ALUNO as aluno,\n "
			+"d.DEFESA as defesa,\n "
			+"d.Area_Pesquisa as area_pesquisa,\n "
			+"ap.Descricao as descricao_area_pesquisa,\n "
			+"d.LINHA_PESQUISA as linha_pesquisa,\n "
			+"lp.Descricao as descricao_linha_pesquisa,\n "
			+"d.DATA_DEFESA as data_defesa,\n "
			+"d.DATA_HOMOL as data_homolog,\n "
			+"d.HORA_INI_DEF as hora_ini_def, \n "
			+"d.HORA_FIM_DEF as hora_fim_def, \n "
			+"d.APROVADO as aprovado,\n "
			+"d.CONCEITO as conceito,\n "
			+"d.MENCAO as mencao,\n "
			+"d.TITULO_TESE as titulo_tese,\n "
			+"d.OBS as obs,\n "
			+"d.RESUMO as resumo,\n "
			+"d.TITULO_OBTIDO as titulo_obtido\n "
			+"FROM LY_DADOS_DEFESA d\n "
			+"LEFT JOIN LY_Area_Pesquisa ap ON ap.Area_Pesquisa = d.Area_Pesquisa\n "
			+"LEFT JOIN LY_Linha_Pesquisa lp ON lp.Linha_Pesquisa = d.LINHA_PESQUISA AND lp.Area_Pesquisa = d.Area_Pesquisa\n "
			+"WHERE d.ALUNO = :codAluno\n ";
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("codAluno", codAluno);
		return getRepositorio().buscarSqlMap(consulta, params);		
	}
	
	private Short geraCodigoDefesa(String codAluno) {
		// MAX without GROUP BY returns one row even when the student has no defenses, with
		// max_defesa null.
		final String sql = "SELECT MAX(DEFESA) as max_defesa FROM LY_DADOS_DEFESA WHERE ALUNO = :codAluno ";
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		final DataMap resultadoMap = getRepositorio().buscaResultadoUnicoSql(sql, params);
		// A missing or empty result and a null max all start numbering at 1; otherwise the next
		// number is max + 1, e.g. max 3 gives 4. The sum is an int cast back to short, so a max of
		// 32767 wraps to -32768.
		if(resultadoMap == null || resultadoMap.isEmpty()) {
			return 1;
		}else {
			final Short codProxDefesa = resultadoMap.getShort("max_defesa");
			return (short) (codProxDefesa == null ? 1 : codProxDefesa + 1);
		}
	}
}
