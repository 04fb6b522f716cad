/*
 * Queries the LY_COLECAO_LIVROS table, with no extra validation on write because validarOperacao
 * is empty. listarColecaoLivros starts from `WHERE 1 = 1` and appends an exact-match AND clause
 * and a named parameter for each filter that is filled in. The two search helpers call it with a
 * single filter set and every other argument null, and listar reads the whole table without any
 * filter.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoColecaoLivrosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_colecao_livros;
import techne.lyceum.util.Validacoes;

@Service("servicoColecaoLivrosDAO")
public class ServicoColecaoLivrosDAOImpl extends ServicoColecaoLivrosDAOBase implements ServicoColecaoLivrosDAO {
    @Override
    protected void validarOperacao(Ly_colecao_livros entidadeVelha, Ly_colecao_livros entidadeNova, OperacaoDAO operacao) {
    }
    
    @Override
	public List<Ly_colecao_livros> listarColecaoLivros(String colecaoLivros, String titulo, String descricao, String flexField01, String flexField02, String flexField03, String flexField04, String flexField05, String flexField06, String flexField07, String flexField08, String flexField09, String flexField10) {
		// `1 = 1` lets every optional filter below begin with AND, whichever of them are present.
		String sql = " SELECT * FROM LY_COLECAO_LIVROS WHERE 1 = 1 ";

		DataMap params = new DataMap();
		if (!Validacoes.ehNullOuVazio(colecaoLivros)) {
			sql += " AND COLECAO_LIVROS = :colecaoLivros ";
			params.put("colecaoLivros", colecaoLivros);
		}
		if (!Validacoes.ehNullOuVazio(titulo)) {
			// Titles are matched in full, not with LIKE.
			sql += " AND TITULO = :titulo ";
			params.put("titulo", titulo);
		}
		if (!Validacoes.ehNullOuVazio(descricao)) {
			sql += " AND DESCRICAO = :descricao ";
			params.put("descricao", descricao);
		}
		if (!Validacoes.ehNullOuVazio(flexField01)) {
			sql += " AND FL_FIELD_01 = :flexField01 ";
			params.put("flexField01", flexField01);
		}
		if (!Validacoes.ehNullOuVazio(flexField02)) {
			sql += " AND FL_FIELD_02 = :flexField02 ";
			params.put("flexField02", flexField02);
		}
		if (!Validacoes.ehNullOuVazio(flexField03)) {
			sql += " AND FL_FIELD_03 = :flexField03 ";
			params.put("flexField03", flexField03);
		}
		if (!Validacoes.ehNullOuVazio(flexField04)) {
			sql += " AND FL_FIELD_04 = :flexField04 ";
			params.put("flexField04", flexField04);
		}
		if (!Validacoes.ehNullOuVazio(flexField05)) {
			sql += " AND FL_FIELD_05 = :flexField05 ";
			params.put("flexField05", flexField05);
		}
		if (!Validacoes.ehNullOuVazio(flexField06)) {
			sql += " AND FL_FIELD_06 = :flexField06 ";
			params.put("flexField06", flexField06);
		}
		if (!Validacoes.ehNullOuVazio(flexField07)) {
			sql += " AND FL_FIELD_07 = :flexField07 ";
			params.put("flexField07", flexField07);
		}
		if (!Validacoes.ehNullOuVazio(flexField08)) {
			sql += " AND FL_FIELD_08 = :flexField08 ";
			params.put("flexField08", flexField08);
		}
		if (!Validacoes.ehNullOuVazio(flexField09)) {
			sql += " AND FL_FIELD_09 = :flexField09 ";
			params.put("flexField09", flexField09);
		}
		if (!Validacoes.ehNullOuVazio(flexField10)) {
			sql += " AND FL_FIELD_10 = :flexField10 ";
			params.put("flexField10", flexField10);
		}
		// Results are sorted by title, both when filters are given and when none are.
		sql += " ORDER BY TITULO ";
		List <Ly_colecao_livros> retorno = (List<Ly_colecao_livros>) this.getRepositorio().buscarSQLDTO(sql, params, Ly_colecao_livros.class);
		return retorno;
	}

    @Override
	public List<Ly_colecao_livros> listarColecaoLivrosSerch(String colecaoLivros) {
		// Filters by the collection code only. A null or empty code leaves the query unfiltered
		// and returns every collection.
		return this.listarColecaoLivros(colecaoLivros, null, null, null, null, null, null, null, null, null, null, null, null);
	}
    
    @Override
	public DataMap getColecaoLivrosSerch(String titulo) {
    	if(Validacoes.ehNullOuVazio(titulo)) {
    		return new DataMap();
    	}
		List<Ly_colecao_livros> listaMap = this.listarColecaoLivros(null, titulo, null, null, null, null, null, null, null, null, null, null, null);
		// A row is returned only when exactly one title matches. Zero matches, several matches or
		// a null list all give an empty DataMap, so callers cannot tell those cases apart.
		if(listaMap != null && listaMap.size() == 1) {
			return listaMap.get(0);
		}
		return new DataMap();
	}
    
    @Override
    public List<Ly_colecao_livros> listar() {
    	// Reads the whole table without parameters, in title order, the same order the filtered
    	// listing uses.
    	StringBuilder sql = new StringBuilder (" SELECT * FROM LY_COLECAO_LIVROS ORDER BY titulo ");
    	return this.getRepositorio().buscarSQLDTO(sql.toString(), Ly_colecao_livros.class);
    }
}
