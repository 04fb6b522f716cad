/*
 * Builds SQL for area-of-concentration lookups, appending each filter only when its argument is
 * non-empty and binding values by name in a DataMap that goes to the inherited repository. listar
 * picks its extra columns and joins from which of area, grupo and docente are given, so the group
 * and teacher link tables are joined only when needed. The other methods query a single table or a
 * single join and return raw DataMap rows. validarOperacao adds no checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAreaConcentracaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_area_concentracao;
import techne.lyceum.util.Validacoes;

@Service ( "ServicoAreaConcentracaoDAO" )
public class ServicoAreaConcentracaoDAOImpl extends ServicoAreaConcentracaoDAOBase
	implements ServicoAreaConcentracaoDAO {

	@Override
	protected void validarOperacao(Ly_area_concentracao entidadeVelha, Ly_area_concentracao entidadeNova,
		OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_area_concentracao> listar( String area, String grupo, String docente, String curso, String turno, String curriculo ) {
		// The six base columns are shared; each branch below adds its own columns (AD.DOCENTE
		// and/or AG.GRUPO_DISC) ahead of its FROM, which is why those clauses begin with a comma.
		String sql = new String( " SELECT A.CURSO, C.NOME, A.TURNO, A.CURRICULO, A.AREA_CONCENTRACAO, A.DESCRICAO " ); 
		// The eight blocks cover every combination of area, docente and grupo being empty or not,
		// so exactly one FROM clause is appended, and LY_AREA_DOCENTE and LY_AREA_GRUPO are joined
		// only when docente or grupo is given.
		if (!Validacoes.ehNullOuVazio( area ) && Validacoes.ehNullOuVazio( docente ) && Validacoes.ehNullOuVazio( grupo )) {
			sql+= " FROM LY_AREA_CONCENTRACAO A INNER JOIN LY_CURSO C ON C.CURSO = A.CURSO WHERE 1=1 ";
		}
		if (Validacoes.ehNullOuVazio( area ) && !Validacoes.ehNullOuVazio( docente ) && Validacoes.ehNullOuVazio( grupo )) {
			sql+= " ,AD.DOCENTE FROM LY_AREA_CONCENTRACAO A INNER JOIN LY_CURSO C ON C.CURSO = A.CURSO "
				+ "INNER JOIN  LY_AREA_DOCENTE AD ON AD.AREA_CONCENTRACAO = A.AREA_CONCENTRACAO ";
		}
		if (Validacoes.ehNullOuVazio( area ) && Validacoes.ehNullOuVazio( docente ) && !Validacoes.ehNullOuVazio( grupo )) {
			sql+= " ,AG.GRUPO_DISC FROM LY_AREA_CONCENTRACAO A INNER JOIN LY_CURSO C ON C.CURSO = A.CURSO "
				+ "INNER JOIN  LY_AREA_GRUPO AG ON AG.AREA_CONCENTRACAO = A.AREA_CONCENTRACAO ";
		}
		if (!Validacoes.ehNullOuVazio( area ) && !Validacoes.ehNullOuVazio( docente ) && Validacoes.ehNullOuVazio( grupo )) {
			sql+= " ,AD.DOCENTE FROM LY_AREA_CONCENTRACAO A INNER JOIN LY_CURSO C ON C.CURSO = A.CURSO "
				+ "INNER JOIN  LY_AREA_DOCENTE AD ON AD.AREA_CONCENTRACAO = A.AREA_CONCENTRACAO ";
		}
		if (!Validacoes.ehNullOuVazio( area ) && Validacoes.ehNullOuVazio( docente ) && !Validacoes.ehNullOuVazio( grupo )) {
			sql+= " , AG.GRUPO_DISC FROM LY_AREA_CONCENTRACAO A INNER JOIN LY_CURSO C ON C.CURSO = A.CURSO "
				+ "INNER JOIN  LY_AREA_GRUPO AG ON AG.AREA_CONCENTRACAO = A.AREA_CONCENTRACAO ";
		}
		// Example: with docente and grupo given and area empty, both link tables are joined on the
		// same area, giving one row for each group-and-teacher pair of an area before both filters
		// apply.
		if (Validacoes.ehNullOuVazio( area ) && !Validacoes.ehNullOuVazio( docente ) && !Validacoes.ehNullOuVazio( grupo )) {
			sql+= " ,AG.GRUPO_DISC, AD.DOCENTE FROM LY_AREA_CONCENTRACAO A INNER JOIN LY_CURSO C ON C.CURSO = A.CURSO "
				+ "INNER JOIN  LY_AREA_GRUPO AG ON AG.AREA_CONCENTRACAO = A.AREA_CONCENTRACAO "
				+ " INNER JOIN LY_AREA_DOCENTE AD ON AD.AREA_CONCENTRACAO = AG.AREA_CONCENTRACAO ";
		}
		if (!Validacoes.ehNullOuVazio( area ) && !Validacoes.ehNullOuVazio( docente ) && !Validacoes.ehNullOuVazio( grupo )) {
			sql+= " ,AG.GRUPO_DISC, AD.DOCENTE FROM LY_AREA_CONCENTRACAO A INNER JOIN LY_CURSO C ON C.CURSO = A.CURSO "
				+ " INNER JOIN LY_AREA_GRUPO AG ON AG.AREA_CONCENTRACAO = A.AREA_CONCENTRACAO INNER "
				+ " JOIN LY_AREA_DOCENTE AD ON AD.AREA_CONCENTRACAO = AG.AREA_CONCENTRACAO ";
		}
		if (Validacoes.ehNullOuVazio( area ) && Validacoes.ehNullOuVazio( docente ) && Validacoes.ehNullOuVazio( grupo )) {
			sql+=" FROM LY_AREA_CONCENTRACAO A INNER JOIN LY_CURSO C ON C.CURSO = A.CURSO ";
		}
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio( area )) {
			sql+="AND A.AREA_CONCENTRACAO = :area ";
			params.put("area", area);
		}
		// These AG and AD conditions use the same emptiness tests that chose the joins above, so
		// each is added only when its alias exists.
		if (!Validacoes.ehNullOuVazio( grupo )) {
			sql+="AND AG.GRUPO_DISC = :grupo ";
			params.put("grupo", grupo);
		}
		if (!Validacoes.ehNullOuVazio( docente )) {
			sql+="AND AD.DOCENTE = :docente ";
			params.put("docente", docente);
		}
		// Course, shift and curriculum filter the area table itself and apply whichever branch was
		// taken.
		if (!Validacoes.ehNullOuVazio( curso )) {
			sql+=" AND A.CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio( turno )) {
			sql+=" AND A.TURNO = :turno ";
			params.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio( curriculo )) {
			sql+=" AND A.CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}
		return getRepositorio().buscarSQLDTO( sql, params, Ly_area_concentracao.class );
	}

	@Override
	public List<DataMap> buscaGrupo(String codGrupo, String nomeGrupo, String codArea) {
		// GE is matched on course and group, so each group is paired only with its own
		// description. DISTINCT drops only exact duplicate pairs.
		String sql = "SELECT DISTINCT A.GRUPO_DISC as GRUPO, GE.DESCRICAO as NOME FROM LY_AREA_GRUPO A INNER JOIN LY_GRUPO_ELETIVAS GE ON GE.CURSO = A.CURSO AND GE.GRUPO_DISC = A.GRUPO_DISC WHERE 1=1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codGrupo)) {
			sql += " AND A.GRUPO_DISC = :codGrupo ";
			params.put("codGrupo", codGrupo);
		}
		// The group name must match exactly, unlike the substring search in buscaAreas.
		if (!Validacoes.ehNullOuVazio(nomeGrupo)) {
			sql += " AND GE.DESCRICAO = :nomeGrupo ";
			params.put("nomeGrupo", nomeGrupo);
		}
		// The area filter works through LY_AREA_GRUPO, so only groups linked to that area are
		// returned.
		if (!Validacoes.ehNullOuVazio(codArea)) {
			sql += " AND A.AREA_CONCENTRACAO = :area ";
			params.put("area", codArea);
		}
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	@Override
	public List<DataMap> buscaAreas(String codArea, String nomeArea) {
		// DISTINCT merges an area that repeats across the course, shift and curriculum columns
		// that listarArea filters on.
		String sql = " SELECT DISTINCT AREA_CONCENTRACAO,DESCRICAO FROM LY_AREA_CONCENTRACAO WHERE 1=1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(codArea)) {
			sql += " AND AREA_CONCENTRACAO = :codArea ";
			params.put("codArea", codArea);
		}
		// The name is matched as a substring, so nomeArea "Saude" is bound as "%Saude%".
		if (!Validacoes.ehNullOuVazio(nomeArea)) {
			sql += " AND DESCRICAO like :nomeArea ";
			params.put("nomeArea", "%"+nomeArea+"%");
		}
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	@Override
	public List<DataMap> listarArea (String curso, String turno, String curriculo) {
		// With all three arguments empty, every distinct area code and description is returned.
		String sql = " SELECT DISTINCT AREA_CONCENTRACAO, DESCRICAO FROM LY_AREA_CONCENTRACAO WHERE 1=1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND TURNO = :turno ";
			params.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " AND CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}
		return getRepositorio().buscarSqlMap(sql, params);
	}
	
	@Override
	public List<DataMap> listarGrupo (String curso, String turno, String curriculo) {
		// Reads LY_GRUPO_ELETIVAS directly, so groups are listed whether or not any area links to
		// them, unlike buscaGrupo.
		String sql = " SELECT DISTINCT GRUPO_DISC, DESCRICAO FROM LY_GRUPO_ELETIVAS WHERE 1=1 ";
		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += " AND CURSO = :curso ";
			params.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += " AND TURNO = :turno ";
			params.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += " AND CURRICULO = :curriculo ";
			params.put("curriculo", curriculo);
		}
		return getRepositorio().buscarSqlMap(sql, params);
	}
}
