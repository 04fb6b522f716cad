/*
 * Spring repository for Ly_serie rows that builds native SQL against LY_SERIE and runs it through
 * the inherited getRepositorio(). Query methods start from a base statement, append one AND clause
 * and one named parameter per non-empty filter, then execute the text. validarOperacao overrides
 * the base-class check that receives an old entity, a new entity and an operation type: inserts
 * and updates pass their flex fields through ServicoFlexFields, and removals are refused while an
 * elective group still points at the series. Only obterSerie binds all of its arguments without
 * checking them.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoSerieDAOBase;
import techne.lyceum.nucleo.tabela.Ly_serie;
import techne.lyceum.util.Validacoes;

@Service("servicoSerieDAO")
public class ServicoSerieDAOImpl extends ServicoSerieDAOBase implements ServicoSerieDAO{
	
	/**
	 * Resolves flex-field values for validarFlexFields; each call returns the value stored back
	 * into the entity.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;

	@Override
	protected void validarOperacao(Ly_serie velha, Ly_serie nova, OperacaoDAO operacao) {
		// Only insert and update carry a new entity whose flex fields need checking; the old
		// entity is not touched on this path.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			validarFlexFields(nova);
		}
		
		// Impede a remocao da serie quando houver grupo de eletivas associado a ela
		if(operacao.equals(OperacaoDAO.REMOCAO)) {
			
			// Matches groups of the same curso, turno and curriculo either tied to this serie
			// directly, or with a null SERIE and linked to it through LY_SERIE_GRP_ELETIVAS; for
			// example, a group with SERIE null and a link row for serie 3 blocks removing serie 3.
			String sql = "   SELECT ge.GRUPO_DISC "
					+ "FROM LY_GRUPO_ELETIVAS ge "
					+ "                                      WHERE ge.CURSO =  :curso "
					+ "                                                                AND ge.TURNO =  :turno "
					+ "                                                               AND ge.CURRICULO =  :curriculo "
					+ "                                                        AND "
					+ "                                                                               ( "
					+ "                                                                                   (ge.SERIE IS NOT NULL AND ge.SERIE = :serie   ) "
					+ "                                      OR (ge.SERIE IS NULL AND EXISTS "
					+ "                                             (  SELECT 1 from LY_SERIE_GRP_ELETIVAS sge "
					+ "                                                           WHERE sge.CURSO = ge.CURSO "
					+ "                                                          AND sge.TURNO = ge.TURNO "
					+ "                                                           AND sge.CURRICULO = ge.CURRICULO "
					+ "                                                  AND sge.GRUPO_DISC = ge.GRUPO_DISC "
					+ "                                                AND sge.SERIE = :serie "
					+ "                                                          ) "
					+ "                                                                    ) "
					+ "                                                                               ) "
					+ "    ";
			

			// Keys come from the old entity, because on removal it is the row being deleted.
			DataMap params = new DataMap();
			params.put("curso", velha.getCurso());
			params.put("turno", velha.getTurno());
			params.put("curriculo", velha.getCurriculo());
			params.put("serie", velha.getSerie());
			
			Boolean existeRegisto = getRepositorio().existeRegistroSql(sql, params);
			
			// Any matching row aborts the removal with a LyceumException carrying the message
			// looked up by key.
			if(existeRegisto) {
				throw new LyceumException(MensagemLyceum.get("ServicoSerieDAO.validacoes.grupo.eletivas.associado.series"));
			}
		}
		
	}

	@Override
	public List<Ly_serie> listarSeriesCurriculo(String curso, String turno, String curriculo, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10) {
		
		// The inner join with VW_CURRICULO drops series whose curso, turno and curriculo have no
		// row in that view; WHERE 1 = 1 lets every optional filter start with AND.
		String sql =
				" SELECT s.* FROM LY_SERIE s " + 
						" JOIN VW_CURRICULO CUR ON s.CURSO = CUR.CURSO " +
								" 	AND s.TURNO  = CUR.TURNO " +
										" 	AND s.CURRICULO = CUR.CURRICULO " +
				
										" WHERE 1 = 1 ";
		DataMap params = new DataMap();
		
		
		
		// Each filter is added only when ehNullOuVazio reports it as non-empty, so with every
		// argument null or empty all joined series come back; for curso X and flexField03 Y the
		// text ends AND s.CURSO = :curso AND s.FL_FIELD_03 = :flexField03 and params holds just
		// those two keys.
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND s.CURSO = :curso ";
			params.put("curso", curso);
		}
		if(!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND s.TURNO = :turno ";
			params.put("turno", turno);
		}		
		if(!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " AND s.CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}
		if(!Validacoes.ehNullOuVazio(flexField01)) {
			sql += " AND s.FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);
		}		
		if(!Validacoes.ehNullOuVazio(flexField02)) {
			sql += " AND s.FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);
		}		
		if(!Validacoes.ehNullOuVazio(flexField03)) {
			sql += " AND s.FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);
		}		
		if(!Validacoes.ehNullOuVazio(flexField04)) {
			sql += " AND s.FL_FIELD_04 = :flexField04 ";
			params.put("flexField04", flexField04);
		}		
		if(!Validacoes.ehNullOuVazio(flexField05)) {
			sql += " AND s.FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);
		}		
        if(!Validacoes.ehNullOuVazio(flexField06)) {
        	sql += " AND s.FL_FIELD_06 = :flexField06 ";
        	params.put("flexField06", flexField06);
		}		
		if(!Validacoes.ehNullOuVazio(flexField07)) {
			sql += " AND s.FL_FIELD_07 = :flexField07 ";
			params.put("flexField07", flexField07);
		}		
		if(!Validacoes.ehNullOuVazio(flexField08)) {
			sql += " AND s.FL_FIELD_08 = :flexField08 ";
			params.put("flexField08", flexField08);
		}		
		if(!Validacoes.ehNullOuVazio(flexField09)) {
			sql += " AND s.FL_FIELD_09 = :flexField09 ";
			params.put("flexField09", flexField09);
		}		
		if(!Validacoes.ehNullOuVazio(flexField10)) {
			sql += " AND s.FL_FIELD_10 = :flexField10 ";
			params.put("flexField10", flexField10);
		}		
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_serie.class);
	}
	
	/**
	 * Null entities are ignored; each non-empty field is replaced by what validarFlexField returns
	 * for LY_SERIE and its column, and empty fields are left as they are, so this step never fills
	 * a blank field.
	 */
	private void validarFlexFields(Ly_serie entidade) {
		if(entidade == null) return;
		
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_01())) {
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_SERIE", "FL_FIELD_01", entidade.getFl_field_01()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_02())) {
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_SERIE", "FL_FIELD_02", entidade.getFl_field_02()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_03())) {
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_SERIE", "FL_FIELD_03", entidade.getFl_field_03()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_04())) {
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_SERIE", "FL_FIELD_04", entidade.getFl_field_04()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_05())) {
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_SERIE", "FL_FIELD_05", entidade.getFl_field_05()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_06())) {
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_SERIE", "FL_FIELD_06", entidade.getFl_field_06()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_07())) {
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_SERIE", "FL_FIELD_07", entidade.getFl_field_07()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_08())) {
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_SERIE", "FL_FIELD_08", entidade.getFl_field_08()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_09())) {
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_SERIE", "FL_FIELD_09", entidade.getFl_field_09()));
		}
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_10())) {
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_SERIE", "FL_FIELD_10", entidade.getFl_field_10()));
		}
	}

	@Override
	public List<Ly_serie> listar(String curso, String turno, String curriculo, QueryAttributes queryAttributes) {
		// Joining LY_GRADE repeats a series once per matching grade row, which DISTINCT collapses;
		// the LY_CURSO join adds the course name as nome_curso.
		String sql = new String(" SELECT distinct s.*,c.NOME as nome_curso FROM LY_SERIE s join LY_GRADE gr on gr.CURSO=s.CURSO and gr.TURNO=s.TURNO and gr.CURRICULO=s.CURRICULO join LY_CURSO c on s.CURSO=c.CURSO WHERE 1=1 ");
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "AND s.CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND s.TURNO = :turno ";
			params.put("turno", turno);
		}
		if(!Validacoes.ehNullOuVazio(curriculo)) {
			sql+=" AND s.CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}
		
		// ORDER BY is appended after all filters so it stays the last clause; queryAttributes goes
		// to the repository as received.
		sql+= " ORDER BY s.SERIE ";
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_serie.class, queryAttributes);		
	}

	@Override
	public boolean existeSerieConsolidada(String curso, String turno, String curriculo, Short serie) {
		// Only series marked CONSOLIDADA = 'S' count; each non-empty argument narrows the search,
		// so with all arguments empty the result is true if any consolidated series exists at all.
		String sql = "select 1 FROM LY_SERIE where CONSOLIDADA = 'S' ";
		
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += "and curso = :curso ";
			param.put("curso", curso);
		}
		
		if(!Validacoes.ehNullOuVazio(turno)) {
			sql += "and turno = :turno ";
			param.put("turno", turno);
		}
		
		if(!Validacoes.ehNullOuVazio(curriculo)) {
			sql += "and curriculo = :curriculo ";
			param.put("curriculo", curriculo);
		}
		
		if(!Validacoes.ehNullOuVazio(serie)) {
			sql += "and serie = :serie ";
			param.put("serie", serie);
		}
		
		return getRepositorio().existeRegistroSql(sql, param);
	}

	@Override
	public Ly_serie obterSerie(Short serie, String curso, String turno, String curriculo) {
		// All four keys are bound even when null or empty, unlike the other queries here, so a
		// null argument makes its SQL comparison match nothing rather than dropping the filter.
		String consulta = "SELECT * FROM LY_SERIE WHERE SERIE =:serie AND CURSO = :curso AND TURNO = :turno AND CURRICULO = :curriculo";
		
		Map<String, Object> params = new HashMap<>();
		params.put("serie", serie);
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		
		// The repository result is cast to Ly_serie, so it has to be that DTO type or null for the
		// cast to succeed.
		return (Ly_serie) getRepositorio().buscarResultadoUnicoSQLDTO(consulta, params, Ly_serie.class);
		
	}

	@Override
	public List<Ly_serie> listarSerie(String curso, String turno, String curriculo) {
		// Same optional-filter pattern as the other lists but with no joins and no ORDER BY, so
		// rows come back in whatever order the database yields.
		String sql = "select DISTINCT SERIE as serie, * from Ly_serie where 1=1 ";
		
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += "and CURSO=:curso ";
			param.put("curso", curso);
		}
		
		if(!Validacoes.ehNullOuVazio(turno)) {
			sql += "and TURNO=:turno ";
			param.put("turno", turno);
		}
		
		if(!Validacoes.ehNullOuVazio(curriculo)) {
			sql += "and CURRICULO=:curriculo ";
			param.put("curriculo", curriculo);
		}
		
		return getRepositorio().buscarSQLDTO(sql, param, Ly_serie.class);
	}
	
}
