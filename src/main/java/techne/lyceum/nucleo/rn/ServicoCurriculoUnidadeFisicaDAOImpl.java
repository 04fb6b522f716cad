/*
 * Spring service registered as "servicoCurriculoUnidadeFisicaDAO" that reads and writes
 * LY_CURRICULO_UNIDADE_FISICA rows through the repository inherited from its base class. It
 * overrides the base class's hooks: before an insert it assigns the next CHAVE within the row's
 * course, shift, curriculum and faculty group, and before an insert or change it rejects a start
 * date later than the end date. The listing method builds its SQL step by step, adding only the
 * filters whose arguments are filled in. The single-row lookup matches a whole group and returns
 * its first row.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoCurriculoUnidadeFisicaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curriculo_unidade_fisica;
import techne.lyceum.util.Validacoes;

@Service("servicoCurriculoUnidadeFisicaDAO")
public class ServicoCurriculoUnidadeFisicaDAOImpl extends ServicoCurriculoUnidadeFisicaDAOBase implements ServicoCurriculoUnidadeFisicaDAO {

	/**
	 * Adds no checks for any operation; the date rule is enforced in preOperacao instead.
	 */
	@Override
	protected void validarOperacao(Ly_curriculo_unidade_fisica entidadeVelha, Ly_curriculo_unidade_fisica entidadeNova, OperacaoDAO operacao) 
	{
	}

	@Override
	protected void preOperacao(Ly_curriculo_unidade_fisica entidadeVelha, Ly_curriculo_unidade_fisica entidadeNova, OperacaoDAO operacao) 
	{		
		if(operacao.equals(OperacaoDAO.INSERCAO))
		{
			// CHAVE is numbered per group, not across the table: it is the highest CHAVE among
			// rows sharing curso, turno, curriculo and faculdade, plus one. For example, existing
			// keys 1 and 3 give 4, and an empty group gives isnull(null,0)+1 = 1.
			String sql = " SELECT isnull(MAX(CHAVE),0)+1 AS CHAVE FROM LY_CURRICULO_UNIDADE_FISICA " +
						 " WHERE CURSO =:curso " +
						 " AND TURNO =:turno AND" + 
						 " CURRICULO =:curriculo " + 
						 " AND FACULDADE =:faculdade";
			DataMap params = new DataMap();
			params.put("curso", entidadeNova.getCurso());
			params.put("turno", entidadeNova.getTurno());
			params.put("curriculo", entidadeNova.getCurriculo());
			params.put("faculdade", entidadeNova.getFaculdade());
			DataMap retorno = getRepositorio().buscaResultadoUnicoSql(sql, params);
			// Replaces any CHAVE the caller already set on the new entity.
			entidadeNova.setChave(retorno.getLong("CHAVE") );
		}
		
		// Runs after the key assignment, so a failed insert leaves the computed CHAVE on the
		// entity. compareTo is called on getData_ini, so both dates must be set for inserts and
		// changes. Equal dates pass, because compareTo returns 0.
		if((operacao.equals(OperacaoDAO.ALTERACAO) || operacao.equals(OperacaoDAO.INSERCAO)) &&
		   entidadeNova.getData_ini().compareTo(entidadeNova.getData_fim())>0)
		{
			throw new LyceumException(MensagemLyceum.get("Data Final não pode ser menor que Data Inicial."));
		}
	}

	
	@Override	
	public List<Ly_curriculo_unidade_fisica> listarCurriculoUnidadeFisica(String curso, String turno, String curriculo,
														   String flexField01, String flexField02, String flexField03, 
														   String flexField04, String flexField05, String flexField06,
														   String flexField07, String flexField08, String flexField09,
														   String flexField10) 
	{		
		// The inner join with f.FISICA = 'S' keeps only rows whose faculty is flagged physical.
		// The LEFT JOIN keeps rows whose course has no LY_CURSO entry, leaving NOME_CURSOVINC
		// null.
		String sql = " SELECT cuf.*, F.NOME_COMP, F.FACULDADE AS COD_UNIDAVINC, C.NOME AS NOME_CURSOVINC FROM " +
		             " LY_CURRICULO_UNIDADE_FISICA cuf " +
				     " JOIN LY_FACULDADE f ON cuf.FACULDADE = f.FACULDADE" +
				     " LEFT JOIN LY_CURSO C ON cuf.CURSO = c.CURSO " +
				     " WHERE f.FISICA ='S' ";
		
		DataMap params = new DataMap();
		
		// Each argument that is not null or empty adds one AND clause and its named parameter.
		// Skipped arguments do not filter at all. With curso "X" and flexField03 "Y", two
		// conditions are added; with every argument empty, all rows at physical faculties are
		// returned.
		if(!Validacoes.ehNullOuVazio(curso))
		{
			sql+=" AND cuf.CURSO = :curso ";
			params.put("curso", curso);
		}
		if(!Validacoes.ehNullOuVazio(turno))
		{
			sql+=" AND cuf.TURNO = :turno ";
			params.put("turno", turno);
		}
		if(!Validacoes.ehNullOuVazio(curriculo))
		{
			sql+=" AND cuf.CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}		
		if(!Validacoes.ehNullOuVazio(flexField01))
		{
			sql+=" AND cuf.FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);
		}
		if(!Validacoes.ehNullOuVazio(flexField02))
		{
			sql+=" AND cuf.FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);
		}
		if(!Validacoes.ehNullOuVazio(flexField03))
		{
			sql+=" AND cuf.FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);
		}
		if(!Validacoes.ehNullOuVazio(flexField04))
		{
			sql+=" AND cuf.FL_FIELD_04 = :flexField04 ";
			params.put("flexField04", flexField04);
		}
		if(!Validacoes.ehNullOuVazio(flexField05))
		{
			sql+=" AND cuf.FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);
		}
		if(!Validacoes.ehNullOuVazio(flexField06))
		{
			sql+=" AND cuf.FL_FIELD_06 = :flexField06 ";
			params.put("flexField06", flexField06);
		}
		if(!Validacoes.ehNullOuVazio(flexField07))
		{
			sql+=" AND cuf.FL_FIELD_07 = :flexField07 ";
			params.put("flexField07", flexField07);
		}
		if(!Validacoes.ehNullOuVazio(flexField08))
		{
			sql+=" AND cuf.FL_FIELD_08 = :flexField08 ";
			params.put("flexField08", flexField08);
		}
		if(!Validacoes.ehNullOuVazio(flexField09))
		{
			sql+=" AND cuf.FL_FIELD_09 = :flexField09 ";
			params.put("flexField09", flexField09);
		}
		if(!Validacoes.ehNullOuVazio(flexField10))
		{
			sql+=" AND cuf.FL_FIELD_10 = :flexField10 ";
			params.put("flexField10", flexField10);
		}							
		return getRepositorio().buscarSQLDTO(sql, params, Ly_curriculo_unidade_fisica.class);
	}
	
	/**
	 * Looks up a single row by its course, shift, curriculum and faculty. CHAVE is not part of the
	 * match; when several rows match, the one with the lowest CHAVE is returned.
	 */
	@Override
	public Ly_curriculo_unidade_fisica obterUnidadeFisica(String curso, String turno, String curriculo, String faculdade) 
	{
		String consulta = "SELECT * FROM LY_CURRICULO_UNIDADE_FISICA WHERE CURSO = :curso AND TURNO = :turno AND CURRICULO = :curriculo AND FACULDADE =:faculdade ORDER BY CHAVE ";
		Map<String, Object> params = new HashMap<>();
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		params.put("faculdade", faculdade);
		List<Ly_curriculo_unidade_fisica> lista = getRepositorio().buscarSQLDTO(consulta, params, Ly_curriculo_unidade_fisica.class);
		// Returns null, not an exception, when no row matches.
		return lista.isEmpty() ? null : lista.get(0);
	}
	




}
