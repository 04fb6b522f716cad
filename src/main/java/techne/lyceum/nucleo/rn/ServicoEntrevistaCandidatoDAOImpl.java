/*
 * Spring service for interview-candidate records that checks flex fields on writes and runs
 * filtered list queries. On insert or update, the base class hook validarOperacao passes the new
 * entity to validarFlexFields. That method replaces each non-empty FL_FIELD value with the value
 * servicoFlexFields returns. The list methods build SQL by adding an AND clause and a named
 * parameter only for arguments that are not null or empty. Both interviewer lookups go through
 * listarEntrevistador.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoEntrevistaCandidatoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_entrevista_candidato;
import techne.lyceum.util.Validacoes;

@Service("servicoEntrevistaCandidatoDAO")
public class ServicoEntrevistaCandidatoDAOImpl extends ServicoEntrevistaCandidatoDAOBase implements ServicoEntrevistaCandidatoDAO
{
	/**
	 * Holds the per-column flex-field check. Its return value overwrites the entity's field, so it
	 * can normalise a value as well as reject it.
	 */
	@Autowired
	private ServicoFlexFields	servicoFlexFields;
	
	@Override
	protected void validarOperacao(Ly_entrevista_candidato entidadeVelha, Ly_entrevista_candidato entidadeNova, OperacaoDAO operacao)
	{
		// Other operations, deletion among them, skip the flex-field check. entidadeVelha is not
		// used here.
		if(operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO))
			validarFlexFields(entidadeNova);
	}
	
	@Override
	public List<Ly_entrevista_candidato> listarEntrevistaCandidato(String concurso, String flexField01,
				String flexField02,String flexField03, String flexField04, String flexField05,
				String flexField06, String flexField07, String flexField08, String flexField09, String flexField10)
	{
		// The inner joins drop any interview with no matching docente, no candidate in the same
		// concurso, or no concurso row. The LEFT JOIN keeps interviews that have no physical unit.
		// The labels are built as code, ' - ', name.
		String sql = "	SELECT ec.*, " + 
					"															CAST(ec.ENTREVISTADOR AS VARCHAR) + ' - ' + d.NOME_COMPL AS NOME_ENTR,     " + 
					"															CAST(ec.CANDIDATO AS VARCHAR)  + ' - ' + c.NOME_COMPL AS NOME_CAND,        " + 
					"															CAST(ec.UNIDADE_FIS AS VARCHAR) + ' - ' +uf.NOME_COMP AS NOME_UNID_FIS,    " + 
					"															cc.MSN_ENTREVISTA                                                          " + 
					"											FROM LY_ENTREVISTA_CANDIDATO ec                                           " + 
					"											JOIN LY_DOCENTE d ON ec.ENTREVISTADOR = d.NUM_FUNC                         " + 
					"											JOIN LY_CANDIDATO c ON ec.CANDIDATO = c.CANDIDATO                          " + 
					"											AND ec.CONCURSO = c.CONCURSO                                             " + 
					"											LEFT JOIN LY_UNIDADE_FISICA uf ON ec.UNIDADE_FIS = uf.UNIDADE_FIS         " + 
					"											JOIN LY_CONCURSO cc ON ec.CONCURSO = cc.CONCURSO                          " + 
					"										    WHERE ec.CONCURSO = :concurso                                            ";
		
		DataMap params = new DataMap();
		// concurso is bound even when it is null or empty. Unlike the flex filters, this condition
		// is never skipped.
		params.put("concurso", concurso);
		// Each of the ten filters follows the same rule: a null or empty argument adds no
		// condition. For example, passing only flexField03 = "X" adds just AND ec.FL_FIELD_03 =
		// :flexField03.
		if(!Validacoes.ehNullOuVazio(flexField01))
		{
			sql += " AND ec.FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);
		}
		if(!Validacoes.ehNullOuVazio(flexField02))
		{
			sql += " AND ec.FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);
		}
		if(!Validacoes.ehNullOuVazio(flexField03))
		{
			sql += " AND ec.FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);
		}
		if(!Validacoes.ehNullOuVazio(flexField04))
		{
			sql += " AND ec.FL_FIELD_04 = :flexField04 ";
			params.put("flexField04", flexField04);
		}
		if(!Validacoes.ehNullOuVazio(flexField05))
		{
			sql += " AND ec.FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);
		}
		if(!Validacoes.ehNullOuVazio(flexField06))
		{
			sql += " AND ec.FL_FIELD_06 = :flexField06 ";
			params.put("flexField06", flexField06);
		}
		if(!Validacoes.ehNullOuVazio(flexField07))
		{
			sql += " AND ec.FL_FIELD_07 = :flexField07 ";
			params.put("flexField07", flexField07);
		}
		if(!Validacoes.ehNullOuVazio(flexField08))
		{
			sql += " AND ec.FL_FIELD_08 = :flexField08 ";
			params.put("flexField08", flexField08);
		}
		if(!Validacoes.ehNullOuVazio(flexField09))
		{
			sql += " AND ec.FL_FIELD_09 = :flexField09 ";
			params.put("flexField09", flexField09);
		}
		if(!Validacoes.ehNullOuVazio(flexField10))
		{
			sql += " AND ec.FL_FIELD_10 = :flexField10 ";
			params.put("flexField10", flexField10);
		}
		// Appended after every filter so that ORDER BY stays the last clause.
		sql += "  ORDER BY ec.ENTREVISTADOR, ec.DATA";
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_entrevista_candidato.class);
	}

	public List<DataMap> listarEntrevistador(String entrevistador, String nomeEntrevistador)
	{
		// WHERE 1 =1 lets every optional filter start with AND, whichever ones are present.
		String sql = " SELECT NUM_FUNC, NOME_COMPL FROM LY_DOCENTE WHERE 1 =1  ";
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(entrevistador))
		{
			sql += " AND NUM_FUNC = :entrevistador ";
			params.put("entrevistador", entrevistador);
		}
		if(!Validacoes.ehNullOuVazio(nomeEntrevistador))
		{
			sql += " AND NOME_COMPL LIKE :nomeEntrevistador ";
			// The name is wrapped in % for a substring match. For example, "Silva" becomes
			// "%Silva%" and matches any NOME_COMPL containing it.
			params.put("nomeEntrevistador","%" + nomeEntrevistador + "%");
		}
		
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	@Override
	public List<DataMap> listarEntrevistadorSeach(String nomeEntrevistador)
	{
		// Filters by name only; passing null for the number skips the NUM_FUNC condition.
		return listarEntrevistador(null,nomeEntrevistador);
	}
	@Override
	public DataMap getEntrevistadorSearch(String entrevistador)
	{
		// An empty number returns an empty map without querying. Otherwise the query would run
		// unfiltered and return every docente.
		if(Validacoes.ehNullOuVazio(entrevistador))
			return new DataMap();

		List<DataMap> listaMap = listarEntrevistador(entrevistador,null);
		// Only an exact single match is returned; zero rows or several rows both give an empty
		// DataMap.
		if(listaMap != null && listaMap.size() == 1)
			return listaMap.get(0);
		else 
			return new DataMap();
	}
	
	private void validarFlexFields(Ly_entrevista_candidato entidade)
	{
		// A null entity is left alone rather than failing.
		if(entidade == null)
			return;

		// Empty fields are not sent for validation and keep their empty value. The table and
		// column names tell the flex-field service which definition applies.
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_01()))
			entidade.setFl_field_01(servicoFlexFields.validarFlexField("LY_ENTREVISTA_CANDIDATO","FL_FIELD_01", entidade.getFl_field_01()));
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_02()))
			entidade.setFl_field_02(servicoFlexFields.validarFlexField("LY_ENTREVISTA_CANDIDATO","FL_FIELD_02", entidade.getFl_field_02()));
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_03()))
			entidade.setFl_field_03(servicoFlexFields.validarFlexField("LY_ENTREVISTA_CANDIDATO","FL_FIELD_03", entidade.getFl_field_03()));
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_04()))
			entidade.setFl_field_04(servicoFlexFields.validarFlexField("LY_ENTREVISTA_CANDIDATO","FL_FIELD_04", entidade.getFl_field_04()));
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_05()))
			entidade.setFl_field_05(servicoFlexFields.validarFlexField("LY_ENTREVISTA_CANDIDATO","FL_FIELD_05", entidade.getFl_field_05()));
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_06()))
			entidade.setFl_field_06(servicoFlexFields.validarFlexField("LY_ENTREVISTA_CANDIDATO","FL_FIELD_06", entidade.getFl_field_06()));
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_07()))
			entidade.setFl_field_07(servicoFlexFields.validarFlexField("LY_ENTREVISTA_CANDIDATO","FL_FIELD_07", entidade.getFl_field_07()));
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_08()))
			entidade.setFl_field_08(servicoFlexFields.validarFlexField("LY_ENTREVISTA_CANDIDATO","FL_FIELD_08", entidade.getFl_field_08()));
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_09()))
			entidade.setFl_field_09(servicoFlexFields.validarFlexField("LY_ENTREVISTA_CANDIDATO","FL_FIELD_09", entidade.getFl_field_09()));
		if(!Validacoes.ehNullOuVazio(entidade.getFl_field_10()))
			entidade.setFl_field_10(servicoFlexFields.validarFlexField("LY_ENTREVISTA_CANDIDATO","FL_FIELD_10", entidade.getFl_field_10()));
	}
}
